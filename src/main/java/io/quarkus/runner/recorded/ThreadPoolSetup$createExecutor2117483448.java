/*
 * Builds an ExecutorRecorder from the quarkus.thread-pool configuration mapping, calls its
 * setupRunTime, and stores the result under proxykey85, which SyntheticBeansProcessor's runtime
 * task later reads. The shutdown context, the thread factory (proxykey58) and the context handler
 * (proxykey75) come from the shared StartupContext, so the tasks writing them must run before this
 * one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.concurrent.ThreadFactory;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, final Object[] array) {
        // The cast assumes the active Config is a SmallRyeConfig; any other implementation makes
        // it throw ClassCastException.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        Object configMapping = config.getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        RuntimeValue threadConfig = new RuntimeValue<>(configMapping);
        ExecutorRecorder recorder = new ExecutorRecorder(threadConfig);
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is fixed to NORMAL and looked up by name each time the task runs.
        Object launchMode = LaunchMode.valueOf("NORMAL");
        Object threadFactory = startupContext.getValue("proxykey58");
        Object contextHandler = startupContext.getValue("proxykey75");
        startupContext.putValue("proxykey85", recorder.setupRunTime(((ShutdownContext)shutdownContext), ((LaunchMode)launchMode), ((ThreadFactory)threadFactory), ((ContextHandler)contextHandler)));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
