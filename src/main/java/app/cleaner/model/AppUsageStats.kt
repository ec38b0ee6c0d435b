package app.cleaner.model

/**
 * One app's running totals while usage events are read: first and last resume, last pause, the
 * number of launches and the time in the foreground (ms).
 */
class AppUsageStats {
    var firstTimeStamp = 0L
    var lastResumeTime = 0L
    var lastTimeStamp = 0L
    var launchCount = 0
    var totalTime = 0L
}
