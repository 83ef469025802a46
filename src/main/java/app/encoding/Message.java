/*
 * Defines the value type that MessageEncoder casts its first encode argument to.
 */
package app.encoding;

import androidx.annotation.Nullable;

public final class Message {
  @Override
  public final boolean equals(@Nullable Object o) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
