package viewmodels

/** The scan screens' view model, which moves its screen to the threats step (ActivityDelaySuspendLambda kind 21). */
typealias ThreatsScanViewModel = app.lock.viewmodel.AppsScanViewModel
