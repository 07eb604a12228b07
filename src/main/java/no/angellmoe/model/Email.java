/*
 * Holds one invoice with its sender, text, workflow status and the payment details admins fill in;
 * attachments live in their own table and are joined in only when one e-mail is fetched.
 */
package no.angellmoe.model;

import java.time.Instant;
import java.time.LocalDate;
import java.util.List;
import java.util.UUID;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Transient;

/** An invoice received by e-mail, by the public form or from Jira. */
@Entity
public class Email extends PanacheEntityBase {

    /**
     * The only values updateStatus accepts; any other answers 400.
     */
    public static final List<String> STATUSES = List.of("NEW", "IN_PROGRESS", "PAID");

    @Id
    @GeneratedValue
    public UUID id;
    /**
     * Kept out of JSON output, as notifyPending is.
     */
    @JsonIgnore
    public String messageId;
    public String jiraKey;
    public String source;
    public String sender;
    public String senderName;
    public String subject;
    public String body;
    public Instant receivedAt;
    /**
     * A new row starts as NEW unless another value is set before it is persisted.
     */
    public String status = "NEW";
    public LocalDate dueDate;
    public String kidNumber;
    public String accountNumber;
    @JsonIgnore
    public boolean notifyPending;

    // Filled by getEmail only
    @Transient
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public List<Attachment> attachments;
}
