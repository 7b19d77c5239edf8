/*
 * Wraps an already built NfcConfiguration and hands each of its getters on to it, while the nested
 * Builder wraps an NfcConfiguration.Builder and finishes it in build(). Before doing its real
 * work, each delegating method and each Builder method refreshes one two-slot token array. That
 * array is held in a static field reached by reflection under the shared cache key 86474412. The
 * refresh works in one of two ways. If the stored token's long is still greater than the value
 * from MethodTable.methods[0], it is copied and given a new mixed int; otherwise a new token comes
 * from a static factory whose class and method names are decoded at run time. In both cases the
 * long is then increased by a fixed amount and the token is written back. The static counters
 * stateA and stateB are stepped along the way, and the Builder derives screenOffFlag from the
 * token's int.
 */
package com.selbevia.origo.api.hce;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.hce.AttemptNfcPredicate;
import com.assaabloy.mobilekeys.api.hce.NfcConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The constructor has package access, so code outside this package gets instances from
 * Builder.build(). Every getter here refreshes the shared token first and only then consults
 * nfcConfiguration. A failure in the reflective refresh therefore surfaces from the getter, and
 * the wrapped configuration is never reached.
 */
public class OrigoNfcConfiguration implements OrigoNfcParameters {
    /**
     * Byte tables and base values used by the decodeString helpers. Each table is assigned by its
     * init method from the static initializer, and a helper that finds its table still null takes
     * a separate formula instead of reading it. The Builder declares its own fields with the same
     * names, which hide these inside Builder code.
     */
    private static byte[] encodedTableA = null;
    private static int encodedTableABase = 0;
    private static byte[] encodedTableC = null;
    private static byte[] encodedTableD = null;
    private static int encodedTableDBase = 0;
    private static int encodedTableCBase = 0;
    /**
     * Step counters touched only inside decodeStringC. Each update stores (other counter +
     * constant) % 128, which keeps both values in 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Step counters updated on entry to and exit from the public methods and inside their token
     * branches. Each write stores (other counter + constant) % 128, so both stay in 0..127. For
     * example, stateA = 0 plus 25 gives stateB = 25.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Alphabet for the character grid in decodeStringC. Before the grid is used, every entry is
     * passed through the converter method. A null array skips that pass and leaves the alphabet
     * unchanged.
     */
    private static char[] keyChars;
    /**
     * Seed character that decodeStringC turns into the grid width through the same converter used
     * for the alphabet. Every row and column position in the grid is computed from that width.
     */
    private static char keyChar;
    /**
     * The wrapped configuration that every getter finally delegates to. It is assigned only at the
     * end of the constructor, after the token refresh has succeeded.
     */
    private final NfcConfiguration nfcConfiguration;

    static {
        // The tables are initialized before keyChars and keyChar are assigned. Anything run in
        // between sees keyChars still null, which decodeStringC treats as an alphabet needing no
        // conversion. The counters start at 0 and 1 so that their first updates begin from known
        // values.
        initEncodedTableC();
        counterA = 0;
        counterB = 1;
        initEncodedTableD();
        initEncodedTableA();
        stateA = 0;
        stateB = 1;
        keyChars = new char[]{};
        keyChar = '\u50dd';
    }

    /**
     * Refreshes the shared token and then returns origoAttemptNfcPredicate(), which performs its
     * own refresh. One call here therefore reads and rewrites the token field twice, each time
     * adding its own fixed increment to the stored long.
     */
    @Override
    public AttemptNfcPredicate attemptNfcPredicate() {
        try {
            int padding = 2 % 2;
            // Every method in this file uses cache key 86474412 for the token field, so all of
            // them read and write the same static field. When the cache misses, the field is
            // resolved from computed arguments and the decoded field name.
            Object tokenField = ReflectionCache.lookup(86474412);
            if (tokenField == null) {
                // Offset, length and key are computed from platform calls combined with fixed
                // numbers. They are passed unchanged to ReflectionCache.resolve, along with the
                // lookup id 872400752 that every token-field resolution in this file shares.
                int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 961;
                int length = 19 - (ViewConfiguration.getScrollBarSize() >> 8);
                char key = (char) KeyEvent.getDeadChar(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            // Passing null to Field.get reads a static field. The value is cast to Object[]: slot
            // 0 is expected to hold a long[] and slot 1 an int[], which is the shape of the token
            // built below.
            Object[] previous = (Object[]) ((Field) tokenField).get(null);
            long baseTime;
            Object[] token;
            tokenReady: {
                // A token is reused only if one exists and its stored long is still ahead of the
                // value returned by MethodTable.methods[0]. A null field, or a long that is not
                // greater, falls through to the factory path.
                if (previous != null) {
                    int step = stateA + 25;
                    OrigoNfcConfiguration.stateB = step % 128;
                    int parity = step % 2;
                    long expiry = ((long[]) previous[0])[0];
                    // MethodTable.methods[0] is invoked statically with no arguments, and its
                    // result is unboxed from Long. On the reuse path this value, not the stored
                    // long, becomes baseTime, so the long written back is this value plus the
                    // increment.
                    baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > baseTime) {
                        // A fresh two-slot array is built rather than the previous one being
                        // changed in place. Slot 0 receives a copy of the old long, and slot 1
                        // receives a new int derived from this object's identity hash.
                        token = new Object[2];
                        long[] expiryHolder = (long[]) (token[0] = new long[1]);
                        token[1] = new int[1];
                        long previousExpiry = ((long[]) previous[0])[0];
                        ((long[]) expiryHolder)[0] = previousExpiry;
                        int identityHashCode = System.identityHashCode(this);
                        // Mixes the identity hash through OR masks and multiplication by 521. The
                        // last constant added equals the int the factory path passes to its
                        // factory method. With int overflow wrapping, the result is some 32-bit
                        // value that is then scrambled.
                        int mixed = ~(0xe1edbab6 | identityHashCode) * 521 - 509520900
                                + (~(~identityHashCode | 0xe1edbab6) | 0x1202080) * 521 + 1792994888;
                        // These three lines are one 32-bit xorshift step with shifts 13, 17 and 5;
                        // shifts bind tighter than ^. For mixed = 1: 1 << 13 ^ 1 = 8193, then 8193
                        // ^ (8193 >>> 17) = 8193, then 8193 ^ (8193 << 5) = 8193 ^ 262176 =
                        // 270369.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) token[1])[0] = folded ^ folded << 5;
                        break tokenReady;
                    }
                }
                // Reached when no token is reusable. It advances stateA from stateB before
                // building a new token through the factory.
                int step = OrigoNfcConfiguration.stateB + 7;
                stateA = step % 128;
                int parity = step % 2;
                try {
                    // The single boxed int argument for the factory method, which is looked up
                    // with one int parameter and invoked statically.
                    Object[] args = {1792994888};
                    byte[] table = encodedTableD;
                    byte first = (byte) table[5];
                    byte second = (byte) table[28];
                    byte third = (byte) table[80];
                    Object[] classNameOut = new Object[1];
                    // The class name comes from decodeStringB. Its three seed bytes are read from
                    // fixed positions in encodedTableD, so those indices must stay within the
                    // table.
                    decodeStringB(first, second, third, classNameOut);
                    Class<?> tokenClass = Class.forName((String) classNameOut[0]);
                    byte fourth = (byte) table[5];
                    byte fifth = (byte) fourth;
                    Object[] methodNameOut = new Object[1];
                    decodeStringB(fourth, fifth, (byte) fifth, methodNameOut);
                    // getMethod takes the decoded method name and int.class. Invoking with a null
                    // receiver calls a static method, and its result must be an Object[] token of
                    // the same two-slot shape.
                    token = (Object[]) tokenClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective invoke wraps the target's exception in InvocationTargetException,
                    // so a non-null cause is thrown in its place. A Throwable without a cause is
                    // thrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On the factory path, baseTime is the long the factory placed in token slot 0.
                // That long, plus the increment, is what gets stored.
                baseTime = ((long[]) token[0])[0];
            }
            // Each method adds its own fixed increment; here it is 4866. A baseTime of 1000 would
            // be stored as 5866.
            long updated = baseTime + 4866L;
            ((long[]) token[0])[0] = updated;
            // The field is looked up again before the write. Because the key is the same, this is
            // the field read above, unless the cache was cleared in between.
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 961;
                int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
                char key = (char) Color.red(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                storedField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, token);
            // Delegates to origoAttemptNfcPredicate, whose cast expects the wrapped configuration
            // to hand back an OrigoAttemptNfcPredicate.
            OrigoAttemptNfcPredicate predicate = origoAttemptNfcPredicate();
            int exitStep = OrigoNfcConfiguration.stateB + 17;
            stateA = exitStep % 128;
            int exitParity = exitStep % 2;
            return predicate;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, including checked ones from reflection, leave this
            // method unchanged. Writing it as a throw tells the compiler that control ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the same token refresh as the getters, with increment 4968, before it stores the
     * wrapped configuration. If the refresh throws, nfcConfiguration is never assigned and no
     * instance is created. Unlike most methods here, it mixes the wall-clock time rather than the
     * identity hash into the token's int.
     */
    OrigoNfcConfiguration(NfcConfiguration nfcConfiguration) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            Object tokenField = ReflectionCache.lookup(86474412);
            if (tokenField == null) {
                int offset = View.resolveSizeAndState(0, 0, 0) + 961;
                int length = 19 - View.getDefaultSize(0, 0);
                char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) tokenField).get(null);
            long baseTime;
            Object[] token;
            tokenReady: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > baseTime) {
                        token = new Object[2];
                        long[] expiryHolder = (long[]) (token[0] = new long[1]);
                        token[1] = new int[1];
                        long previousExpiry = ((long[]) previous[0])[0];
                        ((long[]) expiryHolder)[0] = previousExpiry;
                        // The millisecond clock is cast to int, keeping only its low 32 bits. Its
                        // complement is then mixed with masks and the multiplier 979.
                        int time = (int) System.currentTimeMillis();
                        int inverted = ~time;
                        int mixed = -1176854158 + ~(0xa764c16c | inverted) * 979 + (time | 0x6973b7a) * -979
                                + (~(time | 0xa764c16c) | ~(inverted | 0x6973b7a)) * 979 + 1170055611;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) token[1])[0] = folded ^ folded << 5;
                        break tokenReady;
                    }
                }
                try {
                    // The same constant closes the mixing expression above. Both paths of this
                    // method therefore share 1170055611.
                    Object[] args = {1170055611};
                    byte[] table = encodedTableD;
                    byte first = (byte) table[26];
                    byte second = (byte) table[84];
                    byte third = (byte) table[80];
                    Object[] classNameOut = new Object[1];
                    decodeStringB(first, second, third, classNameOut);
                    Class<?> tokenClass = Class.forName((String) classNameOut[0]);
                    byte fourth = (byte) table[5];
                    byte fifth = (byte) table[9];
                    Object[] methodNameOut = new Object[1];
                    // The method-name seeds here differ from those of attemptNfcPredicate. Each
                    // method reads its own mix of table positions, and changing one index changes
                    // only that method's decoded name.
                    decodeStringB(fourth, (byte) fourth, fifth, methodNameOut);
                    token = (Object[]) tokenClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                baseTime = ((long[]) token[0])[0];
            }
            long updated = baseTime + 4968L;
            ((long[]) token[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = Gravity.getAbsoluteGravity(0, 0) + 961;
                int length = 19 - View.resolveSizeAndState(0, 0, 0);
                char key = (char) TextUtils.getOffsetAfter("", 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                storedField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, token);
            // Assigned last, so a constructed instance always has a delegate, provided the caller
            // passed a non-null one.
            this.nfcConfiguration = nfcConfiguration;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the token with increment 4955 and returns the wrapped configuration's screen-off
     * setting. The refresh uses the identity-hash mixing path with multiplier -880.
     */
    @Override
    public boolean attemptNfcWithScreenOff() {
        try {
            int padding = 2 % 2;
            Object tokenField = ReflectionCache.lookup(86474412);
            if (tokenField == null) {
                int offset = Color.alpha(0) + 961;
                int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 19;
                char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) tokenField).get(null);
            long baseTime;
            Object[] token;
            tokenReady: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > baseTime) {
                        token = new Object[2];
                        long[] expiryHolder = (long[]) (token[0] = new long[1]);
                        token[1] = new int[1];
                        long previousExpiry = ((long[]) previous[0])[0];
                        ((long[]) expiryHolder)[0] = previousExpiry;
                        int identityHashCode = System.identityHashCode(this);
                        // The complement of the hash ORed with a mask is computed once and used
                        // twice in the expression below, with multipliers 880 and -880.
                        int maskedInverse = ~(identityHashCode | 0x294e6f94);
                        int mixed = -1665792323 + (~(0xd6b1906b | identityHashCode) | 0x21440a10
                                | ~(0xca1bf586 | identityHashCode)) * -880
                                + (~(0xd6b1906b | ~identityHashCode) | 0x35e40a79 | maskedInverse) * -880 + maskedInverse * 880 + 1044697377;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) token[1])[0] = folded ^ folded << 5;
                        // On the reuse path stateB is stepped from stateA after the token int is
                        // written. On the factory path stateA is stepped from stateB first.
                        int step = stateA + 65;
                        OrigoNfcConfiguration.stateB = step % 128;
                        int parity = step % 2;
                        break tokenReady;
                    }
                }
                int step = OrigoNfcConfiguration.stateB + 15;
                stateA = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {1044697377};
                    // View.combineMeasuredStates(0, 0) ORs two zero states, so the shift byte
                    // passed to decodeStringC is 0.
                    byte cipherShift = (byte) View.combineMeasuredStates(0, 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is the distance of the origin, which is 0. The sign
                    // expression therefore yields 0 and the requested output length is 44.
                    int nameLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 44;
                    Object[] classNameOut = new Object[1];
                    decodeStringC(cipherShift, nameLength,
                            "",
                            classNameOut);
                    // decodeStringC writes the decoded class name into classNameOut[0]. The name
                    // is interned before Class.forName, which accepts it either way.
                    Class<?> tokenClass = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = encodedTableD;
                    byte first = (byte) table[5];
                    byte second = (byte) table[26];
                    Object[] methodNameOut = new Object[1];
                    decodeStringB(first, (byte) first, second, methodNameOut);
                    token = (Object[]) tokenClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                baseTime = ((long[]) token[0])[0];
            }
            long updated = baseTime + 4955L;
            ((long[]) token[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = 962 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int length = Drawable.resolveOpacity(0, 0) + 19;
                char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                storedField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, token);
            // The result is read from the wrapped configuration only after the token has been
            // written back.
            boolean attemptNfcWithScreenOff = nfcConfiguration.attemptNfcWithScreenOff();
            int exitStep = stateA + 73;
            OrigoNfcConfiguration.stateB = exitStep % 128;
            if (exitStep % 2 == 0) {
                throw null;
            }
            return attemptNfcWithScreenOff;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes the encoded characters with the key grid and writes the result to out[0].
    private static void decodeStringC(byte shift, int outputLength, String encoded, Object[] out) {
        // Decodes characters pair by pair against a grid whose width comes from keyChar and whose
        // cells come from keyChars after conversion. Pairs of equal characters are shifted down by
        // shift. Other pairs are mapped by row and column rules, and finally every output char is
        // XORed with 0x359a. The result is written to out[0]; failures from the reflective helpers
        // are unwrapped and rethrown.
        try {
            int padding = 2 % 2;
            // A null input string stays null. The later reads of source then throw, and that
            // exception goes through rethrow.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // A new state object per call holds the pair index, the two characters and their row
            // and column positions. Helpers that receive it never see another call's data.
            StreamCipherState state = new StreamCipherState();
            char[] alphabet = keyChars;
            Throwable failure;
            attempt: {
                // The conversion runs only if an alphabet is present. It fills a new array, so
                // keyChars itself is not modified.
                if (alphabet != null) {
                    int step = counterA + 55;
                    counterB = step % 128;
                    int count;
                    char[] decodedAlphabet;
                    int index;
                    if (step % 2 == 0) {
                        count = alphabet.length;
                        decodedAlphabet = new char[count];
                        index = 1;
                    } else {
                        count = alphabet.length;
                        decodedAlphabet = new char[count];
                        index = 0;
                    }
                    while (index < count) {
                        int innerStep = counterB + 29;
                        counterA = innerStep % 128;
                        if (innerStep % 2 != 0) {
                            char encodedChar = alphabet[index];
                            char charValue;
                            try {
                                Object[] args = {(int) encodedChar};
                                // One cached method under key 982324106 converts each int code to
                                // a Character. The alphabet loop and the grid-width step share it.
                                Object converter = ReflectionCache.lookup(982324106);
                                if (converter == null) {
                                    int offset = 1143 - MotionEvent.axisFromString("");
                                    int nameLength = 18 - ImageFormat.getBitsPerPixel(0);
                                    char key = (char) (61730 - View.MeasureSpec.getMode(0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    converter = ReflectionCache.resolve(offset, nameLength, key, 206940758, false, decodeStringD(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class});
                                }
                                // The int code is boxed as the only argument. The Character result
                                // is unboxed into charValue, so a null result would throw.
                                charValue = (Character) ((Method) converter).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                // Leaving the labeled block with failure set skips straight to the
                                // unwrap-and-rethrow code after it, without building any output.
                                break attempt;
                            }
                            decodedAlphabet[index] = charValue;
                            continue;
                        }
                        char encodedChar = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object converter = ReflectionCache.lookup(982324106);
                            if (converter == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int offset = 1145
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                                int nameLength = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                char key = (char) (61730 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                converter = ReflectionCache.resolve(offset, nameLength, key, 206940758, false, decodeStringD(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) converter).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break attempt;
                        }
                        decodedAlphabet[index] = charValue;
                        index++;
                    }
                    // From here on the converted copy replaces the alphabet, so every grid
                    // position below indexes converted characters.
                    alphabet = decodedAlphabet;
                }
                // keyChar is passed through the same converter, and the resulting char is used as
                // the grid width in every row and column computation below.
                char keySeed = OrigoNfcConfiguration.keyChar;
                char gridWidth;
                try {
                    Object[] args = {(int) keySeed};
                    Object converter = ReflectionCache.lookup(982324106);
                    if (converter == null) {
                        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 1144;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int nameLength = 20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        char key = (char) (61730 - Color.red(0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        converter = ReflectionCache.resolve(offset, nameLength, key, 206940758, false, decodeStringD(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                    }
                    gridWidth = (Character) ((Method) converter).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break attempt;
                }
                // The output has exactly outputLength chars. It is independent of the source
                // length, so source must be at least that long or the reads throw.
                char[] decoded = new char[outputLength];
                int pairLimit;
                if (outputLength % 2 != 0) {
                    int step = counterB + 67;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        pairLimit = outputLength + 11;
                        decoded[pairLimit] = (char) (source[pairLimit] >>> shift);
                    } else {
                        // With an odd length, the last char has no partner and is decoded alone by
                        // subtracting shift. For outputLength 45, pairLimit is 44, pairs cover
                        // indices 0 to 43, and index 44 is handled here.
                        pairLimit = outputLength - 1;
                        decoded[pairLimit] = (char) (source[pairLimit] - shift);
                    }
                } else {
                    // With an even length, every char belongs to a pair, so the pair loop covers
                    // the whole output.
                    pairLimit = outputLength;
                }
                // Pairs are decoded only when at least two chars are left to pair. Each pass of
                // the loop handles positions index and index + 1, then advances by 2.
                if (pairLimit > 1) {
                    state.index = 0;
                    while (state.index < pairLimit) {
                        state.firstChar = source[state.index];
                        state.secondChar = source[state.index + 1];
                        // A pair of identical characters bypasses the grid: each char simply has
                        // shift subtracted from it.
                        if (state.firstChar == state.secondChar) {
                            decoded[state.index] = (char) (state.firstChar - shift);
                            decoded[state.index + 1] = (char) (state.secondChar - shift);
                        } else {
                            int pairCheck;
                            try {
                                // The 13-element argument array matches the locator's declared
                                // parameter list of Object and int slots, with the state object
                                // and grid width repeated. Its order must stay aligned with the
                                // Class[] given to resolve.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                Object locator = ReflectionCache.lookup(190660968);
                                if (locator == null) {
                                    int offset = 50 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int nameLength = View.MeasureSpec.getSize(0) + 17;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    locator = ReflectionCache.resolve(offset, nameLength,
                                            (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            1032190132, false, "",
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // The int returned is compared with state.secondColumn. The row
                                // and column fields read from here on are set outside this method,
                                // apart from the column updates in the same-row branch.
                                pairCheck = (Integer) ((Method) locator).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break attempt;
                            }
                            // When the locator's result equals the second character's column, the
                            // first position comes from a second locator. The second position is
                            // the second character's own cell.
                            if (pairCheck == state.secondColumn) {
                                int step = counterB + 31;
                                counterA = step % 128;
                                int parity = step % 2;
                                int firstPosition;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridWidth;
                                    args[8] = state;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object locator = ReflectionCache.lookup(651151445);
                                    if (locator == null) {
                                        locator = ReflectionCache.resolve(Color.alpha(0) + 135, TextUtils.getOffsetAfter("", 0) + 17,
                                                (char) ((android.os.Process.myTid() >> 22) + 52761), 269971849, false,
                                                "",
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    // The second locator, under key 651151445, returns the first
                                    // character's grid index directly. Its 11 arguments must match
                                    // the Class[] used to resolve it.
                                    firstPosition = (Integer) ((Method) locator).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break attempt;
                                }
                                // A cell index is row times width plus column. With width 5, row
                                // 2, column 3 gives 13.
                                int secondPosition = state.secondRow * gridWidth + state.secondColumn;
                                decoded[state.index] = alphabet[firstPosition];
                                decoded[state.index + 1] = alphabet[secondPosition];
                            } else if (state.firstRow == state.secondRow) {
                                int step = counterA + 1;
                                counterB = step % 128;
                                int parity = step % 2;
                                // Adding gridWidth - 1 before taking the modulo steps left without
                                // going negative. With width 5, column 0 becomes (0 + 4) % 5 = 4
                                // and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                                state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                                int firstPosition = state.firstRow * gridWidth + state.firstColumn;
                                int secondPosition = state.secondRow * gridWidth + state.secondColumn;
                                decoded[state.index] = alphabet[firstPosition];
                                decoded[state.index + 1] = alphabet[secondPosition];
                            } else {
                                int firstPosition = state.firstRow * gridWidth + state.secondColumn;
                                int secondPosition = state.secondRow * gridWidth + state.firstColumn;
                                decoded[state.index] = alphabet[firstPosition];
                                decoded[state.index + 1] = alphabet[secondPosition];
                            }
                        }
                        // The index moves two chars per pass, matching the two output slots
                        // written in every branch.
                        state.index += 2;
                    }
                }
                // Every output char, paired or single, is XORed with 0x359a as the last step. Any
                // change to the pair rules must therefore leave this final pass in place.
                for (int i = 0; i < outputLength; i++) {
                    decoded[i] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reached only through a break after a helper threw. An exception with a cause is
            // replaced by that cause before rethrow.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the token with increment 5038 and returns the wrapped configuration's predicate,
     * cast to OrigoAttemptNfcPredicate. The cast succeeds only if the wrapped configuration
     * returns an object of that type. Builder.build() only ever passes such objects to
     * setAttemptNfcPredicate.
     */
    public OrigoAttemptNfcPredicate origoAttemptNfcPredicate() {
        try {
            int padding = 2 % 2;
            // The entry step writes stateB from stateA before anything else. Its parity result is
            // computed but does not affect the path taken.
            int entryStep = stateA + 73;
            OrigoNfcConfiguration.stateB = entryStep % 128;
            int entryParity = entryStep % 2;
            Object tokenField = ReflectionCache.lookup(86474412);
            if (tokenField == null) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int offset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 961;
                int length = 19 - View.MeasureSpec.getMode(0);
                char key = (char) KeyEvent.normalizeMetaState(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) tokenField).get(null);
            long baseTime;
            Object[] token;
            tokenReady: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > baseTime) {
                        token = new Object[2];
                        long[] expiryHolder = (long[]) (token[0] = new long[1]);
                        token[1] = new int[1];
                        long previousExpiry = ((long[]) previous[0])[0];
                        ((long[]) expiryHolder)[0] = previousExpiry;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // Mixes the identity hash and its complement with OR masks under
                        // multipliers 676 and -676. The final constant matches the factory
                        // argument below.
                        int mixed = -1637449407 + (0xf56f9a7b | identityHashCode) * -676
                                + (~(0x34610a49 | inverted) | 0xa906584) * 676
                                + (~(identityHashCode | 0x3ef16fcd) | (~(inverted | 0xd52e903b) | 0x20410a40)) * 676
                                - 1686076830;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) token[1])[0] = folded ^ folded << 5;
                        break tokenReady;
                    }
                }
                try {
                    Object[] args = {-1686076830};
                    // The shift byte is 111 minus the key-repeat delay shifted right by 16. For
                    // any delay below 65536, the shift removes the delay entirely and leaves 111.
                    byte cipherShift = (byte) (111 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    // TextUtils.getTrimmedLength returns 0 for an empty sequence, so the requested
                    // output length is 42.
                    int nameLength = 42 - TextUtils.getTrimmedLength("");
                    Object[] classNameOut = new Object[1];
                    decodeStringC(cipherShift, nameLength,
                            "",
                            classNameOut);
                    Class<?> tokenClass = Class.forName(((String) classNameOut[0]).intern());
                    byte first = (byte) encodedTableD[5];
                    byte firstCopy = (byte) first;
                    Object[] methodNameOut = new Object[1];
                    decodeStringB(first, firstCopy, (byte) firstCopy, methodNameOut);
                    token = (Object[]) tokenClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                baseTime = ((long[]) token[0])[0];
            }
            long updated = baseTime + 5038L;
            ((long[]) token[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int offset = 962 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int length = View.resolveSizeAndState(0, 0, 0) + 19;
                char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                storedField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, token);
            // The cast is checked at run time, so a predicate of a different type on the wrapped
            // configuration raises ClassCastException. That exception goes through rethrow.
            OrigoAttemptNfcPredicate predicate = (OrigoAttemptNfcPredicate) nfcConfiguration.attemptNfcPredicate();
            int exitStep = stateA + 99;
            OrigoNfcConfiguration.stateB = exitStep % 128;
            int exitParity = exitStep % 2;
            return predicate;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the token with increment 4877 and returns the wrapped configuration's timeout,
     * unchanged.
     */
    @Override
    public int timeout() {
        try {
            int padding = 2 % 2;
            int entryStep = OrigoNfcConfiguration.stateB + 3;
            stateA = entryStep % 128;
            int entryParity = entryStep % 2;
            Object tokenField = ReflectionCache.lookup(86474412);
            if (tokenField == null) {
                int offset = 961 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = 20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                char key = (char) (android.os.Process.myPid() >> 22);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) tokenField).get(null);
            long baseTime;
            Object[] token;
            tokenReady: {
                if (previous != null) {
                    int step = OrigoNfcConfiguration.stateB + 51;
                    stateA = step % 128;
                    int parity = step % 2;
                    long expiry = ((long[]) previous[0])[0];
                    baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > baseTime) {
                        token = new Object[2];
                        long[] expiryHolder = (long[]) (token[0] = new long[1]);
                        token[1] = new int[1];
                        long previousExpiry = ((long[]) previous[0])[0];
                        ((long[]) expiryHolder)[0] = previousExpiry;
                        int identityHashCode = System.identityHashCode(this);
                        int masked = ~(0xe7d7f090 | identityHashCode) | 0x80a0e;
                        int mixed = -312082211 + masked * 992 + (masked | ~(~identityHashCode | 0x5f2a6fff)) * -496
                                + (identityHashCode | 0x470a6a9e) * 496 + 1566977064;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) token[1])[0] = folded ^ folded << 5;
                        int tokenStep = stateA + 45;
                        OrigoNfcConfiguration.stateB = tokenStep % 128;
                        int tokenParity = tokenStep % 2;
                        break tokenReady;
                    }
                }
                int step = OrigoNfcConfiguration.stateB + 61;
                stateA = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {1566977064};
                    // The shift byte is the meta-state mask cast to byte, plus 66. Only the low 8
                    // bits of the mask contribute.
                    byte cipherShift = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 66);
                    // TextUtils.indexOf finds no '0' in an empty sequence and returns -1, so the
                    // requested length is 40 + 1 = 41.
                    int nameLength = 40 - TextUtils.indexOf("", '0', 0);
                    Object[] classNameOut = new Object[1];
                    decodeStringC(cipherShift, nameLength,
                            "",
                            classNameOut);
                    Class<?> tokenClass = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = encodedTableD;
                    byte first = (byte) table[5];
                    byte second = (byte) table[81];
                    Object[] methodNameOut = new Object[1];
                    decodeStringB(first, (byte) first, second, methodNameOut);
                    token = (Object[]) tokenClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                baseTime = ((long[]) token[0])[0];
            }
            long updated = baseTime + 4877L;
            ((long[]) token[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = 1009 - AndroidCharacter.getMirror('0');
                int length = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                storedField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, token);
            // Returned straight from the delegate. No local state is stepped on exit.
            return nfcConfiguration.timeout();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the token with increment 4894 and returns the wrapped configuration's required
     * transaction count.
     */
    @Override
    public int numberOfNfcTransactionsNeeded() {
        try {
            int padding = 2 % 2;
            int entryStep = OrigoNfcConfiguration.stateB + 49;
            stateA = entryStep % 128;
            long baseTime;
            Object[] token;
            tokenReady: {
                tokenExpired: {
                    Object[] previous;
                    if (entryStep % 2 != 0) {
                        Object tokenField = ReflectionCache.lookup(86474412);
                        if (tokenField == null) {
                            int offset = 960 - android.os.Process.getGidForName("");
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int length = 20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            char key = (char) View.getDefaultSize(0, 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                        }
                        previous = (Object[]) ((Field) tokenField).get(null);
                        int trap = 41 / 0;
                        if (previous == null) {
                            break tokenExpired;
                        }
                    } else {
                        // Here the field is read and a null value sends control to the factory
                        // path. A non-null value continues to the reuse check below.
                        Object tokenField = ReflectionCache.lookup(86474412);
                        if (tokenField == null) {
                            int offset = TextUtils.lastIndexOf("", '0') + 962;
                            int length = TextUtils.indexOf("", "", 0) + 19;
                            char key = (char) Color.argb(0, 0, 0, 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                        }
                        previous = (Object[]) ((Field) tokenField).get(null);
                        if (previous == null) {
                            break tokenExpired;
                        }
                    }
                    // Same reuse rule as the other methods: the stored long must be strictly
                    // greater than the value from MethodTable.methods[0].
                    long expiry = ((long[]) previous[0])[0];
                    baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > baseTime) {
                        token = new Object[2];
                        long[] expiryHolder = (long[]) (token[0] = new long[1]);
                        token[1] = new int[1];
                        long previousExpiry = ((long[]) previous[0])[0];
                        ((long[]) expiryHolder)[0] = previousExpiry;
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = 595554249 + (~(0xdef4e9c4 | identityHashCode) | 0x3e2763d2) * -366
                                + (~(identityHashCode | 0xfef7ebd6) | 0x1e2461c0) * 366 + 492621251;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) token[1])[0] = folded ^ folded << 5;
                        break tokenReady;
                    }
                }
                try {
                    Object[] args = {492621251};
                    // TextUtils.getTrimmedLength("") is 0, so the shift is 75. PointF.length(0, 0)
                    // is 0, so the requested output length is 51. An odd length like this sends
                    // decodeStringC through its single-character step.
                    byte cipherShift = (byte) (75 - TextUtils.getTrimmedLength(""));
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int nameLength = 51 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    Object[] classNameOut = new Object[1];
                    decodeStringC(cipherShift, nameLength,
                            "",
                            classNameOut);
                    Class<?> tokenClass = Class.forName(((String) classNameOut[0]).intern());
                    byte first = (byte) encodedTableD[5];
                    byte firstCopy = (byte) first;
                    Object[] methodNameOut = new Object[1];
                    decodeStringB(first, firstCopy, (byte) firstCopy, methodNameOut);
                    token = (Object[]) tokenClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                baseTime = ((long[]) token[0])[0];
            }
            long updated = baseTime + 4894L;
            ((long[]) token[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 961;
                long uptimeMillis = SystemClock.uptimeMillis();
                int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
                char key = (char) View.MeasureSpec.getMode(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                storedField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, token);
            // The delegate is read after the write-back, so the token is updated even if this
            // value is never used.
            int numberOfNfcTransactionsNeeded = nfcConfiguration.numberOfNfcTransactionsNeeded();
            int exitStep = OrigoNfcConfiguration.stateB + 15;
            stateA = exitStep % 128;
            if (exitStep % 2 != 0) {
                int trap = 13 / 0;
            }
            return numberOfNfcTransactionsNeeded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the token with increment 4891 and returns the wrapped configuration's back-off
     * value.
     */
    @Override
    public int transactionBackOff() {
        try {
            int padding = 2 % 2;
            Object tokenField = ReflectionCache.lookup(86474412);
            if (tokenField == null) {
                int offset = 961 - (ViewConfiguration.getScrollBarSize() >> 8);
                int length = android.os.Process.getGidForName("") + 20;
                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] previous = (Object[]) ((Field) tokenField).get(null);
            long baseTime;
            Object[] token;
            tokenReady: {
                tokenExpired: {
                    if (previous != null) {
                        int step = OrigoNfcConfiguration.stateB + 27;
                        stateA = step % 128;
                        if (step % 2 != 0) {
                            long expiry = ((long[]) previous[1])[0];
                            baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= baseTime) {
                                break tokenExpired;
                            }
                        } else {
                            // This branch applies the usual reuse test on slot 0. A stored long at
                            // or below the reference value sends control to the factory path.
                            long expiry = ((long[]) previous[0])[0];
                            baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= baseTime) {
                                break tokenExpired;
                            }
                        }
                        token = new Object[2];
                        long[] expiryHolder = (long[]) (token[0] = new long[1]);
                        token[1] = new int[1];
                        // Whichever branch passed the check, the new token copies slot 0 of the
                        // previous one.
                        long previousExpiry = ((long[]) previous[0])[0];
                        ((long[]) expiryHolder)[0] = previousExpiry;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = 71910352 + (~(0xfebb72ff | identityHashCode) | ~(inverted | 0xbbd79ffb)) * 497
                                + (~(identityHashCode | 0xbbd79ffb) | (~(0xe63a72f6 | inverted) | 0x18810009)) * 497
                                - 1769978794;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) token[1])[0] = folded ^ folded << 5;
                        break tokenReady;
                    }
                }
                int step = OrigoNfcConfiguration.stateB + 1;
                stateA = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {-1769978794};
                    byte cipherShift = (byte) (TextUtils.getCapsMode("", 0, 0) + 79);
                    int nameLength = TextUtils.indexOf("", "", 0) + 40;
                    Object[] classNameOut = new Object[1];
                    decodeStringC(cipherShift, nameLength,
                            "",
                            classNameOut);
                    Class<?> tokenClass = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = encodedTableD;
                    byte first = (byte) table[5];
                    byte second = (byte) table[81];
                    Object[] methodNameOut = new Object[1];
                    decodeStringB(first, (byte) first, second, methodNameOut);
                    token = (Object[]) tokenClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                baseTime = ((long[]) token[0])[0];
                // On the factory path, stateB is stepped after the new token's long has been read.
                int refreshStep = stateA + 5;
                OrigoNfcConfiguration.stateB = refreshStep % 128;
                int refreshParity = refreshStep % 2;
            }
            long updated = baseTime + 4891L;
            ((long[]) token[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 961;
                int length = 19 - (ViewConfiguration.getEdgeSlop() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                storedField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) storedField).set(null, token);
            // The value comes straight from the delegate, after the token write.
            int transactionBackOff = nfcConfiguration.transactionBackOff();
            int exitStep = stateA + 77;
            OrigoNfcConfiguration.stateB = exitStep % 128;
            int exitParity = exitStep % 2;
            return transactionBackOff;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from encodedTableC.
    private static String decodeStringD(int positionSeed, int valueSeed, byte lengthSeed) {
        // Builds a byte string whose length is 1 - 2 * lengthSeed. Its first byte is 122 - 2 *
        // valueSeed, and each following byte subtracts the next table entry, starting just past
        // position 3 - 3 * positionSeed. For example, lengthSeed -2 gives 5 bytes and reads four
        // table entries. The String(byte[], int) constructor with high byte 0 maps each byte to a
        // char from 0 to 255.
        byte[] table = encodedTableC;
        int doubled = lengthSeed * 2;
        int value = 122 - valueSeed * 2;
        int position = 3 - positionSeed * 3;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = -1;
        if (table == null) {
            // A null table does not stop the loop. The first byte changes here, and later bytes
            // would still read the table.
            value = position + -value;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            // The current byte is written before the end is checked, so the table is read only
            // between bytes. A 1-byte result reads no table entry.
            if (index == last) {
                return new String(result, 0);
            }
            position++;
            value += -table[position];
        }
    }

    // Decodes a string from encodedTableA into out[0].
    private static void decodeStringA(short lengthSeed, int valueSeed, int positionSeed, Object[] out) {
        // Works like decodeStringD, but with encodedTableA. The length is 1 - 3 * lengthSeed, the
        // first byte is 97 - 4 * valueSeed, and the first read is at position 2 * positionSeed +
        // 4. Each following byte subtracts the entry at the current position, and the position is
        // then advanced.
        int value = 97 - valueSeed * 4;
        byte[] table = encodedTableA;
        int position = positionSeed * 2 + 4;
        int tripled = lengthSeed * 3;
        byte[] result = new byte[1 - tripled];
        int last = 0 - tripled;
        int index = -1;
        if (table == null) {
            value = -value + position;
            position++;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            value = -table[position] + value;
            position++;
        }
    }

    // Decodes a string from encodedTableD into out[0].
    private static void decodeStringB(int positionSeed, byte lengthSeed, byte valueSeed, Object[] out) {
        // The length is 3 * lengthSeed + 1 and the first byte is valueSeed + 97. Each following
        // byte subtracts the next encodedTableD entry plus 2. The position starts at 57 - 54 *
        // positionSeed and is advanced before every write. With positionSeed 0 and lengthSeed 1,
        // four bytes are produced from entries 58, 59 and 60.
        int value = valueSeed + 97;
        int last = lengthSeed * 3;
        byte[] table = encodedTableD;
        int position = 57 - positionSeed * 54;
        byte[] result = new byte[last + 1];
        int index = -1;
        if (table == null) {
            value = last + -value - 2;
            index = -1;
        }
        while (true) {
            index++;
            position++;
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            value = value + -table[position] - 2;
        }
    }

    /**
     * Replaces the table and sets its base. Called from the static initializer, before any
     * decoding that reads encodedTableA.
     */
    static void initEncodedTableA() {
        encodedTableA = new byte[]{};
        encodedTableABase = 196;
    }

    static void initEncodedTableD() {
        encodedTableD = new byte[]{};
        encodedTableDBase = 234;
    }

    static void initEncodedTableC() {
        encodedTableC = new byte[]{};
        encodedTableCBase = 206;
    }

    /**
     * The cast to T is unchecked and erased at run time. At each call site T is inferred as
     * RuntimeException, so the original Throwable, checked or not, propagates with its type and
     * stack trace intact.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Default predicate that build() installs when no predicate was set. attemptNfc always answers
     * true.
     */
    static final class AlwaysAttemptPredicate implements OrigoAttemptNfcPredicate {
        /**
         * Counters private to this class, which hide the outer class's stateA and stateB. Only
         * evaluate touches them.
         */
        private static int stateA = 1;
        private static int stateB;

        /**
         * Steps stateB from stateA and returns Boolean.TRUE, whatever the arguments. The key
         * arguments and the cast predicate do not affect the result.
         */
        public static Object evaluate(Object[] args, int key, int keyComplement, int identity) {
            AlwaysAttemptPredicate predicate = (AlwaysAttemptPredicate) args[0];
            int padding = 2 % 2;
            int state = AlwaysAttemptPredicate.stateA;
            // ((a | b) << 1) - (a ^ b) equals a + b, and -2 - ~x equals x - 1, so step is stateA +
            // 79. From the initial stateA of 1, stateB becomes 80.
            int step = -2 - ~(((state | 0x50) << 1) - (state ^ 0x50));
            stateB = step % 128;
            int parity = step % 2;
            return true;
        }

        @Override
        public final boolean attemptNfc() {
            // The boxed result of evaluate is unboxed, so this method always returns true.
            return (Boolean) evaluate(new Object[]{this}, -2129581048, 2129581048, System.identityHashCode(this));
        }
    }

    /**
     * Collects the predicate, timeout and screen-off settings for a wrapped
     * NfcConfiguration.Builder, and refreshes the shared token on every call. build() fills in a
     * default predicate, may switch screen-off on from the device manufacturer, sets the
     * transaction count and a back-off of 0, and wraps the result. Its static helpers and tables
     * hide the outer class's members of the same names, so calls in here reach the Builder's
     * versions.
     */
    public static class Builder {
        private static byte[] encodedTableA = null;
        private static int encodedTableABase = 0;
        private static byte[] encodedTableC = null;
        private static byte[] encodedTableD = null;
        private static int encodedTableDBase;
        private static int encodedTableCBase = 0;
        private static int counterA;
        private static int counterB;
        private static int stateA;
        private static int stateB;
        /**
         * Mixed with a fixed constant in decodeChars, and the combination is XORed into every
         * decoded value. Changing it changes every string decodeChars produces.
         */
        private static long cipherKey;
        /**
         * Created in the constructor after the token refresh and kept for the builder's whole
         * life. Setters write through to it, and build() completes it.
         */
        private final NfcConfiguration.Builder nfcBuilder;
        /**
         * A null value means no predicate was chosen, and build() then installs
         * AlwaysAttemptPredicate.
         */
        private OrigoAttemptNfcPredicate attemptPredicate;
        /**
         * Computed from the token int in the constructor and again in
         * unsafeSetAttemptNfcWithScreenOff. When it is false, build() checks the manufacturer.
         */
        private boolean screenOffFlag;

        static {
            // encodedTableDBase is set to 0 here and again by initEncodedTableD. The tables are
            // initialized before cipherKey is assigned.
            encodedTableDBase = 0;
            initEncodedTableC();
            counterA = 0;
            counterB = 1;
            initEncodedTableD();
            initEncodedTableA();
            stateA = 0;
            stateB = 1;
            cipherKey = 7236780830444653506L;
        }

        // Decodes the encoded characters with the keyed stream and writes the result to out[0].
        private static void decodeChars(String encoded, int seed, Object[] out) {
            // Decodes in two passes over the characters. The first turns each char into a long
            // through the transformer and XORs in the key mix; the second truncates each long to a
            // char. The advancer runs after every character in both passes. Neither pass
            // increments state.index itself, so each loop relies on the advancer moving it
            // forward.
            try {
                int padding = 2 % 2;
                int entryStep = counterB + 101;
                counterA = entryStep % 128;
                int entryParity = entryStep % 2;
                char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                StreamCipherState state = new StreamCipherState();
                // The seed is stored in the state before the first transform, so the transformer
                // and advancer start from it.
                state.seed = seed;
                int length = source.length;
                long[] values = new long[length];
                state.index = 0;
                Throwable failure;
                while (true) {
                    if (state.index >= source.length) {
                        char[] decoded = new char[length];
                        state.index = 0;
                        while (true) {
                            if (state.index >= source.length) {
                                String result = new String(decoded);
                                int step = counterB + 19;
                                counterA = step % 128;
                                if (step % 2 != 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                out[0] = result;
                                return;
                            }
                            // Only the low 16 bits of each long survive the cast to char.
                            decoded[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The advancer under key -890715054 receives the state twice. It
                                // is the only step in this loop that can change state.index.
                                Object advancer = ReflectionCache.lookup(-890715054);
                                if (advancer == null) {
                                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 1242;
                                    int nameLength = View.MeasureSpec.getSize(0) + 20;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    byte minusOne = (byte) -1;
                                    byte zero = (byte) (minusOne + 1);
                                    advancer = ReflectionCache.resolve(offset, nameLength, key, -63930994, false, decodeStringD(minusOne, zero, (byte) (zero + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advancer).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                // A failing advancer leaves the inner loop with failure set. The
                                // outer break that follows then sends that failure on to be
                                // rethrown.
                                break;
                            }
                        }
                        break;
                    }
                    int step = counterB + 79;
                    counterA = step % 128;
                    int parity = step % 2;
                    // The index is captured before the transformer runs. The result is therefore
                    // stored at this character's own position, even if the call changes
                    // state.index.
                    int position = state.index;
                    char encodedChar = source[state.index];
                    long decodedValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) encodedChar;
                        // The transformer under key 1930447558 takes the char code and the state
                        // twice and returns a Long, which is unboxed.
                        Object transformer = ReflectionCache.lookup(1170797338);
                        if (transformer == null) {
                            int offset = 301 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int nameLength = 18 - TextUtils.lastIndexOf("", '0', 0, 0);
                            char key = (char) Color.red(0);
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            transformer = ReflectionCache.resolve(offset, nameLength, key, 1930447558, false, decodeStringD(minusOne, zero, (byte) zero),
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        decodedValue = (Long) ((Method) transformer).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // Every value is XORed with the same 64-bit mix of cipherKey and a constant.
                    // The mix is recomputed for each char, but it is identical every time.
                    values[position] = decodedValue ^ (Builder.cipherKey ^ 0x76ef350f82177115L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object advancer = ReflectionCache.lookup(-890715054);
                        if (advancer == null) {
                            int offset = 1241 - TextUtils.indexOf("", '0', 0, 0);
                            int nameLength = 20 - (ViewConfiguration.getTapTimeout() >> 16);
                            char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            advancer = ReflectionCache.resolve(offset, nameLength, key, -63930994, false, decodeStringD(minusOne, zero, (byte) (zero + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advancer).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                    break;
                }
                // Reached only after a helper failed. A wrapped cause is thrown in place of its
                // wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Refreshes the token with increment 4936, then creates the wrapped builder with no
         * predicate set. Last, it derives screenOffFlag from the token's int, so the flag depends
         * on which refresh path ran.
         */
        public Builder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            try {
                Object tokenField = ReflectionCache.lookup(86474412);
                if (tokenField == null) {
                    int offset = 960 - MotionEvent.axisFromString("");
                    int length = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                }
                Object[] previous = (Object[]) ((Field) tokenField).get(null);
                long baseTime;
                Object[] token;
                tokenReady: {
                    if (previous != null) {
                        long expiry = ((long[]) previous[0])[0];
                        baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                        if (expiry > baseTime) {
                            token = new Object[2];
                            long[] expiryHolder = (long[]) (token[0] = new long[1]);
                            token[1] = new int[1];
                            long previousExpiry = ((long[]) previous[0])[0];
                            ((long[]) expiryHolder)[0] = previousExpiry;
                            // The complement of the low 32 bits of the clock drives the mixing on
                            // the reuse path, as the outer constructor does.
                            int invertedTime = ~(int) System.currentTimeMillis();
                            int mixed = -219496267 + (~(invertedTime | 0xbbffe7ba) | ~(0xe4cf9e77 | invertedTime)) * -184
                                    + (0x10020 | ~(0xe4ce9e57 | invertedTime) | ~(0xbbfee79a | invertedTime)) * 184 + 507950306;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) token[1])[0] = folded ^ folded << 5;
                            break tokenReady;
                        }
                    }
                    try {
                        Object[] args = {-1296625014};
                        byte[] table = encodedTableD;
                        byte first = (byte) -table[29];
                        byte second = (byte) table[3];
                        byte third = (byte) table[21];
                        Object[] classNameOut = new Object[1];
                        decodeStringB(first, second, third, classNameOut);
                        Class<?> tokenClass = Class.forName((String) classNameOut[0]);
                        // Seed bytes come from encodedTableDBase ORed with small masks. With base
                        // 0 they are 0x2a, 0x1b and 0, which Builder.decodeStringB turns into its
                        // position, length and first value.
                        int base = encodedTableDBase;
                        Object[] methodNameOut = new Object[1];
                        decodeStringB((byte) (base | 0x2a), (byte) (base | 0x1b), (byte) base, methodNameOut);
                        token = (Object[]) tokenClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    baseTime = ((long[]) token[0])[0];
                }
                long updated = baseTime + 4936L;
                ((long[]) token[0])[0] = updated;
                Object storedField = ReflectionCache.lookup(86474412);
                if (storedField == null) {
                    int offset = 961 - TextUtils.getCapsMode("", 0, 0);
                    int length = 19 - Color.green(0);
                    char key = (char) View.getDefaultSize(0, 0);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    storedField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                }
                ((Field) storedField).set(null, token);
                // The wrapped builder exists only after the token write has succeeded, so a failed
                // refresh leaves no half-built state.
                this.nfcBuilder = new NfcConfiguration.Builder();
                attemptPredicate = null;
                // The token's int feeds a chain of arithmetic identities. (a ^ b) + ((a & b) << 1)
                // is a + b; for example, 5 and 3 give 6 + 2 = 8. So sum is squared + scaled, and
                // mixed adds scaledAgain and then 1313589732.
                int tokenValue = ((int[]) token[1])[0];
                int squared = tokenValue * tokenValue;
                int scaled = -(269192114 * tokenValue);
                int sum = (squared ^ scaled) + ((squared & scaled) << 1);
                int scaledAgain = -(tokenValue * 1310607394);
                int mixed = ((sum | scaledAgain) << 1) - (scaledAgain ^ sum) - -1313589732;
                int high19 = mixed >> 19;
                // 0xffffc001 equals ~0x3ffe, which makes the numerator high19 - 16383. The same
                // pattern on the next lines gives (high22 - 2047) / 1024 and (high25 - 255) / 128,
                // all with int division rounding toward zero.
                int roundedHigh19 = ((high19 ^ 0xffffc001) + ((high19 & ~0x3ffe) << 1)) / 8192;
                int high22 = mixed >> 22;
                int roundedHigh22 = (((high22 | 0xfffff801) << 1) - (high22 ^ 0xfffff801)) / 1024;
                int combined = -(mixed - ~(((roundedHigh19 | 1) << 1) - (roundedHigh19 ^ 1)) - 1 ^ ((roundedHigh22 | 1) << 1) - (roundedHigh22 ^ 1));
                // (x & 7) + (x | 7) equals x + 7. The next-but-one line likewise adds 1 to
                // roundedHigh25.
                int masked = (combined & 7) + (combined | 7);
                int high25 = masked >> 25;
                int roundedHigh25 = (((high25 | 0xffffff01) << 1) - (high25 ^ 0xffffff01)) / 128;
                int roundedPlusOne = (roundedHigh25 & 1) + (roundedHigh25 | 1);
                // Zero divided by any nonzero int is 0, and 0 & 1 is 0, so the flag ends up false
                // here. If the divisor is zero instead, an ArithmeticException goes through
                // rethrow and the Builder is not created.
                this.screenOffFlag = (0 / ((-((roundedPlusOne ^ 1) + ((roundedPlusOne & 1) << 1)) & masked) * 436) & 1) != 0;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Refreshes the token with increment 5031, recomputes screenOffFlag from the token int,
         * and passes value on to the wrapped builder. Returns this for chaining.
         */
        public Builder unsafeSetAttemptNfcWithScreenOff(boolean value) {
            try {
                int padding = 2 % 2;
                int entryStep = stateA + 25;
                stateB = entryStep % 128;
                if (entryStep % 2 == 0) {
                    Object tokenField = ReflectionCache.lookup(86474412);
                    if (tokenField == null) {
                        int offset = Color.alpha(0) + 961;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int length = 20 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        char key = (char) KeyEvent.keyCodeFromString("");
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                        tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                    }
                    Object[] previous = (Object[]) ((Field) tokenField).get(null);
                    ((Object) null).hashCode();
                    throw null;
                }
                // This lookup is the path that leads on to the token refresh, the flag and the
                // write-through below.
                Object tokenField = ReflectionCache.lookup(86474412);
                if (tokenField == null) {
                    int offset = Color.rgb(0, 0, 0) + 16778177;
                    int length = 19 - TextUtils.getOffsetBefore("", 0);
                    char key = (char) KeyEvent.getDeadChar(0, 0);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                }
                Object[] previous = (Object[]) ((Field) tokenField).get(null);
                long baseTime;
                Object[] token;
                tokenReady: {
                    if (previous != null) {
                        int step = stateB + 27;
                        stateA = step % 128;
                        int parity = step % 2;
                        long expiry = ((long[]) previous[0])[0];
                        baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                        if (expiry > baseTime) {
                            token = new Object[2];
                            long[] expiryHolder = (long[]) (token[0] = new long[1]);
                            token[1] = new int[1];
                            long previousExpiry = ((long[]) previous[0])[0];
                            ((long[]) expiryHolder)[0] = previousExpiry;
                            int identityHashCode = System.identityHashCode(this);
                            int inverted = ~identityHashCode;
                            int mixed = -1762367798 + (0x3bedf9fb | inverted) * -369 + (~(0xd4b366a4 | inverted) | 0x33e5e0b2) * -369
                                    + (~(identityHashCode | 0x2b4c995b) | 0x10a160a0 | ~(inverted | 0xf7f7e6b6)) * 369
                                    + 120816026;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) token[1])[0] = folded ^ folded << 5;
                            int tokenStep = stateA + 115;
                            stateB = tokenStep % 128;
                            int tokenParity = tokenStep % 2;
                            break tokenReady;
                        }
                    }
                    try {
                        Object[] args = {120816026};
                        // Seeds again come from encodedTableDBase ORed with 0x2a and 0x1b, mixed
                        // with table entries at positions 95, 21 and 9.
                        int base = encodedTableDBase;
                        byte[] table = encodedTableD;
                        byte second = (byte) -table[95];
                        byte third = (byte) table[21];
                        Object[] classNameOut = new Object[1];
                        decodeStringB((byte) (base | 0x2a), second, third, classNameOut);
                        Class<?> tokenClass = Class.forName((String) classNameOut[0]);
                        byte fourth = (byte) (base | 0x1b);
                        byte fifth = (byte) table[9];
                        Object[] methodNameOut = new Object[1];
                        decodeStringB(fourth, (byte) fourth, fifth, methodNameOut);
                        token = (Object[]) tokenClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    baseTime = ((long[]) token[0])[0];
                }
                long updated = baseTime + 5031L;
                ((long[]) token[0])[0] = updated;
                Object storedField = ReflectionCache.lookup(86474412);
                if (storedField == null) {
                    int offset = (byte) KeyEvent.getModifierMetaStateMask() + 962;
                    int length = 18 - TextUtils.lastIndexOf("", '0', 0);
                    char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    storedField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                }
                ((Field) storedField).set(null, token);
                // The identities from the constructor apply here. sum is squared + scaled,
                // combined adds scaledAgain, and mixed adds 0x8012c361.
                int tokenValue = ((int[]) token[1])[0];
                int squared = tokenValue * tokenValue;
                int scaled = -(969316892 * tokenValue);
                int sum = (squared & scaled) + (squared | scaled);
                int scaledAgain = -(tokenValue * -1128756350);
                int combined = ((sum | scaledAgain) << 1) - (scaledAgain ^ sum);
                int mixed = (combined ^ 0x8012c361) + ((0x8012c361 & combined) << 1);
                // This is (mixed >> 23) - 1023 divided by 512. The next two lines give (high17 -
                // 65535) / 32768, using 0xffff0001 = ~0xfffe.
                int roundedHigh23 = ((mixed >> 23) - 1023) / 512;
                int high17 = mixed >> 17;
                int roundedHigh17 = ((high17 ^ 0xffff0001) + ((high17 & ~0xfffe) << 1)) / 32768;
                int folded = -(mixed - ~(((roundedHigh23 | 1) << 1) - (roundedHigh23 ^ 1)) - 1 ^ (roundedHigh17 & 1) + (roundedHigh17 | 1));
                // ((x | 9) << 1) - (x ^ 9) equals x + 9, and the next step divides (adjusted >>
                // 19) - 16383 by 8192.
                int adjusted = ((folded | 9) << 1) - (folded ^ 9);
                int roundedHigh19 = ((adjusted >> 19) - 16383) / 8192;
                int roundedPlusOne = (roundedHigh19 ^ 1) + ((roundedHigh19 & 1) << 1);
                // Only the lowest bit of the quotient decides the flag. A zero divisor throws
                // ArithmeticException before value reaches the wrapped builder.
                this.screenOffFlag = (13383 / ((-((roundedPlusOne ^ 1) + ((roundedPlusOne & 1) << 1)) & adjusted) * 1487) & 1) != 0;
                // The caller's value goes to the wrapped builder unchanged. build() may still set
                // screen-off to true later when screenOffFlag is false and the manufacturer
                // matches.
                this.nfcBuilder.unsafe_setAttemptNfcWithScreenOff(value);
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Refreshes the token with increment 4971 and forwards the timeout to the wrapped builder.
         * Any int is forwarded, since no range check is made here.
         */
        public Builder setTimeout(int timeout) {
            try {
                int padding = 2 % 2;
                Object tokenField = ReflectionCache.lookup(86474412);
                if (tokenField == null) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int offset = 961 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    int length = 18 - TextUtils.indexOf("", '0');
                    char key = (char) KeyEvent.getDeadChar(0, 0);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                }
                Object[] previous = (Object[]) ((Field) tokenField).get(null);
                long baseTime;
                Object[] token;
                tokenReady: {
                    if (previous != null) {
                        int step = stateA + 89;
                        stateB = step % 128;
                        int parity = step % 2;
                        long expiry = ((long[]) previous[0])[0];
                        baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                        if (expiry > baseTime) {
                            token = new Object[2];
                            long[] expiryHolder = (long[]) (token[0] = new long[1]);
                            int[] mixedHolder = (int[]) (token[1] = new int[1]);
                            long previousExpiry = ((long[]) previous[0])[0];
                            ((long[]) expiryHolder)[0] = previousExpiry;
                            // On the reuse path, the token's new int is mixed from the complement
                            // of the timeout rather than from a hash or the clock.
                            int invertedTimeout = ~timeout;
                            int mixed = 1696082886 + (~(0xde3940fa | invertedTimeout) | 0xc29444f7) * -983
                                    + (~(invertedTimeout | 0xc29444f7) | 0x1c290008) * 983 - 4777918;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) mixedHolder)[0] = folded ^ folded << 5;
                            break tokenReady;
                        }
                    }
                    int step = stateB + 5;
                    stateA = step % 128;
                    int parity = step % 2;
                    try {
                        Object[] args = {-4777918};
                        float maxVolume = AudioTrack.getMaxVolume();
                        // AudioTrack.getMaxVolume() is 1.0 and therefore positive, so the sign
                        // term is 1 and the seed is 22961.
                        int cipherSeed = 22962 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        Object[] classNameOut = new Object[1];
                        // decodeChars writes the factory class name to classNameOut[0] using the
                        // seed just computed.
                        decodeChars("",
                                cipherSeed, classNameOut);
                        Class<?> tokenClass = Class.forName(((String) classNameOut[0]).intern());
                        byte first = (byte) (encodedTableDBase | 0x1b);
                        byte second = (byte) encodedTableD[9];
                        Object[] methodNameOut = new Object[1];
                        decodeStringB(first, (byte) first, second, methodNameOut);
                        token = (Object[]) tokenClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    baseTime = ((long[]) token[0])[0];
                }
                long updated = baseTime + 4971L;
                ((long[]) token[0])[0] = updated;
                Object storedField = ReflectionCache.lookup(86474412);
                if (storedField == null) {
                    int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 961;
                    int length = 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    storedField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                }
                ((Field) storedField).set(null, token);
                // The timeout is forwarded only after the token write, so a failed refresh leaves
                // the wrapped builder's timeout unchanged.
                this.nfcBuilder.setTimeout(timeout);
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Refreshes the token with increment 4999 and records the predicate, which may be null.
         * Nothing is passed to the wrapped builder until build().
         */
        public Builder setOrigoAttemptNfcPredicate(OrigoAttemptNfcPredicate attemptNfcPredicate) {
            try {
                int padding = 2 % 2;
                int entryStep = stateA + 83;
                stateB = entryStep % 128;
                if (entryStep % 2 == 0) {
                    Object tokenField = ReflectionCache.lookup(86474412);
                    if (tokenField == null) {
                        int offset = ExpandableListView.getPackedPositionGroup(0L) + 961;
                        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                        char key = (char) (48 - AndroidCharacter.getMirror('0'));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                        tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                    }
                    Object[] previous = (Object[]) ((Field) tokenField).get(null);
                    throw null;
                }
                Object tokenField = ReflectionCache.lookup(86474412);
                if (tokenField == null) {
                    int offset = AndroidCharacter.getMirror('0') + 913;
                    int length = (ViewConfiguration.getScrollBarSize() >> 8) + 19;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char key = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                }
                Object[] previous = (Object[]) ((Field) tokenField).get(null);
                long baseTime;
                Object[] token;
                tokenReady: {
                    if (previous != null) {
                        long expiry = ((long[]) previous[0])[0];
                        baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                        if (expiry > baseTime) {
                            token = new Object[2];
                            long[] expiryHolder = (long[]) (token[0] = new long[1]);
                            token[1] = new int[1];
                            long previousExpiry = ((long[]) previous[0])[0];
                            ((long[]) expiryHolder)[0] = previousExpiry;
                            int identityHashCode = System.identityHashCode(this);
                            int mixed = -1928382731 + (0xa1768a32 | identityHashCode) * 376
                                    + (~(~identityHashCode | 0x85587a9) | 0xa1220812) * -376
                                    + (~(identityHashCode | 0xf7aa7856) | 0x56dcf264) * 376 - 1046040705;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) token[1])[0] = folded ^ folded << 5;
                            int step = stateA + 7;
                            stateB = step % 128;
                            int parity = step % 2;
                            break tokenReady;
                        }
                    }
                    try {
                        Object[] args = {-1046040705};
                        int base = encodedTableDBase;
                        byte third = (byte) encodedTableD[21];
                        Object[] classNameOut = new Object[1];
                        // All three seeds here are derived from encodedTableDBase, the first two
                        // ORed with masks and the third taken from table entry 21.
                        decodeStringB((byte) (base | 0x1b), (byte) base, third, classNameOut);
                        Class<?> tokenClass = Class.forName((String) classNameOut[0]);
                        Object[] methodNameOut = new Object[1];
                        decodeStringB((byte) (base | 0x2a), (byte) (base | 0x1b), (byte) base, methodNameOut);
                        token = (Object[]) tokenClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    baseTime = ((long[]) token[0])[0];
                }
                long updated = baseTime + 4999L;
                ((long[]) token[0])[0] = updated;
                Object storedField = ReflectionCache.lookup(86474412);
                if (storedField == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int offset = 962 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    int length = 19 - Color.red(0);
                    char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    storedField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                }
                ((Field) storedField).set(null, token);
                // Stored as given. A null value here is later replaced by AlwaysAttemptPredicate
                // in build().
                this.attemptPredicate = attemptNfcPredicate;
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Refreshes the token with increment 4916 and installs the chosen or default predicate. It
         * may force screen-off on for a matching manufacturer, then sets the transaction count
         * from the token int and a back-off of 0 before building. Returns null if the wrapped
         * builder returns null; otherwise returns a new wrapper.
         */
        public OrigoNfcConfiguration build() {
            try {
                int padding = 2 % 2;
                int entryStep = stateA + 11;
                stateB = entryStep % 128;
                long baseTime;
                Object[] token;
                tokenReady: {
                    tokenExpired: {
                        Object[] previous;
                        if (entryStep % 2 == 0) {
                            Object tokenField = ReflectionCache.lookup(86474412);
                            if (tokenField == null) {
                                int offset = 961 - (ViewConfiguration.getEdgeSlop() >> 16);
                                int length = TextUtils.indexOf("", '0', 0) + 20;
                                char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                            }
                            previous = (Object[]) ((Field) tokenField).get(null);
                            int trap = 49 / 0;
                            if (previous == null) {
                                break tokenExpired;
                            }
                        } else {
                            // This lookup path reads the token; a null value leads to the factory
                            // path below.
                            Object tokenField = ReflectionCache.lookup(86474412);
                            if (tokenField == null) {
                                int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 961;
                                int length = 18 - TextUtils.lastIndexOf("", '0', 0);
                                char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                tokenField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                            }
                            previous = (Object[]) ((Field) tokenField).get(null);
                            if (previous == null) {
                                break tokenExpired;
                            }
                        }
                        long expiry = ((long[]) previous[0])[0];
                        baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                        if (expiry > baseTime) {
                            token = new Object[2];
                            long[] expiryHolder = (long[]) (token[0] = new long[1]);
                            token[1] = new int[1];
                            long previousExpiry = ((long[]) previous[0])[0];
                            ((long[]) expiryHolder)[0] = previousExpiry;
                            int identityHashCode = System.identityHashCode(this);
                            // The identity hash of the builder, not the configuration, is mixed
                            // with multipliers -283 and 283.
                            int mixed = (~(0xc34d0ab2 | identityHashCode) | 0x1c80710d) * -283 - 516983956
                                    + ~(identityHashCode | 0xdfcd7bbf) * 283 - 157437730;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) token[1])[0] = folded ^ folded << 5;
                            int step = stateB + 27;
                            stateA = step % 128;
                            if (step % 2 != 0) {
                                int unusedRatio = 2 / 5;
                            }
                            break tokenReady;
                        }
                    }
                    int step = stateA + 67;
                    stateB = step % 128;
                    int parity = step % 2;
                    try {
                        Object[] args = {-157437730};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // A positive scroll friction makes the sign term 1, so the seed becomes
                        // 45523.
                        int cipherSeed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 45522;
                        Object[] classNameOut = new Object[1];
                        decodeChars("",
                                cipherSeed, classNameOut);
                        Class<?> tokenClass = Class.forName(((String) classNameOut[0]).intern());
                        byte base = (byte) encodedTableDBase;
                        byte third = (byte) encodedTableD[51];
                        Object[] methodNameOut = new Object[1];
                        decodeStringB(base, (byte) (base | 0x1b), third, methodNameOut);
                        token = (Object[]) tokenClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    baseTime = ((long[]) token[0])[0];
                }
                long updated = baseTime + 4916L;
                ((long[]) token[0])[0] = updated;
                Object storedField = ReflectionCache.lookup(86474412);
                if (storedField == null) {
                    int offset = 961 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int length = (ViewConfiguration.getScrollBarSize() >> 8) + 19;
                    char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeStringA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    storedField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                }
                ((Field) storedField).set(null, token);
                NfcConfiguration.Builder builder = this.nfcBuilder;
                OrigoAttemptNfcPredicate predicate = this.attemptPredicate;
                // The wrapped builder always receives a non-null OrigoAttemptNfcPredicate, which
                // is the type origoAttemptNfcPredicate later casts to.
                builder.setAttemptNfcPredicate(predicate == null ? new AlwaysAttemptPredicate() : predicate);
                // Enables NFC with the screen off for a matching manufacturer.
                if (!this.screenOffFlag) {
                    // Steps stateB from stateA before the manufacturer is read.
                    int manufacturerStep = stateA + 121;
                    stateB = manufacturerStep % 128;
                    int manufacturerParity = manufacturerStep % 2;
                    String manufacturer = Build.MANUFACTURER;
                    // Build.MANUFACTURER is checked for null before lowercasing, so a missing
                    // value skips the check and leaves screen-off unchanged.
                    if (manufacturer != null) {
                        int checkStep = stateB + 107;
                        stateA = checkStep % 128;
                        // Both branches do the same contains test. They differ only in the seed
                        // passed to decodeChars.
                        if (checkStep % 2 != 0) {
                            String lowerManufacturer = manufacturer.toLowerCase();
                            // ExpandableListView.getPackedPositionType(0L) reads the type bit of
                            // 0L, which is clear, so it returns the group type 0. This branch
                            // therefore seeds decodeChars with 0 * 40693 = 0.
                            int cipherSeed = ExpandableListView.getPackedPositionType(0L) * 40693;
                            Object[] vendorOut = new Object[1];
                            decodeChars("", cipherSeed, vendorOut);
                            // A match only ever switches screen-off on. It overrides an earlier
                            // unsafeSetAttemptNfcWithScreenOff(false) from the caller.
                            if (lowerManufacturer.contains(((String) vendorOut[0]).intern())) {
                                this.nfcBuilder.unsafe_setAttemptNfcWithScreenOff(true);
                            }
                        } else {
                            String lowerManufacturer = manufacturer.toLowerCase();
                            // With a type of 0, this branch seeds decodeChars with 40693.
                            int cipherSeed = ExpandableListView.getPackedPositionType(0L) + 40693;
                            Object[] vendorOut = new Object[1];
                            decodeChars("", cipherSeed, vendorOut);
                            if (lowerManufacturer.contains(((String) vendorOut[0]).intern())) {
                                this.nfcBuilder.unsafe_setAttemptNfcWithScreenOff(true);
                            }
                        }
                    }
                }
                NfcConfiguration.Builder configuredBuilder = this.nfcBuilder;
                // The identities used earlier apply again. -~y - 1 equals y, so sum is squared +
                // scaled - tokenValue * 1921152612, and mixed adds 0xd73096a9.
                int tokenValue = ((int[]) token[1])[0];
                int squared = tokenValue * tokenValue;
                int scaled = -(264239030 * tokenValue);
                int sum = (squared & scaled) + (squared | scaled) - ~-(tokenValue * 1921152612) - 1;
                int mixed = (sum ^ 0xd73096a9) + ((0xd73096a9 & sum) << 1);
                int high16 = mixed >> 16;
                // 0xfffe0001 equals ~0x1fffe, which makes the numerator high16 - 131071. The
                // following lines compute (mixed >> 22) - 2047 over 1024, and later (high23 -
                // 1023) / 512 + 1.
                int roundedHigh16 = ((high16 ^ 0xfffe0001) + ((high16 & ~0x1fffe) << 1)) / 65536;
                int roundedPlusOne = (roundedHigh16 ^ 1) + ((roundedHigh16 & 1) << 1);
                int roundedHigh22 = ((mixed >> 22) - 2047) / 1024;
                // (a & b) + (a | b) is a + b, so folded is 7 minus the XOR of mixed +
                // roundedPlusOne and roundedHigh22 + 1.
                int folded = -((mixed & roundedPlusOne) + (roundedPlusOne | mixed) ^ (roundedHigh22 ^ 1) + ((roundedHigh22 & 1) << 1)) + 7;
                int high23 = folded >> 23;
                int roundedHigh23 = ((high23 ^ 0xfffffc01) + ((high23 & ~0x3fe) << 1)) / 512 + 1;
                // The transaction count is 12096 divided by 1728 times a token-derived factor. For
                // a factor of 1 the count is 7. A factor of 0 throws ArithmeticException, which
                // goes through rethrow. The back-off is fixed at 0.
                NfcConfiguration configuration = configuredBuilder.setNumberOfNfcTransactionsNeeded(12096
                        / ((folded & -((roundedHigh23 ^ 1) + ((roundedHigh23 & 1) << 1))) * 1728)).setTransactionBackOff(0).build();
                // A null configuration from the wrapped builder is passed on as a null result,
                // rather than being wrapped.
                if (configuration == null) {
                    int exitStep = stateB + 83;
                    stateA = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return null;
                }
                // The package-private constructor performs one more token refresh before it stores
                // the built configuration.
                return new OrigoNfcConfiguration(configuration);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Decodes a string from encodedTableC.
        private static String decodeStringD(byte positionSeed, byte lengthSeed, byte valueSeed) {
            // Produces 4 * lengthSeed + 1 bytes. The first byte is 117 - 51 * valueSeed, and each
            // following byte adds the next encodedTableC entry. Reads begin just past position
            // positionSeed + 4, and a 1-byte result reads no entry.
            int value = 117 - valueSeed * 51;
            byte[] table = encodedTableC;
            int position = positionSeed + 4;
            int length = lengthSeed * 4 + 1;
            byte[] result = new byte[length];
            int index;
            if (table == null) {
                index = 0;
                value = position + length;
            } else {
                index = 0;
            }
            while (true) {
                result[index] = (byte) value;
                if (++index == length) {
                    return new String(result, 0);
                }
                position++;
                value = table[position] + value;
            }
        }

        // Decodes a string from encodedTableA into out[0].
        private static void decodeStringA(short positionSeed, int lengthSeed, int valueSeed, Object[] out) {
            // Produces 4 * lengthSeed + 1 bytes from encodedTableA. The first byte is 2 *
            // valueSeed + 97, and each following byte adds the entry at the current position,
            // starting at 4 - 4 * positionSeed.
            int value = valueSeed * 2 + 97;
            int last = lengthSeed * 4;
            byte[] table = encodedTableA;
            int position = 4 - positionSeed * 4;
            byte[] result = new byte[last + 1];
            int index;
            if (table == null) {
                int nextPosition = position;
                nextPosition++;
                index = 0;
                value = position + value;
                position = nextPosition;
            } else {
                index = 0;
            }
            while (true) {
                result[index] = (byte) value;
                if (index == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                index++;
                byte delta = table[position];
                position++;
                value = delta + value;
            }
        }

        // Decodes a string from encodedTableD into out[0].
        private static void decodeStringB(short positionSeed, short lengthSeed, int valueSeed, Object[] out) {
            // Produces 55 - 2 * lengthSeed bytes, so a lengthSeed of 0x1b (27) gives 1 byte and
            // reads no table entry. The first byte is 100 - valueSeed, and each following byte
            // subtracts the next entry plus 2, starting at position 114 - 2 * positionSeed.
            int doubled = lengthSeed * 2;
            byte[] table = encodedTableD;
            int value = 100 - valueSeed;
            int position = 114 - positionSeed * 2;
            byte[] result = new byte[55 - doubled];
            int last = 54 - doubled;
            int index = -1;
            if (table == null) {
                int nextPosition = position;
                nextPosition++;
                index = -1;
                value = value + -position - 2;
                position = nextPosition;
            }
            while (true) {
                index++;
                result[index] = (byte) value;
                if (index == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                byte delta = table[position];
                position++;
                value = value + -delta - 2;
            }
        }

        /**
         * Sets the Builder's own table and base, which hide the outer class's fields of the same
         * names.
         */
        static void initEncodedTableA() {
            encodedTableA = new byte[]{};
            encodedTableABase = 121;
        }

        /**
         * Leaves encodedTableDBase at 0, the value that the masked seeds in the Builder's methods
         * are ORed onto.
         */
        static void initEncodedTableD() {
            encodedTableD = new byte[]{};
            encodedTableDBase = 0;
        }

        static void initEncodedTableC() {
            encodedTableC = new byte[]{};
            encodedTableCBase = 224;
        }

        /**
         * The same unchecked rethrow as the outer class's helper, declared again so that Builder
         * code resolves to its own copy.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
