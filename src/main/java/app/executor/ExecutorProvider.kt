/*
 * Looks up one of four qualified executors in a component container and wraps it as a coroutine
 * dispatcher. The constructor's variant decides which qualifier key is used. The companion holds
 * one shared provider for each variant, so callers can reuse those instances instead of building
 * new ones.
 */
package app.executor

import app.components.ComponentFactory
import app.components.ServiceKey
import app.qualifiers.BlockingExecutorKey
import app.qualifiers.LightweightExecutorKey
import app.qualifiers.ScheduledExecutorKey
import app.qualifiers.SequentialExecutorKey
import app.components.ComponentContainer
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorProvider(val variant: Int) : ComponentFactory {
    override fun provide(i: ComponentContainer): Any {
        // Each branch fetches an object under an Executor service key and casts it, so if the
        // object found is not an Executor the cast throws ClassCastException.
        return when (variant) {
            0 -> {
                val o = i.get(ServiceKey(BlockingExecutorKey::class.java, Executor::class.java))
                (o as Executor).asCoroutineDispatcher()
            }
            1 -> {
                val o = i.get(ServiceKey(LightweightExecutorKey::class.java, Executor::class.java))
                (o as Executor).asCoroutineDispatcher()
            }
            2 -> {
                val o = i.get(ServiceKey(SequentialExecutorKey::class.java, Executor::class.java))
                (o as Executor).asCoroutineDispatcher()
            }
            else -> {
                // Every variant other than 0, 1 or 2, including negative values, falls through to
                // the scheduled-executor key.
                val o = i.get(ServiceKey(ScheduledExecutorKey::class.java, Executor::class.java))
                (o as Executor).asCoroutineDispatcher()
            }
        }
    }

    companion object {
        val primary: ExecutorProvider = ExecutorProvider(0)
        val secondary: ExecutorProvider = ExecutorProvider(1)
        val tertiary: ExecutorProvider = ExecutorProvider(2)
        val quaternary: ExecutorProvider = ExecutorProvider(3)
    }
}
