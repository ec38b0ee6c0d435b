package junk

/** The junk screen's state names the same phase as the junk cleaner. */
typealias CleanPhase = app.clean.model.CleanPhase
