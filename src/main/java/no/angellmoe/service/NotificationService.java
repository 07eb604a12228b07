package no.angellmoe.service;

import java.security.Security;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.narayana.jta.QuarkusTransaction;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import nl.martijndwars.webpush.Notification;
import nl.martijndwars.webpush.PushService;
import nl.martijndwars.webpush.Subscription;
import no.angellmoe.model.Email;
import no.angellmoe.model.PushSubscription;
import no.angellmoe.model.UserProfile;

/** Web push (VAPID) to the stored subscriptions, and reminder e-mails through the mailbox. */
@ApplicationScoped
public class NotificationService {

    private static final Logger LOG = Logger.getLogger(NotificationService.class);

    @ConfigProperty(name = "vapid.public-key")
    String publicKey;

    @ConfigProperty(name = "vapid.private-key")
    String privateKey;

    @ConfigProperty(name = "vapid.subject")
    String subject;

    @Inject
    GoogleAuthService auth;

    @Inject
    MailService mail;

    @Inject
    ObjectMapper mapper;

    /**
     * Pushes one message to each subscription of the users who want new-mail notices (newMail) or
     * due-date notices. A subscription that the push service says is gone is removed. Answers how
     * many pushes were delivered.
     */
    public int push(boolean newMail, String title, String body) {
        List<PushSubscription> subscriptions = QuarkusTransaction.requiringNew().call(() -> PushSubscription
                .<PushSubscription> find("username in (select p.username from UserProfile p where "
                        + (newMail ? "p.notifyNewEmail" : "p.notifyDueDate") + " = true)")
                .list());
        if (subscriptions.isEmpty()) {
            return 0;
        }
        Security.addProvider(new BouncyCastleProvider());
        String payload = mapper.valueToTree(Map.of("title", title, "body", Objects.toString(body, ""))).toString();
        int sent = 0;
        try {
            PushService service = new PushService(publicKey, privateKey, subject);
            for (PushSubscription s : subscriptions) {
                // A subscription that cannot be read or reached must not stop the pushes to the others
                try {
                    Subscription target = new Subscription(s.endpoint, new Subscription.Keys(s.p256dh, s.auth));
                    int status = service.send(new Notification(target, payload)).getStatusLine().getStatusCode();
                    if (status == 404 || status == 410) {
                        QuarkusTransaction.requiringNew().run(() -> PushSubscription.delete("endpoint", s.endpoint));
                        LOG.infof("Removed gone push subscription %s", s.endpoint);
                    } else if (status < 300) {
                        sent++;
                    } else {
                        LOG.warnf("Push to %s answered %d", s.endpoint, status);
                    }
                } catch (Exception e) {
                    LOG.warnf("Push to %s failed: %s", s.endpoint, e.getMessage());
                }
            }
        } catch (Exception e) {
            LOG.error("Web push failed", e);
        }
        return sent;
    }

    /** Pushes and e-mails a reminder about these unpaid e-mails to the users who want due-date notices. */
    public void remind(List<Email> emails, String title) {
        if (emails.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Email e : emails) {
            text.append(e.dueDate).append("  ").append(e.subject).append(e.sender == null ? "" : " (" + e.sender + ")")
                    .append('\n');
        }
        push(false, title, emails.size() == 1 ? emails.get(0).subject : emails.size() + " invoices");
        List<String> to = QuarkusTransaction.requiringNew().call(() -> UserProfile.<UserProfile> find(
                "notifyDueDate = true and email is not null and email <> ''").stream().map(p -> p.email).toList());
        try {
            String token = auth.accessToken();
            if (token != null && !to.isEmpty()) {
                mail.send(token, to, title, text.toString());
            }
        } catch (Exception e) {
            LOG.error("Reminder e-mail failed", e);
        }
    }

    /** The unpaid e-mails due on the day, or before it when pastDue. */
    public static List<Email> unpaidDue(LocalDate day, boolean pastDue) {
        return Email.list("status <> 'PAID' and dueDate " + (pastDue ? "<" : "=") + " ?1 order by dueDate", day);
    }

}
