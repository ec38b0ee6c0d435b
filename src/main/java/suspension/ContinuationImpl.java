package suspension;

import kotlin.coroutines.Continuation;

/** Another name of {@link app.coroutine.ContinuationImpl}: the saved state of a suspend function. */
public abstract class ContinuationImpl extends app.coroutine.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
