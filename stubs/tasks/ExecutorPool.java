// Stand-in for Huawei HMS ML kit (com.huawei.hmf.tasks.TaskExecutors): not served.
package tasks;

import java.util.concurrent.Executor;

public final class ExecutorPool {
    public static final ExecutorPool INSTANCE = new ExecutorPool();
    public final Executor backgroundExecutor = SplitDoneClickHandler.Executors.background;
}
