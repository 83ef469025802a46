// Stand-in for Huawei HMS ML kit (runs a callable into a com.huawei.hmf.tasks.TaskCompletionSource): not served.
package taskimpl;

import java.util.concurrent.Callable;

import tasks.TaskSource;

public class CallableRunner<T> extends TaskRunnable<T> {
    public CallableRunner(TaskSource<T> source, Callable<T> callable) {
        super(source, callable);
    }
}
