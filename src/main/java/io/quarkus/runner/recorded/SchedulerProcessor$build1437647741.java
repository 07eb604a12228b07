/*
 * Builds the scheduler context from descriptions of five scheduled methods and stores the result
 * under proxykey162. Each description holds a declaring class name, an invoker class name and a
 * method name. It also holds a one-element list with a Scheduled annotation literal carrying that
 * method's timing settings. The finished list goes to SchedulerRecorder.createContext together
 * with false and the string SIMPLE, and the recorder is built from the quarkus.scheduler config
 * mapping. Three of the five methods share one declaring class, and each of those has its own
 * invoker class.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.scheduler.Scheduled;
import io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral;
import io.quarkus.scheduler.common.runtime.MutableScheduledMethod;
import io.quarkus.scheduler.runtime.SchedulerConfig;
import io.quarkus.scheduler.runtime.SchedulerRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.eclipse.microprofile.config.ConfigProvider;

public class SchedulerProcessor$build1437647741 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SchedulerProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objectArray) {
        try {
            // The mapping is read by the prefix quarkus.scheduler, and the cast only succeeds when
            // the active Config is a SmallRyeConfig.
            SchedulerConfig schedulerConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(SchedulerConfig.class, "quarkus.scheduler");
            SchedulerRecorder recorder = new SchedulerRecorder(schedulerConfig);
            // The capacity of 5 matches the five methods added below.
            ArrayList scheduledMethods = new ArrayList(5);
            // Each method description is filled through setters and then added to the list, and
            // its schedule list holds exactly one literal.
            MutableScheduledMethod extractPdfTextMethod = new MutableScheduledMethod();
            extractPdfTextMethod.setDeclaringClassName("no.angellmoe.scheduler.PdfExtractionScheduler");
            extractPdfTextMethod.setInvokerClassName("no.angellmoe.scheduler.PdfExtractionScheduler_ScheduledInvoker_extractPdfText_29df745a969a496c06c82c7e37e4de3b6a0fb86c");
            extractPdfTextMethod.setMethodName("extractPdfText");
            ArrayList extractPdfTextSchedules = new ArrayList(1);
            // All five literals receive SKIP and MINUTES, passed as given.
            Scheduled.ConcurrentExecution concurrentExecution = Scheduled.ConcurrentExecution.SKIP;
            TimeUnit timeUnit = TimeUnit.MINUTES;
            // Fetched once and reused by all five Class.forName calls below.
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads Scheduled$Never without running its static initializer. A
            // missing class throws ClassNotFoundException, which the catch rethrows unchecked.
            Class neverClass = Class.forName("io.quarkus.scheduler.Scheduled$Never", false, contextClassLoader);
            // The second argument is a config expression in braces, with a property name before
            // the colon and fallback text after it, here the cron text 0 * * * * ?. The 0L, the
            // empty strings and the two angle-bracket markers are passed unchanged, as in the
            // other four literals.
            Scheduled_Proxy_AnnotationLiteral extractPdfTextSchedule = new Scheduled_Proxy_AnnotationLiteral(concurrentExecution, "{pdf.extraction.cron:0 * * * * ?}", 0L, timeUnit, "", "", "<<auto>>", "", "", "", neverClass, "<<default timezone>>");
            extractPdfTextSchedules.add(extractPdfTextSchedule);
            extractPdfTextMethod.setSchedules(extractPdfTextSchedules);
            scheduledMethods.add(extractPdfTextMethod);
            MutableScheduledMethod uploadNewBackupsMethod = new MutableScheduledMethod();
            uploadNewBackupsMethod.setDeclaringClassName("no.angellmoe.scheduler.DriveBackupScheduler");
            uploadNewBackupsMethod.setInvokerClassName("no.angellmoe.scheduler.DriveBackupScheduler_ScheduledInvoker_uploadNewBackups_4b22016319c1779590ecc2b754521ed8d2aecc33");
            uploadNewBackupsMethod.setMethodName("uploadNewBackups");
            ArrayList uploadNewBackupsSchedules = new ArrayList(1);
            Scheduled.ConcurrentExecution concurrentExecution2 = Scheduled.ConcurrentExecution.SKIP;
            TimeUnit timeUnit2 = TimeUnit.MINUTES;
            Class neverClass2 = Class.forName("io.quarkus.scheduler.Scheduled$Never", false, contextClassLoader);
            // This expression names its own property and fallback text. It is also the only
            // literal that fills the ninth argument, with the string drive-backup.
            Scheduled_Proxy_AnnotationLiteral uploadNewBackupsSchedule = new Scheduled_Proxy_AnnotationLiteral(concurrentExecution2, "{drive.backup.cron:0 0 * * * ?}", 0L, timeUnit2, "", "", "<<auto>>", "", "drive-backup", "", neverClass2, "<<default timezone>>");
            uploadNewBackupsSchedules.add(uploadNewBackupsSchedule);
            uploadNewBackupsMethod.setSchedules(uploadNewBackupsSchedules);
            scheduledMethods.add(uploadNewBackupsMethod);
            MutableScheduledMethod flushNotificationsMethod = new MutableScheduledMethod();
            flushNotificationsMethod.setDeclaringClassName("no.angellmoe.scheduler.EmailFetchScheduler");
            flushNotificationsMethod.setInvokerClassName("no.angellmoe.scheduler.EmailFetchScheduler_ScheduledInvoker_flushNotifications_4d2690c811f8ca3fd9b3b1088303963631007ce0");
            flushNotificationsMethod.setMethodName("flushNotifications");
            ArrayList flushNotificationsSchedules = new ArrayList(1);
            Scheduled.ConcurrentExecution concurrentExecution3 = Scheduled.ConcurrentExecution.SKIP;
            TimeUnit timeUnit3 = TimeUnit.MINUTES;
            Class neverClass3 = Class.forName("io.quarkus.scheduler.Scheduled$Never", false, contextClassLoader);
            // Unlike the other four, this literal leaves the second argument empty and passes the
            // fixed string 5m in the sixth position instead, so no config property feeds it here.
            Scheduled_Proxy_AnnotationLiteral flushNotificationsSchedule = new Scheduled_Proxy_AnnotationLiteral(concurrentExecution3, "", 0L, timeUnit3, "", "5m", "<<auto>>", "", "", "", neverClass3, "<<default timezone>>");
            flushNotificationsSchedules.add(flushNotificationsSchedule);
            flushNotificationsMethod.setSchedules(flushNotificationsSchedules);
            scheduledMethods.add(flushNotificationsMethod);
            MutableScheduledMethod pollEmailsMethod = new MutableScheduledMethod();
            pollEmailsMethod.setDeclaringClassName("no.angellmoe.scheduler.EmailFetchScheduler");
            pollEmailsMethod.setInvokerClassName("no.angellmoe.scheduler.EmailFetchScheduler_ScheduledInvoker_pollEmails_15aa4f1c8fbe49e513f4eeddeb0c525ebf3172a7");
            pollEmailsMethod.setMethodName("pollEmails");
            ArrayList pollEmailsSchedules = new ArrayList(1);
            Scheduled.ConcurrentExecution concurrentExecution4 = Scheduled.ConcurrentExecution.SKIP;
            TimeUnit timeUnit4 = TimeUnit.MINUTES;
            Class neverClass4 = Class.forName("io.quarkus.scheduler.Scheduled$Never", false, contextClassLoader);
            // This expression, like the one for sendDueTodayReminders, has no colon, so no
            // fallback text is written; its value comes only from the named property.
            Scheduled_Proxy_AnnotationLiteral pollEmailsSchedule = new Scheduled_Proxy_AnnotationLiteral(concurrentExecution4, "{mail.poll-interval}", 0L, timeUnit4, "", "", "<<auto>>", "", "", "", neverClass4, "<<default timezone>>");
            pollEmailsSchedules.add(pollEmailsSchedule);
            pollEmailsMethod.setSchedules(pollEmailsSchedules);
            scheduledMethods.add(pollEmailsMethod);
            MutableScheduledMethod sendDueTodayRemindersMethod = new MutableScheduledMethod();
            sendDueTodayRemindersMethod.setDeclaringClassName("no.angellmoe.scheduler.EmailFetchScheduler");
            sendDueTodayRemindersMethod.setInvokerClassName("no.angellmoe.scheduler.EmailFetchScheduler_ScheduledInvoker_sendDueTodayReminders_77eb01cdd4f383bd8761f7b8cb203b095d5a1483");
            sendDueTodayRemindersMethod.setMethodName("sendDueTodayReminders");
            ArrayList sendDueTodayRemindersSchedules = new ArrayList(1);
            Scheduled.ConcurrentExecution concurrentExecution5 = Scheduled.ConcurrentExecution.SKIP;
            TimeUnit timeUnit5 = TimeUnit.MINUTES;
            Class neverClass5 = Class.forName("io.quarkus.scheduler.Scheduled$Never", false, contextClassLoader);
            Scheduled_Proxy_AnnotationLiteral sendDueTodayRemindersSchedule = new Scheduled_Proxy_AnnotationLiteral(concurrentExecution5, "{due-date.reminder-cron}", 0L, timeUnit5, "", "", "<<auto>>", "", "", "", neverClass5, "<<default timezone>>");
            sendDueTodayRemindersSchedules.add(sendDueTodayRemindersSchedule);
            sendDueTodayRemindersMethod.setSchedules(sendDueTodayRemindersSchedules);
            scheduledMethods.add(sendDueTodayRemindersMethod);
            // Whatever createContext returns is stored as it is under proxykey162, and false and
            // SIMPLE are passed as fixed values.
            Object schedulerContext = recorder.createContext(scheduledMethods, false, "SIMPLE");
            startupContext.putValue("proxykey162", schedulerContext);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown unchanged;
        // the RuntimeException return type only lets the call site write throw.
        throw (T) thrown;
    }
}
