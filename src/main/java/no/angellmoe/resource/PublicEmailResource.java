/*
 * Handles the unauthenticated invoice form: submit turns multipart fields into an Email with
 * source "form" and stores it with its files through EmailService.create. The returned id is what
 * the sender later uses to read a reduced status view and to supply a missing account number. Both
 * id-based endpoints look the e-mail up through EmailResource.find.
 */
package no.angellmoe.resource;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.jboss.resteasy.reactive.server.multipart.FormValue;
import org.jboss.resteasy.reactive.server.multipart.MultipartFormDataInput;

import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PATCH;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import no.angellmoe.model.Attachment;
import no.angellmoe.model.AuditLog;
import no.angellmoe.model.Email;
import no.angellmoe.service.EmailService;
import no.angellmoe.service.InvoiceRules;

/** The public submit form: the only endpoints without a role. */
@Path("/public")
public class PublicEmailResource {

    public record AccountNumberRequest(String accountNumber) {
    }

    @Inject
    EmailService emails;

    @POST
    @Path("/submit")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Submit an invoice: name, email, subject, message and files")
    public Response submit(MultipartFormDataInput input) throws IOException {
        Map<String, Collection<FormValue>> values = input.getValues();
        Email email = new Email();
        email.source = "form";
        email.senderName = text(values, "name");
        email.sender = text(values, "email");
        email.subject = text(values, "subject");
        email.body = text(values, "message");
        email.receivedAt = Instant.now();
        // Marks the e-mail for the next notification flush, which sends one push for all pending
        // e-mails and then clears the flag.
        email.notifyPending = true;
        List<Attachment> attachments = new ArrayList<>();
        // Only file parts under "files" become attachments; plain text values under that name are
        // skipped.
        for (FormValue value : values.getOrDefault("files", List.of())) {
            if (value.isFileItem()) {
                attachments.add(Attachment.of(null, value.getFileName(), value.getHeaders().getFirst("Content-Type"),
                        EmailResource.read(value)));
            }
        }
        // Checked after all files are read, so a request with a blank subject or no file parts is
        // rejected with 400 and nothing is stored.
        if (email.subject == null || email.subject.isBlank() || attachments.isEmpty()) {
            return EmailResource.badRequest("A subject and at least one file are needed");
        }
        // The null user makes the creation audit entry anonymous; email.id is read after create
        // has persisted the e-mail.
        emails.create(email, attachments, null);
        return Response.status(Response.Status.CREATED).entity(Map.of("id", email.id)).build();
    }

    @GET
    @Path("/e/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "What the sender may see of a submitted invoice")
    public Response getPublicEmail(@PathParam("id") UUID id) {
        Email email = EmailResource.find(id);
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", email.id);
        view.put("subject", email.subject);
        view.put("status", email.status);
        view.put("receivedAt", email.receivedAt);
        view.put("dueDate", email.dueDate);
        // Only whether an account number exists is exposed, never the number itself.
        view.put("accountNumberSet", email.accountNumber != null);
        return Response.ok(view).build();
    }

    @PATCH
    @Path("/e/{id}/account-number")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Transactional
    @Operation(summary = "The sender gives the account number")
    public Response setAccountNumber(@PathParam("id") UUID id, AccountNumberRequest body) {
        Email email = EmailResource.find(id);
        // A missing body or a number that fails the MOD11 check gets 400 before anything changes.
        if (body == null || !InvoiceRules.validAccountNumber(body.accountNumber())) {
            return EmailResource.badRequest("Invalid account number");
        }
        // Stored without separators, so "1234.56.78903" is saved as "12345678903"; an existing
        // number is overwritten.
        email.accountNumber = InvoiceRules.normalizeAccountNumber(body.accountNumber());
        AuditLog.log(null, "ACCOUNT_NUMBER_SET", id, email.accountNumber + " by the sender");
        return Response.ok(Map.of("accountNumberSet", true)).build();
    }

    private static String text(Map<String, Collection<FormValue>> values, String name) {
        Collection<FormValue> found = values.get(name);
        // Only the first value of a repeated field is used; an absent or empty field gives null.
        return found == null || found.isEmpty() ? null : found.iterator().next().getValue();
    }
}
