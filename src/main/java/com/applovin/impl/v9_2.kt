package com.applovin.impl

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's task callbacks kept in this package by the shrinker; kind picks the job.
 * 14: one of two raced tasks finished; the first result or failure completes the shared source,
 * and a second cancellation cancels it.
 * 16: a future resolver that runs a task on an executor and completes with its end.
 */
class v9_2 private constructor(
    @JvmField val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Continuation<Any?, Task<Void?>>, futures.Resolver<Any?> {

    constructor(source: TaskCompletionSource<Any?>, once: AtomicBoolean, cancellation: CancellationTokenSource, kind: Int) :
        this(kind, source, once, cancellation)

    constructor(kind: Int, executor: Executor, task: Any, debugTag: String) : this(kind, executor, task, debugTag as Any)

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Task<Void?> {
        if (kind != 14) throw AssertionError(kind)
        val source = first as TaskCompletionSource<Any?>
        val exception = task.exception
        when {
            task.isSuccessful -> source.trySetResult(task.result)
            exception != null -> source.trySetException(exception)
            (second as AtomicBoolean).getAndSet(true) -> (third as CancellationTokenSource).cancel()
        }
        return Tasks.forResult(null)
    }

    override fun attachCompleter(completer: futures.Completer<Any?>): Any? {
        if (kind != 16) throw AssertionError(kind)
        val cancelled = AtomicBoolean(false)
        completer.addCancellationListener({ cancelled.set(true) }, Runnable::run)
        (first as Executor).execute {
            if (cancelled.get()) return@execute
            try {
                val result = when (val task = second) {
                    is Runnable -> task.run()
                    is Function0<*> -> task.invoke()
                    else -> throw IllegalArgumentException("Not a task: $task")
                }
                completer.set(result)
            } catch (e: Throwable) {
                completer.setException(e)
            }
        }
        return third
    }
}
