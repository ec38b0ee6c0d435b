package app.serialization.modules

import kotlinx.serialization.modules.SerializersModule

/** The module that knows no contextual or polymorphic serializers. */
@JvmField
val EmptySerializersModule: SerializersModule = kotlinx.serialization.modules.EmptySerializersModule()
