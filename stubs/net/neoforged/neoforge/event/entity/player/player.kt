// Stand-in for the host.
package net.neoforged.neoforge.event.entity.player
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.state.BlockState
import net.neoforged.bus.api.Event

abstract class PlayerEvent(val entity: Player) : Event() {
    class BreakSpeed(player: Player, val state: BlockState, var newSpeed: Float) : PlayerEvent(player)
    class PlayerRespawnEvent(player: Player) : PlayerEvent(player)
}
