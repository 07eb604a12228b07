package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Startup task that builds the request body handler and stores it in the startup context under
 * "proxykey54".
 */
public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        // Set before any other work, so the context names this step while the rest of deploy runs.
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] embeddedParameters) {
        // Each mapping is read from the current config cast to SmallRyeConfig; any other Config
        // implementation fails here with ClassCastException. The build-time and runtime HTTP
        // mappings share the "quarkus.http" prefix.
        VertxHttpBuildTimeConfig $io$quarkus$vertx$http$runtime$VertxHttpBuildTimeConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig13 = (VertxHttpBuildTimeConfig) ((SmallRyeConfig) ConfigProvider
                .getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        ManagementInterfaceBuildTimeConfig $io$quarkus$vertx$http$runtime$management$ManagementInterfaceBuildTimeConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig14 = (ManagementInterfaceBuildTimeConfig) ((SmallRyeConfig) ConfigProvider
                .getConfig())
                .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        VertxHttpConfig $io$quarkus$vertx$http$runtime$VertxHttpConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig15 = (VertxHttpConfig) ((SmallRyeConfig) ConfigProvider
                .getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        ManagementConfig $io$quarkus$vertx$http$runtime$management$ManagementConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig16 = (ManagementConfig) ((SmallRyeConfig) ConfigProvider
                .getConfig())
                .getConfigMapping(ManagementConfig.class, "quarkus.management");
        ShutdownConfig $io$quarkus$runtime$shutdown$ShutdownConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig17 = (ShutdownConfig) ((SmallRyeConfig) ConfigProvider
                .getConfig())
                .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        // The value registry comes from the context rather than from config, so whichever task
        // stores it must deploy before this one.
        Object java$lang$Object$peekvalue18 = context.getValue("io.quarkus.value.registry.ValueRegistry");
        io.quarkus.runtime.RuntimeValue $VertxHttpProcessor$createOptions35 = new RuntimeValue<>(
                $io$quarkus$vertx$http$runtime$VertxHttpConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig15);
        io.quarkus.runtime.RuntimeValue $VertxHttpProcessor$createOptions36 = new RuntimeValue<>(
                $io$quarkus$vertx$http$runtime$management$ManagementConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig16);
        io.quarkus.runtime.RuntimeValue $VertxHttpProcessor$mainBindHandler38 = new RuntimeValue<>(
                $io$quarkus$runtime$shutdown$ShutdownConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig17);
        io.quarkus.runtime.RuntimeValue $VertxHttpProcessor$createOptions37 = new RuntimeValue<>(
                java$lang$Object$peekvalue18);
        // A fresh recorder is built for this task; the router tasks share state only through
        // context keys.
        VertxHttpRecorder $io$quarkus$vertx$http$runtime$recorders$VertxHttpRecorder$recorder19 = new VertxHttpRecorder(
                $io$quarkus$vertx$http$runtime$VertxHttpBuildTimeConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig13,
                $io$quarkus$vertx$http$runtime$management$ManagementInterfaceBuildTimeConfig$$io$quarkus$vertx$http$runtime$recorders$QuarkusHttpRecorder$objectLoadedFromConfig14,
                $VertxHttpProcessor$createOptions35, $VertxHttpProcessor$createOptions36, $VertxHttpProcessor$mainBindHandler38,
                $VertxHttpProcessor$createOptions37);
        // The finalizeRouter task reads this key back as a Handler, so this task has to deploy
        // before that one.
        context.putValue("proxykey54", $io$quarkus$vertx$http$runtime$recorders$VertxHttpRecorder$recorder19
                .createBodyHandler());
    }

    /**
     * There are no embedded parameters: the array is always empty.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
