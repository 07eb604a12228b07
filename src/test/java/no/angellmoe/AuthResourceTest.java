/*
 * Checks sign-in and role rules against the running app, with StubsResource standing in for the
 * identity provider: the public config points at the stub's /oidc, /auth/me reports an anonymous
 * caller or the admin's name, e-mail and role, and the OpenAPI document names the attachment path
 * and the Jira import.
 */
package no.angellmoe;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;

import org.junit.jupiter.api.Test;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;

@QuarkusTest
@QuarkusTestResource(StubsResource.class)
class AuthResourceTest {

    @Test
    void configTellsHowToSignIn() {
        given().get("/auth/config").then().statusCode(200)
                .body("authServerUrl", equalTo(StubsResource.STUBS + "/oidc"))
                .body("clientId", equalTo("invoice-inbox"));
    }

    @Test
    void meWithoutTokenIsAnonymous() {
        given().get("/auth/me").then().statusCode(200).body("authenticated", equalTo(false));
    }

    @Test
    void meWithAdminTokenListsTheRole() {
        TestSupport.admin().get("/auth/me").then().statusCode(200)
                .body("authenticated", equalTo(true)).body("name", equalTo("admin"))
                .body("email", equalTo("admin@example.com"))
                .body("roles", hasItem("invoice-inbox-admin")).body("admin", equalTo(true));
    }

    @Test
    void adminApiNeedsTheRole() {
        // The same endpoint answers 401 with no token and 403 for a signed-in user without the
        // admin role, and /auth/me then reports admin as false.
        given().get("/emails").then().statusCode(401);
        given().auth().oauth2(TestSupport.token("user")).get("/emails").then().statusCode(403);
        given().auth().oauth2(TestSupport.token("user")).get("/auth/me").then().body("admin", equalTo(false));
    }

    @Test
    void openApiDescribesEachOperation() {
        given().get("/q/openapi").then().statusCode(200)
                .body(containsString("/emails/{emailId}/attachments")).body(containsString("Import a Jira project"));
    }
}
