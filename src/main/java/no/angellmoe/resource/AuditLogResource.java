/*
 * Serves the audit log to admins as one page of entries plus the total count, optionally narrowed
 * to one action and one user.
 */
package no.angellmoe.resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.openapi.annotations.Operation;

import io.quarkus.panache.common.Page;
import io.quarkus.panache.common.Sort;
import jakarta.annotation.security.RolesAllowed;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import no.angellmoe.model.AuditLog;

@Path("/audit-log")
@Produces(MediaType.APPLICATION_JSON)
@RolesAllowed(AuthResource.ADMIN_ROLE)
public class AuditLogResource {

    @GET
    @Transactional
    @Operation(summary = "List the audit log, newest first")
    public Response list(@QueryParam("page") @DefaultValue("0") int page,
            @QueryParam("pageSize") @DefaultValue("50") int pageSize,
            @QueryParam("action") String action, @QueryParam("user") String user) {
        // Starting from an always-true condition lets each filter be appended with a leading and,
        // whether or not an earlier one applied. Null or blank filters are skipped rather than
        // matched.
        StringBuilder query = new StringBuilder("1 = 1");
        Map<String, Object> params = new HashMap<>();
        if (action != null && !action.isBlank()) {
            query.append(" and action = :action");
            params.put("action", action);
        }
        if (user != null && !user.isBlank()) {
            query.append(" and username = :user");
            params.put("user", user);
        }
        // The query stays unpaged so count gives the total over all matches, while page takes one
        // slice. Pages count from zero: page 2 with pageSize 50 returns entries 100 to 149.
        var found = AuditLog.find(query.toString(), Sort.descending("createdAt"), params);
        List<AuditLog> items = found.page(Page.of(page, pageSize)).list();
        return Response.ok(Map.of("items", items, "total", found.count(), "page", page, "pageSize", pageSize)).build();
    }
}
