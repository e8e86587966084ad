/*
 * Declares an empty module type that adds nothing to what SdkModule provides.
 */
package app.bridge.providers;

import nodes.SdkModule;

public class BaseChatModule extends SdkModule {

}
