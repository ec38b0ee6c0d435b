package b2

/** The vault delete block's progress callback (told how many items are done). */
typealias p_2 = callback.ProgressCallback
