package app.dispatch

/** Listens to an animation's lifecycle. */
interface DispatchTarget {
    fun onStarted(arg: DispatchArg)
    fun onEnded(arg: DispatchArg)
    fun onCancelled(arg: DispatchArg)
    fun onPaused()
    fun onResumed()
}
