/*
 * Implements a listenable future that outside code completes once, plus a completer pair that lets
 * callback code finish it. ResolvableFuture keeps its outcome under its own lock and uses a
 * one-count latch as its done flag. The first call of set, setException or cancel wins, and later
 * calls return false. Listeners added before completion are queued and run on their executors
 * after completion; listeners added later run at once. Completer writes through
 * SafeFuture.delegate, and SafeFuture.cancel also completes the completer's cancellationFuture, so
 * its cancellation listeners fire.
 */
package futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** A future completed from outside with a value, an exception or a cancel. */
open class ResolvableFuture<T> : ListenableFuture<T> {
    private val done = CountDownLatch(1)
    private val listeners = ArrayList<Pair<Runnable, Executor>>()
    private var value: T? = null
    private var failure: Throwable? = null
    private var cancelled = false

    /**
     * The latch is checked and counted down inside the lock, so only the first completion runs
     * block. The listener list is copied and cleared under the same lock, so a concurrent
     * addListener either lands in the copy or sees the open latch and runs its listener itself.
     */
    private fun complete(block: () -> Unit): Boolean {
        val toRun: List<Pair<Runnable, Executor>>
        synchronized(this) {
            if (done.count == 0L) return false
            block()
            done.countDown()
            toRun = ArrayList(listeners)
            listeners.clear()
        }
        // Executors are called after the lock is released, so no listener starts while this
        // future's lock is held.
        toRun.forEach { (task, executor) -> executor.execute(task) }
        return true
    }

    open fun set(result: T?): Boolean = complete { value = result }

    open fun setException(throwable: Throwable): Boolean = complete { failure = throwable }

    /**
     * mayInterruptIfRunning is not read; cancel only records the cancelled outcome.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = complete { cancelled = true }

    override fun isCancelled(): Boolean = synchronized(this) { cancelled }

    /**
     * countDown runs after block under the lock, so once this returns true, result() sees the
     * stored outcome.
     */
    override fun isDone(): Boolean = done.count == 0L

    /**
     * Reached only after the latch has opened. Because complete runs once, exactly one outcome is
     * set, and a null value is returned as is.
     */
    private fun result(): T {
        synchronized(this) {
            if (cancelled) throw CancellationException("Task was cancelled.")
            failure?.let { throw ExecutionException(it) }
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
    }

    override fun get(): T {
        done.await()
        return result()
    }

    override fun get(timeout: Long, unit: TimeUnit): T {
        // Throws TimeoutException if no completion arrives within the given time.
        if (!done.await(timeout, unit)) throw TimeoutException()
        return result()
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        synchronized(this) {
            // Still pending: the listener waits in the queue that complete drains.
            if (done.count != 0L) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }
}

/** Hands a [Completer] to the code that will finish the future; may return a tag for it. */
fun interface Resolver<T> {
    fun attachCompleter(completer: Completer<T>): Any?
}

/** Finishes the future it was handed with (callback-to-future pattern). */
class Completer<T> {
    @JvmField var tag: Any? = null
    @JvmField var future: SafeFuture<T>? = null
    @JvmField var cancellationFuture: ResolvableFuture<Void?>? = null

    /**
     * Until future is assigned, set, setException and setCancelled all return false and do
     * nothing.
     */
    fun set(value: T): Boolean = future?.delegate?.set(value) ?: false

    fun setException(throwable: Throwable): Boolean = future?.delegate?.setException(throwable) ?: false

    fun setCancelled(): Boolean = future?.delegate?.cancel(true) ?: false

    /** Runs [listener] when the future is cancelled. */
    fun addCancellationListener(listener: Runnable, executor: Executor) {
        // Does nothing when cancellationFuture is null.
        cancellationFuture?.addListener(listener, executor)
    }
}

/** The future a [Completer] finishes; cancelling it tells the completer's side. */
class SafeFuture<T>(completer: Completer<T>) : ListenableFuture<T> {
    private val completer = completer
    /**
     * The tag is read on each toString call, so a tag set after construction still shows.
     */
    val delegate: ResolvableFuture<T> = object : ResolvableFuture<T>() {
        override fun toString(): String = "tag=[${completer.tag}]"
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        val cancelled = delegate.cancel(mayInterruptIfRunning)
        // Only a successful cancel completes cancellationFuture, so cancelling an already finished
        // future fires no cancellation listeners.
        if (cancelled) completer.cancellationFuture?.set(null)
        return cancelled
    }

    override fun isCancelled() = delegate.isCancelled
    override fun isDone() = delegate.isDone
    override fun get(): T = delegate.get()
    override fun get(timeout: Long, unit: TimeUnit): T = delegate.get(timeout, unit)
    override fun addListener(listener: Runnable, executor: Executor) = delegate.addListener(listener, executor)
    override fun toString() = delegate.toString()
}
