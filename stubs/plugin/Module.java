// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package plugin;

/** A module: each host's registrant is one. */
public interface Module {
}
