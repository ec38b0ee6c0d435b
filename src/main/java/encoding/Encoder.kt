package encoding

/** kotlinx.serialization's encoder under the name the copied code imports. */
interface Encoder : kotlinx.serialization.encoding.Encoder
