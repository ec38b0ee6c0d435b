package lambda

import continuation.Continuation2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The base of a suspend lambda written as a class: [create] makes a fresh instance bound to a
 * value and a completion, and [invokeSuspend] runs the body. As a continuation it resumes the body
 * and hands the outcome to [completion].
 */
abstract class SuspendLambda(@JvmField val arity: Int, @JvmField val completion: Continuation2?) : Continuation2 {

    abstract fun create(value: Any?, completion: Continuation2): Continuation2

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrThrow())
        } catch (t: Throwable) {
            completion?.resumeWith(Result.failure(t))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion?.resumeWith(Result.success(outcome))
    }
}
