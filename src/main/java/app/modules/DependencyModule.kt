@file:OptIn(KoinInternalApi::class)

package app.modules

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** A Koin module filled definition by definition. */
class DependencyModule {
    @JvmField val module = Module()

    /** Factories by "type:qualifier:scope" key. */
    val mappings: LinkedHashMap<String, InstanceFactory<*>>
        get() = module.mappings

    fun register(factory: InstanceFactory<*>) = module.indexPrimaryType(factory)
}
