package app.serialization.internal

import app.serialization.SerializationException
import kotlin.reflect.KClass

/** Fails the lookup of a serializer for this class: nothing is registered for it. */
fun KClass<*>.serializerNotRegistered(): Nothing {
    throw SerializationException(
        "Serializer for class '${simpleName}' is not found.\n" +
            "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    )
}
