package serialinternal

import app.work.DeferredTask
import kotlinx.serialization.descriptors.SerialDescriptor

/** The serializer of kotlin.Unit: its OBJECT descriptor is built on first use (DeferredTask kind 12). */
class UnitDescriptorSource {
    val descriptor: SerialDescriptor by lazy { DeferredTask(this, 12).invoke() as SerialDescriptor }
}
