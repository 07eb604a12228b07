/*
 * Keeps the mailbox's OAuth2 tokens and polling position in one row.
 */
package no.angellmoe.model;

import java.time.Instant;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/** The one connected mailbox, stored under id 1. */
@Entity
public class MailConnection extends PanacheEntityBase {

    public static final int ID = 1;

    @Id
    public Integer id = ID;
    public String account;
    public String accessToken;
    public String refreshToken;
    public Instant expiresAt;
    public Instant connectedAt;
    public Instant lastPollAt;
    /**
     * A new row starts at 0.
     */
    public long lastUid;

    /**
     * Returns null until a connection has been saved under id 1.
     */
    public static MailConnection get() {
        return findById(ID);
    }
}
