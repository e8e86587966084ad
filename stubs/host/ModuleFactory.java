// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package host;

import api.Provider;

public interface ModuleFactory {
    Provider createProvider(ModuleContext context);
}
