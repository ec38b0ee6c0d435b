package app.lock.viewmodel

import app.paging.VirusScanner

// The names the scan view models read VirusScanner's state flow by.

val VirusScanner.state get() = stateFlow

val VirusScanner.stateHolder get() = stateFlow
