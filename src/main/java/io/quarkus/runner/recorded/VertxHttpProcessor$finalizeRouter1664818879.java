/*
 * Completes the HTTP router setup. It stores a graceful-shutdown handler under proxykey335, mounts
 * the router held under proxykey333 into the one under proxykey95 at "/q/", builds a list of seven
 * prioritised filters, and calls finalizeRouter on a newly built VertxHttpRecorder. Almost every
 * input comes from the startup context. The tasks that store proxykey54, proxykey95, proxykey96
 * and proxykey333 (bodyHandler, preinitializeRouter and initializeRouter) must run first, along
 * with whatever stores the other keys read here. Live-reload and log build-time settings are read
 * from SmallRyeConfig only in this task.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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
        // The handler is stored before the finalizeRouter call so it can be read back under
        // proxykey335 as the GracefulShutdownFilter argument. That cast needs
        // createGracefulShutdownHandler to return that type.
        context.putValue("proxykey335",
                recorder
                        .createGracefulShutdownHandler());
        // These are the same two routers the finalizeRouter call fetches again by key below. The
        // framework router is attached under "/q/", and the same literal is passed to
        // finalizeRouter as well.
        RuntimeValue mainRouter = (RuntimeValue) context.getValue("proxykey95");
        RuntimeValue frameworkRouter = (RuntimeValue) context.getValue(
                "proxykey333");
        recorder.mountFrameworkRouter(mainRouter,
                frameworkRouter, "/q/");
        // The capacity of 7 matches the seven SimpleFilter entries added below. Each entry pairs a
        // handler taken from the context with a priority and a failure flag. The list keeps
        // insertion order, so any ordering by priority is up to finalizeRouter.
        List frameworkFilters = new ArrayList(7);
        Filters.SimpleFilter filter156 = new Filters.SimpleFilter();
        filter156.setFailureHandler(false);
        filter156.setHandler((Handler) context.getValue("proxykey79"));
        filter156.setPriority(200);
        frameworkFilters.add(filter156);
        Filters.SimpleFilter filter157 = new Filters.SimpleFilter();
        filter157.setFailureHandler(false);
        filter157.setHandler((Handler) context.getValue("proxykey81"));
        filter157.setPriority(100);
        frameworkFilters.add(filter157);
        Filters.SimpleFilter filter158 = new Filters.SimpleFilter();
        filter158.setFailureHandler(false);
        filter158.setHandler((Handler) context.getValue("proxykey209"));
        filter158.setPriority(300);
        frameworkFilters.add(filter158);
        Filters.SimpleFilter filter159 = new Filters.SimpleFilter();
        filter159.setFailureHandler(false);
        filter159.setHandler((Handler) context.getValue("proxykey200"));
        // Two filters, the ones under proxykey200 and proxykey197, share priority 50, so priority
        // alone does not fix their relative order.
        filter159.setPriority(50);
        frameworkFilters.add(filter159);
        Filters.SimpleFilter filter160 = new Filters.SimpleFilter();
        filter160.setFailureHandler(false);
        filter160.setHandler((Handler) context.getValue("proxykey197"));
        filter160.setPriority(50);
        frameworkFilters.add(filter160);
        Filters.SimpleFilter filter161 = new Filters.SimpleFilter();
        // This is the only entry marked as a failure handler. Its priority of -2147483647 is far
        // below every other value in the list, which otherwise ranges from 50 to 300.
        filter161.setFailureHandler(true);
        filter161.setHandler((Handler) context.getValue("proxykey323"));
        filter161.setPriority(-2147483647);
        frameworkFilters.add(filter161);
        Filters.SimpleFilter filter162 = new Filters.SimpleFilter();
        filter162.setFailureHandler(false);
        filter162.setHandler((Handler) context.getValue("proxykey329"));
        filter162.setPriority(199);
        frameworkFilters.add(filter162);
        // servletPools and additionalBoundRoutes are passed as new empty lists, and
        // devConfigHandlers as a zero-length array.
        List servletPools = new ArrayList();
        LiveReloadConfig liveReloadConfig = ((SmallRyeConfig) ConfigProvider
                .getConfig())
                .getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        // The one Optional.empty() instance fills two separate Optional parameters of
        // finalizeRouter.
        Optional empty = Optional.empty();
        BooleanSupplier[] devConfigHandlers = new BooleanSupplier[0];
        LogBuildTimeConfig logBuildTimeConfig = ((SmallRyeConfig) ConfigProvider
                .getConfig())
                .getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        List additionalBoundRoutes = new ArrayList();
        // The arguments are positional. Three slots are null, the root path is "/" and the
        // framework path is "/q/". The launch mode is fixed through LaunchMode.valueOf("NORMAL"),
        // which would throw IllegalArgumentException for a name that matches no constant.
        // proxykey54 is the body handler from the bodyHandler task, and proxykey335 is the
        // shutdown handler stored above.
        recorder
                .finalizeRouter(
                        (Consumer) context.getValue("proxykey204"),
                        frameworkFilters,
                        servletPools,
                        (Supplier) context.getValue("proxykey91"),
                        liveReloadConfig,
                        empty,
                        (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey95"),
                        (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey96"),
                        (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey333"),
                        null,
                        "/",
                        "/q/",
                        LaunchMode.valueOf("NORMAL"),
                        devConfigHandlers,
                        (Handler) context.getValue("proxykey54"),
                        (GracefulShutdownFilter) context.getValue(
                                "proxykey335"),
                        (Executor) context.getValue("proxykey85"),
                        logBuildTimeConfig,
                        null,
                        null,
                        additionalBoundRoutes,
                        empty);
    }

    /**
     * Returns a new zero-length array on each call, so deploy_0 receives no embedded parameters.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
