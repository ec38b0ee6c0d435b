package app.peltavik;

import app.state.PageLoader;
import app.work.DialogRateAppBinding;

import android.os.AsyncTask;

/**
 * Base for background tasks that share one state object and notify an optional callback once they
 * are done.
 */
public abstract class CallbackTask extends AsyncTask {
    public final DialogRateAppBinding state;
    public PageLoader callback;

    public CallbackTask(DialogRateAppBinding state) {
        this.state = state;
    }

    /**
     * Subclasses do their own delivery first and call this last, so the queue moves to its next task only
     * after that. With no callback set, this does nothing.
     */
    public void deliverResult(String result) {
        if (callback != null) {
            callback.current = null;
            callback.advance();
        }
    }

    @Override
    public void onPostExecute(Object o) {
        deliverResult((String) o);
    }
}
