/*
 * Builds the card command that removes one application, identified by an Oid, from a Seos target,
 * and also holds static helpers that rebuild strings at run time and fill four-slot result arrays.
 * createCommand passes the stored Oid to SeosApduFactory, and toString renders it.
 * buildReflectionArgs inspects the given Context through classes, methods and fields it looks up
 * by reflection, then picks one branch; each branch fills int holders with the input value, a
 * check value and a hash mixed by shift-and-xor steps. The string helpers read static tables and a
 * key set up by the static initializer. createCommand, toString, decryptString and
 * buildReflectionArgs all advance the shared stateTick/stateTock counters modulo 128.
 */
package com.assaabloy.seos.access.commands;

import com.guard.runtime.ByteMixer;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.domain.Oid;
import com.assaabloy.seos.access.domain.SelectionResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

/**
 * A command with no result value (it extends VoidResultCommand); the only per-instance state is
 * the Oid to remove, and everything else is static and shared by all instances.
 */
public class RemoveApplicationCommand extends VoidResultCommand {
    /**
     * Byte table read by decodeStringA; each byte is added to the running value to produce the
     * next output byte.
     */
    private static byte[] literalDataA;
    private static int sliceShiftA;
    /**
     * Byte table read by decodeStringB; each byte is subtracted from the running value to produce
     * the next output byte.
     */
    private static byte[] literalDataB;
    /**
     * Ends up as 5 after class initialization. decryptString subtracts 5 from it to form byte
     * seeds, so those seeds are 0.
     */
    private static int decodeOffset;
    /**
     * decryptTick/decryptTock are updated inside decryptString, each from the other, and kept in
     * 0..127 by the modulo.
     */
    private static int decryptTick;
    private static int decryptTock;
    /**
     * stateTick/stateTock are read and written by the public methods and buildReflectionArgs;
     * every write reduces the value modulo 128.
     */
    private static int stateTick;
    private static int stateTock;
    /**
     * Key used by decryptString: xored with a constant for ByteMixer.mix, and passed unchanged to
     * the per-character decoder.
     */
    private static long xorKeyB;
    /**
     * Set once in the constructor and read only by createCommand and toString.
     */
    private final Oid oidToRemove;

    static {
        // This 0 is overwritten straight away by initLiteralB, which sets 5, so the order of these
        // two statements decides the value later seen by decryptString.
        decodeOffset = 0;
        initLiteralB();
        decryptTick = 0;
        decryptTock = 1;
        // Table A has to be filled here, before any call to decodeStringA from
        // buildReflectionArgs; static initialization finishes before any outside call to a static
        // method.
        initLiteralA();
        stateTick = 0;
        stateTock = 1;
        // The key has to be set before the first decryptString call, because both the mixing step
        // and every per-character decode read it.
        xorKeyB = -1308638431305693578L;
    }

    /**
     * Package-private, so only code in the same package can create it. The Oid is stored without a
     * null check.
     */
    RemoveApplicationCommand(Oid oidToRemove) {
        super();
        this.oidToRemove = oidToRemove;
    }


    /**
     * Builds the APDU only from the stored Oid. The counter updates before and after the factory
     * call do not change the returned command.
     */
    @Override
    public ApduCommand createCommand(SelectionResult target) {
        int remainder = 2 % 2;
        int step = stateTock + 57;
        stateTick = step % 128;
        int parity = step % 2;
        ApduCommand command = SeosApduFactory.removeApplicationCommand(oidToRemove);
        int nextStep = stateTock + 61;
        stateTick = nextStep % 128;
        int nextParity = nextStep % 2;
        return command;
    }


    /**
     * The result is the Oid's string form followed by a closing brace; for example, an Oid that
     * prints as "X" gives "X}". StringBuilder.append turns a null Oid into "null}".
     */
    @Override
    public String toString() {
        int remainder = 2 % 2;
        String text = new StringBuilder("").append(oidToRemove).append('}').toString();
        int step = stateTick + 27;
        stateTock = step % 128;
        int parity = step % 2;
        return text;
    }


    // Decodes a protected string; every character goes through helpers resolved by reflection.
    private static void decryptString(String encodedA, int encodedB, Object[] out) {
        // ByteMixer.mix first turns the input characters into an array whose first four characters
        // act only as a key. Each later character is xored with key character index % 4, then
        // passed, with its offset from position 4 and xorKeyB, to a reflected decoder whose char
        // result replaces it. After each character, a second reflected method advances the shared
        // ByteMixer state. The output placed in out[0] drops the four key characters.
        try {
            int remainder = 2 % 2;
            int step = decryptTick + 49;
            decryptTock = step % 128;
            int parity = step % 2;
            // A null input reaches ByteMixer.mix as a null array.
            char[] chars = encodedA != null ? encodedA.toCharArray() : null;
            ByteMixer cipher = new ByteMixer();
            char[] decodedString = ByteMixer.mix(xorKeyB ^ 0x2f67504ca03ab13aL, chars, encodedB);

            // Decoding starts at index 4 because indexes 0 to 3 hold the key characters used in
            // the xor below.
            cipher.index = 4;
            while (cipher.index < decodedString.length) {
                int loopStep = decryptTock + 9;
                decryptTick = loopStep % 128;
                int loopParity = loopStep % 2;
                // For example, at index 6 the offset is 2, and the character is xored with
                // decodedString[6 % 4], which is decodedString[2].
                cipher.offset = cipher.index - 4;
                int position = cipher.index;
                long mixed = decodedString[cipher.index] ^ decodedString[cipher.index % 4];
                long offset = cipher.offset;
                long key = xorKeyB;
                try {
                    Object[] charArgs = {mixed, offset, key};
                    // ReflectionCache.lookup returns null the first time a given id is asked for;
                    // in that case resolve builds the Method from a name made by decodeStringB and
                    // the expected parameter types, here three longs.
                    Object charDecoder = ReflectionCache.lookup(195927721);
                    if (charDecoder == null) {
                        int resolveSeed = TextUtils.indexOf("", "", 0, 0) + 2113;
                        char resolveChar = (char) (ExpandableListView.getPackedPositionType(0L) + 17871);
                        int resolveCount = 19 - TextUtils.indexOf("", '0');
                        // decodeOffset is 5 by now, so both seeds are 0; the third seed passed to
                        // decodeStringB is 1.
                        byte first = (byte) (decodeOffset - 5);
                        byte second = first;
                        charDecoder = ReflectionCache.resolve(resolveSeed, resolveChar, resolveCount, -251124359, false,
                                decodeStringB(first, second, (byte) (second + 1)),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // The decoder returns a boxed Character, which is unboxed and written back in
                    // place, so later positions still see the original key characters at indexes 0
                    // to 3.
                    decodedString[position] = (Character) ((Method) charDecoder).invoke(null, charArgs);

                    // Advances the cipher position
                    Object[] stepArgs = {cipher, cipher};
                    // The step method takes the same ByteMixer as both of its arguments; its id
                    // and its two Object parameters differ from those of the decoder.
                    Object stepMethod = ReflectionCache.lookup(356891299);
                    if (stepMethod == null) {
                        int resolveSeed = 1714 - (ViewConfiguration.getTouchSlop() >> 8);
                        char resolveChar = (char) (TextUtils.getTrimmedLength("") + 24383);
                        int resolveCount = 20 - Color.argb(0, 0, 0, 0);
                        byte first = (byte) (decodeOffset - 5);
                        byte second = first;
                        stepMethod = ReflectionCache.resolve(resolveSeed, resolveChar, resolveCount, -270532237, false,
                                decodeStringB(first, second, second),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable thrown) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when there is one, and the exception the target method threw comes
                    // out, not the wrapper.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Builds the result from index 4 to the end, so the string is four characters shorter
            // than the mixed array.
            out[0] = new String (
                    decodedString,
                    4, decodedString.length - 4);
        } catch (Throwable e) {
            // sneakyThrow rethrows any Throwable, checked ones included, without this method
            // declaring it.
            throw sneakyThrow(e);
        }
    }

    // Result layout: [0] hash, [1] input value, [2] null, [3] check value.
    public static Object[] buildReflectionArgs(Context context, int systemServiceFlag, int intentFlags, int flagSetFlag) {
        // The branches are tried in order: a null Context, then a bit read from a reflected
        // object, then membership in a reflected Set together with API level 30, then a lookup
        // gated by intentFlags bit 0x20, and finally a fallback. Each branch returns a fresh array
        // with [2] left null and int[1] holders elsewhere.
        try {
            int remainder = 2 % 2;
            // With no Context, nothing is looked up. The check value equals the input, and the
            // hash depends only on systemServiceFlag and flagSetFlag; intentFlags plays no part
            // here.
            if (context == null) {
                int tock = stateTock;
                // (t ^ 0x19) + ((t & 0x19) << 1) is t + 25 written as sum bits plus carry bits;
                // for example, t = 1 gives 24 + 2 = 26.
                int step = (tock ^ 0x19) + ((tock & 0x19) << 1);
                stateTick = step % 128;
                int parity = step % 2;
                Object[] result = new Object[4];
                int[] hashSlot = new int[1];
                result[0] = hashSlot;
                int[] inputSlot = new int[1];
                result[1] = inputSlot;
                int[] checkSlot = new int[1];
                result[3] = checkSlot;
                inputSlot[0] = systemServiceFlag;
                checkSlot[0] = systemServiceFlag;
                result[2] = null;
                int notFlags = ~systemServiceFlag;
                // A fixed weighted sum of masked forms of systemServiceFlag. All int arithmetic
                // here wraps on overflow without an error, and the hash relies on that.
                int seed = -146674538 + (~(0xdb34e6cc | notFlags) | 0xfb24cb04) * -602
                        + (~(0xdb34e6cc | systemServiceFlag) | 0x20000900 | ~(0xffefdb37 | notFlags)) * -301
                        + ~(notFlags | 0xfb24cb04) * 301;
                // (seed << 1) - seed is simply seed.
                int base = (seed << 1) - seed;
                int scaledBase = base * 85;
                int scaledArg = flagSetFlag * 85;
                // (a | b) * 2 - (a ^ b) equals a + b; for example, a = 1 and b = 2 give 6 - 3 = 3.
                int sum = ((scaledBase | scaledArg) << 1) - (scaledBase ^ scaledArg);
                int notBase = ~base;
                int notArg = ~flagSetFlag;
                // ~(x ^ y | x & y) is ~(x | y), so with both inputs inverted this is base &
                // flagSetFlag.
                int norNots = ~(notBase ^ notArg | notBase & notArg);
                int norBaseFlags = ~(notBase & notFlags | notBase ^ notFlags);
                int combined = norBaseFlags & norNots | norNots ^ norBaseFlags | ~(notArg & notFlags | notArg ^ notFlags);
                int baseOrArg = base ^ flagSetFlag | base & flagSetFlag;
                int noneSet = ~(baseOrArg | systemServiceFlag);
                int weightedCombined = (combined & noneSet | combined ^ noneSet) * -84;
                int partial = (sum ^ weightedCombined) + ((weightedCombined & sum) << 1);
                int argOnlyOrBase = ~(systemServiceFlag | ~flagSetFlag) | base;
                int norNotFlagsArg = ~(notFlags & flagSetFlag | notFlags ^ flagSetFlag);
                int weightedArgOnly = -(-((argOnlyOrBase & norNotFlagsArg | argOnlyOrBase ^ norNotFlagsArg) * -84));
                int flagsOnly = ~(notFlags | flagSetFlag);
                int notBaseOrArg = ~baseOrArg;
                int total = ((partial | weightedArgOnly) << 1) - (weightedArgOnly ^ partial)
                        + (flagsOnly & notBaseOrArg | flagsOnly ^ notBaseOrArg) * 84;
                // The last three steps are the xorshift sequence x ^= x << 13, x ^= x >>> 17, x ^=
                // x << 5, with (a | b) & ~(a & b) standing for xor. For example, x = 1 gives 8193,
                // then 8193 again because the unsigned shift by 17 is zero, then 270369.
                int shifted13 = total << 13;
                int mixed13 = (shifted13 | total) & ~(total & shifted13);
                int shifted17 = mixed13 >>> 17;
                int mixed17 = (mixed13 | shifted17) & ~(mixed13 & shifted17);
                int shifted5 = mixed17 << 5;
                hashSlot[0] = (mixed17 | shifted5) & ~(mixed17 & shifted5);
                return result;
            }
            // The non-null path advances stateTock by 83, since ((t | 0x53) << 1) - (t ^ 0x53)
            // equals t + 0x53.
            int tick = stateTick;
            int step = ((tick | 0x53) << 1) - (tick ^ 0x53);
            stateTock = step % 128;
            int parity = step % 2;
            Object reflectedInfo;
            try {
                // The class name and method name are both rebuilt by decryptString. The keys come
                // from ViewConfiguration values shifted right.
                int classKey = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                Object[] className = new Object[1];
                decryptString("",
                        classKey, className);
                Class<?> infoSource = Class.forName((String) className[0]);
                int methodKey = ViewConfiguration.getEdgeSlop() >> 16;
                Object[] methodName = new Object[1];
                decryptString("",
                        methodKey, methodName);
                // Passing null parameter types to getMethod asks for a method with no arguments.
                // It is invoked on the Context, and its return value is the object whose field is
                // read below.
                reflectedInfo = infoSource.getMethod((String) methodName[0], (Class<?>[]) null).invoke(context, (Object[]) null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The timeout is reduced to its sign, -1, 0 or 1, before it feeds the key for the next
            // decryptString call.
            int timeoutSign = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
            int scaledSign = timeoutSign * 273;
            int notSign = ~timeoutSign;
            int notFlags = ~systemServiceFlag;
            int norSignFlags = ~(notSign ^ notFlags | notSign & notFlags);
            int allBits = ~timeoutSign | timeoutSign;
            int norAllFlags = ~(allBits & systemServiceFlag | allBits ^ systemServiceFlag);
            int partialKey = (scaledSign & 0x10f) + (scaledSign | 0x10f)
                    - ~-(-((norAllFlags & norSignFlags | norSignFlags ^ norAllFlags) * -272)) - 1;
            int weightedNotSign = ~(notSign & systemServiceFlag | notSign ^ systemServiceFlag) * -272;
            int combinedKey = ((partialKey | weightedNotSign) << 1) - (weightedNotSign ^ partialKey);
            int norSignFlagsPlain = ~(timeoutSign | systemServiceFlag);
            int weightedAll = (norSignFlagsPlain | ~norSignFlagsPlain) * 272;
            Object[] infoClassName = new Object[1];
            decryptString("",
                    (combinedKey & weightedAll) + (weightedAll | combinedKey), infoClassName);
            // Both the class and the field name come from decryptString. The int field is read
            // from the object returned by the reflected method.
            Class<?> infoType = Class.forName((String) infoClassName[0]);
            int fieldKey = KeyEvent.getMaxKeyCode() >> 16;
            Object[] fieldName = new Object[1];
            decryptString("", fieldKey, fieldName);
            boolean flagSet;
            // Only bit value 2 of the field is tested. When it is set, the branch below runs, and
            // its check value always differs from the input.
            if ((infoType.getField((String) fieldName[0]).getInt(reflectedInfo) & 2) != 0) {
                int flagStep = stateTock + 9;
                stateTick = flagStep % 128;
                int flagParity = flagStep % 2;
                flagSet = true;
            } else {
                flagSet = false;
            }
            Object[] result;
            if (flagSet) {
                int current = stateTick;
                int flagStep = (current & 3) + (current | 3);
                stateTock = flagStep % 128;
                int flagParity = flagStep % 2;
                result = new Object[4];
                int[] hashSlot = new int[1];
                result[0] = hashSlot;
                int[] inputSlot = new int[1];
                result[1] = inputSlot;
                int[] checkSlot = new int[1];
                result[3] = checkSlot;
                inputSlot[0] = systemServiceFlag;
                // x ^ 1 never equals x, so this branch always leaves through the early return that
                // compares the check value with the input.
                checkSlot[0] = systemServiceFlag ^ 1;
                result[2] = null;
                int seed = 1809188379 + (~(0x1fefe3f7 | notFlags) | 0x40) * -828 + (0x1fefe3f7 | notFlags) * -828 - 1273320992;
                // (s ^ 0x10) + ((s & 0x10) << 1) is s + 16.
                int base = (seed ^ 0x10) + ((seed & 0x10) << 1);
                int weighted = base * 714 + flagSetFlag * -712;
                int notBase = ~base;
                int norBaseFlags = ~(notFlags & notBase | notBase ^ notFlags);
                int norBaseArg = ~(notBase | flagSetFlag);
                int either = norBaseArg & norBaseFlags | norBaseFlags ^ norBaseArg;
                int notArg = ~flagSetFlag;
                int notArgOrBase = notArg | base;
                int norWithFlags = ~(notArgOrBase ^ systemServiceFlag | notArgOrBase & systemServiceFlag);
                int weightedEither = (either ^ norWithFlags | either & norWithFlags) * -713;
                int sum = ((weighted | weightedEither) << 1) - (weighted ^ weightedEither);
                int weightedRest = ~(base & notArg | notArg ^ base | systemServiceFlag) * 1426;
                int partial = (sum ^ weightedRest) + ((weightedRest & sum) << 1);
                int weightedNots = -(-(~(notArg ^ notFlags | notArg & notFlags) * 713));
                // (a & b) + (a | b) equals a + b.
                int total = (partial & weightedNots) + (weightedNots | partial);
                int shifted13 = total << 13;
                int mixed13 = shifted13 & ~total | ~shifted13 & total;
                int shifted17 = mixed13 >>> 17;
                int mixed17 = (mixed13 | shifted17) & ~(mixed13 & shifted17);
                // The same xorshift finish as above, written here with the plain ^ operator.
                hashSlot[0] = mixed17 ^ mixed17 << 5;
            } else {
                result = new Object[4];
                int[] hashSlot = new int[1];
                result[0] = hashSlot;
                int[] inputSlot = new int[1];
                result[1] = inputSlot;
                int[] checkSlot = new int[1];
                result[3] = checkSlot;
                inputSlot[0] = systemServiceFlag;
                // Here the check equals the input, so control goes past the comparison below and
                // into the next checks.
                checkSlot[0] = systemServiceFlag;
                result[2] = null;
                int seed = -1869201796 + (~(0xfe0fd6e7 | systemServiceFlag) | ~(0x1dffbb1f | systemServiceFlag)) * 69
                        + (~(0xfe0e44e3 | systemServiceFlag) | 0x19204 | ~(0x1dfe291b | systemServiceFlag)) * -69 - 1882849073;
                // Only the mixed hash differs from the null-Context branch; the layout and the
                // equal check value are the same.
                int scaledSeed = seed * 1773;
                int scaledArg = flagSetFlag * -885;
                int notSeed = ~seed;
                int notArg = ~flagSetFlag;
                int norNots = ~(notSeed & notArg | notSeed ^ notArg);
                int norArgFlags = ~(notArg | systemServiceFlag);
                int either = norNots & norArgFlags | norNots ^ norArgFlags;
                int notFlagsOrSeed = notFlags ^ seed | notFlags & seed;
                int norWithArg = ~(notFlagsOrSeed ^ flagSetFlag | notFlagsOrSeed & flagSetFlag);
                int norFlagsArg = ~(notFlags ^ flagSetFlag | notFlags & flagSetFlag);
                int total = (scaledSeed & scaledArg) + (scaledSeed | scaledArg) + (either ^ norWithArg | either & norWithArg) * 886
                        + (norFlagsArg & seed | seed ^ norFlagsArg) * -1772
                        - ~(~(notFlags | seed) * 886) - 1;
                int mixed13 = total << 13 ^ total;
                int shifted17 = mixed13 >>> 17;
                int mixed17 = (mixed13 | shifted17) & ~(mixed13 & shifted17);
                int shifted5 = mixed17 << 5;
                hashSlot[0] = (mixed17 | shifted5) & ~(mixed17 & shifted5);
            }
            // Of the two branches above, only the flagged one reaches this return, because its
            // check value alone differs from the input.
            if (((int[]) result[3])[0] != systemServiceFlag) {
                int mismatchStep = stateTick + 47;
                stateTock = mismatchStep % 128;
                int mismatchParity = mismatchStep % 2;
                return result;
            }

            // Calls a reflected static method with no arguments that returns a Set. The method
            // name comes from decodeStringA, with a length seed of 0, giving a one-byte name.
            Set<?> registeredValues;
            try {
                Object setAccessor = ReflectionCache.lookup(-368062102);
                if (setAccessor == null) {
                    int resolveSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1851;
                    char resolveChar = (char) (25163 - Color.argb(0, 0, 0, 0));
                    int resolveCount = TextUtils.getOffsetAfter("", 0) + 19;
                    byte zero = (byte) 0;
                    byte seedByte = (byte) (zero + 2);
                    Object[] accessorName = new Object[1];
                    decodeStringA(zero, seedByte, (byte) (seedByte - 2), accessorName);
                    setAccessor = ReflectionCache.resolve(resolveSeed, resolveChar, resolveCount, 279603898, false,
                            (String) accessorName[0], new Class[0]);
                }
                registeredValues = (Set<?>) ((Method) setAccessor).invoke(null, (Object[]) null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }

            // Reads a static field, hence get(null). If its value is not in the Set, a second
            // static field is tried at 363.
            Object firstField = ReflectionCache.lookup(-1518845680);
            if (firstField == null) {
                int resolveSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1851;
                char resolveChar = (char) (Color.red(0) + 25163);
                int resolveCount = 19 - View.MeasureSpec.getSize(0);
                byte zero = (byte) 0;
                byte seedByte = (byte) (zero + 1);
                Object[] firstFieldName = new Object[1];
                decodeStringA(zero, seedByte, (byte) (seedByte - 1), firstFieldName);
                firstField = ReflectionCache.resolve(resolveSeed, resolveChar, resolveCount, 1608383168, false,
                        (String) firstFieldName[0], null);
            }
            boolean registered = registeredValues.contains(((Field) firstField).get(null));
            if (!registered) {
                Object secondField = ReflectionCache.lookup(-1517922159);
                if (secondField == null) {
                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The timeout and the elapsed time are reduced to their signs, -1, 0 or 1, and
                    // subtracted from constants to form the resolve arguments.
                    int resolveSeed = 1852 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    char resolveChar = (char) (25164 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                    int resolveCount = 19 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    byte zero = (byte) 0;
                    byte seedByte = zero;
                    Object[] secondFieldName = new Object[1];
                    decodeStringA(zero, seedByte, seedByte, secondFieldName);
                    secondField = ReflectionCache.resolve(resolveSeed, resolveChar, resolveCount, 1596187457, false,
                            (String) secondFieldName[0], null);
                }
                registered = registeredValues.contains(((Field) secondField).get(null));
            }
            // A separate result is returned only when a field value was found in the Set and the
            // API level is exactly 30. Any other API level with a match goes on to the intentFlags
            // check.
            if (registered && Build.VERSION.SDK_INT == 30) {
                int tock = stateTock;
                // (t & 0x45) + (t | 0x45) is t + 69.
                int sdkStep = (tock & 0x45) + (tock | 0x45);
                int newTick = stateTick = sdkStep % 128;
                int sdkParity = sdkStep % 2;
                Object[] sdkResult = new Object[4];
                int[] hashSlot = new int[1];
                sdkResult[0] = hashSlot;
                int[] inputSlot = new int[1];
                sdkResult[1] = inputSlot;
                int[] checkSlot = new int[1];
                sdkResult[3] = checkSlot;
                inputSlot[0] = systemServiceFlag;
                checkSlot[0] = systemServiceFlag;
                sdkResult[2] = null;
                int seed = -(-((~(0xe5f16618 | notFlags) | 0x840) * -241 - 1763149977
                        + (~(0xe5f16e58 | notFlags) | 0x5e14210) * 241));
                // ((a | b) << 1) - (a ^ b) makes total equal flagSetFlag + seed.
                int total = ((flagSetFlag | seed) << 1) - (seed ^ flagSetFlag);
                int shifted13 = total << 13;
                int mixed13 = (shifted13 | total) & ~(total & shifted13);
                int shifted17 = mixed13 >>> 17;
                int mixed17 = ~mixed13 & shifted17 | ~shifted17 & mixed13;
                hashSlot[0] = mixed17 ^ mixed17 << 5;
                int finalStep = newTick + 61;
                stateTock = finalStep % 128;
                if (finalStep % 2 == 0) {
                    throw null;
                }
                return sdkResult;
            }

            // The extra lookup runs only when bit 0x20 of intentFlags is clear; otherwise control
            // goes straight to the fallback result.
            if ((intentFlags & 0x20) == 0) {
                boolean matched = false;
                // API levels up to 33 compare a reflected String result with a decrypted value,
                // while newer levels test a reflected long. In both paths any Exception, including
                // a null return that fails the equals or unboxing, leaves matched false. An Error
                // thrown by reflection is not caught here and propagates to the outer sneakyThrow.
                if (Build.VERSION.SDK_INT <= 33) {
                    try {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // The scroll friction is reduced to the negated sign of its value, -1, 0
                        // or 1, which then feeds the key for decryptString.
                        int frictionSign = -(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        int scaledFriction = frictionSign * 503;
                        // Again (a | b) * 2 - (a ^ b) equals a + b, so this is scaledFriction +
                        // 503.
                        int frictionSum = ((scaledFriction | 0x1f7) << 1) - (scaledFriction ^ 0x1f7);
                        int frictionOrOne = frictionSign ^ 1 | frictionSign & 1;
                        int weightedOrOne = -(-(frictionOrOne * -502));
                        int frictionPartial = (frictionSum ^ weightedOrOne) + ((frictionSum & weightedOrOne) << 1);
                        int notFriction = ~frictionSign;
                        int norNotFriction = ~(notFriction | 0xfffffffe);
                        int norFrictionFlags = ~(notFriction ^ notFlags | notFriction & notFlags);
                        int eitherNor = norNotFriction & norFrictionFlags | norNotFriction ^ norFrictionFlags;
                        int norOrFlags = ~(frictionOrOne & systemServiceFlag | frictionOrOne ^ systemServiceFlag);
                        int weightedNor = (norOrFlags & eitherNor | eitherNor ^ norOrFlags) * -502;
                        int frictionTotal = (frictionPartial & weightedNor) + (weightedNor | frictionPartial);
                        int norAll = ~(notFriction | notFlags | 1);
                        int frictionOne = frictionSign | 1;
                        int norOneFlags = ~(frictionOne & systemServiceFlag | frictionOne ^ systemServiceFlag);
                        int weightedNorAll = -(-((norOneFlags & norAll | norAll ^ norOneFlags) * 502));
                        Object[] keyName = new Object[1];
                        decryptString("",
                                (frictionTotal & weightedNorAll) + (weightedNorAll | frictionTotal), keyName);
                        String lookupKey = (String) keyName[0];
                        Object lookedUp;
                        try {
                            Object[] lookupArgs = {lookupKey};
                            Object lookupMethod = ReflectionCache.lookup(1126506292);
                            if (lookupMethod == null) {
                                int resolveSeed = 2055 - (ViewConfiguration.getTouchSlop() >> 8);
                                char resolveChar = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int resolveCount = (ViewConfiguration.getJumpTapTimeout() >> 16) + 20;
                                byte zero = (byte) 0;
                                byte seedByte = (byte) (zero + 3);
                                Object[] lookupName = new Object[1];
                                decodeStringA(zero, seedByte, (byte) (seedByte - 3), lookupName);
                                lookupMethod = ReflectionCache.resolve(resolveSeed, resolveChar, resolveCount, -1182751516, false,
                                        (String) lookupName[0], new Class[]{String.class});
                            }
                            // The reflected static method takes the decrypted key as its only
                            // String argument, and its result is compared with a second decrypted
                            // string.
                            lookedUp = ((Method) lookupMethod).invoke(null, lookupArgs);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        int mode = View.MeasureSpec.getMode(0);
                        Object[] expected = new Object[1];
                        decryptString("", mode, expected);
                        // If the lookup returned null, this call throws NullPointerException,
                        // which the catch below turns into a non-match.
                        matched = lookedUp.equals((String) expected[0]);
                        int matchStep = stateTick + 97;
                        stateTock = matchStep % 128;
                        if (matchStep % 2 == 0) {
                            int quotient = 4 / 3;
                        }
                    } catch (Exception ignored) {
                        matched = false;
                    }
                } else {
                    // On API levels above 33, stateTick advances by 55 before the long-valued
                    // lookup.
                    int newerStep = stateTock + 55;
                    stateTick = newerStep % 128;
                    int newerParity = newerStep % 2;
                    try {
                        int emptyIndex = TextUtils.indexOf("", "");
                        Object[] keyName = new Object[1];
                        decryptString("",
                                emptyIndex, keyName);
                        String lookupKey = (String) keyName[0];
                        boolean flagged;
                        try {
                            Object[] lookupArgs = {lookupKey};
                            Object lookupMethod = ReflectionCache.lookup(-906032258);
                            if (lookupMethod == null) {
                                int resolveSeed = ImageFormat.getBitsPerPixel(0) + 1832;
                                char resolveChar = (char) Color.blue(0);
                                int resolveCount = View.MeasureSpec.makeMeasureSpec(0, 0) + 20;
                                byte zero = (byte) 0;
                                byte seedByte = (byte) (zero + 3);
                                Object[] lookupName = new Object[1];
                                decodeStringA(zero, seedByte, (byte) (seedByte - 3), lookupName);
                                lookupMethod = ReflectionCache.resolve(resolveSeed, resolveChar, resolveCount, 861581486, false,
                                        (String) lookupName[0], new Class[]{String.class});
                            }
                            // Unboxing the Long throws NullPointerException if the method returned
                            // null, and the enclosing catch then leaves matched false.
                            long longValue = (Long) ((Method) lookupMethod).invoke(null, lookupArgs);
                            long constant = 613007078;
                            long allOnes = -1;
                            long notConstant = constant ^ allOnes;
                            long flagsValue = systemServiceFlag;
                            long notFlagsValue = flagsValue ^ allOnes;
                            // A weighted mix of the looked-up long, systemServiceFlag and a
                            // constant, worked out in 64-bit arithmetic with ^ allOnes standing
                            // for bitwise not.
                            long mixed = -563 * constant + 565 * longValue
                                    + (notConstant | (longValue ^ allOnes | notFlagsValue) ^ allOnes | (longValue | flagsValue) ^ allOnes) * -564
                                    + 1128 * ((notConstant | longValue | flagsValue) ^ allOnes)
                                    + 564 * ((notConstant | notFlagsValue) ^ allOnes | (longValue | constant) ^ allOnes) + 348639258;
                            int highMask = -1237678171 + (~(0x7034bd72 | notFlags) | 0xc5df131d) * -602
                                    + (~(0x7034bd72 | systemServiceFlag) | 0x85cb020d | ~(notFlags | 0xcfdf539d)) * -301
                                    + ~(notFlags | 0xc5df131d) * 301;
                            int lowMask = (~(0xafaaeccb | systemServiceFlag) | 0x550014) * -566 + 1715721869
                                    + ~(0xafffecdf | systemServiceFlag) * 566;
                            // The high 32 bits and the low 32 bits of mixed are each masked by a
                            // value derived from systemServiceFlag. The result counts as flagged
                            // only when their OR is exactly 1.
                            flagged = (((int) (mixed >> 32) & highMask) | ((int) mixed & lowMask)) == 1;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        if (flagged) {
                            int current = stateTick;
                            int flaggedStep = (current ^ 0x1b) + ((current & 0x1b) << 1);
                            stateTock = flaggedStep % 128;
                            int flaggedParity = flaggedStep % 2;
                            matched = true;
                        }
                    } catch (Exception ignored) {
                        matched = false;
                    }
                }
                if (matched) {
                    int tock = stateTock;
                    int resultStep = tock + 119;
                    stateTick = resultStep % 128;
                    int resultParity = resultStep % 2;
                    Object[] matchResult = new Object[4];
                    int[] hashSlot = new int[1];
                    matchResult[0] = hashSlot;
                    int[] inputSlot = new int[1];
                    matchResult[1] = inputSlot;
                    int[] checkSlot = new int[1];
                    matchResult[3] = checkSlot;
                    inputSlot[0] = systemServiceFlag;
                    // x & ~0xa | ~x & 0xa is x ^ 0xa. It flips bits 1 and 3, so the check never
                    // equals the input; for example, 0 becomes 10.
                    checkSlot[0] = systemServiceFlag & ~0xa | notFlags & 0xa;
                    matchResult[2] = null;
                    int seed = 260519923 + (~(0xe93cccae | notFlags) | 0xf6d34f19 | ~(systemServiceFlag | 0x16c33351)) * -564
                            + ~(0xf6d37f59 | systemServiceFlag) * 1128 + (~(0xf6d34f19 | notFlags) | 0xe0104c08) * 564;
                    // (s & 0x10) + (s | 0x10) is s + 16.
                    int base = (seed & 0x10) + (seed | 0x10);
                    int scaledBase = base * -112;
                    int scaledArg = flagSetFlag * -112;
                    int notArg = ~flagSetFlag;
                    int baseOnly = ~(~base | flagSetFlag);
                    int baseNotFlags = ~(~base | systemServiceFlag);
                    int either = baseOnly & baseNotFlags | baseOnly ^ baseNotFlags;
                    int notArgOrNotFlags = notArg & notFlags | notArg ^ notFlags;
                    int norBase = ~(base & notArgOrNotFlags | notArgOrNotFlags ^ base);
                    // Writing -~y - 1 is the same as adding y, so here the scaled OR term is
                    // simply added.
                    int sum = ((scaledBase | scaledArg) << 1) - (scaledBase ^ scaledArg)
                            - ~((~(notArg ^ notFlags | notArg & notFlags) | base) * 226) - 1
                            + (norBase & either | either ^ norBase) * -113;
                    int weightedNor = ~(notArg | systemServiceFlag) * 113;
                    int total = (sum & weightedNor) + (weightedNor | sum);
                    int shifted13 = total << 13;
                    int mixed13 = (shifted13 | total) & ~(total & shifted13);
                    int shifted17 = mixed13 >>> 17;
                    int mixed17 = (mixed13 | shifted17) & ~(mixed13 & shifted17);
                    int shifted5 = mixed17 << 5;
                    hashSlot[0] = (mixed17 | shifted5) & ~(mixed17 & shifted5);
                    int finalStep = tock + 41;
                    stateTick = finalStep % 128;
                    if (finalStep % 2 != 0) {
                        throw null;
                    }
                    return matchResult;
                }
            }

            // Reached when no earlier branch returned. As with the null-Context and unflagged
            // paths, the check value equals the input.
            Object[] fallback = new Object[4];
            int[] hashSlot = new int[1];
            fallback[0] = hashSlot;
            int[] inputSlot = new int[1];
            fallback[1] = inputSlot;
            int[] checkSlot = new int[1];
            fallback[3] = checkSlot;
            inputSlot[0] = systemServiceFlag;
            checkSlot[0] = systemServiceFlag;
            fallback[2] = null;
            int seed = -63816129 + (~(0xf5273649 | notFlags) | 0x100880 | ~(0xeae8e57e | notFlags)) * -1136
                    + (~(0xf5273649 | systemServiceFlag) | ~(0xeae8e57e | systemServiceFlag) | ~(notFlags | 0x1fdfdbb7)) * -568
                    + (~(notFlags | 0xad8c9b6) | ~(notFlags | 0x15171a81) | ~(0xffeff77f | systemServiceFlag)) * 568;
            // -~y - 1 equals y, so scaled is (seed + flagSetFlag) * -167.
            int scaled = seed * -167 - ~(flagSetFlag * -167) - 1;
            int notSeed = ~seed;
            int notArg = ~flagSetFlag;
            int weightedNors = -(-((~(notSeed & notArg | notSeed ^ notArg)
                    | ~(notArg ^ systemServiceFlag | notArg & systemServiceFlag)) * 336));
            int norSeedArg = ~(flagSetFlag & seed | seed ^ flagSetFlag);
            int norSeedFlags = ~(seed ^ systemServiceFlag | seed & systemServiceFlag);
            int norNotFlagsSeed = ~(notFlags ^ seed | notFlags & seed);
            int total = ((scaled | weightedNors) << 1) - (scaled ^ weightedNors)
                    - ~((norSeedArg & norSeedFlags | norSeedArg ^ norSeedFlags) * -168) - 1
                    + (norNotFlagsSeed & notArg | notArg ^ norNotFlagsSeed) * 168;
            // The same xorshift finish; ~a & b | ~b & a is another way of writing a ^ b.
            int mixed13 = total << 13 ^ total;
            int shifted17 = mixed13 >>> 17;
            int mixed17 = ~mixed13 & shifted17 | ~shifted17 & mixed13;
            int shifted5 = mixed17 << 5;
            hashSlot[0] = ~mixed17 & shifted5 | ~shifted5 & mixed17;
            return fallback;
        } catch (Throwable thrown) {
            // Any Throwable from the reflective calls leaves unchanged through sneakyThrow, with
            // no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Output length is lengthSeed * 2 + 1; for example, a seed of 1 gives 3 bytes. The first byte
     * is valueSeed * 2 + 69, and each later byte is the previous one minus the next table byte,
     * read upward from index indexSeed * 4 + 4. Without a table, each step subtracts the length
     * instead. String(byte[], 0) puts 0 in the high byte of every char, so each char lies in
     * 0..255.
     */
    private static String decodeStringB(byte indexSeed, byte lengthSeed, byte valueSeed) {
        byte[] data = literalDataB;
        int value = valueSeed * 2 + 69;
        int index = indexSeed * 4 + 4;
        int length = lengthSeed * 2 + 1;
        byte[] decodedData = new byte[length];
        int written = 0;
        int delta;

        if (data == null) {
            delta = length;
        } else {
            decodedData[written++] = (byte) value;
            if (written == length) {
                return new String(decodedData, 0);
            }
            delta = data[index];
        }
        while (true) {
            value -= delta;
            index++;
            decodedData[written++] = (byte) value;
            if (written == length) {
                break;
            }
            delta = data[index];
        }
        return new String(decodedData, 0);
    }

    /**
     * Output length is 1 - 3 * lengthSeed, so a seed of 0 gives one byte and a seed of -2 gives
     * seven. The value starts at 100 - valueSeed, and each later byte adds the table byte at an
     * index that starts at 3 - 2 * indexSeed and is incremented before every read. The loop stops
     * once the byte at position -3 * lengthSeed has been written, and the result is placed in
     * out[0].
     */
    private static void decodeStringA(int lengthSeed, byte valueSeed, int indexSeed, Object[] out) {
        int value = 100 - valueSeed;
        byte[] data = literalDataA;
        int index = 3 - indexSeed * 2;
        int scaledLength = lengthSeed * 3;
        byte[] decodedData = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position = 0;
        if (data == null) {
            value += index;
        }
        while (true) {
            index++;
            decodedData[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(decodedData, 0);
                return;
            }
            value = data[index] + value;
            position = next;
        }
    }

    /**
     * Fills table A for decodeStringA. The static initializer calls this after initLiteralB.
     */
    static void initLiteralA() {
        literalDataA = new byte[]{};
        sliceShiftA = 245;
    }

    /**
     * Besides filling table B, this sets decodeOffset to 5, replacing the 0 assigned just before
     * it in the static initializer.
     */
    static void initLiteralB() {
        literalDataB = new byte[]{};
        decodeOffset = 5;
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable is thrown as is. The
     * RuntimeException return type lets callers write "throw sneakyThrow(e)", but the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }


}
