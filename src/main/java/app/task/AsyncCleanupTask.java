/*
 * Base AsyncTask that passes its string result to finishWith once background work completes;
 * finishWith clears the PageLoader's current item and calls advance.
 */
package app.task;

import android.os.AsyncTask;

import app.misc.TaggedHolder;
import app.state.PageLoader;

public abstract class AsyncCleanupTask extends AsyncTask {

    public final TaggedHolder params;
    public PageLoader callback;

    public AsyncCleanupTask(TaggedHolder holder) {
        this.params = holder;
    }

    public void finishWith(String str) {
        PageLoader callback = this.callback;
        // With no callback attached, completion has no effect here.
        if (callback != null) {
            callback.current = null;
            callback.advance();
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        finishWith((String) obj);
    }
}
