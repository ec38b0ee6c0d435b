package app.report

import android.util.JsonReader

/** Reads one object from JSON. Implementers override either name; each falls through to the other. */
interface JsonDecoder {
    fun readFromJson(jsonReader: JsonReader): Any = parse(jsonReader)

    fun parse(reader: JsonReader): Any = readFromJson(reader)
}
