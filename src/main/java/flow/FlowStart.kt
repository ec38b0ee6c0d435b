package flow

/** The commands a sharing-started strategy emits (START, STOP, STOP_AND_RESET_REPLAY_CACHE). */
typealias FlowStart = kotlinx.coroutines.flow.SharingCommand
