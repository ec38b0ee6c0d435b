package app.callback

/** Marks an object that takes the main screen's results (it declares no calls of its own). */
interface ResultListener
