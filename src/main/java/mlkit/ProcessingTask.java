package mlkit;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
* Base class for ML Kit processing tasks.
*/
public abstract class ProcessingTask<T, S extends WrappedIterator> extends BaseTask {

  /**
   * All tasks that share this executor run one after another.
   */
  public ProcessingTask(@NonNull SerialExecutor serialExecutor) {
    super(serialExecutor);
  }

  /**
* Processes the given input.
*
* <p>Subclasses must override this.
*/
  @WorkerThread
  @NonNull
  public abstract T process(@NonNull S image) throws errors.MlKitException;
}
