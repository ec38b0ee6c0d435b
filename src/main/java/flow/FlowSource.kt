package flow

/**
 * A flow a hand-written suspend block collects, passing its own continuation (see
 * app/media/vault/FlowSourceNames.kt): kotlinx.coroutines' Flow, as k_2 hands it to SuspendTask.
 */
typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
