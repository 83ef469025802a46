/*
 * Runs one queued callable for BaseTask. It first does the owner's one-time initialization, then
 * settles the completion source with the result or exception. The token is checked again after
 * initialization, after the call and on failure, so a cancellation at any of these points cancels
 * cancelSignal instead of giving a result.
 */
package mlkit;

import detector.DetectorTask;

import errors.MlKitException;

import tasks.CancellationSource;
import tasks.CancellationToken;
import tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/** 
* Internal class which runs the callback and routes its result or exception to the completion source.
*/
public final class TaskRunnable implements Runnable {
  public final BaseTask owner;
  public final CancellationToken token;
  public final CancellationSource cancelSignal;
  public final Callable callable;
  public final TaskCompletionSource completionSource;
  
  
  public TaskRunnable(BaseTask owner, CancellationToken token, CancellationSource cancelSignal, Callable callable, TaskCompletionSource completionSource) {
    this.owner = owner;
    this.token = token;
    this.cancelSignal = cancelSignal;
    this.callable = callable;
    this.completionSource = completionSource;
  }
  
  @Override
  public final void run() {
    if (token.isCancellationRequested()) {
      cancelSignal.cancel();
    } else {      
      try {
        Object result;
        try {
          // Initialize the task if it hasn't been initialized yet.
          if (!owner.initialized.get()) {
            // Any owner that is not a DetectorTask throws ClassCastException here, which the catch
            // below wraps in MlKitException and reports through the completion source.
            DetectorTask castedOwner = (DetectorTask) owner;
            
            // Run the one-time initialization of the owner.
            synchronized (castedOwner) {
              castedOwner.initializer.initialize();
            }
            
            owner.initialized.set(true);
          }
          
          if (token.isCancellationRequested()) {
            cancelSignal.cancel();
            return;
          } else {
            result = callable.call();
          }
        } catch (RuntimeException runtimeException) {
          // Wraps runtime failures from both initialization and the call. Checked exceptions from
          // call() skip this step and reach the outer catch unchanged.
          throw new MlKitException("Internal error has occurred when executing ML Kit tasks", runtimeException);
        }
        
        if (token.isCancellationRequested()) {
          cancelSignal.cancel();
        } else {
          completionSource.setResult(result);
        }
      } catch (Exception exception) {
        if (token.isCancellationRequested()) {
          cancelSignal.cancel();
        } else {
          completionSource.setException(exception);
        }
      }
    }
  }
}
