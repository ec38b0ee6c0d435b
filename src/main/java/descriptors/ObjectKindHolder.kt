package descriptors

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** The kind of a Kotlin object (a singleton). */
object ObjectKindHolder {
    @JvmField
    val kind: SerialKind = StructureKind.OBJECT
}
