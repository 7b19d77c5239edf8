package app.crypto2;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectiveKeyStore {

    /**
     * Read by buildName as the increments between successive name bytes. initStringTable assigns
     * it before initKeys runs, which matters because initKeys calls buildName.
     */
    private static byte[] stringTable = null;
    private static int tableOffset = 0;
    /**
     * Read by buildLookupName and indexed directly at fixed positions (113, 78, 39, 19, 99)
     * whenever a fresh shared state is fetched. initKeyTable fills it ahead of initKeys, and it
     * must be long enough for every index used.
     */
    private static byte[] keyTable = null;
    private static int keySeed = 0;
    /**
     * Stays null until initKeys assigns it. Every reflective resolve in decodeChars and
     * decodeBytes picks its one-byte method name by whether this is null, so lookups made before
     * and after initKeys finishes pass different name bytes.
     */
    private static byte[] fallbackFlag = null;
    /**
     * Both counters are rewritten from each other modulo 128 on each decode call and loop step.
     * decodeChars throws NullPointerException when counterB plus 35 is odd, so their values decide
     * whether that method proceeds.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Combined with a second constant before being XORed into every transformed long in
     * decodeChars. It is assigned only in the static block after initKeys, so a decode run during
     * initKeys would see 0 here.
     */
    private static long xorKey;
    /**
     * When non-null, decodeBytes maps each char through a reflective helper into a local copy and
     * indexes that copy. The field itself is never replaced by the mapping.
     */
    private static char[] charTable;
    /**
     * Passed to a one-int reflective helper in decodeBytes. The helper's result is subtracted from
     * every output char.
     */
    private static int seedValue;
    /**
     * These two flags choose the branch in decodeBytes. Only the branch taken when useBytes is
     * true writes a string to the output slot.
     */
    private static boolean useTable;
    private static boolean useBytes;

    static {
        // The two tables are filled first because initKeys reaches buildName and buildLookupName,
        // which read stringTable and keyTable.
        initKeyTable();
        initStringTable();
        initKeys();
        // These are assigned only after initKeys returns. During initKeys they still hold Java
        // defaults: both counters 0, xorKey 0, charTable null, seedValue 0 and both flags false.
        counterA = 0;
        counterB = 1;
        xorKey = 6054363794405195424L;
        charTable = new char[]{};
        seedValue = 1357866286;
        useTable = true;
        useBytes = true;
    }

    // Decodes the given text with the cursor-based transform and stores the result in output[0].
    private static void decodeChars(String input, int delta, Object[] output) {
        try {
            int zero = 2 % 2;
            // counterA takes counterB plus 35 modulo 128. With counterB at its initial 1 the sum
            // is 36, which is even, so no exception is thrown and counterA becomes 36.
            int counter = counterB + 35;
            counterA = counter % 128;
            if (counter % 2 != 0) {
                throw new NullPointerException();
            }
            char[] chars = input.toCharArray();
            // The single cursor carries delta as its key and an index that both passes share. The
            // reflective transform and advance methods receive it, and nothing in this method
            // increments index itself, so each loop ends only because the advance call moves the
            // index forward.
            StreamCipherState cursor = new StreamCipherState();
            cursor.key = delta;
            int length = chars.length;
            // Holds one long per input char. The first pass fills it and the second pass narrows
            // it, so the result always has exactly as many chars as the input.
            long[] encoded = new long[length];
            cursor.index = 0;
            Throwable failure;
            // The labelled loop runs the first pass. When index reaches the end it performs the
            // second pass and returns. Any reflective failure breaks out to the unwrapping code
            // after the loop instead.
            decode: while (true) {
                if (cursor.index >= chars.length) {
                    char[] result = new char[length];
                    // Resetting index lets the same cursor, with its key unchanged, drive the
                    // narrowing pass from position 0.
                    cursor.index = 0;
                    int step = counterA + 71;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        int ignored = 5 / 4;
                    }
                    while (cursor.index < chars.length) {
                        // The cast to char keeps only the low 16 bits of each long computed in the
                        // first pass.
                        result[cursor.index] = (char) (int) encoded[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // ReflectionCache.lookup returns null until that id has been resolved.
                            // Only then are the resolve arguments computed from platform calls
                            // made with constant inputs, and the resolved Method is then called
                            // statically.
                            Object advance = ReflectionCache.lookup(-932564800);
                            if (advance == null) {
                                int lookupId = 1647 - KeyEvent.keyCodeFromString("");
                                char lookupChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 19992);
                                int lookupLength = 20 - Color.green(0);
                                // Before initKeys assigns fallbackFlag the name byte is 107, and
                                // afterwards it is 111. The same call therefore resolves by a
                                // different name once class setup is complete.
                                byte nameByte = (byte) (fallbackFlag == null ? 107 : 111);
                                byte[] nameBytes = {nameByte};
                                advance = ReflectionCache.resolve(lookupId, lookupChar, lookupLength, 852462352, false, new String(nameBytes, 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable e) {
                            // The failure is kept so that the code after the loop can rethrow
                            // either it or its cause.
                            failure = e;
                            break decode;
                        }
                        int nextStep = counterB + 121;
                        counterA = nextStep % 128;
                        if (nextStep % 2 == 0) {
                            continue;
                        }
                        int ignored = 3 / 4;
                    }
                    // output[0] is written only when both passes complete. On any failure it keeps
                    // whatever the caller placed there.
                    output[0] = new String(result);
                    return;
                }
                // position is captured before the transform call. That call receives the cursor
                // and could move its index before encoded is written.
                int position = cursor.index;
                char current = chars[cursor.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    // The char is passed widened to int, with the cursor in both remaining slots.
                    // The resolved Method must return a Long, or the cast below throws and the
                    // failure path is taken.
                    args[0] = (int) current;
                    Object transform = ReflectionCache.lookup(-1616210531);
                    if (transform == null) {
                        int lookupId = TextUtils.indexOf("", '0') + 1523;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // lookupChar is 57549 minus the sign of elapsedRealtimeNanos, so a
                        // positive reading gives 57548 and zero gives 57549.
                        char lookupChar = (char) (57549 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        int lookupLength = 19 - TextUtils.getOffsetAfter("", 0);
                        byte nameByte = (byte) (fallbackFlag == null ? 105 : 109);
                        byte[] nameBytes = {nameByte};
                        transform = ReflectionCache.resolve(lookupId, lookupChar, lookupLength, 1695493709, false, new String(nameBytes, 0),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = ((Long) ((Method) transform).invoke(null, args)).longValue();
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Every transformed long is XORed with the same mask, xorKey combined with a fixed
                // constant. Changing xorKey therefore alters every encoded value at once, and the
                // low 16 bits of the mask carry into the chars.
                encoded[position] = longValue ^ (xorKey ^ 0xbb85b16d4217a3c2L);
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object advance = ReflectionCache.lookup(-932564800);
                    if (advance == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // lookupId is 1648 minus the sign of the scroll friction, so it is 1647
                        // when the friction is positive and 1648 when it is zero.
                        int lookupId = 1648 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char lookupChar = (char) (19991 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        int lookupLength = 20 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        byte nameByte = (byte) (fallbackFlag == null ? 107 : 111);
                        byte[] nameBytes = {nameByte};
                        advance = ReflectionCache.resolve(lookupId, lookupChar, lookupLength, 852462352, false, new String(nameBytes, 0),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                    // A successful advance moves on to the next input char. Leaving this try in
                    // any other way means advance threw.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // The cause is rethrown when present, so callers see the target's own exception rather
            // than the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave this method even though it has no
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state and stores it. Only then does it require length between 5 and 16
     * inclusive, allocate payload with exactly length bytes and hand keyBytes with offset to
     * ByteCodec.copyBytes. Because the refresh and store come before the length check, a rejected
     * length still updates the shared state.
     */
    public ReflectiveKeyStore(byte[] keyBytes, short offset, byte length) throws SessionException2, NullPointerException,
            ArrayIndexOutOfBoundsException, SecurityException, ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            // The shared state lives in a static Field resolved by id. On a miss, the field name
            // comes from buildName and the Field is resolved and cached under the same id.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int lookupId = 961 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int lookupLength = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char lookupChar = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                byte nameKey = (byte) 0;
                byte nameLength = nameKey;
                Object[] name = new Object[1];
                buildName(nameKey, nameLength, (byte) nameLength, name);
                stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false, (String) name[0], null);
            }
            // The state is an Object[] whose slot 0 is a long[1] stamp and slot 1 an int[1] hash,
            // as the casts below require. Field.get(null) reads it as a static value, and it is
            // null before any state has been stored.
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            // Keeps the stored expiry while it lies in the future; otherwise fetches a fresh state.
            refresh: {
                // With no previous state the code skips the expiry check and fetches a fresh one.
                if (previousState != null) {
                    long expiry = ((long[]) previousState[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // The stored stamp is kept only while it is strictly greater than the current
                    // value from the static method in MethodTable.methods[0]. An equal value
                    // counts as expired.
                    if (expiry > timestamp) {
                        // A new two-slot array is built rather than the old one edited, so the
                        // stored reference is replaced as a whole when the state is written back.
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previousState[0])[0];
                        stamps[0] = previousStamp;
                        // The new hash is seeded from the low 32 bits of the wall clock and mixed
                        // with constants. It then passes through shifts of 13, 17 and 5, the steps
                        // of a 32-bit xorshift.
                        int seed = (int) System.currentTimeMillis();
                        int mixed = (~(0xfb77caae | seed) | 0x584040a0) * 501 - 891049624 + ~(~seed | 0xfb77caae) * 501
                                + 1403473928;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        // Leaving the block here keeps timestamp as the current value read above,
                        // not the stored stamp. The new stamp is therefore based on the present
                        // time.
                        break refresh;
                    }
                }
                try {
                    // The single int argument equals the last constant added in the seed mixing
                    // above. The factory method takes it as its only parameter.
                    Object[] args = {1403473928};
                    byte[] table = keyTable;
                    // The factory's class and method names come from buildLookupName, using key
                    // bytes read at fixed keyTable positions. The method name is built with length
                    // 90 and seed 90 & 7, which is 2.
                    byte classKey = table[113];
                    byte classSeed = table[78];
                    Object[] className = new Object[1];
                    buildLookupName(classKey, (short) 131, classSeed, className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    byte methodKey = (byte) (table[39] - 1);
                    short methodLength = (short) 90;
                    Object[] methodName = new Object[1];
                    buildLookupName(methodKey, methodLength, (byte) (methodLength & 7), methodName);
                    // The factory must be a public static method taking one int and returning the
                    // Object[] state in the same two-slot layout.
                    state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A freshly fetched state supplies its own stamp as the base for the update below.
                timestamp = ((long[]) state[0])[0];
            }
            // Each entry point adds its own constant: 4907 here, 4859 in equals, 4943 in
            // resolveHandles and 4949 in initKeys. In the kept branch, a current value of 1000
            // becomes a stamp of 5907.
            long updated = timestamp + 4907L;
            ((long[]) state[0])[0] = updated;
            // The Field is looked up again under the same id before the write. If the earlier
            // lookup missed, it was resolved then and is found here.
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int lookupId = 961 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int lookupLength = 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char lookupChar = (char) ExpandableListView.getPackedPositionType(0L);
                byte nameKey = (byte) 0;
                byte nameLength = nameKey;
                Object[] name = new Object[1];
                buildName(nameKey, nameLength, (byte) nameLength, name);
                storedField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false, (String) name[0], null);
            }
            ((Field) storedField).set(null, state);
            // Lengths below 5 or above 16 go to SessionException2 with reason code 1. The values 5
            // and 16 themselves pass.
            if (length < 5 || length > 16) {
                SessionException2.throwIt((short) 1);
            }
            // payload always ends up with exactly length bytes. equals relies on that length when
            // it compares instances.
            byte[] bytes = payload = new byte[length];
            // length is at most 16 at this point, so the conversion to short never changes its
            // value.
            short size = (short) length;
            // Opaque guard arithmetic producing the destination offset.
            int hash = ((int[]) state[1])[0];
            int square = hash * hash;
            int scaledFirst = -(2109175815 * hash);
            int sum = (square ^ scaledFirst) + ((square & scaledFirst) << 1);
            int scaledSecond = -(hash * 1950757289);
            int total = ((sum | scaledSecond) << 1) - (scaledSecond ^ sum);
            int biased = (total & 0x8d967640) + (0x8d967640 | total);
            int high = biased >> 21;
            int highTerm = ((high ^ 0xfffff001) + ((high & ~0xffe) << 1)) / 2048 + 1;
            int folded = -(((biased | highTerm) << 1) - (highTerm ^ biased) ^ ((biased >> 27) - 63) / 32 + 1);
            int adjusted = ((folded | 3) << 1) - (folded ^ 3);
            int top = adjusted >> 28;
            int topTerm = ((top & ~0x1e) + (top | 0xffffffe1)) / 16;
            int topSum = (topTerm ^ 1) + ((topTerm & 1) << 1);
            // The destination index is zero divided by a product, which gives 0 whenever that
            // product is nonzero. copyBytes receives keyBytes with offset, payload with that
            // index, and the size.
            ByteCodec.copyBytes(keyBytes, offset, bytes, (short) (0 / ((-(((topSum | 1) << 1) - (topSum ^ 1)) & adjusted) * 383)), size);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state like the constructor, but seeds the new hash from this object's
     * identity hash. Two instances are equal exactly when their payloads have the same length and
     * ByteCodec.compareBytes reports 0 over that length. null and objects of other classes are
     * unequal.
     */
    @Override
    public final boolean equals(Object other) throws SecurityException {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int lookupId = (ViewConfiguration.getJumpTapTimeout() >> 16) + 961;
                int lookupLength = TextUtils.indexOf("", "", 0) + 19;
                char lookupChar = (char) TextUtils.indexOf("", "");
                byte nameKey = (byte) 0;
                byte nameLength = nameKey;
                Object[] name = new Object[1];
                buildName(nameKey, nameLength, (byte) nameLength, name);
                stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false, (String) name[0], null);
            }
            // Same static state slot as in the constructor. Here too it is null until a state has
            // first been stored.
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            refresh: {
                if (previousState != null) {
                    long expiry = ((long[]) previousState[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previousState[0])[0];
                        stamps[0] = previousStamp;
                        // System.identityHashCode ties the kept-state hash to this instance rather
                        // than to the clock.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = (~(inverted | 0x4af190ac) | (~(0xebbf169e | inverted) | 0x14006941)) * -397 - 1969499919
                                + (identityHashCode | 0x5eb179cd) * 397 + 167076737;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break refresh;
                    }
                }
                try {
                    // The argument matches the last constant in the identity-hash mixing above.
                    Object[] args = {167076737};
                    byte[] table = keyTable;
                    byte classKey = table[19];
                    byte classSeed = table[78];
                    Object[] className = new Object[1];
                    // The class-name length passed to buildLookupName is classKey OR 0x50. This
                    // call site reads keyTable[19] for the key where the constructor reads
                    // keyTable[113].
                    buildLookupName(classKey, (short) (classKey | 0x50), classSeed, className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    byte methodKey = (byte) (table[39] - 1);
                    byte methodSeed = (byte) (table[78] - 1);
                    Object[] methodName = new Object[1];
                    // methodKey serves as both key and length, and the seed is keyTable[78] minus
                    // 1.
                    buildLookupName(methodKey, (short) methodKey, methodSeed, methodName);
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
            // This entry point's stamp increment is 4859.
            long updated = timestamp + 4859L;
            ((long[]) state[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int lookupId = 961 - View.MeasureSpec.getMode(0);
                int lookupLength = 19 - Color.red(0);
                char lookupChar = (char) Drawable.resolveOpacity(0, 0);
                byte nameKey = (byte) 0;
                byte nameLength = nameKey;
                Object[] name = new Object[1];
                buildName(nameKey, nameLength, (byte) nameLength, name);
                storedField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false, (String) name[0], null);
            }
            ((Field) storedField).set(null, state);
            // Opaque guard arithmetic.
            int hash = ((int[]) state[1])[0];
            int square = hash * hash;
            int scaled = -(1535751347 * hash);
            int sum = (square ^ scaled) + ((square & scaled) << 1) - ~-(hash * 623895575) - 1;
            int biased = (sum ^ 0xbc91fd9) + ((0xbc91fd9 & sum) << 1);
            int high = biased >> 22;
            int highTerm = (((high | 0xfffff801) << 1) - (high ^ 0xfffff801)) / 1024;
            int highSum = (highTerm & 1) + (highTerm | 1);
            int topTerm = ((biased >> 26) - 127) / 64;
            int folded = -(((biased | highSum) << 1) - (highSum ^ biased) ^ (topTerm ^ 1) + ((topTerm & 1) << 1)) + 5;
            int top = folded >> 29;
            int topShift = (((top | 0xfffffff1) << 1) - (top ^ 0xfffffff1)) / 8;
            int topSum = (topShift ^ 1) + ((topShift & 1) << 1);
            int guard = 10580 / ((folded & -(((topSum | 1) << 1) - (topSum ^ 1))) * 1058) % 2;
            // The null test comes only after the shared state has been updated and stored, so
            // equals(null) still refreshes it.
            if (other == null) {
                int step = 47 % 128;
                int parity = 47 % 2;
                return false;
            }
            if (other instanceof ReflectiveKeyStore) {
                ReflectiveKeyStore storeOther = (ReflectiveKeyStore) other;
                byte[] otherBytes = storeOther.payload;
                // compareBytes below compares payload.length bytes from both arrays. Lengths are
                // therefore matched first, and different lengths are unequal without any byte
                // comparison.
                if (otherBytes.length != payload.length) {
                    return false;
                }
                // A result of zero means every compared byte matched.
                if (ByteCodec.compareBytes(otherBytes, (short) 0, payload, (short) 0, (short) payload.length) == 0) {
                    int step = 123 % 128;
                    int parity = 123 % 2;
                    return true;
                }
                return false;
            }
            return false;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the payload bytes, so instances that equals accepts get the same hash.
        // Unlike equals it leaves the shared state untouched, and Arrays.hashCode returns 0 for a
        // null payload.
        return Arrays.hashCode(payload);
    }

    // Maps the bytes of the given text through the character table and stores the result in output[0].
    private static void decodeBytes(int delta, String input, Object[] output) {
        try {
            int zero = 2 % 2;
            // counterB becomes counterA plus 121 modulo 128. With counterA at 36 this gives 157 %
            // 128 = 29.
            int step = counterA + 121;
            counterB = step % 128;
            int parity = step % 2;
            byte[] bytes = input.getBytes("");
            // The cursor's index and length drive the output loop, and its key is never set in
            // this method.
            StreamCipherState cursor = new StreamCipherState();
            char[] chars = charTable;
            Throwable failure;
            decode: {
                // This branch is skipped while charTable is null, which holds until the static
                // block assigns it. Otherwise each char is mapped by a helper that must return a
                // Character, and the results replace only the local chars.
                if (chars != null) {
                    int length = chars.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char current = chars[i];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object mapper = ReflectionCache.lookup(260993053);
                            if (mapper == null) {
                                mapper = ReflectionCache.resolve(android.os.Process.getGidForName("") + 887, (char) KeyEvent.getDeadChar(0, 0),
                                        TextUtils.indexOf("", '0', 0) + 18, -181679155, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) mapper).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    chars = mapped;
                }
                // seedValue passes through a one-int helper. Its result, code, is subtracted from
                // every output char.
                int seed = seedValue;
                int code;
                try {
                    Object[] args = {seed};
                    Object transform = ReflectionCache.lookup(-541326406);
                    if (transform == null) {
                        int lookupId = TextUtils.getOffsetBefore("", 0) + 2055;
                        char lookupChar = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        int lookupLength = Color.green(0) + 20;
                        byte nameByte = (byte) (fallbackFlag == null ? 118 : 122);
                        byte[] nameBytes = {nameByte};
                        transform = ReflectionCache.resolve(lookupId, lookupChar, lookupLength, 622442602, false, new String(nameBytes, 0),
                                new Class[]{int.class});
                    }
                    code = ((Integer) ((Method) transform).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Only this branch writes output[0]. With useBytes at its initial true, this
                // branch is taken.
                if (useBytes) {
                    // The output has one char per input byte.
                    cursor.length = bytes.length;
                    char[] out = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int next = counterA + 121;
                        counterB = next % 128;
                        int nextParity = next % 2;
                        // Bytes are read from the end backwards, so with 3 bytes out[0] comes from
                        // bytes[2] and out[2] from bytes[0]. Each signed byte plus delta must fall
                        // inside chars. For example, a byte of 5 with delta 10 reads chars[15] and
                        // subtracts code from it.
                        out[cursor.index] = (char) (chars[bytes[cursor.length - 1 - cursor.index] + delta] - code);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // Only the advance helper moves cursor.index, so this loop ends only
                            // because that helper advances it.
                            Object advance = ReflectionCache.lookup(-1819948553);
                            if (advance == null) {
                                int lookupId = 1316 - View.resolveSizeAndState(0, 0, 0);
                                char lookupChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                int lookupLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19;
                                byte nameByte = (byte) (fallbackFlag == null ? 66 : 70);
                                byte[] nameBytes = {nameByte};
                                advance = ReflectionCache.resolve(lookupId, lookupChar, lookupLength, 1763734055, false, new String(nameBytes, 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    // The string is stored only after every byte has been processed. A failure
                    // part way through leaves output[0] as the caller set it.
                    output[0] = new String(out);
                    return;
                } else if (useTable) {
                    int next = counterB + 95;
                    counterA = next % 128;
                    int nextParity = next % 2;
                    throw null;
                } else {
                    throw null;
                }
            }
            // Failures in the mapping, transform and advance helpers all arrive here, and the
            // wrapped cause is rethrown when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Compares values read from the context's entries against two expected values and returns the new handle state.
    public static Object[] resolveHandles(Context context, int initialState, int stateOffset) {
        try {
            // The same shared-state refresh as the other entry points. Here the kept-state hash is
            // derived from initialState, so equal inputs give equal hashes.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int lookupId = 962 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int lookupLength = 19 - View.MeasureSpec.getSize(0);
                char lookupChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                byte nameKey = (byte) 0;
                byte nameLength = nameKey;
                Object[] name = new Object[1];
                buildName(nameKey, nameLength, (byte) nameLength, name);
                stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false, (String) name[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            refresh: {
                if (previousState != null) {
                    long expiry = ((long[]) previousState[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        int[] hashes = (int[]) (state[1] = new int[1]);
                        long previousStamp = ((long[]) previousState[0])[0];
                        stamps[0] = previousStamp;
                        int inverted = ~initialState;
                        int masked = ~(0x2ca2eb8b | inverted);
                        int mixed = 1849294897 + (~(0xd35d1474 | initialState) | ~(0x328f8e82 | inverted) | masked) * -516
                                + (~(0xdf7d757d | initialState) | ~(inverted | 0xedf2fbff)) * 516 + (0x120d0400 | masked) * 516
                                - 298119606;
                        int shifted = mixed ^ mixed << 13;
                        int folded = shifted ^ shifted >>> 17;
                        hashes[0] = folded ^ folded << 5;
                        break refresh;
                    }
                }
                try {
                    // The argument matches the final constant subtracted in the initialState
                    // mixing above.
                    Object[] args = {-298119606};
                    byte[] table = keyTable;
                    byte classSeed = table[78];
                    byte classKey = (byte) (classSeed - 1);
                    Object[] className = new Object[1];
                    // classKey is keyTable[78] minus 1, and the class-name length is classKey OR
                    // 0x32.
                    buildLookupName(classKey, (short) (classKey | 0x32), classSeed, className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    byte methodKey = (byte) (table[39] - 1);
                    short methodLength = (short) 90;
                    Object[] methodName = new Object[1];
                    buildLookupName(methodKey, methodLength, (byte) (methodLength & 7), methodName);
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
            // This entry point's stamp increment is 4943.
            long updated = timestamp + 4943L;
            ((long[]) state[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                int lookupId = 961 - Color.red(0);
                int lookupLength = TextUtils.getOffsetBefore("", 0) + 19;
                char lookupChar = (char) Color.argb(0, 0, 0, 0);
                byte nameKey = (byte) 0;
                byte nameLength = nameKey;
                Object[] name = new Object[1];
                buildName(nameKey, nameLength, (byte) nameLength, name);
                storedField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false, (String) name[0], null);
            }
            ((Field) storedField).set(null, state);

            // With no context, every query is skipped and the result is built directly. Its
            // compare and offset slots both hold initialState, and slot 2 is null.
            if (context == null) {
                Object[] result = new Object[4];
                int[] stateVar = (int[]) (result[0] = new int[1]);
                int[] compareVar = (int[]) (result[1] = new int[1]);
                int[] offsetVar = (int[]) (result[3] = new int[1]);
                compareVar[0] = initialState;
                offsetVar[0] = initialState;
                result[2] = null;
                // a - ~b - 1 equals a + b, so nextState is stateOffset plus the mixed term built
                // from initialState.
                int nextState = stateOffset - ~((~(0xe4b26329 | ~initialState) | 0x440) * 446 + 2080394341
                        + (~(initialState | 0xe4b26769) | 0x4a24321) * 446 + 485248) - 1;
                int shifted = nextState << 13;
                // ~a & b | ~b & a equals a ^ b, so these steps are the usual xorshift by 13, 17
                // and 5, written with and/or.
                int combined = ~nextState & shifted | ~shifted & nextState;
                int high = combined >>> 17;
                int folded = (combined | high) & ~(combined & high);
                stateVar[0] = folded ^ folded << 5;
                return result;
            }

            // Everything that queries the context runs inside this try. Any throwable in it is
            // discarded and control falls through to the fallback result, so a failure is reported
            // the same way as finding no match.
            try {
                int colorProbe = -Color.blue(0);
                int colorInverse = ~colorProbe;
                int colorMask = colorInverse ^ 0xffffd3dc | colorInverse & ~0x2c23;
                int notState = ~initialState;
                // Color.blue(0) is 0, so colorProbe is 0 and only initialState varies the delta
                // that decodeChars receives.
                int typeBase = colorProbe * 491 - 5525211 + (colorMask ^ notState | colorMask & notState) * -490;
                int colorLow = ~(colorProbe | 0xffffd3dc);
                int stateLow = ~(initialState & ~0x2c23 | initialState ^ 0xffffd3dc);
                int typeLow = (stateLow & colorLow | colorLow ^ stateLow) * 490;
                Object[] typeName = new Object[1];
                decodeChars("",
                        (typeBase & typeLow) + (typeLow | typeBase) - ~(colorInverse * 490) - 1, typeName);
                // expected is a two-element array whose component type is the class named by the
                // decoded string. Both entries built below must be instances of that class, or
                // storing them throws.
                Object[] expected = (Object[]) Array.newInstance(Class.forName((String) typeName[0]), 2);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int cpuSign = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                int invertedState = ~initialState;
                int notCpu = ~cpuSign;
                int cpuStateMix = ~(cpuSign ^ initialState | cpuSign & initialState);
                int stateMask = ~(initialState ^ 0x28bc | initialState & 0x28bc);
                int cpuMask = ~(notCpu & 0x28bc | notCpu ^ 0x28bc);
                int cpuLow = ~(cpuSign | 0xffffd743);
                Object[] firstValue = new Object[1];
                decodeChars("",
                        cpuSign * -661 - 6892908 + (~(notCpu | 0xffffd743) | invertedState) * 1324
                        + (stateMask & cpuStateMix | cpuStateMix ^ stateMask) * -1324
                        + (cpuMask & cpuLow | cpuMask ^ cpuLow) * 662, firstValue);
                String firstText = (String) firstValue[0];
                Object firstEntry;
                try {
                    Object[] ctorArgs = {firstText};
                    int flingProbe = -(ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] entryClassName = new Object[1];
                    decodeChars("",
                            (flingProbe & 0x2c23) + (flingProbe | 0x2c23), entryClassName);
                    // Each expected entry is built through that class's declared one-String
                    // constructor, with the decoded text as its argument.
                    firstEntry = Class.forName((String) entryClassName[0]).getDeclaredConstructor(String.class).newInstance(ctorArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                expected[0] = firstEntry;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int timeoutSign = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                int timeoutBase = timeoutSign * -1965 + 46545168;
                int timeoutMask = (~0xb8c6 & timeoutSign | timeoutSign ^ 0xffff4739) * 983;
                int timeoutSum = (timeoutBase & timeoutMask) + (timeoutBase | timeoutMask);
                int notTimeout = ~timeoutSign;
                int timeoutLow = ~(0xffff4739 | invertedState);
                int timeoutTerm = (timeoutLow & notTimeout | notTimeout ^ timeoutLow) * -983;
                int timeoutTotal = (timeoutSum ^ timeoutTerm) + ((timeoutTerm & timeoutSum) << 1);
                int timeoutHigh = (~(notTimeout | 0xb8c6) | ~(notTimeout ^ invertedState | notTimeout & invertedState)) * 983;
                Object[] secondValue = new Object[1];
                decodeChars("",
                        (timeoutTotal ^ timeoutHigh) + ((timeoutHigh & timeoutTotal) << 1), secondValue);
                String secondText = (String) secondValue[0];
                Object secondEntry;
                try {
                    Object[] ctorArgs = {secondText};
                    int delayProbe = -(ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int delayScaled = delayProbe * 141;
                    int delayBase = (0xffcfe5db ^ delayScaled) + ((delayScaled & ~0x301a24) << 1);
                    int delayStateTerm = (initialState ^ 0x2c23 | initialState & 0x2c23) * 140;
                    int delaySum = (delayBase ^ delayStateTerm) + ((delayStateTerm & delayBase) << 1);
                    int notDelay = ~delayProbe;
                    int delayLow = ~(notDelay | 0x2c23);
                    int delayStateLow = ~(invertedState ^ 0x2c23 | invertedState & 0x2c23);
                    int delayLowTerm = -(-((delayLow & delayStateLow | delayLow ^ delayStateLow) * -280));
                    int delayPartial = (delaySum & delayLowTerm) + (delayLowTerm | delaySum);
                    int delayMask = notDelay & 0x2c23 | notDelay ^ 0x2c23;
                    int delayHighTerm = -(-((~(delayProbe & notState | notState ^ delayProbe) | ~(delayProbe | 0xffffd3dc)
                            | ~(delayMask & initialState | delayMask ^ initialState)) * 140));
                    Object[] entryClassName = new Object[1];
                    decodeChars("",
                            ((delayPartial | delayHighTerm) << 1) - (delayHighTerm ^ delayPartial), entryClassName);
                    secondEntry = Class.forName((String) entryClassName[0]).getDeclaredConstructor(String.class).newInstance(ctorArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                expected[1] = secondEntry;
                Object contextService;
                try {
                    int capsProbe = -TextUtils.getCapsMode("", 0, 0);
                    Object[] contextClassName = new Object[1];
                    decodeChars("",
                            ((capsProbe | 0x146b) << 1) - (capsProbe ^ 0x146b), contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    int tapProbe = -(ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int tapScaled = tapProbe * -665;
                    int tapBase = (tapScaled & 0xe8b2ba) + (tapScaled | 0xe8b2ba);
                    int tapTerm = -(-(~tapProbe * -333));
                    int tapSum = ((tapBase | tapTerm) << 1) - (tapTerm ^ tapBase);
                    int notTap = ~tapProbe;
                    int tapStateLow = ~(notTap ^ notState | notTap & notState);
                    int tapMask = ~(0xb25b & initialState | initialState ^ 0xb25b);
                    int tapLowTerm = (tapStateLow & tapMask | tapStateLow ^ tapMask) * 333;
                    int tapPartial = (tapSum & tapLowTerm) + (tapLowTerm | tapSum);
                    int tapStateHigh = ~(notTap & initialState | notTap ^ initialState);
                    int tapInvertedMask = ~(0xb25b & invertedState | invertedState ^ 0xb25b);
                    int tapHighTerm = -(-((tapStateHigh & tapInvertedMask | tapStateHigh ^ tapInvertedMask) * 333));
                    Object[] methodName = new Object[1];
                    decodeChars("",
                            (tapPartial ^ tapHighTerm) + ((tapHighTerm & tapPartial) << 1), methodName);
                    // The first no-argument method on the context. Its result later serves as the
                    // receiver of the two-argument query.
                    contextService = contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object contextName;
                try {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int degreeProbe = -(convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    Object[] contextClassName = new Object[1];
                    decodeChars("",
                            (degreeProbe ^ 0x146b) + ((degreeProbe & 0x146b) << 1), contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    int sizeProbe = -View.resolveSizeAndState(0, 0, 0);
                    int notSize = ~sizeProbe;
                    int sizeStateMask = ~(initialState ^ 0x614b | initialState & 0x614b);
                    int sizeMask = ~(notSize ^ 0x614b | notSize & 0x614b);
                    int sizeInvertedMask = ~(invertedState ^ 0x614b | invertedState & 0x614b);
                    Object[] methodName = new Object[1];
                    decodeChars("",
                            sizeProbe * -381 + 4782144 - ~(notSize * -191) - 1
                            - ~((sizeProbe & sizeStateMask | sizeProbe ^ sizeStateMask) * 191) - 1
                            + (sizeMask & sizeInvertedMask | sizeMask ^ sizeInvertedMask) * 191, methodName);
                    // The second no-argument method on the context. Its result becomes the String
                    // first argument of the query below.
                    contextName = contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object queried;
                try {
                    Object[] queryArgs = new Object[2];
                    // The query receives the second context result and the int 64, and it is
                    // invoked on the first context result.
                    queryArgs[1] = 64;
                    queryArgs[0] = contextName;
                    int indexProbe = -TextUtils.indexOf("", '0', 0);
                    int indexScaled = indexProbe * 491;
                    int indexBase = (~0xf0ad & indexScaled) + (indexScaled | 0xffff0f52);
                    int notIndex = ~indexProbe;
                    int indexMask = notIndex | 0xffffff81;
                    int indexTerm = -(-((indexMask & invertedState | indexMask ^ invertedState) * -490));
                    int indexSum = (indexBase ^ indexTerm) + ((indexBase & indexTerm) << 1);
                    int indexLow = ~(indexProbe | 0xffffff81);
                    int indexStateLow = ~(initialState ^ 0xffffff81 | initialState & ~0x7e);
                    int indexLowTerm = -(-((indexLow & indexStateLow | indexLow ^ indexStateLow) * 490));
                    Object[] serviceClassName = new Object[1];
                    decodeBytes((indexSum ^ indexLowTerm) + ((indexLowTerm & indexSum) << 1) + notIndex * 490,
                            "",
                            serviceClassName);
                    Class<?> serviceClass = Class.forName((String) serviceClassName[0]);
                    int barProbe = -(ViewConfiguration.getScrollBarSize() >> 8);
                    int notBar = ~barProbe;
                    int barMask = ~(notBar & ~0x7f | notBar ^ 0xffffff80);
                    int barStateMask = ~(initialState | 0xffffff80);
                    int barBase = barProbe * -167 - 21209 - ~((barMask & barStateMask | barMask ^ barStateMask) * 336) - 1;
                    int barTerm = (~(barProbe ^ 0x7f | barProbe & 0x7f) | ~(barProbe | initialState)) * -168;
                    int barLow = ~(barProbe | notState);
                    Object[] methodName = new Object[1];
                    decodeBytes((barBase & barTerm) + (barBase | barTerm) + (barLow & ~0x7f | barLow ^ 0xffffff80) * 168,
                            "", methodName);
                    // The query method must take a String and an int. Its return value is the
                    // object whose field is scanned below.
                    queried = serviceClass.getMethod((String) methodName[0], String.class, int.class).invoke(contextService, queryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The delta for the holder class name is 127 minus the scroll bar size shifted
                // right by 8.
                int barOffset = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] holderClassName = new Object[1];
                decodeBytes(barOffset, "",
                        holderClassName);
                Class<?> holderClass = Class.forName((String) holderClassName[0]);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // threadSign is the negated sign of the thread time measured against -1, so a
                // reading above -1 gives -1.
                int threadSign = -(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] fieldName = new Object[1];
                decodeBytes((threadSign ^ 0x80) + ((threadSign & 0x80) << 1), "",
                        fieldName);
                // A public field of the query result is read as an Object[]. Each element is
                // checked in turn, and the first match returns at once.
                for (Object element : (Object[]) holderClass.getField((String) fieldName[0]).get(queried)) {
                    int searchProbe = -TextUtils.lastIndexOf("", '0', 0);
                    int searchScaled = searchProbe * 495;
                    int searchBase = (0xfee609de & searchScaled) + (searchScaled | 0xfee609de);
                    int searchMask = (~0x926a & searchProbe | searchProbe ^ 0xffff6d95) * -988;
                    int searchSum = ((searchBase | searchMask) << 1) - (searchMask ^ searchBase);
                    int notSearch = ~searchProbe;
                    int searchTerm = (0x926a & notSearch | notSearch ^ 0x926a | invertedState) * 494;
                    int searchLow = ~(notSearch & ~0x926a | notSearch ^ 0xffff6d95);
                    int searchStateLow = ~(0x926a & invertedState | invertedState ^ 0x926a);
                    int searchCombined = searchLow & searchStateLow | searchLow ^ searchStateLow;
                    int searchHigh = ~(searchProbe & 0x926a | searchProbe ^ 0x926a);
                    Object[] factoryValue = new Object[1];
                    decodeChars("",
                            ((searchSum | searchTerm) << 1) - (searchTerm ^ searchSum)
                            + (searchHigh & searchCombined | searchCombined ^ searchHigh) * 494, factoryValue);
                    String factoryText = (String) factoryValue[0];
                    Object factory;
                    try {
                        // A factory object is created for every element through a public static
                        // method that takes the decoded String.
                        Object[] factoryArgs = {factoryText};
                        int pressProbe = -(ViewConfiguration.getPressedStateDuration() >> 16);
                        int pressBase = pressProbe * 236 + 59817;
                        int notPress = ~pressProbe;
                        int pressLow = ~(notPress | invertedState);
                        int pressTerm = -(-((pressLow & 0x7f | pressLow ^ 0x7f) * -235));
                        int pressSum = (pressBase & pressTerm) + (pressBase | pressTerm);
                        int pressStateLow = ~(notPress ^ initialState | notPress & initialState);
                        int pressStateTerm = (pressStateLow & 0x7f | pressStateLow ^ 0x7f) * -470;
                        int pressMask = ~(pressProbe ^ 0xffffff80 | pressProbe & ~0x7f);
                        int pressInverse = ~pressProbe;
                        int pressHigh = ~(pressInverse & 0x7f | pressInverse ^ 0x7f | initialState);
                        Object[] factoryClassName = new Object[1];
                        decodeBytes((pressSum ^ pressStateTerm) + ((pressStateTerm & pressSum) << 1)
                                        + (pressHigh & pressMask | pressMask ^ pressHigh) * 235,
                                "",
                                factoryClassName);
                        Class<?> factoryClass = Class.forName((String) factoryClassName[0]);
                        // ~y equals -y - 1, so 34805 - ~-x equals 34806 - x, where x is the packed
                        // child position of 0.
                        int factoryKey = 34805 - ~-ExpandableListView.getPackedPositionChild(0L);
                        Object[] methodName = new Object[1];
                        decodeChars("", factoryKey, methodName);
                        factory = factoryClass.getMethod((String) methodName[0], String.class).invoke(null, factoryArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte[] encoded;
                    try {
                        int emptyIndex = TextUtils.indexOf("", "", 0);
                        Object[] elementClassName = new Object[1];
                        // This is the ((a | b) << 1) - (a ^ b) form of a + b again, so the delta
                        // is emptyIndex plus 127.
                        decodeBytes(((emptyIndex | 0x7f) << 1) - (emptyIndex ^ 0x7f),
                                "",
                                elementClassName);
                        Class<?> elementClass = Class.forName((String) elementClassName[0]);
                        int bytesKey = ExpandableListView.getPackedPositionChild(0L) + 62702;
                        Object[] methodName = new Object[1];
                        decodeChars("", bytesKey, methodName);
                        // A no-argument method on the element must return a byte[]. Those bytes
                        // are wrapped in a stream for parsing.
                        encoded = (byte[]) elementClass.getMethod((String) methodName[0], null).invoke(element, null);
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
                        Object[] parseArgs = {stream};
                        int parseOffset = TextUtils.getOffsetBefore("", 0) + 127;
                        Object[] factoryClassName = new Object[1];
                        decodeBytes(parseOffset, "",
                                factoryClassName);
                        Class<?> factoryClass = Class.forName((String) factoryClassName[0]);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int packedSign = packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1;
                        int packedScaled = packedSign * 483;
                        int notPacked = ~packedSign;
                        int notPackedCopy = ~packedSign;
                        int packedBase = (packedScaled & 0x7900) + (packedScaled | 0x7900)
                                + (~(notPacked | 0xffffff7f) | ~(notPackedCopy ^ invertedState | notPackedCopy & invertedState)) * -241;
                        int packedTerm = -(-((packedSign ^ 0x80 | packedSign & 0x80) * -482));
                        int packedLow = ~(packedSign & ~0x80 | packedSign ^ 0xffffff7f);
                        int packedStateMix = notPacked & invertedState | notPacked ^ invertedState;
                        int packedHigh = ~(packedStateMix & 0x80 | packedStateMix ^ 0x80);
                        Object[] methodName = new Object[1];
                        decodeBytes((packedBase & packedTerm) + (packedBase | packedTerm)
                                        - ~((packedLow & packedHigh | packedLow ^ packedHigh) * 241) - 1,
                                "",
                                methodName);
                        // The factory's parse method takes the InputStream, and its result is the
                        // object whose value is compared below.
                        parsed = factoryClass.getMethod((String) methodName[0], InputStream.class).invoke(factory, parseArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int expectedCount = expected.length;
                    // After index += 13, (index | M) + (index & M) with M = 0xfffffff4, which is
                    // -12, equals index + M. Each step therefore adds 13 - 12 = 1: 0, then 13 back
                    // down to 1, then 2 ends the loop. Both expected entries are covered.
                    for (int index = 0; index < 2; index += 13, index = (index | 0xfffffff4) + (index & ~0xb)) {
                        Object expectedValue = expected[index];
                        Object actualValue;
                        try {
                            int slopProbe = -(ViewConfiguration.getWindowTouchSlop() >> 8);
                            int slopScaled = slopProbe * -751;
                            int slopBase = ((0xff547709 | slopScaled) << 1) - (slopScaled ^ 0xff547709);
                            int notSlop = ~slopProbe;
                            int slopTerm = -(-((~(notSlop ^ initialState | notSlop & initialState) | ~(notSlop | 0xffffc586)) * 1504));
                            int slopMask = notSlop ^ 0x3a79 | notSlop & 0x3a79;
                            int slopInverse = ~slopMask;
                            int slopLow = ~(slopProbe & ~0x3a79 | slopProbe ^ 0xffffc586);
                            Object[] parsedClassName = new Object[1];
                            decodeChars("",
                                    ((slopBase | slopTerm) << 1) - (slopTerm ^ slopBase)
                                    - ~(~(slopMask ^ initialState | slopMask & initialState) * -1504) - 1
                                    - ~((slopInverse & slopLow | slopInverse ^ slopLow) * 752) - 1, parsedClassName);
                            Class<?> parsedClass = Class.forName((String) parsedClassName[0]);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int lengthProbe = -(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            Object[] methodName = new Object[1];
                            // PointF.length(0, 0) is 0, so lengthProbe is 0 and the delta is
                            // 0x6779.
                            decodeChars("",
                                    (lengthProbe & 0x6779) + (lengthProbe | 0x6779), methodName);
                            actualValue = parsedClass.getMethod((String) methodName[0], null).invoke(parsed, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The expected entry's equals decides the match, with the value read from
                        // the parsed object as its argument.
                        if (expectedValue.equals(actualValue)) {
                            Object[] result = new Object[4];
                            int[] stateVar = (int[]) (result[0] = new int[1]);
                            int[] compareVar = (int[]) (result[1] = new int[1]);
                            int[] offsetVar = (int[]) (result[3] = new int[1]);
                            compareVar[0] = initialState;
                            // Only a match flips the lowest bit of the offset slot, so
                            // initialState 6 gives 7. The other two result paths leave
                            // initialState unchanged.
                            offsetVar[0] = initialState ^ 1;
                            result[2] = null;
                            int matchMask = ~(0xf9f3b881 | initialState);
                            int matchBase = (~(0xe61c6346 | invertedState) | matchMask) * 1150 + 1679707310;
                            int hash = ((int[]) state[1])[0];
                            int square = hash * hash - ~-(1389582162 * hash) - 1;
                            int scaled = -(hash * -1908908426);
                            int sum = ((square | scaled) << 1) - (square ^ scaled);
                            int biased = (sum ^ 0xac111b10) + ((0xac111b10 & sum) << 1);
                            int high = biased >> 26;
                            int highTerm = ((high ^ 0xffffff81) + ((high & ~0x7e) << 1)) / 64;
                            int highSum = ((highTerm | 1) << 1) - (highTerm ^ 1);
                            int middle = biased >> 16;
                            int middleTerm = ((0xfffe0001 ^ middle) + ((middle & ~0x1fffe) << 1)) / 65536;
                            int folded = -(((middleTerm | 1) << 1) - (middleTerm ^ 1) ^ (biased & highSum) + (highSum | biased)) + 1;
                            int top = folded >> 15;
                            int topTerm = ((~0x3fffe & top) + (top | 0xfffc0001)) / 131072;
                            int topSum = (topTerm & 1) + (topTerm | 1);
                            int matchState = matchBase + -1112050 / ((folded & -(((topSum | 1) << 1) - (topSum ^ 1))) * 1934)
                                    * (matchMask | ~(0x60c477e | invertedState))
                                    + (~(0xe61c6346 | initialState) | ~(0x19e39cb9 | invertedState)) * 575;
                            // ((a | b) << 1) - (a ^ b) equals a + b, so matchSeed is matchState
                            // plus 16.
                            int matchSeed = ((matchState | 0x10) << 1) - (matchState ^ 0x10);
                            // a - ~b - 1 equals a + b, so offsetBase is 284 times matchSeed minus
                            // 282 times stateOffset.
                            int offsetBase = matchSeed * 284 - ~(stateOffset * -282) - 1;
                            int notSeed = ~matchSeed;
                            int seedOffsetLow = ~(notSeed ^ stateOffset | notSeed & stateOffset);
                            int seedStateLow = ~(notSeed & initialState | notSeed ^ initialState);
                            int lowTerm = (seedStateLow & seedOffsetLow | seedOffsetLow ^ seedStateLow) * -283;
                            int notOffset = ~stateOffset;
                            int offsetSum = (offsetBase ^ lowTerm) + ((offsetBase & lowTerm) << 1)
                                    - ~(~(notOffset ^ matchSeed | notOffset & matchSeed) * 283) - 1;
                            int seedInverse = ~matchSeed;
                            int highMix = -(-(~(notOffset & seedInverse | seedInverse ^ notOffset | initialState) * 283));
                            int mixed = (offsetSum ^ highMix) + ((highMix & offsetSum) << 1);
                            int shifted = mixed << 13 ^ mixed;
                            int spread = shifted ^ shifted >>> 17;
                            int spreadShift = spread << 5;
                            // (a | b) & ~(a & b) equals a ^ b, which completes the xorshift on the
                            // match path.
                            stateVar[0] = (spread | spreadShift) & ~(spread & spreadShift);
                            return result;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }

            // Reached when a context was given but no element matched, and also when any step in
            // the try threw. As on the other non-match path, the offset slot keeps initialState.
            Object[] result = new Object[4];
            int[] stateVar = (int[]) (result[0] = new int[1]);
            int[] compareVar = (int[]) (result[1] = new int[1]);
            int[] offsetVar = (int[]) (result[3] = new int[1]);
            compareVar[0] = initialState;
            offsetVar[0] = initialState;
            result[2] = null;
            int notState = ~initialState;
            int fallbackBase = (~(0xe6149701 | initialState) | 0x6838) * 104 + 645606879 + ~(0x1fef7bff | notState) * -104
                    + (0x6047b39 | initialState) * 104;
            int fallbackScaled = fallbackBase * -495;
            int notBase = ~fallbackBase;
            // ~(~x | x) is ~(-1), so stateZero is always 0, and baseZero below is 0 for the same
            // reason.
            int stateZero = ~(~initialState | initialState);
            int zeroTerm = -(-((~(~notBase | notBase) | stateZero) * 992));
            int partial = (fallbackScaled & zeroTerm) + (fallbackScaled | zeroTerm);
            int baseZero = ~(~notBase | notBase);
            int mixTerm = -(-((~(notState & fallbackBase | notState ^ fallbackBase) | (baseZero & stateZero | baseZero ^ stateZero)) * -496));
            int total = (partial ^ mixTerm) + ((mixTerm & partial) << 1);
            int stateTerm = (initialState & fallbackBase | fallbackBase ^ initialState) * 496;
            // With both zero terms, partial is -495 times fallbackBase, mixTerm is -496 times
            // (initialState & ~fallbackBase) and stateTerm is 496 times (initialState |
            // fallbackBase). Since (s | B) - (s & ~B) equals B, the sum reduces to fallbackBase.
            int combined = -(-((total & stateTerm) + (stateTerm | total)));
            // This is the (a ^ b) + ((a & b) << 1) form of a + b, so withOffset equals stateOffset
            // plus fallbackBase.
            int withOffset = (stateOffset ^ combined) + ((combined & stateOffset) << 1);
            int shifted = withOffset << 13;
            // shifted & ~w | ~shifted & w is shifted ^ w, the first xorshift step.
            int merged = shifted & ~withOffset | ~shifted & withOffset;
            int folded = merged ^ merged >>> 17;
            stateVar[0] = folded ^ folded << 5;
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs from the static initializer once both tables are filled. It refreshes the shared state
     * with a clock-seeded hash and a stamp increment of 4949, stores it, and only then assigns
     * fallbackFlag. An exception before that assignment leaves fallbackFlag null and, thrown from
     * the static initializer, makes class initialization fail.
     */
    static void initKeys() {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int lookupId = (ViewConfiguration.getPressedStateDuration() >> 16) + 961;
                int lookupLength = (ViewConfiguration.getTouchSlop() >> 8) + 19;
                char lookupChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte nameKey = (byte) 0;
                byte nameLength = nameKey;
                Object[] name = new Object[1];
                buildName(nameKey, nameLength, (byte) nameLength, name);
                stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false, (String) name[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] state;
            refresh: {
                if (previousState != null) {
                    long expiry = ((long[]) previousState[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previousStamp = ((long[]) previousState[0])[0];
                        stamps[0] = previousStamp;
                        int seed = (int) System.currentTimeMillis();
                        // The clock-seeded mix ends with the same constant that the factory
                        // receives below.
                        int mixed = 338427528 + (~(0xcc38f340 | seed) | 0x23430c0e) * 345
                                + (~(0xcc38f340 | ~seed) | 0x8286140) * 345 + ~(seed | 0xdcbcf3f1) * 345 - 260862041;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break refresh;
                    }
                }
                try {
                    Object[] args = {-260862041};
                    byte[] table = keyTable;
                    byte classKey = table[99];
                    byte classSeed = table[78];
                    Object[] className = new Object[1];
                    // The class-name length is classSeed minus 1, and classKey is read from
                    // keyTable[99].
                    buildLookupName(classKey, (short) (classSeed - 1), classSeed, className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    byte methodKey = (byte) (table[39] - 1);
                    byte methodSeed = (byte) (table[78] - 1);
                    Object[] methodName = new Object[1];
                    buildLookupName(methodKey, (short) methodKey, methodSeed, methodName);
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
            // This entry point's stamp increment is 4949.
            long updated = timestamp + 4949L;
            ((long[]) state[0])[0] = updated;
            Object storedField = ReflectionCache.lookup(86474412);
            if (storedField == null) {
                // PointF.length(0, 0) is 0, so lookupId is 961 here.
                float length = PointF.length(0.0F, 0.0F);
                int lookupId = 961 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                int lookupLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
                char lookupChar = (char) TextUtils.getTrimmedLength("");
                byte nameKey = (byte) 0;
                byte nameLength = nameKey;
                Object[] name = new Object[1];
                buildName(nameKey, nameLength, (byte) nameLength, name);
                storedField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false, (String) name[0], null);
            }
            ((Field) storedField).set(null, state);
            // From here on the decoders pass their alternate name bytes when they resolve helpers.
            fallbackFlag = new byte[]{};
            // Opaque guard arithmetic.
            int hash = ((int[]) state[1])[0];
            int square = hash * hash;
            int scaledFirst = -(2002966029 * hash);
            int sum = (square ^ scaledFirst) + ((square & scaledFirst) << 1);
            int scaledSecond = -(hash * 1102007531);
            int total = (sum & scaledSecond) + (scaledSecond | sum);
            int biased = (total ^ 0xd7e9b410) + ((0xd7e9b410 & total) << 1);
            int high = biased >> 25;
            int highTerm = ((high & ~0xfe) + (high | 0xffffff01)) / 128;
            int highSum = (highTerm ^ 1) + ((highTerm & 1) << 1);
            int topTerm = ((biased >> 24) - 511) / 256;
            int folded = -((biased ^ highSum) + ((highSum & biased) << 1) ^ (topTerm & 1) + (topTerm | 1)) + 5;
            int top = folded >> 26;
            int topShift = (((top | 0xffffff81) << 1) - (top ^ 0xffffff81)) / 64;
            int guard = 1372340 / ((folded & -((topShift ^ 1) + ((topShift & 1) << 1) + 1)) * 1163);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a name of length*3+1 bytes as a running sum. The first byte is seed*3+97, and each
     * later byte adds the next stringTable entry, starting at index key*3+4. For length 1 the name
     * has 4 bytes and reads entries key*3+4 through key*3+6. When count is 1 the loop writes one
     * byte and never reads the table.
     */
    private static void buildName(short key, short length, int seed, Object[] tokens) {
        int sizeHint = length * 3;
        int count = sizeHint + 1;
        int styleValue = seed * 3 + 97;
        byte[] table = stringTable;
        int skip = key * 3;
        int src = skip + 4;
        byte[] out = new byte[count];
        int index = 0;
        if (table == null) {
            // With a null table, the first value is raised by count and the start index moves on
            // by one.
            styleValue += count;
            src += 1;
        }
        while (true) {
            int writeIndex = index + 1;
            // Each output byte keeps only the low 8 bits of the running sum.
            out[index] = (byte) styleValue;
            if (writeIndex == count) {
                break;
            }
            styleValue += table[src];
            src += 1;
            index = writeIndex;
        }
        // String(byte[], int hibyte) with hibyte 0 gives each char the unsigned value of its byte,
        // from 0 to 255.
        tokens[0] = new String(out, 0);
    }

    static void initStringTable() {
        stringTable = new byte[]{};
        tableOffset = 77;
    }

    static void initKeyTable() {
        keyTable = new byte[]{};
        keySeed = 210;
    }

    /**
     * Builds 51 - key bytes. The first is 101 - 2*seed, and each later byte subtracts the next
     * keyTable entry plus 3, reading from index 134 - length + 1 onward. key must stay below 51:
     * at 51 the zero-length array throws on the first write, and larger keys make the size
     * negative. For example, key 48, length 130 and seed 2 give 3 bytes starting at 97, reading
     * keyTable[5] and keyTable[6].
     */
    private static void buildLookupName(short key, short length, int seed, Object[] tokens) {
        byte[] table = keyTable;
        int lenMul = seed * 2;
        int value = 101 - lenMul;
        int size = 51 - key;
        int offset = 134 - length;
        byte[] out = new byte[size];
        int index = 0;
        if (table == null) {
            // With a null table, the first value becomes offset - size - 3 instead of being
            // derived from seed.
            value = offset - size - 3;
        }
        while (true) {
            int writeIndex = index + 1;
            out[index] = (byte) value;
            offset += 1;
            if (writeIndex == size) {
                break;
            }
            value -= table[offset];
            value -= 3;
            index = writeIndex;
        }
        tokens[0] = new String(out, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased, so the throwable is thrown as it is, checked or not. The
        // RuntimeException return type lets callers write throw rethrow(e), though the method
        // never returns.
        throw (T) throwable;
    }

    /**
     * Public and mutable. The constructor sets it to exactly the requested length, and equals and
     * hashCode read only this field, so writing to it changes both results.
     */
    public byte[] payload;
}
