// Stand-in for the host.
package net.minecraft.world.level.block.state
import net.minecraft.world.level.block.Blocks

class BlockState(private val destroySpeed: Float) {
    fun defaultBlockState() = this
    fun `is`(block: BlockState) = this == block
    fun isAir() = this == Blocks.AIR
    fun getDestroySpeed(level: Any, pos: Any) = destroySpeed
}
