package adapters

/** The junk screen's name for the category list adapter. */
typealias JunkAdapter = app.junk.JunkListAdapter
