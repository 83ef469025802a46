/*
 * Finalizer hook: when this object is garbage collected, it passes the wrapped pending result's f
 * value to BasePendingResult.f before normal finalization.
 */
package app.gms.connection;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultCleaner {
   public final BasePendingResult<?> result;

   @Override
   public final void finalize() throws Throwable {
      BasePendingResult.f(this.result.f);
      super.finalize();
   }

   public PendingResultCleaner(BasePendingResult<?> result) {
      this.result = result;
   }
}
