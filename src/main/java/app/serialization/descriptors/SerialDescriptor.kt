package app.serialization.descriptors

/** kotlinx.serialization's descriptor types under the names the copied code imports. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

typealias SerialKind = kotlinx.serialization.descriptors.SerialKind
