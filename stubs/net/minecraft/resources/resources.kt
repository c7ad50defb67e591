// Stand-in for the host.
package net.minecraft.resources
import net.minecraft.core.Registry

data class ResourceLocation(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"
    companion object { @JvmStatic fun fromNamespaceAndPath(namespace: String, path: String) = ResourceLocation(namespace, path) }
}

data class ResourceKey<T>(val location: ResourceLocation) {
    /**
     * Drops the registry, which the game's keys keep.
     */
    companion object { @JvmStatic fun <T> create(registry: Registry<T>, location: ResourceLocation) = ResourceKey<T>(location) }
}
