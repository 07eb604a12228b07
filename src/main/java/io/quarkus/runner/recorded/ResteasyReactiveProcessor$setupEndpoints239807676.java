/*
 * Registers nine REST resource classes in the startup context. For each class it asks the recorder
 * for a factory, passing the class name and the bean container stored under proxykey193. It then
 * asks for one invoker per endpoint method, each identified only by an invoker class name string.
 * Every factory and invoker goes into the startup context under a key of its own: 43 values on
 * keys from proxykey212 to proxykey255, none reused. Each factory comes just before the invokers
 * of its class. The bean container has to be stored before this task runs, because every factory
 * call needs it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$setupEndpoints239807676 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objectArray) {
        // Built with no arguments, unlike ResteasyReactiveRuntimeRecorder in the other tasks, and
        // this one instance serves all 43 factory and invoker calls below.
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        // The value is cast to BeanContainer at each factory call, so proxykey193 must hold one or
        // that call fails with ClassCastException.
        Object beanContainer = startupContext.getValue("proxykey193");
        // The resource is passed by its class name as a string, not as a Class, together with the
        // container.
        Object jiraMigrationFactory = recorder.factory("no.angellmoe.resource.JiraMigrationResource", (BeanContainer) beanContainer);
        // The factory takes proxykey212 and the next value stored takes proxykey214, so this task
        // never writes proxykey213.
        startupContext.putValue("proxykey212", jiraMigrationFactory);
        // Each invoker call takes one class name. The part before $quarkusrestinvoker$ is the
        // resource class, and the part after it is the endpoint method name followed by a suffix.
        Object migrateJiraProjectInvoker = recorder.invoker("no.angellmoe.resource.JiraMigrationResource$quarkusrestinvoker$migrateJiraProject_3066503b4bb4d2906c01b4e956349b2e3554fbbc");
        startupContext.putValue("proxykey214", migrateJiraProjectInvoker);
        Object rebackupJiraInvoker = recorder.invoker("no.angellmoe.resource.JiraMigrationResource$quarkusrestinvoker$rebackupJira_86a9c628cef53f61b98660c9fe6fe0d94b146ee8");
        startupContext.putValue("proxykey215", rebackupJiraInvoker);
        // Every factory re-reads the same key, so each one gets whatever proxykey193 holds at that
        // moment.
        beanContainer = startupContext.getValue("proxykey193");
        // Second resource: the factory goes to proxykey216 and its two invokers to proxykey217 and
        // proxykey218.
        Object authFactory = recorder.factory("no.angellmoe.resource.AuthResource", (BeanContainer) beanContainer);
        startupContext.putValue("proxykey216", authFactory);
        Object configInvoker = recorder.invoker("no.angellmoe.resource.AuthResource$quarkusrestinvoker$config_bcb91f86e63acb330d7523538e21406ccb72d9d5");
        startupContext.putValue("proxykey217", configInvoker);
        Object meInvoker = recorder.invoker("no.angellmoe.resource.AuthResource$quarkusrestinvoker$me_166d3e04a35a9990a79d1bc6cb983c4a72d562fa");
        startupContext.putValue("proxykey218", meInvoker);
        beanContainer = startupContext.getValue("proxykey193");
        // Third resource: the factory goes to proxykey219 and three invokers follow on proxykey220
        // to proxykey222.
        Object settingsFactory = recorder.factory("no.angellmoe.resource.SettingsResource", (BeanContainer) beanContainer);
        startupContext.putValue("proxykey219", settingsFactory);
        Object disconnectMailInvoker = recorder.invoker("no.angellmoe.resource.SettingsResource$quarkusrestinvoker$disconnectMail_ca31bc3084f7a53b96f020ab4dfaeae6dad51f72");
        startupContext.putValue("proxykey220", disconnectMailInvoker);
        Object getAuthUrlInvoker = recorder.invoker("no.angellmoe.resource.SettingsResource$quarkusrestinvoker$getAuthUrl_912d32b60dfa0d7070e8f2362652f93fe957acf3");
        startupContext.putValue("proxykey221", getAuthUrlInvoker);
        Object getMailStatusInvoker = recorder.invoker("no.angellmoe.resource.SettingsResource$quarkusrestinvoker$getMailStatus_6758b39e09fe2c031104bcd096e721634e25d9f1");
        startupContext.putValue("proxykey222", getMailStatusInvoker);
        beanContainer = startupContext.getValue("proxykey193");
        // The largest block is one factory under proxykey223 and twelve invokers on proxykey224
        // through proxykey235, one key each in call order.
        Object emailFactory = recorder.factory("no.angellmoe.resource.EmailResource", (BeanContainer) beanContainer);
        startupContext.putValue("proxykey223", emailFactory);
        Object backfillDueDatesInvoker = recorder.invoker("no.angellmoe.resource.EmailResource$quarkusrestinvoker$backfillDueDates_d1b283621e3715dc184233c3d707ea8088fdd09b");
        startupContext.putValue("proxykey224", backfillDueDatesInvoker);
        Object remindPastDueInvoker = recorder.invoker("no.angellmoe.resource.EmailResource$quarkusrestinvoker$remindPastDue_6fe8984d8164a55aafd2a341903d55c5a2370ff2");
        startupContext.putValue("proxykey225", remindPastDueInvoker);
        Object uploadAttachmentsInvoker = recorder.invoker("no.angellmoe.resource.EmailResource$quarkusrestinvoker$uploadAttachments_7ddb8bb145cf8eb017e708fc3a2f5b4c89506c2e");
        startupContext.putValue("proxykey226", uploadAttachmentsInvoker);
        Object clearAccountNumberInvoker = recorder.invoker("no.angellmoe.resource.EmailResource$quarkusrestinvoker$clearAccountNumber_cfbc423513d9daf1097b3b3ad707d210df581df1");
        startupContext.putValue("proxykey227", clearAccountNumberInvoker);
        Object clearDueDateInvoker = recorder.invoker("no.angellmoe.resource.EmailResource$quarkusrestinvoker$clearDueDate_47239946cce2de60d2de408321022b2699f4d333");
        startupContext.putValue("proxykey228", clearDueDateInvoker);
        Object clearKidNumberInvoker = recorder.invoker("no.angellmoe.resource.EmailResource$quarkusrestinvoker$clearKidNumber_a1241ce77f2fef09576d8efd7320f55a63c64fb7");
        startupContext.putValue("proxykey229", clearKidNumberInvoker);
        Object deleteAttachmentInvoker = recorder.invoker("no.angellmoe.resource.EmailResource$quarkusrestinvoker$deleteAttachment_e2f17d56f5093ac27fcd498cc2d4f05d1b485d12");
        startupContext.putValue("proxykey230", deleteAttachmentInvoker);
        Object getAttachmentInvoker = recorder.invoker("no.angellmoe.resource.EmailResource$quarkusrestinvoker$getAttachment_3439102458670c7aed7a3ff589956d02e53fd623");
        startupContext.putValue("proxykey231", getAttachmentInvoker);
        Object getEmailInvoker = recorder.invoker("no.angellmoe.resource.EmailResource$quarkusrestinvoker$getEmail_4bdd0c6624c836d6dd0f37be3f58287e8665f1d0");
        startupContext.putValue("proxykey232", getEmailInvoker);
        Object listEmailsInvoker = recorder.invoker("no.angellmoe.resource.EmailResource$quarkusrestinvoker$listEmails_6efb9904ee0c0d437766e510efa027365636884b");
        startupContext.putValue("proxykey233", listEmailsInvoker);
        Object patchEmailInvoker = recorder.invoker("no.angellmoe.resource.EmailResource$quarkusrestinvoker$patchEmail_cac1357487995d91fb4283bc7b4bad4079762319");
        startupContext.putValue("proxykey234", patchEmailInvoker);
        Object updateStatusInvoker = recorder.invoker("no.angellmoe.resource.EmailResource$quarkusrestinvoker$updateStatus_7e761c6efd4505e7742da7cb3a3622b367888689");
        startupContext.putValue("proxykey235", updateStatusInvoker);
        beanContainer = startupContext.getValue("proxykey193");
        // The factory goes to proxykey236 and six invokers follow on proxykey237 to proxykey242.
        Object profileFactory = recorder.factory("no.angellmoe.resource.ProfileResource", (BeanContainer) beanContainer);
        startupContext.putValue("proxykey236", profileFactory);
        Object savePushSubscriptionInvoker = recorder.invoker("no.angellmoe.resource.ProfileResource$quarkusrestinvoker$savePushSubscription_7101a4b0ffb1a1e2c6c222dd6b9083e82a0b7357");
        startupContext.putValue("proxykey237", savePushSubscriptionInvoker);
        Object deletePushSubscriptionInvoker = recorder.invoker("no.angellmoe.resource.ProfileResource$quarkusrestinvoker$deletePushSubscription_f3db09e68f5776469a354fe32c84e65f7574fd4f");
        startupContext.putValue("proxykey238", deletePushSubscriptionInvoker);
        Object getProfileInvoker = recorder.invoker("no.angellmoe.resource.ProfileResource$quarkusrestinvoker$getProfile_152d28ff6819b0ef36bd41b8dec14fbb215d0acd");
        startupContext.putValue("proxykey239", getProfileInvoker);
        Object getVapidPublicKeyInvoker = recorder.invoker("no.angellmoe.resource.ProfileResource$quarkusrestinvoker$getVapidPublicKey_2f0217fe949f75c8e7bf7f8722203f7d7f5a53f3");
        startupContext.putValue("proxykey240", getVapidPublicKeyInvoker);
        Object updateProfileInvoker = recorder.invoker("no.angellmoe.resource.ProfileResource$quarkusrestinvoker$updateProfile_a6cbc05198e952a1028582d6673c757e230510af");
        startupContext.putValue("proxykey241", updateProfileInvoker);
        Object patchProfileInvoker = recorder.invoker("no.angellmoe.resource.ProfileResource$quarkusrestinvoker$patchProfile_3e6e073715c854fbf909ff9607dfe589c587e4d3");
        startupContext.putValue("proxykey242", patchProfileInvoker);
        beanContainer = startupContext.getValue("proxykey193");
        // The factory goes to proxykey243 and three invokers follow on proxykey244 to proxykey246.
        Object publicEmailFactory = recorder.factory("no.angellmoe.resource.PublicEmailResource", (BeanContainer) beanContainer);
        startupContext.putValue("proxykey243", publicEmailFactory);
        Object submitInvoker = recorder.invoker("no.angellmoe.resource.PublicEmailResource$quarkusrestinvoker$submit_0a6d7587ae1fef021b3c1cfb9eb89a7a4bd2fd87");
        startupContext.putValue("proxykey244", submitInvoker);
        Object getPublicEmailInvoker = recorder.invoker("no.angellmoe.resource.PublicEmailResource$quarkusrestinvoker$getPublicEmail_85cef312cf0886b3fa60ab16ce7db8a464bd8cde");
        startupContext.putValue("proxykey245", getPublicEmailInvoker);
        Object setAccountNumberInvoker = recorder.invoker("no.angellmoe.resource.PublicEmailResource$quarkusrestinvoker$setAccountNumber_b256c099563bd42ed4ba3f4cc0be578f3349c668");
        startupContext.putValue("proxykey246", setAccountNumberInvoker);
        beanContainer = startupContext.getValue("proxykey193");
        // This resource has one invoker only, so it uses just two keys, proxykey247 and
        // proxykey248.
        Object oauth2CallbackFactory = recorder.factory("no.angellmoe.resource.OAuth2CallbackResource", (BeanContainer) beanContainer);
        startupContext.putValue("proxykey247", oauth2CallbackFactory);
        Object callbackInvoker = recorder.invoker("no.angellmoe.resource.OAuth2CallbackResource$quarkusrestinvoker$callback_e2ea0590c5b0f1972730355ad29883776620e69d");
        startupContext.putValue("proxykey248", callbackInvoker);
        beanContainer = startupContext.getValue("proxykey193");
        // The factory goes to proxykey249 and four invokers follow on proxykey250 to proxykey253.
        Object commentFactory = recorder.factory("no.angellmoe.resource.CommentResource", (BeanContainer) beanContainer);
        startupContext.putValue("proxykey249", commentFactory);
        Object postCommentInvoker = recorder.invoker("no.angellmoe.resource.CommentResource$quarkusrestinvoker$postComment_9b4f11a7edd88df44fbf5e489f102361c217a1b2");
        startupContext.putValue("proxykey250", postCommentInvoker);
        Object deleteCommentInvoker = recorder.invoker("no.angellmoe.resource.CommentResource$quarkusrestinvoker$deleteComment_db1652aaa057a80acad5e517477d543f524e1c6b");
        startupContext.putValue("proxykey251", deleteCommentInvoker);
        Object listCommentsInvoker = recorder.invoker("no.angellmoe.resource.CommentResource$quarkusrestinvoker$listComments_b052e0798ebdc29a70fcb97534738048a0cb1aa6");
        startupContext.putValue("proxykey252", listCommentsInvoker);
        Object updateCommentInvoker = recorder.invoker("no.angellmoe.resource.CommentResource$quarkusrestinvoker$updateComment_5ace3fd00ebd0866742a96127b5ca17d8013d182");
        startupContext.putValue("proxykey253", updateCommentInvoker);
        beanContainer = startupContext.getValue("proxykey193");
        // The last resource takes proxykey254 for its factory and proxykey255 for its single
        // invoker, which is the highest key this task writes.
        Object auditLogFactory = recorder.factory("no.angellmoe.resource.AuditLogResource", (BeanContainer) beanContainer);
        startupContext.putValue("proxykey254", auditLogFactory);
        Object listInvoker = recorder.invoker("no.angellmoe.resource.AuditLogResource$quarkusrestinvoker$list_3cba8d03c1b4c833cc04cff3b7a27953be8387b1");
        startupContext.putValue("proxykey255", listInvoker);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }
}
