package encoding

/** kotlinx.serialization's decoder under the name the copied code imports. */
interface Decoder : kotlinx.serialization.encoding.Decoder
