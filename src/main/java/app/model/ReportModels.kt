package app.model

import java.nio.charset.Charset
import org.json.JSONObject

// Parts of a crash report as its JSON form holds them (Crashlytics report pattern).

/** A report that can be written as JSON; its text is UTF-8 ([CHARSET]). */
abstract class EncodingConstants {
    abstract fun toJson(): JSONObject

    companion object {
        @JvmField
        val CHARSET: Charset = Charsets.UTF_8
    }
}

/** A thread of the report: its name, importance and stack frames. */
data class ThreadModel(val name: String, val importance: Int, val frames: List<*>)

/** A loaded binary image: name, optional build uuid, base address and size. */
data class BinaryImageModel(val name: String, val uuid: String?, val baseAddress: Long, val size: Long)

/** A stack frame: program counter, symbol, optional file, offset and importance. */
data class FrameModel(val pc: Long, val symbol: String, val file: String?, val offset: Long, val importance: Int)
