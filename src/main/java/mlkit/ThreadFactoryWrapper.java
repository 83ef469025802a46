package mlkit;

import internal.WrappedRunnable;

import java.util.concurrent.ThreadFactory;

/** This is a wrapper class for {@link ThreadFactory} objects that wraps each thread's runnable. */
public final class ThreadFactoryWrapper implements ThreadFactory {
  public final ThreadFactory delegate;

  public ThreadFactoryWrapper(ThreadFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Thread newThread(Runnable r) {
    // Each runnable is wrapped before it reaches the delegate.
    return this.delegate.newThread(new WrappedRunnable(r, 1));
  }
}
