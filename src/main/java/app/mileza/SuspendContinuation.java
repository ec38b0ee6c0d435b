/*
 * Resumes MileZaAdapter.updateSelection. invokeSuspend stores the delivered result and sets the
 * sign bit of label to mark resumption, then calls updateSelection again with false and this
 * continuation.
 */
package app.mileza;

import app.coroutines.ContinuationBase;

public final class SuspendContinuation extends ContinuationBase {
    public final MileZaAdapter owner;
    public Object result;
    public int label;
    public boolean started;

    public SuspendContinuation(MileZaAdapter mileZaAdapter, ContinuationBase continuation) {
        super(continuation);
        this.owner = mileZaAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        MileZaAdapter mileZaAdapter = this.owner;
        return mileZaAdapter.updateSelection(false, this);
    }
}
