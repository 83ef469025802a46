/*
 * Wraps an executor so that a failure to hand off a runnable is reported to the task it belongs
 * to. The failure becomes either a cancellation or the task's exception, and it is then rethrown
 * to the caller.
 */
package mlkit;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/** 
* A helper class which routes exceptions to a completion source when executing a runnable
* which throws an exception.
*/
public final class CancellableExecutor implements Executor {
  public final Executor delegate;
  public final CancellationToken token;
  public final CancellationTokenSource cancelSignal;
  public final TaskCompletionSource completionSource;
  
  public CancellableExecutor(Executor delegate, CancellationToken token, CancellationTokenSource cancelSignal, TaskCompletionSource completionSource) {
    this.delegate = delegate;
    this.token = token;
    this.cancelSignal = cancelSignal;
    this.completionSource = completionSource;
  }
  
  @Override
  public final void execute(Runnable runnable) {
    Executor delegate = this.delegate;
    CancellationToken token = this.token;
    CancellationTokenSource cancelSignal = this.cancelSignal;
    TaskCompletionSource completionSource = this.completionSource;
    
    try {
      delegate.execute(runnable);
    } catch (RuntimeException exception) {
      // A token that is already cancelled turns the failure into a cancellation instead of an
      // exception.
      if (token.isCancellationRequested()) {
        cancelSignal.cancel();
      } else {
        completionSource.setException(exception);
      }
      
      // Rethrowing lets the caller react as well: SerialExecutor catches a
      // RejectedExecutionException here and moves on to its next queued task.
      throw exception;
    }
  }
}
