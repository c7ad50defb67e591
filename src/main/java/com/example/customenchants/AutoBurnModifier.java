/*
 * Global loot modifier that replaces block-break drops with their smelted forms when the breaking
 * tool carries Auto Burn, and passes any other loot through unchanged. CODEC encodes only the base
 * loot conditions, and codec() hands it to NeoForge for the entry registered under "auto_burn".
 */
package com.example.customenchants;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Auto Burn: smelts the drops of blocks broken with a tool carrying the enchantment.
 */
public class AutoBurnModifier extends LootModifier {
    public static final MapCodec<AutoBurnModifier> CODEC = RecordCodecBuilder.mapCodec(inst ->
            codecStart(inst).apply(inst, AutoBurnModifier::new));

    public AutoBurnModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context) {
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        // Only loot built with both a tool and a block state, as from breaking a block, is
        // considered here.
        if (tool == null || !context.hasParam(LootContextParams.BLOCK_STATE)) return loot;
        if (EnchantLogic.level(CustomEnchants.AUTO_BURN, tool) <= 0) return loot;

        // The smelted result is wrapped in a new list instead of editing the incoming loot in
        // place.
        return new ObjectArrayList<>(EnchantLogic.smelt(loot, context.getLevel()));
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
