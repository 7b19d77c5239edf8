/*
 * Signs and checks messages with a CBC-MAC whose tag length and padding come from a mode byte,
 * over the cipher and key parameters of a CbcParams object. Each entry point first refreshes a
 * shared state array held in a static field found through ReflectionCache: it reads the array,
 * keeps or rebuilds it, raises its counter and writes it back. Only after that does it do its MAC
 * work, and several of those steps take values derived from the state's seed. Callers must
 * construct, then bind, then feed data through encode, and finish with transform or verify. Those
 * last two reset the MAC so the next message can start without binding again.
 */
package com.app.crypto;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.security.CardGuard;
import app.security.Codec;
import app.security.ResponseInfo;
import app.crypto2.ByteCodec;
import app.crypto2.SeedProvider;


import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.macs.CBCBlockCipherMac;
import org.bouncycastle.crypto.paddings.BlockCipherPadding;
import org.bouncycastle.crypto.paddings.ISO7816d4Padding;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.ZeroBytePadding;

/**
 * CBC-MAC signer over the block cipher supplied by {@link CbcParams}.
 *
 * The mode byte selects the MAC length and the padding:
 *   1 / 2: 32 / 64-bit MAC, no padding
 *   3 / 4: 32 / 64-bit MAC, zero-byte padding
 *   5 / 6: 32 / 64-bit MAC, ISO 7816-4 padding
 *   7 / 8: 32 / 64-bit MAC, PKCS#7 padding
 *   18:    128-bit MAC, no padding
 */
public final class CbcMacCipher extends Codec {

    /**
     * BouncyCastle MAC built in bind; it stays null until bind succeeds, so encode, transform and
     * verify depend on bind having run first.
     */
    private Mac mac;
    // MAC length in bits
    private short blockBits;
    /**
     * Padding handed to the MAC; it stays null for modes 1, 2 and 18 and for any mode the
     * constructor does not list.
     */
    private BlockCipherPadding padding;
    /**
     * Set only by bind from a value derived from the state seed; transform and verify report code
     * 4 while it is false, and encode runs its own derived check.
     */
    private boolean ready;
    /**
     * Mode byte as passed to the constructor; verify reads it again to apply the whole-block rule
     * to modes 1 and 2.
     */
    private byte mode;

    // String decoding tables
    private static byte[] encodedData = null;
    /**
     * Set by initStatics; none of the methods in this class read it.
     */
    private static int keySeed;
    /**
     * Source bytes for decodeTable; final and assigned once in the static initializer.
     */
    private static final byte[] tableBytes;
    /**
     * Fixed at 254 by the static initializer.
     */
    private static final int tableSize;

    static {
        // Runs before the final tables are assigned, so encodedData already holds its array when
        // any later static code reads it.
        initStatics();
        tableBytes = new byte[] {};
        tableSize = 254;
    }

    /**
     * Refreshes the shared state, then fixes the MAC length and padding from mode; a mode outside
     * the listed ones leaves blockBits at zero and padding null.
     */
    public CbcMacCipher(byte mode) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // All failures, checked ones included, leave through rethrow unchanged rather than
        // wrapped.
        try {
            // Refresh the shared integrity state kept in a reflected static field
            Object stateField = ReflectionCache.lookup(86474412);
            // The field is resolved through ReflectionCache only when the cache has no entry for
            // this key; the decoded name is passed along with computed offsets.
            if (stateField == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int lookupOffset = 960 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int lookupLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
                char lookupKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte start = (byte) -1;
                byte zero = (byte) (start + 1);
                Object[] fieldName = new Object[1];
                decodeTable(start, zero, (byte) zero, fieldName);
                stateField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            // A static field, so it is read with a null receiver; a null value sends control to
            // the rebuild path below.
            Object[] stored = (Object[]) ((Field) stateField).get(null);
            long counter;
            Object[] state;
            build: {
                // The stored state is kept only when its counter is greater than the long returned
                // by the first MethodTable entry; otherwise control falls into the rebuild path.
                if (stored != null) {
                    long storedCounter = ((long[]) stored[0])[0];
                    // This returned value, not the stored counter, is what the increment below is
                    // added to on the keep path.
                    counter = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // On this path a fresh two-slot array is built: slot 0 gets a copy of the
                    // stored counter and slot 1 a new seed.
                    if (storedCounter > counter) {
                        state = new Object[2];
                        long[] counterCell = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copiedCounter = ((long[]) stored[0])[0];
                        ((long[]) counterCell)[0] = copiedCounter;
                        // The seed starts from the low 32 bits of the wall clock, mixed with
                        // constants, then passed through an xorshift step with shifts 13, 17 and 5
                        // before it is stored in slot 1.
                        int time = (int) System.currentTimeMillis();
                        int inverted = ~time;
                        int mixed = 480227889
                                + (~(time | 0x4c52c9ca) | (~(0xffad7fbd | inverted) | 0xa1200634)) * -68
                                + ~(0xed72cffe | inverted) * -68 + (~(0xb3ad3635 | inverted) | 0xed204fbc) * 68
                                - 969788500;
                        // Left shift 13, unsigned right shift 17, then left shift 5, each xored
                        // back in, spread every input bit across the stored seed.
                        int shifted = mixed << 13 ^ mixed;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = shuffled ^ shuffled << 5;
                        break build;
                    }
                }
                // Rebuild path: a class name and a method name are decoded from encodedData, and a
                // static method taking one int is invoked with the constant in args to produce a
                // new state array.
                try {
                    Object[] args = {-969788500};
                    byte[] data = encodedData;
                    byte classLength = (byte) (data[99] - 1);
                    short classStart = (short) data[5];
                    byte classBase = (byte) data[98];
                    Object[] className = new Object[1];
                    // decodeData writes its result into className[0] instead of returning it.
                    decodeData(classLength, classStart, classBase, className);
                    // Reflection errors here, such as an unknown class or method, are caught
                    // below.
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodLength = (byte) data[143];
                    short methodStart = (short) -data[118];
                    byte methodBase = (byte) data[108];
                    Object[] methodName = new Object[1];
                    decodeData(methodLength, methodStart, methodBase, methodName);
                    // The returned object is cast to Object[], with slot 0 taken as a long[1]
                    // counter and slot 1 as an int[1] seed.
                    state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    // Reflective invocation wraps exceptions in InvocationTargetException, so the
                    // cause is rethrown when present and the caller sees the original failure.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // On the rebuild path the counter is read from the new state itself.
                counter = ((long[]) state[0])[0];
            }
            // Each entry point adds its own fixed step; for example, a counter of 100 becomes 5146
            // here, while bind adds 5013, encode 4972, transform 5025 and verify 5002.
            long nextCounter = counter + 5046L;
            ((long[]) state[0])[0] = nextCounter;
            // The field is looked up a second time, and resolved again if the cache is empty,
            // before the updated state is written back with a null receiver.
            Object updatedField = ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int lookupOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 960;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int lookupLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18;
                char lookupKey = (char) View.resolveSize(0, 0);
                byte start = (byte) -1;
                byte zero = (byte) (start + 1);
                Object[] fieldName = new Object[1];
                decodeTable(start, zero, (byte) zero, fieldName);
                updatedField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            ((Field) updatedField).set(null, state);

            // Stored before the switch, so even a mode that is not listed is kept in the field.
            this.mode = mode;
            // Mode 18 skips the switch and falls through to the 128-bit setting after it; each
            // listed case returns as soon as it has set its length and padding.
            if (mode != 18) {
                switch (mode) {
                    case 1:
                        this.blockBits = 32;
                        padding = null;
                        return;
                    case 2:
                        this.blockBits = 64;
                        padding = null;
                        return;
                    case 3:
                        this.blockBits = 32;
                        padding = new ZeroBytePadding();
                        return;
                    case 4:
                        this.blockBits = 64;
                        padding = new ZeroBytePadding();
                        return;
                    case 5:
                        this.blockBits = 32;
                        padding = new ISO7816d4Padding();
                        return;
                    case 6:
                        this.blockBits = 64;
                        padding = new ISO7816d4Padding();
                        return;
                    case 7:
                        this.blockBits = 32;
                        padding = new PKCS7Padding();
                        return;
                    case 8:
                        this.blockBits = 64;
                        padding = new PKCS7Padding();
                        return;
                    // Any other mode reaches this block, which passes a code derived from the
                    // state seed to CardGuard.enforce and then returns without setting blockBits.
                    default:
                        {
                            int seed = ((int[]) state[1])[0];
                            int square = seed * seed;
                            int t2 = -(2048490339 * seed);
                            int t3 = (square & t2) + (square | t2) - ~-(seed * -616995779) - -292948223;
                            int t4 = t3 >> 18;
                            int t5 = (((t4 | 0xffff8001) << 1) - (t4 ^ 0xffff8001)) / 16384 - -1;
                            int t6 = t3 >> 24;
                            int t7 = ((t6 ^ 0xfffffe01) + ((t6 & ~0x1fe) << 1)) / 256;
                            int t8 = -((t3 ^ t5) + ((t5 & t3) << 1) ^ ((t7 | 1) << 1) - (t7 ^ 1));
                            int t9 = ((t8 | 2) << 1) - (t8 ^ 2);
                            int t10 = t9 >> 22;
                            int t11 = ((t10 ^ 0xfffff801) + ((t10 & ~0x7fe) << 1)) / 1024;
                            int t12 = ((t11 | 1) << 1) - (t11 ^ 1);
                            // The reason code is computed from the seed in state[1] rather than
                            // written as a literal.
                            CardGuard.enforce((short) (6834 / ((-(((t12 | 1) << 1) - (t12 ^ 1)) & t9) * 1139)));
                            return;
                        }
                }
            }
            // A 128-bit tag here needs a cipher with a 16-byte block, because the BouncyCastle
            // CBC-MAC rejects tag sizes larger than the cipher block.
            this.blockBits = 128;
            padding = null;
        } catch (Throwable failure) {
            // rethrow's generic cast is erased at run time, so the original throwable escapes as
            // it is, and the throw keyword lets the compiler see that the block ends here.
            throw rethrow(failure);
        }
    }

    // ===== Codec API =====

    @Override
    public final void bind(ResponseInfo config, byte pollInterval) throws CardGuard {
        // Follows the same refresh protocol as the constructor, adding 5013 to the counter, before
        // the configuration is checked.
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int lookupOffset = 961 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                int lookupLength = 20 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                char lookupKey = (char) TextUtils.getOffsetAfter("", 0);
                byte start = (byte) -1;
                byte zero = (byte) (start + 1);
                Object[] fieldName = new Object[1];
                decodeTable(start, zero, (byte) zero, fieldName);
                stateField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            Object[] stored = (Object[]) ((Field) stateField).get(null);
            long counter;
            Object[] state;
            build: {
                if (stored != null) {
                    long storedCounter = ((long[]) stored[0])[0];
                    counter = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (storedCounter > counter) {
                        state = new Object[2];
                        long[] counterCell = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copiedCounter = ((long[]) stored[0])[0];
                        ((long[]) counterCell)[0] = copiedCounter;
                        // On the keep path the new seed starts from this object's identity hash
                        // rather than the clock, and then goes through the same xorshift step.
                        int inverted = ~System.identityHashCode(this);
                        int mixed = -502805578 + (~(0xc78d0f9e | inverted) | 0xd9407653) * -933
                                + (~(inverted | 0xd9407653) | 0x68d098c) * 933 + 163792801;
                        int shifted = mixed ^ mixed << 13;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = shuffled ^ shuffled << 5;
                        break build;
                    }
                }
                try {
                    Object[] args = {-1532155897};
                    byte[] data = encodedData;
                    byte classLength = (byte) -data[43];
                    short classStart = (short) -data[118];
                    byte classBase = (byte) data[98];
                    Object[] className = new Object[1];
                    decodeData(classLength, classStart, classBase, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodBase = data[143];
                    byte methodLength = (byte) methodBase;
                    Object[] methodName = new Object[1];
                    decodeData(methodLength, (short) (methodLength | 0x58), (byte) methodBase, methodName);
                    state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                counter = ((long[]) state[0])[0];
            }
            long nextCounter = counter + 5013L;
            ((long[]) state[0])[0] = nextCounter;
            Object updatedField = ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                int lookupOffset = (android.os.Process.myTid() >> 22) + 961;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int lookupLength = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                char lookupKey = (char) TextUtils.getTrimmedLength("");
                byte start = (byte) -1;
                byte zero = (byte) (start + 1);
                Object[] fieldName = new Object[1];
                decodeTable(start, zero, (byte) zero, fieldName);
                updatedField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            ((Field) updatedField).set(null, state);

            // Reason code 2 covers both a null and an incomplete configuration; code 1 covers a
            // configuration of the wrong type.
            if (config == null) {
                CardGuard.enforce((short) 2);
            }
            if (!config.isComplete()) {
                CardGuard.enforce((short) 2);
            }
            // The cast below needs CbcParams, which supplies both the block cipher and the key
            // parameters.
            if (!(config instanceof CbcParams)) {
                CardGuard.enforce((short) 1);
            }
            CbcParams p = (CbcParams) config;
            // Padding is null for modes 1, 2 and 18, so the MAC then takes no padding object and
            // blockBits alone sets the tag length; for example, mode 4 gives a 64-bit tag with
            // zero-byte padding.
            mac = new CBCBlockCipherMac(p.createCipher(), this.blockBits, padding);
            // Init prepares the MAC with the key, so the updates that follow start from a fresh
            // chain.
            mac.init(p.createParameters());
            // The readiness flag is computed from the state seed, and its low bit decides the
            // result.
            int seed = ((int[]) state[1])[0];
            int square = seed * seed;
            int t2 = -(883887373 * seed);
            int t3 = ((square | t2) << 1) - (square ^ t2);
            int t4 = -(seed * -742541273);
            int t5 = ((t3 | t4) << 1) - (t4 ^ t3);
            int t6 = (t5 & 0x8ef244a4) + (0x8ef244a4 | t5);
            int t7 = t6 >> 18;
            int t8 = ((t7 & ~0x7ffe) + (t7 | 0xffff8001)) / 16384;
            int t9 = (t8 ^ 1) + ((t8 & 1) << 1);
            int t10 = t6 >> 27;
            int t11 = ((t10 & ~0x3e) + (t10 | 0xffffffc1)) / 32;
            int t12 = -((t11 ^ 1) + ((t11 & 1) << 1) ^ (t6 & t9) + (t9 | t6));
            int t13 = ((t12 | 6) << 1) - (t12 ^ 6);
            int t14 = t13 >> 19;
            // The flag is the lowest bit of a quotient computed from the seed; encode, transform
            // and verify all consult it before they touch the MAC.
            ready = (570 / ((-(((t14 ^ 0xffffc001) + ((t14 & ~0x3ffe) << 1)) / 8192 + 2) & t13) * 95) & 1) != 0;
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    @Override
    public final void encode(byte[] input, short offset, short length) throws CardGuard {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int lookupOffset = 961 - View.MeasureSpec.getMode(0);
                float pointLength = PointF.length(0.0F, 0.0F);
                int lookupLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 19;
                char lookupKey = (char) Drawable.resolveOpacity(0, 0);
                byte start = (byte) -1;
                byte zero = (byte) (start + 1);
                Object[] fieldName = new Object[1];
                decodeTable(start, zero, (byte) zero, fieldName);
                stateField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            Object[] stored = (Object[]) ((Field) stateField).get(null);
            long counter;
            Object[] state;
            build: {
                if (stored != null) {
                    long storedCounter = ((long[]) stored[0])[0];
                    counter = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (storedCounter > counter) {
                        state = new Object[2];
                        long[] counterCell = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copiedCounter = ((long[]) stored[0])[0];
                        ((long[]) counterCell)[0] = copiedCounter;
                        int inverted = ~System.identityHashCode(this);
                        int mixed = 1182088217 + (~(inverted | 0x5deff9ed) | 0x1428020) * -828
                                + (inverted | 0x5deff9ed) * -828 - 241773090;
                        int shifted = mixed << 13 ^ mixed;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = shuffled ^ shuffled << 5;
                        break build;
                    }
                }
                try {
                    Object[] args = {-977063002};
                    byte[] data = encodedData;
                    byte classBase = (byte) data[98];
                    Object[] className = new Object[1];
                    decodeData((byte) 33, (short) 88, classBase, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodLength = (byte) data[143];
                    short methodStart = (short) -data[118];
                    byte methodBase = (byte) data[108];
                    Object[] methodName = new Object[1];
                    decodeData(methodLength, methodStart, methodBase, methodName);
                    state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                counter = ((long[]) state[0])[0];
            }
            long nextCounter = counter + 4972L;
            ((long[]) state[0])[0] = nextCounter;
            Object updatedField = ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                int lookupOffset = TextUtils.lastIndexOf("", '0') + 962;
                int lookupLength = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char lookupKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte start = (byte) -1;
                byte zero = (byte) (start + 1);
                Object[] fieldName = new Object[1];
                decodeTable(start, zero, (byte) zero, fieldName);
                updatedField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            ((Field) updatedField).set(null, state);

            // When bind has not set the flag, a seed-derived code goes to CardGuard.enforce before
            // any data is fed in.
            if (!ready) {
                int seed = ((int[]) state[1])[0];
                int square = seed * seed;
                int t2 = -(1958798866 * seed);
                int t3 = (square & t2) + (square | t2) - ~-(seed * -39491438) - 1;
                int t4 = (t3 & 0x34b61644) + (0x34b61644 | t3);
                int t5 = t4 >> 17;
                int t6 = ((t5 ^ 0xffff0001) + ((t5 & ~0xfffe) << 1)) / 32768;
                int t7 = (t6 & 1) + (t6 | 1);
                int t8 = t4 >> 23;
                int t9 = ((t8 & ~0x3fe) + (t8 | 0xfffffc01)) / 512;
                int t10 = -(((t9 | 1) << 1) - (t9 ^ 1) ^ (t4 & t7) + (t7 | t4)) - -1;
                int t11 = ((t10 >> 29) - 15) / 8 - -1;
                CardGuard.enforce((short) (1352 / ((t10 & -(((t11 | 1) << 1) - (t11 ^ 1))) * 338)));
            }
            // Data is only added to the MAC chain here; no tag is produced until transform or
            // verify finishes the message.
            mac.update(input, offset, length);
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    @Override
    public final short transform(byte[] input, short offset, byte[] output, short outOffset) throws CardGuard {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int lookupOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 961;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int lookupLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18;
                char lookupKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                byte start = (byte) -1;
                byte zero = (byte) (start + 1);
                Object[] fieldName = new Object[1];
                decodeTable(start, zero, (byte) zero, fieldName);
                stateField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            Object[] stored = (Object[]) ((Field) stateField).get(null);
            long counter;
            Object[] state;
            build: {
                if (stored != null) {
                    long storedCounter = ((long[]) stored[0])[0];
                    counter = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (storedCounter > counter) {
                        state = new Object[2];
                        long[] counterCell = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copiedCounter = ((long[]) stored[0])[0];
                        ((long[]) counterCell)[0] = copiedCounter;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int masked = ~(identityHashCode | 0xe3effb7e);
                        int mixed = -345237140 + (~(0xdcdea485 | inverted) | 0x3204168 | masked) * -713
                                + masked * 1426 + ~(0xc3eee16c | inverted) * 713 + 54044305;
                        int shifted = mixed << 13 ^ mixed;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = shuffled ^ shuffled << 5;
                        break build;
                    }
                }
                try {
                    Object[] args = {54044305};
                    byte[] data = encodedData;
                    byte classLength = (byte) (data[117] + 1);
                    byte classBase = (byte) data[98];
                    Object[] className = new Object[1];
                    decodeData(classLength, (short) 121, classBase, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodLength = (byte) data[143];
                    byte methodBase = (byte) data[115];
                    Object[] methodName = new Object[1];
                    decodeData(methodLength, (short) (methodLength | 0x93), methodBase, methodName);
                    state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                counter = ((long[]) state[0])[0];
            }
            long nextCounter = counter + 5025L;
            ((long[]) state[0])[0] = nextCounter;
            Object updatedField = ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                int lookupOffset = 961 - View.MeasureSpec.getSize(0);
                int lookupLength = TextUtils.getOffsetAfter("", 0) + 19;
                float complexToFloat = TypedValue.complexToFloat(0);
                char lookupKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                byte start = (byte) -1;
                byte zero = (byte) (start + 1);
                Object[] fieldName = new Object[1];
                decodeTable(start, zero, (byte) zero, fieldName);
                updatedField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            ((Field) updatedField).set(null, state);

            // Code 4 goes to CardGuard.enforce when bind has not set the flag.
            if (!ready) CardGuard.enforce((short) 4);
            byte currentMode = this.mode;
            if (currentMode == 2 || currentMode == 1) {
                int remainder = 16 % 8;
            }
            // The MAC reference is read into a local before the seed arithmetic, which decides how
            // many bytes of input are fed in.
            Mac currentMac = this.mac;
            // The byte count given to update below comes from the state seed rather than from a
            // parameter.
            int seed = ((int[]) state[1])[0];
            int square = seed * seed;
            int t2 = -(671364830 * seed);
            int t3 = (square & t2) + (square | t2);
            int t4 = -(seed * 1791293670);
            int t5 = (t3 & t4) + (t4 | t3);
            int t6 = (t5 ^ 0xe6ac6384) + ((0xe6ac6384 & t5) << 1);
            int t7 = t6 >> 22;
            int t8 = (((t7 | 0xfffff801) << 1) - (t7 ^ 0xfffff801)) / 1024;
            int t9 = (t8 & 1) + (t8 | 1);
            int t10 = t6 >> 16;
            int t11 = (((t10 | 0xfffe0001) << 1) - (t10 ^ 0xfffe0001)) / 65536;
            int t12 = -((t11 ^ 1) + ((t11 & 1) << 1) ^ ((t6 | t9) << 1) - (t9 ^ t6));
            int t13 = ((t12 | 7) << 1) - (t12 ^ 7);
            // Bytes are taken from input starting at offset; the count is whatever the seed
            // expression yields.
            currentMac.update(input, offset, 175616 / ((-(((t13 >> 25) - 255) / 128 + 2) & t13) * 1568));
            // doFinal writes the tag at outOffset and returns its length in bytes, for example 4
            // for a 32-bit mode or 16 for mode 18.
            short len = (short) this.mac.doFinal(output, outOffset);
            // The reset clears the chain so the next message can start without a fresh bind.
            this.mac.reset();
            // The tag length goes back to the caller as a short.
            return len;
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    @Override
    public final boolean verify(byte[] input, short offset, short length, byte[] signature, short signatureOffset,
            short signatureLength) throws CardGuard {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int lookupOffset = 961 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int lookupLength = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char lookupKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                byte start = (byte) -1;
                byte zero = (byte) (start + 1);
                Object[] fieldName = new Object[1];
                decodeTable(start, zero, (byte) zero, fieldName);
                stateField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            Object[] stored = (Object[]) ((Field) stateField).get(null);
            long counter;
            Object[] state;
            build: {
                if (stored != null) {
                    long storedCounter = ((long[]) stored[0])[0];
                    counter = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (storedCounter > counter) {
                        state = new Object[2];
                        long[] counterCell = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long copiedCounter = ((long[]) stored[0])[0];
                        ((long[]) counterCell)[0] = copiedCounter;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = -875142805
                                + (~(inverted | 0x3ffff5fd) | ~(0xc0810ae2 | identityHashCode)) * -406
                                + ~(0xdfb38ef2 | inverted) * -406
                                + (~(identityHashCode | 0xe04c7b0f) | ~(0x3f7ef51d | inverted)) * 406
                                + 1018161550;
                        int shifted = mixed << 13 ^ mixed;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = shuffled ^ shuffled << 5;
                        break build;
                    }
                }
                try {
                    Object[] args = {1018161550};
                    byte[] data = encodedData;
                    byte classLength = (byte) (data[0] - 1);
                    byte classBase = (byte) data[98];
                    Object[] className = new Object[1];
                    decodeData(classLength, (short) 147, classBase, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodLength = (byte) data[143];
                    short methodStart = (short) -data[118];
                    byte methodBase = (byte) data[108];
                    Object[] methodName = new Object[1];
                    decodeData(methodLength, methodStart, methodBase, methodName);
                    state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                counter = ((long[]) state[0])[0];
            }
            long nextCounter = counter + 5002L;
            ((long[]) state[0])[0] = nextCounter;
            Object updatedField = ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                int lookupOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 961;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int lookupLength = 20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char lookupKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                byte start = (byte) -1;
                byte zero = (byte) (start + 1);
                Object[] fieldName = new Object[1];
                decodeTable(start, zero, (byte) zero, fieldName);
                updatedField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 872400752, false,
                        (String) fieldName[0], null);
            }
            ((Field) updatedField).set(null, state);

            // Code 4 goes to CardGuard.enforce when bind has not set the flag.
            if (!ready) CardGuard.enforce((short) 4);
            byte currentMode = this.mode;
            // Modes 1 and 2 have no padding, so the message must fill whole 8-byte blocks: a
            // length of 20 gives code 5, while 24 passes.
            if ((currentMode == 2 || currentMode == 1) && length % 8 != 0) {
                CardGuard.enforce((short) 5);
            }
            // The checked data extends any chain already begun by encode calls.
            mac.update(input, offset, length);
            // The tag size in bytes, for example 64 bits gives 8 and 128 gives 16.
            short blockSize = (short) (this.blockBits / 8);
            int seed = ((int[]) state[1])[0];
            int square = seed * seed;
            int t2 = -(681545144 * seed);
            int t3 = (square ^ t2) + ((square & t2) << 1);
            int t4 = -(seed * 584660654);
            int t5 = (t3 ^ t4) + ((t4 & t3) << 1);
            int t6 = (t5 ^ 0x1e931629) + ((0x1e931629 & t5) << 1);
            int t7 = t6 >> 21;
            int t8 = ((t7 & ~0xffe) + (t7 | 0xfffff001)) / 2048 - -1;
            int t9 = t6 >> 27;
            int t10 = -((t6 ^ t8) + ((t8 & t6) << 1) ^ (((t9 | 0xffffffc1) << 1) - (t9 ^ 0xffffffc1)) / 32 - -1);
            int t11 = (t10 & 6) + (t10 | 6);
            int t12 = ((t11 >> 27) - 63) / 32;
            int t13 = (t12 ^ 1) + ((t12 & 1) << 1);
            // A buffer of blockSize bytes is obtained from SeedProvider, with a second argument
            // derived from the state seed, to hold the freshly computed tag.
            byte[] computed = SeedProvider.loadBlock(blockSize,
                    (byte) (7830 / ((-((t13 ^ 1) + ((t13 & 1) << 1)) & t11) * 1305)));
            // Writes the computed tag at the start of the buffer; the buffer size matches the tag
            // length set in bind.
            mac.doFinal(computed, 0);
            // Reset before comparing, so the MAC is ready for a new message whatever the outcome.
            mac.reset();
            // Compares computed.length bytes against the signature at signatureOffset and returns
            // true only when compareBytes returns zero.
            return ByteCodec.compareBytes(computed, (short) 0, signature, signatureOffset, (short) computed.length) == 0;
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    // Decodes a string from tableBytes
    private static void decodeTable(byte index, int base, short units, Object[] out) {
        // Builds one byte per step: the first output is base*2+97, and each later one subtracts
        // the next table byte from the running value; the output length is units*4+1.
        int value = base * 2 + 97;
        int position = index + 4;
        int length = units * 4 + 1;
        byte[] data = tableBytes;
        byte[] result = new byte[length];
        int written;
        // With no table, the starting value is rebased on the position and length instead of on
        // base.
        if (data == null) {
            written = 0;
            value = -position + length;
        } else {
            written = 0;
        }
        // The position moves before each read, so the first table byte used is at index+5.
        while (true) {
            position++;
            int next = written + 1;
            result[written] = (byte) value;
            // With units 0 the length is 1, so only the starting byte is written and no table byte
            // is read.
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            // The byte at position is subtracted from the running value, and the result becomes
            // the next output byte.
            byte delta = data[position];
            written = next;
            value = -delta + value;
        }
    }

    // Decodes a string from encodedData
    private static void decodeData(int lastIndex, short offset, int base, Object[] out) {
        // Produces lastIndex+1 bytes: the first is 101-base, and each later one subtracts the next
        // encodedData byte plus 3 from the previous value.
        int value = 101 - base;
        int position = offset + 4;
        byte[] data = encodedData;
        // lastIndex is inclusive, so a lastIndex of 4 yields five characters.
        byte[] result = new byte[lastIndex + 1];
        int idx;
        // With no data array, the starting value is shifted by the position and 3 instead.
        if (data == null) {
            idx = 0;
            value = value + -position - 3;
        } else {
            idx = 0;
        }
        // The stop check comes right after each write, so the loop reads exactly lastIndex bytes
        // from the array.
        while (true) {
            result[idx] = (byte) value;
            if (idx == lastIndex) {
                out[0] = new String(result, 0);
                return;
            }
            idx++;
            position++;
            // Reads start at offset+5, one past the initial position, because the position
            // advances before each read.
            value = value + -data[position] - 3;
        }
    }

    /**
     * Called from the static initializer before the final fields are assigned, so encodedData is
     * set first.
     */
    static void initStatics() {
        encodedData = new byte[] {};
        keySeed = 236;
    }

    /**
     * The unchecked cast to T is erased, so any throwable, checked or not, is thrown unchanged,
     * while the declared RuntimeException return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
