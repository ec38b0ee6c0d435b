package fi

import kotlinx.serialization.descriptors.SerialKind

/** kotlinx.serialization's serial kinds the copied names-map builder compares with: [e] is the enum kind. */
object k_2 {
    @JvmField val e: SerialKind = SerialKind.ENUM
}
