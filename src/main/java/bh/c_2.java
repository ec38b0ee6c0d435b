package bh;

import kotlin.coroutines.Continuation;

/** Another name of {@link app.coroutine.ContinuationImpl}: the saved state of a suspend function. */
public abstract class c_2 extends app.coroutine.ContinuationImpl implements zg.c_2 {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
