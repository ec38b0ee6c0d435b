package app.base

/** The name the code gives androidx.core's soft-keyboard controller of a view. */
typealias KeyboardController = androidx.core.view.SoftwareKeyboardControllerCompat
