package app.steps

/**
 * The notification blocker's after-clean step (BackgroundTask kind 13 launches it with kind 4):
 * the same hub class as ActivityDelaySuspendLambda, whose kind 4 shows the done animation, plays
 * the done sound and then the result interstitial, after which the screen closes.
 */
typealias NotificationHideListenerStep = app.coroutines.ActivityDelaySuspendLambda
