/*
 * Reads and builds the flag bytes that describe an authentication keyset, and holds a separate
 * static routine that probes the runtime environment. Flags are a byte array: the first byte
 * carries pseudo-random mode (bit 3), a second-byte marker (bit 4), optional (bit 5) and secure
 * messaging (bit 7), an optional second byte carries last-auth-disabled, KEK and biometrics bits,
 * and a pseudo-random seed sits in the last two bytes. fromKeysetData counts how many leading
 * keyset bytes are flags, and the two builders write the same layout from their setter state, so
 * both sides must agree on it. probeEnvironment decodes names and paths with decryptChars, checks
 * classes, a clock value and file contents, and reports a hash plus a status word in a four-slot
 * array.
 */
package com.assaabloy.seos.access.domain;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import static com.assaabloy.seos.access.domain.AuthenticationKeysetFlags.KekMode.DYNAMIC;
import static com.assaabloy.seos.access.domain.AuthenticationKeysetFlags.KekMode.NONE;
import static com.assaabloy.seos.access.domain.AuthenticationKeysetFlags.KekMode.STATIC;
import static com.assaabloy.seos.access.domain.KeysetFlags.KeyType.AUTHENTICATION_KEY;
import static com.assaabloy.seos.access.domain.KeysetFlags.KeyType.AUTHENTICATION_KEY_AKE;
import static com.assaabloy.seos.access.internal.util.BitOperation.asByte;
import static com.assaabloy.seos.access.internal.util.BitOperation.isBitSet;
import static com.assaabloy.seos.access.internal.util.BitOperation.setBit;
import static com.assaabloy.seos.access.internal.util.ByteUtils.byteArrayToShort;
import static com.assaabloy.seos.access.internal.util.ByteUtils.shortToByteArray;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.seos.access.internal.util.ArrayUtils;
import com.assaabloy.seos.access.internal.util.DataValidator;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Final subclass of KeysetFlags; accessors read the inherited flags array, and instances come only
 * from fromKeysetData or the builders because the constructor is package-private.
 */
public final class AuthenticationKeysetFlags extends KeysetFlags {

    /**
     * Bit index in the first flag byte; when set, fromKeysetData adds two seed bytes and
     * pseudoRandomSeed reads them from the end. AkeBuilder also writes this index into the second
     * byte for its dynamic KEK flag.
     */
    private static final int PSEUDO_RANDOM_MODE_BIT = 3;
    /**
     * Bit index inside the second flag byte, read through the inherited isSetInSecondByte.
     */
    private static final int DISABLE_LAST_AUTH_BIT = 0;

    /**
     * Second-byte bit indices for the KEK requirement; kekMode tests the static bit first, so a
     * byte with both bits set reports STATIC.
     */
    private static final int REQUIRE_STATIC_KEK = 2;
    private static final int REQUIRE_DYNAMIC_KEK = 3;

    /**
     * OPTIONAL_BIT and SECURE_MESSAGING_BIT live in the first byte, REQUIRE_BIOMETRICS in the
     * second byte.
     */
    private static final int OPTIONAL_BIT = 5;
    private static final int REQUIRE_BIOMETRICS = 6;
    private static final int SECURE_MESSAGING_BIT = 7;

    /**
     * Step table read by decodeBytes; filled by initTableA, not initTableB.
     */
    private static byte[] byteTable;
    private static int byteTableSeed;
    /**
     * Step table read by decodeLiteral; filled by initTableB.
     */
    private static byte[] literalTable;
    private static int literalTableSeed;
    /**
     * Round keys and salts used by decryptChars: the first pair feeds the update of block[1], the
     * second pair the update of block[0].
     */
    private static char secondRoundKey;
    private static char secondRoundSalt;
    private static char firstRoundKey;
    private static char firstRoundSalt;

    static {
        // Runs during class initialisation, so both tables and all four round values are set
        // before any decode method can be reached.
        initTableB();
        initTableA();
        secondRoundKey = '\uda0d';
        secondRoundSalt = '\ue95c';
        firstRoundKey = '\ud8b8';
        firstRoundSalt = '\uc7c7';
    }

    /**
     * Hands the raw flag bytes to the base class, which exposes them as flags.
     */
    AuthenticationKeysetFlags(final byte[] flags) {
        super(flags);
    }

    // Decodes the input two chars at a time, each pair through 16 rounds of resolved mixing calls.
    private static void decryptChars(String data, int label, Object[] outputArgs) {
        try {
            // A null input leaves source null, so reading s.length below throws a
            // NullPointerException that the outer catch rethrows.
            char[] source = null;
            if (data != null) {
                source = data.toCharArray();
            }
            char[] s = source;
            // The position lives in a StreamCipherState so the reflected call after each block can
            // advance it; the loop body never increments it directly.
            StreamCipherState idx = new StreamCipherState();
            char[] result = new char[s.length];
            idx.position = 0;
            // Input is consumed two chars at a time, so an odd-length input would read past the
            // end and throw ArrayIndexOutOfBoundsException.
            char[] block = new char[2];

            for (; idx.position < s.length; ) {
                block[0] = s[idx.position];
                block[1] = s[idx.position + 1];
                // delta drops by 40503 each round in plain int arithmetic, e.g. 58224, then 17721,
                // then -22782, giving each of the 16 rounds a different value.
                int delta = 58224;
                for (int j = 0; j < 16; j++) {
                    char left = block[1];
                    char right = block[0];
                    // Java precedence makes this (right + delta) ^ ((right << 4) + k), where k is
                    // the low 16 bits of firstRoundKey xored with the long constant.
                    int mix = right + delta ^ (right << 4) + (char) (int) (firstRoundKey ^ 0xd06548e6dc7ddd6fL);
                    int shifted = right >>> 5;
                    char mixB = firstRoundSalt;
                    char x;
                    try {
                        // A cached Method is looked up by id; only when lookup returns null is
                        // resolve called, with argument values computed from platform calls and a
                        // decoded literal.
                        Object u = ReflectionCache.lookup(-272792009);
                        if (u == null) {
                            u = ReflectionCache.resolve(ImageFormat.getBitsPerPixel(0) + 2174, (char) View.MeasureSpec.getSize(0), 18 - TextUtils.indexOf("", '0', 0, 0), 353910247, false, decodeLiteral((byte) 0, (byte) (0 + 1), (byte) (0 + 1 - 1)), new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The resolved static method takes the old block[1], the mix value, the
                        // shifted half and the salt, and its Character result becomes the new
                        // block[1].
                        x = (Character) ((Method) u).invoke(null, new Object[]{(int) left, mix, shifted, (int) mixB});
                    } catch (Throwable t) {
                        // Reflective invoke wraps the target's exception, so the cause is rethrown
                        // when present and the original throwable otherwise.
                        Throwable q = t.getCause();
                        if (q == null) {
                            throw t;
                        }
                        throw q;
                    }
                    block[1] = x;
                    // The second half-round must use the block[1] just written, so this update has
                    // to follow the first; swapping them changes every output pair.
                    right = block[0];
                    int mixC = x + delta ^ (x << 4) + (char) (int) (secondRoundKey ^ 0xd06548e6dc7ddd6fL);
                    shifted = x >>> 5;
                    char mixD = secondRoundSalt;
                    char y;
                    try {
                        Object v = ReflectionCache.lookup(-272792009);
                        if (v == null) {
                            v = ReflectionCache.resolve(Drawable.resolveOpacity(0, 0) + 2173, (char) (KeyEvent.getMaxKeyCode() >> 16), View.MeasureSpec.getMode(0) + 19, 353910247, false, decodeLiteral((byte) 0, (byte) (0 + 1), (byte) (0 + 1 - 1)), new Class[]{int.class, int.class, int.class, int.class});
                        }
                        y = (Character) ((Method) v).invoke(null, new Object[]{(int) right, mixC, shifted, (int) mixD});
                    } catch (Throwable t) {
                        Throwable q = t.getCause();
                        if (q == null) {
                            throw t;
                        }
                        throw q;
                    }
                    block[0] = y;

                    delta -= 40503;
                }
                // After all 16 rounds the decoded pair is written back at the same position it was
                // read from.
                result[idx.position] = block[0];
                result[idx.position + 1] = block[1];
                try {
                    // This resolved call receives idx and is the only step that moves
                    // idx.position, so the loop ends only because of it.
                    Object w = ReflectionCache.lookup(911182591);
                    if (w == null) {
                        int resolveId = 1408 - TextUtils.indexOf("", '0', 0, 0);
                        char resolveKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                        w = ReflectionCache.resolve(resolveId, resolveKey, (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 20, -857067217, false, decodeLiteral((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) w).invoke(null, new Object[]{idx, idx});
                } catch (Throwable t) {
                    Throwable q = t.getCause();
                    if (q == null) {
                        throw t;
                    }
                    throw q;
                }
            }

            // label fixes the output length; a label above result.length makes the String
            // constructor throw, which reaches the outer catch.
            outputArgs[0] = new String(result, 0, label);
        } catch (Throwable undeclared) {
            // Reflective calls throw checked exceptions that this signature does not declare, so
            // they are rethrown unchecked.
            throw sneakyThrow(undeclared);
        }
    }

    static void initTableA() {
        // Sets the table decodeBytes reads.
        byteTable = new byte[]{};
        byteTableSeed = 120;
    }

    static void initTableB() {
        // Sets the table decodeLiteral reads.
        literalTable = new byte[]{};
        literalTableSeed = 158;
    }

    private static void decodeBytes(byte off, int len, byte seed, Object[] outputArgs) {
        // Output is len * 4 + 1 bytes, e.g. len 2 gives last 8 and nine bytes; the first byte
        // comes from seed * 4 + 101 and the reading position starts at off * 3 + 4.
        int value = seed * 4 + 101;
        final byte[] table = byteTable;
        int last = len * 4;
        int pos = off * 3 + 4;
        byte[] r = new byte[last + 1];
        int i = 0;
        // With no table, the start value is raised by last and the read position moved one
        // further.
        if (table == null) {
            value += last;
            pos++;
        }
        while (true) {
            // Each pass stores the low 8 bits of value, stops once index last is written, and
            // otherwise adds the next signed table byte.
            r[i] = (byte) value;
            if (i == last) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into a char
                // whose upper 8 bits are zero.
                outputArgs[0] = new String(r, 0);
                return;
            }
            byte step = table[pos];
            i++;
            value += step;
            pos++;
        }
    }

    private static String decodeLiteral(short offset, int bias, byte seeds) {
        // Mirrors decodeBytes but subtracts each step: reading starts at offset * 4 + 4, the first
        // value is 75 - bias, and the output holds seeds * 3 + 1 chars.
        int pos = offset * 4 + 4;
        int value = 75 - bias;
        int last = seeds * 3;
        final byte[] table = literalTable;
        byte[] r = new byte[last + 1];
        int i = 0;
        // With no table, value becomes last - pos and the read position moves forward by one.
        if (table == null) {
            int next = pos;
            next++;
            value = -pos + last;
            pos = next;
        }
        while (true) {
            // Each pass stores the low 8 bits, returns after index last, and otherwise subtracts
            // the next signed table byte from value.
            r[i] = (byte) value;
            if (i == last) {
                return new String(r, 0);
            }
            byte step = table[pos];
            i++;
            pos++;
            value = -step + value;
        }
    }

    public final boolean isLastAuthenticationInfoDisabled() {
        return isSetInSecondByte(DISABLE_LAST_AUTH_BIT);
    }

    public final boolean isPseudoRandomMode() {
        return isBitSet(flags[0], PSEUDO_RANDOM_MODE_BIT);
    }

    public final short pseudoRandomSeed() {
        // Only flags built with a seed carry one; asking otherwise throws IllegalStateException.
        if (!isPseudoRandomMode()) {
            throw new IllegalStateException("");
        }
        // The seed is taken from the last two flag bytes, the same place Builder.build appends it.
        return byteArrayToShort(Arrays.copyOfRange(flags, flags.length - 2, flags.length));
    }

    public final KekMode kekMode() {
        // Static is checked before dynamic, so STATIC wins when both bits are set; NONE is
        // returned only when neither is.
        if (isStaticKekRequired()) {
            return KekMode.STATIC;
        }
        if (isDynamicKekRequired()) {
            return KekMode.DYNAMIC;
        }
        return KekMode.NONE;
    }

    public final boolean isStaticKekRequired() {
        return isSetInSecondByte(REQUIRE_STATIC_KEK);
    }

    public final boolean isDynamicKekRequired() {
        return isSetInSecondByte(REQUIRE_DYNAMIC_KEK);
    }

    public final boolean isBiometricsRequired() {
        return isSetInSecondByte(REQUIRE_BIOMETRICS);
    }

    public final boolean isOptional() {
        return isBitSet(flags[0], OPTIONAL_BIT);
    }

    public final boolean isSecureMessagingRequired() {
        return isBitSet(flags[0], SECURE_MESSAGING_BIT);
    }

    public final boolean isAkeKey() {
        // getKeyType comes from the base class and reads the key type from the flags.
        return getKeyType() == KeyType.AUTHENTICATION_KEY_AKE;
    }

    @Override
    public final byte[] encode() {
        byte[] encodedFlags = super.encode();
        // Non-AKE keys get one byte cleared: index 1 normally, index 2 when bit 4 of the first
        // byte marks a second flag byte, which in Builder output is the reserved byte.
        if (!isAkeKey()) {
            encodedFlags[1 + (isBitSet(flags[0], 4) ? 1 : 0)] = 0x00;
        }
        // The result is copied through ArrayUtils.copy before being returned.
        return ArrayUtils.copy(encodedFlags);
    }

    public final byte[] encodeRaw() {
        // Returns the base encoding without the byte clearing that encode applies to non-AKE keys.
        return super.encode();
    }

    public static AuthenticationKeysetFlags fromKeysetData(final byte[] keysetData) {
        final KeyType kt = getKeyType(keysetData);
        // Only the two authentication key types are accepted; any other type throws
        // IllegalStateException.
        if (kt != KeyType.AUTHENTICATION_KEY && kt != KeyType.AUTHENTICATION_KEY_AKE) {
            throw new IllegalStateException("");
        }
        // Flag length starts at two bytes; bit 4 with bit 1 of the second byte clear adds one, and
        // pseudo-random mode adds two. Builder output with a second byte and a seed gives 2 + 1 +
        // 2 = 5, and AkeBuilder output, which sets bit 1, stays at 2.
        int flagLen = 2;
        if (isBitSet(keysetData[0], 4)) {
            if (!isBitSet(keysetData[1], 1)) {
                flagLen++;
            }
        }

        if (isBitSet(keysetData[0], PSEUDO_RANDOM_MODE_BIT)) {
            flagLen += 2;
        }

        // Arrays.copyOf pads with zero bytes when keysetData is shorter than flagLen; reading
        // keysetData[1] still needs at least two bytes when bit 4 is set.
        return new AuthenticationKeysetFlags(Arrays.copyOf(keysetData, flagLen));
    }

    /**
     * Reported by kekMode and chosen in Builder.withKekMode; at most one KEK bit is written by
     * Builder.
     */
    public enum KekMode {
        STATIC,
        DYNAMIC,
        NONE
    }

    // Result: [0] derived code, [1] arg, [2] optional detail, [3] status that differs from arg once a check triggered.
    public static Object[] probeEnvironment(int arg, int pos) {
        // Any throwable from the whole probe is passed to sneakyThrow and rethrown unchecked.
        try {
            Object[] result;
            // The complement of arg appears throughout the bitwise expressions below, so the
            // decoded lengths and salts depend on arg.
            int notArg = ~arg;
            boolean failed = false;
            boolean detected = false;
            try {
                // Two method names are decoded up front; each is then tried on a class whose name
                // is decoded inside the loop.
                String[] methodNames = new String[2];
                int firstLength = -TextUtils.getCapsMode("", 0, 0);
                Object[] firstName = new Object[1];
                decryptChars("", (firstLength ^ 0x13) + ((firstLength & 0x13) << 1), firstName);
                methodNames[0] = (String) firstName[0];
                Object[] secondName = new Object[1];
                decryptChars("", 17 - ~Color.blue(0), secondName);
                methodNames[1] = (String) secondName[0];
                for (int index = 0; index < 2; index++) {
                    String methodName = methodNames[index];
                    int colorTerm = -Color.rgb(0, 0, 0);
                    int scaledColor = colorTerm * 273;
                    int offsetColor = (scaledColor & 0xeffef10) + (scaledColor | 0xeffef10);
                    int notColor = ~colorTerm;
                    int maskedColor = notColor ^ 0xffffef | 0xffffef & notColor;
                    int lowMask = ~(maskedColor ^ notArg | maskedColor & notArg);
                    int highMask = ~(colorTerm | 0xff000010 | arg);
                    int maskTerm = -(-((lowMask ^ highMask | highMask & lowMask) * -272));
                    int partialLength = ((offsetColor | maskTerm) << 1) - (offsetColor ^ maskTerm);
                    int extraTerm = -(-((~(notColor ^ 0xff000010 | notColor & ~0xffffef) | ~(notColor ^ arg | notColor & arg)) * -272));
                    int combined = ~(colorTerm ^ arg | colorTerm & arg);
                    Object[] className = new Object[1];
                    // The length passed for the class name is built from arg and platform values,
                    // so a different arg decodes a different length.
                    decryptChars("", (partialLength ^ extraTerm) + ((extraTerm & partialLength) << 1)
                            - ~-(-((combined & ~0xffffef | combined ^ 0xff000010) * 272)) - 1, className);
                    Class<?> type = Class.forName((String) className[0]);
                    // Calls a public no-argument method by name; a true result ends the loop, and
                    // a non-Boolean result throws ClassCastException, which sets failed.
                    if ((Boolean) type.getMethod(methodName).invoke(type, (Object[]) null)) {
                        detected = true;
                        break;
                    }
                }
            } catch (Exception e) {
                // A missing class or method, or any decode failure, sets failed, and failed is
                // checked before detected.
                failed = true;
            }

            // Three outcomes: failed flips bit 1 of the status (arg & ~2 | ~arg & 2 equals arg ^
            // 2, so arg 5 gives 7), detected flips bit 0 (arg 5 gives 4), otherwise status equals
            // arg.
            if (failed) {
                result = new Object[4];
                int[] hashSlot = (int[]) (result[0] = new int[1]);
                int[] argSlot = (int[]) (result[1] = new int[1]);
                int[] statusSlot = (int[]) (result[3] = new int[1]);
                argSlot[0] = arg;
                statusSlot[0] = arg & ~2 | notArg & 2;
                result[2] = null;
                int salt = -(-(647351081 + (~(0xffffd7b7 | notArg) | ~(0xf3706ed8 | arg) | ~(0xec9ffd7f | arg)) * 765
                        + (~(0xf3704690 | notArg) | 0x2848) * 1530 + (~(0xf3704690 | arg) | ~(notArg | 0xec9ffd7f)) * 765 + 16));
                // (pos & salt) + (salt | pos) equals pos + salt, which the xorshift steps of 13,
                // 17 and 5 then scramble.
                int hash = (pos & salt) + (salt | pos);
                hash ^= hash << 13;
                hash ^= hash >>> 17;
                hash ^= hash << 5;
                hashSlot[0] = hash;
            } else if (detected) {
                result = new Object[4];
                int[] hashSlot = (int[]) (result[0] = new int[1]);
                int[] argSlot = (int[]) (result[1] = new int[1]);
                int[] statusSlot = (int[]) (result[3] = new int[1]);
                argSlot[0] = arg;
                statusSlot[0] = arg & ~1 | notArg & 1;
                result[2] = null;
                int salt = 1373158001 + (~(0xc359e501 | arg) | 0x1ca612c6 | ~(0xe349c939 | arg)) * -754
                        + (~(0xe359ed39 | arg) | ~(0xffefdbff | notArg)) * -754 + (0xc359e501 | notArg) * 754;
                int saltProduct = salt * -590;
                // Several sums here use the identity (a ^ b) + ((a & b) << 1) = a + b, so saltSum
                // is 0x2500 + saltProduct.
                int saltSum = (0x2500 ^ saltProduct) + ((saltProduct & 0x2500) << 1);
                int saltMask = -(-(~(~0x10 & salt | 0xffffffef ^ salt) * -1182));
                int notSalt = ~salt;
                int notSaltMask = ~0x10 & notSalt | 0xffffffef ^ notSalt;
                int saltTotal = (saltSum ^ saltMask) + ((saltMask & saltSum) << 1)
                        - ~-(-((~(notArg & notSaltMask | notSaltMask ^ notArg) | ~(salt & 0x10 | salt ^ 0x10)) * -591)) - 1;
                int argTerm = (arg ^ 0xffffffef | arg & ~0x10 | notSalt) * 591;
                int seed = (saltTotal ^ argTerm) + ((argTerm & saltTotal) << 1);
                int seedProduct = seed * 567;
                int posProduct = pos * -565;
                int notSeed = ~seed;
                int seedPosMask = ~(notSeed ^ pos | notSeed & pos);
                int invertedSeed = ~seed;
                int seedArgMask = ~(invertedSeed & arg | invertedSeed ^ arg);
                int notPos = ~pos;
                int mixed = ((seedProduct | posProduct) << 1) - (seedProduct ^ posProduct)
                        + (seedPosMask & seedArgMask | seedPosMask ^ seedArgMask) * -566
                        - ~-(-(~(seed | notPos) * 566)) - 1;
                int notSeedPos = notSeed & notPos | notSeed ^ notPos;
                int mixTerm = -(-(~(notSeedPos & arg | notSeedPos ^ arg) * 566));
                int hash = (mixed ^ mixTerm) + ((mixTerm & mixed) << 1);
                hash ^= hash << 13;
                hash ^= hash >>> 17;
                hash ^= hash << 5;
                hashSlot[0] = hash;
            } else {
                result = new Object[4];
                int[] hashSlot = (int[]) (result[0] = new int[1]);
                int[] argSlot = (int[]) (result[1] = new int[1]);
                int[] statusSlot = (int[]) (result[3] = new int[1]);
                argSlot[0] = arg;
                statusSlot[0] = arg;
                result[2] = null;
                int salt = -1767631148 + (0xefd9fdfc | arg) * -381 + (~(~arg | 0xfc9d1ec) | 0xe0103c58) * 381
                        + 143720055;
                // ((pos | salt) << 1) - (salt ^ pos) is another form of pos + salt.
                int hash = ((pos | salt) << 1) - (salt ^ pos);
                hash ^= hash << 13;
                hash ^= hash >>> 17;
                hash ^= hash << 5;
                hashSlot[0] = hash;
            }
            // A status that differs from arg means a check fired, so the result is returned at
            // once; only the unchanged status goes on to the clock check.
            if (arg != ((int[]) result[3])[0]) {
                return result;
            }

            long clockValue;
            try {
                // Resolves a static method with no parameters whose name comes from decodeBytes,
                // and reads its return value as a Long.
                Object method = ReflectionCache.lookup(-1343707997);
                if (method == null) {
                    int resolveId = TextUtils.getOffsetAfter("", 0) + 2153;
                    char resolveKey = (char) Drawable.resolveOpacity(0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int resolveLength = 21 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    Object[] methodName = new Object[1];
                    decodeBytes((byte) 0, (byte) 0, (byte) 0, methodName);
                    method = ReflectionCache.resolve(resolveId, resolveKey, resolveLength, 1431117683, false, (String) methodName[0], new Class[0]);
                }
                clockValue = (Long) ((Method) method).invoke(null, (Object[]) null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            long clockSalt = -538743065;
            long allBits = -1;
            long notClockSalt = clockSalt ^ allBits;
            long notClock = clockValue ^ allBits;
            long saltOrNotArg = notClockSalt | arg ^ allBits;
            long clockMix = 483 * clockSalt + 242 * clockValue + -241 * ((notClockSalt | notClock) ^ allBits | saltOrNotArg ^ allBits)
                    + -482 * (clockSalt | clockValue)
                    + 241 * ((saltOrNotArg | clockValue) ^ allBits | (notClock | clockSalt) ^ allBits) + 1352996090;
            // Because & binds looser than + and *, each check is the shifted clock half masked by
            // the whole arithmetic expression after the &.
            int highCheck = (int) (clockMix >> 32) & ~(0xcc37f05e | arg) * 420 - 288705322
                    + (~(0xcc37f05e | notArg) | 0x8832604c) * 420;
            int lowCheck = (int) clockMix & 91792249 + (0x602e25e6 | arg) * 140 + (~(0x602e25e6 | notArg) | 0xa018009) * -280
                    + (~(0x4a27846f | notArg) | 0x20082180 | ~(0xf5fe7ff6 | arg)) * 140;
            // (a & b | a ^ b) equals a | b, so this branch fires only when the two checks OR to
            // exactly 1.
            if ((highCheck & lowCheck | highCheck ^ lowCheck) == 1) {
                result = new Object[4];
                int[] hashSlot = (int[]) (result[0] = new int[1]);
                int[] argSlot = (int[]) (result[1] = new int[1]);
                int[] statusSlot = (int[]) (result[3] = new int[1]);
                argSlot[0] = arg;
                // The clock branch flips bits 1 and 3 of the status, e.g. arg 5 gives 15.
                statusSlot[0] = arg ^ 0xa;
                result[2] = null;
                int salt = -1894763057 + ~(arg | 0x26be8a00) * 216 + (0x26feafc8 | notArg) * -216
                        + (~(0x26be8a00 | notArg) | 0xf9315a37) * 216;
                // pos - ~x - 1 equals pos + x, and x here is salt + 16, so the pre-shift hash is
                // pos + salt + 16.
                int hash = pos - ~((salt ^ 0x10) + ((salt & 0x10) << 1)) - 1;
                hash ^= hash << 13;
                hash ^= hash >>> 17;
                hash ^= hash << 5;
                hashSlot[0] = hash;
            } else {
                result = new Object[4];
                int[] hashSlot = (int[]) (result[0] = new int[1]);
                int[] argSlot = (int[]) (result[1] = new int[1]);
                int[] statusSlot = (int[]) (result[3] = new int[1]);
                argSlot[0] = arg;
                statusSlot[0] = arg;
                result[2] = null;
                int salt = (~(0xc075b415 | notArg) | 0x20000848 | ~(0x1f9a67b2 | notArg)) * -1136 - 63816129
                        + (~(0xc075b415 | arg) | ~(0x1f9a67b2 | arg) | ~(0xffefdbef | notArg)) * -568
                        + (~(0x3f8a4bea | notArg) | ~(0xe065984d | notArg) | ~(0xdffff7b7 | arg)) * 568;
                int saltProduct = salt * -565;
                int doubledProduct = (saltProduct << 1) - saltProduct;
                int clearedSalt = ~(0xffffffff ^ salt | salt);
                int clearedArg = ~(0xffffffff ^ arg | arg);
                int clearedTerm = -(-((clearedArg & clearedSalt | clearedSalt ^ clearedArg) * -566));
                int notSalt = ~salt;
                int fullMask = notSalt | 0xffffffff ^ notSalt;
                int seed = (doubledProduct ^ clearedTerm) + ((clearedTerm & doubledProduct) << 1) + ~notSalt * 566
                        - ~(~(fullMask & arg | fullMask ^ arg) * 566) - 1;
                int seedProduct = seed * -109;
                int posProduct = pos * 111;
                int productSum = ((seedProduct | posProduct) << 1) - (seedProduct ^ posProduct);
                int notSeed = ~seed;
                int notPosArg = ~(pos ^ arg | pos & arg);
                int firstTerm = (notSeed ^ notPosArg | notSeed & notPosArg) * -220;
                int firstSum = ((productSum | firstTerm) << 1) - (firstTerm ^ productSum);
                int notSeedPos = ~(seed ^ pos | seed & pos);
                int secondTerm = -(-((notPosArg & notSeedPos | notSeedPos ^ notPosArg) * 220));
                int secondSum = ((firstSum | secondTerm) << 1) - (secondTerm ^ firstSum);
                int seedOnly = ~(notSeed & pos | notSeed ^ pos);
                int notPos = ~pos;
                int posOnly = ~(notPos & seed | notPos ^ seed);
                int thirdTerm = (seedOnly & posOnly | seedOnly ^ posOnly) * 110;
                int hash = ((secondSum | thirdTerm) << 1) - (thirdTerm ^ secondSum);
                hash ^= hash << 13;
                hash ^= hash >>> 17;
                hash ^= hash << 5;
                hashSlot[0] = hash;
            }
            // As before, a changed status returns immediately and skips the file checks.
            if (arg != ((int[]) result[3])[0]) {
                return result;
            }

            // First line of the first file, kept only when it differs from the expected value.
            String firstLine = null;
            try {
                char mirror = AndroidCharacter.getMirror('0');
                int mirrorProduct = mirror * -751;
                int mirrorSum = ((mirrorProduct | 0x1778) << 1) - (mirrorProduct ^ 0x1778);
                int notMirror = ~mirror;
                int mirrorLowMask = ~(notMirror ^ 7 | notMirror & 7);
                int mirrorArgMask = ~(notMirror ^ arg | notMirror & arg);
                int maskProduct = (mirrorLowMask & mirrorArgMask | mirrorLowMask ^ mirrorArgMask) * 1504;
                int highBits = notMirror | 0xfffffff8;
                int partialLength = (mirrorSum & maskProduct) + (mirrorSum | maskProduct)
                        + ~(highBits & arg | highBits ^ arg) * -1504;
                int invertedMirror = ~mirror;
                int extraTerm = (~(mirror & 7 | 7 ^ mirror) | ~(invertedMirror & ~7 | invertedMirror ^ 0xfffffff8)) * 752;
                Object[] pathName = new Object[1];
                decryptChars("", (partialLength ^ extraTerm) + ((extraTerm & partialLength) << 1), pathName);
                // Only a readable file is opened; an empty file makes line null, line.equals
                // throws, and the catch below resets firstLine to null.
                File file = new File((String) pathName[0]);
                if (file.canRead()) {
                    Reader reader = new FileReader(file);
                    BufferedReader bufferedReader = new BufferedReader(reader);
                    String line;
                    boolean matches;
                    try {
                        line = bufferedReader.readLine();
                        Object[] expected = new Object[1];
                        decryptChars("", 1 - ~-TextUtils.indexOf("", '0', 0, 0), expected);
                        matches = line.equals((String) expected[0]);
                    } catch (Throwable t) {
                        // Both readers are closed before rethrowing, and again on the normal path,
                        // so the file handle is released either way.
                        reader.close();
                        bufferedReader.close();
                        throw t;
                    }
                    reader.close();
                    bufferedReader.close();
                    if (!matches) {
                        // Keeps the line only when it differs from the decoded expected string; it
                        // later becomes the detail in result[2].
                        firstLine = line;
                    }
                }
            } catch (Exception e) {
                firstLine = null;
            }

            boolean secondMatches;
            try {
                int repeatTerm = -(ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int repeatProduct = repeatTerm * -391 - 6045;
                int argBits = arg ^ 0x1f | arg & 0x1f;
                int repeatMask = -(-((~(~0x1f & repeatTerm | 0xffffffe0 ^ repeatTerm) | ~argBits) * -196));
                int repeatSum = ((repeatProduct | repeatMask) << 1) - (repeatProduct ^ repeatMask);
                int repeatBits = (repeatTerm ^ 0x1f | repeatTerm & 0x1f) * 392;
                int partialLength = (repeatSum ^ repeatBits) + ((repeatBits & repeatSum) << 1);
                int notRepeat = ~repeatTerm;
                int notRepeatMask = ~(notRepeat & ~0x1f | notRepeat ^ 0xffffffe0);
                int notArgBits = ~argBits;
                int extraTerm = -(-((notRepeatMask & notArgBits | notRepeatMask ^ notArgBits) * 196));
                Object[] pathName = new Object[1];
                // (a & b) + (a | b) equals a + b, so the path length is partialLength + extraTerm.
                decryptChars("", (partialLength & extraTerm) + (extraTerm | partialLength), pathName);
                File file = new File((String) pathName[0]);
                if (file.canRead()) {
                    Reader reader = new FileReader(file);
                    BufferedReader bufferedReader = new BufferedReader(reader);
                    try {
                        String line = bufferedReader.readLine();
                        int flingTerm = -(ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int flingProduct = flingTerm * -520;
                        int notFling = ~flingTerm;
                        int notFlingBits = notFling ^ 1 | notFling & 1;
                        int flingSum = (flingProduct ^ 0x20a) + ((flingProduct & 0x20a) << 1)
                                + ~(notFlingBits & arg | notFlingBits ^ arg) * 521;
                        int flingMask = -(-(~(0xfffffffe ^ flingTerm | ~1 & flingTerm) * -1042));
                        int lineLength = (flingSum ^ flingMask) + ((flingMask & flingSum) << 1);
                        int clearedFling = ~(0xfffffffe ^ flingTerm | ~1 & flingTerm);
                        int invertedFling = ~flingTerm;
                        int flingArg = invertedFling & notArg | invertedFling ^ notArg;
                        int flingArgMask = ~(flingArg & 1 | flingArg ^ 1);
                        int lineExtra = (flingArgMask & clearedFling | clearedFling ^ flingArgMask) * 521;
                        Object[] expected = new Object[1];
                        decryptChars("", ((lineLength | lineExtra) << 1) - (lineExtra ^ lineLength), expected);
                        // secondMatches is true only when the file is readable and its first line
                        // equals the decoded string; the finally block closes both readers either
                        // way.
                        secondMatches = line.equals((String) expected[0]);
                    } finally {
                        reader.close();
                        bufferedReader.close();
                    }
                } else {
                    secondMatches = false;
                }
            } catch (Exception e) {
                // Any exception, including a null first line, counts as no match.
                secondMatches = false;
            }

            // The third file is read only when the second matched, so both must match before the
            // final branch can fire.
            if (secondMatches) {
                boolean thirdMatches;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int uptimeTerm = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    int uptimeProduct = uptimeTerm * -721;
                    int uptimeSum = (uptimeProduct & ~0x6834) + (uptimeProduct | 0xffff97cb);
                    int notUptime = ~uptimeTerm;
                    int notUptimeMask = ~(notUptime & ~0x25 | notUptime ^ 0xffffffda);
                    int uptimeArgMask = notUptimeMask & notArg | notArg ^ notUptimeMask;
                    int clearedUptime = ~(uptimeTerm ^ 0x25 | uptimeTerm & 0x25);
                    int maskProduct = (uptimeArgMask & clearedUptime | uptimeArgMask ^ clearedUptime) * 1444;
                    int maskSum = (uptimeSum & maskProduct) + (maskProduct | uptimeSum);
                    int uptimeArg = ~(uptimeTerm ^ arg | uptimeTerm & arg) | clearedUptime;
                    int clearedArg = ~(arg ^ 0x25 | arg & 0x25);
                    int argProduct = -(-((uptimeArg & clearedArg | uptimeArg ^ clearedArg) * -1444));
                    int partialLength = ((maskSum | argProduct) << 1) - (argProduct ^ maskSum);
                    int invertedUptime = ~uptimeTerm;
                    int invertedMask = ~(invertedUptime & 0x25 | invertedUptime ^ 0x25);
                    int lowUptime = ~(uptimeTerm & ~0x25 | 0xffffffda ^ uptimeTerm);
                    int extraTerm = (lowUptime & invertedMask | invertedMask ^ lowUptime) * 722;
                    Object[] pathName = new Object[1];
                    decryptChars("", ((partialLength | extraTerm) << 1) - (extraTerm ^ partialLength), pathName);
                    File file = new File((String) pathName[0]);
                    if (file.canRead()) {
                        Reader reader = new FileReader(file);
                        BufferedReader bufferedReader = new BufferedReader(reader);
                        try {
                            String line = bufferedReader.readLine();
                            int blueTerm = -Color.blue(0);
                            int blueProduct = blueTerm * 306;
                            int blueSum = (blueProduct & 0x262) + (blueProduct | 0x262);
                            int blueTotal = ((blueSum | 0x132) << 1) - (blueSum ^ 0x132);
                            int clearedBlue = ~(blueTerm ^ 1 | blueTerm & 1);
                            int blueArg = ~(blueTerm ^ arg | blueTerm & arg);
                            int blueMask = -(-((clearedBlue & blueArg | clearedBlue ^ blueArg) * 305));
                            int lineLength = (blueTotal ^ blueMask) + ((blueTotal & blueMask) << 1);
                            int blueNotArg = ~(blueTerm & notArg | notArg ^ blueTerm);
                            int lineExtra = (~1 & blueNotArg | 0xfffffffe ^ blueNotArg) * 305;
                            Object[] expected = new Object[1];
                            decryptChars("", (lineLength & lineExtra) + (lineExtra | lineLength), expected);
                            thirdMatches = line.equals((String) expected[0]);
                        } finally {
                            reader.close();
                            bufferedReader.close();
                        }
                    } else {
                        thirdMatches = false;
                    }
                } catch (Exception e) {
                    thirdMatches = false;
                }
                // Fires only when the third file also matches and the first file's line differed;
                // this is the only outcome with a non-null detail.
                if (thirdMatches && firstLine != null) {
                    result = new Object[4];
                    int[] hashSlot = (int[]) (result[0] = new int[1]);
                    int[] argSlot = (int[]) (result[1] = new int[1]);
                    int[] statusSlot = (int[]) (result[3] = new int[1]);
                    argSlot[0] = arg;
                    // Flips bits 2 and 4 of the status, i.e. arg ^ 0x14, so arg 5 gives 17.
                    statusSlot[0] = arg & ~0x14 | notArg & 0x14;
                    result[2] = firstLine;
                    int salt = 224280857 + (0xe0106458 | notArg) * 1444
                            + (~(arg | 0x16ec2d4e) | (~(0x903b6e9 | arg) | 0xe0104010)) * -1444 + 298122494;
                    // saltSum is salt + 16 and the next line adds pos, using the same sum
                    // identities as above.
                    int saltSum = (salt & 0x10) + (salt | 0x10);
                    int hash = (pos ^ saltSum) + ((saltSum & pos) << 1);
                    hash ^= hash << 13;
                    hash ^= hash >>> 17;
                    hash ^= hash << 5;
                    hashSlot[0] = hash;
                    return result;
                }
            }

            // Default outcome: status equals arg and the detail is null, so callers see that no
            // check fired.
            result = new Object[4];
            int[] hashSlot = (int[]) (result[0] = new int[1]);
            int[] argSlot = (int[]) (result[1] = new int[1]);
            int[] statusSlot = (int[]) (result[3] = new int[1]);
            argSlot[0] = arg;
            statusSlot[0] = arg;
            result[2] = null;
            int salt = -63816129 + (~(0xd4abb4ea | notArg) | 0x20100900 | ~(0xb6466dd | notArg)) * -1136
                    + (~(0xd4abb4ea | arg) | ~(0xb6466dd | arg) | ~(0xffdfdb37 | notArg)) * -568
                    + (~(0x2b544b15 | notArg) | ~(0xf49b9922 | notArg) | ~(0xdfeff6ff | arg)) * 568;
            int notSalt = ~salt;
            int notSaltArg = notSalt & notArg | notSalt ^ notArg;
            int clearedPos = ~(notSaltArg & pos | notSaltArg ^ pos);
            int saltPos = salt ^ pos | salt & pos;
            int clearedArg = ~(saltPos & arg | saltPos ^ arg);
            int mixed = salt * -518 + pos * -518 + (~(~arg | notSalt) | pos) * 519
                    + (clearedPos & clearedArg | clearedPos ^ clearedArg) * -519;
            int mixTerm = -(-((~(arg & pos | pos ^ arg) | salt) * 519));
            // (mixed & mixTerm) + (mixTerm | mixed) equals mixed + mixTerm before the xorshift
            // steps.
            int hash = (mixed & mixTerm) + (mixTerm | mixed);
            hash ^= hash << 13;
            hash ^= hash >>> 17;
            hash ^= hash << 5;
            hashSlot[0] = hash;
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * Builds flags for AUTHENTICATION_KEY: state is collected by the with-methods and turned into
     * bytes only in build.
     */
    public static class Builder extends KeysetFlags.Builder<Builder> {

        private KekMode kekMode;
        private boolean optional;
        private boolean secureMessagingRequired;
        private boolean disableLastAuthenticationInfo;
        /**
         * Boxed so that null means pseudo-random mode is off; any non-null value sets bit 3 and
         * appends the seed.
         */
        private Short pseudoRandomCardData;
        private boolean requireBiometrics;

        /**
         * By default secure messaging is required and every other option is off.
         */
        public Builder() {
            kekMode = NONE;
            optional = false;
            secureMessagingRequired = true;
            disableLastAuthenticationInfo = false;
            requireBiometrics = false;
        }

        public Builder withKekMode(final KekMode kekMode) {
            // A null mode is passed to DataValidator.notNull before anything is stored.
            DataValidator.notNull(kekMode, "");

            this.kekMode = kekMode;
            return this;
        }

        public Builder withOptional(final boolean optional) {
            this.optional = optional;
            return this;
        }

        public Builder withOptionalSecureMessaging() {
            // Once cleared on this builder, secure messaging cannot be required again.
            this.secureMessagingRequired = false;
            return this;
        }

        public Builder withLastAuthenticationInfoDisabled() {
            this.disableLastAuthenticationInfo = true;
            return this;
        }

        public Builder withPseudoRandomMode(final short pseudoRandomSeed) {
            this.pseudoRandomCardData = pseudoRandomSeed;
            return this;
        }

        public Builder withBiometricsRequired() {
            requireBiometrics = true;
            return this;
        }

        public AuthenticationKeysetFlags build() {
            final FluentOutputStream output = new FluentOutputStream();

            // First byte: commonFlags from the base class, then pseudo-random mode, the
            // second-byte marker, optional and secure messaging bits.
            output.write(asByte(setBit(setBit(setBit(setBit(
                    commonFlags(AUTHENTICATION_KEY),
                    PSEUDO_RANDOM_MODE_BIT,
                    null != pseudoRandomCardData),
                    4,
                    requiresSecondByte()),
                    OPTIONAL_BIT,
                    optional),
                    SECURE_MESSAGING_BIT,
                    secureMessagingRequired
            )));

            // Second byte bit values: 0x01 last-auth disabled, 0x04 static KEK, 0x08 dynamic KEK,
            // 0x40 biometrics; static KEK plus biometrics gives 0x44.
            final int secondFlagsByte = setBit(setBit(setBit(setBit(
                    0,
                    DISABLE_LAST_AUTH_BIT,
                    disableLastAuthenticationInfo),
                    REQUIRE_STATIC_KEK,
                    kekMode == STATIC),
                    REQUIRE_DYNAMIC_KEK,
                    kekMode == DYNAMIC),
                    REQUIRE_BIOMETRICS,
                    requireBiometrics
            );

            // This byte is nonzero exactly when requiresSecondByte is true, so bit 4 of the first
            // byte always matches its presence, which fromKeysetData relies on to count bytes.
            if (secondFlagsByte != 0x00) {
                output.write(asByte(secondFlagsByte));
            }

            final int reservedFlags = 0;
            // The reserved byte is always written; it is the byte encode clears for non-AKE keys.
            output.write((byte) reservedFlags);

            if (null != pseudoRandomCardData) {
                // The seed goes last, where pseudoRandomSeed reads it back.
                output.write(shortToByteArray(pseudoRandomCardData));
            }

            return new AuthenticationKeysetFlags(output.toByteArray());
        }

        private boolean requiresSecondByte() {
            // Uses the same conditions that make the second byte nonzero in build.
            return disableLastAuthenticationInfo || kekMode != NONE || requireBiometrics;
        }
    }

    /**
     * Builds AUTHENTICATION_KEY_AKE flags as exactly two bytes: no reserved byte and no seed.
     */
    public static class AkeBuilder extends KeysetFlags.Builder<AkeBuilder> {

        private boolean secureMessagingRequired;
        /**
         * Boxed, so it stays null until the with-method is called; setAndTrue reads null as false.
         */
        private Boolean disableLastAuthenticationInfo;
        private boolean dynamicKek;

        public AkeBuilder() {
            secureMessagingRequired = true;
            dynamicKek = false;
        }

        public AkeBuilder withOptionalSecureMessaging() {
            this.secureMessagingRequired = false;
            return this;
        }

        public AkeBuilder withLastAuthenticationInfoDisabled() {
            disableLastAuthenticationInfo = true;
            return this;
        }

        public AkeBuilder withDynamicKek(final boolean dynamicKek) {
            this.dynamicKek = dynamicKek;
            return this;
        }

        public AuthenticationKeysetFlags build() {
            final FluentOutputStream output = new FluentOutputStream();
            // The first byte always has bit 4 set, so a second byte is always present.
            output.write(asByte(setBit(setBit(
                    commonFlags(AUTHENTICATION_KEY_AKE),
                    4,
                    true),
                    SECURE_MESSAGING_BIT,
                    secureMessagingRequired
            )));

            // The second byte always has bit 1 set, which stops fromKeysetData from counting a
            // reserved byte; bit 3 carries dynamicKek, the index isDynamicKekRequired reads.
            output.write(asByte(setBit(setBit(setBit(
                    0,
                    DISABLE_LAST_AUTH_BIT,
                    setAndTrue(disableLastAuthenticationInfo)),
                    1,
                    true),
                    PSEUDO_RANDOM_MODE_BIT,
                    dynamicKek)
            ));

            return new AuthenticationKeysetFlags(output.toByteArray());
        }

        private boolean setAndTrue(final Boolean bool) {
            // An unset value counts as false.
            return null != bool && bool;
        }
    }
}
