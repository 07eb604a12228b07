/*
 * Stores one user's browser push subscription: the endpoint plus the p256dh key and auth secret
 * that Web Push uses to encrypt messages.
 */
package no.angellmoe.model;

import java.time.Instant;
import java.util.UUID;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

@Entity
public class PushSubscription extends PanacheEntityBase {

    @Id
    @GeneratedValue
    public UUID id;
    public String username;
    public String endpoint;
    public String p256dh;
    public String auth;
    public Instant createdAt;
}
