/*
 * Creates one Koin instance and wraps it in a Container that reads that instance's logger and
 * instance registry and loads app modules into it.
 */
@file:OptIn(KoinInternalApi::class)

package app.startup

import app.modules.DependencyModule
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Logger
import org.koin.core.registry.InstanceRegistry

/** A Koin application being set up: its container and whether modules may override definitions. */
class ContainerSetup {
    @JvmField val koin = Koin()
    @JvmField val container = Container(koin)
    @JvmField var overrideAllowed = true

    class Container(private val koin: Koin) {
        val logger: Logger
            get() = koin.logger
        val registry: InstanceRegistry
            get() = koin.instanceRegistry

        /**
         * Unwraps each DependencyModule to its Koin module; allowOverride goes to Koin as passed
         * and is not read from overrideAllowed.
         */
        fun loadModules(modules: List<DependencyModule>, allowOverride: Boolean) =
            koin.loadModules(modules.map { it.module }, allowOverride)
    }
}
