/*
 * Posts a form-encoded request to an OAuth2 token endpoint and returns the parsed JSON reply as a
 * map; with no @Path, the call goes to the base URL itself.
 */
package no.angellmoe.client;

import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.core.MediaType;

/** Google's OAuth2 token endpoint; built on mail.oauth2.token-url by GoogleAuthService. */
public interface GoogleTokenClient {

    /**
     * Each argument becomes one form field; grantType tells the server which of code and
     * refreshToken to read.
     */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    Map<String, Object> token(@FormParam("grant_type") String grantType, @FormParam("code") String code,
            @FormParam("refresh_token") String refreshToken, @FormParam("redirect_uri") String redirectUri,
            @FormParam("client_id") String clientId, @FormParam("client_secret") String clientSecret);
}
