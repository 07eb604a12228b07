/*
 * Lets admins list, add, edit and delete the comments under one e-mail. Each call first checks
 * that the e-mail exists, or that the comment exists under that e-mail, and answers 404 otherwise.
 * It then changes the comment and writes an audit entry in the same transaction. The author and
 * the audit user are the signed-in principal's name.
 */
package no.angellmoe.resource;

import java.time.Instant;
import java.util.List;
import java.util.UUID;

import org.eclipse.microprofile.openapi.annotations.Operation;

import io.quarkus.security.identity.SecurityIdentity;
import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.PATCH;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import no.angellmoe.model.AuditLog;
import no.angellmoe.model.Comment;

@Path("/emails/{emailId}/comments")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RolesAllowed(AuthResource.ADMIN_ROLE)
public class CommentResource {

    public record PostCommentRequest(String text) {
    }

    public record CommentPatchRequest(String text) {
    }

    @Inject
    SecurityIdentity identity;

    @GET
    @Transactional
    @Operation(summary = "List an e-mail's comments, oldest first")
    public Response listComments(@PathParam("emailId") UUID emailId) {
        // Called only for its check: it throws for an unknown id, so a missing e-mail answers 404
        // instead of an empty list.
        EmailResource.find(emailId);
        List<Comment> comments = Comment.list("emailId = ?1 order by createdAt", emailId);
        return Response.ok(comments).build();
    }

    @POST
    @Transactional
    @Operation(summary = "Comment on an e-mail")
    public Response postComment(@PathParam("emailId") UUID emailId, PostCommentRequest req) {
        EmailResource.find(emailId);
        // The e-mail check runs first, so an unknown e-mail answers 404 even with an empty body; a
        // null body, null text or whitespace-only text answers 400.
        if (req == null || req.text() == null || req.text().isBlank()) {
            return EmailResource.badRequest("Empty comment");
        }
        Comment comment = new Comment();
        comment.emailId = emailId;
        comment.author = identity.getPrincipal().getName();
        comment.text = req.text();
        comment.createdAt = Instant.now();
        comment.persist();
        // The full comment text goes into the audit details.
        AuditLog.log(comment.author, "COMMENT_ADDED", emailId, req.text());
        return Response.status(Response.Status.CREATED).entity(comment).build();
    }

    @PATCH
    @Path("/{commentId}")
    @Transactional
    @Operation(summary = "Edit a comment")
    public Response updateComment(@PathParam("emailId") UUID emailId, @PathParam("commentId") UUID commentId,
            CommentPatchRequest req) {
        // The author field keeps its first value; the audit entry records who made the edit.
        Comment comment = requireComment(emailId, commentId);
        if (req == null || req.text() == null || req.text().isBlank()) {
            return EmailResource.badRequest("Empty comment");
        }
        comment.text = req.text();
        // Set only here, so a non-null updatedAt marks a comment that has been edited.
        comment.updatedAt = Instant.now();
        AuditLog.log(identity.getPrincipal().getName(), "COMMENT_EDITED", emailId, req.text());
        return Response.ok(comment).build();
    }

    @DELETE
    @Path("/{commentId}")
    @Transactional
    @Operation(summary = "Delete a comment")
    public Response deleteComment(@PathParam("emailId") UUID emailId, @PathParam("commentId") UUID commentId) {
        Comment comment = requireComment(emailId, commentId);
        // The removed entity's fields stay readable in memory, so the audit entry can still record
        // the deleted text.
        comment.delete();
        AuditLog.log(identity.getPrincipal().getName(), "COMMENT_DELETED", emailId, comment.text);
        return Response.noContent().build();
    }

    private static Comment requireComment(UUID emailId, UUID commentId) {
        Comment comment = Comment.findById(commentId);
        // A comment that exists under another e-mail counts as missing, so it cannot be reached
        // through the wrong e-mail id.
        if (comment == null || !comment.emailId.equals(emailId)) {
            throw new NotFoundException("No comment " + commentId);
        }
        return comment;
    }
}
