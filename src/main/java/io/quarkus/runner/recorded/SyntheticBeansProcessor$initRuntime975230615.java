/*
 * Passes nineteen startup-context values through an ArcRecorder's createFunction and stores each
 * result under a new key. It then gathers those and other stored values into two string-keyed maps
 * and hands both to initRuntimeSupplierBeans. Entry is through deploy, which records the step name
 * and delegates to deploy_0. All state flows through the shared StartupContext, so the tasks that
 * write keys read here, such as proxykey69 from ValueRegistryProcessor and proxykey85 from
 * ThreadPoolSetup, have to run first. Inside deploy_0 the wrapping block must come before the
 * map-building block, because the maps read back the keys the wrapping just wrote.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Runs as one StartupTask and keeps no fields, so everything it reads or writes lives in the
 * StartupContext passed to deploy.
 */
public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is set before any lookup or cast happens, so it is already in place if one
        // of them fails below.
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // $quarkus$createArray yields a new empty array, so deploy_0 receives zero extra arguments
        // on this path.
        deploy_0(startupContext, $quarkus$createArray());
    }

    /**
     * Works in two passes: wrap and store under new keys, then collect stored values into
     * suppliers and runtimeSuppliers.
     */
    public void deploy_0(StartupContext startupContext, final Object[] array) {
        // One recorder instance serves every createFunction call and the final
        // initRuntimeSupplierBeans call, so all wrapped values and the registration go through the
        // same object.
        ArcRecorder recorder = new ArcRecorder();

        // Each line looks up one stored value, casts it (to Supplier, to RuntimeValue, or not at
        // all on the proxykey85 line), wraps it with createFunction and stores the result under a
        // key from proxykey166 to proxykey186. A non-null value of another type makes the cast
        // throw ClassCastException, while a null value passes the cast unchanged. Here proxykey69
        // is the value ValueRegistryProcessor's task stored from recorder.valueRegistry().
        startupContext.putValue("proxykey166", recorder.createFunction(((Supplier)startupContext.getValue("proxykey69"))));
        startupContext.putValue("proxykey167", recorder.createFunction(((Supplier)startupContext.getValue("proxykey71"))));
        // Unlike its neighbours, this source key is a descriptive string rather than a proxykey,
        // but it is still cast to Supplier.
        startupContext.putValue("proxykey168", recorder.createFunction(((Supplier)startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"))));
        startupContext.putValue("proxykey170", recorder.createFunction(((Supplier)startupContext.getValue("proxykey62"))));
        startupContext.putValue("proxykey172", recorder.createFunction(((Supplier)startupContext.getValue("proxykey47"))));
        // This source is passed with static type RuntimeValue rather than Supplier, as are the
        // proxykey95 and proxykey96 sources further down.
        startupContext.putValue("proxykey173", recorder.createFunction(((RuntimeValue)startupContext.getValue("proxykey44"))));
        // proxykey85 holds what ThreadPoolSetup's task stored from ExecutorRecorder.setupRunTime.
        // It is passed without a cast, so its static type here is Object.
        startupContext.putValue("proxykey174", recorder.createFunction((startupContext.getValue("proxykey85"))));
        startupContext.putValue("proxykey175", recorder.createFunction(((Supplier)startupContext.getValue("proxykey40"))));
        startupContext.putValue("proxykey176", recorder.createFunction(((Supplier)startupContext.getValue("proxykey91"))));
        startupContext.putValue("proxykey177", recorder.createFunction(((Supplier)startupContext.getValue("proxykey98"))));
        startupContext.putValue("proxykey178", recorder.createFunction(((Supplier)startupContext.getValue("proxykey93"))));
        startupContext.putValue("proxykey179", recorder.createFunction(((Supplier)startupContext.getValue("proxykey92"))));
        startupContext.putValue("proxykey180", recorder.createFunction(((RuntimeValue)startupContext.getValue("proxykey95"))));
        startupContext.putValue("proxykey181", recorder.createFunction(((RuntimeValue)startupContext.getValue("proxykey96"))));
        startupContext.putValue("proxykey182", recorder.createFunction(((Supplier)startupContext.getValue("proxykey88"))));
        startupContext.putValue("proxykey183", recorder.createFunction(((Supplier)startupContext.getValue("proxykey103"))));
        startupContext.putValue("proxykey184", recorder.createFunction(((Supplier)startupContext.getValue("proxykey21"))));
        startupContext.putValue("proxykey185", recorder.createFunction(((Supplier)startupContext.getValue("proxykey162"))));
        startupContext.putValue("proxykey186", recorder.createFunction(((Supplier)startupContext.getValue("proxykey158"))));
        // Raw HashMap keyed by strings. Every key below is distinct, since the two EventLoopGroup
        // entries differ in their suffix, so no put overwrites an earlier one and the map ends
        // with 31 entries.
        Map suppliers = new HashMap<>();

        // Nineteen of the values collected here are the wrapped results just stored under
        // proxykey166 to proxykey186. The other twelve, such as proxykey107, proxykey113 and
        // proxykey119, are read straight from the context without wrapping.
        Object tlsConfigurationRegistry = startupContext.getValue("proxykey186");
        suppliers.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", tlsConfigurationRegistry);
        Object commandLineArgs = startupContext.getValue("proxykey168");
        suppliers.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", commandLineArgs);
        Object router = startupContext.getValue("proxykey180");
        suppliers.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", router);
        Object valueRegistry = startupContext.getValue("proxykey166");
        suppliers.put("io_quarkus_value_registry_ValueRegistry_70832a9fe79dea83f84eed026d6a333ef3afc854", valueRegistry);
        Object agroalDataSource = startupContext.getValue("proxykey107");
        suppliers.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", agroalDataSource);
        Object metamodel = startupContext.getValue("proxykey119");
        suppliers.put("jakarta_persistence_metamodel_Metamodel_62e206967124a0021b812ff2831e546e73807e7e", metamodel);
        Object agroalDataSourceSupport = startupContext.getValue("proxykey183");
        suppliers.put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415", agroalDataSourceSupport);
        Object persistenceUnitUtil = startupContext.getValue("proxykey122");
        suppliers.put("jakarta_persistence_PersistenceUnitUtil_6ceac4ae6269cf779a88c8bfb54e8729c8d1f6f3", persistenceUnitUtil);
        Object eventLoopGroup = startupContext.getValue("proxykey179");
        suppliers.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", eventLoopGroup);
        Object scheduledExecutorService = startupContext.getValue("proxykey174");
        suppliers.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", scheduledExecutorService);
        Object tenantConfigBean = startupContext.getValue("proxykey160");
        suppliers.put("io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f", tenantConfigBean);
        Object cache = startupContext.getValue("proxykey121");
        suppliers.put("org_hibernate_Cache_63448c2cdf8226e0b6d5c2270814b3c15deb7144", cache);
        Object sessionFactory = startupContext.getValue("proxykey113");
        suppliers.put("org_hibernate_SessionFactory_47e01e529a97c919400bd0b8b0e83c10c1a7f331", sessionFactory);
        Object vertx = startupContext.getValue("proxykey176");
        suppliers.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", vertx);
        Object schedulerContext = startupContext.getValue("proxykey185");
        suppliers.put("io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5", schedulerContext);
        Object userInfoCache = startupContext.getValue("proxykey177");
        suppliers.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0", userInfoCache);
        // A second EventLoopGroup entry with its own key suffix, sourced from proxykey178, while
        // the first one came from proxykey179.
        Object otherEventLoopGroup = startupContext.getValue("proxykey178");
        suppliers.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", otherEventLoopGroup);
        Object flyway = startupContext.getValue("proxykey128");
        suppliers.put("org_flywaydb_core_Flyway_19f703bad59ed158c33a662743228ecd5787c222", flyway);
        Object flywayContainer = startupContext.getValue("proxykey126");
        suppliers.put("io_quarkus_flyway_runtime_FlywayContainer_77f3a6dc2dba7f78787d51e0c3720a799a9de8c3", flywayContainer);
        Object jpaConfig = startupContext.getValue("proxykey170");
        suppliers.put("io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f", jpaConfig);
        Object statelessSession = startupContext.getValue("proxykey117");
        suppliers.put("org_hibernate_StatelessSession_c4f30ad2447aebf832a9995a8e2c31b2470c24a7", statelessSession);
        Object executorService = startupContext.getValue("proxykey184");
        suppliers.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", executorService);
        Object proxyConfigurationRegistry = startupContext.getValue("proxykey172");
        suppliers.put("io_quarkus_proxy_runtime_ProxyConfigurationRegistryImpl_c16c76ba79d0b95cbdf71a6d0169aca33601dc53", proxyConfigurationRegistry);
        Object basicAuthenticationMechanism = startupContext.getValue("proxykey175");
        suppliers.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e", basicAuthenticationMechanism);
        Object schemaManager = startupContext.getValue("proxykey120");
        suppliers.put("org_hibernate_relational_SchemaManager_625c1557f86da531eafba61c8e9bb6f38ba7b564", schemaManager);
        Object managedExecutor = startupContext.getValue("proxykey182");
        suppliers.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", managedExecutor);
        Object session = startupContext.getValue("proxykey116");
        suppliers.put("org_hibernate_Session_2760c2d585bfe6bb22b73b4c01fa6b204abe944e", session);
        Object dataSourceSupport = startupContext.getValue("proxykey173");
        suppliers.put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4", dataSourceSupport);
        Object httpServer = startupContext.getValue("proxykey167");
        suppliers.put("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003", httpServer);
        Object criteriaBuilder = startupContext.getValue("proxykey118");
        suppliers.put("org_hibernate_query_criteria_HibernateCriteriaBuilder_d3003e7ca02215e3f4019913d117e7d57204d8db", criteriaBuilder);
        Object mutinyRouter = startupContext.getValue("proxykey181");
        suppliers.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", mutinyRouter);

        // Holds a second value for 11 keys that already appear in suppliers, each written exactly
        // as in that map, so those keys carry one value in each map.
        Map runtimeSuppliers = new HashMap<>();

        // Eight of the 11 entries read the same proxykey111, so one stored object backs the
        // Metamodel, SchemaManager, PersistenceUnitUtil, StatelessSession, Session, Cache,
        // HibernateCriteriaBuilder and SessionFactory keys. Flyway, FlywayContainer and
        // AgroalDataSource instead use proxykey127, proxykey124 and proxykey105.
        Object metamodelValue = startupContext.getValue("proxykey111");
        runtimeSuppliers.put("jakarta_persistence_metamodel_Metamodel_62e206967124a0021b812ff2831e546e73807e7e", metamodelValue);
        Object schemaManagerValue = startupContext.getValue("proxykey111");
        runtimeSuppliers.put("org_hibernate_relational_SchemaManager_625c1557f86da531eafba61c8e9bb6f38ba7b564", schemaManagerValue);
        Object persistenceUnitUtilValue = startupContext.getValue("proxykey111");
        runtimeSuppliers.put("jakarta_persistence_PersistenceUnitUtil_6ceac4ae6269cf779a88c8bfb54e8729c8d1f6f3", persistenceUnitUtilValue);
        Object flywayValue = startupContext.getValue("proxykey127");
        runtimeSuppliers.put("org_flywaydb_core_Flyway_19f703bad59ed158c33a662743228ecd5787c222", flywayValue);
        Object flywayContainerValue = startupContext.getValue("proxykey124");
        runtimeSuppliers.put("io_quarkus_flyway_runtime_FlywayContainer_77f3a6dc2dba7f78787d51e0c3720a799a9de8c3", flywayContainerValue);
        Object statelessSessionValue = startupContext.getValue("proxykey111");
        runtimeSuppliers.put("org_hibernate_StatelessSession_c4f30ad2447aebf832a9995a8e2c31b2470c24a7", statelessSessionValue);
        Object sessionValue = startupContext.getValue("proxykey111");
        runtimeSuppliers.put("org_hibernate_Session_2760c2d585bfe6bb22b73b4c01fa6b204abe944e", sessionValue);
        Object agroalDataSourceValue = startupContext.getValue("proxykey105");
        runtimeSuppliers.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", agroalDataSourceValue);
        Object cacheValue = startupContext.getValue("proxykey111");
        runtimeSuppliers.put("org_hibernate_Cache_63448c2cdf8226e0b6d5c2270814b3c15deb7144", cacheValue);
        Object criteriaBuilderValue = startupContext.getValue("proxykey111");
        runtimeSuppliers.put("org_hibernate_query_criteria_HibernateCriteriaBuilder_d3003e7ca02215e3f4019913d117e7d57204d8db", criteriaBuilderValue);
        Object sessionFactoryValue = startupContext.getValue("proxykey111");
        runtimeSuppliers.put("org_hibernate_SessionFactory_47e01e529a97c919400bd0b8b0e83c10c1a7f331", sessionFactoryValue);

        // Called once, after both maps are filled, so every entry built above is present when the
        // recorder receives them.
        recorder.initRuntimeSupplierBeans(suppliers, runtimeSuppliers);
    }

    /**
     * Returns a new empty array on each call; deploy passes it straight to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
