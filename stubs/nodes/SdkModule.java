// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package nodes;

import plugin.Module;

/** Base of an SDK's module. */
public class SdkModule implements Module {
}
