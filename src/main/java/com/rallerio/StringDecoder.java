/*
 * Reads and writes ASN.1 BER-style tag-length headers in byte buffers and XORs runs of bytes.
 * Every public method and the constructor first refresh a shared state record held in a reflected
 * static field, then do their own work. The record is kept while its stored stamp exceeds a
 * reading from MethodTable.methods[0]; otherwise a new one comes from a static factory method
 * whose class and method names decodeName builds from dataTable, and it is written back either
 * way. The record's int seed feeds arithmetic that chooses branches and divisors, and dispatch
 * uses it with its three ints to pick storeChars, decodeLong or decodeMedium. Throughout, the
 * static cursor and cursorBackup counters are stepped by fixed amounts, and their parity selects
 * some outcomes.
 */
package com.rallerio;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;


import error.report.Errors;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds only static state. Instances carry nothing, and the constructor is run only for its effect
 * on the shared record.
 */
public final class StringDecoder {

    /**
     * Byte table read by decodeName. Entries from start + 5 onward are running deltas, and single
     * entries such as indexes 5, 18 and 24 supply the name lengths, start offsets and base values
     * used for the factory lookups.
     */
    private static byte[] dataTable;
    /**
     * Delta table for decodeString. Every call in this class passes a count of 0, so only the
     * starting value is used and no entry of this table is read.
     */
    private static byte[] tableA;
    /**
     * Set to 164 by initData. readShort takes the factory class-name length from it as seed >>> 2,
     * which gives 41.
     */
    private static int seed;
    private static int spare;
    /**
     * Step counter, reduced modulo 128 after every update from a non-negative sum, so it stays in
     * 0..127. Methods advance it by fixed amounts, and some test the parity of a step to choose
     * between returning and throwing.
     */
    private static int cursor;
    /**
     * Companion counter to cursor, updated the same way. Many steps read one counter and write the
     * other, so each call changes the values that later calls see.
     */
    private static int cursorBackup;

    static {
        // The static block runs initData before initTables and only then resets the counters. This
        // puts dataTable and seed in place before any public method can decode a name.
        dataTable = null;
        tableA = null;
        seed = 0;
        initData();
        initTables();
        // cursor starts at 0 and cursorBackup at 1. Every later value comes from adding a constant
        // and reducing modulo 128.
        cursor = 0;
        cursorBackup = 1;
    }

    /**
     * Installs tableA and spare. It is called once, from the static block.
     */
    static void initTables() {
        tableA = new byte[] {  };
        spare = 35;
    }

    /**
     * Installs dataTable and the seed value. It is called once, from the static block, before
     * initTables.
     */
    static void initData() {
        dataTable = new byte[] {  };
        seed = 164;
    }

    /**
     * Builds a String of lastIndex + 1 characters as a running sum. The first byte is base + 97,
     * and each later byte adds dataTable[i] - 2 for i = start + 5, start + 6 and so on. For
     * example, base 0, lastIndex 2 and deltas 3 and 4 give the bytes 97, 98 and 100. The result
     * goes into out[0] because callers pass a one-element array as an output slot.
     */
    private static void decodeName(final short lastIndex, final short start, final byte base, final Object[] out) {
        int position = start + 4;
        final byte[] dataTable = StringDecoder.dataTable;
        final int first = base + 97;
        // lastIndex is the index of the last character, not the length, so a lastIndex of 40
        // yields 41 characters.
        final byte[] chars = new byte[lastIndex + 1];
        int index = -1;
        int readPosition;
        int value;
        // The starting value depends on whether dataTable is set. With the table present, the
        // first byte is exactly base + 97.
        if (dataTable == null) {
            readPosition = position;
            value = (first + readPosition - 2);
        }
        else {
            readPosition = position;
            value = first;
        }
        while (true) {
            chars[++index] = (byte)value;
            if (index == lastIndex) {
                break;
            }
            // readPosition is pre-incremented, so the first delta comes from start + 5.
            // Subtracting 2 means a stored byte of 2 repeats the previous character.
            value += dataTable[++readPosition] - 2;
        }
        // String(byte[], int) with a high byte of 0 turns each byte into the char whose low byte
        // it is. Byte values therefore map to chars 0 to 255 with no charset decoding.
        out[0] = new String(chars, 0);
    }

    /**
     * Uses the same running-sum scheme as decodeName, but over tableA, with a first byte of base *
     * 3 + 97 and a length of count * 3 + 1. Every caller passes base 0, start -1 and count 0, so
     * lastIndex is 0. With tableA set, the loop writes one byte of value 97 and stops before
     * reading the table.
     */
    private static void decodeString(final int base, final int start, final int count, final Object[] out) {
        int position = start + 4;
        final int first = base * 3 + 97;
        final int lastIndex = count * 3;
        final byte[] tableA = StringDecoder.tableA;
        final byte[] chars = new byte[lastIndex + 1];
        int value;
        int index;
        if (tableA == null) {
            value = first + position;
            index = 0;
        }
        else {
            value = first;
            index = 0;
        }
        while (true) {
            // The byte is written before the end test, so even a count of 0 produces one
            // character.
            chars[index] = (byte)value;
            ++position;
            final int nextIndex = index + 1;
            if (index == lastIndex) {
                break;
            }
            // Deltas are added directly, with no offset. They start at tableA[start + 5] because
            // position is incremented before the read.
            value += tableA[position];
            index = nextIndex;
        }
        out[0] = new String(chars, 0);
    }

    // Routes to storeChars, decodeLong or decodeMedium by a value derived from the three ints.
    public static Object dispatch(Object[] args, int code, int factor, int flags) {
        // Every failure, including those raised inside reflective calls, goes through
        // fixStackTrace. It therefore leaves this method unwrapped and undeclared.
        try {
            // Fetches the cached reflective handle under key 86474412. On a miss, resolve builds
            // it from the start, count and mark values, the key 872400752 and a one-character name
            // from decodeString. The result is used as a Field, so resolve has to yield a static
            // field that holds the state record.
            Object stateRef = ReflectionCache.lookup(86474412);
            if (stateRef == null) {
                // These platform calls are evaluated only on a cache miss, and serve only to
                // produce the integer arguments for resolve.
                int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 961;
                int count = View.combineMeasuredStates(0, 0) + 19;
                char mark = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateRef = ReflectionCache.resolve(start, count, mark, 872400752, false, (String) nameOut[0], null);
            }
            // cached state: a long[] stamp and an int[] seed
            Object[] previous = (Object[]) ((Field) stateRef).get(null);
            long stamp;
            Object[] current;
            ready: {
                // A null record falls through to the factory below, as does one whose stored stamp
                // is not greater than the current reading. Otherwise a new record is built from
                // the old stamp and a fresh seed.
                if (previous != null) {
                    long stored = ((long[]) previous[0])[0];
                    // The reading comes from invoking MethodTable.methods[0] statically with no
                    // arguments, and it must return a Long. That same reading, plus a constant,
                    // becomes the new stamp at the end.
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > stamp) {
                        // A new two-slot array is built rather than editing the old record. Any
                        // holder of the previous array keeps its values until the field is
                        // overwritten.
                        current = new Object[2];
                        long[] stampBox = (long[]) (current[0] = new long[1]);
                        int[] seedBox = (int[]) (current[1] = new int[1]);
                        long copied = ((long[]) previous[0])[0];
                        stampBox[0] = copied;
                        // mix is a fixed linear combination of bitwise terms of code and
                        // constants. The shift steps below then scramble it into the seed.
                        int mix = 1879751625 + (~(0xd18633ed | code) | 0x30b8adfb) * -366
                                + (0x108021e9 | ~(0xf1bebfff | code)) * 366 - 2093387701;
                        // xorshift step
                        int mixLeft = mix << 13 ^ mix;
                        // Left 13, unsigned right 17 and left 5, each XORed back in, are the three
                        // steps of a 32-bit xorshift generator. An input of 0 stays 0.
                        int mixRight = mixLeft ^ mixLeft >>> 17;
                        seedBox[0] = mixRight ^ mixRight << 5;
                        break ready;
                    }
                }
                // Slow path: the factory class and method are named from dataTable, and the static
                // method(int) is called with a fixed argument. It returns a whole new state
                // record.
                try {
                    Object[] factoryArgs = {-2093387701};
                    byte[] table = dataTable;
                    // The class-name last index is the negated table byte at 178, and the base
                    // value is table[18]. With start 217, decodeName reads deltas from index 222.
                    byte nameLength = (byte) -table[178];
                    byte shift = (byte) table[18];
                    Object[] classNameOut = new Object[1];
                    decodeName(nameLength, (short) 217, shift, classNameOut);
                    // Class.forName resolves through the caller's class loader and throws
                    // ClassNotFoundException if the built name does not resolve. That exception
                    // lands in the catch below.
                    Class<?> factory = Class.forName((String) classNameOut[0]);
                    byte lengthByte = table[5];
                    byte methodLength = (byte) lengthByte;
                    Object[] methodNameOut = new Object[1];
                    // The method name uses table[5] as both its last index and its base value, and
                    // methodLength | 0x27 as its start. For example, a length byte of 8 gives
                    // start 47, so deltas are read from 52.
                    decodeName(methodLength, (short) (methodLength | 0x27), (byte) lengthByte, methodNameOut);
                    // getMethod finds only public methods. The factory must return an Object[]
                    // whose slot 0 is a long[] and whose slot 1 is an int[], because the code
                    // after it casts them that way.
                    current = (Object[]) factory.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable failure) {
                    // A failure inside the invoked method arrives as InvocationTargetException.
                    // Throwing its cause lets the factory's own exception surface, and a throwable
                    // with no cause is rethrown as it is.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // On this path the stamp is taken from the factory's record itself, not from the
                // MethodTable reading.
                stamp = ((long[]) current[0])[0];
            }
            // Both paths raise the stamp by a per-method constant (4943 here) before storing it.
            // The record is then reused on later calls for as long as the reading stays below that
            // stamp.
            long renewed = stamp + 4943L;
            ((long[]) current[0])[0] = renewed;
            // The handle is looked up again, with its own fallback resolve, before the new record
            // replaces the field's value.
            Object stateRefAgain = ReflectionCache.lookup(86474412);
            if (stateRefAgain == null) {
                int start = TextUtils.indexOf("", "", 0, 0) + 961;
                int count = 19 - KeyEvent.normalizeMetaState(0);
                char mark = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateRefAgain = ReflectionCache.resolve(start, count, mark, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateRefAgain).set(null, current);
            // From here the route is computed. It is code scaled by 85, plus a quotient that
            // depends on the seed and factor, plus bitwise terms of code, factor and flags
            // weighted by ±84.
            int scaledCode = code * 85;
            int rnd = ((int[]) current[1])[0];
            int square = rnd * rnd;
            int negTerm = -(1134456049 * rnd);
            // (a ^ b) + ((a & b) << 1) equals a + b: the XOR holds the bits without carries, and
            // the shifted AND holds the carries. For example, 5 and 3 give 6 + 2 = 8. The forms
            // ((a | b) << 1) - (a ^ b) and (a & b) + (a | b) give the same sum and recur
            // throughout this class.
            int partial = (square ^ negTerm) + ((square & negTerm) << 1);
            int posTerm = -(rnd * -1295397729);
            int poly = (partial ^ posTerm) + ((posTerm & partial) << 1);
            int biased = (poly & 0xe47c5c40) + (0xe47c5c40 | poly);
            // x - ~y - 1 equals x + y, because ~y is -y - 1. This form also recurs throughout the
            // class.
            int adjusted = biased - ~(((biased >> 20) - 8191) / 4096 + 1) - 1;
            int top = biased >> 26;
            int topQuotient = (((top | 0xffffff81) << 1) - (top ^ 0xffffff81)) / 64;
            int folded = -(adjusted ^ ((topQuotient | 1) << 1) - (topQuotient ^ 1));
            int foldedPlusOne = (folded & 1) + (folded | 1);
            int high = foldedPlusOne >> 21;
            int highQuotient = ((high ^ 0xfffff001) + ((high & ~0xffe) << 1)) / 2048;
            int highPlusOne = ((highQuotient | 1) << 1) - (highQuotient ^ 1);
            // The divisor is built from the seed. If it evaluates to 0, the division throws
            // ArithmeticException, which the outer catch passes on.
            int weighted = scaledCode + 2550 / ((-((highPlusOne ^ 1) + ((highPlusOne & 1) << 1)) & foldedPlusOne) * 30) * factor;
            int notCode = ~code;
            int notFactor = ~factor;
            int notFlags = ~flags;
            int codeOrFactor = code | factor;
            int factorNor = ~(factor | notFlags);
            // route depends on all three arguments and the seed. Only 1 selects storeChars and
            // only 2 selects decodeLong; every other value goes to decodeMedium.
            int route = weighted + (~(notCode | notFlags) | ~(notCode | notFactor) | ~(notFactor | notFlags) | ~(codeOrFactor | flags)) * -84
                    + (code | ~(flags | notFactor) | factorNor) * -84 + (~codeOrFactor | factorNor) * 84;
            if (route != 1) {
                if (route != 2) {
                    // args is passed through unchanged. Each target reads a byte[] from args[0]
                    // and a Short from args[1], and storeChars also reads Shorts from args[2] and
                    // args[3].
                    return decodeMedium(args);
                }
                return decodeLong(args);
            }
            return storeChars(args);
        } catch (Throwable thrown) {
            throw fixStackTrace(thrown);
        }
    }

    /**
     * Runs only the shared record refresh, with its own fallback arguments, a stamp constant of
     * 5048 and a seed drawn from the current time. No per-instance work is done.
     */
    public StringDecoder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            Object stateRef = ReflectionCache.lookup(86474412);
            if (stateRef == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 960;
                int count = 18 - TextUtils.lastIndexOf("", '0');
                long uptimeMillis = SystemClock.uptimeMillis();
                char mark = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateRef = ReflectionCache.resolve(start, count, mark, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateRef).get(null);
            long stamp;
            Object[] current;
            ready: {
                if (previous != null) {
                    long stored = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > stamp) {
                        current = new Object[2];
                        long[] stampBox = (long[]) (current[0] = new long[1]);
                        current[1] = new int[1];
                        long copied = ((long[]) previous[0])[0];
                        stampBox[0] = copied;
                        // Here the seed input is the low 32 bits of System.currentTimeMillis().
                        // Records rebuilt at different moments therefore get different seeds.
                        int now = (int) System.currentTimeMillis();
                        int mix = -1477264663 + (~(now | 0x347aea18) | 0x2ab78ff5) * 191
                                + (~(~now | 0x347aea18) | 0xa8505e5) * 191 + 942900586;
                        int mixLeft = mix << 13 ^ mix;
                        int mixRight = mixLeft ^ mixLeft >>> 17;
                        ((int[]) current[1])[0] = mixRight ^ mixRight << 5;
                        break ready;
                    }
                }
                try {
                    Object[] factoryArgs = {942900586};
                    byte[] table = dataTable;
                    short nameOffset = (short) table[24];
                    byte shift = (byte) table[18];
                    Object[] classNameOut = new Object[1];
                    // Unlike dispatch, the class-name last index here is the constant 40 (41
                    // characters), and the start offset comes from table[24].
                    decodeName((byte) 40, nameOffset, shift, classNameOut);
                    Class<?> factory = Class.forName((String) classNameOut[0]);
                    byte lengthByte = table[5];
                    byte methodLength = (byte) lengthByte;
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodLength, (short) (methodLength | 0x27), (byte) lengthByte, methodNameOut);
                    current = (Object[]) factory.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) current[0])[0];
            }
            long renewed = stamp + 5048L;
            ((long[]) current[0])[0] = renewed;
            Object stateRefAgain = ReflectionCache.lookup(86474412);
            if (stateRefAgain == null) {
                int start = Color.blue(0) + 961;
                int count = 67 - AndroidCharacter.getMirror('0');
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char mark = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateRefAgain = ReflectionCache.resolve(start, count, mark, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateRefAgain).set(null, current);
        } catch (Throwable thrown) {
            throw fixStackTrace(thrown);
        }
    }

    // XORs bytes of left and right into out and returns the resulting out offset.
    public static short xorBlocks(byte[] left, short leftOffset, byte[] right, short rightOffset, byte[] out, short outOffset, short length) {
        // After the record refresh, XORs left[leftOffset + i] with right[rightOffset + i] into
        // out[outOffset + i], advancing all three offsets by one per byte. It returns the out
        // offset reached after the last byte written. A length of 0 or less writes nothing, and
        // the returned offset is then outOffset itself.
        try {
            Object stateRef = ReflectionCache.lookup(86474412);
            if (stateRef == null) {
                int start = 961 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int count = ImageFormat.getBitsPerPixel(0) + 20;
                float maxVolume = AudioTrack.getMaxVolume();
                char mark = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateRef = ReflectionCache.resolve(start, count, mark, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateRef).get(null);
            long stamp;
            Object[] current;
            ready: {
                if (previous != null) {
                    long stored = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > stamp) {
                        current = new Object[2];
                        long[] stampBox = (long[]) (current[0] = new long[1]);
                        current[1] = new int[1];
                        long copied = ((long[]) previous[0])[0];
                        stampBox[0] = copied;
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int mix = 862310515 + (0x1cac7201 | now) * 614
                                + (~(0xde9cebf8 | notNow) | 0x201001 | ~(0x3dcf6606 | notNow)) * -1228
                                + (~(notNow | 0x3def7607) | ~(0xdebcfbf9 | notNow)) * 614 + 974749839;
                        int mixLeft = mix << 13 ^ mix;
                        int mixRight = mixLeft ^ mixLeft >>> 17;
                        ((int[]) current[1])[0] = mixRight ^ mixRight << 5;
                        break ready;
                    }
                }
                try {
                    Object[] factoryArgs = {974749839};
                    byte[] table = dataTable;
                    // This variant takes the class-name last index from table[169] and its start
                    // from table[30] + 1. The method name's base comes from table[8], with a start
                    // of length | 0x5d.
                    byte nameLength = (byte) table[169];
                    short nameOffset = (short) (table[30] + 1);
                    byte shift = (byte) table[18];
                    Object[] classNameOut = new Object[1];
                    decodeName(nameLength, nameOffset, shift, classNameOut);
                    Class<?> factory = Class.forName((String) classNameOut[0]);
                    byte methodLength = (byte) table[5];
                    byte methodShift = (byte) table[8];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodLength, (short) (methodLength | 0x5d), methodShift, methodNameOut);
                    current = (Object[]) factory.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) current[0])[0];
            }
            long renewed = stamp + 4869L;
            ((long[]) current[0])[0] = renewed;
            Object stateRefAgain = ReflectionCache.lookup(86474412);
            if (stateRefAgain == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int start = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 960;
                int count = (ViewConfiguration.getScrollBarSize() >> 8) + 19;
                char mark = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateRefAgain = ReflectionCache.resolve(start, count, mark, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateRefAgain).set(null, current);
            int filler = 2 % 2;
            // remaining is computed at the top of every pass, before the length test. The exit
            // check therefore always sees the count set at the end of the previous pass.
            while (true) {
                int now = (int) System.currentTimeMillis();
                // total and xorTerm combine length with the clock so that the clock cancels. When
                // the seed-derived quotient is -1, the XOR below acts as a bitwise NOT and
                // remaining reduces to length - 1. For example, a clock of 0 and a length of 5
                // give 4.
                int scaledLength = -(-(length * -949));
                int lengthTerm = ((scaledLength | 0x3b5) << 1) - (scaledLength ^ 0x3b5);
                int notLength = ~length;
                int notNow = ~now;
                int bothSet = ~(notLength & notNow | notLength ^ notNow);
                int notNowAgain = ~now;
                int orTerm = (bothSet & notNowAgain | bothSet ^ notNowAgain) * 1900;
                int partial = ((lengthTerm | orTerm) << 1) - (orTerm ^ lengthTerm);
                // zeroMask is ~(now | ~now), which is always 0. norTerm is therefore -950 *
                // ~(length | now).
                int zeroMask = ~(~notNow | notNow);
                int neither = ~(length | now);
                int norTerm = -(-((zeroMask & neither | zeroMask ^ neither) * -950));
                int total = (partial ^ norTerm) + ((norTerm & partial) << 1);
                // The first operand, ~(now | ~now), is always 0, so xorTerm is 950 * (now &
                // ~length).
                int xorTerm = (~(now | ~now) | ~(notNow ^ length | notNow & length)) * 950;
                // The seed drives the divisor inside remaining. A divisor of 0 would throw
                // ArithmeticException.
                int rnd = ((int[]) current[1])[0];
                int square = rnd * rnd;
                int negTerm = -(1810682777 * rnd);
                int partialPoly = ((square | negTerm) << 1) - (square ^ negTerm);
                int posTerm = -(rnd * -565861497);
                int poly = (partialPoly & posTerm) + (posTerm | partialPoly);
                int biased = ((poly | 0x4ffbb100) << 1) - (0x4ffbb100 ^ poly);
                int high21 = biased >> 21;
                int highQuotient = ((high21 & ~0xffe) + (high21 | 0xfffff001)) / 2048;
                int highPlusOne = (highQuotient & 1) + (highQuotient | 1);
                int high18 = biased >> 18;
                int midQuotient = ((high18 ^ 0xffff8001) + ((high18 & ~0x7ffe) << 1)) / 16384;
                int folded = -((midQuotient & 1) + (midQuotient | 1) ^ ((biased | highPlusOne) << 1) - (highPlusOne ^ biased));
                int foldedPlusOne = ((folded | 1) << 1) - (folded ^ 1);
                int topQuotient = ((foldedPlusOne >> 18) - 32767) / 16384;
                int topPlusOne = (topQuotient & 1) + (topQuotient | 1);
                short remaining = (short) (total - (xorTerm ^ -188 / ((-((topPlusOne ^ 1) + ((topPlusOne & 1) << 1)) & foldedPlusOne) * 188)) - 1);
                if (length <= 0) {
                    break;
                }
                int counter = cursor;
                int step = (counter ^ 0x55) + ((counter & 0x55) << 1);
                cursorBackup = step % 128;
                int stepParity = step % 2;
                int later = (int) System.currentTimeMillis();
                int scaledTarget = -(-(outOffset * -864));
                int targetTerm = ((scaledTarget | 0x362) << 1) - (scaledTarget ^ 0x362);
                int notTarget = ~outOffset;
                int notLater = ~later;
                int laterLowBit = ~(notLater | 0xfffffffe);
                int lowOrTerm = (laterLowBit & notTarget | notTarget ^ laterLowBit) * -865;
                int targetPartial = ((targetTerm | lowOrTerm) << 1) - (targetTerm ^ lowOrTerm);
                int laterTerm = ~(later | 1) * 865;
                int targetSum = (targetPartial ^ laterTerm) + ((laterTerm & targetPartial) << 1);
                int targetAndLater = ~(notTarget | notLater);
                int laterHigh = ~(~later | 1);
                int lastTerm = -(-((laterHigh & targetAndLater | targetAndLater ^ laterHigh) * 865));
                byte leftByte = left[leftOffset];
                byte rightByte = right[rightOffset];
                // (a | b) & ~(a & b) is a ^ b: the bits set in exactly one operand.
                out[outOffset] = (byte) ((leftByte | rightByte) & ~(leftByte & rightByte));
                int next = cursorBackup + 121;
                cursor = next % 128;
                int nextParity = next % 2;
                // Works out to outOffset + 1 for any clock value, because the clock terms cancel
                // in pairs. For example, outOffset 0 with a clock of 0 gives 866 + 865 - 1730 = 1.
                outOffset = (short) ((targetSum ^ lastTerm) + ((lastTerm & targetSum) << 1));
                length = remaining;
                // (x ^ 1) + ((x & 1) << 1) here, and (x & 1) + (x | 1) on the next line, both
                // equal x + 1. Each input offset therefore moves one byte per pass.
                leftOffset = (short) ((leftOffset ^ 1) + ((leftOffset & 1) << 1));
                rightOffset = (short) ((rightOffset & 1) + (rightOffset | 1));
            }
            // Exit step: cursor + 81, by the masked-sum identity, goes into cursorBackup modulo
            // 128. An even step throws NullPointerException and an odd one returns. From cursor 0
            // the step is 81, which is odd, so the call returns.
            int counter = cursor;
            int step = (counter & 0x51) + (counter | 0x51);
            cursorBackup = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            return outOffset;
        } catch (Throwable thrown) {
            throw fixStackTrace(thrown);
        }
    }

    /**
     * Returns the size of the header at buffer[offset]: the tag bytes, plus the first length byte,
     * plus any extra length bytes a long-form length names. For the bytes 0x30 0x82, the tag is
     * one byte and 0x82 has its top bit set with a low part of 2, so the result is 1 + 1 + 2 = 4.
     * For 0x04 0x05 the result is 2.
     */
    public static short readChar(byte[] buffer, short offset) {
        try {
            Object stateRef = ReflectionCache.lookup(86474412);
            if (stateRef == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int start = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 960;
                int count = View.MeasureSpec.getMode(0) + 19;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char mark = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateRef = ReflectionCache.resolve(start, count, mark, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateRef).get(null);
            long stamp;
            Object[] current;
            ready: {
                if (previous != null) {
                    long stored = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > stamp) {
                        current = new Object[2];
                        long[] stampBox = (long[]) (current[0] = new long[1]);
                        current[1] = new int[1];
                        long copied = ((long[]) previous[0])[0];
                        stampBox[0] = copied;
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int mix = 1354863106 + (~(0xefe8eace | notNow) | 0x4f1b64dc) * -602
                                + (~(now | 0xefe8eace) | 0x130410 | ~(0x5f1f75fd | notNow)) * -301 + ~(notNow | 0x4f1b64dc) * 301
                                - 1395655148;
                        int mixLeft = mix ^ mix << 13;
                        int mixRight = mixLeft ^ mixLeft >>> 17;
                        ((int[]) current[1])[0] = mixRight ^ mixRight << 5;
                        break ready;
                    }
                }
                try {
                    Object[] factoryArgs = {-1395655148};
                    byte[] table = dataTable;
                    byte shift = (byte) table[18];
                    Object[] classNameOut = new Object[1];
                    decodeName((byte) 43, (short) 93, shift, classNameOut);
                    Class<?> factory = Class.forName((String) classNameOut[0]);
                    byte methodLength = (byte) table[5];
                    byte methodShift = (byte) table[25];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodLength, (short) (methodLength | 0x88), methodShift, methodNameOut);
                    current = (Object[]) factory.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) current[0])[0];
            }
            long renewed = stamp + 4893L;
            ((long[]) current[0])[0] = renewed;
            Object stateRefAgain = ReflectionCache.lookup(86474412);
            if (stateRefAgain == null) {
                int start = 960 - MotionEvent.axisFromString("");
                int count = 19 - KeyEvent.getDeadChar(0, 0);
                char mark = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateRefAgain = ReflectionCache.resolve(start, count, mark, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateRefAgain).set(null, current);
            int filler = 2 % 2;
            int counter = cursor;
            int step = (counter & 0xb) + (counter | 0xb);
            cursorBackup = step % 128;
            int rnd = ((int[]) current[1])[0];
            int square = rnd * rnd;
            int negTerm = -(1732593957 * rnd);
            int poly = (square ^ negTerm) + ((square & negTerm) << 1) - ~-(rnd * -531803489) - 1;
            int biased = ((poly | 0x3095bb84) << 1) - (0x3095bb84 ^ poly);
            int high22 = biased >> 22;
            int highQuotient = ((high22 & ~0x7fe) + (high22 | 0xfffff801)) / 1024;
            int highPlusOne = (highQuotient & 1) + (highQuotient | 1);
            int high20 = biased >> 20;
            int folded = -((biased & highPlusOne) + (highPlusOne | biased) ^ ((high20 ^ 0xffffe001) + ((high20 & ~0x1ffe) << 1)) / 4096 + 1) + 5;
            int topPlusOne = ((folded >> 27) - 63) / 32 + 1;
            int check = step % (5610 / ((folded & -(((topPlusOne | 1) << 1) - (topPlusOne ^ 1))) * 561));
            int now = (int) System.currentTimeMillis();
            int scaledOffset = -(-(offset * -163));
            int offsetTerm = (scaledOffset ^ 0xa5) + ((scaledOffset & 0xa5) << 1);
            int notNow = ~now;
            int offsetNor = ~(notNow ^ offset | notNow & offset);
            int lowTerm = (offsetNor & 1 | offsetNor ^ 1) * -328;
            int partial = (offsetTerm & lowTerm) + (offsetTerm | lowTerm);
            int nowTerm = (now ^ 1 | now & 1) * 164;
            int notOffset = ~offset;
            int oddMask = ~(notOffset ^ 0xfffffffe | notOffset & ~1);
            int offsetAndNotNow = ~(now & notOffset | notOffset ^ now);
            int combined = offsetAndNotNow & oddMask | oddMask ^ offsetAndNotNow;
            int notNowOrOne = notNow & 1 | notNow ^ 1;
            int remainder = ~(notNowOrOne & offset | notNowOrOne ^ offset);
            // position works out to offset + 1 whatever the clock reads. For example, offset 0
            // with a clock of 0 gives 165 - 328 + 164 = 1.
            short position = (short) ((partial & nowTerm) + (nowTerm | partial) - ~((combined & remainder | combined ^ remainder) * 164) - 1);
            int headerSize;
            // low five bits of 0x1f mark a two-byte tag
            if (((short) buffer[offset] & 0x1f) == 31) {
                int backup = cursorBackup;
                int advance = (backup & 0x13) + (backup | 0x13);
                cursor = advance % 128;
                int advanceParity = advance % 2;
                // afterTag is position + 1, the byte after the second tag byte.
                short afterTag = (short) (((position | 1) << 1) - (position ^ 1));
                // A negative second tag byte has its top bit set, and that case is reported
                // through Errors.fail. The code passed depends on the parity of the step.
                if (buffer[position] < 0) {
                    int errorStep = ((backup | 0x79) << 1) - (backup ^ 0x79);
                    cursor = errorStep % 128;
                    Errors.fail(errorStep % 2 != 0 ? (short) 15849 : (short) 27264);
                    int backupAgain = cursorBackup;
                    int afterError = (backupAgain ^ 0x5b) + ((backupAgain & 0x5b) << 1);
                    cursor = afterError % 128;
                    if (afterError % 2 != 0) {
                        int spareRemainder = 4 % 5;
                    }
                }
                position = afterTag;
                headerSize = 2;
            } else {
                headerSize = 1;
            }
            // A non-negative length byte is the short form, so the header is the tag plus this one
            // byte.
            byte lengthByte = buffer[position];
            if (lengthByte >= 0) {
                int counterNow = cursor;
                int advance = (counterNow ^ 0x71) + ((counterNow & 0x71) << 1);
                cursorBackup = advance % 128;
                int advanceParity = advance % 2;
                // (h ^ 1) + ((h & 1) << 1) is h + 1, so a one-byte tag yields 2 and a two-byte tag
                // yields 3.
                return (short) ((headerSize ^ 1) + ((headerSize & 1) << 1));
            }
            int withLength = (headerSize ^ 1) + ((headerSize & 1) << 1);
            // In the long form, the low seven bits count the length bytes that follow, so 0x82
            // gives 2.
            int lengthBytes = lengthByte & 0x7f;
            int later = (int) System.currentTimeMillis();
            int lengthTerm = lengthBytes * -661;
            int headerTerm = withLength * -661;
            int partialSum = (lengthTerm & headerTerm) + (lengthTerm | headerTerm);
            int notLengthBytes = ~lengthBytes;
            int notWithLength = ~withLength;
            int laterTerm = -(-((~later | ~(notLengthBytes & notWithLength | notLengthBytes ^ notWithLength)) * 1324));
            int sumWithLater = (partialSum ^ laterTerm) + ((laterTerm & partialSum) << 1);
            int norTerm = (~(later & withLength | withLength ^ later) | ~(lengthBytes ^ later | lengthBytes & later)) * -1324;
            int sumWithNor = (sumWithLater & norTerm) + (norTerm | sumWithLater);
            int notLengthAgain = ~lengthBytes;
            int onlyLength = ~(notLengthAgain & withLength | notLengthAgain ^ withLength);
            int onlyHeader = ~(lengthBytes | ~withLength);
            int xorTerm = (onlyHeader & onlyLength | onlyLength ^ onlyHeader) * 662;
            // The clock terms cancel, and the value is lengthBytes + withLength, which is
            // lengthBytes + headerSize + 1. For example, 1 and 2 give 3, traced with a clock of 0
            // as -1983 - 1324 + 1324 + 1986.
            return (short) (((sumWithNor | xorTerm) << 1) - (xorTerm ^ sumWithNor));
        } catch (Throwable thrown) {
            throw fixStackTrace(thrown);
        }
    }

    /**
     * Returns the content length encoded after the tag at args[1] in the byte[] args[0]. A
     * short-form byte is returned as it is, 0x81 plus one byte gives that byte unsigned, and 0x80
     * gives -1. Two or more length bytes give a 16-bit value from the last two, after checking
     * that any earlier ones are 0. For 0x30 0x82 0x01 0x2C the result is 256 + 44 = 300. A count
     * above 4 is reported through Errors.fail.
     */
    private static Object decodeLong(Object[] args) {
        byte[] buffer = (byte[]) args[0];
        short offset = ((Short) args[1]).shortValue();
        int filler = 2 % 2;
        // position is offset + 1, the byte after the first tag byte.
        short position = (short) ((offset & 1) + (offset | 1));
        if (((short) buffer[offset] & 0x1f) == 31) {
            short afterTag = (short) (position + 1);
            if (buffer[position] < 0) {
                int step = cursor + 81;
                cursorBackup = step % 128;
                int stepParity = step % 2;
                Errors.fail((short) 27264);
                int backup = cursorBackup;
                int advance = ((backup | 0x53) << 1) - (backup ^ 0x53);
                cursor = advance % 128;
                int advanceParity = advance % 2;
            }
            position = afterTag;
        }
        // valueStart is position + 1, where the long-form length bytes begin.
        short valueStart = (short) ((position & 1) + (position | 1));
        short lengthByte = (short) buffer[position];
        if (lengthByte >= 0) {
            int backup = cursorBackup;
            int step = (backup & 0x59) + (backup | 0x59);
            cursor = step % 128;
            int stepParity = step % 2;
            return lengthByte;
        }
        int lengthBytes = (short) (lengthByte & 0x7f);
        // With one length byte, the value is read unsigned as 0 to 255. The step parity then
        // chooses between returning it and throwing ArithmeticException.
        if (lengthBytes == 1) {
            short value = (short) (buffer[valueStart] & 0xff);
            int backup = cursorBackup;
            int step = ((backup | 0x2d) << 1) - (backup ^ 0x2d);
            cursor = step % 128;
            if (step % 2 != 0) {
                throw new ArithmeticException();
            }
            return value;
        }
        // A count of zero, from the byte 0x80, is returned as -1.
        if (lengthBytes == 0) {
            int backup = cursorBackup;
            int step = (backup & 0x4d) + (backup | 0x4d);
            cursor = step % 128;
            int stepParity = step % 2;
            return (short) -1;
        }
        if (lengthBytes > 4) {
            int counter = cursor;
            int step = (counter ^ 0x7d) + ((counter & 0x7d) << 1);
            cursorBackup = step % 128;
            if (step % 2 == 0) {
                Errors.fail((short) 10726);
            } else {
                Errors.fail((short) 27264);
            }
        }
        // leading length bytes beyond two must be zero
        while (lengthBytes > 2) {
            int counter = cursor;
            int step = (counter ^ 0x27) + ((counter & 0x27) << 1);
            cursorBackup = step % 128;
            int stepParity = step % 2;
            int now = (int) System.currentTimeMillis();
            int scaled = valueStart * -520;
            int base = (scaled ^ 0x20a) + ((scaled & 0x20a) << 1);
            int notNow = ~now;
            int nor = ~(notNow & valueStart | notNow ^ valueStart);
            int lowTerm = (nor & 1 | nor ^ 1) * -1042;
            int partial = (base & lowTerm) + (lowTerm | base) + (valueStart | now) * 521;
            int startLowBit = ~(~valueStart | 0xfffffffe);
            int nowMask = ~(now ^ 0xfffffffe | now & ~1);
            int bits = startLowBit & nowMask | startLowBit ^ nowMask;
            int notNowAgain = ~now;
            int notNowOrOne = notNowAgain & 1 | notNowAgain ^ 1;
            int remainder = ~(notNowOrOne & valueStart | notNowOrOne ^ valueStart);
            int lastTerm = (remainder & bits | bits ^ remainder) * 521;
            // nextPosition works out to valueStart + 1, stepping past one checked length byte. For
            // example, valueStart 0 with a clock of 0 gives 522 - 1042 + 521 = 1.
            short nextPosition = (short) ((partial & lastTerm) + (lastTerm | partial));
            if (buffer[valueStart] != 0) {
                int errorStep = cursor + 17;
                cursorBackup = errorStep % 128;
                if (errorStep % 2 == 0) {
                    Errors.fail((short) 30057);
                } else {
                    Errors.fail((short) 27264);
                }
            }
            lengthBytes--;
            lengthBytes = (short) lengthBytes;
            valueStart = nextPosition;
        }
        // The first of the two final length bytes is sign-extended before the shift. A leading
        // byte of 0x80 or above therefore gives a negative high part.
        int high = (short) buffer[valueStart] << 8;
        int now = (int) System.currentTimeMillis();
        int scaled = -(-(valueStart * 246));
        int base = (scaled ^ 0xffffff0c) + ((scaled & ~0xf3) << 1);
        int notStart = ~valueStart;
        int notNow = ~now;
        int nor = ~(notNow & notStart | notStart ^ notNow);
        int startHighBits = ~(~valueStart | 1);
        int mixedTerm = -(-((startHighBits & nor | nor ^ startHighBits) * -245));
        int partial = (base ^ mixedTerm) + ((mixedTerm & base) << 1);
        int bothTerm = -(-(~(notStart | now) * -245));
        int sum = (partial ^ bothTerm) + ((bothTerm & partial) << 1);
        int lastTerm = -(-((~(notStart ^ now | now & notStart) | 1) * 245));
        // The index works out to valueStart + 1, and the byte is masked to 0 to 255.
        int low = (short) buffer[(sum ^ lastTerm) + ((lastTerm & sum) << 1)] & 0xff;
        int later = (int) System.currentTimeMillis();
        int weighted = low * 46 + high * 46;
        int notHigh = ~high;
        int notLater = ~later;
        int highAndLater = ~(notHigh | notLater);
        int orTerm = (highAndLater & low | low ^ highAndLater) * -90;
        int highAndNotLater = ~(notHigh ^ later | notHigh & later);
        int neither = ~(low ^ high | low & high);
        int partialSum = (weighted & orTerm) + (weighted | orTerm) + (highAndNotLater & neither | highAndNotLater ^ neither) * -45;
        int lowOnly = ~(later | ~low) | ~high;
        int laterNotLow = ~(low & notLater | notLater ^ low);
        int finalTerm = (laterNotLow & lowOnly | lowOnly ^ laterNotLow) * 45;
        // The clock terms cancel, and the result is high + low. For example, high 256 and low 1
        // give 11822 - 11565 = 257. The short cast keeps the low 16 bits.
        return (short) (((partialSum | finalTerm) << 1) - (finalTerm ^ partialSum));
    }

    /**
     * Returns the full size of the element at args[1]: the header bytes plus the content length.
     * For 0x04 0x05 that is 1 + 1 + 5 = 7. For 0x30 0x81 0xC8 it is 3 + 200 = 203, and for 0x30
     * 0x82 0x01 0x2C it is 4 + 300 = 304. A 0x80 length, or a count above 4, is reported through
     * Errors.fail.
     */
    private static Object decodeMedium(Object[] args) {
        byte[] buffer = (byte[]) args[0];
        short offset = ((Short) args[1]).shortValue();
        int filler = 2 % 2;
        int backup = cursorBackup;
        int step = (backup & 5) + (backup | 5);
        cursor = step % 128;
        int stepParity = step % 2;
        // position is offset + 1. A two-byte tag moves it one byte further in either branch below.
        short position = (short) (offset + 1);
        int tagSize;
        if (((short) buffer[offset] & 0x1f) == 31) {
            backup += 37;
            int counter = backup % 128;
            cursor = counter;
            if (backup % 2 != 0) {
                position = (short) (((position | 1) << 1) - (position ^ 1));
                tagSize = 3;
            } else {
                position = (short) ((position & 1) + (position | 1));
                tagSize = 2;
            }
            counter += 85;
            cursorBackup = counter % 128;
            int counterParity = counter % 2;
        } else {
            tagSize = 1;
        }
        int now = (int) System.currentTimeMillis();
        int notNow = ~now;
        int notNowOrOne = notNow ^ 1 | notNow & 1;
        int partial = position * 53 - 51 - ~(~(notNowOrOne ^ position | notNowOrOne & position) * 52) - 1;
        int notPosition = ~position;
        int notNowAgain = ~now;
        int mixed = ~(notNowAgain & notPosition | notPosition ^ notNowAgain) | ~(notPosition | 1);
        int nowAndEven = ~notNowOrOne;
        int mixedTerm = (mixed & nowAndEven | mixed ^ nowAndEven) * -52;
        int sum = (partial & mixedTerm) + (mixedTerm | partial);
        int nowMask = ~(notNow ^ 0xfffffffe | notNow & ~1);
        int positionMask = ~(position | 0xfffffffe);
        int lastTerm = -(-((nowMask & positionMask | nowMask ^ positionMask) * 52));
        // lengthPosition works out to position + 1, the first byte after the length byte. For
        // example, position 1 with a clock of 0 gives 53 - 51 = 2.
        short lengthPosition = (short) ((sum ^ lastTerm) + ((lastTerm & sum) << 1));
        short lengthByte = (short) buffer[position];
        if (lengthByte >= 0) {
            int headerSize = ((tagSize | 1) << 1) - (tagSize ^ 1);
            int length = -(-lengthByte);
            // The total is the tag size, plus one for the length byte, plus the short-form length.
            short total = (short) (((headerSize | length) << 1) - (headerSize ^ length));
            int backupNow = cursorBackup;
            int advance = ((backupNow | 0x21) << 1) - (backupNow ^ 0x21);
            cursor = advance % 128;
            // An odd step throws NullPointerException instead of returning the total.
            if (advance % 2 != 0) {
                throw new NullPointerException();
            }
            return total;
        }
        short lengthBytes = (short) (lengthByte & 0x7f);
        if (lengthBytes == 1) {
            int advance = cursor + 63;
            cursorBackup = advance % 128;
            int advanceParity = advance % 2;
            int headerSize = (tagSize & 2) + (tagSize | 2);
            // With one long-form length byte, the header is the tag, 0x81 and one byte, and the
            // unsigned byte at lengthPosition is the content length.
            int length = buffer[lengthPosition] & 0xff;
            int later = (int) System.currentTimeMillis();
            int partialSum = length * 960 - ~(headerSize * -1917) - 1;
            int notHeader = ~headerSize;
            int notLater = ~later;
            int headerAndLater = ~(notLater & notHeader | notHeader ^ notLater);
            int neither = ~(length ^ later | length & later);
            int orTerm = -(-((headerAndLater & neither | headerAndLater ^ neither) * 959));
            int withOr = (partialSum ^ orTerm) + ((partialSum & orTerm) << 1) - ~(~headerSize * -959) - 1;
            int notHeaderNotLater = ~(notHeader ^ later | notHeader & later);
            int notLaterAgain = ~later;
            int lengthOnly = ~(length & notLaterAgain | notLaterAgain ^ length);
            int finalTerm = -(-((lengthOnly & notHeaderNotLater | notHeaderNotLater ^ lengthOnly) * 959));
            int closing = cursorBackup + 79;
            cursor = closing % 128;
            int closingParity = closing % 2;
            // The clock terms cancel to headerSize + length. For example, a header of 3 and a
            // length of 10 with a clock of 0 come to 13.
            return (short) (((withOr | finalTerm) << 1) - (finalTerm ^ withOr));
        }
        // A count of 0 and a count above 4 both go to Errors.fail. If that call returns, execution
        // continues with the code below.
        if (lengthBytes != 0) {
            int counterNow = cursor;
            int advance = (counterNow ^ 0x61) + ((counterNow & 0x61) << 1);
            cursorBackup = advance % 128;
            int advanceParity = advance % 2;
            if (lengthBytes > 4) {
                Errors.fail((short) 27264);
            }
        } else {
            Errors.fail((short) 27264);
        }
        int moment = (int) System.currentTimeMillis();
        int base = lengthBytes * 677 - ~(tagSize * -675) - 1;
        int notTag = ~tagSize;
        int orTerm = (lengthBytes ^ moment | lengthBytes & moment | notTag) * -676;
        int notMoment = ~moment;
        int countAndTag = ~(~lengthBytes | notTag);
        int tagAndMoment = ~(notMoment & notTag | notTag ^ notMoment);
        int combined = countAndTag & tagAndMoment | countAndTag ^ tagAndMoment;
        int none = ~(tagSize & lengthBytes | lengthBytes ^ tagSize | moment);
        // headerTotalSize works out to lengthBytes + tagSize. For example, 2 and 1 give 3 with a
        // clock of 0, as 679 + 1352 + 676 - 2704.
        short headerTotalSize = (short) ((base & orTerm) + (base | orTerm) - ~((~(notTag ^ lengthBytes | notTag & lengthBytes) | ~(notMoment ^ lengthBytes | notMoment & lengthBytes)) * 676) - 1
                - ~((none & combined | combined ^ none) * 676) - 1);
        // leading length bytes beyond two must be zero
        while (lengthBytes > 2) {
            // nextPosition is lengthPosition + 1.
            short nextPosition = (short) (((lengthPosition | 1) << 1) - (lengthPosition ^ 1));
            if (buffer[lengthPosition] != 0) {
                int errorStep = cursor + 43;
                cursorBackup = errorStep % 128;
                if (errorStep % 2 == 0) {
                    Errors.fail((short) 13449);
                } else {
                    Errors.fail((short) 27264);
                }
            }
            // -2 - ~n equals n - 1, so the count drops by one for each skipped byte.
            lengthBytes = (short) (-2 - ~lengthBytes);
            lengthPosition = nextPosition;
        }
        int instant = (int) System.currentTimeMillis();
        int scaledHeader = -(-(headerTotalSize * -375));
        int notHeaderSize = ~headerTotalSize;
        int headerLowMask = ~(notHeaderSize & ~1 | notHeaderSize ^ 0xfffffffe);
        int withInstant = headerLowMask & instant | instant ^ headerLowMask;
        int headerClear = ~(headerTotalSize | 1);
        int partialHeader = (scaledHeader ^ 0xfffffe89) + ((scaledHeader & ~0x176) << 1) - ~((withInstant & headerClear | withInstant ^ headerClear) * 376) - 1;
        int notInstant = ~instant;
        int instantHigh = ~(notInstant & 1 | notInstant ^ 1);
        int headerHigh = ~(headerTotalSize ^ 1 | headerTotalSize & 1);
        int highTerm = -(-((instantHigh & headerHigh | instantHigh ^ headerHigh) * -376));
        int headerSum = (partialHeader ^ highTerm) + ((highTerm & partialHeader) << 1);
        int instantLow = ~(instant | 0xfffffffe);
        int lowTerm = (instantLow & headerTotalSize | headerTotalSize ^ instantLow) * 376;
        // headerTotal is headerTotalSize + 1, which also counts the length byte itself. A one-byte
        // tag with two length bytes gives 3 + 1 = 4.
        int headerTotal = (headerSum ^ lowTerm) + ((lowTerm & headerSum) << 1);
        // As in decodeLong, the high byte is sign-extended before the shift. The low byte is read
        // unsigned from lengthPosition + 1.
        int high = (short) buffer[lengthPosition] << 8;
        int tick = (int) System.currentTimeMillis();
        int indexBase = -516 - ~(lengthPosition * 517);
        int notIndex = ~lengthPosition;
        int notTick = ~tick;
        int indexTerm = -(-((~(notIndex & tick | notIndex ^ tick) | ~(notTick ^ 1 | notTick & 1) | ~(notTick ^ lengthPosition | notTick & lengthPosition)) * -516));
        int notIndexOrMask = ~lengthPosition | 0xfffffffe;
        int indexLowClear = ~(notIndexOrMask & tick | notIndexOrMask ^ tick);
        int notTickMask = notTick ^ 0xfffffffe | notTick & ~1;
        int tickOnly = ~(notTickMask & lengthPosition | notTickMask ^ lengthPosition);
        int notTickAgain = ~tick;
        int low = (short) buffer[((indexBase | indexTerm) << 1) - (indexBase ^ indexTerm) + (indexLowClear & tickOnly | indexLowClear ^ tickOnly) * 516
                + (~(lengthPosition & notTickAgain | notTickAgain ^ lengthPosition) | ~(lengthPosition ^ 0xfffffffe | lengthPosition & ~1)) * 516] & 0xff;
        int clock = (int) System.currentTimeMillis();
        int weighted = low * 868 - ~(high * 868) - 1;
        int notLow = ~low;
        int notClock = ~clock;
        int lowAndClock = ~(notLow ^ notClock | notLow & notClock);
        int notHigh = ~high;
        int notClockAgain = ~clock;
        int highAndClock = ~(notClockAgain & notHigh | notHigh ^ notClockAgain);
        int clockTerm = (lowAndClock & highAndClock | lowAndClock ^ highAndClock) * -867;
        int partialValue = ((weighted | clockTerm) << 1) - (weighted ^ clockTerm);
        int notLowAgain = ~low;
        int both = ~(notLowAgain ^ notHigh | notLowAgain & notHigh);
        int lowNotClock = ~(notLow | clock);
        int eitherOne = both & lowNotClock | both ^ lowNotClock;
        int highNotClock = ~(notHigh ^ clock | notHigh & clock);
        int doubleTerm = -(-((eitherOne & highNotClock | eitherOne ^ highNotClock) * -1734));
        int valueSum = (partialValue & doubleTerm) + (doubleTerm | partialValue);
        int allSet = ~(notLow | notHigh | notClock);
        int highOrNotLow = high & notLowAgain | notLowAgain ^ high;
        int restClear = ~(highOrNotLow & clock | highOrNotLow ^ clock);
        int merged = restClear & allSet | allSet ^ restClear;
        int highOnly = ~(low | notHigh | clock);
        int closingTerm = (highOnly & merged | merged ^ highOnly) * 867;
        // length is high + low, since their bits do not overlap: the weights 868, -1734 and 867
        // for the sum, the OR and the XOR add up to 1.
        short length = (short) (((valueSum | closingTerm) << 1) - (closingTerm ^ valueSum));
        int finish = (int) System.currentTimeMillis();
        int lengthTerm = length * -963 - 964;
        int headerTerm = -(-(headerTotal * 965));
        int partialTotal = (lengthTerm & headerTerm) + (lengthTerm | headerTerm);
        int notLength = ~length;
        int notHeaderTotal = ~headerTotal;
        int headerNotFinish = ~(notHeaderTotal ^ finish | notHeaderTotal & finish);
        int mixTerm = -(-((notLength & headerNotFinish | notLength ^ headerNotFinish) * -964));
        int totalSum = (partialTotal & mixTerm) + (mixTerm | partialTotal);
        int notFinish = ~finish;
        int headerAndFinish = ~(notFinish & notHeaderTotal | notHeaderTotal ^ notFinish);
        int notHeaderAgain = ~headerTotal;
        int headerNotLength = ~(length & notHeaderAgain | notHeaderAgain ^ length);
        int endTerm = (headerNotLength & headerAndFinish | headerAndFinish ^ headerNotLength) * -964;
        // The result is length + headerTotal, for example 300 + 4 = 304, traced with a clock of 0
        // as -286004 + 286308.
        return (short) ((totalSum ^ endTerm) + ((endTerm & totalSum) << 1));
    }

    /**
     * Reads the tag at buffer[offset]. A byte whose low five bits are not all set is returned as 0
     * to 255; otherwise the two tag bytes are joined as (first << 8) + second. Because the first
     * byte is sign-extended, 0x9F 0x2A gives -24832 + 42 = -24790, whose 16 bits are 0x9F2A.
     */
    public static short readShort(byte[] buffer, short offset) {
        try {
            Object stateRef = ReflectionCache.lookup(86474412);
            if (stateRef == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int start = 962 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int count = -16777197 - Color.rgb(0, 0, 0);
                char mark = (char) Color.red(0);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateRef = ReflectionCache.resolve(start, count, mark, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateRef).get(null);
            long stamp;
            Object[] current;
            ready: {
                if (previous != null) {
                    long stored = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > stamp) {
                        current = new Object[2];
                        long[] stampBox = (long[]) (current[0] = new long[1]);
                        current[1] = new int[1];
                        long copied = ((long[]) previous[0])[0];
                        stampBox[0] = copied;
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int mix = -879024557 + (now | 0xaecd4) * -50 + (~(0xfffd73ef | now) | ~(0xa0dafed6 | notNow)) * 50
                                + (~(notNow | 0xaecd4) | (~(0xa0d872c6 | notNow) | 0x5f250129)) * 50 + 2142198249;
                        int mixLeft = mix << 13 ^ mix;
                        int mixRight = mixLeft ^ mixLeft >>> 17;
                        ((int[]) current[1])[0] = mixRight ^ mixRight << 5;
                        break ready;
                    }
                }
                try {
                    Object[] factoryArgs = {2142198249};
                    // The class-name last index here is seed >>> 2, which is 41 for the seed of
                    // 164, with start 136.
                    byte nameLength = (byte) (seed >>> 2);
                    byte[] table = dataTable;
                    byte shift = (byte) table[18];
                    Object[] classNameOut = new Object[1];
                    decodeName(nameLength, (short) 136, shift, classNameOut);
                    Class<?> factory = Class.forName((String) classNameOut[0]);
                    byte lengthByte = table[5];
                    byte methodLength = (byte) lengthByte;
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodLength, (short) (methodLength | 0x27), (byte) lengthByte, methodNameOut);
                    current = (Object[]) factory.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) current[0])[0];
            }
            long renewed = stamp + 4851L;
            ((long[]) current[0])[0] = renewed;
            Object stateRefAgain = ReflectionCache.lookup(86474412);
            if (stateRefAgain == null) {
                int start = MotionEvent.axisFromString("") + 962;
                int count = (android.os.Process.myTid() >> 22) + 19;
                char mark = (char) (-16777216 - Color.rgb(0, 0, 0));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateRefAgain = ReflectionCache.resolve(start, count, mark, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateRefAgain).set(null, current);
            int filler = 2 % 2;
            int step = cursor + 31;
            int backupValue = step % 128;
            cursorBackup = backupValue;
            int rnd = ((int[]) current[1])[0];
            int poly = rnd * rnd - ~-(153682930 * rnd) - 1;
            int posTerm = -(rnd * -440555200);
            int sum = (poly & posTerm) + (posTerm | poly);
            int biased = (sum & 0x28c12771) + (0x28c12771 | sum);
            int high29 = biased >> 29;
            int highQuotient = ((high29 ^ 0xfffffff1) + ((high29 & ~0xe) << 1)) / 8;
            int highPlusOne = (highQuotient & 1) + (highQuotient | 1);
            int high28 = biased >> 28;
            int folded = -((biased ^ highPlusOne) + ((highPlusOne & biased) << 1) ^ ((high28 & ~0x1e) + (high28 | 0xffffffe1)) / 16 + 1) + 7;
            int high20 = folded >> 20;
            int topQuotient = ((high20 ^ 0xffffe001) + ((high20 & ~0x1ffe) << 1)) / 4096;
            short tag;
            // The branch is chosen by cursor + 31 modulo a divisor built from the seed. A zero
            // divisor would throw ArithmeticException.
            if (step % (3192 / ((folded & -(((topQuotient | 1) << 1) - (topQuotient ^ 1) + 1)) * 228)) == 0) {
                tag = (short) (buffer[offset] & 0xdf3);
                if ((tag & 0x1d) != 10) {
                    backupValue += 119;
                    cursor = backupValue % 128;
                    int parity = backupValue % 2;
                    return tag;
                }
            } else {
                tag = (short) (buffer[offset] & 0xff);
                // low five bits of 0x1f mark a two-byte tag
                if ((tag & 0x1f) != 31) {
                    backupValue += 119;
                    cursor = backupValue % 128;
                    int parity = backupValue % 2;
                    return tag;
                }
            }
            // Two-byte tag: the first byte is sign-extended before the shift, and the second is
            // masked to 0..255.
            int high = (short) buffer[offset] << 8;
            int now = (int) System.currentTimeMillis();
            int scaled = -(-(offset * 965));
            int base = ((scaled | 0xfffff879) << 1) - (scaled ^ 0xfffff879);
            int notOffset = ~offset;
            int orTerm = (~(notOffset & now | notOffset ^ now) | 0xfffffffe) * -964;
            int notOffsetAgain = ~offset;
            int notNow = ~now;
            int offsetAndNow = ~(notNow & notOffsetAgain | notOffsetAgain ^ notNow);
            int offsetOdd = ~(notOffsetAgain & 1 | notOffsetAgain ^ 1);
            // The index works out to offset + 1, so low is the second tag byte, read unsigned. For
            // example, offset 1 with a clock of 0 gives -962 + 964 = 2.
            int low = -(-((short) buffer[(base & orTerm) + (orTerm | base) + (offsetOdd & offsetAndNow | offsetAndNow ^ offsetOdd) * -964] & 0xff));
            short longTag = (short) ((high & low) + (low | high));
            int backupNow = cursorBackup;
            int advance = (backupNow & 0x4b) + (backupNow | 0x4b);
            cursor = advance % 128;
            // cursorBackup + 75 is the step here. If it is odd, the method throws
            // NullPointerException instead of returning the tag.
            if (advance % 2 != 0) {
                throw new NullPointerException();
            }
            return longTag;
        } catch (Throwable thrown) {
            throw fixStackTrace(thrown);
        }
    }

    // Tests bit 0x20 of a one-byte tag, or 0x2000 of a two-byte tag.
    public static boolean hasFlag(short tag) {
        // 0x20 is the constructed bit of a BER identifier byte, and 0x2000 is the same bit in the
        // first byte of a two-byte tag. For example, 0x30 gives true, 0x04 gives false, and 0xBF20
        // gives true because its high byte 0xBF has that bit set.
        try {
            Object stateRef = ReflectionCache.lookup(86474412);
            if (stateRef == null) {
                int start = 960 - TextUtils.indexOf("", '0', 0, 0);
                int count = 19 - (ViewConfiguration.getScrollBarSize() >> 8);
                char mark = (char) Color.alpha(0);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateRef = ReflectionCache.resolve(start, count, mark, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateRef).get(null);
            long stamp;
            Object[] current;
            ready: {
                if (previous != null) {
                    long stored = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > stamp) {
                        current = new Object[2];
                        long[] stampBox = (long[]) (current[0] = new long[1]);
                        current[1] = new int[1];
                        long copied = ((long[]) previous[0])[0];
                        stampBox[0] = copied;
                        int now = (int) System.currentTimeMillis();
                        int mix = 1489795447 + (~(0x57df73e3 | now) | 0x408) * -140 + ~(0x57df77eb | now) * 70
                                + (~(now | 0x753062a) | 0x508c75c9) * 70 + 965382297;
                        int mixLeft = mix << 13 ^ mix;
                        int mixRight = mixLeft ^ mixLeft >>> 17;
                        ((int[]) current[1])[0] = mixRight ^ mixRight << 5;
                        break ready;
                    }
                }
                try {
                    Object[] factoryArgs = {965382297};
                    byte[] table = dataTable;
                    byte shift = (byte) table[18];
                    Object[] classNameOut = new Object[1];
                    // Class name: fixed last index 40 and start 177. Method name: base from
                    // table[65], with a start of length | 0xd9.
                    decodeName((byte) 40, (short) 177, shift, classNameOut);
                    Class<?> factory = Class.forName((String) classNameOut[0]);
                    byte methodLength = (byte) table[5];
                    byte methodShift = (byte) table[65];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodLength, (short) (methodLength | 0xd9), methodShift, methodNameOut);
                    current = (Object[]) factory.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) current[0])[0];
            }
            long renewed = stamp + 4917L;
            ((long[]) current[0])[0] = renewed;
            Object stateRefAgain = ReflectionCache.lookup(86474412);
            if (stateRefAgain == null) {
                int start = View.resolveSize(0, 0) + 961;
                int count = 19 - Color.green(0);
                char mark = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] nameOut = new Object[1];
                decodeString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                stateRefAgain = ReflectionCache.resolve(start, count, mark, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateRefAgain).set(null, current);
            int filler = 2 % 2;
            int counter = cursor;
            int step = (counter & 9) + (counter | 9);
            cursorBackup = step % 128;
            int rnd = ((int[]) current[1])[0];
            int poly = rnd * rnd - ~-(17241812 * rnd) - 1;
            int negTerm = -(rnd * 144646480);
            int biased = (poly & negTerm) + (negTerm | poly) - 658509500;
            int high24 = biased >> 24;
            int midQuotient = (((high24 | 0xfffffe01) << 1) - (high24 ^ 0xfffffe01)) / 256;
            int high28 = biased >> 28;
            int topQuotient = (((high28 | 0xffffffe1) << 1) - (high28 ^ 0xffffffe1)) / 16;
            int folded = -(biased - ~(((midQuotient | 1) << 1) - (midQuotient ^ 1)) - 1 ^ (topQuotient & 1) + (topQuotient | 1));
            int shifted = (folded ^ 5) + ((folded & 5) << 1);
            int high21 = shifted >> 21;
            int highQuotient = (((high21 | 0xfffff001) << 1) - (high21 ^ 0xfffff001)) / 2048;
            int highPlusOne = ((highQuotient | 1) << 1) - (highQuotient ^ 1);
            int check = step % (10880 / ((-((highPlusOne & 1) + (highPlusOne | 1)) & shifted) * 1088));
            int flag;
            // A tag with no bits above the low byte is a one-byte tag, so the flag is bit 5.
            // Otherwise it is bit 13, the same bit in the high byte.
            if ((tag & ~0xff) == 0) {
                int advance = (counter ^ 0x31) + ((counter & 0x31) << 1);
                cursorBackup = advance % 128;
                int advanceParity = advance % 2;
                flag = 32;
            } else {
                int advance = counter + 119;
                cursorBackup = advance % 128;
                int advanceParity = advance % 2;
                flag = 8192;
            }
            if ((tag & flag) != 0) {
                int advance = (counter ^ 0x15) + ((counter & 0x15) << 1);
                cursorBackup = advance % 128;
                int advanceParity = advance % 2;
                return true;
            }
            int backup = cursorBackup;
            int advance = ((backup | 0x67) << 1) - (backup ^ 0x67);
            cursor = advance % 128;
            int advanceParity = advance % 2;
            return false;
        } catch (Throwable thrown) {
            throw fixStackTrace(thrown);
        }
    }

    // Writes a one- or two-byte tag and its length; -127 (0x81) and -126 (0x82) prefix longer lengths.
    private static Object storeChars(Object[] args) {
        // Writes a header at args[1] in args[0]. The tag from args[2] takes one byte if it fits in
        // eight bits, otherwise its high byte then its low byte. The length from args[3] follows,
        // as one byte below 128, as 0x81 plus one byte, or as 0x82 plus two bytes, high byte
        // first. The method returns the index just past the header. For example, tag 0x30 with
        // length 5 at offset 0 writes 0x30 0x05 and returns 2, and tag 0xBF20 with length 200
        // writes 0xBF 0x20 0x81 0xC8 and returns 4.
        byte[] buffer = (byte[]) args[0];
        short offset = ((Short) args[1]).shortValue();
        short tag = ((Short) args[2]).shortValue();
        short length = ((Short) args[3]).shortValue();
        int filler = 2 % 2;
        int step = cursor + 35;
        int backup = step % 128;
        cursorBackup = backup;
        int stepParity = step % 2;
        short position;
        // Any bit above the low eight marks a two-byte tag.
        if ((tag & ~0xff) != 0) {
            int advance = (backup & 7) + (backup | 7);
            cursor = advance % 128;
            int advanceParity = advance % 2;
            // The high byte goes first, and the (byte) cast keeps only its low eight bits.
            buffer[offset] = (byte) (tag >> 8);
            int now = (int) System.currentTimeMillis();
            int base = offset * -657 + 659;
            int notOffset = ~offset;
            int notOffsetOrOne = notOffset ^ 1 | notOffset & 1;
            int mixed = ~(offset ^ 0xfffffffe | offset & ~1) | ~notOffsetOrOne;
            int nowOrOne = now & 1 | now ^ 1;
            int notNowOrOne = ~nowOrOne;
            int mixedTerm = -(-((mixed & notNowOrOne | mixed ^ notNowOrOne) * -658));
            int offsetHigh = ~notOffsetOrOne;
            int partial = (base & mixedTerm) + (base | mixedTerm) + offsetHigh * 658;
            int notNowOrOneAgain = ~nowOrOne;
            int lastTerm = -(-((notNowOrOneAgain & offsetHigh | offsetHigh ^ notNowOrOneAgain) * 658));
            // The index works out to offset + 1. For example, offset 0 with a clock of 0 gives 659
            // + 658 - 1316 = 1.
            buffer[(partial & lastTerm) + (lastTerm | partial)] = (byte) tag;
            int later = (int) System.currentTimeMillis();
            int scaled = offset * -858;
            int scaledBase = (scaled ^ 0x6b8) + ((scaled & 0x6b8) << 1);
            int laterTerm = -(-((later ^ 2 | later & 2) * -859));
            int notLater = ~later;
            int laterClear = ~(notLater & 2 | notLater ^ 2);
            int notOffsetAgain = ~offset;
            int offsetMask = notOffsetAgain & ~2 | notOffsetAgain ^ 0xfffffffd;
            int maskClear = ~(offsetMask & later | offsetMask ^ later);
            int sum = (scaledBase & laterTerm) + (laterTerm | scaledBase) - ~((maskClear & laterClear | laterClear ^ maskClear) * 859) - 1;
            int notLaterAgain = ~later;
            int both = ~(notLaterAgain & notOffset | notOffset ^ notLaterAgain);
            int offsetClear = ~(notOffset ^ 2 | notOffset & 2);
            int finalTerm = -(-((both & offsetClear | both ^ offsetClear) * 859));
            // position works out to offset + 2, just past both tag bytes. For example, offset 0
            // with a clock of 0 gives 1720 - 1718 = 2.
            position = (short) ((sum & finalTerm) + (finalTerm | sum));
        } else {
            buffer[offset] = (byte) tag;
            // ((x | 1) << 1) - (x ^ 1) is x + 1.
            position = (short) (((offset | 1) << 1) - (offset ^ 1));
        }
        short end;
        written: {
            // A negative length skips both short forms and falls through to the two-byte form at
            // the end of this block.
            if (length >= 0) {
                int advance = cursor + 99;
                cursorBackup = advance % 128;
                // Which upper bound applies depends on the parity of cursor + 99.
                if (advance % 2 == 0 ? length <= 19725 : length <= 255) {
                    if (length < 128) {
                        int now = (int) System.currentTimeMillis();
                        int scaled = -(-(position * -159));
                        int base = (scaled ^ 0xffffff61) + ((scaled & ~0x9e) << 1) + (position | 0xfffffffe) * 160;
                        int notNow = ~now;
                        int nowHigh = ~(notNow ^ 1 | notNow & 1);
                        int positionClear = ~(position | 1);
                        int clearTerm = -(-((nowHigh & positionClear | nowHigh ^ positionClear) * -160));
                        int partial = (base ^ clearTerm) + ((clearTerm & base) << 1);
                        int notPosition = ~position;
                        int both = ~(notNow & notPosition | notPosition ^ notNow);
                        int lastTerm = (both & 1 | both ^ 1) * 160;
                        // end is position + 1. For example, position 1 with a clock of 0 gives
                        // -478 + 320 + 160 = 2.
                        end = (short) ((partial & lastTerm) + (lastTerm | partial));
                        // A length below 128 is the short form, written as a single byte with its
                        // top bit clear.
                        buffer[position] = (byte) length;
                        int counter = cursor;
                        int closing = ((counter | 0x4d) << 1) - (counter ^ 0x4d);
                        cursorBackup = closing % 128;
                        int closingParity = closing % 2;
                        break written;
                    }
                    short lengthPosition = (short) (position + 1);
                    // -127 is the byte 0x81: the long form with one length byte.
                    buffer[position] = -127;
                    end = (short) ((lengthPosition ^ 1) + ((lengthPosition & 1) << 1));
                    buffer[lengthPosition] = (byte) length;
                    break written;
                }
            }
            short lengthPosition = (short) ((position & 1) + (position | 1));
            // -126 is the byte 0x82: the long form with two length bytes, which the next two lines
            // write high byte first.
            buffer[position] = -126;
            buffer[lengthPosition] = (byte) (length >> 8);
            buffer[(lengthPosition & 1) + (lengthPosition | 1)] = (byte) length;
            int now = (int) System.currentTimeMillis();
            int scaled = -(-(lengthPosition * -67));
            int notPosition = ~lengthPosition;
            int notNow = ~now;
            int mixed = ~(notPosition ^ 0xfffffffd | notPosition & ~2 | notNow);
            int positionClear = ~(lengthPosition ^ 2 | lengthPosition & 2);
            int combined = mixed & positionClear | mixed ^ positionClear;
            int neither = ~(lengthPosition ^ now | lengthPosition & now);
            int notNowAgain = ~now;
            int nowMask = notNowAgain & ~2 | notNowAgain ^ 0xfffffffd;
            int partial = ((scaled | 0x8a) << 1) - (scaled ^ 0x8a) + (combined & neither | combined ^ neither) * -68 + ~(nowMask & lengthPosition | nowMask ^ lengthPosition) * -68;
            int both = ~(notPosition ^ notNow | notPosition & notNow);
            int lastTerm = (both & ~2 | both ^ 0xfffffffd) * 68;
            // end works out to lengthPosition + 2, just past the low length byte. For example,
            // lengthPosition 1 with a clock of 0 gives 207 - 204 = 3.
            end = (short) ((partial ^ lastTerm) + ((lastTerm & partial) << 1));
            System.currentTimeMillis();
            System.currentTimeMillis();
        }
        int stamp = (int) System.currentTimeMillis();
        int notStamp = ~stamp;
        int stampMask = notStamp & 0x87ac1df7 | notStamp ^ 0x87ac1df7;
        int first = ~(stampMask & 0x4725060e | stampMask ^ 0x4725060e) * 433 - 1892231620;
        int second = (~(0xb8daf9f1 & stamp | stamp ^ 0xb8daf9f1) | 0x87ac1df7) * -433;
        int leftSum = (first & second) + (first | second);
        int stampClear = ~(stamp & 0x87ac1df7 | stamp ^ 0x87ac1df7);
        int third = -(-((stampClear & 0x808819f1 | stampClear ^ 0x808819f1) * 433));
        int left = (leftSum & third) + (third | leftSum);
        int tick = (int) System.currentTimeMillis();
        int notTick = ~tick;
        int tickTerm = (~(notTick & 0xa9561e56 | notTick ^ 0xa9561e56) | 0x57d7025f) * 226;
        int tickBase = ((tickTerm | 0xa79c3c80) << 1) - (tickTerm ^ 0xa79c3c80);
        int tickClear = ~(0xa828fda0 & tick | tick ^ 0xa828fda0);
        int tickMask = tickClear & 0x1560256 | tickClear ^ 0x1560256;
        int notTickAgain = ~tick;
        int tickOr = notTickAgain & 0xa9561e56 | notTickAgain ^ 0xa9561e56;
        int tickNor = ~(0x57d7025f & tickOr | tickOr ^ 0x57d7025f);
        int norTerm = -(-((tickMask & tickNor | tickMask ^ tickNor) * -113));
        int rightSum = (tickBase ^ norTerm) + ((norTerm & tickBase) << 1);
        int lastTerm = -(-(~(tick & 0xa9561e56 | tick ^ 0xa9561e56) * 113));
        // Compares two values built from separate clock readings and constants. When the first is
        // not greater than the second, it throws NullPointerException instead of returning end.
        if (left <= (rightSum & lastTerm) + (lastTerm | rightSum)) {
            throw new NullPointerException();
        }
        return end;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException fixStackTrace(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // Callers write throw fixStackTrace(...) so the compiler sees a throw, but this method
        // itself never returns normally.
        throw (T) thrown;
    }
}
