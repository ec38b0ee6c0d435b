package app.dispatch2

/** The API 30 system-bar controller under its library name; see [WindowInsetsControllerApi30]. */
typealias r1_2 = WindowInsetsControllerApi30

/** The API 26 system-bar controller under its library name. */
typealias s1_2 = WindowInsetsControllerApi26

/** The API 35 system-bar controller under its library name. */
typealias t1_2 = WindowInsetsControllerApi35
