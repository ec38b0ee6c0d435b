package model

/** The duplicate finder's file row under the name the selection adapter uses. */
typealias MediaFile = app.cleaner.model.DuplicateFile
