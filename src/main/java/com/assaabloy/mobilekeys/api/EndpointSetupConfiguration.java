/*
 * Holds the settings for setting up an endpoint: application properties, a setup key and a region.
 * The nested Builder collects them and build() hands them to the private constructor, which turns
 * a null properties array into an empty one.
 */
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.tsm.SetupAkeKey;

public final class EndpointSetupConfiguration
{
    /**
     * Region a Builder uses when setRegion is never called.
     */
    public static final Region DEFAULT_REGION = Region.US;

    private final ApplicationProperty[] applicationProperties;
    private final SetupAkeKey setupAkeKey;
    private final Region region;

    private EndpointSetupConfiguration(ApplicationProperty[] applicationProperties, SetupAkeKey setupAkeKey, Region region)
    {
        // Null becomes an empty array, so applicationProperties() never returns null; a non-null
        // array is stored as given.
        this.applicationProperties = applicationProperties == null ? new ApplicationProperty[0] : applicationProperties;
        this.setupAkeKey = setupAkeKey;
        this.region = region;
    }

    public final SetupAkeKey setupAkeKey()
    {
        return setupAkeKey;
    }

    public final ApplicationProperty[] applicationProperties()
    {
        // Returns the stored array itself, so changes a caller makes to it are seen by this
        // configuration.
        return applicationProperties;
    }

    public final Region region()
    {
        return region;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static class Builder
    {
        private ApplicationProperty[] applicationProperties;
        private SetupAkeKey setupAkeKey;
        private Region region = DEFAULT_REGION;

        public Builder setSetupAkeKey(SetupAkeKey setupAkeKey)
        {
            this.setupAkeKey = setupAkeKey;
            return this;
        }

        public Builder setApplicationProperties(ApplicationProperty... applicationProperties)
        {
            // With no arguments this stores an empty array; an explicit null array is stored and
            // later becomes empty in the constructor.
            this.applicationProperties = applicationProperties;
            return this;
        }

        public Builder setRegion(Region region)
        {
            this.region = region;
            return this;
        }

        public EndpointSetupConfiguration build()
        {
            // Each call makes a new configuration from the current settings, and a later setter
            // call does not affect one already built.
            return new EndpointSetupConfiguration(applicationProperties, setupAkeKey, region);
        }
    }
}
