/*
 * Startup step that gets a RuntimeValue from VertxCoreRecorder.getIgnoredArcContextKeysSupplier
 * and stores it under "proxykey50". The createVertxContextHandlers step reads that key and passes
 * the value to executionContextHandler. This step must therefore finish before that one runs.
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

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$dontPropagateCdiContext731300267 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.dontPropagateCdiContext");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        final Object vertxConfiguration;
        final Object threadPoolConfiguration;
        final Object shutdownConfig;
        vertxConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        threadPoolConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        final RuntimeValue runtimeValue = new RuntimeValue(vertxConfiguration);
        final RuntimeValue runtimeValue1 = new RuntimeValue(threadPoolConfiguration);
        final RuntimeValue runtimeValue2 = new RuntimeValue(shutdownConfig);
        // The recorder is built from all three mappings, in the same way as in the other
        // configured steps that create one.
        final VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder(runtimeValue, runtimeValue1, runtimeValue2);
        final RuntimeValue supplier;
        // The result is stored as the RuntimeValue itself, without unwrapping. The reading step
        // places this wrapper directly into its handler list.
        supplier = vertxCoreRecorder.getIgnoredArcContextKeysSupplier();
        context.putValue("proxykey50", supplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
