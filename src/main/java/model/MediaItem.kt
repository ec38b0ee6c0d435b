package model

/** A row of the photo/video cleaner's list (a date header or a photo/video), as the media loader names it. */
typealias MediaItem = app.cleaner.model.MediaModel
