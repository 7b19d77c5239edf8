/*
 * Builds card command objects and runs a reflection-based runtime check. Each public factory
 * constructs one Command from its arguments, returns it, and steps the shared mod-128 counters
 * stateA and stateB. runCheck reads values from the runtime through reflection. The class and
 * member names it uses are rebuilt by decryptString, or come from ReflectionCache using names
 * built by decodeBytes and decodeBytesInto. It folds those values with the caller's ints into a
 * four-slot array. The static initializer fills both byte tables before any of this runs, and any
 * Throwable escapes unchecked through rethrow.
 */
package com.assaabloy.seos.access.commands;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.TerminalAkeParameters;
import com.assaabloy.seos.access.domain.Adf;
import com.assaabloy.seos.access.domain.KeyNumber;
import com.assaabloy.seos.access.domain.Metadata;
import com.assaabloy.seos.access.domain.Oid;
import com.assaabloy.seos.access.domain.SeosObject;
import com.assaabloy.seos.access.domain.SeosTag;
import com.assaabloy.seos.access.domain.WritableSeosObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members; the private constructor below keeps it from being instantiated, so
 * every call goes through the class itself.
 */
public final class Commands {
    /**
     * Source bytes for decodeBytesInto, which reads them at increasing indices; assigned only by
     * initByteTableA.
     */
    private static byte[] byteTableA;

    /**
     * Assigned 80 together with byteTableA in initByteTableA.
     */
    private static int tablea;

    /**
     * Source bytes for decodeBytes, which reads them at increasing indices; assigned only by
     * initByteTableB. decryptString also reads its length when it builds resolver arguments.
     */
    private static byte[] byteTableB;

    /**
     * Ends the static initializer at 165, and decryptString reads it as tableb & 3. For 165
     * (binary 10100101) that gives 1.
     */
    private static int tableb;

    /**
     * decryptString steps this pair of counters, each new value being the other plus a constant,
     * reduced mod 128. Both therefore stay within 0..127 once updated.
     */
    private static int decodeCounterA;

    private static int decodeCounterB;

    /**
     * Shared by every factory method and by runCheck. Each step sets one counter to the other plus
     * an odd constant, mod 128, so values stay within 0..127.
     */
    private static int stateA;

    private static int stateB;

    /**
     * keySeed, keyMask and keyChar are each XORed with the same 64-bit mask where decryptString
     * forms an output char; only their low 16 bits reach the result.
     */
    private static long keySeed;

    private static int keyMask;

    private static char keyChar;

    static {
        // tableb is zeroed here and then overwritten with 165 by initByteTableB on the next line.
        // Its final value therefore comes from that method.
        tableb = 0;
        initByteTableB();
        // The decode counters start one apart (0 and 1), and so do stateA and stateB below. Every
        // later step derives one counter from the other.
        decodeCounterA = 0;
        decodeCounterB = 1;
        initByteTableA();
        stateA = 0;
        stateB = 1;
        // These three are only ever read inside decryptString, after being XORed with the mask
        // there.
        keySeed = 4103793419846939532L;
        keyMask = -468787900;
        keyChar = '\udd44';
    }

    /**
     * Private so that no instance exists; all behaviour is static.
     */
    private Commands() {
    }

    /**
     * Wraps the given SeosObjects descriptor in a GetSeosObjectCommand, so the command's result
     * type is the same T the descriptor names.
     */
    public static <T extends SeosObject> Command<T> getSeosObject(SeosObjects<T> seosObjects) {
        int i2 = 2 % 2;
        GetSeosObjectCommand getSeosObjectCommand = new GetSeosObjectCommand(seosObjects);
        // Counter step: stateA becomes (stateB + 41) mod 128. With the initial stateB of 1, that
        // gives stateA = 42.
        int i3 = stateB + 41;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return getSeosObjectCommand;
    }

    /**
     * Passes the key number and the three tags to GenerateAsymmetricKeyPairCommand in the order
     * received; the command yields raw bytes.
     */
    public static Command<byte[]> generateAsymmetricKeyPair(KeyNumber keyNumber, SeosTag seosTag, SeosTag seosTag2, SeosTag seosTag3) {
        int i2 = 2 % 2;
        GenerateAsymmetricKeyPairCommand generateAsymmetricKeyPairCommand = new GenerateAsymmetricKeyPairCommand(keyNumber, seosTag, seosTag2, seosTag3);
        // Counter step: stateA becomes (stateB + 23) mod 128.
        int i3 = stateB + 23;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return generateAsymmetricKeyPairCommand;
    }

    /**
     * Wraps the writable object in a PutData command, which returns no value (Command<Void>).
     */
    public static Command<Void> putSeosObject(WritableSeosObject writableSeosObject) {
        int i2 = 2 % 2;
        PutData putData = new PutData(writableSeosObject);
        // Counter step in the other direction: stateB becomes (stateA + 61) mod 128.
        int i5 = stateA + 61;
        stateB = i5 % 128;
        int i6 = i5 % 2;
        return putData;
    }

    /**
     * Builds an AmrCommand for the given Adf; it yields no value.
     */
    public static Command<Void> applicationManagementRequest(Adf adf) {
        int i2 = 2 % 2;
        AmrCommand amrCommand = new AmrCommand(adf);
        int i3 = stateA + 11;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return amrCommand;
    }

    /**
     * Builds a RemoveApplicationCommand that targets the application identified by the Oid.
     */
    public static Command<Void> removeApplication(Oid oid) {
        int i2 = 2 % 2;
        RemoveApplicationCommand removeApplicationCommand = new RemoveApplicationCommand(oid);
        int i3 = stateA + 29;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return removeApplicationCommand;
    }

    /**
     * Decodes an obfuscated string and stores the result in {@code out[0]}.
     */
    private static void decryptString(String keyText, char keyXor, String dataText, String tableText, int tableOffset, Object[] out) {
        // Produces one output char per char of dataText. Local copies of the key and table chars
        // are perturbed first. Then, for each position, reflected helpers that share the
        // StreamCipherState cursor supply two indices and a replacement char. The table and key
        // are updated, and the data char is XORed with the updated key char and the three static
        // constants. Any failure, including one from a helper, leaves through rethrow.
        try {
            int i1 = 2 % 2;
            Object tableSource;
            // A null tableText leaves tableSource null, so tableChars is null. Reading its length
            // at 154 then throws NullPointerException, which the outer catch rethrows.
            if (tableText != null) {
                tableSource = tableText.toCharArray();
                int i2 = decodeCounterA + 49;
                decodeCounterB = i2 % 128;
                int i3 = i2 % 2;
            } else {
                tableSource = tableText;
            }
            char[] tableChars = (char[]) tableSource;
            Object dataSource;
            if (dataText != null) {
                int i2 = decodeCounterB + 101;
                decodeCounterA = i2 % 128;
                int i3 = i2 % 2;
                dataSource = dataText.toCharArray();
            } else {
                dataSource = dataText;
            }
            char[] dataChars = (char[]) dataSource;
            // keyText gets the same null treatment as tableText and dataText. A null key fails at
            // keyChars.length.
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            // This cursor is the only state passed to the reflected helpers. Its value field is
            // the current position, and its result field is read back at 245; this method never
            // assigns result.
            StreamCipherState decodeCursor = new StreamCipherState();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            // The method mutates key and table while decoding. It therefore works on its own
            // arrays, sized exactly to the source strings.
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // Requires at least one key char and three table chars, or an
            // ArrayIndexOutOfBoundsException is rethrown. Char arithmetic here wraps modulo 65536,
            // so any tableOffset is accepted.
            key[0] ^= keyXor;
            table[2] += (char) tableOffset;
            int dataLength = dataChars.length;
            char[] output = new char[dataLength];
            decodeCursor.value = 0;
            // One iteration per data char. An iteration finishes only by reaching the continue at
            // 251; any failure breaks out of label l2 to the unwrapping at 253.
            while (decodeCursor.value < dataLength) {
                int i2 = decodeCounterA + 117;
                decodeCounterB = i2 % 128;
                int i3 = i2 % 2;
                Throwable e;
                l2: {
                    int intValue;
                    int intValue1;
                    try {
                        Object[] os1 = {decodeCursor};
                        // Cache first, resolve on a miss. The resolver receives a few ints derived
                        // from platform values, an id, and a name from decodeBytes, declaring a
                        // single Object parameter. The method is then invoked statically with the
                        // cursor, and its Integer result becomes intValue, an index into table.
                        Object method = ReflectionCache.lookup(873914129);
                        if (method == null) {
                            int i4 = 2173 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char c1 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            float minVolume = AudioTrack.getMinVolume();
                            int i5 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19;
                            byte b = (byte) byteTableB.length;
                            byte b1 = (byte) (b - 4);
                            method = ReflectionCache.resolve(i4, c1, i5, -827104063, false, decodeBytes(b, b1, (byte) b1), new Class[]{Object.class});
                        }
                        intValue = (Integer) ((Method) method).invoke(null, os1);
                        Object[] os2 = {decodeCursor};
                        // A second cached-or-resolved static helper, also given the cursor. Its
                        // Integer result, intValue1, indexes both key and table, so it must be
                        // below both lengths.
                        Object method1 = ReflectionCache.lookup(-1039370225);
                        if (method1 == null) {
                            int i4 = TextUtils.lastIndexOf("", '0') + 1336;
                            char c1 = (char) (13445 - TextUtils.lastIndexOf("", '0'));
                            int i5 = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method1 = ReflectionCache.resolve(i4, c1, i5, 950649823, false, decodeBytes(b, b1, (byte) b1), new Class[]{Object.class});
                        }
                        intValue1 = (Integer) ((Method) method1).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The key index cycles through the first four slots: position 5 reads key[5 %
                    // 4] = key[1]. The key therefore needs at least four chars once the data is
                    // longer than its length.
                    int i4 = key[decodeCursor.value % 4] * 32718;
                    char c1 = table[intValue];
                    try {
                        Object[] os1 = new Object[3];
                        // The third helper receives the cursor, the scaled key char and the table
                        // char in slots 0, 1 and 2. This matches the declared parameter types
                        // (Object, int, int). Its return value is ignored.
                        os1[2] = (int) c1;
                        os1[1] = i4;
                        os1[0] = decodeCursor;
                        Object method = ReflectionCache.lookup(-1601527265);
                        if (method == null) {
                            int i5 = 1949 - Gravity.getAbsoluteGravity(0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char c2 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 48515);
                            int i6 = 19 - (byte) KeyEvent.getModifierMetaStateMask();
                            byte b = (byte) 2;
                            byte b1 = (byte) (b - 2);
                            method = ReflectionCache.resolve(i5, c2, i6, 1513036239, false, decodeBytes(b, b1, (byte) b1),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // Scales the key char at intValue1 by the same factor, 32718, used at 199.
                    int i5 = key[intValue1] * 32718;
                    char c2 = table[intValue];
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = (int) c2;
                        os1[0] = i5;
                        Object method = ReflectionCache.lookup(-1818741584);
                        if (method == null) {
                            int i6 = TextUtils.lastIndexOf("", '0', 0) + 1568;
                            char c3 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 57245);
                            int i7 = 27 - TextUtils.indexOf("", "", 0);
                            byte b = (byte) (tableb & 3);
                            byte b1 = (byte) (b - 1);
                            method = ReflectionCache.resolve(i6, c3, i7, 1765642080, false, decodeBytes(b, b1, (byte) b1),
                                    new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // Both arrays change at every position. Each output char therefore depends on
                    // all earlier steps, and positions cannot be decoded independently.
                    table[intValue1] = charValue;
                    key[intValue1] = decodeCursor.result;
                    int position = decodeCursor.value;
                    char c3 = dataChars[decodeCursor.value];
                    // The long and int terms are narrowed to char, so only the low 16 bits of each
                    // XOR survive in the output.
                    output[position] = (char) (int) (key[intValue1] ^ c3 ^ (Commands.keySeed ^ 0xe3804590e40edd44L)
                            ^ (int) (Commands.keyMask ^ 0xe3804590e40edd44L) ^ (char) (int) (Commands.keyChar ^ 0xe3804590e40edd44L));
                    decodeCursor.value++;
                    continue;
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's exception itself; otherwise the
                // caught Throwable goes out as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The caller receives the text through a one-element array. Only out[0] is written,
            // and only after the loop completes.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            // rethrow never returns normally. The surrounding throw only gives the catch block a
            // form Java accepts without a return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds an EnableDisableADFCommand for one application. The boolean is passed through
     * unchanged, so true and false choose the two modes.
     */
    public static Command<Void> enableDisableAdf(Oid oid, boolean enabled) {
        int i2 = 2 % 2;
        EnableDisableADFCommand enableDisableADFCommand = new EnableDisableADFCommand(oid, enabled);
        // Counter step: stateB becomes (stateA + 35) mod 128.
        int i3 = stateA + 35;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 5 / 0;
        }
        return enableDisableADFCommand;
    }

    /**
     * Maps each Oid.State to a command. ENABLED and DISABLED share GlobalEnableDisableCommand
     * (true or false), and ENABLED_ONE_USE uses GlobalEnableOnceCommand. A null state throws
     * NullPointerException when the switch evaluates it.
     */
    public static Command<Void> globalEnableDisableAdfSelection(Oid.State state) {
        int i2 = 2 % 2;
        int i3 = stateA + 35;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        switch (state) {
            case ENABLED:
                return new GlobalEnableDisableCommand(true);
            case ENABLED_ONE_USE:
                return new GlobalEnableOnceCommand();
            case DISABLED:
                GlobalEnableDisableCommand globalEnableDisableCommand2 = new GlobalEnableDisableCommand(false);
                int i5 = stateB + 21;
                stateA = i5 % 128;
                int i6 = i5 % 2;
                return globalEnableDisableCommand2;
            default:
                // Reached only for a state not listed above; the message is the state's toString
                // text.
                throw new IllegalArgumentException("" + state);
        }
    }

    /**
     * Lists every application by passing ListADFCommand.SELECT_ALL_OID as the filter. The two
     * flags are forwarded in the same order.
     */
    public static Command<Map<Oid, Metadata>> listAdf(boolean primaryFlag, boolean secondaryFlag) {
        int i2 = 2 % 2;
        ListADFCommand listADFCommand = new ListADFCommand(ListADFCommand.SELECT_ALL_OID, primaryFlag, secondaryFlag);
        int i3 = stateA + 101;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return listADFCommand;
    }

    /**
     * Restricts the listing to one Oid; otherwise identical to listAdf.
     */
    public static Command<Map<Oid, Metadata>> listAdfSubset(Oid oid, boolean primaryFlag, boolean secondaryFlag) {
        int i2 = 2 % 2;
        ListADFCommand listADFCommand = new ListADFCommand(oid, primaryFlag, secondaryFlag);
        int i3 = stateA + 67;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return listADFCommand;
    }

    /**
     * Restricts the listing to the given Oids; the list is passed straight to the ListADFCommand
     * constructor.
     */
    public static Command<Map<Oid, Metadata>> listAdfSubsets(List<Oid> list, boolean primaryFlag, boolean secondaryFlag) {
        int i2 = 2 % 2;
        ListADFCommand listADFCommand = new ListADFCommand(list, primaryFlag, secondaryFlag);
        int i3 = stateB + 75;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return listADFCommand;
    }

    /**
     * Wraps the terminal parameters in an AkeInTerminalModeCommand, whose result is the Session
     * produced by the key exchange.
     */
    public static Command<Session> authenticatedKeyExchangeInTerminalMode(TerminalAkeParameters terminalAkeParameters) {
        int i2 = 2 % 2;
        AkeInTerminalModeCommand akeInTerminalModeCommand = new AkeInTerminalModeCommand(terminalAkeParameters);
        int i5 = stateB + 41;
        stateA = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return akeInTerminalModeCommand;
    }

    /**
     * Takes no arguments; ResetFilesystemCommand needs no parameters.
     */
    public static Command<Void> resetFilesystem() {
        int i2 = 2 % 2;
        ResetFilesystemCommand resetFilesystemCommand = new ResetFilesystemCommand();
        // Counter step: stateB becomes (stateA + 97) mod 128.
        int i3 = stateA + 97;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return resetFilesystemCommand;
    }

    /**
     * Runs an environment check and returns a four-slot result array whose first slot holds the derived value.
     */
    public static Object[] runCheck(Context context, int i, int flags, int salt) {
        // Every normal exit returns a fresh Object[4]: slot 0 an int[1] with the derived value,
        // slot 1 an int[1] with i, slot 2 null, and slot 3 an int[1] with i or i with some bits
        // flipped. Which bits flip depends on the checks that fire. Each exit derives slot 0 from
        // i and salt with its own constants, then applies the same 13/17/5 xorshift step.
        try {
            int i3 = 2 % 2;
            // Without a Context no reflection runs. The result keeps i unchanged in slot 3, and
            // slot 0 depends only on i and salt.
            if (context == null) {
                int counter = Commands.stateA;
                // (a ^ b) + ((a & b) << 1) equals a + b. So this is stateA + 123: a stateA of 0
                // leaves stateB = 123.
                int i4 = (counter ^ 0x7b) + ((counter & 0x7b) << 1);
                Commands.stateB = i4 % 128;
                int i5 = i4 % 2;
                Object[] os = new Object[4];
                int[] is = (int[]) (os[0] = new int[1]);
                int[] is1 = (int[]) (os[1] = new int[1]);
                int[] is2 = (int[]) (os[3] = new int[1]);
                ((int[]) is1)[0] = i;
                ((int[]) is2)[0] = i;
                os[2] = null;
                int i6 = ~i;
                // Mixes i with fixed constants. salt is added at 377 and is never mixed with i
                // before that point.
                int i7 = (~(i | 0x299da47b) | 0xf6523fbc) * 56 + 476575791 + (0x299da47b | ~(0xf6523fbc | i6)) * 56;
                int i8 = i7 * -1527;
                int i9 = ~i6;
                int i10 = (i9 & i7 | i7 ^ i9) * 764;
                int i11 = ~i;
                int i12 = (i8 ^ i10) + ((i8 & i10) << 1) - ~-(-(~(i11 & i7 | i11 ^ i7) * -1528)) - 1;
                int i13 = ~(0xffffffff ^ i7 | i7);
                int i14 = ~~i7;
                int i15 = -(-((i13 & i14 | i13 ^ i14 | ~i6) * 764));
                int i16 = salt + ((i12 ^ i15) + ((i15 & i12) << 1));
                // A 13/17/5 xorshift step: x ^= x << 13, then x ^= x >>> 17, then x ^= x << 5,
                // written with XOR expanded into AND, OR and NOT forms.
                int i17 = i16 << 13;
                int i18 = ~i16 & i17 | ~i17 & i16;
                int i19 = i18 >>> 17;
                int i20 = (i18 | i19) & ~(i18 & i19);
                int i21 = i20 << 5;
                ((int[]) is)[0] = ~i20 & i21 | ~i21 & i20;
                return os;
            }
            // Counter step: stateA becomes (stateB + 63) mod 128.
            int i4 = Commands.stateB + 63;
            Commands.stateA = i4 % 128;
            int i5 = i4 % 2;
            int i6;
            Object target;
            try {
                // View.MeasureSpec.getMode(0) is 0, so the key XOR for this decode is 0.
                char c = (char) View.MeasureSpec.getMode(0);
                int i7 = -AndroidCharacter.getMirror('0');
                Object[] os;
                Object[] os1 = os = new Object[1];
                decryptString("", c,
                        "",
                        "", ((i7 | 0x7987da8c) << 1) - (i7 ^ 0x7987da8c), os);
                // Loads the class whose name decryptString placed in os1[0].
                Class<?> targetClass = Class.forName((String) os1[0]);
                int i8 = -(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int i9 = i8 * 46 - -1902008;
                // i6 holds ~i from here to the end of the method. Later steps use it to flip
                // chosen bits of i.
                i6 = ~i;
                int i10 = ~(0xffff5e7b ^ i6 | ~0xa184 & i6);
                int i11 = -(-((i8 ^ i10 | i10 & i8) * -90));
                int i12 = ~(~0xa184 & i | 0xffff5e7b ^ i);
                int i13 = ~(0xa184 | i8);
                int i14 = 0xffff5e7b | ~(~i8 | i);
                int i15 = ~(i8 | i6);
                int i16 = -(-TextUtils.indexOf("", '0', 0, 0));
                Object[] os2 = new Object[1];
                decryptString("",
                        (char) (((i9 | i11) << 1) - (i11 ^ i9) - ~-(-((i12 ^ i13 | i12 & i13) * -45)) - 1
                        - ~((i14 & i15 | i14 ^ i15) * 45) - 1),
                        "",
                        "", (i16 & 1) + (i16 | 1), os2);
                // Passing null to getMethod and invoke means a public method with no parameters,
                // called on the given Context. Its return value is the object whose field is read
                // at 470.
                target = targetClass.getMethod((String) os2[0], null).invoke(context, null);
            } catch (Throwable e) {
                // Method.invoke wraps the target's own exception in InvocationTargetException.
                // Rethrowing the cause surfaces that exception; otherwise the caught Throwable is
                // rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            byte b = (byte) KeyEvent.getModifierMetaStateMask();
            char c = (char) ((b & 1) + (b | 1));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i7 = packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1;
            int i8 = i7 * 628;
            int i9 = (i8 & 0x274) + (i8 | 0x274);
            int i10 = i ^ 1 | i & 1;
            int i11 = ~i7;
            int i12 = -(-((i10 & i11 | i10 ^ i11) * -627));
            int i13 = ((i9 | i12) << 1) - (i12 ^ i9) + (~(~1 & i | 0xfffffffe ^ i) | i7) * -627;
            int i14 = ~i;
            int i15 = ~(i14 ^ 1 | i14 & 1);
            int i16 = ~(i7 & i | i7 ^ i);
            int i17 = (i16 & i15 | i15 ^ i16) * 627;
            Object[] os;
            Object[] os1 = os = new Object[1];
            decryptString("", c,
                    "",
                    "", (i13 & i17) + (i17 | i13), os);
            // Loads a second class, named by another decryptString result; it owns the public
            // field read at 470.
            Class<?> fieldOwner = Class.forName((String) os1[0]);
            int i18 = -View.MeasureSpec.getSize(0);
            int i19 = ~i18;
            int i20 = ~(i14 ^ i18 | i14 & i18);
            int i21 = ~(i18 ^ 0x743e | i18 & 0x743e);
            int i22 = i18 * -159 - 4731522 + (i19 & 0x743e | i19 ^ 0x743e) * 160 - ~((i20 & i21 | i20 ^ i21) * -160) - 1;
            int i23 = ~(0xffff8bc1 | i6);
            int i24 = (i18 & i23 | i18 ^ i23) * 160;
            char c2 = (char) ((i22 ^ i24) + ((i24 & i22) << 1));
            float length = PointF.length(0.0F, 0.0F);
            int i25 = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
            int i26 = i25 * -575 - 446585505;
            int i27 = ~i25;
            int i28 = ~(i27 ^ 0x7c9d54e0 | i27 & 0x7c9d54e0);
            int i29 = ~(0x7c9d54e0 ^ i | 0x7c9d54e0 & i);
            int i30 = -(-((i28 ^ i29 | i29 & i28) * 576));
            int i31 = (i26 ^ i30) + ((i30 & i26) << 1);
            int i32 = ~i25;
            int i33 = ~(0x8362ab1f | i32);
            int i34 = 0x7c9d54e0 ^ i6 | 0x7c9d54e0 & i6;
            int i35 = ~(i34 ^ i25 | i34 & i25);
            int i36 = -(-((i33 ^ i35 | i35 & i33) * 576));
            Object[] os2 = new Object[1];
            int i37 = c2;
            decryptString("", (char) i37, "", "",
                    (i31 ^ i36) + ((i36 & i31) << 1) + ~(i32 & 0x7c9d54e0 | i32 ^ 0x7c9d54e0) * 576, os2);
            Object[] os3;
            // Reads a public int field from that class on the object returned at 416, and tests
            // bit 0x2. When the bit is set, this branch builds the result with bit 0 of i flipped
            // in slot 3.
            if ((fieldOwner.getField((String) os2[0]).getInt(target) & 2) != 0) {
                int i38 = Commands.stateB + 113;
                int i39 = i38 % 128;
                Commands.stateA = i39;
                int i40 = i38 % 2;
                int i41 = i39 + 13;
                Commands.stateB = i41 % 128;
                int i42 = i41 % 2;
                // (a & b) + (a | b) equals a + b. So stateB is stateA + 0x53 (83) mod 128.
                int i43 = (i39 & 0x53) + (i39 | 0x53);
                Commands.stateB = i43 % 128;
                int i44 = i43 % 2;
                os3 = new Object[4];
                int[] is = (int[]) (os3[0] = new int[1]);
                int[] is1 = (int[]) (os3[1] = new int[1]);
                int[] is2 = (int[]) (os3[3] = new int[1]);
                ((int[]) is1)[0] = i;
                ((int[]) is2)[0] = i & ~1 | i6 & 1;
                os3[2] = null;
                int i45 = -792728422 + ~(0xebfd3c4d | i6) * 433 + (~(0xf442efba | i) | 0xebcd2c0d) * -433
                        + (~(0xebcd2c0d | i) | 0xe0402c08) * 433;
                int i46 = (i45 ^ 0x10) + ((i45 & 0x10) << 1);
                int i47 = i46 * -1965 + salt * 984;
                int i48 = ~salt;
                int i49 = (i48 & i46 | i46 ^ i48) * 983;
                int i50 = ((i47 | i49) << 1) - (i47 ^ i49);
                int i51 = ~i46;
                int i52 = ~salt;
                int i53 = (~(i52 & i6 | i52 ^ i6) | i51) * -983;
                int i54 = ((i50 | i53) << 1) - (i53 ^ i50);
                int i55 = ~(i51 | i14);
                int i56 = ~(~i46 | salt);
                int i57 = -(-((i56 & i55 | i55 ^ i56) * 983));
                int i58 = ((i54 | i57) << 1) - (i57 ^ i54);
                int i59 = i58 << 13;
                int i60 = i59 & ~i58 | ~i59 & i58;
                int i61 = i60 ^ i60 >>> 17;
                int i62 = i61 << 5;
                ((int[]) is)[0] = ~i61 & i62 | ~i62 & i61;
            } else {
                // When the bit is clear, slot 3 keeps i unchanged, so the check at 553 lets
                // execution continue to the next test.
                os3 = new Object[4];
                int[] is = (int[]) (os3[0] = new int[1]);
                int[] is1 = (int[]) (os3[1] = new int[1]);
                int[] is2 = (int[]) (os3[3] = new int[1]);
                ((int[]) is1)[0] = i;
                ((int[]) is2)[0] = i;
                os3[2] = null;
                int i38 = ~(0x3daf80b5 | i);
                int i39 = (0xdfefe337 | i38) * -658 + 1829203057 + (i38 | 0xc2406302) * 658;
                int i40 = i39 * -167;
                int i41 = ~i39;
                int i42 = ~(0xffffffff ^ i41 | i41);
                int i43 = ~(i41 & i | i41 ^ i);
                int i44 = (i43 & i42 | i42 ^ i43) * 336;
                int i45 = ((i40 | i44) << 1) - (i40 ^ i44);
                int i46 = ~i39;
                int i47 = ~i;
                int i48 = (i46 & i47 | i46 ^ i47) * -168;
                int i49 = (i45 ^ i48) + ((i48 & i45) << 1);
                int i50 = ~i39;
                int i51 = ~i6;
                int i52 = (i50 & i51 | i50 ^ i51) * 168;
                int i53 = (i49 & i52) + (i52 | i49);
                int i54 = i53 * -317;
                int i55 = -(-(salt * 319));
                int i56 = (i54 ^ i55) + ((i54 & i55) << 1);
                int i57 = ~i53;
                int i58 = ~salt;
                int i59 = ~(i57 ^ i58 | i57 & i58 | i);
                int i60 = i6 ^ i53 | i6 & i53;
                int i61 = ~(i60 ^ salt | i60 & salt);
                int i62 = -(-((i59 ^ i61 | i61 & i59) * -318));
                int i63 = (i56 ^ i62) + ((i62 & i56) << 1);
                int i64 = ~salt;
                int i65 = (~(i64 & i53 | i64 ^ i53) | ~(i53 & i | i53 ^ i)) * -318;
                int i66 = (i63 & i65) + (i65 | i63);
                int i67 = (~(i57 ^ i | i57 & i) | i58) * 318;
                int i68 = (i66 & i67) + (i67 | i66);
                int i69 = i68 << 13;
                int i70 = i69 & ~i68 | ~i69 & i68;
                int i71 = i70 ^ i70 >>> 17;
                int i72 = i71 << 5;
                ((int[]) is)[0] = ~i71 & i72 | ~i72 & i71;
            }
            // Slot 3 differs from i only when the bit-0x2 branch ran. In that case the result is
            // returned right away, and the Set and property checks below are skipped.
            if (((int[]) os3[3])[0] != i) {
                return os3;
            }
            Set set;
            try {
                // Cached or resolved static method with no parameters. Its return value is cast to
                // Set, and the membership tests at 589 and 605 use it.
                Object method = ReflectionCache.lookup(-368062102);
                if (method == null) {
                    i37 = (android.os.Process.myPid() >> 22) + 1851;
                    char c3 = (char) (25163 - View.MeasureSpec.getSize(0));
                    int i38 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    Object[] os4 = new Object[1];
                    decodeBytesInto(b1, b2, (byte) (b2 + 2), os4);
                    method = ReflectionCache.resolve(i37, c3, i38, 279603898, false, (String) os4[0], new Class[0]);
                }
                set = (Set) ((Method) method).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A static field, cached or resolved from a name built by decodeBytesInto. Its value,
            // read with get(null), is the first candidate looked up in the set.
            Object field = ReflectionCache.lookup(-1518845680);
            if (field == null) {
                i37 = ImageFormat.getBitsPerPixel(0) + 1852;
                char c3 = (char) (TextUtils.indexOf("", '0') + 25164);
                int i38 = TextUtils.indexOf("", "") + 19;
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os4 = new Object[1];
                decodeBytesInto(b1, b2, (byte) (b2 + 1), os4);
                field = ReflectionCache.resolve(i37, c3, i38, 1608383168, false, (String) os4[0], null);
            }
            l1: {
                // If the first field's value is missing, a second static field's value is tested
                // too. Only when neither is in the set does control skip the SDK check.
                if (!set.contains(((Field) field).get(null))) {
                    int counter = Commands.stateB;
                    int i38 = (counter ^ 0x21) + ((counter & 0x21) << 1);
                    Commands.stateA = i38 % 128;
                    int i39 = i38 % 2;
                    Object otherField = ReflectionCache.lookup(-1517922159);
                    if (otherField == null) {
                        i37 = 1851 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char c3 = (char) (TextUtils.getOffsetAfter("", 0) + 25163);
                        int i40 = TextUtils.getOffsetBefore("", 0) + 19;
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        Object[] os4 = new Object[1];
                        decodeBytesInto(b1, b2, (byte) b2, os4);
                        otherField = ReflectionCache.resolve(i37, c3, i40, 1596187457, false, (String) os4[0], null);
                    }
                    if (!set.contains(((Field) otherField).get(null))) {
                        break l1;
                    }
                }
                // Returns early, with i unchanged in slot 3, only when one of those values is in
                // the set and the platform level is exactly 30. On any other level, control falls
                // through to the flags test.
                if (Build.VERSION.SDK_INT == 30) {
                    Object[] os4 = new Object[4];
                    int[] is = (int[]) (os4[0] = new int[1]);
                    int[] is1 = (int[]) (os4[1] = new int[1]);
                    int[] is2 = (int[]) (os4[3] = new int[1]);
                    ((int[]) is1)[0] = i;
                    ((int[]) is2)[0] = i;
                    os4[2] = null;
                    int i38 = ~(0x62327e0 | i6);
                    int i39 = -1553439173 + (~(0x19ccbc57 | i6) | 0x62303a0) * -1188
                            + (~(i | 0xe63343a8) | 0x62303a0 | i38) * 594
                            + (~(0xe63343a8 | i6) | 0x19cc9817 | i38) * 594;
                    // salt - ~x - 1 equals salt + x. So this path seeds the xorshift with salt
                    // plus twice i39 minus i39, that is salt + i39.
                    int i40 = salt - ~-(-((i39 << 1) - i39)) - 1;
                    int i41 = i40 << 13;
                    int i42 = (i40 | i41) & ~(i40 & i41);
                    int i43 = i42 ^ i42 >>> 17;
                    int i44 = i43 << 5;
                    ((int[]) is)[0] = (i43 | i44) & ~(i43 & i44);
                    return os4;
                }
            }
            // Bit 0x20 of flags disables the property check below. With it set, control goes
            // straight to the default result with i37 set to ~i.
            if ((flags & 0x20) == 0) {
                boolean z;
                l2: {
                    l3: {
                        l4: {
                            Exception e;
                            l5: {
                                String s;
                                try {
                                    // On platform levels above 33, the check goes through a
                                    // reflected static method that returns a long. On 33 and
                                    // below, it jumps to the block at 717, which compares a
                                    // property value.
                                    if (Build.VERSION.SDK_INT <= 33) {
                                        break l5;
                                    }
                                    int alpha = Color.alpha(0);
                                    int i38 = -(-(alpha * -963));
                                    int i39 = ((i38 | 0xfffffc3c) << 1) - (i38 ^ 0xfffffc3c) + 5952120;
                                    int i40 = -(-((~alpha | ~(0xffffe7e7 ^ i | ~0x1818 & i)) * -964));
                                    int i41 = ~(0xffffe7e7 | i14);
                                    int i42 = ~(alpha | 0xffffe7e7);
                                    int i43 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                    Object[] os4;
                                    Object[] os5 = os4 = new Object[1];
                                    decryptString("",
                                            (char) (((i39 | i40) << 1) - (i40 ^ i39) + (i42 & i41 | i41 ^ i42) * -964),
                                            "",
                                            "", i43, os4);
                                    s = (String) os5[0];
                                } catch (Exception e1) {
                                    i37 = i6;
                                    break l3;
                                }
                                int i38;
                                try {
                                    Object[] os4 = {s};
                                    Object method = ReflectionCache.lookup(-906032258);
                                    if (method == null) {
                                        int i39 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1831;
                                        char c3 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        int i40 = (ViewConfiguration.getScrollBarSize() >> 8) + 20;
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        Object[] os5 = new Object[1];
                                        decodeBytesInto(b1, b2, (byte) (b2 + 3), os5);
                                        method = ReflectionCache.resolve(i39, c3, i40, 861581486, false, (String) os5[0],
                                                new Class[]{String.class});
                                    }
                                    // The reflected method takes the decoded String and returns a
                                    // Long. Unboxing a null result would throw, and that is
                                    // handled by the catch at 692.
                                    long longValue = (Long) ((Method) method).invoke(null, os4);
                                    long l1 = 818632147;
                                    long l2 = -1;
                                    // Mixes the returned long with i and constants. i38 becomes 1
                                    // only when the combined low and high 32-bit parts evaluate to
                                    // exactly 1.
                                    long l3 = (longValue ^ l2 | l1) ^ l2;
                                    i37 = i6;
                                    long l4 = (l1 | i) ^ l2;
                                    long l5 = 658;
                                    long l6 = 659 * l1 + -657 * longValue
                                            + -658 * ((l1 ^ l2 | longValue) ^ l2 | l3 | l4) + l5 * l3 + l5 * (l3 | l4)
                                            + 143014189;
                                    int i39 = ~(i37 | 0xf917c288);
                                    int i40 = (int) (l6 >> 32) & 1905160562 + (~(0xa36d6cdd | i37) | 0x58128200
                                            | ~(0x6e83d77 | i37) | ~(0xfd97d3aa | i)) * -84
                                            + (~(0x6e83d77 | i) | 0x5c929322 | i39) * -84 + (0x2682c55 | i39) * 84;
                                    int i41 = (int) l6 & (~(0xb8c73518 | i) | 0x4200081) * -566 - 921254005
                                            + ~(0xbce73599 | i) * 566;
                                    i38 = (i40 & i41 | i40 ^ i41) == 1 ? 1 : 0;
                                } catch (Throwable e1) {
                                    i37 = i6;
                                    try {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    } catch (Exception e2) {
                                        e = e2;
                                        break l4;
                                    }
                                }
                                // A mixed value other than 1 means the check did not match.
                                // Control goes to l3, where z ends up false.
                                if (i38 != 1) {
                                    int i39 = Commands.stateA + 15;
                                    Commands.stateB = i39 % 128;
                                    int i40 = i39 % 2;
                                    break l3;
                                }
                                int i39 = Commands.stateA + 55;
                                Commands.stateB = i39 % 128;
                                int i40 = i39 % 2;
                                z = true;
                                break l2;
                            }
                            try {
                                // Each path into the result blocks sets i37 to ~i before those
                                // blocks read it, replacing the values it held earlier.
                                i37 = i6;
                                float maxVolume = AudioTrack.getMaxVolume();
                                int i38 = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                int i39 = i38 * 1773;
                                int i40 = (i39 ^ 0xfd582738) + ((i39 & 0xfd582738) << 1);
                                int i41 = ~(~i38 | 0xffff3b57);
                                int i42 = ~(~0xc4a8 & i | 0xffff3b57 ^ i);
                                int i43 = i14 ^ i38 | i14 & i38;
                                int i44 = (i41 & i42 | i41 ^ i42 | ~(i43 & 0xc4a8 | i43 ^ 0xc4a8)) * 886;
                                int i45 = ~(i14 ^ 0xc4a8 | i14 & 0xc4a8);
                                int i46 = (i40 ^ i44) + ((i44 & i40) << 1) + (i45 & i38 | i38 ^ i45) * -1772;
                                int i47 = ~(i37 | i38) * 886;
                                char c3 = (char) ((i46 ^ i47) + ((i47 & i46) << 1));
                                int defaultSize = View.getDefaultSize(0, 0);
                                int i48 = defaultSize * -405 - 75955214;
                                int i49 = ~(0x5e5c2a21 ^ i | 0x5e5c2a21 & i);
                                int i50 = i14 ^ defaultSize | i14 & defaultSize;
                                int i51 = ~(i50 & 0xa1a3d5de | i50 ^ 0xa1a3d5de);
                                int i52 = (i49 & i51 | i49 ^ i51) * -406;
                                int i53 = ((i48 | i52) << 1) - (i48 ^ i52);
                                int i54 = 0x5e5c2a21 ^ i14 | 0x5e5c2a21 & i14;
                                int i55 = ~(i54 & defaultSize | i54 ^ defaultSize) * -406;
                                int i56 = ~defaultSize;
                                int i57 = ~(i56 & i | i56 ^ i);
                                int i58 = ~(i37 ^ 0xa1a3d5de | i37 & 0xa1a3d5de);
                                Object[] os4;
                                Object[] os5 = os4 = new Object[1];
                                decryptString("", c3,
                                        "",
                                        "",
                                        (i53 ^ i55) + ((i55 & i53) << 1) - ~-(-((i57 & i58 | i57 ^ i58) * 406)) - 1,
                                        os4);
                                String s = (String) os5[0];
                                Object property;
                                try {
                                    Object[] os6 = {s};
                                    Object method = ReflectionCache.lookup(1126506292);
                                    if (method == null) {
                                        int i59 = 2054 - MotionEvent.axisFromString("");
                                        char c4 = (char) Color.red(0);
                                        int i60 = 20 - TextUtils.getOffsetAfter("", 0);
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        Object[] os7 = new Object[1];
                                        decodeBytesInto(b1, b2, (byte) (b2 + 3), os7);
                                        method = ReflectionCache.resolve(i59, c4, i60, -1182751516, false, (String) os7[0],
                                                new Class[]{String.class});
                                    }
                                    // Invokes a static method taking one String with the decoded
                                    // key. The returned object is compared at 781.
                                    property = ((Method) method).invoke(null, os6);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                int i59 = -android.os.Process.getGidForName("");
                                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                                Object[] os6;
                                Object[] os7 = os6 = new Object[1];
                                decryptString("", (char) (((i59 | 0xe351) << 1) - (i59 ^ 0xe351)), "",
                                        "",
                                        (lastIndexOf ^ 0xb88f2336) + ((lastIndexOf & 0xb88f2336) << 1), os6);
                                // A null property throws NullPointerException here. That exception
                                // is caught at 783, so a missing value gives z = false.
                                z = property.equals((String) os7[0]);
                                break l2;
                            } catch (Exception e1) {
                                e = e1;
                            }
                        }
                    }
                    z = false;
                }
                // A match flips bits 1 and 3 of i in slot 3 (mask 0xa). For i = 0, slot 3 becomes
                // 10.
                if (z) {
                    int counter = Commands.stateA;
                    // stateB becomes stateA + 0x19 (25) mod 128, using the same sum identity as at
                    // 357.
                    int i38 = (counter ^ 0x19) + ((counter & 0x19) << 1);
                    Commands.stateB = i38 % 128;
                    int i39 = i38 % 2;
                    Object[] os4 = new Object[4];
                    int[] is = (int[]) (os4[0] = new int[1]);
                    int[] is1 = (int[]) (os4[1] = new int[1]);
                    int[] is2 = (int[]) (os4[3] = new int[1]);
                    ((int[]) is1)[0] = i;
                    ((int[]) is2)[0] = i & ~0xa | i37 & 0xa;
                    os4[2] = null;
                    int i40 = -739435129 + (i | 0xb82c1) * 988 + (~(i37 | 0x2ffbaaf9) | 0xc0041106) * -1976
                            + (0xb82c1 | ~(0x100bc6c1 | i) | ~(i37 | 0xeff4393e)) * 988;
                    int i41 = -(-(i40 * -987));
                    int i42 = ~i40;
                    int i43 = i42 ^ i37 | i42 & i37;
                    int i44 = ~(i43 & 0x10 | i43 ^ 0x10);
                    int i45 = i40 ^ 0x10 | i40 & 0x10;
                    int i46 = ~(i45 & i | i45 ^ i);
                    int i47 = ~i40;
                    int i48 = ~(i42 | 0xffffffef);
                    int i49 = ~(i & i47 | i47 ^ i);
                    int i50 = i48 & i49 | i48 ^ i49;
                    int i51 = i37 ^ 0x10 | i37 & 0x10;
                    int i52 = ~(i51 & i40 | i51 ^ i40);
                    int i53 = salt - ~((0x3dd0 & i41) + (i41 | 0x3dd0) + (i44 & i46 | i44 ^ i46) * 988
                            + (i47 ^ 0x10 | i47 & 0x10) * -988 + (i50 & i52 | i50 ^ i52) * 988) - 1;
                    int i54 = i53 ^ i53 << 13;
                    int i55 = i54 >>> 17;
                    int i56 = (i54 | i55) & ~(i54 & i55);
                    int i57 = i56 << 5;
                    ((int[]) is)[0] = (i56 | i57) & ~(i56 & i57);
                    return os4;
                }
            } else {
                i37 = i6;
            }
            // Default result when no check fired: slot 3 keeps i. Slot 0 is the xorshift of salt
            // plus a value derived from i and ~i.
            Object[] os4 = new Object[4];
            int[] is = (int[]) (os4[0] = new int[1]);
            int[] is1 = (int[]) (os4[1] = new int[1]);
            int[] is2 = (int[]) (os4[3] = new int[1]);
            ((int[]) is1)[0] = i;
            ((int[]) is2)[0] = i;
            os4[2] = null;
            int i38 = -374683121 + (~(i | 0xf953e931) | 0x448 | ~(i37 | 0x1fefdfef)) * 886
                    + (~(i37 | 0x6ac16ce) | 0x1943cd69) * -1772 + ~(i37 | 0x1943cd69) * 886;
            int i39 = -(-((i38 << 1) - i38));
            // (salt & x) + (x | salt) equals salt + x, so the xorshift seed is salt + i39.
            int i40 = (salt & i39) + (i39 | salt);
            int i41 = i40 << 13;
            int i42 = (i41 | i40) & ~(i40 & i41);
            int i43 = i42 >>> 17;
            int i44 = (i42 | i43) & ~(i42 & i43);
            int i45 = i44 << 5;
            ((int[]) is)[0] = (i44 | i45) & ~(i44 & i45);
            int i46 = Commands.stateB + 29;
            // Counter step: stateA becomes (stateB + 29) mod 128.
            Commands.stateA = i46 % 128;
            if (i46 % 2 != 0) {
                int i47 = 17 / 0;
            }
            return os4;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a member name from {@link #byteTableB}.
     */
    private static String decodeBytes(byte b, short s, int i) {
        // The first byte is b + 112, and each later byte adds byteTableB[i1] to the running value,
        // starting at index s * 3 + 4. The output length is 1 - 4 * i, so i must be zero or
        // negative; i = -1 gives 5 bytes.
        int i1 = s * 3 + 4;
        int i2 = b + 112;
        int i3 = 1 - i * 4;
        byte[] bs = byteTableB;
        byte[] bs1 = new byte[i3];
        int i4;
        // With no table, the start value is advanced by the start index, and the read index moves
        // one further.
        if (bs == null) {
            int i5 = i1;
            i1++;
            i2 += i5;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i2;
            if (++i4 == i3) {
                // String(byte[], 0) sets each char's high byte to zero. Bytes map to chars 0..255,
                // with negative bytes landing in 128..255.
                return new String(bs1, 0);
            }
            byte b1 = bs[i1];
            i1++;
            i2 = b1 + i2;
        }
    }

    /**
     * Builds a member name from {@link #byteTableA} and stores it in {@code os[0]}.
     */
    private static void decodeBytesInto(byte b, byte b1, short s, Object[] os) {
        // The running value starts at 100 - s, and each later byte subtracts the next table entry.
        // Because the index is pre-incremented, the first read is at 4 - 4 * b1. The length is 2 *
        // b + 1, so b = 2 gives 5 bytes.
        byte[] bs = byteTableA;
        int i = 100 - s;
        int i1 = 3 - b1 * 4;
        int i2 = b * 2 + 1;
        byte[] bs1 = new byte[i2];
        int i3;
        if (bs == null) {
            i = -i + i2;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            int i4 = i3 + 1;
            bs1[i3] = (byte) i;
            if (i4 == i2) {
                // The result goes to os[0] with the same zero high byte as in decodeBytes. Callers
                // read it from there.
                os[0] = new String(bs1, 0);
                return;
            }
            i1++;
            i = -bs[i1] + i;
            i3 = i4;
        }
    }

    /**
     * Called from the static initializer, so byteTableA is assigned before any decodeBytesInto
     * call made by runCheck.
     */
    static void initByteTableA() {
        byteTableA = new byte[]{};
        tablea = 80;
    }

    /**
     * Called from the static initializer before decryptString can run. That matters because
     * decryptString reads both this table's length and tableb.
     */
    static void initByteTableB() {
        byteTableB = new byte[]{};
        tableb = 165;
    }

    /**
     * The unchecked cast to T is erased at run time, so the original Throwable, checked or not, is
     * thrown unchanged. The method never returns, which lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
