/*
 * Static effect routines for the mod's enchantments, each given the holder to read levels from;
 * level() yields 0 while that holder is null. Armor effects use the highest level worn. Tick
 * routines act on the world or player directly, damage routines return a rescaled amount, and
 * smelt returns a new drop list. Only Combo Master keeps state between calls, in COMBOS.
 */
package com.example.customenchants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/** What each enchantment does. */
public final class EnchantLogic {
    private EnchantLogic() {}

    // Combo Master, by attacker: target, tick of the last hit, hits after the first
    private record Combo(UUID target, int tick, int hits) {}

    /**
     * One entry per attacker UUID that has hit while holding the enchantment; each hit replaces
     * it.
     */
    private static final Map<UUID, Combo> COMBOS = new HashMap<>();

    // 0 until the holders are resolved at server start
    public static int level(Holder<Enchantment> enchantment, ItemStack stack) {
        return enchantment == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(enchantment, stack);
    }

    public static float obsidianMultiplier(int level) {
        return level + 1;
    }

    /**
     * Highest level over the armor slots, not a sum: level 2 boots and a level 1 helmet give 2.
     */
    private static int armorLevel(LivingEntity entity, Holder<Enchantment> enchantment) {
        int max = 0;
        for (ItemStack stack : entity.getArmorSlots()) max = Math.max(max, level(enchantment, stack));
        return max;
    }

    public static boolean hasArmorEnchant(LivingEntity entity, Holder<Enchantment> enchantment) {
        return armorLevel(entity, enchantment) > 0;
    }

    public static boolean hasJumpierLegs(LivingEntity entity, Holder<Enchantment> enchantment) {
        return level(enchantment, entity.getItemBySlot(EquipmentSlot.LEGS)) > 0;
    }

    /**
     * Breaks blocks in a cube of side 2r+1 around pos, r being the main-hand level, so level 1
     * covers 27 positions. pos itself, air and blocks with negative destroy speed are skipped, so
     * level 0 does nothing.
     */
    public static void excavate(ServerPlayer player, BlockPos pos, Holder<Enchantment> enchantment) {
        int r = level(enchantment, player.getMainHandItem());
        var level = player.level();
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-r, -r, -r), pos.offset(r, r, r))) {
            var state = level.getBlockState(p);
            if (!p.equals(pos) && !state.isAir() && state.getDestroySpeed(level, p) >= 0) level.destroyBlock(p, true, player);
        }
    }

    public static void lavaWalkerTick(ServerPlayer player, Holder<Enchantment> enchantment) {
        // Level 0 leaves r at 2 and returns at once; level 1 turns lava with air above into
        // obsidian across the 7 by 7 square under the feet.
        int r = 2 + level(enchantment, player.getItemBySlot(EquipmentSlot.FEET));
        if (r == 2 || !player.onGround()) return;
        var level = player.level();
        var under = player.blockPosition().below();
        for (BlockPos p : BlockPos.betweenClosed(under.offset(-r, 0, -r), under.offset(r, 0, r))) {
            if (level.getBlockState(p).is(Blocks.LAVA) && level.getBlockState(p.above()).isAir())
                level.setBlockAndUpdate(p, Blocks.OBSIDIAN.defaultBlockState());
        }
    }

    public static void adrenalineTick(ServerPlayer player, Holder<Enchantment> enchantment) {
        // At or under 30% health, 6 of 20, Speed is given with amplifier lvl-1, so level 1 gives
        // Speed I.
        int lvl = armorLevel(player, enchantment);
        // 40 ticks outlast the 10 between checks
        if (lvl > 0 && player.getHealth() <= player.getMaxHealth() * 0.3f)
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, lvl - 1));
    }

    public static void photosynthesisTick(ServerPlayer player, Holder<Enchantment> enchantment) {
        int lvl = armorLevel(player, enchantment);
        // Heals lvl points per call, in daytime and with sky visible from the player's block.
        if (lvl > 0 && player.level().isDay() && player.level().canSeeSky(player.blockPosition())) player.heal(lvl);
    }

    public static float comboMaster(DamageSource source, LivingEntity target, float amount, Holder<Enchantment> enchantment) {
        if (!(source.getEntity() instanceof LivingEntity attacker)) return amount;
        int lvl = level(enchantment, attacker.getMainHandItem());
        if (lvl == 0) return amount;
        // At level 2, the third hit on one target, each within 40 ticks of the last, has hits 2
        // and deals 1.4 times; hits cap at 5, so the most is 1 + 0.5 × level. Each hit, the first
        // too, is stored so the next can chain.
        var last = COMBOS.get(attacker.getUUID());
        // another target, or over 40 ticks since the last hit, starts anew
        int hits = last != null && last.target().equals(target.getUUID()) && attacker.tickCount - last.tick() <= 40
                ? Math.min(last.hits() + 1, 5) : 0;
        COMBOS.put(attacker.getUUID(), new Combo(target.getUUID(), attacker.tickCount, hits));
        return amount * (1 + 0.1f * lvl * hits);
    }

    public static float executioner(DamageSource source, LivingEntity target, float amount, Holder<Enchantment> enchantment) {
        int lvl = source.getEntity() instanceof LivingEntity attacker ? level(enchantment, attacker.getMainHandItem()) : 0;
        // Level 2 against a target at or under 30% health multiplies damage by 1.5.
        return lvl > 0 && target.getHealth() <= target.getMaxHealth() * 0.3f ? amount * (1 + 0.25f * lvl) : amount;
    }

    public static List<ItemStack> smelt(List<ItemStack> drops, Level level) {
        // Three ore with a one-ingot recipe become three ingots; stacks with no smelting recipe
        // pass through unchanged.
        return drops.stream().map(stack -> level.getRecipeManager()
                .getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(stack), level)
                .map(recipe -> recipe.value().getResultItem(level.registryAccess()))
                .map(result -> result.copyWithCount(result.getCount() * stack.getCount()))
                .orElse(stack)).toList();
    }
}
