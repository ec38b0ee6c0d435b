package viewmodels

/** The app locker's view model, whose locked-apps observation ScopedAction kind 13 runs. */
typealias LockerViewModel = app.lock.viewmodel.AppLockViewModel
