package app.cleaner.model

/** The storage walk's name for an app or APK row of the app manager ([AppModel]). */
typealias AppScanItem = AppModel
