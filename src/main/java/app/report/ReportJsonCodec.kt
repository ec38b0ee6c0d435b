package app.report

import android.util.JsonReader
import app.model.EncodingConstants
import app.model.FrameModel

/** Reads and writes the crash report JSON that ReportAdapter handles. */
object ReportJsonCodec {

    object ReportEncoder {
        fun encode(report: EncodingConstants): String = report.toJson().toString()
    }

    val reportEncoder = ReportEncoder

    /** Reads a JSON array whose elements [adapter] parses. */
    fun parseArray(reader: JsonReader, adapter: ReportAdapter): List<Any> {
        val items = ArrayList<Any>()
        reader.beginArray()
        while (reader.hasNext()) {
            items.add(adapter.parse(reader))
        }
        reader.endArray()
        return items
    }

    /** Reads one frame; pc, symbol, offset and importance are required, file is optional. */
    fun parseFrame(reader: JsonReader): FrameModel {
        var pc = 0L
        var symbol: String? = null
        var file: String? = null
        var offset = 0L
        var importance = 0
        // Bits 0x1 pc, 0x2 offset, 0x4 importance: 0 is a valid value of each.
        var set = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "pc" -> { pc = reader.nextLong(); set = set or 0x1 }
                "symbol" -> symbol = reader.nextString() ?: throw NullPointerException("Null symbol")
                "file" -> file = reader.nextString()
                "offset" -> { offset = reader.nextLong(); set = set or 0x2 }
                "importance" -> { importance = reader.nextInt(); set = set or 0x4 }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        if (set != 0x7 || symbol == null) {
            val sb = StringBuilder()
            if (set and 0x1 == 0) sb.append(" pc")
            if (symbol == null) sb.append(" symbol")
            if (set and 0x2 == 0) sb.append(" offset")
            if (set and 0x4 == 0) sb.append(" importance")
            throw IllegalStateException("Missing required properties:$sb")
        }
        return FrameModel(pc, symbol, file, offset, importance)
    }
}
