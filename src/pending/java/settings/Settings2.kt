package settings

/** Another name the code gives app.config.Settings2. */
typealias Settings2 = app.config.Settings2
