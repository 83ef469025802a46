/*
 * Runnable that selects its work by kind. Kind 0 tells the listener of an AdLoaderImpl's host that
 * the load failed and logs any RemoteException. Kind 1 flushes a ConnectionHelper. Every other
 * kind, including the 2 set by the one-argument constructor, resets thread priority and runs the
 * wrapped Runnable.
 */
package ads;

import android.os.Process;
import android.os.RemoteException;

import app.ads.internal.AdsLog;
import connection.ConnectionHelper;

// generic job runnable, the job is picked by kind
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run and fixes the type that target is cast to there.
     */
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchTask(Runnable target) {
        // Kind 2 falls into the default branch of run.
        kind = 2;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A null listener skips the notification silently. A failed remote call is logged
                // as a warning and is not rethrown, so the posting handler keeps running.
                RemoteAdListener listener = ((AdLoaderImpl) target).host.listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad();
                    } catch (RemoteException e) {
                        AdsLog.warnThrowable("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            case 1:
                ((ConnectionHelper) target).flush();
                break;
            default:
                // Priority 0 is the platform's default thread priority. It is set before the
                // wrapped task runs, which keeps the task from inheriting a changed priority.
                Process.setThreadPriority(0);
                ((Runnable) target).run();
        }
    }
}
