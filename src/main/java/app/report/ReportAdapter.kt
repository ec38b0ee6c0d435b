/*
 * Acts as a per-type codec for report JSON and as a window-insets listener, with adapterType
 * choosing the behaviour. Encoding casts the object to EncodingConstants and returns
 * ReportJsonCodec's encoder output as UTF-8 bytes. Parsing reads a thread object for type 0 and a
 * binary image for type 1, and hands any other type to ReportJsonCodec.parseFrame. Thread parsing
 * builds a type-2 adapter, so each frames element takes that frame path.
 */
package app.report

import android.util.Base64
import android.util.JsonReader
import android.view.View
import app.dispatch2.InsetsSnapshot
import app.dispatch2.WindowInsetsListener
import app.model.BinaryImageModel
import app.model.EncodingConstants
import app.model.ThreadModel
import app.transport.BytesEncoder
import java.nio.charset.Charset

class ReportAdapter(val adapterType: Int) : 
    JsonDecoder, 
    BytesEncoder, 
    WindowInsetsListener {

    /**
     * A non-EncodingConstants argument fails the cast with ClassCastException before any encoding
     * happens.
     */
    override fun apply(obj: Any?): ByteArray {
        val data = obj as EncodingConstants
        return ReportJsonCodec.reportEncoder.encode(data).toByteArray(Charset.forName("UTF-8"))
    }

    override fun parse(reader: JsonReader): Any {
        return when (adapterType) {
    0 -> {
        var importance: Int = 0
        var name: String? = null
        var frames: List<*>? = null
        // Bit 0x1 records that importance was read, because a primitive's default 0 cannot signal
        // absence; the nullable name and frames use null for that instead.
        var _set = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "importance" -> { importance = reader.nextInt(); _set = _set or 0x1 }
                "name" -> { name = reader.nextString() ?: throw NullPointerException("Null name") }
                "frames" -> {
                    frames = ReportJsonCodec.parseArray(reader, ReportAdapter(2))
                        ?: throw NullPointerException("Null frames")
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Lists every missing field rather than only the first. For example, JSON with only a name
        // gives "Missing required properties: importance frames".
        if (_set != 0x1 || name == null || frames == null) {
            val sb = StringBuilder()
            if (name == null) sb.append(" name")
            if (_set and 0x1 == 0) sb.append(" importance")
            if (frames == null) sb.append(" frames")
            throw IllegalStateException("Missing required properties:$sb")
        }
        ThreadModel(name, importance, frames)
    }
    1 -> {
        var name: String? = null
        var address: Long = 0L
        var size: Long = 0L
        var uuid: String? = null
        // Bits 0x1 and 0x2 mark baseAddress and size. The uuid is optional and stays null when
        // absent.
        var _set = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "name" -> { name = reader.nextString() ?: throw NullPointerException("Null name") }
                "baseAddress" -> { address = reader.nextLong(); _set = _set or 0x1 }
                "size" -> { size = reader.nextLong(); _set = _set or 0x2 }
                "uuid" -> {
                    // Flag 2 is Base64.NO_WRAP; the decoded bytes become the uuid text through
                    // EncodingConstants.CHARSET.
                    uuid = Base64.decode(reader.nextString(), 2).toString(EncodingConstants.CHARSET)
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Both bits are required, so _set 0x1 with a name present throws "Missing required
        // properties: size".
        if (_set != 0x3 || name == null) {
            val sb = StringBuilder()
            if (_set and 0x1 == 0) sb.append(" baseAddress")
            if (_set and 0x2 == 0) sb.append(" size")
            if (name == null) sb.append(" name")
            throw IllegalStateException("Missing required properties:$sb")
        }
        BinaryImageModel(name, uuid, address, size)
    }
    else -> ReportJsonCodec.parseFrame(reader)
}
    }

    /**
     * Every adapterType takes the same path: it pads the view by the insets for mask 519, then
     * returns the insets unchanged so they are not consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
    when (adapterType) {
        3 -> {
            val bars = insets.impl.getInsets(519)
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        }
        4 -> {
            val bars = insets.impl.getInsets(519)
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        }
        6 -> {
            val bars = insets.impl.getInsets(519)
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        }
        else -> {
            val bars = insets.impl.getInsets(519)
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        }
    }
    return insets
}
}
