/*
 * Exposes lockmodel's PatternStep in this package for the pattern actions.
 */
package app.pattern

typealias PatternStep = lockmodel.PatternStep
