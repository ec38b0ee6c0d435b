package continuation

/** Kotlin's continuation, as the class-written suspend lambdas take their completion (Kotlin callers). */
typealias Continuation2 = kotlin.coroutines.Continuation<Any?>
