/*
 * Builds the command that asks a credential for a challenge, and extracts the challenge bytes from
 * the card's TLV reply. createCommand passes the keyset's key reference and an encoded tag element
 * to SeosApduFactory. parseResponse hands the reply to parseChallenge, which returns the value
 * stored under ClientFactory.TAG. The static helpers rebuild strings from encoded tables and
 * reflectively resolved methods. probeEnvironment uses them to run class-method checks, a
 * clock-based check and file checks, and packs the outcome into a four-slot array. Every method
 * also updates the shared stateIndex and stateCounter fields, and the static initializer must run
 * first so the tables and keySeed are set.
 */
package com.assaabloy.seos.access.commands;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.auth.SymmetricAuthenticationKeyset;
import com.assaabloy.seos.access.domain.SelectionResult;
import com.assaabloy.seos.access.internal.tlv.ClientFactory;
import com.assaabloy.seos.access.internal.tlv.TagMap;
import com.assaabloy.seos.access.internal.util.HexUtils;
import com.assaabloy.seos.access.util.SeosException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

public class GetChallenge implements Command<byte[]> {

    /**
     * Byte table read by decodeStringInto, starting just past offset start + 4. It is assigned
     * only in initEncodedBytesG.
     */
    private static byte[] encodedBytesG;
    private static int seedG;
    /**
     * Byte table read by decodeString at offsets start * 3 + 4 onward. It is assigned only in
     * initEncodedBytesF.
     */
    private static byte[] encodedBytesF;
    private static int seedF;
    /**
     * decryptChars reads decodeStateB and writes decodeStateA as (decodeStateB + constant) % 128
     * on each character and after a rotation. The static block starts them at 0 and 1.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * stateIndex and stateCounter are recomputed from each other plus a positive constant, modulo
     * 128, throughout the class. They start at 0 and 1, and every update adds a constant below 128
     * to a value already in 0..127. So both always stay in 0..127 and never overflow.
     */
    private static int stateIndex;
    private static int stateCounter;
    /**
     * Passed as the second argument to the per-character transform that decryptChars resolves
     * reflectively. It is set once in the static block and never changed.
     */
    private static int keySeed;
    /**
     * Supplies the key reference used both in the command built by createCommand and in toString.
     * It is fixed at construction.
     */
    private final SymmetricAuthenticationKeyset symmetricAuthenticationKeyset;

    static {
        // Both byte tables are assigned here, before keySeed and before any method can run. This
        // holds because a static initializer completes before the first static call or instance
        // creation.
        initEncodedBytesF();
        decodeStateA = 0;
        decodeStateB = 1;
        initEncodedBytesG();
        stateIndex = 0;
        stateCounter = 1;
        keySeed = 47215418;
    }

    @Override
    public byte[] parseResponse(byte[] apduResponse) {
        int i = 2 % 2;
        // Updates stateCounter from stateIndex; the values computed here do not affect the
        // returned challenge.
        int counter = stateIndex + 21;
        stateCounter = counter % 128;
        int parity = counter % 2;
        // All the parsing happens in parseChallenge. A reply without the challenge tag makes it
        // throw SeosException, which propagates unchanged through this method.
        byte[] challenge = parseChallenge(apduResponse);
        int counter2 = stateIndex + 3;
        stateCounter = counter2 % 128;
        if (counter2 % 2 == 0) {
            int trap = 66 / 0;
        }
        return challenge;
    }

    /**
     * Stores the keyset reference without a null check. A null keyset only fails later, with a
     * NullPointerException, when createCommand or toString calls keyReference() on it.
     */
    GetChallenge(SymmetricAuthenticationKeyset symmetricAuthenticationKeyset) {
        this.symmetricAuthenticationKeyset = symmetricAuthenticationKeyset;
    }

    @Override
    public ApduCommand createCommand(SelectionResult selectionResult) {
        int i = 2 % 2;
        // Builds a TLV element from ClientFactory.TAG alone. Its encoding becomes the data field
        // of the command, and parseChallenge later looks for the same tag in the reply.
        ClientFactory challengeTag = new ClientFactory(ClientFactory.TAG);
        // The factory receives the key reference from the keyset and the encoded tag; the command
        // is returned as built, after the counter update below.
        ApduCommand challengeCommand = SeosApduFactory.getChallengeCommand(this.symmetricAuthenticationKeyset.keyReference(), challengeTag.encode());
        int counter = stateCounter + 61;
        stateIndex = counter % 128;
        int parity = counter % 2;
        return challengeCommand;
    }

    /**
     * Parses the whole response as TLV and returns only the value stored under ClientFactory.TAG.
     * If the tag is absent, it throws SeosException with an empty message instead of returning
     * null.
     */
    public byte[] parseChallenge(byte[] response) {
        int i = 2 % 2;
        int counter = stateCounter + 91;
        stateIndex = counter % 128;
        int parity = counter % 2;
        TagMap tags = ClientFactory.parse(response);
        if (!tags.contains(ClientFactory.TAG)) {
            throw new SeosException("");
        }
        // Returns whatever TagMap.get yields for the tag; presence was checked on the line above,
        // so this branch is reached only when the tag exists.
        byte[] challenge = tags.get(ClientFactory.TAG);
        int counter2 = stateCounter + 83;
        stateIndex = counter2 % 128;
        int parity2 = counter2 % 2;
        return challenge;
    }

    @Override
    public boolean supportsSecureMessaging() {
        int i = 2 % 2;
        int indexBase = GetChallenge.stateIndex;
        int counter = indexBase + 117;
        stateCounter = counter % 128;
        int parity = counter % 2;
        int counter2 = indexBase + 9;
        stateCounter = counter2 % 128;
        int parity2 = counter2 % 2;
        return false;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        // The text starts from an empty builder, then appends the hex form of the key reference
        // and a closing brace.
        String str = new StringBuilder("")
                .append(HexUtils.toHex(this.symmetricAuthenticationKeyset.keyReference())).append('}').toString();
        int counter = stateIndex + 23;
        stateCounter = counter % 128;
        int parity = counter % 2;
        return str;
    }

    // Decodes an encoded string into out[0]: shifts each char, then optionally rotates and reverses the result.
    private static void decryptChars(int charOffset, int length, String encoded, boolean reverse, int rotation, Object[] out) {
        // Every failure inside, including unwrapped reflective exceptions, is rethrown through
        // sneakyThrow. Checked exceptions therefore escape without being declared.
        try {
            int zero = 2 % 2;
            // A null encoded string yields a null array. The first character read then throws a
            // NullPointerException, unless length is 0 and no character is read at all.
            char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            StreamCipherState decodeState = new StreamCipherState();
            // The output always has exactly length chars. If encoded is shorter than length,
            // reading past its end throws ArrayIndexOutOfBoundsException.
            char[] decoded = new char[length];
            decodeState.index = 0;
            Throwable failure;
            // Each pass handles one character at decodeState.index. The loop ends when the index
            // reaches length, or breaks out to the rethrow code when a reflective call fails.
            decode: while (true) {
                // Once all characters are transformed, the optional rotation runs first and the
                // optional reversal second. The order matters, because the two steps do not
                // commute.
                if (decodeState.index >= length) {
                    if (rotation > 0) {
                        decodeState.rotation = rotation;
                        char[] rotated = new char[length];
                        System.arraycopy(decoded, 0, rotated, 0, length);
                        // Together with the next copy this rotates left by rotation positions. For
                        // "abcde" with rotation 2, rotated[0..1] = "ab" goes to decoded[3..4] and
                        // rotated[2..4] = "cde" goes to decoded[0..2], giving "cdeab". A rotation
                        // greater than length gives a negative copy length, which makes
                        // System.arraycopy throw.
                        System.arraycopy(rotated, 0, decoded, length - decodeState.rotation, decodeState.rotation);
                        System.arraycopy(rotated, decodeState.rotation, decoded, 0, length - decodeState.rotation);
                        int counter = decodeStateB + 75;
                        decodeStateA = counter % 128;
                        int parity = counter % 2;
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        decodeState.index = 0;
                        while (decodeState.index < length) {
                            // Fills reversed from the far end, so "cdeab" becomes "baedc". The
                            // shown code never increments decodeState.index here, so moving to the
                            // next slot is left to the reflectively invoked method below.
                            reversed[decodeState.index] = decoded[length - decodeState.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = decodeState;
                                args[0] = decodeState;
                                // ReflectionCache.lookup is tried first with a fixed id. Only when
                                // it returns null is the method resolved from computed arguments
                                // and a name built by decodeString.
                                Object method = ReflectionCache.lookup(794713868);
                                if (method == null) {
                                    // These arguments are built from platform calls made with
                                    // fixed inputs, mapped through signum-style conditionals; the
                                    // resulting values are passed straight to
                                    // ReflectionCache.resolve.
                                    int resolveOffset = (ViewConfiguration.getTapTimeout() >> 16) + 1969;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char resolveKey = (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    long packedPosition2 = ExpandableListView.getPackedPositionForGroup(0);
                                    int resolveLength = 19 - (packedPosition2 < 0L ? -1
                                            : packedPosition2 == 0L ? 0 : 1);
                                    byte nameSeed = (byte) 0;
                                    byte nameStart = (byte) nameSeed;
                                    method = ReflectionCache.resolve(resolveOffset, resolveKey, resolveLength, -704912164, false,
                                            decodeString(nameSeed, nameStart, (byte) nameStart),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                // A failure during reversal leaves the labelled loop entirely, so
                                // nothing is written to out[0] and the error is rethrown below.
                                failure = caught;
                                break decode;
                            }
                        }
                        decoded = reversed;
                    }
                    // The only success exit: the caller reads the decoded text from out[0], which
                    // stays untouched on any failure.
                    out[0] = new String(decoded);
                    return;
                }
                int counter = decodeStateB + 33;
                decodeStateA = counter % 128;
                int parity = counter % 2;
                decodeState.current = encodedChars[decodeState.index];
                // Adds charOffset to the encoded character. The cast to char wraps the sum modulo
                // 65536, so negative offsets also produce valid chars.
                decoded[decodeState.index] = (char) (charOffset + decodeState.current);
                int position = decodeState.index;
                char shifted = decoded[position];
                int key = GetChallenge.keySeed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    // The argument order is fixed: slot 0 holds the shifted character widened to
                    // int, and slot 1 holds keySeed, matching the int, int parameter types given
                    // to resolve.
                    args[0] = (int) shifted;
                    Object method = ReflectionCache.lookup(1043425371);
                    if (method == null) {
                        int resolveOffset = 2075 - KeyEvent.keyCodeFromString("");
                        char resolveKey = (char) (56697 - Drawable.resolveOpacity(0, 0));
                        float maxVolume = AudioTrack.getMaxVolume();
                        int resolveLength = 21 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        byte nameSeed = (byte) 1;
                        byte nameStart = (byte) (nameSeed - 1);
                        method = ReflectionCache.resolve(resolveOffset, resolveKey, resolveLength, -996879477, false,
                                decodeString(nameSeed, nameStart, (byte) nameStart),
                                new Class[]{int.class, int.class});
                    }
                    // The reflective result must be a Character. Any other type, or a null return,
                    // throws, and that is caught and rethrown below like any other failure.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    // This second call gets decodeState in both argument slots, and it is the only
                    // code in this loop that can advance decodeState.index. Without it the same
                    // character would be processed forever.
                    Object method = ReflectionCache.lookup(794713868);
                    if (method == null) {
                        int resolveOffset = 1969 - Gravity.getAbsoluteGravity(0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char resolveKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int resolveLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18;
                        byte nameSeed = (byte) 0;
                        byte nameStart = (byte) nameSeed;
                        method = ReflectionCache.resolve(resolveOffset, resolveKey, resolveLength, -704912164, false,
                                decodeString(nameSeed, nameStart, (byte) nameStart),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Success returns to the loop head for the next character. The break after the
                    // catch is reached only when the advance call failed.
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                break;
            }
            // Reflective calls wrap exceptions in InvocationTargetException, so the cause is
            // thrown when present. Otherwise the throwable caught directly is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Runs the environment checks and packs their outcome into a four-slot result array.
    public static Object[] probeEnvironment(int value, int seed) {
        // The result always has four slots: [0] an int[1] digest, [1] an int[1] holding value, [2]
        // a line read from a file or null, and [3] an int[1] marker. The marker equals value ^ k,
        // where k records which branch built the result.
        try {
            int zero = 2 % 2;
            Object[] result;
            // Control uses nested labels. Breaking out of failed reaches the error result below
            // it, and breaking out of computed skips to the marker comparison that decides whether
            // to return early.
            computed: {
                failed: {
                    int notValue;
                    int notValue2;
                    String[] checkNames;
                    int nameIndex;
                    Exception failure;
                    try {
                        // Two method names are decoded first, and their decoder arguments depend
                        // on value. So a different value yields different decoded names for the
                        // checks in the loop below.
                        checkNames = new String[2];
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int step6 = -(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        int step7 = step6 * 491;
                        // Patterns like ((a | b) << 1) - (a ^ b), (a ^ b) + ((a & b) << 1), (a &
                        // b) + (a | b) and x - ~y - 1 all compute plain addition. Expressions such
                        // as a & b | a ^ b reduce to a | b, and (a | b) & ~(a & b) reduces to a ^
                        // b.
                        int step8 = ((step7 | 0xfffee17a) << 1) - (step7 ^ 0xfffee17a);
                        int step9 = ~step6;
                        int step10 = step9 | 0xffffff69;
                        notValue = ~value;
                        int step11 = (step10 ^ notValue | step10 & notValue) * -490;
                        int step12 = ~(0xffffff69 ^ step6 | step6 & ~0x96);
                        int step13 = ~(0xffffff69 ^ value | ~0x96 & value);
                        int step14 = ((step8 | step11) << 1) - (step8 ^ step11) + (step12 ^ step13 | step13 & step12) * 490;
                        int step15 = -(-(step9 * 490));
                        int step16 = (step14 ^ step15) + ((step15 & step14) << 1);
                        int step17 = -(-TextUtils.getTrimmedLength(""));
                        int step18 = ((step17 | 0x13) << 1) - (step17 ^ 0x13);
                        int step19 = -(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int step20 = step19 * 399 + 3591;
                        int step21 = ~step19;
                        int step22 = ~(step21 & 9 | step21 ^ 9);
                        int step23 = ~(0xfffffff6 ^ step19 | ~9 & step19);
                        int step24 = step22 ^ step23 | step23 & step22;
                        int step25 = ~(0xfffffff6 | value);
                        int step26 = -(-((step24 ^ step25 | step25 & step24) * 398));
                        int step27 = ~(0xfffffff6 ^ notValue | ~9 & notValue);
                        int step28 = ~step19;
                        int step29 = ~(step28 & 9 | step28 ^ 9);
                        int step30 = step27 & step29 | step27 ^ step29;
                        int step31 = ~(step19 & ~9 | 0xfffffff6 ^ step19);
                        Object[] nameOut;
                        Object[] nameOutRef = nameOut = new Object[1];
                        // The first name is decoded without reversal; its offset, length and
                        // rotation come from the step values above.
                        decryptChars(step16, step18,
                                "",
                                false, (step20 & step26) + (step26 | step20) + (step19 | 9) * -1194 + (step31 & step30 | step30 ^ step31) * 398,
                                nameOut);
                        checkNames[0] = (String) nameOutRef[0];
                        int step32 = -(android.os.Process.myPid() >> 22);
                        int step33 = (step32 ^ 0x97) + ((step32 & 0x97) << 1);
                        int step34 = ViewConfiguration.getLongPressTimeout() >> 16;
                        int step35 = step34 * -661;
                        int step36 = (step35 & ~0x2e79) + (step35 | 0xffffd186);
                        notValue2 = ~value;
                        int step37 = ~step34;
                        int step38 = -(-((~(step37 | 0xffffffed) | notValue2) * 1324));
                        int step39 = ((step36 | step38) << 1) - (step36 ^ step38);
                        int step40 = -(-((~(step34 ^ value | step34 & value) | ~(value ^ 0x12 | value & 0x12)) * -1324));
                        int step41 = (step39 & step40) + (step40 | step39);
                        int step42 = ~(step37 ^ 0x12 | step37 & 0x12);
                        int step43 = ~(step34 & ~0x12 | 0xffffffed ^ step34);
                        int step44 = (step43 & step42 | step42 ^ step43) * 662;
                        int step45 = (step41 ^ step44) + ((step44 & step41) << 1);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int step46 = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                        int step47 = step46 * 141;
                        int step48 = (step47 & ~0x3cc) + (step47 | 0xfffffc33);
                        int step49 = ~step46;
                        int step50 = ~(step49 | 7);
                        int step51 = ~step46;
                        int step52 = ~(step51 | value);
                        int step53 = -(-((step50 ^ step52 | step52 & step50) * -280));
                        int step54 = (step48 ^ step53) + ((step53 & step48) << 1);
                        int step55 = (~(step51 ^ value | step51 & value) | ~(~7 & value | 0xfffffff8 ^ value)) * 140;
                        int step56 = step49 ^ 0xfffffff8 | step49 & ~7;
                        int step57 = ~(step56 & value | step56 ^ value);
                        int step58 = step49 & notValue2 | step49 ^ notValue2;
                        int step59 = ~(step58 & 7 | step58 ^ 7);
                        int step60 = step59 & step57 | step57 ^ step59;
                        int step61 = ~(step46 | (0xfffffff8 | notValue));
                        Object[] nameOut2;
                        Object[] nameOutRef2 = nameOut2 = new Object[1];
                        // The second name is decoded with reverse set to true, so its characters
                        // are rotated and then mirrored before being stored in checkNames[1].
                        decryptChars(step33, step45,
                                "",
                                true, ((step54 | step55) << 1) - (step55 ^ step54) + (step61 & step60 | step60 ^ step61) * 140, nameOut2);
                        checkNames[1] = (String) nameOutRef2[0];
                        nameIndex = 0;
                    } catch (Exception caught) {
                        failure = caught;
                        break failed;
                    }
                    // Walks checkNames in order. For each name it resolves a class and calls that
                    // class's public no-argument method of that name, and stops at the first one
                    // that returns true.
                    while (true) {
                        try {
                            // Both checks returned false. The marker is set equal to value, so the
                            // early return below is skipped and the later clock and file checks
                            // run.
                            if (nameIndex >= 2) {
                                result = new Object[4];
                                int[] digest = (int[]) (result[0] = new int[1]);
                                int[] echo = (int[]) (result[1] = new int[1]);
                                int[] marker = (int[]) (result[3] = new int[1]);
                                echo[0] = value;
                                marker[0] = value;
                                result[2] = null;
                                // Like every digest in this method, this one runs (seed plus a
                                // value-derived constant) through the xorshift steps x ^= x << 13,
                                // x ^= x >>> 17, x ^= x << 5.
                                int step6 = 523665480 + (~(0xffffffa7 | value) | ~(0xe8721c79 | notValue)) * 497
                                        + (~(0xf79dffa6 | notValue) | 0x8620001 | ~(0xe8721c79 | value)) * 497;
                                int step7 = (step6 << 1) - step6;
                                int step8 = step7 * -1975;
                                int step9 = seed * 989;
                                int step10 = ~step7;
                                int step11 = ~(step10 & seed | step10 ^ seed);
                                int step12 = (step8 & step9) + (step8 | step9) + (value ^ step11 | value & step11) * 988;
                                int step13 = ~seed;
                                int step14 = ~(step13 ^ step7 | step13 & step7);
                                int step15 = ~(step7 & notValue | notValue ^ step7);
                                int step16 = -(-((step15 & step14 | step14 ^ step15) * -1976));
                                int step17 = (step12 & step16) + (step16 | step12);
                                int step18 = ~(step13 ^ value | step13 & value);
                                int step19 = step18 & step11 | step11 ^ step18;
                                int step20 = ~(notValue | seed);
                                int step21 = (step19 & step20 | step19 ^ step20) * 988;
                                int step22 = (step17 & step21) + (step21 | step17);
                                int step23 = step22 << 13;
                                int step24 = step23 & ~step22 | ~step23 & step22;
                                int step25 = step24 >>> 17;
                                int step26 = ~step24 & step25 | ~step25 & step24;
                                int step27 = step26 << 5;
                                digest[0] = (step26 | step27) & ~(step26 & step27);
                                break computed;
                            }
                        } catch (Exception caught) {
                            failure = caught;
                            break;
                        }
                        int counterBase = GetChallenge.stateCounter;
                        int counter = ((counterBase | 0x31) << 1) - (counterBase ^ 0x31);
                        GetChallenge.stateIndex = counter % 128;
                        int parity = counter % 2;
                        try {
                            // nameIndex is 0 or 1 here, because the loop exits once it reaches 2.
                            String methodName = checkNames[nameIndex];
                            int step8 = 144 - ~-(-MotionEvent.axisFromString(""));
                            int step9 = 15 - ~-(-(ViewConfiguration.getJumpTapTimeout() >> 16));
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int step10 = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                            int step11 = step10 * 755 - 1506;
                            int step12 = ~step10;
                            int step13 = ~(step12 ^ 2 | step12 & 2);
                            int step14 = ~(step12 ^ value | step12 & value);
                            int step15 = (step13 ^ step14 | step13 & step14 | ~(value ^ 2 | value & 2)) * -754;
                            int step16 = step12 | 2;
                            int step17 = ~(step16 & value | step16 ^ value);
                            int step18 = step10 & notValue2 | notValue2 ^ step10;
                            int step19 = ~(step18 & 2 | step18 ^ 2);
                            int step20 = (step11 ^ step15) + ((step15 & step11) << 1) - ~-(-((step17 & step19 | step17 ^ step19) * -754)) - 1;
                            int step21 = (step12 | notValue) * 754;
                            Object[] classOut = new Object[1];
                            // The class name is decoded afresh on every pass, with the same
                            // arguments each time, so both checks call methods on the same decoded
                            // class.
                            decryptChars(step8, step9,
                                    "",
                                    false, (step20 ^ step21) + ((step21 & step20) << 1), classOut);
                            // Class.forName failures, a missing method, or a non-Boolean or null
                            // result all throw Exceptions. These are caught below and send control
                            // to the error result with marker value ^ 2.
                            Class checkClass = Class.forName((String) classOut[0]);
                            // The invoke target is the Class object and the argument array is
                            // null. This works only for a static method with no parameters, where
                            // reflection ignores the target.
                            if (!(Boolean) checkClass.getMethod(methodName).invoke(checkClass, null)) {
                                // Equals nameIndex + 1: 0 gives 0 + 1 = 1, and 1 gives 2 + 0 = 2.
                                // Reaching 2 ends the loop through the branch above.
                                nameIndex = ((nameIndex & 1) << 1) + (nameIndex ^ 1);
                                continue;
                            }
                            result = new Object[4];
                            int[] digest = (int[]) (result[0] = new int[1]);
                            int[] echo = (int[]) (result[1] = new int[1]);
                            int[] marker = (int[]) (result[3] = new int[1]);
                            echo[0] = value;
                            // The marker becomes value ^ 1, so the comparison after computed
                            // returns this result at once and skips the clock and file checks.
                            marker[0] = ~(value & 1) & (value | 1);
                            result[2] = null;
                            int step22 = ~(0x6eb24dc | notValue);
                            int step23 = -1537967045 + (~(0xf914db23 | value) | ~(0x1904bf5b | notValue) | step22) * -516
                                    + (~(0xffffdba7 | value) | ~(0xe6fb64fc | notValue)) * 516 + (0x19049b03 | step22) * 516;
                            int step24 = 13856 + step23 * -864;
                            int step25 = ~step23;
                            int step26 = ~(~0x10 & notValue2 | 0xffffffef ^ notValue2);
                            int step27 = -(-((step26 & step25 | step25 ^ step26) * -865));
                            int step28 = ~(step25 & notValue2 | step25 ^ notValue2);
                            int step29 = ~(notValue | 0x10);
                            int step30 = ((step24 | step27) << 1) - (step24 ^ step27) + ~(value ^ 0x10 | value & 0x10) * 865
                                    - ~-(-((step28 & step29 | step28 ^ step29) * 865)) - 1;
                            int step31 = step30 * 881 - ~-(-(seed * 881)) - 1;
                            int step32 = ~step30;
                            int step33 = ~seed;
                            int step34 = ~(step32 ^ step33 | step32 & step33);
                            int step35 = ~(step32 | value);
                            int step36 = (~(step33 & value | step33 ^ value) | (step34 & step35 | step34 ^ step35)) * -880;
                            int step37 = ~(step32 ^ notValue2 | step32 & notValue2);
                            int step38 = step37 & seed | seed ^ step37;
                            int step39 = ~(step30 ^ value | step30 & value);
                            int step40 = (step31 & step36) + (step31 | step36) - ~((step38 & step39 | step38 ^ step39) * -880) - 1;
                            int step41 = -(-(step39 * 880));
                            int step42 = (step40 ^ step41) + ((step41 & step40) << 1);
                            int step43 = step42 << 13;
                            int step44 = (step43 | step42) & ~(step42 & step43);
                            int step45 = step44 >>> 17;
                            int step46 = ~step44 & step45 | ~step45 & step44;
                            int step47 = step46 << 5;
                            // The digest mixes seed with a constant derived from value before the
                            // xorshift steps, so different seeds give different digests for the
                            // same check outcome.
                            digest[0] = ~step46 & step47 | ~step47 & step46;
                        } catch (Exception caught) {
                            failure = caught;
                            break;
                        }
                        int counter2 = GetChallenge.stateIndex + 77;
                        GetChallenge.stateCounter = counter2 % 128;
                        if ((counter2 % 2 == 0 ? 0 : 1) != 0) {
                            break computed;
                        }
                        int one = 5 / 5;
                        break computed;
                    }
                }
                // Reached when decoding a name, resolving a class or invoking a check throws. The
                // marker is value ^ 2, so this result is also returned by the comparison below.
                int notValue = ~value;
                result = new Object[4];
                int[] digest = (int[]) (result[0] = new int[1]);
                int[] echo = (int[]) (result[1] = new int[1]);
                int[] marker = (int[]) (result[3] = new int[1]);
                echo[0] = value;
                marker[0] = value & ~2 | notValue & 2;
                result[2] = null;
                int step4 = -1427279865 + (~(0x12f09a74 | notValue) | 0xcd0f0103 | ~(notValue | 0x32e07eac)) * 464
                        + (0xdfff9b77 | value) * -464 + (~(value | 0x32e07eac) | 0xcd0f0103) * 464;
                // seed - ~x - 1 equals seed + x, and x here equals step4 + 16, so step5 = seed +
                // step4 + 16.
                int step5 = seed - ~(((step4 | 0x10) << 1) - (step4 ^ 0x10)) - 1;
                int step6 = step5 << 13;
                int step7 = (step5 | step6) & ~(step5 & step6);
                int step8 = step7 >>> 17;
                int step9 = (step7 | step8) & ~(step7 & step8);
                // Shift binds tighter than XOR, so this is step9 ^ (step9 << 5), the last xorshift
                // step.
                digest[0] = step9 ^ step9 << 5;
            }
            // Any result whose marker differs from value is returned here. That covers a check
            // that returned true (value ^ 1) and a failure (value ^ 2).
            if (value != ((int[]) result[3])[0]) {
                int indexBase = GetChallenge.stateIndex;
                int counter = ((indexBase | 0x19) << 1) - (indexBase ^ 0x19);
                GetChallenge.stateCounter = counter % 128;
                int parity = counter % 2;
                return result;
            }
            long clockValue;
            try {
                // Resolves a static no-argument method returning a long. Its name comes from
                // decodeStringInto, and a cached entry is used when one exists.
                Object method = ReflectionCache.lookup(-1343707997);
                if (method == null) {
                    int resolveOffset = Color.argb(0, 0, 0, 0) + 2153;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    char resolveKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                    int resolveLength = (ViewConfiguration.getEdgeSlop() >> 16) + 20;
                    byte nameSeed = (byte) 0;
                    byte nameStart = (byte) nameSeed;
                    Object[] nameOut = new Object[1];
                    decodeStringInto(nameSeed, nameStart, (byte) (nameStart - 1), nameOut);
                    method = ReflectionCache.resolve(resolveOffset, resolveKey, resolveLength, 1431117683, false, (String) nameOut[0], new Class[0]);
                }
                // A null return throws while unboxing. Any failure here is not turned into a
                // result: it is unwrapped and rethrown out of the method.
                clockValue = (Long) ((Method) method).invoke(null, null);
            } catch (Throwable caught) {
                Throwable cause = caught.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw caught;
            }
            long salt = -597229193;
            long weight = -712;
            long allBits = -1;
            long notClock = clockValue ^ allBits;
            long wideValue = value;
            long notWideValue = wideValue ^ allBits;
            long maskedNotWide = (notWideValue | salt) ^ allBits;
            // Combines the clock value, value and fixed constants in 64-bit arithmetic. Its high
            // and low halves feed the two checks below.
            long mixed = -711 * salt + 713 * clockValue + ((notClock | salt) ^ allBits | maskedNotWide) * weight
                    + ((notClock | notWideValue | salt) ^ allBits | (wideValue | (clockValue | salt)) ^ allBits) * weight + 712 * (notClock | maskedNotWide) + 1411482218;
            int notValue = ~value;
            int step4 = ~(0xd49a3f7b | notValue);
            // Addition binds tighter than &, so the high 32 bits of mixed are masked by the whole
            // value-derived sum on the right, not just by its first constant.
            int highCheck = (int) (mixed >> 32) & -1205497126 + (~(0x2b65c084 | value) | ~(0x8110162f | notValue) | step4) * -516
                    + (~(0x7fefe9d4 | value) | ~(0xfefffffb | notValue)) * 516 + (0x1000004 | step4) * 516;
            int lowCheck = (int) mixed & -1347325611 + (~(0x5d3ac9f1 | value) | 0x2803406 | ~(0xa7d5764f | notValue)) * 886
                    + (~(0xa2c5360e | notValue) | 0x7907447) * -1772 + ~(notValue | 0x7907447) * 886;
            Object[] verdict;
            // highCheck & lowCheck | highCheck ^ lowCheck is highCheck | lowCheck. This branch is
            // taken only when that OR equals exactly 1.
            if ((highCheck & lowCheck | highCheck ^ lowCheck) == 1) {
                verdict = new Object[4];
                int[] digest = (int[]) (verdict[0] = new int[1]);
                int[] echo = (int[]) (verdict[1] = new int[1]);
                int[] marker = (int[]) (verdict[3] = new int[1]);
                echo[0] = value;
                // The marker becomes value ^ 0xa, so this verdict is returned by the comparison
                // after the if–else.
                marker[0] = value & ~0xa | notValue & 0xa;
                verdict[2] = null;
                int step7 = ~(value | 0xf5253aad) * 420 - 792614257 + (~(0xf5253aad | notValue) | 0x20002888) * 420;
                int step8 = -15185 - ~-(-(step7 * -949));
                int step9 = ~step7;
                int step10 = ~value;
                int step11 = ~(step9 & step10 | step9 ^ step10);
                int step12 = ~(0xffffffef | value);
                int step13 = (step11 & step12 | step11 ^ step12) * 1900;
                int step14 = (step8 & step13) + (step8 | step13);
                int step15 = ~(notValue ^ 0x10 | notValue & 0x10);
                int step16 = ~(step7 ^ value | step7 & value);
                int step17 = (step15 & step16 | step15 ^ step16) * -950;
                int step18 = (step14 & step17) + (step17 | step14);
                int step19 = ~(notValue ^ step7 | step7 & notValue);
                int step20 = ~(value ^ 0x10 | value & 0x10);
                int step21 = -(-((step19 & step20 | step19 ^ step20) * 950));
                int step22 = -(-((step18 & step21) + (step21 | step18)));
                int step23 = (seed ^ step22) + ((step22 & seed) << 1);
                int step24 = step23 << 13 ^ step23;
                int step25 = step24 ^ step24 >>> 17;
                int step26 = step25 << 5;
                digest[0] = (step25 | step26) & ~(step25 & step26);
                int counterBase = GetChallenge.stateCounter;
                int counter = (counterBase & 0x5d) + (counterBase | 0x5d);
                GetChallenge.stateIndex = counter % 128;
                int parity = counter % 2;
            } else {
                verdict = new Object[4];
                int[] digest = (int[]) (verdict[0] = new int[1]);
                int[] echo = (int[]) (verdict[1] = new int[1]);
                int[] marker = (int[]) (verdict[3] = new int[1]);
                echo[0] = value;
                // The marker equals value, so the comparison below does not return this verdict
                // and execution moves on to the file checks.
                marker[0] = value;
                verdict[2] = null;
                int step7 = (~(0x11a51314 | value) | 0xdfce1ba7) * 262 + 885369011 + (~(0x11a51314 | notValue) | 0xdfce1ba7) * 262;
                int step8 = step7 * -864;
                int step9 = ~step7;
                int step10 = ~(0xffffffff ^ notValue | notValue);
                int step11 = -(-((step10 & step9 | step9 ^ step10) * -865));
                int step12 = ((step8 | step11) << 1) - (step11 ^ step8) - ~-(-(~value * 865)) - 1;
                int step13 = ~value;
                int step14 = ~(step9 ^ step13 | step9 & step13);
                int step15 = ~step13;
                int step16 = -(-((step15 & step14 | step14 ^ step15) * 865));
                int step17 = (step12 & step16) + (step16 | step12);
                int step18 = step17 * -380;
                int step19 = seed * 382;
                int step20 = (step18 & step19) + (step18 | step19);
                int step21 = seed ^ value | seed & value;
                int step22 = ~step17;
                int step23 = -(-((step21 & step22 | step21 ^ step22) * -381));
                int step24 = ~seed;
                int step25 = ~(step24 & step22 | step22 ^ step24) | ~(notValue | seed);
                int step26 = ~(step17 & seed | step17 ^ seed);
                int step27 = (step20 ^ step23) + ((step23 & step20) << 1) + (step25 & step26 | step25 ^ step26) * 381 + ~(step22 | seed) * 381;
                int step28 = step27 << 13;
                int step29 = step28 & ~step27 | ~step28 & step27;
                int step30 = step29 >>> 17;
                int step31 = ~step29 & step30 | ~step30 & step29;
                int step32 = step31 << 5;
                digest[0] = (step31 | step32) & ~(step31 & step32);
            }
            if (value != ((int[]) verdict[3])[0]) {
                int indexBase = GetChallenge.stateIndex;
                int counter = (indexBase ^ 0xb) + ((indexBase & 0xb) << 1);
                GetChallenge.stateCounter = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                return verdict;
            }
            // firstLine is set to null unless a readable file's first line differs from the
            // expected decoded text. Only then does it keep the line read, for use in the final
            // result.
            String firstLine;
            readDone: {
                noLine: {
                    readFailed: {
                        Reader reader;
                        BufferedReader bufferedReader;
                        Exception failure;
                        mismatch: {
                            try {
                                int step7 = -16777069 - Color.rgb(0, 0, 0);
                                int step8 = 39 - ~-(-View.MeasureSpec.getSize(0));
                                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                                int step9 = indexOf * -494 - 4940;
                                int step10 = -(-(~(indexOf ^ 0xa | indexOf & 0xa) * -495));
                                int step11 = ~indexOf;
                                int step12 = ~(step11 & ~0xa | step11 ^ 0xfffffff5);
                                int step13 = ~(indexOf | ~value);
                                Object[] pathOut;
                                Object[] pathOutRef = pathOut = new Object[1];
                                decryptChars(step7, step8,
                                        "",
                                        false,
                                        (step9 & step10) + (step9 | step10) - ~-(-((indexOf ^ notValue | indexOf & notValue) * 495)) - 1
                                        - ~-(-((step12 & step13 | step12 ^ step13) * 495)) - 1, pathOut);
                                String path = (String) pathOutRef[0];
                                File file = new File(path);
                                // This equals !file.canRead(): an unreadable path goes straight to
                                // the null assignment without opening the file.
                                if ((!file.canRead() ? 65 : 92) != 92) {
                                    break noLine;
                                }
                                reader = new FileReader(file);
                                bufferedReader = new BufferedReader(reader);
                                boolean lineMatches;
                                try {
                                    // readLine returns null for an empty file. equals then throws,
                                    // the readers are closed in the catch, and the exception turns
                                    // firstLine into null.
                                    firstLine = bufferedReader.readLine();
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int step14 = -(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    int step15 = (step14 & 0xa0) + (step14 | 0xa0);
                                    int step16 = -AndroidCharacter.getMirror('0');
                                    int deadChar = KeyEvent.getDeadChar(0, 0);
                                    int step17 = deadChar * -464 - 1858;
                                    int step18 = ~deadChar;
                                    int step19 = value ^ 2 | value & 2;
                                    int step20 = ~step19;
                                    int step21 = (step18 & step20 | step18 ^ step20) * -465;
                                    int step22 = ~deadChar;
                                    int step23 = ~(step22 ^ value | step22 & value);
                                    int step24 = (step17 ^ step21) + ((step17 & step21) << 1) - ~-(-((step23 & 2 | step23 ^ 2) * 930)) - 1;
                                    int step25 = -(-((step22 & step19 | step19 ^ step22) * 465));
                                    Object[] expectedOut;
                                    Object[] expectedOutRef = expectedOut = new Object[1];
                                    decryptChars(step15, (step16 ^ 0x33) + ((step16 & 0x33) << 1), "", false,
                                            ((step24 | step25) << 1) - (step25 ^ step24), expectedOut);
                                    lineMatches = firstLine.equals((String) expectedOutRef[0]);
                                } catch (Throwable caught) {
                                    // Both readers are closed before the rethrow. An Exception
                                    // then reaches the catch below and yields a null firstLine,
                                    // while an Error leaves the method.
                                    reader.close();
                                    bufferedReader.close();
                                    throw caught;
                                }
                                // A mismatch jumps to the close logic that can keep firstLine. A
                                // match falls through to closing and then to the null assignment.
                                if (!lineMatches) {
                                    break mismatch;
                                }
                                reader.close();
                                bufferedReader.close();
                            } catch (Exception caught) {
                                failure = caught;
                                break readFailed;
                            }
                            int counter = GetChallenge.stateCounter + 111;
                            GetChallenge.stateIndex = counter % 128;
                            int parity = counter % 2;
                            // A line equal to the expected text is treated like an unreadable
                            // file: firstLine ends up null.
                            break noLine;
                        }
                        int counter = GetChallenge.stateIndex + 29;
                        GetChallenge.stateCounter = counter % 128;
                        int parity = counter % 2;
                        // When this block is left through break closed, the jump to readDone skips
                        // the null assignment, so firstLine keeps the mismatching line.
                        closed: {
                            try {
                                if ((parity == 0 ? 0 : 1) != 0) {
                                    reader.close();
                                    bufferedReader.close();
                                    break closed;
                                }
                                reader.close();
                                bufferedReader.close();
                            } catch (Exception caught) {
                                failure = caught;
                                break readFailed;
                            }
                            int trap = 63 / 0;
                        }
                        break readDone;
                    }
                }
                // The one assignment shared by the unreadable-file, matching-line and read-failure
                // paths.
                firstLine = null;
            }
            boolean firstMatches;
            // The second file check sets firstMatches true only if the file is readable and its
            // first line equals a decoded expected string. Any other outcome leaves it false.
            firstChecked: {
                firstFailed: {
                    try {
                        int step7 = KeyEvent.getMaxKeyCode() >> 16;
                        int step8 = step7 * -167 - 24382;
                        int step9 = ~(~step7 | 0xffffff6d);
                        int step10 = ~(0xffffff6d | value);
                        int step11 = (step9 & step10 | step9 ^ step10) * 336;
                        int step12 = (step8 & step11) + (step8 | step11);
                        int step13 = ~(step7 ^ 0x92 | step7 & 0x92);
                        int step14 = ~(step7 | value);
                        int step15 = -(-((step13 & step14 | step13 ^ step14) * -168));
                        int step16 = ~(step7 & notValue | notValue ^ step7);
                        int step17 = (step12 ^ step15) + ((step15 & step12) << 1) + (step16 & ~0x92 | 0xffffff6d ^ step16) * 168;
                        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                        int step18 = resolveSizeAndState * 868;
                        int step19 = ~resolveSizeAndState;
                        int step20 = ~value;
                        int step21 = (step18 ^ 0x691c) + ((step18 & 0x691c) << 1)
                                + (~(step20 & step19 | step19 ^ step20) | ~(0xffffffe0 ^ notValue | ~0x1f & notValue)) * -867;
                        int step22 = ~(step19 ^ 0xffffffe0 | step19 & ~0x1f);
                        int step23 = ~(step19 ^ value | step19 & value);
                        int step24 = step22 ^ step23 | step22 & step23;
                        int step25 = ~(0xffffffe0 ^ value | ~0x1f & value);
                        int step26 = (step24 ^ step25 | step24 & step25) * -1734;
                        int step27 = step19 & ~0x1f | step19 ^ 0xffffffe0;
                        int step28 = ~(step27 & notValue | step27 ^ notValue);
                        int step29 = ~(~resolveSizeAndState | 0x1f | value);
                        int step30 = step28 & step29 | step28 ^ step29;
                        int step31 = resolveSizeAndState & ~0x1f | 0xffffffe0 ^ resolveSizeAndState;
                        int step32 = ~(step31 & value | step31 ^ value);
                        int step33 = 1 - ~(ViewConfiguration.getTapTimeout() >> 16);
                        Object[] pathOut;
                        Object[] pathOutRef = pathOut = new Object[1];
                        decryptChars(step17, (step21 & step26) + (step21 | step26) - ~-(-((step30 & step32 | step30 ^ step32) * 867)) - 1,
                                "",
                                false, step33, pathOut);
                        String path = (String) pathOutRef[0];
                        File file = new File(path);
                        // An unreadable file skips the read, falls out of the try, updates
                        // stateIndex, and ends with firstMatches false.
                        if (file.canRead()) {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            try {
                                String line = bufferedReader.readLine();
                                int step34 = -View.MeasureSpec.getMode(0);
                                int step35 = -(ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                int step36 = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                                Object[] expectedOut;
                                Object[] expectedOutRef = expectedOut = new Object[1];
                                decryptChars(((step34 | 0x61) << 1) - (step34 ^ 0x61), (step35 & 1) + (step35 | 1), "", true, step36, expectedOut);
                                // The finally block closes both readers whether or not the
                                // comparison throws. A null line makes equals throw, and the catch
                                // below turns that into false.
                                firstMatches = line.equals((String) expectedOutRef[0]);
                            } finally {
                                reader.close();
                                bufferedReader.close();
                            }
                            break firstChecked;
                        }
                    } catch (Exception ignored) {
                        break firstFailed;
                    }
                    int counterBase = GetChallenge.stateCounter;
                    int counter = (counterBase & 0x5d) + (counterBase | 0x5d);
                    GetChallenge.stateIndex = counter % 128;
                    int parity = counter % 2;
                }
                firstMatches = false;
            }
            // The third file check runs only when the second matched. The two together decide
            // whether the line kept in firstLine is reported.
            if (firstMatches) {
                boolean secondMatches;
                secondChecked: {
                    secondFailed: {
                        try {
                            int step7 = -(KeyEvent.getMaxKeyCode() >> 16);
                            int step8 = step7 * -559;
                            int step9 = (step8 & 0x13ff2) + (step8 | 0x13ff2);
                            int step10 = -(-(~(notValue ^ step7 | notValue & step7) * -560));
                            int step11 = ((step9 | step10) << 1) - (step10 ^ step9);
                            int step12 = ~(~0x92 & step7 | 0xffffff6d ^ step7 | value) * -560;
                            int step13 = (step11 ^ step12) + ((step12 & step11) << 1);
                            int step14 = ~step7;
                            int step15 = ~(step14 & 0x92 | step14 ^ 0x92);
                            int step16 = ~(notValue ^ 0x92 | notValue & 0x92);
                            int step17 = -(-((step15 & step16 | step15 ^ step16) * 560));
                            int step18 = (step13 ^ step17) + ((step17 & step13) << 1);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int step19 = -(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            int step20 = step19 * -755 - 27935;
                            int step21 = ~step19;
                            int step22 = -(-(~(step21 & ~0x25 | step21 ^ 0xffffffda) * 1512));
                            int step23 = ~step19;
                            int step24 = step19 & 0x25 | step19 ^ 0x25;
                            int step25 = ~value;
                            int step26 = (step20 ^ step22) + ((step20 & step22) << 1)
                                    + (~(step23 & ~0x25 | step23 ^ 0xffffffda) | ~(step24 ^ value | step24 & value)) * -756
                                    - ~-(-((step24 & step25 | step24 ^ step25) * 756)) - 1;
                            int indexOf = TextUtils.indexOf("", '0');
                            int step27 = indexOf * -1529;
                            int step28 = ((step27 | 0xffffb564) << 1) - (step27 ^ 0xffffb564);
                            int step29 = ~indexOf;
                            int step30 = step29 | 0xffffffe6;
                            int step31 = ~(step30 & notValue | step30 ^ notValue);
                            int step32 = ~indexOf;
                            int step33 = step32 ^ 0x19 | step32 & 0x19;
                            int step34 = ~(step33 & value | step33 ^ value);
                            int step35 = 0xffffffe6 ^ indexOf | ~0x19 & indexOf;
                            int step36 = (step31 & step34 | step31 ^ step34 | ~(step35 & value | step35 ^ value)) * 765;
                            int step37 = ((step28 | step36) << 1) - (step36 ^ step28);
                            int step38 = ~(step29 ^ 0xffffffe6 | step29 & ~0x19);
                            int step39 = ~(step32 ^ notValue | step32 & notValue);
                            int step40 = -(-((step38 & step39 | step38 ^ step39) * 1530));
                            int step41 = ~(step29 & value | step29 ^ value);
                            int step42 = 0xffffffe6 ^ notValue | ~0x19 & notValue;
                            int step43 = ~(indexOf & step42 | step42 ^ indexOf);
                            Object[] pathOut;
                            Object[] pathOutRef = pathOut = new Object[1];
                            decryptChars(step18, step26,
                                    "",
                                    false, ((step37 | step40) << 1) - (step40 ^ step37) + (step43 & step41 | step41 ^ step43) * 765, pathOut);
                            String path = (String) pathOutRef[0];
                            File file = new File(path);
                            // If this file cannot be read, the result depends on the parity of the
                            // updated stateCounter: an even counter sets secondMatches true, an
                            // odd one false.
                            if (file.canRead()) {
                                Reader reader = new FileReader(file);
                                BufferedReader bufferedReader = new BufferedReader(reader);
                                try {
                                    String line = bufferedReader.readLine();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int step44 = 95 - ~-(-(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    int step45 = -View.MeasureSpec.getMode(0);
                                    int step46 = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                    int step47 = 0xfffffffe | step46;
                                    int step48 = step46 * 624 - 622 - ~-(-(~(step47 ^ value | step47 & value) * 623)) - 1;
                                    int step49 = ~(~step46 | 1);
                                    int step50 = -(-((notValue ^ step49 | step49 & notValue) * -623));
                                    Object[] expectedOut;
                                    decryptChars(step44, ((step45 | 1) << 1) - (step45 ^ 1), "", true,
                                            (step48 ^ step50) + ((step48 & step50) << 1) + (~(step46 & value | step46 ^ value)
                                            | (~(0xfffffffe ^ step46 | ~1 & step46) | ~(0xfffffffe | value))) * 623,
                                            expectedOut = new Object[1]);
                                    // The expected text is decoded with reversal, like the second
                                    // check's. The readers are closed in the finally block before
                                    // the result is used.
                                    secondMatches = line.equals((String) expectedOut[0]);
                                } finally {
                                    reader.close();
                                    bufferedReader.close();
                                }
                                break secondChecked;
                            }
                        } catch (Exception ignored) {
                            break secondFailed;
                        }
                        int indexBase = GetChallenge.stateIndex;
                        int counter = (indexBase & 0x17) + (indexBase | 0x17);
                        GetChallenge.stateCounter = counter % 128;
                        if ((counter % 2 == 0 ? 18 : 61) != 61) {
                            secondMatches = true;
                            break secondChecked;
                        }
                    }
                    secondMatches = false;
                }
                if (secondMatches) {
                    int counter = GetChallenge.stateCounter + 51;
                    GetChallenge.stateIndex = counter % 128;
                    if (counter % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Equivalent to firstLine != null: the line read by the first file check is
                    // reported only when it was kept.
                    if ((firstLine != null ? 0 : 1) == 0) {
                        Object[] matchResult = new Object[4];
                        int[] digest = (int[]) (matchResult[0] = new int[1]);
                        int[] echo = (int[]) (matchResult[1] = new int[1]);
                        int[] marker = (int[]) (matchResult[3] = new int[1]);
                        echo[0] = value;
                        // The marker becomes value ^ 0x14, and slot 2 carries the kept line. This
                        // is the only result in the method whose slot 2 is not null.
                        marker[0] = value & ~0x14 | notValue & 0x14;
                        matchResult[2] = firstLine;
                        int step8 = (~(value | 0xfa92f567) | 0x1fefd307) * 398 - 768713181
                                + (~(0xfa92f567 | notValue) | 0x1fefd307) * 398 + 16;
                        int step9 = ((seed | step8) << 1) - (step8 ^ seed);
                        int step10 = step9 << 13;
                        int step11 = (step9 | step10) & ~(step9 & step10);
                        int step12 = step11 ^ step11 >>> 17;
                        int step13 = step12 << 5;
                        digest[0] = (step12 | step13) & ~(step12 & step13);
                        return matchResult;
                    }
                }
            }
            // Reached when the second or third file check fails, or when no line was kept. The
            // marker equals value and slot 2 is null.
            Object[] defaultResult = new Object[4];
            int[] digest = (int[]) (defaultResult[0] = new int[1]);
            int[] echo = (int[]) (defaultResult[1] = new int[1]);
            int[] marker = (int[]) (defaultResult[3] = new int[1]);
            echo[0] = value;
            marker[0] = value;
            defaultResult[2] = null;
            int step7 = 514227712 + (~(notValue | 0x22603c74) | 0x104008) * 529 + (~(0x22603c74 | value) | 0x270583c) * 529;
            int step8 = -(-(step7 * 965));
            int step9 = ~step7;
            int step10 = ~value;
            int step11 = ((0xfffffc3c | step8) << 1) - (step8 ^ 0xfffffc3c) + 964 + (~(step10 & step9 | step9 ^ step10) | ~~step7) * -964;
            int step12 = ((seed | step11) << 1) - (seed ^ step11);
            int step13 = step12 ^ step12 << 13;
            int step14 = step13 >>> 17;
            int step15 = ~step13 & step14 | ~step14 & step13;
            int step16 = step15 << 5;
            // Same xorshift finish as the other digests, applied to seed plus a constant derived
            // from value.
            digest[0] = (step15 | step16) & ~(step15 & step16);
            return defaultResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the encoded byte table used by the reflective lookups.
    private static String decodeString(int base, short start, int length) {
        // Each unit of length adds three output bytes plus one leading byte: for example, length 2
        // gives size 7.
        int size = length * 3 + 1;
        int current = base * 3 + 65;
        // Reading starts three table bytes per start unit past offset 4; with start 1 the first
        // byte read is table[7].
        int position = start * 3 + 4;
        byte[] table = encodedBytesF;
        byte[] bytes = new byte[size];
        int count;
        // A null table only changes the starting byte and offset. The loop still reads the table
        // whenever size exceeds 1.
        if (table == null) {
            current = -current + size;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            // Each output byte is the running value truncated to 8 bits, and each later byte
            // subtracts the next table byte from the previous running value.
            bytes[count] = (byte) current;
            if (++count == size) {
                // The String(byte[], int) constructor turns each byte into one char with high byte
                // 0, so no charset is involved.
                return new String(bytes, 0);
            }
            current = -table[position] + current;
            position++;
        }
    }

    // Builds a method name from the second encoded byte table and stores it in out[0].
    private static void decodeStringInto(int lengthSeed, byte base, short start, Object[] out) {
        // The running value starts at base * 3 + 101, and each later byte adds the next table byte
        // instead of subtracting it.
        int current = base * 3 + 101;
        // The size shrinks as lengthSeed grows: lengthSeed 0 gives 1 byte, and -1 gives 3 bytes.
        // Any positive lengthSeed makes size zero or negative, which throws when the array is
        // created or first written.
        int size = 1 - lengthSeed * 2;
        byte[] table = encodedBytesG;
        int position = start + 4;
        byte[] bytes = new byte[size];
        int count;
        if (table == null) {
            current = size + position;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            // The position advances before each table read, so the first byte read sits at start +
            // 5.
            position++;
            int next = count + 1;
            bytes[count] = (byte) current;
            if (next == size) {
                // Like decodeString, this builds the text with the high-byte String constructor
                // and hands it back through out[0].
                out[0] = new String(bytes, 0);
                return;
            }
            current += table[position];
            count = next;
        }
    }

    /**
     * Resets the table read by decodeStringInto; the static block calls it before any decoding.
     */
    static void initEncodedBytesG() {
        encodedBytesG = new byte[]{};
        seedG = 229;
    }

    /**
     * Resets the table read by decodeString; the static block calls it first.
     */
    static void initEncodedBytesF() {
        encodedBytesF = new byte[]{};
        seedF = 194;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unwrapped.
        // The RuntimeException return type lets callers write throw sneakyThrow(x), even though
        // the method never returns normally.
        throw (T) thrown;
    }
}
