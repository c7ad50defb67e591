// Stand-in for the host.
package com.mojang.serialization
fun interface MapCodec<A> { fun decode(fields: Map<*, *>): A }
