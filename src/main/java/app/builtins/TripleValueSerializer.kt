package app.builtins

import app.coroutines.ActionHandler
import app.descriptors.DescriptorBuilder
import app.descriptors.DescriptorImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

/** The serializer of a Triple: its class descriptor has the elements first, second and third. */
class TripleValueSerializer(
    @JvmField val firstSerializer: KSerializer<*>,
    @JvmField val secondSerializer: KSerializer<*>,
    @JvmField val thirdSerializer: KSerializer<*>
) {
    val descriptor: SerialDescriptor by lazy {
        val builder = DescriptorBuilder("kotlin.Triple")
        ActionHandler(this, 9).invoke(builder)
        DescriptorImpl("kotlin.Triple", StructureKind.CLASS, builder, emptyList())
    }
}
