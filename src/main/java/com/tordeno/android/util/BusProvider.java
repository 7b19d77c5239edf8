/*
 * Holds one Otto Bus for the whole process; ThreadEnforcer.ANY allows posting and registering from
 * any thread.
 */
package com.tordeno.android.util;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/** The app-wide event bus. */
public final class BusProvider {
    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    public static Bus get() {
        return BUS;
    }

    private BusProvider() {
    }
}
