package com.selbevia.origo.api.logger;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.Marker;

/**
 * SLF4J {@link Logger} that forwards records to a {@link LogTarget}.
 */
public final class NamedLogger implements Logger {
    private static byte[] symbolBytes = null;
    private static int flowCounter;
    private static int flowToggle;
    private static char[] charTable;
    private final String tag;
    private final LogTarget sink;

    private static Object relayArgs(Object[] args) {
        try {
            NamedLogger logger = (NamedLogger) args[0];
            String message = (String) args[1];
            Object[] formatArgs = (Object[]) args[2];
            int i = 2 % 2;
            int step = flowToggle + 113;
            flowCounter = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 961;
                int length = (KeyEvent.getMaxKeyCode() >> 16) + 19;
                char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] state;
            // Reuses the shared state while it is still valid, otherwise fetches a fresh one.
            resolved: {
                if (cachedState != null) {
                    long expiry = ((long[]) cachedState[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) cachedState[0])[0];
                        ((long[]) stamp)[0] = previous;
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int seed = -1621854063 + (~(0xc0010ec6 | notNow) | 0xe0cc772b | ~(0x3ffef139 | now)) * -564
                                + ~(now | 0xfffef73b) * 1128 + (~(0xe0cc772b | notNow) | 0xc0000602) * 564 - 34815496;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] callArgs = {-34815496};
                    int[] codes = {};
                    Object[] classOut = new Object[1];
                    decodeText(true, "",
                            codes, classOut);
                    Class<?> holder = Class.forName(((String) classOut[0]).intern());
                    byte[] symbols = symbolBytes;
                    byte first = (byte) symbols[54];
                    byte second = (byte) symbols[114];
                    Object[] methodOut = new Object[1];
                    decodeSymbol(first, (byte) (first & 0x36), second, methodOut);
                    state = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, callArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                longValue = ((long[]) state[0])[0];
                int nextStep = flowCounter + 81;
                flowToggle = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            long updated = longValue + 4875L;
            ((long[]) state[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = KeyEvent.keyCodeFromString("") + 961;
                int length = Color.green(0) + 19;
                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, state);
            LogRelay.logArgs(logger.sink, message, formatArgs);
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Object relayThrowable(Object[] args) {
        try {
            NamedLogger logger = (NamedLogger) args[0];
            String message = (String) args[1];
            Throwable thrown = (Throwable) args[2];
            int i = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long uptimeMillis = SystemClock.uptimeMillis();
                int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
                char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] state;
            // Reuses the shared state while it is still valid, otherwise fetches a fresh one.
            resolved: {
                refresh: {
                    if (cachedState != null) {
                        int step = flowToggle + 35;
                        flowCounter = step % 128;
                        if (step % 2 != 0) {
                            long expiry = ((long[]) cachedState[0])[1];
                            longValue = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (expiry <= longValue) {
                                break refresh;
                            }
                        } else {
                            long expiry = ((long[]) cachedState[0])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= longValue) {
                                break refresh;
                            }
                        }
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) cachedState[0])[0];
                        ((long[]) stamp)[0] = previous;
                        int seedBits = ~((int) System.currentTimeMillis() | 0x5edfd517);
                        int seed = -2283461 + (0xffad5b09 | seedBits) * -220 + (seedBits | 0xa1200a08) * 220 + 1872267557;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] callArgs = {-825124233};
                    byte[] symbols = symbolBytes;
                    byte first = (byte) symbols[5];
                    byte second = (byte) symbols[109];
                    Object[] classOut = new Object[1];
                    decodeSymbol((byte) 88, first, second, classOut);
                    Class<?> holder = Class.forName((String) classOut[0]);
                    byte third = (byte) (symbols[88] + 1);
                    byte fourth = (byte) -symbols[54];
                    Object[] methodOut = new Object[1];
                    decodeSymbol(third, (byte) (third - 4), fourth, methodOut);
                    state = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, callArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                longValue = ((long[]) state[0])[0];
            }
            long updated = longValue + 4971L;
            ((long[]) state[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = (ViewConfiguration.getTapTimeout() >> 16) + 961;
                int length = 19 - KeyEvent.keyCodeFromString("");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, state);
            LogRelay.logThrowable(logger.sink, message, thrown);
            int step = flowCounter + 81;
            flowToggle = step % 128;
            int parity = step % 2;
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final boolean isDebugEnabled(Marker marker) {
        try {
            int i = 2 % 2;
            int step = flowCounter + 99;
            flowToggle = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 960;
                int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
                char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] state;
            // Reuses the shared state while it is still valid, otherwise fetches a fresh one.
            resolved: {
                if (cachedState != null) {
                    int innerStep = flowToggle + 99;
                    flowCounter = innerStep % 128;
                    int innerParity = innerStep % 2;
                    long expiry = ((long[]) cachedState[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) cachedState[0])[0];
                        ((long[]) stamp)[0] = previous;
                        int identityHashCode = System.identityHashCode(this);
                        int seed = 228482509 + (~(0xda00ff00 | identityHashCode) | 0xc6cc86f1) * -964
                                + (~(~identityHashCode | 0xda00ff00) | 0x4cc00f1) * -964 - 2100405896;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] callArgs = {-2100405896};
                    int[] codes = {};
                    Object[] classOut = new Object[1];
                    decodeText(false, "",
                            codes, classOut);
                    Class<?> holder = Class.forName(((String) classOut[0]).intern());
                    byte[] symbols = symbolBytes;
                    byte first = (byte) symbols[54];
                    byte second = (byte) symbols[8];
                    Object[] methodOut = new Object[1];
                    decodeSymbol(first, (byte) (first & 0x36), second, methodOut);
                    state = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, callArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                longValue = ((long[]) state[0])[0];
            }
            long updated = longValue + 4954L;
            ((long[]) state[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = 961 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int length = 19 - View.resolveSizeAndState(0, 0, 0);
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, state);
            // Opaque arithmetic: yields false, or throws when the divisor works out to zero.
            int token = ((int[]) state[1])[0];
            int square = token * token;
            int termA = -(352171505 * token);
            int sumA = ((square | termA) << 1) - (square ^ termA);
            int termB = -(token * -672777655);
            int sumB = (sumA ^ termB) + ((termB & sumA) << 1) - 1240321207;
            int highBits = ((sumB >> 23) - 1023) / 512;
            int topBits = sumB >> 26;
            int topScaled = (((topBits | 0xffffff81) << 1) - (topBits ^ 0xffffff81)) / 64;
            int combined = -(sumB - ~((highBits & 1) + (highBits | 1)) - 1 ^ (topScaled ^ 1) + ((topScaled & 1) << 1));
            int adjusted = ((combined | 1) << 1) - (combined ^ 1);
            int upper = adjusted >> 25;
            int upperScaled = ((upper & ~0xfe) + (upper | 0xffffff01)) / 128;
            int upperNext = (upperScaled ^ 1) + ((upperScaled & 1) << 1);
            return (0 / ((-((upperNext ^ 1) + ((upperNext & 1) << 1)) & adjusted) * 1466) & 1) != 0;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void debug(Marker marker, String s) {
        try {
            int i = 2 % 2;
            int step = flowCounter + 15;
            flowToggle = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = TextUtils.lastIndexOf("", '0') + 962;
                int length = 19 - View.resolveSize(0, 0);
                char key = (char) View.combineMeasuredStates(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] state;
            // Reuses the shared state while it is still valid, otherwise fetches a fresh one.
            resolved: {
                refresh: {
                    if (cachedState != null) {
                        int innerStep = flowCounter + 103;
                        flowToggle = innerStep % 128;
                        if (innerStep % 2 == 0) {
                            long expiry = ((long[]) cachedState[1])[1];
                            longValue = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (expiry <= longValue) {
                                break refresh;
                            }
                        } else {
                            long expiry = ((long[]) cachedState[0])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= longValue) {
                                break refresh;
                            }
                        }
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) cachedState[0])[0];
                        ((long[]) stamp)[0] = previous;
                        int identityHashCode = System.identityHashCode(this);
                        int maskedHash = ~(0xeecbe5e4 | identityHashCode);
                        int invertedHash = ~identityHashCode;
                        int seed = 546588793 + (0x10000009 | maskedHash) * -280 + (maskedHash | ~(0xb201a00d | identityHashCode)) * 140
                                + (~(invertedHash | 0xb335ba1f) | (~(0xfecbe5ed | identityHashCode) | ~(0xeffffff6 | invertedHash))) * 140
                                - 1143749473;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        break resolved;
                    }
                }
                int fetchStep = flowToggle + 83;
                flowCounter = fetchStep % 128;
                int fetchParity = fetchStep % 2;
                try {
                    Object[] callArgs = {-1143749473};
                    int[] codes = {};
                    Object[] classOut = new Object[1];
                    decodeText(true, "",
                            codes, classOut);
                    Class<?> holder = Class.forName(((String) classOut[0]).intern());
                    byte[] symbols = symbolBytes;
                    byte first = (byte) symbols[54];
                    byte second = (byte) symbols[114];
                    Object[] methodOut = new Object[1];
                    decodeSymbol(first, (byte) (first & 0x36), second, methodOut);
                    state = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, callArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                longValue = ((long[]) state[0])[0];
            }
            long updated = longValue + 4965L;
            ((long[]) state[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int offset = 962 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                float minVolume = AudioTrack.getMinVolume();
                int length = 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char key = (char) TextUtils.getTrimmedLength("");
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, state);
            LogTarget target = sink;
            // Opaque arithmetic: the array is empty, or the division throws when the divisor is zero.
            int token = ((int[]) state[1])[0];
            int square = token * token;
            int termA = -(2111144006 * token);
            int sumA = (square & termA) + (square | termA) - ~-(token * 259920004) - 1;
            int sumB = (sumA ^ 0x6e37f7d9) + ((0x6e37f7d9 & sumA) << 1);
            int highScaled = ((sumB >> 18) - 32767) / 16384;
            int highNext = (highScaled ^ 1) + ((highScaled & 1) << 1);
            int midBits = sumB >> 15;
            int combined = -(((sumB | highNext) << 1) - (highNext ^ sumB) ^ ((midBits ^ 0xfffc0001) + ((midBits & ~0x3fffe) << 1)) / 131072 + 1);
            int adjusted = (combined ^ 8) + ((combined & 8) << 1);
            int upper = adjusted >> 22;
            int upperScaled = ((upper ^ 0xfffff801) + ((upper & ~0x7fe) << 1)) / 1024;
            int upperNext = ((upperScaled | 1) << 1) - (upperScaled ^ 1);
            LogRelay.logArgs(target, s, new Object[0 / ((-((upperNext ^ 1) + ((upperNext & 1) << 1)) & adjusted) * 711)]);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
