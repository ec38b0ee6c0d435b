package app.billing

/** Another name the code gives utils.SizeFormatter. */
typealias SizeFormatter = utils.SizeFormatter
