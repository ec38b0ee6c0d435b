package app.premium

/** Another name the code gives insets.InsetsListener. */
typealias InsetsListener = insets.InsetsListener
