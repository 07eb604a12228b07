/*
 * Builds the handler that serves the OpenAPI document from the smallrye-openapi runtime settings
 * and the HTTP settings, and stores it under proxykey331 for later steps.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class SmallRyeOpenApiProcessor$handler2113720010 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // Both mappings come from the active config, which is cast to SmallRyeConfig because
        // getConfigMapping is declared there.
        Object mapping = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(OpenApiRuntimeConfig.class, "quarkus.smallrye-openapi");
        Object httpMapping = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");

        RuntimeValue runtimeValue = new RuntimeValue(mapping);
        // The recorder takes the OpenAPI settings first and the HTTP settings second, so these two
        // wrappers must not be swapped.
        RuntimeValue runtimeValue1 = new RuntimeValue(httpMapping);

        // The handler is built once here, and later steps share it by reading proxykey331.
        startupContext.putValue("proxykey331", new OpenApiRecorder(runtimeValue, runtimeValue1).handler("<default>", false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
