// Stand-in for the host.
package net.minecraft.world.level.block
import net.minecraft.world.level.block.state.BlockState

// a block is its one state here
object Blocks {
    @JvmField val AIR = BlockState(0f)
    @JvmField val LAVA = BlockState(100f)
    @JvmField val OBSIDIAN = BlockState(50f)
    @JvmField val CRYING_OBSIDIAN = BlockState(50f)
}
