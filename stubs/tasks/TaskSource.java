// Stand-in for Huawei HMS ML kit (com.huawei.hmf.tasks.TaskCompletionSource): not served. Wraps play-services' TaskCompletionSource.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource<T> {
    private final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    public final SkewCorrectionTask<T> task = new SkewCorrectionTask<>(source.getTask());

    public void setResult(T result) {
        source.setResult(result);
    }

    public void setException(Exception e) {
        source.setException(e);
    }
}
