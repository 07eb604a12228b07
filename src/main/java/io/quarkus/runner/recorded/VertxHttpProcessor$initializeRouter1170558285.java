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

/**
 * Startup task that adds two catch-all routes to the main router, creates the framework router
 * under "proxykey333", then registers the OpenAPI routes on that framework router.
 */
public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] embeddedParameters) {
        VertxHttpBuildTimeConfig $io$quarkus$vertx$http$runtime$VertxHttpBuildTimeConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig59 = (VertxHttpBuildTimeConfig) ((SmallRyeConfig) ConfigProvider
                .getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        ManagementInterfaceBuildTimeConfig $io$quarkus$vertx$http$runtime$management$ManagementInterfaceBuildTimeConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig60 = (ManagementInterfaceBuildTimeConfig) ((SmallRyeConfig) ConfigProvider
                .getConfig())
                .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        VertxHttpConfig $io$quarkus$vertx$http$runtime$VertxHttpConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig61 = (VertxHttpConfig) ((SmallRyeConfig) ConfigProvider
                .getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        ManagementConfig $io$quarkus$vertx$http$runtime$management$ManagementConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig62 = (ManagementConfig) ((SmallRyeConfig) ConfigProvider
                .getConfig())
                .getConfigMapping(ManagementConfig.class, "quarkus.management");
        ShutdownConfig $io$quarkus$runtime$shutdown$ShutdownConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig63 = (ShutdownConfig) ((SmallRyeConfig) ConfigProvider
                .getConfig())
                .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        Object java$lang$Object$peekvalue64 = context.getValue("io.quarkus.value.registry.ValueRegistry");
        io.quarkus.runtime.RuntimeValue $VertxHttpProcessor$createOptions66 = new RuntimeValue<>(
                $io$quarkus$vertx$http$runtime$VertxHttpConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig61);
        io.quarkus.runtime.RuntimeValue $VertxHttpProcessor$createOptions67 = new RuntimeValue<>(
                $io$quarkus$vertx$http$runtime$management$ManagementConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig62);
        io.quarkus.runtime.RuntimeValue $VertxHttpProcessor$mainBindHandler69 = new RuntimeValue<>(
                $io$quarkus$runtime$shutdown$ShutdownConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig63);
        io.quarkus.runtime.RuntimeValue $VertxHttpProcessor$createOptions68 = new RuntimeValue<>(
                java$lang$Object$peekvalue64);
        VertxHttpRecorder $io$quarkus$vertx$http$runtime$recorders$VertxHttpRecorder$recorder70 = new VertxHttpRecorder(
                $io$quarkus$vertx$http$runtime$VertxHttpBuildTimeConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig59,
                $io$quarkus$vertx$http$runtime$management$ManagementInterfaceBuildTimeConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig60,
                $VertxHttpProcessor$createOptions66, $VertxHttpProcessor$createOptions67, $VertxHttpProcessor$mainBindHandler69,
                $VertxHttpProcessor$createOptions68);
        BasicRoute route162 = new BasicRoute();
        route162.setOrder(20500);
        route162.setPath("/");
        io.quarkus.runtime.RuntimeValue $proxykey95164 = (io.quarkus.runtime.RuntimeValue) context.getValue(
                "proxykey95");
        Handler $proxykey322165 = (Handler) context.getValue(
                "proxykey322");
        $io$quarkus$vertx$http$runtime$recorders$VertxHttpRecorder$recorder70
                .addRoute($proxykey95164, route162, $proxykey322165, HandlerType
                        .valueOf("NORMAL"));
        BasicRoute route163 = new BasicRoute();
        route163.setOrder(20500);
        route163.setPath("/*");
        io.quarkus.runtime.RuntimeValue $proxykey95166 = (io.quarkus.runtime.RuntimeValue) context.getValue(
                "proxykey95");
        Handler $proxykey322167 = (Handler) context.getValue(
                "proxykey322");
        $io$quarkus$vertx$http$runtime$recorders$VertxHttpRecorder$recorder70
                .addRoute($proxykey95166, route163, $proxykey322167, HandlerType
                        .valueOf("NORMAL"));
        // This must come before the OpenAPI routes below, which read proxykey333 back from the
        // context. The finalizeRouter task later reads the same key to mount this router.
        context.putValue("proxykey333", $io$quarkus$vertx$http$runtime$recorders$VertxHttpRecorder$recorder70
                .initializeRouter((Supplier) context.getValue("proxykey91")));
        // Names carry the "/q" prefix but paths do not. A path is relative to the framework
        // router, which finalizeRouter mounts at "/q/", so "/openapi" is served as "/q/openapi".
        BasicRoute route164 = new BasicRoute();
        route164.setName("/q/openapi");
        route164.setPath("/openapi");
        io.quarkus.runtime.RuntimeValue $proxykey333168 = (io.quarkus.runtime.RuntimeValue) context.getValue(
                "proxykey333");
        Handler $proxykey331169 = (Handler) context.getValue(
                "proxykey331");
        // Only the bare /openapi route is BLOCKING. The .json, .yaml and .yml variants use NORMAL
        // with the same proxykey331 handler.
        $io$quarkus$vertx$http$runtime$recorders$VertxHttpRecorder$recorder70
                .addRoute($proxykey333168, route164, $proxykey331169, HandlerType
                        .valueOf("BLOCKING"));
        BasicRoute route165 = new BasicRoute();
        route165.setName("/q/openapi.json");
        route165.setPath("/openapi.json");
        io.quarkus.runtime.RuntimeValue $proxykey333170 = (io.quarkus.runtime.RuntimeValue) context.getValue(
                "proxykey333");
        Handler $proxykey331171 = (Handler) context.getValue(
                "proxykey331");
        $io$quarkus$vertx$http$runtime$recorders$VertxHttpRecorder$recorder70
                .addRoute($proxykey333170, route165, $proxykey331171, HandlerType
                        .valueOf("NORMAL"));
        BasicRoute route166 = new BasicRoute();
        route166.setName("/q/openapi.yaml");
        route166.setPath("/openapi.yaml");
        io.quarkus.runtime.RuntimeValue $proxykey333172 = (io.quarkus.runtime.RuntimeValue) context.getValue(
                "proxykey333");
        Handler $proxykey331173 = (Handler) context.getValue(
                "proxykey331");
        $io$quarkus$vertx$http$runtime$recorders$VertxHttpRecorder$recorder70
                .addRoute($proxykey333172, route166, $proxykey331173, HandlerType
                        .valueOf("NORMAL"));
        BasicRoute route167 = new BasicRoute();
        route167.setName("/q/openapi.yml");
        route167.setPath("/openapi.yml");
        io.quarkus.runtime.RuntimeValue $proxykey333174 = (io.quarkus.runtime.RuntimeValue) context.getValue(
                "proxykey333");
        Handler $proxykey331175 = (Handler) context.getValue(
                "proxykey331");
        $io$quarkus$vertx$http$runtime$recorders$VertxHttpRecorder$recorder70
                .addRoute($proxykey333174, route167, $proxykey331175, HandlerType
                        .valueOf("NORMAL"));
    }

    /**
     * There are no embedded parameters: the array is always empty.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
