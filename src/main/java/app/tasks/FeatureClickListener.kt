package app.tasks

/** The feature cards' button click: [ClickHandler] (kind 8) under the name the adapter uses. */
typealias FeatureClickListener = ClickHandler
