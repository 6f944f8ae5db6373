/*
 * Non-instantiable holder for NO_FLAGS, which its static block sets to zero.
 */
package advertisingid;

public class Constants {
  private Constants() {}

  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
    Constants.class.getClassLoader();
  }
}
