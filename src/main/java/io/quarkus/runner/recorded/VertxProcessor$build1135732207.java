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

/**
 * Startup task that configures Vert.x, then force-starts it and stores the result under
 * proxykey154.
 */
public class VertxProcessor$build1135732207 implements StartupTask {
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] embeddedParameters) {
        VertxEventBusConsumerRecorder $io$quarkus$vertx$runtime$VertxEventBusConsumerRecorder$recorder79 = new VertxEventBusConsumerRecorder();
        // Nothing is registered here: the consumers, message codecs and codec lists are all empty.
        List consumers80 = new ArrayList();
        Map messageCodecs81 = new HashMap();
        List codecs82 = new ArrayList();
        // configureVertx runs first; forceStart below then uses the same proxykey91 supplier,
        // which must already be in the context.
        $io$quarkus$vertx$runtime$VertxEventBusConsumerRecorder$recorder79
                .configureVertx(
                        (Supplier) context.getValue("proxykey91"),
                        consumers80,
                        LaunchMode.valueOf("NORMAL"),
                        (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                        messageCodecs81,
                        codecs82);
        context.putValue("proxykey154",
                $io$quarkus$vertx$runtime$VertxEventBusConsumerRecorder$recorder79
                        .forceStart((Supplier) context.getValue("proxykey91")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
