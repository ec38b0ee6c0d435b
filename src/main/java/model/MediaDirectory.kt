package model

/** An album of the device pickers under the name the selection adapter uses. */
typealias MediaDirectory = app.cleaner.model.DirectoryInfo
