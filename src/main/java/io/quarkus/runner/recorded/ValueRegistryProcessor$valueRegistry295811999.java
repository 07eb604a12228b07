/*
 * Reads the object stored under io.quarkus.value.registry.ValueRegistry and wraps it in a
 * RuntimeValue for a ValueRegistryRecorder. It then stores the result of recorder.valueRegistry()
 * under proxykey69.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ValueRegistryRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$valueRegistry295811999 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ValueRegistryProcessor.valueRegistry");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, final Object[] array) {
        Object registry = startupContext.getValue("io.quarkus.value.registry.ValueRegistry");
        RuntimeValue registryValue = new RuntimeValue<>(registry);
        ValueRegistryRecorder recorder = new ValueRegistryRecorder(registryValue);
        // SyntheticBeansProcessor's runtime task reads proxykey69 and casts it to Supplier, so
        // this task must run before that one.
        startupContext.putValue("proxykey69", recorder.valueRegistry());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
