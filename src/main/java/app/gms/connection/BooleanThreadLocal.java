/*
 * Thread-local flag whose value starts as false on every thread.
 */
package app.gms.connection;

public final class BooleanThreadLocal extends ThreadLocal {
   @Override
   public final Object initialValue() {
      return false;
   }
}
