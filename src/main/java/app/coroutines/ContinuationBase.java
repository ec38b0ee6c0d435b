package app.coroutines;

import kotlin.coroutines.Continuation;

/** Another name of {@link app.coroutine.ContinuationImpl}: the saved state of a suspend function. */
public abstract class ContinuationBase extends app.coroutine.ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
