// Stand-in for the host.
package net.minecraft.server.level
import net.minecraft.world.entity.player.Player

class ServerPlayer : Player()
