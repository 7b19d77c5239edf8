/*
 * The base Origo secure element exception, wrapping SecureElementException, whose constructor
 * advances static state held in a field that ReflectionCache resolves. It reads the stored
 * Object[] and compares its long with the first MethodTable method's result. A greater stored
 * value leads to a fresh array with a time-mixed int; otherwise a static method named by
 * decodeReflectName supplies the array. The long slot is then set to the base plus 4870 and the
 * array is stored back.
 */
package com.selbevia.origo.api.secureelement;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OrigoSecureElementException extends SecureElementException {
    /**
     * Byte table read by decodeLookupName; the constructor also reads its second byte as the
     * decoder seed.
     */
    private static byte[] lookupNameData = null;
    private static int lookupNameKey = 0;
    /**
     * Byte table read by decodeReflectName; single bytes from it also seed the decoder calls in
     * the constructor.
     */
    private static byte[] reflectNameData = null;
    private static int reflectNameKey = 0;

    static {
        // The constructor indexes lookupNameData[1] and reflectNameData[8] directly, so both
        // tables must be assigned first.
        initReflectNames();
        initLookupNames();
    }

    // Decodes a name from lookupNameData into out[0].
    private static void decodeLookupName(short lengthSeed, short valueSeed, byte offsetSeed, Object[] out) {
        // Builds lengthSeed*3+1 bytes. The first byte is 97-valueSeed*3, and each later byte
        // subtracts the table byte at the current index, starting at 4-offsetSeed*3. For example,
        // lengthSeed 2 gives seven bytes from six reads.
        int index = 4 - offsetSeed * 3;
        int value = 97 - valueSeed * 3;
        byte[] data = lookupNameData;
        int lastIndex = lengthSeed * 3;
        byte[] decoded = new byte[lastIndex + 1];
        int position;
        // With no table, reads start one position later and the first byte is lowered by
        // lastIndex.
        if (data == null) {
            position = 0;
            index++;
            value += -lastIndex;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (position == lastIndex) {
                // A high byte of 0 makes each decoded byte one char from 0 to 255.
                out[0] = new String(decoded, 0);
                return;
            }
            position++;
            int delta = -data[index];
            index++;
            value += delta;
        }
    }

    static void initLookupNames() {
        lookupNameData = new byte[]{};
        lookupNameKey = 58;
    }

    // Decodes a name from reflectNameData into out[0].
    private static void decodeReflectName(byte offsetSeed, byte valueSeed, int lengthSeed, Object[] out) {
        // Builds lengthSeed*30+1 bytes. The first byte is 99-valueSeed*2, and each later byte
        // subtracts the next table byte, with reads beginning at offsetSeed+5 because index is
        // bumped first. lengthSeed 1 yields 31 bytes.
        int index = offsetSeed + 4;
        byte[] data = reflectNameData;
        int lastIndex = lengthSeed * 30;
        int value = 99 - valueSeed * 2;
        byte[] decoded = new byte[lastIndex + 1];
        int position;
        // With no table, the first byte is negated and offset by lastIndex.
        if (data == null) {
            value = -value + lastIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            int next = position + 1;
            if (position == lastIndex) {
                out[0] = new String(decoded, 0);
                return;
            }
            value = -data[index] + value;
            position = next;
        }
    }

    static void initReflectNames() {
        reflectNameData = new byte[]{};
        reflectNameKey = 100;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        // The erased cast lets a checked throwable escape without a throws clause; callers use
        // "throw rethrow(...)" so the compiler treats the path as ended.
        throw (T) throwable;
    }

    /**
     * Subclasses such as OrigoSecureElementConnectionException reach this through super(message)
     * and then repeat the same update, so each subclass construction advances the state more than
     * once.
     */
    public OrigoSecureElementException(String message) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(message);
        Object cachedField = ReflectionCache.lookup(86474412);
        if (cachedField == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int keyStart = 962 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int keyLength = MotionEvent.axisFromString("") + 20;
            char keyChar = (char) TextUtils.getCapsMode("", 0, 0);
            // The table's second byte serves as all three decoder seeds, so the decoded field name
            // depends entirely on that byte.
            byte seedByte = (byte) lookupNameData[1];
            byte lengthByte = (byte) seedByte;
            Object[] fieldName = new Object[1];
            decodeLookupName(seedByte, lengthByte, (byte) lengthByte, fieldName);
            cachedField = ReflectionCache.resolve(keyStart, keyLength, keyChar, 872400752, false, (String) fieldName[0], null);
        }
        // Static field read, so no receiver is given. Before any state has been stored it returns
        // null and control goes to the reflective factory.
        Object[] storedState = (Object[]) ((Field) cachedField).get(null);
        long baseValue;
        Object[] state;
        resolved: {
            // Reuse needs existing state whose long slot is strictly greater than the MethodTable
            // result.
            if (storedState != null) {
                long storedValue = ((long[]) storedState[0])[0];
                // The first MethodTable entry must be a static no-argument method returning Long.
                baseValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                if (storedValue > baseValue) {
                    state = new Object[2];
                    long[] valueHolder = (long[]) (state[0] = new long[1]);
                    state[1] = new int[1];
                    long previousValue = ((long[]) storedState[0])[0];
                    valueHolder[0] = previousValue;
                    // Two clock reads are mixed with constants in wrapping 32-bit arithmetic, so
                    // the seed depends on the milliseconds at which the call runs.
                    int firstTime = (int) System.currentTimeMillis();
                    int invertedFirstTime = ~firstTime;
                    int base = 1103878997 + (~(0xdf6bfbdf | firstTime) | ~(invertedFirstTime | 0xe5f7cfb7)) * 920
                            + (~(0xdb69ba5a | invertedFirstTime) | 0x20940420) * 920
                            + (~(firstTime | 0xe5f7cfb7) | (~(0xdf6bfbdf | invertedFirstTime) | ~(0xfbfdbe7a | firstTime))) * 920;
                    int secondTime = (int) System.currentTimeMillis();
                    int scaledBase = base * -494;
                    int scaledSum = (scaledBase & 0x533338b4) + (scaledBase | 0x533338b4);
                    int baseMasked = base & 0xb10ff60a;
                    int maskedTerm = -(-(~((0xb10ff60a | base) & ~baseMasked | baseMasked) * -495));
                    int termXor = ~maskedTerm & scaledSum | ~scaledSum & maskedTerm;
                    int termCarry = (maskedTerm & scaledSum) << 1;
                    int termSum = (termXor & termCarry) + (termCarry | termXor);
                    int invertedSecondTime = ~secondTime;
                    int timeXor = base ^ invertedSecondTime;
                    int timeAnd = invertedSecondTime & base;
                    int timeTerm = -(-((timeAnd & timeXor | timeXor ^ timeAnd) * 495));
                    int sumCarry = (termSum ^ timeTerm | termSum & timeTerm) << 1;
                    int sumDifference = -(timeTerm & ~termSum | ~timeTerm & termSum);
                    int partialSum = ((sumCarry | sumDifference) << 1) - (sumDifference ^ sumCarry);
                    int invertedBase = ~base & (~base | base);
                    int baseNor = ~(invertedBase & 0x4ef009f5 | invertedBase ^ 0x4ef009f5);
                    int timeComplement = ~secondTime;
                    int timeOverlap = timeComplement & base;
                    int timeExclusive = (timeComplement | base) & ~timeOverlap;
                    int timeNor = ~(timeExclusive & timeOverlap | timeExclusive ^ timeOverlap);
                    int norXor = baseNor ^ timeNor;
                    int norAnd = timeNor & baseNor;
                    int norTerm = (norAnd & norXor | norXor ^ norAnd) * 495;
                    int finalCarry = partialSum & norTerm;
                    int finalXor = (norTerm | partialSum) & ~finalCarry;
                    int carryShifted = finalCarry << 1;
                    int seed = (finalXor & carryShifted) + (finalXor | carryShifted);
                    // xorshift of the seed (13, 17, 5)
                    int afterShift13 = seed << 13 ^ seed;
                    int afterShift17 = afterShift13 ^ afterShift13 >>> 17;
                    // The disjoint (~a&b) and (a&~b) halves OR together to a^b, so slot 1 receives
                    // afterShift17^(afterShift17<<5).
                    int shifted5 = afterShift17 << 5;
                    int onlyValue5 = ~shifted5 & afterShift17;
                    int onlyShift5 = ~afterShift17 & shifted5;
                    ((int[]) state[1])[0] = onlyShift5 & onlyValue5 | onlyValue5 ^ onlyShift5;
                    break resolved;
                }
            }
            try {
                // One boxed int, unboxed by invoke for the int.class parameter.
                Object[] args = {-1324354038};
                byte[] data = reflectNameData;
                byte dataByte = data[8];
                byte startByte = (byte) dataByte;
                Object[] className = new Object[1];
                // The first decode yields a class name. The second, with a fixed offset seed of 29
                // and seeds taken from the negated table byte, yields a method name on that class.
                decodeReflectName(startByte, (byte) (startByte + 1), (byte) -dataByte, className);
                Class<?> targetClass = Class.forName((String) className[0]);
                byte nameByte = (byte) -data[8];
                Object[] methodName = new Object[1];
                decodeReflectName((byte) 29, nameByte, (byte) (nameByte - 1), methodName);
                state = (Object[]) targetClass.getMethod((String) methodName[0], int.class).invoke(null, args);
            } catch (Throwable throwable) {
                // An exception thrown by the invoked method arrives wrapped in
                // InvocationTargetException and is rethrown as its cause. Exceptions from the
                // lookup itself are rethrown directly.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw OrigoSecureElementException.<RuntimeException>rethrow(cause);
                }
                throw OrigoSecureElementException.<RuntimeException>rethrow(throwable);
            }
            // On the factory path the base is the long inside the returned array.
            baseValue = ((long[]) state[0])[0];
        }
        // For example, a base of 2000 stores 6870 in slot 0 before the array is written back.
        long nextValue = baseValue + 4870L;
        ((long[]) state[0])[0] = nextValue;
        // The key and fourth argument repeat the first resolution. The first three arguments come
        // from other platform calls, and the name again uses lookupNameData[1] as its seed.
        Object targetField = ReflectionCache.lookup(86474412);
        if (targetField == null) {
            int keyStart = 961 - KeyEvent.keyCodeFromString("");
            int keyLength = 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            char keyChar = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            byte seedByte = (byte) lookupNameData[1];
            byte lengthByte = (byte) seedByte;
            Object[] fieldName = new Object[1];
            decodeLookupName(seedByte, lengthByte, (byte) lengthByte, fieldName);
            // Once resolved, the updated array is stored in the static field for the next
            // construction to read.
            targetField = ReflectionCache.resolve(keyStart, keyLength, keyChar, 872400752, false, (String) fieldName[0], null);
        }
        ((Field) targetField).set(null, state);
    }

}
