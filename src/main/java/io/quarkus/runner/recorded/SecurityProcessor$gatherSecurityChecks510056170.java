/*
 * Creates the security checks that the storage step later attaches to methods, and stores each one
 * under its own context key. deploy_0 calls the recorder's permitAll, authenticated, denyAll and
 * rolesAllowed factories and writes the results to keys proxykey131 through proxykey148, one key
 * per check, even where several keys hold the same kind of check.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;

public class SecurityProcessor$gatherSecurityChecks510056170 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(startupContext, $quarkus$createArray());
    }

    /**
     * Must run before createSecurityCheckStorage on the same context, because that step reads
     * several of these keys.
     */
    public void deploy_0(StartupContext startupContext, Object[] args) {
        SecurityCheckRecorder securityCheckRecorder = new SecurityCheckRecorder();
        startupContext.putValue("proxykey131", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey132", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey133", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey134", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey135", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey136", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey137", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey138", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey139", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey140", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey141", securityCheckRecorder.permitAll());
        // Keys proxykey142 to proxykey144 require an authenticated identity, and proxykey145 and
        // proxykey146 reject every caller.
        startupContext.putValue("proxykey142", securityCheckRecorder.authenticated());
        startupContext.putValue("proxykey143", securityCheckRecorder.authenticated());
        startupContext.putValue("proxykey144", securityCheckRecorder.authenticated());
        startupContext.putValue("proxykey145", securityCheckRecorder.denyAll());
        startupContext.putValue("proxykey146", securityCheckRecorder.denyAll());
        // Most entries in createSecurityCheckStorage read this check, which lets through only
        // callers holding the invoice-inbox-admin role.
        startupContext.putValue("proxykey147", securityCheckRecorder.rolesAllowed(new String[] { "invoice-inbox-admin", }));
        startupContext.putValue("proxykey148", securityCheckRecorder.rolesAllowed(new String[] { "", }));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
