// Stand-in for Huawei HMS ML kit (runs a callable into a com.huawei.hmf.tasks.TaskCompletionSource): not served.
package taskimpl;

import java.util.concurrent.Callable;

import tasks.TaskSource;

public class TaskRunnable<T> implements Runnable {
    private final TaskSource<T> source;
    private final Callable<T> callable;

    public TaskRunnable(TaskSource<T> source, Callable<T> callable) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
