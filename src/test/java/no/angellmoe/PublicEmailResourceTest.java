/*
 * Exercises the public form without sign-in: a submission with sender details and a file becomes
 * an e-mail with source "form". The public view of it hides the sender, and the account number can
 * be set publicly only when it passes its check. The test also covers refused submissions and
 * unknown ids.
 */
package no.angellmoe;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.nullValue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;

@QuarkusTest
class PublicEmailResourceTest {

    @Test
    void formSubmitsAnInvoiceThatTheSenderCanFollow() {
        // The 201 answer carries the new e-mail's id, which the public and admin paths below use.
        String id = given().multiPart("name", "Kari Nordmann").multiPart("email", "kari@example.com")
                .multiPart("subject", "Faktura 117").multiPart("message", "Se vedlegg")
                .multiPart("files", "faktura.pdf", "%PDF-".getBytes(), "application/pdf")
                .post("/public/submit").then().statusCode(201).extract().path("id");
        // The public view shows status and whether an account number is set, but answers null for
        // the sender.
        given().get("/public/e/" + id).then().statusCode(200).body("subject", equalTo("Faktura 117"))
                .body("status", equalTo("NEW")).body("accountNumberSet", equalTo(false)).body("sender", nullValue());
        // The admin view of the same e-mail shows the sender, the source and the uploaded file.
        TestSupport.admin().get("/emails/" + id).then().body("sender", equalTo("kari@example.com"))
                .body("source", equalTo("form")).body("attachments[0].filename", equalTo("faktura.pdf"));

        String path = "/public/e/" + id + "/account-number";
        // An account number that fails its check is refused with 400; the valid one is accepted.
        given().contentType(ContentType.JSON).body("{\"accountNumber\":\"1234.56.78904\"}").patch(path).then().statusCode(400);
        given().contentType(ContentType.JSON).body("{\"accountNumber\":\"1234.56.78903\"}").patch(path).then().statusCode(200);
        given().get("/public/e/" + id).then().body("accountNumberSet", equalTo(true));
        // The audit entry has no username because the public call carries no signed-in user.
        TestSupport.admin().get("/audit-log?action=ACCOUNT_NUMBER_SET").then().body("items[0].username", nullValue())
                .body("items[0].emailId", equalTo(id));
    }

    @Test
    void submitWithoutSubjectOrFilesAndUnknownIdsAreRefused() {
        // A submission needs both a subject and at least one file; missing either gives 400.
        given().multiPart("subject", "Ingen vedlegg").post("/public/submit").then().statusCode(400);
        given().multiPart("files", "f.pdf", "x".getBytes()).post("/public/submit").then().statusCode(400);
        given().get("/public/e/" + UUID.randomUUID()).then().statusCode(404);
        given().contentType(ContentType.JSON).body("{\"accountNumber\":\"12345678903\"}")
                .patch("/public/e/" + UUID.randomUUID() + "/account-number").then().statusCode(404);
    }
}
