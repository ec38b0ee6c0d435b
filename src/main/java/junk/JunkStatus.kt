package junk

/** The view model's name for the junk cleaner's phase (Scan, CleanNow, Cleaned). */
typealias JunkStatus = app.clean.model.CleanPhase
