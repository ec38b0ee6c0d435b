package viewmodels

/** The view model ScopedAction kind 11 loads for (BackgroundTask kind 14 passes the battery screen's). */
typealias AppListViewModel = app.lock.viewmodel.BatteryInfoViewModel
