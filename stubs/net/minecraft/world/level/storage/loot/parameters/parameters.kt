// Stand-in for the host.
package net.minecraft.world.level.storage.loot.parameters
import net.minecraft.world.item.ItemStack

class LootContextParam<T>

object LootContextParams {
    @JvmField val TOOL = LootContextParam<ItemStack>()
    @JvmField val THIS_ENTITY = LootContextParam<Any>()
    @JvmField val BLOCK_STATE = LootContextParam<Any>()
}
