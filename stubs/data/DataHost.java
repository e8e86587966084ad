// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package data;

import plugin.Module;

public final class DataHost {
    private DataHost() {
    }

    /** A factory of data providers, as the data host takes it. */
    public interface Factory {
    }

    public interface Registrant extends Module {
        void registerData(Binder binder);
    }

    public interface Binder {
        void addFactory(Factory factory);
    }
}
