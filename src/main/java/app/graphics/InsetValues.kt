package app.graphics

/** The name the code gives androidx.core's Insets (left, top, right, bottom). */
typealias InsetValues = androidx.core.graphics.Insets
