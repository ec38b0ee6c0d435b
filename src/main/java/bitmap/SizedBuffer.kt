package bitmap

import java.io.BufferedInputStream
import java.io.InputStream

/** A buffered image stream whose buffer and mark limit the decoder may read and widen. */
class SizedBuffer(input: InputStream, size: Int) : BufferedInputStream(input, size) {
    val buffer: ByteArray
        get() = buf

    var markLimit: Int
        get() = marklimit
        set(value) {
            marklimit = value
        }
}
