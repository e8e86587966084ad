package pw.crash.baselibrary.util;

/**
 * 占位工具类
 */
public final class PlaceholderUtilF {

}
