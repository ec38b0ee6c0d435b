package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

/** Chains a callable's task after the previous task, whatever its outcome. */
class TaskContinuation(@JvmField val callable: Callable<Task<Any?>>, @JvmField val kind: Int) :
    Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = callable.call()
}
