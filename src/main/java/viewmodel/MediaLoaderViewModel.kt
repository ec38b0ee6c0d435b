package viewmodel

/** The photo/video cleaner's view model under the name the copied load block uses. */
typealias MediaLoaderViewModel = app.lock.viewmodel.MediaLoaderSource
