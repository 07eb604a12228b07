package no.angellmoe.service;

import java.util.List;
import java.util.UUID;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.transaction.Transactional;
import no.angellmoe.model.AuditLog;
import no.angellmoe.model.Attachment;
import no.angellmoe.model.Email;

/** Stores a new e-mail with its attachments, from whichever source it came. */
@ApplicationScoped
public class EmailService {

    @Transactional
    public Email create(Email email, List<Attachment> attachments, String user) {
        email.persist();
        for (Attachment a : attachments) {
            a.emailId = email.id;
            a.persist();
        }
        AuditLog.log(user, "EMAIL_CREATED", email.id,
                email.source + ": " + email.subject + " (" + attachments.size() + " attachments)");
        return email;
    }

    /** Adds attachments to an existing e-mail; null when there is no such e-mail. */
    @Transactional
    public List<Attachment> addAttachments(UUID emailId, List<Attachment> attachments, String user, String names) {
        if (Email.findById(emailId) == null) {
            return null;
        }
        attachments.forEach(a -> a.persist());
        AuditLog.log(user, "ATTACHMENTS_ADDED", emailId, names);
        return attachments;
    }
}
