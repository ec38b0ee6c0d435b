package app.gallery

/** The trash screen's restore/delete model: [AlbumViewModel] under the name the screen uses. */
typealias VaultLoaderViewModel = AlbumViewModel
