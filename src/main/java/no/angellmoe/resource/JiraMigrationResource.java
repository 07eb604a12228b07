/*
 * Exposes admin-only POST endpoints that pass Jira import and re-backup requests to
 * JiraImportService. Each call hands over the caller's principal name as the acting user and
 * returns the service's result as JSON.
 */
package no.angellmoe.resource;

import java.util.Map;

import org.eclipse.microprofile.openapi.annotations.Operation;

import io.quarkus.security.identity.SecurityIdentity;
import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import no.angellmoe.service.JiraImportService;

@Path("/admin/migrate")
@Produces(MediaType.APPLICATION_JSON)
@RolesAllowed(AuthResource.ADMIN_ROLE)
public class JiraMigrationResource {

    @Inject
    JiraImportService jira;

    @Inject
    SecurityIdentity identity;

    @POST
    @Path("/jira/{projectKey}")
    @Operation(summary = "Import a Jira project's issues as e-mails, each issue once")
    public Response migrateJiraProject(@PathParam("projectKey") String projectKey) {
        return Response.ok(jira.importProject(projectKey, identity.getPrincipal().getName())).build();
    }

    @POST
    @Path("/jira/rebackup")
    @Operation(summary = "Upload the attachments of imported issues to Drive again")
    public Response rebackupJira() {
        // The service's return value is wrapped under the key "marked", so the client gets a JSON
        // object rather than a bare value.
        return Response.ok(Map.of("marked", jira.markForRebackup(identity.getPrincipal().getName()))).build();
    }
}
