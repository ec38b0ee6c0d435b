/*
 * Clears one of the vault's in-memory lists inside a coroutine, then signals the caller through
 * the stored callback. Calling invoke first builds a fresh copy bound to the given completion
 * through create, then runs invokeSuspend on that copy straight away with Unit. Each copy keeps
 * the same vault, callback and variant, so the variant chosen at construction decides which list
 * every run clears.
 */
package hidden;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import app.function.PairTransform;
import app.function.ResultSupplier;

import suspension.SuspendLambda;

/**
 * One suspend body serving two jobs, chosen by variant: 0 clears the vault's audios, any other
 * value clears its photos. In both cases onComplete runs after the clear.
 */
public final class ClearListLambda extends SuspendLambda implements PairTransform {
    public final int variant;
    public final HiddenVault repository;
    public final ResultSupplier onComplete;

    public ClearListLambda(HiddenVault hiddenVault, ResultSupplier onComplete, Continuation continuation, int variant) {
        // Arity 2 matches the two arguments of invoke, the scope and the completion.
        super(2, continuation);
        this.variant = variant;
        this.repository = hiddenVault;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int variant = this.variant;
        ResultSupplier resultSupplier = this.onComplete;
        HiddenVault hiddenVault = this.repository;
        // Any nonzero variant becomes 1 in the copy, which behaves the same, since invokeSuspend
        // only tests for 0.
        switch (variant) {
            case 0:
                return new ClearListLambda(hiddenVault, resultSupplier, continuation, 0);
            default:
                return new ClearListLambda(hiddenVault, resultSupplier, continuation, 1);
        }
    }

    @Override // app.function.PairTransform
    public final Object invoke(Object scope, Object completion) {
        switch (this.variant) {
            case 0:
                ClearListLambda clearListLambda = (ClearListLambda) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                // The body never suspends, so the result of invokeSuspend is dropped and Unit is
                // returned directly.
                clearListLambda.invokeSuspend(unit);
                return unit;
            default:
                ClearListLambda clearListLambda2 = (ClearListLambda) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit2 = Unit.INSTANCE;
                clearListLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // Rethrows a failed resume value before any list is touched.
                ResultKt.throwOnFailure(result);
                this.repository.getAudios().clear();
                // Runs only after the clear has finished, so the list is already empty when the
                // callback fires.
                this.onComplete.invoke();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                this.repository.photos.clear();
                this.onComplete.invoke();
                return Unit.INSTANCE;
        }
    }
}
