package app.encoding

import proto.ProtoMessage
import java.io.OutputStream

/** Encodes messages to protobuf bytes. */
class ProtoBuilder {
    fun encode(message: ProtoMessage, out: OutputStream) {
        message.writeTo(out)
    }
}
