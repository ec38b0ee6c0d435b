package viewmodels

/** The home view model, whose home-state load runs on the IO dispatcher (ActivityDelaySuspendLambda kind 19). */
typealias BackgroundTaskViewModel = app.lock.viewmodel.HomeViewModel
