package androidx.recyclerview.widget

/**
 * A background job of a list: [a] is its tasks.TaskStatus, [b] the started job; [o] receives its
 * result on completion.
 */
open class g0_2 {
    @JvmField
    var a: Any? = tasks.TaskStatus.PENDING

    @JvmField
    var b: Any? = null

    @JvmField
    var result: Any? = null

    /** The job's work, run off the main thread by tasks.HolderUpdateTask; its result goes to [o]. */
    open fun doInBackground(params: Array<*>): Any? = null

    open fun o(value: Any?) {
        result = value
    }
}
