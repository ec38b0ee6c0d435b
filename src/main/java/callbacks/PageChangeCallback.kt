package callbacks

/** Another name the code gives pager.PageChangeCallback. */
typealias PageChangeCallback = pager.PageChangeCallback
