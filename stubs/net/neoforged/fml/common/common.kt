// Stand-in for the host.
package net.neoforged.fml.common
annotation class Mod(val value: String)
