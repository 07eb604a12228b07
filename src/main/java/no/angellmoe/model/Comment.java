/*
 * Stores one comment on an e-mail, linked only through emailId, with its author and times.
 */
package no.angellmoe.model;

import java.time.Instant;
import java.util.UUID;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "email_comment")
public class Comment extends PanacheEntityBase {

    @Id
    @GeneratedValue
    public UUID id;
    public UUID emailId;
    public String author;
    public String text;
    public Instant createdAt;
    /**
     * Stays null until the comment is first edited.
     */
    public Instant updatedAt;
}
