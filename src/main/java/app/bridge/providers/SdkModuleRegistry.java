/*
 * Registers provider factories with three hosts: module, data and message. Each register method
 * receives a binder from its host and adds one factory to it. The module and message factories
 * build a new provider from whatever context they are handed. Data registration adds an
 * AccountProvider.Factory instead.
 */
package app.bridge.providers;

import plugin.Module;

import handlers.AccountProvider;
import handlers.ModuleProvider;
import handlers.MessageProvider;

import data.DataHost;

import api.Provider;

import host.ModuleContext;
import host.ModuleFactory;
import host.ModuleHost;

import messaging.MessageContext;
import messaging.MessageHost;
import messaging.ProviderFactory;

public class SdkModuleRegistry implements DataHost.Registrant, ModuleHost.Registrant, MessageHost.Registrant {

    /**
     * Returns a new registry on each call, so instances share no state.
     */
    public static Module create() {
        return new SdkModuleRegistry();
    }

    @Override
    public void registerModules(ModuleHost.Binder binder) {
        binder.bindFactory(new ModuleFactory() {
            @Override
            public Provider createProvider(ModuleContext context) {
                return new ModuleProvider(context);
            }
        });
    }

    @Override
    public void registerData(DataHost.Binder binder) {
        binder.addFactory(new AccountProvider.Factory());
    }

    @Override
    public void registerMessages(MessageHost.Binder binder) {
        binder.addFactory(new ProviderFactory() {
            @Override
            public Provider createProvider(MessageContext context) {
                return new MessageProvider(context);
            }
        });
    }
}
