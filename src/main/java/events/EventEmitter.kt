package events

import kotlinx.coroutines.channels.SendChannel

/** Sends one-off events (true) to whoever receives from its channel. */
interface EventEmitter {
    val channel: SendChannel<Boolean>
}
