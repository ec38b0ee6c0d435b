package viewmodels

/** The duplicate finder's view model (ShowDuplicatesActivity's), whose clean-up ScopedAction kind 22 runs. */
typealias DuplicatesViewModel = viewmodel.DuplicateViewModel
