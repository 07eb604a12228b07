/*
 * Startup step that gets the detector from VertxCoreRecorder.detector() and stores it under
 * "proxykey36" for later steps.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        final RuntimeValue runtimeValue;
        // No configuration is read here, unlike the other steps. The recorder gets three
        // RuntimeValue wrappers made with the no-argument constructor, and detector() is the only
        // call made on it.
        runtimeValue = new RuntimeValue();
        final RuntimeValue runtimeValue1;
        runtimeValue1 = new RuntimeValue();
        final RuntimeValue runtimeValue2;
        runtimeValue2 = new RuntimeValue();
        final VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder(runtimeValue, runtimeValue1, runtimeValue2);
        final Object detector;
        detector = vertxCoreRecorder.detector();
        context.putValue("proxykey36", detector);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
