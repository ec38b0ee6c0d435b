package viewmodel

/** Marks the component a screen's view-model factory is read from. */
interface ViewModelEntryPoint
