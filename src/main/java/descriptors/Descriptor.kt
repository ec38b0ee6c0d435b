package descriptors

/** kotlinx.serialization's descriptor of a serial type. */
typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor
