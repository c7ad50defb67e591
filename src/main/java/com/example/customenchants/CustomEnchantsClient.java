/*
 * Client-only entry point: its constructor subscribes to the post-tick player event, and each tick
 * of a LocalPlayer is passed to AirJumpClient with the ANGEL_WINGS holder.
 */
package com.example.customenchants;

import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@Mod(value = CustomEnchants.MOD_ID, dist = Dist.CLIENT)
public class CustomEnchantsClient {
    public CustomEnchantsClient() {
        NeoForge.EVENT_BUS.addListener(this::onPlayerTick);
    }

    private void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof LocalPlayer player) AirJumpClient.tick(player, CustomEnchants.ANGEL_WINGS);
    }
}
