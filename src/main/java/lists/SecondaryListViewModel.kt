package lists

/** The list view model ActivityDelaySuspendLambda kind 23 loads: the device video picker's (DeviceVideosActivity passes it). */
typealias SecondaryListViewModel = app.gallery.VideosViewModel
