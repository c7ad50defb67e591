// Stand-in for the host.
package net.minecraft.world.level.storage.loot.predicates
import java.util.function.Predicate
import net.minecraft.world.level.storage.loot.LootContext

interface LootItemCondition : Predicate<LootContext>
