/*
 * Creates the security constrainer from the supplier stored under proxykey18 and stores it under
 * proxykey77. An earlier step must have put that supplier in the context, and the cast throws if
 * the stored value is not a Supplier.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;

import java.util.function.Supplier;

public class SecurityProcessor$registerSecurityInterceptors1355215712 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.registerSecurityInterceptors");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        startupContext.putValue("proxykey77", new SecurityCheckRecorder().createSecurityConstrainer((Supplier) startupContext.getValue("proxykey18")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
