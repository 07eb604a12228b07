/*
 * Tests the Jira import endpoint and the Drive backup scheduler, calling
 * DriveBackupScheduler.uploadNewBackups directly between HTTP calls. The stubs serve a Jira
 * project INV with three issues and two attachments in all, and keep each Drive upload, which
 * driveFiles reads back. The backup test runs through three mail-connection states in order: none,
 * a token Drive refuses, and a real consent. After each run it counts attachment rows whose
 * driveFileId is still null, which are the ones left for the next run.
 */
package no.angellmoe.scheduler;

import static io.restassured.RestAssured.given;
import static no.angellmoe.TestSupport.admin;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.Instant;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.test.junit.QuarkusTest;
import jakarta.inject.Inject;
import no.angellmoe.StubsResource;
import no.angellmoe.TestSupport;
import no.angellmoe.model.Attachment;
import no.angellmoe.model.MailConnection;

@QuarkusTest
class JiraDriveTest {

    @Inject
    DriveBackupScheduler scheduler;

    @BeforeEach
    void setUp() {
        TestSupport.clean();
    }

    static List<String> driveFiles() {
        // The stub's file list grows across tests, so callers compare against a count taken
        // before.
        return given().get(StubsResource.STUBS + "/drive/files").then().extract().as(List.class);
    }

    @Test
    void jiraProjectIsImportedOnceWithCommentsAndAttachments() {
        // A second import of the same project skips all three issues, and an unknown project
        // answers 404.
        admin().post("/admin/migrate/jira/INV").then().statusCode(200)
                .body("imported", equalTo(3)).body("skipped", equalTo(0));
        admin().post("/admin/migrate/jira/INV").then().body("imported", equalTo(0)).body("skipped", equalTo(3));
        admin().post("/admin/migrate/jira/NOPE").then().statusCode(404);

        admin().get("/emails?status=PAID").then().body("items.jiraKey", containsInAnyOrder("INV-1"))
                .body("items[0].dueDate", equalTo("2026-01-20")).body("items[0].receivedAt", equalTo("2026-01-05T09:00:00Z"));
        admin().get("/emails?status=IN_PROGRESS").then().body("items.jiraKey", containsInAnyOrder("INV-2"));
        // The PAID list holds only INV-1, so items[0] is that issue.
        String id = admin().get("/emails?status=PAID").then().extract().path("items[0].id");
        admin().get("/emails/" + id).then().body("attachments[0].filename", equalTo("strom-januar.txt"));
        admin().get("/emails/" + id + "/comments").then().body("author", containsInAnyOrder("Kari Nordmann"))
                .body("text", containsInAnyOrder("Betalt i nettbanken"));
    }

    @Test
    void backupUploadsNewAttachmentsAndRetriesFailedOnes() {
        admin().post("/admin/migrate/jira/INV").then().statusCode(200);
        // With no mail connection there is no access token, so nothing is uploaded and every
        // driveFileId stays null.
        scheduler.uploadNewBackups();
        assertNull(QuarkusTransaction.requiringNew().call(() -> Attachment.find("driveFileId is not null").firstResult()));

        // a token that Drive refuses: every upload fails and is left for the next run
        QuarkusTransaction.requiringNew().run(() -> {
            MailConnection c = new MailConnection();
            c.accessToken = "revoked";
            c.expiresAt = Instant.now().plusSeconds(3600);
            c.connectedAt = Instant.now();
            c.persist();
        });
        scheduler.uploadNewBackups();
        // Both imported attachments are still pending after Drive rejects the token.
        assertEquals(2L, QuarkusTransaction.requiringNew().call(() -> Attachment.count("driveFileId is null")));

        QuarkusTransaction.requiringNew().run(() -> MailConnection.deleteAll());
        // Replaces the refused row with tokens from the consent flow, which the Drive stub
        // accepts.
        MailConnectionTest.connect();
        int before = driveFiles().size();
        scheduler.uploadNewBackups();
        assertEquals(0L, QuarkusTransaction.requiringNew().call(() -> Attachment.count("driveFileId is null")));
        assertEquals(before + 2, driveFiles().size());

        // rebackup marks the two uploaded attachments to be sent again, so the next run adds two
        // more files: before + 4.
        admin().post("/admin/migrate/jira/rebackup").then().statusCode(200).body("marked", equalTo(2));
        scheduler.uploadNewBackups();
        assertEquals(before + 4, driveFiles().size());
    }
}
