package concurrency

import java.util.concurrent.CompletableFuture

/** A future completed once, by a value or by a failure. */
class ResultHolder<T> {
    @JvmField val future = CompletableFuture<T>()

    fun setResult(value: T): Boolean = future.complete(value)

    fun setException(error: Throwable): Boolean = future.completeExceptionally(error)

    fun get(): T = future.get()
}
