package app.continuation

import kotlin.coroutines.Continuation

/** Kotlin's continuation, the last parameter of a suspend function seen from Java. */
interface Continuation2 : Continuation<Any?>
