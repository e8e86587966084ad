// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package host;

/** The context a module provider is created for. */
public interface ModuleContext {
}
