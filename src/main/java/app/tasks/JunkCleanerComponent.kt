package app.tasks

/** Marks the component that injects JunkCleanerActivity. */
interface JunkCleanerComponent
