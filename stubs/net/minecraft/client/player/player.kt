// Stand-in for the host.
package net.minecraft.client.player
import net.minecraft.world.entity.player.Player

class Input { @JvmField var jumping = false }
class LocalPlayer : Player() { @JvmField val input = Input() }
