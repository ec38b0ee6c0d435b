/*
 * Lets this package use pattern.PatternStage under the name PatternStage.
 */
package patternlock

typealias PatternStage = pattern.PatternStage
