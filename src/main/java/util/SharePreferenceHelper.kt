package util

/** The app preferences store app.billing.PrefsStore, under the name its caller imports. */
typealias SharePreferenceHelper = app.billing.PrefsStore
