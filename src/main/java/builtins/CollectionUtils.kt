/*
 * Lets builtins code refer to app.collections.CollectionUtils by this package's name.
 */
package builtins

typealias CollectionUtils = app.collections.CollectionUtils
