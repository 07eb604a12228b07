package no.angellmoe.config;

import java.util.List;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

/** The Google mailbox: IMAP to read, SMTP to send, OAuth2 (XOAUTH2) to sign in to both. */
@ConfigMapping(prefix = "mail")
public interface MailConfig {

    /** Cron of EmailFetchScheduler.pollEmails. */
    String pollInterval();

    Imap imap();

    Smtp smtp();

    Oauth2 oauth2();

    interface Imap {
        String host();

        int port();

        @WithDefault("true")
        boolean ssl();

        /** The mailbox's address, also its XOAUTH2 user name. */
        String username();

        @WithDefault("INBOX")
        String folder();
    }

    interface Smtp {
        String host();

        int port();

        @WithDefault("false")
        boolean ssl();
    }

    interface Oauth2 {
        String clientId();

        String clientSecret();

        String redirectUri();

        String authUrl();

        String tokenUrl();

        List<String> scopes();
    }
}
