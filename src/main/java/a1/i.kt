/*
 * Suspends its caller until ON_DESTROY, launching a job from block in scope each time the
 * lifecycle rises to state and cancelling that job when the lifecycle falls back. invoke adapts
 * the class to a raw Function2 whose second argument is the caller's continuation, and repeat does
 * the work. While registered, the observer owns launchedJob. The finally block cancels any running
 * job and unregisters the observer however the wait ends.
 */
package a1

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.k_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The main-thread part of repeatOnLifecycle (k_2 case 2 runs it): each time [lifecycle] reaches
 * [state], [block] starts in [scope] (one run at a time, k_2 case 1); it is cancelled when the
 * lifecycle drops below [state], and this returns when the lifecycle is destroyed.
 */
class i(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val scope: CoroutineScope,
    private val block: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 is ignored; this returns COROUTINE_SUSPENDED while waiting, or Unit at once when the
     * lifecycle is already destroyed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (suspend { repeat() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)

    private suspend fun repeat() {
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) return
        var launchedJob: Job? = null
        var observer: LifecycleEventObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                val startWorkEvent = Lifecycle.Event.upTo(state)
                val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                val mutex = bi.d_2()
                observer = LifecycleEventObserver { _, event ->
                    if (event == startWorkEvent) {
                        @Suppress("UNCHECKED_CAST")
                        launchedJob = scope.launch(start = CoroutineStart.UNDISPATCHED,
                            block = k_2(mutex, block, null) as suspend CoroutineScope.() -> Unit)
                        return@LifecycleEventObserver
                    }
                    if (event == cancelWorkEvent) {
                        launchedJob?.cancel()
                        launchedJob = null
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        cont.resume(Unit)
                    }
                }
                // addObserver replays events up to the current state, so a lifecycle already at
                // state launches the job here.
                lifecycle.addObserver(observer as LifecycleEventObserver)
            }
        } finally {
            launchedJob?.cancel()
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
}
