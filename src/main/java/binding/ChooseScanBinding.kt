package binding

/** The scan chooser's binding (app.scan.ui.ShapeBuilder holds the chooser's views). */
typealias ChooseScanBinding = app.scan.ui.ShapeBuilder
