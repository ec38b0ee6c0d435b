package app.device

/** The scan engine's dispatchers, under the name its Koin module gives them. */
typealias DeviceManager = app.store.EventStore
