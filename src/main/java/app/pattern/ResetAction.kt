package app.pattern

/** Clears the stored pattern of the current module and starts setting a new one. */
object ResetAction : lockmodel.PatternAction(lockmodel.PatternStep.SET)
