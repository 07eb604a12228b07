/*
 * Declares the Jira calls the application makes: a paged issue search and a raw download from an
 * absolute URL. Every request carries an Authorization header that the interface's own basicAuth
 * method builds from configuration.
 */
package no.angellmoe.client;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

import org.eclipse.microprofile.rest.client.annotation.ClientHeaderParam;
import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;

import io.quarkus.rest.client.reactive.Url;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;

/** The Jira REST API (quarkus.rest-client.jira.url), with basic auth of jira.user and jira.api-token. */
@RegisterRestClient(configKey = "jira")
@ClientHeaderParam(name = "Authorization", value = "{basicAuth}")
public interface JiraClient {

    /**
     * startAt and maxResults page the results; fields limits which issue fields come back.
     */
    @GET
    @Path("/rest/api/2/search")
    Map<String, Object> search(@QueryParam("jql") String jql, @QueryParam("startAt") int startAt,
            @QueryParam("maxResults") int maxResults, @QueryParam("fields") String fields);

    /** An attachment's content, at the URL that the issue gives for it. */
    @GET
    byte[] download(@Url String url);

    /**
     * Reads both keys each time a header is built and encodes user:token as UTF-8 Base64; user a
     * with token b gives Basic YTpi. getValue throws if either key is missing.
     */
    default String basicAuth() {
        Config config = ConfigProvider.getConfig();
        String credentials = config.getValue("jira.user", String.class) + ":"
                + config.getValue("jira.api-token", String.class);
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }
}
