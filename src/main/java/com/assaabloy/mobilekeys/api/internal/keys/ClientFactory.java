/*
 * Lists the mobile keys held in a secure element: it opens an admin session, runs a list-ADF
 * command, validates the result and wraps each OID and metadata pair in a MobileKey, closing the
 * session in a finally block. listKeys calls fetchKeys directly, while keys goes through the
 * static dispatchKeys, and the two pass different values for the onlyActivatable flag. Texts for
 * validation and error messages are built at run time by decodeString, and the names of members
 * looked up through ReflectionCache come from memberName and decodeName. listActivatable inspects
 * the runtime through reflection and reports the outcome as a four-slot array. Static counter
 * fields are shared by every method and rewritten on most calls.
 */
package com.assaabloy.mobilekeys.api.internal.keys;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.securesession.SecureElementManager;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionException;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.commands.Commands;
import com.assaabloy.seos.access.domain.Metadata;
import com.assaabloy.seos.access.domain.Oid;
import com.assaabloy.seos.access.util.SeosException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClientFactory {

    /**
     * Delta table read by decodeName: after the first byte, each output byte is the previous one
     * plus the next table entry. initNameTable fills it from the static initializer.
     */
    private static byte[] nameTable = null;
    private static int nameTableSeed = 0;
    /**
     * Delta table read by memberName in the same way as nameTable, starting from its own index.
     * initMemberTable fills it from the static initializer.
     */
    private static byte[] memberTable = null;
    private static int memberTableSeed = 0;
    /**
     * Counters rewritten inside decodeString, always as (other counter + constant) % 128.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Counters rewritten on entry to and exit from the listing and probing methods. Each write
     * stores (counter + constant) % 128, so values stay in 0..127. For example, after the
     * initializer sets flowCounterB to 1, the first listKeys call stores (1 + 51) % 128 = 52 in
     * flowCounterA.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Second int argument passed, for every character, to the reflectively resolved character
     * transform in decodeString.
     */
    private static int charKey;

    /**
     * Used by fetchKeys to open a new admin session on each listing. It is set only by the
     * constructor, and no session is kept between calls.
     */
    private final SecureElementManager secureElementManager;

    static {
        // Runs once before any static method, so memberName and decodeName see initialized tables.
        // The counters start at A = 0 and B = 1.
        initMemberTable();
        decodeCounterA = 0;
        decodeCounterB = 1;
        initNameTable();
        flowCounterA = 0;
        flowCounterB = 1;
        charKey = 47215529;
    }

    /**
     * Reflective entry point that lists the keys of the factory passed as the first argument.
     */
    public static Object dispatchKeys(Object[] args, int salt, int mask, int identity) {
        try {
            // args[0] must be a ClientFactory. Any other type raises ClassCastException, and the
            // catch below passes it on unchanged.
            ClientFactory factory = (ClientFactory) args[0];
            int unused = 2 % 2;
            int counter = flowCounterB + 23;
            flowCounterA = counter % 128;
            int parity = counter % 2;
            // Passes true as onlyActivatable. fetchKeys forwards it through queryAdfs to the
            // second argument of Commands.listAdf.
            List<MobileKey> keys = factory.fetchKeys(true);
            int counterAfter = flowCounterB + 75;
            flowCounterA = counterAfter % 128;
            int parityAfter = counterAfter % 2;
            return keys;
        } catch (Throwable thrown) {
            // rethrow throws the caught Throwable itself, so a SessionException from fetchKeys
            // leaves this method unwrapped even though the signature declares no checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new instance using the given secure element manager.
     *
     * @param secureElementManager {@link SecureElementManager} to be used
     */
    public ClientFactory(SecureElementManager secureElementManager) {
        this.secureElementManager = secureElementManager;
    }

    /**
     * Lists the mobile keys found in the secure element.
     *
     * @return The keys found
     * @throws SessionException If there is a session exception during listing of the ADFs
     */
    public final List<MobileKey> listKeys() throws SessionException {
        int unused = 2 % 2;
        int counter = flowCounterB + 51;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        // Passes false as onlyActivatable, unlike keys(), which reaches fetchKeys with true
        // through dispatchKeys.
        List<MobileKey> keys = fetchKeys(false);
        int counterAfter = flowCounterB + 33;
        flowCounterA = counterAfter % 128;
        if (counterAfter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return keys;
    }

    /**
     * Lists the mobile keys found in the secure element.
     *
     * @return The keys found
     * @throws SessionException If there is a session exception during listing of the ADFs
     */
    private List<MobileKey> fetchKeys(boolean onlyActivatable) throws SessionException {
        int unused = 2 % 2;
        int counter = flowCounterB + 85;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        List<MobileKey> mobileKeys = null;
        Session session = null;
        try {
            // A fresh session is opened with MobileKeys.ADMIN_SESSION_PARAMS for every listing. If
            // openSession throws, session stays null and the finally block skips close.
            session = secureElementManager.openSession(MobileKeys.ADMIN_SESSION_PARAMS);

            // Failures inside queryAdfs arrive here as SecureElementException or ApiException, and
            // the finally block still closes the session before they propagate.
            Map<Oid, Metadata> adfs = queryAdfs(session, onlyActivatable);

            // Conversion runs while the session is still open. close is called after the map has
            // been copied into MobileKey objects.
            mobileKeys = toMobileKeys(adfs);
        } finally {
            // The null check is needed because the finally block also runs when openSession itself
            // failed.
            if (session != null) {
                session.close();
            }
        }
        int counterAfter = flowCounterA + 27;
        flowCounterB = counterAfter % 128;
        if (counterAfter % 2 == 0) {
            int quotient = 53 / 0;
        }
        // On a normal return this is never null, because toMobileKeys always returns a list, which
        // may be empty.
        return mobileKeys;
    }

    /**
     * Gets the ADFs using the given session to communicate with the secure element.
     *
     * @param session the session to be used to get the ADFs
     * @return the ADFs identified by their OIDs and meta data
     */
    private static Map<Oid, Metadata> queryAdfs(Session session, boolean onlyActivatable) {
        int unused = 2 % 2;
        int counter = flowCounterB + 47;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        Map<Oid, Metadata> adfMap;

        try {
            // The first listAdf argument is fixed at true. The second comes from the caller
            // through fetchKeys.
            CommandResult result = session.execute(Commands.listAdf(true, onlyActivatable));

            // The three decode parameters are derived from platform calls. PointF.length(0, 0) is
            // 0, so the comparison yields 0 and rotation = 3 - 0 = 3.
            float length = PointF.length(0.0F, 0.0F);
            int rotation = 3 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            float maxVolume = AudioTrack.getMaxVolume();
            int size = 10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int offset = 261 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] decoded = new Object[1];
            // decodeString writes its text into decoded[0]. It is interned and passed to validate,
            // which runs before responseData is read, so a result rejected there never reaches the
            // cast below.
            decodeString(rotation, "", size, false, offset, decoded);
            com.assaabloy.mobilekeys.api.internal.util.CommandResultValidator.validate(result, ((String) decoded[0]).intern());

            //noinspection unchecked
            adfMap = (Map<Oid, Metadata>) result.responseData();

        } catch (SeosException e) {
            int rotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9;
            int size = 18 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // getZoomControlsTimeout is reduced to its sign, -1, 0 or 1, so offset is 251, 250 or
            // 249.
            int offset = 250 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(rotation, "", size, false, offset, decoded);
            String message = ((String) decoded[0]).intern();
            // An exception thrown from this catch clause is not caught by the sibling catch below,
            // so it leaves the method as a SecureElementException.
            throw new SecureElementException(message, e);

        } catch (Exception e) {
            // Every other Exception, including one raised by validate or by decodeString, becomes
            // an ApiException with UNKNOWN_ERROR. Errors are not caught here.
            throw new ApiException(InternalErrorCode.UNKNOWN_ERROR, e);
        }
        int counterAfter = flowCounterA + 79;
        flowCounterB = counterAfter % 128;
        if (counterAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return adfMap;
    }

    /**
     * Converts ADFs to MobileKeys.
     *
     * @param adfMap The ADFs to convert
     * @return The converted MobileKeys
     */
    private static List<MobileKey> toMobileKeys(Map<Oid, Metadata> adfMap) {
        int unused = 2 % 2;
        // A LinkedList appends in encounter order, so the key order matches the iteration order of
        // adfMap's entrySet.
        List<MobileKey> keys = new LinkedList<>();
        int counter = flowCounterA + 27;
        flowCounterB = counter % 128;
        int parity = counter % 2;
        // An empty map yields an empty list, not null. A null map raises NullPointerException
        // here.
        for (Map.Entry<Oid, Metadata> entry : adfMap.entrySet()) {
            Oid oid = entry.getKey();
            Metadata metadata = entry.getValue();
            // A new MobileKey is built for each entry, so the list has exactly one element per
            // ADF.
            keys.add(new MobileKey(oid, metadata));
            counter = flowCounterA + 43;
            flowCounterB = counter % 128;
            parity = counter % 2;
        }
        return keys;
    }

    /**
     * Decodes an obfuscated string and stores it in {@code out[0]}.
     */
    private static void decodeString(int rotation, String encoded, int length, boolean reverse, int offset, Object[] out) {
        try {
            int unused = 2 % 2;
            Object chars;
            // A null encoded string leaves source null. The array is then first touched inside the
            // character loop.
            if (encoded != null) {
                int counter = decodeCounterB + 65;
                decodeCounterA = counter % 128;
                int parity = counter % 2;
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] source = (char[]) chars;
            // Holds the loop index, the current source character and the rotation. The same object
            // is handed to the reflective advance method, which shares it with this loop.
            StreamCipherState state = new StreamCipherState();
            // Output size is set by length, not by the encoded text, and length alone bounds the
            // main loop.
            char[] decoded = new char[length];
            state.index = 0;
            Throwable failure;
            decode:
            while (true) {
                // Post-processing runs once every position has been filled: first the rotation,
                // then the optional reversal, then conversion to a String.
                if (state.index >= length) {
                    // Left-rotates by rotation positions through a full copy. For length 5 holding
                    // ABCDE and rotation 2, copy[0..1] AB moves to decoded[3..4] and copy[2..4]
                    // CDE moves to decoded[0..2], giving CDEAB. rotation must not exceed length,
                    // or arraycopy receives a negative length and throws. Zero or negative
                    // rotations skip this step.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
                        int counter = decodeCounterA + 7;
                        decodeCounterB = counter % 128;
                        if (counter % 2 == 0) {
                            int quotient = 3 / 4;
                        }
                    }
                    // Reverses the buffer, so reversed[i] = decoded[length - i - 1]. For example,
                    // CDEAB becomes BAEDC.
                    if (reverse) {
                        int counter = decodeCounterA + 75;
                        decodeCounterB = counter % 128;
                        char[] reversed;
                        if (counter % 2 == 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }
                        // This loop has no increment of its own. It ends only because the
                        // reflectively invoked method, given the state object, moves state.index
                        // forward; nothing else here changes it.
                        while (state.index < length) {
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The method is looked up by a fixed id first. On a miss it is
                                // resolved from the id, key, size and hash arguments plus a name
                                // built by memberName.
                                Object advance = ReflectionCache.lookup(794713868);
                                if (advance == null) {
                                    int id = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1969;
                                    char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int size = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19;
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    advance = ReflectionCache.resolve(id, key, size, -704912164, false, memberName(zero, same, (byte) same),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A failure in the reversal leaves the outer labeled loop, which
                                // jumps to the unwrapping code after it.
                                failure = thrown;
                                break decode;
                            }
                        }
                        int counterAfter = decodeCounterA + 47;
                        decodeCounterB = counterAfter % 128;
                        int parity = counterAfter % 2;
                        decoded = reversed;
                    }
                    // The finished text goes to out[0], which every caller reads immediately after
                    // the call.
                    String text = new String(decoded);
                    int counter = decodeCounterB + 45;
                    decodeCounterA = counter % 128;
                    if (counter % 2 != 0) {
                        throw null;
                    }
                    out[0] = text;
                    return;
                }
                // Each step records the source character in state.current, then adds offset. The
                // char cast wraps modulo 65536, so a source value of 10 with offset 261 becomes
                // 271 before the transform.
                state.current = source[state.index];
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char current = decoded[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    // The transform receives the shifted character as an int and charKey as its
                    // second argument. The Character it returns replaces that position.
                    args[0] = (int) current;
                    Object transform = ReflectionCache.lookup(1043425371);
                    if (transform == null) {
                        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1,
                        // so id = 2074 + 1 = 2075 and size = 19 + 1 = 20.
                        int id = 2074 - TextUtils.lastIndexOf("", '0', 0);
                        char methodKey = (char) (56696 - ImageFormat.getBitsPerPixel(0));
                        int size = 19 - TextUtils.lastIndexOf("", '0', 0);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        transform = ReflectionCache.resolve(id, methodKey, size, -996879477, false, memberName(zero, one, (byte) (one - 1)),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) transform).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The transform's output overwrites the shifted value at the same position before
                // the index advances.
                decoded[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object advance = ReflectionCache.lookup(794713868);
                    if (advance == null) {
                        int id = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1969;
                        // Color.red(0) and Color.green(0) are both 0, so the method key is 0 and
                        // size is 19 on this lookup path.
                        char methodKey = (char) Color.red(0);
                        int size = Color.green(0) + 19;
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        advance = ReflectionCache.resolve(id, methodKey, size, -704912164, false, memberName(zero, same, (byte) same),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                    // Goes back to the top of the loop, where the bounds check sees the index
                    // moved by the advance method.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective calls wrap exceptions in InvocationTargetException. The cause is thrown
            // when present, and the wrapper itself only when there is none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes any Throwable through unchanged, so checked exceptions escape without a
            // declaration.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs runtime environment checks and returns the resulting state words.
     */
    public static Object[] listActivatable(Context context, int seed, int options, int salt) {
        try {
            int unused = 2 % 2;
            int counter = flowCounterA;
            int next = counter + 45;
            flowCounterB = next % 128;
            int parity = next % 2;
            // A null context returns at once, with no reflection. The array layout is [hash],
            // [seed], null, [verdict], and verdict equals seed here.
            if (context == null) {
                counter += 29;
                flowCounterB = counter % 128;
                int nullParity = counter % 2;
                Object[] out = new Object[4];
                // Each slot holds a one-element int array. The array is created and stored in the
                // slot in one expression, so the local variable and the slot share it.
                int[] hash = (int[]) (out[0] = new int[1]);
                int[] input = (int[]) (out[1] = new int[1]);
                int[] verdict = (int[]) (out[3] = new int[1]);
                input[0] = seed;
                verdict[0] = seed;
                out[2] = null;
                int inverted = ~seed;
                int mixed = salt + (1118289056 + (~(0xdfcffbb7 | inverted) | ~(0xe1777d5b | seed) | ~(0x3ef8a6fc | seed)) * 765
                        + (~(0xc1477913 | inverted) | 0x20300448) * 1530 + (~(seed | 0xc1477913) | ~(inverted | 0x3ef8a6fc)) * 765);
                // Applies a 32-bit xorshift step (13, 17, 5) to the salted value. For mixed = 1:
                // shifted = 1 ^ 8192 = 8193, shiftedAgain = 8193 because 8193 >>> 17 is 0, and
                // hash = 8193 ^ 262176 = 270369.
                int shifted = mixed ^ mixed << 13;
                int shiftedAgain = shifted ^ shifted >>> 17;
                hash[0] = shiftedAgain ^ shiftedAgain << 5;
                return out;
            }
            counter += 67;
            flowCounterB = counter % 128;
            int contextParity = counter % 2;
            Object infoObject;
            try {
                float complexToFloat = TypedValue.complexToFloat(0);
                int rotation = 17 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int size = (android.os.Process.myTid() >> 22) + 23;
                int offset = 264 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] decodedClass = new Object[1];
                // Decodes a class name and a no-argument method name, loads the class and calls
                // the method on context to get the object probed next. Reflection failures are
                // unwrapped to their cause.
                decodeString(rotation, "", size, false, offset, decodedClass);
                Class<?> contextClass = Class.forName(((String) decodedClass[0]).intern());
                int methodRotation = 2 - (android.os.Process.myTid() >> 22);
                int methodSize = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18;
                int methodOffset = TextUtils.indexOf("", '0') + 267;
                Object[] decodedMethod = new Object[1];
                decodeString(methodRotation, "", methodSize, false, methodOffset, decodedMethod);
                infoObject = contextClass.getMethod(((String) decodedMethod[0]).intern(), null).invoke(context, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            int classRotation = (android.os.Process.myTid() >> 22) + 20;
            int classSize = 34 - View.resolveSizeAndState(0, 0, 0);
            int classOffset = 261 - TextUtils.indexOf("", '0', 0, 0);
            Object[] decodedInfoClass = new Object[1];
            // Decodes a second class name and a field name, then reads that int field from the
            // object obtained above.
            decodeString(classRotation, "", classSize, false, classOffset, decodedInfoClass);
            Class<?> infoClass = Class.forName(((String) decodedInfoClass[0]).intern());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int fieldRotation = 3 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            float length = PointF.length(0.0F, 0.0F);
            int fieldSize = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5;
            int fieldOffset = TextUtils.lastIndexOf("", '0', 0) + 269;
            Object[] decodedField = new Object[1];
            decodeString(fieldRotation, "", fieldSize, false, fieldOffset, decodedField);
            Object[] state;
            // Tests the bit of value 2. For example, a field value of 6 gives 6 & 2 = 2, so this
            // branch runs and the verdict becomes seed ^ 1, which differs from seed.
            if ((infoClass.getField(((String) decodedField[0]).intern()).getInt(infoObject) & 2) != 0) {
                state = new Object[4];
                int[] hash = (int[]) (state[0] = new int[1]);
                int[] input = (int[]) (state[1] = new int[1]);
                int[] verdict = (int[]) (state[3] = new int[1]);
                input[0] = seed;
                verdict[0] = seed ^ 1;
                state[2] = null;
                int mixed = salt + ((~(0xf8415d6e | seed) | 0x78ea211) * -283 + 2057112834 + ~(0xffcfff7f | seed) * 283 + 16);
                int shifted = mixed ^ mixed << 13;
                int shiftedAgain = shifted ^ shifted >>> 17;
                hash[0] = shiftedAgain ^ shiftedAgain << 5;
            } else {
                state = new Object[4];
                int[] hash = (int[]) (state[0] = new int[1]);
                int[] input = (int[]) (state[1] = new int[1]);
                int[] verdict = (int[]) (state[3] = new int[1]);
                input[0] = seed;
                // Clear-bit path: the verdict stays equal to seed, so the checks below still run.
                verdict[0] = seed;
                state[2] = null;
                int inverted = ~seed;
                int mixed = salt + ((~(inverted | 0xedd346a9) | (~(0xcde36271 | inverted) | 0x120c9906)) * -397 + 136468234
                        + (0xdfcfdb27 | seed) * 397);
                int shifted = mixed ^ mixed << 13;
                int shiftedAgain = shifted ^ shifted >>> 17;
                hash[0] = shiftedAgain ^ shiftedAgain << 5;
            }
            // Any verdict that differs from seed returns here. Only the clear-bit path goes on to
            // the next probes.
            if (((int[]) state[3])[0] != seed) {
                int check = flowCounterA + 25;
                flowCounterB = check % 128;
                if (check % 2 == 0) {
                    throw null;
                }
                return state;
            }
            Set resolvedSet;
            try {
                // Resolves a static no-argument method and calls it. Its result is used as a Set
                // of values tested below.
                Object setMethod = ReflectionCache.lookup(-368062102);
                if (setMethod == null) {
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int id = 1852 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                    char key = (char) (25163 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    int size = TextUtils.indexOf("", "") + 19;
                    byte zero = (byte) 0;
                    byte same = (byte) zero;
                    Object[] name = new Object[1];
                    decodeName(zero, same, (byte) (same + 2), name);
                    setMethod = ReflectionCache.resolve(id, key, size, 279603898, false, (String) name[0], new Class[0]);
                }
                resolvedSet = (Set) ((Method) setMethod).invoke(null, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // Reads a static field resolved the same way and checks whether the set holds its
            // value.
            Object firstField = ReflectionCache.lookup(-1518845680);
            if (firstField == null) {
                int id = 1851 - TextUtils.indexOf("", "", 0);
                char key = (char) (25163 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                int size = Color.argb(0, 0, 0, 0) + 19;
                byte zero = (byte) 0;
                byte same = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, same, (byte) (same + 1), name);
                firstField = ReflectionCache.resolve(id, key, size, 1608383168, false, (String) name[0], null);
            }
            sdkCheck:
            {
                // If the set holds neither the first field's value nor the second's, the labeled
                // break skips the SDK 30 return. If it holds either one, that return is reached.
                if (!resolvedSet.contains(((Field) firstField).get(null))) {
                    int check = flowCounterA + 5;
                    flowCounterB = check % 128;
                    if (check % 2 == 0) {
                        Object secondField = ReflectionCache.lookup(-1517922159);
                        if (secondField == null) {
                            int id = 1851 - KeyEvent.keyCodeFromString("");
                            char key = (char) (25163 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int size = 19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, same, (byte) same, name);
                            secondField = ReflectionCache.resolve(id, key, size, 1596187457, false, (String) name[0], null);
                        }
                        boolean contains = resolvedSet.contains(((Field) secondField).get(null));
                        int quotient = 29 / 0;
                        if (!contains) {
                            break sdkCheck;
                        }
                    } else {
                        Object secondField = ReflectionCache.lookup(-1517922159);
                        if (secondField == null) {
                            int id = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1851;
                            char key = (char) (AndroidCharacter.getMirror('0') + 25115);
                            int size = 19 - TextUtils.getCapsMode("", 0, 0);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, same, (byte) same, name);
                            secondField = ReflectionCache.resolve(id, key, size, 1596187457, false, (String) name[0], null);
                        }
                        if (!resolvedSet.contains(((Field) secondField).get(null))) {
                            break sdkCheck;
                        }
                    }
                }
                // Only API level 30 returns from here, and the verdict equals seed. Other levels
                // continue to the options check.
                if (Build.VERSION.SDK_INT == 30) {
                    Object[] out = new Object[4];
                    int[] hash = (int[]) (out[0] = new int[1]);
                    int[] input = (int[]) (out[1] = new int[1]);
                    int[] verdict = (int[]) (out[3] = new int[1]);
                    input[0] = seed;
                    verdict[0] = seed;
                    out[2] = null;
                    int inverted = ~seed;
                    int mixed = salt + (1231145596 + (~(0xe4359ac8 | inverted) | ~(0xfbda80ff | inverted)) * -867
                            + (~(0xe4359ac8 | seed) | 0x6500 | ~(0xfbda80ff | seed)) * -1734
                            + (~(seed | 0xfbdae5ff) | (~(inverted | 0xffff9aff) | ~(0xe435ffc8 | seed))) * 867);
                    int shifted = mixed ^ mixed << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    hash[0] = shiftedAgain ^ shiftedAgain << 5;
                    return out;
                }
            }
            // Setting bit 0x20 in options, for example options = 0x21, skips the remaining probe
            // and leads to the default result.
            if ((options & 0x20) == 0) {
                boolean matched;
                try {
                    // The probe has two forms. Up to API 33 it calls a static String-argument
                    // method and compares the result with a decoded text. From 34 on it calls a
                    // static method returning long and tests a bit expression built from that
                    // value and seed.
                    if (Build.VERSION.SDK_INT <= 33) {
                        // View.MeasureSpec.makeMeasureSpec(0, 0) is 0, so rotation is 7.
                        int rotation = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int size = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 261;
                        Object[] decodedArgument = new Object[1];
                        decodeString(rotation, "", size, false, offset, decodedArgument);
                        String argument = ((String) decodedArgument[0]).intern();
                        Object resolvedValue;
                        try {
                            Object[] args = {argument};
                            Object valueMethod = ReflectionCache.lookup(1126506292);
                            if (valueMethod == null) {
                                int id = 2055 - Color.green(0);
                                char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int nameSize = TextUtils.indexOf("", '0') + 21;
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, same, (byte) (same + 3), name);
                                valueMethod = ReflectionCache.resolve(id, key, nameSize, -1182751516, false, (String) name[0], new Class[]{String.class});
                            }
                            // resolvedValue must be non-null. A null result makes the equals call
                            // throw, and the catch below treats that as no match.
                            resolvedValue = ((Method) valueMethod).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int expectedRotation = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                        int expectedSize = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
                        int expectedOffset = 212 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        Object[] decodedExpected = new Object[1];
                        decodeString(expectedRotation, "", expectedSize, false, expectedOffset, decodedExpected);
                        // The match is a plain String equality with the interned decoded text.
                        matched = resolvedValue.equals(((String) decodedExpected[0]).intern());
                    } else {
                        // Color.argb(0, 0, 0, 0) is 0, so rotation is 15. A MeasureSpec of 0 has
                        // size 0, so size is 28.
                        int rotation = Color.argb(0, 0, 0, 0) + 15;
                        int size = 28 - View.MeasureSpec.getSize(0);
                        int offset = 257 - TextUtils.indexOf("", "");
                        Object[] decodedArgument = new Object[1];
                        decodeString(rotation, "", size, false, offset, decodedArgument);
                        String argument = ((String) decodedArgument[0]).intern();
                        long longValue;
                        try {
                            Object[] args = {argument};
                            Object valueMethod = ReflectionCache.lookup(-906032258);
                            if (valueMethod == null) {
                                int id = -16775385 - Color.rgb(0, 0, 0);
                                char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int nameSize = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 20;
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, same, (byte) (same + 3), name);
                                valueMethod = ReflectionCache.resolve(id, key, nameSize, 861581486, false, (String) name[0], new Class[]{String.class});
                            }
                            // The unboxing cast requires the method to return a Long. Any other
                            // result throws, and the catch below turns that into no match.
                            longValue = (Long) ((Method) valueMethod).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // The long result and seed are mixed with fixed constants into one 64-bit
                        // value, using OR and XOR with all bits set as NOT.
                        long base = -397829689;
                        long factor = -375;
                        long weight = 376;
                        long seedValue = seed;
                        long allBits = -1;
                        long baseInverted = base ^ allBits;
                        long merged = (base | longValue) ^ allBits;
                        long combined = factor * base + factor * longValue + (seedValue | (baseInverted | longValue ^ allBits) ^ allBits | merged) * weight
                                + -376 * ((seedValue ^ allBits | base) ^ allBits | merged) + weight * ((baseInverted | seedValue) ^ allBits | longValue) + 1359476025;
                        int inverted = ~seed;
                        int maskedInverted = 0x641b9030 | inverted;
                        // The high and low 32-bit halves are each ANDed with a seed-derived mask
                        // and then ORed together. The probe matches only when that result is
                        // exactly 1.
                        if (((int) (combined >> 32) & -525723868 + (~(0x5d2faa4e | seed) | 0x1009aa48) * 262
                                + (~(0x5d2faa4e | inverted) | 0x1009aa48) * 262
                                | (int) combined & -68125084 + maskedInverted * 495 + (~maskedInverted | 0x441a1020) * 495) == 1) {
                            matched = true;
                        } else {
                            matched = false;
                        }
                    }
                } catch (Exception e) {
                    // Any Exception during either probe, such as a missing method or a failed
                    // cast, counts as no match and leads to the default result.
                    matched = false;
                }
                if (matched) {
                    Object[] out = new Object[4];
                    int[] hash = (int[]) (out[0] = new int[1]);
                    int[] input = (int[]) (out[1] = new int[1]);
                    int[] verdict = (int[]) (out[3] = new int[1]);
                    input[0] = seed;
                    // A match produces a verdict of seed ^ 0xa. For seed 5, that is 5 ^ 10 = 15,
                    // so the caller sees it differ from seed.
                    verdict[0] = seed ^ 0xa;
                    out[2] = null;
                    int inverted = ~seed;
                    int mixed = salt + (-2124114013 + (~(0xe716076a | inverted) | 0x38d9dccd) * -328 + (seed | 0x38d9dccd) * 164
                            + (~(inverted | 0xffdfdfef) | (~(seed | 0x18e9f895) | 0x20100448)) * 164 + 16);
                    int shifted = mixed ^ mixed << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    hash[0] = shiftedAgain ^ shiftedAgain << 5;
                    return out;
                }
            }
            // Default result, reached when no check produced a different verdict. The verdict
            // equals seed, and only the constants in the hash mixing differ from the other
            // results.
            Object[] out = new Object[4];
            int[] hash = (int[]) (out[0] = new int[1]);
            int[] input = (int[]) (out[1] = new int[1]);
            int[] verdict = (int[]) (out[3] = new int[1]);
            input[0] = seed;
            verdict[0] = seed;
            out[2] = null;
            int inverted = ~seed;
            int mixed = salt
                    + (-1399248201 + (~(inverted | 0x32625064) | 0x102c08) * -160 + (~(inverted | 0x12726c2c) | 0x32625064) * 160);
            int shifted = mixed ^ mixed << 13;
            int shiftedAgain = shifted ^ shifted >>> 17;
            hash[0] = shiftedAgain ^ shiftedAgain << 5;
            return out;
        } catch (Throwable thrown) {
            // Rethrown unchanged, like the other entry points.
            throw rethrow(thrown);
        }
    }

    public final List<MobileKey> keys() throws SessionException {
        // Routes through dispatchKeys with this in args[0]. That call ends in fetchKeys(true), and
        // the cast to List is unchecked.
        return (List<MobileKey>) dispatchKeys(new Object[]{ClientFactory.this}, -1801111989, 1801111989, System.identityHashCode(ClientFactory.this));
    }

    /**
     * Builds a reflective member name from the member table.
     */
    private static String memberName(byte start, short step, int position) {
        // With position p, table reads start at index 4 - 2p, and the first byte is step * 3 + 65.
        // The array length is 1 - 2 * start, so start must be 0 or negative; a positive start
        // gives a negative size and throws.
        int index = 3 - position * 2;
        int value = step * 3 + 65;
        byte[] table = memberTable;
        int doubled = start * 2;
        // When start is 0, as in every call in this class, the array holds one byte, the loop
        // returns after the first write and the table is never read.
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int cursor = -1;
        if (table == null) {
            // When the table is null, the first byte is offset by last, which is 0 for start 0.
            value = last + value;
        }
        while (true) {
            cursor++;
            index++;
            chars[cursor] = (byte) value;
            if (cursor == last) {
                // The String(byte[], int) constructor takes each byte as the low 8 bits of a char,
                // with the given value, 0 here, as the high byte.
                return new String(chars, 0);
            }
            value += table[index];
        }
    }

    /**
     * Builds a reflective member name from the name table and stores it in {@code out[0]}.
     */
    private static void decodeName(byte start, short step, byte shift, Object[] out) {
        // The shift lowers the first byte value by one per unit. For example, shift 2 gives 98.
        int value = 100 - shift;
        // Produces 3 * start + 1 bytes. Every call in this class passes start 0, so one byte is
        // written and the table is never read.
        int length = start * 3 + 1;
        int index = 3 - step * 2;
        byte[] table = nameTable;
        byte[] chars = new byte[length];
        int cursor;
        if (table == null) {
            cursor = 0;
            // With no table, the first byte is index + length instead of 100 - shift.
            value = index + length;
        } else {
            cursor = 0;
        }
        while (true) {
            int nextCursor = cursor + 1;
            chars[cursor] = (byte) value;
            if (nextCursor == length) {
                out[0] = new String(chars, 0);
                return;
            }
            // Each further byte adds the next table entry to the previous one, starting at index 4
            // - 2 * step.
            index++;
            byte delta = table[index];
            cursor = nextCursor;
            value += delta;
        }
    }

    static void initNameTable() {
        // Called from the static initializer after initMemberTable. Because every decodeName call
        // uses start 0, the table is never indexed.
        nameTable = new byte[]{};
        nameTableSeed = 204;
    }

    static void initMemberTable() {
        // Runs first in the static initializer. memberName calls here all pass start 0, so this
        // table is not indexed either.
        memberTable = new byte[]{};
        memberTableSeed = 202;
    }

    /**
     * Throws the given throwable without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type variable is erased, so the Throwable is thrown as-is without a check.
        // The RuntimeException return type lets callers write throw rethrow(x), and the method
        // itself never returns.
        throw (T) thrown;
    }
}
