package model

/** One app's usage statistics (the app-usage screen's list item). */
typealias AppUsage = app.cleaner.model.AppUsage
