package com.selbevia.origo.api.logger;

import android.util.Log;

/**
 * Writes {@link NamedLogger}'s messages to its {@link LogTarget}, each at the level of the logger method that
 * calls it: logArgs/logThrowable for debug, relayFormatted/relayThrowable for info, logFatal for warn,
 * logInfo/logTrace for error, dispatch for the trace and warn calls its selector names.
 */
public final class LogRelay {
    private LogRelay() {
    }

    public static void logArgs(LogTarget sink, String message, Object[] arguments) {
        sink.write(Log.DEBUG, message, arguments);
    }

    public static void logThrowable(LogTarget sink, String message, Throwable thrown) {
        sink.write(Log.DEBUG, message, thrown);
    }

    public static void relayFormatted(LogTarget sink, String message, Object[] arguments) {
        sink.write(Log.INFO, message, arguments);
    }

    public static void relayThrowable(LogTarget sink, String message, Throwable thrown) {
        sink.write(Log.INFO, message, thrown);
    }

    public static void logFatal(LogTarget sink, String message, Throwable thrown) {
        sink.write(Log.WARN, message, thrown);
    }

    public static void logInfo(LogTarget sink, String message, Object[] arguments) {
        sink.write(Log.ERROR, message, arguments);
    }

    public static void logTrace(LogTarget sink, String message, Throwable thrown) {
        sink.write(Log.ERROR, message, thrown);
    }

    public static Object dispatch(Object[] call, int selector, int check, int nonce) {
        return LogTarget.dispatch(call, selector);
    }
}
