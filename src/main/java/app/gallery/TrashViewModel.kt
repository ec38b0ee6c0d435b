package app.gallery

/** The trash screen's list model: [FolderViewModel] (loadNext = photos, loadPrevious = videos). */
typealias TrashViewModel = FolderViewModel
