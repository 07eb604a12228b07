package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;

/**
 * Adds the build-time fixed config source to SharedConfig's builder. Quarkus regenerates this
 * class with the values fixed at build time; the application itself fixes none, so this copy
 * hands the builder on unchanged.
 */
public class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {

    @Override
    public SmallRyeConfigBuilder configBuilder(SmallRyeConfigBuilder builder) {
        return builder;
    }
}
