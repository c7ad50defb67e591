/*
 * A global loot modifier that moves drops into the breaking player's inventory when the tool in
 * the loot context carries Siphon. CODEC builds it from its conditions alone, and the LootModifier
 * base calls doApply only when those conditions pass.
 */
package com.example.customenchants;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/** Siphon: the drops of a tool carrying it go into the breaking player's inventory. */
public class SiphonModifier extends LootModifier {
    public static final MapCodec<SiphonModifier> CODEC = RecordCodecBuilder.mapCodec(inst ->
            codecStart(inst).apply(inst, SiphonModifier::new));

    public SiphonModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context) {
        // Loot comes back as is without a tool, without a Player as this entity, or without Siphon
        // on the tool.
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        if (tool == null || !(context.getParamOrNull(LootContextParams.THIS_ENTITY) instanceof Player player)
                || EnchantLogic.level(CustomEnchants.SIPHON, tool) <= 0) return loot;
        // what does not fit stays in the loot
        loot.removeIf(stack -> {
            // add lowers the given stack's count by what it stored, so isEmpty marks the stacks
            // that were fully taken in.
            player.getInventory().add(stack);
            return stack.isEmpty();
        });
        return loot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
