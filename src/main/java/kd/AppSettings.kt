package kd

/** The app preferences store app.billing.PrefsStore, under the name MyApplication imports. */
typealias AppSettings = app.billing.PrefsStore
