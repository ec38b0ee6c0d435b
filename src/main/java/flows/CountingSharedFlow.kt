package flows

/** A shared flow whose subscribers are counted (kotlinx's subscriptionCount). */
typealias CountingSharedFlow = kotlinx.coroutines.flow.SharedFlow<Any?>
