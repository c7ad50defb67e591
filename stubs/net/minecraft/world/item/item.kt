// Stand-in for the host.
package net.minecraft.world.item
class ItemStack(val item: String, var count: Int) {
    val enchantments = HashMap<Any, Int>()
    fun isEmpty() = count <= 0
    fun copyWithCount(count: Int) = ItemStack(item, count).also { it.enchantments.putAll(enchantments) }
    fun copy() = copyWithCount(count)
    fun enchant(enchantment: Any, level: Int) { enchantments[enchantment] = level }
    companion object { @JvmField val EMPTY = ItemStack("air", 0) }
}
