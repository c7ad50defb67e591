// Stand-in for the host.
package net.minecraft.core.registries
import net.minecraft.core.Registry
import net.minecraft.world.item.enchantment.Enchantment

/**
 * A registry, where the game has a key.
 */
object Registries { @JvmField val ENCHANTMENT = Registry<Enchantment>("enchantment") }
