package app.encoding;

/**
 * Splits a string on '.' one segment at a time. A position of -1 means the input is used up.
 */
public final class DotTokenizer {

  public Object input;
  public int position;

  /** Returns null when there are no more segments. */
  public final String nextSegment() {
    if (position == -1) {
      return null;
    }
    // For "a..b" this gives "a", "", "b"; an empty string gives one "" segment and then null.
    final int idx = ((String) input).indexOf('.', position);
    if (idx == -1) {
      String s = ((String) input).substring(position);
      position = -1;
      return s;
    }
    String s = ((String) input).substring(position, idx);
    position = idx + 1;
    return s;
  }

  /**
   * Creates a tokenizer over the given dot-separated string.
   */
  public DotTokenizer(String input) {
    this.input = input;
    position = 0;
  }
}
