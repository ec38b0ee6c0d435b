package adapters

/** The app usage screen's name for its report lists, which the injector builds as ToolsAdapters. */
typealias AppReportAdapter = app.ui.adapter.ToolsAdapter
