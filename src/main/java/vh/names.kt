package vh

/** Names the copied coroutine blocks give a channel producer's scope and its send side. */
typealias t_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
typealias s_2 = kotlinx.coroutines.channels.SendChannel<Any?>
