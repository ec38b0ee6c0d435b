/*
 * Maps short extension names onto public members of WorkManager, its constraint tracker, Koin's
 * bean definitions and logger, and kotlinx.serialization descriptors. Code that calls the short
 * names reaches the library members directly, and each name only forwards to its member.
 */
package app.tasks

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import controllers.ConstraintController
import controllers.ConstraintTracker
import controllers.ControllerListener
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import org.koin.core.definition.BeanDefinition
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.Callable

// Library members under the names the copied library steps in this package (ActionSupplier)
// call them by.

// WorkManager
internal val WorkManagerImpl.d: Configuration get() = configuration
internal val WorkManagerImpl.e: WorkDatabase get() = workDatabase
internal val WorkManagerImpl.g: List<Scheduler> get() = schedulers
/**
 * Wraps the block in a Callable, so runInTransaction returns the block's result and commits only
 * if the block returns without throwing.
 */
internal fun WorkDatabase.o(body: () -> Any?): Any? = runInTransaction(Callable { body() })

// WorkManager constraint tracking
internal val ConstraintController.a: ConstraintTracker get() = tracker
internal val ConstraintTracker.c: Any get() = lock
internal val ConstraintTracker.d: LinkedHashSet<ControllerListener> get() = listeners
/**
 * The function d() and the property d share a name on ConstraintTracker, and Kotlin tells them
 * apart by the call parentheses.
 */
internal fun ConstraintTracker.d() = stopTracking()

// Koin
internal val BeanDefinition<*>.c: Scope.(ParametersHolder) -> Any? get() = definition
internal fun Logger.n(message: String) = debug(message)
/**
 * Logs at the level passed in, while n always logs at debug.
 */
internal fun Logger.s(level: Level, message: String) = log(level, message)

// kotlinx.serialization
internal fun SerialDescriptor.d(): SerialKind = kind
internal fun SerialDescriptor.e(): Int = elementsCount
internal fun SerialDescriptor.f(index: Int): String = getElementName(index)
internal fun SerialDescriptor.g(index: Int): List<Annotation> = getElementAnnotations(index)
