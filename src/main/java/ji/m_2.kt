package ji

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

/** kotlinx.serialization.json helpers of the copied names-map builder. */
object m_2 {
    /** The naming strategy [json] applies to [descriptor]'s elements: only classes' properties are renamed. */
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun m(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null
}
