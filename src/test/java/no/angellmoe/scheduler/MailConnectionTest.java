/*
 * Tests the mailbox's OAuth2 connection and IMAP polling against the stubs' consent and token
 * endpoints and GreenMail. connect walks the consent flow and is reused by other tests that need a
 * working connection. Every test starts from an empty database and empty mailboxes. The poll test
 * builds MIME messages by hand and delivers them into GreenMail, checking that a repeated
 * Message-ID is stored once and that an unknown charset still gives a readable body. The refresh
 * test forces the stored token to expire and expects pollEmails to obtain a new one.
 */
package no.angellmoe.scheduler;

import static io.restassured.RestAssured.given;
import static no.angellmoe.TestSupport.admin;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.notNullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.time.Instant;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.user.GreenMailUser;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.RestAssured;
import io.restassured.http.ContentType;
import jakarta.inject.Inject;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import no.angellmoe.StubsResource;
import no.angellmoe.TestSupport;
import no.angellmoe.model.MailConnection;

@QuarkusTest
class MailConnectionTest {

    @Inject
    EmailFetchScheduler scheduler;

    @BeforeEach
    void setUp() throws Exception {
        TestSupport.clean();
        StubsResource.mail.purgeEmailFromAllMailboxes();
    }

    /** Goes through the stand-in's consent page the way a browser would, and answers the callback page. */
    static String connect() {
        // The URL from GoogleAuthService.authUrl already has percent-encoded query values, so URL
        // encoding is switched off for both GETs to avoid encoding them twice.
        String url = admin().get("/settings/mail/auth-url").then().statusCode(200).extract().path("url");
        String consent = given().urlEncodingEnabled(false).get(url).asString();
        // Pulls the href of the element with id allow out of the consent HTML, where (?s) lets .*
        // cross line breaks; if nothing matches, replaceAll leaves the whole page and the next GET
        // fails.
        String allow = consent.replaceAll("(?s).*id=\"allow\" href=\"([^\"]*)\".*", "$1");
        // Following that link ends at the app's callback, which trades the code for tokens and
        // answers its result page.
        return given().urlEncodingEnabled(false).get(allow).then().statusCode(200).extract().asString();
    }

    @Test
    void consentConnectsTheMailboxAndDisconnectForgetsIt() {
        // The redirect URI shows up percent-encoded, as enc produces it, and state carries a
        // random UUID.
        admin().get("/settings/mail/auth-url").then()
                .body("url", containsString("client_id=invoice-inbox"))
                .body("url", containsString("redirect_uri=http%3A%2F%2Flocalhost%3A8081%2Foauth2%2Fcallback"))
                .body("url", containsString("drive.file")).body("url", containsString("access_type=offline"))
                .body("url", containsString("state="));
        // Without a token the settings endpoint answers 401.
        RestAssured.given().get("/settings/mail").then().statusCode(401);
        String page = connect();
        assertEquals(true, page.contains("Mailbox connected") && page.contains("success: true"));
        admin().get("/settings/mail").then().body("connected", equalTo(true))
                .body("account", equalTo("invoices@localhost")).body("connectedAt", notNullValue());
        admin().contentType(ContentType.JSON).delete("/settings/mail").then().statusCode(204);
        admin().get("/settings/mail").then().body("connected", equalTo(false));
    }

    @Test
    void callbackWithErrorOrFailedTradeSaysWhatFailed() {
        // Three failing callbacks: a provider error, a code the token stub refuses, and no
        // parameters at all; none of them leaves a connection behind.
        given().get("/oauth2/callback?error=access_denied").then().statusCode(400)
                .body(containsString("access_denied")).body(containsString("success: false"));
        given().get("/oauth2/callback?code=<unknown>").then().statusCode(400)
                .body(containsString("The token exchange failed"));
        given().get("/oauth2/callback").then().statusCode(400);
        admin().get("/settings/mail").then().body("connected", equalTo(false));
    }

    @Test
    void pollStoresEachNewMessageOnceWithItsAttachments() throws Exception {
        // A poll with no connection must not fail, because accessToken answers null then.
        scheduler.pollEmails();
        connect();
        MimeMessage message = new MimeMessage((Session) null);
        message.setFrom("Strøm AS <faktura@strom.example>");
        message.setRecipients(MimeMessage.RecipientType.TO, "invoices@localhost");
        message.setSubject("Strømfaktura");
        message.setHeader("Message-ID", "<faktura-1@strom.example>");
        MimeBodyPart text = new MimeBodyPart();
        text.setText("Vedlagt faktura");
        MimeBodyPart pdf = new MimeBodyPart();
        pdf.setContent(PdfExtractionSchedulerTest.pdf("Forfall 24.12.2026"), "application/pdf");
        pdf.setFileName("faktura.pdf");
        message.setContent(new MimeMultipart(text, pdf));
        // saveChanges rewrites the Message-ID, so it is set again afterwards; a second poll of
        // this message relies on that header to skip it.
        message.saveChanges();
        message.setHeader("Message-ID", "<faktura-1@strom.example>");
        // delivered straight to the mailbox, since sending would give it a new Message-ID
        GreenMailUser inbox = StubsResource.mail.setUser("invoices@localhost", "secret");
        inbox.deliver(message);
        scheduler.pollEmails();
        // the same message once more, as a new one in the mailbox
        inbox.deliver(message);
        // Delivering the same Message-ID again must still leave one stored e-mail, as total = 1
        // checks below.
        scheduler.pollEmails();

        // The From header is split into the address and the display name.
        admin().get("/emails").then().body("total", equalTo(1)).body("items[0].sender", equalTo("faktura@strom.example"))
                .body("items[0].senderName", equalTo("Strøm AS")).body("items[0].body", containsString("Vedlagt"));
        String id = admin().get("/emails").then().extract().path("items[0].id");
        admin().get("/emails/" + id).then().body("attachments[0].filename", equalTo("faktura.pdf"))
                .body("attachments[0].contentType", equalTo("application/pdf"));
        admin().get("/settings/mail").then().body("lastPollAt", notNullValue());

        // a charset that Java does not know is read as UTF-8, and does not stop the polls at this message
        inbox.deliver(new MimeMessage((Session) null, new ByteArrayInputStream(
                "Subject: Tilbud\r\nContent-Type: text/plain; charset=unknown-8bit\r\n\r\nHei\r\n".getBytes())));
        // This message has no Message-ID and a charset Java cannot load; the body must still be
        // read and stored.
        scheduler.pollEmails();
        admin().get("/emails?q=tilbud").then().body("items[0].body", containsString("Hei"));
    }

    @Test
    void expiredAccessTokenIsRefreshed() {
        connect();
        String old = QuarkusTransaction.requiringNew().call(() -> {
            MailConnection c = MailConnection.get();
            // One second in the past is inside accessToken's 60-second margin, so the next poll
            // sends a refresh grant; the change is committed with this transaction because c is
            // managed.
            c.expiresAt = Instant.now().minusSeconds(1);
            return c.accessToken;
        });
        scheduler.pollEmails();
        MailConnection c = QuarkusTransaction.requiringNew().call(MailConnection::get);
        assertNotEquals(old, c.accessToken);
        // The refresh stored a later expiry and the poll went on to record lastPollAt.
        assertEquals(true, c.expiresAt.isAfter(Instant.now()) && c.lastPollAt != null);
    }
}
