package flows

import kotlinx.coroutines.channels.ProducerScope

/** A flow whose values are produced into a channel (channelFlow / callbackFlow). */
interface ChannelSource {
    /** Produces this source's values into [scope]. */
    suspend fun collectTo(scope: ProducerScope<Any?>)
}
