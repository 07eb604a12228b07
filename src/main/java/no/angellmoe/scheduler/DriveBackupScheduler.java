/*
 * Copies attachments to a Google Drive folder on a schedule. Each run takes one access token,
 * lists the ids of attachments whose driveFileId is still null, and uploads each one in its own
 * transaction, storing the Drive file id on success. A failed upload rolls back only that
 * attachment, which stays null and is picked up again on the next run.
 */
package no.angellmoe.scheduler;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.rest.client.inject.RestClient;
import org.jboss.logging.Logger;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.scheduler.Scheduled;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import no.angellmoe.client.DriveClient;
import no.angellmoe.model.Attachment;
import no.angellmoe.service.GoogleAuthService;

/** Backs up each attachment not yet on Google Drive; a failed upload is tried again on the next run. */
@ApplicationScoped
public class DriveBackupScheduler {

    private static final Logger LOG = Logger.getLogger(DriveBackupScheduler.class);

    @ConfigProperty(name = "drive.folder-id")
    String folderId;

    @Inject
    @RestClient
    DriveClient drive;

    @Inject
    GoogleAuthService auth;

    @Inject
    ObjectMapper mapper;

    /**
     * Defaults to the top of every hour; a run that would overlap one still running is skipped.
     */
    @Scheduled(cron = "{drive.backup.cron:0 0 * * * ?}", identity = "drive-backup",
            concurrentExecution = Scheduled.ConcurrentExecution.SKIP)
    void uploadNewBackups() {
        String token = auth.accessToken();
        // Without a connected mailbox there is no token, and nothing is uploaded.
        if (token == null) {
            return;
        }
        // Only ids are collected, so no entity from this short transaction is carried into the
        // per-upload transactions.
        List<UUID> ids = QuarkusTransaction.requiringNew().call(() -> Attachment.<Attachment> list(
                "driveFileId is null").stream().map(a -> a.id).toList());
        for (UUID id : ids) {
            try {
                QuarkusTransaction.requiringNew().run(() -> {
                    Attachment a = Attachment.findById(id);
                    Map<String, Object> file = drive.upload("multipart", "Bearer " + token, body(a));
                    a.driveFileId = (String) file.get("id");
                });
            } catch (Exception e) {
                LOG.warnf("Drive upload of attachment %s failed: %s", id, e.getMessage());
            }
        }
    }

    /** The multipart/related body: the file's metadata as JSON, then its bytes. */
    private byte[] body(Attachment a) {
        String metadata = mapper.valueToTree(Map.of("name", a.filename, "parents", List.of(folderId))).toString();
        String dash = "--" + DriveClient.BOUNDARY;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Lays out a multipart/related body: boundary, JSON metadata part, boundary, a part header
        // with the file's own content type, its raw bytes, and the closing boundary with trailing
        // dashes.
        out.writeBytes((dash + "\r\nContent-Type: application/json; charset=UTF-8\r\n\r\n" + metadata + "\r\n" + dash
                + "\r\nContent-Type: " + a.contentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.writeBytes(a.data);
        out.writeBytes(("\r\n" + dash + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }
}
