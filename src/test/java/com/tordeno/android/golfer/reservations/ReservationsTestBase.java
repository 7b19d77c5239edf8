package com.tordeno.android.golfer.reservations;

import com.google.gson.JsonObject;
import com.tordeno.android.golfer.community.CommunityTestBase;

import org.junit.Before;

import stub.ReservationsHandler;

/** Reservations tests start from the stub's reservations as seeded, and read what it then holds. */
abstract class ReservationsTestBase extends CommunityTestBase {

    @Before
    public void restoreReservations() {
        synchronized (backend) {
            backend.store().add("reservations", ReservationsHandler.seed());
        }
    }

    static JsonObject store() {
        return backend.store().getAsJsonObject("reservations");
    }
}
