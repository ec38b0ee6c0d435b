package query

/** The hidden-files queries (3: trashed files, 4: files not in trash). */
typealias StoredMediaQuery = app.listener.MultiTaskFunction
