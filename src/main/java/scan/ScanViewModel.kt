package scan

/** The deep-scan screen's name for the scan view model. */
typealias ScanViewModel = app.lock.viewmodel.AppsScanViewModel
