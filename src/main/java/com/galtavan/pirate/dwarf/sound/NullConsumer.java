package com.galtavan.pirate.dwarf.sound;

/**
 * Accepts any value, including null, and discards it with no side effect.
 */
public class NullConsumer {

  /**
   * Does nothing with the given object.
   *
   * @param o A value to ignore.
   */
  public static void consume(Object o) {
    // no-op
  }

}
