/*
 * Sets up the request handlers from the runtime configuration object that the runtimeConfiguration
 * task stores under proxykey327. It reads the rest and HTTP config mappings and wraps each one in
 * a RuntimeValue for the runtime recorder. It then builds a map from the RuntimeConfiguration
 * class to that stored object and passes the map, with the value under proxykey319, to
 * configureHandlers. Because of that map, this task has to run after the one that writes
 * proxykey327.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashMap;

import org.eclipse.microprofile.config.ConfigProvider;

public class ResteasyReactiveProcessor$configureHandlers184057458 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.configureHandlers");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objectArray) {
        try {
            // Both mappings are fetched by prefix, quarkus.rest and quarkus.http, and the cast
            // only succeeds when the active Config is a SmallRyeConfig.
            Object restConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest");
            Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
            RuntimeValue restConfigValue = new RuntimeValue(restConfig);
            RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
            ResteasyReactiveRuntimeRecorder recorder = new ResteasyReactiveRuntimeRecorder(restConfigValue, httpConfigValue);
            HashMap handlerValues = new HashMap();
            // The class is looked up by name through the thread's context class loader, so the map
            // key is that loader's Class object. A missing class throws ClassNotFoundException,
            // which the catch below rethrows unchecked.
            Class configurationClass = Class.forName("org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration", true, Thread.currentThread().getContextClassLoader());
            Object runtimeConfiguration = startupContext.getValue("proxykey327");
            handlerValues.put(configurationClass, runtimeConfiguration);
            recorder.configureHandlers((RuntimeValue) startupContext.getValue("proxykey319"), handlerValues);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
