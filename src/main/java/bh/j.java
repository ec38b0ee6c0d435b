package bh;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Another name of {@link lambdas.SuspendLambda}, as the copied coroutine blocks extend it: their
 * create takes and returns the {@link zg.c_2} continuation.
 */
public abstract class j extends lambdas.SuspendLambda implements zg.c_2 {
    public j(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract zg.c_2 create(Object value, zg.c_2 completion);

    /**
     * The completion is declared raw so that, for Kotlin callers, a zg.c_2 argument picks the
     * abstract form above.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, zg.c_2.of(completion));
    }
}
