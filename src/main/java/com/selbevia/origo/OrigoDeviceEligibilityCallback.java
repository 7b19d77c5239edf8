/*
 * Adapts a DeviceEligibility object to the OrigoDeviceEligibility interface. Each query delegates
 * to the wrapped object: the RSSI recommendation is converted with
 * OrigoRssiSensitivity.rssiSensitivity, opening types are mapped one by one into a new set, and
 * booleans pass through unchanged. Before delegating, the constructor and every query run the same
 * record routine on a shared static field reached through ReflectionCache. That routine reads an
 * Object[] record, either copies it when its stored long is still ahead of the value from
 * MethodTable.methods[0] or fetches a new one reflectively, advances the long by a per-method
 * constant, and writes it back. Class, method and field names for these reflective calls are
 * rebuilt at runtime by four private decoders from static tables that the static initializer
 * fills.
 */
package com.selbevia.origo;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.DeviceEligibility;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.selbevia.origo.api.OrigoDeviceEligibility;
import com.selbevia.origo.api.ble.OrigoOpeningType;
import com.selbevia.origo.api.ble.OrigoRssiSensitivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class OrigoDeviceEligibilityCallback implements OrigoDeviceEligibility {
    // Byte tables and seeds used to rebuild reflected member and class names at runtime.
    private static byte[] fieldNameBytes = null;
    /**
     * Each seed is assigned by its init method together with its table; the decoders shown here
     * read only the tables, and receive their starting values as arguments.
     */
    private static int fieldNameSeed = 0;
    private static byte[] methodNameBytes = null;
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int methodNameSeed = 0;
    /**
     * decodeState and decodeStep are counters kept in 0..127: decodeChars repeatedly sets one to
     * the other plus a constant, modulo 128, so each value depends on the calls made before it.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * callState and callStep follow the same pattern for the interface methods. Every query
     * updates one from the other plus a constant modulo 128; for example, callStep 1 plus 91 gives
     * callState 92.
     */
    private static int callState;
    private static int callStep;
    /**
     * Source table for decodeChars. When it is non-null, each char is first remapped through a
     * reflected method into a local copy, so the stored table itself never changes.
     */
    private static char[] encodedChars;
    /**
     * The wrapped object that every query finally delegates to; it is assigned only after the
     * constructor's record routine has finished.
     */
    private final DeviceEligibility deviceEligibility;

    static {
        // The tables must be filled here, before any instance exists, because every constructor
        // and query call runs the decoders, which index into these arrays.
        initMethodNameBytes();
        decodeState = 0;
        decodeStep = 1;
        initNameBytes();
        initFieldNameBytes();
        callState = 0;
        callStep = 1;
        encodedChars = new char[]{};
    }

    /**
     * Runs the shared record routine and only then stores the wrapped object. Any Throwable raised
     * along the way, checked or not, is passed unchanged through rethrow, so the declared checked
     * exceptions and runtime errors surface exactly as thrown.
     */
    public OrigoDeviceEligibilityCallback(DeviceEligibility deviceEligibility) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            // Looks up the cached Field under key 86474412. A null result means it has not been
            // resolved yet, so the field name is rebuilt and ReflectionCache.resolve is asked for
            // it with a fixed key triple.
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                // The thread id shifted right by 22, the fling velocity shifted by 16 and the
                // trimmed length of an empty string all come to zero here, giving 961, 19 and a
                // zero char. Every site in this class passes the same triple, built from different
                // framework calls.
                int first = 961 - (android.os.Process.myTid() >> 22);
                int second = 19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                char marker = (char) TextUtils.getTrimmedLength("");
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                // The decoders return their strings through a one-element Object[] out parameter;
                // name[0] holds the result afterwards.
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                stampField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            // The shared record is an Object[] whose slot 0 is a one-element long[] holding a
            // bound and whose slot 1 is a one-element int[]. The field is static, so all instances
            // read and replace the same record.
            Object[] current = (Object[]) ((Field) stampField).get(null);
            long longValue;
            Object[] stamp;
            // Reuse the shared timestamp record while it is still valid, otherwise fetch a new one.
            refresh: {
                // A null field means no record has been stored yet, so control skips straight to
                // the reflective fetch below.
                if (current != null) {
                    long expiry = ((long[]) current[0])[0];
                    // MethodTable.methods[0] is invoked statically with no arguments, and its Long
                    // result becomes longValue. The old record is reused only while its stored
                    // bound is strictly greater; an equal value counts as stale.
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        // Reuse path: a new two-slot record is built and the bound is copied into
                        // it, so the old record's arrays are never written. The copied bound is
                        // overwritten below by longValue plus 4950, and longValue is the value
                        // just read, not the old bound. For example, a stored 10000 and a read of
                        // 7000 give a new bound of 11950.
                        stamp = new Object[2];
                        long[] stampTime = (long[]) (stamp[0] = new long[1]);
                        stamp[1] = new int[1];
                        long saved = ((long[]) current[0])[0];
                        ((long[]) stampTime)[0] = saved;
                        // The int slot is filled from the low 32 bits of the wall-clock time. The
                        // queries seed it from System.identityHashCode(this) instead.
                        int noise = (int) System.currentTimeMillis();
                        int mixed = 892656245 + (~(noise | 0x33a4e59d) | 0xd4726b8f) * -668
                                + (0x33a4e59d | ~(0xd4726b8f | noise)) * 1336 + (noise | 0xf7f6ef9f) * 668 + 1365620748;
                        // After mixing the seed with constants in wraparound int arithmetic, the
                        // value goes through a xorshift step with shifts 13, 17 and 5. For
                        // example, starting from 1: 1<<13^1 is 8193, 8193>>>17 is 0, and
                        // 8193^(8193<<5) is 270369.
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) stamp[1])[0] = scrambled ^ scrambled << 5;
                        // Leaving the labeled block here skips the fetch, so longValue stays the
                        // value read from MethodTable.methods[0].
                        break refresh;
                    }
                }
                // Fetch path, taken when the record is absent or stale. A class name is rebuilt
                // and interned, a method name is rebuilt, and the public static method with a
                // single int parameter is invoked with the per-site constant. Its Object[] result
                // becomes the new record.
                try {
                    // The boxed Integer matches the int parameter passed to getMethod. Each method
                    // passes its own constant here.
                    Object[] args = {1365620748};
                    int[] layout = {};
                    Object[] className = new Object[1];
                    // Passing true makes decodeChars reverse the rebuilt chars as its
                    // second-to-last step; the empty mask and layout arrays describe which part of
                    // the char table to use.
                    decodeChars(true, "",
                            layout, className);
                    Class<?> holder = Class.forName(((String) className[0]).intern());
                    byte first = nameBytes[5];
                    byte second = (byte) first;
                    Object[] methodName = new Object[1];
                    // Both the base and the start byte come from nameBytes[5]; OR-ing 0x36 into
                    // that byte gives the count argument, which sets the name length as 55 minus
                    // the count.
                    decodeName(second, (byte) (second | 0x36), (byte) first, methodName);
                    // getMethod finds only public methods, and the null receiver requires the
                    // target to be static.
                    stamp = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Any failure inside the fetch is unwrapped once. For an
                    // InvocationTargetException this rethrows the invoked method's own exception;
                    // a Throwable without a cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On the fetch path longValue is taken from the fetched record itself, so the
                // increment below extends that record's own bound.
                longValue = ((long[]) stamp[0])[0];
            }
            // The constructor advances the bound by 4950. The queries use their own constants,
            // from 4877 in supportsTwistAndGo to 4984 in recommendedRssiSensitivity.
            long updated = longValue + 4950L;
            ((long[]) stamp[0])[0] = updated;
            // The same field is looked up again under the same key, with the same lazy resolve if
            // the cache returns null.
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int first = 961 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19;
                char marker = (char) KeyEvent.normalizeMetaState(0);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, stamp);
            // Stored only after the record is written, so a failure in the routine leaves no
            // constructed instance.
            this.deviceEligibility = deviceEligibility;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword only tells the compiler that this path ends
            // here.
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs the record routine with increment 4984 and then returns the wrapped recommendation
     * converted to an OrigoRssiSensitivity.
     */
    @Override
    public OrigoRssiSensitivity recommendedRssiSensitivity() {
        try {
            int parity = 2 % 2;
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                // Color.red(0) is 0, the packed position type of 0L is the group type 0, and the
                // last index of '0' in an empty string is -1, so the triple is again 961, 19 and
                // zero.
                int first = Color.red(0) + 961;
                int second = ExpandableListView.getPackedPositionType(0L) + 19;
                char marker = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                stampField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stampField).get(null);
            long longValue;
            Object[] stamp;
            refresh: {
                if (current != null) {
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        stamp = new Object[2];
                        long[] stampTime = (long[]) (stamp[0] = new long[1]);
                        stamp[1] = new int[1];
                        long saved = ((long[]) current[0])[0];
                        ((long[]) stampTime)[0] = saved;
                        // Seeding from the identity hash code ties the int slot to this wrapper
                        // instance rather than to the time.
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = (~(identityHashCode | 0x22827b80) | 0x3caffe8d) * 56 + 1118285381
                                + (~(~identityHashCode | 0x3caffe8d) | 0x22827b80) * 56 - 246968846;
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) stamp[1])[0] = scrambled ^ scrambled << 5;
                        break refresh;
                    }
                }
                // The counter update runs only on the fetch path, and the same sum is written to
                // callState twice. For example, callStep 1 gives callState 92.
                int step = OrigoDeviceEligibilityCallback.callStep;
                int next = step + 91;
                OrigoDeviceEligibilityCallback.callState = next % 128;
                int nextParity = next % 2;
                int again = step + 91;
                OrigoDeviceEligibilityCallback.callState = again % 128;
                int againParity = again % 2;
                try {
                    // This constant is passed to the fetched method, and the same number appears
                    // in the mixing expression above.
                    Object[] args = {-246968846};
                    int[] layout = {};
                    Object[] className = new Object[1];
                    decodeChars(false, "",
                            layout, className);
                    Class<?> holder = Class.forName(((String) className[0]).intern());
                    // The method-name bytes come from entries 114 and 5 of nameBytes, a different
                    // pair from the constructor's, and 0x32 rather than 0x36 is OR-ed in to form
                    // the count.
                    byte[] table = nameBytes;
                    byte first = (byte) table[114];
                    byte second = (byte) table[5];
                    Object[] methodName = new Object[1];
                    decodeName(first, (byte) (first | 0x32), second, methodName);
                    stamp = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                longValue = ((long[]) stamp[0])[0];
            }
            // The bound moves forward by 4984 from longValue, whichever path set it.
            long updated = longValue + 4984L;
            ((long[]) stamp[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The sign of elapsedRealtime is 1 on a running device, so 960 + 1 gives the usual
                // 961, and resolveOpacity(0, 0) is 0.
                int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 960;
                int second = Drawable.resolveOpacity(0, 0) + 19;
                char marker = (char) (-1 - TextUtils.indexOf("", '0', 0));
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, stamp);
            // The delegation happens only after the record has been stored, so a failure in the
            // routine means the wrapped object is never queried.
            OrigoRssiSensitivity sensitivity = OrigoRssiSensitivity.rssiSensitivity(deviceEligibility.recommendedRssiSensitivity());
            // On the fetch path from the example above, callStep becomes (92 + 37) % 128 = 1, its
            // starting value.
            int next = OrigoDeviceEligibilityCallback.callState + 37;
            OrigoDeviceEligibilityCallback.callStep = next % 128;
            int nextParity = next % 2;
            return sensitivity;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs the record routine with increment 4979 and then maps each opening type from the wrapped
     * object into a new HashSet.
     */
    @Override
    public Set<OrigoOpeningType> verifiedBleOpeningTypes() {
        try {
            int parity = 2 % 2;
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                // Thread priorities lie between -20 and 19, so adding 20 gives 0 to 39. Shifting
                // right by 6 gives 0, so the result is 961.
                int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 961;
                int second = Color.argb(0, 0, 0, 0) + 19;
                char marker = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                stampField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stampField).get(null);
            long longValue;
            Object[] stamp;
            refresh: {
                if (current != null) {
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        stamp = new Object[2];
                        long[] stampTime = (long[]) (stamp[0] = new long[1]);
                        stamp[1] = new int[1];
                        long saved = ((long[]) current[0])[0];
                        ((long[]) stampTime)[0] = saved;
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = -1150022693 + (0xdfbf7fef | ~identityHashCode) * -490
                                + (~(identityHashCode | 0xc92e676e) | 0x16911881) * 490 - 961344850;
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) stamp[1])[0] = scrambled ^ scrambled << 5;
                        // Only the reuse path advances callState here; the fetch path updates
                        // callStep instead.
                        int step = OrigoDeviceEligibilityCallback.callStep + 59;
                        OrigoDeviceEligibilityCallback.callState = step % 128;
                        int stepParity = step % 2;
                        break refresh;
                    }
                }
                // The fetch path updates callStep from callState, the reverse of the reuse path
                // above.
                int next = OrigoDeviceEligibilityCallback.callState + 121;
                OrigoDeviceEligibilityCallback.callStep = next % 128;
                int nextParity = next % 2;
                try {
                    Object[] args = {270705648};
                    int[] layout = {};
                    Object[] className = new Object[1];
                    decodeChars(false, "",
                            layout, className);
                    Class<?> holder = Class.forName(((String) className[0]).intern());
                    byte first = nameBytes[5];
                    byte second = (byte) first;
                    Object[] methodName = new Object[1];
                    decodeName(second, (byte) (second | 0x36), (byte) first, methodName);
                    stamp = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                longValue = ((long[]) stamp[0])[0];
            }
            long updated = longValue + 4979L;
            ((long[]) stamp[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                // getMirror('0') returns '0' itself, because a digit has no mirror, so 1009 - 48
                // gives 961. An empty string parses to key code 0, so the second value is 19.
                int first = 1009 - AndroidCharacter.getMirror('0');
                int second = 19 - KeyEvent.keyCodeFromString("");
                char marker = (char) Drawable.resolveOpacity(0, 0);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, stamp);
            // A new HashSet is built on each call, so callers can change it without affecting the
            // wrapped object. If two source types map to equal values, they collapse into one
            // entry, and iteration order is not kept.
            Set<OrigoOpeningType> set = new HashSet<>();
            // The source set is read only through its iterator; an empty source gives an empty
            // result set.
            Iterator<OpeningType> iterator = deviceEligibility.verifiedBleOpeningTypes().iterator();
            while (iterator.hasNext()) {
                // The counter advances once per element, so its final value depends on how many
                // opening types there are.
                int next = OrigoDeviceEligibilityCallback.callState + 97;
                OrigoDeviceEligibilityCallback.callStep = next % 128;
                int nextParity = next % 2;
                set.add(OrigoOpeningType.openingType(iterator.next()));
            }
            return set;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a string from the encoded character table using the given mask and layout.
    private static void decodeChars(boolean reverse, String mask, int[] layout, Object[] out) {
        // Turns encodedChars into a string in these stages: an optional remap of every table char
        // through a reflected method, a slice described by layout, an optional mask pass, a
        // rotation, an optional reversal and a shift. layout[0] is the slice offset, layout[1] its
        // length, layout[2] the shift and layout[3] the rotation. Each stage works on the output
        // of the one before it, so the order must be kept.
        try {
            Object maskObject = mask;
            int parity = 2 % 2;
            // For example, decodeStep 1 from the static initializer gives 56, which is even, so
            // decodeState becomes 56 and decoding proceeds.
            int next = decodeStep + 55;
            decodeState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            // A null mask leaves maskBytes null, and the mask pass below is skipped entirely.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : maskObject);
            // One StreamCipherState is shared by the mask loop and the reversal loop: its position
            // field is the loop index in both.
            StreamCipherState cursor = new StreamCipherState();
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            // Reads the static table into a local; if it is null, the remap stage is skipped and
            // the raw table is sliced.
            char[] source = OrigoDeviceEligibilityCallback.encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int step = decodeState + 91;
                    decodeStep = step % 128;
                    int stepParity = step % 2;
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int k = 0; k < sourceLength; k++) {
                        char ch = source[k];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            // A static method taking one int is looked up under key -32255198 and
                            // resolved by name and parameter list on first use; its Character
                            // result is unboxed into the mapped copy.
                            Object method = ReflectionCache.lookup(-32255198);
                            if (method == null) {
                                int first = 797 - TextUtils.indexOf("", '0', 0, 0);
                                int second = 26 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char marker = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 52039);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                method = ReflectionCache.resolve(first, second, marker, -926192898, false, decodeMethodName(seed, seedCopy, (byte) (seedCopy + 3)),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            // Any failure stops the whole decode. The labeled break carries the
                            // Throwable to the unwrapping code at the end of the method, and no
                            // partial string is produced.
                            break decode;
                        }
                        mapped[k] = charValue;
                    }
                    // The remapped copy replaces source only after every char has succeeded.
                    source = mapped;
                }
                // The slice copies length chars starting at offset; arraycopy throws if offset
                // plus length runs past the source.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // The mask pass is chained: each output char is computed from the current char and
                // the previously decoded char, starting from '\0', so the positions must be
                // processed in order.
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    while (cursor.position < length) {
                        // Mask byte 1 selects the method under key 1030998105; any other value
                        // selects the one under key -1809886381. Both take (current, previous) as
                        // two ints and return a Character.
                        if (maskBytes[cursor.position] == 1) {
                            int step = decodeStep + 7;
                            decodeState = step % 128;
                            int stepParity = step % 2;
                            int index = cursor.position;
                            char currentChar = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // The previous char goes in slot 1 and the current char in slot 0,
                                // matching the two int parameters in that order.
                                args[1] = (int) previous;
                                args[0] = (int) currentChar;
                                Object method = ReflectionCache.lookup(1030998105);
                                if (method == null) {
                                    int first = MotionEvent.axisFromString("") + 597;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int second = 18 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    char marker = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = ReflectionCache.resolve(first, second, marker, 195785093, false, decodeMethodName(seed, seedCopy, (byte) (seedCopy + 5)),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            decoded[index] = charValue;
                        } else {
                            int index = cursor.position;
                            char currentChar = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) currentChar;
                                Object method = ReflectionCache.lookup(-1809886381);
                                if (method == null) {
                                    method = ReflectionCache.resolve(1445 - TextUtils.indexOf("", '0', 0, 0), 33 - TextUtils.indexOf("", ""),
                                            (char) (2754 - TextUtils.lastIndexOf("", '0', 0)), -1563956593, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            decoded[index] = charValue;
                        }
                        // The char just decoded becomes previous for the next position, whichever
                        // method produced it.
                        previous = decoded[cursor.position];
                        // cursor.position changes only inside this reflected call, which receives
                        // the cursor in both argument slots. The loop therefore ends only if that
                        // call moves the position to length or beyond.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(1057215793);
                            if (method == null) {
                                int first = 1282 - KeyEvent.normalizeMetaState(0);
                                int second = 20 - (ViewConfiguration.getTapTimeout() >> 16);
                                char marker = (char) (46423 - Color.argb(0, 0, 0, 0));
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                method = ReflectionCache.resolve(first, second, marker, 165375213, false, decodeMethodName(seed, seedCopy, (byte) seedCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                    // The decoded chars replace the slice only after the whole mask pass has
                    // completed.
                    chars = decoded;
                }
                // Rotates left by rotation places: the first rotation chars move to the end. For
                // example, with length 5 and rotation 2, "abcde" becomes "cdeab", because split is
                // 3. A rotation of 0 leaves the chars as they are.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // The reversal fills a new array from the end of the current one, resetting the
                // shared cursor first because the mask pass left it at length.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.position = 0;
                    while (cursor.position < length) {
                        reversed[cursor.position] = chars[length - cursor.position - 1];
                        cursor.position++;
                        int step = decodeState + 57;
                        decodeStep = step % 128;
                        int stepParity = step % 2;
                    }
                    chars = reversed;
                }
                // When the counter sum is even, each char is reduced by layout[2], and the
                // position advances by one.
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        cursor.position = position;
                        if (cursor.position >= length) {
                            break;
                        }
                        int step = decodeStep + 91;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            chars[cursor.position] = (char) (chars[cursor.position] << layout[3]);
                            position = cursor.position << 1;
                            continue;
                        }
                        chars[cursor.position] = (char) (chars[cursor.position] - layout[2]);
                        position = cursor.position + 1;
                    }
                }
                // The finished chars are handed back through out[0], following the same
                // out-parameter convention as the other decoders.
                out[0] = new String(chars);
                return;
            }
            // Failures carried out of the labeled block are unwrapped once, as in the fetch paths,
            // so a reflected method's own exception surfaces.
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
     * Runs the record routine with increment 4951 and then returns the wrapped NFC result
     * unchanged.
     */
    @Override
    public boolean nfcVerified() {
        try {
            int parity = 2 % 2;
            // This query advances the counter on entry, before the field lookup, so the counter
            // moves even when the routine later throws.
            int next = OrigoDeviceEligibilityCallback.callStep + 87;
            OrigoDeviceEligibilityCallback.callState = next % 128;
            int nextParity = next % 2;
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                int first = 960 - MotionEvent.axisFromString("");
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int second = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 18;
                char marker = (char) (TextUtils.indexOf("", '0') + 1);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                stampField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stampField).get(null);
            long longValue;
            Object[] stamp;
            refresh: {
                if (current != null) {
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        stamp = new Object[2];
                        long[] stampTime = (long[]) (stamp[0] = new long[1]);
                        stamp[1] = new int[1];
                        long saved = ((long[]) current[0])[0];
                        ((long[]) stampTime)[0] = saved;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // Uses the same identity-hash seed as the other queries but with its own
                        // constants; the shape of the expression does not matter, only the int
                        // value it produces.
                        int mixed = -953822188 + (~(0xfd15e76c | inverted) | ~(0xa3b79e85 | inverted)) * -867 + (~(0xfd15e76c
                                | identityHashCode) | 0x480012 | ~(0xa3b79e85 | identityHashCode)) * -1734
                                + (~(identityHashCode | 0xa3ff9e97)
                                | (~(inverted | 0xffb7ffed) | ~(0xfd5de77e | identityHashCode))) * 867 + 1318877144;
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) stamp[1])[0] = scrambled ^ scrambled << 5;
                        break refresh;
                    }
                }
                int step = OrigoDeviceEligibilityCallback.callStep + 105;
                OrigoDeviceEligibilityCallback.callState = step % 128;
                int stepParity = step % 2;
                try {
                    // Unlike the constructor, this fetch rebuilds the class name with decodeName,
                    // from nameBytes entries 109, 135 and 5, instead of decodeChars, and the name
                    // is not interned.
                    Object[] args = {1318877144};
                    byte[] table = nameBytes;
                    byte first = (byte) table[109];
                    byte second = (byte) table[135];
                    byte third = (byte) table[5];
                    Object[] className = new Object[1];
                    decodeName(first, second, third, className);
                    Class<?> holder = Class.forName((String) className[0]);
                    byte lead = (byte) table[114];
                    byte tail = (byte) table[5];
                    Object[] methodName = new Object[1];
                    // The method-name arguments match those in recommendedRssiSensitivity: entry
                    // 114, that byte OR 0x32, and entry 5.
                    decodeName(lead, (byte) (lead | 0x32), tail, methodName);
                    stamp = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                longValue = ((long[]) stamp[0])[0];
            }
            // The bound moves forward by 4951 from longValue before the record is written back.
            long updated = longValue + 4951L;
            ((long[]) stamp[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int first = 961 - Color.green(0);
                int second = View.combineMeasuredStates(0, 0) + 19;
                float length = PointF.length(0.0F, 0.0F);
                char marker = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, stamp);
            // The wrapped boolean is returned as it is.
            return deviceEligibility.nfcVerified();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs the record routine with increment 4946 and then returns the wrapped BLE result
     * unchanged.
     */
    @Override
    public boolean bleVerified() {
        try {
            int parity = 2 % 2;
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                int first = KeyEvent.normalizeMetaState(0) + 961;
                int second = 19 - KeyEvent.keyCodeFromString("");
                char marker = (char) Drawable.resolveOpacity(0, 0);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                stampField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stampField).get(null);
            long longValue;
            Object[] stamp;
            refresh: {
                if (current != null) {
                    // The counter advances before the bound comparison, so it moves on both the
                    // reuse path and the fetch path.
                    int step = OrigoDeviceEligibilityCallback.callStep + 5;
                    OrigoDeviceEligibilityCallback.callState = step % 128;
                    int stepParity = step % 2;
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        stamp = new Object[2];
                        long[] stampTime = (long[]) (stamp[0] = new long[1]);
                        stamp[1] = new int[1];
                        long saved = ((long[]) current[0])[0];
                        ((long[]) stampTime)[0] = saved;
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = (~(0xbd9c20e5 | identityHashCode) | 0x5ead45e9) * 398 - 1797156459
                                + (~(~identityHashCode | 0xbd9c20e5) | 0x5ead45e9) * 398 - 1453730184;
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) stamp[1])[0] = scrambled ^ scrambled << 5;
                        int again = OrigoDeviceEligibilityCallback.callStep + 47;
                        OrigoDeviceEligibilityCallback.callState = again % 128;
                        int againParity = again % 2;
                        break refresh;
                    }
                }
                try {
                    Object[] args = {-1453730184};
                    byte[] table = nameBytes;
                    byte first = (byte) table[109];
                    // The class name uses entry 109 with the literal 28 as the count and 33 as the
                    // start, so its length is 55 - 28 = 27.
                    byte second = (byte) 28;
                    Object[] className = new Object[1];
                    decodeName(first, second, (byte) (second + 5), className);
                    Class<?> holder = Class.forName((String) className[0]);
                    // The method-name bytes are the negated entry 54, entry 62 minus one and the
                    // negated entry 35, computed as bytes, so the results wrap within -128..127.
                    byte lead = (byte) -table[54];
                    byte middle = (byte) (table[62] - 1);
                    byte tail = (byte) -table[35];
                    Object[] methodName = new Object[1];
                    decodeName(lead, middle, tail, methodName);
                    stamp = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                longValue = ((long[]) stamp[0])[0];
            }
            // The bound moves forward by 4946 from longValue.
            long updated = longValue + 4946L;
            ((long[]) stamp[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int first = 961 - TextUtils.indexOf("", "");
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int second = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
                char marker = (char) Color.argb(0, 0, 0, 0);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, stamp);
            // The wrapped boolean is returned unchanged, after the record has been stored.
            return deviceEligibility.bleVerified();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs the record routine with increment 4964 and then returns the wrapped tap result. Unlike
     * the others, it picks between two ways of checking the bound.
     */
    @Override
    public boolean supportsTap() {
        try {
            int parity = 2 % 2;
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                int first = 961 - TextUtils.getOffsetAfter("", 0);
                int second = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char marker = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                stampField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stampField).get(null);
            long longValue;
            Object[] stamp;
            refresh: {
                stale: {
                    // A stale record breaks out of the inner label to the fetch below; a fresh one
                    // falls through to the copy and then leaves the outer block.
                    if (current != null) {
                        int step = OrigoDeviceEligibilityCallback.callStep + 85;
                        OrigoDeviceEligibilityCallback.callState = step % 128;
                        // The parity of callStep plus 85 chooses the check. For example, callStep
                        // 1 gives 86, which is even, so the slot-0 check used everywhere else
                        // runs.
                        if (step % 2 != 0) {
                            long expiry = ((long[]) current[1])[1];
                            longValue = ((Long) ((Method) MethodTable.methods[1]).invoke(null, new Object[1])).longValue();
                            if (expiry <= longValue) {
                                break stale;
                            }
                        } else {
                            long expiry = ((long[]) current[0])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= longValue) {
                                break stale;
                            }
                        }
                        // Whichever check passed, the copy always takes slot 0 of the old record.
                        stamp = new Object[2];
                        long[] stampTime = (long[]) (stamp[0] = new long[1]);
                        stamp[1] = new int[1];
                        long saved = ((long[]) current[0])[0];
                        ((long[]) stampTime)[0] = saved;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int masked = ~(inverted | 0x5bace810);
                        int mixed = -1681750447 + (~(0xfc7a6e02 | inverted) | 0x3848010 | ~(0xa45317ef | inverted)
                                | ~(0x5badf9fd | identityHashCode)) * -84
                                + (~(identityHashCode | 0xa45317ef) | 0x38591fd | masked) * -84 + (0xa4520602 | masked) * 84
                                + 1973567166;
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) stamp[1])[0] = scrambled ^ scrambled << 5;
                        break refresh;
                    }
                }
                // The fetch path adds 123 to callStep, overwriting the callState set by the parity
                // step above.
                int next = OrigoDeviceEligibilityCallback.callStep + 123;
                OrigoDeviceEligibilityCallback.callState = next % 128;
                int nextParity = next % 2;
                try {
                    Object[] args = {1973567166};
                    byte[] table = nameBytes;
                    byte first = (byte) table[109];
                    // The class name uses entry 109, entry 22 plus one and the negated entry 35;
                    // the method name reuses the entry-114 and entry-5 pattern.
                    byte second = (byte) (table[22] + 1);
                    byte third = (byte) -table[35];
                    Object[] className = new Object[1];
                    decodeName(first, second, third, className);
                    Class<?> holder = Class.forName((String) className[0]);
                    byte lead = (byte) table[114];
                    byte tail = (byte) table[5];
                    Object[] methodName = new Object[1];
                    decodeName(lead, (byte) (lead | 0x32), tail, methodName);
                    stamp = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                longValue = ((long[]) stamp[0])[0];
            }
            // The bound moves forward by 4964 from longValue.
            long updated = longValue + 4964L;
            ((long[]) stamp[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                // The index of '0' in an empty string is -1, so 962 - 1 gives the usual 961; the
                // length of a zero vector is 0, so the second value stays 19.
                int first = TextUtils.indexOf("", '0') + 962;
                float length = PointF.length(0.0F, 0.0F);
                int second = 19 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                char marker = (char) Color.alpha(0);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, stamp);
            // The wrapped result is taken first and the counter is updated afterwards, so the
            // counter does not affect the value returned.
            boolean supportsTap = deviceEligibility.supportsTap();
            int next = OrigoDeviceEligibilityCallback.callState + 103;
            OrigoDeviceEligibilityCallback.callStep = next % 128;
            int nextParity = next % 2;
            return supportsTap;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs the record routine with increment 4877, the smallest in the class, and then queries the
     * wrapped object for twist-and-go support.
     */
    @Override
    public boolean supportsTwistAndGo() {
        try {
            int parity = 2 % 2;
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                int first = 961 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // elapsedRealtimeNanos is positive on a running device, so 20 - 1 gives 19.
                int second = 20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char marker = (char) Color.green(0);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                stampField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stampField).get(null);
            long longValue;
            Object[] stamp;
            refresh: {
                if (current != null) {
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        stamp = new Object[2];
                        long[] stampTime = (long[]) (stamp[0] = new long[1]);
                        stamp[1] = new int[1];
                        long saved = ((long[]) current[0])[0];
                        ((long[]) stampTime)[0] = saved;
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = -1158941731 + (~(0xe9340d11 | identityHashCode) | 0x42820e) * 1504
                                + ~(identityHashCode | 0xe9768f1f) * -1504 + 74823229;
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) stamp[1])[0] = scrambled ^ scrambled << 5;
                        break refresh;
                    }
                }
                try {
                    // The fetch passes -420789683, and decodeChars is called with reverse set to
                    // true, as in the constructor.
                    Object[] args = {-420789683};
                    int[] layout = {};
                    Object[] className = new Object[1];
                    decodeChars(true, "",
                            layout, className);
                    Class<?> holder = Class.forName(((String) className[0]).intern());
                    byte[] table = nameBytes;
                    byte first = (byte) table[114];
                    byte second = (byte) table[5];
                    Object[] methodName = new Object[1];
                    decodeName(first, (byte) (first | 0x32), second, methodName);
                    stamp = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                longValue = ((long[]) stamp[0])[0];
                // This counter step runs only on the fetch path, after longValue has been read
                // from the new record.
                int step = OrigoDeviceEligibilityCallback.callState + 57;
                OrigoDeviceEligibilityCallback.callStep = step % 128;
                int stepParity = step % 2;
            }
            // The bound moves forward by 4877 from longValue.
            long updated = longValue + 4877L;
            ((long[]) stamp[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 961;
                int second = 19 - TextUtils.getTrimmedLength("");
                char marker = (char) View.resolveSize(0, 0);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, stamp);
            // The wrapped result is read before the counter update below.
            boolean supportsTwistAndGo = deviceEligibility.supportsTwistAndGo();
            int next = OrigoDeviceEligibilityCallback.callState + 99;
            OrigoDeviceEligibilityCallback.callStep = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return supportsTwistAndGo;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs the record routine with increment 4930 and then queries the wrapped object for seamless
     * support.
     */
    @Override
    public boolean supportsSeamless() {
        try {
            int parity = 2 % 2;
            // As in nfcVerified, the counter advances on entry, before any reflective work.
            int next = OrigoDeviceEligibilityCallback.callStep + 9;
            OrigoDeviceEligibilityCallback.callState = next % 128;
            int nextParity = next % 2;
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                int first = 961 - TextUtils.indexOf("", "", 0, 0);
                int second = 19 - Color.blue(0);
                char marker = (char) KeyEvent.normalizeMetaState(0);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                stampField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stampField).get(null);
            long longValue;
            Object[] stamp;
            refresh: {
                if (current != null) {
                    // A second counter step runs whenever a record exists, before the comparison
                    // decides between reuse and fetch.
                    int step = OrigoDeviceEligibilityCallback.callState + 101;
                    OrigoDeviceEligibilityCallback.callStep = step % 128;
                    int stepParity = step % 2;
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        stamp = new Object[2];
                        long[] stampTime = (long[]) (stamp[0] = new long[1]);
                        stamp[1] = new int[1];
                        long saved = ((long[]) current[0])[0];
                        ((long[]) stampTime)[0] = saved;
                        // Only the inverted identity hash feeds the mixing expression here.
                        int inverted = ~System.identityHashCode(this);
                        int mixed = 1182088217 + (~(inverted | 0x5f29f78d) | 0x88280) * -828 + (inverted | 0x5f29f78d) * -828
                                - 1176547603;
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) stamp[1])[0] = scrambled ^ scrambled << 5;
                        break refresh;
                    }
                }
                try {
                    Object[] args = {-2053374411};
                    byte[] table = nameBytes;
                    byte first = (byte) table[109];
                    byte second = (byte) table[5];
                    Object[] className = new Object[1];
                    // The class name uses entry 109 as the base and entry 5 as the count, with
                    // entry 5 OR 0x59 as the start; the method name repeats the negated-entry
                    // pattern from bleVerified.
                    decodeName(first, second, (byte) (second | 0x59), className);
                    Class<?> holder = Class.forName((String) className[0]);
                    byte lead = (byte) -table[54];
                    byte middle = (byte) (table[62] - 1);
                    byte tail = (byte) -table[35];
                    Object[] methodName = new Object[1];
                    decodeName(lead, middle, tail, methodName);
                    stamp = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                longValue = ((long[]) stamp[0])[0];
            }
            // The bound moves forward by 4930 from longValue.
            long updated = longValue + 4930L;
            ((long[]) stamp[0])[0] = updated;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int first = Drawable.resolveOpacity(0, 0) + 961;
                int second = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                // The process id shifted right by 22 comes to zero, so the marker is the same zero
                // char used elsewhere.
                char marker = (char) (android.os.Process.myPid() >> 22);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeFieldName(seed, seedCopy, (byte) seedCopy, name);
                storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, stamp);
            // The wrapped result is captured before the trailing counter update.
            boolean supportsSeamless = deviceEligibility.supportsSeamless();
            int again = OrigoDeviceEligibilityCallback.callState + 107;
            OrigoDeviceEligibilityCallback.callStep = again % 128;
            if (again % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return supportsSeamless;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a method name from the method name table by running differences.
    private static String decodeMethodName(short start, short count, int base) {
        // start picks the first table index as 4 - 3*start, base sets the first byte to 104 -
        // base, and count sets the output length to 3*count + 1. Each later byte is the previous
        // byte minus the next table entry.
        int value = 4 - start * 3;
        int delta = 104 - base;
        int last = count * 3;
        byte[] table = methodNameBytes;
        // The buffer holds last + 1 bytes, so count 0 gives a single byte made only from base.
        byte[] result = new byte[last + 1];
        fill: {
            int written;
            int index;
            if (table == null) {
                written = 0;
                index = value;
            } else {
                int position = 0;
                index = value;
                value = delta;
                // The first byte comes from base alone, and no table entry is read; if last is 0,
                // the method stops here.
                result[position] = (byte) value;
                written = position + 1;
                if (position == last) {
                    break fill;
                }
                delta = table[index];
            }
            while (true) {
                // Running difference: each step subtracts the entry just read, with wraparound
                // when cast to byte, then moves the index forward by one.
                value += -delta;
                index++;
                int position = written;
                result[position] = (byte) value;
                written = position + 1;
                if (position == last) {
                    break;
                }
                delta = table[index];
            }
        }
        // The two-argument String constructor with high byte 0 turns each byte into the char with
        // the same low 8 bits, so byte values 0..255 map one to one.
        return new String(result, 0);
    }

    // Rebuilds a field name from the field name table by running sums.
    private static void decodeFieldName(short count, short base, byte start, Object[] out) {
        // The first char is 97 - 2*base, and table reading starts after index 3 - 4*start. The
        // output length is 1 - 4*count, so only a count of zero or less gives a non-empty buffer.
        int value = 97 - base * 2;
        byte[] table = fieldNameBytes;
        int scaled = count * 4;
        int index = 3 - start * 4;
        // With count 0 the buffer holds one byte, and the loop writes that byte and returns before
        // touching the table.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (table == null) {
            value += index;
            position = -1;
        }
        while (true) {
            position++;
            // Each pass writes the current running sum, then adds the next table entry, so every
            // char after the first is the previous char plus one entry.
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            // The index moves before the read, so the first entry used is at 4 - 4*start.
            value = table[index] + value;
        }
    }

    // Rebuilds a class or method name from the name table by running sums.
    private static void decodeName(byte base, short count, short start, Object[] out) {
        // The output length is 55 - count, and the first char is 101 - base. Each later char adds
        // the next table entry minus 2, starting from index start + 4.
        int length = 55 - count;
        int index = start + 4;
        int value = 101 - base;
        byte[] table = nameBytes;
        // The callers pass a byte as count, so the length ranges from 55 - 127 to 55 + 128; a
        // count above 55 gives a negative length, and the array creation fails.
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            int previous = index;
            index++;
            value = previous + length - 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // The current value is written before the length check, so a length of 1 returns just
            // the starting char.
            result[position] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            // The running sum subtracts 2 at every step, so a table entry of 2 repeats the
            // previous char.
            value = value + delta - 2;
            position = next;
        }
    }

    /**
     * Called from the static initializer; it assigns the field-name table and its seed together.
     */
    static void initFieldNameBytes() {
        fieldNameBytes = new byte[]{};
        fieldNameSeed = 235;
    }

    /**
     * Called from the static initializer; nameBytes is indexed directly by the constructor and the
     * queries, as well as by decodeName.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 180;
    }

    /**
     * Called first in the static initializer, so the method-name table exists before decodeChars
     * can resolve any method.
     */
    static void initMethodNameBytes() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 55;
    }

    /**
     * At each call site T is inferred as RuntimeException, so a checked Throwable is rethrown
     * without being declared or wrapped. The declared return type only lets callers write throw
     * rethrow(e); the method always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
