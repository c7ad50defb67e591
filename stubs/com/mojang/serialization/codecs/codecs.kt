// Stand-in for the host.
package com.mojang.serialization.codecs
import com.mojang.serialization.MapCodec
import java.util.function.Function

class RecordCodecBuilder {
    // one field group, decoded into the constructor's one argument
    class Instance<O>(private val fields: Map<*, *>) {
        @Suppress("UNCHECKED_CAST")
        fun <F> apply(inst: Instance<O>, make: Function<F, O>): O = make.apply(fields.values.single() as F)
    }
    companion object { @JvmStatic fun <O> mapCodec(builder: Function<Instance<O>, O>) = MapCodec { builder.apply(Instance(it)) } }
}
