/*
 * Holds the numeric ids that data binding uses for this module's variables, numbered in
 * alphabetical order after _all. Bindings pass these ids to name a variable or property, so each
 * value must match the mapper that resolves it.
 */
package pw.z.common;

/** Data-binding variable ids of this module, as a normal build generates them; same ids as DataBinderMapperImpl.InnerBrLookup. */
public class BR {
  /**
   * Id 0 stands for all variables at once, for use when a whole object changes.
   */
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int balance = 2;
  public static final int bankCardInfo = 3;
  public static final int bankCardVM = 4;
  public static final int coin = 5;
  public static final int currentCoin = 6;
  public static final int customAmount = 7;
  public static final int differenceAmount = 8;
  public static final int incomeFlag = 9;
  public static final int info = 10;
  public static final int isSecondRealAuth = 11;
  public static final int signStatus = 12;
  public static final int tipsMsg = 13;
  public static final int type = 14;
  public static final int userInfo = 15;
  public static final int vm = 16;
  public static final int withdrawCalculation = 17;
}
