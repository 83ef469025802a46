package dispatch;

import mlkit.SerialExecutor;

// Stand-in for ML Kit common's task-queue runnable (an R8-merged runnable under a shrunk name): kind 5, the only one
// called, runs the queued runnable and then starts the queue's next one.
public final class DispatchRunnable implements Runnable {
    public final Object owner;
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ((Runnable) target).run();
        } finally {
            ((SerialExecutor) owner).scheduleNext();
        }
    }
}
