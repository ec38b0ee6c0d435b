package entity

/** The vault's delete/restore blocks' name for a hidden-file row. */
typealias StoredMediaFile = app.model.FileEntity
