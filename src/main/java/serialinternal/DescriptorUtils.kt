package serialinternal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

/** Helpers shared by descriptor implementations. */
@OptIn(ExperimentalSerializationApi::class)
object DescriptorUtils {
    /** The hash of a descriptor: its name, type parameters, and its elements' names and kinds. */
    @JvmStatic
    fun combine(descriptor: SerialDescriptor, typeParameters: List<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.hashCode()
        val elements = descriptor.elementDescriptors
        result = 31 * result + elements.fold(1) { acc, it -> 31 * acc + it.serialName.hashCode() }
        result = 31 * result + elements.fold(1) { acc, it -> 31 * acc + it.kind.hashCode() }
        return result
    }
}
