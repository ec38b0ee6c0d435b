/*
 * Lets this package use lockmodel.PatternStep under the name PatternStep.
 */
package pattern

typealias PatternStep = lockmodel.PatternStep
