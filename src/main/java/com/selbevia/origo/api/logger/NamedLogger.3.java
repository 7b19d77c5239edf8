package com.selbevia.origo.api.logger;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.Marker;

/**
 * SLF4J logger that refreshes a shared reflective state before relaying each call to its sink.
 */
public final class NamedLogger implements Logger {
    private static int nextIndex;
    private static int cursor;
    private static byte[] encodedBytes = null;
    private final String tag;
    private final DecodeState sink;

    @Override
    public final void trace(String format, Object... arguments) {
        try {
            int unused = 2 % 2;
            Object stateField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 1009 - AndroidCharacter.getMirror('0');
                int second = View.MeasureSpec.getMode(0) + 19;
                char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                stateField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            int counter;
            // Reuse the stored state while it is still valid, otherwise fetch a fresh one
            refresh: {
                if (current != null) {
                    int step = cursor + 43;
                    nextIndex = step % 128;
                    int parity = step % 2;
                    long expiry = ((long[]) current[0])[0];
                    now = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) times)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int seed = 1004882843 + (~(~identityHashCode | 0xd1404d0f) | 0x3072c71d) * -235
                                + (~(0xd1404d0f | identityHashCode) | 0x3072c71d) * -470
                                + (~(identityHashCode | 0xf172cf1f) | 0x1040450d) * 235 - 1048651344;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        counter = nextIndex + 59;
                        break refresh;
                    }
                }
                try {
                    Object[] seedArgs = {-1048651344};
                    byte[] table = encodedBytes;
                    byte start = (byte) (table[134] + 1);
                    byte offset = (byte) table[109];
                    Object[] className = new Object[1];
                    decodeReflectName(start, (byte) (start - 4), offset, className);
                    Class<?> provider = Class.forName((String) className[0]);
                    byte methodStart = (byte) (table[88] + 1);
                    byte methodOffset = (byte) -table[54];
                    Object[] methodName = new Object[1];
                    decodeReflectName(methodStart, (byte) (methodStart - 4), methodOffset, methodName);
                    state = (Object[]) provider.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
                counter = nextIndex + 3;
            }
            cursor = counter % 128;
            int parity = counter % 2;
            ((long[]) state[0])[0] = now + 5038L;
            Object updatedField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                int first = ImageFormat.getBitsPerPixel(0) + 962;
                int second = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char key = (char) (-1 - android.os.Process.getGidForName(""));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                updatedField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) updatedField).set(null, state);
            LogRelay.dispatch(new Object[]{this.sink, format, arguments}, 1825522153, -1825522151, (int) System.currentTimeMillis());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void trace(String msg, Throwable t) {
        try {
            int unused = 2 % 2;
            int step = nextIndex + 83;
            cursor = step % 128;
            long now;
            Object[] state;
            refresh: {
                fetch: {
                    Object[] current;
                    if (step % 2 != 0) {
                        Object stateField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
                        if (stateField == null) {
                            int first = TextUtils.indexOf("", '0') + 962;
                            int second = ExpandableListView.getPackedPositionGroup(0L) + 19;
                            char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                            stateField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                        }
                        current = (Object[]) ((Field) stateField).get(null);
                        int quotient = 49 / 0;
                        if (current == null) {
                            break fetch;
                        }
                    } else {
                        Object stateField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
                        if (stateField == null) {
                            int first = TextUtils.indexOf("", "", 0) + 961;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 18;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                            stateField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                        }
                        current = (Object[]) ((Field) stateField).get(null);
                        if (current == null) {
                            break fetch;
                        }
                    }
                    int next = cursor + 91;
                    nextIndex = next % 128;
                    if (next % 2 == 0) {
                        long expiry = ((long[]) current[1])[0];
                        now = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null, new Object[1])).longValue();
                        if (expiry <= now) {
                            break fetch;
                        }
                    } else {
                        long expiry = ((long[]) current[0])[0];
                        now = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null)).longValue();
                        if (expiry <= now) {
                            break fetch;
                        }
                    }
                    state = new Object[2];
                    long[] times = (long[]) (state[0] = new long[1]);
                    state[1] = new int[1];
                    long stored = ((long[]) current[0])[0];
                    ((long[]) times)[0] = stored;
                    int inverted = ~System.identityHashCode(this);
                    int seed = 1182088217 + (~(inverted | 0x5edff7fb) | 0x528212) * -828 + (inverted | 0x5edff7fb) * -828 + 397488919;
                    int mixed = seed << 13 ^ seed;
                    int shifted = mixed ^ mixed >>> 17;
                    ((int[]) state[1])[0] = shifted ^ shifted << 5;
                    break refresh;
                }
                int retry = nextIndex + 19;
                cursor = retry % 128;
                int parity = retry % 2;
                try {
                    Object[] seedArgs = {-199801305};
                    byte[] table = encodedBytes;
                    byte start = (byte) (table[88] + 1);
                    byte offset = (byte) table[109];
                    Object[] className = new Object[1];
                    decodeReflectName(start, (byte) (start & 0x5c), offset, className);
                    Class<?> provider = Class.forName((String) className[0]);
                    byte methodStart = (byte) table[54];
                    byte methodOffset = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeReflectName(methodStart, (byte) (methodStart & 0x36), methodOffset, methodName);
                    state = (Object[]) provider.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
            }
            long updated = now + 4947L;
            ((long[]) state[0])[0] = updated;
            Object updatedField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                int first = (android.os.Process.myTid() >> 22) + 961;
                int second = 19 - TextUtils.indexOf("", "", 0, 0);
                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                updatedField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) updatedField).set(null, state);
            LogRelay.dispatch(new Object[]{this.sink, msg, t}, -822486840, 822486843, (int) System.currentTimeMillis());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean isTraceEnabled(Marker marker) {
        try {
            int unused = 2 % 2;
            Object stateField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 961 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int second = 19 - View.combineMeasuredStates(0, 0);
                char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                stateField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            refresh: {
                if (current != null) {
                    long expiry = ((long[]) current[0])[0];
                    now = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) times)[0] = stored;
                        int inverted = ~System.identityHashCode(this);
                        int seed = 2042447366 + (~(0xcc77b0a1 | inverted) | 0xd455d550) * -983
                                + (~(inverted | 0xd455d550) | 0x82220a1) * 983 + 1477391492;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        break refresh;
                    }
                }
                int step = nextIndex + 31;
                cursor = step % 128;
                int parity = step % 2;
                try {
                    Object[] seedArgs = {1477391492};
                    int[] codes = {};
                    Object[] className = new Object[1];
                    decodeWithTable(true, "",
                            codes, className);
                    Class<?> provider = Class.forName(((String) className[0]).intern());
                    byte[] table = encodedBytes;
                    byte methodStart = (byte) table[54];
                    byte methodOffset = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeReflectName(methodStart, (byte) (methodStart & 0x36), methodOffset, methodName);
                    state = (Object[]) provider.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
                int next = cursor + 105;
                nextIndex = next % 128;
                int nextParity = next % 2;
            }
            long updated = now + 4886L;
            ((long[]) state[0])[0] = updated;
            Object updatedField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                int first = 961 - TextUtils.getCapsMode("", 0, 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int second = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 18;
                char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                updatedField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) updatedField).set(null, state);
            int value = ((int[]) state[1])[0];
            int square = value * value;
            int termA = -(1210683299 * value);
            int sumA = ((square | termA) << 1) - (square ^ termA);
            int termB = -(value * 1504369165);
            int sumB = (sumA & termB) + (termB | sumA);
            int total = ((sumB | 0xa5c87640) << 1) - (0xa5c87640 ^ sumB);
            int high22 = total >> 22;
            int quotient22 = (((high22 | 0xfffff801) << 1) - (high22 ^ 0xfffff801)) / 1024;
            int rounded22 = (quotient22 & 1) + (quotient22 | 1);
            int high27 = total >> 27;
            int quotient27 = ((high27 & ~0x3e) + (high27 | 0xffffffc1)) / 32;
            int mixed = -(((quotient27 | 1) << 1) - (quotient27 ^ 1) ^ (total & rounded22) + (rounded22 | total));
            int adjusted = ((mixed | 9) << 1) - (mixed ^ 9);
            int quotientAdjusted = ((adjusted >> 27) - 63) / 32;
            int roundedAdjusted = (quotientAdjusted & 1) + (quotientAdjusted | 1);
            return (0 / ((-((roundedAdjusted ^ 1) + ((roundedAdjusted & 1) << 1)) & adjusted) * 1399) & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void trace(Marker marker, String msg) {
        try {
            int unused = 2 % 2;
            Object stateField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 961 - ExpandableListView.getPackedPositionGroup(0L);
                float length = PointF.length(0.0F, 0.0F);
                int second = 19 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                long uptimeMillis = SystemClock.uptimeMillis();
                char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                stateField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            refresh: {
                if (current != null) {
                    int step = nextIndex + 23;
                    cursor = step % 128;
                    int parity = step % 2;
                    long expiry = ((long[]) current[0])[0];
                    now = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) times)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = -2077311259 + (~(0xd531f313 | identityHashCode) | ~(0x34646d21 | inverted)) * -1808
                                + (~(0xdfbbf3df | identityHashCode) | ~(inverted | 0x3eee6ded)) * 904
                                + (~(identityHashCode | 0xcb9b92de) | 0xa8a00cc | ~(0x2ace0cec | inverted)) * 904 - 496515710;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        break refresh;
                    }
                }
                int step = cursor + 3;
                nextIndex = step % 128;
                int parity = step % 2;
                try {
                    Object[] seedArgs = {-496515710};
                    byte[] table = encodedBytes;
                    byte start = (byte) table[5];
                    byte offset = (byte) table[109];
                    Object[] className = new Object[1];
                    decodeReflectName((byte) 88, start, offset, className);
                    Class<?> provider = Class.forName((String) className[0]);
                    byte methodStart = (byte) (table[88] + 1);
                    byte methodOffset = (byte) -table[54];
                    Object[] methodName = new Object[1];
                    decodeReflectName(methodStart, (byte) (methodStart - 4), methodOffset, methodName);
                    state = (Object[]) provider.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
            }
            long updated = now + 4856L;
            ((long[]) state[0])[0] = updated;
            Object updatedField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                int first = 960 - TextUtils.indexOf("", '0', 0);
                int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
                char key = (char) View.resolveSize(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                updatedField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) updatedField).set(null, state);
            Object[] dispatchArgs = new Object[3];
            dispatchArgs[0] = this.sink;
            dispatchArgs[1] = msg;
            int value = ((int[]) state[1])[0];
            int square = value * value;
            int termA = -(1589508294 * value);
            int sumA = (square & termA) + (square | termA) - ~-(value * 929210158) - 1;
            int total = (sumA ^ 0x11cc7024) + ((0x11cc7024 & sumA) << 1);
            int high19 = total >> 19;
            int rounded19 = ((high19 & ~0x3ffe) + (high19 | 0xffffc001)) / 8192 + 1;
            int high27 = total >> 27;
            int quotient27 = (((high27 | 0xffffffc1) << 1) - (high27 ^ 0xffffffc1)) / 32;
            int mixed = -(((total | rounded19) << 1) - (rounded19 ^ total) ^ ((quotient27 | 1) << 1) - (quotient27 ^ 1));
            int adjusted = ((mixed | 3) << 1) - (mixed ^ 3);
            int high16 = adjusted >> 16;
            int quotient16 = ((high16 & ~0x1fffe) + (high16 | 0xfffe0001)) / 65536;
            int rounded16 = ((quotient16 | 1) << 1) - (quotient16 ^ 1);
            dispatchArgs[2] = new Object[0 / ((-((rounded16 ^ 1) + ((rounded16 & 1) << 1)) & adjusted) * 1623)];
            LogRelay.dispatch(dispatchArgs, 1825522153, -1825522151, (int) System.currentTimeMillis());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
