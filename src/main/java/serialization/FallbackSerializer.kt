package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/** The serializer the copied lookup (glide c_2.X) gives an interface without one: polymorphic over [type]. */
@Suppress("UNCHECKED_CAST")
class FallbackSerializer(type: KClass<*>) : KSerializer<Any> by PolymorphicSerializer(type as KClass<Any>)
