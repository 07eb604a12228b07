/*
 * Helpers shared by the Quarkus tests. token gets a bearer token from the stubs' OIDC token
 * endpoint with the password grant, using the user name as the password, and admin wraps one in a
 * RestAssured request. clean empties every table the tests touch, and email inserts an e-mail row
 * directly. Each database write runs in a new transaction, so it is committed before the HTTP
 * calls that read it.
 */
package no.angellmoe;

import static io.restassured.RestAssured.given;

import java.time.Instant;
import java.time.LocalDate;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.restassured.specification.RequestSpecification;
import no.angellmoe.model.Attachment;
import no.angellmoe.model.AuditLog;
import no.angellmoe.model.Comment;
import no.angellmoe.model.Email;
import no.angellmoe.model.MailConnection;
import no.angellmoe.model.PushSubscription;
import no.angellmoe.model.UserProfile;

/** Tokens from the sign-in stand-in, and rows written straight into the database. */
public final class TestSupport {

    private TestSupport() {
    }

    public static String token(String user) {
        // Fails the calling test unless the token endpoint answers 200.
        return given().formParam("grant_type", "password").formParam("client_id", "invoice-inbox")
                .formParam("username", user).formParam("password", user)
                .post(StubsResource.STUBS + "/oidc/token").then().statusCode(200).extract().path("access_token");
    }

    public static RequestSpecification admin() {
        return given().auth().oauth2(token("admin"));
    }

    public static void clean() {
        // Attachments go before the e-mails, since each attachment holds its e-mail's id.
        QuarkusTransaction.requiringNew().run(() -> {
            Attachment.deleteAll();
            Comment.deleteAll();
            Email.deleteAll();
            AuditLog.deleteAll();
            PushSubscription.deleteAll();
            UserProfile.deleteAll();
            MailConnection.deleteAll();
        });
    }

    /**
     * The source is always "email" with a fixed sender; the returned entity carries the id given
     * on persist.
     */
    public static Email email(String subject, String status, LocalDate dueDate, Instant receivedAt) {
        Email e = new Email();
        e.source = "email";
        e.subject = subject;
        e.sender = "sender@example.com";
        e.status = status;
        e.dueDate = dueDate;
        e.receivedAt = receivedAt;
        QuarkusTransaction.requiringNew().run(e::persist);
        return e;
    }
}
