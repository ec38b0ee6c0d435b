package utils

/** Another name the code gives app.collections.CollectionUtils. */
typealias CollectionUtils = app.collections.CollectionUtils
