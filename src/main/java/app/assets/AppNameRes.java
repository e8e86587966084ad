/*
 * Holds one mutable static integer resource id for the app name.
 */
package app.assets;

public final class AppNameRes {

    public static final class StringRes2{
        public static int app_name = 2131952160;
    }
}
