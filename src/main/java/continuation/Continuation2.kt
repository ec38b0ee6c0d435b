package continuation

/** Kotlin's continuation as the suspend lambdas of this package family take it (app.continuation.Continuation2). */
interface Continuation2 : app.continuation.Continuation2
