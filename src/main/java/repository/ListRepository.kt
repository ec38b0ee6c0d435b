package repository

/** The device photo and video lists the pickers load (MediaQueryLambda fills them). */
typealias ListRepository = hidden.MediaHolder
