// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package nodes;

/** Base of a module that brings providers. */
public class ProviderModule extends SdkModule {
}
