package app.helper

/** The open-helper callback a database configuration carries; the factory reads it back as this type. */
typealias HelperCallback = app.coroutines.AlertDialogBuilder
