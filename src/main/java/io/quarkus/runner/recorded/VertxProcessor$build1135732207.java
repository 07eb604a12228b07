/*
 * Configures Vert.x through VertxEventBusConsumerRecorder, with no event-bus consumers and no
 * message codecs, then forces it to start and stores the result under proxykey154. Both calls use
 * the supplier kept under proxykey91, the same key the HTTP router and server tasks read.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build1135732207 implements StartupTask {
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] embeddedParameters) {
        VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
        // consumers, messageCodecs and codecs are all passed in empty.
        List consumers = new ArrayList();
        Map messageCodecs = new HashMap();
        List codecs = new ArrayList();
        recorder
                .configureVertx(
                        (Supplier) context.getValue("proxykey91"),
                        consumers,
                        LaunchMode.valueOf("NORMAL"),
                        (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                        messageCodecs,
                        codecs);
        // forceStart comes after configureVertx, so the configuration is applied before the start
        // is forced.
        context.putValue("proxykey154",
                recorder
                        .forceStart((Supplier) context.getValue("proxykey91")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
