package gi

/** kotlinx.serialization's encoders under the names the copied encoder imports. */
typealias Encoder = kotlinx.serialization.encoding.Encoder

typealias CompositeEncoder = kotlinx.serialization.encoding.CompositeEncoder
