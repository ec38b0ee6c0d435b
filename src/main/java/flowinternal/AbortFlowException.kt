package flowinternal

import kotlinx.coroutines.CancellationException

/**
 * Thrown by a collector to stop the flow it collects once it needs no more values; [owner] is that
 * collector, so the operator that catches it can tell its own abort from another's.
 */
class AbortFlowException(@JvmField val owner: Any) :
    CancellationException("Flow was aborted, no more elements needed")
