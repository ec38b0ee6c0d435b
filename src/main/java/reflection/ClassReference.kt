package reflection

/** The copied serialization code's name for a Kotlin class reference. */
typealias ClassReference<T> = kotlin.reflect.KClass<T>
