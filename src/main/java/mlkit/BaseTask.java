package mlkit;

import androidx.annotation.NonNull;

import tasks.CancellationSource;
import tasks.CancellationToken;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
* Base class for ML Kit tasks that run their callables in order through a {@link SerialExecutor}.
*/
public abstract class BaseTask {
  
  /** Executor that runs the tasks sequentially. Set in the constructor. */
  @NonNull
  public final SerialExecutor serialExecutor;
  
  /** Counter that must be positive whenever a task is run. */
  public final AtomicInteger initCount = new AtomicInteger(0);
  
  /** Whether the one-time initialization has already run. */
  public final AtomicBoolean initialized = new AtomicBoolean(false);
  
  public BaseTask(@NonNull SerialExecutor serialExecutor) {
    this.serialExecutor = serialExecutor;
  }
  
  /**
  * Runs the callable on the given executor, after the tasks queued before it.
  *
  * <p>If the token is already cancelled, a cancelled task is returned and nothing is run.
  *
  * @param <T> Return type of the callback.
  * @param token Task cancellation token
  * @param callable Callback to run.
  * @return Task that is executing the callback.
  */
  @NonNull
  public final <T> Task<T> runWithCancellation(
  @NonNull Executor originalExecutor, @NonNull Callable<T> callable, @NonNull CancellationToken token) {
    // The owner must have been counted as in use; otherwise this fails before anything is queued.
    util.Checks.checkCondition(initCount.get() > 0);
    
    // An already cancelled token gives a cancelled task right away, and nothing is queued.
    if (token.isCancellationRequested()) {
      TaskImpl<T> cancelledTask = new TaskImpl<>();
      cancelledTask.markCanceled();
      return cancelledTask;
    }
    
    CancellationSource cancelSignal = new CancellationSource();
    // The completion source is linked to the internal signal, so cancelling the signal cancels the
    // returned task.
    TaskCompletionSource completionSource = new TaskCompletionSource<>(cancelSignal.token);
    // Wraps the caller's executor so that a rejected submit still completes the task.
    CancellableExecutor executor = new CancellableExecutor(originalExecutor, token, cancelSignal, completionSource);
    
    // Queued behind earlier work of this owner, so callables run in the order they were submitted.
    serialExecutor.execute(
    executor,
    new TaskRunnable(this, token, cancelSignal, callable, completionSource));
    
    return completionSource.task;
  }
}
