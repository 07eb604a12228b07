/*
 * Builds the server-side set of message body writers and readers at startup and adds them all to
 * one Serialisers instance. deploy names the step, makes a two-slot state array, and runs deploy_0
 * and then deploy_1 in that order. For each Java type, deploy_0 repeats one pattern: it asks the
 * recorder for a bean factory by provider class name and stores it in the StartupContext under a
 * fresh key. It then builds a builtin ResourceWriter or ResourceReader around that factory, with
 * media types and priority 5000, and registers it for the type name. The context is the shared
 * store: the Serialisers sits under proxykey257, and a BeanContainer is read from proxykey193 but
 * never stored here. deploy_0 stops partway through the last reader and passes it, with the
 * recorder, through the state array so that deploy_1 can finish and register it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import jakarta.ws.rs.RuntimeType;

import java.util.ArrayList;
import java.util.Collections;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * Runs as a StartupTask and has no fields, so everything deploy_0 and deploy_1 share goes through
 * the StartupContext or the state array.
 */
public class ResteasyReactiveProcessor$serverSerializers1997124575 implements StartupTask {

    /**
     * The two halves must run in this order, because deploy_1 reads both state slots and the
     * proxykey303 factory, which only deploy_0 writes.
     */
    @Override
    public void deploy(StartupContext startupContext) {
        // Set first, so the step name is in place for every recorder call that follows.
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.serverSerializers");
        // A fresh array with two null slots; deploy_0 puts the unfinished reader in slot 0 and the
        // recorder in slot 1.
        Object[] state = this.$quarkus$createArray();
        this.deploy_0(startupContext, state);
        // Passing the same array is what lets deploy_1 see deploy_0's objects; with a new array
        // both slots would be null, and the first method call on state[0] would throw
        // NullPointerException.
        this.deploy_1(startupContext, state);
    }

    /**
     * Registers every provider except the final java.lang.Object text/plain reader, which it only
     * starts. Every registration reads the Serialisers back from proxykey257, so that put must
     * come before all of them.
     */
    public void deploy_0(StartupContext startupContext, Object[] state) {
        // This one recorder instance makes every factory and register call, including the last
        // register in deploy_1, which gets it from state[1].
        ResteasyReactiveRecorder resteasyReactiveRecorder = new ResteasyReactiveRecorder();
        // Creates the single Serialisers that every registerWriter and registerReader call in this
        // class adds to. It is kept in the context under proxykey257 rather than only in a local,
        // and deploy_1 fetches it again by that key.
        startupContext.putValue("proxykey257", resteasyReactiveRecorder.createServerSerialisers());
        // Each factory call names a provider class as a string and passes the BeanContainer under
        // proxykey193, which this class only reads, so it must already be in the context. The
        // result goes under proxykey268 and is read once, by the setFactory below, cast to
        // BeanFactory.
        startupContext.putValue("proxykey268", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxBufferMessageBodyWriter", (BeanContainer)startupContext.getValue("proxykey193")));
        // Writer for the Vert.x Buffer type: builtin, SERVER constraint, any media type, priority
        // 5000. The same build, configure and register shape repeats for every provider below.
        ResourceWriter resourceWriter = new ResourceWriter();
        resourceWriter.setBuiltin(true);
        // Enum valueOf by name yields RuntimeType.SERVER; a misspelled name would throw
        // IllegalArgumentException here at startup.
        resourceWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        resourceWriter.setFactory((BeanFactory)startupContext.getValue("proxykey268"));
        resourceWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        // Every provider in this class gets 5000, so none of them outranks another by priority.
        resourceWriter.setPriority(5000);
        // The target type is given as a fully qualified class name string rather than a Class
        // object; this pairs io.vertx.core.buffer.Buffer with the writer just built.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "io.vertx.core.buffer.Buffer", resourceWriter);
        // The Mutiny Buffer writer gets its own factory call and key, even though its settings
        // match the Vert.x Buffer writer.
        startupContext.putValue("proxykey269", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyBufferMessageBodyWriter", (BeanContainer)startupContext.getValue("proxykey193")));
        // Declared as Object so that one local can hold writers and, later, readers. Each use
        // casts it to the type it currently holds, and a cast that does not match would fail with
        // ClassCastException at runtime.
        Object provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey269"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceWriter)provider).setPriority(5000);
        // Same settings as the core Buffer writer, but registered for the Mutiny Buffer type with
        // the factory from proxykey269.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "io.vertx.mutiny.core.buffer.Buffer", (ResourceWriter)provider);
        startupContext.putValue("proxykey270", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxAsyncFileMessageBodyWriter", (BeanContainer)startupContext.getValue("proxykey193")));
        // Each provider is a new object, so settings made on one never carry into the next
        // registration.
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey270"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceWriter)provider).setPriority(5000);
        // AsyncFile writer for any media type, SERVER only, backed by the proxykey270 factory.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "io.vertx.core.file.AsyncFile", (ResourceWriter)provider);
        startupContext.putValue("proxykey271", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyAsyncFileMessageBodyWriter", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey271"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceWriter)provider).setPriority(5000);
        // Mutiny counterpart of the AsyncFile writer, backed by the proxykey271 factory.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "io.vertx.mutiny.core.file.AsyncFile", (ResourceWriter)provider);
        // Jackson writer factory, the first of three writers and three readers that share the JSON
        // media type list built below.
        startupContext.putValue("proxykey272", resteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey272"));
        // Built once with capacity three and passed as the same list instance to six providers:
        // the Jackson, JsonArray and JsonObject writers and readers.
        ArrayList<String> jsonMediaTypes = new ArrayList<String>(3);
        // The three types are plain JSON, newline-delimited JSON and stream+json, in that order.
        jsonMediaTypes.add("application/json");
        jsonMediaTypes.add("application/x-ndjson");
        jsonMediaTypes.add("application/stream+json");
        ((ResourceWriter)provider).setMediaTypeStrings(jsonMediaTypes);
        ((ResourceWriter)provider).setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "java.lang.Object", (ResourceWriter)provider);
        startupContext.putValue("proxykey273", resteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyWriter", (BeanContainer)startupContext.getValue("proxykey193")));
        // JsonArray writer: same JSON list, SERVER constraint and priority as the Jackson writer,
        // but with its own factory from proxykey273.
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey273"));
        ((ResourceWriter)provider).setMediaTypeStrings(jsonMediaTypes);
        ((ResourceWriter)provider).setPriority(5000);
        // Pairs io.vertx.core.json.JsonArray with its dedicated writer, alongside the general
        // Object writer above.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "io.vertx.core.json.JsonArray", (ResourceWriter)provider);
        startupContext.putValue("proxykey274", resteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyWriter", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey274"));
        ((ResourceWriter)provider).setMediaTypeStrings(jsonMediaTypes);
        ((ResourceWriter)provider).setPriority(5000);
        // JsonObject writer registration, the third writer that uses the shared JSON media type
        // list.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "io.vertx.core.json.JsonObject", (ResourceWriter)provider);
        // Readers start here; the first is the QuarkusServerPathBodyHandler for any media type,
        // with the SERVER constraint like the writers above.
        startupContext.putValue("proxykey275", resteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.server.runtime.QuarkusServerPathBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        // provider now holds a ResourceReader, so the casts that follow switch to ResourceReader.
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        ((ResourceReader)provider).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceReader)provider).setFactory((BeanFactory)startupContext.getValue("proxykey275"));
        ((ResourceReader)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceReader)provider).setPriority(5000);
        // registerReader pairs java.nio.file.Path with a reader; a Path writer is registered later
        // with a different handler, ServerPathBodyHandler.
        resteasyReactiveRecorder.registerReader((Serialisers)startupContext.getValue("proxykey257"), "java.nio.file.Path", (ResourceReader)provider);
        startupContext.putValue("proxykey276", resteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader", (BeanContainer)startupContext.getValue("proxykey193")));
        // Jackson reader, configured like the Jackson writer: SERVER constraint, the shared JSON
        // media types and priority 5000.
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        ((ResourceReader)provider).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceReader)provider).setFactory((BeanFactory)startupContext.getValue("proxykey276"));
        ((ResourceReader)provider).setMediaTypeStrings(jsonMediaTypes);
        ((ResourceReader)provider).setPriority(5000);
        // Jackson reader for any Object under the JSON types; deploy_1 adds another Object reader
        // limited to text/plain.
        resteasyReactiveRecorder.registerReader((Serialisers)startupContext.getValue("proxykey257"), "java.lang.Object", (ResourceReader)provider);
        startupContext.putValue("proxykey277", resteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyReader", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        ((ResourceReader)provider).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceReader)provider).setFactory((BeanFactory)startupContext.getValue("proxykey277"));
        ((ResourceReader)provider).setMediaTypeStrings(jsonMediaTypes);
        ((ResourceReader)provider).setPriority(5000);
        // JsonArray reader, mirroring the JsonArray writer's media types.
        resteasyReactiveRecorder.registerReader((Serialisers)startupContext.getValue("proxykey257"), "io.vertx.core.json.JsonArray", (ResourceReader)provider);
        startupContext.putValue("proxykey278", resteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyReader", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        ((ResourceReader)provider).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceReader)provider).setFactory((BeanFactory)startupContext.getValue("proxykey278"));
        ((ResourceReader)provider).setMediaTypeStrings(jsonMediaTypes);
        ((ResourceReader)provider).setPriority(5000);
        // JsonObject reader, the last of the six providers that share the JSON list.
        resteasyReactiveRecorder.registerReader((Serialisers)startupContext.getValue("proxykey257"), "io.vertx.core.json.JsonObject", (ResourceReader)provider);
        // From here on, no setConstraint call is made on the providers built in deploy_0, unlike
        // the ones above; only the reader finished in deploy_1 sets SERVER again.
        startupContext.putValue("proxykey279", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey279"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("text/plain"));
        ((ResourceWriter)provider).setPriority(5000);
        // String writer limited to text/plain.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "java.lang.String", (ResourceWriter)provider);
        // Same handler class as for String, but with a separate factory call and key for the
        // Number writer.
        startupContext.putValue("proxykey280", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey280"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("text/plain"));
        ((ResourceWriter)provider).setPriority(5000);
        // Number writer, text/plain only.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "java.lang.Number", (ResourceWriter)provider);
        startupContext.putValue("proxykey281", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey281"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("text/plain"));
        ((ResourceWriter)provider).setPriority(5000);
        // Boolean writer, again ServerStringMessageBodyHandler limited to text/plain.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "java.lang.Boolean", (ResourceWriter)provider);
        startupContext.putValue("proxykey282", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey282"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("text/plain"));
        ((ResourceWriter)provider).setPriority(5000);
        // Character writer, the fourth text/plain writer built on ServerStringMessageBodyHandler.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "java.lang.Character", (ResourceWriter)provider);
        // A fifth ServerStringMessageBodyHandler factory, this time for a writer with no media
        // type limit.
        startupContext.putValue("proxykey283", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey283"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceWriter)provider).setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "java.lang.Object", (ResourceWriter)provider);
        startupContext.putValue("proxykey284", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharArrayMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey284"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("text/plain"));
        ((ResourceWriter)provider).setPriority(5000);
        // "[C" is the JVM binary name that Class.getName returns for char[], so this writer
        // handles char arrays as text/plain.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "[C", (ResourceWriter)provider);
        startupContext.putValue("proxykey285", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey285"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceWriter)provider).setPriority(5000);
        // "[B" is the binary name of byte[]; this writer has no media type limit.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "[B", (ResourceWriter)provider);
        startupContext.putValue("proxykey286", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFormUrlEncodedProvider", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey286"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("application/x-www-form-urlencoded"));
        ((ResourceWriter)provider).setPriority(5000);
        // MultivaluedMap is written only as application/x-www-form-urlencoded.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "jakarta.ws.rs.core.MultivaluedMap", (ResourceWriter)provider);
        startupContext.putValue("proxykey287", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey287"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceWriter)provider).setPriority(5000);
        // InputStream writer for any media type.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "java.io.InputStream", (ResourceWriter)provider);
        startupContext.putValue("proxykey288", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.StreamingOutputMessageBodyWriter", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey288"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceWriter)provider).setPriority(5000);
        // StreamingOutput writer for any media type.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "jakarta.ws.rs.core.StreamingOutput", (ResourceWriter)provider);
        startupContext.putValue("proxykey289", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey289"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceWriter)provider).setPriority(5000);
        // Reader writer, using the same handler class as the Reader reader registered later.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "java.io.Reader", (ResourceWriter)provider);
        startupContext.putValue("proxykey290", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFileBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey290"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceWriter)provider).setPriority(5000);
        // File writer using ServerFileBodyHandler; the File reader below uses
        // QuarkusServerFileBodyHandler.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "java.io.File", (ResourceWriter)provider);
        startupContext.putValue("proxykey291", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFilePartBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey291"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceWriter)provider).setPriority(5000);
        // FilePart writer for any media type.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "org.jboss.resteasy.reactive.FilePart", (ResourceWriter)provider);
        startupContext.putValue("proxykey292", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.core.multipart.MultipartMessageBodyWriter", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey292"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("multipart/form-data"));
        ((ResourceWriter)provider).setPriority(5000);
        // MultipartFormDataOutput is written only as multipart/form-data.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "org.jboss.resteasy.reactive.server.multipart.MultipartFormDataOutput", (ResourceWriter)provider);
        startupContext.putValue("proxykey293", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey293"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceWriter)provider).setPriority(5000);
        // Path writer using ServerPathBodyHandler, separate from the QuarkusServerPathBodyHandler
        // reader above.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "java.nio.file.Path", (ResourceWriter)provider);
        startupContext.putValue("proxykey294", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathPartBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceWriter();
        ((ResourceWriter)provider).setBuiltin(true);
        ((ResourceWriter)provider).setFactory((BeanFactory)startupContext.getValue("proxykey294"));
        ((ResourceWriter)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceWriter)provider).setPriority(5000);
        // PathPart writer, the last writer registered in this class.
        resteasyReactiveRecorder.registerWriter((Serialisers)startupContext.getValue("proxykey257"), "org.jboss.resteasy.reactive.PathPart", (ResourceWriter)provider);
        startupContext.putValue("proxykey295", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        ((ResourceReader)provider).setFactory((BeanFactory)startupContext.getValue("proxykey295"));
        ((ResourceReader)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceReader)provider).setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers)startupContext.getValue("proxykey257"), "java.lang.String", (ResourceReader)provider);
        startupContext.putValue("proxykey296", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerBooleanMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        ((ResourceReader)provider).setFactory((BeanFactory)startupContext.getValue("proxykey296"));
        ((ResourceReader)provider).setMediaTypeStrings(Collections.singletonList("text/plain"));
        ((ResourceReader)provider).setPriority(5000);
        // Boolean reader, text/plain only.
        resteasyReactiveRecorder.registerReader((Serialisers)startupContext.getValue("proxykey257"), "java.lang.Boolean", (ResourceReader)provider);
        startupContext.putValue("proxykey297", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharacterMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        ((ResourceReader)provider).setFactory((BeanFactory)startupContext.getValue("proxykey297"));
        ((ResourceReader)provider).setMediaTypeStrings(Collections.singletonList("text/plain"));
        ((ResourceReader)provider).setPriority(5000);
        // Character reader, text/plain only.
        resteasyReactiveRecorder.registerReader((Serialisers)startupContext.getValue("proxykey257"), "java.lang.Character", (ResourceReader)provider);
        startupContext.putValue("proxykey298", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerNumberMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        ((ResourceReader)provider).setFactory((BeanFactory)startupContext.getValue("proxykey298"));
        ((ResourceReader)provider).setMediaTypeStrings(Collections.singletonList("text/plain"));
        ((ResourceReader)provider).setPriority(5000);
        // Number reader, text/plain only.
        resteasyReactiveRecorder.registerReader((Serialisers)startupContext.getValue("proxykey257"), "java.lang.Number", (ResourceReader)provider);
        startupContext.putValue("proxykey299", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        ((ResourceReader)provider).setFactory((BeanFactory)startupContext.getValue("proxykey299"));
        ((ResourceReader)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceReader)provider).setPriority(5000);
        // InputStream reader for any media type, with the same handler class as the InputStream
        // writer.
        resteasyReactiveRecorder.registerReader((Serialisers)startupContext.getValue("proxykey257"), "java.io.InputStream", (ResourceReader)provider);
        startupContext.putValue("proxykey300", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        ((ResourceReader)provider).setFactory((BeanFactory)startupContext.getValue("proxykey300"));
        ((ResourceReader)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceReader)provider).setPriority(5000);
        // Reader reader for any media type.
        resteasyReactiveRecorder.registerReader((Serialisers)startupContext.getValue("proxykey257"), "java.io.Reader", (ResourceReader)provider);
        startupContext.putValue("proxykey301", resteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.server.runtime.QuarkusServerFileBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        ((ResourceReader)provider).setFactory((BeanFactory)startupContext.getValue("proxykey301"));
        ((ResourceReader)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceReader)provider).setPriority(5000);
        // File reader backed by QuarkusServerFileBodyHandler.
        resteasyReactiveRecorder.registerReader((Serialisers)startupContext.getValue("proxykey257"), "java.io.File", (ResourceReader)provider);
        startupContext.putValue("proxykey302", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        ((ResourceReader)provider).setFactory((BeanFactory)startupContext.getValue("proxykey302"));
        ((ResourceReader)provider).setMediaTypeStrings(Collections.singletonList("*/*"));
        ((ResourceReader)provider).setPriority(5000);
        // byte[] reader ("[B") for any media type.
        resteasyReactiveRecorder.registerReader((Serialisers)startupContext.getValue("proxykey257"), "[B", (ResourceReader)provider);
        // The factory for the last reader is stored under proxykey303 here but read only in
        // deploy_1, so this put has to happen before the hand-off.
        startupContext.putValue("proxykey303", resteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerDefaultTextPlainBodyHandler", (BeanContainer)startupContext.getValue("proxykey193")));
        // Only builtin is set before the hand-off; the constraint, factory, media type and
        // priority, and the registration itself, all happen in deploy_1.
        provider = new ResourceReader();
        ((ResourceReader)provider).setBuiltin(true);
        // the half-built reader and the recorder are handed over to deploy_1
        state[0] = provider;
        // Slot order matters: deploy_1 casts slot 0 to ResourceReader and slot 1 to
        // ResteasyReactiveRecorder.
        state[1] = resteasyReactiveRecorder;
    }

    /**
     * Finishes the reader in state[0] with the SERVER constraint, the proxykey303 factory,
     * text/plain and priority 5000, then registers it for java.lang.Object in the Serialisers
     * under proxykey257. Called without a prior deploy_0 on the same array, state[0] would be null
     * and the first call would throw NullPointerException.
     */
    public void deploy_1(StartupContext startupContext, Object[] state) {
        ((ResourceReader)state[0]).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceReader)state[0]).setFactory((BeanFactory)startupContext.getValue("proxykey303"));
        ((ResourceReader)state[0]).setMediaTypeStrings(Collections.singletonList("text/plain"));
        ((ResourceReader)state[0]).setPriority(5000);
        ((ResteasyReactiveRecorder)state[1]).registerReader((Serialisers)startupContext.getValue("proxykey257"), "java.lang.Object", (ResourceReader)state[0]);
    }

    /**
     * Sizes the shared state to exactly the two slots deploy_0 writes; each call returns a new
     * array with both slots null.
     */
    public Object[] $quarkus$createArray() {
        return new Object[2];
    }
}
