package descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

/** The kind of an open polymorphic type. */
@OptIn(ExperimentalSerializationApi::class)
object PolymorphicKindHolder {
    @JvmField
    val kind: SerialKind = PolymorphicKind.OPEN
}
