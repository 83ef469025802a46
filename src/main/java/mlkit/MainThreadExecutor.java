package mlkit;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
* Executor that posts all commands to the handler of {@link MlTaskRunner}.
*
*/
public enum MainThreadExecutor implements Executor {
  INSTANCE;
  
  @Override
  public final void execute(@NonNull Runnable command) {
    // Posting this way starts the shared handler thread on first use.
    MlTaskRunner.getInstance().handler.post(command);
  }
}
