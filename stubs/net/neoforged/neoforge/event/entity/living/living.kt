// Stand-in for the host.
package net.neoforged.neoforge.event.entity.living
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.neoforged.bus.api.Event
import net.neoforged.bus.api.ICancellableEvent

abstract class LivingEvent(val entity: LivingEntity) : Event() { class LivingJumpEvent(entity: LivingEntity) : LivingEvent(entity) }
abstract class LivingDamageEvent(entity: LivingEntity) : LivingEvent(entity) {
    class Pre(entity: LivingEntity, val source: DamageSource, var newDamage: Float) : LivingDamageEvent(entity)
}
class LivingIncomingDamageEvent(entity: LivingEntity, val source: DamageSource) : LivingEvent(entity), ICancellableEvent
class LivingKnockBackEvent(entity: LivingEntity) : LivingEvent(entity), ICancellableEvent
class LivingDeathEvent(entity: LivingEntity) : LivingEvent(entity)
class LivingDropsEvent(entity: LivingEntity, val drops: MutableCollection<ItemEntity>) : LivingEvent(entity)
