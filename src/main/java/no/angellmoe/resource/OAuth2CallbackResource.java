/*
 * Finishes the Google OAuth2 mailbox connection: the consent page redirects here with either a
 * code or an error, and the code is exchanged through GoogleAuthService.connect. The outcome is
 * rendered as a small HTML page. When the page was opened as a popup, it also posts a 'mail-oauth'
 * message with success and message back to the opener and then closes itself.
 */
package no.angellmoe.resource;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.jboss.logging.Logger;

import jakarta.annotation.security.PermitAll;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import no.angellmoe.model.MailConnection;
import no.angellmoe.service.GoogleAuthService;

/** Where Google's consent page sends the browser back with a code. */
@Path("/oauth2/callback")
@Produces(MediaType.TEXT_HTML)
@PermitAll
public class OAuth2CallbackResource {

    private static final Logger LOG = Logger.getLogger(OAuth2CallbackResource.class);

    @Inject
    GoogleAuthService auth;

    @GET
    @Operation(summary = "Finish connecting the mailbox")
    public Response callback(@QueryParam("code") String code, @QueryParam("error") String error) {
        // An error parameter wins over a code; with neither present, the page reports that no
        // authorization code came back.
        if (error != null || code == null) {
            return page("Not connected", error != null ? error : "No authorization code", false);
        }
        try {
            MailConnection c = auth.connect(code);
            return page("Mailbox connected", c.account, true);
        } catch (RuntimeException e) {
            LOG.error("Token exchange failed", e);
            return page("Not connected", "The token exchange failed: " + e.getMessage(), false);
        }
    }

    /** A small page that also tells the window that opened it how it went. */
    private Response page(String title, String message, boolean success) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escHtml(title)
                + "</title></head><body><h1>" + escHtml(title) + "</h1><p>" + escHtml(message) + "</p>"
                + "<script>if (window.opener) { window.opener.postMessage({type: 'mail-oauth', success: "
                + success + ", message: " + jsonStr(message) + "}, '*'); window.close(); }</script>"
                + "</body></html>";
        return Response.status(success ? 200 : 400).entity(html).build();
    }

    private static String escHtml(String s) {
        // The ampersand is replaced first, so the entities added by the later replacements are not
        // escaped a second time.
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** A JavaScript string literal that cannot end the script element. */
    private static String jsonStr(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\' || c == '<' || c == '>' || c == '&' || c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
