package app.tasks

/** Receives each Int value of an animation. */
typealias IntCallback = (Int) -> Unit
