/*
 * Exposes lockmodel's PatternAction in this package for pattern-step actions.
 */
package app.pattern

typealias PatternAction = lockmodel.PatternAction
