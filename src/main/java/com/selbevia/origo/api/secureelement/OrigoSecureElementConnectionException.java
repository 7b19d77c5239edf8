/*
 * An exception for secure element connection failures whose constructor also advances shared
 * static state kept in a field that ReflectionCache resolves. The constructor reads an Object[]
 * from that field. If the array's long is greater than the value returned by the first MethodTable
 * method, it builds a fresh array holding a time-mixed int. Otherwise it gets an array by invoking
 * a static int-taking method, whose class and name come from decodeReflectName. Either way the
 * long slot becomes the base value plus 4870, and the array is written back to the same field.
 */
package com.selbevia.origo.api.secureelement;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OrigoSecureElementConnectionException extends OrigoSecureElementException {
    /**
     * Byte table read by decodeLookupName; null until the static initializer runs initLookupNames.
     */
    private static byte[] lookupNameData = null;
    private static int lookupNameKey = 0;
    /**
     * Byte table read by decodeReflectName; the constructor also reads single bytes from it and
     * uses them as decoder seeds.
     */
    private static byte[] reflectNameData = null;
    private static int reflectNameKey = 0;

    static {
        // Both tables must be assigned before any constructor runs, because the constructor calls
        // both decoders and indexes reflectNameData directly.
        initReflectNames();
        initLookupNames();
    }

    static void initLookupNames() {
        lookupNameData = new byte[]{
        };
        lookupNameKey = 195;
    }

    static void initReflectNames() {
        reflectNameData = new byte[]{
        };
        reflectNameKey = 31;
    }

    // Decodes a name from lookupNameData into out[0].
    private static void decodeLookupName(int valueSeed, short lengthSeed, byte offsetSeed, Object[] out) {
        // Builds lengthSeed*4+1 bytes. The first byte is valueSeed*4+97, and each later byte is
        // the previous one minus the next table byte, with reads starting at 4-offsetSeed*3
        // because index is bumped before the first read. For example, lengthSeed 1 gives lastIndex
        // 4, so five bytes are produced from four table reads.
        int index = 3 - offsetSeed * 3;
        int value = valueSeed * 4 + 97;
        byte[] data = lookupNameData;
        int lastIndex = lengthSeed * 4;
        byte[] decoded = new byte[lastIndex + 1];
        int position;
        // With no table, the first byte comes from index and lastIndex instead of the value seed.
        if (data == null) {
            position = 0;
            value = index + -lastIndex;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            int next = position + 1;
            if (position == lastIndex) {
                // The String(byte[], int hibyte) constructor with high byte 0 maps each byte to
                // one char from 0 to 255, with no charset decoding.
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = data[index];
            position = next;
            value += -delta;
        }
    }

    // Decodes a name from reflectNameData into out[0].
    private static void decodeReflectName(int offsetSeed, short valueSeed, int lengthSeed, Object[] out) {
        // Same scheme as decodeLookupName with step 26. The first byte is valueSeed+99, and each
        // later byte is the previous minus the table byte minus 1, reading from offsetSeed*26+4
        // onward. For example, lengthSeed 1 yields 27 bytes from 26 table reads.
        int index = offsetSeed * 26 + 4;
        int lastIndex = lengthSeed * 26;
        int value = valueSeed + 99;
        byte[] data = reflectNameData;
        byte[] decoded = new byte[lastIndex + 1];
        int position;
        // With no table, the read position shifts by one and the first byte is recomputed from
        // lastIndex.
        if (data == null) {
            index++;
            value = lastIndex + -value - 1;
            position = -1;
        } else {
            position = -1;
        }
        while (true) {
            position++;
            decoded[position] = (byte) value;
            if (position == lastIndex) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = value + -delta - 1;
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        // The unchecked cast is erased, so a checked throwable leaves the method undeclared.
        // Callers write "throw rethrow(...)" so the compiler sees the path end.
        throw (T) throwable;
    }

    /**
     * super(message) first runs OrigoSecureElementException's constructor, which does the same
     * read, update and write using the same cache key. One construction of this class therefore
     * advances the state twice.
     */
    public OrigoSecureElementConnectionException(String message) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(message);
        // lookup returns null when the key is not yet cached. The field is then resolved from
        // runtime-computed arguments plus a name decoded from lookupNameData.
        Object cachedField = ReflectionCache.lookup(86474412);
        if (cachedField == null) {
            // These three values come from platform calls at run time and are passed as resolve's
            // first three arguments.
            int keyStart = TextUtils.lastIndexOf("", '0') + 962;
            int keyLength = 19 - (ViewConfiguration.getTapTimeout() >> 16);
            char keyChar = (char) ExpandableListView.getPackedPositionGroup(0L);
            byte seedByte = (byte) 0;
            byte lengthByte = (byte) seedByte;
            Object[] fieldName = new Object[1];
            decodeLookupName(seedByte, lengthByte, (byte) lengthByte, fieldName);
            cachedField = ReflectionCache.resolve(keyStart, keyLength, keyChar, 872400752, false, (String) fieldName[0], null);
        }
        // The field is static, hence the null receiver. The array it holds has a long[1] in slot 0
        // and an int[1] in slot 1, and it is null before any state has been stored.
        Object[] storedState = (Object[]) ((Field) cachedField).get(null);
        long baseValue;
        Object[] state;
        // Breaking out of this block skips the reflective factory call below; both exits leave
        // baseValue and state assigned.
        resolved: {
            if (storedState != null) {
                long storedValue = ((long[]) storedState[0])[0];
                // The MethodTable entry is invoked with no receiver and no arguments and must
                // return a Long.
                baseValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                // Only a stored value strictly greater than the method result reuses it. Equal,
                // smaller or absent state falls through to the reflective path.
                if (storedValue > baseValue) {
                    state = new Object[2];
                    // The new array copies the stored long rather than sharing the old long[]. The
                    // copied value is overwritten below with baseValue+4870, so only baseValue
                    // survives.
                    long[] valueHolder = (long[]) (state[0] = new long[1]);
                    state[1] = new int[1];
                    long previousValue = ((long[]) storedState[0])[0];
                    valueHolder[0] = previousValue;
                    // The seed mixes two clock reads with constants in wrapping 32-bit arithmetic,
                    // so it differs between calls made at different milliseconds.
                    int firstTime = (int) System.currentTimeMillis();
                    int base = 1464898331 + (~(0x285731e0 | firstTime) | 0x1688480d) * -140 + ~(0x3edf79ed | firstTime) * 70
                            + (~(firstTime | 0x36db482d) | 0x1e8c79cd) * 70;
                    int baseDoubled = base << 1;
                    int baseNegated = -base;
                    int offsetBase = ((baseDoubled | baseNegated) << 1) - (baseDoubled ^ baseNegated);
                    int secondTime = (int) System.currentTimeMillis();
                    int scaledBase = offsetBase * 69;
                    int scaledSum = (scaledBase & 0xc38c3a64) + (scaledBase | 0xc38c3a64);
                    int scaledAdjusted = ~scaledSum + (scaledSum << 1);
                    int invertedBase = ~offsetBase;
                    int invertedBaseMasked = invertedBase & 0x795dcb60;
                    int invertedBaseMixed = ~invertedBaseMasked & (invertedBase | 0x795dcb60);
                    int invertedBaseCombined = invertedBaseMixed ^ invertedBaseMasked | invertedBaseMasked & invertedBaseMixed;
                    int invertedTime = ~secondTime;
                    int invertedTimeMasked = ~secondTime & (invertedTime | secondTime);
                    int crossXor = ~invertedBaseCombined & invertedTimeMasked | ~invertedTimeMasked & invertedBaseCombined;
                    int crossAnd = invertedBaseCombined & invertedTimeMasked;
                    int crossNor = ~(crossXor & crossAnd | crossXor ^ crossAnd);
                    int baseOrMask = offsetBase ^ 0x86a2349f | offsetBase & 0x86a2349f;
                    int baseNorMask = (baseOrMask | ~baseOrMask) & ~baseOrMask;
                    int firstTerm = crossNor & baseNorMask | crossNor ^ baseNorMask;
                    int timeXorMask = secondTime ^ 0x86a2349f;
                    int timeAndMask = secondTime & 0x86a2349f;
                    int timeNorMask = ~(timeXorMask & timeAndMask | timeXorMask ^ timeAndMask);
                    int partialSum = scaledAdjusted - ~((firstTerm & timeNorMask | firstTerm ^ timeNorMask) * -68);
                    int partialAdjusted = ~partialSum + (partialSum << 1);
                    int baseComplement = ~offsetBase;
                    int timeComplement = ~secondTime;
                    int eitherComplement = timeComplement & baseComplement | baseComplement ^ timeComplement;
                    int complementMixed = eitherComplement & 0x795dcb60 | ~eitherComplement & 0x86a2349f;
                    int complementMasked = eitherComplement & 0x86a2349f;
                    int complementCombined = complementMasked & complementMixed | complementMixed ^ complementMasked;
                    int secondTerm = ((complementCombined | ~complementCombined) & ~complementCombined) * -68;
                    int sumCarry = partialAdjusted & secondTerm;
                    int sumBits = secondTerm ^ partialAdjusted | sumCarry;
                    int thirdMixed = ~(invertedTime & 0x795dcb60 | (~invertedTime & 0x795dcb60 | invertedTime & 0x86a2349f));
                    int seed = (sumCarry & sumBits) + (sumBits | sumCarry) + (thirdMixed & invertedBase | invertedBase ^ thirdMixed) * 68;
                    // xorshift of the seed (13, 17, 5)
                    int shifted13 = seed << 13;
                    int onlySeed13 = ~shifted13 & seed;
                    int onlyShift13 = shifted13 & ~seed;
                    // The (~a&b) and (a&~b) halves are disjoint, so combining them is a plain XOR:
                    // afterShift13 equals seed^(seed<<13).
                    int afterShift13 = onlyShift13 & onlySeed13 | onlySeed13 ^ onlyShift13;
                    int shifted17 = afterShift13 >>> 17;
                    int overlap17 = afterShift13 & shifted17;
                    // (x^y | x&y) & ~(x&y) reduces to x^y. Likewise the three lines below reduce
                    // to afterShift17^(afterShift17<<5), which is stored in slot 1.
                    int afterShift17 = (afterShift13 ^ shifted17 | overlap17) & ~overlap17;
                    int shifted5 = afterShift17 << 5;
                    int onlyValue5 = ~shifted5 & afterShift17;
                    int onlyShift5 = ~afterShift17 & shifted5;
                    ((int[]) state[1])[0] = onlyShift5 & onlyValue5 | onlyValue5 ^ onlyShift5;
                    break resolved;
                }
            }
            try {
                // A single boxed int argument, unboxed by invoke to match the int.class parameter
                // used in getMethod.
                Object[] args = {-2036190049};
                byte[] data = reflectNameData;
                // Table bytes serve as decoder seeds. The first call yields a class name and the
                // second, with shifted seeds, a method name on that class.
                byte dataByte = data[5];
                byte startByte = (byte) (dataByte - 1);
                Object[] className = new Object[1];
                decodeReflectName(startByte, (byte) startByte, (byte) dataByte, className);
                Class<?> targetClass = Class.forName((String) className[0]);
                byte nameByte = (byte) data[5];
                byte nameLength = (byte) nameByte;
                Object[] methodName = new Object[1];
                decodeReflectName(nameByte, nameLength, (byte) (nameLength - 1), methodName);
                // The static method receives the int and must return an Object[] with the same
                // slot layout as the stored state.
                state = (Object[]) targetClass.getMethod((String) methodName[0], int.class).invoke(null, args);
            } catch (Throwable throwable) {
                // InvocationTargetException carries the invoked method's exception as its cause,
                // so that exception is rethrown unwrapped. Lookup failures such as
                // ClassNotFoundException usually have no cause and are rethrown as they are.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw OrigoSecureElementConnectionException.<RuntimeException>rethrow(cause);
                }
                throw OrigoSecureElementConnectionException.<RuntimeException>rethrow(throwable);
            }
            // On this path the base is the long already present in the array the factory returned.
            baseValue = ((long[]) state[0])[0];
        }
        // Both paths store base+4870; for example, a base of 1000 leaves 5870 in slot 0.
        long nextValue = baseValue + 4870L;
        ((long[]) state[0])[0] = nextValue;
        // The field is resolved again rather than reused. The key and the fourth argument match
        // the first resolution, while the first three arguments are derived from other platform
        // calls.
        Object targetField = ReflectionCache.lookup(86474412);
        if (targetField == null) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int keyStart = 962 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int keyLength = 18 - MotionEvent.axisFromString("");
            char keyChar = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            byte seedByte = (byte) 0;
            byte lengthByte = (byte) seedByte;
            Object[] fieldName = new Object[1];
            decodeLookupName(seedByte, lengthByte, (byte) lengthByte, fieldName);
            // After this resolution the updated array is stored back in the static field, so the
            // next construction reads it as storedState.
            targetField = ReflectionCache.resolve(keyStart, keyLength, keyChar, 872400752, false, (String) fieldName[0], null);
        }
        ((Field) targetField).set(null, state);
    }

}
