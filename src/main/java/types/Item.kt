package types

/** A Kotlin type as kotlinx-serialization's serializer lookup reads it (nullability, arguments, classifier). */
typealias Item = kotlin.reflect.KType
