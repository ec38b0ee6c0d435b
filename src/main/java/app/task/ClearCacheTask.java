/*
 * Task that clears the holder's first slot in the background, then finishes through the base class
 * with a null result.
 */
package app.task;

import app.misc.TaggedHolder;

public final class ClearCacheTask extends AsyncCleanupTask {
    @Override
    public final Object doInBackground(Object[] objArr) {
        this.params.first = null;
        return null;
    }

    public ClearCacheTask(TaggedHolder holder) {
        super(holder);
    }
}
