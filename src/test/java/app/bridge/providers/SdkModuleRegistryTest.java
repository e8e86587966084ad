/*
 * Checks SdkModuleRegistry: create returns a new Module on every call, and the three register
 * methods pass their factories to the caller's sink. Each module or message factory must make a
 * provider that keeps the exact context it was given, and the data sink must receive exactly one
 * AccountProvider.Factory.
 */
package app.bridge.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import api.Provider;
import data.DataHost;
import handlers.AccountProvider;
import handlers.MessageProvider;
import handlers.ModuleProvider;
import host.ModuleContext;
import host.ModuleFactory;
import messaging.MessageContext;
import messaging.ProviderFactory;
import plugin.Module;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SdkModuleRegistryTest {

    @Test
    public void eachHostGetsAFactoryThatMakesAProviderPerContext() {
        Module module = SdkModuleRegistry.create();
        assertNotSame(module, SdkModuleRegistry.create());
        SdkModuleRegistry registry = (SdkModuleRegistry) module;

        List<ModuleFactory> moduleFactories = new ArrayList<>();
        // The sink is List.add, so the factories are collected in order; only the first one is
        // exercised.
        registry.registerModules(moduleFactories::add);
        // Empty anonymous contexts are still distinct objects, so assertSame can tell which
        // provider got which.
        ModuleContext first = new ModuleContext() { };
        ModuleContext second = new ModuleContext() { };
        Provider a = moduleFactories.get(0).createProvider(first);
        Provider b = moduleFactories.get(0).createProvider(second);
        assertSame(first, ((ModuleProvider) a).context);
        assertSame(second, ((ModuleProvider) b).context);

        List<ProviderFactory> messageFactories = new ArrayList<>();
        registry.registerMessages(messageFactories::add);
        MessageContext chat = new MessageContext() { };
        assertSame(chat, ((MessageProvider) messageFactories.get(0).createProvider(chat)).context);

        List<DataHost.Factory> dataFactories = new ArrayList<>();
        registry.registerData(dataFactories::add);
        assertEquals(1, dataFactories.size());
        assertTrue(dataFactories.get(0) instanceof AccountProvider.Factory);
    }
}
