// Stand-in for the host.
package net.minecraft.world.item.enchantment
import net.minecraft.core.Holder
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack

class Enchantment

object EnchantmentHelper {
    @JvmStatic fun getItemEnchantmentLevel(enchantment: Holder<Enchantment>, stack: ItemStack) = stack.enchantments[enchantment] ?: 0
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun getEnchantmentsForCrafting(stack: ItemStack) = stack.enchantments as Map<Holder<Enchantment>, Int>
}

object Enchantments { @JvmField val VANISHING_CURSE = ResourceKey<Enchantment>(ResourceLocation("minecraft", "vanishing_curse")) }
