/*
 * Tests the profile endpoints and NotificationService's web pushes and reminder mails.
 * subscription builds a browser-style subscription with a fresh P-256 key and an endpoint on the
 * push stub. pushedTo reads the stub's log of pushed paths, which keeps growing across tests, so
 * each test slices it from a count taken before. New-mail pushes go out when
 * EmailFetchScheduler.flushNotifications runs, and reminders when sendDueTodayReminders or the
 * remind-past-due endpoint runs. Each goes only to users whose profile flags ask for it.
 */
package no.angellmoe.scheduler;

import static io.restassured.RestAssured.given;
import static no.angellmoe.TestSupport.admin;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import jakarta.inject.Inject;
import jakarta.mail.internet.MimeMessage;
import no.angellmoe.StubsResource;
import no.angellmoe.TestSupport;
import no.angellmoe.model.PushSubscription;

@QuarkusTest
class NotificationTest {

    @Inject
    EmailFetchScheduler scheduler;

    @BeforeEach
    void setUp() throws Exception {
        TestSupport.clean();
        StubsResource.mail.purgeEmailFromAllMailboxes();
    }

    /** A browser's subscription: its P-256 public key and auth secret, pointing at the push stand-in. */
    static String subscription(String endpoint) throws Exception {
        // p256dh must be the uncompressed point: one 0x04 byte, then X and Y as 32 bytes each, 65
        // in all, in URL-safe base64 without padding.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        ECPublicKey key = (ECPublicKey) generator.generateKeyPair().getPublic();
        byte[] point = new byte[65];
        point[0] = 4;
        copy(key.getW().getAffineX(), point, 1);
        copy(key.getW().getAffineY(), point, 33);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return "{\"endpoint\":\"" + StubsResource.STUBS + "/push/" + endpoint + "\",\"keys\":{\"p256dh\":\""
                + b64.encodeToString(point) + "\",\"auth\":\"" + b64.encodeToString(new byte[16]) + "\"}}";
    }

    static void copy(BigInteger n, byte[] to, int at) {
        // toByteArray is big-endian and may carry a leading sign byte (33 bytes) or come out
        // shorter than 32. Keeping the last at most 32 bytes and right-aligning them in the
        // 32-byte slot covers both cases: a 31-byte X is copied to at + 1, with one zero byte in
        // front.
        byte[] b = n.toByteArray();
        int len = Math.min(b.length, 32);
        System.arraycopy(b, b.length - len, to, at + 32 - len, len);
    }

    static List<String> pushedTo() {
        return given().get(StubsResource.STUBS + "/push").then().extract().path("path");
    }

    @Test
    void profileIsMadeOnFirstUseAndKeepsItsChanges() {
        // The first GET makes the profile, with new-mail notices switched on.
        admin().get("/profile").then().statusCode(200).body("displayName", equalTo("Ada Admin"))
                .body("notifyNewEmail", equalTo(true));
        admin().contentType(ContentType.JSON).body("{\"displayName\":\"Ada\",\"email\":\"ada@localhost\","
                + "\"notifyNewEmail\":false,\"notifyDueDate\":true}").put("/profile").then().statusCode(200);
        // PATCH sets only the field it names; the values from the PUT survive, as the next GET
        // shows.
        admin().contentType(ContentType.JSON).body("{\"hideSubmitForm\":true}").patch("/profile").then().statusCode(200);
        admin().get("/profile").then().body("displayName", equalTo("Ada")).body("notifyNewEmail", equalTo(false))
                .body("hideSubmitForm", equalTo(true));
        admin().get("/profile/vapid-public-key").then().body("publicKey", equalTo(
                "BL5hKrjLfkRNtp0iU8hyQ8aNpluGgczVXp4hjnNFC7jFk4_s8ObtAT6RadJirTNN40DxWYjQfop_zznOkroiMJw"));
    }

    @Test
    void newEmailsArePushedOnceAndGoneSubscriptionsRemoved() throws Exception {
        int before = pushedTo().size();
        // Flushes whatever earlier work left pending, so the pushes counted from before come from
        // this test alone.
        scheduler.flushNotifications();
        // a subscription that no push can be encrypted for: the others still get theirs
        admin().contentType(ContentType.JSON).body("{\"endpoint\":\"x\",\"keys\":{\"p256dh\":\"x\",\"auth\":\"x\"}}")
                .post("/profile/push-subscription").then().statusCode(201);
        String body = subscription("flush-1");
        admin().contentType(ContentType.JSON).body(body).post("/profile/push-subscription").then().statusCode(201);
        // The same subscription posted twice still answers 201, yet the row count below shows it
        // is stored once.
        admin().contentType(ContentType.JSON).body(body).post("/profile/push-subscription").then().statusCode(201);
        // A path under gone makes the push stub answer as for a removed subscription, so push
        // deletes that row after sending.
        admin().contentType(ContentType.JSON).body(subscription("gone/flush-2")).post("/profile/push-subscription");
        // A subscription without keys is refused with 400.
        admin().contentType(ContentType.JSON).body("{\"endpoint\":\"x\"}").post("/profile/push-subscription")
                .then().statusCode(400);
        // A public submission with a file is the new e-mail that the next flush pushes about.
        given().multiPart("subject", "Ny faktura").multiPart("files", "f.pdf", "x".getBytes()).post("/public/submit");

        scheduler.flushNotifications();
        // The second flush pushes nothing more: each endpoint appears once in the slice below.
        scheduler.flushNotifications();

        List<String> pushed = pushedTo().subList(before, pushedTo().size());
        // The x subscription fails before any send and is kept, while the gone one is pushed once
        // and then deleted, so 2 rows remain: x and flush-1.
        assertEquals(List.of("/push/flush-1", "/push/gone/flush-2"), pushed);
        assertEquals(2L, PushSubscription.count());

        admin().contentType(ContentType.JSON).body("{\"endpoint\":\"" + StubsResource.STUBS + "/push/flush-1\"}")
                .delete("/profile/push-subscription").then().body("deleted", equalTo(1));
    }

    @Test
    void usersWhoWantNoNoticesGetNone() throws Exception {
        admin().contentType(ContentType.JSON).body(subscription("quiet")).post("/profile/push-subscription");
        admin().contentType(ContentType.JSON).body("{\"displayName\":\"Ada\",\"email\":\"ada@localhost\","
                + "\"notifyNewEmail\":false,\"notifyDueDate\":false}").put("/profile");
        TestSupport.email("Forfalt", "NEW", LocalDate.now().minusDays(1), Instant.now());
        int before = pushedTo().size();
        given().multiPart("subject", "Ny faktura").multiPart("files", "f.pdf", "x".getBytes()).post("/public/submit");
        scheduler.flushNotifications();
        // The overdue e-mail still counts as reminded, but with both flags off neither a push nor
        // a mail goes out.
        admin().contentType(ContentType.JSON).post("/emails/remind-past-due").then().body("reminded", equalTo(1));
        assertEquals(before, pushedTo().size());
        assertEquals(0, StubsResource.mail.getReceivedMessages().length);
    }

    @Test
    void remindersPushAndEmailAboutUnpaidDueEmails() throws Exception {
        MailConnectionTest.connect();
        admin().contentType(ContentType.JSON).body(subscription("remind")).post("/profile/push-subscription");
        admin().contentType(ContentType.JSON).body("{\"displayName\":\"Ada\",\"email\":\"ada@localhost\","
                + "\"notifyNewEmail\":false,\"notifyDueDate\":true}").put("/profile");
        TestSupport.email("Forfalt", "NEW", LocalDate.now().minusDays(3), Instant.now());
        TestSupport.email("Betalt", "PAID", LocalDate.now().minusDays(3), Instant.now());
        int before = pushedTo().size();

        // Nothing is due today yet, so this run pushes nothing. Of the two e-mails three days old,
        // only the NEW one is unpaid, so the past-due call reminds exactly 1.
        scheduler.sendDueTodayReminders();
        assertEquals(before, pushedTo().size());
        admin().contentType(ContentType.JSON).post("/emails/remind-past-due").then().statusCode(200)
                .body("reminded", equalTo(1));
        assertEquals(List.of("/push/remind"), pushedTo().subList(before, pushedTo().size()));

        TestSupport.email("Forfaller i dag", "IN_PROGRESS", LocalDate.now(), Instant.now());
        // Now the IN_PROGRESS e-mail due today is reminded. GreenMail holds the past-due mail
        // first and the due-today mail second, both sent through SMTP with the connected mailbox's
        // token.
        scheduler.sendDueTodayReminders();
        MimeMessage[] mails = StubsResource.mail.getReceivedMessagesForDomain("localhost");
        assertEquals(List.of("Invoices past due", "Invoices due today"),
                List.of(mails[0].getSubject(), mails[1].getSubject()));
        assertEquals(true, mails[1].getContent().toString().contains("Forfaller i dag"));
        // One push for each reminder run that found e-mails.
        assertEquals(before + 2, pushedTo().size());
    }
}
