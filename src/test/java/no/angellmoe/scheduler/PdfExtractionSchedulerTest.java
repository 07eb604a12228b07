package no.angellmoe.scheduler;

import static no.angellmoe.TestSupport.admin;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.time.LocalDate;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import jakarta.inject.Inject;
import no.angellmoe.TestSupport;
import no.angellmoe.model.Attachment;
import no.angellmoe.model.Email;

@QuarkusTest
class PdfExtractionSchedulerTest {

    @Inject
    PdfExtractionScheduler scheduler;

    @BeforeEach
    void setUp() {
        TestSupport.clean();
    }

    @Test
    void pdfTextFillsTheEmptyFieldsOnly() throws Exception {
        Email email = TestSupport.email("Faktura", "NEW", null, Instant.now());
        QuarkusTransaction.requiringNew().run(() -> Email.<Email> findById(email.id).kidNumber = "0000000018");
        Attachment pdf = attach(email, "faktura.pdf", "application/pdf",
                pdf("Faktura 117", "Forfallsdato: 24.12.2026", "KID: 12345678903", "Kontonummer: 1234.56.78903"));
        Attachment text = attach(email, "notat.txt", "text/plain", "Forfall 01.01.2027".getBytes());
        Attachment broken = attach(email, "skadet.pdf", "application/pdf", "not a pdf".getBytes());
        Attachment unmapped = attach(email, "kvittering.pdf", "application/pdf", pdf("Kvittering", "<00>"));

        scheduler.extractPdfText();

        Email read = QuarkusTransaction.requiringNew().call(() -> Email.findById(email.id));
        assertEquals(LocalDate.of(2026, 12, 24), read.dueDate);
        assertEquals("0000000018", read.kidNumber);
        assertEquals("12345678903", read.accountNumber);
        assertEquals("DONE", status(pdf));
        assertEquals("NO_TEXT", status(text));
        assertEquals("NO_TEXT", status(broken));
        assertEquals("DONE", status(unmapped));
        admin().get("/audit-log?action=DUE_DATE_SET").then().body("total", equalTo(1));
        admin().get("/audit-log?action=KID_NUMBER_SET").then().body("total", equalTo(0));
    }

    @Test
    void backfillSetsClearedDueDatesFromStoredText() throws Exception {
        Email email = TestSupport.email("Faktura", "NEW", null, Instant.now());
        attach(email, "faktura.pdf", "application/pdf", pdf("Due date: 2027-01-15"));
        Email without = TestSupport.email("Uten dato", "NEW", null, Instant.now());
        attach(without, "kvittering.pdf", "application/pdf", pdf("Kvittering"));
        scheduler.extractPdfText();
        admin().delete("/emails/" + email.id + "/due-date").then().statusCode(204);

        admin().contentType(ContentType.JSON).post("/emails/backfill-due-dates").then().statusCode(200).body("updated", equalTo(1));
        admin().get("/emails/" + email.id).then().body("dueDate", equalTo("2027-01-15"));
        admin().get("/emails/" + without.id).then().body("dueDate", equalTo(null));
    }

    static byte[] pdf(String... lines) throws Exception {
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                content.setLeading(14);
                content.newLineAtOffset(72, 720);
                for (String line : lines) {
                    // "<00>" is a glyph without a Unicode mapping, which PDFBox reads as NUL
                    if (line.equals("<00>")) {
                        content.appendRawCommands("<00> Tj\n");
                    } else {
                        content.showText(line);
                    }
                    content.newLine();
                }
                content.endText();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    static Attachment attach(Email email, String name, String type, byte[] data) {
        Attachment a = Attachment.of(email.id, name, type, data);
        QuarkusTransaction.requiringNew().run(a::persist);
        return a;
    }

    static String status(Attachment a) {
        return QuarkusTransaction.requiringNew().call(() -> Attachment.<Attachment> findById(a.id).extractionStatus);
    }
}
