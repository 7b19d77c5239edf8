/*
 * Wraps a BufferCipher delegate, chosen by a mode byte and key size, behind the ApduSession,
 * ApduTransport and BaseCipherEngine methods, and builds Bouncy Castle DES, Triple DES or AES
 * engines. The constructor and every public method first refresh a static Object[] state held in a
 * field resolved through ReflectionCache. When a stored state's stamp is ahead of a value taken
 * from MethodTable, a fresh state copies that stamp and gets a new xorshift seed. Otherwise a
 * static method that takes an int, found by decoded class and method names, supplies the state. A
 * per-method constant is then added to the stamp, the state is written back, and its seed drives
 * the arithmetic that yields the delegate variant, offsets and lengths. Names come from decodeName
 * and decodeLookupName over tables that the class initializer sets up, and each body hands any
 * Throwable to rethrow.
 */
package com.app.crypto;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.params.KeyParameter;

import app.crypto2.SeedProvider;
import app.security.ApduSession;
import app.security.ApduTransport;
import app.security.CardGuard;

/**
 * Modes fall into two groups, 1–3 and 13–15. createCipher maps the first group to DES or Triple
 * DES by key size and the second to AES, and the constructor gives the pairs 1/13, 2/14 and 3/15
 * the same kind of delegate.
 */
public final class CbcParams extends BaseCipherEngine implements ApduSession, ApduTransport {
    /**
     * Byte table that decodeName reads for its deltas; callers also index it directly to build
     * decodeName arguments. initPayload assigns it during class initialization.
     */
    private static byte[] seedPayload = null;
    /**
     * Holds 248 once class initialization finishes; only setParameters reads it, masking it into a
     * decodeName offset.
     */
    private static int seedOffset;
    /**
     * Delta table read by decodeLookupName. It is assigned after initPayload runs, and
     * decodeLookupName is reached only from instance code, which runs after class initialization
     * completes.
     */
    private static final byte[] seedTable;
    private static final int seedLength;
    /**
     * Does the actual transforms. The constructor assigns it once, and it stays null for a mode
     * that matches none of the constructor's cases, in which case every later method that
     * dereferences it throws NullPointerException.
     */
    private BufferCipher delegate;

    static {
        // The order matters: seedOffset is zeroed first, then initPayload installs seedPayload and
        // replaces seedOffset with 248, so decodeName has its table before any instance exists.
        seedOffset = 0;
        initPayload();
        seedTable = new byte[]{};
        seedLength = 157;
    }

    /**
     * Refreshes the shared state, stores mode and keySize, then picks the delegate. Modes 1 and 13
     * get BufferCipher(1), modes 3 and 15 get BufferCipher(0), and modes 2 and 14 get a variant
     * computed from the new seed. Any other mode returns with delegate still null.
     */
    public CbcParams(byte mode, short keySize)
            throws ClassNotFoundException, IllegalAccessException,
                    NoSuchMethodException, InvocationTargetException {
        try {
            // Loads the shared timestamp state, refreshing it when expired, and stores it back.
            Object fieldRef = ReflectionCache.lookup(86474412);
            // The field is resolved only when the cache has no entry for key 86474412. The id,
            // length and flag come from platform queries with fixed arguments, and the name comes
            // from decodeLookupName with zero arguments.
            if (fieldRef == null) {
                int id = KeyEvent.getDeadChar(0, 0) + 961;
                int length = 19 - (android.os.Process.myPid() >> 22);
                char flag = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                fieldRef = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            // The field is static, so get(null) reads it. A null value means no state has been
            // stored yet, and control goes straight to the reflective factory.
            Object[] previous = (Object[]) ((Field) fieldRef).get(null);
            long stamp;
            Object[] state;
            // The labeled block lets the fresh-copy branch skip the factory with break resolved.
            // Either way, state and stamp are both assigned before the stamp is advanced.
            resolved: {
                if (previous != null) {
                    long saved = ((long[]) previous[0])[0];
                    // MethodTable.methods[0] is invoked with a null receiver and its result is
                    // cast to Long, so that entry must be a static method returning a Long or the
                    // cast throws ClassCastException.
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // A saved stamp is reused only when it is strictly ahead of the current value;
                    // an equal or smaller one falls through to the factory.
                    if (saved > stamp) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        // Only the long value is carried over into a new array, so the new state
                        // does not share the earlier state's arrays.
                        long copy = ((long[]) previous[0])[0];
                        stamps[0] = copy;
                        // The constructor seeds from the low 32 bits of the wall clock, whereas
                        // the other methods mix in System.identityHashCode(this).
                        int time = (int) System.currentTimeMillis();
                        int mixed = -1297029947 + (~(0xbb5e6e4a | time) | 0x808010) * 104 + ~(~time | 0x5eb1f9fd) * -104
                                + (time | 0x1a90e858) * 104 + 1431678827;
                        // Three xorshift steps (left 13, right 17, left 5) scramble the mixed
                        // value. For mixed = 1 they give 8193, then 8193, then 8193 ^ 262176 =
                        // 270369.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                // The factory is a public static method taking one int. Its class and method names
                // are decoded from seedPayload, and it must return an Object[] shaped like state,
                // with a long[] at index 0 and an int[] at index 1.
                try {
                    Object[] args = {1431678827};
                    byte[] payload = seedPayload;
                    byte classStart = (byte) payload[179];
                    Object[] className = new Object[1];
                    decodeName((byte) 41, (short) 259, classStart, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodKey = payload[224];
                    byte methodEnd = (byte) methodKey;
                    Object[] methodName = new Object[1];
                    decodeName(methodEnd, (short) (methodEnd | 0xda), (byte) methodKey, methodName);
                    // The result is cast straight to Object[], so a factory that returns anything
                    // else throws ClassCastException, which the outer catch passes on unchanged.
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // On the factory path the stamp is whatever the factory stored, not the
                // MethodTable value.
                stamp = ((long[]) state[0])[0];
            }
            // In the fresh-copy branch, stamp still holds the MethodTable value, so the copied
            // saved stamp is overwritten. For example, saved 10000 and current 9000 leave 9000 +
            // 4926 = 13926 in state[0][0].
            long next = stamp + 4926L;
            ((long[]) state[0])[0] = next;
            // The field is looked up again before the write, and resolved through the same id,
            // length, flag and name path if the cache has no entry.
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int id = KeyEvent.keyCodeFromString("") + 961;
                int length = 19 - Color.argb(0, 0, 0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char flag = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                target = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);

            // These fields are set only after the state has been stored, so the refresh happens
            // even when the mode later matches no case.
            this.keySize = keySize;
            this.mode = mode;
            // The labels route the mode. break single jumps to the final BufferCipher(1)
            // assignment, break derived jumps to the seed-derived variant, and the plain break
            // leaves the switch and falls through to BufferCipher(0).
            single: {
                if (mode != 1) {
                    derived: {
                        if (mode != 2) {
                            if (mode != 3) {
                                switch (mode) {
                                    case 13:
                                        break single;
                                    case 14:
                                        break derived;
                                    case 15:
                                        break;
                                    default:
                                        return;
                                }
                            }
                            // Modes 3 and 15 reach this assignment: mode 3 skips the switch, and
                            // mode 15 leaves it through break.
                            delegate = new BufferCipher((byte) 0);
                            return;
                        }
                    }
                    // Modes 2 and 14 arrive here. The variant comes from the seed just stored, so
                    // it depends on which refresh branch ran. A zero divisor in the final division
                    // would throw ArithmeticException, which rethrow passes on.
                    int seed = ((int[]) state[1])[0];
                    int mixed = seed * seed - ~-(219898795 * seed) - 1 - ~-(seed * -42523157) - 1;
                    int sum = (mixed & 0x3c4278f9) + (0x3c4278f9 | mixed);
                    int high = sum >> 18;
                    int highPart = ((high ^ 0xffff8001) + ((high & ~0x7ffe) << 1)) / 16384;
                    int highStep = ((highPart | 1) << 1) - (highPart ^ 1);
                    int top = sum >> 27;
                    int topPart = ((top & ~0x3e) + (top | 0xffffffc1)) / 32;
                    int negated = -((topPart & 1) + (topPart | 1) ^ (sum & highStep) + (highStep | sum));
                    int adjusted = (negated ^ 1) + ((negated & 1) << 1);
                    int shifted = adjusted >> 22;
                    int shiftedPart = ((shifted & ~0x7fe) + (shifted | 0xfffff801)) / 1024 + 1;
                    int variant = 466 / ((-((shiftedPart & 1) + (1 | shiftedPart)) & adjusted) * 233);
                    delegate = new BufferCipher((byte) variant);
                    return;
                }
            }
            // Reached by mode 1 directly and by mode 13 through break single.
            delegate = new BufferCipher((byte) 1);
        } catch (Throwable thrown) {
            // rethrow throws the original Throwable unchanged, so checked exceptions escape
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the state with step 5026, then hands data and offset to delegate.transform. The
     * length is keySize divided by a divisor derived from the new seed.
     */
    @Override
    public final void write(byte[] data, short offset)
            throws CardGuard, NullPointerException, ArrayIndexOutOfBoundsException {
        try {
            // Follows the same cache-then-resolve path as the constructor; only the platform
            // queries that produce the resolve arguments differ.
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                int id = (ViewConfiguration.getJumpTapTimeout() >> 16) + 961;
                float complexToFloat = TypedValue.complexToFloat(0);
                int length = 19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char flag = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                fieldRef = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            // The field is read on every call, so a state written by any instance or method is
            // picked up here.
            Object[] previous = (Object[]) ((Field) fieldRef).get(null);
            long stamp;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long saved = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // A stored stamp that is ahead of the MethodTable value is kept alive;
                    // otherwise the factory is asked for a new state with argument 1306319052.
                    if (saved > stamp) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copy = ((long[]) previous[0])[0];
                        stamps[0] = copy;
                        // The seed mixes in this instance's identity hash, so it depends on which
                        // instance performs the refresh.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = 841296125 + (~(inverted | 0x2bf6bdc4) | (~(0xccc443b6 | inverted) | 0x10090009)) * 464
                                + (0xdccd43bf | identityHashCode) * -464
                                + (~(identityHashCode | 0x2bf6bdc4) | 0x10090009) * 464 + 1306319052;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                // The class and method names come from decodeName with arguments partly read from
                // seedPayload, so changing that table changes which class and method get called.
                try {
                    Object[] args = {1306319052};
                    byte[] payload = seedPayload;
                    byte classEnd = (byte) -payload[167];
                    byte classStart = (byte) payload[179];
                    Object[] className = new Object[1];
                    decodeName(classEnd, (short) 218, classStart, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodEnd = (byte) payload[224];
                    byte methodStart = (byte) payload[22];
                    Object[] methodName = new Object[1];
                    decodeName(methodEnd, (short) (methodEnd | 0xb2), methodStart, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                stamp = ((long[]) state[0])[0];
            }
            // Each method adds its own step to the stamp, ranging from 4859 in read to 5041 in
            // isComplete.
            long next = stamp + 5026L;
            ((long[]) state[0])[0] = next;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                float minVolume = AudioTrack.getMinVolume();
                int id = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 961;
                int length = 18 - MotionEvent.axisFromString("");
                char flag = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                target = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);

            // keySize is read from the field rather than a parameter, so the length argument
            // scales with the key size chosen at construction.
            BufferCipher cipher = delegate;
            short keySize = this.keySize;
            // The seed comes from the state just stored, whichever branch produced it.
            int seed = ((int[]) state[1])[0];
            int square = seed * seed;
            int first = -(330282956 * seed);
            int sum = (square ^ first) + ((square & first) << 1);
            int second = -(seed * 1208829530);
            int total = (sum ^ second) + ((second & sum) << 1);
            int biased = (total ^ 0x5207db69) + ((0x5207db69 & total) << 1);
            int high = biased >> 20;
            int highMasked = high & ~0x1ffe;
            int highUpper = ((high ^ 0xffffe001) + (highMasked << 1)) / 4096 + 1;
            int highLower = (highMasked + (high | 0xffffe001)) / 4096;
            int negated = -((highLower & 1) + (highLower | 1) ^ (biased ^ highUpper) + ((highUpper & biased) << 1)) + 9;
            int top = negated >> 15;
            int topPart = (((top | 0xfffc0001) << 1) - (top ^ 0xfffc0001)) / 131072 + 1;
            // Exceptions from transform, including the CardGuard that write declares, pass through
            // rethrow unchanged.
            cipher.transform(data, offset,
                    (short) (keySize / (121104 / ((negated & -((topPart ^ 1) + ((topPart & 1) << 1))) * 1682))));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the state with step 4859 and returns delegate.transformShort(data, offset)
     * narrowed to a byte, so only the low 8 bits of that result survive.
     */
    @Override
    public final byte read(byte[] data, short offset) {
        try {
            // The cache key stays 86474412 in every method; only the platform arithmetic that
            // feeds resolve changes from one call site to another.
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                int id = AndroidCharacter.getMirror('0') + 913;
                int length = View.resolveSize(0, 0) + 19;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char flag = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                fieldRef = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) fieldRef).get(null);
            long stamp;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long saved = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (saved > stamp) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copy = ((long[]) previous[0])[0];
                        stamps[0] = copy;
                        int inverted = ~System.identityHashCode(this);
                        int mixed = (~(0xc158304b | inverted) | 0x20828a10) * -241 - 227537308
                                + (~(inverted | 0xe1daba5b) | 0x82049) * 241 - 1185755441;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {-1185755441};
                    byte[] payload = seedPayload;
                    byte classEnd = (byte) payload[0];
                    byte classStart = (byte) payload[179];
                    Object[] className = new Object[1];
                    decodeName(classEnd, (short) (classEnd | 0x80), classStart, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodKey = payload[224];
                    byte methodEnd = (byte) methodKey;
                    Object[] methodName = new Object[1];
                    decodeName(methodEnd, (short) (methodEnd | 0xda), (byte) methodKey, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                stamp = ((long[]) state[0])[0];
            }
            long next = stamp + 4859L;
            ((long[]) state[0])[0] = next;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int id = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 960;
                int length = ExpandableListView.getPackedPositionGroup(0L) + 19;
                char flag = (char) TextUtils.getCapsMode("", 0, 0);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                target = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);

            // delegate is dereferenced only after the state has been stored, so a null delegate
            // fails after the stamp has already advanced.
            return (byte) delegate.transformShort(data, offset);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the state with step 4965, then runs the key bytes of a KeyParameter through
     * delegate.transform over the whole key length. Any other CipherParameters type throws
     * ClassCastException.
     */
    @Override
    public final void setParameters(CipherParameters parameters) {
        try {
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                int id = (android.os.Process.myPid() >> 22) + 961;
                int length = Color.alpha(0) + 19;
                char flag = (char) KeyEvent.keyCodeFromString("");
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                fieldRef = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) fieldRef).get(null);
            long stamp;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long saved = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (saved > stamp) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copy = ((long[]) previous[0])[0];
                        stamps[0] = copy;
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = 1691748253 + (~(~identityHashCode | 0xeca8d095) | 0x4bdb4aa3) * -235
                                + (~(0xeca8d095 | identityHashCode) | 0x4bdb4aa3) * -470
                                + (~(identityHashCode | 0xeffbdab7) | 0x48884081) * 235 - 96529661;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {-96529661};
                    byte[] payload = seedPayload;
                    byte classEnd = (byte) -payload[124];
                    // seedOffset is 248 once class initialization finishes, so this offset key is
                    // 248 & 0x380 = 128.
                    short offsetKey = (short) (seedOffset & 0x380);
                    byte classStart = (byte) payload[179];
                    Object[] className = new Object[1];
                    decodeName(classEnd, offsetKey, classStart, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodEnd = (byte) payload[224];
                    byte methodStart = (byte) payload[22];
                    Object[] methodName = new Object[1];
                    decodeName(methodEnd, (short) (methodEnd | 0xb2), methodStart, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                stamp = ((long[]) state[0])[0];
            }
            long next = stamp + 4965L;
            ((long[]) state[0])[0] = next;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int id = TextUtils.getOffsetAfter("", 0) + 961;
                int length = 19 - Color.alpha(0);
                char flag = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                target = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);

            BufferCipher cipher = delegate;
            // The cast comes after the state has been written back, so a wrong parameter type
            // still advances the shared stamp.
            byte[] key = ((KeyParameter) parameters).getKey();
            int seed = ((int[]) state[1])[0];
            int square = seed * seed;
            int first = -(786059792 * seed);
            int sum = (square ^ first) + ((square & first) << 1);
            int second = -(seed * -1234249054);
            int total = (sum ^ second) + ((second & sum) << 1) - -1045719793;
            int topPart = ((total >> 27) - 63) / 32;
            int top = total >> 28;
            int topHalf = (((top | 0xffffffe1) << 1) - (top ^ 0xffffffe1)) / 16;
            int negated = -(total - ~((topPart ^ 1) + ((topPart & 1) << 1)) - 1 ^ ((topHalf | 1) << 1) - (topHalf ^ 1));
            int adjusted = (negated & 7) + (negated | 7);
            int high = adjusted >> 29;
            int highPart = ((high ^ 0xfffffff1) + ((high & ~0xe) << 1)) / 8;
            int highStep = (highPart & 1) + (highPart | 1);
            // Zero divided by any nonzero value is 0, so the transform starts at the first key
            // byte whenever the seed-derived divisor is nonzero.
            cipher.transform(key, (short) (0 / ((-(((highStep | 1) << 1) - (highStep ^ 1)) & adjusted) * 737)),
                    (short) key.length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the state with step 4934 and requires a ready delegate. It then loads a block the
     * size of the delegate's payload from SeedProvider, runs it through transformShort at offset 0
     * and wraps it as a KeyParameter.
     */
    @Override
    public final CipherParameters createParameters() throws CardGuard {
        try {
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                int id = 961 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int length = 19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                char flag = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                fieldRef = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) fieldRef).get(null);
            long stamp;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long saved = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (saved > stamp) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copy = ((long[]) previous[0])[0];
                        stamps[0] = copy;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = 1608321458 + (~(0xe2bc6efb | inverted) | 0x41eee909) * 519
                                + (~(inverted | 0xe3feeffb) | ~(0x5deff90d | identityHashCode)) * -519
                                + (~(identityHashCode | 0x41eee909) | 0x1d439104) * 519 - 1333874609;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {-1333874609};
                    byte[] payload = seedPayload;
                    byte classStart = (byte) payload[179];
                    Object[] className = new Object[1];
                    decodeName((byte) 33, (short) 89, classStart, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodKey = payload[224];
                    byte methodEnd = (byte) methodKey;
                    Object[] methodName = new Object[1];
                    decodeName(methodEnd, (short) (methodEnd | 0xda), (byte) methodKey, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                stamp = ((long[]) state[0])[0];
            }
            long next = stamp + 4934L;
            ((long[]) state[0])[0] = next;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int id = (ViewConfiguration.getTapTimeout() >> 16) + 961;
                int length = 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char flag = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                target = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);

            // If the delegate is not ready, CardGuard.enforce is called with 2 before any key
            // material is loaded. The check is repeated on the local copy, and whether execution
            // goes on afterwards depends on enforce.
            if (!delegate.ready) {
                CardGuard.enforce((short) 2);
            }
            BufferCipher cipher = delegate;
            if (!cipher.ready) {
                CardGuard.enforce((short) 2);
            }
            // The key has cipher.payload.length bytes, narrowed to short for the call, and the
            // second argument is fixed at 1.
            byte[] key = SeedProvider.loadBlock((short) cipher.payload.length, (byte) 1);
            int seed = ((int[]) state[1])[0];
            int mixed = seed * seed - ~-(1287545222 * seed) - 1;
            int second = -(seed * -1633921924);
            int total = (mixed & second) + (second | mixed) - -162772481;
            int top = total >> 27;
            int topPart = (((top | 0xffffffc1) << 1) - (top ^ 0xffffffc1)) / 32;
            int topStep = (topPart ^ 1) + ((topPart & 1) << 1);
            int high = total >> 21;
            int negated = -((total & topStep) + (topStep | total) ^ ((high ^ 0xfffff001) + ((high & ~0xffe) << 1)) / 2048 + 1);
            int adjusted = ((negated | 9) << 1) - (negated ^ 9);
            int shifted = adjusted >> 24;
            int shiftedPart = ((shifted & ~0x1fe) + (shifted | 0xfffffe01)) / 256 + 1;
            // As in setParameters, the offset expression is 0 whenever its divisor is nonzero.
            cipher.transformShort(key, (short) (0 / ((-((shiftedPart & 1) + (1 | shiftedPart)) & adjusted) * 316)));
            // The key is wrapped only after transformShort has processed it.
            return new KeyParameter(key);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the state with step 5027 and calls CardGuard.enforce if the delegate is not ready.
     * It then returns a new Bouncy Castle engine for the stored mode and keySize, or null when no
     * case matches.
     */
    public final BlockCipher createCipher() throws CardGuard {
        try {
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                int id = android.os.Process.getGidForName("") + 962;
                int length = 19 - TextUtils.getOffsetAfter("", 0);
                char flag = (char) (MotionEvent.axisFromString("") + 1);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                fieldRef = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            Field field = (Field) fieldRef;
            // engine stays null unless one of the mode and key-size cases below assigns it.
            Object engine = null;
            Object[] previous = (Object[]) field.get(null);
            long stamp;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long saved = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (saved > stamp) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copy = ((long[]) previous[0])[0];
                        stamps[0] = copy;
                        int inverted = ~System.identityHashCode(this);
                        int mixed = 2138649308 + ~(0xef7f9bff | inverted) * -783
                                + (~(inverted | 0x2b7f8bcd) | 0xcc4d11bf) * 783 - 1081782510;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {-1081782510};
                    byte[] payload = seedPayload;
                    byte classEnd = (byte) payload[297];
                    short offsetKey = (short) payload[31];
                    byte classStart = (byte) payload[179];
                    Object[] className = new Object[1];
                    decodeName(classEnd, offsetKey, classStart, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodEnd = (byte) payload[224];
                    byte methodStart = (byte) payload[24];
                    Object[] methodName = new Object[1];
                    decodeName(methodEnd, (short) (methodEnd | 0x1e), methodStart, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                stamp = ((long[]) state[0])[0];
            }
            long next = stamp + 5027L;
            ((long[]) state[0])[0] = next;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int id = 961 - TextUtils.getTrimmedLength("");
                float minVolume = AudioTrack.getMinVolume();
                int length = 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char flag = (char) Color.red(0);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                target = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);

            // Unlike createParameters, the argument to enforce here is computed from the seed
            // rather than fixed at 2.
            if (!delegate.ready) {
                int seed = ((int[]) state[1])[0];
                int square = seed * seed;
                int first = -(751956751 * seed);
                int sum = (square & first) + (square | first);
                int second = -(seed * -43250213);
                int total = (sum & second) + (second | sum);
                int biased = (total ^ 0x4e563579) + ((0x4e563579 & total) << 1);
                int top = biased >> 29;
                int topPart = ((top & ~0xe) + (top | 0xfffffff1)) / 8;
                int high = biased >> 16;
                int highPart = (((high | 0xfffe0001) << 1) - (high ^ 0xfffe0001)) / 65536;
                int negated = -(biased - ~((topPart ^ 1) + ((topPart & 1) << 1)) - 1 ^ (highPart & 1) + (highPart | 1));
                int adjusted = (negated & 9) + (negated | 9);
                int shifted = adjusted >> 25;
                int shiftedPart = ((shifted & ~0xfe) + (shifted | 0xffffff01)) / 128;
                CardGuard.enforce((short) (846 / ((-((shiftedPart ^ 1) + ((shiftedPart & 1) << 1) + 1) & adjusted) * 47)));
            }
            byte mode = this.mode;
            // Modes 1–3 pick DES for a 64-bit key and Triple DES (DESede) for 128 or 192 bits, and
            // any other key size leaves null. Modes 13–15 pick AES whatever keySize is, and every
            // other mode returns null.
            if (mode != 1 && mode != 2 && mode != 3) {
                switch (mode) {
                    case 13:
                    case 14:
                    case 15:
                        engine = new AESEngine();
                        break;
                    default:
                        break;
                }
            } else {
                if (keySize == 64) {
                    engine = new DESEngine();
                }
                // Both checks run, but keySize cannot be 64 and also 128 or 192, so at most one
                // engine is assigned.
                if (keySize == 128 || keySize == 192) {
                    engine = new DESedeEngine();
                }
            }
            return (BlockCipher) engine;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the state with step 5041 and reports delegate.ready, the same flag that
     * createParameters and createCipher check before calling CardGuard.enforce.
     */
    @Override
    public final boolean isComplete() {
        try {
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                int id = TextUtils.indexOf("", "") + 961;
                int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19;
                char flag = (char) (-1 - android.os.Process.getGidForName(""));
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                fieldRef = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) fieldRef).get(null);
            long stamp;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long saved = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (saved > stamp) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copy = ((long[]) previous[0])[0];
                        stamps[0] = copy;
                        int inverted = ~System.identityHashCode(this);
                        int mixed = 1182088217 + (~(inverted | 0x3defeffb) | 0x21428a12) * -828
                                + (inverted | 0x3defeffb) * -828 - 364825123;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {1045260525};
                    byte classEnd = (byte) 30;
                    byte[] payload = seedPayload;
                    byte classStart = (byte) payload[179];
                    Object[] className = new Object[1];
                    decodeName(classEnd, (short) classEnd, classStart, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodKey = payload[224];
                    byte methodEnd = (byte) methodKey;
                    Object[] methodName = new Object[1];
                    decodeName(methodEnd, (short) (methodEnd | 0xda), (byte) methodKey, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                stamp = ((long[]) state[0])[0];
            }
            long next = stamp + 5041L;
            ((long[]) state[0])[0] = next;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int id = 961 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int length = 18 - TextUtils.indexOf("", '0');
                char flag = (char) ExpandableListView.getPackedPositionType(0L);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                target = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);

            // A null delegate makes this read throw NullPointerException, which rethrow passes on.
            return delegate.ready;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the state with step 4976 and returns null, so callers get no
     * KeyGenerationParameters from this overload.
     */
    @Override
    public final KeyGenerationParameters createParameters(SecureRandom random) {
        try {
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                int id = View.resolveSize(0, 0) + 961;
                int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char flag = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                fieldRef = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) fieldRef).get(null);
            long stamp;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long saved = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (saved > stamp) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copy = ((long[]) previous[0])[0];
                        stamps[0] = copy;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int masked = ~(0x2d6af021 | inverted);
                        int mixed = -2135017819 + (0x108509cc | masked) * -712
                                + (~(identityHashCode | 0x3deff9ed) | ~(inverted | 0xef7af633)) * -712
                                + (0xce387613 | masked) * 712 - 460166528;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {-460166528};
                    byte[] payload = seedPayload;
                    byte classEnd = (byte) -payload[167];
                    short offsetKey = (short) payload[224];
                    byte classStart = (byte) payload[179];
                    Object[] className = new Object[1];
                    decodeName(classEnd, offsetKey, classStart, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodKey = payload[224];
                    byte methodEnd = (byte) methodKey;
                    Object[] methodName = new Object[1];
                    decodeName(methodEnd, (short) (methodEnd | 0xda), (byte) methodKey, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                stamp = ((long[]) state[0])[0];
            }
            long next = stamp + 4976L;
            ((long[]) state[0])[0] = next;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int id = View.getDefaultSize(0, 0) + 961;
                long uptimeMillis = SystemClock.uptimeMillis();
                int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
                char flag = (char) TextUtils.getOffsetAfter("", 0);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeLookupName(zero, zero, zero, name);
                target = ReflectionCache.resolve(id, length, flag, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);

            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes the lookup name from the delta table into out[0].
    private static void decodeLookupName(byte start, short half, short first, Object[] out) {
        // Builds half * 2 + 1 bytes. The first byte is first * 4 + 97, and each later byte adds
        // the next table entry, starting at table[4 - start * 4]; for example, first = 1 gives a
        // first byte of 101.
        byte[] table = seedTable;
        int index = 3 - start * 4;
        int last = half * 2;
        int value = first * 4 + 97;
        byte[] chars = new byte[last + 1];
        int position = -1;
        if (table == null) {
            position = -1;
            value = index + last;
        }
        while (true) {
            position++;
            index++;
            chars[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte to the char with its
                // unsigned value, so negative bytes become chars 128–255.
                out[0] = new String(chars, 0);
                return;
            }
            value = table[index] + value;
        }
    }

    // Decodes a class or method name from the delta table into out[0].
    private static void decodeName(int lastIndex, int offset, int startChar, Object[] out) {
        // Starts from startChar + 97 and produces lastIndex + 1 bytes, each one the previous byte
        // minus the next delta minus 3. For instance, a start of 110 and a delta of 4 give 103.
        // Deltas are read from index 263 - offset up to 262 - offset + lastIndex, and these
        // indices must stay inside seedPayload.
        int index = 262 - offset;
        int value = startChar + 97;
        int length = lastIndex + 1;
        byte[] table = seedPayload;
        // A lastIndex below 0 fails here or at the first store, with NegativeArraySizeException or
        // ArrayIndexOutOfBoundsException.
        byte[] chars = new byte[length];
        int position;
        if (table == null) {
            position = 0;
            value = value + -index - 3;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            index++;
            chars[position] = (byte) value;
            if (next == length) {
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = table[index];
            position = next;
            value = value + -delta - 3;
        }
    }

    /**
     * Installs the payload table and sets seedOffset to 248. The static initializer calls it
     * before seedTable is assigned, and calling it again would replace seedPayload and reset
     * seedOffset.
     */
    static void initPayload() {
        seedPayload = new byte[]{};
        seedOffset = 248;
    }

    /**
     * The cast to T is erased, so the original object is thrown without any throws clause for
     * checked types. The RuntimeException return type only lets callers write throw rethrow(t); no
     * value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
