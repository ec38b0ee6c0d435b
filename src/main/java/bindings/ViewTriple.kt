package bindings

/** The app-lock overlay's views: root, title and pattern view. */
typealias ViewTriple = Triple<Any?, Any?, Any?>
