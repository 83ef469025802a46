// Stand-in for Huawei HMS ML kit (com.huawei.hmf.tasks.TaskCompletionSource): not served.
package tasks;

public class PendingTaskSource<T> extends TaskSource<T> {
}
