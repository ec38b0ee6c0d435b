/*
 * Wraps an ExecutorService. enqueue chains each runnable onto the task left by the previous
 * enqueue, so each one starts only after that task completes, while execute hands work straight to
 * the executor outside the chain.
 */
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import continuation.RunnableContinuation;

public final class SerialExecutor implements Executor {
  public final Object lock = new Object();
  public final ExecutorService executor;
  /**
   * Starts as an already completed task, so the first enqueued runnable does not wait.
   */
  public Task lastTask = Tasks.forResult(null);

  public SerialExecutor(ExecutorService executor) {
    this.executor = executor;
  }

  public Task enqueue(Runnable runnable) {
    // The lock makes reading and replacing lastTask one step, so two concurrent enqueues cannot
    // chain onto the same predecessor.
    synchronized (lock) {
      return (lastTask = lastTask.continueWithTask(executor, new RunnableContinuation(runnable, 3)));
    }
  }

  @Override
  public void execute(Runnable command) {
    executor.execute(command);
  }
}
