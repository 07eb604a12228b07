/*
 * Builds the runtime configuration object and stores it under proxykey327. The rest and HTTP
 * config mappings are fetched by prefix and wrapped in RuntimeValue for the recorder's
 * constructor. The recorder then derives the result from the value stored under proxykey319.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class ResteasyReactiveProcessor$runtimeConfiguration1367520872 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objectArray) {
        Object restConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest");
        Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        RuntimeValue restConfigValue = new RuntimeValue(restConfig);
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
        ResteasyReactiveRuntimeRecorder recorder = new ResteasyReactiveRuntimeRecorder(restConfigValue, httpConfigValue);
        // proxykey319 is only read here, so whichever task stores it has to run first, and it must
        // hold a RuntimeValue for the cast to succeed.
        Object runtimeConfiguration = recorder.runtimeConfiguration((RuntimeValue) startupContext.getValue("proxykey319"));
        // configureHandlers reads this key, so this task has to run before that one.
        startupContext.putValue("proxykey327", runtimeConfiguration);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }
}
