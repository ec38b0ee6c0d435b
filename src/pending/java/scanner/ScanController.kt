package scanner

/** The Koin-built scan controller app.paging.ScanController, under the name ActionCallback imports. */
typealias ScanController = app.paging.ScanController
