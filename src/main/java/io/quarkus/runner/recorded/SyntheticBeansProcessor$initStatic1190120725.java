/*
 * Wraps three startup-context values with an ArcRecorder and stores them under proxykey164,
 * proxykey169 and proxykey171. It then registers them by string key through
 * initStaticSupplierBeans, together with an empty runtime map. deploy records the step name and
 * calls deploy_0, where the wrap step must come before the reads that fill suppliers.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, final Object[] array) {
        ArcRecorder recorder = new ArcRecorder();

        startupContext.putValue("proxykey164", recorder.createFunction(((Supplier)startupContext.getValue("proxykey77"))));
        startupContext.putValue("proxykey169", recorder.createFunction(((Supplier)startupContext.getValue("proxykey28"))));
        // proxykey152 is passed without a cast. The other two sources are cast to Supplier and
        // throw ClassCastException if they hold a non-null value of another type.
        startupContext.putValue("proxykey171", recorder.createFunction((startupContext.getValue("proxykey152"))));
        Map suppliers = new HashMap<>();

        Object securityConstrainer = startupContext.getValue("proxykey164");
        suppliers.put("io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec7500e1346eec0fcbb23e01b9726e9c807a0fe7", securityConstrainer);
        Object securityCheckStorage = startupContext.getValue("proxykey171");
        suppliers.put("io_quarkus_security_spi_runtime_SecurityCheckStorage_8e218ad25c9b826390c6f8810253ca0ed89fa2fc", securityCheckStorage);
        Object jacksonSupport = startupContext.getValue("proxykey169");
        suppliers.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", jacksonSupport);

        // Left empty, so only the three suppliers entries reach the recorder.
        Map runtimeSuppliers = new HashMap<>();

        recorder.initStaticSupplierBeans(suppliers, runtimeSuppliers);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
