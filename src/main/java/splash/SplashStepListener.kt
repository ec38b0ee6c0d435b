package splash

/** Told when the splash screen may go on to the next step. */
interface SplashStepListener {
    fun onReady()
}
