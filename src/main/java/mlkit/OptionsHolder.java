/*
 * Keeps one Options value, set once when the holder is built.
 */
package mlkit;

import androidx.annotation.NonNull;

import config.Options;

/**
* Internal helper class.
*
*/
public final class OptionsHolder {
  public final Options options;
  
  public OptionsHolder(@NonNull Options options) {
    this.options = options;
  }
}
