package reflection

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Type helpers of the copied serializer lookup (glide c_2.X). */
object TypeUtils {
    /** The class of [type]; a type parameter or other non-class classifier is an error. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun classOf(type: KType): KClass<Any> = when (val classifier = type.classifier) {
        is KClass<*> -> classifier as KClass<Any>
        else -> throw IllegalArgumentException("Only KClass supported as classifier, got $classifier")
    }

    /** Interfaces get a polymorphic serializer when they have no serializer of their own. */
    @JvmStatic
    fun isPolymorphic(type: KClass<*>): Boolean = type.java.isInterface
}
