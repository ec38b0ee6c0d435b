package app.actions

/** The media row click: [app.clicks.ClickDispatcher] (kind 9 toggles the row's check box) under the name the adapter uses. */
typealias HolderClickListener = app.clicks.ClickDispatcher
