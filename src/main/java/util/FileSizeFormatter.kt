/*
 * Lets util callers use utils.SizeFormatter, the base-1024 byte formatter, here.
 */
package util

typealias FileSizeFormatter = utils.SizeFormatter
