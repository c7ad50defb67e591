/*
 * Gives a player whose boots carry the passed enchantment one extra jump per airborne period,
 * tracked in two static fields shared across tick calls. Touching ground, water, lava or a ladder,
 * riding, gliding or flying resets both fields.
 */
package com.example.customenchants;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;

/** Client-side double-jump state machine. */
public final class AirJumpClient {
    private AirJumpClient() {}

    private static boolean releasedInAir;
    private static int airJumpsUsed;

    public static void tick(LocalPlayer player, Holder<Enchantment> angelWings) {
        boolean jumping = player.input.jumping;
        boolean grounded = player.onGround() || player.isInWater() || player.isInLava() || player.onClimbable()
                || player.isPassenger() || player.isFallFlying() || player.getAbilities().flying;

        if (grounded) {
            airJumpsUsed = 0;
            releasedInAir = false;
            return;
        }

        if (!jumping) {
            releasedInAir = true;
            return;
        }

        // Holding jump from take-off never fires, because the key must be released once in mid-air
        // first. After one air jump, nothing fires again until the player is grounded.
        if (!releasedInAir || airJumpsUsed >= 1) {
            return;
        }

        int lvl = EnchantLogic.level(angelWings, player.getItemBySlot(EquipmentSlot.FEET));
        if (lvl > 0) {
            Vec3 dm = player.getDeltaMovement();
            player.setDeltaMovement(dm.x, 0.5, dm.z);
            player.fallDistance = 0;
            airJumpsUsed++;
            releasedInAir = false;
        }
    }
}
