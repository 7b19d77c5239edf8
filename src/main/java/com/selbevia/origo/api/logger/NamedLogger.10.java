package com.selbevia.origo.api.logger;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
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
 * A named {@link Logger} implementation that hands its messages, together with its
 * {@link LogTarget}, to {@link SdsDao} for output.
 */
public final class NamedLogger implements Logger {

    private static byte[] encodedBytes = null;
    private static int roundCounter;
    private static int mixCounter;
    private static char[] charTable;
    private final String tag;
    private final LogTarget sink;

    /**
     * Emits a marked message without arguments. The arguments are the logger, the marker and the
     * message.
     */
    private static Object emitMarkedMessage(Object[] markedContext) {
        try {
            NamedLogger logger = (NamedLogger) markedContext[0];
            Marker marker = (Marker) markedContext[1];
            String s = (String) markedContext[2];
            int unusedMod = 2 % 2;
            int step = roundCounter + 7;
            mixCounter = step % 128;
            int parity = step % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int base = 961 - (ViewConfiguration.getTapTimeout() >> 16);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 19;
                char key = (char) TextUtils.indexOf("", "", 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field = ReflectionCache.resolve(base, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] current = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] state;
            ready: {
                if (current != null) {
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) stamps)[0] = stored;
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int masked = ~(now | 0x3eedf7fd);
                        int seed = (~(0xc7ba6caf | notNow) | 0x20448210 | masked) * -252 + 581075405
                                + (masked | ~(notNow | 0xe7feeebf)) * 252 - 525916668;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break ready;
                    }
                }
                int next = roundCounter + 9;
                mixCounter = next % 128;
                if (next % 2 == 0) {
                    int unused = 3 % 4;
                }
                try {
                    Object[] seedArgs = {-525916668};
                    byte[] bs = encodedBytes;
                    byte keyA = (byte) bs[54];
                    byte keyB = (byte) bs[135];
                    byte keyC = (byte) bs[109];
                    Object[] classNameOut = new Object[1];
                    decodeIdentifier(keyA, keyB, keyC, classNameOut);
                    Class<?> type = Class.forName((String) classNameOut[0]);
                    byte keyD = (byte) bs[54];
                    byte keyE = (byte) bs[114];
                    Object[] methodNameOut = new Object[1];
                    decodeIdentifier(keyD, (byte) (keyD & 0x36), keyE, methodNameOut);
                    state = (Object[]) type.getMethod((String) methodNameOut[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) state[0])[0];
            }
            long bumped = longValue + 4882L;
            ((long[]) state[0])[0] = bumped;
            Object field2 = ReflectionCache.lookup(86474412);
            if (field2 == null) {
                int base = TextUtils.getTrimmedLength("") + 961;
                int length = TextUtils.indexOf("", "") + 19;
                char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field2 = ReflectionCache.resolve(base, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) field2).set(null, state);
            Object[] payload = new Object[3];
            payload[0] = logger.sink;
            payload[1] = s;
            int hash = ((int[]) state[1])[0];
            int square = hash * hash;
            int termA = -(778150583 * hash);
            int sumA = (square ^ termA) + ((square & termA) << 1);
            int termB = -(hash * -1292578239);
            int sumB = (sumA ^ termB) + ((termB & sumA) << 1);
            int offset = (sumB ^ 0xaf046c10) + ((0xaf046c10 & sumB) << 1);
            int high24 = offset >> 24;
            int adjust24 = (((high24 | 0xfffffe01) << 1) - (high24 ^ 0xfffffe01)) / 256 + 1;
            int high28 = offset >> 28;
            int adjust28 = ((high28 ^ 0xffffffe1) + ((high28 & ~0x1e) << 1)) / 16;
            int folded = -((offset ^ adjust24) + ((adjust24 & offset) << 1) ^ (adjust28 ^ 1) + ((adjust28 & 1) << 1)) + 9;
            int high15 = folded >> 15;
            int adjust15 = ((high15 ^ 0xfffc0001) + ((high15 & ~0x3fffe) << 1)) / 131072;
            // Always an empty argument array
            payload[2] = new Object[0 / ((-((adjust15 ^ 1) + ((adjust15 & 1) << 1) + 1) & folded) * 1215)];
            SdsDao.dispatch(payload, 16057500, -16057500, (int) System.currentTimeMillis());
            int last = mixCounter + 11;
            roundCounter = last % 128;
            if (last % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void warn(Marker marker, String s, Object o) {
        try {
            int unusedMod = 2 % 2;
            int step = mixCounter + 93;
            roundCounter = step % 128;
            int parity = step % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int base = TextUtils.lastIndexOf("", '0', 0) + 962;
                int length = View.MeasureSpec.getSize(0) + 19;
                char key = (char) View.combineMeasuredStates(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field = ReflectionCache.resolve(base, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] current = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] state;
            ready: {
                if (current != null) {
                    int next = mixCounter + 105;
                    roundCounter = next % 128;
                    int nextParity = next % 2;
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) stamps)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int seed = 101110154 + (0xffd58dff | identityHashCode) * -381
                                + (~(~identityHashCode | 0x5e840407) | 0xa1d58dfe) * 381 + 528677071;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        int after = roundCounter + 31;
                        mixCounter = after % 128;
                        if (after % 2 == 0) {
                            int unused = 2 / 2;
                        }
                        break ready;
                    }
                }
                int next = mixCounter + 121;
                roundCounter = next % 128;
                int nextParity = next % 2;
                try {
                    Object[] seedArgs = {-531149105};
                    byte[] bs = encodedBytes;
                    byte keyA = (byte) (bs[134] + 1);
                    byte keyB = (byte) bs[109];
                    Object[] classNameOut = new Object[1];
                    decodeIdentifier(keyA, (byte) (keyA - 4), keyB, classNameOut);
                    Class<?> type = Class.forName((String) classNameOut[0]);
                    byte keyC = (byte) (bs[88] + 1);
                    byte keyD = (byte) -bs[54];
                    Object[] methodNameOut = new Object[1];
                    decodeIdentifier(keyC, (byte) (keyC - 4), keyD, methodNameOut);
                    state = (Object[]) type.getMethod((String) methodNameOut[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) state[0])[0];
            }
            long bumped = longValue + 4999L;
            ((long[]) state[0])[0] = bumped;
            Object field2 = ReflectionCache.lookup(86474412);
            if (field2 == null) {
                int base = 961 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int length = 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char key = (char) View.MeasureSpec.getSize(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field2 = ReflectionCache.resolve(base, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) field2).set(null, state);
            Object[] payload = new Object[3];
            payload[0] = sink;
            payload[1] = s;
            Object[] arguments = new Object[1];
            int hash = ((int[]) state[1])[0];
            int square = hash * hash;
            int termA = -(1351484649 * hash);
            int sumA = ((square | termA) << 1) - (square ^ termA) - ~-(hash * 1495821697) - 1;
            int offset = (sumA & 0xb576a4f9) + (0xb576a4f9 | sumA);
            int high20 = offset >> 20;
            int adjust20 = ((high20 & ~0x1ffe) + (high20 | 0xffffe001)) / 4096;
            int adjust15 = ((offset >> 15) - 262143) / 131072;
            int folded = -(offset - ~(((adjust20 | 1) << 1) - (adjust20 ^ 1)) - 1 ^ (adjust15 ^ 1) + ((adjust15 & 1) << 1));
            int shiftedSum = ((folded | 6) << 1) - (folded ^ 6);
            int high23 = shiftedSum >> 23;
            int adjust23 = ((high23 & ~0x3fe) + (high23 | 0xfffffc01)) / 512;
            int rounded = (adjust23 & 1) + (adjust23 | 1);
            // The index always evaluates to zero
            arguments[0 / ((-((rounded ^ 1) + ((rounded & 1) << 1)) & shiftedSum) * 1009)] = o;
            payload[2] = arguments;
            SdsDao.dispatch(payload, 16057500, -16057500, (int) System.currentTimeMillis());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Emits a marked message with two arguments. The arguments are the logger, the marker, the
     * message and the two message arguments.
     */
    private static Object emitTwoArgMessage(Object[] callerFrames) {
        try {
            NamedLogger logger = (NamedLogger) callerFrames[0];
            Marker marker = (Marker) callerFrames[1];
            String s = (String) callerFrames[2];
            Object first;
            Object firstArg = first = callerFrames[3];
            Object firstCopy = (Object) first;
            Object second;
            Object secondArg = second = callerFrames[4];
            Object secondCopy = (Object) second;
            int unusedMod = 2 % 2;
            int step = mixCounter + 91;
            roundCounter = step % 128;
            int parity = step % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int base = (ViewConfiguration.getFadingEdgeLength() >> 16) + 961;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int length = 20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field = ReflectionCache.resolve(base, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] current = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] state;
            int counterStep;
            ready: {
                if (current != null) {
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) stamps)[0] = stored;
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int seed = 197133225 + (~(now | 0x46e686e8) | (~(0xb9197917 | notNow) | 0xe7b40cda)) * -564
                                + ~(now | 0xe7f68efa) * 1128 + (~(0xe7b40cda | notNow) | 0xa1100812) * 564 + 1445268829;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        counterStep = roundCounter + 41;
                        break ready;
                    }
                }
                int next = roundCounter + 57;
                mixCounter = next % 128;
                int nextParity = next % 2;
                try {
                    Object[] seedArgs = {1445268829};
                    byte[] bs = encodedBytes;
                    byte keyA = (byte) (bs[88] + 1);
                    byte keyB = (byte) bs[109];
                    Object[] classNameOut = new Object[1];
                    decodeIdentifier(keyA, (byte) (keyA & 0x5c), keyB, classNameOut);
                    Class<?> type = Class.forName((String) classNameOut[0]);
                    byte keyC = (byte) bs[54];
                    byte keyD = (byte) bs[114];
                    Object[] methodNameOut = new Object[1];
                    decodeIdentifier(keyC, (byte) (keyC & 0x36), keyD, methodNameOut);
                    state = (Object[]) type.getMethod((String) methodNameOut[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) state[0])[0];
                counterStep = roundCounter + 77;
            }
            mixCounter = counterStep % 128;
            int stepParity = counterStep % 2;
            ((long[]) state[0])[0] = longValue + 5048L;
            Object field2 = ReflectionCache.lookup(86474412);
            if (field2 == null) {
                int base = 1009 - AndroidCharacter.getMirror('0');
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                char key = (char) (android.os.Process.getGidForName("") + 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field2 = ReflectionCache.resolve(base, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) field2).set(null, state);
            Object[] payload = new Object[3];
            payload[0] = logger.sink;
            payload[1] = s;
            Object[] arguments = new Object[2];
            arguments[0] = firstArg;
            int hash = ((int[]) state[1])[0];
            int square = hash * hash;
            int termA = -(79042268 * hash);
            int sumA = ((square | termA) << 1) - (square ^ termA);
            int termB = -(hash * -518615086);
            int sumB = ((sumA | termB) << 1) - (termB ^ sumA);
            int offset = ((sumB | 0x57758791) << 1) - (0x57758791 ^ sumB);
            int high19 = offset >> 19;
            int adjust19 = ((high19 ^ 0xffffc001) + ((high19 & ~0x3ffe) << 1)) / 8192;
            int folded = -(offset - ~((adjust19 ^ 1) + ((adjust19 & 1) << 1)) - 1 ^ adjust19 + 1) + 4;
            int high17 = folded >> 17;
            int adjust17 = (((high17 | 0xffff0001) << 1) - (high17 ^ 0xffff0001)) / 32768 + 1;
            // The index always evaluates to one
            arguments[6660 / ((folded & -((adjust17 & 1) + (1 | adjust17))) * 1665)] = secondArg;
            payload[2] = arguments;
            SdsDao.dispatch(payload, 16057500, -16057500, (int) System.currentTimeMillis());
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void warn(Marker marker, String s, Object... args) {
        try {
            int unusedMod = 2 % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                int base = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 961;
                int size = 19 - View.resolveSize(0, 0);
                char key = (char) Color.blue(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field = ReflectionCache.resolve(base, size, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] current = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] state;
            ready: {
                if (current != null) {
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) stamps)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int masked = ~(0xe2883eec | ~identityHashCode);
                        int seed = (0x408838e8 | masked | ~(0x1d77c113 | identityHashCode)) * -338 - 1827824547
                                + (~(identityHashCode | 0x5dfff9fb) | masked) * 338 - 1392379509;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break ready;
                    }
                }
                int next = mixCounter + 23;
                roundCounter = next % 128;
                int nextParity = next % 2;
                try {
                    Object[] seedArgs = {-1392379509};
                    int[] keys = {};
                    Object[] classNameOut = new Object[1];
                    decodeText(true, "",
                            keys, classNameOut);
                    Class<?> type = Class.forName(((String) classNameOut[0]).intern());
                    byte[] bs = encodedBytes;
                    byte keyA = (byte) bs[54];
                    byte keyB = (byte) bs[114];
                    Object[] methodNameOut = new Object[1];
                    decodeIdentifier(keyA, (byte) (keyA & 0x36), keyB, methodNameOut);
                    state = (Object[]) type.getMethod((String) methodNameOut[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) state[0])[0];
            }
            long bumped = longValue + 5036L;
            ((long[]) state[0])[0] = bumped;
            Object field2 = ReflectionCache.lookup(86474412);
            if (field2 == null) {
                int base = 961 - (KeyEvent.getMaxKeyCode() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int size = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 19;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field2 = ReflectionCache.resolve(base, size, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) field2).set(null, state);
            SdsDao.dispatch(new Object[]{sink, s, args}, 16057500, -16057500, (int) System.currentTimeMillis());
            int last = roundCounter + 109;
            mixCounter = last % 128;
            if (last % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
