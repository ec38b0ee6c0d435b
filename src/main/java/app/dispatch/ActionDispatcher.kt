package app.dispatch

/** Tells one listener about one event (start, end, cancel, pause, resume) of an animation. */
interface ActionDispatcher {
    fun dispatch(dispatchTarget: DispatchTarget, dispatchArg: DispatchArg, z6: Boolean)
}
