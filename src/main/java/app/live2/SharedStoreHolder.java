/*
 * Gives static access to the AppScopes instance returned by its companion's getInstance.
 */
package app.live2;

public abstract class SharedStoreHolder {
    public static AppScopes getStore() {
        return AppScopes.Companion.getInstance();
    }
}
