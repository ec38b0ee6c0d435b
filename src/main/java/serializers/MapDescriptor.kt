/*
 * Describes a String-keyed map with the project's descriptors.SerialDescriptor type, while the
 * library's MapSerializer still does all encoding and decoding. StringMapSerializer forwards
 * serialize and deserialize to that delegate and exposes a MapDescriptor. The MapDescriptor's
 * element lookups return the key or value descriptor wrapped in ElementDescriptor, so callers get
 * the project type back.
 */
package serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Descriptor of a map: two elements, named "0" and "1", the even index describing the key and
 * the odd one the value.
 */
@OptIn(ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
class MapDescriptor(
    override val serialName: String,
    val keyDescriptor: SerialDescriptor,
    val valueDescriptor: SerialDescriptor
) : descriptors.SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.MAP
    /**
     * Only two elements are declared, but the element lookups below accept any non-negative index
     * and pick key or value by its parity.
     */
    override val elementsCount: Int = 2

    override fun getElementName(index: Int): String = index.toString()

    /**
     * Any integer text is taken as its own index, so "1" gives 1 and "7" gives 7; text that is not
     * a number throws instead.
     */
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid map index")

    override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): descriptors.SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return ElementDescriptor(
            when (index % 2) {
                0 -> keyDescriptor
                1 -> valueDescriptor
                else -> error("Unreached")
            }
        )
    }
}

/** A descriptor answered entirely by [original], under the copied code's descriptor type. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class ElementDescriptor(private val original: SerialDescriptor) :
    descriptors.SerialDescriptor, SerialDescriptor by original {
    /**
     * Unwraps another ElementDescriptor first, so two wrappers over the same descriptor are equal,
     * and so are a wrapper and the bare descriptor it holds.
     */
    override fun equals(other: Any?): Boolean =
        original == (if (other is ElementDescriptor) other.original else other)

    /**
     * Taken from the wrapped descriptor so that objects equal under equals above also share a hash
     * code.
     */
    override fun hashCode(): Int = original.hashCode()

    override fun toString(): String = original.toString()
}

/** A map serializer with String keys, whose descriptor is a [MapDescriptor]. */
class StringMapSerializer<V>(valueSerializer: KSerializer<V>) : KSerializer<Map<String, V>> {
    private val delegate = MapSerializer(String.serializer(), valueSerializer)

    override val descriptor: MapDescriptor =
        MapDescriptor("kotlin.collections.LinkedHashMap", String.serializer().descriptor, valueSerializer.descriptor)

    override fun serialize(encoder: Encoder, value: Map<String, V>) = delegate.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): Map<String, V> = delegate.deserialize(decoder)
}
