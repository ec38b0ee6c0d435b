package support

import java.util.concurrent.ConcurrentHashMap

/** Makes the per-source cache of created instances, keyed by type. */
object InstanceFactory {
    @JvmStatic
    fun newInstance(): ConcurrentHashMap<Class<*>, Any> = ConcurrentHashMap()
}
