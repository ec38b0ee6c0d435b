package screen

/** Another name of [app.lockstate.ScreenMode]. */
typealias ScreenMode = app.lockstate.ScreenMode
