package viewmodels

/** The view model ScopedAction kind 18 works for: the device video picker's (VideoLoader passes it). */
typealias CleanResultViewModel = app.gallery.VideosViewModel
