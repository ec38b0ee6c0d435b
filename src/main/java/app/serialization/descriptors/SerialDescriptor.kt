package app.serialization.descriptors

/** kotlinx.serialization's descriptor under the name the copied code imports. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

/** The descriptor kinds the copied code names through SerialKind. */
object SerialKind {
    @JvmField
    val CONTEXTUAL: kotlinx.serialization.descriptors.SerialKind =
        kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL
}
