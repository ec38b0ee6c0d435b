package tools

/** A Tools row as the click listeners name it. */
typealias ToolItem = app.cleaner.model.FeaturesModel
