package com.selbevia.origo.api.logger;

import android.util.Log;

/** Writes {@link NamedLogger}'s marked debug and info messages and its dispatched warn calls to its {@link LogTarget}. */
public final class LogDispatcher {
    private LogDispatcher() {
    }

    public static void debug(LogTarget sink, String message, Object[] arguments) {
        sink.write(Log.DEBUG, message, arguments);
    }

    public static void logInfo(LogTarget sink, String message, Throwable thrown) {
        sink.write(Log.INFO, message, thrown);
    }

    public static Object dispatch(Object[] call, int selector, int check, int nonce) {
        return LogTarget.dispatch(call, selector);
    }
}
