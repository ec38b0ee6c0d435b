package lockmodel

/** A request to the pattern lock view model to move to [step]. */
open class PatternAction(val step: PatternStep)
