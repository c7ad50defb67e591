// Stand-in for the host.
package net.minecraft.world.level.storage.loot
import net.minecraft.world.level.Level
import net.minecraft.world.level.storage.loot.parameters.LootContextParam

class LootContext(private val level: Level, private val params: Map<LootContextParam<*>, Any>) {
    @Suppress("UNCHECKED_CAST")
    fun <T> getParamOrNull(param: LootContextParam<T>) = params[param] as T?
    fun hasParam(param: LootContextParam<*>) = param in params
    fun getLevel() = level
}
