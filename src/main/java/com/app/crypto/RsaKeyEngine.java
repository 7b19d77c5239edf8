/*
 * Holds an RSA key as two BufferCipher buffers and rebuilds Bouncy Castle key or key-generation
 * parameters from them. setParameters feeds the unsigned modulus and exponent bytes through the
 * buffers, isComplete reports whether both are ready, and the createParameters overloads turn the
 * payloads back into BigIntegers. The constructor, the parameter methods, isComplete, the two
 * table initializers and checkKeyAccess each start with the same prologue: fetch a two-slot state
 * array through a reflected static field, reuse or replace it, bump its long slot, store it back,
 * then derive an int from its seed. checkKeyAccess then builds a four-slot result whose code slot
 * reflected Context checks may alter.
 */
package com.app.crypto;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.security.Acknowledger;
import app.security.CardGuard;
import app.security.Transmitter;


import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Set;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.util.BigIntegers;

/**
 * Extends BaseCipherEngine and implements Transmitter and Acknowledger. keySize and mode are
 * assigned here but not declared, so they come from the superclass. The static initializer must
 * fill the name tables before any prologue runs, because prologues read nameTableA and nameTableG
 * when they decode lookup names.
 */
@SuppressWarnings("all")
public class RsaKeyEngine extends BaseCipherEngine implements Transmitter, Acknowledger {
    /**
     * Byte table read by decodeText. Its first byte, minus one, supplies the offset, base and
     * count that each prologue passes when the state field has to be resolved by name.
     */
    private static byte[] nameTableA = null;
    private static int nameTableAKey;
    /**
     * Byte table read by decodeString. Prologues take length, base and offset arguments from fixed
     * positions in it, some negated, before they decode a class name and a method name.
     */
    private static byte[] nameTableG = null;
    private static int nameTableGKey;
    /**
     * Assigned an empty array by initSecondaryTables during static initialization.
     */
    private static byte[] emptyKeyBytes = null;
    /**
     * Assigned an empty array by initTables. decodeLabel only checks whether this is still null,
     * so a label decoded before initTables has a character code one lower than the same label
     * decoded afterwards.
     */
    private static byte[] emptyBytes = null;
    /**
     * cursorA and cursorB form one counter pair that changes only inside decodeChars. Each update
     * adds a constant to one of them and stores the sum modulo 128 in the other.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * cursorC and cursorD form a second pair, updated in setParameters, isComplete, the static
     * createParameters and checkKeyAccess by adding a constant and storing the sum in the partner.
     * The reduction is mostly modulo 128, but setParameters reduces cursorD by a seed-derived
     * divisor instead.
     */
    private static int cursorC;
    private static int cursorD;
    /**
     * Source characters for decodeChars. Each call maps a fresh copy of this array through a
     * reflected method, and nothing in the class writes to the array after the static initializer
     * sets it.
     */
    private static char[] charTable;

    /**
     * Direction chosen at construction. createParameters() passes it into the RSAKeyParameters it
     * builds, and createParameters(SecureRandom) reuses the stored exponent only when this is
     * false.
     */
    private boolean forEncryption;
    /**
     * Receives the key's unsigned modulus bytes in setParameters. isComplete and
     * createParameters() read its ready flag and payload back.
     */
    private BufferCipher modulusState;
    /**
     * Receives the unsigned exponent bytes. createParameters(SecureRandom) reads its payload only
     * when the engine decrypts and the buffer is ready.
     */
    private BufferCipher exponentState;

    static {
        // The order matters. Both name tables are created first because initTables and
        // initSecondaryTables run the prologue, which reads nameTableA and nameTableG. initTables
        // also sets emptyBytes, which changes what decodeLabel returns from then on.
        initNameTableG();
        initNameTableA();
        initTables();
        // The cursors are set to 0 and 1 after the table initializers have run. Neither
        // initializer touches any cursor.
        cursorA = 0;
        cursorB = 1;
        initSecondaryTables();
        cursorC = 0;
        cursorD = 1;
        charTable = new char[]{};
    }

    /**
     * Builds an engine for one direction and key size, with two new buffers. mode is 5 when
     * encrypting. When decrypting it is computed from the shared state's seed, so construction
     * also refreshes that state. Any failure, checked or not, leaves through rethrow unchanged.
     */
    public RsaKeyEngine(boolean forEncryption, short keySize)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            // Every prologue asks ReflectionCache for entry 86474412 and treats the result as a
            // java.lang.reflect.Field. Only when the lookup yields null does it call resolve with
            // an index, a size, a tag, a key and a name decoded from nameTableA.
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                // getMaxKeyCode is far below 65536, so the shift yields 0 and the index is 961. A
                // positive CPU time gives a size of 20 - 1 = 19, and format 0 reports -1 bits per
                // pixel, so the tag is 0.
                int lookupIndex = 961 - (KeyEvent.getMaxKeyCode() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int lookupSize = 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char lookupTag = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                // nameBase and nameCount are the same byte and are passed as decodeText's offset,
                // base and count, so one table byte fixes all three. decodeText builds 1 - 3 ×
                // count bytes, so that byte minus one must be zero or negative to give a
                // non-negative length.
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                // The arguments after the tag (872400752, false and a null parameter list) are the
                // same in every prologue; only the index, size and tag expressions differ.
                stampField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            // The field is static, so get(null) reads it. Its value is either null or an array
            // whose slot 0 holds a long[] stamp.
            Object[] stamp = (Object[]) ((Field) stampField).get(null);
            long time;
            Object[] state;
            // Reuse the shared state while its stamp is ahead, else request a fresh one
            refresh: {
                // A null stamp skips reuse and goes straight to the reflective request below.
                if (stamp != null) {
                    long expiry = ((long[]) stamp[0])[0];
                    // MethodTable.methods[0] is invoked as a static method with no arguments, and
                    // its result is unboxed as a Long. Any other result type throws
                    // ClassCastException, which rethrow passes on.
                    time = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // On the reuse path a new two-slot state copies the stamp's long and gets a
                    // fresh seed. The array held in stamp is never written.
                    if (expiry > time) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) stamp[0])[0];
                        ((long[]) times)[0] = stored;
                        // The seed source here is the wall-clock time in milliseconds, truncated
                        // to int. The weighted bitwise sum mixes it with constants before the
                        // xorshift steps.
                        int now = (int) System.currentTimeMillis();
                        int mixed = -317879779 + (~(0xf0bd7bf1 | ~now) | ~(0x4feff5ff | now)) * -272
                                + (~(0xf09c7a00 | now) | 0x2101f1) * -272 + (~(now | 0xf6385ff) | 0x4fcef40e) * 272
                                - 373072023;
                        // Three xorshift steps with shifts 13, 17 and 5 spread the mixed value
                        // into the seed. The same shift triple produces every seed and every
                        // result hash in this class.
                        int x = mixed << 13 ^ mixed;
                        int y = x ^ x >>> 17;
                        ((int[]) state[1])[0] = y ^ y << 5;
                        // Leaving the block keeps time equal to the MethodTable result, so the
                        // increment below replaces the copied stamp value with that result plus
                        // 4892.
                        break refresh;
                    }
                }
                // Fallback path, taken when there is no stamp or the stamp is not ahead. A class
                // and a static method taking one int are located by names decoded from nameTableG,
                // and the method is called with the constant that the reuse mix subtracts last.
                try {
                    Object[] args = {-373072023};
                    byte[] table = nameTableG;
                    // decodeString takes a size offset, a base and a start. Here all three come
                    // from nameTableG, with the size byte negated, so the decoded length of 55
                    // minus that offset depends on the table's contents.
                    byte classLength = (byte) -table[4];
                    byte classBase = (byte) table[19];
                    short classOffset = (short) table[25];
                    Object[] className = new Object[1];
                    decodeString(classLength, classBase, classOffset, className);
                    // Class.forName initializes the named class, so that class's static
                    // initializers run on the first request.
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodLength = (byte) -table[169];
                    byte methodBase = (byte) table[5];
                    short methodOffset = (short) -table[304];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, methodBase, methodOffset, methodName);
                    // The method is invoked with a null receiver, so it must be static. Its result
                    // is used as the state, so slot 0 must hold a long[] and slot 1 an int[], or
                    // the later casts throw.
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    // Reflection wraps a failure of the invoked method in
                    // InvocationTargetException, so its cause is thrown instead when there is one.
                    // Lookup failures, which have no cause, are thrown as they are.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // On this path the counter starts from the long that the reflected method put in
                // the new state.
                time = ((long[]) state[0])[0];
            }
            // Each prologue adds its own increment before storing the state back. Here it is 4892;
            // the others lie between 4892 and 5049.
            long updated = time + 4892L;
            ((long[]) state[0])[0] = updated;
            // The field is looked up again with the same key instead of reusing stampField, then
            // written with set(null, state). Any later prologue therefore reads this state as its
            // stamp.
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // For a thread time above -1 this gives 962 - 1 = 961, the same index as the first
                // lookup.
                int lookupIndex = 962 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                int lookupSize = 19 - TextUtils.indexOf("", "", 0, 0);
                char lookupTag = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                storeField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            ((Field) storeField).set(null, state);

            // Default mode, used for encryption; the decryption branch replaces it.
            int index = 5;
            this.exponentState = new BufferCipher();
            // Each engine gets its own two buffers. Nothing else in the class replaces them, so
            // setParameters always writes into these instances.
            modulusState = new BufferCipher();

            boolean flag = forEncryption;

            this.forEncryption = flag;
            // keySize is the superclass field. createParameters(SecureRandom) passes it to
            // RSAKeyGenerationParameters as the strength in bits.
            this.keySize = keySize;

            if (!forEncryption) {
                // Constant derived from the shared state
                int seed = ((int[]) state[1])[0];
                // Because ~(-z) equals z - 1, the expression seed*seed - ~-(k*seed) - 1 reduces to
                // seed² - k*seed. Similar identities recur in the class: ((a|b)<<1) - (a^b), (a^b)
                // + ((a&b)<<1) and (a&b) + (a|b) each equal a + b.
                int t2 = seed * seed - ~-(990168850 * seed) - 1;
                int t3 = -(seed * -697687836);
                int t4 = ((t2 | t3) << 1) - (t3 ^ t2) - 1251641319;
                int t5 = t4 >> 22;
                // ~0x7fe is 0xfffff801, so the sum on this line is t5 - 2047. Since t5 is t4 >> 22
                // and lies in -512..511, dividing by 1024 gives -2 or -1.
                int t6 = ((t5 ^ 0xfffff801) + ((t5 & ~0x7fe) << 1)) / 1024;
                int t7 = ((t4 >> 18) - 32767) / 16384;
                int t8 = -(t4 - ~((t6 ^ 1) + ((t6 & 1) << 1)) - 1 ^ ((t7 | 1) << 1) - (t7 ^ 1));
                int t9 = (t8 & 6) + (t8 | 6);
                int t10 = t9 >> 26;
                int t11 = ((t10 & ~0x7e) + (t10 | 0xffffff81)) / 64;
                int t12 = (t11 ^ 1) + ((t11 & 1) << 1);
                // 29784 is 24 × 1241, so the mode is 24 when the masked term is 1. A masked term
                // of 0 makes the division throw ArithmeticException, which leaves the constructor
                // through rethrow.
                index = 29784 / ((-((t12 & 1) + (t12 | 1)) & t9) * 1241);
            }

            // The cast to byte keeps only the low eight bits of the index.
            this.mode = (byte) index;
        } catch (Throwable error) {
            // rethrow lets any Throwable propagate unchanged, including checked exceptions that
            // the signature does not list.
            throw rethrow(error);
        }
    }

    /**
     * Loads a key into the two buffers. The modulus and exponent of the given RSAKeyParameters are
     * turned into unsigned big-endian byte arrays and passed whole to each buffer's transform. The
     * shared state is refreshed and cursorD recomputed before the argument is cast, so a wrong
     * parameter type fails only after those side effects.
     */
    @Override
    public void setParameters(CipherParameters keyParameters) {
        try {
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                // For zero inputs all three expressions reduce to the triple 961, 19 and 0, as in
                // the constructor's prologue.
                int lookupIndex = Gravity.getAbsoluteGravity(0, 0) + 961;
                int lookupSize = KeyEvent.normalizeMetaState(0) + 19;
                char lookupTag = (char) Drawable.resolveOpacity(0, 0);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                stampField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            // Every method reads and writes the state through the same lookup key, 86474412, so
            // calls from different methods and instances hand the state on to each other.
            Object[] stamp = (Object[]) ((Field) stampField).get(null);
            long time;
            Object[] state;
            // Reuse the shared state while its stamp is ahead, else request a fresh one
            refresh: {
                if (stamp != null) {
                    long expiry = ((long[]) stamp[0])[0];
                    // When the stamp is current, time keeps this MethodTable result, and the
                    // increment below is added to it.
                    time = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > time) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) stamp[0])[0];
                        ((long[]) times)[0] = stored;
                        // Here the seed comes from the complement of this object's identity hash
                        // instead of the clock, so two engines refreshed in the same millisecond
                        // still get different seeds unless their hashes collide.
                        int hash = ~System.identityHashCode(this);
                        int mixed = 109894573 + (~(hash | 0x2eaca8ab) | 0xc1520614) * -160
                                + (~(hash | 0xcf7a2e9d) | 0x2eaca8ab) * 160 - 1793629116;
                        int x = mixed << 13 ^ mixed;
                        int y = x ^ x >>> 17;
                        ((int[]) state[1])[0] = y ^ y << 5;
                        break refresh;
                    }
                }
                try {
                    // The int argument equals -1793629116, the constant that the reuse mix
                    // subtracts last.
                    Object[] args = {-1793629116};
                    byte[] table = nameTableG;
                    byte classLength = (byte) table[5];
                    byte classBase = (byte) table[19];
                    short classOffset = (short) -table[304];
                    Object[] className = new Object[1];
                    decodeString(classLength, classBase, classOffset, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodLength = (byte) -table[169];
                    byte methodBase = (byte) table[9];
                    Object[] methodName = new Object[1];
                    // The method name starts at the literal offset 93 instead of a table byte.
                    // initTables decodes its method name with the same base byte and the same
                    // offset.
                    decodeString(methodLength, methodBase, (short) 93, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    // As in every fallback, the cause of a reflective failure is thrown in its
                    // place.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                time = ((long[]) state[0])[0];
            }
            // This method's increment is 5007.
            long updated = time + 5007L;
            ((long[]) state[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                // The red channel of 0 is 0 and combineMeasuredStates(0, 0) is 0, giving 961 and
                // 19. A scroll delay under 65536 ms shifts down to a tag of 0.
                int lookupIndex = Color.red(0) + 961;
                int lookupSize = View.combineMeasuredStates(0, 0) + 19;
                char lookupTag = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                storeField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            ((Field) storeField).set(null, state);
            int zero = 2 % 2;
            // The counter is cursorC + 109. Below it is reduced by a seed-derived divisor rather
            // than by 128.
            int counter = cursorC + 109;
            int seed = ((int[]) state[1])[0];
            int t3 = seed * seed;
            int t4 = -(2021845482 * seed);
            int t5 = ((t3 | t4) << 1) - (t3 ^ t4);
            int t6 = -(seed * 123628854);
            int t7 = (t5 & t6) + (t6 | t5);
            int t8 = (t7 ^ 0xf9b100) + ((0xf9b100 & t7) << 1);
            int t9 = t8 >> 18;
            int t10 = ((t9 ^ 0xffff8001) + ((t9 & ~0x7ffe) << 1)) / 16384;
            int t11 = (t10 ^ 1) + ((t10 & 1) << 1);
            int t12 = t8 >> 25;
            int t13 = -(((t8 | t11) << 1) - (t11 ^ t8) ^ ((t12 ^ 0xffffff01) + ((t12 & ~0xfe) << 1)) / 128 + 1);
            int t14 = (t13 ^ 7) + ((t13 & 7) << 1);
            int t15 = ((t14 >> 29) - 15) / 8;
            // 1652224 is 896 × 1844, so with a masked term of 1, cursorD becomes (cursorC + 109)
            // mod 896. Since cursorC stays below 128, that is just cursorC + 109; for example, 109
            // when cursorC is 0.
            cursorD = counter % (1652224 / ((-((t15 ^ 1) + ((t15 & 1) << 1) + 1) & t14) * 1844));
            int parity = counter % 2;

            // The cast requires RSAKeyParameters. Any other CipherParameters throws
            // ClassCastException, which is rethrown as it is after the state has already been
            // stored.
            RSAKeyParameters rsaParams = (RSAKeyParameters) keyParameters;

            // asUnsignedByteArray drops the sign byte, so a 2048-bit modulus yields exactly 256
            // bytes.
            byte[] modRaw = BigIntegers.asUnsignedByteArray(rsaParams.getModulus());

            // The whole array is transformed from offset 0. The length is cast to short, so it
            // stays exact only up to 32767 bytes.
            modulusState.transform(modRaw, (short) 0, (short) modRaw.length);

            byte[] expRaw = BigIntegers.asUnsignedByteArray(rsaParams.getExponent());

            // The exponent goes through its own buffer the same way; a public exponent of 65537
            // gives the three bytes 01 00 01.
            exponentState.transform(expRaw, (short) 0, (short) expRaw.length);

            int counter2 = cursorD + 5;
            // cursorC is derived from the new cursorD and reduced modulo 128, so it stays in
            // 0..127.
            cursorC = counter2 % 128;
            int parity2 = counter2 % 2;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Reports whether the key buffers are ready, after refreshing the shared state. It returns
     * true only when both buffers are ready and cursorC is even, because the answer is whether
     * cursorC + 17 is odd. Otherwise it sets cursorC to (cursorD + 49) mod 128 and returns false.
     */
    @Override
    public boolean isComplete() {
        try {
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                float minVolume = AudioTrack.getMinVolume();
                // getMinVolume reports 0.0, giving an index of 961. The green channel of 0 is 0,
                // giving a size of 19, and a positive zoom timeout makes the tag 1 - 1 = 0.
                int lookupIndex = 961 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int lookupSize = Color.green(0) + 19;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char lookupTag = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                stampField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            Object[] stamp = (Object[]) ((Field) stampField).get(null);
            long time;
            Object[] state;
            // Reuse the shared state while its stamp is ahead, else request a fresh one
            refresh: {
                if (stamp != null) {
                    long expiry = ((long[]) stamp[0])[0];
                    time = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > time) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) stamp[0])[0];
                        ((long[]) times)[0] = stored;
                        // The seed source is again the complemented identity hash, mixed here with
                        // this method's own constants and weights of ±933.
                        int hash = ~System.identityHashCode(this);
                        int mixed = -16930588 + (~(0xd65a2b13 | hash) | 0xca735ade) * -933
                                + (~(hash | 0xca735ade) | 0x14082101) * 933 + 1092955418;
                        int x = mixed << 13 ^ mixed;
                        int y = x ^ x >>> 17;
                        ((int[]) state[1])[0] = y ^ y << 5;
                        break refresh;
                    }
                }
                try {
                    Object[] args = {203848064};
                    byte[] table = nameTableG;
                    byte classLength = (byte) table[22];
                    byte classBase = (byte) table[19];
                    Object[] className = new Object[1];
                    // The class name starts at offset 93 and the method name at 136.
                    // createParameters() reuses 136 for its class name.
                    decodeString(classLength, classBase, (short) 93, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodLength = (byte) -table[169];
                    byte methodBase = (byte) table[24];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, methodBase, (short) 136, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                time = ((long[]) state[0])[0];
            }
            // This method's increment is 5009.
            long updated = time + 5009L;
            ((long[]) state[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int lookupIndex = Color.alpha(0) + 961;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // A positive global-action timeout gives a size of 20 - 1 = 19.
                int lookupSize = 20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                char lookupTag = (char) Color.blue(0);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                storeField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            ((Field) storeField).set(null, state);
            int seed = ((int[]) state[1])[0];
            int t1 = seed * seed;
            int t2 = -(411519604 * seed);
            int t3 = (t1 ^ t2) + ((t1 & t2) << 1);
            int t4 = -(seed * -2021570050);
            int t5 = (t3 ^ t4) + ((t4 & t3) << 1) - -122486961;
            int t6 = t5 >> 28;
            int t7 = (((t6 | 0xffffffe1) << 1) - (t6 ^ 0xffffffe1)) / 16;
            int t8 = ((t7 | 1) << 1) - (t7 ^ 1);
            int t9 = t5 >> 16;
            int t10 = ((t9 ^ 0xfffe0001) + ((t9 & ~0x1fffe) << 1)) / 65536;
            int t11 = -(((t10 | 1) << 1) - (t10 ^ 1) ^ (t5 & t8) + (t8 | t5));
            int t12 = ((t11 | 5) << 1) - (t11 ^ 5);
            int t13 = t12 >> 20;
            int t14 = (((t13 | 0xffffe001) << 1) - (t13 ^ 0xffffe001)) / 4096;
            int t15 = (t14 & 1) + (t14 | 1);
            // 18370 is 10 × 1837, so the quotient is 10 when the masked term is 1. The division
            // always runs, so a masked term of 0 makes isComplete throw ArithmeticException.
            int parity = 18370 / ((-((t15 & 1) + (t15 | 1)) & t12) * 1837) % 2;
            // Both buffers must be ready. If the exponent buffer is not ready, the modulus flag is
            // not read.
            if (exponentState.ready && modulusState.ready) {
                int counter = cursorC + 17;
                cursorD = counter % 128;
                // cursorD takes the new counter before the parity is returned. For cursorC = 0 the
                // counter is 17, cursorD becomes 17 and the result is true.
                return counter % 2 != 0;
            }
            // On the not-ready path, 49 is added to cursorD and the result stored in cursorC, so
            // repeated false answers keep moving that pair.
            int counter = cursorD + 49;
            cursorC = counter % 128;
            int parity2 = counter % 2;
            return false;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Rebuilds the stored key as RSAKeyParameters from the engine's direction flag and the two
     * payloads read as positive BigIntegers. It calls CardGuard.enforce when the key is incomplete
     * or a buffer is not ready, and builds the parameters only if those calls return. Because it
     * also calls isComplete, each call refreshes the shared state twice and moves the C/D cursors.
     */
    @Override
    public CipherParameters createParameters() {
        try {
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                // indexOf finds no '0' in the empty string and returns -1, so the index is 960 + 1
                // = 961.
                int lookupIndex = 960 - TextUtils.indexOf("", '0', 0, 0);
                int lookupSize = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char lookupTag = (char) View.MeasureSpec.getMode(0);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                stampField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            Object[] stamp = (Object[]) ((Field) stampField).get(null);
            long time;
            Object[] state;
            // Reuse the shared state while its stamp is ahead, else request a fresh one
            refresh: {
                if (stamp != null) {
                    long expiry = ((long[]) stamp[0])[0];
                    time = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > time) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) stamp[0])[0];
                        ((long[]) times)[0] = stored;
                        // The seed mixes both the identity hash and its complement, with the
                        // masked term weighted 1426, twice the ±713 of the other terms.
                        int identity = System.identityHashCode(this);
                        int hash = ~identity;
                        int masked = ~(identity | 0xaffff6fe);
                        int mixed = 2021907564 + (~(0xf10e8f05 | hash) | 0xeb070e8 | masked) * -713 + masked * 1426
                                + ~(0xafbef6ec | hash) * 713 + 548900723;
                        int x = mixed << 13 ^ mixed;
                        int y = x ^ x >>> 17;
                        ((int[]) state[1])[0] = y ^ y << 5;
                        break refresh;
                    }
                }
                try {
                    // The argument 548900723 is the constant that the reuse mix adds last.
                    Object[] args = {548900723};
                    byte[] table = nameTableG;
                    byte classLength = (byte) table[213];
                    byte classBase = (byte) table[19];
                    Object[] className = new Object[1];
                    decodeString(classLength, classBase, (short) 136, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodLength = (byte) -table[169];
                    byte methodBase = (byte) table[5];
                    short methodOffset = (short) -table[304];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, methodBase, methodOffset, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                time = ((long[]) state[0])[0];
            }
            // This method's increment is 4985.
            long updated = time + 4985L;
            ((long[]) state[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int lookupIndex = TextUtils.getOffsetBefore("", 0) + 961;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // A positive realtime clock gives a size of 1 + 18 = 19.
                int lookupSize = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char lookupTag = (char) ((currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                storeField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            ((Field) storeField).set(null, state);

            // isComplete runs its own prologue, so the shared state is refreshed and stored again
            // here. The per-buffer checks below run whatever isComplete answers.
            if (!isComplete()) {
                // Guard code 2 is also used when the modulus is missing and in
                // createParameters(SecureRandom).
                CardGuard.enforce((short) 2);
            }

            boolean encryptFlag = forEncryption;

            if (!modulusState.ready) {
                CardGuard.enforce((short) 2);
            }

            // fromUnsignedByteArray reads the payload as a non-negative magnitude, so a leading
            // byte of 0x80 or more does not make the modulus negative.
            BigInteger modulus = BigIntegers.fromUnsignedByteArray(modulusState.payload);

            // Only a missing exponent leads to a seed-derived guard code; every other guard call
            // in this method uses 2.
            if (!exponentState.ready) {
                int seed = ((int[]) state[1])[0];
                int t1 = seed * seed;
                int t2 = -(524530364 * seed);
                int t3 = ((t1 | t2) << 1) - (t1 ^ t2) - ~-(seed * -1410472994) - 1;
                int t4 = (t3 ^ 0xcee33529) + ((0xcee33529 & t3) << 1);
                int t5 = t4 >> 23;
                int t6 = ((t5 ^ 0xfffffc01) + ((t5 & ~0x3fe) << 1)) / 512 + 1;
                int t7 = t4 >> 17;
                int t8 = ((t7 ^ 0xffff0001) + ((t7 & ~0xfffe) << 1)) / 32768;
                int t9 = -((t4 & t6) + (t6 | t4) ^ (t8 ^ 1) + ((t8 & 1) << 1));
                int t10 = (t9 ^ 7) + ((t9 & 7) << 1);
                int t11 = ((t10 >> 21) - 4095) / 2048;
                int t12 = (t11 ^ 1) + ((t11 & 1) << 1);
                // 13622 is 14 × 973, so with a masked term of 1 the guard is called with 14 rather
                // than 2.
                CardGuard.enforce((short) (13622 / ((-((t12 & 1) + (1 | t12)) & t10) * 973)));
            }

            BigInteger exponent = BigIntegers.fromUnsignedByteArray(exponentState.payload);

            // The first argument of RSAKeyParameters is its private-key flag, so an engine built
            // with forEncryption true yields parameters marked private.
            return new RSAKeyParameters(encryptFlag, modulus, exponent);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Produces RSA key-generation parameters for keySize bits with the given random source. When
     * the engine decrypts and the exponent buffer is ready, the buffered exponent is used with
     * certainty 80. Otherwise the exponent is parsed from a hex literal and the certainty is
     * derived from the shared state's seed.
     */
    @Override
    public final KeyGenerationParameters createParameters(SecureRandom random) {
        try {
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                // getThreadPriority returns a value from -20 to 19, so priority + 20 is at most
                // 39, shifting it right by 6 leaves 0, and the index is 961.
                int lookupIndex = 961 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                // getGidForName returns -1 for a group it cannot find, giving a size of 19.
                int lookupSize = android.os.Process.getGidForName("") + 20;
                char lookupTag = (char) (-1 - TextUtils.indexOf("", '0', 0));
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                stampField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            Object[] stamp = (Object[]) ((Field) stampField).get(null);
            long time;
            Object[] state;
            // Reuse the shared state while its stamp is ahead, else request a fresh one
            refresh: {
                if (stamp != null) {
                    long expiry = ((long[]) stamp[0])[0];
                    time = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > time) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) stamp[0])[0];
                        ((long[]) times)[0] = stored;
                        int identity = System.identityHashCode(this);
                        int hash = ~identity;
                        // The identity hash and its complement are mixed with weights of 333 each,
                        // then 299905303 is added; that same value is the fallback's argument.
                        int mixed = 1262575069 + (~(identity | 0x457a828e) | ~(0xe6480880 | hash)) * 333
                                + (~(identity | 0xe6480880) | ~(hash | 0x457a828e)) * 333 + 299905303;
                        int x = mixed << 13 ^ mixed;
                        int y = x ^ x >>> 17;
                        ((int[]) state[1])[0] = y ^ y << 5;
                        break refresh;
                    }
                }
                try {
                    Object[] args = {299905303};
                    byte[] table = nameTableG;
                    byte classLength = (byte) -table[4];
                    byte classBase = (byte) table[19];
                    Object[] className = new Object[1];
                    decodeString(classLength, classBase, (short) 177, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodLength = (byte) -table[169];
                    byte methodBase = (byte) table[118];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, methodBase, (short) 217, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                time = ((long[]) state[0])[0];
            }
            // This method's increment is 5039.
            long updated = time + 5039L;
            ((long[]) state[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int lookupIndex = 961 - Color.argb(0, 0, 0, 0);
                int lookupSize = View.resolveSizeAndState(0, 0, 0) + 19;
                // The maximum drawing cache size is below 2^24, so the shift leaves a tag of 0.
                char lookupTag = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                storeField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            ((Field) storeField).set(null, state);

            // Only decrypting engines with a loaded exponent take this branch. Encrypting engines
            // always fall through, even after setParameters has loaded an exponent.
            if (!forEncryption && exponentState.ready) {
                if (!exponentState.ready) {
                    CardGuard.enforce((short) 2);
                }
                BigInteger exponent = BigIntegers.fromUnsignedByteArray(exponentState.payload);
                short keySize = this.keySize;
                // RSAKeyGenerationParameters takes keySize as the strength in bits and 80 as the
                // certainty for its prime tests.
                return new RSAKeyGenerationParameters(exponent, random, keySize, 80);
            }

            // In the other branch the exponent comes from a hex string literal rather than from
            // the buffer.
            short keySize = this.keySize;
            BigInteger exponent = new BigInteger("", 16);
            int seed = ((int[]) state[1])[0];
            int t1 = seed * seed;
            int t2 = -(206409493 * seed);
            int t3 = (t1 ^ t2) + ((t1 & t2) << 1) - ~-(seed * 1226090217) - 1;
            int t4 = ((t3 | 0x376ca01) << 1) - (0x376ca01 ^ t3);
            int t5 = t4 >> 18;
            int t6 = (((t5 | 0xffff8001) << 1) - (t5 ^ 0xffff8001)) / 16384;
            int t7 = (t6 & 1) + (t6 | 1);
            int t8 = t4 >> 29;
            int t9 = ((t8 & ~0xe) + (t8 | 0xfffffff1)) / 8;
            int t10 = -((t9 ^ 1) + ((t9 & 1) << 1) ^ ((t4 | t7) << 1) - (t7 ^ t4));
            int t11 = (t10 ^ 2) + ((t10 & 2) << 1);
            int t12 = t11 >> 19;
            int t13 = ((t12 ^ 0xffffc001) + ((t12 & ~0x3ffe) << 1)) / 8192;
            int t14 = (t13 ^ 1) + ((t13 & 1) << 1);
            // 211680 is 160 × 1323, so a masked term of 1 gives a certainty of 160, twice the 80
            // of the buffered-exponent branch.
            int certaintyValue = 211680 / ((-((t14 ^ 1) + ((t14 & 1) << 1)) & t11) * 1323);

            return new RSAKeyGenerationParameters(exponent, random, keySize, certaintyValue);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Builds RSA key-generation parameters for a given size and random source without an engine
     * instance, after running the shared-state prologue. The exponent is parsed from a hex literal
     * and the certainty is fixed at 80. The method then moves cursorD and, depending on that
     * counter and the seed, may throw NullPointerException instead of returning.
     */
    static KeyGenerationParameters createParameters(short keySize, SecureRandom secureRandom) {
        try {
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                int lookupIndex = Color.argb(0, 0, 0, 0) + 961;
                // indexOf of '0' in the empty string is -1, so the size is 18 + 1 = 19.
                int lookupSize = 18 - TextUtils.indexOf("", '0');
                char lookupTag = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                stampField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            Object[] stamp = (Object[]) ((Field) stampField).get(null);
            long time;
            Object[] state;
            // Reuse the shared state while its stamp is ahead, else request a fresh one
            refresh: {
                if (stamp != null) {
                    long expiry = ((long[]) stamp[0])[0];
                    time = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > time) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) stamp[0])[0];
                        ((long[]) times)[0] = stored;
                        // The method is static and has no this, so the seed comes from the clock
                        // rather than an identity hash.
                        int now = (int) System.currentTimeMillis();
                        int inverted = ~now;
                        int mixed = 389036165 + ~(now | 0x342c3235) * 216 + (0xf4fdba37 | inverted) * -216
                                + (~(inverted | 0x342c3235) | 0x2b0647d8) * 216 - 685937953;
                        int x = mixed << 13 ^ mixed;
                        int y = x ^ x >>> 17;
                        ((int[]) state[1])[0] = y ^ y << 5;
                        break refresh;
                    }
                }
                try {
                    Object[] args = {-685937953};
                    byte[] table = nameTableG;
                    byte classLength = (byte) table[118];
                    byte classBase = (byte) table[19];
                    Object[] className = new Object[1];
                    // The class name starts at offset 217, the offset that
                    // createParameters(SecureRandom) and checkKeyAccess use for their method
                    // names.
                    decodeString(classLength, classBase, (short) 217, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodLength = (byte) -table[169];
                    byte methodBase = (byte) table[5];
                    short methodOffset = (short) -table[304];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, methodBase, methodOffset, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                time = ((long[]) state[0])[0];
            }
            // This method's increment is 4945.
            long updated = time + 4945L;
            ((long[]) state[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                // A positive uptime gives an index of 1 + 960 = 961.
                int lookupIndex = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 960;
                int lookupSize = TextUtils.indexOf("", "", 0) + 19;
                char lookupTag = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                storeField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            ((Field) storeField).set(null, state);
            int zero = 2 % 2;

            // The parameters are built before the cursor and seed checks, so any error from their
            // construction surfaces first.
            RSAKeyGenerationParameters parameters = new RSAKeyGenerationParameters(
                    new BigInteger("", 16), secureRandom, keySize, 80
            );
            // cursorD takes (cursorC + 33) mod 128, but the test below uses the unreduced counter.
            int counter = cursorC + 33;
            cursorD = counter % 128;
            int seed = ((int[]) state[1])[0];
            int t3 = seed * seed - ~-(2113617458 * seed) - 1;
            int t4 = -(seed * -1557584872);
            int t5 = (t3 & t4) + (t4 | t3);
            int t6 = (t5 & 0xb7a32f59) + (0xb7a32f59 | t5);
            int t7 = ((t6 >> 16) - 131071) / 65536;
            int t8 = t6 >> 26;
            int t9 = (((t8 | 0xffffff81) << 1) - (t8 ^ 0xffffff81)) / 64;
            int t10 = -(t6 - ~((t7 ^ 1) + ((t7 & 1) << 1)) - 1 ^ (t9 ^ 1) + ((t9 & 1) << 1)) + 2;
            int t11 = ((t10 >> 15) - 262143) / 131072;
            int t12 = (t11 ^ 1) + ((t11 & 1) << 1);
            // 1896 is 4 × 474, so with a masked term of 1 the test is counter % 4 == 0. For
            // cursorC = 31 the counter is 64 and NullPointerException is thrown; for cursorC = 0
            // it is 33 and the parameters are returned.
            if (counter % (1896 / ((t10 & -((t12 ^ 1) + ((t12 & 1) << 1))) * 474)) == 0) {
                throw new NullPointerException();
            }
            return parameters;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Builds a one-character name for ReflectionCache.resolve whose character code is 100 minus s,
     * taken as a byte. The String constructor with a high byte of 0 maps that byte straight to a
     * char, so the callers' s values 0 to 3 give four distinct names.
     */
    private static void decodeName(short s, Object[] out) {
        int code = 100 - s;
        byte value = (byte) code;
        byte[] bytes = {value};
        out[0] = new String(bytes, 0);
    }

    /**
     * Static-initializer step that runs the shared-state prologue and then sets emptyBytes to an
     * empty array. That assignment switches decodeLabel from its +65 offset to its +66 offset. The
     * method ends with a seed check whose division throws ArithmeticException if its masked term
     * is 0.
     */
    static void initTables() {
        try {
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                int lookupIndex = KeyEvent.normalizeMetaState(0) + 961;
                int lookupSize = 19 - View.getDefaultSize(0, 0);
                // getWindowTouchSlop is far below 256 pixels, so the shift gives a tag of 0.
                char lookupTag = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                stampField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            Object[] stamp = (Object[]) ((Field) stampField).get(null);
            long time;
            Object[] state;
            // Reuse the shared state while its stamp is ahead, else request a fresh one
            refresh: {
                if (stamp != null) {
                    long expiry = ((long[]) stamp[0])[0];
                    time = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > time) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) stamp[0])[0];
                        ((long[]) times)[0] = stored;
                        int now = (int) System.currentTimeMillis();
                        int mixed = 1863200695 + (~(~now | 0xefdbfe7f) | ~(0x5bafbdcd | now)) * -302
                                + ~(0xefdbfe7f | now) * -604 + (~(now | 0x4b8bbc4d) | 0x4809000d) * 302 - 1841279059;
                        int x = mixed << 13 ^ mixed;
                        int y = x ^ x >>> 17;
                        ((int[]) state[1])[0] = y ^ y << 5;
                        break refresh;
                    }
                }
                try {
                    Object[] args = {-1841279059};
                    byte[] table = nameTableG;
                    byte classLength = (byte) -table[133];
                    byte classBase = (byte) table[19];
                    Object[] className = new Object[1];
                    // The start offset is classBase OR 0x151, so it depends on the same table byte
                    // used as the base. initSecondaryTables and checkKeyAccess build theirs the
                    // same way with 0x130 and 0x109.
                    decodeString(classLength, classBase, (short) (classBase | 0x151), className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodLength = (byte) -table[169];
                    byte methodBase = (byte) table[9];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, methodBase, (short) 93, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                time = ((long[]) state[0])[0];
            }
            // This method's increment is 5049.
            long updated = time + 5049L;
            ((long[]) state[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int lookupIndex = View.resolveSize(0, 0) + 961;
                // getMirror('0') returns '0' itself, code 48, because digits have no mirror form,
                // so the size is 67 - 48 = 19.
                int lookupSize = 67 - AndroidCharacter.getMirror('0');
                char lookupTag = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                storeField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            ((Field) storeField).set(null, state);
            // decodeLabel cares only that this field is no longer null, not about the array's
            // contents.
            RsaKeyEngine.emptyBytes = new byte[0];
            int seed = ((int[]) state[1])[0];
            int t1 = seed * seed;
            int t2 = -(871294681 * seed);
            int t3 = ((t1 | t2) << 1) - (t1 ^ t2);
            int t4 = -(seed * 235796055);
            int t5 = ((t3 | t4) << 1) - (t4 ^ t3);
            int t6 = ((t5 | 0xa566fa40) << 1) - (0xa566fa40 ^ t5);
            int t7 = t6 >> 25;
            int t8 = ((t7 & ~0xfe) + (t7 | 0xffffff01)) / 128;
            int t9 = (t8 & 1) + (t8 | 1);
            int t10 = ((t6 >> 19) - 16383) / 8192;
            int t11 = -((t6 & t9) + (t9 | t6) ^ (t10 & 1) + (t10 | 1)) + 5;
            int t12 = ((t11 >> 18) - 32767) / 16384;
            int t13 = (t12 ^ 1) + ((t12 & 1) << 1);
            // 2434170 is 1230 × 1979, so the check is 1230 when the masked term is 1.
            int check = 2434170 / ((t11 & -(((t13 | 1) << 1) - (t13 ^ 1))) * 1979);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Builds a string from a slice of charTable. offsetsArr holds the start, length, step and
     * rotation. Each character is mapped through a reflected static method. The slice is then
     * optionally transformed per position using the bytes of searchStr, rotated left, reversed
     * when nullCheck is true, and finally shifted down by the step. The result goes to out[0]; any
     * failure is unwrapped to its cause and rethrown.
     */
    private static void decodeChars(int[] offsetsArr, String searchStr, boolean nullCheck, Object[] out) {
        try {
            Object token = searchStr;
            int zero = 2 % 2;
            // cursorB takes (cursorA + 5) mod 128, and the call throws ArithmeticException
            // whenever that sum is even, for example when cursorA is 1.
            int counter = cursorA + 5;
            int next = counter % 128;
            cursorB = next;
            if (counter % 2 == 0) {
                throw new ArithmeticException();
            }
            // A non-null searchStr advances the A cursor by 65 and throws NullPointerException
            // when the sum is odd. Otherwise its bytes decide, position by position, which of two
            // reflected mappings applies.
            if (searchStr != null) {
                next += 65;
                cursorA = next % 128;
                if (next % 2 != 0) {
                    throw new NullPointerException();
                }
                token = searchStr.getBytes("");
            }

            byte[] nullChecks = (byte[]) token;

            // chunkState carries the loop position, and it is passed to a reflected call, so that
            // code shares the position.
            StreamCipherState chunkState = new StreamCipherState();
            // offsetsArr needs at least four entries; index 2 is read again later as the step.
            int offset = offsetsArr[0];
            int srcLen = offsetsArr[1];
            int step = offsetsArr[2];
            int shift = offsetsArr[3];
            char[] tokens = RsaKeyEngine.charTable;
            Throwable failure;
            decode: {
                if (tokens != null) {
                    int delimLength = tokens.length;
                    char[] list = new char[delimLength];
                    // Each character is mapped by the static method under key 209366210, which
                    // takes an int and returns a Character. The mapped copy replaces tokens and
                    // leaves charTable unchanged.
                    for (int i = 0; i < delimLength; i++) {
                        char current = tokens[i];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.lookup(209366210);
                            if (method == null) {
                                // The index works out to 1502 + 1 = 1503, the tag to 48 - 48 = 0
                                // and the size to 19. In these lookups the tag comes before the
                                // size, unlike in the prologue lookups.
                                method = ReflectionCache.resolve(1502 - TextUtils.indexOf("", '0', 0),
                                        (char) (48 - AndroidCharacter.getMirror('0')),
                                        19 - ExpandableListView.getPackedPositionType(0L), -153151726, false,
                                        decodeLabel(51), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        list[i] = charValue;
                    }
                    tokens = list;
                }
                // System.arraycopy throws IndexOutOfBoundsException unless offset plus length fits
                // in the mapped array; for example, offset 3 and length 4 need at least 7
                // characters.
                char[] tokensCopy = new char[srcLen];
                System.arraycopy(tokens, offset, tokensCopy, 0, srcLen);
                if (nullChecks != null) {
                    char[] chunk = new char[srcLen];
                    chunkState.position = 0;
                    char prev = '\0';
                    // The loop never advances chunkState.position itself; it ends only because the
                    // reflected call at the bottom changes that position. The byte array must be
                    // at least srcLen long, because it is indexed by the same position.
                    while (chunkState.position < srcLen) {
                        // A byte of 1 selects the first mapping and any other value selects the
                        // second. Both take the current character and the previous output
                        // character, starting from the zero character, so each output depends on
                        // the one before it.
                        if (nullChecks[chunkState.position] == 1) {
                            int pos = chunkState.position;
                            char value = tokensCopy[chunkState.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prev;
                                args[0] = (int) value;
                                Object method = ReflectionCache.lookup(-1244144078);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    // A positive CPU time gives an index of 937 - 1 = 936; the tag
                                    // is 0 and the size is 17, because getDeadChar(0, 0) is 0.
                                    method = ReflectionCache.resolve(937 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            KeyEvent.getDeadChar(0, 0) + 17, 1332897250, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            chunk[pos] = charValue;
                        } else {
                            int pos = chunkState.position;
                            char value = tokensCopy[chunkState.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prev;
                                args[0] = (int) value;
                                Object method = ReflectionCache.lookup(-1696334617);
                                if (method == null) {
                                    // getTouchSlop is below 256, so the index is 1316.
                                    // getPackedPositionChild(0L) is -1 for a group position, so
                                    // the size is 18 + 1 = 19.
                                    int lookupIndex = 1316 - (ViewConfiguration.getTouchSlop() >> 8);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ReflectionCache.resolve(lookupIndex,
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            18 - ExpandableListView.getPackedPositionChild(0L), 1615218487, false,
                                            decodeLabel(52), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            chunk[pos] = charValue;
                            int counter2 = cursorA + 13;
                            cursorB = counter2 % 128;
                            int parity = counter2 % 2;
                        }
                        // prev takes the character just written, which chains each mapping to the
                        // previous output.
                        prev = chunk[chunkState.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = chunkState;
                            args[0] = chunkState;
                            // The call that advances the position receives chunkState as both of
                            // its arguments.
                            Object method = ReflectionCache.lookup(-1914131034);
                            if (method == null) {
                                int lookupIndex = 1038 - TextUtils.lastIndexOf("", '0');
                                char lookupTag = (char) (TextUtils.lastIndexOf("", '0', 0) + 42217);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ReflectionCache.resolve(lookupIndex, lookupTag,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18, 2001540726, false,
                                        decodeLabel(0), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                    tokensCopy = chunk;
                }
                int idx;
                // Rotates the slice left by shift: with srcLen 5 and shift 2, abcde becomes cdeab.
                // shift must not exceed srcLen, or the tail length goes negative and arraycopy
                // throws.
                if (shift > 0) {
                    char[] tempArray = new char[srcLen];
                    idx = 0;
                    System.arraycopy(tokensCopy, 0, tempArray, 0, srcLen);
                    int tail = srcLen - shift;
                    System.arraycopy(tempArray, 0, tokensCopy, tail, shift);
                    System.arraycopy(tempArray, shift, tokensCopy, 0, tail);
                } else {
                    idx = 0;
                }
                // Position i is filled from position srcLen - 1 - i, so abc becomes cba. idx is 0
                // after either rotation branch, so the reversal always starts at the first
                // character.
                if (nullCheck) {
                    char[] tempArray2 = new char[srcLen];
                    while (true) {
                        chunkState.position = idx;
                        if (chunkState.position >= srcLen) {
                            break;
                        }
                        tempArray2[chunkState.position] = tokensCopy[srcLen - chunkState.position - 1];
                        idx = chunkState.position + 1;
                    }
                    int counter3 = cursorB + 31;
                    cursorA = counter3 % 128;
                    int parity3 = counter3 % 2;
                    tokensCopy = tempArray2;
                }
                // The step is subtracted from each character code; for example, 'd' minus 3 gives
                // 'a'. The start position is 0 or 1 depending on the parity of cursorB + 123, so
                // the first character is left unchanged when that sum is odd.
                if (step > 0) {
                    int counter4 = cursorB + 123;
                    cursorA = counter4 % 128;
                    if (counter4 % 2 == 0) {
                        chunkState.position = 0;
                    } else {
                        chunkState.position = 1;
                    }
                    while (chunkState.position < srcLen) {
                        tokensCopy[chunkState.position] = (char) (tokensCopy[chunkState.position] - offsetsArr[2]);
                        chunkState.position++;
                    }
                }
                // On success the string is written and the method returns. The unwrap below is
                // reached only by breaking out of decode after a reflected call failed.
                out[0] = new String(tokensCopy);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Returns a one-character name whose code is index + 65 before initTables sets emptyBytes and
     * index + 66 afterwards. Callers pass 0, 51 and 52, so the byte stays positive.
     */
    private static String decodeLabel(int index) {
        byte value = (byte) (emptyBytes == null ? index + 65 : index + 66);
        byte[] bytes = {value};
        return new String(bytes, 0);
    }

    /**
     * Second static-initializer step. It runs the shared-state prologue, sets emptyKeyBytes to an
     * empty array and ends with a seed check that can throw ArithmeticException. It runs after
     * initTables, so its prologue reads the state that initTables stored.
     */
    static void initSecondaryTables() {
        try {
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                int lookupIndex = View.getDefaultSize(0, 0) + 961;
                // Thread priority + 20 is at most 39, so the shift leaves 0 and the size is 19.
                int lookupSize = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19;
                char lookupTag = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                stampField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            Object[] stamp = (Object[]) ((Field) stampField).get(null);
            long time;
            Object[] state;
            // Reuse the shared state while its stamp is ahead, else request a fresh one
            refresh: {
                if (stamp != null) {
                    long expiry = ((long[]) stamp[0])[0];
                    time = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > time) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) stamp[0])[0];
                        ((long[]) times)[0] = stored;
                        int now = (int) System.currentTimeMillis();
                        int inverted = ~now;
                        int masked = ~(0x5c1683a2 | inverted);
                        int mixed = -1204347671 + (~(0xa3e97c5d | now) | ~(0x31bf66b | inverted) | masked) * -516
                                + (~(now | 0xffed7ddd) | ~(0xfcf68bb6 | inverted)) * 516 + (0x3097449 | masked) * 516
                                - 1811393795;
                        int x = mixed << 13 ^ mixed;
                        int y = x ^ x >>> 17;
                        ((int[]) state[1])[0] = y ^ y << 5;
                        break refresh;
                    }
                }
                try {
                    Object[] args = {-1811393795};
                    byte[] table = nameTableG;
                    byte classLength = (byte) -table[31];
                    byte classBase = (byte) table[19];
                    Object[] className = new Object[1];
                    // The start offset is classBase OR 0x130, tied to the same table byte as the
                    // base.
                    decodeString(classLength, classBase, (short) (classBase | 0x130), className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodLength = (byte) -table[169];
                    byte methodBase = (byte) table[5];
                    short methodOffset = (short) -table[304];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, methodBase, methodOffset, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                time = ((long[]) state[0])[0];
            }
            // This method's increment is 5025.
            long updated = time + 5025L;
            ((long[]) state[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int lookupIndex = 961 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int lookupSize = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // A packed child position has its type bit in the sign bit, so
                // getPackedPositionForChild(0, 0) is negative and the tag is -1 - (-1) = 0.
                char lookupTag = (char) (-1 - (packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1));
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                storeField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            ((Field) storeField).set(null, state);
            RsaKeyEngine.emptyKeyBytes = new byte[0];
            int seed = ((int[]) state[1])[0];
            int t1 = seed * seed;
            int t2 = -(1927315063 * seed);
            int t3 = (t1 & t2) + (t1 | t2);
            int t4 = -(seed * -2132729129);
            int t5 = (t3 & t4) + (t4 | t3);
            int t6 = (t5 ^ 0xac4fccf1) + ((0xac4fccf1 & t5) << 1);
            int t7 = ((t6 >> 19) - 16383) / 8192;
            int t8 = ((t7 | 1) << 1) - (t7 ^ 1);
            int t9 = t6 >> 28;
            int t10 = -((t6 ^ t8) + ((t8 & t6) << 1) ^ ((t9 & ~0x1e) + (t9 | 0xffffffe1)) / 16 + 1);
            int t11 = (t10 ^ 1) + ((t10 & 1) << 1);
            int t12 = t11 >> 19;
            int t13 = (((t12 | 0xffffc001) << 1) - (t12 ^ 0xffffc001)) / 8192;
            int t14 = (t13 & 1) + (t13 | 1);
            // 126488 is 97 × 1304, so the check is 97 when the masked term is 1.
            int check = 126488 / ((-((t14 ^ 1) + ((t14 & 1) << 1)) & t11) * 1304);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Returns a four-slot result: slot 0 is an int[1] hash mixed from code and tweak, slot 1 an
     * int[1] holding code, slot 2 null, and slot 3 an int[1] holding code or a variant of it. With
     * a null context, slot 3 is code. With a context, bit 0x2 of a reflected int field decides.
     * When the bit is set, slot 3 is code with its low bit flipped. When clear, further reflected
     * checks, gated by flags bit 0x20, may make it code XOR 0xA.
     */
    public static Object[] checkKeyAccess(Context context, int code, int flags, int tweak) {
        try {
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                float length = PointF.length(0.0F, 0.0F);
                // The length of the zero vector is 0, giving an index of 961. A double-tap timeout
                // below 65536 ms gives a size of 19, and a positive realtime clock gives a tag of
                // 0.
                int lookupIndex = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 961;
                int lookupSize = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char lookupTag = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                stampField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            Object[] stamp = (Object[]) ((Field) stampField).get(null);
            long time;
            Object[] state;
            // Reuse the shared state while its stamp is ahead, else request a fresh one
            refresh: {
                if (stamp != null) {
                    long expiry = ((long[]) stamp[0])[0];
                    time = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > time) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        // Here the seed is mixed from the code argument rather than from the clock
                        // or an identity hash, so equal codes produce equal seeds on this path.
                        int[] seeds = (int[]) (state[1] = new int[1]);
                        long stored = ((long[]) stamp[0])[0];
                        ((long[]) times)[0] = stored;
                        int inverted = ~code;
                        int mixed = -1751715513 + (~(0xd7f1996e | inverted) | 0x80a6481) * 98
                                + (~(inverted | 0xc8dbec83) | 0xd7f1996e | ~(0x3724137c | code)) * -49
                                + (~(0xd7f1996e | code) | 0xc0d18802) * 49 - 600771628;
                        // The first xorshift step is written as mixed ^ mixed << 13, which is the
                        // same value as elsewhere because XOR commutes.
                        int x = mixed ^ mixed << 13;
                        int y = x ^ x >>> 17;
                        ((int[]) seeds)[0] = y ^ y << 5;
                        break refresh;
                    }
                }
                try {
                    Object[] args = {-600771628};
                    byte[] table = nameTableG;
                    byte classLength = (byte) table[88];
                    byte classBase = (byte) table[19];
                    Object[] className = new Object[1];
                    // The class name's start offset is classBase OR 0x109, and the method name
                    // starts at 217.
                    decodeString(classLength, classBase, (short) (classBase | 0x109), className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodLength = (byte) -table[169];
                    byte methodBase = (byte) table[118];
                    Object[] methodName = new Object[1];
                    decodeString(methodLength, methodBase, (short) 217, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                time = ((long[]) state[0])[0];
            }
            // This method's increment is 4968.
            long updated = time + 4968L;
            ((long[]) state[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Scroll friction is positive, so the index is 962 - 1 = 961. getCapsMode with no
                // requested modes contributes 0, giving a size of 19.
                int lookupIndex = 962 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                int lookupSize = TextUtils.getCapsMode("", 0, 0) + 19;
                char lookupTag = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte nameBase = (byte) (nameTableA[0] - 1);
                byte nameCount = (byte) nameBase;
                Object[] name = new Object[1];
                decodeText(nameBase, nameCount, (byte) nameCount, name);
                storeField = ReflectionCache.resolve(lookupIndex, lookupSize, lookupTag, 872400752, false,
                        (String) name[0], null);
            }
            ((Field) storeField).set(null, state);
            int stateSeed = ((int[]) state[1])[0];
            int t4 = stateSeed * stateSeed;
            int t5 = -(1910918283 * stateSeed);
            int t6 = ((t4 | t5) << 1) - (t4 ^ t5);
            int t7 = -(stateSeed * -1467932143);
            int t8 = (t6 & t7) + (t7 | t6);
            int t9 = ((t8 | 0x78549bc4) << 1) - (0x78549bc4 ^ t8);
            int t10 = t9 >> 23;
            int t11 = (((t10 | 0xfffffc01) << 1) - (t10 ^ 0xfffffc01)) / 512;
            int t12 = -((t10 - 1023) / 512 + 1 ^ t9 - ~((t11 & 1) + (t11 | 1)) - 1);
            int t13 = ((t12 | 7) << 1) - (t12 ^ 7);
            int t14 = t13 >> 24;
            int t15 = ((t14 ^ 0xfffffe01) + ((t14 & ~0x1fe) << 1)) / 256;
            int t16 = (t15 ^ 1) + ((t15 & 1) << 1);
            // 12334 is 14 × 881, so the check is 2 % 14 = 2 when the masked term is 1.
            int check = 2 % (12334 / ((-((t16 ^ 1) + ((t16 & 1) << 1)) & t13) * 881));
            int cursor = cursorC;
            int counter = cursor + 19;
            int nextCursor = counter % 128;
            cursorD = nextCursor;
            int parity = counter % 2;
            // A null context skips every reflected check and goes to the fallback result at the
            // end.
            if (context != null) {
                int counter2 = (nextCursor & 0x27) + (nextCursor | 0x27);
                cursorC = counter2 % 128;
                int parity2 = counter2 % 2;
                int zero = 2 % 2;
                Object info;
                try {
                    int[] keys = {};
                    Object[] className = new Object[1];
                    // decodeChars supplies a class name and then a method name. That method is
                    // invoked on the context with no arguments, and its result becomes info, whose
                    // field is read next.
                    decodeChars(keys, "", true, className);
                    Class<?> type = Class.forName((String) className[0]);
                    int[] keys2 = {};
                    Object[] methodName = new Object[1];
                    decodeChars(keys2, "", false, methodName);
                    // getMethod and invoke receive null for the parameter types and the arguments,
                    // which reflection treats as empty lists.
                    info = type.getMethod((String) methodName[0], null).invoke(context, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int[] keys = {};
                Object[] className = new Object[1];
                decodeChars(keys, "", true, className);
                Class<?> type = Class.forName((String) className[0]);
                int[] keys2 = {};
                Object[] fieldName = new Object[1];
                decodeChars(keys2, "", true, fieldName);
                int flagSet;
                // Only bit 0x2 of the int field on info decides between the two result variants.
                // For example, a field value of 3 sets flagSet to 1, while 4 leaves it 0.
                if ((type.getField((String) fieldName[0]).getInt(info) & 2) == 0) {
                    int counter3 = cursorC + 71;
                    cursorD = counter3 % 128;
                    int parity3 = counter3 % 2;
                    flagSet = 0;
                } else {
                    int cursorValue = cursorC;
                    int counter3 = (cursorValue & 0x15) + (cursorValue | 0x15);
                    cursorD = counter3 % 128;
                    int parity3 = counter3 % 2;
                    flagSet = 1;
                }
                Object[] result;
                // When flagSet is 0, slot 3 keeps code unchanged, and that sends the method into
                // the further checks below.
                if (flagSet != 1) {
                    result = new Object[4];
                    int[] hashes = (int[]) (result[0] = new int[1]);
                    int[] codes = (int[]) (result[1] = new int[1]);
                    int[] results = (int[]) (result[3] = new int[1]);
                    ((int[]) codes)[0] = code;
                    ((int[]) results)[0] = code;
                    result[2] = null;
                    int t26 = ~code;
                    int t27 = (0xe0102458 | t26) * 1444 + 224280857
                            + (~(code | 0x1687446d) | (~(0x9689fca | code) | 0xe0102010)) * -1444 + 309951742;
                    int t28 = t27 * 615;
                    int t29 = -(-(tweak * -613));
                    int t30 = ~t27;
                    int t31 = ~(t30 & tweak | t30 ^ tweak);
                    int t32 = t31 & code | code ^ t31;
                    int t33 = ~(~tweak | t27);
                    int t34 = ~t27;
                    int t35 = ~(t34 ^ t26 | t34 & t26);
                    int t36 = ~(t34 ^ tweak | t34 & tweak);
                    int t37 = t35 ^ t36 | t36 & t35;
                    int t38 = ~code;
                    int t39 = ~(t38 ^ tweak | t38 & tweak);
                    int t40 = t34 | ~tweak;
                    int t41 = ~(t40 & t26 | t40 ^ t26);
                    int t42 = t26 & t27 | t26 ^ t27;
                    int t43 = ~(t42 & tweak | t42 ^ tweak);
                    // The weighted sum combines t27, tweak and code, and only its xorshift output
                    // reaches slot 0.
                    int t44 = (t28 ^ t29) + ((t28 & t29) << 1) + (t32 ^ t33 | t32 & t33) * 614
                            + (t37 ^ t39 | t37 & t39) * -1228 - ~((t43 & t41 | t41 ^ t43) * 614) - 1;
                    int t45 = t44 << 13;
                    int t46 = ~t44 & t45 | ~t45 & t44;
                    int t47 = t46 >>> 17;
                    int t48 = ~t46 & t47 | ~t47 & t46;
                    ((int[]) hashes)[0] = t48 ^ t48 << 5;
                } else {
                    int cursorValue = cursorC;
                    int counter3 = cursorValue + 5;
                    cursorD = counter3 % 128;
                    int parity3 = counter3 % 2;
                    int t29 = ~code;
                    result = new Object[4];
                    int[] hashes = (int[]) (result[0] = new int[1]);
                    int[] codes = (int[]) (result[1] = new int[1]);
                    // Slot 3 becomes (code & ~1) | (~code & 1), which is code with bit 0 flipped:
                    // 6 becomes 7 and 7 becomes 6. That value never equals code, so this branch
                    // skips the checks and returns result.
                    int[] results = (int[]) (result[3] = new int[1]);
                    ((int[]) codes)[0] = code;
                    ((int[]) results)[0] = code & ~1 | t29 & 1;
                    result[2] = null;
                    int t30 = ~(0x79ca896 | code);
                    int t31 = (0x78c8016 | t30) * -196 - 618466545 + (t30 | 0x102880) * 196;
                    int t32 = t31 * 246;
                    int t33 = (t32 & ~0xf3f) + (t32 | 0xfffff0c0);
                    int t34 = ~t31;
                    int t35 = ~code;
                    int t36 = ~(t34 ^ t35 | t35 & t34);
                    int t37 = ~(t34 ^ 0x10 | t34 & 0x10);
                    int t38 = (t36 ^ t37 | t37 & t36) * -245;
                    int t39 = (t33 ^ t38) + ((t38 & t33) << 1);
                    int t40 = ~(t34 & code | t34 ^ code);
                    int t41 = -(-(t40 * -245));
                    int t42 = (t39 ^ t41) + ((t41 & t39) << 1);
                    int t43 = -(-((t40 & 0x10 | t40 ^ 0x10) * 245));
                    int t44 = (t42 & t43) + (t43 | t42);
                    int t45 = t44 * -317 + tweak * 319;
                    int t46 = ~t44;
                    int t47 = ~tweak;
                    int t48 = t46 ^ t47 | t46 & t47;
                    int t49 = -(-((~(t29 | t44 | tweak) | ~(t48 ^ code | t48 & code)) * -318));
                    int t50 = ~tweak;
                    int t51 = ~(t50 & t44 | t50 ^ t44);
                    int t52 = ~(t44 | code);
                    int t53 = (t45 & t49) + (t45 | t49) + (t51 & t52 | t51 ^ t52) * -318;
                    int t54 = ~(t46 | code);
                    int t55 = -(-((t54 & t47 | t47 ^ t54) * 318));
                    int t56 = (t53 ^ t55) + ((t55 & t53) << 1);
                    int t57 = t56 << 13 ^ t56;
                    int t58 = t57 ^ t57 >>> 17;
                    int t59 = t58 << 5;
                    ((int[]) hashes)[0] = ~t58 & t59 | ~t59 & t58;
                    int counter4 = cursorValue + 65;
                    cursorD = counter4 % 128;
                    int parity4 = counter4 % 2;
                }
                // Slot 3 equals code only on the flagSet 0 path, so this test selects exactly that
                // path.
                if (((int[]) result[3])[0] == code) {
                    Set entries;
                    try {
                        // The static method under key -368062102 takes no arguments and must
                        // return a java.util.Set. The code tests its contents against the values
                        // of two static fields.
                        Object method = ReflectionCache.lookup(-368062102);
                        if (method == null) {
                            int lookupIndex = KeyEvent.getDeadChar(0, 0) + 1851;
                            char lookupTag = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 25163);
                            int lookupSize = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            Object[] name = new Object[1];
                            decodeName((short) 2, name);
                            method = ReflectionCache.resolve(lookupIndex, lookupTag, lookupSize, 279603898, false, (String) name[0],
                                    new Class[0]);
                        }
                        entries = (Set) ((Method) method).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // The two fields under keys -1518845680 and -1517922159 get names from
                    // decodeName with 1 and 0. Their values, not the Field objects, are looked up
                    // in the set.
                    Object firstField = ReflectionCache.lookup(-1518845680);
                    if (firstField == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int lookupIndex = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1850;
                        char lookupTag = (char) (25163 - (android.os.Process.myTid() >> 22));
                        int lookupSize = 18 - ExpandableListView.getPackedPositionChild(0L);
                        Object[] name = new Object[1];
                        decodeName((short) 1, name);
                        firstField = ReflectionCache.resolve(lookupIndex, lookupTag, lookupSize, 1608383168, false, (String) name[0],
                                null);
                    }
                    sdkCheck: {
                        // If the set contains the first field's value, the second is not
                        // consulted. If it contains neither, the API-level test is skipped.
                        if (!entries.contains(((Field) firstField).get(null))) {
                            Object secondField = ReflectionCache.lookup(-1517922159);
                            if (secondField == null) {
                                int lookupIndex = 1850 - android.os.Process.getGidForName("");
                                char lookupTag = (char) (25162 - android.os.Process.getGidForName(""));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int lookupSize = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19;
                                Object[] name = new Object[1];
                                decodeName((short) 0, name);
                                secondField = ReflectionCache.resolve(lookupIndex, lookupTag, lookupSize, 1596187457, false,
                                        (String) name[0], null);
                            }
                            if (!entries.contains(((Field) secondField).get(null))) {
                                break sdkCheck;
                            }
                        }
                        // A match returns early only on API level 30, with slot 3 equal to code.
                        // On any other level control falls through to the flags test.
                        if (Build.VERSION.SDK_INT == 30) {
                            int counter3 = cursorC + 119;
                            cursorD = counter3 % 128;
                            int parity3 = counter3 % 2;
                            Object[] sdkResult = new Object[4];
                            int[] hashes = (int[]) (sdkResult[0] = new int[1]);
                            int[] codes = (int[]) (sdkResult[1] = new int[1]);
                            int[] results = (int[]) (sdkResult[3] = new int[1]);
                            ((int[]) codes)[0] = code;
                            ((int[]) results)[0] = code;
                            sdkResult[2] = null;
                            int t28 = ~code;
                            int t29 = (~(0xf06782f5 | code) | 0x1fcf1a27) * 398 + 511541379
                                    + (~(0xf06782f5 | t28) | 0x1fcf1a27) * 398;
                            int t30 = ~t29;
                            int t31 = ~code;
                            int t32 = t29 * -958 - ~((~(t30 ^ t31 | t30 & t31) | ~(~code | code) | ~t28) * 959) - 1;
                            int t33 = ~t29 * -959;
                            int t34 = (t32 ^ t33) + ((t33 & t32) << 1);
                            int t35 = ~(~t28 | t28);
                            int t36 = ~(t30 ^ code | t30 & code);
                            int t37 = t35 & t36 | t35 ^ t36;
                            int t38 = ~code;
                            int t39 = (t37 & t38 | t37 ^ t38) * 959;
                            int t40 = ((t34 | t39) << 1) - (t39 ^ t34);
                            int t41 = t40 * -665;
                            int t42 = -(-(tweak * 334));
                            int t43 = ~t40;
                            int t44 = ~t40;
                            int t45 = ~(t44 & t31 | t44 ^ t31);
                            int t46 = ~(tweak ^ code | tweak & code);
                            int t47 = (t41 ^ t42) + ((t41 & t42) << 1) + t43 * -333 - ~((t45 & t46 | t45 ^ t46) * 333)
                                    - 1;
                            int t48 = ~(code & t43 | t43 ^ code);
                            int t49 = ~(tweak & t28 | t28 ^ tweak);
                            int t50 = (t48 & t49 | t48 ^ t49) * 333;
                            int t51 = (t47 ^ t50) + ((t50 & t47) << 1);
                            int t52 = t51 << 13;
                            int t53 = (t52 | t51) & ~(t51 & t52);
                            int t54 = t53 >>> 17;
                            int t55 = (t53 | t54) & ~(t53 & t54);
                            ((int[]) hashes)[0] = t55 ^ t55 << 5;
                            return sdkResult;
                        }
                    }
                    // When flags bit 0x20 is set, the string and number comparisons are skipped
                    // and the default result is returned.
                    if ((flags & 0x20) == 0) {
                        int cursorValue = cursorD;
                        int counter3 = (cursorValue & 0x2b) + (cursorValue | 0x2b);
                        cursorC = counter3 % 128;
                        int parity3 = counter3 % 2;
                        boolean equals;
                        matched: {
                            mismatched: {
                                failed: {
                                    Exception failure;
                                    try {
                                        // The API ceiling depends on the parity of cursorD + 0x2b:
                                        // 33 when even, 89 when odd. At or below the ceiling a
                                        // reflected string value is compared; above it, a numeric
                                        // value is tested.
                                        if (parity3 == 0 ? Build.VERSION.SDK_INT <= 33 : Build.VERSION.SDK_INT <= 89) {
                                            int[] keys3 = {};
                                            Object[] keyName = new Object[1];
                                            decodeChars(keys3, "", false, keyName);
                                            String key = (String) keyName[0];
                                            Object resolved;
                                            try {
                                                Object[] args = {key};
                                                // The static method under key 1126506292 takes the
                                                // decoded key string. Its result is compared by
                                                // equals with a second decoded string, so a null
                                                // result throws NullPointerException.
                                                Object method = ReflectionCache.lookup(1126506292);
                                                if (method == null) {
                                                    int lookupIndex = Color.red(0) + 2055;
                                                    char lookupTag = (char) TextUtils.getCapsMode("", 0, 0);
                                                    int lookupSize = 19 - TextUtils.indexOf("", '0', 0, 0);
                                                    Object[] name = new Object[1];
                                                    decodeName((short) 3, name);
                                                    method = ReflectionCache.resolve(lookupIndex, lookupTag, lookupSize, -1182751516,
                                                            false, (String) name[0], new Class[]{String.class});
                                                }
                                                resolved = ((Method) method).invoke(null, args);
                                            } catch (Throwable error) {
                                                Throwable cause = error.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw error;
                                            }
                                            int[] keys4 = {};
                                            Object[] expected = new Object[1];
                                            // The expected string comes from decodeChars with a
                                            // null searchStr, so no per-position mapping is
                                            // applied to it.
                                            decodeChars(keys4, null, true, expected);
                                            equals = resolved.equals((String) expected[0]);
                                            break matched;
                                        }
                                    } catch (Exception error) {
                                        // Any Exception from a comparison breaks out to failed and
                                        // ends as equals = false, the same as a mismatch. Errors
                                        // are not caught here and leave through rethrow.
                                        failure = error;
                                        break failed;
                                    }
                                    // Reached when the API level is above the ceiling. The parity
                                    // of cursorD + 0x67 picks one of two numeric formulas.
                                    int cursorValue2 = cursorD;
                                    int counter4 = (cursorValue2 ^ 0x67) + ((cursorValue2 & 0x67) << 1);
                                    cursorC = counter4 % 128;
                                    int parity4 = counter4 % 2;
                                    try {
                                        if (parity4 != 0) {
                                            int[] keys3 = {};
                                            Object[] keyName = new Object[1];
                                            decodeChars(keys3, "", false, keyName);
                                            String key = (String) keyName[0];
                                            long number;
                                            try {
                                                Object[] args = {key};
                                                Object method = ReflectionCache.lookup(-906032258);
                                                if (method == null) {
                                                    int lookupIndex = KeyEvent.normalizeMetaState(0) + 1831;
                                                    char lookupTag = (char) (ViewConfiguration.getMinimumFlingVelocity()
                                                            >> 16);
                                                    int lookupSize = (android.os.Process.myPid() >> 22) + 20;
                                                    Object[] name = new Object[1];
                                                    decodeName((short) 3, name);
                                                    method = ReflectionCache.resolve(lookupIndex, lookupTag, lookupSize, 861581486,
                                                            false, (String) name[0], new Class[]{String.class});
                                                }
                                                // Both numeric branches use the same lookup key,
                                                // -906032258, and its method returns a Long for the
                                                // decoded key.
                                                number = ((Long) ((Method) method).invoke(null, args)).longValue();
                                            } catch (Throwable error) {
                                                Throwable cause = error.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw error;
                                            }
                                            long masked = ~(code | number);
                                            long mixed = 111L * number + -2351874797L
                                                    + (0xfffffffffeb6c37eL | masked) * -220L
                                                    + (~(number | 0x1493c81L) | masked) * 220L + (~(~number
                                                    | 0x1493c81L) | ~(0xfffffffffeb6c37eL | number)) * 110L
                                                    + 940069503L;
                                            int t30 = ~code;
                                            // A long shift uses only the low six bits of its
                                            // count, so mixed >>> 109 is the same as mixed >>> 45.
                                            int t31 = (int) (mixed >>> 109) & (~(0x76d98ecf | t30) | 0x88026030) * 446
                                                    + 384374654 + (~(0xfedbeeff | code) | 0x4481844a) * 446
                                                    - 198995040;
                                            int t32 = (~(t30 | 0x1c82eb99) | (~(0x722d4143 | t30) | 0x81501424)) * 464
                                                    + 1235679973 + (0xf37d5567 | code) * -464
                                                    + (~(0x1c82eb99 | code) | 0x81501424) * 464 & (int) mixed;
                                            // t31 & t32 | t31 ^ t32 equals t31 | t32, so the test
                                            // passes only when the OR of the two masked values is
                                            // exactly 1.
                                            if ((t31 & t32 | t31 ^ t32) != 1) {
                                                break mismatched;
                                            }
                                        } else {
                                            int[] keys3 = {};
                                            Object[] keyName = new Object[1];
                                            decodeChars(keys3, "", false, keyName);
                                            String key = (String) keyName[0];
                                            long number;
                                            try {
                                                Object[] args = {key};
                                                Object method = ReflectionCache.lookup(-906032258);
                                                if (method == null) {
                                                    int lookupIndex = 1831 - (ViewConfiguration.getKeyRepeatTimeout()
                                                            >> 16);
                                                    char lookupTag = (char) (android.os.Process.myPid() >> 22);
                                                    int lookupSize = ExpandableListView.getPackedPositionType(0L) + 20;
                                                    Object[] name = new Object[1];
                                                    decodeName((short) 3, name);
                                                    method = ReflectionCache.resolve(lookupIndex, lookupTag, lookupSize, 861581486,
                                                            false, (String) name[0], new Class[]{String.class});
                                                }
                                                number = ((Long) ((Method) method).invoke(null, args)).longValue();
                                            } catch (Throwable error) {
                                                Throwable cause = error.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw error;
                                            }
                                            long inverted = ~number;
                                            long masked = 0xffffffffcf856b85L | inverted;
                                            long wide = code;
                                            long wideInverted = ~wide;
                                            long mixed = -167L * number + -135827741590L
                                                    + (~(inverted | wideInverted) | ~masked) * 168L
                                                    + ~(masked | wide) * 168L + (~(wideInverted | 0xffffffffcf856b85L)
                                                    | ~(number | 0xffffffffcf856b85L)
                                                    | ~(0x307a947aL | inverted | wide)) * 168L + 148306566L;
                                            int t30 = ~code;
                                            // This branch takes the high 32 bits with a signed
                                            // shift by 32 and the low 32 bits by casting, then
                                            // applies the same OR-equals-1 test.
                                            int t31 = (int) (mixed >> 32) & (~(0x9be60d29 | t30) | 0xe6f9d2b) * -865
                                                    + 1484385388 + ~(0x6419f2d6 | code) * 865
                                                    + (~(0xe6f9d2b | t30) | ~(0x6419f2d6 | t30)) * 865;
                                            int t32 = (int) mixed & (~(0xe2837c52 | code) | 0xc5802a8) * 576
                                                    + 1771465493 + (~(t30 | 0xeedb7efa) | 0x80812400) * 576
                                                    - 972686848;
                                            if ((t31 & t32 | t31 ^ t32) != 1) {
                                                break mismatched;
                                            }
                                        }
                                    } catch (Exception error) {
                                        failure = error;
                                        break failed;
                                    }
                                    int counter5 = cursorD + 77;
                                    cursorC = counter5 % 128;
                                    if (counter5 % 2 != 0) {
                                        int remainder = 5 % 4;
                                    }
                                    // Passing either numeric test counts as a match, just like an
                                    // equal string.
                                    equals = true;
                                    break matched;
                                }
                            }
                            equals = false;
                        }
                        if (equals) {
                            Object[] matchResult = new Object[4];
                            int[] hashes = (int[]) (matchResult[0] = new int[1]);
                            int[] codes = (int[]) (matchResult[1] = new int[1]);
                            // Slot 3 becomes ~(code & 0xA) & (code | 0xA), which is code XOR 0xA:
                            // 0 becomes 10 and 15 becomes 5.
                            int[] results = (int[]) (matchResult[3] = new int[1]);
                            ((int[]) codes)[0] = code;
                            ((int[]) results)[0] = ~(code & 0xa) & (code | 0xa);
                            matchResult[2] = null;
                            int t28 = (~(0x198f173d | code) | 0xc681048a) * -948 - 1882020517
                                    + ~(~code | 0xdf8f17bf) * -948 - 939648268;
                            int t29 = (tweak ^ t28) + ((t28 & tweak) << 1);
                            int t30 = t29 << 13;
                            int t31 = t30 & ~t29 | ~t30 & t29;
                            int t32 = t31 >>> 17;
                            int t33 = ~t31 & t32 | ~t32 & t31;
                            int t34 = t33 << 5;
                            ((int[]) hashes)[0] = (t33 | t34) & ~(t33 & t34);
                            int cursorValue2 = cursorC;
                            int counter5 = (cursorValue2 & 0x4b) + (cursorValue2 | 0x4b);
                            cursorD = counter5 % 128;
                            // When cursorC + 0x4b is even, NullPointerException is thrown instead
                            // of returning the match.
                            if (counter5 % 2 == 0) {
                                throw new NullPointerException();
                            }
                            return matchResult;
                        }
                    }
                    // Default outcome of the checks: slot 3 keeps code, and the hash adds tweak to
                    // a code-derived constant before the xorshift.
                    Object[] defaultResult = new Object[4];
                    int[] hashes = (int[]) (defaultResult[0] = new int[1]);
                    int[] codes = (int[]) (defaultResult[1] = new int[1]);
                    int[] results = (int[]) (defaultResult[3] = new int[1]);
                    ((int[]) codes)[0] = code;
                    ((int[]) results)[0] = code;
                    defaultResult[2] = null;
                    int t26 = ~code;
                    int t27 = tweak + ((~(0x8e84d1d | t26) | ~(0x28d83155 | code)) * 959 - 2146854717
                            + (~(code | 0x8e84d1d) | ~(t26 | 0x28d83155)) * 959);
                    int t28 = t27 << 13;
                    int t29 = (t27 | t28) & ~(t27 & t28);
                    int t30 = t29 >>> 17;
                    int t31 = (t29 | t30) & ~(t29 & t30);
                    int t32 = t31 << 5;
                    ((int[]) hashes)[0] = ~t31 & t32 | ~t32 & t31;
                    return defaultResult;
                }
                int cursorValue = cursorC;
                int counter3 = (cursorValue & 0x63) + (cursorValue | 0x63);
                cursorD = counter3 % 128;
                // On the flipped-bit path, result is returned only when cursorC + 0x63 is odd;
                // otherwise NullPointerException is thrown.
                if (counter3 % 2 == 0) {
                    throw new NullPointerException();
                }
                return result;
            }
            // On the null-context path, cursorD takes (cursor + 5) mod 128, using the cursorC
            // value read before the context test.
            int counter2 = (cursor ^ 5) + ((cursor & 5) << 1);
            int nextCursor2 = counter2 % 128;
            cursorD = nextCursor2;
            int parity2 = counter2 % 2;
            Object[] fallback = new Object[4];
            int[] hashes = (int[]) (fallback[0] = new int[1]);
            int[] codes = (int[]) (fallback[1] = new int[1]);
            int[] results = (int[]) (fallback[3] = new int[1]);
            ((int[]) codes)[0] = code;
            ((int[]) results)[0] = code;
            fallback[2] = null;
            int t25 = ~code;
            int t26 = ~(0x118a103b | t25);
            int t27 = (~(0xee75efc4 | code) | ~(0xe65d3fc | t25) | t26) * -516 + 1962496819
                    + (~(code | 0xffffefc7) | ~(0xf19a3c3b | t25)) * 516 + (t26 | 0xe65c3c4) * 516;
            // (t27 << 1) - t27 is simply t27.
            int t28 = (t27 << 1) - t27;
            int t29 = t28 * -1965;
            int t30 = -(-(tweak * 984));
            int t31 = ~tweak;
            int t32 = (t29 & t30) + (t29 | t30) + (t28 ^ t31 | t28 & t31) * 983;
            int t33 = ~t28;
            int t34 = ~code;
            int t35 = ~(t34 & t31 | t31 ^ t34);
            int t36 = (t35 & t33 | t33 ^ t35) * -983;
            int t37 = (t32 & t36) + (t36 | t32);
            int t38 = ~t28;
            int t39 = ~(t25 & t38 | t38 ^ t25);
            int t40 = ~(t38 & tweak | t38 ^ tweak);
            int t41 = (t40 & t39 | t39 ^ t40) * 983;
            int t42 = ((t37 | t41) << 1) - (t41 ^ t37);
            int t43 = t42 << 13;
            int t44 = t43 & ~t42 | ~t43 & t42;
            int t45 = t44 ^ t44 >>> 17;
            int t46 = t45 << 5;
            ((int[]) hashes)[0] = (t45 | t46) & ~(t45 & t46);
            int counter3 = (nextCursor2 & 0x5f) + (nextCursor2 | 0x5f);
            // cursorC ends as (cursorD + 0x5f) mod 128 before the fallback result is returned.
            cursorC = counter3 % 128;
            int parity3 = counter3 % 2;
            return fallback;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Installs nameTableA and its key. It must run before the first prologue, which reads byte 0
     * of this table.
     */
    static void initNameTableA() {
        nameTableA = new byte[]{};
        nameTableAKey = 168;
    }

    /**
     * Installs nameTableG and its key. decodeString reads every name from this table.
     */
    static void initNameTableG() {
        nameTableG = new byte[]{};
        nameTableGKey = 120;
    }

    // Decodes a string from nameTableA as a running difference of its bytes
    private static void decodeText(int offset, byte base, byte count, Object[] out) {
        // The first byte is 3 × base + 97, the length is 1 - 3 × count and the first table index
        // is 4 × offset + 4. For example, base 2, count -1 and offset 1 give a first byte of 103,
        // a length of 4 and reads starting at index 8.
        int value = base * 3 + 97;
        int dimension = 1 - count * 3;
        int index = offset * 4 + 4;
        byte[] table = nameTableA;
        byte[] bytes = new byte[dimension];
        fill: {
            int delta;
            int written;
            if (table == null) {
                delta = dimension;
                written = 0;
            } else {
                int pos = 0;
                written = pos + 1;
                bytes[pos] = (byte) value;
                // A one-byte result returns before any table byte is read.
                if (written == dimension) {
                    break fill;
                }
                delta = table[index];
            }
            while (true) {
                index++;
                // Each further byte is the previous value minus the table byte just read. The
                // value is kept as an int and truncated to a byte only when stored.
                value += -delta;
                int pos = written;
                written = pos + 1;
                bytes[pos] = (byte) value;
                if (written == dimension) {
                    break;
                }
                delta = table[index];
            }
        }
        // A high byte of 0 maps each byte directly to a char code from 0 to 255.
        out[0] = new String(bytes, 0);
    }

    // Decodes a string from nameTableG as a running difference of its bytes
    private static void decodeString(short sizeOffset, byte base, short start, Object[] out) {
        byte[] table = nameTableG;
        // The first byte is base + 97. Each next byte subtracts the table byte at the following
        // index plus a further 2, with the first read at start + 5.
        int index = start + 4;
        int value = base + 97;
        // sizeOffset must be below 55 so that the array holds at least the first byte.
        byte[] bytes = new byte[55 - sizeOffset];
        int last = 54 - sizeOffset;
        int pos = -1;
        if (table == null) {
            value = index + -last - 2;
        }
        while (true) {
            index++;
            pos++;
            bytes[pos] = (byte) value;
            // The loop stops right after writing position last, so it reads exactly one table byte
            // fewer than the string's length.
            if (pos == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + -table[index] - 2;
        }
    }

    /**
     * Throws any Throwable without declaring it: the cast to the type parameter is unchecked and
     * erased, so checked exceptions get past the compiler. It never returns. The RuntimeException
     * return type lets callers write throw rethrow(e), so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
