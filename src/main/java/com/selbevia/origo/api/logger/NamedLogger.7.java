package com.selbevia.origo.api.logger;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.Marker;

/**
 * slf4j {@link Logger} that forwards its calls to a {@link LogTarget}. Before forwarding, every
 * call refreshes a shared reflective state record (a timestamp and a derived key).
 */
public final class NamedLogger implements Logger {
    private static byte[] encodedBytes = null;
    private static int switchCounter;
    private static int switchState;
    private final String tag;
    private final LogTarget sink;

    @Override
    public final void info(String message, Object arg1, Object arg2) {
        try {
            int zero = 2 % 2;
            int step = switchState + 63;
            switchCounter = step % 128;
            if (step % 2 != 0) {
                Object field = ReflectionCache.lookup(86474412);
                if (field == null) {
                    int first = 961 - Color.green(0);
                    int second = 19 - View.MeasureSpec.getSize(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char flag = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    byte keyA = (byte) 0;
                    byte keyB = (byte) keyA;
                    Object[] nameOut = new Object[1];
                    decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                    field = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
                }
                Object[] state = (Object[]) ((Field) field).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = 960 - TextUtils.indexOf("", '0', 0, 0);
                int second = ExpandableListView.getPackedPositionChild(0L) + 20;
                char flag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                field = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] result;
            // Reuse the stored state while it is still valid, else fetch a fresh one reflectively.
            resolved: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        result = new Object[2];
                        long[] stamp = (long[]) (result[0] = new long[1]);
                        result[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        ((long[]) stamp)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = ~(~identityHashCode | 0xf97f9eb3) * 130 - 921530445
                                + (~(identityHashCode | 0xf97f9eb3) | 0x183118a1) * 130 - 1333659094;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) result[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] invokeArgs = {-1333659094};
                    byte[] table = encodedBytes;
                    byte lead = (byte) table[5];
                    byte trail = (byte) table[109];
                    Object[] classNameOut = new Object[1];
                    decodeTableString((byte) 88, lead, trail, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodLead = (byte) (table[88] + 1);
                    byte methodTrail = (byte) -table[54];
                    Object[] methodNameOut = new Object[1];
                    decodeTableString(methodLead, (byte) (methodLead - 4), methodTrail, methodNameOut);
                    result = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, invokeArgs);
                } catch (Throwable invocationError) {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                }
                longValue = ((long[]) result[0])[0];
            }
            long updated = longValue + 4994L;
            ((long[]) result[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                int first = 962 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int second = 19 - (android.os.Process.myPid() >> 22);
                char flag = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                targetField = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, result);
            LogTarget target = sink;
            Object[] args = new Object[2];
            int key = ((int[]) result[1])[0];
            int square = key * key;
            int termA = -(792882466 * key);
            int sumA = (square & termA) + (square | termA);
            int termB = -(key * 529405370);
            int sumB = ((sumA | termB) << 1) - (termB ^ sumA);
            int biased = (sumB & 0xbe190b44) + (0xbe190b44 | sumB);
            int highBits = ((biased >> 24) - 511) / 256 + 1;
            int midBits = ((biased >> 18) - 32767) / 16384;
            int folded = -((biased ^ highBits) + ((highBits & biased) << 1) ^ ((midBits | 1) << 1) - (midBits ^ 1)) + 4;
            int foldedHigh = ((folded >> 17) - 65535) / 32768;
            int adjusted = ((foldedHigh | 1) << 1) - (foldedHigh ^ 1);
            args[0 / ((folded & -((adjusted ^ 1) + ((adjusted & 1) << 1))) * 1265)] = arg1;
            args[1] = arg2;
            LogRelay.relayFormatted(target, message, args);
            int next = switchCounter + 3;
            switchState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void info(String message, Object... args) {
        try {
            int zero = 2 % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                float minVolume = AudioTrack.getMinVolume();
                int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 961;
                int second = 19 - (ViewConfiguration.getPressedStateDuration() >> 16);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char flag = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                field = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] result;
            // Reuse the stored state while it is still valid, else fetch a fresh one reflectively.
            resolved: {
                if (state != null) {
                    int step = switchState + 49;
                    switchCounter = step % 128;
                    int parity = step % 2;
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        result = new Object[2];
                        long[] stamp = (long[]) (result[0] = new long[1]);
                        result[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        ((long[]) stamp)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = -2059282585 + (~(~identityHashCode | 0xc46da0a6) | 0x23801a10) * 446
                                + (~(identityHashCode | 0xe7edbab6) | 0x2000a4) * 446 + 372788796;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) result[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] invokeArgs = {1024124508};
                    int[] codes = {};
                    Object[] classNameOut = new Object[1];
                    decodeCharString(false, "",
                            codes, classNameOut);
                    Class<?> holder = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = encodedBytes;
                    byte lead = (byte) table[54];
                    byte trail = (byte) table[8];
                    Object[] methodNameOut = new Object[1];
                    decodeTableString(lead, (byte) (lead & 0x36), trail, methodNameOut);
                    result = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, invokeArgs);
                } catch (Throwable invocationError) {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                }
                longValue = ((long[]) result[0])[0];
                int step = switchCounter + 49;
                switchState = step % 128;
                int parity = step % 2;
            }
            long updated = longValue + 4969L;
            ((long[]) result[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int first = 961 - (ViewConfiguration.getScrollBarSize() >> 8);
                int second = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char flag = (char) Color.green(0);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                targetField = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, result);
            LogRelay.relayFormatted(sink, message, args);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void info(String message, Throwable t) {
        try {
            int zero = 2 % 2;
            int step = switchCounter + 105;
            switchState = step % 128;
            if (step % 2 == 0) {
                Object field = ReflectionCache.lookup(86474412);
                if (field == null) {
                    int first = TextUtils.indexOf("", '0') + 962;
                    int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                    char flag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                    byte keyA = (byte) 0;
                    byte keyB = (byte) keyA;
                    Object[] nameOut = new Object[1];
                    decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                    field = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
                }
                Object[] state = (Object[]) ((Field) field).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = 961 - (ViewConfiguration.getEdgeSlop() >> 16);
                int second = 18 - TextUtils.lastIndexOf("", '0');
                float maxVolume = AudioTrack.getMaxVolume();
                char flag = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                field = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] result;
            // Reuse the stored state while it is still valid, else fetch a fresh one reflectively.
            resolved: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        result = new Object[2];
                        long[] stamp = (long[]) (result[0] = new long[1]);
                        result[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        ((long[]) stamp)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~(identityHashCode | 0x267193c3);
                        int mixed = -1665792323 + (~(0xd98e6c3c | identityHashCode) | 0x20408242
                                | ~(0xc73f19b5 | identityHashCode)) * -880
                                + (~(0xd98e6c3c | ~identityHashCode) | 0x38c0e64a | inverted) * -880 + inverted * 880 + 617757018;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) result[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int branch = switchCounter + 63;
                switchState = branch % 128;
                int branchParity = branch % 2;
                try {
                    Object[] invokeArgs = {617757018};
                    int[] codes = {};
                    Object[] classNameOut = new Object[1];
                    decodeCharString(true, "",
                            codes, classNameOut);
                    Class<?> holder = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = encodedBytes;
                    byte lead = (byte) table[54];
                    byte trail = (byte) table[114];
                    Object[] methodNameOut = new Object[1];
                    decodeTableString(lead, (byte) (lead & 0x36), trail, methodNameOut);
                    result = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, invokeArgs);
                } catch (Throwable invocationError) {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                }
                longValue = ((long[]) result[0])[0];
                int tail = switchCounter + 11;
                switchState = tail % 128;
                if (tail % 2 == 0) {
                    int quotient = 4 / 2;
                }
            }
            long updated = longValue + 4944L;
            ((long[]) result[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int first = 961 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int second = Color.argb(0, 0, 0, 0) + 19;
                char flag = (char) Color.green(0);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                targetField = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, result);
            LogRelay.relayThrowable(sink, message, t);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final boolean isInfoEnabled(Marker marker) {
        try {
            int zero = 2 % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = 961 - (ViewConfiguration.getTouchSlop() >> 8);
                int second = 18 - TextUtils.indexOf("", '0');
                char flag = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                field = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] result;
            // Reuse the stored state while it is still valid, else fetch a fresh one reflectively.
            resolved: {
                if (state != null) {
                    int step = switchCounter + 85;
                    switchState = step % 128;
                    int parity = step % 2;
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        result = new Object[2];
                        long[] stamp = (long[]) (result[0] = new long[1]);
                        result[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        ((long[]) stamp)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = 1574261227 + (~(0xdbc0ba82 | identityHashCode) | ~(0x3eff75fd | inverted)) * -406
                                + ~(0xfbf3be92 | inverted) * -406
                                + (~(identityHashCode | 0xc50ccb6f) | ~(0x243f457d | inverted)) * 406 + 711122661;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) result[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int step = switchState + 85;
                switchCounter = step % 128;
                int parity = step % 2;
                try {
                    Object[] invokeArgs = {711122661};
                    int[] codes = {};
                    Object[] classNameOut = new Object[1];
                    decodeCharString(false, "",
                            codes, classNameOut);
                    Class<?> holder = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = encodedBytes;
                    byte lead = (byte) table[54];
                    byte trail = (byte) table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeTableString(lead, (byte) (lead & 0x36), trail, methodNameOut);
                    result = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, invokeArgs);
                } catch (Throwable invocationError) {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                }
                longValue = ((long[]) result[0])[0];
            }
            long updated = longValue + 4955L;
            ((long[]) result[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int first = Color.green(0) + 961;
                int second = TextUtils.indexOf("", "") + 19;
                char flag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                targetField = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, result);
            int key = ((int[]) result[1])[0];
            int square = key * key;
            int termA = -(1351395132 * key);
            int sumA = (square ^ termA) + ((square & termA) << 1);
            int termB = -(key * -1756899470);
            int biased = ((sumA | termB) << 1) - (termB ^ sumA) - -79163281;
            int shifted = biased >> 15;
            int midBits = ((shifted & ~0x3fffe) + (shifted | 0xfffc0001)) / 131072;
            int highBits = ((biased >> 24) - 511) / 256;
            int negated = -(biased - ~((midBits & 1) + (midBits | 1)) - 1 ^ ((highBits | 1) << 1) - (highBits ^ 1));
            int folded = (negated ^ 1) + ((negated & 1) << 1);
            int foldedHigh = folded >> 16;
            int adjusted = (((foldedHigh | 0xfffe0001) << 1) - (foldedHigh ^ 0xfffe0001)) / 65536;
            int incremented = (adjusted ^ 1) + ((adjusted & 1) << 1);
            return (0 / ((-((incremented & 1) + (incremented | 1)) & folded) * 733) & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
