package app.tasks

import kotlinx.coroutines.channels.SendChannel

/** Offers [value] to the channel without waiting (ActionFunction kind 1 passes a constraints state). */
internal fun SendChannel<Any?>.d(value: Any?): Any = trySend(value)
