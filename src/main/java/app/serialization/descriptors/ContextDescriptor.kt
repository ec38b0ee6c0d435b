package app.serialization.descriptors

import kotlin.reflect.KClass

/**
 * A descriptor bound to the class it describes contextually: everything comes from original, and
 * the serial name carries the class's simple name, e.g. "kotlinx.serialization.ContextualSerializer<User>".
 */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class ContextDescriptor(
    private val original: SerialDescriptor,
    @JvmField val kClass: KClass<*>
) : SerialDescriptor by original {

    override val serialName = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean {
        val another = other as? ContextDescriptor ?: return false
        return original == another.original && another.kClass == this.kClass
    }

    override fun hashCode(): Int {
        var result = kClass.hashCode()
        result = 31 * result + serialName.hashCode()
        return result
    }

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
