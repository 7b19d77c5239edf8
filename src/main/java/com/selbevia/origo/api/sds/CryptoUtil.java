/*
 * Produces a 256-bit secret key from a KeyGenerator, and encrypts a byte payload under a public
 * key built from two serialized BigIntegers stored in an app asset, returning Base64 text. The
 * algorithm and transformation names, the asset name and the reflected class, method and field
 * names are all computed at run time by the private decode helpers. Those helpers read the tables
 * and the seed that the static initializer assigns first. generateAesKey, loadPublicKey and
 * encryptPayload each read a shared static Object[] state through a reflected field, reuse or
 * rebuild it, advance its timestamp and store it back before doing their own work. These three
 * methods and decodeText pass every throwable on unchanged through rethrow.
 */
package com.selbevia.origo.api.sds;

import com.guard.runtime.ByteMixer;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selbevia.origo.logger.OrigoLogger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

import org.slf4j.ILoggerFactory;

public final class CryptoUtil {
    /**
     * Lookup tables and their companion seed fields, assigned by the init methods below, which the
     * static initializer calls before any decoding.
     */
    private static byte[] assetNameTable = null;
    private static int assetNameSeed = 0;
    private static byte[] methodNameTable = null;
    private static byte[] fieldNameTable = null;
    private static int fieldNameSeed = 0;
    private static int methodNameSeed = 0;
    private static byte[] classNameTable = null;
    private static int classNameSeed = 0;
    /**
     * Read by decodeText on every call, so initCipherKey must have run before the first decode.
     */
    private static long seed = 0;
    /**
     * Stepped modulo 128 inside decodeText, so both values stay in 0..127.
     */
    private static int decodeState;
    private static int decodeCounter;
    /**
     * Stepped modulo 128 by the static initializer and the three key methods; encryptPayload uses
     * the parity of branchState + 59 to pick which stored timestamp slot and which timing method
     * it compares.
     */
    private static int branchState;
    private static int branchCounter;

    static {
        // The tables and the seed are assigned before the decodeText call below, because
        // decodeText and the name decoders read them.
        initMethodNameTable();
        decodeState = 0;
        decodeCounter = 1;
        initClassNameTable();
        initFieldNameTable();
        initAssetNameTable();
        branchState = 0;
        branchCounter = 1;
        initCipherKey();
        // Requests a logger whose name is decoded at class load; the key is getKeyRepeatDelay()
        // shifted right by 16, which is 0 for any delay below 65536.
        ILoggerFactory loggerFactory = OrigoLogger.getLoggerFactory();
        int key = ViewConfiguration.getKeyRepeatDelay() >> 16;
        Object[] loggerName = new Object[1];
        decodeText("", key, loggerName);
        loggerFactory.getLogger(((String) loggerName[0]).intern());
        int step = branchCounter + 93;
        branchState = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the encoded bytes of a freshly generated 256-bit key. It first refreshes the shared
     * state: the reflected static field is read, its content is reused or rebuilt, the timestamp
     * is advanced by 4897 and the state is written back. The int in state[1] then decides where
     * the algorithm name is cut from the decoded text.
     */
    public static byte[] generateAesKey() throws NoSuchAlgorithmException {
        try {
            int unused = 2 % 2;
            int step = branchCounter + 43;
            branchState = step % 128;
            int parity = step % 2;
            // Cached reflective lookup; when it yields null, the field is resolved by
            // ReflectionCache.resolve, and the result is then used as a static Field holding an
            // Object[].
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int lookupA = (ViewConfiguration.getLongPressTimeout() >> 16) + 961;
                int lookupB = 19 - Color.red(0);
                char lookupC = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte zero = (byte) 0;
                byte zeroCopy = zero;
                Object[] fieldName = new Object[1];
                decodeFieldName(zero, zeroCopy, zeroCopy, fieldName);
                stateField = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) fieldName[0], null);
            }
            // state[0] is a long[] holding a timestamp and state[1] an int[] holding the value
            // that later steers the substring index; null means no state has been stored yet.
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            stateReady: {
                // Reuse the stored state while its timestamp is still ahead of the current one.
                if (previous != null) {
                    long stored = ((long[]) previous[0])[0];
                    // The current time comes from the first entry of MethodTable.methods, invoked
                    // as a static no-argument method that returns a Long.
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > timestamp) {
                        // The reuse path builds a new array pair instead of changing the stored
                        // one: it keeps the stored timestamp and derives a fresh int from
                        // System.currentTimeMillis.
                        state = new Object[2];
                        long[] times = new long[1];
                        state[0] = times;
                        state[1] = new int[1];
                        times[0] = ((long[]) previous[0])[0];
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int mixed = 434212303 + (~(0xb2f2741e | notNow) | ~(0xeddb11d3 | now)) * 1900
                                + (~(now | 0x4d0d8be1) | ~(notNow | 0x1224ee2c)) * -950
                                + (~(notNow | 0x4d0d8be1) | ~(now | 0x1224ee2c)) * 950 + 105704599;
                        // The shifts by 13, 17 and 5 form one xorshift step, which spreads the
                        // bits of mixed over the whole int before it goes into state[1].
                        int shiftedLeft = mixed << 13 ^ mixed;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[1])[0] = shiftedRight ^ shiftedRight << 5;
                        break stateReady;
                    }
                }
                // With no usable state, a class and one of its static methods taking an int are
                // named by decodeReflectionName and invoked with a fixed argument; the returned
                // Object[] must have the same two-slot layout.
                try {
                    Object[] args = {105704599};
                    byte[] table = classNameTable;
                    byte classIndexKey = (byte) (table[5] + 1);
                    byte classValueKey = table[8];
                    Object[] className = new Object[1];
                    decodeReflectionName((byte) 33, classIndexKey, classValueKey, className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    byte base = table[5];
                    byte methodLengthKey = (byte) (base + 1);
                    Object[] methodName = new Object[1];
                    decodeReflectionName(methodLengthKey, (byte) (methodLengthKey | 0x21), (byte) (base + 1), methodName);
                    state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps whatever the target throws in InvocationTargetException,
                    // so the cause is rethrown when present to surface the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // The timestamp is advanced before it is written back, so the next caller compares
            // against the advanced value.
            long updated = timestamp + 4897L;
            ((long[]) state[0])[0] = updated;
            // The field is looked up again with the same cache key before the write, with the same
            // resolve fallback as above.
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int lookupA = android.os.Process.getGidForName("") + 962;
                int lookupB = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char lookupC = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte zero = (byte) 0;
                byte zeroCopy = zero;
                Object[] fieldName = new Object[1];
                decodeFieldName(zero, zeroCopy, zeroCopy, fieldName);
                targetField = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) targetField).set(null, state);
            // The algorithm name is built by concatenating two decoded parts, each keyed by a
            // platform-derived int.
            int firstKey = android.os.Process.myTid() >> 22;
            Object[] firstPart = new Object[1];
            decodeText("", firstKey, firstPart);
            String prefix = ((String) firstPart[0]).intern();
            int secondKey = TextUtils.getOffsetAfter("", 0);
            Object[] secondPart = new Object[1];
            decodeText("", secondKey, secondPart);
            String algorithms = prefix.concat(((String) secondPart[0]).intern());
            // The forms (a & b) + (a | b), (a ^ b) + ((a & b) << 1) and ((a | b) << 1) - (a ^ b)
            // each equal a + b (for a = 6 and b = 3 they give 2 + 7, 5 + 4 and 14 - 5, all 9). So
            // mixed is value² − 425135796·value − 1617480174·value + 0x874371a1, with int overflow
            // wrapping.
            int value = ((int[]) state[1])[0];
            int square = value * value;
            int termA = -(425135796 * value);
            int sumA = (square & termA) + (square | termA);
            int termB = -(value * 1617480174);
            int sumB = (sumA ^ termB) + ((termB & sumA) << 1);
            int mixed = (sumB ^ 0x874371a1) + ((0x874371a1 & sumB) << 1);
            // high19 lies in −4096..4095, so (high19 − 16383) / 8192 truncates to −1 when mixed ≥
            // 0 and to −2 when mixed is negative; low19Inc is therefore 0 or −1, the sign mask of
            // mixed.
            int high19 = mixed >> 19;
            int low19 = ((high19 ^ 0xffffc001) + ((high19 & ~0x3ffe) << 1)) / 8192;
            int low19Inc = ((low19 | 1) << 1) - (low19 ^ 1);
            // low23 is built the same way from mixed >> 23, so low23 + 1 is the same sign mask.
            int high23 = mixed >> 23;
            int low23 = (((high23 | 0xfffffc01) << 1) - (high23 ^ 0xfffffc01)) / 512;
            // With s as that mask, combined is −((mixed + s) ^ s), which is −|mixed|: mixed = 7
            // gives −7, and mixed = −7 gives −8 ^ −1 = 7, negated to −7.
            int combined = -((low23 ^ 1) + ((low23 & 1) << 1) ^ ((mixed | low19Inc) << 1) - (low19Inc ^ mixed));
            // adjusted is 5 − |mixed|.
            int adjusted = (combined ^ 5) + ((combined & 5) << 1);
            int high28 = adjusted >> 28;
            // low28 becomes 0 when adjusted ≥ 0 and −1 when it is negative. So -(low28 + 1) below
            // equals ~low28 and masks adjusted down to max(5 − |mixed|, 0).
            int low28 = ((high28 & ~0x1e) + (high28 | 0xffffffe1)) / 16 + 1;
            // The start index is 59850 / (1330 · factor), which gives 45, 22, 15, 11 or 9 for
            // factors 1 to 5. A factor of 0, reached whenever |mixed| ≥ 5, throws
            // ArithmeticException, which rethrow passes on.
            KeyGenerator instance = KeyGenerator.getInstance(algorithms.substring(59850
                    / ((-(((low28 | 1) << 1) - (low28 ^ 1)) & adjusted) * 1330)));
            // init(256) requests a 256-bit key; a provider that rejects that size throws
            // InvalidParameterException.
            instance.init(256);
            byte[] encoded = instance.generateKey().getEncoded();
            int next = branchState + 105;
            branchCounter = next % 128;
            int nextParity = next % 2;
            return encoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes text with the given key into result[0]. ByteMixer.mix first transforms the input
     * using the seed XORed with a constant, together with the key. The first four chars of its
     * output then act as a repeating key: each later char is replaced by a reflectively resolved
     * method applied to that char XOR its key char, its offset past the header, and the raw seed.
     * The returned string drops those four chars.
     */
    private static void decodeText(String text, int key, Object[] result) {
        try {
            int unused = 2 % 2;
            int step = decodeCounter + 37;
            decodeState = step % 128;
            Object source;
            converted: {
                if (step % 2 != 0) {
                    int unreachable = 63 / 0;
                    // A null text is passed to mix unchanged; otherwise its char array is passed.
                    if (text == null) {
                        source = text;
                        break converted;
                    }
                } else if (text == null) {
                    source = text;
                    break converted;
                }
                source = text.toCharArray();
                int next = decodeCounter + 31;
                decodeState = next % 128;
                int parity = next % 2;
            }
            char[] input = (char[]) source;
            ByteMixer mixer = new ByteMixer();
            char[] chars = ByteMixer.mix(seed ^ 0x31bb2edd57b8d1e1L, input, key);
            // Index 4 starts just after the four key chars, and offset is index − 4; for example,
            // the char at index 6 is decoded with offset 2 against key char chars[2].
            mixer.index = 4;
            // The first four chars act as the key for the rest of the text.
            while (mixer.index < chars.length) {
                mixer.offset = mixer.index - 4;
                int position = mixer.index;
                long value = chars[mixer.index] ^ chars[mixer.index % 4];
                long offset = mixer.offset;
                long currentSeed = seed;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = currentSeed;
                        args[1] = offset;
                        args[0] = value;
                        Object decodeMethod = ReflectionCache.lookup(77458398);
                        if (decodeMethod == null) {
                            decodeMethod = ReflectionCache.resolve(84 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    17 - View.MeasureSpec.getMode(0), (char) TextUtils.getOffsetAfter("", 0), 843403778,
                                    false, "", new Class[]{long.class, long.class, long.class});
                        }
                        // The arguments are boxed as three Longs (value, offset, seed), and the
                        // result is unboxed from a Character.
                        decoded = (Character) ((Method) decodeMethod).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    chars[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = mixer;
                        args[0] = mixer;
                        // The advance method receives the mixer twice. The loop condition only
                        // reads mixer.index, so apart from exceptions the loop ends only when this
                        // call moves the index to chars.length or beyond.
                        Object advanceMethod = ReflectionCache.lookup(2090716693);
                        if (advanceMethod == null) {
                            int lookupA = 151 - android.os.Process.getGidForName("");
                            int lookupB = (ViewConfiguration.getTapTimeout() >> 16) + 19;
                            float maxVolume = AudioTrack.getMaxVolume();
                            char lookupC = (char) (47167 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = zero;
                            advanceMethod = ReflectionCache.resolve(lookupA, lookupB, lookupC, 1246066633, false,
                                    decodeMethodName(zero, zeroCopy, zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advanceMethod).invoke(null, args);
                        // continue skips the failure handling below, which runs only after a break
                        // out of the failed block.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Unwraps an InvocationTargetException from either reflective call, so the
                // original throwable propagates.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // An output shorter than four chars makes the count negative, and the String
            // constructor then throws an IndexOutOfBoundsException.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a public key from the app asset named by decodeAssetName, after refreshing the shared
     * state as generateAesKey does but with an increment of 4863. The asset must hold two
     * Java-serialized BigIntegers: the modulus first and the public exponent second, which is the
     * argument order of RSAPublicKeySpec. The KeyFactory algorithm name is decoded text.
     */
    private static Key loadPublicKey(Context context) throws IOException, ClassNotFoundException, NoSuchAlgorithmException,
            InvalidKeySpecException {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int lookupA = 961 - Color.blue(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int lookupB = 19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                char lookupC = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = zero;
                Object[] fieldName = new Object[1];
                decodeFieldName(zero, zeroCopy, zeroCopy, fieldName);
                stateField = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) fieldName[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            stateReady: {
                // Reuse the stored state while its timestamp is still ahead of the current one.
                if (previous != null) {
                    long stored = ((long[]) previous[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > timestamp) {
                        state = new Object[2];
                        long[] times = new long[1];
                        state[0] = times;
                        state[1] = new int[1];
                        times[0] = ((long[]) previous[0])[0];
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int masked = ~(now | 0x2650c24c);
                        // As in generateAesKey, the int for state[1] is mixed from the current
                        // millis with other constants and then put through the same xorshift step.
                        int mixed = 363138997 + (~(0xdfbf7dbf | notNow) | ~(0x38e1b7c1 | now)) * 520
                                + (~(0xc71e483e | notNow) | masked) * -1040
                                + (masked | (~(notNow | 0xd9af3db3) | 0x18a13581)) * 520
                                - 1471019719;
                        int shiftedLeft = mixed << 13 ^ mixed;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[1])[0] = shiftedRight ^ shiftedRight << 5;
                        break stateReady;
                    }
                }
                // The class and method names are decoded here with key bytes of this method's own,
                // read from classNameTable at other positions.
                try {
                    Object[] args = {-1471019719};
                    byte[] table = classNameTable;
                    byte classValueKey = table[8];
                    Object[] className = new Object[1];
                    decodeReflectionName((byte) 26, (byte) 33, classValueKey, className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    byte methodLengthKey = (byte) (table[5] + 1);
                    byte methodIndexKey = table[7];
                    byte methodValueKey = (byte) -table[26];
                    Object[] methodName = new Object[1];
                    decodeReflectionName(methodLengthKey, methodIndexKey, methodValueKey, methodName);
                    state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
                // Counter step on the rebuild path only, keeping branchCounter in 0..127.
                int step = branchState + 85;
                branchCounter = step % 128;
                int parity = step % 2;
            }
            // Advances the shared timestamp by this method's own increment before writing it back.
            long updated = timestamp + 4863L;
            ((long[]) state[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int lookupA = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 961;
                int lookupB = 19 - TextUtils.indexOf("", "");
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char lookupC = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroCopy = zero;
                Object[] fieldName = new Object[1];
                decodeFieldName(zero, zeroCopy, zeroCopy, fieldName);
                targetField = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) targetField).set(null, state);
            AssetManager assets = context.getAssets();
            // The asset name key is assetNameTable[4] − 1, passed in all three positions of
            // decodeAssetName.
            byte assetIndexKey = (byte) (assetNameTable[4] - 1);
            byte assetKey = assetIndexKey;
            Object[] assetName = new Object[1];
            decodeAssetName(assetIndexKey, assetKey, assetKey, assetName);
            InputStream open = assets.open((String) assetName[0]);
            ObjectInputStream objectInputStream = new ObjectInputStream(new BufferedInputStream(open));
            PublicKey generatePublic;
            try {
                // readObject returns objects in the order they were written. A non-BigInteger
                // object there throws ClassCastException, and a missing one throws an IOException
                // such as EOFException.
                BigInteger bigInteger = (BigInteger) objectInputStream.readObject();
                BigInteger bigInteger2 = (BigInteger) objectInputStream.readObject();
                int algorithmKey = Color.blue(0);
                Object[] algorithm = new Object[1];
                decodeText("", algorithmKey, algorithm);
                generatePublic = KeyFactory.getInstance(((String) algorithm[0]).intern())
                        .generatePublic(new RSAPublicKeySpec(bigInteger, bigInteger2));
            } finally {
                // Closing the object stream also closes the buffered stream and the asset stream
                // it wraps, and finally makes this happen even when reading or key creation fails.
                objectInputStream.close();
            }
            // Two chained counter steps, each modulo 128, before returning.
            int step = branchState + 115;
            int current = branchCounter = step % 128;
            int parity = step % 2;
            int next = current + 43;
            branchState = next % 128;
            int nextParity = next % 2;
            return generatePublic;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Encrypts bArr: the bytes are Base64-encoded, the bytes of that text are encrypted with a
     * Cipher in encrypt mode under loadPublicKey's key, and the ciphertext is Base64-encoded
     * again. The shared state is refreshed first with an increment of 5036, and its int again
     * decides where the transformation name is cut from the decoded text.
     */
    public static String encryptPayload(byte[] bArr, Context context) throws NoSuchPaddingException, NoSuchAlgorithmException,
            IOException, InvalidKeySpecException, ClassNotFoundException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException {
        try {
            int unused = 2 % 2;
            int step = branchState + 49;
            branchCounter = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int lookupA = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 960;
                int lookupB = 19 - Color.green(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char lookupC = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                byte zero = (byte) 0;
                byte zeroCopy = zero;
                Object[] fieldName = new Object[1];
                decodeFieldName(zero, zeroCopy, zeroCopy, fieldName);
                stateField = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) fieldName[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            stateReady: {
                createState: {
                    // Reuse the stored state while its timestamp is still ahead of the current one.
                    if (previous != null) {
                        // The parity of branchState + 59 chooses the check. Even reads slot 1 of
                        // the stored long[] and times with MethodTable.methods[1]; odd reads slot
                        // 0 and times with methods[0]. Either way, a stored value that is not
                        // ahead of the current time falls through to rebuilding the state.
                        int check = branchState + 59;
                        branchCounter = check % 128;
                        if (check % 2 == 0) {
                            long stored = ((long[]) previous[0])[1];
                            timestamp = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (stored <= timestamp) {
                                break createState;
                            }
                        } else {
                            long stored = ((long[]) previous[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (stored <= timestamp) {
                                break createState;
                            }
                        }
                        state = new Object[2];
                        long[] times = new long[1];
                        state[0] = times;
                        state[1] = new int[1];
                        // Only slot 0 of the stored timestamps is copied into the new single-slot
                        // long[].
                        times[0] = ((long[]) previous[0])[0];
                        int now = (int) System.currentTimeMillis();
                        // The fresh int is derived from the current millis and then put through
                        // the same xorshift step as in the other methods.
                        int mixed = 1678334537 + (~(now | 0x49ceb677) | 0xea9c3c69) * -465
                                + (0x49ceb677 | ~(0xea9c3c69 | now)) * 930 + (now | 0xebdebe7f) * 465 - 553266578;
                        int shiftedLeft = mixed << 13 ^ mixed;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[1])[0] = shiftedRight ^ shiftedRight << 5;
                        int next = branchState + 17;
                        branchCounter = next % 128;
                        int nextParity = next % 2;
                        break stateReady;
                    }
                }
                // Rebuild path: a reflectively named static factory taking an int returns the new
                // state array.
                try {
                    Object[] args = {-553266578};
                    byte[] table = classNameTable;
                    byte classIndexKey = table[7];
                    byte classValueKey = table[8];
                    Object[] className = new Object[1];
                    decodeReflectionName((byte) 30, classIndexKey, classValueKey, className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    byte base = table[5];
                    byte methodLengthKey = (byte) (base + 1);
                    Object[] methodName = new Object[1];
                    decodeReflectionName(methodLengthKey, (byte) (methodLengthKey | 0x21), (byte) (base + 1), methodName);
                    state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            // Advances the shared timestamp by 5036 before the write-back.
            long updated = timestamp + 5036L;
            ((long[]) state[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int lookupA = Color.rgb(0, 0, 0) + 16778177;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int lookupB = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 20;
                char lookupC = (char) (AndroidCharacter.getMirror('0') - 48);
                byte zero = (byte) 0;
                byte zeroCopy = zero;
                Object[] fieldName = new Object[1];
                decodeFieldName(zero, zeroCopy, zeroCopy, fieldName);
                targetField = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) targetField).set(null, state);
            // The key is loaded after the state has been written back, and loadPublicKey refreshes
            // the same state again, so the timestamp is advanced a second time.
            Key loadPublicKey = loadPublicKey(context);
            int firstKey = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            Object[] firstPart = new Object[1];
            decodeText("", firstKey, firstPart);
            String prefix = ((String) firstPart[0]).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            int secondKey = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
            Object[] secondPart = new Object[1];
            decodeText("", secondKey, secondPart);
            String transformations = prefix.concat(((String) secondPart[0]).intern());
            // Using the same sum identities as in generateAesKey, mixed is value² −
            // 1649050396·value − 542704676·value + 0xa0bd2400.
            int value = ((int[]) state[1])[0];
            int square = value * value;
            int termA = -(1649050396 * value);
            int sumA = ((square | termA) << 1) - (square ^ termA);
            int termB = -(value * 542704676);
            int sumB = (sumA & termB) + (termB | sumA);
            int mixed = (sumB ^ 0xa0bd2400) + ((0xa0bd2400 & sumB) << 1);
            // low19Inc is again the sign mask s of mixed, and ((mixed >> 28) − 31) / 16 + 1, the
            // left operand of ^ below, is the same mask.
            int high19 = mixed >> 19;
            int low19 = (((high19 | 0xffffc001) << 1) - (high19 ^ 0xffffc001)) / 8192;
            int low19Inc = (low19 ^ 1) + ((low19 & 1) << 1);
            // combined is −((mixed + s) ^ s) + 1, which is 1 − |mixed|.
            int combined = -(((mixed >> 28) - 31) / 16 + 1 ^ (mixed & low19Inc) + (low19Inc | mixed)) + 1;
            // low28Inc is the sign mask of combined, so the mask below keeps combined when it is ≥
            // 0 and gives 0 otherwise.
            int high28 = combined >> 28;
            int low28 = ((high28 ^ 0xffffffe1) + ((high28 & ~0x1e) << 1)) / 16;
            int low28Inc = (low28 ^ 1) + ((low28 & 1) << 1);
            // The factor max(1 − |mixed|, 0) is 1 only when mixed is 0, which gives start index
            // 3900 / 300 = 13. Any other mixed makes the divisor 0 and throws ArithmeticException.
            Cipher instance = Cipher.getInstance(transformations.substring(3900
                    / ((combined & -(((low28Inc | 1) << 1) - (low28Inc ^ 1))) * 300)));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, loadPublicKey);
            // Flag 2 is Base64.NO_WRAP, so neither encoding contains line breaks. The inner Base64
            // text is 4·ceil(n/3) chars long, for example 44 for a 32-byte input. getBytes() uses
            // the platform default charset, and doFinal encrypts the whole text in one call.
            return Base64.encodeToString(instance.doFinal(Base64.encodeToString(bArr, 2).getBytes()), 2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the seed that decodeText mixes into every decode; the static initializer calls this
     * before its own decodeText call.
     */
    static void initCipherKey() {
        seed = 1183001233515493167L;
    }

    /**
     * Builds a string byte by byte: the first byte is 118 − 2·valueKey, and each later byte adds
     * the next methodNameTable entry, starting at index 3·indexKey + 4. The output has 3·lengthKey
     * + 1 bytes, for example 7 for lengthKey 2, and is returned directly rather than through a
     * result array.
     */
    private static String decodeMethodName(short valueKey, int indexKey, short lengthKey) {
        byte[] table = methodNameTable;
        int last = lengthKey * 3;
        int value = 118 - valueKey * 2;
        int index = indexKey * 3 + 4;
        byte[] out = new byte[last + 1];
        int position = 0;
        // Without a table, the start value becomes last + index and the index moves one place
        // forward.
        if (table == null) {
            value = last + index;
            index++;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte b to the char b & 0xff,
                // so the running sums wrap modulo 256.
                return new String(out, 0);
            }
            position++;
            value += table[index];
            index++;
        }
    }

    /**
     * Same accumulation as decodeMethodName, but subtracting. The first byte is 2·valueKey + 97,
     * and each next byte is the previous one minus fieldNameTable[index], with index starting at 4
     * − 2·indexKey. The output is 2·lengthKey + 1 bytes long.
     */
    private static void decodeFieldName(short valueKey, byte indexKey, int lengthKey, Object[] result) {
        byte[] table = fieldNameTable;
        int length = lengthKey * 2 + 1;
        int value = valueKey * 2 + 97;
        int index = 4 - indexKey * 2;
        byte[] out = new byte[length];
        decoded: {
            int delta;
            int position;
            // Without a table, writing starts at position 0 from value index, with length as the
            // first delta.
            if (table == null) {
                value = index;
                delta = length;
                position = 0;
            } else {
                out[0] = (byte) value;
                position = 1;
                // With lengthKey 0, as every caller passes, the length is 1, so only one byte is
                // written and the table is never read.
                if (position == length) {
                    break decoded;
                }
                delta = table[index];
            }
            while (true) {
                index++;
                value += -delta;
                out[position] = (byte) value;
                position++;
                if (position == length) {
                    break;
                }
                delta = table[index];
            }
        }
        result[0] = new String(out, 0);
    }

    /**
     * The first byte is valueKey + 97, and each next byte adds classNameTable[index] − 1, with
     * index starting at indexKey + 4, for lengthKey + 1 bytes. For example, lengthKey 33 gives 34
     * bytes and reads 33 table entries.
     */
    private static void decodeReflectionName(short lengthKey, int indexKey, int valueKey, Object[] result) {
        int length = lengthKey + 1;
        int index = indexKey + 4;
        byte[] table = classNameTable;
        int value = valueKey + 97;
        byte[] out = new byte[length];
        decoded: {
            int delta;
            int position;
            // Without a table, writing starts at position 0 from value length, with the start
            // index as the first delta.
            if (table == null) {
                value = length;
                delta = index;
                position = 0;
            } else {
                out[0] = (byte) value;
                position = 1;
                if (position == length) {
                    break decoded;
                }
                delta = table[index];
            }
            while (true) {
                index++;
                value = value + delta - 1;
                out[position] = (byte) value;
                position++;
                if (position == length) {
                    break;
                }
                delta = table[index];
            }
        }
        result[0] = new String(out, 0);
    }

    /**
     * The first byte is 112 − 4·valueKey, and each later byte adds assetNameTable[index] + 4, with
     * index starting at 4 − 2·indexKey. The length is 10 − 2·lengthKey: lengthKey 3 gives 4 bytes,
     * lengthKey 5 makes the first write overrun an empty array, and any larger key gives a
     * negative size and a NegativeArraySizeException.
     */
    private static void decodeAssetName(short indexKey, short lengthKey, short valueKey, Object[] result) {
        int value = 112 - valueKey * 4;
        byte[] table = assetNameTable;
        int length = 10 - lengthKey * 2;
        int index = 4 - indexKey * 2;
        byte[] out = new byte[length];
        decoded: {
            int delta;
            int position;
            // Without a table, value keeps its start and the first delta is the start index.
            if (table == null) {
                delta = index;
                position = 0;
            } else {
                out[0] = (byte) value;
                position = 1;
                if (position == length) {
                    break decoded;
                }
                delta = table[index];
            }
            while (true) {
                index++;
                value = value + delta + 4;
                out[position] = (byte) value;
                position++;
                if (position == length) {
                    break;
                }
                delta = table[index];
            }
        }
        result[0] = new String(out, 0);
    }

    /**
     * Assigns the table read by decodeAssetName and its companion seed field, replacing any
     * earlier array.
     */
    static void initAssetNameTable() {
        assetNameTable = new byte[]{};
        assetNameSeed = 172;
    }

    /**
     * Assigns the table read by decodeFieldName and its companion seed field.
     */
    static void initFieldNameTable() {
        fieldNameTable = new byte[]{};
        fieldNameSeed = 110;
    }

    /**
     * Assigns the table read by decodeReflectionName and its companion seed field; the key methods
     * also read key bytes from this table directly.
     */
    static void initClassNameTable() {
        classNameTable = new byte[]{};
        classNameSeed = 19;
    }

    /**
     * Assigns the table read by decodeMethodName and its companion seed field.
     */
    static void initMethodNameTable() {
        methodNameTable = new byte[]{};
        methodNameSeed = 254;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so checked exceptions escape
        // unchanged. The RuntimeException return type lets callers write throw rethrow(e) so the
        // compiler sees their flow end.
        throw (T) thrown;
    }
}
