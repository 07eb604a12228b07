/*
 * Pages through the issue search for one Jira project, turns each issue whose key is not yet
 * stored into an Email with its attachments and comments, and saves each issue in a new
 * transaction of its own. importProject drives the paging and counting, importIssue maps one
 * issue's fields, and status and time convert Jira's status names and timestamps. markForRebackup
 * stands apart: in one transaction it clears driveFileId on every attachment of a Jira-sourced
 * e-mail and writes an audit entry.
 */
package no.angellmoe.service;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.rest.client.inject.RestClient;

import io.quarkus.narayana.jta.QuarkusTransaction;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.WebApplicationException;
import no.angellmoe.client.JiraClient;
import no.angellmoe.model.Attachment;
import no.angellmoe.model.AuditLog;
import no.angellmoe.model.Comment;
import no.angellmoe.model.Email;

/** Imports a Jira project's issues as e-mails, with their comments and attachments. */
@ApplicationScoped
public class JiraImportService {

    // Jira writes times as 2024-01-31T12:00:00.000+0100
    private static final DateTimeFormatter JIRA_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    /**
     * PAGE is both the page size sent to Jira and the step of start; for 120 issues the loop asks
     * at start 0, 50 and 100.
     */
    private static final int PAGE = 50;

    @Inject
    @RestClient
    JiraClient jira;

    /**
     * EmailService.create stores each imported e-mail together with its attachments.
     */
    @Inject
    EmailService emails;

    /**
     * Answers the counts under the keys "imported" and "skipped"; running it again on the same
     * project counts earlier issues as skipped instead of storing them twice.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Integer> importProject(String projectKey, String user) {
        int imported = 0;
        int skipped = 0;
        // Starting at Integer.MAX_VALUE makes sure the first page is always asked for; after that,
        // total is Jira's own count.
        int total = Integer.MAX_VALUE;
        for (int start = 0; start < total; start += PAGE) {
            Map<String, Object> page;
            // Every WebApplicationException from the search, whatever its status, is reported as a
            // NotFoundException.
            try {
                // Double quotes are removed from the key before it goes inside the quoted JQL
                // string, and ordering by created gives the pages one shared order; the field list
                // names only what importIssue reads.
                page = jira.search("project = \"" + projectKey.replace("\"", "") + "\" order by created", start, PAGE,
                        "summary,description,created,status,duedate,comment,attachment");
            } catch (WebApplicationException e) {
                // Jira answers 400 for a project it does not know
                throw new NotFoundException("No Jira project " + projectKey);
            }
            // Total is read again from each page, so the loop's end follows Jira's latest count.
            total = ((Number) page.get("total")).intValue();
            List<Map<String, Object>> issues = (List<Map<String, Object>>) page.get("issues");
            // An empty page ends the loop even when total still claims more issues.
            if (issues.isEmpty()) {
                break;
            }
            for (Map<String, Object> issue : issues) {
                String key = (String) issue.get("key");
                // The duplicate check runs in its own new transaction and matches on jiraKey.
                if (QuarkusTransaction.requiringNew().call(() -> Email.count("jiraKey", key)) > 0) {
                    skipped++;
                } else {
                    // An exception from importIssue stops the whole import; issues saved before it
                    // stay stored because each was committed on its own.
                    importIssue(key, (Map<String, Object>) issue.get("fields"), user);
                    imported++;
                }
            }
        }
        return Map.of("imported", imported, "skipped", skipped);
    }

    /**
     * Builds the e-mail and its comments in memory first, downloading every attachment before any
     * transaction opens, then saves everything in one new transaction.
     */
    @SuppressWarnings("unchecked")
    private void importIssue(String key, Map<String, Object> fields, String user) {
        Email email = new Email();
        email.source = "jira";
        email.jiraKey = key;
        email.subject = (String) fields.get("summary");
        email.body = (String) fields.get("description");
        // A missing created time becomes the current instant, by way of time.
        email.receivedAt = time(fields.get("created"));
        Map<String, Object> status = (Map<String, Object>) fields.get("status");
        // An issue without a status becomes NEW.
        email.status = status(status == null ? null : (String) status.get("name"));
        if (fields.get("duedate") != null) {
            // The due date must be ISO yyyy-MM-dd; any other form throws DateTimeParseException
            // and stops the import.
            email.dueDate = LocalDate.parse((String) fields.get("duedate"));
        }
        List<Attachment> attachments = new ArrayList<>();
        // A missing attachment field counts as an empty list; each file is downloaded from its
        // content URL and held in memory as bytes.
        for (Map<String, Object> a : (List<Map<String, Object>>) fields.getOrDefault("attachment", List.of())) {
            attachments.add(Attachment.of(null, (String) a.get("filename"), (String) a.get("mimeType"),
                    jira.download((String) a.get("content"))));
        }
        List<Comment> comments = new ArrayList<>();
        Map<String, Object> commentField = (Map<String, Object>) fields.get("comment");
        // Without a comment field the issue gets no comments; when the field is present, its
        // comments list is read without a null check.
        if (commentField != null) {
            for (Map<String, Object> c : (List<Map<String, Object>>) commentField.get("comments")) {
                Comment comment = new Comment();
                Map<String, Object> author = (Map<String, Object>) c.get("author");
                comment.author = author == null ? null : (String) author.get("displayName");
                comment.text = (String) c.get("body");
                comment.createdAt = time(c.get("created"));
                comments.add(comment);
            }
        }
        // create runs before the comments are persisted because each comment takes email.id from
        // it; if any step fails, the e-mail and all its comments roll back together.
        QuarkusTransaction.requiringNew().run(() -> {
            emails.create(email, attachments, user);
            for (Comment comment : comments) {
                comment.emailId = email.id;
                comment.persist();
            }
        });
    }

    /** Jira's status names as NEW, IN_PROGRESS or PAID. */
    static String status(String name) {
        if (name == null) {
            return "NEW";
        }
        // Examples: "Done" gives PAID, "Ikke betalt" matches betalt but also ikke and falls
        // through to NEW, and "Under arbeid" gives IN_PROGRESS.
        String n = name.toLowerCase();
        // Unpaid, Ubetalt, Not paid and Ikke betalt are not paid
        if (n.equals("done") || n.equals("closed") || n.equals("resolved")
                || (n.matches(".*\\b(paid|betalt)\\b.*") && !n.matches(".*\\b(not|ikke)\\b.*"))) {
            return "PAID";
        }
        return n.contains("progress") || n.contains("arbeid") ? "IN_PROGRESS" : "NEW";
    }

    /**
     * A null value becomes the current instant; the text must have milliseconds and a numeric
     * offset such as +0100, or parse throws.
     */
    private static Instant time(Object value) {
        return value == null ? Instant.now() : OffsetDateTime.parse((String) value, JIRA_TIME).toInstant();
    }

    /** Marks the attachments of imported issues for a new Drive upload; answers how many. */
    @Transactional
    public int markForRebackup(String user) {
        // A single bulk update inside this method's transaction; its count is the marked figure
        // that gets logged and returned.
        int marked = Attachment.update("driveFileId = null where emailId in (select e.id from Email e where e.source = 'jira')");
        // The audit entry records the user and the count, with no e-mail id.
        AuditLog.log(user, "JIRA_REBACKUP", null, marked + " attachments");
        return marked;
    }
}
