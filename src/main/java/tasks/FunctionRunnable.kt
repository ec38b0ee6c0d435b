package tasks

/** Runs a function as a Runnable. */
class FunctionRunnable(@JvmField val kind: Int, @JvmField val function: Function0<*>) : Runnable {
    override fun run() {
        function.invoke()
    }
}
