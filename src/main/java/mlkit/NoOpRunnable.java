package mlkit;

/**
* A {@link Runnable} which does nothing. It is the cleanup action of {@link CleanupReference}.
*/
public final class NoOpRunnable implements Runnable {
  /**
   * One shared instance; it holds no state.
   */
  public static final NoOpRunnable INSTANCE = new NoOpRunnable();

  @Override
  public final void run() {
  }
}
