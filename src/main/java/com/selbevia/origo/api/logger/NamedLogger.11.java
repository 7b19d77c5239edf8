package com.selbevia.origo.api.logger;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.Marker;


/**
 * SLF4J logger that forwards messages to a {@link LogTarget}.
 */
public final class NamedLogger implements Logger {
    private static byte[] encodedBytes = null;
    private static int cursor;
    private static int nextIndex;
    private static char[] charTable;
    private final String tag;
    private final LogTarget sink;

    @Override
    public final void error(String format, Object arg1, Object arg2) {
        try {
            int ignored = 2 % 2;
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                int first = 961 - (ViewConfiguration.getScrollBarSize() >> 8);
                int second = 19 - TextUtils.getTrimmedLength("");
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char key = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                fieldRef = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            // Refresh the shared state held in a reflected static field.
            Object[] state = (Object[]) ((Field) fieldRef).get(null);
            long longValue;
            Object[] nextState;
            stateReady: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        nextState = new Object[2];
                        long[] times = (long[]) (nextState[0] = new long[1]);
                        nextState[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        times[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int seed = -918447599 + (~(identityHashCode | 0x448e6dc) | 0xa5166cce) * -668
                                + (0x448e6dc | ~(0xa5166cce | identityHashCode)) * 1336
                                + (identityHashCode | 0xa55eeede) * 668 + 1854487700;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) nextState[1])[0] = mixed ^ mixed << 5;
                        int tick = cursor + 1;
                        nextIndex = tick % 128;
                        if (tick % 2 == 0) {
                            int ignoredMod = 2 % 4;
                        }
                        break stateReady;
                    }
                }
                int counter = cursor + 117;
                nextIndex = counter % 128;
                int parity = counter % 2;
                try {
                    Object[] args = {1854487700};
                    int[] keys = {};
                    Object[] classNameOut = new Object[1];
                    decodeString(false, "",
                            keys, classNameOut);
                    Class<?> owner = Class.forName(((String) classNameOut[0]).intern());
                    byte[] bytes = encodedBytes;
                    byte low = (byte) bytes[54];
                    byte high = (byte) bytes[114];
                    Object[] methodNameOut = new Object[1];
                    decodeWithTableC(low, (byte) (low & 0x36), high, methodNameOut);
                    nextState = (Object[]) owner.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) nextState[0])[0];
            }
            long updated = longValue + 4896L;
            ((long[]) nextState[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 961;
                int second = TextUtils.indexOf("", "", 0, 0) + 19;
                char key = (char) KeyEvent.keyCodeFromString("");
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, nextState);
            LogTarget target = sink;
            Object[] arguments = new Object[2];
            arguments[0] = arg1;
            int value = ((int[]) nextState[1])[0];
            int square = value * value;
            int productA = -(118015871 * value);
            int sumA = ((square | productA) << 1) - (square ^ productA);
            int productB = -(value * -1507554259);
            int sumB = (sumA ^ productB) + ((productB & sumA) << 1);
            int biased = ((sumB | 0x3f743ee4) << 1) - (0x3f743ee4 ^ sumB);
            int exponent = ((biased >> 23) - 1023) / 512;
            int exponentInc = (exponent & 1) + (exponent | 1);
            int top = biased >> 29;
            int topScaled = (((top | 0xfffffff1) << 1) - (top ^ 0xfffffff1)) / 8;
            int negated = -(((biased | exponentInc) << 1) - (exponentInc ^ biased) ^ ((topScaled | 1) << 1) - (topScaled ^ 1));
            int adjusted = (negated ^ 8) + ((negated & 8) << 1);
            int upper = adjusted >> 20;
            int upperScaled = ((upper ^ 0xffffe001) + ((upper & ~0x1ffe) << 1)) / 4096;
            int upperInc = (upperScaled ^ 1) + ((upperScaled & 1) << 1);
            // Index evaluates to 1 for the second argument.
            arguments[9616 / ((-((upperInc ^ 1) + ((upperInc & 1) << 1)) & adjusted) * 1202)] = arg2;
            LogRelay.logInfo(target, format, arguments);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    @Override
    public final void error(String format, Object... arguments) {
        try {
            int ignored = 2 % 2;
            int counter = nextIndex + 41;
            cursor = counter % 128;
            long longValue;
            Object[] nextState;
            stateReady: {
                stateCheck: {
                    Object[] state;
                    if (counter % 2 != 0) {
                        Object fieldRef = ReflectionCache.lookup(86474412);
                        if (fieldRef == null) {
                            int first = (android.os.Process.myTid() >> 22) + 961;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int second = 20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            char key = (char) (-1 - TextUtils.indexOf("", '0'));
                            byte zero = (byte) 0;
                            byte zeroAgain = zero;
                            Object[] nameOut = new Object[1];
                            decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                            fieldRef = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
                        }
                        state = (Object[]) ((Field) fieldRef).get(null);
                        int trap = 39 / 0;
                        if (state == null) {
                            break stateCheck;
                        }
                    } else {
                        Object fieldRef = ReflectionCache.lookup(86474412);
                        if (fieldRef == null) {
                            int first = TextUtils.getTrimmedLength("") + 961;
                            int second = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19;
                            char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            byte zero = (byte) 0;
                            byte zeroAgain = zero;
                            Object[] nameOut = new Object[1];
                            decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                            fieldRef = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
                        }
                        state = (Object[]) ((Field) fieldRef).get(null);
                        if (state == null) {
                            break stateCheck;
                        }
                    }
                    // Reuse the stored state while it has not expired.
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        nextState = new Object[2];
                        long[] times = (long[]) (nextState[0] = new long[1]);
                        nextState[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        times[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = -220965103 + (~(0xa4904cc3 | identityHashCode) | 0x3428210 | ~(0x5beff7fd | inverted)) * 886
                                + (~(inverted | 0x5b6fb33c) | 0x3c2c6d1) * -1772 + ~(inverted | 0x3c2c6d1) * 886 + 1310844590;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) nextState[1])[0] = mixed ^ mixed << 5;
                        int tick = cursor + 119;
                        nextIndex = tick % 128;
                        int parity = tick % 2;
                        break stateReady;
                    }
                }
                int advance = nextIndex + 113;
                cursor = advance % 128;
                int parity = advance % 2;
                try {
                    Object[] args = {1310844590};
                    int[] keys = {};
                    Object[] classNameOut = new Object[1];
                    decodeString(true, "",
                            keys, classNameOut);
                    Class<?> owner = Class.forName(((String) classNameOut[0]).intern());
                    byte[] bytes = encodedBytes;
                    byte low = (byte) bytes[54];
                    byte high = (byte) bytes[5];
                    Object[] methodNameOut = new Object[1];
                    decodeWithTableC(low, (byte) (low & 0x36), high, methodNameOut);
                    nextState = (Object[]) owner.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) nextState[0])[0];
            }
            long updated = longValue + 4985L;
            ((long[]) nextState[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 960;
                int second = 18 - TextUtils.lastIndexOf("", '0', 0, 0);
                char key = (char) TextUtils.getTrimmedLength("");
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, nextState);
            LogRelay.logInfo(sink, format, arguments);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    @Override
    public final void error(String msg, Throwable t) {
        try {
            int ignored = 2 % 2;
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int first = 962 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int second = TextUtils.getTrimmedLength("") + 19;
                char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                fieldRef = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            // Refresh the shared state held in a reflected static field.
            Object[] state = (Object[]) ((Field) fieldRef).get(null);
            long longValue;
            Object[] nextState;
            stateReady: {
                if (state != null) {
                    int tick = nextIndex + 95;
                    cursor = tick % 128;
                    int parity = tick % 2;
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        nextState = new Object[2];
                        long[] times = (long[]) (nextState[0] = new long[1]);
                        nextState[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        times[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int masked = ~(0x23ab7b21 | identityHashCode);
                        int seed = -1752154029 + (0x180484cc | masked) * -814
                                + (masked | (~(~identityHashCode | 0xc4790113) | 0x290101)) * 407 + (~(identityHashCode
                                | 0x3b86feec) | (~(0xdc5484de | identityHashCode) | 0x290101)) * 407 - 167211867;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) nextState[1])[0] = mixed ^ mixed << 5;
                        break stateReady;
                    }
                }
                int counter = cursor + 111;
                nextIndex = counter % 128;
                int parity = counter % 2;
                try {
                    Object[] args = {-167211867};
                    byte[] bytes = encodedBytes;
                    byte classLow = (byte) bytes[54];
                    byte classMid = (byte) bytes[135];
                    byte classHigh = (byte) bytes[109];
                    Object[] classNameOut = new Object[1];
                    decodeWithTableC(classLow, classMid, classHigh, classNameOut);
                    Class<?> owner = Class.forName((String) classNameOut[0]);
                    byte methodLow = (byte) bytes[54];
                    byte methodHigh = (byte) bytes[114];
                    Object[] methodNameOut = new Object[1];
                    decodeWithTableC(methodLow, (byte) (methodLow & 0x36), methodHigh, methodNameOut);
                    nextState = (Object[]) owner.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) nextState[0])[0];
            }
            long updated = longValue + 5029L;
            ((long[]) nextState[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = TextUtils.lastIndexOf("", '0') + 962;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int second = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 18;
                char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, nextState);
            LogRelay.logTrace(sink, msg, t);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    @Override
    public final boolean isErrorEnabled(Marker marker) {
        try {
            int ignored = 2 % 2;
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 961;
                int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                fieldRef = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            // Refresh the shared state held in a reflected static field.
            Object[] state = (Object[]) ((Field) fieldRef).get(null);
            long longValue;
            Object[] nextState;
            stateReady: {
                stateCheck: {
                    if (state != null) {
                        int tick = cursor + 93;
                        NamedLogger.nextIndex = tick % 128;
                        if (tick % 2 == 0) {
                            long expiry = ((long[]) state[1])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[1]).invoke(null, new Object[1])).longValue();
                            if (expiry <= longValue) {
                                break stateCheck;
                            }
                        } else {
                            long expiry = ((long[]) state[0])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= longValue) {
                                break stateCheck;
                            }
                        }
                        nextState = new Object[2];
                        long[] times = (long[]) (nextState[0] = new long[1]);
                        nextState[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        times[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int seed = 765451469 + (~(0xaeba68f9 | identityHashCode) | 0x1448306) * 576
                                + (~(~identityHashCode | 0xaffeebff) | 0xca86001) * 576 + 1716210620;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) nextState[1])[0] = mixed ^ mixed << 5;
                        break stateReady;
                    }
                }
                int current = NamedLogger.nextIndex;
                int counter = current + 109;
                cursor = counter % 128;
                int parity = counter % 2;
                int again = current + 9;
                cursor = again % 128;
                int parityAgain = again % 2;
                try {
                    Object[] args = {-1943765444};
                    byte[] bytes = encodedBytes;
                    byte classLow = (byte) (bytes[134] + 1);
                    byte classHigh = (byte) bytes[109];
                    Object[] classNameOut = new Object[1];
                    decodeWithTableC(classLow, (byte) (classLow - 4), classHigh, classNameOut);
                    Class<?> owner = Class.forName((String) classNameOut[0]);
                    byte methodLow = (byte) (bytes[88] + 1);
                    byte methodHigh = (byte) -bytes[54];
                    Object[] methodNameOut = new Object[1];
                    decodeWithTableC(methodLow, (byte) (methodLow - 4), methodHigh, methodNameOut);
                    nextState = (Object[]) owner.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) nextState[0])[0];
            }
            long updated = longValue + 4994L;
            ((long[]) nextState[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = KeyEvent.getDeadChar(0, 0) + 961;
                int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, nextState);
            int value = ((int[]) nextState[1])[0];
            int square = value * value;
            int productA = -(1194316703 * value);
            int sumA = (square ^ productA) + ((square & productA) << 1);
            int productB = -(value * 941574573);
            int biased = (sumA & productB) + (productB | sumA) - -537957284;
            int exponent = ((biased >> 23) - 1023) / 512;
            int exponentInc = ((exponent | 1) << 1) - (exponent ^ 1);
            int top = biased >> 25;
            int topScaled = ((top ^ 0xffffff01) + ((top & ~0xfe) << 1)) / 128;
            int negated = -((biased & exponentInc) + (exponentInc | biased) ^ (topScaled ^ 1) + ((topScaled & 1) << 1));
            int adjusted = (negated ^ 2) + ((negated & 2) << 1);
            int upper = adjusted >> 18;
            int upperScaled = (((upper | 0xffff8001) << 1) - (upper ^ 0xffff8001)) / 16384;
            int flag = 0 / ((-((upperScaled & 1) + (1 | upperScaled) + 1) & adjusted) * 41);
            int tick = cursor + 33;
            NamedLogger.nextIndex = tick % 128;
            int parity = tick % 2;
            return (flag & 1) != 0;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
}
