/*
 * Runs one startup step that sets up Vert.x core from three configuration mappings and publishes
 * the results for later steps. deploy names the step on the shared StartupContext, and then
 * deploy_0 does the work. deploy_0 reads the configuration, wraps it for a VertxCoreRecorder and
 * takes an executor already stored under "proxykey85". It then stores the Vert.x supplier and two
 * further suppliers under "proxykey91", "proxykey92" and "proxykey93". The entry "proxykey85" must
 * therefore be filled before this step runs.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build216427889 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is set before deploy_0 starts, so it is in place for all of the work
        // below.
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        final Object vertxConfiguration;
        final Object threadPoolConfiguration;
        final Object shutdownConfig;
        // Each mapping is fetched under its prefix. The cast assumes that ConfigProvider returns a
        // SmallRyeConfig and throws ClassCastException if it does not.
        vertxConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        threadPoolConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        final RuntimeValue runtimeValue = new RuntimeValue(vertxConfiguration);
        final RuntimeValue runtimeValue1 = new RuntimeValue(threadPoolConfiguration);
        final RuntimeValue runtimeValue2 = new RuntimeValue(shutdownConfig);
        final VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder(runtimeValue, runtimeValue1, runtimeValue2);
        final ScheduledExecutorService mainExecutor;
        // The same "proxykey85" entry is read again below as an ExecutorService. The stored object
        // must be a ScheduledExecutorService for both casts to pass.
        mainExecutor = (ScheduledExecutorService) context.getValue("proxykey85");
        vertxCoreRecorder.wrapMainExecutorForMutiny(mainExecutor);
        final java.util.ArrayList arrayList;
        // All three lists start empty and nothing is added to them, so configureVertx receives no
        // entries in any of them.
        arrayList = new java.util.ArrayList();
        final java.util.ArrayList arrayList1;
        arrayList1 = new java.util.ArrayList();
        final java.util.ArrayList arrayList2;
        arrayList2 = new java.util.ArrayList();
        final LaunchMode launchMode;
        // Enum.valueOf maps this exact name to the NORMAL constant; a name that LaunchMode does
        // not define would throw IllegalArgumentException.
        launchMode = LaunchMode.valueOf("NORMAL");
        final ShutdownContext shutdownContextObj;
        shutdownContextObj = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        final ExecutorService executorService;
        executorService = (ExecutorService) context.getValue("proxykey85");
        final Object vertxSupplier;
        vertxSupplier = vertxCoreRecorder.configureVertx(launchMode, shutdownContextObj, arrayList, arrayList1, arrayList2, executorService);
        // Later steps take the Vert.x supplier from the context by this key, so it has to be
        // stored before they run.
        context.putValue("proxykey91", vertxSupplier);
        final java.util.function.Supplier supplier;
        supplier = vertxCoreRecorder.mainSupplier();
        context.putValue("proxykey92", supplier);
        final java.util.function.Supplier supplier1;
        supplier1 = vertxCoreRecorder.bossSupplier();
        context.putValue("proxykey93", supplier1);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
