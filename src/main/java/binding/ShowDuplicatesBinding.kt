package binding

/** The duplicate-results screen's binding (app.scan.ui.ScanItemBinding holds its views). */
typealias ShowDuplicatesBinding = app.scan.ui.ScanItemBinding
