/*
 * Reads new messages from one configured IMAP folder and sends plain-text mail over SMTP, signing
 * in to both with an OAuth access token as the password under XOAUTH2. fetchNew walks the messages
 * whose UID is above the lastUid kept on MailConnection. For each one, store skips a Message-ID
 * that is already saved, and otherwise uses walk to fill the body and attachments before handing
 * the e-mail to EmailService.create. The stored UID moves forward after each message in its own
 * transaction, so a poll that fails resumes after the last message it finished.
 */
package no.angellmoe.service;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.jboss.logging.Logger;

import io.quarkus.narayana.jta.QuarkusTransaction;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.mail.Address;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.Session;
import jakarta.mail.Store;
import jakarta.mail.Transport;
import jakarta.mail.UIDFolder;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import no.angellmoe.config.MailConfig;
import no.angellmoe.model.Attachment;
import no.angellmoe.model.Email;
import no.angellmoe.model.MailConnection;

/** IMAP and SMTP on the connected Google mailbox, signed in with SASL XOAUTH2. */
@ApplicationScoped
public class MailService {

    private static final Logger LOG = Logger.getLogger(MailService.class);

    /**
     * The IMAP username also serves as the SMTP login and as the From address of sent mail.
     */
    @Inject
    MailConfig config;

    @Inject
    EmailService emails;

    /** Stores each message after the last one seen, once by Message-ID. Answers how many were new. */
    public int fetchNew(String accessToken) throws MessagingException, IOException {
        MailConfig.Imap imap = config.imap();
        Session session = session("imap", imap.ssl());
        int stored = 0;
        // The protocol name must match the one used in session's property keys; try-with-resources
        // closes the store even when a message fails.
        try (Store store = session.getStore(imap.ssl() ? "imaps" : "imap")) {
            // The access token goes where the password would; the XOAUTH2 setting from session
            // makes JavaMail send it as an OAuth token.
            store.connect(imap.host(), imap.port(), imap.username(), accessToken);
            Folder folder = store.getFolder(imap.folder());
            // READ_ONLY opens the folder with IMAP EXAMINE, so fetching messages does not change
            // their flags on the server.
            folder.open(Folder.READ_ONLY);
            // The cast assumes the store's folders support UIDs, as IMAP folders do.
            UIDFolder uids = (UIDFolder) folder;
            // lastUid is read in its own transaction; a value of 41 makes the range below ask for
            // UID 42 up to the last message.
            long lastUid = QuarkusTransaction.requiringNew().call(() -> MailConnection.get().lastUid);
            for (Message message : uids.getMessagesByUID(lastUid + 1, UIDFolder.LASTUID)) {
                long uid = uids.getUID(message);
                // A range past the last message still answers the last one
                if (uid <= lastUid) {
                    continue;
                }
                // Only newly stored messages are counted, but a duplicate skipped by Message-ID
                // still moves lastUid forward.
                if (store((MimeMessage) message)) {
                    stored++;
                }
                // Committing each UID on its own means a later failure does not make the next poll
                // fetch the earlier messages again.
                QuarkusTransaction.requiringNew().run(() -> MailConnection.get().lastUid = uid);
            }
            folder.close(false);
        }
        // lastPollAt is only updated when the whole fetch finished without an exception.
        QuarkusTransaction.requiringNew().run(() -> MailConnection.get().lastPollAt = Instant.now());
        return stored;
    }

    /**
     * Answers false for a Message-ID that is already stored; a message without a Message-ID is
     * never treated as a duplicate.
     */
    private boolean store(MimeMessage message) throws MessagingException, IOException {
        String messageId = message.getMessageID();
        if (messageId != null && QuarkusTransaction.requiringNew().call(() -> Email.count("messageId", messageId)) > 0) {
            return false;
        }
        Email email = new Email();
        email.source = "email";
        email.messageId = messageId;
        Address[] from = message.getFrom();
        // Only the first From address is used, and only when it is an InternetAddress; otherwise
        // the sender fields stay empty.
        if (from != null && from.length > 0 && from[0] instanceof InternetAddress address) {
            email.sender = address.getAddress();
            email.senderName = address.getPersonal();
        }
        email.subject = message.getSubject();
        // Falls back from the received date to the sent date and then to the current instant.
        email.receivedAt = message.getReceivedDate() != null ? message.getReceivedDate().toInstant()
                : message.getSentDate() != null ? message.getSentDate().toInstant() : Instant.now();
        email.notifyPending = true;
        List<Attachment> attachments = new ArrayList<>();
        // walk must run before create so that the body and attachments are in place when the
        // e-mail is saved.
        walk(message, email, attachments);
        emails.create(email, attachments, null);
        LOG.infof("Stored e-mail %s from %s", email.subject, email.sender);
        return true;
    }

    /** The first text part is the body; every part with a file name is an attachment. */
    private void walk(Part part, Email email, List<Attachment> attachments) throws MessagingException, IOException {
        if (part.getFileName() != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            part.getDataHandler().writeTo(out);
            // Parameters are dropped from the content type, so "text/plain; charset=utf-8" becomes
            // "text/plain".
            String type = part.getContentType().split(";")[0].trim().toLowerCase();
            attachments.add(Attachment.of(null, part.getFileName(), type, out.toByteArray()));
        } else if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            for (int i = 0; i < multipart.getCount(); i++) {
                walk(multipart.getBodyPart(i), email, attachments);
            }
        } else if (part.isMimeType("text/*") && email.body == null) {
            try {
                email.body = part.getContent().toString();
            } catch (UnsupportedEncodingException e) {
                // A charset that Java does not know: read the text as UTF-8 rather than stop every poll here
                email.body = new String(part.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }

    /** Sends one plain-text e-mail from the mailbox. */
    public void send(String accessToken, List<String> to, String subject, String text) throws MessagingException {
        MailConfig.Smtp smtp = config.smtp();
        Session session = session("smtp", smtp.ssl());
        MimeMessage message = new MimeMessage(session);
        // The From address is the IMAP username, the same account the token signs in as.
        message.setFrom(new InternetAddress(config.imap().username()));
        for (String address : to) {
            message.addRecipient(Message.RecipientType.TO, new InternetAddress(address));
        }
        message.setSubject(subject, "UTF-8");
        message.setText(text, "UTF-8");
        try (Transport transport = session.getTransport(smtp.ssl() ? "smtps" : "smtp")) {
            // SMTP signs in with the IMAP username and the same access token.
            transport.connect(smtp.host(), smtp.port(), config.imap().username(), accessToken);
            // getAllRecipients holds exactly the TO addresses added above.
            transport.sendMessage(message, message.getAllRecipients());
        }
    }

    /**
     * p becomes "imaps" or "smtps" under SSL, matching the protocol names fetchNew and send ask
     * for, so the properties apply to the connection actually made.
     */
    private static Session session(String protocol, boolean ssl) {
        String p = ssl ? protocol + "s" : protocol;
        Properties props = new Properties();
        props.put("mail." + p + ".auth.mechanisms", "XOAUTH2");
        props.put("mail." + p + ".auth", "true");
        props.put("mail." + p + ".starttls.enable", "true");
        // The timeouts are in milliseconds: 10 seconds to connect and 30 seconds for each read.
        props.put("mail." + p + ".connectiontimeout", "10000");
        props.put("mail." + p + ".timeout", "30000");
        // Session.getInstance creates a new session on each call rather than sharing the default
        // one.
        return Session.getInstance(props);
    }
}
