// Stand-in for the host.
package net.minecraft.world.level
import net.minecraft.core.BlockPos
import net.minecraft.world.item.crafting.RecipeManager
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState

class GameRules : HashMap<String, Boolean>() {
    fun getBoolean(rule: String) = get(rule) == true
    companion object { const val RULE_KEEPINVENTORY = "keepInventory" }
}

// A destroyed block drops nothing here.
class Level(@JvmField val isClientSide: Boolean) {
    private val blocks = HashMap<BlockPos, BlockState>()
    val gameRules = GameRules()
    val recipeManager = RecipeManager()
    var dayTime = 0L
    fun registryAccess() = this
    fun getBlockState(pos: BlockPos) = blocks[pos] ?: Blocks.AIR
    fun setBlockAndUpdate(pos: BlockPos, state: BlockState) = blocks.put(pos, state).let { true }
    fun destroyBlock(pos: BlockPos, drop: Boolean, breaker: Any?) = blocks.remove(pos) != null
    /**
     * Reads dayTime alone; the game checks sky darkness.
     */
    fun isDay() = dayTime % 24000 < 12000
    fun canSeeSky(pos: BlockPos) = blocks.none { (at, state) -> at.x == pos.x && at.z == pos.z && at.y >= pos.y && !state.isAir() }
}
