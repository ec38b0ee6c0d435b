package of

/** androidx.core's keyboard controller of a view, under the library name the code calls. */
typealias d_2 = androidx.core.view.SoftwareKeyboardControllerCompat
