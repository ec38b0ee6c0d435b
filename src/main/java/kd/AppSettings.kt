package kd

/** The settings store MyApplication injects: the app's PrefsStore. */
typealias AppSettings = app.billing.PrefsStore
