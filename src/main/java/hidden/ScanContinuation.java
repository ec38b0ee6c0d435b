/*
 * Saves the state of HiddenVault.processInBatches between suspensions: the database, an item list,
 * three counters, the last result and the resume label. When resumed, it stores the incoming
 * result and calls processInBatches again with null arguments, passing itself as the continuation.
 */
package hidden;

import dao.AppDatabase2;

import java.util.List;

import suspension.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {

    public AppDatabase2 database;

    public List items;

    public int position;
    public int offset;
    public int count;

    public Object result;
    public int label;

    public final HiddenVault vault;

    public ScanContinuation(HiddenVault hiddenVault, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.vault = hiddenVault;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return HiddenVault.processInBatches(this.vault, null, null, this);
    }
}
