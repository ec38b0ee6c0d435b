package di

/** kotlinx.serialization's serialization strategy under the name the copied encoder uses. */
typealias b_2<T> = kotlinx.serialization.SerializationStrategy<T>
