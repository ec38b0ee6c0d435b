/*
 * Exposes kotlinx.serialization's MAP and CONTEXTUAL kinds as static JVM fields, which Java code
 * reads without a getter.
 */
package descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** The descriptor kinds the copied serialization code names. */
@OptIn(ExperimentalSerializationApi::class)
object DescriptorKinds {
    @JvmField
    val map: SerialKind = StructureKind.MAP

    @JvmField
    val contextual: SerialKind = SerialKind.CONTEXTUAL
}
