// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package messaging;

import api.Provider;

public interface ProviderFactory {
    Provider createProvider(MessageContext context);
}
