// Stand-in for the host.
package net.minecraft.world.entity.item
import net.minecraft.world.item.ItemStack

class ItemEntity(val item: ItemStack)
