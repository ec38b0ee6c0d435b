// Stands in for Firebase's UI executor (not served): runs each task on the main thread.
package n9;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum j implements Executor {
    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
