package runnables

/** Runs an action posted to the main thread. */
class MainThreadRunnable(@JvmField val action: Function0<*>, @JvmField val kind: Int) : Runnable {
    override fun run() {
        action.invoke()
    }
}
