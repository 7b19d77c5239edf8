package com.selbevia.origo.api.logger;

import android.util.Log;

/** Writes {@link NamedLogger}'s debug messages and its dispatched trace and warn calls to its {@link LogTarget}. */
public final class SdsDao {
    private SdsDao() {
    }

    public static void write(LogTarget sink, String message, Object[] arguments) {
        sink.write(Log.DEBUG, message, arguments);
    }

    public static Object dispatch(Object[] call, int selector, int check, int nonce) {
        return LogTarget.dispatch(call, selector);
    }
}
