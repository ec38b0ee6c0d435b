/*
 * Joins two Play services tasks into one returned task. The same continuation instance is attached
 * to both inputs and holds the completion source, a shared flag and the cancellation source. The
 * result is the completion source's task.
 */
package tasks;

import com.applovin.impl.ea;
import com.applovin.impl.v9_2;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskUtils {

    /**
     * A single executor instance, reused by every call, runs the continuations for both input
     * tasks.
     */
    public static final ea SHARED_CONTINUATION =
            new ea(2);

    public static Task firstCompleted(Task base, Task other) {
        CancellationTokenSource aggregatedCancellation =
                new CancellationTokenSource();
        // The completion source is bound to the aggregated token, so cancelling that source
        // cancels the returned task if it has not yet completed.
        TaskCompletionSource aggregatedCompletion =
                new TaskCompletionSource<>(aggregatedCancellation.getToken());

        // One flag object is shared by both registrations, because both tasks feed the same
        // continuation.
        AtomicBoolean once = new AtomicBoolean(false);

        v9_2 continuation =
                new v9_2(
                        aggregatedCompletion, once, aggregatedCancellation, 14);

        base.continueWithTask(SHARED_CONTINUATION, continuation);
        other.continueWithTask(SHARED_CONTINUATION, continuation);

        return aggregatedCompletion.getTask();
    }

}
