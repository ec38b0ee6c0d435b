package androidx.recyclerview.widget

/** The language screen's list adapter, under the name DispatchRunnable gives it. */
typealias o0_2 = app.ui.adapter.ToolsAdapter
