/*
 * Wraps a Bouncy Castle buffered block cipher behind the SecureChannel callbacks: receiveStatus
 * and sendStatus build and initialise the cipher, and encrypt and decrypt then push bytes through
 * it. Every public method and the constructor first refresh a shared two-slot state array kept in
 * a static field found through ReflectionCache: a timestamp in slot 0 and an int seed in slot 1.
 * Values derived from that seed decide the cipher mode, the direction flag passed to init, and
 * some error results. The private connect method chooses the chaining and padding from the mode
 * byte. A status method must run before encrypt or decrypt, because those methods check the
 * initialized flag and use the cipher it built.
 */
package com.app.crypto;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.ISO7816d4Padding;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.paddings.ZeroBytePadding;
import org.bouncycastle.crypto.params.ParametersWithIV;

import app.crypto2.ByteCodec;
import app.crypto2.SeedProvider;
import app.security.CardGuard;
import app.security.ResponseInfo;
import secure.channel.SecureChannel;

/**
 * Final subclass of SecureChannel; each instance owns one cipher, and that cipher is replaced on
 * every status call.
 */
public final class BlockCipherAdapter extends SecureChannel {

    /**
     * Lookup table for decodeName; initStatics sets it when the class loads.
     */
    private static byte[] encodedNames = null;
    /**
     * Starts at 0 in the static block, then initStatics sets it to 9. encrypt, sendStatus and
     * receiveStatus OR it with constants to get start offsets for decodeName.
     */
    private static int keyIndex;
    /**
     * Source table for decodeBytes. With a count of 0 it is never indexed, because decodeBytes
     * returns after writing its first byte.
     */
    private static final byte[] encodedBytes;
    private static final int tableSize;

    /**
     * Set to true only at the end of receiveStatus or sendStatus, after cipher.init succeeds;
     * encrypt and decrypt test it before using the cipher.
     */
    private boolean initialized;
    /**
     * Built by connect for each status call, so every receiveStatus or sendStatus replaces the
     * previous cipher and its buffered data.
     */
    private BufferedBlockCipher cipher;
    /**
     * Chooses the chaining and padding in connect and is checked again in sendStatus. It is
     * computed once, in the constructor, from the shared seed.
     */
    private byte mode;

    static {
        // keyIndex is cleared first so that initStatics, running next, sets its final value before
        // any static method reads it.
        keyIndex = 0;
        // Must run before encodedBytes is assigned; decodeBytes reads encodedBytes and decodeName
        // reads encodedNames, so both tables have to be filled before the first instance is built.
        initStatics();
        encodedBytes = new byte[]{};
        tableSize = 53;
    }

    /**
     * Refreshes the shared state, stores it back in the static field, and then derives the mode
     * byte from the seed. The reflective calls can throw the checked exceptions in the throws
     * clause.
     */
    public BlockCipherAdapter()
            throws ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {

        // Every method uses the same lookup id, so they all read and write one static field. On a
        // cache miss the field is resolved from a name built by decodeBytes.
        Object field = ReflectionCache.lookup(86474412);
        if (field == null) {
            // start, size and key are built from platform calls, and only ReflectionCache.resolve
            // gives them meaning; they choose nothing in this class.
            int start = (android.os.Process.myPid() >> 22) + 961;
            int size = 18 - ImageFormat.getBitsPerPixel(0);
            char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            byte count = (byte) 0;
            byte shift = (byte) (count - 1);
            Object[] name = new Object[1];
            decodeBytes(count, shift, (byte) (shift + 1), name);
            field = ReflectionCache.resolve(start, size, key, 872400752, false, (String) name[0], null);
        }
        // A static field holding the state array; get(null) reads it. The value is null until some
        // method has stored state.
        Object[] previous = (Object[]) ((Field) field).get(null);

        // Shared state: a timestamp in slot 0 and a seed in slot 1.
        long now;
        Object[] state;
        resolve: {
            // Previous state is reused only while its stored timestamp is later than the current
            // time read through MethodTable.methods[0]. Otherwise control falls through to the
            // reflective factory call below.
            if (previous != null) {
                long stamp = ((long[]) previous[0])[0];
                now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                if (stamp > now) {
                    // A fresh two-slot array is built instead of writing into the old one, so the
                    // array that was read is not changed while its timestamp is copied over.
                    state = new Object[2];
                    long[] stamps = (long[]) (state[0] = new long[1]);
                    state[1] = new int[1];
                    long previousStamp = ((long[]) previous[0])[0];
                    stamps[0] = previousStamp;
                    int time = (int) System.currentTimeMillis();
                    int inverted = ~time;
                    int masked = ~(time | 0x3efff9f7);
                    // Mixes the low 32 bits of the wall-clock time with fixed masks to get a
                    // starting value for the xorshift step that follows.
                    int mixed = -2110151375 + (~(0xd94d67e9 | inverted) | 0x20328016 | masked) * -502
                            + (masked | ~(inverted | 0xf97fe7ff)) * 502 + 1387724161;
                    // These three lines are one Marsaglia xorshift32 step (shift left 13, right 17
                    // unsigned, left 5, XORing each time), and it turns the mixed value into the
                    // new seed in slot 1.
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) state[1])[0] = folded ^ folded << 5;
                    break resolve;
                }
            }
            // Fallback path: a class and a static method taking one int are named at run time
            // through decodeName, and the method is invoked to produce a new state array.
            try {
                Object[] args = {1387724161};
                byte[] names = encodedNames;
                // The length and first-byte arguments for decodeName are read from fixed positions
                // in encodedNames, so the decoded names depend on how that table is laid out.
                byte classLength = (byte) (names[94] - 1);
                byte first = names[21];
                Object[] className = new Object[1];
                decodeName((short) 193, classLength, first, className);
                Class<?> type = Class.forName((String) className[0]);
                byte methodLength = names[5];
                Object[] methodName = new Object[1];
                decodeName((short) 167, methodLength, methodLength, methodName);
                // The int argument is the same constant that ends the mixing expression above, and
                // the factory's return value is cast straight to Object[].
                state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
            } catch (Throwable e) {
                // InvocationTargetException wraps whatever the invoked method threw. The cause is
                // rethrown when there is one, so callers see the original failure and not the
                // reflection wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw e;
            }
            // The timestamp comes from the factory's state and is then advanced below, in the same
            // way as on the reuse path.
            now = ((long[]) state[0])[0];
        }

        // The timestamp is pushed forward by a fixed step, so the next caller's stamp > now check
        // compares against it. For example, a stored 1000 becomes 5987. The other methods use
        // slightly different steps.
        long next = now + 4987L;
        ((long[]) state[0])[0] = next;

        // A second lookup of the same id. It is resolved again if the cache dropped the field
        // between the read and this write.
        Object holder = ReflectionCache.lookup(86474412);
        if (holder == null) {
            int start = 961 - TextUtils.indexOf("", "");
            int size = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
            char key = (char) Color.blue(0);
            byte count = (byte) 0;
            byte shift = (byte) (count - 1);
            Object[] name = new Object[1];
            decodeBytes(count, shift, (byte) (shift + 1), name);
            holder = ReflectionCache.resolve(start, size, key, 872400752, false, (String) name[0], null);
        }
        ((Field) holder).set(null, state);

        // Failures here, including ArithmeticException if a divisor works out to zero, are passed
        // to rethrow, so the constructor can throw them even though they are not declared.
        try {
            // Cipher mode derived from the shared seed.
            int seed = ((int[]) state[1])[0];
            // Folds the seed through squares, multiples and masked shifts into one int, and then
            // divides a constant by it to get the mode byte that connect switches on.
            int square = seed * seed;
            int product = -(1257606981 * seed);
            int sum = ((square | product) << 1) - (square ^ product) - ~-(seed * -1390780097) - 1;
            int mixed = (sum & 0x745bf104) + (0x745bf104 | sum);
            int high = mixed >> 15;
            int adjusted = mixed - ~(((high ^ 0xfffc0001) + ((high & ~0x3fffe) << 1)) / 131072 + 1) - 1;
            int top = ((mixed >> 29) - 15) / 8;
            int combined = -(adjusted ^ ((top | 1) << 1) - (top ^ 1));
            int offsetValue = (combined & 8) + (combined | 8);
            int upper = offsetValue >> 19;
            // The result is narrowed to a byte. Only 1 to 8, 13 and 14 get a cipher from connect;
            // any other value goes to CardGuard.enforce with code 3.
            mode = (byte) (77168 / ((-(((upper & ~0x3ffe) + (upper | 0xffffc001)) / 8192 + 2) & offsetValue) * 742));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sets up the cipher with no IV: it refreshes shared state, rebuilds the cipher through
     * connect, then calls init with a seed-derived direction flag and key parameters from
     * CbcParams.
     */
    @Override
    public final void receiveStatus(ResponseInfo responseInfo, byte i) throws CardGuard {
        try {
            // The same get-or-resolve step as in the constructor, with only the platform calls
            // that feed start, size and key changed.
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                float distance = PointF.length(0.0F, 0.0F);
                int start = 961 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                int size = View.resolveSizeAndState(0, 0, 0) + 19;
                char key = (char) KeyEvent.keyCodeFromString("");
                byte count = (byte) 0;
                byte shift = (byte) (count - 1);
                Object[] name = new Object[1];
                decodeBytes(count, shift, (byte) (shift + 1), name);
                field = ReflectionCache.resolve(start, size, key, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) field).get(null);

            long now;
            Object[] state;
            resolve: {
                if (previous != null) {
                    long stamp = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // The same timestamp test as in the constructor. Here the seed is mixed from
                    // this object's identity hash instead of the clock, so two instances that
                    // reuse state get different seeds.
                    if (stamp > now) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        stamps[0] = previousStamp;
                        int masked = ~(System.identityHashCode(this) | 0x22bbd11c);
                        int mixed = (0x1ecd79ed | masked) * -658 - 467350811 + (masked | 0x1c4428e1) * 658 + 1187135435;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolve;
                    }
                }
                // The class name is decoded with a fixed length of 30, and the method name with a
                // start offset taken from keyIndex.
                try {
                    Object[] args = {1187135435};
                    byte[] names = encodedNames;
                    byte first = names[21];
                    Object[] className = new Object[1];
                    decodeName((short) 167, (byte) 30, first, className);
                    Class<?> type = Class.forName((String) className[0]);
                    short methodStart = (short) (keyIndex | 0x80);
                    byte methodLength = names[5];
                    byte methodFirst = names[9];
                    Object[] methodName = new Object[1];
                    decodeName(methodStart, methodLength, methodFirst, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) state[0])[0];
            }

            // The step differs from the constructor's step of 4987. Each entry point advances the
            // stamp by its own fixed amount.
            long next = now + 4967L;
            ((long[]) state[0])[0] = next;

            Object holder = ReflectionCache.lookup(86474412);
            if (holder == null) {
                long uptime = SystemClock.uptimeMillis();
                int start = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 960;
                int size = 19 - (ViewConfiguration.getTouchSlop() >> 8);
                char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte count = (byte) 0;
                byte shift = (byte) (count - 1);
                Object[] name = new Object[1];
                decodeBytes(count, shift, (byte) (shift + 1), name);
                holder = ReflectionCache.resolve(start, size, key, 872400752, false, (String) name[0], null);
            }
            ((Field) holder).set(null, state);

            /** configure mode */
            connect(responseInfo);

            /** configure direction */
            BufferedBlockCipher cipher = this.cipher;
            // Mixes the refreshed seed down to a divisor. init receives true only when i equals
            // 5768 divided by that divisor, so the direction depends on both the caller's byte and
            // the seed.
            int seed = ((int[]) state[1])[0];
            int square = seed * seed;
            int productA = -(2070488116 * seed);
            int sumA = ((square | productA) << 1) - (square ^ productA);
            int productB = -(seed * 1527663242);
            int sumB = ((sumA | productB) << 1) - (productB ^ sumA);
            int mixed = (sumB ^ 0x7322f541) + ((0x7322f541 & sumB) << 1);
            int high = mixed >> 18;
            int highPart = (((high | 0xffff8001) << 1) - (high ^ 0xffff8001)) / 16384;
            int top = ((mixed >> 22) - 2047) / 1024;
            int combined = -(mixed - ~((highPart ^ 1) + ((highPart & 1) << 1)) - 1 ^ ((top | 1) << 1) - (top ^ 1));
            int adjusted = (combined & 2) + (combined | 2);
            int upper = ((adjusted >> 20) - 8191) / 4096;
            int upperSum = ((upper | 1) << 1) - (upper ^ 1);
            // The cast assumes responseInfo is a CbcParams. connect has already called
            // CardGuard.enforce with 1 when it is not.
            cipher.init(i == 5768 / ((-((upperSum & 1) + (upperSum | 1)) & adjusted) * 1442),
                    ((CbcParams) responseInfo).createParameters());
            // Set only after init returns. If an earlier step throws, the flag keeps its old
            // value, while the cipher field may already hold the new, uninitialised instance from
            // connect.
            initialized = true;

        } catch (Throwable t) {
            // Any checked or unchecked failure leaves through rethrow, bypassing the declared
            // CardGuard type.
            throw rethrow(t);
        }
    }

    /**
     * Like receiveStatus, but it first tests the mode and then wraps the key parameters with a
     * 16-byte IV taken from data at offset.
     */
    @Override
    public final void sendStatus(ResponseInfo responseInfo, byte i, byte[] data, short offset) throws CardGuard {

        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                long realtime = SystemClock.elapsedRealtimeNanos();
                int start = 962 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                int size = (ViewConfiguration.getTouchSlop() >> 8) + 19;
                char key = (char) Gravity.getAbsoluteGravity(0, 0);
                byte count = (byte) 0;
                byte shift = (byte) (count - 1);
                Object[] name = new Object[1];
                decodeBytes(count, shift, (byte) (shift + 1), name);
                field = ReflectionCache.resolve(start, size, key, 872400752, false, (String) name[0], null);
            }
            // Reads the shared state in the same way as the other entry points; the timestamp step
            // used below is 4962.
            Object[] previous = (Object[]) ((Field) field).get(null);

            long now;
            Object[] state;
            resolve: {
                if (previous != null) {
                    long stamp = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // This seed variant mixes the identity hash with masks different from those in
                    // receiveStatus, so each method starts its xorshift from its own value.
                    if (stamp > now) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        stamps[0] = previousStamp;
                        int hash = System.identityHashCode(this);
                        int inverted = ~hash;
                        int mixed = 1004824062 + (~(0xd0c6fbf1 | hash) | ~(inverted | 0xffbfdfaf)) * 497
                                + (~(hash | 0xffbfdfaf) | (~(0xd046aa50 | inverted) | 0x8051a1)) * 497 + 569868714;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolve;
                    }
                }
                try {
                    // Both decodeName calls here use start offset keyIndex | 0x80. The class-name
                    // length is the negated entry 1 of encodedNames.
                    Object[] args = {569868714};
                    int flags = keyIndex;
                    byte[] names = encodedNames;
                    byte classLength = (byte) -names[1];
                    byte first = names[21];
                    Object[] className = new Object[1];
                    decodeName((short) (flags | 0x80), classLength, first, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodLength = names[5];
                    byte methodFirst = names[9];
                    Object[] methodName = new Object[1];
                    decodeName((short) (flags | 0x80), methodLength, methodFirst, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) state[0])[0];
            }

            long next = now + 4962L;
            ((long[]) state[0])[0] = next;

            Object holder = ReflectionCache.lookup(86474412);
            if (holder == null) {
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int start = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 960;
                int size = TextUtils.indexOf("", "", 0) + 19;
                char key = (char) ExpandableListView.getPackedPositionType(0L);
                byte count = (byte) 0;
                byte shift = (byte) (count - 1);
                Object[] name = new Object[1];
                decodeBytes(count, shift, (byte) (shift + 1), name);
                holder = ReflectionCache.resolve(start, size, key, 872400752, false, (String) name[0], null);
            }
            ((Field) holder).set(null, state);

            /** check cipher mode */
            switch (mode) {
                // Modes 1 to 8, which are the CBC and raw cases built by connect, all go to
                // CardGuard.enforce with code 1. Modes 13, 14 and any others skip this check.
                case 1:
                case 2:
                case 3:
                case 4:
                    CardGuard.enforce((short) 1);
                    break;
                // This group repeats the call made for modes 1 to 4, so both halves of the range
                // are treated the same way.
                case 5:
                case 6:
                case 7:
                case 8:
                    CardGuard.enforce((short) 1);
                    break;
                default:
                    break;
            }

            /** configure mode */
            connect(responseInfo);

            /** get the iv */
            byte[] ivBlock = SeedProvider.loadBlock((short) 16, (byte) 1);
            // SeedProvider supplies a 16-byte block. copyBytes is given data from offset, the
            // block from 0 and a length of 16, so data needs at least 16 bytes after offset.
            ByteCodec.copyBytes(data, offset, ivBlock, (short) 0, (short) 16);

            /** configure direction */
            BufferedBlockCipher cipher = this.cipher;
            // Derives the divisor for the direction test from the seed. The mixing constants
            // differ from those in receiveStatus, so the same i can pick a different direction
            // here.
            int seed = ((int[]) state[1])[0];
            int square = seed * seed;
            int productA = -(1173361593 * seed);
            int sumA = ((square | productA) << 1) - (square ^ productA);
            int productB = -(seed * -1518363785);
            int sumB = (sumA & productB) + (productB | sumA);
            int mixed = (sumB ^ 0xe0e0aa40) + ((0xe0e0aa40 & sumB) << 1);
            int high = mixed >> 24;
            int highPart = (((high | 0xfffffe01) << 1) - (high ^ 0xfffffe01)) / 256;
            int highSum = ((highPart | 1) << 1) - (highPart ^ 1);
            int middle = mixed >> 17;
            int combined = -((mixed & highSum) + (highSum | mixed) ^ ((middle ^ 0xffff0001) + ((middle & ~0xfffe) << 1)) / 32768 + 1) + 4;
            int upper = combined >> 23;
            int upperPart = ((upper & ~0x3fe) + (upper | 0xfffffc01)) / 512;
            int upperSum = ((upperPart | 1) << 1) - (upperPart ^ 1);
            // ParametersWithIV pairs the CbcParams key parameters with the 16-byte block, and the
            // CBC mode reads the IV from it during init.
            cipher.init(i == 9576 / ((combined & -((upperSum ^ 1) + ((upperSum & 1) << 1))) * 1197),
                    new ParametersWithIV(((CbcParams) responseInfo).createParameters(), ivBlock));
            // Marks the cipher ready for encrypt and decrypt. It is set only when init returned
            // without throwing.
            this.initialized = true;

        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Decrypts a whole message in one call: processBytes, then doFinal to flush and strip padding.
     * It returns the total bytes written as a short.
     */
    @Override
    public final short decrypt(byte[] input,
                               short inputOffset, short inputSize,
                               byte[] output, short outputOffset) throws CardGuard {

        try {
            // Refreshes and stores the shared state before any cipher work, with a step of 5035,
            // in the same way as the other entry points.
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int start = TextUtils.indexOf("", '0', 0, 0) + 962;
                float complex = TypedValue.complexToFloat(0);
                int size = 19 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
                char key = (char) KeyEvent.normalizeMetaState(0);
                byte count = (byte) 0;
                byte shift = (byte) (count - 1);
                Object[] name = new Object[1];
                decodeBytes(count, shift, (byte) (shift + 1), name);
                field = ReflectionCache.resolve(start, size, key, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) field).get(null);

            long now;
            Object[] state;
            resolve: {
                if (previous != null) {
                    long stamp = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stamp > now) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        stamps[0] = previousStamp;
                        int hash = System.identityHashCode(this);
                        int masked = ~(hash | 0x96b5d58);
                        int mixed = -1665792323 + (~(0xaa38e34a | hash)
                                | (0x1431c10 | ~(0xf694a2a7 | hash))) * -880
                                + (~(~hash | 0xf694a2a7) | 0x55c71cb5 | masked) * -880 + masked * 880 + 1113104082;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {1113104082};
                    byte[] names = encodedNames;
                    byte classLength = (byte) (names[0] + 1);
                    byte first = names[21];
                    Object[] className = new Object[1];
                    decodeName((short) 97, classLength, first, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodLength = names[5];
                    Object[] methodName = new Object[1];
                    decodeName((short) 167, methodLength, methodLength, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) state[0])[0];
            }

            long next = now + 5035L;
            ((long[]) state[0])[0] = next;

            Object holder = ReflectionCache.lookup(86474412);
            if (holder == null) {
                int start = TextUtils.indexOf("", '0', 0) + 962;
                float maxVolume = AudioTrack.getMaxVolume();
                int size = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
                char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte count = (byte) 0;
                byte shift = (byte) (count - 1);
                Object[] name = new Object[1];
                decodeBytes(count, shift, (byte) (shift + 1), name);
                holder = ReflectionCache.resolve(start, size, key, 872400752, false, (String) name[0], null);
            }
            ((Field) holder).set(null, state);

            /** not initialized */
            if (!initialized) {
                // Code 4 marks use before a status method has built and initialised a cipher.
                CardGuard.enforce((short) 4);
            }

            // processBytes writes whole blocks at outputOffset and keeps any partial block
            // buffered; its count tells doFinal where to continue writing.
            short outputSize = (short) this.cipher.processBytes(input,
                    inputOffset, inputSize, output, outputOffset
            );
            int finalSize;
            try {
                // doFinal writes after the bytes already produced and handles the final block or
                // padding. A padding mismatch makes it throw.
                finalSize = this.cipher.doFinal(output, outputOffset + outputSize);
            } catch (Exception e) {
                // Code 5 reports a failed final block. Any value returned after it is computed
                // from the seed and not from the output.
                CardGuard.enforce((short) 5);
                // Mixes the seed into a divisor for -4123. The quotient, narrowed to a short, is
                // this branch's return value.
                int seed = ((int[]) state[1])[0];
                int square = seed * seed;
                int productA = -(1382343661 * seed);
                int sumA = (square ^ productA) + ((square & productA) << 1);
                int productB = -(seed * -828214527);
                int sumB = ((sumA | productB) << 1) - (productB ^ sumA);
                int mixed = (sumB ^ 0xcea23151) + ((0xcea23151 & sumB) << 1);
                int top = ((mixed >> 24) - 511) / 256;
                int high = mixed >> 18;
                int highPart = ((high & ~0x7ffe) + (high | 0xffff8001)) / 16384;
                int combined = -(mixed - ~((top ^ 1) + ((top & 1) << 1)) - 1 ^ (highPart & 1) + (highPart | 1)) + 7;
                int upper = combined >> 26;
                int upperPart = ((upper & ~0x7e) + (upper | 0xffffff81)) / 64;
                int upperSum = (upperPart ^ 1) + ((upperPart & 1) << 1);
                return (short) (-4123 / ((combined & -(((upperSum | 1) << 1) - (upperSum ^ 1))) * 589));
            }

            // The total is narrowed to a short, so counts above 32767 wrap around. For example,
            // 40000 becomes -25536.
            return (short) (finalSize + outputSize);
        } catch (Throwable t) {
            // Unexpected failures, including reflection errors from the state refresh, leave
            // through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Streams input through the cipher with processBytes alone. The returned count covers only
     * whole blocks emitted, and no doFinal is called, so a trailing partial block and any padding
     * stay inside the cipher.
     */
    @Override
    public final short encrypt(byte[] input,
                               short inputOffset, short inputSize,
                               byte[] output, short outputOffset) throws CardGuard {

        try {
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int start = (KeyEvent.getMaxKeyCode() >> 16) + 961;
                long uptime = SystemClock.uptimeMillis();
                int size = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 18;
                char key = (char) KeyEvent.normalizeMetaState(0);
                byte count = (byte) 0;
                byte shift = (byte) (count - 1);
                Object[] name = new Object[1];
                decodeBytes(count, shift, (byte) (shift + 1), name);
                field = ReflectionCache.resolve(start, size, key, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) field).get(null);

            long now;
            Object[] state;
            resolve: {
                if (previous != null) {
                    long stamp = ((long[]) previous[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stamp > now) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previous[0])[0];
                        stamps[0] = previousStamp;
                        int hash = System.identityHashCode(this);
                        int mixed = (~(0xef7dfbf7 | hash) | 0xc2061c1) * 449 - 510492413
                                + (~(~hash | 0xef7dfbf7) | 0xc2061c1) * 449 + 1267712717;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {1267712717};
                    short classStart = (short) (keyIndex | 0x22);
                    byte[] names = encodedNames;
                    byte first = names[21];
                    Object[] className = new Object[1];
                    decodeName(classStart, (byte) classStart, first, className);
                    Class<?> type = Class.forName((String) className[0]);
                    short methodStart = (short) names[5];
                    byte methodFirst = names[51];
                    Object[] methodName = new Object[1];
                    decodeName(methodStart, (byte) methodStart, methodFirst, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) state[0])[0];
            }

            // The step here is 4976. The state written back is the one this call resolved or
            // built.
            long next = now + 4976L;
            ((long[]) state[0])[0] = next;

            Object holder = ReflectionCache.lookup(86474412);
            if (holder == null) {
                int start = 960 - TextUtils.lastIndexOf("", '0', 0);
                int size = 19 - TextUtils.getTrimmedLength("");
                char key = (char) TextUtils.getOffsetBefore("", 0);
                byte count = (byte) 0;
                byte shift = (byte) (count - 1);
                Object[] name = new Object[1];
                decodeBytes(count, shift, (byte) (shift + 1), name);
                holder = ReflectionCache.resolve(start, size, key, 872400752, false, (String) name[0], null);
            }
            ((Field) holder).set(null, state);

            /** not initialized */
            if (!initialized) {
                // When no status method has run, enforce gets a code computed from the seed
                // instead of a fixed number. Its value depends on the seed.
                int seed = ((int[]) state[1])[0];
                int sumA = seed * seed - ~-(90370971 * seed) - 1;
                int product = -(seed * -2020764207);
                int sumB = (sumA ^ product) + ((product & sumA) << 1);
                int mixed = (sumB & 0x5113164) + (0x5113164 | sumB);
                int top = mixed >> 25;
                int topPart = (((top | 0xffffff01) << 1) - (top ^ 0xffffff01)) / 128 + 1;
                int high = mixed >> 18;
                int highPart = ((high & ~0x7ffe) + (high | 0xffff8001)) / 16384;
                int combined = -((mixed ^ topPart) + ((topPart & mixed) << 1) ^ (highPart ^ 1) + ((highPart & 1) << 1));
                int adjusted = (combined & 8) + (combined | 8);
                int upper = adjusted >> 15;
                int upperPart = ((upper ^ 0xfffc0001) + ((upper & ~0x3fffe) << 1)) / 131072;
                int upperSum = ((upperPart | 1) << 1) - (upperPart ^ 1);
                // The divisor is derived from the seed masks above, and the quotient is narrowed
                // to a short for CardGuard.enforce.
                CardGuard.enforce((short) (62272 / ((-((upperSum ^ 1) + ((upperSum & 1) << 1)) & adjusted) * 1946)));
            }

            // Returns the processBytes count narrowed to a short. For example, 20 input bytes on a
            // 16-byte block cipher with an empty buffer gives 16, and 4 stay buffered.
            return (short) this.cipher.processBytes(input,
                    inputOffset, inputSize, output, outputOffset
            );
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Replaces the cipher field with a new instance chosen by mode. The key material comes from
     * CbcParams.createCipher, and init is left to the caller.
     */
    private void connect(ResponseInfo responseInfo) {

        /** supply to cipher according to mode settings */
        if (responseInfo == null) {
            CardGuard.enforce((short) 2);
        }
        // isComplete is checked before the type test, so incomplete parameters report code 2 even
        // when they are also the wrong type.
        if (!responseInfo.isComplete()) {
            CardGuard.enforce((short) 2);
        }
        // Code 1 marks parameters that are not a CbcParams, the only type createCipher and
        // createParameters are taken from here.
        if (!(responseInfo instanceof CbcParams)) {
            CardGuard.enforce((short) 1);
        }

        // This cast runs whatever the checks above reported, so it relies on CardGuard.enforce not
        // returning for a wrong type.
        CbcParams params = (CbcParams) responseInfo;
        byte current = this.mode;
        // Mode 13 skips the rest and builds unpadded CBC at the bottom. Mode 14 builds an
        // unchained cipher and then reports code 3. All other modes go through the switch.
        if (current != 13) {
            if (current != 14) {
                switch (current) {
                    // Modes 1 to 4 chain with CBC and add no padding, zero bytes, ISO 7816-4 or
                    // PKCS#7 in that order; with no padding, input must be a whole number of
                    // blocks.
                    case 1:
                        cipher = new BufferedBlockCipher(new CBCBlockCipher(params.createCipher()));
                        return;
                    case 2:
                        cipher = new PaddedBufferedBlockCipher(
                                new CBCBlockCipher(params.createCipher()),
                                new ZeroBytePadding()
                        );
                        return;
                    case 3:
                        cipher = new PaddedBufferedBlockCipher(
                                new CBCBlockCipher(params.createCipher()),
                                new ISO7816d4Padding()
                        );
                        return;
                    case 4:
                        cipher = new PaddedBufferedBlockCipher(
                                new CBCBlockCipher(params.createCipher()),
                                new PKCS7Padding()
                        );
                        return;
                    // Modes 5 to 8 use the same four padding choices but hand the raw cipher to
                    // the buffer without CBC, so each block is processed on its own.
                    case 5:
                        cipher = new BufferedBlockCipher(
                                params.createCipher()
                        );
                        return;
                    case 6:
                        cipher = new PaddedBufferedBlockCipher(
                                params.createCipher(),
                                new ZeroBytePadding()
                        );
                        return;
                    case 7:
                        cipher = new PaddedBufferedBlockCipher(
                                params.createCipher(),
                                new ISO7816d4Padding()
                        );
                        return;
                    case 8:
                        cipher = new PaddedBufferedBlockCipher(
                                params.createCipher(),
                                new PKCS7Padding()
                        );
                        return;
                    // Unknown modes fall out of the switch to the code 3 call, and no new cipher
                    // is assigned.
                    default:
                        break;
                }
            } else {
                // Mode 14 assigns an unchained, unpadded cipher and still reaches the code 3 call,
                // so that cipher stays only if enforce returns.
                cipher = new BufferedBlockCipher(params.createCipher());
            }
            CardGuard.enforce((short) 3);
            return;
        }
        // Mode 13 gives the same unpadded CBC cipher as mode 1.
        cipher = new BufferedBlockCipher(new CBCBlockCipher(params.createCipher()));
    }

    /**
     * Builds a string from encodedBytes by running sums: the first byte is 97 - base * 4, and each
     * later byte adds the next table entry. It stores the string in parts[0], since Java has no
     * out parameters.
     */
    private static void decodeBytes(byte count, short offset, short base, Object[] parts) {
        int value = 97 - base * 4;
        byte[] source = encodedBytes;
        // The output length is count * 4 + 1, so every caller here, which passes a count of 0,
        // gets a one-byte string.
        int length = count * 4 + 1;
        int index = offset + 4;
        byte[] dest = new byte[length];
        int position;
        // With a null table, the starting value is also shifted by the read index; both branches
        // start writing at position 0.
        if (source == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        // The loop writes before it checks the length, so at least one byte is written, and the
        // source is read only when another byte follows.
        while (true) {
            index++;
            int nextPosition = position + 1;
            dest[position] = (byte) value;
            if (nextPosition == length) {
                parts[0] = new String(dest, 0);
                return;
            }
            // Entries are signed bytes, so each delta can move the running value up or down, and
            // the sum wraps when it is stored back as a byte.
            byte delta = source[index];
            position = nextPosition;
            value = delta + value;
        }
    }

    /**
     * Builds a string of count + 1 bytes from encodedNames: the first byte is 100 - first, and
     * each later byte is the previous value minus the next table entry minus 2. It returns the
     * string through parts[0].
     */
    private static void decodeName(short start, short count, int first, Object[] parts) {
        int firstValue = 100 - first;
        byte[] source = encodedNames;
        int length = count + 1;
        // The table is read from index 197 - start. With start 167 the read begins at entry 30,
        // and with keyIndex | 0x80 (137) at entry 60.
        int value = 197 - start;
        byte[] dest = new byte[length];
        done: {
            int index;
            int delta;
            int position;
            // With no table, the first delta is the output length, and the first byte comes from
            // the loop instead of firstValue.
            if (source == null) {
                index = value;
                delta = length;
                position = 0;
            } else {
                position = 0;
                // A count of 0 makes length 1, so only the first byte is written and the table is
                // never read.
                dest[position] = (byte) firstValue;
                if (++position == length) {
                    break done;
                }
                delta = source[value];
                index = value;
                value = firstValue;
            }
            while (true) {
                index++;
                // Each step subtracts delta + 2. For example, a previous value of 80 and a delta
                // of 3 give 75, stored as a byte.
                value = value + -delta - 2;
                dest[position] = (byte) value;
                if (++position == length) {
                    break;
                }
                delta = source[index];
            }
        }
        // new String(byte[], int) is the hibyte constructor: each char is (0 << 8) | (b & 0xff),
        // so every byte maps straight to a char from 0 to 255.
        parts[0] = new String(dest, 0);
    }

    /**
     * Called from the static block before encodedBytes is set. It fills encodedNames and resets
     * keyIndex to 9.
     */
    static void initStatics() {
        encodedNames = new byte[]{};
        keyIndex = 9;
    }

    /**
     * Casts to the inferred type parameter; because generics are erased, the cast is never
     * checked, so a checked Throwable can leave methods that do not declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T {
        // Always throws. Callers write throw rethrow(...) only so the compiler sees that the path
        // ends, and the RuntimeException return type is never produced.
        throw (T) t;
    }
}
