// Stand-in for the host.
package net.minecraft.core
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation

data class Holder<T>(private val key: ResourceKey<T>) { fun `is`(other: ResourceKey<T>) = key == other }

class Registry<T>(private val path: String) {
    internal val entries = LinkedHashMap<ResourceLocation, T>()
    fun get(id: ResourceLocation) = entries[id]
    fun keySet() = entries.keys
    // from the datapack on the classpath
    fun getHolderOrThrow(key: ResourceKey<T>) = javaClass.getResource("/data/${key.location.namespace}/$path/${key.location.path}.json")
        ?.let { Holder(key) } ?: throw IllegalStateException("Missing $path: ${key.location}")
}

data class BlockPos(val x: Int, val y: Int, val z: Int) {
    fun offset(dx: Int, dy: Int, dz: Int) = BlockPos(x + dx, y + dy, z + dz)
    fun above() = offset(0, 1, 0)
    fun below() = offset(0, -1, 0)
    companion object {
        // A list of new positions; the game reuses one mutable position.
        @JvmStatic fun betweenClosed(from: BlockPos, to: BlockPos) =
            (from.x..to.x).flatMap { x -> (from.y..to.y).flatMap { y -> (from.z..to.z).map { BlockPos(x, y, it) } } }
    }
}
