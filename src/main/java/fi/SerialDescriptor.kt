package fi

/** kotlinx.serialization's descriptor under the name the copied encoder imports. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
