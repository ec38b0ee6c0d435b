package hi

/** kotlinx.serialization's descriptor, as the copied encoder's element writers name it. */
typealias d1_2 = kotlinx.serialization.descriptors.SerialDescriptor
