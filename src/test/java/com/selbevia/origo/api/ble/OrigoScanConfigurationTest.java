package com.selbevia.origo.api.ble;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.selbevia.origo.api.hce.OrigoNfcConfiguration;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scan and NFC configuration builders: each member first resolves the SDK's shared state
 * through a name kept in the (empty) string tables, so both builders stop there before any option
 * reaches the SDK's configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class OrigoScanConfigurationTest {

    @Test
    public void bothBuildersStopAtTheFirstHiddenName() {
        Throwable scan = assertThrows(Throwable.class,
                () -> new OrigoScanConfiguration.Builder(Collections.<OrigoOpeningTrigger>emptyList(), 5000));
        Throwable nfc = assertThrows(Throwable.class, OrigoNfcConfiguration.Builder::new);
        assertTrue(scan.toString(), scan instanceof IllegalStateException && scan.getMessage().contains("hidden"));
        assertTrue(nfc.toString(), nfc instanceof ClassNotFoundException);
    }
}
