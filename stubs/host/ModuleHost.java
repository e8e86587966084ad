// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package host;

import plugin.Module;

public final class ModuleHost {
    private ModuleHost() {
    }

    public interface Registrant extends Module {
        void registerModules(Binder binder);
    }

    public interface Binder {
        void bindFactory(ModuleFactory factory);
    }
}
