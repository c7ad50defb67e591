// Stand-in for the host.
package net.minecraft.tags
object DamageTypeTags { const val IS_FIRE = "is_fire" }
