// Stand-in for the provider-bridge library that app/bridge/providers registers with (not identified, not served): only the members that SdkModuleRegistry and the chat modules use.
package handlers;

import api.Provider;
import data.DataHost;

/** The account data provider. */
public class AccountProvider implements Provider {

    /** The data host's factory of account providers. */
    public static class Factory implements DataHost.Factory {
    }
}
