package no.angellmoe.service;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;

import io.quarkus.rest.client.reactive.QuarkusRestClientBuilder;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import no.angellmoe.client.GoogleTokenClient;
import no.angellmoe.config.MailConfig;
import no.angellmoe.model.AuditLog;
import no.angellmoe.model.MailConnection;

/** The mailbox's OAuth2 tokens: consent URL, code exchange and refresh. */
@ApplicationScoped
public class GoogleAuthService {

    @Inject
    MailConfig config;

    /** Google's consent URL: offline access so that a refresh token comes back. */
    public String authUrl() {
        MailConfig.Oauth2 o = config.oauth2();
        return o.authUrl() + "?response_type=code&access_type=offline&prompt=consent"
                + "&client_id=" + enc(o.clientId())
                + "&redirect_uri=" + enc(o.redirectUri())
                + "&scope=" + enc(String.join(" ", o.scopes()))
                + "&state=" + UUID.randomUUID();
    }

    /** Trades an authorization code for tokens and stores them as the mail connection. */
    @Transactional
    public MailConnection connect(String code) {
        MailConfig.Oauth2 o = config.oauth2();
        Map<String, Object> token = client().token("authorization_code", code, null, o.redirectUri(),
                o.clientId(), o.clientSecret());
        MailConnection c = MailConnection.get();
        if (c == null) {
            c = new MailConnection();
        }
        c.account = config.imap().username();
        c.connectedAt = Instant.now();
        store(c, token);
        c.persist();
        AuditLog.log(null, "MAIL_CONNECTED", null, c.account);
        return c;
    }

    /** A valid access token, refreshed when it has expired; null when no mailbox is connected. */
    @Transactional
    public String accessToken() {
        MailConnection c = MailConnection.get();
        if (c == null) {
            return null;
        }
        if (c.expiresAt.isBefore(Instant.now().plusSeconds(60))) {
            MailConfig.Oauth2 o = config.oauth2();
            store(c, client().token("refresh_token", null, c.refreshToken, null, o.clientId(), o.clientSecret()));
        }
        return c.accessToken;
    }

    private static void store(MailConnection c, Map<String, Object> token) {
        c.accessToken = (String) token.get("access_token");
        // A refresh grant may leave the refresh token out: keep the one we have
        if (token.get("refresh_token") != null) {
            c.refreshToken = (String) token.get("refresh_token");
        }
        Number expiresIn = (Number) token.getOrDefault("expires_in", 3600);
        c.expiresAt = Instant.now().plusSeconds(expiresIn.longValue());
    }

    private GoogleTokenClient client() {
        return QuarkusRestClientBuilder.newBuilder().baseUri(URI.create(config.oauth2().tokenUrl()))
                .build(GoogleTokenClient.class);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
