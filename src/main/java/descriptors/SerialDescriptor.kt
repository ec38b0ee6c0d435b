package descriptors

import kotlinx.serialization.SealedSerializationApi

/** kotlinx.serialization's descriptor under the name the copied code imports. */
@OptIn(SealedSerializationApi::class)
interface SerialDescriptor : kotlinx.serialization.descriptors.SerialDescriptor
