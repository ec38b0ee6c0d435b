package model

/** A file found in a set of duplicates. */
typealias DuplicateFile = app.cleaner.model.DuplicateFile
