/*
 * Describes a character range by offset, length, direction and emptiness, as compared by
 * DiffCallback.
 */
package app.textdiff;

public interface CharSource {
  boolean isEmpty();

  int getOffset();

  boolean isReversed();

  int length();
}
