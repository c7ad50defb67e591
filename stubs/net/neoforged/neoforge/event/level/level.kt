// Stand-in for the host.
package net.neoforged.neoforge.event.level
import net.minecraft.core.BlockPos
import net.neoforged.bus.api.Event

abstract class BlockEvent(val pos: BlockPos) : Event() { class BreakEvent(pos: BlockPos, val player: Any) : BlockEvent(pos) }
