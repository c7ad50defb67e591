// Stand-in for the host.
package net.neoforged.neoforge.registries
import com.mojang.serialization.MapCodec
import java.util.function.Supplier
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.neoforged.bus.api.IEventBus
import net.neoforged.neoforge.common.loot.IGlobalLootModifier

object NeoForgeRegistries {
    @JvmField val GLOBAL_LOOT_MODIFIER_SERIALIZERS = Registry<MapCodec<out IGlobalLootModifier>>("global_loot_modifier_serializers")
    // a registry key is the registry itself here
    object Keys { @JvmField val GLOBAL_LOOT_MODIFIER_SERIALIZERS = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS }
}

class DeferredRegister<T>(private val registry: Registry<T>, private val namespace: String) {
    private val entries = HashMap<String, Supplier<out T>>()
    fun <I : T> register(name: String, sup: Supplier<out I>) { entries[name] = sup }
    /**
     * Fills the registry at once, ignoring the bus the game's version listens on.
     */
    fun register(bus: IEventBus) = entries.forEach { (name, sup) -> registry.entries[ResourceLocation(namespace, name)] = sup.get() }
    companion object { @JvmStatic fun <T> create(registry: Registry<T>, namespace: String) = DeferredRegister(registry, namespace) }
}
