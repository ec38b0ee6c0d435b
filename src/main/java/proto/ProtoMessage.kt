package proto

import java.io.OutputStream

/** A message that writes its own protobuf encoding. */
interface ProtoMessage {
    fun writeTo(out: OutputStream)
}
