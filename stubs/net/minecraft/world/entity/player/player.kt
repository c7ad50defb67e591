// Stand-in for the host.
package net.minecraft.world.entity.player
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class Abilities { @JvmField var flying = false }

open class Player : LivingEntity() {
    val inventory = Inventory()
    val abilities = Abilities()
}

class Inventory {
    private val items = Array(36) { ItemStack.EMPTY }
    fun getContainerSize() = items.size
    fun getItem(slot: Int) = items[slot]
    fun setItem(slot: Int, stack: ItemStack) { items[slot] = stack }
    // into the first empty slot
    fun add(stack: ItemStack): Boolean {
        val slot = items.indexOfFirst { it.isEmpty() }
        // Whole stack, one empty slot; the game fills matching stacks first.
        if (slot >= 0) items[slot] = stack.copy().also { stack.count = 0 }
        return slot >= 0
    }
}
