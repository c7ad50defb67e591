// Stand-in for the host.
package com.mojang.serialization
// decodes plain Java values
fun interface MapCodec<A> { fun decode(fields: Map<*, *>): A }
