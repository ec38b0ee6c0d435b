package channels

/** The producer side of a callback flow: sends values and waits for close. */
typealias ProducerChannel = kotlinx.coroutines.channels.ProducerScope<Any?>

/** Another name of [ProducerChannel]. */
typealias ProducerCoroutine = kotlinx.coroutines.channels.ProducerScope<Any?>
