package viewmodels

/** The view model ScopedAction kind 19 works for: the vault trash's AlbumViewModel (VaultActionCallback passes it). */
typealias FileResultViewModel = app.gallery.AlbumViewModel
