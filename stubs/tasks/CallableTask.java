package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

// Stand-in for ML Kit common's MLTaskExecutor runnable (an R8-merged runnable under a shrunk name; the served one,
// sdkinternal.zzf, has only a synthetic constructor): runs the callable and completes the task with its result, an
// MlKitException as is, any other exception wrapped as an internal error (code 13).
public final class CallableTask implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource completionSource;
    public final int kind;

    public CallableTask(Callable callable, TaskCompletionSource completionSource, int kind) {
        this.callable = callable;
        this.completionSource = completionSource;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            completionSource.setResult(callable.call());
        } catch (MlKitException e) {
            completionSource.setException(e);
        } catch (Exception e) {
            completionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e));
        }
    }
}
