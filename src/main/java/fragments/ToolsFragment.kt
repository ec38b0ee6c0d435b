package fragments

/** Another name of [app.ui2.ToolsFragment]. */
typealias ToolsFragment = app.ui2.ToolsFragment
