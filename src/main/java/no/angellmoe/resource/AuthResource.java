/*
 * Tells the browser front end how to sign in and who the caller is. config is open to everyone so
 * the client can find the OIDC server before any login. me is open as well, and reports an
 * anonymous caller as not authenticated, without any other keys.
 */
package no.angellmoe.resource;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.jwt.JsonWebToken;

import io.quarkus.security.identity.SecurityIdentity;
import jakarta.annotation.security.PermitAll;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

@Path("/auth")
@Produces(MediaType.APPLICATION_JSON)
public class AuthResource {

    public static final String ADMIN_ROLE = "invoice-inbox-admin";

    @ConfigProperty(name = "quarkus.oidc.auth-server-url")
    String authServerUrl;

    @ConfigProperty(name = "quarkus.oidc.client-id")
    String clientId;

    @Inject
    SecurityIdentity identity;

    @Inject
    JsonWebToken jwt;

    /** What the front end needs to sign in. */
    @GET
    @Path("/config")
    @PermitAll
    public Response config() {
        return Response.ok(Map.of("authServerUrl", authServerUrl, "clientId", clientId)).build();
    }

    /** Who is signed in. */
    @GET
    @Path("/me")
    @PermitAll
    public Response me() {
        // LinkedHashMap keeps keys in insertion order and, unlike Map.of, accepts null values, so
        // a token without an email claim still gives a response.
        Map<String, Object> me = new LinkedHashMap<>();
        me.put("authenticated", !identity.isAnonymous());
        if (!identity.isAnonymous()) {
            me.put("name", identity.getPrincipal().getName());
            me.put("email", jwt.getClaim("email"));
            me.put("roles", identity.getRoles());
            me.put("admin", identity.hasRole(ADMIN_ROLE));
        }
        return Response.ok(me).build();
    }
}
