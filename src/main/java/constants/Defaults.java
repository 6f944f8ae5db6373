/*
 * Holds one integer constant, DEFAULT_FLAG, set to 0 in a static initializer.
 */
package constants;

public final class Defaults {

  public static final int DEFAULT_FLAG;

  static {
    {
      DEFAULT_FLAG = 0;
    }
  }
}
