package ui.handlers

/** Marks the component that injects AppUsageActivity. */
interface AppUsageComponent
