package mlkit;

import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_common.zza;

import tasks.CallableTask;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
* Owns the "MLHandler" thread and the handler that posts work to it.
*
*/
public final class MlTaskRunner {
  @GuardedBy("lock")
  @Nullable
  public static MlTaskRunner instance;
  
  public static final Object lock = new Object();
  
  /**
  * Returns the shared instance, starting the handler thread on first use.
  */
  @NonNull
  public static MlTaskRunner getInstance() {
    // The lock makes sure only one handler thread is ever started.
    synchronized (lock) {
      if (instance == null) {
        // Priority 9 is a background level below the default thread priority.
        HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
        handlerThread.start();
        instance = new MlTaskRunner(handlerThread.getLooper());
      }
      
      return instance;
    }
  }
  
  public zza handler;
  
  public MlTaskRunner(Looper looper) {
    handler = new zza(looper);
  }
  
  /**
  * Runs the callable on the handler thread and returns the result using a task.
  */
  @NonNull
  public final <ResultT> Task<ResultT> runOnHandlerThread(
  @NonNull Callable<ResultT> callable) {
    TaskCompletionSource<ResultT> completionSource = new TaskCompletionSource<>();
    // The callable result or failure goes to completionSource; the task returned below completes
    // once the handler runs it.
    CallableTask runnable = new CallableTask(callable, completionSource, 2);
    MainThreadExecutor.INSTANCE.execute(runnable);
    
    return completionSource.getTask();
  }
}
