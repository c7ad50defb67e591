/*
 * Mod entry point that declares keys for sixteen enchantments and hooks several of them into game
 * events. The constructor registers two loot modifier codecs on the mod bus and subscribes this
 * instance to the game bus. Holders are resolved from the enchantment registry only in
 * onServerStarted, so the handlers depend on that having run. Each handler asks EnchantLogic about
 * the relevant item and adjusts break speed, velocity, fire, knockback or damage. Soulbound spans
 * death, drops and respawn, sharing a stash keyed by player UUID.
 */
package com.example.customenchants;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * NeoForge constructs this class at load and passes the mod event bus to the constructor.
 */
@Mod(CustomEnchants.MOD_ID)
public class CustomEnchants {
    /**
     * Namespace for every enchantment key and for the loot modifier registrations.
     */
    public static final String MOD_ID = "customenchants";

    // === keys ===
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MOD_ID);

    /**
     * Each key must name an enchantment present in the server's registry, or the lookup in
     * onServerStarted throws.
     */
    public static final ResourceKey<Enchantment> OBSIDIAN_BREAKER_KEY = key("obsidian_breaker");
    public static final ResourceKey<Enchantment> PHOTOSYNTHESIS_KEY = key("photosynthesis");
    public static final ResourceKey<Enchantment> JUMPIER_LEGS_KEY = key("jumpier_legs");
    public static final ResourceKey<Enchantment> ANGEL_WINGS_KEY = key("angel_wings");
    public static final ResourceKey<Enchantment> FIRE_PEACE_KEY = key("fire_peace");
    public static final ResourceKey<Enchantment> TANK_KEY = key("tank");
    public static final ResourceKey<Enchantment> AUTO_BURN_KEY = key("auto_burn");
    public static final ResourceKey<Enchantment> EXECUTIONER_KEY = key("executioner");
    public static final ResourceKey<Enchantment> EXCAVATE_KEY = key("excavate");
    public static final ResourceKey<Enchantment> SOULBOUND_KEY = key("soulbound");
    public static final ResourceKey<Enchantment> COMBO_MASTER_KEY = key("combo_master");
    public static final ResourceKey<Enchantment> LAVA_WALKER_KEY = key("lava_walker");
    public static final ResourceKey<Enchantment> REACH_KEY = key("reach");
    public static final ResourceKey<Enchantment> ADRENALINE_KEY = key("adrenaline");
    public static final ResourceKey<Enchantment> SIPHON_KEY = key("siphon");
    public static final ResourceKey<Enchantment> HEAVY_FALL_KEY = key("heavy_fall");

    // holders, filled once the server has started
    public static Holder<Enchantment> OBSIDIAN_BREAKER;
    public static Holder<Enchantment> PHOTOSYNTHESIS;
    public static Holder<Enchantment> JUMPIER_LEGS;
    public static Holder<Enchantment> ANGEL_WINGS;
    public static Holder<Enchantment> FIRE_PEACE;
    public static Holder<Enchantment> TANK;
    /**
     * Read by AutoBurnModifier as well as by the handlers in this class.
     */
    public static Holder<Enchantment> AUTO_BURN;
    public static Holder<Enchantment> EXECUTIONER;
    public static Holder<Enchantment> EXCAVATE;
    public static Holder<Enchantment> SOULBOUND;
    public static Holder<Enchantment> COMBO_MASTER;
    public static Holder<Enchantment> LAVA_WALKER;
    public static Holder<Enchantment> REACH;
    public static Holder<Enchantment> ADRENALINE;
    public static Holder<Enchantment> SIPHON;
    public static Holder<Enchantment> HEAVY_FALL;

    private static ResourceKey<Enchantment> key(String path) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath(MOD_ID, path));
    }

    // Soulbound: items parked here on death, returned on respawn.
    private static final Map<UUID, Map<Integer, ItemStack>> SOULBOUND_STASH = new HashMap<>();

    public CustomEnchants(IEventBus modBus) {
        // Entries are added before the register is attached to the mod bus; the names become the
        // loot modifier type ids that data files refer to.
        LOOT_MODIFIERS.register("auto_burn", () -> AutoBurnModifier.CODEC);
        LOOT_MODIFIERS.register("siphon", () -> SiphonModifier.CODEC);
        LOOT_MODIFIERS.register(modBus);

        // register(this) picks up only the @SubscribeEvent methods, so the unannotated
        // onServerStarted is added as a listener separately.
        NeoForge.EVENT_BUS.register(this);
        NeoForge.EVENT_BUS.addListener(this::onServerStarted);
    }

    private void onServerStarted(ServerStartedEvent event) {
        // If any key is absent, getHolderOrThrow throws, and every holder after it in this
        // sequence stays unset.
        Registry<Enchantment> reg = event.getServer().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
        OBSIDIAN_BREAKER = reg.getHolderOrThrow(OBSIDIAN_BREAKER_KEY);
        PHOTOSYNTHESIS = reg.getHolderOrThrow(PHOTOSYNTHESIS_KEY);
        JUMPIER_LEGS = reg.getHolderOrThrow(JUMPIER_LEGS_KEY);
        ANGEL_WINGS = reg.getHolderOrThrow(ANGEL_WINGS_KEY);
        FIRE_PEACE = reg.getHolderOrThrow(FIRE_PEACE_KEY);
        TANK = reg.getHolderOrThrow(TANK_KEY);
        AUTO_BURN = reg.getHolderOrThrow(AUTO_BURN_KEY);
        EXECUTIONER = reg.getHolderOrThrow(EXECUTIONER_KEY);
        EXCAVATE = reg.getHolderOrThrow(EXCAVATE_KEY);
        SOULBOUND = reg.getHolderOrThrow(SOULBOUND_KEY);
        COMBO_MASTER = reg.getHolderOrThrow(COMBO_MASTER_KEY);
        LAVA_WALKER = reg.getHolderOrThrow(LAVA_WALKER_KEY);
        REACH = reg.getHolderOrThrow(REACH_KEY);
        ADRENALINE = reg.getHolderOrThrow(ADRENALINE_KEY);
        SIPHON = reg.getHolderOrThrow(SIPHON_KEY);
        HEAVY_FALL = reg.getHolderOrThrow(HEAVY_FALL_KEY);
    }

    // === Obsidian Breaker: break speed ===
    @SubscribeEvent
    public void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        BlockState state = event.getState();
        // Both plain and crying obsidian qualify; every other block keeps its normal speed.
        if (!state.is(Blocks.OBSIDIAN) && !state.is(Blocks.CRYING_OBSIDIAN)) return;
        int lvl = EnchantLogic.level(OBSIDIAN_BREAKER, event.getEntity().getMainHandItem());
        if (lvl > 0) {
            // Multiplies the speed as already set by earlier listeners, so the effects stack
            // instead of overwriting each other.
            event.setNewSpeed(event.getNewSpeed() * EnchantLogic.obsidianMultiplier(lvl));
        }
    }

    // === Excavate ===
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Client-side break events are ignored, and EnchantLogic decides from the holder whether
        // the tool excavates.
        if (!(event.getPlayer() instanceof ServerPlayer sp)) return;
        EnchantLogic.excavate(sp, event.getPos(), EXCAVATE);
    }

    // === fire immunity + cheap enchant ticks ===
    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        // tickCount staggers the costlier checks. At 20 ticks per second, lava walker runs 10
        // times, adrenaline 2 times and photosynthesis once per second.
        int t = sp.tickCount;

        // Checked every tick so fire is removed as soon as it is applied.
        if (sp.isOnFire() && EnchantLogic.hasArmorEnchant(sp, FIRE_PEACE)) sp.clearFire();
        if (t % 2 == 0) EnchantLogic.lavaWalkerTick(sp, LAVA_WALKER);
        if (t % 10 == 0) EnchantLogic.adrenalineTick(sp, ADRENALINE);
        if (t % 20 == 0) EnchantLogic.photosynthesisTick(sp, PHOTOSYNTHESIS);
    }

    // === Jumpier Legs: a touch more jump height ===
    @SubscribeEvent
    public void onJump(LivingEvent.LivingJumpEvent event) {
        if (!EnchantLogic.hasJumpierLegs(event.getEntity(), JUMPIER_LEGS)) return;
        // added on top of the vertical jump velocity
        Vec3 dm = event.getEntity().getDeltaMovement();
        // Adds 0.15 to whatever vertical speed the jump already set; for example, 0.42 becomes
        // 0.57.
        event.getEntity().setDeltaMovement(dm.x, dm.y + 0.15, dm.z);
    }

    // === Fire Peace: cancel fire damage ===
    @SubscribeEvent
    public void onFireDamage(LivingIncomingDamageEvent event) {
        // Cancelling the incoming event stops the fire hit before any damage is applied.
        if (event.getSource().is(DamageTypeTags.IS_FIRE)
                && EnchantLogic.hasArmorEnchant(event.getEntity(), FIRE_PEACE)) {
            event.setCanceled(true);
        }
    }

    // === Tank: zero knockback ===
    @SubscribeEvent
    public void onKnockBack(LivingKnockBackEvent event) {
        // Any armor piece with Tank cancels knockback entirely rather than scaling it.
        if (EnchantLogic.hasArmorEnchant(event.getEntity(), TANK)) event.setCanceled(true);
    }

    // === Combo Master + Executioner (modifying damage hook) ===
    @SubscribeEvent
    public void onHurt(LivingDamageEvent.Pre event) {
        // Executioner receives the amount already changed by Combo Master, so the order of these
        // two calls affects the result.
        float amount = EnchantLogic.comboMaster(event.getSource(), event.getEntity(),
                event.getNewDamage(), COMBO_MASTER);
        amount = EnchantLogic.executioner(event.getSource(), event.getEntity(), amount, EXECUTIONER);
        event.setNewDamage(amount);
    }

    // === Soulbound: stash before death, restore after respawn ===
    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer p)) return;
        // Clears any stash left from an earlier death so those items cannot be restored again.
        SOULBOUND_STASH.remove(p.getUUID());
        // With keepInventory on, the whole inventory survives death, so nothing is stashed.
        if (p.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) return;
        Inventory inv = p.getInventory();
        Map<Integer, ItemStack> kept = new HashMap<>();
        // Slot indices are recorded so each item goes back into the same slot on respawn.
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack s = inv.getItem(i);
            // Items carrying the vanishing curse are left out and follow normal death handling.
            if (!s.isEmpty() && EnchantLogic.level(SOULBOUND, s) > 0 && !hasVanishingCurse(s)) {
                // A copy is stored because the original stack goes on to be dropped.
                kept.put(i, s.copy());
            }
        }
        // Only stored when something was kept, so a stash entry means this player has soulbound
        // items to strip and restore.
        if (!kept.isEmpty()) SOULBOUND_STASH.put(p.getUUID(), kept);
    }

    // strip soulbound items from the death drops of players with a stash
    @SubscribeEvent
    public void onPlayerDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer p)) return;
        if (!SOULBOUND_STASH.containsKey(p.getUUID())) return;
        // The dropped entities are discarded; the stashed copies are what come back on respawn.
        event.getDrops().removeIf(it -> EnchantLogic.level(SOULBOUND, it.getItem()) > 0);
    }

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Restoring runs only on the server, which holds the stash.
        if (event.getEntity().level().isClientSide) return;
        // Removing the entry means each stash is restored at most once.
        Map<Integer, ItemStack> kept = SOULBOUND_STASH.remove(event.getEntity().getUUID());
        if (kept == null) return;
        // Each stack is written straight into its recorded slot, replacing whatever the new
        // inventory holds there.
        kept.forEach((slot, stack) -> event.getEntity().getInventory().setItem(slot, stack));
    }

    /**
     * Walks every enchantment entry of the stack and returns true as soon as one matches the
     * vanishing curse key.
     */
    private static boolean hasVanishingCurse(ItemStack stack) {
        for (var e : EnchantmentHelper.getEnchantmentsForCrafting(stack).entrySet()) {
            if (e.getKey().is(Enchantments.VANISHING_CURSE)) return true;
        }
        return false;
    }
}
