/*
 * Drives the e-mail REST API as the admin against three stored e-mails and one comment. The tests
 * cover list filters and paging, setting, checking and clearing of fields, adding, reading and
 * deleting attachments, and the comment lifecycle. Each step also checks what the audit log
 * records.
 */
package no.angellmoe;

import static no.angellmoe.TestSupport.admin;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.nullValue;

import java.time.Instant;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import no.angellmoe.model.Comment;
import no.angellmoe.model.Email;

@QuarkusTest
class EmailResourceTest {

    /**
     * power and rent are created anew before each test, and their ids are used to build the
     * request paths.
     */
    Email power;
    Email rent;

    @BeforeEach
    void setUp() {
        // The data is cleaned first so that the counts and orderings asserted below see only what
        // this setUp creates.
        TestSupport.clean();
        power = TestSupport.email("Strøm januar", "NEW", null, Instant.parse("2026-01-10T10:00:00Z"));
        rent = TestSupport.email("Husleie februar", "PAID", null, Instant.parse("2026-02-10T10:00:00Z"));
        TestSupport.email("Forsikring", "IN_PROGRESS", null, Instant.parse("2026-03-10T10:00:00Z"));
        Comment c = new Comment();
        c.emailId = rent.id;
        c.text = "Betalt";
        c.createdAt = Instant.parse("2026-02-12T09:00:00Z");
        QuarkusTransaction.requiringNew().run(c::persist);
    }

    @Test
    void listFiltersByStatusTextDatesAndCommentDates() {
        // The list is newest first by received date, so March comes before February and January.
        admin().get("/emails").then().statusCode(200).body("total", equalTo(3))
                .body("items.subject", contains("Forsikring", "Husleie februar", "Strøm januar"));
        // A repeated status parameter matches either value.
        admin().get("/emails?status=NEW&status=PAID").then()
                .body("items.subject", containsInAnyOrder("Husleie februar", "Strøm januar"));
        // The text search ignores case, including the letter Ø.
        admin().get("/emails?q=STRØM").then().body("items.subject", contains("Strøm januar"));
        // The range covers 10 February, but 9 March as the end date leaves out the e-mail from 10
        // March.
        admin().get("/emails?dateFrom=2026-02-10&dateTo=2026-03-09").then().body("items.subject", contains("Husleie februar"));
        // Comment-date filters select e-mails by when their comments were made; a one-day range
        // still matches the comment from 09:00 that day.
        admin().get("/emails?commentDateFrom=2026-02-12&commentDateTo=2026-02-12").then()
                .body("items.subject", contains("Husleie februar"));
        admin().get("/emails?commentDateFrom=2026-02-13").then().body("total", equalTo(0));
        // Pages count from zero, so page 1 of size 2 holds only the third, oldest e-mail.
        admin().get("/emails?page=1&pageSize=2").then().body("items.subject", contains("Strøm januar"));
        // A date that is not ISO yyyy-MM-dd is rejected with 400.
        admin().get("/emails?dateFrom=10.01.2026").then().statusCode(400);
    }

    @Test
    void fieldsAreSetCheckedAndCleared() {
        String path = "/emails/" + power.id;
        // One PATCH sets three fields, and the account number comes back with its dots removed.
        admin().contentType(ContentType.JSON).body("{\"dueDate\":\"2026-01-31\",\"kidNumber\":\"12345678903\","
                + "\"accountNumber\":\"1234.56.78903\"}").patch(path).then().statusCode(200)
                .body("dueDate", equalTo("2026-01-31")).body("accountNumber", equalTo("12345678903"));
        // A KID or account number that fails its check is refused with 400 and changes nothing.
        admin().contentType(ContentType.JSON).body("{\"kidNumber\":\"12345678904\"}").patch(path).then().statusCode(400);
        admin().contentType(ContentType.JSON).body("{\"accountNumber\":\"12345678904\"}").patch(path).then().statusCode(400);
        admin().contentType(ContentType.JSON).body("{\"status\":\"PAID\"}").patch(path + "/status").then()
                .statusCode(200).body("status", equalTo("PAID"));
        // DONE is not one of the allowed statuses, so the status change is refused.
        admin().contentType(ContentType.JSON).body("{\"status\":\"DONE\"}").patch(path + "/status").then().statusCode(400);
        admin().delete(path + "/due-date").then().statusCode(204);
        admin().delete(path + "/kid-number").then().statusCode(204);
        admin().delete(path + "/account-number").then().statusCode(204);
        admin().get(path).then().statusCode(200).body("status", equalTo("PAID")).body("dueDate", nullValue())
                .body("kidNumber", nullValue()).body("accountNumber", nullValue());
        admin().get("/emails/" + UUID.randomUUID()).then().statusCode(404);
        // The first entry for STATUS_CHANGED records the old and new status, the acting user and
        // the e-mail.
        admin().get("/audit-log?action=STATUS_CHANGED").then().body("items[0].details", equalTo("NEW -> PAID"))
                .body("items[0].username", equalTo("admin")).body("items[0].emailId", equalTo(power.id.toString()));
        // Entries are listed newest first, one for each field change; the refused requests add
        // none, and the single PATCH added its three entries in the order due date, KID, account
        // number.
        admin().get("/audit-log?user=admin").then().body("items.action", contains("ACCOUNT_NUMBER_CLEARED",
                "KID_NUMBER_CLEARED", "DUE_DATE_CLEARED", "STATUS_CHANGED", "ACCOUNT_NUMBER_SET", "KID_NUMBER_SET",
                "DUE_DATE_SET"));
        admin().get("/audit-log?user=nobody").then().body("total", equalTo(0));
    }

    @Test
    void attachmentsAreAddedReadAndDeleted() {
        String path = "/emails/" + power.id + "/attachments";
        admin().multiPart("files", "a.txt", "first".getBytes(), "text/plain")
                .multiPart("files", "b.csv", "second".getBytes(), "text/csv").post(path).then().statusCode(201);
        // Files sent under any part name other than "files" are refused.
        admin().multiPart("other", "a.txt", "x".getBytes()).post(path).then().statusCode(400);
        admin().multiPart("files", "a.txt", "x".getBytes()).post("/emails/" + UUID.randomUUID() + "/attachments")
                .then().statusCode(404);
        // The GPath find picks the id of b.csv, since the order of attachments is not asserted.
        String id = admin().get("/emails/" + power.id).then()
                .body("attachments.filename", containsInAnyOrder("a.txt", "b.csv")).extract()
                .path("attachments.find { it.filename == 'b.csv' }.id");
        // A download returns the stored type and bytes, with the file name in Content-Disposition.
        admin().get(path + "/" + id).then().statusCode(200).contentType("text/csv")
                .header("Content-Disposition", "attachment; filename=\"b.csv\"").body(equalTo("second"));
        // An attachment id asked for under a different e-mail answers 404.
        admin().get("/emails/" + rent.id + "/attachments/" + id).then().statusCode(404);
        admin().delete(path + "/" + id).then().statusCode(204);
        admin().get(path + "/" + id).then().statusCode(404);
        admin().get("/audit-log").then().body("items.action", hasItems("ATTACHMENTS_ADDED", "ATTACHMENT_DELETED"));
    }

    @Test
    void commentsAreListedPostedEditedAndDeleted() {
        String path = "/emails/" + rent.id + "/comments";
        String id = admin().contentType(ContentType.JSON).body("{\"text\":\"Kvittering lagt ved\"}").post(path)
                .then().statusCode(201).body("author", equalTo("admin")).extract().path("id");
        admin().contentType(ContentType.JSON).body("{\"text\":\"  \"}").post(path).then().statusCode(400);
        admin().contentType(ContentType.JSON).body("{\"text\":\"x\"}").post("/emails/" + UUID.randomUUID() + "/comments")
                .then().statusCode(404);
        // Comments are listed oldest first, so the comment from setUp comes before the new one.
        admin().get(path).then().statusCode(200).body("text", contains("Betalt", "Kvittering lagt ved"));
        admin().contentType(ContentType.JSON).body("{\"text\":\"Kvittering\"}").patch(path + "/" + id).then()
                .statusCode(200).body("text", equalTo("Kvittering"));
        // A comment can only be edited through the e-mail it belongs to.
        admin().contentType(ContentType.JSON).body("{\"text\":\"x\"}").patch("/emails/" + power.id + "/comments/" + id)
                .then().statusCode(404);
        admin().delete(path + "/" + id).then().statusCode(204);
        admin().get(path).then().body("text", contains("Betalt"));
        // contains checks the whole action list, newest first.
        admin().get("/audit-log").then().body("items.action", contains("COMMENT_DELETED", "COMMENT_EDITED", "COMMENT_ADDED"));
    }
}
