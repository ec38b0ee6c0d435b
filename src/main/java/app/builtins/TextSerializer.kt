package app.builtins

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** The serializer of String values. */
object TextSerializer {
    val descriptor: SerialDescriptor = String.serializer().descriptor
}
