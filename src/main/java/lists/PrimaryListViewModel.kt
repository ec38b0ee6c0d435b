package lists

/** The list view model ActivityDelaySuspendLambda kind 22 loads: the device photo picker's (DevicePhotosActivity passes it). */
typealias PrimaryListViewModel = app.gallery.PhotosViewModel
