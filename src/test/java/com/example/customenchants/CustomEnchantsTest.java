package com.example.customenchants;

import static com.example.customenchants.CustomEnchants.*;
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

// Started once, as the README's start does it.
class CustomEnchantsTest {
    static {
        Main.main();
    }

    static ItemStack item(Holder<?> enchantment) {
        var stack = new ItemStack("tool", 1);
        stack.enchant(enchantment, 1);
        return stack;
    }

    @Test
    void startResolvesEnchantmentsAndRegistersModifiers() throws Exception {
        for (var field : CustomEnchants.class.getFields()) if (field.getType() == Holder.class) assertNotNull(field.get(null));
        assertEquals(2, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.keySet().size());
    }

    @Test
    void siphonPutsBlockDropsIntoTheInventory() {
        var player = new ServerPlayer();
        var loot = ObjectArrayList.of(new ItemStack("ore", 1));
        NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(ResourceLocation.fromNamespaceAndPath(MOD_ID, "siphon"))
                .decode(Map.of("conditions", new LootItemCondition[0]))
                .apply(loot, new LootContext(player.level(), Map.of(TOOL, item(SIPHON), THIS_ENTITY, player)));
        assertTrue(loot.isEmpty());
        assertEquals("ore", player.getInventory().getItem(0).getItem());
    }
}
