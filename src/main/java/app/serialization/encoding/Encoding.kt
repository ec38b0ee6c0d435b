package app.serialization.encoding

/** kotlinx.serialization's encoder and decoder under the names the copied code imports. */
typealias Encoder = kotlinx.serialization.encoding.Encoder

typealias Decoder = kotlinx.serialization.encoding.Decoder
