package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/** The serializer of any JSON element, the values of a JSON object. */
object ElementSerializer {
    @JvmField
    val instance: KSerializer<JsonElement> = JsonElement.serializer()
}
