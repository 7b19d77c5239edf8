/*
 * Relays network session events from the mobile keys API to an OrigoNetworkConnectionListener, and
 * converts the reader connection info type with
 * OrigoReaderConnectionInfoType.readerConnectionInfoType before forwarding it. registerReceiver
 * stores the listener and unRegisterReceiver clears it; the three callbacks call it directly.
 * Before their main work the public methods read a static Object[] through a Field found by
 * ReflectionCache under id 86474412. They then build or fetch a two-slot entry of a long[]
 * timestamp and an int[] token, add a per-method constant to the timestamp and write the entry
 * back. Names used for reflection come from the private decoders, which read tables filled in the
 * static initializer.
 */
package com.selbevia.origo.api.network;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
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

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;
import com.assaabloy.mobilekeys.api.network.NetworkConnectionCallback;
import com.assaabloy.mobilekeys.api.network.NetworkConnectionListener;
import com.selbevia.origo.api.OrigoReaderConnectionInfoType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.slf4j.Logger;

public class OrigoNetworkConnectionCallback implements NetworkConnectionListener {
    // Encoded name tables and keys read by the decoders below.
    private static byte[] fieldNameBytes = null;
    private static int fieldNameSeed = 0;
    private static byte[] memberNameBytes = null;
    private static byte[] methodNameBytes = null;
    private static int methodNameSeed = 0;
    /**
     * Gives the base byte for one decodeMemberName call in decodeClassName after masking with
     * 0xbb. With the value 109 set by initMemberNameBytes, 109 & 0xbb is 0x6D & 0xBB = 0x29, which
     * is 41.
     */
    private static int memberNameSeed;
    /**
     * decodeToggle and decodeCounter are shared by the decoders and are reassigned as a sum modulo
     * 128. Starting from 0 and 1 and adding only positive steps, they stay within 0..127. The
     * parity of decodeCounter + 103 chooses the branch in decodeClassName.
     */
    private static int decodeToggle;
    private static int decodeCounter;
    /**
     * rotorA and rotorB do the same job for the public methods: each update stores (other + step)
     * % 128, so both stay within 0..127. Their parity chooses between the alternative branches in
     * unRegisterReceiver, onNetworkSessionOpened and onNetworkSessionInfo.
     */
    private static int rotorA;
    private static int rotorB;
    /**
     * Encoded input for decodeClassName: callers pick a slice through an offset, and every element
     * goes through two resolved methods together with classNameKey and the caller's key.
     */
    private static char[] classNameChars;
    private static long classNameKey;
    /**
     * Encoded lookup table for decodeString. Each element is mapped through a resolved method into
     * a local copy, so this array itself is never changed, and stringKey is turned into the shift
     * subtracted from every output char.
     */
    private static char[] stringChars;
    private static int stringKey;
    /**
     * Both flags start as true. decodeString tests useByteInput before useCharInput, so while
     * useByteInput is true the char and int inputs are never read.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * Set by registerReceiver and cleared to null by unRegisterReceiver. The three callbacks
     * invoke it without a null check, so a listener must be registered before the mobile keys API
     * delivers events.
     */
    private OrigoNetworkConnectionListener listener;
    private NetworkConnectionCallback callback;
    private Logger logger;

    static {
        // memberNameSeed is zeroed here and then overwritten by initMemberNameBytes on the next
        // line, so the value after this block is the one set there.
        memberNameSeed = 0;
        initMemberNameBytes();
        decodeToggle = 0;
        decodeCounter = 1;
        // The name tables must be filled before any instance method runs, because every public
        // method indexes methodNameBytes and passes the results to the decoders. The JVM runs this
        // static block before the first instance of the class exists.
        initMethodNameBytes();
        initFieldNameBytes();
        rotorA = 0;
        rotorB = 1;
        classNameChars = new char[]{};
        classNameKey = -1238219216159985900L;
        stringChars = new char[]{};
        stringKey = 334568293;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Besides storing the listener, this method refreshes the shared entry in the static field in
     * the same way as the callbacks do. The increment added to the timestamp here is 4915.
     */
    public void registerReceiver(OrigoNetworkConnectionListener listener) {
        try {
            int zero = 2 % 2;
            // The shared state array is read through a reflectively resolved static field.
            Object stateField = ReflectionCache.lookup(86474412);
            // On a cache miss the Field is resolved from an offset, a length, a char key, the id
            // 872400752 and a name from decodeFieldName. TextUtils.indexOf on an empty string
            // returns -1, so the length is 19. The pressed-state duration shifted right by 16 is 0
            // for any duration below 65536, which gives an offset of 961.
            if (stateField == null) {
                int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 961;
                int length = TextUtils.indexOf("", '0') + 20;
                char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            // Field.get(null) reads a static field. The value is expected to be an Object[] whose
            // slot 0 is a long[] holding the value compared against the current reading below.
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] entry;
            resolved: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    // MethodTable.methods[0] is a static, argument-less method that returns a
                    // Long. The stored entry is reused only while its value is strictly greater
                    // than that result; on equality or less, the code falls through to the fetch
                    // path at the label's end.
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        // Builds a fresh entry of the same shape as the shared one: slot 0 is a
                        // long[1] copied from the stored value and slot 1 is an int[1] token. The
                        // old array is not modified.
                        entry = new Object[2];
                        long[] times = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        ((long[]) times)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        // The seed mixes this instance's identity hash with fixed masks and ends
                        // with + 166049258, the same constant passed as the argument on the fetch
                        // path. Two instances with different identity hashes therefore usually get
                        // different tokens.
                        int seed = -435003003 + (~(0xd21a5255 | identityHashCode) | 0x21448c22) * 336
                                + (~(identityHashCode | 0x314ccc63) | 0xc2121214) * -168
                                + (~(~identityHashCode | 0x314ccc63) | 0xd21a5255) * 168 + 166049258;
                        // These three lines are one xorshift step with shifts 13, 17 and 5: x ^= x
                        // << 13, x ^= x >>> 17, x ^= x << 5. The unsigned shift keeps the middle
                        // step from copying the sign bit.
                        int scrambled = seed << 13 ^ seed;
                        int mixed = scrambled ^ scrambled >>> 17;
                        ((int[]) entry[1])[0] = mixed ^ mixed << 5;
                        // Advances the rotor pair so the other methods' parity tests see a changed
                        // value. For example, rotorA 20 gives counter 139 and rotorB 11.
                        int counter = rotorA + 119;
                        rotorB = counter % 128;
                        int parity = counter % 2;
                        break resolved;
                    }
                }
                // Reached when the shared field is null or its stored value is no longer ahead of
                // the current reading. The entry is then produced by a static method that is found
                // by name and called with one int.
                int counter = rotorB + 97;
                rotorA = counter % 128;
                int parity = counter % 2;
                try {
                    Object[] args = {166049258};
                    // KeyEvent.getMaxKeyCode() is far below 65536, so the shift gives 0 and the
                    // length is 41. MeasureSpec.makeMeasureSpec(0, 0) is 0, so the class name is
                    // decoded from classNameChars[0] through [40].
                    int length = 41 - (KeyEvent.getMaxKeyCode() >> 16);
                    char key = (char) TextUtils.indexOf("", "", 0, 0);
                    int offset = View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] classNameOut = new Object[1];
                    decodeClassName(length, key, offset, classNameOut);
                    // The decoded name is interned before Class.forName, so equal names decoded at
                    // different times share one String instance.
                    Class<?> targetClass = Class.forName(((String) classNameOut[0]).intern());
                    byte[] bytes = methodNameBytes;
                    // The three decodeMethodName arguments are entries 26, 5 and the negated entry
                    // 25 of methodNameBytes. The table must therefore have at least 27 entries,
                    // and changing those slots changes which method is called.
                    byte first = (byte) bytes[26];
                    byte second = (byte) bytes[5];
                    byte third = (byte) -bytes[25];
                    Object[] methodNameOut = new Object[1];
                    decodeMethodName(first, second, third, methodNameOut);
                    // getMethod finds a public method taking one int, and invoke(null, ...) calls
                    // it as a static method. Its result must be an Object[] whose slot 0 is a
                    // long[], because the next steps read and write that slot.
                    entry = (Object[]) targetClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On this path the timestamp comes from the fetched entry rather than from
                // MethodTable, so the increment below is applied to the value the fetched entry
                // carried.
                timestamp = ((long[]) entry[0])[0];
            }
            // Each public method adds its own constant: 4915 here, 4996 in unRegisterReceiver,
            // 4900 on open, 4949 on close and 4907 on info. For example, a timestamp of 1000 is
            // stored back as 5915.
            long updated = timestamp + 4915L;
            ((long[]) entry[0])[0] = updated;
            // The same cache id is looked up again rather than reusing stateField. On a miss the
            // Field is resolved through the same id 872400752 and a decodeFieldName name, so the
            // entry is written to the field that was read.
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int offset = 962 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int length = (ViewConfiguration.getTouchSlop() >> 8) + 19;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, entry);
            // The listener is stored only after the shared field has been updated, so an exception
            // during the refresh leaves the previous listener in place.
            this.listener = listener;
            throw null;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves this method unchanged through rethrow, which
            // the compiler accepts without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Decodes a class name from classNameChars using reflectively resolved helpers.
    private static void decodeClassName(int length, char key, int offset, Object[] out) {
        try {
            int zero = 2 % 2;
            // The holder's index drives both loops, but this method never increments it directly.
            // The resolved method under id -1492614406 receives the holder twice and must advance
            // the index, or the loops never end.
            StreamCipherState holder = new StreamCipherState();
            // One long is kept per output char, so the cast to char in the second pass keeps only
            // the low 16 bits of each decoded value.
            long[] decoded = new long[length];
            holder.index = 0;
            Throwable error;
            decode: while (true) {
                // Once all length positions are filled, the index is reset and a second pass
                // narrows each long to a char, again advancing through the resolved increment
                // method.
                if (holder.index >= length) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (holder.index < length) {
                        chars[holder.index] = (char) (int) decoded[holder.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            // Resolved methods are cached under integer ids. On a miss they are
                            // resolved with their parameter types, here two Object parameters, and
                            // a name from decodeMemberName with base 43.
                            Object incrementMethod = ReflectionCache.lookup(-1492614406);
                            if (incrementMethod == null) {
                                int memberOffset = 413 - (ViewConfiguration.getTouchSlop() >> 8);
                                int memberLength = Color.argb(0, 0, 0, 0) + 19;
                                char memberKey = (char) (10211 - KeyEvent.getDeadChar(0, 0));
                                byte zeroByte = (byte) 0;
                                incrementMethod = ReflectionCache.resolve(memberOffset, memberLength, memberKey, -1848624346, false,
                                        decodeMemberName((byte) 43, zeroByte, (byte) zeroByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) incrementMethod).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        int step = decodeCounter + 93;
                        decodeToggle = step % 128;
                        int stepParity = step % 2;
                    }
                    // The result is returned through out[0], because the method itself is void;
                    // every caller passes a fresh one-element array and reads slot 0 afterwards.
                    out[0] = new String(chars);
                    return;
                }
                // The parity of decodeCounter + 103 picks one of two branches. Both perform the
                // same three steps: map the encoded char to a long through id -1798077343, combine
                // it with position, classNameKey and key through id -1963151086, and advance the
                // index. They differ only in the platform expressions that feed resolve on a cache
                // miss.
                int counter = decodeCounter + 103;
                decodeToggle = counter % 128;
                if (counter % 2 != 0) {
                    int index = holder.index;
                    // The caller's offset selects a slice of classNameChars: registerReceiver
                    // reads from 0, onNetworkSessionOpened from 41 and onNetworkSessionClosed from
                    // 85. The array must hold offset + length entries.
                    char encoded = classNameChars[offset + index];
                    long value;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.lookup(-1798077343);
                        if (method == null) {
                            int memberOffset = Gravity.getAbsoluteGravity(0, 0) + 961;
                            int memberLength = View.resolveSizeAndState(0, 0, 0) + 19;
                            char memberKey = (char) TextUtils.getTrimmedLength("");
                            byte seedByte = (byte) (memberNameSeed & 0xbb);
                            byte zeroByte = (byte) 0;
                            method = ReflectionCache.resolve(memberOffset, memberLength, memberKey, -1576321603, false,
                                    decodeMemberName(seedByte, zeroByte, (byte) zeroByte), new Class[]{int.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // The position is widened to long to match the long, long, long, int signature
                    // used when the combining method is resolved.
                    long position = index;
                    long storedKey = classNameKey;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        // The arguments go to the combining method in the order encoded value,
                        // position, classNameKey, key; swapping any of them changes the decoded
                        // result.
                        args[3] = (int) key;
                        args[2] = storedKey;
                        args[1] = position;
                        args[0] = value;
                        Object method = ReflectionCache.lookup(-1963151086);
                        if (method == null) {
                            method = ReflectionCache.resolve(View.MeasureSpec.getSize(0) + 34, TextUtils.getTrimmedLength("") + 16,
                                    (char) (View.resolveSize(0, 0) + 5250), -1138489138, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Every index from 0 to length - 1 is written before the second pass reads it,
                    // because the loop exits only when holder.index reaches length.
                    decoded[index] = decodedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object incrementMethod = ReflectionCache.lookup(-1492614406);
                        if (incrementMethod == null) {
                            int memberOffset = 413 - Gravity.getAbsoluteGravity(0, 0);
                            int memberLength = 67 - AndroidCharacter.getMirror('0');
                            char memberKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 10211);
                            byte zeroByte = (byte) 0;
                            incrementMethod = ReflectionCache.resolve(memberOffset, memberLength, memberKey, -1848624346, false,
                                    decodeMemberName((byte) 43, zeroByte, (byte) zeroByte),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) incrementMethod).invoke(null, args);
                        // Returns to the index check at the top of the loop; only an exception
                        // leaves the loop early, through the break at its end.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    int index = holder.index;
                    char encoded = classNameChars[offset + index];
                    long value;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.lookup(-1798077343);
                        if (method == null) {
                            int memberOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 961;
                            int memberLength = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            char memberKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                            byte seedByte = (byte) (memberNameSeed & 0xbb);
                            byte zeroByte = (byte) 0;
                            method = ReflectionCache.resolve(memberOffset, memberLength, memberKey, -1576321603, false,
                                    decodeMemberName(seedByte, zeroByte, (byte) zeroByte), new Class[]{int.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = index;
                    long storedKey = classNameKey;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = storedKey;
                        args[1] = position;
                        args[0] = value;
                        Object method = ReflectionCache.lookup(-1963151086);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ReflectionCache.resolve((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 34,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15,
                                    (char) (5250
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                    -1138489138, false, "", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    decoded[index] = decodedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object incrementMethod = ReflectionCache.lookup(-1492614406);
                        if (incrementMethod == null) {
                            int memberOffset = 413 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int memberLength = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            char memberKey = (char) (TextUtils.indexOf("", '0') + 10212);
                            byte zeroByte = (byte) 0;
                            incrementMethod = ReflectionCache.resolve(memberOffset, memberLength, memberKey, -1848624346, false,
                                    decodeMemberName((byte) 43, zeroByte, (byte) zeroByte),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) incrementMethod).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // Every failure from a reflective step arrives here. Its cause is rethrown when
            // present, so an InvocationTargetException is unwrapped in the same way as in the
            // public methods.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Follows the same refresh of the shared static entry as registerReceiver, with its own seed
     * constant and an increment of 4996, and then sets listener to null.
     */
    public void unRegisterReceiver(OrigoNetworkConnectionListener listener) {
        try {
            int zero = 2 % 2;
            int branch = rotorB + 119;
            rotorA = branch % 128;
            // An odd counter takes a branch that only reads the shared field; an even one runs the
            // full refresh that starts at the next lookup. For example, rotorB 2 gives 121, which
            // is odd.
            if (branch % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    // TextUtils.lastIndexOf on an empty string returns -1, so the offset is 961,
                    // matching the other resolves of this field. convertQuartSecToDecDegrees(0) is
                    // 0.0, so the length on the next lines is 19.
                    int offset = 960 - TextUtils.lastIndexOf("", '0', 0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19;
                    char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] nameOut = new Object[1];
                    decodeFieldName(first, second, (byte) second, nameOut);
                    stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                }
                Object[] state = (Object[]) ((Field) stateField).get(null);
                throw null;
            }
            // From here the method mirrors registerReceiver: read the shared field, reuse its
            // stored value if it is still ahead of the current reading, otherwise fetch an entry
            // by reflection.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int length = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] entry;
            resolved: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        entry = new Object[2];
                        long[] times = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        ((long[]) times)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        // The seed ends with + 1367668131, the same int passed to the fetched
                        // method below, and goes through the same xorshift step as in the other
                        // methods.
                        int seed = 338427528 + (~(0xcd3c27db | identityHashCode) | 0x20428020) * 345
                                + (~(0xcd3c27db | ~identityHashCode) | 0xc2c21c9) * 345
                                + ~(identityHashCode | 0xdfbd7fdf) * 345 + 1367668131;
                        int scrambled = seed << 13 ^ seed;
                        int mixed = scrambled ^ scrambled >>> 17;
                        ((int[]) entry[1])[0] = mixed ^ mixed << 5;
                        break resolved;
                    }
                }
                int counter = rotorB + 37;
                rotorA = counter % 128;
                int parity = counter % 2;
                try {
                    Object[] args = {1367668131};
                    // Unlike the callbacks, this path takes the class name from decodeMethodName,
                    // with arguments from entries 5, 5 and the negated entry 20, and the method
                    // name from three copies of entry 26. The class name is not interned before
                    // Class.forName.
                    byte[] bytes = methodNameBytes;
                    byte first = (byte) bytes[5];
                    byte second = (byte) -bytes[20];
                    Object[] classNameOut = new Object[1];
                    decodeMethodName(first, (byte) first, second, classNameOut);
                    Class<?> targetClass = Class.forName((String) classNameOut[0]);
                    byte third = (byte) bytes[26];
                    byte fourth = (byte) third;
                    Object[] methodNameOut = new Object[1];
                    decodeMethodName(third, fourth, (byte) fourth, methodNameOut);
                    entry = (Object[]) targetClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) entry[0])[0];
            }
            // This increment is unique to unRegisterReceiver, so the method that last wrote the
            // shared entry can be told apart by the amount added to its timestamp.
            long updated = timestamp + 4996L;
            ((long[]) entry[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int offset = 962 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                float pointLength = PointF.length(0.0F, 0.0F);
                int length = 19 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, entry);
            // After this line the callbacks have no listener to forward to, so the mobile keys API
            // must stop delivering events to this object or register a listener again first.
            this.listener = null;
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from stringChars using one of three encoded inputs.
    private static void decodeString(int offset, String charInput, int[] intInput, String byteInput, Object[] out) {
        try {
            // When byteInput is non-null it is replaced by its ISO-8859-1 bytes. That charset maps
            // chars 0..255 one to one, so the byte count equals the string length; other chars
            // become '?'. A null byteInput leaves bytes null.
            Object input = byteInput;
            int zero = 2 % 2;
            int counter = decodeCounter + 81;
            decodeToggle = counter % 128;
            int parity = counter % 2;
            if (byteInput != null) {
                input = byteInput.getBytes("ISO-8859-1");
                int step = decodeCounter + 71;
                decodeToggle = step % 128;
                int stepParity = step % 2;
            }
            byte[] bytes = (byte[]) input;
            // The char input is copied with toCharArray, so the caller's string is not affected by
            // the reversed reads below.
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            StreamCipherState state = new StreamCipherState();
            char[] table = stringChars;
            Throwable error;
            decode: {
                // Each table entry is mapped through the resolved method under id 1407859033 into
                // a new array, which then replaces the local table. An empty table gives an empty
                // mapping, and a null table is used as it is.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char encoded = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.lookup(1407859033);
                            if (method == null) {
                                int memberOffset = Gravity.getAbsoluteGravity(0, 0) + 208;
                                int memberLength = 19 - View.MeasureSpec.getSize(0);
                                char memberKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                byte three = (byte) 3;
                                byte zeroByte = (byte) (three - 3);
                                method = ReflectionCache.resolve(memberOffset, memberLength, memberKey, 1697808517, false,
                                        decodeMemberName(three, zeroByte, (byte) zeroByte), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    int step = decodeCounter + 43;
                    decodeToggle = step % 128;
                    int stepParity = step % 2;
                    table = mapped;
                }
                // The shift subtracted from every output char comes from stringKey through the
                // resolved method under id 234821115, so changing stringKey shifts every output
                // char by the new amount.
                int key = stringKey;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.lookup(234821115);
                    if (method == null) {
                        int memberOffset = 1163 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int memberLength = TextUtils.lastIndexOf("", '0', 0, 0) + 21;
                        char memberKey = (char) (53157 - Color.argb(0, 0, 0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = ReflectionCache.resolve(memberOffset, memberLength, memberKey, 992455719, false,
                                decodeMemberName(first, second, (byte) second), new Class[]{int.class});
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                // The double negation is just useByteInput. While it is true, byteInput must be
                // non-null, because bytes.length is read without a check.
                if (!!useByteInput) {
                    int step = decodeToggle + 53;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    state.length = bytes.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // Reads the input back to front and adds the offset before indexing the
                        // table. With offset 127 and bytes {5, 9}, result[0] is table[136] - shift
                        // and result[1] is table[132] - shift. Bytes are signed, so a byte of -1
                        // reads table[126].
                        result[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The loop advances only through the resolved method under id
                            // -506134966, which receives the state twice, as in decodeClassName.
                            Object method = ReflectionCache.lookup(-506134966);
                            if (method == null) {
                                int memberOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 189;
                                int memberLength = Color.argb(0, 0, 0, 0) + 19;
                                char memberKey = (char) Color.argb(0, 0, 0, 0);
                                byte two = (byte) 2;
                                byte zeroByte = (byte) (two - 2);
                                method = ReflectionCache.resolve(memberOffset, memberLength, memberKey, -687061098, false,
                                        decodeMemberName(two, zeroByte, (byte) zeroByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The char path also reads back to front but subtracts the offset. With offset 2
                // and chars {'d', 'e'}, result[0] is table['e' - 2] - shift.
                if (useCharInput) {
                    state.length = chars.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(-506134966);
                            if (method == null) {
                                int memberOffset = View.resolveSize(0, 0) + 189;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int memberLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18;
                                char memberKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                byte two = (byte) 2;
                                byte zeroByte = (byte) (two - 2);
                                method = ReflectionCache.resolve(memberOffset, memberLength, memberKey, -687061098, false,
                                        decodeMemberName(two, zeroByte, (byte) zeroByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        int step = decodeToggle + 73;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Fallback when both flags are false. It also subtracts the offset, but advances
                // the index locally with state.index++ instead of through a resolved method.
                state.length = intInput.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int step = decodeCounter + 1;
                    decodeToggle = step % 128;
                    int stepParity = step % 2;
                    result[state.index] = (char) (table[intInput[state.length - 1 - state.index] - offset] - shift);
                    state.index++;
                    int nextStep = decodeToggle + 11;
                    decodeCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the session-opened event after refreshing the shared entry. The seed constant here
     * is 2097667473 and the increment is 4900.
     */
    @Override
    public void onNetworkSessionOpened(String s) {
        try {
            int zero = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // Thread priorities lie between -20 and 19, so priority + 20 is 0..39 and the
                // shift by 6 gives 0, which makes the offset 961. A positive scroll friction gives
                // 19 for the length.
                int offset = 961 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18;
                float scrollFrictionAgain = ViewConfiguration.getScrollFriction();
                char key = (char) ((scrollFrictionAgain > 0.0F ? 1 : scrollFrictionAgain == 0.0F ? 0 : -1) - 1);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] entry;
            resolved: {
                refresh: {
                    if (state != null) {
                        // Both parities compare the stored value with the result of
                        // MethodTable.methods[0]. They differ in the argument array passed to
                        // invoke; when the stored value is not ahead, both leave through the
                        // refresh label to the fetch path.
                        int counter = rotorA + 5;
                        rotorB = counter % 128;
                        if (counter % 2 == 0) {
                            long expiry = ((long[]) state[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null, new Object[1])).longValue();
                            if (expiry <= timestamp) {
                                break refresh;
                            }
                        } else {
                            long expiry = ((long[]) state[0])[0];
                            timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= timestamp) {
                                break refresh;
                            }
                        }
                        // Reached only when the stored value is still ahead; the fresh entry
                        // copies it and receives a token from this instance's identity hash.
                        entry = new Object[2];
                        long[] times = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        ((long[]) times)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int seed = 338427528 + (~(0xc3cd3e43 | identityHashCode) | 0x20328010) * 345
                                + (~(0xc3cd3e43 | ~identityHashCode) | 0x2cd3841) * 345
                                + ~(identityHashCode | 0xdfcd7fef) * 345 + 2097667473;
                        int scrambled = seed << 13 ^ seed;
                        int mixed = scrambled ^ scrambled >>> 17;
                        ((int[]) entry[1])[0] = mixed ^ mixed << 5;
                        break resolved;
                    }
                }
                int counter = rotorA + 89;
                rotorB = counter % 128;
                int parity = counter % 2;
                try {
                    Object[] args = {2097667473};
                    // The length is 44 plus the double-tap timeout shifted right by 16, which is 0
                    // for any timeout below 65536. The offset is 41, so the class name is read
                    // from classNameChars[41] onward, right after the slice registerReceiver uses.
                    int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 44;
                    char key = (char) View.MeasureSpec.getMode(0);
                    int offset = View.resolveSizeAndState(0, 0, 0) + 41;
                    Object[] classNameOut = new Object[1];
                    decodeClassName(length, key, offset, classNameOut);
                    Class<?> targetClass = Class.forName(((String) classNameOut[0]).intern());
                    // The method name comes from two copies of entry 26 and one of entry 9 of
                    // methodNameBytes, which differs from registerReceiver's third argument.
                    byte[] bytes = methodNameBytes;
                    byte first = (byte) bytes[26];
                    byte second = (byte) bytes[9];
                    Object[] methodNameOut = new Object[1];
                    decodeMethodName(first, (byte) first, second, methodNameOut);
                    entry = (Object[]) targetClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) entry[0])[0];
            }
            long updated = timestamp + 4900L;
            ((long[]) entry[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int offset = 962 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int length = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                char key = (char) KeyEvent.getDeadChar(0, 0);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, entry);
            // The event is forwarded only after the entry has been written back, so the listener
            // runs after the shared state is updated; an exception from the listener passes
            // through rethrow unchanged.
            listener.onNetworkSessionOpened(s);
            Color.rgb(0, 0, 0);
            Color.blue(0);
            // The token from entry[1] is squared and combined with products by fixed constants.
            // Here (a ^ b) + ((a & b) << 1) is a + b, and ((x | 1) << 1) - (x ^ 1) is x + 1; for x
            // = 4 that is 10 - 5 = 5. All int arithmetic wraps on overflow.
            int token = ((int[]) entry[1])[0];
            int square = token * token;
            int product = -(172366864 * token);
            int partialSum = (square ^ product) + ((square & product) << 1);
            int secondProduct = -(token * -1784779932);
            int total = (partialSum ^ secondProduct) + ((secondProduct & partialSum) << 1) - 376249564;
            int highBits = total >> 22;
            // Division of a negative int rounds toward zero in Java, so these shifted quotients
            // are not the same as further right shifts for negative values.
            int highQuotient = ((highBits ^ 0xfffff801) + ((highBits & ~0x7fe) << 1)) / 1024;
            int adjusted = ((highQuotient | 1) << 1) - (highQuotient ^ 1);
            int midBits = total >> 17;
            int midQuotient = (((midBits | 0xffff0001) << 1) - (midBits ^ 0xffff0001)) / 32768;
            int combined = -(((midQuotient | 1) << 1) - (midQuotient ^ 1) ^ (total ^ adjusted) + ((adjusted & total) << 1));
            int shiftedCombined = (combined ^ 8) + ((combined & 8) << 1);
            int topQuotient = ((shiftedCombined >> 22) - 2047) / 1024;
            int topAdjusted = (topQuotient ^ 1) + ((topQuotient & 1) << 1);
            // The divisor is built from the mixed token, and an integer division by zero throws
            // ArithmeticException, which leaves through rethrow like every other failure here.
            int check = 25848 / ((-((topAdjusted & 1) + (topAdjusted | 1)) & shiftedCombined) * 1077);
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the session-closed event after refreshing the shared entry, with seed constant
     * -647415479 and increment 4949.
     */
    @Override
    public void onNetworkSessionClosed(String s) {
        try {
            int zero = 2 % 2;
            int step = rotorA + 39;
            rotorB = step % 128;
            int stepParity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // TextUtils.indexOf on an empty string returns -1, so the offset is 961.
                // Gravity.getAbsoluteGravity(0, 0) is 0, so the length is 19.
                int offset = 960 - TextUtils.indexOf("", '0', 0);
                int length = 19 - Gravity.getAbsoluteGravity(0, 0);
                char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] entry;
            resolved: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        entry = new Object[2];
                        long[] times = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        ((long[]) times)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // The seed ends with - 647415479, which matches the argument passed to the
                        // fetched method below, and the result goes through the same xorshift
                        // step.
                        int seed = -1694263869 + (~(0xe7a6cc33 | inverted) | 0x46d94641) * -602
                                + (~(identityHashCode | 0xe7a6cc33) | 0x590240 | ~(0x5ed977cd | inverted)) * -301
                                + ~(inverted | 0x46d94641) * 301 - 647415479;
                        int scrambled = seed << 13 ^ seed;
                        int mixed = scrambled ^ scrambled >>> 17;
                        ((int[]) entry[1])[0] = mixed ^ mixed << 5;
                        break resolved;
                    }
                }
                // The second update overwrites the first, so rotorA ends as (rotorB + 93) % 128.
                // For rotorB 40 that is 5.
                int toggle = rotorB;
                int counter = toggle + 95;
                rotorA = counter % 128;
                int parity = counter % 2;
                int nextCounter = toggle + 93;
                rotorA = nextCounter % 128;
                int nextParity = nextCounter % 2;
                try {
                    Object[] args = {-647415479};
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // The sign of elapsedRealtimeNanos adds -1, 0 or 1 to 41.
                    // ExpandableListView.getPackedPositionType(0L) is 0, the group type, so the
                    // class name starts at classNameChars[85].
                    int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 41;
                    char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 45086);
                    int offset = ExpandableListView.getPackedPositionType(0L) + 85;
                    Object[] classNameOut = new Object[1];
                    decodeClassName(length, key, offset, classNameOut);
                    Class<?> targetClass = Class.forName(((String) classNameOut[0]).intern());
                    byte[] bytes = methodNameBytes;
                    byte first = (byte) bytes[26];
                    byte second = (byte) bytes[5];
                    byte third = (byte) -bytes[25];
                    Object[] methodNameOut = new Object[1];
                    decodeMethodName(first, second, third, methodNameOut);
                    entry = (Object[]) targetClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) entry[0])[0];
            }
            // The closed-session increment of 4949 differs from the opened-session increment of
            // 4900, so the two events leave different values in the shared timestamp.
            long updated = timestamp + 4949L;
            ((long[]) entry[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 961;
                int length = 19 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, entry);
            // Forwarded only after the shared field holds the refreshed entry, like the
            // opened-session path.
            listener.onNetworkSessionClosed(s);
            android.os.Process.myPid();
            SystemClock.elapsedRealtime();
            ViewConfiguration.getMinimumFlingVelocity();
            Color.alpha(0);
            android.os.Process.getElapsedCpuTime();
            Color.rgb(0, 0, 0);
            int token = ((int[]) entry[1])[0];
            int square = token * token;
            int product = -(243572460 * token);
            // ((a | b) << 1) - (a ^ b) equals a + b, and -~z - 1 equals z, so the total is the
            // square plus both products with wraparound.
            int total = ((square | product) << 1) - (square ^ product) - ~-(token * 322110704) - 1;
            int shifted = (total ^ 0x995a7944) + ((0x995a7944 & total) << 1);
            // The expression shifted - ~w - 1 equals shifted + w, where w is the quotient plus
            // one.
            int adjusted = shifted - ~(((shifted >> 25) - 255) / 128 + 1) - 1;
            int midQuotient = ((shifted >> 15) - 262143) / 131072;
            int combined = -(adjusted ^ (midQuotient & 1) + (midQuotient | 1));
            int shiftedCombined = (combined ^ 6) + ((combined & 6) << 1);
            int topBits = shiftedCombined >> 25;
            int topQuotient = (((topBits | 0xffffff01) << 1) - (topBits ^ 0xffffff01)) / 128 + 1;
            int check = 64368 / ((-((topQuotient & 1) + (topQuotient | 1)) & shiftedCombined) * 894);
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the session-info event after converting the API's ReaderConnectionInfoType through
     * OrigoReaderConnectionInfoType.readerConnectionInfoType. The seed constant here is -853035111
     * and the increment is 4907.
     */
    @Override
    public void onNetworkSessionInfo(String s, ReaderConnectionInfoType type) {
        try {
            int zero = 2 % 2;
            int branch = rotorA + 105;
            rotorB = branch % 128;
            long timestamp;
            Object[] entry;
            resolved: {
                refresh: {
                    Object[] state;
                    if (branch % 2 == 0) {
                        Object stateField = ReflectionCache.lookup(86474412);
                        if (stateField == null) {
                            int offset = 961 - Color.green(0);
                            // The thread priority plus 20 is 0..39, so the shift by 6 gives 0 and
                            // the length is 19. Color.green(0) is 0, so the offset is 961.
                            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19;
                            char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeFieldName(first, second, (byte) second, nameOut);
                            stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                        }
                        state = (Object[]) ((Field) stateField).get(null);
                        int quotient = 37 / 0;
                        if (state == null) {
                            break refresh;
                        }
                    } else {
                        Object stateField = ReflectionCache.lookup(86474412);
                        if (stateField == null) {
                            int offset = 961 - TextUtils.getTrimmedLength("");
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // ViewConfiguration.getZoomControlsTimeout() is a positive duration,
                            // so its sign adds 1 and the length is 19.
                            int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 18;
                            char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeFieldName(first, second, (byte) second, nameOut);
                            stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
                        }
                        state = (Object[]) ((Field) stateField).get(null);
                        if (state == null) {
                            break refresh;
                        }
                    }
                    // The parity of rotorB + 119 selects which slot of state is compared with the
                    // current reading. Either way the new entry copies slot 0.
                    int counter = rotorB + 119;
                    rotorA = counter % 128;
                    if (counter % 2 != 0) {
                        long expiry = ((long[]) state[1])[0];
                        timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                        if (expiry <= timestamp) {
                            break refresh;
                        }
                    } else {
                        long expiry = ((long[]) state[0])[0];
                        timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                        if (expiry <= timestamp) {
                            break refresh;
                        }
                    }
                    entry = new Object[2];
                    long[] times = (long[]) (entry[0] = new long[1]);
                    entry[1] = new int[1];
                    long stored = ((long[]) state[0])[0];
                    ((long[]) times)[0] = stored;
                    int identityHashCode = System.identityHashCode(this);
                    // The seed ends with - 853035111, the argument used on the fetch path, and
                    // goes through the usual xorshift step.
                    int seed = -225208263 + (~(identityHashCode | 0x2e864b87) | 0xcf53d179) * -465
                            + (0x2e864b87 | ~(0xcf53d179 | identityHashCode)) * 930
                            + (identityHashCode | 0xefd7dbff) * 465 - 853035111;
                    int scrambled = seed << 13 ^ seed;
                    int mixed = scrambled ^ scrambled >>> 17;
                    ((int[]) entry[1])[0] = mixed ^ mixed << 5;
                    break resolved;
                }
                int counter = rotorB + 33;
                rotorA = counter % 128;
                int parity = counter % 2;
                try {
                    Object[] args = {-853035111};
                    // The offset is 127 plus the maximum drawing cache size shifted right by 24,
                    // which is 0 for sizes below 16 MiB. It goes to decodeString's byte path,
                    // where it is added to every input byte.
                    int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
                    Object[] classNameOut = new Object[1];
                    decodeString(offset, null, null,
                            "",
                            classNameOut);
                    Class<?> targetClass = Class.forName(((String) classNameOut[0]).intern());
                    // The method name uses two copies of entry 26 and one of entry 5, the same
                    // pattern as onNetworkSessionOpened with a different third index.
                    byte[] bytes = methodNameBytes;
                    byte first = (byte) bytes[26];
                    byte second = (byte) bytes[5];
                    Object[] methodNameOut = new Object[1];
                    decodeMethodName(first, (byte) first, second, methodNameOut);
                    entry = (Object[]) targetClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) entry[0])[0];
            }
            long updated = timestamp + 4907L;
            ((long[]) entry[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = MotionEvent.axisFromString("") + 962;
                int length = 18 - TextUtils.indexOf("", '0');
                char key = (char) (android.os.Process.myPid() >> 22);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeFieldName(first, second, (byte) second, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, entry);
            // The converted type replaces the API's type, so the listener receives an
            // Origo-specific value rather than the mobile keys one.
            listener.onNetworkSessionInfo(s, OrigoReaderConnectionInfoType.readerConnectionInfoType(type));
            ViewConfiguration.getPressedStateDuration();
            TextUtils.getCapsMode("", 0, 0);
            int token = ((int[]) entry[1])[0];
            int square = token * token;
            int product = -(1978202972 * token);
            // ((a | b) << 1) - (a ^ b) and (a & b) + (a | b) both equal a + b, so these lines add
            // the square and the two products with int wraparound.
            int partialSum = ((square | product) << 1) - (square ^ product);
            int secondProduct = -(token * -645680634);
            int total = (partialSum & secondProduct) + (secondProduct | partialSum);
            int shifted = (total & 0x4f076661) + (0x4f076661 | total);
            int highQuotient = ((shifted >> 27) - 63) / 32;
            int incremented = highQuotient + 1;
            int combined = -((shifted ^ incremented) + ((incremented & shifted) << 1) ^ ((highQuotient | 1) << 1) - (highQuotient ^ 1));
            int shiftedCombined = (combined & 6) + (combined | 6);
            int topBits = shiftedCombined >> 24;
            // Adding a sign-extended mask and then dividing by 256 truncates toward zero, so for
            // negative top bits the result differs from a right shift by 8.
            int topQuotient = ((topBits ^ 0xfffffe01) + ((topBits & ~0x1fe) << 1)) / 256;
            int topAdjusted = (topQuotient & 1) + (topQuotient | 1);
            int check = 12480 / ((-((topAdjusted & 1) + (topAdjusted | 1)) & shiftedCombined) * 416);
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a member name from memberNameBytes as running sums of byte deltas.
    private static String decodeMemberName(int base, short size, int start) {
        // Output byte k equals base + 65 plus the sum of data[position] through data[position + k
        // - 1], so each table byte is the difference between two neighbouring chars. For size 1
        // and start 0 the result has three bytes and reads data[4] and data[5].
        int value = base + 65;
        int position = start * 4 + 4;
        byte[] data = memberNameBytes;
        // The length is always odd: size 0 gives one byte and reads nothing from the table, and
        // size 2 gives five bytes.
        int length = size * 2 + 1;
        byte[] result = new byte[length];
        int index;
        if (data == null) {
            value += length;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                // The deprecated String(byte[], int) constructor with high byte 0 makes each char
                // (b & 0xff), so bytes from 0x80 to 0xff become chars 128..255 rather than
                // negative values.
                return new String(result, 0);
            }
            value += data[position];
            position++;
            index = next;
        }
    }

    /**
     * Sets the table that decodeFieldName reads and its seed; it is called from the static block
     * before any field name is decoded.
     */
    static void initFieldNameBytes() {
        fieldNameBytes = new byte[]{};
        fieldNameSeed = 162;
    }

    /**
     * Sets the table that decodeMethodName reads and that the public methods index directly; it is
     * called from the static block.
     */
    static void initMethodNameBytes() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 79;
    }

    /**
     * Sets the running-sum table for decodeMemberName and gives memberNameSeed the value it keeps
     * after static initialisation.
     */
    static void initMemberNameBytes() {
        memberNameBytes = new byte[]{};
        memberNameSeed = 109;
    }

    // Builds a field name from fieldNameBytes as running differences of byte deltas.
    private static void decodeFieldName(byte base, short size, short start, Object[] out) {
        // Output byte k is base * 3 + 97 minus the sum of the k table bytes after position 3 -
        // start * 4. The size must be zero or negative: size -2 gives seven bytes and reads
        // data[4] through data[9] for start 0. Every caller in this class passes 0 for all three,
        // so the result has one byte and the table is not indexed.
        int value = base * 3 + 97;
        byte[] data = fieldNameBytes;
        int position = 3 - start * 4;
        int scaled = size * 3;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        // When the table is null, the first byte is position - last instead of the base-derived
        // value; with all three arguments 0 that is 3.
        if (data == null) {
            value = position + -last;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -data[position];
        }
    }

    // Builds a method or class name from methodNameBytes.
    private static void decodeMethodName(short size, byte start, short base, Object[] out) {
        // The table is split into 54-byte rows, and start picks the row. The first byte is 101 -
        // base, and each later byte is the previous one minus data[start * 54 + 3 + k] minus 2.
        int position = start * 54 + 4;
        byte[] data = methodNameBytes;
        int value = 101 - base;
        int scaled = size * 54;
        // Size 0 gives 55 bytes and size 1 gives a single byte. Any size above 1 makes the length
        // negative, and the array creation throws NegativeArraySizeException.
        byte[] result = new byte[55 - scaled];
        int last = 54 - scaled;
        done: {
            int delta;
            int index;
            if (data == null) {
                delta = last;
                index = 0;
            } else {
                index = 0;
                result[index] = (byte) value;
                if (index == last) {
                    break done;
                }
                index++;
                // The delta is read before position is incremented in the loop, so byte k uses the
                // table entry at position + k - 1 from the starting position.
                delta = data[position];
            }
            while (true) {
                position++;
                value = value + -delta - 2;
                result[index] = (byte) value;
                if (index == last) {
                    break;
                }
                index++;
                delta = data[position];
            }
        }
        out[0] = new String(result, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at runtime, so the original Throwable object
        // is thrown unchanged.
        throw (T) thrown;
    }
}
