package di

/** kotlinx.serialization's error, as the copied names-map builder throws it. */
typealias k_2 = kotlinx.serialization.SerializationException
