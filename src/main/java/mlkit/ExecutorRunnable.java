package mlkit;

import java.util.concurrent.Executor;

/** 
* Each instance of this class represents a callback to run and its original executor.
*/
public final class ExecutorRunnable {
   public final Executor executor;
   public final Runnable runnable;
   
   /**
    * Holds one queued runnable together with the executor it must run on.
    */
   public ExecutorRunnable(Executor executor, Runnable runnable) {
     this.executor = executor;
     this.runnable = runnable;
   }
}
