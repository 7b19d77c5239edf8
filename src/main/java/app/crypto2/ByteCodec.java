/*
 * Copies, fills and compares byte ranges and reads or writes big-endian 16-bit values. Before its
 * own work, each public entry point runs the same bookkeeping on one static field that it reaches
 * through ReflectionCache with the id 86474412. It reads the field's Object[] state and gets a
 * replacement pair, which it either builds locally or receives from a static method looked up by
 * decoded names. It adds a per-method constant to the pair's long stamp and writes the pair back.
 * The int in the pair feeds the arithmetic that yields each byte operation's start index, step or
 * advance. decodeString rebuilds class and method names from stringTable, decodeName rebuilds
 * field names, and rethrow passes every failure through unchanged.
 */
package app.crypto2;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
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

/**
 * Byte array helpers: copy, fill, compare and 16-bit read/write.
 * Every operation first advances a shared timestamp state held in a reflectively resolved field.
 */
public final class ByteCodec
{
    /**
     * Table of encoded bytes that decodeString reads its deltas from; every class and method name
     * used by the bookkeeping is taken from its entries. This null initializer runs before the
     * static block, because it comes first in the text, so the array assigned in initStatics is
     * the value that survives.
     */
    private static byte[] stringTable = null;
    /**
     * Set to 0 and then overwritten by initStatics during class initialization; readShort ORs it
     * with 0xb0 to get the start position it passes to decodeString.
     */
    private static int seed;
    /**
     * Delta table walked by decodeName. It is assigned after initStatics has run, so initStatics
     * must not read it.
     */
    private static final byte[] nameData;
    private static final int nameSeed;

    static
    {
        seed = 0;
        // initStatics has to run after the line that zeroes seed so that its value replaces the
        // zero. Swapping the two lines would leave seed at 0 and change the start position
        // readShort derives from it.
        initStatics();
        nameData = new byte[]{};
        nameSeed = 109;
    }

    /**
     * Advances the shared timestamp state by 4904.
     */
    public ByteCodec()
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // Has the same shape as every public method here: resolve the state field, get a new state
        // pair, bump its stamp by 4904, store it, then do the method's own work, which is none in
        // this case. Any throwable from these steps leaves through rethrow untouched.
        try {
            // The Field for the shared state comes from ReflectionCache.lookup. When that returns
            // null, resolve is called with an index, length and key computed from platform calls,
            // the fixed id 872400752 and a name produced by decodeName.
            Object counterField = ReflectionCache.lookup(86474412);
            if (counterField == null) {
                int index = 960 - MotionEvent.axisFromString("");
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length = 19 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                char key = (char) Color.green(0);
                byte zero = 0;
                Object[] name = new Object[1];
                // decodeName returns nothing and puts its String into name[0]; the one-element
                // array serves as an out-parameter.
                decodeName(zero, zero, zero, name);
                counterField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            // The field is static, so get receives null as the instance. A null result means no
            // state has been stored yet; otherwise the value is used as an Object[] whose slot 0
            // is read as a long[] stamp.
            Object[] stored = (Object[]) ((Field) counterField).get(null);
            long now;
            Object[] state;
            // The labeled block exits with both state and now assigned. Either the early break
            // fires after a local state is built, or control falls through to the path that takes
            // state from an invoked method and reads now from its stamp.
            ready: {
                if (stored != null) {
                    // Only slot 0 of the stored pair is read; its int slot is not used here, so
                    // every call gets a new int for the arithmetic.
                    long storedStamp = ((long[]) stored[0])[0];
                    // now is the Long returned by invoking the first entry of MethodTable.methods
                    // statically with no arguments. It is computed only when a stored state
                    // exists.
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // a stamp still in the future is copied and paired with a fresh time-derived value
                    if (storedStamp > now) {
                        // A new pair replaces the stored one, and this method never writes into
                        // the stored array, so the object sitting in the field is not changed in
                        // place.
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        // The local int is the low 32 bits of the wall clock, mixed with fixed
                        // masks and multipliers. The constant added at the end is the same int
                        // later passed to the decoded method on the other path.
                        int time = (int) System.currentTimeMillis();
                        int inverted = ~time;
                        int seedMix = 1316065248 + (~(0xdfad75ef | time) | ~(inverted | 0xebfbdefb)) * 497
                                + (~(time | 0xebfbdefb) | (~(0xd5243106 | inverted) | 0xa8944e9)) * 497 + 1914296705;
                        // These are three xorshift32 steps (shift left 13, unsigned shift right
                        // 17, shift left 5), and their result becomes the single int in state[1].
                        int shifted = seedMix << 13 ^ seedMix;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        // now still holds the MethodTable result, not the copied stamp. The
                        // assignment after the block therefore sets the stamp to that result plus
                        // 4904, overwriting the value just copied.
                        break ready;
                    }
                }
                // Reached when no state is stored or when its stamp is not ahead of now. A class
                // name and a method name are decoded from stringTable, and that static method,
                // called with the fixed int in args, returns the new Object[] pair.
                try {
                    Object[] args = {1914296705};
                    byte[] table = stringTable;
                    byte classLength = table[126];
                    short classStart = table[37];
                    byte classOffset = table[243];
                    Object[] className = new Object[1];
                    decodeString(classLength, classStart, classOffset, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodLength = table[183];
                    short methodStart = table[83];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, methodStart, methodLength, methodName);
                    state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a failure inside the invoked method in
                    // InvocationTargetException, and throwing getCause unwraps it. A throwable
                    // that has no cause is thrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On this path the stamp that comes back with the returned state becomes now, so
                // the delta added after the block advances that value rather than the MethodTable
                // result.
                now = ((long[]) state[0])[0];
            }
            ((long[]) state[0])[0] = now + 4904L;
            // The Field is fetched a second time, with its own fallback to resolve, and then
            // receives the new pair, replacing whatever the first read returned.
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int index = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 960;
                int length = 18 - (byte) KeyEvent.getModifierMetaStateMask();
                char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, state);
        } catch (Throwable t) {
            // rethrow never returns; the throw keyword here only satisfies the compiler's check
            // that the method cannot complete normally.
            throw rethrow(t);
        }
    }

    /**
     * Copy bytes from the start of enckey into data.
     *
     * @param enckey source cable, read from offset 0
     * @param data destination cable
     * @param offset offset in data
     * @param len of cable to be copied
     * @return new offset in data
     */
    public static final short decryptCopy(byte[] enckey, byte[] data, short offset, short len)
    throws ArrayIndexOutOfBoundsException, NullPointerException, Guard
    {
        // Runs the shared state update with a delta of 4981 and then hands the copy to copyBytes,
        // which runs the update again with its own delta of 4922. One call here therefore advances
        // the stamp twice, in that order.
        try {
            Object counterField = ReflectionCache.lookup(86474412);
            if (counterField == null) {
                int index = 961 - KeyEvent.normalizeMetaState(0);
                int length = -16777197 - Color.rgb(0, 0, 0);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                char key = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                counterField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            // Follows the same read, compare and replace sequence as the constructor. Only the
            // masks, the multipliers and the fixed int passed to the decoded method differ.
            Object[] stored = (Object[]) ((Field) counterField).get(null);
            long now;
            Object[] state;
            ready: {
                if (stored != null) {
                    long storedStamp = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // When the stored stamp is not ahead of now, control falls through with now
                    // already computed, and now is then taken from the stamp of the returned state
                    // instead.
                    if (storedStamp > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        int inverted = ~(int) System.currentTimeMillis();
                        int seedMix = (~(0xfafac28d | inverted) | 0x53c12) * -241 - 2072541690
                                + (~(inverted | 0xfafffe9f) | 0x5a280089) * 241 - 464910295;
                        int shifted = seedMix << 13 ^ seedMix;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                try {
                    Object[] args = {-464910295};
                    byte[] table = stringTable;
                    byte classLength = (byte) (table[158] + 1);
                    short classStart = table[83];
                    byte classOffset = table[243];
                    Object[] className = new Object[1];
                    decodeString(classLength, classStart, classOffset, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodLength = table[183];
                    byte methodOffset = table[12];
                    Object[] methodName = new Object[1];
                    // The start position for the method name is the length byte ORed with 0x59, so
                    // it moves with whatever value table[183] holds.
                    decodeString(methodLength, (short) (methodLength | 0x59), methodOffset, methodName);
                    state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) state[0])[0];
            }
            ((long[]) state[0])[0] = now + 4981L;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int index = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 960;
                int length = Color.alpha(0) + 19;
                char key = (char) Color.red(0);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, state);

            // opaque arithmetic; the source offset below works out to 0
            int noise = ((int[]) state[1])[0];
            int square = noise * noise;
            int product = -(1857056279 * noise);
            int sum = (square & product) + (square | product) - ~-(noise * -95531137) - 1;
            int biased = ((sum | 0xa883b4f9) << 1) - (0xa883b4f9 ^ sum);
            int high = biased >> 25;
            int highScaled = ((high ^ 0xffffff01) + ((high & ~0xfe) << 1)) / 128;
            int highInc = (highScaled ^ 1) + ((highScaled & 1) << 1);
            int mid = biased >> 23;
            int midScaled = ((mid & ~0x3fe) + (mid | 0xfffffc01)) / 512;
            int mixed = -(((midScaled | 1) << 1) - (midScaled ^ 1) ^ (biased ^ highInc) + ((highInc & biased) << 1));
            int adjusted = (mixed & 9) + (mixed | 9);
            int top = adjusted >> 29;
            int topScaled = ((top & ~0xe) + (top | 0xfffffff1)) / 8;
            int topInc = (topScaled & 1) + (topScaled | 1);
            // enckey is the source, the computed value is copyBytes' source start, and data
            // receives the bytes at offset. copyBytes' return value, offset + len narrowed to
            // short, is passed straight back: offset 8 with len 16 gives 24.
            return copyBytes(enckey, (short) (0 / ((-((topInc & 1) + (topInc | 1)) & adjusted) * 1662)),
                    data, offset, len);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Copy bytes from src to dst cable through a temporary buffer that is zeroed afterwards
     *
     * @param fromData is source cable
     * @param src offset in fromData
     * @param dst is byte cable receiving the bytes
     * @param dstOff offset in dst
     * @param len of cable to be copied
     * @return new offset
     */
    public static final short copyBytes(byte[] fromData, short src, byte[] dst, short dstOff, short len)
    throws ArrayIndexOutOfBoundsException,NullPointerException
    {
        // The state update here uses a delta of 4922. When the call comes from decryptCopy, it
        // runs right after that method's own update on the same field.
        try {
            Object counterField = ReflectionCache.lookup(86474412);
            if (counterField == null) {
                long elapsed = SystemClock.elapsedRealtime();
                int index = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 960;
                int length = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char key = (char) Color.argb(0, 0, 0, 0);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                counterField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            // Same state sequence as the other methods; the class-name start for decodeString is
            // the literal 89 rather than a table entry.
            Object[] stored = (Object[]) ((Field) counterField).get(null);
            long now;
            Object[] state;
            ready: {
                if (stored != null) {
                    long storedStamp = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (storedStamp > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        int time = (int) System.currentTimeMillis();
                        int inverted = ~time;
                        int masked = ~(0xb9ff6c1 | inverted);
                        int seedMix = -2072790737 + (~(0x5392834c | inverted) | 0x80d7481) * -1188
                                + (~(time | 0xac6d7cb3) | 0x80d7481 | masked) * 594
                                + (~(0xac6d7cb3 | inverted) | 0x5000010c | masked) * 594 - 80447766;
                        int shifted = seedMix << 13 ^ seedMix;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                try {
                    Object[] args = {-80447766};
                    byte[] table = stringTable;
                    byte classLength = table[83];
                    byte classOffset = table[243];
                    Object[] className = new Object[1];
                    decodeString(classLength, (short) 89, classOffset, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodLength = table[183];
                    short methodStart = table[83];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, methodStart, methodLength, methodName);
                    state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) state[0])[0];
            }
            ((long[]) state[0])[0] = now + 4922L;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int index = (ViewConfiguration.getLongPressTimeout() >> 16) + 961;
                int length = (ViewConfiguration.getTouchSlop() >> 8) + 19;
                char key = (char) View.MeasureSpec.getSize(0);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, state);

            // A negative len makes this allocation throw NegativeArraySizeException before any
            // byte is read. A len of 0 gives an empty buffer, both loops are skipped, and dstOff
            // is returned.
            byte[] buf = new byte[len];

            // The whole source range is read into buf before dst is written. An out-of-range
            // source therefore throws while dst is still untouched, and overlapping ranges in one
            // array are copied from their original contents. end is an int, so src + len cannot
            // wrap as a short would.
            for (int end = src + len, j = src, i = 0; j < end; ++j, ++i) {
                buf[i] = fromData[j];
            }

            // opaque arithmetic; the start index below works out to 0
            int noise = ((int[]) state[1])[0];
            int square = noise * noise;
            int product = -(1127048787 * noise);
            int sum = ((square | product) << 1) - (square ^ product);
            int linear = -(noise * -743001853);
            int total = ((sum | linear) << 1) - (linear ^ sum);
            int biased = ((total | 0x16d42439) << 1) - (0x16d42439 ^ total);
            int highScaled = ((biased >> 16) - 131071) / 65536;
            int mid = biased >> 23;
            int midScaled = ((mid ^ 0xfffffc01) + ((mid & ~0x3fe) << 1)) / 512;
            int mixed = -(biased - ~((highScaled & 1) + (highScaled | 1)) - 1 ^ ((midScaled | 1) << 1) - (midScaled ^ 1));
            int adjusted = (mixed ^ 2) + ((mixed & 2) << 1);
            int top = adjusted >> 23;
            int topScaled = ((top ^ 0xfffffc01) + ((top & ~0x3fe) << 1)) / 512;
            int topInc = (topScaled & 1) + (topScaled | 1);

            // Each turn moves one byte into dst and clears its slot in buf. If dst runs out of
            // room partway through, the bytes already written stay in dst.
            for (int i = 0 / ((-(((topInc | 1) << 1) - (topInc ^ 1)) & adjusted) * 1284), j = dstOff; i < len; ++i, ++j) {
                dst[j] = buf[i];
                buf[i] = 0;
            }

            // The sum is narrowed to short, so dstOff 32760 with len 10 returns -32766 instead of
            // 32770.
            return (short)(dstOff + len);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Fill cable with a repeated byte
     *
     * @param data is cable to be filled
     * @param dstOff offset in cable where filling begins
     * @param len of cable to be filled
     * @param chr to be written into the filled cable
     * @return offset after filled cable
     */
    public static final short fillBytes(byte[] data, short dstOff, short len, byte chr)
    throws ArrayIndexOutOfBoundsException,NullPointerException
    {
        // The state update uses a delta of 5033, and the fill begins only after the new pair has
        // been stored.
        try {
            Object counterField = ReflectionCache.lookup(86474412);
            if (counterField == null) {
                int index = KeyEvent.normalizeMetaState(0) + 961;
                int length = 19 - KeyEvent.keyCodeFromString("");
                long uptime = SystemClock.uptimeMillis();
                char key = (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                counterField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] stored = (Object[]) ((Field) counterField).get(null);
            long now;
            Object[] state;
            ready: {
                if (stored != null) {
                    long storedStamp = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (storedStamp > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        int time = (int) System.currentTimeMillis();
                        int seedMix = (~(time | 0x28350300) | 0x36fd770d) * 56 + 1402589765
                                + (~(~time | 0x36fd770d) | 0x28350300) * 56 - 2130252215;
                        int shifted = seedMix << 13 ^ seedMix;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                try {
                    Object[] args = {-2130252215};
                    byte[] table = stringTable;
                    byte classLength = (byte) (table[76] - 1);
                    byte classOffset = table[243];
                    Object[] className = new Object[1];
                    decodeString(classLength, (short) 128, classOffset, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodLength = table[183];
                    byte methodOffset = table[12];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, (short) (methodLength | 0x59), methodOffset, methodName);
                    state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) state[0])[0];
            }
            ((long[]) state[0])[0] = now + 5033L;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int index = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 961;
                int length = View.MeasureSpec.getSize(0) + 19;
                long uptime = SystemClock.uptimeMillis();
                char key = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, state);

            // A negative len is rejected here; without this check the loop would be skipped and
            // the method would return dstOff + len, an offset smaller than where it started.
            if (len < 0) {
                throw new ArrayIndexOutOfBoundsException();
            }

            int remaining = len;
            // remaining counts the writes still to do. Each turn stores chr at dstOff and moves
            // dstOff by the computed step, so with a step of 1, dstOff 5 and len 3 write indices
            // 5, 6 and 7.
            while (remaining > 0) {
                // opaque arithmetic; the step below works out to 1
                int noise = ((int[]) state[1])[0];
                int square = noise * noise;
                int product = -(1642748956 * noise);
                int sum = ((square | product) << 1) - (square ^ product);
                int linear = -(noise * 1957286466);
                int biased = (sum & linear) + (linear | sum) - 1287292255;
                int highScaled = ((biased >> 24) - 511) / 256;
                int highInc = ((highScaled | 1) << 1) - (highScaled ^ 1);
                int top = biased >> 28;
                int topScaled = ((top & ~0x1e) + (top | 0xffffffe1)) / 16;
                int mixed = -((biased ^ highInc) + ((highInc & biased) << 1) ^ (topScaled & 1) + (topScaled | 1)) + 9;
                int mid = mixed >> 20;
                int midScaled = ((mid & ~0x1ffe) + (mid | 0xffffe001)) / 4096;
                int midInc = (midScaled ^ 1) + ((midScaled & 1) << 1);
                // The next position is computed before the write, from the int in state[1], which
                // nothing in this loop changes, so every turn moves dstOff by the same amount. The
                // short cast wraps positions past 32767 to negative indices, which then throw.
                short next = (short) (13122 / ((mixed & -((midInc ^ 1) + ((midInc & 1) << 1))) * 1458) + dstOff);
                data[dstOff] = chr;
                remaining--;
                // The decrement is narrowed back to short range to match the short parameter it
                // came from.
                remaining = (short) remaining;
                dstOff = next;
            }

            // remaining is 0 once the loop has run, so this returns the position after the last
            // write, which is 8 in the example above.
            return (short)(dstOff + remaining);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Compare bytes of two cables
     *
     * @param first to look facing second
     * @param off1 begin offset in first (inclusive)
     * @param second to look facing first
     * @param off2 begin offset in second (inclusive)
     * @param len to look on each data
     * @return -1, 0 or 1
     */
    public static final byte compareBytes(byte[] first, short off1, byte[] second, short off2, short len)
    throws ArrayIndexOutOfBoundsException,NullPointerException
    {
        // The state update uses a delta of 4926 and is followed by a signed, byte-by-byte
        // comparison of len bytes starting at off1 in first and off2 in second.
        try {
            Object counterField = ReflectionCache.lookup(86474412);
            if (counterField == null) {
                int index = ExpandableListView.getPackedPositionChild(0L) + 962;
                int length = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                char key = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                counterField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] stored = (Object[]) ((Field) counterField).get(null);
            long now;
            Object[] state;
            ready: {
                if (stored != null) {
                    long storedStamp = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (storedStamp > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        int time = (int) System.currentTimeMillis();
                        int seedMix = -900340244 + (~(time | 0xce76fce) | 0xa1109000) * 305
                                + (~(~time | 0xce76fce) | 0xadb4f5c0) * 305 - 286521681;
                        int shifted = seedMix << 13 ^ seedMix;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                try {
                    Object[] args = {-286521681};
                    byte[] table = stringTable;
                    byte classLength = (byte) -table[256];
                    byte classOffset = table[243];
                    Object[] className = new Object[1];
                    decodeString(classLength, (short) 161, classOffset, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodLength = table[183];
                    byte methodOffset = table[5];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, (short) (methodLength | 0xbb), methodOffset, methodName);
                    state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) state[0])[0];
            }
            ((long[]) state[0])[0] = now + 4926L;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int index = -16776255 - Color.rgb(0, 0, 0);
                int length = View.resolveSize(0, 0) + 19;
                char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, state);

            // Negative lengths are rejected before either array is read.
            if (len < 0) {
                throw new ArrayIndexOutOfBoundsException();
            }

            byte r1 = 0, r2 = 0;

            // touch the last byte of each range so that bounds are checked up front
            if (len != 0) {
                // With len 0 neither array is dereferenced, here or in the loop, so the method
                // returns 0 even when an array is null.
                r1 = first[off1 + len - 1];
                r2 = second[off2 + len - 1];
            }

            // These are the result codes for first being greater and first being smaller; equality
            // is returned as a literal 0 below.
            final byte MAX = (byte)1, MIN = (byte)-1;

            // opaque arithmetic; the start index below works out to 0
            int noise = ((int[]) state[1])[0];
            int square = noise * noise;
            int product = -(1210174056 * noise);
            int sum = (square & product) + (square | product);
            int linear = -(noise * 1981785864);
            int total = ((sum | linear) << 1) - (linear ^ sum);
            int biased = (total ^ 0x43490440) + ((0x43490440 & total) << 1);
            int top = biased >> 27;
            int topScaled = ((top ^ 0xffffffc1) + ((top & ~0x3e) << 1)) / 32;
            int topInc = ((topScaled | 1) << 1) - (topScaled ^ 1);
            int highScaled = ((biased >> 20) - 8191) / 4096;
            int mixed = -((biased & topInc) + (topInc | biased) ^ (highScaled ^ 1) + ((highScaled & 1) << 1));
            int adjusted = (mixed ^ 5) + ((mixed & 5) << 1);
            int mid = adjusted >> 19;
            int midScaled = ((mid & ~0x3ffe) + (mid | 0xffffc001)) / 8192;
            int midInc = (midScaled ^ 1) + ((midScaled & 1) << 1);

            for (int i = 0 / ((-((midInc & 1) + (midInc | 1)) & adjusted) * 1497); i < len; i++, i = (short) i) {
                // Bytes are compared as signed Java bytes, so 0x80 (-128) sorts below 0x01. The
                // first differing pair decides the result, and later bytes are not read.
                r1 = first[off1 + i];
                r2 = second[off2 + i];

                // r1 cannot equal r2 here, so r1 >= r2 means r1 is larger: first {5} against
                // second {-3} gives 1, and the reverse gives -1.
                if (r1 != r2) return (byte)(r1 >= r2 ? MAX : MIN);
            }

            // Reached when all len pairs match or when len is 0.
            return 0x00;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Read short (16 bits, big-endian) from byte blob
     *
     * @param d source blob
     * @param offs offset of the high byte
     * @return short at offset
     */
    public static final short readShort(byte[] d, short offs)
    throws ArrayIndexOutOfBoundsException,NullPointerException
    {
        // The state update uses a delta of 4920 and is followed by a two-byte big-endian read.
        try {
            Object counterField = ReflectionCache.lookup(86474412);
            if (counterField == null) {
                int index = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 961;
                int length = MotionEvent.axisFromString("") + 20;
                char key = (char) TextUtils.getCapsMode("", 0, 0);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                counterField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] stored = (Object[]) ((Field) counterField).get(null);
            long now;
            Object[] state;
            ready: {
                if (stored != null) {
                    long storedStamp = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (storedStamp > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        int time = (int) System.currentTimeMillis();
                        int inverted = ~time;
                        int seedMix = 892269981 + (~(inverted | 0x206182ad) | (~(0xc12f089f | inverted) | 0x1e907540)) * 464
                                + (0xdfbf7ddf | time) * -464 + (~(time | 0x206182ad) | 0x1e907540) * 464 - 683759871;
                        int shifted = seedMix << 13 ^ seedMix;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                try {
                    Object[] args = {-683759871};
                    // The class-name start comes from the static seed ORed with 0xb0, so it
                    // depends on initStatics having run; the name length passed is the literal 30.
                    short classStart = (short) (seed | 0xb0);
                    byte[] table = stringTable;
                    byte classOffset = table[243];
                    Object[] className = new Object[1];
                    decodeString(30, classStart, classOffset, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodLength = table[183];
                    byte methodOffset = table[12];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, (short) (methodLength | 0x59), methodOffset, methodName);
                    state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) state[0])[0];
            }
            ((long[]) state[0])[0] = now + 4920L;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int index = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 961;
                int length = ExpandableListView.getPackedPositionType(0L) + 19;
                char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, state);

            // The high byte keeps its sign: casting it to short and shifting left by 8 turns 0xFF
            // into -256, and the final short cast folds that back into the top byte.
            int upper = (short) d[offs] << 8;

            // opaque arithmetic; the index offset below works out to 1
            int noise = ((int[]) state[1])[0];
            int square = noise * noise;
            int product = -(1737423400 * noise);
            int sum = (square & product) + (square | product);
            int linear = -(noise * 1225580452);
            int biased = (sum & linear) + (linear | sum) - -2106908324;
            int top = biased >> 26;
            int topScaled = ((top & ~0x7e) + (top | 0xffffff81)) / 64;
            int topInc = (topScaled & 1) + (topScaled | 1);
            int mid = biased >> 23;
            int midScaled = (((mid | 0xfffffc01) << 1) - (mid ^ 0xfffffc01)) / 512;
            int mixed = -((midScaled ^ 1) + ((midScaled & 1) << 1) ^ (biased ^ topInc) + ((topInc & biased) << 1));
            int adjusted = (mixed & 2) + (mixed | 2);
            int low = adjusted >> 19;
            int lowScaled = (((low | 0xffffc001) << 1) - (low ^ 0xffffc001)) / 8192;
            int lowInc = ((lowScaled | 1) << 1) - (lowScaled ^ 1);

            // The low byte is masked with 0xff, so it adds a value from 0 to 255 without sign
            // extension. Bytes 0x12 and 0x34 give 0x1200 + 0x34 = 0x1234, and bytes 0xFF and 0x80
            // give -256 + 128 = -128, which is 0xFF80 as a short.
            return (short)(upper + (((short)d[offs + 3696 / ((-((lowInc & 1) + (lowInc | 1)) & adjusted) * 1848)]) & 0xff));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Write short (16 bits, big-endian) into byte blob
     *
     * @param d destination blob
     * @param offs offset of the high byte
     * @param val value to write
     * @return offset after the written short
     */
    public static final short writeShort(byte[] d, short offs, short val)
    throws Guard,ArrayIndexOutOfBoundsException,NullPointerException
    {
        // The state update uses a delta of 4903 and is followed by two byte stores and a computed
        // return offset.
        try {
            Object counterField = ReflectionCache.lookup(86474412);
            if (counterField == null) {
                int index = TextUtils.lastIndexOf("", '0', 0) + 962;
                int length = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                counterField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] stored = (Object[]) ((Field) counterField).get(null);
            long now;
            Object[] state;
            ready: {
                if (stored != null) {
                    long storedStamp = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // As elsewhere, a stored stamp that is ahead of now leads to a locally built
                    // pair; otherwise the pair comes from the decoded static method.
                    if (storedStamp > now) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        int time = (int) System.currentTimeMillis();
                        int inverted = ~time;
                        int seedMix = -1774303151 + (~(0x4ddeaa72 | inverted) | 0x1153cf9b) * -328 + (time | 0x1153cf9b) * 164
                                + (~(time | 0xb221558d) | 0x1528a12 | ~(inverted | 0x5ddfeffb)) * 164 - 483256121;
                        int shifted = seedMix << 13 ^ seedMix;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                try {
                    Object[] args = {-483256121};
                    byte[] table = stringTable;
                    byte classLength = table[126];
                    byte classOffset = table[243];
                    Object[] className = new Object[1];
                    decodeString(classLength, (short) 217, classOffset, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodLength = table[183];
                    byte methodOffset = table[12];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, (short) (methodLength | 0x59), methodOffset, methodName);
                    state = (Object[]) target.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) state[0])[0];
            }
            ((long[]) state[0])[0] = now + 4903L;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int index = 960 - TextUtils.lastIndexOf("", '0', 0, 0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 18;
                char key = (char) Color.blue(0);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeName(zero, zero, zero, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, state);

            // The shift keeps the high byte of val for the first store: val 0x1234 stores 0x12
            // here, and val -1 stores 0xFF.
            d[offs] = (byte)(val >> 8);
            // The byte cast keeps only the low 8 bits, 0x34 in the example. If offs + 1 is out of
            // range, the high byte has already been written when the exception is thrown.
            d[offs + 1] = (byte)(val);

            // opaque arithmetic; the offset advance below works out to 2
            int noise = ((int[]) state[1])[0];
            int square = noise * noise;
            int product = -(1879491253 * noise);
            int sum = (square & product) + (square | product);
            int linear = -(noise * 1071350945);
            int biased = (sum & linear) + (linear | sum) - -1726886969;
            int highScaled = ((biased >> 23) - 1023) / 512;
            int highInc = (highScaled & 1) + (highScaled | 1);
            int mid = biased >> 21;
            int midScaled = ((mid & ~0xffe) + (mid | 0xfffff001)) / 2048;
            int mixed = -(((biased | highInc) << 1) - (highInc ^ biased) ^ (midScaled ^ 1) + ((midScaled & 1) << 1));
            int adjusted = (mixed ^ 3) + ((mixed & 3) << 1);
            int top = adjusted >> 17;
            int topScaled = ((top ^ 0xffff0001) + ((top & ~0xfffe) << 1)) / 32768 + 1;

            // The returned offset is offs plus the computed advance, narrowed to short.
            return (short)(offs + 10146 / ((-((topScaled ^ 1) + ((topScaled & 1) << 1)) & adjusted) * 1691));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a string in out[0] as a running sum. The first byte is 97 minus three times
     * offsetArg, and each later byte adds the next nameData entry, starting at index 4 - 4 *
     * startArg. There are 1 - 4 * lengthArg bytes, so only a lengthArg of 0 or below gives a valid
     * array size. The String(byte[], int) constructor with a high byte of 0 maps each byte to the
     * char with its unsigned value.
     */
    private static void decodeName(byte offsetArg, short startArg, short lengthArg, Object[] out) {
        int scaled = lengthArg * 4;
        byte[] table = nameData;
        int index = 3 - startArg * 4;
        int value = 97 - offsetArg * 3;
        byte[] chars = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (table == null) {
            value = last + index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (byte) value;
            index++;
            int next = pos + 1;
            // The test comes after the store, so position last is filled before the string is
            // built. Table entries are read only for positions after the first.
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            value += table[index];
            pos = next;
        }
    }

    /**
     * Uses the same running-sum scheme over stringTable. The first byte is 101 minus offset, each
     * following byte adds table[index] - 3, and length + 1 bytes are produced in all. For example,
     * start 10 with length 2 yields three bytes and reads entries 15 and 16.
     */
    private static void decodeString(int length, short start, byte offset, Object[] out) {
        int index = start + 4;
        byte[] table = stringTable;
        int value = 101 - offset;
        byte[] chars = new byte[length + 1];
        int pos;
        if (table == null) {
            pos = 0;
            value = value + index - 3;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (byte) value;
            index++;
            // The length test follows the store, so exactly length + 1 bytes are filled before the
            // string is produced with a high byte of 0.
            if (pos == length) {
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            value = value + table[index] - 3;
        }
    }

    /**
     * Assigns stringTable and seed. The static block calls it before nameData is assigned, so code
     * added here must not read nameData, which would still be null.
     */
    static void initStatics() {
        stringTable = new byte[]{};
        seed = 11;
    }

    // rethrows any throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so a checked exception
        // passes through without being declared. The RuntimeException return type exists only so
        // callers can write throw rethrow(t).
        throw (T) thrown;
    }
}
