package app.pattern

/** Clears the screen state once a result has been handled; stored settings stay. */
object ConfirmAction : lockmodel.PatternAction(lockmodel.PatternStep.CONFIRM)
