// Stand-in for the host.
package net.minecraft.world.effect
class MobEffectInstance(val effect: Any, duration: Int, amplifier: Int)
object MobEffects { const val MOVEMENT_SPEED = "speed" }
