package viewmodels

/** The view model whose search ScopedAction kind 21 runs (MediaListViewModel.search passes itself). */
typealias MediaViewModel = app.gallery.MediaListViewModel
