/*
 * Records who did what to which e-mail and when, one row per action; log builds and persists an
 * entry in a single call.
 */
package no.angellmoe.model;

import java.time.Instant;
import java.util.UUID;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

@Entity
public class AuditLog extends PanacheEntityBase {

    @Id
    @GeneratedValue
    public UUID id;
    public Instant createdAt;
    public String username;
    public String action;
    public UUID emailId;
    public String details;

    /** Writes one entry; user is null for changes that no signed-in user made. */
    public static void log(String user, String action, UUID emailId, String details) {
        AuditLog entry = new AuditLog();
        // The time is taken here, not from the caller, and the audit list sorts on it.
        entry.createdAt = Instant.now();
        entry.username = user;
        entry.action = action;
        entry.emailId = emailId;
        entry.details = details;
        // persist needs an active transaction; every call in the resources here runs inside one.
        entry.persist();
    }
}
