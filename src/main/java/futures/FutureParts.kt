package futures

import java.util.concurrent.Executor

// The parts of a settable future that its atomic helper swaps (resolvable-future pattern).

/** A thread parked on a future, linked to the next waiter. */
class FutureWaiter(@JvmField @Volatile var thread: Thread? = Thread.currentThread()) {
    @JvmField @Volatile var next: FutureWaiter? = null
}

/** A listener to run on an executor once the future completes, linked to the next one. */
class FutureListener(@JvmField val task: Runnable?, @JvmField val executor: Executor?) {
    @JvmField var next: FutureListener? = null
}

/** A future's swappable state: its value, listener stack and waiter stack. */
open class FutureState {
    @JvmField @Volatile var value: Any? = null
    @JvmField @Volatile var listeners: FutureListener? = null
    @JvmField @Volatile var waiters: FutureWaiter? = null
}
