package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] embeddedParameters) {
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
        Object valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");
        RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
        RuntimeValue managementConfigValue = new RuntimeValue<>(managementConfig);
        RuntimeValue shutdownConfigValue = new RuntimeValue<>(shutdownConfig);
        RuntimeValue valueRegistryValue = new RuntimeValue<>(valueRegistry);
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig,
                httpConfigValue, managementConfigValue, shutdownConfigValue, valueRegistryValue);
        BasicRoute route162 = new BasicRoute();
        route162.setOrder(20500);
        route162.setPath("/");
        RuntimeValue rootRouter = (RuntimeValue) context.getValue(
                "proxykey95");
        Handler rootHandler = (Handler) context.getValue(
                "proxykey322");
        recorder
                .addRoute(rootRouter, route162, rootHandler, HandlerType
                        .valueOf("NORMAL"));
        BasicRoute route163 = new BasicRoute();
        route163.setOrder(20500);
        route163.setPath("/*");
        RuntimeValue wildcardRouter = (RuntimeValue) context.getValue(
                "proxykey95");
        Handler wildcardHandler = (Handler) context.getValue(
                "proxykey322");
        recorder
                .addRoute(wildcardRouter, route163, wildcardHandler, HandlerType
                        .valueOf("NORMAL"));
        // The second router is built from the same proxykey91 supplier as the main router. It is
        // stored before the four routes below fetch it back by key, so moving this line further
        // down would leave those lookups without it.
        context.putValue("proxykey333", recorder
                .initializeRouter((Supplier) context.getValue("proxykey91")));
        // All four OpenAPI routes share the handler under proxykey331 and set a name but no order,
        // unlike the catch-all routes. "/openapi" is registered as BLOCKING, while the .json,
        // .yaml and .yml variants use NORMAL.
        BasicRoute route164 = new BasicRoute();
        route164.setName("/q/openapi");
        route164.setPath("/openapi");
        RuntimeValue openApiRouter = (RuntimeValue) context.getValue(
                "proxykey333");
        Handler openApiHandler = (Handler) context.getValue(
                "proxykey331");
        recorder
                .addRoute(openApiRouter, route164, openApiHandler, HandlerType
                        .valueOf("BLOCKING"));
        BasicRoute route165 = new BasicRoute();
        route165.setName("/q/openapi.json");
        route165.setPath("/openapi.json");
        RuntimeValue jsonRouter = (RuntimeValue) context.getValue(
                "proxykey333");
        Handler jsonHandler = (Handler) context.getValue(
                "proxykey331");
        recorder
                .addRoute(jsonRouter, route165, jsonHandler, HandlerType
                        .valueOf("NORMAL"));
        BasicRoute route166 = new BasicRoute();
        route166.setName("/q/openapi.yaml");
        route166.setPath("/openapi.yaml");
        RuntimeValue yamlRouter = (RuntimeValue) context.getValue(
                "proxykey333");
        Handler yamlHandler = (Handler) context.getValue(
                "proxykey331");
        recorder
                .addRoute(yamlRouter, route166, yamlHandler, HandlerType
                        .valueOf("NORMAL"));
        BasicRoute route167 = new BasicRoute();
        route167.setName("/q/openapi.yml");
        route167.setPath("/openapi.yml");
        RuntimeValue ymlRouter = (RuntimeValue) context.getValue(
                "proxykey333");
        Handler ymlHandler = (Handler) context.getValue(
                "proxykey331");
        recorder
                .addRoute(ymlRouter, route167, ymlHandler, HandlerType
                        .valueOf("NORMAL"));
    }

    /**
     * Returns a new zero-length array on each call, so deploy_0 receives no embedded parameters.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
