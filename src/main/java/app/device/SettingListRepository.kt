package app.device

/** The scan cache's time source, under the name the Koin module gives it. */
typealias SettingListRepository = app.store.TimeProvider
