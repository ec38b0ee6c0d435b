/*
 * Makes lockmodel.PatternStep usable by its name within the app.lockstate package.
 */
package app.lockstate

typealias PatternStep = lockmodel.PatternStep
