package listeners

/** Hears the app go to the background or come back; [kind] names who listens. */
open class BackgroundStateListener(@JvmField val kind: Int) {
    @Volatile
    var isBackground = false
        private set

    open fun onBackgroundStateChanged(background: Boolean) {
        isBackground = background
    }
}
