/*
 * Lets this package use lockmodel.PatternMode under the name PatternMode.
 */
package patternlock

typealias PatternMode = lockmodel.PatternMode
