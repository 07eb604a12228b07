/*
 * Starts the stubs server as a separate java process on port 8189 with a Drive output directory.
 * It also starts GreenMail with SMTP and IMAP and authentication turned off. It then blocks until
 * the stubs answer their OIDC discovery path. start returns no configuration overrides, so the
 * test profile must already point at these ports. stop ends both servers. The static mail field
 * lets tests deliver into and read from the GreenMail mailboxes.
 */
package no.angellmoe;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;

/** Starts the stand-ins of stubs/Stubs.java and GreenMail on the ports of the test profile. */
public class StubsResource implements QuarkusTestResourceLifecycleManager {

    /**
     * Base address the tests use to get tokens and to read what the stubs recorded, such as Drive
     * files and pushes.
     */
    public static final String STUBS = "http://localhost:8189";
    public static GreenMail mail;
    private Process stubs;

    @Override
    public Map<String, String> start() {
        try {
            stubs = new ProcessBuilder("java", "stubs/Stubs.java", "8189", "target/drive-test").inheritIO().start();
            // Both servers bind only the loopback interface, SMTP on 3026 and IMAP on 3144; with
            // authentication disabled, any user name and password is accepted.
            mail = new GreenMail(new ServerSetup[] { new ServerSetup(3026, "127.0.0.1", "smtp"),
                    new ServerSetup(3144, "127.0.0.1", "imap") })
                    .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
            mail.start();
            HttpClient http = HttpClient.newHttpClient();
            HttpRequest ping = HttpRequest.newBuilder(URI.create(STUBS + "/oidc/.well-known/openid-configuration"))
                    .timeout(Duration.ofSeconds(2)).build();
            // Up to 60 tries with a 2-second request timeout and a 500 ms pause each, so the wait
            // is bounded; a refused connection raises an IOException and just means the process is
            // not listening yet.
            for (int i = 0; i < 60; i++) {
                try {
                    http.send(ping, HttpResponse.BodyHandlers.discarding());
                    // An empty map: the stubs only need to be running, they change no
                    // configuration.
                    return Map.of();
                } catch (java.io.IOException e) {
                    Thread.sleep(500);
                }
            }
            throw new IllegalStateException("stubs/Stubs.java did not start");
        } catch (Exception e) {
            // Wraps checked exceptions, including InterruptedException from the sleep, because
            // start declares none.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void stop() {
        stubs.destroy();
        mail.stop();
    }
}
