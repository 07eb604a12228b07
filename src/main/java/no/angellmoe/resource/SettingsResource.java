/*
 * Lets an admin inspect, start and remove the single Google mailbox connection. getAuthUrl returns
 * the consent URL built by GoogleAuthService, and disconnectMail deletes the stored connection
 * together with its tokens.
 */
package no.angellmoe.resource;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.microprofile.openapi.annotations.Operation;

import io.quarkus.security.identity.SecurityIdentity;
import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import no.angellmoe.model.AuditLog;
import no.angellmoe.model.MailConnection;
import no.angellmoe.service.GoogleAuthService;

@Path("/settings")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RolesAllowed(AuthResource.ADMIN_ROLE)
public class SettingsResource {

    @Inject
    GoogleAuthService auth;

    @Inject
    SecurityIdentity identity;

    @GET
    @Path("/mail")
    @Operation(summary = "Whether a mailbox is connected, which, since when and its last poll")
    public Response getMailStatus() {
        MailConnection c = MailConnection.get();
        Map<String, Object> status = new LinkedHashMap<>();
        // The account, connection time and last poll are added only when a connection exists, so a
        // disconnected mailbox yields just connected false.
        status.put("connected", c != null);
        if (c != null) {
            status.put("account", c.account);
            status.put("connectedAt", c.connectedAt);
            status.put("lastPollAt", c.lastPollAt);
        }
        return Response.ok(status).build();
    }

    @GET
    @Path("/mail/auth-url")
    @Operation(summary = "Google's consent URL to connect the mailbox")
    public Response getAuthUrl() {
        // Each call gives a fresh random state value in the URL.
        return Response.ok(Map.of("url", auth.authUrl())).build();
    }

    @DELETE
    @Path("/mail")
    @Transactional
    @Operation(summary = "Disconnect the mailbox and forget its tokens")
    public Response disconnectMail() {
        // Removes the connection row under its fixed id, taking the access and refresh tokens with
        // it; nothing here revokes the grant at Google.
        MailConnection.deleteById(MailConnection.ID);
        AuditLog.log(identity.getPrincipal().getName(), "MAIL_DISCONNECTED", null, null);
        return Response.noContent().build();
    }
}
