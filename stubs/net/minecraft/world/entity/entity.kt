// Stand-in for the host.
package net.minecraft.world.entity
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

enum class EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }

// Entity folded in; no water, ladders, vehicles or elytra
open class LivingEntity {
    @JvmField var level = Level(false)
    @JvmField var tickCount = 0
    @JvmField var fallDistance = 0f
    private val uuid = UUID.randomUUID()
    var position = BlockPos(0, 0, 0)
    var remainingFireTicks = 0
    var onGround = false
    var deltaMovement = Vec3(0.0, 0.0, 0.0)
    fun level() = level
    fun getUUID() = uuid
    fun blockPosition() = position
    fun onGround() = onGround
    fun setDeltaMovement(x: Double, y: Double, z: Double) { deltaMovement = Vec3(x, y, z) }
    fun isOnFire() = remainingFireTicks > 0
    fun clearFire() { remainingFireTicks = 0 }
    fun isInWater() = false
    fun isInLava() = false
    fun isPassenger() = false
    fun onClimbable() = false
    fun isFallFlying() = false
    private val equipment = HashMap<EquipmentSlot, ItemStack>()
    private val effects = HashMap<Any, MobEffectInstance>()
    var health = 20f
    /**
     * Fixed 20; the game reads the max-health attribute.
     */
    fun getMaxHealth() = 20f
    fun heal(amount: Float) { health = minOf(health + amount, 20f) }
    fun getItemBySlot(slot: EquipmentSlot) = equipment[slot] ?: ItemStack.EMPTY
    fun setItemSlot(slot: EquipmentSlot, stack: ItemStack) { equipment[slot] = stack }
    fun getMainHandItem() = getItemBySlot(EquipmentSlot.MAINHAND)
    fun getArmorSlots() = EquipmentSlot.values().drop(2).map(::getItemBySlot)
    /**
     * Replaces a same-kind effect; the game merges it with the running one.
     */
    fun addEffect(effect: MobEffectInstance) = effects.put(effect.effect, effect).let { true }
}
