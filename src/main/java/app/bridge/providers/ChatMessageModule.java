/*
 * Declares an empty subclass of ProviderModule, so all of its behaviour comes from the parent.
 */
package app.bridge.providers;

import nodes.ProviderModule;

public class ChatMessageModule extends ProviderModule {

}
