/*
 * Blocks the caller until a Tasks API task finishes or times out, then returns its result or
 * throws according to the task's final state.
 */
package crashreport

import android.os.Looper
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** Waits for a task from any thread, the main thread included (where the wait is shorter). */
object TaskUtils {
    @JvmStatic
    fun <T> await(task: Task<T>): T {
        val latch = CountDownLatch(1)
        // The listener runs on whichever thread completes the task, not the main thread, so a
        // blocked main thread can still be released.
        task.addOnCompleteListener({ it.run() }) { latch.countDown() }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(3, TimeUnit.SECONDS)
        } else {
            latch.await(4, TimeUnit.SECONDS)
        }
        if (task.isSuccessful) return task.result
        if (task.isCanceled) throw CancellationException("Task is already canceled")
        if (task.isComplete) throw IllegalStateException(task.exception)
        throw TimeoutException()
    }
}
