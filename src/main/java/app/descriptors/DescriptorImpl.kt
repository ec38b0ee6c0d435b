/*
 * Freezes what a DescriptorBuilder collected into a fixed kotlinx.serialization descriptor. The
 * element names and descriptors are copied into arrays when it is built, so elements added to the
 * builder afterwards do not reach it. Lookups index those arrays by position. Equality compares
 * the serial name, the type parameters and both arrays element by element. The hash is worked out
 * once, from the type parameters.
 */
package app.descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import serialinternal.DescriptorUtils

/** A descriptor with the name, kind, elements and annotations a [DescriptorBuilder] collected. */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class DescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    builder: DescriptorBuilder,
    @JvmField val typeParameterDescriptors: List<SerialDescriptor>
) : SerialDescriptor {

    @JvmField
    val elementNames: Array<String> = builder.elementNames.toTypedArray()

    @JvmField
    val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.toTypedArray()

    override val annotations: List<Annotation> = builder.annotations

    override val elementsCount: Int
        get() = elementNames.size

    /**
     * Computed on the first hashCode call and reused after that.
     */
    private val hash by lazy { DescriptorUtils.combine(this, typeParameterDescriptors) }

    override fun getElementName(index: Int): String = elementNames[index]

    /**
     * indexOf gives the first match. A name that is not found maps to
     * CompositeDecoder.UNKNOWN_NAME instead of a bare -1.
     */
    override fun getElementIndex(name: String): Int =
        elementNames.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = false

    /**
     * Kind and annotations are left out of the comparison, so two descriptors that differ only
     * there are equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is DescriptorImpl && serialName == other.serialName &&
            typeParameterDescriptors == other.typeParameterDescriptors &&
            elementNames.contentEquals(other.elementNames) &&
            elementDescriptors.contentEquals(other.elementDescriptors)

    override fun hashCode(): Int = hash

    /**
     * Example: elements id (kotlin.Int) and name (kotlin.String) in User print as User(id:
     * kotlin.Int, name: kotlin.String).
     */
    override fun toString(): String =
        elementNames.indices.joinToString(", ", "$serialName(", ")") {
            "${elementNames[it]}: ${elementDescriptors[it].serialName}"
        }
}
