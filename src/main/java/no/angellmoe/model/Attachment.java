/*
 * Persists one file linked to an e-mail by its id, with its bytes, the text extracted from it and
 * a Drive file id; of builds an unsaved instance from raw bytes.
 */
package no.angellmoe.model;

import java.util.UUID;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

@Entity
public class Attachment extends PanacheEntityBase {

    /**
     * Generated on persist, so an instance from of has a null id until it is saved.
     */
    @Id
    @GeneratedValue
    public UUID id;
    public UUID emailId;
    public String filename;
    public String contentType;
    public long size;
    // Loaded only when the bytes are needed
    @JsonIgnore
    @Basic(fetch = FetchType.LAZY)
    public byte[] data;
    /**
     * Also lazy and left out of JSON, like data.
     */
    @JsonIgnore
    @Basic(fetch = FetchType.LAZY)
    public String extractedText;
    // null until read; DONE, or NO_TEXT for what is no PDF or cannot be read
    public String extractionStatus;
    public String driveFileId;

    /**
     * The caller must persist the result. A null contentType becomes application/octet-stream, and
     * size comes from data.length, so null data throws NullPointerException.
     */
    public static Attachment of(UUID emailId, String filename, String contentType, byte[] data) {
        Attachment a = new Attachment();
        a.emailId = emailId;
        a.filename = filename;
        a.contentType = contentType == null ? "application/octet-stream" : contentType;
        a.data = data;
        a.size = data.length;
        return a;
    }
}
