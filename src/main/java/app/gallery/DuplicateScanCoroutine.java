/*
 * Wraps one call of duplicateScanCoroutine as a resumable two-argument suspend block. invoke uses
 * create to build a fresh copy bound to the given continuation, then starts it. invokeSuspend then
 * makes the single call. A later resume, with label already at 1, only finishes with Unit. Each
 * copy carries the same items, view model, done callback and kind.
 */
package app.gallery;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The vault grid's move-to-trash (kind 0) and unhide (kind 1) as a coroutine block: runs
 * duplicateScanCoroutine once on the selected items, then calls done.
 */
public final class DuplicateScanCoroutine extends lambdas.SuspendLambda implements Function2<Object, Object, Object> {
    private final ArrayList items;
    private final MediaListViewModel viewModel;
    private final Function0 done;
    private final int kind;
    /**
     * Is 0 before the call and 1 once it has been made; any other value means resume came out of
     * order.
     */
    private int label;

    public DuplicateScanCoroutine(ArrayList items, MediaListViewModel viewModel, Function0 done,
            Continuation<Object> completion, int kind) {
        super(2, completion);
        this.items = items;
        this.viewModel = viewModel;
        this.done = done;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DuplicateScanCoroutine(items, viewModel, done, (Continuation<Object>) completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DuplicateScanCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invokeSuspend(Object result) {
        runtime.ResultChecks.throwOnFailure(result);
        if (label == 0) {
            // Is set before the call so that a resume after suspension returns Unit instead of
            // running the move or unhide a second time.
            label = 1;
            Object outcome = DuplicateScanCoroutineKt.duplicateScanCoroutine(kind, items, viewModel, done, this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        } else if (label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
