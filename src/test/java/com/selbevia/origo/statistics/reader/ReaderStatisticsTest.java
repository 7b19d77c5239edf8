/*
 * Checks that the private static ReaderStatistics.readDeviceName, called by reflection on a stub
 * Reader, skips a leading scan-response entry and returns the following name entry's payload as
 * text.
 */
package com.selbevia.origo.statistics.reader;

import static org.junit.Assert.assertEquals;

import com.assaabloy.mobilekeys.api.ble.Reader;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;

import org.junit.Test;

/** Reading the device name from a reader's scan response. */
public class ReaderStatisticsTest {
    /**
     * Because the name entry comes second, the method must step over the first entry and its
     * payload, not read the name from the start of the array.
     */
    @Test
    public void nameEntryAfterAnotherEntryIsFound() throws Exception {
        // entry of type 1 with two payload bytes, then the name entry (type 2, three bytes)
        byte[] scanResponse = {0x12, 0x2a, 0x00, 0x23, 'D', 'o', 'r'};
        // The method is looked up by name and Reader parameter, so renaming it or changing its
        // signature fails here with NoSuchMethodException.
        Method readDeviceName = ReaderStatistics.class.getDeclaredMethod("readDeviceName", Reader.class);
        // Lifts the private access check so invoke can call it.
        readDeviceName.setAccessible(true);
        // Passing a null target works only because the method is static. The three bytes after the
        // name header must come back as "Dor".
        assertEquals("Dor", readDeviceName.invoke(null, reader(scanResponse)));
    }

    /**
     * Every member of this stub except the scan response returns an empty list, zero or an empty
     * string, so the expected name can come only from the given bytes.
     */
    private static Reader reader(byte[] scanResponse) {
        return new Reader() {
            @Override
            public Collection<Long> scanHistory() {
                return Collections.emptyList();
            }

            @Override
            public byte[] getOptionalScanResponseData() {
                return scanResponse;
            }

            @Override
            public int rssi() {
                return 0;
            }

            @Override
            public String address() {
                return "";
            }

            @Override
            public String getName() {
                return "";
            }
        };
    }
}
