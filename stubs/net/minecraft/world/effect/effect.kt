// Stand-in for the host.
package net.minecraft.world.effect
class MobEffectInstance(val effect: Any, val duration: Int, val amplifier: Int)
object MobEffects { const val MOVEMENT_SPEED = "speed" }
