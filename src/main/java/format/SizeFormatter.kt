package format

/** Another name the code gives utils.SizeFormatter. */
typealias SizeFormatter = utils.SizeFormatter
