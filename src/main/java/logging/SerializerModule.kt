package logging

/** kotlinx.serialization's serializers module, as the copied serializer lookup (glide c_2.X) names it. */
typealias SerializerModule = kotlinx.serialization.modules.SerializersModule
