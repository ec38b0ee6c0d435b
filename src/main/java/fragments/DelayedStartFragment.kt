package fragments

/**
 * The app-locker list whose check that the lock service runs starts a second after the screen
 * comes up and again on every resume (ActivityDelaySuspendLambda kind 7, BackgroundTask kind 7).
 */
typealias DelayedStartFragment = applocker.AllAppsFragment
