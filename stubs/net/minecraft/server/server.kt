// Stand-in for the host.
@file:JvmName("Main")
package net.minecraft.server
import com.example.customenchants.CustomEnchants
import com.example.customenchants.CustomEnchantsClient
import net.neoforged.bus.api.BusBuilder
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.server.ServerStartedEvent
import net.neoforged.neoforge.registries.NeoForgeRegistries

class MinecraftServer {
    fun registryAccess() = this
    /**
     * Returns its argument; the game looks the key up.
     */
    fun <T> registryOrThrow(registry: T) = registry
}

// the host's part of the start
fun main() {
    CustomEnchants(BusBuilder.builder().build())
    CustomEnchantsClient()
    NeoForge.EVENT_BUS.post(ServerStartedEvent(MinecraftServer()))
    CustomEnchants::class.java.fields.map { it.get(null) }.filter { "Holder" in "$it" }.forEach(::println)
    println("loot modifiers: " + NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.keySet())
}
