// Stand-in for the host.
package net.neoforged.neoforge.event.tick
import net.neoforged.bus.api.Event

abstract class PlayerTickEvent(val entity: Any) : Event() { class Post(player: Any) : PlayerTickEvent(player) }
