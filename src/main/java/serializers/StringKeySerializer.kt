package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** The serializer of map keys that are strings. */
object StringKeySerializer {
    @JvmField
    val instance: KSerializer<String> = String.serializer()
}
