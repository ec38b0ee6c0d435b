package app.dispatch2

/** Another name of [WindowInsetsControllerApi30]: WindowInsetsControllerCompat handles API 26 itself. */
typealias WindowInsetsControllerApi26 = WindowInsetsControllerApi30
