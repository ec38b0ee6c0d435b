package app.vault2

/** The vault grids' LiveData observer: [CallbackObserver] under the name they use. */
typealias ObserverWrapper = CallbackObserver
