package app.serialization

/** kotlinx.serialization's serializer under the name the copied code uses. */
typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
