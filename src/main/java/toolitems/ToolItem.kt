package toolitems

/** A Tools row as ActionCallback names it. */
typealias ToolItem = app.cleaner.model.FeaturesModel
