package app.state

import android.os.AsyncTask
import android.os.Bundle
import java.util.ArrayDeque

/**
 * Runs queued background tasks one after another: [current] is the one running, and each task
 * calls [advance] when done so the next one starts. As an analytics listener it passes events
 * on to [first].
 */
class PageLoader(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : BundleCallback {

    constructor() : this(null, null, null, 0)

    private val tasks = ArrayDeque<AsyncTask<Any?, Any?, Any?>>()

    @JvmField
    var current: AsyncTask<*, *, *>? = null

    fun add(task: AsyncTask<Any?, Any?, Any?>) {
        tasks.add(task)
        if (current == null) {
            advance()
        }
    }

    fun advance() {
        val next = tasks.poll()
        current = next
        next?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun deliver(bundle: Bundle, key: String) {
        (first as? BundleCallback)?.deliver(bundle, key)
    }
}
