package state

/** Where the photo/video cleaner's load stands (Loading, Update with the counted rows, Loaded). */
typealias LoadStatus = ef.MediaLoaderPhase

/** Photos (ordinal 0) or videos (1), as the media loader reads it. */
typealias MediaType = app.model.MediaType
