package app.coroutine;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's ContinuationImpl, the base of a suspend function's saved state, under the name the
 * copied state classes extend.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
