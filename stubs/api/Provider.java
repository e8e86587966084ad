// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package api;

/** What a host's factory creates for one context. */
public interface Provider {
}
