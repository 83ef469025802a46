package mlkit;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import dispatch.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
* Task runner which provides support for sequential task execution on a task queue.
*
* <p>The tasks are kept in a queue and are executed with their executors one at a time.
*/
public final class SerialExecutor {

  /** Lock to guard the running member. */
  public final Object lock = new Object();

  /** Queue of runnables, each one waiting for the previous to complete. */
  @GuardedBy("lock")
  public final ArrayDeque<ExecutorRunnable> tasks = new ArrayDeque<>();

  public final AtomicReference<ExecutorRunnable> pendingRef = new AtomicReference<>();

  /** True if a task is running an execution cycle. */
  @GuardedBy("lock")
  public boolean running;

  /**
* Executes runnable on the provided executor as soon as the earlier tasks complete.
*
* @param executor Executor to run the task.
* @param runnable Runnable to run after all prior tasks completed.
*/
  public final void execute(@NonNull Executor executor, @NonNull Runnable runnable) {
    // Only one runnable is in flight at a time; while one runs, new ones wait in the queue.
    synchronized (lock) {
      if (running) {
        tasks.add(new ExecutorRunnable(executor, runnable));
        return;
      }
      running = true;
    }

    // The wrapper runs the runnable and then calls scheduleNext, which keeps the chain going.
    DispatchRunnable internalRunnable = new DispatchRunnable(this, runnable, 5);
    try {
      executor.execute(internalRunnable);
    } catch (RejectedExecutionException e) {
      scheduleNext();
    }
  }

  /** Runs the next queued runnable, or marks the executor idle when the queue is empty. */
  public final void scheduleNext() {
    ExecutorRunnable pendingRunnable;

    // running is cleared under the same lock used by execute, so a task added at the same moment
    // is never lost.
    synchronized (lock) {
      if (tasks.isEmpty()) {
        running = false;
        return;
      }

      // The work is removed while holding the lock but started outside it, so executors never run
      // while the lock is held.
      pendingRunnable = tasks.remove();
    }

    Executor executor = pendingRunnable.executor;
    Runnable runnable = pendingRunnable.runnable;

    DispatchRunnable internalRunnable = new DispatchRunnable(this, runnable, 5);
    try {
      executor.execute(internalRunnable);
    } catch (RejectedExecutionException e) {
      scheduleNext();
    }
  }
}
