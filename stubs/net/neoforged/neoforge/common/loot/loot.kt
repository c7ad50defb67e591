// Stand-in for the host.
package net.neoforged.neoforge.common.loot
import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder.Instance
import it.unimi.dsi.fastutil.objects.ObjectArrayList
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition

interface IGlobalLootModifier {
    fun apply(loot: ObjectArrayList<ItemStack>, context: LootContext): ObjectArrayList<ItemStack>
    fun codec(): MapCodec<out IGlobalLootModifier>
}

abstract class LootModifier(private val conditions: Array<LootItemCondition>) : IGlobalLootModifier {
    protected abstract fun doApply(loot: ObjectArrayList<ItemStack>, context: LootContext): ObjectArrayList<ItemStack>
    override fun apply(loot: ObjectArrayList<ItemStack>, context: LootContext) =
        if (conditions.all { it.test(context) }) doApply(loot, context) else loot
    companion object { @JvmStatic fun <T : LootModifier> codecStart(inst: Instance<T>) = inst }
}
