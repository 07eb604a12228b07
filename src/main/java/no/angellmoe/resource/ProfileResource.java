/*
 * Serves the signed-in admin's own profile and push subscriptions, keyed by the JWT's name. Every
 * profile read or write goes through profile(), which on first use creates and persists a
 * UserProfile from the token's name and email claims. That is why even the GET runs in a
 * transaction. Changes and subscription events are written to AuditLog under the username.
 */
package no.angellmoe.resource;

import java.time.Instant;
import java.util.Map;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.jwt.JsonWebToken;
import org.eclipse.microprofile.openapi.annotations.Operation;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PATCH;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import no.angellmoe.model.AuditLog;
import no.angellmoe.model.PushSubscription;
import no.angellmoe.model.UserProfile;

/** The signed-in user's profile, made on first use, and their push subscriptions. */
@Path("/profile")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RolesAllowed(AuthResource.ADMIN_ROLE)
public class ProfileResource {

    /**
     * Replaces all four fields at once; a field left out of the JSON arrives as null or false and
     * overwrites the stored value.
     */
    public record ProfileUpdateRequest(String displayName, String email, boolean notifyNewEmail,
            boolean notifyDueDate) {
    }

    public record HideSubmitFormRequest(boolean hideSubmitForm) {
    }

    /**
     * Mirrors the shape of a browser push subscription's JSON, with the p256dh and auth keys
     * nested under keys.
     */
    public record PushSubscriptionRequest(String endpoint, Keys keys) {
        public record Keys(String p256dh, String auth) {
        }
    }

    public record PushUnsubscribeRequest(String endpoint) {
    }

    @ConfigProperty(name = "vapid.public-key")
    String vapidPublicKey;

    @Inject
    JsonWebToken jwt;

    @GET
    @Transactional
    @Operation(summary = "The signed-in user's profile")
    public Response getProfile() {
        return Response.ok(profile()).build();
    }

    @PUT
    @Transactional
    @Operation(summary = "Set display name, e-mail and which notifications to get")
    public Response updateProfile(ProfileUpdateRequest req) {
        // The profile is a managed entity, so the assignments below are flushed when the
        // transaction commits, without an explicit persist.
        UserProfile p = profile();
        p.displayName = req.displayName();
        p.email = req.email();
        p.notifyNewEmail = req.notifyNewEmail();
        p.notifyDueDate = req.notifyDueDate();
        AuditLog.log(p.username, "PROFILE_UPDATED", null, null);
        return Response.ok(p).build();
    }

    @PATCH
    @Transactional
    @Operation(summary = "Hide or show the public submit form")
    public Response patchProfile(HideSubmitFormRequest req) {
        UserProfile p = profile();
        p.hideSubmitForm = req.hideSubmitForm();
        AuditLog.log(p.username, "PROFILE_UPDATED", null, "hideSubmitForm=" + p.hideSubmitForm);
        return Response.ok(p).build();
    }

    @GET
    @Path("/vapid-public-key")
    @Operation(summary = "The VAPID public key for push subscriptions")
    public Response getVapidPublicKey() {
        // The key comes from the vapid.public-key setting and is what a browser subscribes with.
        return Response.ok(Map.of("publicKey", vapidPublicKey)).build();
    }

    @POST
    @Path("/push-subscription")
    @Transactional
    @Operation(summary = "Store a browser's push subscription")
    public Response savePushSubscription(PushSubscriptionRequest req) {
        if (req == null || req.endpoint() == null || req.keys() == null) {
            return EmailResource.badRequest("endpoint and keys are needed");
        }
        UserProfile p = profile();
        // Endpoints are treated as unique: a stored subscription with the same endpoint is updated
        // instead of duplicated, and it is reassigned to the current user with the new keys.
        PushSubscription s = PushSubscription.find("endpoint", req.endpoint()).firstResult();
        if (s == null) {
            s = new PushSubscription();
            s.endpoint = req.endpoint();
            s.createdAt = Instant.now();
        }
        s.username = p.username;
        s.p256dh = req.keys().p256dh();
        s.auth = req.keys().auth();
        s.persist();
        AuditLog.log(p.username, "PUSH_SUBSCRIBED", null, s.endpoint);
        // Answers 201 with the subscription id both for a new endpoint and for an updated one.
        return Response.status(Response.Status.CREATED).entity(Map.of("id", s.id)).build();
    }

    @DELETE
    @Path("/push-subscription")
    @Transactional
    @Operation(summary = "Remove a push subscription")
    public Response deletePushSubscription(PushUnsubscribeRequest req) {
        String user = jwt.getName();
        // The delete is limited to the caller's own rows, so an unknown or foreign endpoint
        // deletes nothing and returns 0, still with a 200 and an audit entry.
        long deleted = PushSubscription.delete("endpoint = ?1 and username = ?2", req.endpoint(), user);
        AuditLog.log(user, "PUSH_UNSUBSCRIBED", null, req.endpoint());
        return Response.ok(Map.of("deleted", deleted)).build();
    }

    private UserProfile profile() {
        // The JWT name is the profile's id; the name and email claims only seed a new profile and
        // are not copied again later.
        UserProfile p = UserProfile.findById(jwt.getName());
        if (p == null) {
            p = new UserProfile();
            p.username = jwt.getName();
            p.displayName = jwt.getClaim("name");
            p.email = jwt.getClaim("email");
            p.persist();
        }
        return p;
    }
}
