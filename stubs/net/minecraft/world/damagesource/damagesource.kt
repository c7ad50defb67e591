// Stand-in for the host.
package net.minecraft.world.damagesource
class DamageSource(val entity: Any?, private vararg val tags: String) { fun `is`(tag: String) = tag in tags }
