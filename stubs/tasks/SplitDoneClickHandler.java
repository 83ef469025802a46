// Stand-in for Huawei HMS ML kit (com.huawei.hmf.tasks.TaskExecutors): not served.
// main runs on the main thread; background on a pool of worker threads.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class SplitDoneClickHandler {
    public static final class Executors {
        public static final Executor main = command -> new Handler(Looper.getMainLooper()).post(command);
        public static final Executor background = java.util.concurrent.Executors.newCachedThreadPool();
    }
}
