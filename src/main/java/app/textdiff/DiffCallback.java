/*
 * Exposes a sequence's size and end characters, copies into two a0_2 values, and compares two
 * CharSource ranges.
 */
package app.textdiff;

import sk.a0_2;

public interface DiffCallback {
  char getFirstChar();

  int getSize();

  char getLastChar();

  void copyRange(a0_2 charSink, a0_2 lineSink, int charunit);

  int compare(CharSource charSource, CharSource charSource1);
}
