/*
 * Runs the three mail jobs: polling the connected mailbox, batching new-mail pushes, and reminding
 * of invoices due today. Each job skips a tick while its previous run is still going. Database
 * reads use their own new transaction, so the pushes happen outside them.
 */
package no.angellmoe.scheduler;

import java.time.LocalDate;
import java.util.List;

import org.jboss.logging.Logger;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.scheduler.Scheduled;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import no.angellmoe.model.Email;
import no.angellmoe.service.GoogleAuthService;
import no.angellmoe.service.MailService;
import no.angellmoe.service.NotificationService;

@ApplicationScoped
public class EmailFetchScheduler {

    private static final Logger LOG = Logger.getLogger(EmailFetchScheduler.class);

    @Inject
    GoogleAuthService auth;

    @Inject
    MailService mail;

    @Inject
    NotificationService notifications;

    /** Fetches new messages from the connected mailbox; nothing happens while none is connected. */
    @Scheduled(cron = "{mail.poll-interval}", concurrentExecution = Scheduled.ConcurrentExecution.SKIP)
    void pollEmails() {
        try {
            String token = auth.accessToken();
            if (token != null) {
                int stored = mail.fetchNew(token);
                LOG.debugf("Poll stored %d e-mails", stored);
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed; the next scheduled poll tries again.
            LOG.error("Mail poll failed", e);
        }
    }

    /** One push per subscription for the e-mails received since the last flush. */
    @Scheduled(every = "5m", concurrentExecution = Scheduled.ConcurrentExecution.SKIP)
    void flushNotifications() {
        List<Email> pending = QuarkusTransaction.requiringNew().call(() -> Email.list("notifyPending", true));
        if (pending.isEmpty()) {
            return;
        }
        // One pending e-mail shows its subject; three show "3 new e-mails".
        String body = pending.size() == 1 ? pending.get(0).subject : pending.size() + " new e-mails";
        notifications.push(true, "New invoices", body);
        // Clears only the e-mails read above, so one that arrives between the read and this update
        // stays pending for the next flush. If the push throws, none are cleared and they are sent
        // again.
        QuarkusTransaction.requiringNew().run(() -> pending.forEach(e -> Email.update(
                "notifyPending = false where id = ?1", e.id)));
    }

    /** Pushes and e-mails a reminder of the unpaid e-mails due today. */
    @Scheduled(cron = "{due-date.reminder-cron}", concurrentExecution = Scheduled.ConcurrentExecution.SKIP)
    void sendDueTodayReminders() {
        // Today is taken from the server's default time zone.
        List<Email> due = QuarkusTransaction.requiringNew()
                .call(() -> NotificationService.unpaidDue(LocalDate.now(), false));
        notifications.remind(due, "Invoices due today");
    }
}
