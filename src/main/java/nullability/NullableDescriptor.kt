package nullability

import descriptors.SerialDescriptor
import kotlinx.serialization.SealedSerializationApi

/** [original] made nullable (kotlinx SerialDescriptorForNullable). */
@OptIn(SealedSerializationApi::class)
class NullableDescriptor(val original: SerialDescriptor) :
    SerialDescriptor, kotlinx.serialization.descriptors.SerialDescriptor by original {
    override val serialName: String = original.serialName + "?"
    override val isNullable: Boolean get() = true

    override fun equals(other: Any?): Boolean = other is NullableDescriptor && original == other.original

    override fun hashCode(): Int = original.hashCode() * 31

    override fun toString(): String = "$original?"
}
