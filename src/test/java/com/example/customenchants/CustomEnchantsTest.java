/*
 * Checks two loot modifiers end to end. Each test decodes a modifier through the codec registered
 * under the mod id, applies it to a single ore drop broken with a tool carrying the matching
 * enchantment, and inspects the result.
 */
package com.example.customenchants;

import static com.example.customenchants.CustomEnchants.*;
import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;
import static org.junit.jupiter.api.Assertions.*;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

// Starts once, as the README's start does; a missing enchantment file throws here, failing every test.
class CustomEnchantsTest {
    static {
        Main.main();
    }

    /**
     * JUnit makes a new instance per test, so each test gets its own player, level and inventory.
     */
    ServerPlayer player = new ServerPlayer();

    // an ore from a block break, through the modifier its registered codec makes
    List<ItemStack> loot(String modifier, Holder<?> enchantment) {
        var tool = new ItemStack("tool", 1);
        tool.enchant(enchantment, 1);
        // Empty conditions let the modifier run unconditionally; the context carries the tool, the
        // player and an obsidian block state.
        return NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(ResourceLocation.fromNamespaceAndPath(MOD_ID, modifier))
                .decode(Map.of("conditions", new LootItemCondition[0])).apply(ObjectArrayList.of(new ItemStack("ore", 1)),
                        new LootContext(player.level(), Map.of(TOOL, tool, THIS_ENTITY, player, BLOCK_STATE, OBSIDIAN)));
    }

    @Test
    void autoBurnSmeltsBlockDrops() {
        // Registers ore smelting into one ingot on the player's level, which the loot context
        // carries.
        player.level().getRecipeManager().put("ore", new ItemStack("ingot", 1));
        assertEquals("ingot", loot("auto_burn", AUTO_BURN).get(0).getItem());
    }

    @Test
    void siphonPutsBlockDropsIntoTheInventory() {
        assertTrue(loot("siphon", SIPHON).isEmpty());
        // Slot 0 is the first empty slot, so the ore lands there.
        assertEquals("ore", player.getInventory().getItem(0).getItem());
    }
}
