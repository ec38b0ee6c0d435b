package app.savedstate

import contracts.ResultLauncher

/** A registered key's contract and the callback its results go to. */
class RestorableEntry(@JvmField val contract: ResultLauncher, @JvmField val restorer: Restorer)
