package no.angellmoe.client;

import java.util.Map;

import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;

/** Google Drive's upload endpoint (quarkus.rest-client.drive.url). */
@RegisterRestClient(configKey = "drive")
public interface DriveClient {

    String BOUNDARY = "invoice-inbox-boundary";

    /** A multipart/related upload: the JSON metadata part, then the file. Answers the file's id. */
    @POST
    @Path("/upload/drive/v3/files")
    @Consumes("multipart/related; boundary=" + BOUNDARY)
    Map<String, Object> upload(@QueryParam("uploadType") String uploadType,
            @HeaderParam("Authorization") String authorization, byte[] body);
}
