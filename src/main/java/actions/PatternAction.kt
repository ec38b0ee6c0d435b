package actions

/** The delayed "pattern saved" step posted by the pattern listener: DeferredTask kind 24 marks the state a success. */
internal typealias PatternAction = app.work.DeferredTask
