/*
 * Keeps a shared two-slot state in a static field reached through reflection, fills byte buffers
 * with random bytes, and checks values obtained through an Android Context against two expected
 * objects. The constructor, transform, checkSignature and initNameTable each begin with the same
 * refresh. The refresh reads the state and then either keeps it, deriving a fresh xorshift seed,
 * or asks a reflectively named factory for a new state. It then adds a per-caller constant to the
 * stamp and writes the array back. Class, method and field names are produced at run time from
 * static tables and encoded strings by decodeTableA, decodeTableB, decodeName, decryptString and
 * decryptChars, and failures are passed on unchecked through rethrow.
 */
package com.app.crypto;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import app.security.CardGuard;
import app.security.DeviceCheck;
import com.guard.runtime.StreamCipherState;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;

/**
 * Subclass of DeviceCheck whose instances carry only their own SecureRandom; every other field is
 * static and shared by all instances and by the static decode helpers, so the decode counters and
 * tables are process-wide.
 */
public class KeyProvider extends DeviceCheck {
    /**
     * Delta table read by decodeTableA, where each step subtracts one entry from the running
     * value; it has to be assigned before any decodeTableA call, which is why the static block
     * runs initTableA ahead of initNameTable.
     */
    private static byte[] tableA = null;
    private static int tableAKey = 0;
    /**
     * Delta table read by decodeTableB; callers also read single entries at fixed positions (0, 5,
     * 8, 20, 25, 26, 129) as key arguments, so those callers need the array to hold at least 130
     * bytes or the read throws ArrayIndexOutOfBoundsException.
     */
    private static byte[] tableB = null;
    private static int tableBKey = 0;
    /**
     * Set to zero in the static block and then replaced by initNameTable with a value derived from
     * the refreshed seed; decryptChars reads only its low two bits, through tableSalt & 3, as a
     * decodeName key.
     */
    private static int tableSalt;
    /**
     * Delta table for decodeName; it stays null until initNameTable has finished its state refresh
     * and assigns it.
     */
    private static byte[] nameTable;
    /**
     * cycleCounter and cycleIndex are advanced together by the decode helpers: each update adds a
     * small constant to one, stores the sum mod 128 in the other, and the parity of the sum picks
     * which branch runs.
     */
    private static int cycleCounter;
    private static int cycleIndex;
    /**
     * Source characters for decryptChars, which maps each one through a reflectively resolved
     * single-int method and then slices out the range described by its layout argument.
     */
    private static char[] charTable;
    /**
     * Second argument passed with every character to the per-character mapping method in
     * decryptString, so changing it changes every string that method produces.
     */
    private static int charKey;
    /**
     * Per-instance source of the bytes that transform writes; it is created with each KeyProvider
     * and never replaced.
     */
    private SecureRandom random = new SecureRandom();

    static {
        // Order matters here: initTableB and initTableA must run before initNameTable, because its
        // state refresh decodes names through both tables, and nameTable is nulled first so it is
        // only assigned inside initNameTable.
        tableSalt = 0;
        nameTable = null;
        initTableB();
        initTableA();
        initNameTable();
        // The cycle counters, charTable and charKey are set only after initNameTable returns; none
        // of the helpers in this class that initNameTable calls read them.
        cycleCounter = 0;
        cycleIndex = 1;
        charTable = new char[]{};
        charKey = 47215419;
    }

    /**
     * Runs the shared state refresh once per new instance, seeding a kept state from the low 32
     * bits of System.currentTimeMillis and adding 5050 to the stamp; beyond the superclass
     * constructor it changes nothing on the instance itself.
     */
    public KeyProvider() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super();
        try {
            // Shared timing state is kept in a static field resolved by reflection
            Object stateField = ReflectionCache.lookup(86474412);
            // A null lookup result for this id means the Field must be produced by resolve, from
            // the name decodeTableA builds plus numeric arguments that combine framework query
            // results with fixed offsets.
            if (stateField == null) {
                int i = (ViewConfiguration.getFadingEdgeLength() >> 16) + 961;
                int i1 = 19 - TextUtils.indexOf("", "", 0, 0);
                char c = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] name = new Object[1];
                decodeTableA(b1, b2, (byte) b2, name);
                stateField = ReflectionCache.resolve(i, i1, c, 872400752, false, (String) name[0], null);
            }
            // The field is static, so get(null) reads it; a null value means no state has been
            // stored yet and control skips straight to the factory path below.
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] newState;
            l1: {
                if (state != null) {
                    // state[0] is read as a long[1] holding the stamp and state[1] as an int[1]
                    // holding the seed; each writer in this class builds that layout, and a state
                    // of another shape would make these casts throw ClassCastException.
                    long l = ((long[]) state[0])[0];
                    // The stored stamp is compared with the Long returned by the first MethodTable
                    // entry, invoked statically; only a stamp strictly greater than that value
                    // keeps the existing state, so equality also sends control to the factory
                    // path.
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l > longValue) {
                        newState = new Object[2];
                        long[] stamp = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        // The old stamp is copied into the new array here, but after the labelled
                        // block it is overwritten with longValue plus 5050, and on this path
                        // longValue is the MethodTable result, not the old stamp.
                        long l1 = ((long[]) state[0])[0];
                        stamp[0] = l1;
                        int i = (int) System.currentTimeMillis();
                        // The masked terms reduce to a single int derived from the current time;
                        // every product and sum wraps modulo 2^32, so no input value can overflow
                        // into an exception.
                        int i1 = -2016188444 + (0xe3b7ee17 | i) * -627 + (~(0xdd4899ec | i) | 0x3c7b13fa) * -627
                                + (~(i | 0x3c7b13fa) | ~(~i | 0x22b76613)) * 627 - 789954779;
                        // One xorshift32 round with shifts 13, 17 and 5 turns the mixed value into
                        // the stored seed; for x = 1 the first step gives 8193, the unsigned shift
                        // right by 17 leaves it at 8193, and the final step gives 270369.
                        int i2 = i1 << 13 ^ i1;
                        int i3 = i2 ^ i2 >>> 17;
                        ((int[]) newState[1])[0] = i3 ^ i3 << 5;
                        break l1;
                    }
                }
                // Factory path: a class and a static method taking one int are named by
                // decodeTableB, using key arguments read from fixed tableB positions, and the
                // method is called with this caller's fixed seed constant; its result must be an
                // Object[] in the same two-slot layout.
                try {
                    Object[] seedArgs = {-789954779};
                    byte[] table = tableB;
                    short s = (short) table[5];
                    byte b1 = (byte) table[20];
                    byte b2 = (byte) table[129];
                    Object[] className = new Object[1];
                    decodeTableB(s, b1, b2, className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    short s1 = (short) table[129];
                    byte b3 = (byte) -table[26];
                    byte b4 = (byte) table[5];
                    Object[] methodName = new Object[1];
                    decodeTableB(s1, b3, b4, methodName);
                    newState = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // On the factory path the stamp to extend is the fresh state's own stamp, not the
                // MethodTable value.
                longValue = ((long[]) newState[0])[0];
            }
            // Worked example: a fresh state whose stamp is 1000 leaves here with 6050, and that
            // same array object, with its stamp updated in place, is what gets written back to the
            // static field.
            long l = longValue + 5050L;
            ((long[]) newState[0])[0] = l;
            // The field is looked up again instead of reusing stateField; the resolve fallback
            // uses different framework calls but the same id, the same hash constant and the same
            // decoded name.
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int i = 961 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int i1 = 19 - View.resolveSize(0, 0);
                char c = (char) (-1 - TextUtils.indexOf("", '0'));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] name = new Object[1];
                decodeTableA(b1, b2, (byte) b2, name);
                targetField = ReflectionCache.resolve(i, i1, c, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, newState);
        } catch (Throwable thrown) {
            // rethrow never returns normally, so this throw is never reached; it only lets the
            // compiler treat the catch block as ending abruptly.
            throw rethrow(thrown);
        }
    }

    /**
     * Overrides DeviceCheck.transform: refreshes the shared state, seeding a kept state from
     * System.identityHashCode(this) and adding 4922 to the stamp, then overwrites buffer from
     * offset for length bytes with fresh SecureRandom output, ignoring whatever the buffer held
     * before.
     */
    @Override
    public final void transform(byte[] buffer, short offset, short length) throws CardGuard {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            // index doubles as the read position in randomBytes for the copy loop at the end;
            // nothing before that loop changes it.
            int index = 0;
            if (stateField == null) {
                // Same lookup-or-resolve step as in the constructor, with other framework calls
                // feeding the numeric arguments but the same id and decoded name.
                int i1 = 961 - ExpandableListView.getPackedPositionType(0L);
                int i2 = 18 - TextUtils.lastIndexOf("", '0');
                char c = (char) TextUtils.getCapsMode("", 0, 0);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] name = new Object[1];
                decodeTableA(b1, b2, (byte) b2, name);
                stateField = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] newState;
            l1: {
                if (state != null) {
                    long l = ((long[]) state[0])[0];
                    // As in the constructor, only a stored stamp strictly greater than the
                    // MethodTable value keeps the existing state.
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l > longValue) {
                        newState = new Object[2];
                        long[] stamp = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long l1 = ((long[]) state[0])[0];
                        stamp[0] = l1;
                        // Unlike the constructor, the seed input here is this instance's identity
                        // hash rather than the time, combined with fixed masks and wrapped to 32
                        // bits before the xorshift round.
                        int identityHashCode = System.identityHashCode(this);
                        int i1 = ~identityHashCode;
                        int i2 = -925639383 + (0xffefbefe | identityHashCode) * -676
                                + (~(0x37a11efe | i1) | 0x104101) * 676
                                + (~(identityHashCode | 0x37b15fff) | (~(i1 | 0xd86ea4f0) | 0x27811a0e)) * 676
                                - 692172539;
                        int i3 = i2 << 13 ^ i2;
                        int i4 = i3 ^ i3 >>> 17;
                        ((int[]) newState[1])[0] = i4 ^ i4 << 5;
                        break l1;
                    }
                }
                try {
                    Object[] seedArgs = {-692172539};
                    byte[] table = tableB;
                    short s2 = (short) table[129];
                    byte b1 = (byte) table[20];
                    Object[] className = new Object[1];
                    // The third key is table[20] | 0x29, so the length of the decoded class name
                    // depends on tableB contents; decodeTableB returns lengthKey + 1 chars.
                    decodeTableB(s2, b1, (byte) (b1 | 0x29), className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    short s3 = (short) table[0];
                    byte b2 = (byte) table[8];
                    byte b3 = (byte) table[5];
                    Object[] methodName = new Object[1];
                    decodeTableB(s3, b2, b3, methodName);
                    newState = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // On the factory path the fresh state's stamp becomes the base for the 4922
                // increment.
                longValue = ((long[]) newState[0])[0];
            }
            // 4922 is this caller's stamp increment; the constructor adds 5050, checkSignature
            // 4882 and initNameTable 4933.
            long l = longValue + 4922L;
            ((long[]) newState[0])[0] = l;
            // The refreshed state is written back through a second lookup of the same field id
            // before any buffer work, so a failure in the copy below still leaves the new state
            // stored.
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int i1 = 961 - View.resolveSize(0, 0);
                int i2 = 19 - TextUtils.indexOf("", "", 0);
                char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] name = new Object[1];
                decodeTableA(b1, b2, (byte) b2, name);
                targetField = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, newState);
            int i1 = 2 % 2;
            // A negative length makes this allocation throw NegativeArraySizeException before the
            // buffer is touched; a zero length allocates an empty array and leaves the buffer
            // unchanged.
            byte[] randomBytes = new byte[length];
            // Each call draws a new batch of length bytes from this instance's SecureRandom, so
            // repeated calls produce independent output.
            random.nextBytes(randomBytes);
            int i2 = 27 % 128;
            int i3 = ((int[]) newState[1])[0];
            int i4 = i3 * i3;
            int i5 = -(1834993998 * i3);
            int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
            int i7 = -(i3 * -769616856);
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            int i9 = (i8 & 0x6b07bc99) + (0x6b07bc99 | i8);
            int i10 = i9 >> 21;
            int i11 = i9 - ~((((i10 | 0xfffff001) << 1) - (i10 ^ 0xfffff001)) / 2048 + 1) - 1;
            int i12 = i9 >> 17;
            int i13 = (((i12 | 0xffff0001) << 1) - (i12 ^ 0xffff0001)) / 32768;
            int i14 = -(i11 ^ (i13 & 1) + (i13 | 1));
            int i15 = (i14 ^ 9) + ((i14 & 9) << 1);
            int i16 = i15 >> 21;
            int i17 = ((i16 ^ 0xfffff001) + ((i16 & ~0xffe) << 1)) / 2048;
            int i18 = (i17 & 1) + (i17 | 1);
            if (27 % (28332 / ((-((i18 ^ 1) + ((i18 & 1) << 1)) & i15) * 1574)) == 0) {
                int i19 = 5 % 2;
            }
            // Copy the random bytes into the caller's buffer starting at offset
            int position = offset;
            // Writes throw ArrayIndexOutOfBoundsException when offset is negative or offset +
            // length exceeds buffer.length; bytes written before the failing position stay
            // written, and the exception leaves through rethrow.
            while (index < length) {
                buffer[position] = randomBytes[index];
                index++;
                position++;
                int i20 = 111 % 128;
                int i21 = 111 % 2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes encoded into out[0]: each char gets base added and is then mapped together with
     * charKey by a reflectively resolved method, after which the result is rotated left by
     * rotation and optionally reversed. length, not encoded.length(), sets the output size, so
     * encoded must hold at least length chars.
     */
    private static void decryptString(int base, int length, String encoded, boolean reverse, int rotation, Object[] out) {
        try {
            int i2 = 2 % 2;
            // Counter bookkeeping: cycleIndex becomes (cycleCounter + 63) % 128 and cycleCounter
            // becomes that plus 25, mod 128; starting from cycleCounter 0 this gives cycleIndex 63
            // and cycleCounter 88.
            int i3 = cycleCounter + 63;
            int i4 = cycleIndex = i3 % 128;
            int i5 = i3 % 2;
            int i6 = i4 + 25;
            cycleCounter = i6 % 128;
            if (i6 % 2 != 0) {
                throw new NullPointerException();
            }
            char[] source = (char[]) encoded.toCharArray();
            // decodeState carries the loop index and current char between this method and the
            // reflectively called helpers, which receive the object itself.
            StreamCipherState decodeState = new StreamCipherState();
            char[] result = new char[length];
            decodeState.index = 0;
            Throwable failure;
            l1: while (true) {
                // Loop exit: once decodeState.index reaches length, the rotation and reversal
                // steps run and the method returns through out[0].
                if (decodeState.index >= length) {
                    // Left rotation: chars from position rotation onward move to the front and the
                    // first rotation chars to the end, so length 5 and rotation 2 turn abcde into
                    // cdeab; rotation must not exceed length or arraycopy throws.
                    if (rotation > 0) {
                        decodeState.rotation = rotation;
                        char[] rotated = new char[length];
                        System.arraycopy(result, 0, rotated, 0, length);
                        System.arraycopy(rotated, 0, result, length - decodeState.rotation, decodeState.rotation);
                        System.arraycopy(rotated, decodeState.rotation, result, 0, length - decodeState.rotation);
                    }
                    // reversed[k] receives result[length - 1 - k]; the loop relies on the helper
                    // invoked with decodeState in both argument slots to move decodeState.index
                    // forward, since nothing else in this loop changes it.
                    if (reverse) {
                        char[] reversed = new char[length];
                        decodeState.index = 0;
                        int i7 = cycleIndex + 75;
                        cycleCounter = i7 % 128;
                        if (i7 % 2 != 0) {
                            int i8 = 4 % 4;
                        }
                        while (decodeState.index < length) {
                            reversed[decodeState.index] = result[length - decodeState.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = decodeState;
                                args[0] = decodeState;
                                Object method = ReflectionCache.lookup(794713868);
                                if (method == null) {
                                    method = ReflectionCache.resolve(TextUtils.lastIndexOf("", '0', 0) + 1970,
                                            (char) (TextUtils.indexOf("", '0') + 1),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 19, -704912164, false, decodeName(0, 0, (byte) 0),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // A failure here leaves the outer loop through label l1 into the
                                // shared error exit after it.
                                failure = t;
                                break l1;
                            }
                        }
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                int i7 = cycleIndex + 89;
                cycleCounter = i7 % 128;
                int i8 = i7 % 2;
                // Per char: the source char plus base is truncated to a char and then replaced by
                // the helper's result for that char and charKey; for example base 5 and source
                // char 97 give 102 before mapping.
                decodeState.current = source[decodeState.index];
                result[decodeState.index] = (char) (base + decodeState.current);
                int pos = decodeState.index;
                char ch = result[pos];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) ch;
                    Object method = ReflectionCache.lookup(1043425371);
                    if (method == null) {
                        float distance = PointF.length(0.0F, 0.0F);
                        method = ReflectionCache.resolve((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 2075,
                                (char) (56697 - (android.os.Process.myPid() >> 22)),
                                TextUtils.indexOf("", "", 0, 0) + 20, -996879477, false, decodeName(3, 0, (byte) 0),
                                new Class[]{int.class, int.class});
                    }
                    // The helper must return a Character; a null result fails on unboxing with
                    // NullPointerException, which is handled like any other failure by the error
                    // exit.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                result[pos] = charValue;
                // This second helper call advances decodeState; a normal return continues the
                // loop, while a failure falls through to the break with failure set.
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    Object method = ReflectionCache.lookup(794713868);
                    if (method == null) {
                        method = ReflectionCache.resolve(TextUtils.indexOf("", '0', 0, 0) + 1970,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                19 - (ViewConfiguration.getJumpTapTimeout() >> 16), -704912164, false,
                                decodeName(0, 0, (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Only reached through a break, so failure is always set here; a wrapped failure is
            // unwrapped to its cause before it is thrown.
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
     * Builds out[0] from a slice of charTable described by layout: offset, count, adjust and
     * rotation in slots 0 to 3, so layout must hold four ints. The table is first mapped char by
     * char; the slice is then copied and chained through one of two helpers per mask byte. Finally
     * it is rotated left, optionally reversed and shifted down by adjust.
     */
    private static void decryptChars(int[] layout, String mask, boolean reverse, Object[] out) {
        try {
            int i = 2 % 2;
            int i1 = cycleIndex + 23;
            cycleCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw new NullPointerException();
            }
            // The mask is converted with getBytes using the given charset name; its bytes then
            // select, position by position, which of two helpers transforms that char, so it must
            // yield at least count bytes.
            byte[] bytes = (byte[]) mask.getBytes("");
            StreamCipherState chunkState = new StreamCipherState();
            int offset = layout[0];
            int count = layout[1];
            int adjust = layout[2];
            int rotation = layout[3];
            char[] table = charTable;
            Throwable failure;
            l1: {
                // When charTable is non-null, its chars are mapped through a single-int helper
                // into a new array, leaving charTable itself unchanged for later calls.
                if (table != null) {
                    int length = table.length;
                    char[] decoded = new char[length];
                    int pos = 0;
                    while (pos < length) {
                        int i7 = cycleCounter + 81;
                        cycleIndex = i7 % 128;
                        if (i7 % 2 == 0) {
                            char ch = table[pos];
                            char charValue;
                            try {
                                Object[] args = {(int) ch};
                                Object method = ReflectionCache.lookup(209366210);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    float minVolume = AudioTrack.getMinVolume();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ReflectionCache.resolve(1504 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 18, -153151726, false, decodeName(52, 0, (byte) 0), new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break l1;
                            }
                            decoded[pos] = charValue;
                            pos = 0;
                            continue;
                        }
                        char ch = table[pos];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            Object method = ReflectionCache.lookup(209366210);
                            if (method == null) {
                                int i8 = 1503 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ReflectionCache.resolve(i8,
                                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 1), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19, -153151726, false,
                                        decodeName(52, 0, (byte) 0), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break l1;
                        }
                        decoded[pos] = charValue;
                        pos++;
                    }
                    table = decoded;
                }
                char[] chars = new char[count];
                // System.arraycopy needs offset + count to fit inside the mapped table; otherwise
                // it throws IndexOutOfBoundsException and the call fails through rethrow.
                System.arraycopy(table, offset, chars, 0, count);
                if (bytes != null) {
                    char[] masked = new char[count];
                    chunkState.index = 0;
                    // previous starts as the null char and then holds the last output char, so
                    // each transform depends on the char emitted before it; position 1 is computed
                    // from chars[1] and masked[0].
                    char previous = '\0';
                    while (chunkState.index < count) {
                        // A mask byte other than 1 selects the first two-argument helper and a
                        // byte equal to 1 selects the second; both take the current char and the
                        // previous output char.
                        if (bytes[chunkState.index] != 1) {
                            int target = chunkState.index;
                            char current = chars[chunkState.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-1696334617);
                                if (method == null) {
                                    method = ReflectionCache.resolve(1364 - AndroidCharacter.getMirror('0'),
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            View.resolveSize(0, 0) + 19, 1615218487, false, decodeName(53, 0, (byte) 0),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break l1;
                            }
                            masked[target] = charValue;
                            int i6 = cycleCounter + 63;
                            cycleIndex = i6 % 128;
                            int i7 = i6 % 2;
                        } else {
                            int i6 = cycleCounter + 17;
                            cycleIndex = i6 % 128;
                            int i7 = i6 % 2;
                            int target = chunkState.index;
                            char current = chars[chunkState.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-1244144078);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int i8 = 937 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    char c3 = (char) TextUtils.indexOf("", "", 0, 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ReflectionCache.resolve(i8, c3,
                                            16
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            1332897250, false, "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break l1;
                            }
                            masked[target] = charValue;
                        }
                        previous = masked[chunkState.index];
                        // The index helper is invoked with chunkState in both slots; the while
                        // condition above only ends if this call advances chunkState.index.
                        try {
                            Object[] args = new Object[2];
                            args[1] = chunkState;
                            args[0] = chunkState;
                            Object method = ReflectionCache.lookup(-1914131034);
                            if (method == null) {
                                int i6 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1039;
                                char c2 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42216);
                                int i7 = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                // The decodeName keys come from tableSalt: b1 is tableSalt & 3 and
                                // b2 is b1 - 1, so a tableSalt of 6 gives keys 2 and 1.
                                byte b1 = (byte) (tableSalt & 3);
                                byte b2 = (byte) (b1 - 1);
                                method = ReflectionCache.resolve(i6, c2, i7, 2001540726, false, decodeName(b1, b2, (byte) b2),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break l1;
                        }
                    }
                    chars = masked;
                }
                // Same left rotation as in decryptString over count chars: split = count -
                // rotation is where the first rotation chars land, so count 4 and rotation 1 turn
                // wxyz into xyzw.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                int next;
                // With reverse set, the even-sum branch copies chars mirrored into a new array,
                // reversed[k] = chars[count - 1 - k], before adjust is applied.
                if (reverse) {
                    int i7 = cycleIndex + 7;
                    cycleCounter = i7 % 128;
                    int i8 = i7 % 2;
                    char[] reversed = new char[count];
                    next = 0;
                    chunkState.index = 0;
                    while (chunkState.index < count) {
                        int i9 = cycleIndex + 97;
                        cycleCounter = i9 % 128;
                        int i10;
                        if (i9 % 2 == 0) {
                            reversed[chunkState.index] = chars[count - chunkState.index - 1];
                            i10 = chunkState.index + 1;
                        } else {
                            reversed[chunkState.index] = chars[chunkState.index + count];
                            i10 = chunkState.index;
                        }
                        chunkState.index = i10;
                        next = 0;
                    }
                    chars = reversed;
                } else {
                    next = 0;
                }
                // adjust subtracts layout[2] from each char after rotation and reversal, wrapping
                // within char range; an adjust of 3 turns 'd' into 'a'.
                if (adjust > 0) {
                    while (true) {
                        chunkState.index = next;
                        if (chunkState.index >= count) {
                            break;
                        }
                        chars[chunkState.index] = (char) (chars[chunkState.index] - layout[2]);
                        next = chunkState.index + 1;
                    }
                }
                // out[0] receives a new String over the final char array; the caller reads it back
                // as the decoded name.
                out[0] = new String(chars);
                return;
            }
            // Reached only via break l1 from a failed helper call; as elsewhere, a wrapped failure
            // is unwrapped to its cause before rethrowing.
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
     * Builds a string of lengthKey * 3 + 1 chars: the first is base + 65 and each later one adds
     * the next nameTable byte, starting at index indexKey * 3 + 4. With lengthKey 1 and indexKey 0
     * the running value is advanced by nameTable[4], [5] and [6] for a four-char result.
     * String(byte[], int) with high byte 0 widens each byte to a char from 0 to 255.
     */
    private static String decodeName(int base, int lengthKey, byte indexKey) {
        byte[] table = nameTable;
        int index = indexKey * 3 + 4;
        int length = lengthKey * 3 + 1;
        int value = base + 65;
        byte[] result = new byte[length];
        int pos;
        if (table == null) {
            // With no table the start value becomes length + index and the index skips one entry;
            // only a one-char result then avoids reading the table.
            value = length + index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            result[pos] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            value += table[index];
            index++;
            pos = next;
        }
    }

    // Compares values read through the context against two expected values and returns a mixed check code
    public static Object[] checkSignature(Context context, int i, int salt) {
        // The shared refresh runs first, with a kept state seeded from the i argument and 4882
        // added to the stamp, so the state is refreshed even when context is null.
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int i2 = 961 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int i3 = TextUtils.getCapsMode("", 0, 0) + 19;
                char c = (char) View.MeasureSpec.getMode(0);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] name = new Object[1];
                decodeTableA(b1, b2, (byte) b2, name);
                stateField = ReflectionCache.resolve(i2, i3, c, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] newState;
            l1: {
                if (state != null) {
                    long l = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l > longValue) {
                        newState = new Object[2];
                        long[] stamp = (long[]) (newState[0] = new long[1]);
                        int[] seed = (int[]) (newState[1] = new int[1]);
                        long l1 = ((long[]) state[0])[0];
                        stamp[0] = l1;
                        // The seed input depends only on i, so equal i values give equal seeds on
                        // this path.
                        int i2 = (~(0xfac4c982 | i) | 0x408346d) * -283 - 733712756 + ~(0xfeccfdef | i) * 283
                                + 657952997;
                        int i3 = i2 ^ i2 << 13;
                        int i4 = i3 ^ i3 >>> 17;
                        seed[0] = i4 ^ i4 << 5;
                        break l1;
                    }
                }
                try {
                    Object[] seedArgs = {657952997};
                    byte[] table = tableB;
                    short s = (short) table[0];
                    byte b1 = (byte) table[20];
                    Object[] className = new Object[1];
                    decodeTableB(s, b1, (byte) 41, className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    byte b2 = (byte) table[25];
                    byte b3 = (byte) table[5];
                    Object[] methodName = new Object[1];
                    decodeTableB((short) 138, b2, b3, methodName);
                    newState = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                longValue = ((long[]) newState[0])[0];
            }
            long l = longValue + 4882L;
            ((long[]) newState[0])[0] = l;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int i2 = 961 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int i3 = View.resolveSizeAndState(0, 0, 0) + 19;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char c = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] name = new Object[1];
                decodeTableA(b1, b2, (byte) b2, name);
                targetField = ReflectionCache.resolve(i2, i3, c, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, newState);
            // A null context returns at once: slot 0 holds the mixed code, slots 1 and 3 hold i,
            // and slot 2 holds null, with the code derived from i and salt only.
            if (context == null) {
                Object[] result = new Object[4];
                int[] mixed = (int[]) (result[0] = new int[1]);
                int[] keyCopy = (int[]) (result[1] = new int[1]);
                int[] keyEcho = (int[]) (result[3] = new int[1]);
                keyCopy[0] = i;
                keyEcho[0] = i;
                result[2] = null;
                int i2 = (~(0xfd9ddbe1 | i) | 0x18) * 336 + 713170975 + (~(0x1d8dc019 | i) | 0xe0101be0) * -168
                        + (~(~i | 0x1d8dc019) | 0xfd9ddbe1) * 168;
                // salt - ~x - 1 equals salt + x, so this adds salt to the value derived from i
                // before the xorshift round.
                int i3 = salt - ~((i2 << 1) - i2) - 1;
                int i4 = i3 ^ i3 << 13;
                int i5 = i4 >>> 17;
                // (a | b) & ~(a & b) is a ^ b, so these lines are the usual xorshift steps written
                // with masks.
                int i6 = (i4 | i5) & ~(i4 & i5);
                int i7 = i6 << 5;
                mixed[0] = (i6 | i7) & ~(i6 & i7);
                return result;
            }
            // Any throwable in this block is swallowed by the empty catch at its end, so a failure
            // anywhere in the lookup or comparison yields the same default result as a mismatch.
            try {
                int[] layout = {};
                Object[] name = new Object[1];
                decryptChars(layout, "",
                        true, name);
                // expected is a two-element array whose component type is a decoded class; storing
                // an object of an unrelated class would raise ArrayStoreException.
                Object[] expected = (Object[]) Array.newInstance(Class.forName((String) name[0]), 2);
                long uptimeMillis = SystemClock.uptimeMillis();
                int i2 = -(-(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                int i3 = (i2 ^ 0x85) + ((i2 & 0x85) << 1);
                long uptimeMillis1 = SystemClock.uptimeMillis();
                int i4 = uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1;
                int i5 = i4 * 960;
                int i6 = ~i;
                int i7 = (i5 & ~0xe0a5) + (i5 | 0xffff1f5a) + (~(i6 | 0xffffffe1) | ~(i4 ^ i | i4 & i)) * 959;
                int i8 = ((i7 | 0x7421) << 1) - (i7 ^ 0x7421);
                int i9 = ~i;
                int i10 = (~(i4 | i9) | ~(i ^ 0xffffffe1 | i & ~0x1e)) * 959;
                int i11 = -(ViewConfiguration.getTouchSlop() >> 8);
                int i12 = i11 * 46 + 552;
                int i13 = ~(i9 ^ 0xfffffff3 | i9 & ~0xc);
                int i14 = -(-((i11 ^ i13 | i13 & i11) * -90));
                int i15 = (i12 ^ i14) + ((i12 & i14) << 1);
                int i16 = ~(i | 0xfffffff3);
                int i17 = ~(i11 ^ 0xc | i11 & 0xc);
                int i18 = -(-((i16 ^ i17 | i16 & i17) * -45));
                int i19 = ((i15 | i18) << 1) - (i15 ^ i18);
                int i20 = (~(i6 ^ i11 | i11 & i6) | (~(~i11 | i) | 0xfffffff3)) * 45;
                Object[] firstOut;
                Object[] firstHolder = firstOut = new Object[1];
                // The length and rotation arguments come from masked arithmetic on i and framework
                // queries; the pattern (a ^ b) + ((a & b) << 1) is simply a + b.
                decryptString(i3, (i8 ^ i10) + ((i10 & i8) << 1),
                        "",
                        true, (i19 ^ i20) + ((i20 & i19) << 1), firstOut);
                String first = (String) firstHolder[0];
                Object firstValue;
                try {
                    Object[] ctorArgs = {first};
                    int[] ctorLayout = {};
                    Object[] typeName = new Object[1];
                    decryptChars(ctorLayout, "",
                            true, typeName);
                    // Each expected value is built through a single-String constructor, found with
                    // getDeclaredConstructor on a decoded class, and fed the decoded string.
                    firstValue = Class.forName((String) typeName[0]).getDeclaredConstructor(String.class).newInstance(ctorArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                expected[0] = firstValue;
                int i21 = -Gravity.getAbsoluteGravity(0, 0);
                int i22 = i21 * 303;
                int i23 = ((i22 | 0xffff6272) << 1) - (i22 ^ 0xffff6272);
                int i24 = ~i21;
                int i25 = i24 ^ i9 | i24 & i9;
                int i26 = i21 | 0x86;
                int i27 = -(-((~(i25 & 0x86 | i25 ^ 0x86) | ~(i26 ^ i | i26 & i)) * -302));
                int i28 = ((i23 | i27) << 1) - (i23 ^ i27);
                int i29 = i24 & 0x86 | i24 ^ 0x86;
                int i30 = -(-(~(i29 & i | i29 ^ i) * -604));
                int i31 = ((i28 | i30) << 1) - (i30 ^ i28);
                int i32 = ~(i21 & ~0x86 | i21 ^ 0xffffff79);
                int i33 = ~(i ^ 0x86 | i & 0x86);
                int i34 = (i32 & i33 | i32 ^ i33) * 302;
                int i35 = ((i31 | i34) << 1) - (i34 ^ i31);
                int i36 = -MotionEvent.axisFromString("");
                int i37 = (i36 & 0x1e) + (i36 | 0x1e);
                int i38 = -TextUtils.getOffsetBefore("", 0);
                int i39 = i38 * -112;
                int i40 = ((i39 | 0xfffffc10) << 1) - (i39 ^ 0xfffffc10);
                int i41 = ~(i6 ^ 0xfffffff6 | i6 & ~9);
                int i42 = -(-((i41 & i38 | i38 ^ i41) * 226));
                int i43 = ~i38;
                int i44 = ~(i43 ^ 9 | i43 & 9);
                int i45 = ~(i43 | i);
                int i46 = i44 ^ i45 | i45 & i44;
                int i47 = i9 | 0xfffffff6;
                int i48 = ~(i47 ^ i38 | i38 & i47);
                int i49 = ((i40 | i42) << 1) - (i42 ^ i40) + (i48 & i46 | i46 ^ i48) * -113;
                int i50 = ~(i ^ 0xfffffff6 | i & ~9) * 113;
                Object[] secondOut;
                Object[] secondHolder = secondOut = new Object[1];
                decryptString(i35, i37,
                        "",
                        false, (i49 ^ i50) + ((i50 & i49) << 1), secondOut);
                String second = (String) secondHolder[0];
                Object secondValue;
                try {
                    Object[] ctorArgs = {second};
                    int[] ctorLayout = {};
                    Object[] typeName = new Object[1];
                    decryptChars(ctorLayout, "",
                            true, typeName);
                    secondValue = Class.forName((String) typeName[0]).getDeclaredConstructor(String.class).newInstance(ctorArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                expected[1] = secondValue;
                Object provider;
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i51 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 149;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int i52 = -(-(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                    int i53 = -TextUtils.indexOf("", '0');
                    Object[] typeName = new Object[1];
                    decryptString(i51, ((i52 | 0x16) << 1) - (i52 ^ 0x16),
                            "",
                            false, i53, typeName);
                    Class<?> type = Class.forName((String) typeName[0]);
                    int i54 = -View.resolveSizeAndState(0, 0, 0);
                    int i55 = i54 * -391;
                    int i56 = (i55 ^ 0xffff8e81) + ((i55 & ~0x717e) << 1);
                    int i57 = ~(i54 | 0xffffff6a);
                    int i58 = ~(i ^ 0x95 | i & 0x95);
                    int i59 = (i57 & i58 | i57 ^ i58) * -196;
                    int i60 = (i56 & i59) + (i59 | i56);
                    int i61 = (i54 ^ 0x95 | i54 & 0x95) * 392;
                    int i62 = (i60 ^ i61) + ((i61 & i60) << 1);
                    int i63 = ~i54;
                    int i64 = ~(i63 & ~0x95 | i63 ^ 0xffffff6a);
                    int i65 = -(-((i64 & i58 | i64 ^ i58) * 196));
                    int i66 = (i62 & i65) + (i65 | i62);
                    long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                    int i67 = -(zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
                    int i68 = i67 * -963 - 964;
                    int i69 = ((i68 | 0x43da) << 1) - (i68 ^ 0x43da);
                    int i70 = ~i67;
                    int i71 = ~(i ^ 0xffffffed | i & ~0x12);
                    int i72 = -(-((i70 & i71 | i70 ^ i71) * -964));
                    int i73 = (i69 ^ i72) + ((i72 & i69) << 1);
                    int i74 = ~(i9 ^ 0xffffffed | i9 & ~0x12);
                    int i75 = ~(i67 & ~0x12 | i67 ^ 0xffffffed);
                    int i76 = (i75 & i74 | i74 ^ i75) * -964;
                    int i77 = -(-Color.green(0));
                    Object[] methodOut;
                    Object[] methodHolder = methodOut = new Object[1];
                    decryptString(i66, (i73 & i76) + (i76 | i73),
                            "",
                            true, (i77 & 5) + (i77 | 5), methodOut);
                    // getMethod with null parameter types finds a no-argument method, and invoke
                    // with null arguments calls it on context; its result becomes provider.
                    provider = type.getMethod((String) methodHolder[0], null).invoke(context, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Object identity;
                try {
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                    int i51 = lastIndexOf * -337;
                    int i52 = (i51 ^ 0xc7f5) + ((i51 & 0xc7f5) << 1);
                    int i53 = ~lastIndexOf;
                    int i54 = ~(i53 & i9 | i53 ^ i9) | ~(lastIndexOf ^ 0xffffff68 | lastIndexOf & ~0x97);
                    int i55 = ~(lastIndexOf ^ i | lastIndexOf & i);
                    int i56 = (i54 & i55 | i54 ^ i55) * -338;
                    int i57 = (i52 ^ i56) + ((i56 & i52) << 1);
                    int i58 = ~lastIndexOf;
                    int i59 = ~(i58 ^ 0x97 | i58 & 0x97) * 338;
                    int i60 = ((i57 | i59) << 1) - (i57 ^ i59);
                    int i61 = lastIndexOf & 0x97 | lastIndexOf ^ 0x97;
                    int i62 = -(-((~(i61 & i | i61 ^ i) | ~(i58 & i9 | i58 ^ i9)) * 338));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int i63 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 22;
                    int i64 = ViewConfiguration.getJumpTapTimeout() >> 16;
                    Object[] typeOut;
                    Object[] typeHolder = typeOut = new Object[1];
                    decryptString((i60 & i62) + (i62 | i60), i63,
                            "",
                            false, (i64 ^ 1) + ((i64 & 1) << 1), typeOut);
                    Class<?> type = Class.forName((String) typeHolder[0]);
                    int[] methodLayout = {};
                    Object[] methodName = new Object[1];
                    decryptChars(methodLayout, "", false, methodName);
                    // identity comes from a second no-argument method called on context; it
                    // becomes the first argument of the lookup on provider.
                    identity = type.getMethod((String) methodName[0], null).invoke(context, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Object info;
                try {
                    Object[] lookupArgs = new Object[2];
                    // The lookup method takes a String and an int, with identity passed as the
                    // String; a non-String identity makes invoke throw IllegalArgumentException,
                    // which the outer catch absorbs.
                    lookupArgs[1] = 64;
                    lookupArgs[0] = identity;
                    int[] typeLayout = {};
                    Object[] typeName = new Object[1];
                    decryptChars(typeLayout, "",
                            false, typeName);
                    Class<?> type = Class.forName((String) typeName[0]);
                    int[] methodLayout = {};
                    Object[] methodName = new Object[1];
                    decryptChars(methodLayout, "", true, methodName);
                    info = type.getMethod((String) methodName[0], String.class, int.class).invoke(provider, lookupArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int[] infoLayout = {};
                Object[] infoTypeName = new Object[1];
                decryptChars(infoLayout, "",
                        true, infoTypeName);
                Class<?> infoType = Class.forName((String) infoTypeName[0]);
                int[] fieldLayout = {};
                Object[] fieldName = new Object[1];
                decryptChars(fieldLayout, "", true, fieldName);
                // The named public field of info must hold an array; each element is handled in
                // turn, and an empty array skips straight to the default result.
                for (Object entry : (Object[]) infoType.getField((String) fieldName[0]).get(info)) {
                    int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                    int i51 = ~normalizeMetaState;
                    int i52 = ~(i51 | i) | ~(i51 ^ 0xffffff94 | i51 & ~0x6b);
                    int i53 = ~(normalizeMetaState & i9 | i9 ^ normalizeMetaState | 0x6b);
                    int i54 = normalizeMetaState * 302 - -64521 - ~((~(~normalizeMetaState | i6) | 0x6b) * -602) - 1
                            + (i53 & i52 | i52 ^ i53) * -301;
                    int i55 = ~(i9 ^ 0x6b | i9 & 0x6b) * 301;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int i56 = 4 - ~-(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int i57 = Color.argb(0, 0, 0, 0) + 5;
                    Object[] factoryOut;
                    Object[] factoryHolder = factoryOut = new Object[1];
                    decryptString((i54 ^ i55) + ((i55 & i54) << 1), i56, "", false, i57, factoryOut);
                    String factoryType = (String) factoryHolder[0];
                    Object factory;
                    try {
                        Object[] factoryArgs = {factoryType};
                        int[] typeLayout = {};
                        Object[] typeName = new Object[1];
                        decryptChars(typeLayout, "",
                                true, typeName);
                        Class<?> type = Class.forName((String) typeName[0]);
                        int[] methodLayout = {};
                        Object[] methodName = new Object[1];
                        decryptChars(methodLayout, "", false, methodName);
                        // The factory comes from a static method taking one String, called with
                        // the decoded factoryType string; it is created again for every entry.
                        factory = type.getMethod((String) methodName[0], String.class).invoke(null, factoryArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    byte[] encoded;
                    try {
                        int[] typeLayout = {};
                        Object[] typeName = new Object[1];
                        decryptChars(typeLayout, "",
                                true, typeName);
                        Class<?> type = Class.forName((String) typeName[0]);
                        int[] methodLayout = {};
                        Object[] methodName = new Object[1];
                        decryptChars(methodLayout, "", true, methodName);
                        // Each entry yields a byte[] from a no-argument method; the bytes are
                        // wrapped in a ByteArrayInputStream and parsed by a factory method taking
                        // an InputStream.
                        encoded = (byte[]) type.getMethod((String) methodName[0], null).invoke(entry, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
                    Object parsed;
                    try {
                        Object[] parseArgs = {stream};
                        int[] typeLayout = {};
                        Object[] typeName = new Object[1];
                        decryptChars(typeLayout, "",
                                true, typeName);
                        Class<?> type = Class.forName((String) typeName[0]);
                        int[] methodLayout = {};
                        Object[] methodName = new Object[1];
                        decryptChars(methodLayout, "",
                                false, methodName);
                        parsed = type.getMethod((String) methodName[0], InputStream.class).invoke(factory, parseArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int length = expected.length;
                    // (k ^ 1) + ((k & 1) << 1) is k + 1, so the loop visits expected[0] and then
                    // expected[1].
                    for (int i58 = 0; i58 < 2; i58 = (i58 ^ 1) + ((i58 & 1) << 1)) {
                        Object expectedValue = expected[i58];
                        Object actual;
                        try {
                            int[] typeLayout = {};
                            Object[] typeName = new Object[1];
                            decryptChars(typeLayout, "",
                                    true, typeName);
                            Class<?> type = Class.forName((String) typeName[0]);
                            int i59 = 143 - ~View.combineMeasuredStates(0, 0);
                            int i60 = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            int i61 = ~i60;
                            int i62 = ~i60;
                            int i63 = i60 * 569 + 13087 + (~(i61 ^ 0xffffffe8 | i61 & ~0x17) | ~(i62 | i9)
                                    | ~(i9 ^ 0xffffffe8 | i9 & ~0x17)) * -1136;
                            int i64 = ~(i61 | i);
                            int i65 = ~(i ^ 0xffffffe8 | i & ~0x17);
                            int i66 = i64 & i65 | i64 ^ i65;
                            int i67 = ~(i9 ^ i60 | i9 & i60 | 0x17);
                            int i68 = -(-((i66 & i67 | i66 ^ i67) * -568));
                            int i69 = ~(i6 ^ i60 | i6 & i60);
                            int i70 = ~(i6 ^ 0x17 | i6 & 0x17);
                            int i71 = i69 & i70 | i69 ^ i70;
                            int i72 = i62 | 0xffffffe8;
                            int i73 = ~(i72 & i | i72 ^ i);
                            int i74 = ((i63 | i68) << 1) - (i68 ^ i63) - ~((i71 & i73 | i71 ^ i73) * 568) - 1;
                            int i75 = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int i76 = i75 * -167 - 1169;
                            int i77 = ~i75;
                            int i78 = ~(i77 & ~7 | i77 ^ 0xfffffff8);
                            int i79 = ~(i | 0xfffffff8);
                            int i80 = (i78 & i79 | i78 ^ i79) * 336;
                            int i81 = (i76 ^ i80) + ((i76 & i80) << 1);
                            int i82 = ~(i75 ^ 7 | i75 & 7);
                            int i83 = ~(i75 ^ i | i75 & i);
                            int i84 = -(-((i82 & i83 | i82 ^ i83) * -168));
                            int i85 = (i81 & i84) + (i84 | i81);
                            int i86 = -(-((~(i75 & i6 | i6 ^ i75) | 0xfffffff8) * 168));
                            Object[] methodName = new Object[1];
                            decryptString(i59, i74,
                                    "",
                                    true, ((i85 | i86) << 1) - (i86 ^ i85), methodName);
                            // The value compared is read from parsed through a no-argument method
                            // whose name decryptString produces.
                            actual = type.getMethod((String) methodName[0], null).invoke(parsed, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // equals is called on the expected object, so a null actual counts as a
                        // mismatch rather than an error; the first match, in entry order, returns
                        // immediately.
                        if (expectedValue.equals(actual)) {
                            Object[] match = new Object[4];
                            int[] mixed = (int[]) (match[0] = new int[1]);
                            int[] keyCopy = (int[]) (match[1] = new int[1]);
                            int[] flipped = (int[]) (match[3] = new int[1]);
                            keyCopy[0] = i;
                            // ~(i & 1) & (i | 1) is i ^ 1: slot 3 gets i with its lowest bit
                            // flipped, so i = 6 yields 7 and i = 7 yields 6, which sets a match
                            // apart from the default result where slot 3 equals i.
                            flipped[0] = ~(i & 1) & (i | 1);
                            match[2] = null;
                            int i59 = (0x20102c78 | i9) * 1444 + 224280857
                                    + (~(0x3840885b | i) | 0x102420 | ~(0xe7af5bdc | i)) * -1444;
                            // Unlike the default path, the match code also folds in the seed just
                            // stored by this call's refresh, along with i and salt.
                            int i60 = ((int[]) newState[1])[0];
                            int i61 = i60 * i60;
                            int i62 = -(180175447 * i60);
                            int i63 = (i61 ^ i62) + ((i61 & i62) << 1);
                            int i64 = -(i60 * 950322809);
                            int i65 = ((i63 | i64) << 1) - (i64 ^ i63);
                            int i66 = ((i65 | 0xe7e36a40) << 1) - (0xe7e36a40 ^ i65);
                            int i67 = i66 >> 25;
                            int i68 = ((i67 ^ 0xffffff01) + ((i67 & ~0xfe) << 1)) / 128;
                            int i69 = ((i66 >> 18) - 32767) / 16384;
                            int i70 = -(i66 - ~((i68 ^ 1) + ((i68 & 1) << 1)) - 1 ^ (i69 & 1) + (i69 | 1)) + 3;
                            int i71 = i70 >> 27;
                            int i72 = (((i71 | 0xffffffc1) << 1) - (i71 ^ 0xffffffc1)) / 32;
                            int i73 = (i72 & 1) + (i72 | 1);
                            int i74 = i59 + (~(0x3840885b ^ -1560 / ((i70 & -((i73 ^ 1) + ((i73 & 1) << 1))) * 520)
                                    | 0xe7af5bdc) | 0xc7af5384) * 722 + 16;
                            int i75 = i74 * 905 + salt * -903;
                            int i76 = ~i74;
                            int i77 = (~(i76 & i | i76 ^ i) | ~(i9 ^ salt | i9 & salt)) * -1808;
                            int i78 = (i75 & i77) + (i75 | i77);
                            int i79 = ~i74;
                            int i80 = ~salt;
                            int i81 = i79 | i80;
                            int i82 = i9 ^ i74 | i9 & i74;
                            int i83 = -(-((~(i81 & i | i81 ^ i) | ~(i82 & salt | i82 ^ salt)) * 904));
                            int i84 = ~(i79 & salt | i79 ^ salt);
                            int i85 = ~(i80 & i | i80 ^ i);
                            int i86 = i84 & i85 | i84 ^ i85;
                            int i87 = ~(i74 | i6);
                            int i88 = ((i78 | i83) << 1) - (i78 ^ i83) + (i87 & i86 | i86 ^ i87) * 904;
                            // The final xorshift round uses (a | b) & ~(a & b) and ~a & b | ~b &
                            // a, both equal to a ^ b.
                            int i89 = i88 << 13;
                            int i90 = (i89 | i88) & ~(i88 & i89);
                            int i91 = i90 >>> 17;
                            int i92 = ~i90 & i91 | ~i91 & i90;
                            int i93 = i92 << 5;
                            mixed[0] = ~i92 & i93 | ~i93 & i92;
                            return match;
                        }
                    }
                }
            } catch (Throwable ignored) {}
            // Default result, reached when no entry matched or anything in the lookup threw; it
            // has the same layout as the null-context result, with slot 3 equal to i.
            Object[] result = new Object[4];
            int[] mixed = (int[]) (result[0] = new int[1]);
            int[] keyCopy = (int[]) (result[1] = new int[1]);
            int[] keyEcho = (int[]) (result[3] = new int[1]);
            keyCopy[0] = i;
            keyEcho[0] = i;
            result[2] = null;
            int i2 = ~i;
            int i3 = ~(0x1d86f51d | i2) * -560 - 834486873 + ~(0xfd97f5fd | i) * -560
                    + (~(0x268ef1a | i2) | 0x1d861005) * 560;
            int i4 = i3 * 46;
            int i5 = ~i3;
            int i6 = ~i;
            int i7 = (i4 << 1) - i4 + ~(i5 | i6) * -90;
            int i8 = -(-((~i3 | ~(i5 | i)) * -45));
            int i9 = ~i2;
            int i10 = (i7 & i8) + (i8 | i7) - ~((i9 & i5 | i5 ^ i9) * 45) - 1;
            // Here salt is mixed with the value derived from i through masked products; all
            // arithmetic wraps modulo 2^32, so large or negative inputs need no range checks.
            int i11 = i10 * 866 + salt * -864;
            int i12 = ~salt;
            int i13 = (~(~i10 | i6) | i12) * -865;
            int i14 = (i11 & i13) + (i11 | i13);
            int i15 = -(-(~(i & i10 | i10 ^ i) * 865));
            int i16 = (i14 & i15) + (i15 | i14);
            int i17 = ~(i12 ^ i6 | i12 & i6);
            int i18 = ~(i2 | i10);
            int i19 = (i17 & i18 | i17 ^ i18) * 865;
            int i20 = ((i16 | i19) << 1) - (i19 ^ i16);
            int i21 = i20 << 13 ^ i20;
            int i22 = i21 >>> 17;
            int i23 = ~i21 & i22 | ~i22 & i21;
            int i24 = i23 << 5;
            mixed[0] = (i23 | i24) & ~(i23 & i24);
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the shared state with a time-based seed and a 4933 stamp increment, then installs
     * nameTable and derives tableSalt from the new seed; the static initializer calls it after
     * both delta tables exist.
     */
    static void initNameTable() {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int i = 961 - Color.blue(0);
                int i1 = 19 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                char c = (char) TextUtils.getTrimmedLength("");
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] name = new Object[1];
                decodeTableA(b1, b2, (byte) b2, name);
                stateField = ReflectionCache.resolve(i, i1, c, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] newState;
            l1: {
                if (state != null) {
                    long l = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l > longValue) {
                        newState = new Object[2];
                        long[] stamp = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long l1 = ((long[]) state[0])[0];
                        stamp[0] = l1;
                        int i = (int) System.currentTimeMillis();
                        int i1 = ~i;
                        int i2 = 1103878997 + (~(0xdcbd7def | i) | ~(i1 | 0xef779b16)) * 920
                                + (~(0xd4986ceb | i1) | 0x23428210) * 920
                                + (~(i | 0xef779b16) | (~(0xdcbd7def | i1) | ~(0xf7daeefb | i))) * 920 - 1054099858;
                        int i3 = i2 << 13 ^ i2;
                        int i4 = i3 ^ i3 >>> 17;
                        ((int[]) newState[1])[0] = i4 ^ i4 << 5;
                        break l1;
                    }
                }
                try {
                    Object[] seedArgs = {-1054099858};
                    byte[] table = tableB;
                    byte b1 = (byte) table[20];
                    Object[] className = new Object[1];
                    // The name keys here are partly literal, 138 and 40 for the class and 178 with
                    // table[5] for the method, unlike the table-indexed keys in the other
                    // refreshes.
                    decodeTableB((short) 138, b1, (byte) 40, className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    byte b2 = (byte) table[5];
                    Object[] methodName = new Object[1];
                    decodeTableB((short) 178, b2, (byte) b2, methodName);
                    newState = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                longValue = ((long[]) newState[0])[0];
            }
            // The same add-and-store step as in the other refreshes, with 4933 as this caller's
            // increment.
            long l = longValue + 4933L;
            ((long[]) newState[0])[0] = l;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int i = (ViewConfiguration.getScrollBarSize() >> 8) + 961;
                int i1 = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char c = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] name = new Object[1];
                decodeTableA(b1, b2, (byte) b2, name);
                targetField = ReflectionCache.resolve(i, i1, c, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, newState);
            // nameTable is assigned only after the refresh succeeds; if the refresh throws during
            // class initialization, nameTable stays null and the error surfaces as
            // ExceptionInInitializerError.
            nameTable = new byte[]{};
            int i = ((int[]) newState[1])[0];
            int i1 = i * i;
            int i2 = -(126669682 * i);
            int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
            int i4 = -(i * 1365098228);
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            int i6 = (i5 ^ 0x858c2029) + ((0x858c2029 & i5) << 1);
            int i7 = i6 >> 23;
            int i8 = ((i7 ^ 0xfffffc01) + ((i7 & ~0x3fe) << 1)) / 512;
            int i9 = (i8 ^ 1) + ((i8 & 1) << 1);
            int i10 = i6 >> 24;
            int i11 = ((i10 ^ 0xfffffe01) + ((i10 & ~0x1fe) << 1)) / 256;
            int i12 = -((i11 & 1) + (i11 | 1) ^ (i6 ^ i9) + ((i9 & i6) << 1));
            int i13 = (i12 ^ 6) + ((i12 & 6) << 1);
            int i14 = i13 >> 26;
            int i15 = ((i14 ^ 0xffffff81) + ((i14 & ~0x7e) << 1)) / 64 + 1;
            // tableSalt is the integer quotient of 707850 by arithmetic on the new seed;
            // decryptChars later uses only its low two bits.
            tableSalt = 707850 / ((-(((i15 | 1) << 1) - (i15 ^ 1)) & i13) * 715);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Installs tableA and its key; it has to run before any decodeTableA call, including the ones
     * inside initNameTable.
     */
    static void initTableA() {
        tableA = new byte[]{};
        tableAKey = 85;
    }

    /**
     * Installs tableB and its key; the refresh paths read tableB entries directly, so it runs
     * first in the static block.
     */
    static void initTableB() {
        tableB = new byte[]{};
        tableBKey = 13;
    }

    /**
     * Produces 1 - lengthKey * 4 chars: the first is 97 - valueKey * 4 and each later one
     * subtracts the next tableA byte, reading from index 4 - indexKey * 3. lengthKey -1 gives five
     * chars built from that entry and the three after it. A positive lengthKey makes the array
     * size negative and throws NegativeArraySizeException.
     */
    private static void decodeTableA(short indexKey, int valueKey, byte lengthKey, Object[] out) {
        int index = 3 - indexKey * 3;
        byte[] table = tableA;
        int scaled = lengthKey * 4;
        int value = 97 - valueKey * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (table == null) {
            pos = 0;
            value = -index + value;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            index++;
            int next = pos + 1;
            // last is the final write position, so the string is emitted right after its last char
            // is stored and no table byte is read past it.
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            pos = next;
            value = -delta + value;
        }
    }

    /**
     * Produces lengthKey + 1 chars: the first is 101 - valueKey and each later one adds the next
     * tableB byte minus 2, reading from index indexKey + 4. lengthKey 2 gives three chars using
     * tableB[indexKey + 4] and tableB[indexKey + 5], so a value of 100 followed by a delta of 5
     * gives 103.
     */
    private static void decodeTableB(short indexKey, short valueKey, byte lengthKey, Object[] out) {
        int length = lengthKey + 1;
        int value = 101 - valueKey;
        int index = indexKey + 4;
        byte[] table = tableB;
        byte[] result = new byte[length];
        int pos;
        if (table == null) {
            int skipped = index;
            skipped++;
            pos = 0;
            value = length + index - 2;
            index = skipped;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            result[pos] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            pos = next;
            value = value + delta - 2;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at run time, so the original throwable, checked
        // or not, is thrown unchanged; at call sites T is inferred as RuntimeException, which lets
        // callers skip throws clauses and write throw rethrow(x) so the compiler sees the block
        // end.
        throw (T) thrown;
    }
}
