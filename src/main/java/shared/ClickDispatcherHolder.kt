package shared

/** Another name the code gives app.clicks.ClickDispatcher. */
typealias ClickDispatcherHolder = app.clicks.ClickDispatcher
