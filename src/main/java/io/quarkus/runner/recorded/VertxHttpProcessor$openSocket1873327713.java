/*
 * Starts the HTTP server by calling startServer on a newly built VertxHttpRecorder. It passes the
 * suppliers stored under proxykey91 and proxykey52, the context's ShutdownContext, launch mode
 * NORMAL, an empty list of listener providers and four fixed boolean flags. The recorder is
 * assembled from the same five config mappings and the value registry as in the other HTTP tasks.
 * The whole body sits inside one try block, so any Throwable, checked or not, leaves deploy_0
 * unchanged through rethrow rather than being wrapped.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] embeddedParameters) {
        // The try covers the config lookups as well as startServer, so a failure at any step
        // leaves through the same catch.
        try {
            VertxHttpBuildTimeConfig httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider
                    .getConfig())
                    .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
            ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider
                    .getConfig())
                    .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
            VertxHttpConfig httpConfig = ((SmallRyeConfig) ConfigProvider
                    .getConfig())
                    .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
            ManagementConfig managementConfig = ((SmallRyeConfig) ConfigProvider
                    .getConfig())
                    .getConfigMapping(ManagementConfig.class, "quarkus.management");
            ShutdownConfig shutdownConfig = ((SmallRyeConfig) ConfigProvider
                    .getConfig())
                    .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
            Object valueRegistry = context.getValue(
                    "io.quarkus.value.registry.ValueRegistry");
            RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
            RuntimeValue managementConfigValue = new RuntimeValue<>(managementConfig);
            RuntimeValue shutdownConfigValue = new RuntimeValue<>(shutdownConfig);
            RuntimeValue valueRegistryValue = new RuntimeValue<>(valueRegistry);
            VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig,
                httpConfigValue, managementConfigValue, shutdownConfigValue, valueRegistryValue);
            // Nothing is added to listenerProviders before it is handed to startServer, so it is
            // always passed empty.
            List listenerProviders = new ArrayList();
            // The four booleans are positional (false, true, false, true), so check startServer's
            // parameter order before changing any of them.
            recorder
                    .startServer(
                            (Supplier) context.getValue("proxykey91"),
                            (ShutdownContext) context.getValue(
                                    "io.quarkus.runtime.ShutdownContext"),
                            LaunchMode.valueOf("NORMAL"),
                            false,
                            true,
                            (Supplier) context.getValue("proxykey52"),
                            listenerProviders,
                            false,
                            true);
        } catch (Throwable t) {
            // rethrow always throws and never returns its RuntimeException. Writing throw in front
            // of the call lets the method end here without a return statement.
            throw rethrow(t);
        }
    }

    /**
     * Returns a new zero-length array on each call, so deploy passes no embedded parameters to
     * deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
