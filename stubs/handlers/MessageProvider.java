// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package handlers;

import api.Provider;
import messaging.MessageContext;

/** The provider of one message context. */
public class MessageProvider implements Provider {
    public final MessageContext context;

    public MessageProvider(MessageContext context) {
        this.context = context;
    }
}
