// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package handlers;

import api.Provider;
import host.ModuleContext;

/** The provider of one module context. */
public class ModuleProvider implements Provider {
    public final ModuleContext context;

    public ModuleProvider(ModuleContext context) {
        this.context = context;
    }
}
