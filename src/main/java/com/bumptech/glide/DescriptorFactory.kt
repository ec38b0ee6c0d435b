package com.bumptech.glide

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** Builds descriptors that have no elements of their own. */
object DescriptorFactory {
    @JvmStatic
    fun build(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        e_2.f(serialName, kind, typeParameters) {}
}
