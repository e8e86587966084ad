// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package messaging;

import plugin.Module;

public final class MessageHost {
    private MessageHost() {
    }

    public interface Registrant extends Module {
        void registerMessages(Binder binder);
    }

    public interface Binder {
        void addFactory(ProviderFactory factory);
    }
}
