package window

/** Another name the code gives app.edge.EdgeToEdgeHelper. */
typealias EdgeToEdgeHelper = app.edge.EdgeToEdgeHelper
