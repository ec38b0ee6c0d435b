package app.serializers

/** kotlinx.serialization's serializer of values of an open polymorphic base class. */
typealias PolymorphicValueSerializer = kotlinx.serialization.PolymorphicSerializer<*>
