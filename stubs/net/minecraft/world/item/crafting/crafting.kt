// Stand-in for the host.
package net.minecraft.world.item.crafting
import java.util.Optional
import net.minecraft.world.item.ItemStack

object RecipeType { const val SMELTING = "smelting" }

@JvmRecord data class SingleRecipeInput(val item: ItemStack)

class RecipeHolder(private val result: ItemStack) {
    fun value() = this
    fun getResultItem(registries: Any) = result
}

// smelting results by input item
class RecipeManager : HashMap<String, ItemStack>() {
    /**
     * Ignores type and level, matching item name alone.
     */
    fun getRecipeFor(type: String, input: SingleRecipeInput, level: Any) = Optional.ofNullable(get(input.item.item)).map(::RecipeHolder)
}
