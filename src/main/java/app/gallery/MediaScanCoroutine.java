/*
 * Runs mediaScanCoroutine once for the trash list as a suspend block of the same shape. invoke
 * uses create to copy the block, with its view model and kind, onto the new continuation, then
 * drives invokeSuspend. invokeSuspend makes the call and returns either the suspension marker or
 * Unit.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The trash list load as a coroutine block (FolderViewModel's loadNext/loadPrevious): runs
 * mediaScanCoroutine once with its kind (0 photos, 1 videos).
 */
public final class MediaScanCoroutine extends lambdas.SuspendLambda implements Function2<Object, Object, Object> {
    private final FolderViewModel viewModel;
    private final int kind;
    /**
     * Is 0 until the scan is called and 1 afterwards.
     */
    private int label;

    public MediaScanCoroutine(FolderViewModel viewModel, Continuation<Object> completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new MediaScanCoroutine(viewModel, (Continuation<Object>) completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((MediaScanCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        runtime.ResultChecks.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome = MediaScanCoroutineKt.mediaScanCoroutine(kind, viewModel, this);
            // When the scan suspends, the marker goes back to the caller. The later resume arrives
            // with label 1 and ends with Unit.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        } else if (label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
