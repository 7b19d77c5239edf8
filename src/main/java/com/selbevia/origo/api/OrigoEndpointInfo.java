/*
 * Wraps an EndpointInfo and an SDK version string, and every public method first refreshes a
 * shared static state array before it reads or writes those two fields or delegates to the wrapped
 * endpoint. The state sits in a static field obtained from ReflectionCache.lookup(86474412), or
 * from ReflectionCache.resolve on a miss, and holds a long[] stamp at index 0 and an int[] check
 * value at index 1. If the stored stamp is later than the time returned by MethodTable.methods[0],
 * a copy is built with a new check value mixed from an identity hash. Otherwise a fresh array
 * comes from a static method that is found by decoded class and method names. Either way the stamp
 * is advanced by a per-method constant and written back before the real work runs, and rethrow
 * lets any checked failure escape undeclared.
 */
package com.selbevia.origo.api;

import com.guard.runtime.ByteMixer;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.api.EndpointOptionFlags;
import com.assaabloy.seos.access.crypto.EncryptionAlgorithm;
import com.assaabloy.seos.access.crypto.HashAlgorithm;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

/**
 * Apart from endpoint and sdkVersion, every field is static and shared by all instances and
 * threads. No method synchronizes, so concurrent calls can interleave their counter updates and
 * their read-modify-write of the shared state field, and the last Field.set wins.
 */
public class OrigoEndpointInfo {
    /**
     * Source bytes for decodeWithTableA, which reads one entry per output byte after the first. It
     * is null until initTableAAndOffset replaces it from the static block.
     */
    private static byte[] byteTableA = null;
    /**
     * Every call site passes decodeOffset - 2 as the start, base and count of decodeWithTableA. It
     * ends at 2 once initTableAAndOffset has run, so that expression is 0 by the time any instance
     * method runs.
     */
    private static int decodeOffset;
    /**
     * Read only by decodeWithTableC, which decodeSeeded uses to name the second method it calls
     * per character.
     */
    private static byte[] byteTableC;
    /**
     * Methods read fixed indexes of this table (0, 5, 28, 54, 62, 88, 109, 114 and 134) as start,
     * count and base for decodeWithTableD. Changing any of those entries changes the class and
     * method names that the refetch paths load, so its contents and length must stay in step with
     * those reads.
     */
    private static byte[] byteTableD;
    /**
     * Becomes 92 in initTableDAndShift; getEndpointAppVersion and getAvailableTransientObjectSpace
     * pass tableShift - 4, which is 88, as a decode start.
     */
    private static int tableShift;
    /**
     * Starts at 0 from this initializer and becomes 159 when the static block calls
     * initTableCAndLimit; static initializers run in textual order, so this 0 is written first.
     */
    private static int tableLimit = 0;
    /**
     * counterA and counterB step each other inside decodeSeeded: counterB becomes (counterA + 81)
     * % 128 once per call with non-null text, and each loop pass sets counterA to (counterB + 13)
     * % 128. Both start non-negative and only grow by positive amounts before the modulo, so they
     * stay in 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Instance methods leapfrog sequence and sequenceB: each update writes one of them as (other +
     * an odd constant) % 128, so the values stay in 0..127 and the parity of the sum flips on each
     * update. Several methods branch on that parity, so changing a constant from odd to even
     * changes which branch runs.
     */
    private static int sequence;
    private static int sequenceB;
    /**
     * XORed with a fixed constant to form the ByteMixer.mix key in decodeSeeded, and passed
     * unchanged as the third argument of each per-character call there; any change alters every
     * name that decodeSeeded produces.
     */
    private static long seedKey;
    /**
     * Only setSdkVersion writes this field and only getSdkVersion reads it. No constructor sets
     * it, so it stays null until setSdkVersion runs.
     */
    private String sdkVersion;
    /**
     * The delegate for every getter except getSdkVersion and getEndpointInfo, and the only state
     * that equals and hashCode use. A null here makes those delegating calls throw
     * NullPointerException, which leaves through rethrow after the state has already been
     * refreshed.
     */
    private EndpointInfo endpoint;

    static {
        decodeOffset = 0;
        byteTableC = null;
        byteTableD = null;
        tableShift = 0;
        // Sets byteTableC and tableLimit; decodeWithTableC depends on this table being assigned
        // before decodeSeeded first runs.
        initTableCAndLimit();
        counterA = 0;
        // counterB starts at 1 while counterA starts at 0, so decodeSeeded's first step gives
        // counterB (0 + 81) % 128 = 81.
        counterB = 1;
        // Sets byteTableD and tableShift, which every refetch path reads.
        initTableDAndShift();
        // Runs last, so decodeOffset is 2 and byteTableA is assigned before any constructor or
        // instance method can run.
        initTableAAndOffset();
        sequence = 0;
        // With sequenceB at 1, getEndpointInfo's first step is 1 + 95 = 96, so sequence becomes 96
        // and its parity is 0.
        sequenceB = 1;
        // Assigned after the tables, and only read when decodeSeeded runs, which no part of this
        // block does.
        seedKey = -2136127123746949176L;
    }

    /**
     * Refreshes the shared state before storing the endpoint, so if any reflective step fails, the
     * constructor throws and no instance is returned. The declared checked exceptions match the
     * reflective calls; any other throwable, checked or not, also escapes through rethrow.
     */
    public OrigoEndpointInfo(EndpointInfo endpoint) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            // Shared guard state: a timestamp and a check value, refreshed on every call
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so first evaluates
                // to 961, the same value the other methods reach through other platform calls.
                int first = Color.rgb(0, 0, 0) + 16778177;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is positive on a running device, so its sign is 1 and second is
                // 20 - 1 = 19.
                int second = 20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                // Shifting the fade duration right by 16 gives 0 for any duration below 65536 ms,
                // so the char is normally 0.
                char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                // decodeOffset - 2 is 0 after the static block; the same byte is passed as start,
                // base and count, and the decoded name is returned through name[0].
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            // The field is static, so get(null) reads it without an instance. The value is cast to
            // Object[] and expected to hold a long[] at index 0 and an int[] at index 1, the
            // layout that the rest of this method builds.
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            // The ready block has two exits: break ready after copying the current state, or
            // falling off its end after fetching a fresh state. Both leave refreshed and now
            // assigned, which the code after the block relies on.
            ready: {
                if (state != null) {
                    // Only element 0 of the long[] is used; an empty array here would throw
                    // ArrayIndexOutOfBoundsException and leave through rethrow.
                    long expiry = ((long[]) state[0])[0];
                    // The current time comes from the first cached Method, invoked with a null
                    // receiver and no arguments, so it must be static and return a Long, which is
                    // unboxed here.
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // A stamp strictly later than now keeps the old stamp. An equal or earlier
                    // stamp, or a null state, takes the reflective path below.
                    if (expiry > now) {
                        // The copy gets fresh arrays, so the old state object and its arrays are
                        // never changed; only the stamp value carries over.
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        // In the constructor the check value is mixed from the low 32 bits of
                        // System.currentTimeMillis, whereas the instance methods mix
                        // System.identityHashCode(this).
                        int time = (int) System.currentTimeMillis();
                        // masked is the complement of the time OR a fixed mask, so it keeps only
                        // bits that are clear in both; it is reused twice in the sum below.
                        int masked = ~(time | 0x3cb6abb);
                        // All sums and products wrap in 32-bit int arithmetic, so overflow is
                        // expected and only the final bit pattern matters, since it goes straight
                        // into the shift steps.
                        int mixed = -1665792323 + (~(0xfc349544 | time) | 0x3430a12 | ~(0xa498f0ad | time)) * -880
                                + (~(0xfc349544 | ~time) | 0x5b670f52 | masked) * -880 + masked * 880 - 599064985;
                        // These three lines are one xorshift step with shifts 13, 17 and 5.
                        // Example: x = 1 gives 1 ^ 8192 = 8193, then 8193 >>> 17 is 0 so it stays
                        // 8193, then 8193 ^ (8193 << 5) = 270369. The unsigned >>> keeps the sign
                        // bit from spreading.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        // Leaving here keeps now as the clock time read above, which becomes the
                        // base for the new stamp.
                        break ready;
                    }
                }
                // Refetch path: a class is loaded by a name from decodeSeeded, and a public static
                // method taking one int, named from byteTableD, is called. Its result must be an
                // Object[] laid out like the state, or the cast and the array reads below throw.
                try {
                    // The int argument is the same constant that the mixing sum above ends with.
                    Object[] args = {-599064985};
                    // length is passed on to ByteMixer.mix inside decodeSeeded and so shapes the
                    // decoded class name.
                    int length = 1 - TextUtils.indexOf("", "", 0);
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    // intern returns the canonical copy of the decoded name. Class.forName uses
                    // this class's loader and runs the loaded class's static initializer on first
                    // use.
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    // start, count and base are read from fixed slots of byteTableD, so those
                    // slots must exist. decodeWithTableD then reads count more entries, beginning
                    // at start + 5.
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    // getMethod finds only public methods, and invoking with a null receiver
                    // requires the method to be static.
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On this path now is taken from the fresh state's own stamp, not from the clock.
                now = ((long[]) refreshed[0])[0];
            }
            // The new stamp is the base time plus 4857; each method uses its own constant, from
            // 4855 to 5046. Example: a base of 1,000,000 gives 1,004,857.
            long updated = now + 4857L;
            ((long[]) refreshed[0])[0] = updated;
            // The id is looked up a second time instead of reusing stateField; on a miss it is
            // resolved with the same id 872400752 and the same name seed, from a different set of
            // platform values.
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // These arguments come from other platform calls; first starts from 962 here,
                // rather than from 961 as in the first lookup.
                int first = TextUtils.indexOf("", '0', 0) + 962;
                int second = 19 - View.combineMeasuredStates(0, 0);
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // endpoint is assigned only after the new state has been written, so a failed refresh
            // leaves no half-built instance.
            this.endpoint = endpoint;
        } catch (Throwable undeclared) {
            // rethrow always throws, so this statement never completes normally; writing throw
            // tells the compiler that the catch block ends here.
            throw rethrow(undeclared);
        }
    }

    // Decodes a string with the seeded char mixer
    private static void decodeSeeded(String text, int length, Object[] out) {
        // Mixes text into a char array with ByteMixer, then from index 4 on replaces each char
        // with what a reflected static method returns. The first four chars serve only as a
        // repeating XOR key and are left out of the output string placed in out[0].
        try {
            int unused = 2 % 2;
            Object chars;
            // A null text is passed on as a null array, and counterB only steps when text is
            // non-null.
            if (text != null) {
                chars = text.toCharArray();
                // Example: counterA 0 gives step 81, so counterB becomes 81; parity is computed
                // and not used.
                int step = counterA + 81;
                counterB = step % 128;
                int parity = step % 2;
            } else {
                chars = text;
            }
            char[] source = (char[]) chars;
            ByteMixer mixer = new ByteMixer();
            // The key is seedKey XOR a fixed constant. The returned array is rewritten in place by
            // the loop, and its length decides how many chars are processed.
            char[] decoded = ByteMixer.mix(OrigoEndpointInfo.seedKey ^ 0x31bb2edd57b8d1e1L, source, length);
            // Position starts at 4 because indexes 0 to 3 hold the XOR key and are dropped from
            // the output.
            mixer.position = 4;
            // Nothing here advances position, so the loop can end only if the second reflected
            // call, which receives the mixer, moves mixer.position forward.
            while (mixer.position < decoded.length) {
                // Example: counterB 81 gives step 94, so counterA becomes 94; this update runs
                // once per char.
                int step = counterB + 13;
                counterA = step % 128;
                int parity = step % 2;
                // previous is the char's index in the output string, position minus the four key
                // chars, and is sent as the second argument.
                mixer.previous = mixer.position - 4;
                int index = mixer.position;
                // Each char is XORed with one of the four key chars, chosen by position % 4; for
                // example position 9 uses decoded[1]. Both chars widen to long before the call.
                long value = decoded[mixer.position] ^ decoded[mixer.position % 4];
                long offset = mixer.previous;
                long seedValue = OrigoEndpointInfo.seedKey;
                Throwable failure;
                // The failed block collects a throwable from either reflected call. A normal pass
                // leaves through continue and never reaches the rethrow after the block.
                failed: {
                    char charValue;
                    try {
                        // The arguments are filled from the last slot to the first; the order in
                        // the array, value, offset and seed, is what the reflected method
                        // receives.
                        Object[] args = new Object[3];
                        args[2] = seedValue;
                        args[1] = offset;
                        args[0] = value;
                        // A method cached under its own id; on a miss it is resolved with
                        // parameter types long, long, long.
                        Object method = ReflectionCache.lookup(77458398);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // currentThreadTimeMillis is at least 0, so the comparison against -1
                            // gives 1 and the first argument evaluates to 84.
                            method = ReflectionCache.resolve(85
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    TextUtils.getOffsetBefore("", 0) + 17, (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                    843403778, false, "", new Class[]{long.class, long.class, long.class});
                        }
                        // The result is cast to Character and unboxed; any other return type
                        // raises ClassCastException inside the try and follows the same failure
                        // route.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The new char replaces the old one in the same array, so later positions
                    // still see the original four key chars at indexes 0 to 3.
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        // The same mixer is passed in both argument slots, and the method is
                        // resolved with two Object parameters.
                        args[1] = mixer;
                        args[0] = mixer;
                        Object method = ReflectionCache.lookup(2090716693);
                        if (method == null) {
                            // getScrollDefaultDelay shifted right by 16 is 0 for any delay below
                            // 65536 ms, so first is 152; Color.blue(0) is 0, so second is 19.
                            int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 152;
                            int second = 19 - Color.blue(0);
                            char key = (char) (47166 - TextUtils.getTrimmedLength(""));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            // The name for this lookup is built from byteTableC, while every state
                            // field lookup builds its name from byteTableA.
                            method = ReflectionCache.resolve(first, second, key, 1246066633, false,
                                    decodeWithTableC(seed, seedCopy, (byte) seedCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the loop test, which reads the position that the call above
                        // may have moved.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // An InvocationTargetException is unwrapped so that the reflected method's own
                // error escapes; otherwise the caught throwable is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The output skips the four key chars. Exactly four chars give a zero-length string,
            // and fewer than four make the String constructor throw
            // StringIndexOutOfBoundsException.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the stored endpoint; the returned reference is the
     * same object held here, so changes made through it are seen by this wrapper.
     */
    public EndpointInfo getEndpointInfo() {
        try {
            int unused = 2 % 2;
            // Example: sequenceB 1 gives step 96, so sequence becomes 96 with parity 0.
            int step = sequenceB + 95;
            sequence = step % 128;
            int parity = step % 2;
            // Same lookup-then-resolve pattern as the constructor, with first, second and key
            // computed from other platform calls.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // The scroll bar size shifted right by 8 is 0 for sizes below 256 pixels, so first
                // is 961.
                int first = (ViewConfiguration.getScrollBarSize() >> 8) + 961;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction of 0 is 0.0, so the comparison gives 0 and second is 19.
                int second = 19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    // This counter step runs only when a state exists, before the expiry test.
                    int check = sequence + 117;
                    sequenceB = check % 128;
                    int checkParity = check % 2;
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // A later expiry copies the state; otherwise control falls to the refetch path
                    // below.
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        // Here the check value depends on this object's identity hash, so two
                        // wrappers around the same endpoint can produce different check values.
                        int identityHashCode = System.identityHashCode(this);
                        int masked = ~(identityHashCode | 0xb361b901);
                        // The three masked terms wrap in int arithmetic; the trailing constant
                        // -1561850412 is also the int passed on the refetch path below.
                        int mixed = -354972216 + (~(~identityHashCode | 0xb361b901) | 0x4c0a44f0) * -245 + masked * -245
                                + (masked | 0x1294330f) * 245 - 1561850412;
                        // The same 13, 17, 5 xorshift step as in the constructor.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                // Runs on the refetch path only, whether the state was null or had expired.
                int check = sequence + 33;
                sequenceB = check % 128;
                int checkParity = check % 2;
                try {
                    // The refetch call passes the same constant that ends the mixing sum above.
                    Object[] args = {-1561850412};
                    // length is passed on to ByteMixer.mix and so shapes the decoded class name.
                    int length = -MotionEvent.axisFromString("");
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    Object[] methodName = new Object[1];
                    // base is the same byte as count here, unlike the constructor, which reads
                    // base from byteTableD[114]; the method name can therefore differ between the
                    // two.
                    decodeWithTableD(start, count, (byte) count, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // now comes from the fetched state's stamp, and the counter step after it runs
                // only on this path.
                now = ((long[]) refreshed[0])[0];
                int after = sequence + 103;
                sequenceB = after % 128;
                int afterParity = after % 2;
            }
            // This method advances the stamp by 5031.
            long updated = now + 5031L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 960 - TextUtils.indexOf("", '0', 0);
                int second = TextUtils.indexOf("", '0', 0, 0) + 20;
                char key = (char) Color.alpha(0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Returns the reference as stored; a null endpoint from setEndpointInfo is returned as
            // null without an error.
            return this.endpoint;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then replaces the wrapped endpoint; null is accepted, but it
     * makes the delegating getters, equals and hashCode throw afterwards.
     */
    public void setEndpointInfo(EndpointInfo endpoint) {
        try {
            int unused = 2 % 2;
            // Example: sequenceB 1 gives step 118, which is even, so the normal path below runs.
            int step = sequenceB + 117;
            sequence = step % 128;
            // An odd step reads the state and then ends the call with a NullPointerException from
            // calling hashCode on null, without touching endpoint.
            if (step % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // getElapsedCpuTime is positive in a running process, so first is 962 - 1 =
                    // 961.
                    int first = 962 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    int second = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    byte seed = (byte) (decodeOffset - 2);
                    byte seedCopy = (byte) seed;
                    Object[] name = new Object[1];
                    decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                    stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                }
                Object[] state = (Object[]) ((Field) stateField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            // Normal path: look up or resolve the state field as in the other methods.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 961 - KeyEvent.keyCodeFromString("");
                int second = 19 - View.MeasureSpec.makeMeasureSpec(0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    // This counter step happens only when a state exists.
                    int check = sequenceB + 11;
                    sequence = check % 128;
                    int checkParity = check % 2;
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // A later expiry keeps the old stamp in a fresh copy; otherwise the class and
                    // method are loaded reflectively below.
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        // The check value comes from this wrapper's identity hash, combined with
                        // fixed masks.
                        int identityHashCode = System.identityHashCode(this);
                        // inverted is reused in two masked terms so the complement is computed
                        // once.
                        int inverted = ~identityHashCode;
                        // Masked terms multiplied by 464 and -464 wrap in int arithmetic; the
                        // final constant 675704570 is also the refetch argument.
                        int mixed = 834980669 + (~(inverted | 0x3322c67e) | (~(0xd3f04c70 | inverted) | 0xc0d3181)) * 464
                                + (0xdffd7df1 | identityHashCode) * -464
                                + (~(identityHashCode | 0x3322c67e) | 0xc0d3181) * 464 + 675704570;
                        // The same xorshift step with shifts 13, 17 and 5.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                try {
                    Object[] args = {675704570};
                    // Color.rgb(0, 0, 0) is -16777216, so -16777215 minus it gives a length of 1.
                    int length = -16777215 - Color.rgb(0, 0, 0);
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    // The decoded name is interned and loaded with this class's loader.
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    // The result replaces the state only after this cast succeeds; a non-array
                    // result throws ClassCastException and the method exits through rethrow.
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4947.
            long updated = now + 4947L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = KeyEvent.getDeadChar(0, 0) + 961;
                int second = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                float minVolume = AudioTrack.getMinVolume();
                char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Stored after the state write. equals and hashCode follow the new endpoint from here
            // on, so an instance kept in a hash-based collection must not be changed this way
            // while it is in there.
            this.endpoint = endpoint;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the stored SDK version string, which is null until
     * setSdkVersion stores one.
     */
    public String getSdkVersion() {
        try {
            int unused = 2 % 2;
            // Example: sequence 0 gives step 109, which is odd, so the normal path runs and
            // sequenceB becomes 109.
            int step = sequence + 109;
            sequenceB = step % 128;
            // An even step reads the state and then throws NullPointerException through throw
            // null, without returning the version.
            if (step % 2 == 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction of 0 is 0.0, so first is 961.
                    int first = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 961;
                    int second = 19 - (ViewConfiguration.getTouchSlop() >> 8);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // elapsedRealtimeNanos is positive, so the sign 1 minus 1 gives a key of 0.
                    char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                    byte seed = (byte) (decodeOffset - 2);
                    byte seedCopy = (byte) seed;
                    Object[] name = new Object[1];
                    decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                    stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                }
                Object[] state = (Object[]) ((Field) stateField).get(null);
                throw null;
            }
            // Normal path: same field lookup as the other methods.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // Both shifted ViewConfiguration values are below 65536 on a normal configuration,
                // giving 961 and 19.
                int first = 961 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int second = 19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                // Color.rgb(0, 0, 0) is -16777216, so -16777216 minus it gives key 0.
                char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    // This step runs only when a state is present.
                    int check = sequenceB + 15;
                    sequence = check % 128;
                    int checkParity = check % 2;
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        // The identity hash feeds three masked terms with weights 98, -49 and 49.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = -2070294472 + (~(0xd454e259 | inverted) | 0x8280180) * 98
                                + (~(inverted | 0xcc78a398) | 0xd454e259 | ~(0x33875c67 | identityHashCode)) * -49
                                + (~(identityHashCode | 0xd454e259) | 0xc450a218) * 49 + 2109143361;
                        // The operands are in the other order here, but XOR is commutative, so
                        // this is the same 13, 17, 5 shift step.
                        int shifted = mixed ^ mixed << 13;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                try {
                    // The refetch argument is the constant that ends the mixing sum above.
                    Object[] args = {2109143361};
                    int length = -MotionEvent.axisFromString("");
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    Object[] methodName = new Object[1];
                    // As in getEndpointInfo, count doubles as base for the method name.
                    decodeWithTableD(start, count, (byte) count, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4855.
            long updated = now + 4855L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 961;
                int second = TextUtils.lastIndexOf("", '0', 0, 0) + 20;
                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // The field is read after the state write, and the counter step between the read and
            // the return does not affect the value returned.
            String version = this.sdkVersion;
            int after = sequenceB + 89;
            sequence = after % 128;
            int afterParity = after % 2;
            return version;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then stores version as given; null and empty strings are
     * accepted without checks.
     */
    public void setSdkVersion(String version) {
        try {
            int unused = 2 % 2;
            // Example: sequence 0 gives step 5, so sequenceB becomes 5; the parity is computed and
            // not branched on.
            int step = sequence + 5;
            sequenceB = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // ImageFormat.getBitsPerPixel(0) is -1 for an unknown format, so first is 961;
                // Color.green(0) is 0, so second is 19.
                int first = ImageFormat.getBitsPerPixel(0) + 962;
                int second = Color.green(0) + 19;
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat of 0 is 0.0, so key is 0.
                char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // A later expiry copies the stamp and mixes a new check value; otherwise the
                    // class is loaded reflectively.
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        // The check value is derived from this wrapper's identity hash.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // The weights -90, -45 and 45 wrap in int arithmetic; the trailing
                        // -1340121974 is also the refetch argument below.
                        int mixed = 454159958 + (~(0xdbaa2add | inverted) | 0x3adca4eb) * -90
                                + (~(0xdbaa2add | identityHashCode) | 0xc1220a14) * -45
                                + (~(identityHashCode | 0xc5235b14) | 0xdbaa2add | ~(inverted | 0x3adca4eb)) * 45 - 1340121974;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        // Runs only on the copy path, just before leaving the block.
                        int after = sequence + 5;
                        sequenceB = after % 128;
                        int afterParity = after % 2;
                        break ready;
                    }
                }
                // Runs only on the refetch path.
                int check = sequence + 101;
                sequenceB = check % 128;
                int checkParity = check % 2;
                try {
                    Object[] args = {-1340121974};
                    // This path decodes the class name from byteTableD rather than through
                    // decodeSeeded, and loads it without interning.
                    byte[] table = byteTableD;
                    short classStart = (short) table[54];
                    byte classBase = (byte) table[109];
                    Object[] className = new Object[1];
                    // count is start & 0x21; for example a start of 0x35 gives 0x21, which is 33,
                    // so the name has 34 bytes.
                    decodeWithTableD(classStart, (byte) (classStart & 0x21), classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    // The method name uses table slots 54, 5 and 114, the same as the
                    // constructor's refetch.
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4917.
            long updated = now + 4917L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = Color.green(0) + 961;
                int second = Color.argb(0, 0, 0, 0) + 19;
                char key = (char) (48 - AndroidCharacter.getMirror('0'));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Stored only after the refresh succeeds; a failure in any step above leaves the old
            // version in place.
            this.sdkVersion = version;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's Mobile Keys API version
     * string, with the counter step after the delegate call able to end the call early.
     */
    public String getMobileKeysAPIVersion() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // The window touch slop shifted right by 8 is 0 for values below 256, so first is
                // 961.
                int first = 961 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
                char key = (char) TextUtils.getOffsetAfter("", 0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        // masked keeps only bits that are clear in both the identity hash and the
                        // fixed mask, and appears in both weighted terms.
                        int masked = ~(System.identityHashCode(this) | 0x3d460a65);
                        // Two masked terms weighted -196 and 196, plus constants; the last
                        // constant 833605708 is the refetch argument.
                        int mixed = (0x1c020045 | masked) * -196 + 1487072865 + (masked | 0x21440a20) * 196 + 833605708;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                // Reads sequence once and writes sequenceB twice; the second write wins, so
                // sequenceB ends as (sequence + 5) % 128.
                int current = OrigoEndpointInfo.sequence;
                int check = current + 101;
                sequenceB = check % 128;
                int checkParity = check % 2;
                int again = current + 5;
                sequenceB = again % 128;
                int againParity = again % 2;
                try {
                    Object[] args = {833605708};
                    byte[] table = byteTableD;
                    // The class name starts at table[134] + 1 and its count is the negated
                    // table[28]; for example an entry of -20 gives a count of 20 and a 21-byte
                    // name.
                    short classStart = (short) (table[134] + 1);
                    // A count of -1 allocates an empty array, so the first write fails, and a
                    // count below -1 throws NegativeArraySizeException; table[28] must therefore
                    // be zero or negative.
                    byte classCount = (byte) -table[28];
                    byte classBase = (byte) table[109];
                    Object[] className = new Object[1];
                    decodeWithTableD(classStart, classCount, classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    // The method name starts at table[88] + 1 with base -table[54], which differs
                    // from the slots used by most other methods.
                    short start = (short) (table[88] + 1);
                    byte count = (byte) table[5];
                    byte base = (byte) -table[54];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 5015.
            long updated = now + 5015L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int first = 962 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int second = KeyEvent.normalizeMetaState(0) + 19;
                char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // The delegate is called after the state write, so a null endpoint fails only after
            // the refresh.
            String mobileKeysAPIVersion = this.endpoint.getMobileKeysAPIVersion();
            // Example: sequenceB 20 gives 99, which is odd, so the call ends with a
            // NullPointerException instead of returning the version; an even value returns it.
            int after = sequenceB + 79;
            OrigoEndpointInfo.sequence = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return mobileKeysAPIVersion;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's server string; a counter
     * step after the delegate call can end the call with an ArithmeticException.
     */
    public String getServer() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // The zoom controls timeout is positive, so its sign 1 plus 960 gives 961.
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 960;
                // The scroll default delay shifted right by 16 is 0, so second is 19.
                int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
                char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // masked is shared between two of the three weighted terms.
                        int masked = ~(0x3c8e2239 | inverted);
                        // Weights -1188, 594 and 594 wrap in int arithmetic; the trailing
                        // -1054292548 is the refetch argument.
                        int mixed = 508972671 + (~(0x22a457d4 | inverted) | 0x1c0a2029) * -1188
                                + (~(identityHashCode | 0xdd5ba82b) | 0x1c0a2029 | masked) * 594
                                + (~(0xdd5ba82b | inverted) | 0x22055c4 | masked) * 594 - 1054292548;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                // Runs on the refetch path, before the class name is decoded.
                int check = sequenceB + 83;
                sequence = check % 128;
                int checkParity = check % 2;
                try {
                    Object[] args = {-1054292548};
                    byte[] table = byteTableD;
                    // The class name starts at table[88] + 1 and reads table[134] - 1 further
                    // entries, with base table[109].
                    short classStart = (short) (table[88] + 1);
                    byte classCount = (byte) (table[134] - 1);
                    byte classBase = (byte) table[109];
                    Object[] className = new Object[1];
                    decodeWithTableD(classStart, classCount, classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    // The method name uses slots 54, 5 and 114, like the constructor.
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4939.
            long updated = now + 4939L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // Both shifted values are 0 for durations below 65536 ms, giving 961 and 19.
                int first = 961 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int second = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char key = (char) Color.green(0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // The server string is fetched before the counter step, so the endpoint is called even
            // when that step then throws.
            String server = this.endpoint.getServer();
            // Example: sequenceB 10 gives 49, which is odd, so the integer division by zero throws
            // ArithmeticException and no server is returned; an even value returns it.
            int after = sequenceB + 39;
            sequence = after % 128;
            if (after % 2 != 0) {
                int trap = 54 / 0;
            }
            return server;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's getSeosId value; the expiry
     * check picks its state slot and clock method by counter parity.
     */
    public String getSeosId() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // Color.green(0) and View.resolveSize(0, 0) are both 0, so first is 961, second 19
                // and key 0.
                int first = Color.green(0) + 961;
                int second = View.resolveSize(0, 0) + 19;
                char key = (char) View.resolveSize(0, 0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                // Two labels: break refresh goes to the reflective fetch, and break ready skips it
                // after the copy is built.
                refresh: {
                    if (state != null) {
                        // The parity of the new check chooses which stamp slot and which cached
                        // time method the expiry test uses.
                        int check = sequenceB + 17;
                        sequence = check % 128;
                        if (check % 2 != 0) {
                            // The odd branch compares element 0 of state[1] against the second
                            // cached method, called with a one-element argument array holding
                            // null.
                            long expiry = ((long[]) state[1])[0];
                            now = ((Long) ((Method) MethodTable.methods[1]).invoke(null, new Object[1])).longValue();
                            if (expiry <= now) {
                                break refresh;
                            }
                        } else {
                            // The even branch matches the other methods: state[0][0] against
                            // methods[0] with no arguments.
                            long expiry = ((long[]) state[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break refresh;
                            }
                        }
                        // Both branches reach this copy only when the expiry is still in the
                        // future.
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        // The carried stamp always comes from state[0], whichever slot the test
                        // compared.
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int masked = ~(0xc29483d7 | inverted) | 0x1c290008 | ~(0x21c6fde5 | inverted);
                        // masked is weighted -1180 and appears inside the 590-weighted term; the
                        // trailing -2057647516 is the refetch argument.
                        int mixed = 340621431 + (~(identityHashCode | 0xff7b7e3a) | masked) * 590 + masked * -1180
                                + (~(0xde39021a | inverted) | ~(inverted | 0x3d6b7c28)) * 590 - 2057647516;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        // Runs only on the copy path, just before leaving the block.
                        int after = sequenceB + 9;
                        sequence = after % 128;
                        int afterParity = after % 2;
                        break ready;
                    }
                }
                try {
                    Object[] args = {-2057647516};
                    // ImageFormat.getBitsPerPixel(0) is -1 for an unknown format, so length is 1.
                    int length = -ImageFormat.getBitsPerPixel(0);
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    // The decoded name is interned and loaded with this class's loader.
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // now comes from the fetched stamp; the parity step after it changes only
                // sequenceB.
                now = ((long[]) refreshed[0])[0];
                int after = sequence + 117;
                sequenceB = after % 128;
                if (after % 2 == 0) {
                    int trap = 3 / 2;
                }
            }
            // This method advances the stamp by 5022.
            long updated = now + 5022L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // The maximum key code shifted right by 16 is 0, so first is 961; Color.red(0) is
                // 0, so second is 19.
                int first = 961 - (KeyEvent.getMaxKeyCode() >> 16);
                int second = Color.red(0) + 19;
                char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Returns the delegate's result directly; a null endpoint throws after the state has
            // been written.
            return this.endpoint.getSeosId();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's app version; step is set on
     * both paths and its parity is read after the block.
     */
    public String getEndpointAppVersion() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // Thread and process ids shifted right by 22 are 0 below 4194304, giving 961 and
                // 19.
                int first = 961 - (android.os.Process.myTid() >> 22);
                int second = (android.os.Process.myPid() >> 22) + 19;
                float length = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0.0, so key is 0.
                char key = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            // step is declared outside the block because each path assigns it and the parity after
            // the block reads it, so both assignments must stay.
            int step;
            ready: {
                if (state != null) {
                    int check = sequenceB + 7;
                    sequence = check % 128;
                    int checkParity = check % 2;
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // masked keeps only bits clear in both the identity hash and the mask, and
                        // is reused in both weighted terms.
                        int masked = ~(identityHashCode | 0x5ea9f9ed);
                        // Weights -502 and 502 wrap in int arithmetic; the trailing -1750366433 is
                        // the refetch argument.
                        int mixed = 1792915661 + (~(0xeb570eda | inverted) | 0x888020 | masked) * -502
                                + (masked | ~(inverted | 0xebdf8efa)) * 502 - 1750366433;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        step = sequence + 59;
                        sequenceB = step % 128;
                        break ready;
                    }
                }
                try {
                    Object[] args = {-1750366433};
                    // tableShift is 92, so the class name starts at 88, with count table[62] - 1
                    // and base table[109].
                    short classStart = (short) (tableShift - 4);
                    byte[] table = byteTableD;
                    byte classCount = (byte) (table[62] - 1);
                    byte classBase = (byte) table[109];
                    Object[] className = new Object[1];
                    decodeWithTableD(classStart, classCount, classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    // Method name from table[88] + 1 with base -table[54], the same slots as
                    // getMobileKeysAPIVersion.
                    short start = (short) (table[88] + 1);
                    byte count = (byte) table[5];
                    byte base = (byte) -table[54];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
                step = sequenceB + 37;
                sequence = step % 128;
            }
            // Parity of whichever step was taken; it is computed and not branched on.
            int parity = step % 2;
            ((long[]) refreshed[0])[0] = now + 4949L;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // AudioTrack.getMaxVolume is 1.0, so 962 - 1 gives 961; the scroll bar size
                // shifted right by 8 gives 0, so second is 19.
                float maxVolume = AudioTrack.getMaxVolume();
                int first = 962 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int second = (ViewConfiguration.getScrollBarSize() >> 8) + 19;
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume is 0.0, so key is 0.
                char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write; a null endpoint throws NullPointerException here.
            return this.endpoint.getEndpointAppVersion();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's personalised flag; the
     * expiry test picks a state slot and clock method by counter parity.
     */
    public boolean isPersonalized() {
        try {
            int unused = 2 % 2;
            // Example: sequence 0 gives step 37, so sequenceB becomes 37.
            int step = OrigoEndpointInfo.sequence + 37;
            sequenceB = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // Both shifted ViewConfiguration values are 0 below 65536, giving 961 and 19;
                // combineMeasuredStates(0, 0) gives key 0.
                int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 961;
                int second = 19 - (ViewConfiguration.getEdgeSlop() >> 16);
                char key = (char) View.combineMeasuredStates(0, 0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                refresh: {
                    if (state != null) {
                        int check = OrigoEndpointInfo.sequence + 23;
                        sequenceB = check % 128;
                        // An even check compares state[1][0] against the second cached method,
                        // called with no arguments; an odd check uses state[0][0] and methods[0].
                        if (check % 2 == 0) {
                            long expiry = ((long[]) state[1])[0];
                            now = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break refresh;
                            }
                        } else {
                            long expiry = ((long[]) state[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break refresh;
                            }
                        }
                        // Built only when the chosen expiry is still in the future.
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        // The stamp always comes from state[0], even after an even-branch
                        // comparison.
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        // Two terms with weight 449 share the same mask 0x802170; the trailing
                        // 399352543 is the refetch argument.
                        int mixed = (~(0xafddaf7e | identityHashCode) | 0x802170) * 449 + 294517996
                                + (~(~identityHashCode | 0xafddaf7e) | 0x802170) * 449 + 399352543;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                // The second write wins, so sequenceB ends as (sequence + 21) % 128.
                int current = OrigoEndpointInfo.sequence;
                int check = current + 77;
                sequenceB = check % 128;
                int checkParity = check % 2;
                int again = current + 21;
                sequenceB = again % 128;
                int againParity = again % 2;
                try {
                    Object[] args = {399352543};
                    // The minimum fling velocity shifted right by 16 is 0, so length is 1.
                    int length = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    // This method name uses the fixed start 142 and base table[0], which differs
                    // from most other methods.
                    byte count = (byte) table[5];
                    byte base = (byte) table[0];
                    Object[] methodName = new Object[1];
                    decodeWithTableD((short) 142, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4883.
            long updated = now + 4883L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int first = 961 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int second = TextUtils.indexOf("", "") + 19;
                // elapsedRealtime is positive, so the sign 1 minus 1 gives key 0.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write and returns the primitive result.
            return this.endpoint.isPersonalized();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's username, with a counter
     * step between the delegate call and the return.
     */
    public String getUsername() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = TextUtils.indexOf("", '0') + 962;
                // The maximum fling velocity shifted right by 16 is 0 below 65536, so second is
                // 19.
                int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                char key = (char) TextUtils.getOffsetBefore("", 0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        // Two terms weighted 191 over complementary masks of the identity hash;
                        // the trailing 215547339 is the refetch argument.
                        int mixed = 1835345367 + (~(identityHashCode | 0x2392ab61) | 0x3b9fceac) * 191
                                + (~(~identityHashCode | 0x2392ab61) | 0x180d448c) * 191 + 215547339;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                // Runs only on the refetch path.
                int check = sequence + 115;
                sequenceB = check % 128;
                int checkParity = check % 2;
                try {
                    Object[] args = {215547339};
                    // Color.green(0) is 0, so length is 1.
                    int length = Color.green(0) + 1;
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 5009.
            long updated = now + 5009L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // normalizeMetaState(0) and Color.argb(0, 0, 0, 0) are both 0, giving 961 and 19.
                int first = KeyEvent.normalizeMetaState(0) + 961;
                int second = Color.argb(0, 0, 0, 0) + 19;
                // getPackedPositionChild(0L) is -1 for a packed group position, so key is 0.
                char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // The username is read before the counter step, and that step does not branch.
            String username = this.endpoint.getUsername();
            int after = sequence + 85;
            sequenceB = after % 128;
            int afterParity = after % 2;
            return username;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's direct download URL; an even
     * starting step ends the call with a NullPointerException instead.
     */
    public String getDirectDownloadURL() {
        try {
            int unused = 2 % 2;
            // Example: sequence 0 gives step 95, which is odd, so the normal path runs.
            int step = sequence + 95;
            sequenceB = step % 128;
            if (step % 2 == 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    // MeasureSpec.getMode(0) is 0 and the key repeat timeout shifted right by 16
                    // is 0, giving 961, 19 and key 0.
                    int first = View.MeasureSpec.getMode(0) + 961;
                    int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                    char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    byte seed = (byte) (decodeOffset - 2);
                    byte seedCopy = (byte) seed;
                    Object[] name = new Object[1];
                    decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                    stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                }
                Object[] state = (Object[]) ((Field) stateField).get(null);
                throw null;
            }
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = ExpandableListView.getPackedPositionGroup(0L) + 961;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // A packed child position has its top bit set, so it is negative; its sign -1 plus
                // 20 gives 19.
                int second = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 20;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is positive, so 1 minus its sign gives key 0.
                char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    // This step runs only when a state exists.
                    int check = sequence + 47;
                    sequenceB = check % 128;
                    int checkParity = check % 2;
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // Weights -757, 1514 and 757; the trailing 1062574603 is the refetch
                        // argument.
                        int mixed = -1755328070 + (0x25d41c73 | inverted) * -757 + ~(0xe7f5be77 | identityHashCode) * 1514
                                + (~(identityHashCode | 0x3dde5dfb) | (~(inverted | 0xc6a1a265) | 0x21541c12)) * 757
                                + 1062574603;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                int check = sequence + 93;
                sequenceB = check % 128;
                int checkParity = check % 2;
                try {
                    Object[] args = {1062574603};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The global action key timeout is positive, so length is its sign, 1.
                    int length = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    Object[] methodName = new Object[1];
                    // count doubles as base for the method name, as in getEndpointInfo.
                    decodeWithTableD(start, count, (byte) count, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4959.
            long updated = now + 4959L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int first = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 961;
                // makeMeasureSpec(0, 0) and getMode(0) are both 0, giving 19 and key 0.
                int second = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
                char key = (char) View.MeasureSpec.getMode(0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write; no counter step follows.
            return this.endpoint.getDirectDownloadURL();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's tools version; an odd
     * starting step ends the call with a NullPointerException.
     */
    public String getToolsVersion() {
        try {
            int unused = 2 % 2;
            // Example: sequenceB 1 gives step 34, which is even, so the normal path runs.
            int step = sequenceB + 33;
            sequence = step % 128;
            if (step % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int first = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 961;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The packed child position is negative, so 18 - (-1) gives 19.
                    int second = 18 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    byte seed = (byte) (decodeOffset - 2);
                    byte seedCopy = (byte) seed;
                    Object[] name = new Object[1];
                    decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                    stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                }
                Object[] state = (Object[]) ((Field) stateField).get(null);
                throw null;
            }
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // makeMeasureSpec(0, 0), Color.blue(0) and Color.green(0) are all 0, giving 961,
                // 19 and key 0.
                int first = 961 - View.MeasureSpec.makeMeasureSpec(0, 0);
                int second = Color.blue(0) + 19;
                char key = (char) Color.green(0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // Weights -1042, 521 and 521; the trailing 413030648 is the refetch
                        // argument.
                        int mixed = 1776069862 + (~(inverted | 0x3384edde) | 0x2bad8c2f) * -1042
                                + (0x3384edde | identityHashCode) * 521
                                + (~(identityHashCode | 0xd45273d0) | 0x23848c0e | ~(inverted | 0x3badedff)) * 521 + 413030648;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                // Runs on the refetch path; the parity test's body has no effect on state.
                int check = sequence + 89;
                sequenceB = check % 128;
                if (check % 2 == 0) {
                    int trap = 3 % 4;
                }
                try {
                    // The int argument matches the mixing constant above.
                    Object[] args = {413030648};
                    int length = -android.os.Process.getGidForName("");
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4897.
            long updated = now + 4897L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = View.combineMeasuredStates(0, 0) + 961;
                // The tap timeout shifted right by 16 is 0, so second is 19.
                int second = (ViewConfiguration.getTapTimeout() >> 16) + 19;
                char key = (char) TextUtils.indexOf("", "", 0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write.
            return this.endpoint.getToolsVersion();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's file system version; the
     * starting step's parity picks one of two state reads, and the odd one ends the call with an
     * ArithmeticException.
     */
    public String getFileSystemVersion() {
        try {
            int unused = 2 % 2;
            // Example: sequenceB 1 gives step 44, which is even, so the second branch reads the
            // state.
            int step = sequenceB + 43;
            sequence = step % 128;
            long now;
            Object[] refreshed;
            ready: {
                refresh: {
                    Object[] state;
                    // An odd step reads the state and then divides by zero, which throws
                    // ArithmeticException before the null test is reached.
                    if (step % 2 != 0) {
                        Object stateField = ReflectionCache.lookup(86474412);
                        if (stateField == null) {
                            int first = 961 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int second = 19 - TextUtils.indexOf("", "");
                            char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            byte seed = (byte) (decodeOffset - 2);
                            byte seedCopy = (byte) seed;
                            Object[] name = new Object[1];
                            decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                            stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                        }
                        state = (Object[]) ((Field) stateField).get(null);
                        int trap = 82 / 0;
                        if (state == null) {
                            break refresh;
                        }
                    } else {
                        // Even step: read the state, and jump to the refetch path if it is null.
                        Object stateField = ReflectionCache.lookup(86474412);
                        if (stateField == null) {
                            int first = 961 - (ViewConfiguration.getTapTimeout() >> 16);
                            int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char key = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            byte seed = (byte) (decodeOffset - 2);
                            byte seedCopy = (byte) seed;
                            Object[] name = new Object[1];
                            decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                            stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                        }
                        state = (Object[]) ((Field) stateField).get(null);
                        if (state == null) {
                            break refresh;
                        }
                    }
                    // Shared by both branches: a later expiry keeps the old stamp in a copy;
                    // otherwise control falls through to the refetch.
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // Two terms weighted 210 over masked forms of the identity hash; the
                        // trailing -1082125080 is the refetch argument.
                        int mixed = 1459172323 + (~(0xbced18b3 | inverted) | ~(0xe3e06d3e | identityHashCode)) * 210
                                + (~(identityHashCode | 0xbcff9af3) | ~(inverted | 0xe3f2ef7e)) * 210 - 1082125080;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                // The parity test's body has no effect; only the write to sequenceB matters.
                int check = sequence + 99;
                sequenceB = check % 128;
                if (check % 2 == 0) {
                    int trap = 4 % 5;
                }
                try {
                    Object[] args = {-1082125080};
                    // The fading edge length shifted right by 16 is 0, so length is 1.
                    int length = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, (byte) count, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4909.
            long updated = now + 4909L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // getElapsedCpuTime is positive, so first is 961; uptimeMillis is positive, so
                // second is 19.
                int first = 962 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                long uptimeMillis = SystemClock.uptimeMillis();
                int second = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
                char key = (char) TextUtils.getOffsetBefore("", 0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write.
            return this.endpoint.getFileSystemVersion();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's Java Card version; an even
     * starting step ends the call with a NullPointerException.
     */
    public String getJavaCardVersion() {
        try {
            int unused = 2 % 2;
            // Example: sequence 0 gives step 29, which is odd, so the normal path runs.
            int step = sequence + 29;
            sequenceB = step % 128;
            if (step % 2 == 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int first = TextUtils.getCapsMode("", 0, 0) + 961;
                    int second = 19 - (ViewConfiguration.getTouchSlop() >> 8);
                    // Color.rgb(0, 0, 0) is -16777216, so adding 16777216 gives key 0.
                    char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                    byte seed = (byte) (decodeOffset - 2);
                    byte seedCopy = (byte) seed;
                    Object[] name = new Object[1];
                    decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                    stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                }
                Object[] state = (Object[]) ((Field) stateField).get(null);
                throw null;
            }
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // The maximum drawing cache size shifted right by 24 is 0 for sizes below 16777216
                // bytes, so first is 961.
                int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 961;
                int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // Weights -831, -1662 and 831; the trailing -1161911357 is the refetch
                        // argument.
                        int mixed = 1885383782 + (~(0xbe0fb4c5 | inverted) | ~(0x5df26ffb | identityHashCode)) * -831
                                + ~(0xbf4fbed7 | identityHashCode) * -1662 + (~(identityHashCode | 0x41f04b3a)
                                | (~(inverted | 0xe2bdd12c) | ~(0x1d422ed3 | identityHashCode))) * 831 - 1161911357;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                try {
                    Object[] args = {-1161911357};
                    byte[] table = byteTableD;
                    short classStart = (short) table[54];
                    byte classBase = (byte) table[109];
                    Object[] className = new Object[1];
                    // The class name is decoded with count start & 0x21, as in setSdkVersion, and
                    // loaded without interning.
                    decodeWithTableD(classStart, (byte) (classStart & 0x21), classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
                // Runs only after a successful refetch.
                int after = sequenceB + 37;
                sequence = after % 128;
                int afterParity = after % 2;
            }
            // This method advances the stamp by 4948.
            long updated = now + 4948L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 961;
                int second = 18 - TextUtils.lastIndexOf("", '0', 0);
                char key = (char) TextUtils.getTrimmedLength("");
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write.
            return this.endpoint.getJavaCardVersion();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's allocated file system size
     * string.
     */
    public String getAllocatedFileSystemSize() {
        try {
            int unused = 2 % 2;
            // Example: sequence 0 gives step 87, so sequenceB becomes 87; the parity is not used.
            int step = sequence + 87;
            sequenceB = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 961 - TextUtils.indexOf("", "", 0);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // convertQuartSecToDecDegrees(0) is 0.0, so second is 19.
                int second = 19 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // masked appears in two terms, once weighted 1426 on its own.
                        int masked = ~(identityHashCode | 0xa55bce7a);
                        // Weights -713, 1426 and 713; the trailing -1394630195 is the refetch
                        // argument.
                        int mixed = 698937416 + (~(0xfbb43b87 | inverted) | 0x4094068 | masked) * -713 + masked * 1426
                                + ~(0xa5194a6a | inverted) * 713 - 1394630195;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                int check = sequenceB + 11;
                sequence = check % 128;
                int checkParity = check % 2;
                try {
                    Object[] args = {-1394630195};
                    byte[] table = byteTableD;
                    // Same slots as getMobileKeysAPIVersion: class name from table[134] + 1 with
                    // the negated table[28] as count, so table[28] must not be positive.
                    short classStart = (short) (table[134] + 1);
                    byte classCount = (byte) -table[28];
                    byte classBase = (byte) table[109];
                    Object[] className = new Object[1];
                    decodeWithTableD(classStart, classCount, classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    short start = (short) (table[88] + 1);
                    byte count = (byte) table[5];
                    byte base = (byte) -table[54];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4913.
            long updated = now + 4913L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 961;
                int second = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                // elapsedRealtime is positive, so the sign 1 minus 1 gives key 0.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write.
            return this.endpoint.getAllocatedFileSystemSize();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's current top of file system
     * string.
     */
    public String getCurrentTopOfFileSystem() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 961 - (KeyEvent.getMaxKeyCode() >> 16);
                int second = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char key = (char) View.combineMeasuredStates(0, 0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        // Two 449-weighted terms over complementary masks of the identity hash;
                        // the trailing 1550210484 is the refetch argument.
                        int mixed = (~(0xabf7cefa | identityHashCode) | 0x88048c8) * 449 + 718615224
                                + (~(~identityHashCode | 0xabf7cefa) | 0x88048c8) * 449 + 1550210484;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                // Reads sequenceB once; the second write wins, so sequence ends as (sequenceB +
                // 59) % 128.
                int current = OrigoEndpointInfo.sequenceB;
                int check = current + 47;
                sequence = check % 128;
                int checkParity = check % 2;
                int again = current + 59;
                sequence = again % 128;
                int againParity = again % 2;
                try {
                    Object[] args = {1550210484};
                    byte[] table = byteTableD;
                    // Class name from table[88] + 1 with count table[134] - 1, as in getServer.
                    short classStart = (short) (table[88] + 1);
                    byte classCount = (byte) (table[134] - 1);
                    byte classBase = (byte) table[109];
                    Object[] className = new Object[1];
                    decodeWithTableD(classStart, classCount, classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4923.
            long updated = now + 4923L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - ExpandableListView.getPackedPositionGroup(0L);
                float maxVolume = AudioTrack.getMaxVolume();
                // AudioTrack.getMaxVolume is 1.0, so second is 1 + 18 = 19.
                int second = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The packed child position is negative, so -1 - (-1) gives key 0.
                char key = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write.
            return this.endpoint.getCurrentTopOfFileSystem();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's remaining EPROM space
     * string.
     */
    public String getRemainingSpaceInEPROM() {
        try {
            int unused = 2 % 2;
            // Example: sequenceB 1 gives step 48, so sequence becomes 48.
            int step = sequenceB + 47;
            sequence = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 961 - TextUtils.getCapsMode("", 0, 0);
                int second = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
                char key = (char) View.resolveSize(0, 0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // Weights -602, -301 and 301; the trailing -1649805580 is the refetch
                        // argument.
                        int mixed = -1206479498 + (~(0xdafd9c92 | inverted) | 0x3a3016a0) * -602
                                + (~(identityHashCode | 0xdafd9c92) | 0x20000220 | ~(0x3f3277ed | inverted)) * -301
                                + ~(inverted | 0x3a3016a0) * 301 - 1649805580;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                int check = sequenceB + 117;
                sequence = check % 128;
                int checkParity = check % 2;
                try {
                    Object[] args = {-1649805580};
                    // The long press timeout shifted right by 16 is 0, so length is 1.
                    int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
                // Runs only after a successful refetch.
                int after = sequenceB + 25;
                sequence = after % 128;
                int afterParity = after % 2;
            }
            // This method advances the stamp by 4973.
            long updated = now + 4973L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - TextUtils.indexOf("", "");
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // getElapsedCpuTime is positive, so second is 19; the positive zoom timeout gives
                // key 0.
                int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 18;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char key = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write.
            return this.endpoint.getRemainingSpaceInEPROM();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's available transient object
     * space string; the expiry slot is chosen by counter parity.
     */
    public String getAvailableTransientObjectSpace() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = (ViewConfiguration.getTouchSlop() >> 8) + 961;
                int second = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                refresh: {
                    if (state != null) {
                        // The parity of the new check chooses which stored value is compared with
                        // the clock.
                        int check = sequence + 57;
                        sequenceB = check % 128;
                        if (check % 2 == 0) {
                            // An even check compares element 1 of state[1] against methods[0], so
                            // that array must have at least two elements.
                            long expiry = ((long[]) state[1])[1];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break refresh;
                            }
                        } else {
                            long expiry = ((long[]) state[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break refresh;
                            }
                        }
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        // The stamp carried over always comes from state[0].
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int masked = ~(0xe7d7aa7f | identityHashCode);
                        // masked is weighted -476 inside an OR and 952 on its own; the trailing
                        // 2132105798 is the refetch argument.
                        int mixed = 1776256969 + (0x842049 | masked) * -476 + masked * 952
                                + ~(~identityHashCode | 0xe7d7aa7f) * 476 + 2132105798;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                int step = sequenceB + 91;
                sequence = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {2132105798};
                    // tableShift - 4 is 88, as in getEndpointAppVersion.
                    short classStart = (short) (tableShift - 4);
                    byte[] table = byteTableD;
                    byte classCount = (byte) (table[62] - 1);
                    byte classBase = (byte) table[109];
                    Object[] className = new Object[1];
                    decodeWithTableD(classStart, classCount, classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    short start = (short) (table[88] + 1);
                    byte count = (byte) table[5];
                    byte base = (byte) -table[54];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
                int after = sequence + 101;
                sequenceB = after % 128;
                int afterParity = after % 2;
            }
            // This method advances the stamp by 4916.
            long updated = now + 4916L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = (byte) KeyEvent.getModifierMetaStateMask() + 962;
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume is 0.0, so second is 19.
                int second = 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                // Color.rgb(0, 0, 0) is -16777216, so key is 0.
                char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write.
            return this.endpoint.getAvailableTransientObjectSpace();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's option flags; an odd
     * starting step ends the call with a NullPointerException.
     */
    public EndpointOptionFlags getOptionFlags() {
        try {
            int unused = 2 % 2;
            // Example: sequenceB 1 gives step 28, which is even, so the normal path runs.
            int step = sequenceB + 27;
            OrigoEndpointInfo.sequence = step % 128;
            if (step % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int first = 961 - KeyEvent.keyCodeFromString("");
                    int second = 19 - TextUtils.getOffsetBefore("", 0);
                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    byte seed = (byte) (decodeOffset - 2);
                    byte seedCopy = (byte) seed;
                    Object[] name = new Object[1];
                    decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                    stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                }
                Object[] state = (Object[]) ((Field) stateField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 961;
                // The state lookup here starts second from 20 rather than 19.
                int second = TextUtils.indexOf("", '0', 0, 0) + 20;
                char key = (char) TextUtils.getCapsMode("", 0, 0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                refresh: {
                    if (state != null) {
                        int check = OrigoEndpointInfo.sequence + 3;
                        sequenceB = check % 128;
                        // An even check compares state[1][0] against methods[1]; an odd check uses
                        // state[0][0] and methods[0].
                        if (check % 2 == 0) {
                            long expiry = ((long[]) state[1])[0];
                            now = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break refresh;
                            }
                        } else {
                            long expiry = ((long[]) state[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break refresh;
                            }
                        }
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        // Two terms weighted -566 and 566; the trailing -760232271 is the refetch
                        // argument.
                        int mixed = (~(0xf6abb5f5 | identityHashCode) | 0x8004a08) * -566 + 265693117
                                + ~(identityHashCode | 0xfeabfffd) * 566 - 760232271;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                // The second write wins, so sequenceB ends as (sequence + 95) % 128.
                int current = OrigoEndpointInfo.sequence;
                int check = current + 1;
                sequenceB = check % 128;
                int checkParity = check % 2;
                int again = current + 95;
                sequenceB = again % 128;
                int againParity = again % 2;
                try {
                    Object[] args = {-760232271};
                    // The touch slop shifted right by 8 is 0 below 256, so length is 1.
                    int length = (ViewConfiguration.getTouchSlop() >> 8) + 1;
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    byte count = (byte) table[5];
                    byte base = (byte) table[0];
                    Object[] methodName = new Object[1];
                    // Fixed start 142 with base table[0], as in isPersonalized.
                    decodeWithTableD((short) 142, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4871.
            long updated = now + 4871L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 961 - ExpandableListView.getPackedPositionGroup(0L);
                int second = View.combineMeasuredStates(0, 0) + 19;
                char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write.
            return this.endpoint.getOptionFlags();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's hash algorithm; an odd
     * starting step ends the call with a NullPointerException.
     */
    public HashAlgorithm getHashAlgorithm() {
        try {
            int unused = 2 % 2;
            // Example: sequenceB 1 gives step 106, which is even, so the normal path runs.
            int step = sequenceB + 105;
            sequence = step % 128;
            if (step % 2 != 0) {
                Object stateField = ReflectionCache.lookup(86474412);
                if (stateField == null) {
                    int first = 961 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int second = TextUtils.indexOf("", '0', 0, 0) + 20;
                    char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                    byte seed = (byte) (decodeOffset - 2);
                    byte seedCopy = (byte) seed;
                    Object[] name = new Object[1];
                    decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                    stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                }
                Object[] state = (Object[]) ((Field) stateField).get(null);
                throw null;
            }
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // elapsedRealtimeNanos is positive, so first is 961.
                int first = 962 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int second = 19 - TextUtils.getTrimmedLength("");
                // MeasureSpec.getSize(0) is 0, so key is 0.
                char key = (char) View.MeasureSpec.getSize(0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    int check = sequence + 125;
                    sequenceB = check % 128;
                    int checkParity = check % 2;
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        // Two terms both weighted -948 over masked forms of the identity hash.
                        int mixed = -252876215 + (~(0xd00df443 | identityHashCode) | 0xd0bf91ae) * -948
                                + ~(~identityHashCode | 0xd0bff5ef) * -948 - 1726651279;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                int check = sequenceB + 11;
                sequence = check % 128;
                int checkParity = check % 2;
                try {
                    Object[] args = {742627605};
                    // The refetch path's length is 1 + the platform call's result, passed to
                    // ByteMixer.mix.
                    int length = TextUtils.indexOf("", "", 0) + 1;
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4894.
            long updated = now + 4894L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // getElapsedCpuTime is positive, so first is 961; complexToFloat(0) is 0.0, so key
                // is 0.
                int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 960;
                int second = TextUtils.indexOf("", "", 0, 0) + 19;
                float complexToFloat = TypedValue.complexToFloat(0);
                char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write.
            return this.endpoint.getHashAlgorithm();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's encryption algorithm.
     */
    public EncryptionAlgorithm getEncryptionAlgorithm() {
        try {
            int unused = 2 % 2;
            // Example: sequenceB 1 gives step 10, so sequence becomes 10.
            int step = sequenceB + 9;
            sequence = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The packed child position is negative, so first is -1 + 962 = 961.
                int first = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 962;
                // getBitsPerPixel(0) is -1, so second is 18 - (-1) = 19.
                int second = 18 - ImageFormat.getBitsPerPixel(0);
                char key = (char) (-1 - android.os.Process.getGidForName(""));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        // Two terms weighted 1324 and -1324 over masked forms of the identity
                        // hash.
                        int mixed = 850058351 + (~identityHashCode | 0xa12) * 1324
                                + (~(identityHashCode | 0x4b322b32) | ~(0x14004edb | identityHashCode)) * -1324
                                - 129390377;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                int check = sequenceB + 95;
                sequence = check % 128;
                int checkParity = check % 2;
                try {
                    Object[] args = {-873062319};
                    // getPackedPositionType(0L) is 0, the group type, so length is 1.
                    int length = ExpandableListView.getPackedPositionType(0L) + 1;
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, (byte) count, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 5024.
            long updated = now + 5024L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The packed group position of group 0 is computed twice, once for first and once
                // for key.
                int first = 961 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int second = ExpandableListView.getPackedPositionGroup(0L) + 19;
                long packedPositionForGroupAgain = ExpandableListView.getPackedPositionForGroup(0);
                char key = (char) (packedPositionForGroupAgain < 0L ? -1 : packedPositionForGroupAgain == 0L ? 0 : 1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write.
            return this.endpoint.getEncryptionAlgorithm();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's last server sync date as the
     * delegate returns it.
     */
    public Date getLastServerSyncDate() {
        try {
            int unused = 2 % 2;
            // Example: sequence 0 gives step 21, so sequenceB becomes 21.
            int step = sequence + 21;
            sequenceB = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction of 0 is 0.0, so first is 961; PointF.length(0, 0) is 0.0, so
                // second is 19.
                int first = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 961;
                float length = PointF.length(0.0F, 0.0F);
                int second = 19 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        // Two terms both weighted -948 over masked forms of the identity hash.
                        int mixed = -726789695 + (~(0xb34f5678 | identityHashCode) | 0xed7e2f79) * -948
                                + ~(~identityHashCode | 0xff7f7f79) * -948 + 1371130703;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                try {
                    Object[] args = {1947313847};
                    // resolveSizeAndState(0, 0, 0) is 0 for an unspecified spec, so length is 1.
                    int length = View.resolveSizeAndState(0, 0, 0) + 1;
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
                // Runs only after a successful refetch.
                int after = sequence + 35;
                sequenceB = after % 128;
                int afterParity = after % 2;
            }
            // This method advances the stamp by 4979.
            long updated = now + 4979L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis is at least 0, so first is 1 + 960 = 961.
                int first = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 960;
                // getPackedPositionChild(0L) is -1 for a group position, so second is 19.
                int second = ExpandableListView.getPackedPositionChild(0L) + 20;
                char key = (char) Color.green(0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write.
            return this.endpoint.getLastServerSyncDate();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared state, then returns the wrapped endpoint's string form; the wrapper
     * adds nothing of its own, and the SDK version is not included.
     */
    @Override
    public String toString() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The packed child position is negative, so first is 961.
                int first = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 962;
                int second = 19 - KeyEvent.getDeadChar(0, 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis is at least 0, so 1 minus the comparison result gives
                // key 0.
                char key = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    // This step runs only when a state exists.
                    int check = sequence + 55;
                    sequenceB = check % 128;
                    int checkParity = check % 2;
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // Weights -1136, -568 and 568 over several masked forms; the trailing
                        // -883753681 is the refetch argument.
                        int mixed = -1758378267 + (~(0xdd00127d | inverted) | 0x20328c82 | ~(0xc3cd7374 | inverted)) * -1136
                                + (~(0xdd00127d | identityHashCode) | ~(0xc3cd7374 | identityHashCode)
                                | ~(0x3effed8b | inverted)) * -568
                                + (~(identityHashCode | 0xdfcd737d) | (~(inverted | 0x3c328c8b) | ~(0x22ffed82 | inverted))) * 568
                                - 883753681;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                int check = sequenceB + 15;
                sequence = check % 128;
                int checkParity = check % 2;
                try {
                    Object[] args = {-883753681};
                    int length = TextUtils.indexOf("", "", 0) + 1;
                    Object[] className = new Object[1];
                    decodeSeeded("",
                            length, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    byte[] table = byteTableD;
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    Object[] methodName = new Object[1];
                    // count doubles as base for the method name here.
                    decodeWithTableD(start, count, (byte) count, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4938.
            long updated = now + 4938L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // Color.green(0) is 0, giving 961 and 19; getBitsPerPixel(0) is -1, so key is 0.
                int first = 961 - Color.green(0);
                int second = Color.green(0) + 19;
                char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // A null endpoint throws NullPointerException here, after the state write.
            return this.endpoint.toString();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Two wrappers are equal when both wrap equal endpoints; the SDK version is ignored, and the
     * state is refreshed even when the answer is false.
     */
    @Override
    public boolean equals(Object other) {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                // The shifted fade duration is 0, so first is 961; the shifted window touch slop
                // gives key 0.
                int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 961;
                int second = TextUtils.indexOf("", "") + 19;
                char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int masked = ~(0x3efe8a4a | inverted);
                        // Three weighted terms with -516, 516 and 516; the trailing -1859106410 is
                        // the refetch argument.
                        int mixed = 1871835689 + (~(0xc10175b5 | identityHashCode) | ~(0x2033efc3 | inverted) | masked) * -516
                                + (~(identityHashCode | 0xdfcd75bd) | ~(0xfffe9a7e | inverted)) * 516 + (0x16581 | masked) * 516
                                - 1859106410;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        // Runs only on the copy path.
                        int after = sequenceB + 97;
                        sequence = after % 128;
                        int afterParity = after % 2;
                        break ready;
                    }
                }
                int check = sequenceB + 73;
                sequence = check % 128;
                int checkParity = check % 2;
                try {
                    Object[] args = {-1859106410};
                    byte[] table = byteTableD;
                    short classStart = (short) table[54];
                    byte classBase = (byte) table[109];
                    Object[] className = new Object[1];
                    // The class name is decoded with count start & 0x21, as in setSdkVersion.
                    decodeWithTableD(classStart, (byte) (classStart & 0x21), classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    short start = (short) table[54];
                    byte count = (byte) table[5];
                    byte base = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
            }
            // This method advances the stamp by 4993.
            long updated = now + 4993L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                // resolveOpacity(0, 0) returns 0 when both opacities match, so first is 961.
                int first = Drawable.resolveOpacity(0, 0) + 961;
                int second = 19 - View.MeasureSpec.getMode(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The scroll friction is positive, so key is 1 - 1 = 0.
                char key = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // instanceof is false for null, so equals(null) returns false; a subclass instance
            // with an equal endpoint counts as equal, and a null endpoint on this side throws
            // NullPointerException.
            return other instanceof OrigoEndpointInfo && this.endpoint.equals(((OrigoEndpointInfo) other).endpoint);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Hashes only the wrapped endpoint, so it agrees with equals, which compares only endpoints;
     * the state is refreshed first, as in every other method.
     */
    @Override
    public int hashCode() {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // getElapsedCpuTime is positive, so first is 961.
                int first = 962 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int second = 18 - TextUtils.lastIndexOf("", '0', 0);
                char key = (char) View.MeasureSpec.getMode(0);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] refreshed;
            ready: {
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        refreshed = new Object[2];
                        long[] stamps = (long[]) (refreshed[0] = new long[1]);
                        refreshed[1] = new int[1];
                        long stamp = ((long[]) state[0])[0];
                        ((long[]) stamps)[0] = stamp;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        // Three terms all weighted 168 over masked forms of the identity hash.
                        int mixed = -435003003 + (0x548440 | ~(0xa1235ab6 | inverted)) * 168
                                + ~(0xffab7bbf | identityHashCode) * 168
                                + (~(identityHashCode | 0xa177def6) | (~(inverted | 0xffaa2b3b) | 0x15084)) * 168 - 1080707685;
                        // Operands reversed, the same shift step as elsewhere since XOR is
                        // commutative.
                        int shifted = mixed ^ mixed << 13;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) refreshed[1])[0] = folded ^ folded << 5;
                        break ready;
                    }
                }
                int check = sequenceB + 67;
                sequence = check % 128;
                int checkParity = check % 2;
                try {
                    Object[] args = {-1080707685};
                    byte[] table = byteTableD;
                    // Same slots as getMobileKeysAPIVersion, so table[28] must not be positive
                    // here either.
                    short classStart = (short) (table[134] + 1);
                    byte classCount = (byte) -table[28];
                    byte classBase = (byte) table[109];
                    Object[] className = new Object[1];
                    decodeWithTableD(classStart, classCount, classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    short start = (short) (table[88] + 1);
                    byte count = (byte) table[5];
                    byte base = (byte) -table[54];
                    Object[] methodName = new Object[1];
                    decodeWithTableD(start, count, base, methodName);
                    refreshed = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) refreshed[0])[0];
                // Runs only after a successful refetch.
                int after = sequenceB + 9;
                sequence = after % 128;
                int afterParity = after % 2;
            }
            // This method advances the stamp by 5046, the largest constant used.
            long updated = now + 5046L;
            ((long[]) refreshed[0])[0] = updated;
            Object target = ReflectionCache.lookup(86474412);
            if (target == null) {
                int first = 960 - TextUtils.indexOf("", '0');
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int second = 18 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The scroll friction is positive, so its sign 1 minus 1 gives key 0.
                char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                byte seed = (byte) (decodeOffset - 2);
                byte seedCopy = (byte) seed;
                Object[] name = new Object[1];
                decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                target = ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) target).set(null, refreshed);
            // Delegates after the state write; a null endpoint throws here.
            return this.endpoint.hashCode();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string from running sums over byteTableC
    private static String decodeWithTableC(byte start, short count, short offset) {
        // The first byte is start * 4 + 118, truncated to a byte when stored, and the result has
        // count * 3 + 1 bytes. Each later byte adds the next byteTableC entry, read from index 4 -
        // offset * 2. Example: start 1, count 1, offset 0 gives 4 bytes starting at 122 and reads
        // entries 4 to 6.
        int value = start * 4 + 118;
        int last = count * 3;
        byte[] table = byteTableC;
        int index = 4 - offset * 2;
        byte[] result = new byte[last + 1];
        int position = -1;
        // A null table moves value by index and skips one entry; any later read would then throw
        // NullPointerException, so only a count of 0 completes.
        if (table == null) {
            value += index;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // The two-argument constructor with high byte 0 maps each byte b to the char b &
                // 0xFF, so every char is in 0..255.
                return new String(result, 0);
            }
            // value accumulates as an int and only the low 8 bits are kept when stored, so running
            // sums may pass 255 and wrap.
            value = table[index] + value;
            index++;
        }
    }

    // Builds a string from running differences over byteTableA
    private static void decodeWithTableA(byte start, int base, short count, Object[] out) {
        // The first byte is base * 4 + 97, and the result has count * 4 + 1 bytes. Each later byte
        // subtracts the next byteTableA entry, read from index 4 - start * 3. Example: start 1,
        // base 2, count 1 gives 5 bytes starting at 105 and reads entries 1 to 4.
        int value = base * 4 + 97;
        byte[] table = byteTableA;
        int last = count * 4;
        int index = 4 - start * 3;
        byte[] result = new byte[last + 1];
        int position = -1;
        // A null table moves value by minus index and skips one entry; only a count of 0 then
        // completes without reading the table.
        if (table == null) {
            int next = index;
            next++;
            position = -1;
            value = -index + value;
            index = next;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // The result goes into out[0], because the method returns nothing.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            // Subtracting the entry, rather than adding it as the other decoders do, is part of
            // what each byteTableA entry has to encode.
            value = -delta + value;
        }
    }

    // Builds a string from running sums over byteTableD
    private static void decodeWithTableD(int start, byte count, byte base, Object[] out) {
        // The first byte is 101 - base, and the result has count + 1 bytes. index is incremented
        // before each read, so the first entry read is start + 5. Example: start 10, count 2, base
        // 1 gives bytes starting at 100 and reads entries 15 and 16.
        byte[] table = byteTableD;
        int value = 101 - base;
        int index = start + 4;
        // A count of -1 gives an empty array whose first write fails, and a count below -1 throws
        // NegativeArraySizeException, so callers must pass a count of at least 0.
        byte[] result = new byte[count + 1];
        int position = -1;
        // A null table moves value by index - 2 before the first byte; later reads would throw
        // NullPointerException, so only a count of 0 completes.
        if (table == null) {
            value = index + value - 2;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) value;
            if (position == count) {
                out[0] = new String(result, 0);
                return;
            }
            // Each step adds the table entry minus 2, so an entry of 2 repeats the previous byte.
            value = value + table[index] - 2;
        }
    }

    /**
     * Called last from the static block; the offset it sets is why decodeOffset - 2 is 0 at every
     * call site.
     */
    static void initTableAAndOffset() {
        byteTableA = new byte[]{};
        decodeOffset = 2;
    }

    /**
     * Sets the table that every refetch path indexes directly, and the shift that two methods turn
     * into start 88.
     */
    static void initTableDAndShift() {
        byteTableD = new byte[]{};
        tableShift = 92;
    }

    /**
     * Sets the table that decodeWithTableC reads and the limit field.
     */
    static void initTableCAndLimit() {
        byteTableC = new byte[]{};
        tableLimit = 159;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and a checked
        // throwable leaves without a throws clause. The RuntimeException return type only lets
        // callers write throw rethrow(e), so the compiler sees each catch block end.
        throw (T) thrown;
    }
}
