package wh

/** Names the code gives kotlinx.coroutines flow types (used raw, as casts). */
typealias i = kotlinx.coroutines.flow.Flow<Any?>
typealias j = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias q0_2 = kotlinx.coroutines.flow.SharingStarted
typealias o0_2 = kotlinx.coroutines.flow.SharingCommand
