/*
 * Creates a recorder, passes it the RuntimeValue stored under proxykey319 together with the flag
 * false, and stores the handler it returns under proxykey329.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        // Records which step is running before any work starts in deploy_0.
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.addDefaultAuthFailureHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objectArray) {
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        // proxykey319 is cast to RuntimeValue with no check, so an earlier task must already have
        // stored a value of that type under this key.
        startupContext.putValue("proxykey329", recorder.defaultAuthFailureHandler((RuntimeValue) startupContext.getValue("proxykey319"), false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }
}
