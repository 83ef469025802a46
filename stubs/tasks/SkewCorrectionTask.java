// Stand-in for Huawei HMS ML kit (com.huawei.hmf.tasks.Task): not served. Wraps a play-services task,
// whose listeners run on the main thread.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class SkewCorrectionTask<T> {
    private final Task<T> task;

    SkewCorrectionTask(Task<T> task) {
        this.task = task;
    }

    public SkewCorrectionTask<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public SkewCorrectionTask<T> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }
}
