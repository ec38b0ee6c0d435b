package app.dispatch2

/** Another name the code gives [InsetsSnapshot]. */
typealias WindowInsetsCompat = InsetsSnapshot
