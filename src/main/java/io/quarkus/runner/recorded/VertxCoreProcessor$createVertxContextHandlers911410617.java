/*
 * Startup step that builds the Vert.x execution context handler and publishes it under
 * "proxykey75". deploy_0 reads the three configuration mappings and wraps each one in a
 * RuntimeValue for a VertxCoreRecorder. It puts the object stored under "proxykey50" into a
 * one-element list and hands that list to executionContextHandler. In this document the
 * dontPropagateCdiContext step stores "proxykey50", so that step has to run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$createVertxContextHandlers911410617 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        final Object vertxConfiguration;
        final Object threadPoolConfiguration;
        final Object shutdownConfig;
        vertxConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        threadPoolConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        // Each mapping gets its own RuntimeValue, passed in the order vertx, thread-pool, shutdown
        // that the recorder constructor takes.
        final RuntimeValue runtimeValue = new RuntimeValue(vertxConfiguration);
        final RuntimeValue runtimeValue1 = new RuntimeValue(threadPoolConfiguration);
        final RuntimeValue runtimeValue2 = new RuntimeValue(shutdownConfig);
        final VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder(runtimeValue, runtimeValue1, runtimeValue2);
        final ArrayList handlers;
        // A capacity of 1 matches the single entry added next: the RuntimeValue that
        // getIgnoredArcContextKeysSupplier produced and the earlier step stored under
        // "proxykey50".
        handlers = new ArrayList(1);
        final Object proxyObject;
        proxyObject = context.getValue("proxykey50");
        handlers.add(proxyObject);
        final Object contextHandler;
        contextHandler = vertxCoreRecorder.executionContextHandler(handlers);
        context.putValue("proxykey75", contextHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
