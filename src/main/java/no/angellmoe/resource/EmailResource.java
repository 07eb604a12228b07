/*
 * Serves the admin API for invoices: a filtered, paged list, one invoice with its attachment list,
 * edits to status and payment details, attachment upload, download and delete, and two batch
 * actions. Each edit finds the e-mail through find, applies the change and writes an audit entry
 * under the signed-in user's name. Most methods run in one container transaction. Upload leaves
 * saving to EmailService. The batch actions open their own transactions through
 * QuarkusTransaction, so the reminders are sent between two separate commits.
 */
package no.angellmoe.resource;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.jboss.resteasy.reactive.server.multipart.FormValue;
import org.jboss.resteasy.reactive.server.multipart.MultipartFormDataInput;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.panache.common.Page;
import io.quarkus.panache.common.Sort;
import io.quarkus.security.identity.SecurityIdentity;
import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.PATCH;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import no.angellmoe.model.Attachment;
import no.angellmoe.model.AuditLog;
import no.angellmoe.model.Email;
import no.angellmoe.service.EmailService;
import no.angellmoe.service.InvoiceRules;
import no.angellmoe.service.NotificationService;

@Path("/emails")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RolesAllowed(AuthResource.ADMIN_ROLE)
public class EmailResource {

    /**
     * Each field is optional: null leaves that value as it is. Clearing a value goes through the
     * DELETE endpoints instead.
     */
    public record EmailPatchRequest(LocalDate dueDate, String kidNumber, String accountNumber) {
    }

    public record StatusUpdateRequest(String status) {
    }

    @Inject
    SecurityIdentity identity;

    @Inject
    NotificationService notifications;

    @Inject
    EmailService emails;

    @GET
    @Transactional
    @Operation(summary = "List e-mails, newest first, by status, text, received date and comment date")
    public Response listEmails(@QueryParam("page") @DefaultValue("0") int page,
            @QueryParam("pageSize") @DefaultValue("20") int pageSize,
            @QueryParam("status") List<String> statuses, @QueryParam("q") String search,
            @QueryParam("dateFrom") String dateFromStr, @QueryParam("dateTo") String dateToStr,
            @QueryParam("commentDateFrom") String commentDateFromStr,
            @QueryParam("commentDateTo") String commentDateToStr) {
        // The same scheme as the audit list: an always-true base, so every filter can be appended
        // with and.
        StringBuilder query = new StringBuilder("1 = 1");
        Map<String, Object> params = new HashMap<>();
        if (statuses != null && !statuses.isEmpty()) {
            // status is a repeated query parameter, such as status=NEW&status=PAID, and matches
            // with in.
            query.append(" and status in :status");
            params.put("status", statuses);
        }
        if (search != null && !search.isBlank()) {
            query.append(" and (lower(subject) like :q or lower(sender) like :q or lower(senderName) like :q"
                    + " or lower(body) like :q)");
            // The term is lowercased and wrapped in % on both sides, so it matches anywhere in any
            // of the four lowercased columns.
            params.put("q", "%" + search.toLowerCase() + "%");
        }
        try {
            if (dateFromStr != null) {
                query.append(" and receivedAt >= :dateFrom");
                // Dates are whole days in the server's default zone: the from bound is that day's
                // midnight, and the to bound is the next day's midnight, exclusive, so the whole
                // to day is included.
                params.put("dateFrom", startOf(dateFromStr, 0));
            }
            if (dateToStr != null) {
                query.append(" and receivedAt < :dateTo");
                params.put("dateTo", startOf(dateToStr, 1));
            }
            // Keeps the e-mails with a comment in the range; an open end is unbounded
            if (commentDateFromStr != null || commentDateToStr != null) {
                query.append(" and id in (select c.emailId from Comment c where c.createdAt >= :cFrom"
                        + " and c.createdAt < :cTo)");
                // When one end is missing, a fixed early or late day takes its place, so a single
                // subquery covers both the one-sided and the two-sided case.
                params.put("cFrom", startOf(commentDateFromStr == null ? "1970-01-01" : commentDateFromStr, 0));
                params.put("cTo", startOf(commentDateToStr == null ? "9999-12-30" : commentDateToStr, 1));
            }
        } catch (DateTimeParseException e) {
            // A bad value in any of the four dates answers 400, and the partly built query is
            // dropped.
            return badRequest("Dates are written yyyy-MM-dd");
        }
        // count runs over the unpaged query, so total covers every match, not just this page.
        var found = Email.find(query.toString(), Sort.descending("receivedAt"), params);
        List<Email> items = found.page(Page.of(page, pageSize)).list();
        return Response.ok(Map.of("items", items, "total", found.count(), "page", page, "pageSize", pageSize)).build();
    }

    @GET
    @Path("/{id}")
    @Transactional
    @Operation(summary = "One e-mail with its attachment list")
    public Response getEmail(@PathParam("id") UUID id) {
        Email email = find(id);
        // Lists the attachment rows of this e-mail; their bytes and text are JSON-ignored, so only
        // the metadata is sent.
        email.attachments = Attachment.list("emailId", id);
        return Response.ok(email).build();
    }

    @PATCH
    @Path("/{id}")
    @Transactional
    @Operation(summary = "Set the due date, KID number and account number")
    public Response patchEmail(@PathParam("id") UUID id, EmailPatchRequest body) {
        Email email = find(id);
        // Both numbers are checked before anything is assigned, so a bad account number leaves the
        // due date and KID unchanged as well.
        if (body.kidNumber() != null && !InvoiceRules.validKid(body.kidNumber())) {
            return badRequest("Invalid KID number");
        }
        if (body.accountNumber() != null && !InvoiceRules.validAccountNumber(body.accountNumber())) {
            return badRequest("Invalid account number");
        }
        if (body.dueDate() != null) {
            email.dueDate = body.dueDate();
            AuditLog.log(user(), "DUE_DATE_SET", id, body.dueDate().toString());
        }
        if (body.kidNumber() != null) {
            email.kidNumber = body.kidNumber();
            AuditLog.log(user(), "KID_NUMBER_SET", id, body.kidNumber());
        }
        if (body.accountNumber() != null) {
            // Stored in normalized form, and the audit entry records that form rather than the raw
            // input.
            email.accountNumber = InvoiceRules.normalizeAccountNumber(body.accountNumber());
            AuditLog.log(user(), "ACCOUNT_NUMBER_SET", id, email.accountNumber);
        }
        return Response.ok(email).build();
    }

    @PATCH
    @Path("/{id}/status")
    @Transactional
    @Operation(summary = "Set the status: NEW, IN_PROGRESS or PAID")
    public Response updateStatus(@PathParam("id") UUID id, StatusUpdateRequest body) {
        Email email = find(id);
        // Any of the three values may follow any other, including the current one.
        if (body.status() == null || !Email.STATUSES.contains(body.status())) {
            return badRequest("Status is one of " + Email.STATUSES);
        }
        // Logged before the assignment so the details hold the old status, such as NEW -> PAID.
        AuditLog.log(user(), "STATUS_CHANGED", id, email.status + " -> " + body.status());
        email.status = body.status();
        return Response.ok(email).build();
    }

    @DELETE
    @Path("/{id}/due-date")
    @Transactional
    @Operation(summary = "Clear the due date")
    public Response clearDueDate(@PathParam("id") UUID id) {
        // Clearing a field that is already empty still succeeds and still writes an audit entry.
        find(id).dueDate = null;
        AuditLog.log(user(), "DUE_DATE_CLEARED", id, null);
        return Response.noContent().build();
    }

    @DELETE
    @Path("/{id}/kid-number")
    @Transactional
    @Operation(summary = "Clear the KID number")
    public Response clearKidNumber(@PathParam("id") UUID id) {
        find(id).kidNumber = null;
        AuditLog.log(user(), "KID_NUMBER_CLEARED", id, null);
        return Response.noContent().build();
    }

    @DELETE
    @Path("/{id}/account-number")
    @Transactional
    @Operation(summary = "Clear the account number")
    public Response clearAccountNumber(@PathParam("id") UUID id) {
        find(id).accountNumber = null;
        AuditLog.log(user(), "ACCOUNT_NUMBER_CLEARED", id, null);
        return Response.noContent().build();
    }

    /**
     * Not transactional here: EmailService.addAttachments saves the rows and returns null when the
     * e-mail does not exist, which becomes a 404. Every file is read fully into memory first.
     */
    @POST
    @Path("/{emailId}/attachments")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Operation(summary = "Add attachments (form field files)")
    public Response uploadAttachments(@PathParam("emailId") UUID emailId, MultipartFormDataInput input)
            throws IOException {
        // Only file items under the form field files count; plain values are ignored, and if none
        // are left the answer is 400.
        List<FormValue> files = extractFiles(input.getValues(), "files");
        if (files.isEmpty()) {
            return badRequest("No files");
        }
        List<Attachment> attachments = new ArrayList<>();
        for (FormValue file : files) {
            // A part without a Content-Type header is stored as application/octet-stream by
            // Attachment.of.
            attachments.add(Attachment.of(emailId, file.getFileName(), file.getHeaders().getFirst("Content-Type"),
                    read(file)));
        }
        // The file names joined with commas, such as a.pdf, b.pdf, are passed with the user to
        // addAttachments.
        String names = files.stream().map(FormValue::getFileName).reduce((a, b) -> a + ", " + b).orElse("");
        List<Attachment> saved = emails.addAttachments(emailId, attachments, user(), names);
        if (saved == null) {
            throw new NotFoundException("No e-mail " + emailId);
        }
        return Response.status(Response.Status.CREATED).entity(saved).build();
    }

    @GET
    @Path("/{emailId}/attachments/{attachmentId}")
    @Produces(MediaType.WILDCARD)
    @Transactional
    @Operation(summary = "Download an attachment")
    public Response getAttachment(@PathParam("emailId") UUID emailId, @PathParam("attachmentId") UUID attachmentId)
            throws IOException {
        Attachment a = findAttachment(emailId, attachmentId);
        // The stored content type is sent as it is. Double quotes are stripped from the filename
        // so it cannot end the quoted filename parameter early.
        return Response.ok(a.data, a.contentType)
                .header("Content-Disposition", "attachment; filename=\"" + a.filename.replace("\"", "") + "\"")
                .build();
    }

    @DELETE
    @Path("/{emailId}/attachments/{attachmentId}")
    @Transactional
    @Operation(summary = "Delete an attachment")
    public Response deleteAttachment(@PathParam("emailId") UUID emailId,
            @PathParam("attachmentId") UUID attachmentId) throws IOException {
        Attachment a = findAttachment(emailId, attachmentId);
        // The row is removed in the same transaction as the audit entry, and the filename is still
        // readable afterwards.
        a.delete();
        AuditLog.log(user(), "ATTACHMENT_DELETED", emailId, a.filename);
        return Response.noContent().build();
    }

    @POST
    @Path("/backfill-due-dates")
    @Operation(summary = "Fill missing due dates from the attachments' extracted text")
    public Response backfillDueDates() {
        // Runs in a new transaction instead of using @Transactional. It loads every e-mail without
        // a due date and tries that e-mail's attachments that have extracted text, in the order
        // the list returns them. Changes to the managed e-mails are written at commit.
        int count = QuarkusTransaction.requiringNew().call(() -> {
            int set = 0;
            for (Email email : Email.<Email> list("dueDate is null")) {
                for (Attachment a : Attachment.<Attachment> list("emailId = ?1 and extractedText is not null", email.id)) {
                    LocalDate due = InvoiceRules.findDueDate(a.extractedText);
                    if (due != null) {
                        email.dueDate = due;
                        AuditLog.log(user(), "DUE_DATE_SET", email.id, due + " from " + a.filename);
                        set++;
                        // Stops at the first attachment that gives a date, so set counts e-mails,
                        // not attachments.
                        break;
                    }
                }
            }
            return set;
        });
        return Response.ok(Map.of("updated", count)).build();
    }

    @POST
    @Path("/remind-past-due")
    @Operation(summary = "Push and e-mail a reminder of unpaid e-mails past due")
    public Response remindPastDue() {
        // The list is read and committed in its own transaction before remind runs, so remind runs
        // outside any transaction here. The audit entry then gets a second, separate transaction.
        List<Email> due = QuarkusTransaction.requiringNew()
                .call(() -> NotificationService.unpaidDue(LocalDate.now(), true));
        notifications.remind(due, "Invoices past due");
        // This entry has no e-mail id, and its details hold the count, such as 3 e-mails.
        QuarkusTransaction.requiringNew().run(() -> AuditLog.log(user(), "REMINDED_PAST_DUE", null, due.size() + " e-mails"));
        return Response.ok(Map.of("reminded", due.size())).build();
    }

    /** The file items of one multipart field. */
    private List<FormValue> extractFiles(Map<String, Collection<FormValue>> values, String name) {
        List<FormValue> files = new ArrayList<>();
        // An absent field gives an empty list instead of null.
        for (FormValue value : values.getOrDefault(name, List.of())) {
            if (value.isFileItem()) {
                files.add(value);
            }
        }
        return files;
    }

    /**
     * Reads the whole upload into memory; try-with-resources closes the stream even when reading
     * fails.
     */
    static byte[] read(FormValue file) throws IOException {
        try (InputStream in = file.getFileItem().getInputStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Parses a yyyy-MM-dd day, adds plusDays and returns that day's midnight in the server's
     * default zone. With plusDays 1 it gives the exclusive end of the given day. Bad input throws
     * DateTimeParseException, which listEmails turns into 400.
     */
    private static java.time.Instant startOf(String date, int plusDays) {
        return LocalDate.parse(date).plusDays(plusDays).atStartOfDay(ZoneId.systemDefault()).toInstant();
    }

    /**
     * Shared with CommentResource; NotFoundException makes JAX-RS answer 404.
     */
    static Email find(UUID id) {
        Email email = Email.findById(id);
        if (email == null) {
            throw new NotFoundException("No e-mail " + id);
        }
        return email;
    }

    /**
     * An attachment that exists under another e-mail counts as missing, as in CommentResource.
     */
    private static Attachment findAttachment(UUID emailId, UUID attachmentId) {
        Attachment a = Attachment.findById(attachmentId);
        if (a == null || !a.emailId.equals(emailId)) {
            throw new NotFoundException("No attachment " + attachmentId);
        }
        return a;
    }

    /**
     * Every endpoint requires the admin role, so a signed-in principal is present whenever this
     * runs.
     */
    private String user() {
        return identity.getPrincipal().getName();
    }

    /**
     * Shared with CommentResource; the body is a JSON object with a single error key.
     */
    static Response badRequest(String message) {
        return Response.status(Response.Status.BAD_REQUEST).entity(Map.of("error", message)).build();
    }
}
