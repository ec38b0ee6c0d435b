package util

/** Another name the code gives app.edge.EdgeToEdgeHelper. */
typealias EdgeToEdgeHelper = app.edge.EdgeToEdgeHelper
