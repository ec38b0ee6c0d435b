package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.SealedSerializationApi

/** A descriptor tied to the class it is looked up for at run time (kotlinx ContextDescriptor). */
@OptIn(SealedSerializationApi::class)
class ContextualDescriptor(
    val original: kotlinx.serialization.descriptors.SerialDescriptor,
    val kClass: KClass<*>
) : SerialDescriptor, kotlinx.serialization.descriptors.SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is ContextualDescriptor && original == other.original && other.kClass == kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
