/*
 * Makes lockmodel.PatternAction usable by its name within the app.lockstate package.
 */
package app.lockstate

typealias PatternAction = lockmodel.PatternAction
