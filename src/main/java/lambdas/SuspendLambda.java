package lambdas;

import kotlin.coroutines.Continuation;

/**
 * The base of the project's hand-written suspend lambdas: Kotlin's own SuspendLambda, which Kotlin
 * code outside the standard library may not extend directly (it is internal there).
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity) {
        super(arity);
    }

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
