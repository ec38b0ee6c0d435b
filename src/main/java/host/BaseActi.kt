package host

/** A screen that runs the in-app update check once the agreement sheet is accepted (the main screen). */
interface BaseActi
