package viewmodels

/** The view model ScopedAction kind 17 works for: the device photo picker's (PhotoLoader passes it). */
typealias ScanResultViewModel = app.gallery.PhotosViewModel
