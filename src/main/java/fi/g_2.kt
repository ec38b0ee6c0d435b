package fi

/** kotlinx.serialization's descriptor, as the copied names-map builder names it. */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
