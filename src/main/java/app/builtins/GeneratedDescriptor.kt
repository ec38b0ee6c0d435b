package app.builtins

import app.coroutines.ActionHandler
import kotlinx.serialization.descriptors.SerialDescriptor

/** A descriptor generated for a serializable class: its element names and their descriptors. */
class GeneratedDescriptor(
    @JvmField val serialName: String,
    @JvmField val names: Array<String>,
    private val descriptors: Array<SerialDescriptor>
) {
    fun elementDescriptor(index: Int): SerialDescriptor = descriptors[index]

    override fun toString(): String =
        names.indices.joinToString(", ", "$serialName(", ")") { ActionHandler(this, 8).invoke(it) as String }
}
