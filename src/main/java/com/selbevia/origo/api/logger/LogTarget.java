package com.selbevia.origo.api.logger;

import android.util.Log;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

/**
 * The sink a {@link NamedLogger} writes to: Android's log under the logger's tag. {@link SdsDao},
 * {@link LogRelay} and {@link LogDispatcher} hand it each message at the level of the logger method that calls them.
 */
public final class LogTarget {
    private final String tag;

    public LogTarget(String tag) {
        this.tag = tag;
    }

    void write(int priority, String message, Object[] arguments) {
        FormattingTuple formatted = MessageFormatter.arrayFormat(message, arguments);
        write(priority, formatted.getMessage(), formatted.getThrowable());
    }

    void write(int priority, String message, Throwable thrown) {
        Log.println(priority, tag, thrown == null ? String.valueOf(message)
                : message + '\n' + Log.getStackTraceString(thrown));
    }

    /** A call passed as {sink, message, arguments or throwable}; the selector names its level (warn or trace). */
    static Object dispatch(Object[] call, int selector) {
        int priority = selector == 16057500 ? Log.WARN : Log.VERBOSE;
        LogTarget sink = (LogTarget) call[0];
        if (call[2] instanceof Throwable) {
            sink.write(priority, (String) call[1], (Throwable) call[2]);
        } else {
            sink.write(priority, (String) call[1], (Object[]) call[2]);
        }
        return null;
    }
}
