/*
 * Suspension record for SettingsUpdater.update: invokeSuspend saves the resumed value, sets the
 * high bit of label, and calls update again with a null first argument, passing this record so
 * update sees the flagged label.
 */
package app.serial2;

import app.coroutine.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {

    public final SettingsUpdater owner;
    public Object value;
    public int label;

    public StepContinuation(SettingsUpdater settingsUpdater, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = settingsUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return owner.update(null, this);
    }
}
