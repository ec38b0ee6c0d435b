package app.builtins

import app.coroutines.ActionHandler
import com.bumptech.glide.e_2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

/**
 * The serializer of a Kotlin object named [serialName]: its descriptor (an OBJECT with no
 * elements or annotations) is built on first use.
 */
class SingletonSerializer(@JvmField val serialName: String, @JvmField val objectInstance: Any) {
    val descriptor: SerialDescriptor by lazy {
        e_2.f(serialName, StructureKind.OBJECT, emptyArray(), ActionHandler(this, 7))
    }
}
