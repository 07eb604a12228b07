/*
 * Reads the shutdown settings from the quarkus.shutdown config mapping and hands the two listeners
 * stored under proxykey8 and proxykey335 to a recorder built on those settings.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;

import org.eclipse.microprofile.config.ConfigProvider;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // The cast assumes the active MicroProfile config is a SmallRyeConfig, since
        // getConfigMapping is declared on that type.
        Object mapping = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        // The mapping is wrapped in a RuntimeValue because the recorder's constructor takes one.
        RuntimeValue runtimeValue = new RuntimeValue(mapping);

        ShutdownRecorder shutdownRecorder = new ShutdownRecorder(runtimeValue);
        // The capacity of 2 matches the two listeners added below; their order in the list follows
        // the order of the adds.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(startupContext.getValue("proxykey8"));
        arrayList.add(startupContext.getValue("proxykey335"));
        shutdownRecorder.setListeners(arrayList, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
