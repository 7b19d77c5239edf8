/*
 * Appends tag-length-value records to an in-memory buffer, and holds static routines that rebuild
 * strings and compute a check result through reflection. writeSeosObject writes each object's tag
 * bytes, then a length, then its data into the per-instance FluentOutputStream, and toByteArray
 * and size read back from that same buffer. decodeString turns int arrays into strings with a
 * 16-round block routine whose round keys come from keySchedule after each key passes through a
 * reflectively resolved method. decodeSymbol and decodeLiteral build member names from the static
 * byte tables by running subtraction. evaluate inspects the Context, build level, a returned Set
 * and a property lookup, and returns a four-slot array whose slot 3 may differ from the input
 * value. The public methods and evaluate all update the shared flowCounter and flowToggle fields.
 */
package com.assaabloy.seos.access.domain;

import com.guard.runtime.BlockState;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.seos.access.internal.util.FluentOutputStream;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

/**
 * Each instance owns one growing buffer. The tables, the key list and the counters are static, so
 * all instances share them, and they are updated without any locking.
 */
public class SeosOutputStream {
    /**
     * This initializer runs before the static block in textual order, so the array that
     * initLiteralTable assigns from inside the block replaces this null.
     */
    private static byte[] literalTable = null;
    private static int literalSeed;
    /**
     * Stays null only until the static block calls initSymbolTable; decodeSymbol reads this table
     * by index for every byte after the first.
     */
    private static byte[] symbolTable;
    private static int symbolSeed = 0;
    /**
     * The two decoder fields and the two flow fields act as pairs of counters. Every assignment
     * shown stores a stored counter plus a positive constant, taken modulo 128, so each value
     * stays in 0 to 127.
     */
    private static int decoderCounter;
    private static int decoderToggle;
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Source of the round keys for decodeString. After mapping, the routine indexes entries 0 to
     * 17, so a list that reaches the block loop needs at least 18 entries.
     */
    private static int[] keySchedule;
    /**
     * Per-instance buffer that receives every record written by writeSeosObject; it is never reset
     * here, so records accumulate in call order.
     */
    private FluentOutputStream output = new FluentOutputStream();

    static {
        // The order inside this block matters: symbolTable is set to null before initSymbolTable
        // fills it. Swapping these two lines would leave the table null for decodeSymbol.
        literalSeed = 0;
        symbolTable = null;
        initSymbolTable();
        decoderCounter = 0;
        decoderToggle = 1;
        initLiteralTable();
        flowCounter = 0;
        flowToggle = 1;
        keySchedule = new int[]{};
    }

    public void writeSeosObject(WritableSeosObject object) {
        int ignored = 2 % 2;
        byte[] data = object.seosData();
        if (object.writeEmpty() || data != null && data.length > 0) {
            // The non-null branch only advances the shared counters; the data itself is left as it
            // is.
            if (data != null) {
                int step = flowToggle + 93;
                int next = step % 128;
                flowCounter = next;
                if (step % 2 != 0) {
                    int unreachable = 31 / 0;
                }
                next += 77;
                flowToggle = next % 128;
                int parity = next % 2;
            } else {
                // Reached only when writeEmpty() is true and the data is null, so the record is
                // written with length zero instead of failing on data.length.
                data = new byte[0];
            }
            // Tag, length and data are chained on the same buffer in this order; the length is
            // always data.length, taken after null has been replaced by the empty array.
            output.write(object.seosTag().toBytes()).writeLength(data.length).write(data);
        }
    }

    public byte[] toByteArray() {
        int ignored = 2 % 2;
        int step = flowCounter + 7;
        flowToggle = step % 128;
        int parity = step % 2;
        // The buffer is read after the first counter update and before the second, so the counters
        // move even when nothing has been written.
        byte[] bytes = output.toByteArray();
        int next = flowToggle + 61;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    public int size() {
        int ignored = 2 % 2;
        int step = flowToggle + 19;
        flowCounter = step % 128;
        int parity = step % 2;
        // A local copy of the field is read once, so both size calls in this method use the same
        // stream object.
        FluentOutputStream output = this.output;
        if (parity != 0) {
            output.size();
            ((Object) null).hashCode();
            throw null;
        }
        return output.size();
    }

    // Runs the 16-round block cipher over the encoded words and stores the first length chars in out[0].
    private static void decodeString(int[] encoded, int length, Object[] out) {
        try {
            int ignored = 2 % 2;
            BlockState cipher = new BlockState();
            // Scratch space for one block: four 16-bit chars, two from each of two consecutive
            // encoded ints.
            char[] block = new char[4];
            // Each int yields two chars, so the output holds twice as many chars as there are
            // ints; only the first length chars become the string.
            char[] chars = new char[encoded.length * 2];
            // A null key list skips the first mapping loop. When the list is present, every key is
            // replaced by the int returned from the same one-argument reflective method.
            int[] keys = SeosOutputStream.keySchedule;
            Throwable failure;
            decoding: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    int step = decoderToggle + 83;
                    decoderCounter = step % 128;
                    int parity = step % 2;
                    for (int index = 0; index < keyCount; index++) {
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            // The cache is tried first, and resolve runs only when lookup returns
                            // null. Any failure leaves the labelled block with failure set, and
                            // the cause is then rethrown below.
                            Object method = ReflectionCache.lookup(1195423100);
                            if (method == null) {
                                int id = TextUtils.lastIndexOf("", '0') + 1169;
                                char marker = (char) (AndroidCharacter.getMirror('0') + 30761);
                                int size = 17 - (byte) KeyEvent.getModifierMetaStateMask();
                                byte base = (byte) 0;
                                method = ReflectionCache.resolve(id, marker, size, -1109061972, false, decodeSymbol(base, (byte) (base + 5), (byte) -1),
                                        new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = value;
                    }
                    keys = mapped;
                }
                // The key count comes from the mapped array from the first pass, or from the
                // original list when it was null. roundKeys gets that many slots.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // keySchedule is read again and mapped a second time, independent of the first
                // pass. The copy below takes its first keyCount entries, and both passes have the
                // same length because both come from the same list.
                int[] sourceKeys = SeosOutputStream.keySchedule;
                if (sourceKeys != null) {
                    int step = decoderCounter + 63;
                    decoderToggle = step % 128;
                    int[] mapped;
                    int sourceCount;
                    if (step % 2 == 0) {
                        sourceCount = sourceKeys.length;
                        mapped = new int[sourceCount];
                    } else {
                        sourceCount = sourceKeys.length;
                        mapped = new int[sourceCount];
                    }
                    int index = 0;
                    while (index < sourceCount) {
                        int next = decoderCounter + 73;
                        decoderToggle = next % 128;
                        if (next % 2 == 0) {
                            int key = sourceKeys[index];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.lookup(1195423100);
                                if (method == null) {
                                    int id = KeyEvent.getDeadChar(0, 0) + 1168;
                                    char marker = (char) (KeyEvent.normalizeMetaState(0) + 30809);
                                    int size = 18 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    byte base = (byte) 0;
                                    method = ReflectionCache.resolve(id, marker, size, -1109061972, false, decodeSymbol(base, (byte) (base + 5), (byte) -1),
                                            new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mapped[index] = value;
                            index--;
                        } else {
                            int key = sourceKeys[index];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.lookup(1195423100);
                                if (method == null) {
                                    int id = 1168 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    char marker = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 30809);
                                    int size = TextUtils.lastIndexOf("", '0', 0) + 19;
                                    byte base = (byte) 0;
                                    method = ReflectionCache.resolve(id, marker, size, -1109061972, false, decodeSymbol(base, (byte) (base + 5), (byte) -1),
                                            new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mapped[index] = value;
                            index++;
                        }
                        int after = decoderToggle + 39;
                        decoderCounter = after % 128;
                        int parity = after % 2;
                    }
                    sourceKeys = mapped;
                }
                // roundKeys becomes a private copy, so the reversals below never touch the mapped
                // array or the static list.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // Block decoding starts at the first int. No statement in this method moves
                // position forward, so ending the loop depends on the reflective two-argument call
                // that receives cipher at the end of each block.
                cipher.position = 0;
                rounds: while (true) {
                    // Each pass handles the ints at position and position + 1, so an odd-length
                    // encoded array would read one past its end on the last block.
                    if (cipher.position < encoded.length) {
                        int step = decoderCounter + 17;
                        decoderToggle = step % 128;
                        int parity = step % 2;
                        // Splits two ints into four 16-bit halves and joins them back into left
                        // and right words. For example, the ints 0x00410042 and 0x00430044 give
                        // block chars 0x41, 0x42, 0x43, 0x44, with left 0x00410042 and right
                        // 0x00430044.
                        block[0] = (char) (encoded[cipher.position] >> 16);
                        block[1] = (char) encoded[cipher.position];
                        block[2] = (char) (encoded[cipher.position + 1] >> 16);
                        block[3] = (char) encoded[cipher.position + 1];
                        cipher.left = (block[0] << 16) + block[1];
                        cipher.right = (block[2] << 16) + block[3];
                        // The keys are used in reverse order while a block is processed. The
                        // matching reverseKeys call after the rounds restores the order, so every
                        // block starts from the same arrangement.
                        BlockState.reverseKeys(roundKeys);
                        int round = 0;
                        // Each round XORs left with the round's key, passes the result through
                        // BlockState.feistel and hands that value to a reflective call, whose int
                        // result becomes the new right word. The old right word becomes left.
                        while (round < 16) {
                            int next = decoderToggle + 39;
                            decoderCounter = next % 128;
                            if (next % 2 != 0) {
                                cipher.left ^= roundKeys[round];
                                int mixed = BlockState.feistel(cipher.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = mixed;
                                    args[0] = cipher;
                                    Object method = ReflectionCache.lookup(1608059311);
                                    if (method == null) {
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int id = (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 1910;
                                        char marker = (char) (View.resolveSize(0, 0) + 5393);
                                        int size = 20 - (android.os.Process.myTid() >> 22);
                                        byte base = (byte) 0;
                                        byte one = (byte) (base + 1);
                                        method = ReflectionCache.resolve(id, marker, size, -1518554497, false, decodeSymbol(base, one, (byte) -one),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break rounds;
                                }
                                cipher.left = cipher.right;
                                cipher.right = value;
                                round += 11;
                                continue;
                            }
                            cipher.left ^= roundKeys[round];
                            int mixed = BlockState.feistel(cipher.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                Object method = ReflectionCache.lookup(1608059311);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int id = 1910
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char marker = (char) (5394 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    int size = 20 - TextUtils.getOffsetBefore("", 0);
                                    byte base = (byte) 0;
                                    byte one = (byte) (base + 1);
                                    method = ReflectionCache.resolve(id, marker, size, -1518554497, false, decodeSymbol(base, one, (byte) -one),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            cipher.left = cipher.right;
                            cipher.right = value;
                            round++;
                        }
                        // The swap undoes the exchange made by the last round. Then keys 16 and 17
                        // are XORed into right and left, which is why the key list needs 18
                        // entries.
                        int swap = cipher.left;
                        cipher.left = cipher.right;
                        cipher.right = swap;
                        cipher.right ^= roundKeys[16];
                        cipher.left ^= roundKeys[17];
                        int leftWord = cipher.left;
                        int rightWord = cipher.right;
                        // The unsigned shift takes the top 16 bits without sign extension, and the
                        // char casts keep the low 16 bits. A left word of 0x80010002 gives 0x8001
                        // and 0x0002.
                        block[0] = (char) (cipher.left >>> 16);
                        block[1] = (char) cipher.left;
                        block[2] = (char) (cipher.right >>> 16);
                        block[3] = (char) cipher.right;
                        BlockState.reverseKeys(roundKeys);
                        // Since position counts ints and each int holds two chars, the block lands
                        // at chars[position * 2] onwards. For example, position 2 fills chars[4]
                        // to chars[7].
                        chars[cipher.position * 2] = block[0];
                        chars[cipher.position * 2 + 1] = block[1];
                        chars[cipher.position * 2 + 2] = block[2];
                        chars[cipher.position * 2 + 3] = block[3];
                        // The reflective call receives cipher twice, and a normal return continues
                        // with the next block. A failure breaks out of the loop to the rethrow
                        // code instead of building a string.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Object method = ReflectionCache.lookup(1250143397);
                            if (method == null) {
                                int id = TextUtils.getOffsetBefore("", 0) + 1667;
                                char marker = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                int size = 28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                byte base = (byte) 0;
                                byte same = (byte) base;
                                method = ReflectionCache.resolve(id, marker, size, -1339680907, false, decodeSymbol(base, same, (byte) (same - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed twice
                    // encoded.length. Reaching this line is the only normal exit from the method.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps the target's exception in InvocationTargetException, so the
            // cause is preferred when present; otherwise the throwable is rethrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets a checked throwable leave this method even though none is declared.
            throw rethrow(undeclared);
        }
    }

    // Returns {hash, value, null, adjusted value}; the adjusted value differs from value when a check fails.
    public static Object[] evaluate(Context context, int value, int flags, int seed) {
        try {
            int ignored = 2 % 2;
            int toggle = SeosOutputStream.flowToggle;
            // The form (x & c) + (x | c) equals x + c, so this is toggle + 0x39. The same identity
            // and the forms ((x | c) << 1) - (x ^ c) and (x ^ c) + ((x & c) << 1) recur below as
            // plain additions.
            int step = (toggle & 0x39) + (toggle | 0x39);
            SeosOutputStream.flowCounter = step % 128;
            int parity = step % 2;
            // A null context skips every reflective check and returns slot 3 equal to value, with
            // a hash derived from value and seed alone.
            if (context == null) {
                int nextStep = (toggle ^ 7) + ((toggle & 7) << 1);
                SeosOutputStream.flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                Object[] result = new Object[4];
                // Each result array keeps one-element int arrays in slots 0, 1 and 3, with slot 2
                // always null. The assignment and the cast happen in one expression, so the local
                // alias writes straight into the returned array.
                int[] hash = (int[]) (result[0] = new int[1]);
                int[] original = (int[]) (result[1] = new int[1]);
                int[] adjusted = (int[]) (result[3] = new int[1]);
                original[0] = value;
                adjusted[0] = value;
                result[2] = null;
                int constant = 1484510956 + (0xf773fffe | value) * -627 + (~(0x8cc80d1 | value) | 0x28bc6509) * -627
                        + (~(~value | 0xf7337f2e) | ~(0x28bc6509 | value)) * 627;
                int notConstant = ~constant;
                int notValue = ~value;
                // Here x & y | x ^ y is the same as x | y. Written with either as ~constant |
                // ~value, the masks below are ordinary AND, OR and NOT terms over constant, value
                // and seed.
                int either = notConstant & notValue | notConstant ^ notValue;
                int firstMask = ~(either & seed | either ^ seed);
                int secondMask = ~(constant ^ seed | constant & seed | value);
                // Here a - ~b - 1 equals a + b, and -(-x) is x, so these lines are weighted sums
                // of the masks with 32-bit wrap-around on overflow.
                int partial = constant * 303 - ~-(-(seed * -301)) - 1 + (firstMask & secondMask | firstMask ^ secondMask) * -302;
                int orSeed = ~constant | seed;
                int weighted = -(-(~(orSeed & value | orSeed ^ value) * -604));
                int notSeed = ~seed;
                int thirdMask = ~(notSeed & constant | notSeed ^ constant);
                int fourthMask = ~(value & seed | seed ^ value);
                int mixed = (partial ^ weighted) + ((partial & weighted) << 1) - ~((fourthMask & thirdMask | thirdMask ^ fourthMask) * 302) - 1;
                // The hash always ends with an xorshift step: XOR with the value shifted left 13,
                // then right 17 (unsigned), then left 5. Every branch of evaluate finishes its
                // slot-0 value this way.
                int shiftedLeft = mixed << 13 ^ mixed;
                int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                hash[0] = shiftedRight ^ shiftedRight << 5;
                return result;
            }
            int nextStep = (toggle & 0x19) + (toggle | 0x19);
            SeosOutputStream.flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            int thirdStep = (toggle & 0x57) + (toggle | 0x57);
            SeosOutputStream.flowCounter = thirdStep % 128;
            int thirdParity = thirdStep % 2;
            int notValue;
            Object target;
            // The first check decodes a class name and a method name, then calls that public
            // no-argument method on context. Its return value becomes target for the field read
            // below.
            try {
                int[] encodedClass = {};
                int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                int scaled = packedPositionChild * -317;
                int shifted = ((scaled | 0x1de8) << 1) - (scaled ^ 0x1de8);
                int notChild = ~packedPositionChild;
                int childMask = notChild ^ 0xffffffe7 | notChild & ~0x18;
                int clearedValue = ~(childMask ^ value | childMask & value);
                notValue = ~value;
                int clearedBoth = ~(notValue ^ packedPositionChild | notValue & packedPositionChild | 0x18);
                int weighted = (clearedValue ^ clearedBoth | clearedBoth & clearedValue) * -318;
                int childBits = ~(0xffffffe7 | packedPositionChild);
                int unionBits = ~(packedPositionChild | value);
                int valueBits = ~(notChild ^ value | notChild & value);
                Object[] decodedClass = new Object[1];
                // The length argument is computed from value and a platform call, so the decoded
                // name's length depends on the caller's value as well as the encoded data.
                decodeString(encodedClass, ((shifted | weighted) << 1) - (weighted ^ shifted) + (childBits ^ unionBits | unionBits & childBits) * -318
                        - ~((~0x18 & valueBits | 0xffffffe7 ^ valueBits) * 318) - 1, decodedClass);
                Class<?> targetClass = Class.forName((String) decodedClass[0]);
                int[] encodedMethod = {};
                int cacheShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                int maskedValue = ~(~0x12 & value | 0xffffffed ^ value);
                int sum = cacheShift * 628 + 11304 - ~-(-((value ^ 0x12 | value & 0x12 | ~cacheShift) * -627)) - 1
                        + (maskedValue & cacheShift | cacheShift ^ maskedValue) * -627;
                int invertedMask = ~(notValue ^ 0x12 | notValue & 0x12);
                int unionMask = ~(cacheShift & value | cacheShift ^ value);
                int correction = -(-((unionMask & invertedMask | invertedMask ^ unionMask) * 627));
                Object[] decodedMethod = new Object[1];
                decodeString(encodedMethod, (sum & correction) + (correction | sum), decodedMethod);
                // With reflection, a null parameter-type array is treated as no parameters, and
                // null arguments are accepted for a no-argument method.
                target = targetClass.getMethod((String) decodedMethod[0], null).invoke(context, null);
            } catch (Throwable thrown) {
                // Any exception from the decoding or the reflective call ends evaluate, not just
                // this check. The wrapped cause is preferred over the wrapper.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            int[] encodedClass = {};
            int missingIndex = TextUtils.indexOf("", '0', 0);
            int scaledIndex = missingIndex * -112;
            int adjustedIndex = (scaledIndex & ~0xf4f) + (scaledIndex | 0xfffff0b0);
            int valueTerm = -(-((~(0xffffffdc | notValue) | missingIndex) * 226));
            int notIndex = ~missingIndex;
            int indexMask = ~(notIndex ^ 0x23 | notIndex & 0x23);
            int indexValueMask = ~(notIndex ^ value | notIndex & value);
            int combinedMask = indexMask ^ indexValueMask | indexValueMask & indexMask;
            int invertedValue = ~value;
            int valueMask = 0xffffffdc ^ invertedValue | ~0x23 & invertedValue;
            int clearedMask = ~(valueMask ^ missingIndex | valueMask & missingIndex);
            int partialSum = ((adjustedIndex | valueTerm) << 1) - (adjustedIndex ^ valueTerm) - ~((combinedMask ^ clearedMask | clearedMask & combinedMask) * -113) - 1;
            int valueWeight = -(-(~(0xffffffdc | value) * 113));
            Object[] decodedClass = new Object[1];
            decodeString(encodedClass, (partialSum & valueWeight) + (partialSum | valueWeight), decodedClass);
            // A second decoded class and field name identify a public int field, which is read
            // from target.
            Class<?> fieldOwner = Class.forName((String) decodedClass[0]);
            int[] encodedField = {};
            int mode = -View.MeasureSpec.getMode(0);
            int modeTerm = mode * -51 + 265;
            int modeUnion = notValue ^ mode | notValue & mode;
            int modeWeight = ~(modeUnion ^ 5 | modeUnion & 5) * 52;
            int modeSum = (modeTerm ^ modeWeight) + ((modeTerm & modeWeight) << 1);
            int lowBits = ~(~5 & notValue | 0xfffffffa ^ notValue);
            int modeBits = ~(0xfffffffa ^ mode | ~5 & mode);
            int modeMask = lowBits ^ modeBits | lowBits & modeBits;
            int clearedUnion = ~(notValue | mode);
            int maskWeight = (modeMask ^ clearedUnion | modeMask & clearedUnion) * -52;
            int fieldSum = (modeSum ^ maskWeight) + ((modeSum & maskWeight) << 1);
            int notMode = ~mode;
            int notModeValue = ~(notMode ^ notValue | notMode & notValue);
            int notModeLow = ~(notMode ^ 5 | notMode & 5);
            int lowWeight = -(-((notModeValue ^ notModeLow | notModeLow & notModeValue) * 52));
            Object[] decodedField = new Object[1];
            decodeString(encodedField, (fieldSum & lowWeight) + (lowWeight | fieldSum), decodedField);
            Object[] result;
            // Only bit 0x2 of the field decides the branch. When it is set, slot 3 gets value with
            // its lowest bit flipped, and the hash uses a different set of constants.
            if ((fieldOwner.getField((String) decodedField[0]).getInt(target) & 2) != 0) {
                int branchStep = SeosOutputStream.flowCounter + 37;
                SeosOutputStream.flowToggle = branchStep % 128;
                int branchParity = branchStep % 2;
                result = new Object[4];
                int[] hash = (int[]) (result[0] = new int[1]);
                int[] original = (int[]) (result[1] = new int[1]);
                int[] adjusted = (int[]) (result[3] = new int[1]);
                original[0] = value;
                // This flips bit 0 of value: 6 becomes 7, and 7 becomes 6. Because the result
                // always differs from value, the check below returns early from this branch.
                adjusted[0] = value & ~1 | notValue & 1;
                result[2] = null;
                // The constant mixes value and its complement with fixed masks. The xorshift below
                // then turns it, with seed, into the slot-0 hash.
                int constant = (~(0x10bd7a8 | value) | 0xde0f93b7) * 398 + 1914831795 + (~(0x10bd7a8 | notValue) | 0xde0f93b7) * 398;
                int notConstant = ~constant;
                int term = 7920 + constant * -493 + (notConstant | 0x10) * -988;
                int flagged = constant ^ 0xffffffef | constant & ~0x10;
                int flaggedWeight = (flagged ^ invertedValue | flagged & invertedValue) * 494;
                int mixed = seed - ~-(-((term & flaggedWeight) + (term | flaggedWeight)
                        + (~(notConstant & ~0x10 | 0xffffffef ^ notConstant) | ~(invertedValue ^ constant | invertedValue & constant) | ~(constant | 0x10)) * 494)) - 1;
                int shiftedLeft = mixed << 13;
                int xoredLeft = (mixed | shiftedLeft) & ~(mixed & shiftedLeft);
                int shiftedRight = xoredLeft >>> 17;
                int xoredRight = ~xoredLeft & shiftedRight | ~shiftedRight & xoredLeft;
                int shiftedFinal = xoredRight << 5;
                hash[0] = ~xoredRight & shiftedFinal | ~shiftedFinal & xoredRight;
            } else {
                int branchStep = SeosOutputStream.flowCounter + 61;
                int branchToggle = SeosOutputStream.flowToggle = branchStep % 128;
                int branchParity = branchStep % 2;
                result = new Object[4];
                int[] hash = (int[]) (result[0] = new int[1]);
                int[] original = (int[]) (result[1] = new int[1]);
                int[] adjusted = (int[]) (result[3] = new int[1]);
                original[0] = value;
                adjusted[0] = value;
                result[2] = null;
                // In this branch slot 3 stays equal to value, so evaluation continues with the Set
                // check.
                int mixed = seed + (1403110173 + (~(0xeb0721e3 | value) | 0x14e8c214) * -140 + ~(0xffefe3f7 | value) * 70
                        + (~(0x34e8c254 | value) | 0xdfefe3b7) * 70);
                int xoredLeft = mixed ^ mixed << 13;
                int shiftedRight = xoredLeft >>> 17;
                int xoredRight = (xoredLeft | shiftedRight) & ~(xoredLeft & shiftedRight);
                int shiftedFinal = xoredRight << 5;
                hash[0] = ~xoredRight & shiftedFinal | ~shiftedFinal & xoredRight;
                int afterStep = branchToggle + 81;
                SeosOutputStream.flowCounter = afterStep % 128;
                int afterParity = afterStep % 2;
            }
            // A changed slot 3 means the field check already decided the outcome, and the
            // remaining checks are skipped. Only the bit-set branch above can get here.
            if (((int[]) result[3])[0] != value) {
                int counter = SeosOutputStream.flowCounter;
                int checkStep = counter + 31;
                SeosOutputStream.flowToggle = checkStep % 128;
                int checkParity = checkStep % 2;
                int finalStep = ((counter | 0x5d) << 1) - (counter ^ 0x5d);
                SeosOutputStream.flowToggle = finalStep % 128;
                if (finalStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            }
            // A static no-argument method, found by cache or by a name from decodeLiteral, must
            // return a Set. Its failures end evaluate with the cause rethrown.
            Set entries;
            try {
                Object method = ReflectionCache.lookup(-368062102);
                if (method == null) {
                    int id = 1851 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char marker = (char) (25164 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int size = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
                    byte start = (byte) (literalSeed & 0xf);
                    byte span = (byte) (start - 2);
                    Object[] name = new Object[1];
                    decodeLiteral(start, span, (byte) (span - 1), name);
                    method = ReflectionCache.resolve(id, marker, size, 279603898, false, (String) name[0], new Class[0]);
                }
                entries = (Set) ((Method) method).invoke(null, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // A static field is resolved the same way; its value, read with a null target, is
            // looked up in the Set.
            Object firstField = ReflectionCache.lookup(-1518845680);
            if (firstField == null) {
                int id = Color.red(0) + 1851;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char marker = (char) (25163 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                int size = (android.os.Process.myTid() >> 22) + 19;
                byte start = (byte) 1;
                byte span = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeLiteral(start, span, (byte) (span - 1), name);
                firstField = ReflectionCache.resolve(id, marker, size, 1608383168, false, (String) name[0], null);
            }
            versionCheck: {
                // When the Set contains the first field's value, the second lookup is skipped.
                // When it contains neither value, the break skips the SDK level check and goes on
                // to the flags test.
                if (!entries.contains(((Field) firstField).get(null))) {
                    Object secondField = ReflectionCache.lookup(-1517922159);
                    if (secondField == null) {
                        int id = (byte) KeyEvent.getModifierMetaStateMask() + 1852;
                        char marker = (char) (Color.alpha(0) + 25163);
                        int size = TextUtils.getCapsMode("", 0, 0) + 19;
                        byte start = (byte) 0;
                        byte span = (byte) start;
                        Object[] name = new Object[1];
                        decodeLiteral(start, span, (byte) (span - 1), name);
                        secondField = ReflectionCache.resolve(id, marker, size, 1596187457, false, (String) name[0], null);
                    }
                    if (!entries.contains(((Field) secondField).get(null))) {
                        break versionCheck;
                    }
                }
                // Only SDK level 30 returns here. Slot 3 stays equal to value, and only the hash
                // constant marks this outcome.
                if (Build.VERSION.SDK_INT == 30) {
                    int currentToggle = SeosOutputStream.flowToggle;
                    int versionStep = ((currentToggle | 3) << 1) - (currentToggle ^ 3);
                    SeosOutputStream.flowCounter = versionStep % 128;
                    int versionParity = versionStep % 2;
                    Object[] versionResult = new Object[4];
                    int[] hash = (int[]) (versionResult[0] = new int[1]);
                    int[] original = (int[]) (versionResult[1] = new int[1]);
                    int[] adjusted = (int[]) (versionResult[3] = new int[1]);
                    original[0] = value;
                    adjusted[0] = value;
                    versionResult[2] = null;
                    int mixed = seed + (738902804 + (~(0xe8c0f977 | notValue) | 0xf74f2250) * -933
                            + (~(0xf74f2250 | notValue) | 0x880d927) * 933 + 1236648848);
                    int shiftedLeft = mixed << 13;
                    int xoredLeft = ~mixed & shiftedLeft | ~shiftedLeft & mixed;
                    int shiftedRight = xoredLeft >>> 17;
                    int xoredRight = (xoredLeft | shiftedRight) & ~(xoredLeft & shiftedRight);
                    int shiftedFinal = xoredRight << 5;
                    hash[0] = ~xoredRight & shiftedFinal | ~shiftedFinal & xoredRight;
                    return versionResult;
                }
            }
            // Setting bit 0x20 in flags skips the whole property comparison and leads straight to
            // the fallback result.
            if ((flags & 0x20) == 0) {
                boolean matched;
                decided: {
                    failed: {
                        Exception error;
                        try {
                            // Levels up to 33 compare a string returned for a decoded property
                            // name against a decoded expected string. Higher levels read a long
                            // value for another decoded name instead.
                            if (Build.VERSION.SDK_INT <= 33) {
                                int[] encodedName = {};
                                int tapShift = -(-(ViewConfiguration.getJumpTapTimeout() >> 16));
                                Object[] decodedName = new Object[1];
                                decodeString(encodedName, ((tapShift | 0xd) << 1) - (tapShift ^ 0xd), decodedName);
                                String propertyName = (String) decodedName[0];
                                Object property;
                                try {
                                    Object[] args = {propertyName};
                                    Object method = ReflectionCache.lookup(1126506292);
                                    if (method == null) {
                                        int id = 2055 - Color.red(0);
                                        char marker = (char) View.MeasureSpec.getMode(0);
                                        int size = (ViewConfiguration.getPressedStateDuration() >> 16) + 20;
                                        byte start = (byte) 3;
                                        byte span = (byte) (start - 3);
                                        Object[] name = new Object[1];
                                        decodeLiteral(start, span, (byte) (span - 1), name);
                                        method = ReflectionCache.resolve(id, marker, size, -1182751516, false, (String) name[0],
                                                new Class[]{String.class});
                                    }
                                    property = ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                // Unlike the other encoded arrays this one has two ints, which is
                                // one block, so the expected string can be at most four chars
                                // long.
                                int[] encodedExpected = {461797758, 2145726923};
                                int emptyIndex = -TextUtils.indexOf("", "");
                                int indexWeight = emptyIndex * 302;
                                int notEmpty = ~emptyIndex;
                                int clearedValue = ~(notEmpty ^ invertedValue | notEmpty & invertedValue);
                                int notEmptyCopy = ~emptyIndex;
                                int lowBit = ~(notEmptyCopy & ~1 | notEmptyCopy ^ 0xfffffffe);
                                int clearedPair = ~(notEmpty & value | notEmpty ^ value);
                                int pairMask = clearedPair & lowBit | lowBit ^ clearedPair;
                                int valueUnion = emptyIndex & invertedValue | invertedValue ^ emptyIndex;
                                int clearedUnionBit = ~(valueUnion & 1 | valueUnion ^ 1);
                                Object[] expected = new Object[1];
                                decodeString(encodedExpected, (indexWeight & 0x25b) + (indexWeight | 0x25b) - ~-(-((clearedValue & 1 | clearedValue ^ 1) * -602)) - 1
                                        - ~((clearedUnionBit & pairMask | pairMask ^ clearedUnionBit) * -301) - 1 - ~(~(notValue | 1) * 301) - 1, expected);
                                // The returned object's equals decides the match, so a null return
                                // would throw here. That exception is caught below as a failed
                                // check.
                                matched = property.equals((String) expected[0]);
                                break decided;
                            }
                        } catch (Exception thrown) {
                            error = thrown;
                            break failed;
                        }
                        int modernStep = SeosOutputStream.flowCounter + 81;
                        SeosOutputStream.flowToggle = modernStep % 128;
                        int modernParity = modernStep % 2;
                        long propertyValue;
                        try {
                            int[] encodedName = {};
                            int red = Color.red(0);
                            Object[] decodedName = new Object[1];
                            decodeString(encodedName, (red ^ 0x1c) + ((red & 0x1c) << 1), decodedName);
                            String propertyName = (String) decodedName[0];
                            try {
                                Object[] args = {propertyName};
                                Object method = ReflectionCache.lookup(-906032258);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int id = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1830;
                                    char marker = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int size = KeyEvent.normalizeMetaState(0) + 20;
                                    byte start = (byte) 3;
                                    byte span = (byte) (start - 3);
                                    Object[] name = new Object[1];
                                    decodeLiteral(start, span, (byte) (span - 1), name);
                                    method = ReflectionCache.resolve(id, marker, size, 861581486, false, (String) name[0],
                                            new Class[]{String.class});
                                }
                                // The reflective result is unboxed to a long, so a null or
                                // non-Long return fails here and also counts as a failed match.
                                propertyValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        } catch (Exception thrown) {
                            error = thrown;
                            break failed;
                        }
                        long constant = 192346882;
                        long weight = 449;
                        long allBits = -1;
                        // XORing with allBits (-1) is bitwise NOT, so these long terms are mask
                        // combinations of the property value, value and a fixed constant, summed
                        // with wrap-around.
                        long maskedConstant = (constant ^ allBits | propertyValue) ^ allBits;
                        long invertedProperty = propertyValue ^ allBits;
                        long widenedValue = value;
                        long combined = 450 * constant + -448 * propertyValue + (maskedConstant | (invertedProperty | constant | widenedValue) ^ allBits) * weight + -1347 * maskedConstant
                                + (maskedConstant | (widenedValue ^ allBits | invertedProperty | constant) ^ allBits) * weight + 769299454;
                        // Addition binds tighter than &, so the high 32 bits of combined are ANDed
                        // with the whole sum that follows, not just with the first constant. The
                        // low word on the next statement is built the same way.
                        int highWord = (int) (combined >> 32) & -1209260646 + (~(0x6a3d77ae | value) | ~(0xbfe7cd59 | notValue)) * -318
                                + (~(0x97c28c51 | value) | 0x28254108) * -318 + (~(0x683d73ae | value) | 0x421836a6) * 318;
                        int lowWord = (int) combined & -1929770466 + (~(notValue | 0x4e8fe54a) | 0x5bc5c50b) * -1042
                                + (0x4e8fe54a | value) * 521 + (~(0xa43a3af4 | value) | 0x4a85c50a | ~(0x5fcfe54b | notValue)) * 521;
                        // A match requires highWord | lowWord to be exactly 1, which means one
                        // word is 1 and the other is 0 or 1.
                        if ((highWord & lowWord | highWord ^ lowWord) == 1) {
                            int currentToggle = SeosOutputStream.flowToggle;
                            int matchStep = (currentToggle & 0x4f) + (currentToggle | 0x4f);
                            SeosOutputStream.flowCounter = matchStep % 128;
                            int matchParity = matchStep % 2;
                            matched = true;
                            break decided;
                        }
                        matched = false;
                        break decided;
                    }
                    // Reached only from the failed label, after either property path threw an
                    // Exception.
                    matched = false;
                }
                if (matched) {
                    Object[] matchResult = new Object[4];
                    int[] hash = (int[]) (matchResult[0] = new int[1]);
                    int[] original = (int[]) (matchResult[1] = new int[1]);
                    int[] adjusted = (int[]) (matchResult[3] = new int[1]);
                    original[0] = value;
                    // This flips bits 1 and 3 of value: 0 becomes 10, 10 becomes 0, and 3 becomes
                    // 9.
                    adjusted[0] = value & ~0xa | notValue & 0xa;
                    matchResult[2] = null;
                    int constant = -(-(-437132278 + (~(0xc21a6fd8 | notValue) | 0x1df5abef) * -933
                            + (~(0x1df5abef | notValue) | 0xc20a4410) * 933 + 988778488));
                    // Reduces to seed + constant, by the addition identity noted above.
                    int mixed = ((seed | constant) << 1) - (constant ^ seed);
                    int shiftedLeft = mixed << 13;
                    int xoredLeft = shiftedLeft & ~mixed | ~shiftedLeft & mixed;
                    int shiftedRight = xoredLeft >>> 17;
                    int xoredRight = (xoredLeft | shiftedRight) & ~(xoredLeft & shiftedRight);
                    int shiftedFinal = xoredRight << 5;
                    hash[0] = ~xoredRight & shiftedFinal | ~shiftedFinal & xoredRight;
                    return matchResult;
                }
            }
            // The default outcome: slot 3 equals value, and the hash is built from value and seed
            // through the long chain of masked products below.
            Object[] fallback = new Object[4];
            int[] hash = (int[]) (fallback[0] = new int[1]);
            int[] original = (int[]) (fallback[1] = new int[1]);
            int[] adjusted = (int[]) (fallback[3] = new int[1]);
            original[0] = value;
            adjusted[0] = value;
            fallback[2] = null;
            int constant = 1709706251 + (0xe75fef5a | value) * -676 + (~(0x74f6b52 | notValue) | 0x18a010a5) * 676
                    + (~(0xe75f871a | notValue) | 0x6840 | ~(0x1fef7bf7 | value)) * 676;
            int scaled = -(-(constant * -987));
            int doubled = (scaled << 1) - scaled;
            int notConstant = ~constant;
            int notValueMask = ~(notConstant ^ notValue | notConstant & notValue);
            int clearedConstant = ~(constant ^ value | constant & value);
            int maskProduct = -(-((notValueMask & clearedConstant | notValueMask ^ clearedConstant) * 988));
            int firstSum = ((doubled | maskProduct) << 1) - (doubled ^ maskProduct);
            int inverseProduct = notConstant * -988;
            int secondSum = ((firstSum | inverseProduct) << 1) - (inverseProduct ^ firstSum);
            int emptyMask = ~(notConstant | 0xffffffff ^ notConstant);
            int invertedConstant = ~constant;
            int clearedUnionValue = ~(invertedConstant & value | invertedConstant ^ value);
            int unionMasks = emptyMask & clearedUnionValue | emptyMask ^ clearedUnionValue;
            int clearedPair = ~(constant & notValue | notValue ^ constant);
            int pairProduct = -(-((unionMasks & clearedPair | unionMasks ^ clearedPair) * 988));
            int combined = ((secondSum | pairProduct) << 1) - (pairProduct ^ secondSum);
            // combined * 758 - ~(seed * -756) - 1 equals combined * 758 + seed * -756; the later
            // terms add more weighted masks of seed, value and combined.
            int seedProduct = combined * 758 - ~(seed * -756) - 1;
            int valueProduct = (combined ^ invertedValue | combined & invertedValue) * -757;
            int notSeed = ~seed;
            int seedUnion = notSeed ^ combined | notSeed & combined;
            int thirdSum = ((seedProduct | valueProduct) << 1) - (seedProduct ^ valueProduct) - ~-(-(~(seedUnion & value | seedUnion ^ value) * 1514)) - 1;
            int seedOnly = ~(~combined | notSeed);
            int clearedSeed = ~(notSeed & notValue | notSeed ^ notValue);
            int seedMask = seed & combined | combined ^ seed;
            int finalProduct = -(-((~(value & seedMask | seedMask ^ value) | (clearedSeed & seedOnly | seedOnly ^ clearedSeed)) * 757));
            int mixed = ((thirdSum | finalProduct) << 1) - (finalProduct ^ thirdSum);
            int shiftedLeft = mixed << 13;
            int xoredLeft = (shiftedLeft | mixed) & ~(mixed & shiftedLeft);
            int shiftedRight = xoredLeft >>> 17;
            int xoredRight = ~xoredLeft & shiftedRight | ~shiftedRight & xoredLeft;
            // Ends with the same xorshift as the other branches, so only the pre-shift value tells
            // the outcomes apart.
            hash[0] = xoredRight ^ xoredRight << 5;
            int finalStep = SeosOutputStream.flowCounter - -1;
            SeosOutputStream.flowToggle = finalStep % 128;
            if (finalStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return fallback;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static String decodeSymbol(int count, short start, byte offset) {
        int index = offset + 4;
        byte[] table = symbolTable;
        int value = 120 - start;
        int size = 1 - count * 4;
        byte[] bytes = new byte[size];
        int position;
        // Without a table the starting value becomes size minus value, and position starts at 0
        // either way.
        if (table == null) {
            value = -value + size;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            index++;
            bytes[position] = (byte) value;
            // The byte is stored before the size test, so a one-byte result never reads the table.
            if (nextPosition == size) {
                return new String(bytes, 0);
            }
            value = -table[index] + value;
            position = nextPosition;
        }
    }

    private static void decodeLiteral(int start, int count, int offset, Object[] out) {
        int value = 100 - start;
        int index = offset + 4;
        byte[] table = literalTable;
        int scaled = count * 3;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        // Without a table the first byte becomes the shifted value minus index. Only a single-byte
        // result then avoids reading the table.
        if (table == null) {
            value += -index;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            index++;
            // As in decodeSymbol, the last byte is written before the check, so the table is read
            // once for each byte after the first.
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[index];
        }
    }

    static void initLiteralTable() {
        literalTable = new byte[]{};
        literalSeed = 226;
    }

    static void initSymbolTable() {
        symbolTable = new byte[]{};
        symbolSeed = 31;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
