/*
 * Models a tagged data object in one of two modes: a moving factor and shared secret waiting to be
 * written (PUT), or a 20-byte MAC read back (GET). In GET mode, format turns the MAC into a
 * fixed-width decimal code by dynamic truncation. The nested Parser builds GET-mode instances for
 * values under HOTP_TAG. Its checkIntegrity walks objects obtained reflectively from a Context and
 * reports in a four-slot array whether either of two expected values matched. The decode helpers
 * build string arguments at run time through methods cached under integer ids, and many methods
 * step a pair of static counters modulo 128.
 */
package com.assaabloy.seos.access.domain;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.seos.access.internal.util.DataValidator;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SeosHotp extends WritableSeosObjectBase {

    /**
     * Byte table that decodeName walks with a running subtraction; initNameTable sets it to an
     * empty array, so decodeName reads no entry from it only when lengthSeed is 0.
     */
    private static byte[] nameTable;
    /**
     * Set to 159 by initNameTable alongside nameTable.
     */
    private static int nameSeed;
    /**
     * Width of the big-endian moving-factor prefix that encodeData writes before the shared
     * secret.
     */
    private static final int BYTES_IN_LONG = 8;
    /**
     * Masks a byte to its unsigned value 0..255 so sign extension does not spill into higher bits
     * when format shifts bytes into an int.
     */
    private static final int EIGHT_BITS_FILTER = 0xFF;
    /**
     * Keeps only the low nibble of the MAC's last byte, so the truncation offset is 0..15. With a
     * 20-byte MAC, the highest byte read is then index 18.
     */
    private static final int FOUR_LOWER_BITS_FILTER = 0x0F;
    /**
     * Smallest shared secret encodeData accepts; an empty secret is rejected together with any
     * longer than 64 bytes.
     */
    private static final int SHARED_SECRET_MIN_LENGTH = 1;
    private static final int SHARED_SECRET_MAX_LENGTH = 64;
    /**
     * Exact MAC length the GET-mode constructor checks; format relies on it so that offset + 3
     * stays inside the array.
     */
    private static final int EXPECTED_MAC_LENGTH = 20;
    /**
     * Key XORed with the low 32 bits of the long mask in decodeString to shift table positions;
     * set by initKeys.
     */
    private static int offsetKey;
    /**
     * Passed as the second argument to the length-resolving method in decodeString, and also
     * added, after masking, to the count read from a table.
     */
    private static int seedKey;
    /**
     * Passed through to the four-argument method that decodeString invokes to produce the first
     * character.
     */
    private static int mixKey;
    /**
     * Fallback table that decodeString reads only when byteTable is null; initKeys sets byteTable,
     * so the byte path is the one normally taken.
     */
    private static short[] shortTable;
    /**
     * One-entry table set by initKeys; decodeString both maps it through a resolved method and
     * reads it directly while building characters.
     */
    private static byte[] byteTable;
    /**
     * Counters shared by decodeString. Each update has the form (other + constant) % 128, which
     * keeps the stored values in 0..127.
     */
    private static int decoderCounter;
    private static int decoderToggle;
    /**
     * Counters shared by the overridden methods. For example, seosTag with branchCounter 0 stores
     * 45 in branchToggle and then (45 + 97) % 128 = 14 in branchCounter.
     */
    private static int branchCounter;
    private static int branchToggle;

    /**
     * Tag 0xDF47 shared by both constructors and Parser.canParse, so parse only ever produces
     * instances for this one tag.
     */
    public static final SeosTag HOTP_TAG;

    /**
     * Fixed at construction: PUT for objects built from a factor and secret, GET for objects built
     * from a MAC. format accepts only GET and writeEmpty rejects GET.
     */
    private final Mode mode;

    static {
        // initNameTable and initKeys both run here, before HOTP_TAG exists and before any method
        // can reach the decode helpers that read their tables and keys.
        initNameTable();
        // The counters are reset after initNameTable, so their starting values do not depend on
        // that call.
        decoderCounter = 0;
        decoderToggle = 1;
        branchCounter = 0;
        branchToggle = 1;
        // Supplies offsetKey, seedKey, mixKey and byteTable; decodeString reads them, so this must
        // come before the first asString call.
        initKeys();
        // Creates the tag once per class load; both constructors pass this same instance to the
        // superclass.
        HOTP_TAG = new SeosTag(0xDF47);
        int next = branchCounter + 105;
        branchToggle = next % 128;
        if (next % 2 == 0) {
            int trap = 57 / 0;
        }
    }

    /**
     * Returns whatever the superclass stores. Both constructors pass RESERVED_TAGS_PRIORITY, so
     * that is the value seen unless the base class changes it.
     */
    @Override
    public final AmrObjectPriority amrObjectPriority() {
        int i = 2 % 2;
        int step = branchCounter + 91;
        branchToggle = step % 128;
        if (step % 2 == 0) {
            super.amrObjectPriority();
            ((Object) null).hashCode();
            throw null;
        }
        return super.amrObjectPriority();
    }

    /**
     * Equality is decided entirely by the superclass; mode takes no part, so a PUT and a GET
     * object with equal base state compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        int i = 2 % 2;
        int step = branchToggle + 121;
        branchCounter = step % 128;
        int parity = step % 2;
        boolean equals = super.equals(o);
        int next = branchToggle + 39;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return equals;
    }

    /**
     * Delegates to the superclass just as equals does, so equal objects keep equal hash codes.
     */
    @Override
    public final int hashCode() {
        int i = 2 % 2;
        int step = branchToggle + 77;
        branchCounter = step % 128;
        int parity = step % 2;
        int hashCode = super.hashCode();
        int next = branchCounter + 73;
        branchToggle = next % 128;
        int nextParity = next % 2;
        return hashCode;
    }

    /**
     * Returns the stored payload: the 8-byte factor plus secret in PUT mode, or the 20-byte MAC in
     * GET mode. format reads it twice.
     */
    @Override
    public final byte[] seosData() {
        int i = 2 % 2;
        int step = branchCounter + 71;
        branchToggle = step % 128;
        if (step % 2 == 0) {
            super.seosData();
            ((Object) null).hashCode();
            throw null;
        }
        return super.seosData();
    }

    /**
     * Returns the tag stored by the superclass, which is HOTP_TAG for every instance the
     * constructors create.
     */
    @Override
    public final SeosTag seosTag() {
        int i = 2 % 2;
        int step = branchCounter + 45;
        branchToggle = step % 128;
        int parity = step % 2;
        SeosTag tag = super.seosTag();
        int next = branchToggle + 97;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return tag;
    }

    /**
     * TLV encoding comes from the superclass, built from the tag and payload the constructors
     * supplied.
     */
    @Override
    public final byte[] tlvEncode() {
        int i = 2 % 2;
        int step = branchCounter + 99;
        branchToggle = step % 128;
        int parity = step % 2;
        byte[] encoded = super.tlvEncode();
        int next = branchToggle + 19;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return encoded;
    }

    /**
     * String form comes from the superclass; mode does not appear in it.
     */
    @Override
    public final String toString() {
        int i = 2 % 2;
        int step = branchToggle + 65;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            super.toString();
            ((Object) null).hashCode();
            throw null;
        }
        return super.toString();
    }

    /**
     * PUT-mode constructor. encodeData runs while the super-call arguments are evaluated, so
     * invalid input fails before the base object is built. For example, a factor of 1 with a
     * 20-byte secret yields a 28-byte payload.
     */
    public SeosHotp(long movingFactor, byte[] sharedSecret) {
        super(HOTP_TAG, encodeData(movingFactor, sharedSecret), false,
                AmrObjectPriority.RESERVED_TAGS_PRIORITY);
        mode = Mode.PUT;
    }

    /**
     * GET-mode constructor, reached from Parser.parseHotp with the raw value read under HOTP_TAG.
     */
    SeosHotp(byte[] mac) {
        // The superclass receives the MAC array before any length check, because a constructor
        // must call super first.
        super(HOTP_TAG, mac, false,
                AmrObjectPriority.RESERVED_TAGS_PRIORITY);
        // The 20-byte expectation is checked only after super has stored the array; an exception
        // here still aborts construction, so no caller gets the instance.
        DataValidator.length(mac, EXPECTED_MAC_LENGTH, "");
        mode = Mode.GET;

    }

    /**
     * Only PUT-mode objects may be written empty; a GET-mode object holds a MAC read from
     * elsewhere and throws IllegalStateException instead.
     */
    @Override
    public final boolean writeEmpty() {
        int i = 2 % 2;
        int step = branchToggle + 79;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 35 / 0;
        }
        if (mode == Mode.GET) {
            throw new IllegalStateException("");
        }
        boolean writeEmpty = super.writeEmpty();
        int next = branchToggle + 57;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return writeEmpty;
    }

    /**
     * Produces a decimal string of numberOfDigits characters from the stored MAC. It is only valid
     * in GET mode; PUT mode throws IllegalStateException before the payload is touched.
     */
    public final String format(int numberOfDigits) {
        int i = 2 % 2;
        int step = branchToggle + 11;
        branchCounter = step % 128;
        int parity = step % 2;
        if (mode == Mode.PUT) {
            throw new IllegalStateException("");
        }
        // seosData is called twice, once for the source and once for the length; the copy has the
        // same length as the payload.
        byte[] mac = Arrays.copyOf(seosData(), seosData().length);
        // Dynamic truncation: the low nibble of the last byte selects four bytes of the MAC.
        int offset = mac[mac.length - 1] & FOUR_LOWER_BITS_FILTER;
        // Reads four bytes starting at offset as a big-endian int. The top byte is masked with
        // 0x7f, so the result is never negative. For example, a last byte of 0x5A gives offset 10,
        // and bytes 10 to 13 are combined.
        int binaryCode = (mac[offset] & 0x7f) << 24
                | (mac[offset + 1] & EIGHT_BITS_FILTER) << 16
                | (mac[offset + 2] & EIGHT_BITS_FILTER) << 8
                | (mac[offset + 3] & EIGHT_BITS_FILTER);
        // The remainder is taken against 10^numberOfDigits as a double. For example, 1284755224
        // with 6 digits gives 755224. With 10 or more digits the divisor exceeds any int, so the
        // value passes through unchanged.
        int truncatedValue = (int) (binaryCode % Math.pow(10, numberOfDigits));
        // Short values are padded on the left so the code has the requested width. For example,
        // 4321 with 6 digits needs two padding passes.
        String formatted = asString(numberOfDigits, truncatedValue);
        int next = branchCounter + 115;
        branchToggle = next % 128;
        int nextParity = next % 2;
        return formatted;
    }

    /**
     * Turns number into its decimal form and, while the builder is shorter than stringLength,
     * prepends the string decodeString returns. Strings already at or above the length are
     * returned unchanged and never truncated.
     */
    static String asString(int stringLength, int number) {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder(Integer.toString(number));
        int step = branchCounter + 65;
        branchToggle = step % 128;
        int parity = step % 2;
        // Length is checked again after each insertion, so the final width depends on the length
        // of the string each pass prepends.
        while (sb.length() < stringLength) {
            int loopStep = branchCounter + 15;
            branchToggle = loopStep % 128;
            int loopParity = loopStep % 2;
            // The five decoder arguments are recomputed from platform queries on every pass and
            // handed to decodeString, which writes its result into padding[0].
            byte xorKey = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
            int offset = Gravity.getAbsoluteGravity(0, 0) - 1684784619;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            short shift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int mixSeed = -553411497 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int lengthSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 94;
            Object[] padding = new Object[1];
            decodeString(xorKey, offset, shift, mixSeed, lengthSeed, padding);
            // The decoded string is interned before insertion at index 0, so it goes to the front
            // rather than after the digits.
            sb.insert(0, ((String) padding[0]).intern());
        }
        return sb.toString();
    }

    /**
     * Validates and packs the PUT-mode payload as an 8-byte factor followed by the secret. For
     * example, factor 5 with secret {1, 2} gives 00 00 00 00 00 00 00 05 01 02.
     */
    private static byte[] encodeData(long movingFactor, byte[] sharedSecret) {
        int i = 2 % 2;
        int step = branchToggle + 79;
        branchCounter = step % 128;
        int parity = step % 2;

        // DataValidator.length receives the secret with the bounds 1 and 64, and notNegative
        // receives the factor. Both calls run before the buffer is sized from sharedSecret.length.
        DataValidator.length(sharedSecret, SHARED_SECRET_MIN_LENGTH,
                SHARED_SECRET_MAX_LENGTH, "");
        DataValidator.notNegative(movingFactor, "");

        // ByteBuffer writes in big-endian order by default, and allocate sizes the array exactly,
        // so array() returns the whole buffer with no spare bytes.
        byte[] encoded = ByteBuffer.allocate(BYTES_IN_LONG + sharedSecret.length)
                .putLong(movingFactor)
                .put(sharedSecret)
                .array();
        int next = branchToggle + 59;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 74 / 0;
        }
        return encoded;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    private static void decodeString(byte xorKey, int offset, short shift, int mixSeed, int lengthSeed,
            Object[] result) {
        try {
            int i = 2 % 2;
            // Carries the cursor between this method and the invoked helpers: position into the
            // table, current and previous characters, and the count produced so far.
            StreamCipherState state = new StreamCipherState();
            StringBuilder builder = new StringBuilder();
            int seed = seedKey;
            Throwable failure;
            decoding: {
                int charCount;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = lengthSeed;
                    // The cache is consulted by integer id first. Only on a miss is the method
                    // resolved from a generated name and argument types; it is then invoked
                    // statically with a null receiver.
                    Object method = ReflectionCache.lookup(784056387);
                    if (method == null) {
                        int id = View.getDefaultSize(0, 0) + 1279;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char marker = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                        int size = 18 - TextUtils.getTrimmedLength("");
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = ReflectionCache.resolve(id, marker, size, -736199789, false,
                                decodeName(zero, minusOne, (byte) -minusOne),
                                new Class[]{int.class, int.class});
                    }
                    // A result of -1 selects the table-driven path below, which replaces charCount
                    // with a value read from byteTable or shortTable.
                    charCount = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                int fromBytes;
                if (charCount == -1) {
                    int step = decoderToggle + 15;
                    decoderCounter = step % 128;
                    int parity = step % 2;
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                if (fromBytes != 0) {
                    int step = decoderCounter + 91;
                    decoderToggle = step % 128;
                    if (step % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Each byte of byteTable is mapped through a resolved one-argument method into
                    // a fresh array. A failing call leaves through the decoding label with the
                    // failure recorded.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte value = table[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.lookup(1121727340);
                                if (method == null) {
                                    int id = 2173 - View.getDefaultSize(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char marker = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                                    int size = MotionEvent.axisFromString("") + 20;
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = ReflectionCache.resolve(id, marker, size, -1199994692, false,
                                            decodeName(zero, minusOne, (byte) (minusOne + 1)),
                                            new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[index] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] keys = byteTable;
                        // A second call to the same cached two-int method turns offset and
                        // offsetKey into the index of the byteTable entry that holds the length.
                        int key = offsetKey;
                        int keyIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = offset;
                            Object method = ReflectionCache.lookup(784056387);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int id = 1279 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                char marker = (char) TextUtils.getTrimmedLength("");
                                int size = 18 - KeyEvent.getDeadChar(0, 0);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = ReflectionCache.resolve(id, marker, size, -736199789, false,
                                        decodeName(zero, minusOne, (byte) -minusOne),
                                        new Class[]{int.class, int.class});
                            }
                            keyIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        // The length comes from the keyed table entry plus seedKey, each first
                        // XORed with the long mask. The outer byte cast keeps the sum within
                        // -128..127.
                        charCount = (byte) ((byte) (int) (keys[keyIndex] ^ 0x358da1bc1436aa2eL)
                                + (int) (seedKey ^ 0x358da1bc1436aa2eL));
                    } else {
                        charCount = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0x358da1bc1436aa2eL)]
                                ^ 0x358da1bc1436aa2eL) + (int) (seedKey ^ 0x358da1bc1436aa2eL));
                    }
                }
                // A zero or negative count skips character generation, so result[0] receives an
                // empty string.
                if (charCount > 0) {
                    // The start position counts back from offset plus the length. Only the low 32
                    // bits of the long mask affect the int after the cast, and one is added on the
                    // table-driven path.
                    state.position = offset + charCount - 2 + (int) (offsetKey ^ 0x358da1bc1436aa2eL)
                            + (fromBytes != 1 ? 0 : 1);
                    int mix = mixKey;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = mix;
                        args[1] = mixSeed;
                        args[0] = state;
                        // The four-argument method receives the state, mixSeed, mixKey and the
                        // builder. Its return value is used as the builder, and the state's
                        // current character is appended as the first output character.
                        Object cached = ReflectionCache.lookup(1124624070);
                        target = ((Method) (cached == null
                                ? ReflectionCache.resolve(985 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 17 - Color.green(0),
                                -1179788010, false, "", new Class[]{Object.class, int.class, int.class, Object.class})
                                : cached)).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    ((StringBuilder) target).append(state.current);
                    state.previous = state.current;
                    // A masked copy of byteTable is made only to decide, through useBytes, which
                    // table the loop reads; the loop itself indexes byteTable directly.
                    byte[] table = byteTable;
                    if (table != null) {
                        int step = decoderToggle + 21;
                        decoderCounter = step % 128;
                        int tableLength;
                        byte[] decoded;
                        if (step % 2 != 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        }
                        int index = 0;
                        while (index < tableLength) {
                            // XOR with the long mask followed by the byte cast means only the
                            // mask's lowest byte changes each entry.
                            decoded[index] = (byte) (int) (table[index] ^ 0x358da1bc1436aa2eL);
                            index++;
                            int loopStep = decoderCounter + 23;
                            decoderToggle = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                        table = decoded;
                    }
                    int useBytes = table != null ? 1 : 0;
                    state.count = 1;
                    // Produces the remaining count - 1 characters while walking position downward.
                    // Each character is the previous one plus ((entry + shift) ^ xorKey), so every
                    // character depends on all earlier ones.
                    while (state.count < charCount) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (byteTable[state.position--] ^ 0x358da1bc1436aa2eL);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.position--] ^ 0x358da1bc1436aa2eL);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // Success is reported through result[0] rather than a return value, so every
                // caller allocates a one-element Object array.
                result[0] = builder.toString();
                return;
            }
            // Reflective invocation wraps the callee's exception in an InvocationTargetException,
            // so the cause, when present, is thrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, escapes through rethrow without being declared on
            // this method.
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns the three int keys and the one-entry byteTable that decodeString reads; the static
     * initializer calls it before HOTP_TAG is created.
     */
    static void initKeys() {
        offsetKey = 1885171653;
        seedKey = 339126899;
        mixKey = 885705204;
        byteTable = new byte[]{-118};
    }

    /**
     * Builds last + 1 bytes, where last is lengthSeed * 4. The first byte is 108 - valueSeed and
     * each later byte subtracts the next nameTable entry. With lengthSeed 0, as in every call
     * here, it returns after one byte and never reads the table.
     */
    private static String decodeName(int lengthSeed, int offsetSeed, short valueSeed) {
        byte[] table = nameTable;
        int position = offsetSeed + 4;
        int last = lengthSeed * 4;
        int value = 108 - valueSeed;
        byte[] out = new byte[last + 1];
        int index = -1;
        if (table == null) {
            index = -1;
            value = -position + value;
        }
        while (true) {
            index++;
            out[index] = (byte) value;
            position++;
            if (index == last) {
                // The deprecated String(byte[], int) constructor with high byte 0 maps each byte
                // to a char in 0..255, with no charset involved.
                return new String(out, 0);
            }
            value = -table[position] + value;
        }
    }

    /**
     * Gives nameTable an empty array, so decodeName only works when lengthSeed is 0.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 159;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }

    /**
     * Recognises HOTP_TAG values and wraps them as GET-mode objects. Its own static tables, keys
     * and counters are separate from the outer class's fields of the same names.
     */
    public static class Parser implements Parsable {
        private static byte[] nameTable;
        private static int nameSeed;
        private static short[] shortTable;
        private static int decoderCounter;
        private static int decoderToggle;
        private static int branchCounter;
        private static int branchToggle;
        private static char[] charTable;
        private static int charKey;
        private static boolean useChars;
        private static boolean useBytes;
        private static int offsetKey;
        private static int seedKey;
        private static int mixKey;
        private static byte[] byteTable;

        static {
            initNameTable();
            decoderCounter = 0;
            decoderToggle = 1;
            branchCounter = 0;
            branchToggle = 1;
            charTable = new char[]{};
            // Passed to the resolved one-argument method whose int result becomes the shift
            // subtracted from every decoded character.
            charKey = 1357866265;
            useChars = true;
            useBytes = true;
            offsetKey = -1658849124;
            seedKey = 339126890;
            mixKey = -1242316991;
            byteTable = new byte[]{};
        }

        // Decodes an obfuscated string from a char table and stores it in result[0].
        private static void decodeChars(String chars, int offset, int[] codes, String bytes, Object[] result) {
            try {
                Object raw = bytes;
                int i = 2 % 2;
                // With bytes non-null, the string is converted with getBytes using a named
                // charset, and the resulting array drives the byte-code branch.
                if (bytes != null) {
                    int step = decoderCounter + 111;
                    decoderToggle = step % 128;
                    if (step % 2 == 0) {
                        raw = bytes.getBytes("");
                        int trap = 89 / 0;
                    } else {
                        raw = bytes.getBytes("");
                    }
                }
                byte[] byteCodes = (byte[]) raw;
                // chars is only turned into an array when non-null; every caller in this class
                // passes null, which leaves charCodes null.
                char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
                StreamCipherState cursor = new StreamCipherState();
                char[] table = charTable;
                Throwable failure;
                decoding: {
                    // charTable entries are mapped one by one through a resolved method into a new
                    // array, which replaces table for the lookups below.
                    if (table != null) {
                        int step = decoderCounter + 15;
                        decoderToggle = step % 128;
                        int parity = step % 2;
                        int length = table.length;
                        char[] decoded = new char[length];
                        for (int index = 0; index < length; index++) {
                            char value = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.lookup(260993053);
                                if (method == null) {
                                    method = ReflectionCache.resolve(android.os.Process.getGidForName("") + 887,
                                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                            16 - TextUtils.indexOf("", '0'), -181679155, false, "",
                                            new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[index] = charValue;
                        }
                        table = decoded;
                    }
                    int key = charKey;
                    int shift;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.lookup(-541326406);
                        if (method == null) {
                            int id = View.combineMeasuredStates(0, 0) + 2055;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char marker = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                            int size = 19 - TextUtils.indexOf("", '0', 0);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = ReflectionCache.resolve(id, marker, size, 622442602, false,
                                    decodeName(zero, same, (byte) same), new Class[]{int.class});
                        }
                        shift = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    // Byte branch: output slot i takes table[byteCodes[length - 1 - i] + offset] -
                    // shift, so the codes are consumed from the last one to the first.
                    if (useBytes) {
                        int step = decoderToggle + 101;
                        decoderCounter = step % 128;
                        int parity = step % 2;
                        cursor.length = byteCodes.length;
                        char[] out = new char[cursor.length];
                        cursor.index = 0;
                        // This loop body never advances cursor.index; the cursor object is passed
                        // twice to the invoked two-argument method, and the loop condition is
                        // rechecked afterwards.
                        while (cursor.index < cursor.length) {
                            out[cursor.index] = (char) (table[byteCodes[cursor.length - 1 - cursor.index] + offset] - shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.lookup(-1819948553);
                                if (method == null) {
                                    int id = 1315 - MotionEvent.axisFromString("");
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char marker = (char) (1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int size = (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19;
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolve(id, marker, size, 1763734055, false,
                                            decodeName(zero, (byte) (zero | 0x34), zero),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                        }
                        result[0] = new String(out);
                        return;
                    }
                    // Int-code branch, used only when useChars is false. Codes are read in
                    // reverse, offset is subtracted rather than added, and the index advances
                    // locally.
                    if (!useChars) {
                        cursor.length = codes.length;
                        char[] out = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            out[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset] - shift);
                            cursor.index++;
                        }
                        String decoded = new String(out);
                        int step = decoderCounter + 57;
                        decoderToggle = step % 128;
                        int parity = step % 2;
                        result[0] = decoded;
                        return;
                    }
                    // Char-code branch, reached when useBytes is false and useChars is true. It
                    // reads charCodes in reverse and, like the byte branch, hands the cursor to
                    // the invoked method after each character.
                    cursor.length = charCodes.length;
                    char[] out = new char[cursor.length];
                    cursor.index = 0;
                    int step = decoderCounter + 39;
                    while (true) {
                        decoderToggle = step % 128;
                        int parity = step % 2;
                        if (cursor.index >= cursor.length) {
                            result[0] = new String(out);
                            return;
                        }
                        int loopStep = decoderCounter + 87;
                        decoderToggle = loopStep % 128;
                        int loopParity = loopStep % 2;
                        out[cursor.index] = (char) (table[charCodes[cursor.length - 1 - cursor.index] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-1819948553);
                            if (method == null) {
                                int id = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1316;
                                char marker = (char) View.resolveSizeAndState(0, 0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                int size = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(id, marker, size, 1763734055, false,
                                        decodeName(zero, (byte) (zero | 0x34), zero),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // A plain break leaves the while loop, and control then reaches the
                            // failure handling after the labelled block.
                            break;
                        }
                        step = decoderCounter + 93;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Package-private, so only code in this package can create parsers.
         */
        Parser() {}

        /**
         * Delegates to parseHotp, so every successful parse yields a GET-mode object for the given
         * value.
         */
        @Override
        public SeosObject parse(SeosTag tag, SeosTag parentTag, byte[] value) {
            int i = 2 % 2;
            int step = branchCounter + 73;
            branchToggle = step % 128;
            int parity = step % 2;
            SeosHotp hotp = parseHotp(tag, parentTag, value);
            int next = branchToggle + 25;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                int trap = 62 / 0;
            }
            return hotp;
        }

        /**
         * tag and parentTag are not consulted; the value goes straight to the GET-mode
         * constructor, so its length check decides whether parsing succeeds.
         */
        public SeosHotp parseHotp(SeosTag tag, SeosTag parentTag, byte[] value) {
            int i = 2 % 2;
            SeosHotp hotp = new SeosHotp(value);
            int step = branchCounter + 1;
            branchToggle = step % 128;
            int parity = step % 2;
            return hotp;
        }

        /**
         * Accepts on tag equality with HOTP_TAG alone; parentTag and value are ignored. A null tag
         * fails with NullPointerException when equals is called on it.
         */
        @Override
        public boolean canParse(SeosTag tag, SeosTag parentTag, byte[] value) {
            int i = 2 % 2;
            int step = branchToggle + 83;
            branchCounter = step % 128;
            int parity = step % 2;
            boolean equals = tag.equals(HOTP_TAG);
            if (parity != 0) {
                int trap = 63 / 0;
            }
            return equals;
        }

        // Decodes an obfuscated string from a byte or short table and stores it in result[0].
        private static void decodeBytes(int lengthSeed, short shift, int offset, int mixSeed, byte xorKey,
                Object[] result) {
            try {
                int i = 2 % 2;
                StreamCipherState state = new StreamCipherState();
                StringBuilder builder = new StringBuilder();
                int seed = seedKey;
                Throwable failure;
                decoding: {
                    int charCount;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = lengthSeed;
                        Object method = ReflectionCache.lookup(784056387);
                        if (method == null) {
                            int id = KeyEvent.getDeadChar(0, 0) + 1279;
                            char marker = (char) Drawable.resolveOpacity(0, 0);
                            int size = 18 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            byte zero = (byte) 0;
                            method = ReflectionCache.resolve(id, marker, size, -736199789, false,
                                    decodeName(zero, (byte) (zero | 0xf), zero),
                                    new Class[]{int.class, int.class});
                        }
                        // A result of -1 switches to the table-driven length, as in decodeString;
                        // any other value is used as the character count directly.
                        charCount = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    int fromBytes;
                    if (charCount == -1) {
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    if (fromBytes != 0) {
                        int step = decoderToggle + 75;
                        decoderCounter = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                        byte[] table = byteTable;
                        if (table != null) {
                            int length = table.length;
                            byte[] decoded = new byte[length];
                            for (int index = 0; index < length; index++) {
                                byte value = table[index];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.lookup(1121727340);
                                    if (method == null) {
                                        int id = 2173 - TextUtils.indexOf("", "", 0, 0);
                                        char marker = (char) KeyEvent.normalizeMetaState(0);
                                        int size = 18 - TextUtils.lastIndexOf("", '0');
                                        byte zero = (byte) 0;
                                        method = ReflectionCache.resolve(id, marker, size, -1199994692, false,
                                                decodeName(zero, (byte) (zero | 0xe), zero),
                                                new Class[]{int.class});
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                decoded[index] = byteValue;
                            }
                            table = decoded;
                        }
                        if (table != null) {
                            byte[] keys = byteTable;
                            int key = offsetKey;
                            int keyIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = key;
                                args[0] = offset;
                                Object method = ReflectionCache.lookup(784056387);
                                if (method == null) {
                                    int id = 1279 - View.resolveSizeAndState(0, 0, 0);
                                    char marker = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                    int size = 18 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolve(id, marker, size, -736199789, false,
                                            decodeName(zero, (byte) (zero | 0xf), zero),
                                            new Class[]{int.class, int.class});
                                }
                                keyIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // Length from the keyed byteTable entry plus seedKey, both XORed with
                            // the long mask and truncated to a byte.
                            charCount = (byte) ((byte) (int) (keys[keyIndex] ^ 0x358da1bc1436aa2eL)
                                    + (int) (seedKey ^ 0x358da1bc1436aa2eL));
                        } else {
                            charCount = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0x358da1bc1436aa2eL)]
                                    ^ 0x358da1bc1436aa2eL) + (int) (seedKey ^ 0x358da1bc1436aa2eL));
                        }
                    }
                    if (charCount > 0) {
                        int step = decoderCounter + 85;
                        decoderToggle = step % 128;
                        int start;
                        int adjust;
                        if (step % 2 == 0) {
                            start = offset / charCount % 4 - (int) (offsetKey ^ 0x358da1bc1436aa2eL);
                            if (fromBytes == 0) {
                                adjust = 0;
                            } else {
                                adjust = 1;
                            }
                        } else {
                            // Same start formula as decodeString; the other branch divides offset
                            // by charCount, which is only reached with a positive count.
                            start = offset + charCount - 2 + (int) (offsetKey ^ 0x358da1bc1436aa2eL);
                            if (fromBytes == 0) {
                                adjust = 0;
                            } else {
                                adjust = 1;
                            }
                        }
                        // The adjustment adds one when the length came from a table, moving the
                        // start one step further along.
                        state.position = start + adjust;
                        int mix = mixKey;
                        Object target;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = mix;
                            args[1] = mixSeed;
                            args[0] = state;
                            Object cached = ReflectionCache.lookup(1124624070);
                            // The four-argument method receives the state, mixSeed, mixKey and the
                            // builder, and its return is treated as the builder to which the first
                            // character is appended.
                            target = ((Method) (cached == null
                                    ? ReflectionCache.resolve((byte) KeyEvent.getModifierMetaStateMask() + 986,
                                    (char) (ViewConfiguration.getTouchSlop() >> 8), Color.blue(0) + 17, -1179788010,
                                    false, "", new Class[]{Object.class, int.class, int.class, Object.class}) : cached))
                                    .invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        ((StringBuilder) target).append(state.current);
                        state.previous = state.current;
                        byte[] table = byteTable;
                        if (table != null) {
                            int counter = decoderCounter;
                            int next = counter + 13;
                            decoderToggle = next % 128;
                            int length;
                            byte[] decoded;
                            int index;
                            if (next % 2 == 0) {
                                length = table.length;
                                decoded = new byte[length];
                                index = 1;
                            } else {
                                length = table.length;
                                decoded = new byte[length];
                                index = 0;
                            }
                            counter += 21;
                            decoderToggle = counter % 128;
                            int parity = counter % 2;
                            // The start index depends on counter parity, so entry 0 of the masked
                            // copy can stay 0. The copy only decides whether the table path is
                            // used.
                            for (; index < length; index++) {
                                decoded[index] = (byte) (int) (table[index] ^ 0x358da1bc1436aa2eL);
                            }
                            table = decoded;
                        }
                        int useTable;
                        if (table != null) {
                            useTable = 1;
                        } else {
                            useTable = 0;
                        }
                        state.count = 1;
                        // Each pass computes one character from the previous one. On the
                        // short-table path and the usual byte path, position moves down by one, so
                        // entries are consumed from high to low.
                        while (state.count < charCount) {
                            int loopStep = decoderCounter + 103;
                            int loopToggle = loopStep % 128;
                            decoderToggle = loopToggle;
                            computed: {
                                short value;
                                if (loopStep % 2 == 0) {
                                    int trap = 7 / 0;
                                    if (useTable == 0) {
                                        value = (short) (int) (shortTable[state.position--] ^ 0x358da1bc1436aa2eL);
                                        state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                                        break computed;
                                    }
                                } else if (useTable == 0) {
                                    value = (short) (int) (shortTable[state.position--] ^ 0x358da1bc1436aa2eL);
                                    state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                                    break computed;
                                }
                                loopToggle += 69;
                                decoderCounter = loopToggle % 128;
                                int next;
                                if (loopToggle % 2 != 0) {
                                    // This branch keeps the same position and combines previous,
                                    // the entry times shift, and xorKey by subtraction, instead of
                                    // moving position.
                                    byte tableValue = (byte) (int) (byteTable[state.position = state.position]
                                            ^ 0x358da1bc1436aa2eL);
                                    next = state.previous - ((byte) (tableValue * shift) ^ xorKey);
                                } else {
                                    byte tableValue = (byte) (int) (byteTable[state.position--] ^ 0x358da1bc1436aa2eL);
                                    next = state.previous + ((byte) (tableValue + shift) ^ xorKey);
                                }
                                state.current = (char) next;
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                        }
                    }
                    String decoded = builder.toString();
                    int step = decoderToggle + 121;
                    decoderCounter = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Result is published through result[0], as in the other decode helpers.
                    result[0] = decoded;
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Compares values derived from the context against expected ones and returns a state array.
        public static Object[] checkIntegrity(Context context, int key, int base) {
            // Null context path: no reflection is done, and the result carries the key unchanged
            // in slots 1 and 3, with a hash derived from key and base in slot 0.
            if (context == null) {
                Object[] state = new Object[4];
                int[] hash = (int[]) (state[0] = new int[1]);
                int[] keyOut = (int[]) (state[1] = new int[1]);
                int[] marker = (int[]) (state[3] = new int[1]);
                keyOut[0] = key;
                marker[0] = key;
                state[2] = null;
                int i2 = ~key;
                // Recurring identities in this method: (a & b) + (a | b) and (a ^ b) + ((a & b) <<
                // 1) both equal a + b, and ((a | b) << 1) - (a ^ b) does too. For example, with a
                // = 3 and b = 5, (7 << 1) - 6 = 8.
                int i3 = 409976007 + (~(0xffa158f5 | i2) | 0x4e8302) * -108
                        + (~(0xdfb174bd | key) | 0xdfa150b5 | ~(0x204e8b42 | i2)) * 54 + (key | 0xdfa150b5) * 54;
                int i4 = -(-(i3 * 302));
                int i5 = (i4 << 1) - i4;
                int i6 = ~(i3 ^ key | i3 & key) * -301;
                int i7 = (i5 & i6) + (i6 | i5);
                int i8 = ~i3;
                int i9 = ~(i8 | key);
                int i10 = ~i2;
                int i11 = -(-((i10 & i9 | i9 ^ i10) * -301));
                int i12 = ((i7 | i11) << 1) - (i11 ^ i7);
                int i13 = ~(key | 0xffffffff ^ key);
                int i14 = -(-((i13 & i8 | i8 ^ i13) * 301));
                int i15 = -(-((i12 ^ i14) + ((i14 & i12) << 1)));
                // i16 equals base + i15 by the identity above. The three steps that follow apply x
                // ^= x << 13, x ^= x >>> 17 and x ^= x << 5 to form the hash.
                int i16 = (base & i15) + (base | i15);
                int i17 = i16 << 13 ^ i16;
                int i18 = i17 >>> 17;
                int i19 = ~i17 & i18 | ~i18 & i17;
                int i20 = i19 << 5;
                hash[0] = ~i19 & i20 | ~i20 & i19;
                return state;
            }
            try {
                // Non-null path. Any throwable raised below is swallowed by the outer catch, and
                // control falls to the non-matching result at the end.
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i2 = -(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] typeName = new Object[1];
                decodeChars(null, ((i2 | 0x80) << 1) - (i2 ^ 0x80), null,
                        "",
                        typeName);
                // Two-slot array of a type loaded by its decoded name; it holds the two values the
                // loop later compares against.
                Object[] expected = (Object[]) Array.newInstance(Class.forName((String) typeName[0]), 2);
                int mode = View.MeasureSpec.getMode(0);
                Object[] firstValue = new Object[1];
                decodeChars(null, (mode & 0x7f) + (mode | 0x7f), null,
                        "",
                        firstValue);
                String firstArgument = (String) firstValue[0];
                Object firstEntry;
                try {
                    Object[] args = {firstArgument};
                    int threadPriority = android.os.Process.getThreadPriority(0);
                    Object[] className = new Object[1];
                    decodeChars(null, 126 - ~-(-((threadPriority & 0x14) + (threadPriority | 0x14) >> 6)), null,
                            "",
                            className);
                    // Each expected entry is created through the loaded class's String
                    // constructor, using a decoded argument.
                    firstEntry = Class.forName((String) className[0]).getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                expected[0] = firstEntry;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i3 = -(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int i4 = i3 * -559;
                int i5 = ~key;
                int i6 = (i4 & ~0x4ee3) + (i4 | 0xffffb11c) - ~(~(i5 ^ i3 | i5 & i3) * -560) - 1;
                int i7 = 0x23 ^ i3 | 0x23 & i3;
                int i8 = ~(i7 ^ key | i7 & key) * -560;
                int i9 = (i6 & i8) + (i6 | i8);
                int i10 = ~i3;
                int i11 = ~(i10 & ~0x23 | i10 ^ 0xffffffdc);
                int i12 = ~(i5 | 0xffffffdc);
                int i13 = (i11 & i12 | i11 ^ i12) * 560;
                int i14 = (i9 ^ i13) + ((i9 & i13) << 1);
                short shift = (short) ((ViewConfiguration.getEdgeSlop() >> 16) - 119);
                int i15 = -Color.blue(0);
                int i16 = i15 * 860;
                int i17 = (i16 & 0xb47f2894) + (i16 | 0xb47f2894) + (i15 ^ key | i15 & key) * -859;
                int i18 = ~i15 | 0x892952b1;
                int i19 = -(-((~(i18 ^ key | i18 & key) | ~(i5 ^ i15 | i5 & i15)) * 859));
                int i20 = (i17 ^ i19) + ((i17 & i19) << 1);
                int i21 = ~(0x892952b1 | i5);
                int i22 = ~(0x892952b1 ^ i15 | 0x892952b1 & i15);
                int i23 = -(-((i21 ^ i22 | i22 & i21) * 859));
                int i24 = 1580919508 - (KeyEvent.getMaxKeyCode() >> 16);
                byte xorKey = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
                Object[] secondValue = new Object[1];
                // The decodeBytes arguments are computed from the key and platform queries, so the
                // decoded text depends on the key the caller passes in.
                decodeBytes(i14, shift, (i20 ^ i23) + ((i23 & i20) << 1), i24, xorKey, secondValue);
                String secondArgument = (String) secondValue[0];
                Object secondEntry;
                try {
                    Object[] args = {secondArgument};
                    int i25 = 126 - ~View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] className = new Object[1];
                    decodeChars(null, i25, null,
                            "",
                            className);
                    secondEntry = Class.forName((String) className[0]).getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                expected[1] = secondEntry;
                Object service;
                try {
                    int i25 = 127 - TextUtils.getOffsetBefore("", 0);
                    Object[] className = new Object[1];
                    decodeChars(null, i25, null,
                            "",
                            className);
                    Class<?> type = Class.forName((String) className[0]);
                    int i26 = -52 - ~-TextUtils.getTrimmedLength("");
                    int i27 = -(android.os.Process.myTid() >> 22);
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int i28 = -(-(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    byte xor = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] methodName = new Object[1];
                    decodeBytes(i26, (short) ((i27 ^ 0xffffffe3) + ((i27 & ~0x1c) << 1)),
                            ((lastIndexOf | 0x76d6ad6d) << 1) - (lastIndexOf ^ 0x76d6ad6d),
                            ((i28 | 0x5e3aeaf7) << 1) - (i28 ^ 0x5e3aeaf7), xor, methodName);
                    // A decoded no-argument method on the context's class is invoked on the
                    // context, and its result becomes the receiver of the later (String, int)
                    // lookup.
                    service = type.getMethod((String) methodName[0], null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i25;
                Object identifier;
                try {
                    int i26 = TextUtils.getTrimmedLength("") + 127;
                    Object[] className = new Object[1];
                    decodeChars(null, i26, null,
                            "",
                            className);
                    Class<?> type = Class.forName((String) className[0]);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int i27 = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    int i28 = i27 * -445 - 56960;
                    int i29 = ~i27;
                    int i30 = ~(i29 ^ 0xffffff7f | i29 & ~0x80);
                    i25 = ~key;
                    int i31 = ~(0xffffff7f ^ i25 | ~0x80 & i25);
                    int i32 = -(-((i30 ^ i31 | i30 & i31) * 446));
                    int i33 = (i28 ^ i32) + ((i32 & i28) << 1);
                    int i34 = ~(i29 ^ 0x80 | i29 & 0x80);
                    int i35 = 0xffffff7f ^ i27 | ~0x80 & i27;
                    int i36 = ~(i35 & key | i35 ^ key);
                    int i37 = -(-((i34 & i36 | i34 ^ i36) * 446));
                    int i38 = ~i27;
                    Object[] methodName = new Object[1];
                    decodeChars(null, ((i33 | i37) << 1) - (i37 ^ i33) - ~(~(i38 & ~0x80 | i38 ^ 0xffffff7f) * 446) - 1,
                            null, "", methodName);
                    // A second no-argument method on the context yields the string argument for
                    // the following call.
                    identifier = type.getMethod((String) methodName[0], null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object info;
                try {
                    Object[] args = new Object[2];
                    // The identifier and the int 64 are passed as the two arguments of a decoded
                    // (String, int) method invoked on the earlier service object.
                    args[1] = 64;
                    args[0] = identifier;
                    int i26 = View.resolveSize(0, 0) - 35;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int i27 = packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1;
                    int i28 = i27 * -501 + 4527;
                    int i29 = -(-((~(~9 & key | 0xfffffff6 ^ key) | ~(i27 | 9)) * -502));
                    int i30 = (i28 ^ i29) + ((i28 & i29) << 1);
                    int i31 = 0xfffffff6 ^ i5 | ~9 & i5;
                    int i32 = -(-(~(i31 & i27 | i31 ^ i27) * -502));
                    int i33 = (i30 & i32) + (i32 | i30);
                    int i34 = ~i27;
                    int i35 = -(-((~(i34 & key | i34 ^ key) | 0xfffffff6) * 502));
                    short infoShift = (short) ((i33 & i35) + (i35 | i33));
                    int i36 = ViewConfiguration.getJumpTapTimeout() >> 16;
                    int i37 = 0x89295283 & i36 | 0x89295283 ^ i36;
                    int i38 = ~i36;
                    int i39 = ~(i38 & i5 | i38 ^ i5);
                    int i40 = ~(i36 & key | i36 ^ key);
                    int i41 = i40 & i39 | i39 ^ i40;
                    int i42 = ~(key ^ 0x76d6ad7c | key & 0x76d6ad7c);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int i43 = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    int i44 = -ExpandableListView.getPackedPositionChild(0L);
                    int i45 = ~i44;
                    int i46 = ~key | key;
                    int i47 = ~(i45 & key | i45 ^ key);
                    int i48 = i44 * -464 + 929 + (~i46 | i45) * -465 + (i47 | ~i47) * 930;
                    int i49 = ~i44;
                    int i50 = (i49 & i46 | i46 ^ i49) * 465;
                    Object[] className = new Object[1];
                    decodeBytes(i26, infoShift,
                            i36 * -830 + 968086272
                            + (~(0x89295283 ^ i5 | 0x89295283 & i5) | ~(i36 | 0x76d6ad7c | key)) * -831
                            + ~(i37 & key | i37 ^ key) * -1662 + (i41 & i42 | i41 ^ i42) * 831,
                            ((i43 | 0x5e3aeaf3) << 1) - (i43 ^ 0x5e3aeaf3), (byte) (((i48 | i50) << 1) - (i50 ^ i48)),
                            className);
                    Class<?> type = Class.forName((String) className[0]);
                    int i51 = -View.MeasureSpec.getMode(0);
                    int i52 = i51 * 51;
                    int i53 = ((i52 | 0xffffe7b1) << 1) - (i52 ^ 0xffffe7b1);
                    int i54 = -(-((i51 | key) * -50));
                    int i55 = ((i53 | i54) << 1) - (i54 ^ i53);
                    int i56 = ~i51;
                    int i57 = i56 & ~0x7f | i56 ^ 0xffffff80;
                    int i58 = ~(i57 & key | i57 ^ key);
                    int i59 = ~(0xffffff80 ^ i25 | ~0x7f & i25 | i51);
                    int i60 = -(-((i58 & i59 | i58 ^ i59) * 50));
                    int i61 = (i55 & i60) + (i60 | i55);
                    int i62 = ~(0xffffff80 ^ i5 | ~0x7f & i5);
                    int i63 = ~(0xffffff80 ^ i51 | ~0x7f & i51);
                    int i64 = i62 & i63 | i62 ^ i63;
                    int i65 = ~(i51 & i25 | i25 ^ i51);
                    int i66 = -(-((i65 & i64 | i64 ^ i65) * 50));
                    Object[] methodName = new Object[1];
                    decodeChars(null, (i61 & i66) + (i66 | i61), null,
                            "", methodName);
                    info = type.getMethod((String) methodName[0], String.class, int.class).invoke(service, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i26 = -Color.red(0);
                int i27 = ~(0xffffff80 | i5);
                int i28 = ~(0xffffff80 | i26);
                int i29 = 0xffffff80 ^ key | ~0x7f & key;
                int i30 = ~i29;
                Object[] className = new Object[1];
                decodeChars(null, i26 * -244 + 31242 + (i27 & i28 | i27 ^ i28) * -245 - ~(~i29 * -245) - 1
                        - ~((i26 & i30 | i26 ^ i30) * 245) - 1, null,
                        "",
                        className);
                Class<?> type = Class.forName((String) className[0]);
                int i31 = -ImageFormat.getBitsPerPixel(0);
                int i32 = i31 * 868 - -109368;
                int i33 = ~i31;
                int i34 = ~(i33 ^ i25 | i33 & i25);
                int i35 = ~(0xffffff81 ^ i25 | ~0x7e & i25);
                int i36 = (i34 ^ i35 | i34 & i35) * -867;
                int i37 = ~i31;
                int i38 = ~(i37 ^ 0xffffff81 | i37 & ~0x7e);
                int i39 = ~(i33 | key);
                int i40 = i38 ^ i39 | i38 & i39;
                int i41 = ~(0xffffff81 ^ key | ~0x7e & key);
                int i42 = i37 & ~0x7e | i37 ^ 0xffffff81;
                int i43 = ~(i42 & i5 | i42 ^ i5);
                int i44 = i33 & 0x7e | i33 ^ 0x7e;
                int i45 = ~(i44 & key | i44 ^ key);
                int i46 = i43 & i45 | i43 ^ i45;
                int i47 = i31 | 0xffffff81;
                int i48 = ~(i47 & key | i47 ^ key);
                Object[] fieldName = new Object[1];
                decodeChars(null, (i32 & i36) + (i32 | i36) - ~((i40 ^ i41 | i40 & i41) * -1734) - 1
                        + (i48 & i46 | i46 ^ i48) * 867, null,
                        "", fieldName);
                // A decoded public field of the returned object holds an array; each element is
                // examined in turn until one matches.
                Object[] entries = (Object[]) type.getField((String) fieldName[0]).get(info);
                int length = entries.length;
                int i49;
                // The step is hidden in arithmetic. i49 is i50 + 0xffffffd5, that is i50 - 43, and
                // the update adds 0x2c, that is 44. For example, index 0 gives i49 = -43 and then
                // 1, so the loop visits each entry once.
                for (int i50 = 0; i50 < length; i50 = (i49 ^ 0x2c) + ((i49 & 0x2c) << 1)) {
                    Object entry = entries[i50];
                    int i51 = -(-ExpandableListView.getPackedPositionChild(0L));
                    Object[] entryValue = new Object[1];
                    decodeChars(null, (i51 ^ 0x80) + ((i51 & 0x80) << 1), null, "", entryValue);
                    String entryArgument = (String) entryValue[0];
                    int i52;
                    Object factory;
                    try {
                        Object[] args = {entryArgument};
                        int threadPriority = android.os.Process.getThreadPriority(0);
                        int i53 = (threadPriority ^ 0x14) + ((threadPriority & 0x14) << 1) >> 6;
                        int i54 = ~i53;
                        int i55 = ~(i54 & ~0x7f | i54 ^ 0xffffff80);
                        i52 = ~(0xffffff80 ^ key | ~0x7f & key);
                        int i56 = i53 * -167 - 21209 - ~-(-((i55 ^ i52 | i55 & i52) * 336)) - 1
                                + (~(i53 ^ 0x7f | i53 & 0x7f) | ~(i53 ^ key | i53 & key)) * -168;
                        int i57 = -(-((~(i53 | i5) | 0xffffff80) * 168));
                        Object[] factoryClass = new Object[1];
                        decodeChars(null, (i56 & i57) + (i57 | i56), null,
                                "",
                                factoryClass);
                        Class<?> factoryType = Class.forName((String) factoryClass[0]);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int i58 = -(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        int i59 = i58 * -167;
                        int i60 = ~i58;
                        int i61 = ~(i58 | 0xffffffc8);
                        int i62 = ~(i58 ^ key | i58 & key);
                        int i63 = (i59 ^ 0x2488) + ((i59 & 0x2488) << 1)
                                + (~(i60 ^ 0x37 | i60 & 0x37) | ~(0x37 ^ key | 0x37 & key)) * 336
                                + (i61 ^ i62 | i61 & i62) * -168 - ~-(-((0x37 | ~(i58 & i25 | i25 ^ i58)) * 168)) - 1;
                        int i64 = -ExpandableListView.getPackedPositionChild(0L);
                        short factoryShift = (short) (((i64 | 0xffffff9d) << 1) - (i64 ^ 0xffffff9d));
                        float minVolume = AudioTrack.getMinVolume();
                        int i65 = 1993780635 - ~(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        int i66 = -(ViewConfiguration.getEdgeSlop() >> 16);
                        int i67 = i66 * 85;
                        int i68 = ((i67 | 0x49900458) << 1) - (i67 ^ 0x49900458);
                        int i69 = ~i66;
                        int i70 = ~i66;
                        int i71 = ~(i69 ^ 0xa1c51507 | i69 & 0xa1c51507) | ~(i70 ^ i5 | i70 & i5);
                        int i72 = ~(0xa1c51507 ^ i5 | 0xa1c51507 & i5);
                        int i73 = i71 ^ i72 | i71 & i72;
                        int i74 = i66 ^ 0x5e3aeaf8 | i66 & 0x5e3aeaf8;
                        int i75 = ~(i74 ^ key | i74 & key);
                        int i76 = (i73 ^ i75 | i75 & i73) * -84;
                        int i77 = ((i68 | i76) << 1) - (i68 ^ i76);
                        int i78 = ~(0xa1c51507 ^ key | 0xa1c51507 & key);
                        int i79 = i66 ^ i78 | i78 & i66;
                        int i80 = ~(i5 ^ 0x5e3aeaf8 | i5 & 0x5e3aeaf8);
                        int i81 = -(-((i79 ^ i80 | i79 & i80) * -84));
                        int i82 = (i77 & i81) + (i81 | i77);
                        int i83 = ~(0x5e3aeaf8 & i5 | i5 ^ 0x5e3aeaf8);
                        int i84 = ~i74;
                        int i85 = (i83 & i84 | i83 ^ i84) * 84;
                        int i86 = (i82 ^ i85) + ((i85 & i82) << 1);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i87 = -(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        int i88 = i87 * 141 - 139;
                        int i89 = ~i87;
                        int i90 = ~(i89 | 1);
                        int i91 = ~i87;
                        int i92 = i91 ^ key | i91 & key;
                        int i93 = ~i92;
                        int i94 = -(-((i90 ^ i93 | i90 & i93) * -280));
                        int i95 = (i88 & i94) + (i88 | i94);
                        int i96 = ~i92;
                        int i97 = ~(0xfffffffe ^ key | ~1 & key);
                        int i98 = (i96 ^ i97 | i96 & i97) * 140;
                        int i99 = i91 & ~1 | i91 ^ 0xfffffffe;
                        int i100 = ~(i99 & key | i99 ^ key);
                        int i101 = ~(i89 ^ i5 | i89 & i5 | 1);
                        int i102 = i100 & i101 | i100 ^ i101;
                        int i103 = 0xfffffffe | i5;
                        int i104 = ~(i87 & i103 | i103 ^ i87);
                        Object[] factoryMethod = new Object[1];
                        decodeBytes(i63, factoryShift, i65, i86,
                                (byte) ((i95 ^ i98) + ((i98 & i95) << 1) + (i104 & i102 | i102 ^ i104) * 140),
                                factoryMethod);
                        // A decoded static factory method taking a String is invoked with a null
                        // receiver; its result later parses the entry's bytes.
                        factory = factoryType.getMethod((String) factoryMethod[0], String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte[] encoded;
                    try {
                        int measureMode = View.MeasureSpec.getMode(0);
                        int i53 = measureMode * -563;
                        int i54 = (i53 ^ 0xffffa7b8) + ((i53 & ~0x5847) << 1);
                        int i55 = ~measureMode;
                        int i56 = ~(0x27 | i25);
                        int i57 = i56 & i55 | i55 ^ i56;
                        int i58 = ~(key | 0xffffffd8);
                        int i59 = -(-((i57 & i58 | i57 ^ i58) * -564));
                        int i60 = (i54 ^ i59) + ((i54 & i59) << 1);
                        int i61 = ~measureMode;
                        int i62 = -(-(~(i61 & ~0x27 | i61 ^ 0xffffffd8 | key) * 1128));
                        int i63 = ~(i55 & i25 | i55 ^ i25);
                        int i64 = ~(measureMode & ~0x27 | measureMode ^ 0xffffffd8);
                        int i65 = (i60 ^ i62) + ((i62 & i60) << 1) + (i63 & i64 | i63 ^ i64) * 564;
                        short encodedShift = (short) (3 - ~Color.red(0));
                        float minVolume = AudioTrack.getMinVolume();
                        int i66 = -(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int i67 = -(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i68 = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                        int i69 = ~i68;
                        int i70 = ~(i5 ^ i68 | i5 & i68);
                        int i71 = i68 * -1975 - 989 + key * 988 - ~((i69 & i70 | i69 ^ i70) * -1976) - 1;
                        int i72 = ~i68;
                        int i73 = ~(i72 | ~i72);
                        int i74 = ~key;
                        int i75 = -(-((i73 & i74 | i73 ^ i74) * 988));
                        Object[] entryClass = new Object[1];
                        decodeBytes(i65, encodedShift, (i66 ^ 0x76d6ada6) + ((i66 & 0x76d6ada6) << 1),
                                (i67 & 0x5e3aeaf2) + (i67 | 0x5e3aeaf2), (byte) ((i71 & i75) + (i75 | i71)), entryClass);
                        Class<?> entryType = Class.forName((String) entryClass[0]);
                        int i76 = 126 - ~-(-(ViewConfiguration.getPressedStateDuration() >> 16));
                        Object[] entryMethod = new Object[1];
                        decodeChars(null, i76, null, "", entryMethod);
                        // The entry's bytes come from a decoded no-argument method on the entry
                        // and are wrapped in a stream for the factory.
                        encoded = (byte[]) entryType.getMethod((String) entryMethod[0], null).invoke(entry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
                    Object parsed;
                    try {
                        Object[] args = {stream};
                        int i53 = -(-TextUtils.getOffsetBefore("", 0));
                        Object[] parserClass = new Object[1];
                        decodeChars(null, ((i53 | 0x7f) << 1) - (i53 ^ 0x7f), null,
                                "",
                                parserClass);
                        Class<?> parserType = Class.forName((String) parserClass[0]);
                        int i54 = -(-View.getDefaultSize(0, 0));
                        Object[] parserMethod = new Object[1];
                        decodeChars(null, (i54 ^ 0x7f) + ((i54 & 0x7f) << 1), null,
                                "",
                                parserMethod);
                        // The factory's decoded method receives the stream and returns the object
                        // whose derived value is compared with the expected entries.
                        parsed = parserType.getMethod((String) parserMethod[0], InputStream.class).invoke(factory, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int expectedLength = expected.length;
                    // Each of the two expected values is checked against a value obtained from the
                    // parsed object. A single match is enough to return.
                    for (int i53 = 0; i53 < 2; i53++) {
                        Object candidate = expected[i53];
                        Object actual;
                        try {
                            int i54 = -ExpandableListView.getPackedPositionChild(0L);
                            int i55 = i54 * 483;
                            int i56 = (i55 ^ 0x771c) + ((i55 & 0x771c) << 1);
                            int i57 = ~i54;
                            int i58 = ~(i57 ^ 0xffffff81 | i57 & ~0x7e);
                            int i59 = ~(i57 & i5 | i57 ^ i5);
                            int i60 = (i59 & i58 | i58 ^ i59) * -241;
                            int i61 = (i56 ^ i60) + ((i60 & i56) << 1);
                            int i62 = (i54 ^ 0x7e | i54 & 0x7e) * -482;
                            int i63 = ~(0xffffff81 ^ i54 | ~0x7e & i54);
                            int i64 = ~(~i54 | i25 | 0x7e);
                            Object[] valueClass = new Object[1];
                            decodeChars(null, ((i61 | i62) << 1) - (i62 ^ i61) - ~-(-((i64 & i63 | i63 ^ i64) * 241)) - 1,
                                    null,
                                    "",
                                    valueClass);
                            Class<?> valueType = Class.forName((String) valueClass[0]);
                            int offsetAfter = TextUtils.getOffsetAfter("", 0);
                            int i65 = ~offsetAfter;
                            int i66 = ~(i65 ^ 0xffffff80 | i65 & ~0x7f);
                            int i67 = ~offsetAfter;
                            int i68 = ~(i67 & i5 | i67 ^ i5);
                            int i69 = i68 & i66 | i66 ^ i68 | ~(0xffffff80 ^ i5 | ~0x7f & i5);
                            int i70 = offsetAfter ^ 0x7f | offsetAfter & 0x7f;
                            int i71 = ~(i70 ^ key | i70 & key);
                            int i72 = offsetAfter * 85 + 10795 + (i69 ^ i71 | i69 & i71) * -84;
                            int i73 = offsetAfter ^ i52 | offsetAfter & i52;
                            int i74 = i5 ^ 0x7f | i5 & 0x7f;
                            int i75 = ~i74;
                            int i76 = -(-((i73 ^ i75 | i73 & i75) * -84));
                            int i77 = (i72 & i76) + (i76 | i72);
                            int i78 = (~i74 | ~i70) * 84;
                            Object[] valueMethod = new Object[1];
                            decodeChars(null, (i77 ^ i78) + ((i78 & i77) << 1), null,
                                    "",
                                    valueMethod);
                            actual = valueType.getMethod((String) valueMethod[0], null).invoke(parsed, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // equals is called on the expected entry, so the comparison follows that
                        // entry's type.
                        if (candidate.equals(actual)) {
                            Object[] state = new Object[4];
                            int[] hash = (int[]) (state[0] = new int[1]);
                            int[] keyOut = (int[]) (state[1] = new int[1]);
                            int[] marker = (int[]) (state[3] = new int[1]);
                            keyOut[0] = key;
                            // ~(key & 1) & (key | 1) equals key ^ 1, so a match flips the lowest
                            // bit of the marker. For example, key 6 gives 7, while the null and
                            // non-matching paths store the key as is.
                            marker[0] = ~(key & 1) & (key | 1);
                            state[2] = null;
                            int i54 = 1809188379 + (~(0xffef7bb7 | i5) | 0x20006880) * -828 + (0xffef7bb7 | i5) * -828
                                    + 896260320;
                            int i55 = i54 * -49;
                            int i56 = ~i54;
                            int i57 = ~0x10 & i56 | 0xffffffef ^ i56;
                            int i58 = ~(i57 & key | i57 ^ key);
                            int i59 = ~i54 | i5;
                            int i60 = ~(i59 & 0x10 | i59 ^ 0x10);
                            int i61 = ~(i56 | 0x10) | ~(i56 ^ i5 | i56 & i5);
                            int i62 = ~(i5 ^ 0x10 | i5 & 0x10);
                            int i63 = (0x330 ^ i55) + ((i55 & 0x330) << 1) + (key ^ 0x10 | key & 0x10) * -50
                                    - ~-(-((i60 & i58 | i58 ^ i60) * 50)) - 1 - ~((i61 & i62 | i61 ^ i62) * 50) - 1;
                            // base is added to a key-derived constant, and the same 13, 17, 5
                            // shift-and-xor steps as the null path produce the hash stored in slot
                            // 0.
                            int i64 = ((base | i63) << 1) - (base ^ i63);
                            int i65 = i64 << 13;
                            int i66 = (i64 | i65) & ~(i64 & i65);
                            int i67 = i66 >>> 17;
                            int i68 = (i66 | i67) & ~(i66 & i67);
                            int i69 = i68 << 5;
                            hash[0] = ~i68 & i69 | ~i69 & i68;
                            return state;
                        }
                    }
                    // Computed after both comparisons fail, this feeds the loop update so the
                    // index advances by exactly one.
                    i49 = ((i50 | 0xffffffd5) << 1) - (i50 ^ 0xffffffd5);
                }
            } catch (Throwable ignored) {}
            // Reached when no entry matches or any step threw. The marker equals the key, so
            // callers can tell this result from a match by the lowest bit of slot 3.
            Object[] state = new Object[4];
            int[] hash = (int[]) (state[0] = new int[1]);
            int[] keyOut = (int[]) (state[1] = new int[1]);
            int[] marker = (int[]) (state[3] = new int[1]);
            keyOut[0] = key;
            marker[0] = key;
            state[2] = null;
            int i2 = ~key;
            int i3 = -(-(-686299184 + ~(0x1fb76795 | i2) * 979 + (key | 0x3fa74bcd) * -979
                    + (~(key | 0x1fb76795) | ~(i2 | 0x3fa74bcd)) * 979));
            // Same add-then-shift scheme as the other exits, but with a different key-derived
            // constant, so each outcome tends to give a different hash for the same key and base.
            int i4 = ((base | i3) << 1) - (base ^ i3);
            int i5 = i4 << 13;
            int i6 = i5 & ~i4 | ~i5 & i4;
            int i7 = i6 >>> 17;
            int i8 = (i6 | i7) & ~(i6 & i7);
            int i9 = i8 << 5;
            hash[0] = ~i8 & i9 | ~i9 & i8;
            return state;
        }

        /**
         * Produces lengthSeed * 3 + 1 bytes, starting at 122 - valueSeed and subtracting
         * successive nameTable entries. Every call here passes 0 for lengthSeed, so one byte is
         * produced and the table is never read.
         */
        private static String decodeName(byte lengthSeed, byte valueSeed, short offsetSeed) {
            int value = 122 - valueSeed;
            int last = lengthSeed * 3;
            int position = 4 - offsetSeed * 3;
            byte[] table = nameTable;
            byte[] out = new byte[last + 1];
            int index = -1;
            if (table == null) {
                value += -position;
                position++;
                index = -1;
            }
            while (true) {
                index++;
                out[index] = (byte) value;
                if (index == last) {
                    return new String(out, 0);
                }
                value += -table[position];
                position++;
            }
        }

        /**
         * Empty table, consistent with decodeName being called only with a length seed of 0.
         */
        static void initNameTable() {
            nameTable = new byte[]{};
            nameSeed = 65;
        }

        // Throws any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Erased cast rethrows the throwable unchanged; the return type exists only for throw
            // rethrow(...) call sites.
            throw (T) thrown;
        }
    }

    /**
     * GET marks objects built from a read MAC and PUT marks objects built for writing; the mode
     * field fixes this choice at construction.
     */
    enum Mode {
        GET,
        PUT
    }
}
