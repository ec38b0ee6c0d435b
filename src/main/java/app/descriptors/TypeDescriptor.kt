package app.descriptors

/** kotlinx.serialization's descriptor of a serial type. */
typealias TypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
