/*
 * Builds the runtime table that maps each listed resource method to the security check it must
 * pass, then publishes the finished table in the startup context. deploy names the step and passes
 * an empty argument array to deploy_0. deploy_0 makes a builder, stores it under one key, and
 * calls addMethod once per method with the class name, method name, parameter type names and a
 * check read back from the context. Every check used here is looked up by a key that
 * gatherSecurityChecks writes, so that step must have run earlier on the same StartupContext.
 * Last, create turns the builder into storage under another key for later steps.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

/**
 * A StartupTask with no fields, so all state it reads or writes passes through the StartupContext.
 */
public class SecurityProcessor$createSecurityCheckStorage1282948564 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        // The name is set before any work, so the context reports this step as the current one
        // while deploy_0 runs.
        startupContext.setCurrentBuildStepName("SecurityProcessor.createSecurityCheckStorage");
        // The argument array is empty, so deploy_0 relies only on the context.
        deploy_0(startupContext, $quarkus$createArray());
    }

    /**
     * Order matters here: the builder must be stored before the first addMethod reads it back, and
     * create must come after the last addMethod so the result holds every entry.
     */
    public void deploy_0(StartupContext startupContext, Object[] args) {
        SecurityCheckRecorder securityCheckRecorder = new SecurityCheckRecorder();
        // The builder is kept in the context rather than in a local, so each addMethod call and
        // the final create fetch the same instance by key.
        startupContext.putValue("proxykey150", securityCheckRecorder.newBuilder());
        // Each call registers one signature: declaring class, method name and parameter type names
        // in declaration order, so overloads are told apart by these arrays; new String[0] marks a
        // method with no arguments. Most entries, 30 of the 37, use the role check stored under
        // proxykey147.
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.JiraMigrationResource", "rebackupJira", new String[0], (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.SettingsResource", "getAuthUrl", new String[0], (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "clearKidNumber", new String[]{"java.util.UUID"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.ProfileResource", "updateProfile", new String[]{"no.angellmoe.resource.ProfileResource$ProfileUpdateRequest"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        // This entry, and the six that read keys proxykey132 to proxykey138, take a permit-all
        // check instead of the role check, so these methods do not require the role.
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.AuthResource", "me", new String[0], (SecurityCheck) startupContext.getValue("proxykey131"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "backfillDueDates", new String[0], (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "patchEmail", new String[]{"java.util.UUID", "no.angellmoe.resource.EmailResource$EmailPatchRequest"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        // The name is the JVM name of a lambda body inside uploadAttachments; it is listed and
        // checked like any other method.
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "lambda$uploadAttachments$0", new String[]{"java.lang.String", "java.lang.String"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.CommentResource", "postComment", new String[]{"java.util.UUID", "no.angellmoe.resource.CommentResource$PostCommentRequest"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "extractFiles", new String[]{"java.util.Map", "java.lang.String"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.SettingsResource", "getMailStatus", new String[0], (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.ProfileResource", "getProfile", new String[0], (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "getAttachment", new String[]{"java.util.UUID", "java.util.UUID"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "uploadAttachments", new String[]{"java.util.UUID", "org.jboss.resteasy.reactive.server.multipart.MultipartFormDataInput"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.CommentResource", "updateComment", new String[]{"java.util.UUID", "java.util.UUID", "no.angellmoe.resource.CommentResource$CommentPatchRequest"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "remindPastDue", new String[0], (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.CommentResource", "listComments", new String[]{"java.util.UUID"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        // <clinit> is the JVM name of a class's static initializer; it gets its own entry with the
        // permit-all check under proxykey133.
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.OAuth2CallbackResource", "<clinit>", new String[0], (SecurityCheck) startupContext.getValue("proxykey133"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "clearDueDate", new String[]{"java.util.UUID"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.ProfileResource", "savePushSubscription", new String[]{"no.angellmoe.resource.ProfileResource$PushSubscriptionRequest"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        // Primitive parameters appear by keyword, such as int, while reference types use fully
        // qualified names, with $ before nested class names such as the request types.
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.AuditLogResource", "list", new String[]{"int", "int", "java.lang.String", "java.lang.String"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.ProfileResource", "patchProfile", new String[]{"no.angellmoe.resource.ProfileResource$HideSubmitFormRequest"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.OAuth2CallbackResource", "jsonStr", new String[]{"java.lang.String"}, (SecurityCheck) startupContext.getValue("proxykey137"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.AuthResource", "config", new String[0], (SecurityCheck) startupContext.getValue("proxykey132"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.ProfileResource", "getVapidPublicKey", new String[0], (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "deleteAttachment", new String[]{"java.util.UUID", "java.util.UUID"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.OAuth2CallbackResource", "escHtml", new String[]{"java.lang.String"}, (SecurityCheck) startupContext.getValue("proxykey136"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "clearAccountNumber", new String[]{"java.util.UUID"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.OAuth2CallbackResource", "page", new String[]{"java.lang.String", "java.lang.String", "boolean"}, (SecurityCheck) startupContext.getValue("proxykey138"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.CommentResource", "deleteComment", new String[]{"java.util.UUID", "java.util.UUID"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.OAuth2CallbackResource", "callback", new String[]{"java.lang.String", "java.lang.String"}, (SecurityCheck) startupContext.getValue("proxykey135"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.JiraMigrationResource", "migrateJiraProject", new String[]{"java.lang.String"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.SettingsResource", "disconnectMail", new String[0], (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "getEmail", new String[]{"java.util.UUID"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "updateStatus", new String[]{"java.util.UUID", "no.angellmoe.resource.EmailResource$StatusUpdateRequest"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        // Generic parameters are listed by their erased type, so java.util.List carries no element
        // type.
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.EmailResource", "listEmails", new String[]{"int", "int", "java.util.List", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        securityCheckRecorder.addMethod((RuntimeValue) startupContext.getValue("proxykey150"), "no.angellmoe.resource.ProfileResource", "deletePushSubscription", new String[]{"no.angellmoe.resource.ProfileResource$PushUnsubscribeRequest"}, (SecurityCheck) startupContext.getValue("proxykey147"));
        // create reads the same builder back after all 37 entries are added, and the result is
        // stored under proxykey152 for later steps to read.
        startupContext.putValue("proxykey152", securityCheckRecorder.create((RuntimeValue) startupContext.getValue("proxykey150")));
    }

    /**
     * Returns a new empty array, since this task passes no recorded arguments to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
