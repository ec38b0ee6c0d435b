package app.serialization

/** The serializer of an open polymorphic base class (kotlinx.serialization's PolymorphicSerializer). */
typealias BaseClassSerializer = kotlinx.serialization.PolymorphicSerializer<*>
