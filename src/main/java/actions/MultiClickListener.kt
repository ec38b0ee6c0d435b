package actions

/** The vault home's select-all click: [app.tasks.ClickHandler] (kind 17) under the name it uses. */
typealias MultiClickListener = app.tasks.ClickHandler
