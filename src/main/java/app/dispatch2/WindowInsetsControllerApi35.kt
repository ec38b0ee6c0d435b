package app.dispatch2

/** Another name of [WindowInsetsControllerApi30]: WindowInsetsControllerCompat handles API 35 itself. */
typealias WindowInsetsControllerApi35 = WindowInsetsControllerApi30
