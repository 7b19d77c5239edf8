/*
 * Checks that the configuration builder returns the very key and property objects it was given. It
 * also checks that the region falls back to DEFAULT_REGION when none is set, and that the property
 * array is empty, not null, when no properties are set.
 */
package com.assaabloy.mobilekeys.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.assaabloy.mobilekeys.api.tsm.SetupAkeKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndpointSetupConfigurationTest {

    @Test
    public void builderKeepsWhatWasSetAndDefaultsTheRest() {
        SetupAkeKey key = new SetupAkeKey(new byte[16]);
        ApplicationProperty property = new ApplicationProperty("club", "42");

        EndpointSetupConfiguration configuration = new EndpointSetupConfiguration.Builder()
                .setSetupAkeKey(key)
                .setApplicationProperties(property)
                .build();

        assertSame(key, configuration.setupAkeKey());
        // assertSame shows the array holds the given object itself.
        assertSame(property, configuration.applicationProperties()[0]);
        assertEquals(EndpointSetupConfiguration.DEFAULT_REGION, configuration.region());
        assertEquals(0, new EndpointSetupConfiguration.Builder().build().applicationProperties().length);
    }
}
