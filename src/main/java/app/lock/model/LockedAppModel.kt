package app.lock.model

/** The app locker coroutines' name for app.cleaner.model.LockAppModel. */
typealias LockedAppModel = app.cleaner.model.LockAppModel
