/*
 * Background task that sets the shared last payload to null, so the next differing-mode
 * ViewUpdateTask compares against null. Its null result still advances the queue.
 */
package app.peltavik;

import app.work.DialogRateAppBinding;

public final class ClearTask extends CallbackTask {

    public ClearTask(DialogRateAppBinding state) {
        super(state);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        this.state.lastPayload = null;
        return null;
    }
}
