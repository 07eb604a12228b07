/*
 * Reads text out of PDF attachments, every minute by default, and uses it to fill an e-mail's due
 * date, KID and account number. Attachments with no extractionStatus are listed by id. Each is
 * then processed in its own transaction and set to DONE or NO_TEXT, so it is not listed again.
 * Found values are written only into empty fields, and each one is audited with the file name.
 */
package no.angellmoe.scheduler;

import java.time.LocalDate;
import java.util.List;
import java.util.UUID;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.jboss.logging.Logger;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.scheduler.Scheduled;
import jakarta.enterprise.context.ApplicationScoped;
import no.angellmoe.model.Attachment;
import no.angellmoe.model.AuditLog;
import no.angellmoe.model.Email;
import no.angellmoe.service.InvoiceRules;

/** Reads the text of new PDF attachments and fills the invoice fields that are still empty. */
@ApplicationScoped
public class PdfExtractionScheduler {

    private static final Logger LOG = Logger.getLogger(PdfExtractionScheduler.class);

    @Scheduled(cron = "{pdf.extraction.cron:0 * * * * ?}", concurrentExecution = Scheduled.ConcurrentExecution.SKIP)
    void extractPdfText() {
        List<UUID> ids = QuarkusTransaction.requiringNew().call(() -> Attachment.<Attachment> list(
                "extractionStatus is null").stream().map(a -> a.id).toList());
        for (UUID id : ids) {
            QuarkusTransaction.requiringNew().run(() -> extract(Attachment.findById(id)));
        }
    }

    private static void extract(Attachment a) {
        // A file counts as a PDF by its content type or, failing that, by a .pdf ending in any
        // letter case.
        boolean pdf = "application/pdf".equalsIgnoreCase(a.contentType)
                || (a.filename != null && a.filename.toLowerCase().endsWith(".pdf"));
        if (!pdf) {
            // Non-PDF files are marked too, so the null-status query stops returning them.
            a.extractionStatus = "NO_TEXT";
            return;
        }
        try (PDDocument document = Loader.loadPDF(a.data)) {
            // PDFBox reads a glyph without a Unicode mapping as NUL, which PostgreSQL text cannot hold
            a.extractedText = new PDFTextStripper().getText(document).replace("\0", "");
            a.extractionStatus = "DONE";
        } catch (Exception e) {
            LOG.warnf("Cannot read %s as PDF: %s", a.filename, e.getMessage());
            // An unreadable PDF is marked NO_TEXT and leaves the e-mail untouched.
            a.extractionStatus = "NO_TEXT";
            return;
        }
        // A field that is already filled is never overwritten
        Email email = Email.findById(a.emailId);
        // Each finder returns null when the text holds no labelled, valid value, which leaves the
        // field as it is.
        LocalDate due = InvoiceRules.findDueDate(a.extractedText);
        if (email.dueDate == null && due != null) {
            email.dueDate = due;
            AuditLog.log(null, "DUE_DATE_SET", email.id, due + " from " + a.filename);
        }
        String kid = InvoiceRules.findKid(a.extractedText);
        if (email.kidNumber == null && kid != null) {
            email.kidNumber = kid;
            AuditLog.log(null, "KID_NUMBER_SET", email.id, kid + " from " + a.filename);
        }
        String account = InvoiceRules.findAccountNumber(a.extractedText);
        if (email.accountNumber == null && account != null) {
            email.accountNumber = account;
            AuditLog.log(null, "ACCOUNT_NUMBER_SET", email.id, account + " from " + a.filename);
        }
    }
}
