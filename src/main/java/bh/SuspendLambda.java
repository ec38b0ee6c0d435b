/*
 * Adds nothing of its own: each constructor forwards the arity, and the completion when given, to
 * the superclass unchanged.
 */
package bh;

import kotlin.coroutines.Continuation;

/** Another name of {@link lambdas.SuspendLambda}. */
public abstract class SuspendLambda extends lambdas.SuspendLambda {
    public SuspendLambda(int arity) {
        super(arity);
    }

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
