/*
 * Startup step that creates the thread factory for Vert.x and stores it in the StartupContext
 * under "proxykey58" for later steps. deploy_0 loads the vertx, thread-pool and shutdown
 * configuration mappings and builds a VertxCoreRecorder from them. It then calls
 * createThreadFactory with the NORMAL launch mode.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        final Object vertxConfiguration;
        final Object threadPoolConfiguration;
        final Object shutdownConfig;
        // The mappings come from the configuration in effect when this step runs, not from values
        // fixed earlier. The cast to SmallRyeConfig throws ClassCastException on any other Config
        // implementation.
        vertxConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        threadPoolConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        final RuntimeValue runtimeValue = new RuntimeValue(vertxConfiguration);
        final RuntimeValue runtimeValue1 = new RuntimeValue(threadPoolConfiguration);
        final RuntimeValue runtimeValue2 = new RuntimeValue(shutdownConfig);
        final VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder(runtimeValue, runtimeValue1, runtimeValue2);
        final LaunchMode launchMode;
        // The launch mode is fixed to NORMAL here and is not read from the context.
        launchMode = LaunchMode.valueOf("NORMAL");
        final Object threadFactory;
        threadFactory = vertxCoreRecorder.createThreadFactory(launchMode);
        context.putValue("proxykey58", threadFactory);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
