package continuation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Runs the runnable once the previous task is done, whatever its outcome, and completes empty. */
public final class RunnableContinuation implements Continuation {
    public final Runnable runnable;
    public final int kind;

    public RunnableContinuation(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public Task then(Task previous) {
        runnable.run();
        return Tasks.forResult(null);
    }
}
