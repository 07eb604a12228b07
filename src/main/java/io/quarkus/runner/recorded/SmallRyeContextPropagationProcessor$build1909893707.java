/*
 * Sets up context propagation at runtime with the executor stored under proxykey85, then stores
 * the managed executor built from that same executor under proxykey88 for later steps.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new SmallRyeContextPropagationRecorder();
        // The ShutdownContext is found under its fully qualified class name as the key, unlike the
        // proxykey entries.
        smallRyeContextPropagationRecorder.configureRuntime((ExecutorService) startupContext.getValue("proxykey85"), (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
        // Runs after configureRuntime and reads the same proxykey85 value, so both calls work on
        // one executor instance.
        startupContext.putValue("proxykey88", smallRyeContextPropagationRecorder.initializeManagedExecutor((ExecutorService) startupContext.getValue("proxykey85")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
