/*
 * Creates one NamedLogger per logger name and caches it in a HashMap, so repeated lookups of a
 * name return the same instance. Before it builds the map, the constructor reads a static Object[]
 * state through a Field resolved via ReflectionCache under key 86474412. It then either rebuilds
 * that state or gets a new one from a reflectively invoked static method, adds a fixed step to its
 * long counter and writes it back. getLogger goes through dispatch to resolveLogger, which repeats
 * that state update and then consults the map.
 */
package com.selbevia.origo.api.logger;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;


import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

/**
 * An {@link org.slf4j.ILoggerFactory} that creates one {@link NamedLogger} per logger name and returns the
 * same instance on every later call to {@link #getLogger(String)} with that name.
 */
public final class CachedLoggerFactory implements ILoggerFactory {

    // a map used to associate logger names with the logger object to return
    private final Map<String, NamedLogger> loggers;

    /**
     * Constructor of the logger factory.
     * <p>
     * Updates the shared state held in a reflectively resolved static field before creating the logger map.
     * </p>
     *
     * @throws ClassNotFoundException
     *             when reflection fails.
     * @throws IllegalAccessException
     *             when reflection fails.
     * @throws NoSuchMethodException
     *             when reflection fails.
     * @throws InvocationTargetException
     *             when reflection fails.
     */
    public CachedLoggerFactory()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The whole body sits in a try, so any Throwable, including the declared reflection
        // exceptions, leaves through rethrowUnchecked unchanged.
        try {
            // resolve the static field holding the shared state, unless it is already cached
            Object cachedField = ReflectionCache.lookup(86474412);
            // The field is resolved only when the cache has no entry for the key. The constructor
            // and resolveLogger use the same key, so they all share one static field.
            if (cachedField == null) {
                int fieldIndex = 961 - TextUtils.getCapsMode("", 0, 0);
                // View.MeasureSpec.getSize(0) is 0, so fieldLength is 19.
                int fieldLength = 19 - View.MeasureSpec.getSize(0);
                char fieldKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] fieldName = new Object[1];
                // Fills fieldName[0] through unpackStringShort, and that value is passed to
                // resolve as the field name.
                unpackStringShort(zero, minusOne, (byte) (minusOne + 1), fieldName);
                cachedField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false, (String) fieldName[0], null);
            }
            // The field is static, hence get(null). The state's slot 0 is a long[1] counter and
            // slot 1 is an int[1].
            Object[] state = (Object[]) ((Field) cachedField).get(null);
            long counter;
            Object[] newState;
            resolved: {
                // A fresh two-slot state is built here only when a state exists and its stored
                // counter is greater than the current one. A null state or a smaller or equal
                // stored value falls through to the reflective call below.
                if (state != null) {
                    long stored = ((long[]) state[0])[0];
                    // The current counter comes from invoking the first MethodTable entry with no
                    // arguments, which returns a boxed Long.
                    counter = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > counter) {
                        newState = new Object[2];
                        long[] counterHolder = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long previous = ((long[]) state[0])[0];
                        // This copied value is replaced after the label by counter + 4917, where
                        // counter is the invoked value.
                        counterHolder[0] = previous;
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int nowMask = ~(now | 0x70c0da1);
                        int timeSeed = 482543205 + (~(0xfffbf3df | notNow) | ~(0x58266c6c | now)) * 520
                                + (~(0xa7d99393 | notNow) | nowMask) * -1040 + (nowMask | (~(notNow | 0xf8f3f25e) | 0x5822604c)) * 520;
                        int nowAgain = (int) System.currentTimeMillis();
                        int scaledSeed = -~(timeSeed * 881);
                        int seedTerm = ~scaledSeed + (scaledSeed << 1);
                        int notSeed = ~timeSeed;
                        int seedCopy = ~notSeed;
                        // notSeed and seedCopy are complements, so their AND is 0 and their XOR is
                        // -1, giving seedZero = ~(-1) = 0. nowZero is 0 the same way, so zeroAnd
                        // and zeroOr are 0.
                        int seedZero = ~(notSeed & seedCopy | seedCopy ^ notSeed);
                        int notNowAgain = ~nowAgain;
                        int nowZero = ~(notNowAgain ^ nowAgain | notNowAgain & nowAgain);
                        int zeroAnd = seedZero & nowZero;
                        int zeroOr = ~zeroAnd & (seedZero | nowZero) | zeroAnd;
                        int invSeed = ~timeSeed;
                        int invSeedAndNow = invSeed & nowAgain;
                        // This reduces to timeSeed & ~nowAgain. Because mixAnd is 0, mixXor equals
                        // that value.
                        int seedNowMix = ~((invSeed | nowAgain) & ~invSeedAndNow | invSeedAndNow);
                        int mixAnd = zeroOr & seedNowMix;
                        int mixXor = (zeroOr | seedNowMix) & ~mixAnd;
                        int allOnes = ~notNowAgain | notNowAgain;
                        int noBits = (allOnes | ~allOnes) & ~allOnes;
                        // allOnes is -1 and noBits is 0, so seedOrNone equals timeSeed.
                        int seedOrNone = noBits & timeSeed | timeSeed ^ noBits;
                        int invNow = ~nowAgain;
                        // Writing t for timeSeed and n for nowAgain, scaledSeed is 881t+1 and
                        // seedTerm is 881t. The expression becomes 881t - 880(t&~n) - 880(t|~n) -
                        // 1. Since (a&b)+(a|b) = a+b, that is t - 880*~n - 1.
                        int sumPart = -2
                                - ~(seedTerm - ~-(-((mixXor & mixAnd | mixXor ^ mixAnd) * -880)) - 1 - ~((seedOrNone & invNow | seedOrNone ^ invNow) * -880));
                        int nowTerm = -(-(~nowAgain * 880));
                        int sumXor = sumPart ^ nowTerm;
                        int sumCarry = (sumPart & nowTerm | sumXor) << 1;
                        int negSumXor = -sumXor;
                        // The xor/carry steps add the two terms, so total = sumPart + nowTerm =
                        // timeSeed - 1, and nowAgain cancels out.
                        int total = ((sumCarry | negSumXor) << 1) - (sumCarry ^ negSumXor);
                        int flipped = ~total & 0xa9f85de8 | 0x5607a217 & total;
                        int flipCarry = -(-((total & 0xa9f85de8) << 1));
                        // 0x5607a217 is the bitwise complement of 0xa9f85de8, so flipped = total ^
                        // K and flipCarry = 2(total & K). Their sum gives hash = total +
                        // 0xa9f85de8, with int wraparound.
                        int hash = (flipped & flipCarry) + (flipped | flipCarry);
                        // xorshift scrambling of the hash
                        int shiftLeft13 = hash << 13;
                        int keepLow = ~shiftLeft13 & hash;
                        int keepHigh = shiftLeft13 & ~hash;
                        // keepLow | keepHigh equals hash ^ (hash << 13).
                        int afterFirstShift = keepHigh & keepLow | keepLow ^ keepHigh;
                        int shiftRight17 = afterFirstShift >>> 17;
                        int overlap17 = afterFirstShift & shiftRight17;
                        // Equals a ^ (a >>> 17). The unsigned shift fills the high bits with
                        // zeros.
                        int afterSecondShift = (afterFirstShift ^ shiftRight17 | overlap17) & ~overlap17;
                        int shiftLeft5 = afterSecondShift << 5;
                        ((int[]) newState[1])[0] = (afterSecondShift | shiftLeft5) & ~(afterSecondShift & shiftLeft5);
                        break resolved;
                    }
                }
                // Builds a class name and a method name with unpackStringByte, loads the class,
                // and calls its public static method that takes one int, passing a fixed argument;
                // its result becomes the new state.
                try {
                    Object[] arguments = new Object[] { -1443340824 };
                    byte[] decodeTable = lookupTableD;
                    byte classSeed = (byte) decodeTable[54];
                    byte classOffset = (byte) -decodeTable[5];
                    Object[] className = new Object[1];
                    unpackStringByte(classSeed, (byte) (classSeed - 2), classOffset, className);
                    Class<?> classObject = Class.forName((String) className[0]);
                    byte methodSeed = (byte) (decodeTable[5] - 1);
                    byte methodLength = (byte) (methodSeed | 0x21);
                    Object[] methodName = new Object[1];
                    unpackStringByte(methodSeed, methodLength, (byte) (methodLength - 1), methodName);
                    newState = (Object[]) classObject.getMethod((String) methodName[0], new Class<?>[] { (Integer.TYPE) }).invoke(null, arguments);
                }
                catch (Throwable thrown) {
                    // Reflection wraps exceptions thrown by the invoked method in
                    // InvocationTargetException, so its cause is rethrown to expose the original.
                    // A throwable with no cause is rethrown as is.
                    Throwable cause = thrown.getCause();

                    if (cause != null) {
                        throw cause;
                    }

                    throw thrown;
                }
                // On this path the counter is the value already stored in the returned state.
                counter = ((long[]) newState[0])[0];
            }
            // Adds a fixed step in long arithmetic, for example 100 becomes 5017, and overflow
            // wraps.
            long updated = counter + 4917L;
            ((long[]) newState[0])[0] = updated;

            // write the updated state back into the static field
            Object targetField = ReflectionCache.lookup(86474412);
            // Looks up the same key again, and resolves the field only if it is still absent.
            if (targetField == null) {
                int fieldIndex = TextUtils.indexOf("", "") + 961;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime counts milliseconds since boot, so for any positive value
                // fieldLength is 20 - 1 = 19.
                int fieldLength = 20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                // getPackedPositionGroup(0L) is 0, so the key is char 0.
                char fieldKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] fieldName = new Object[1];
                unpackStringShort(zero, minusOne, (byte) (minusOne + 1), fieldName);
                targetField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false, (String) fieldName[0], null);
            }

            ((Field) targetField).set(null, newState);

            // The map is created only after the state update succeeds. A failure before this point
            // makes the constructor throw.
            loggers = new HashMap<>();
        } catch (Throwable undeclared) {
            // rethrowUnchecked throws by itself, so this throw statement only satisfies the
            // compiler.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Logger getLogger(String name) {
        // Passes this factory and the name packed in an Object[], together with constants and the
        // identity hash. The result is cast to Logger.
        return (Logger) dispatch(new Object[] { this, name }, 300602257, -300602257, java.lang.System.identityHashCode(this));
    }

    /**
     * values[0] must be the factory and values[1] the name. The same state update as in the
     * constructor runs here, with other constants and a step of 4994, before the cache lookup.
     */
    private static Object resolveLogger(Object[] values) {
        try {
            CachedLoggerFactory parameters = (CachedLoggerFactory) values[0];
            String varName = (String) values[1];

            // resolve the static field holding the shared state, unless it is already cached
            Object cachedField = ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                int fieldIndex = 961 - TextUtils.indexOf("", "", 0, 0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // elapsedRealtimeNanos is positive once the device clock runs, giving 19.
                int fieldLength = 20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char fieldKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] fieldName = new Object[1];
                unpackStringShort(zero, minusOne, (byte) (minusOne + 1), fieldName);
                cachedField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false, (String) fieldName[0], null);
            }
            Object[] state = (Object[]) ((Field) cachedField).get(null);
            long counter;
            Object[] newState;
            resolved: {
                if (state != null) {
                    long stored = ((long[]) state[0])[0];
                    counter = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > counter) {
                        newState = new Object[2];
                        long[] counterHolder = (long[]) (newState[0] = new long[1]);
                        newState[1] = new int[1];
                        long previous = ((long[]) state[0])[0];
                        counterHolder[0] = previous;
                        int now = (int) System.currentTimeMillis();
                        int timeSeed = -1405357629 + (~(0x3f2fdffd | now) | ~(~now | 0xf2d3bb5a)) * -302
                                + ~(0xf2d3bb5a | now) * -604 + (~(now | 0x32039b58) | 0x12010148) * 302;
                        int identity = System.identityHashCode(parameters);
                        int seedTimes984 = timeSeed * 984;
                        // ~(-s) = s - 1, so seedTerm = 2s - (s - 1) - 1 = s, which is 984 times
                        // timeSeed.
                        int seedTerm = (seedTimes984 << 1) - ~-seedTimes984 - 1;
                        int notSeed = ~timeSeed;
                        int notSeedTimes983 = notSeed * 983;
                        int termXor = seedTerm ^ notSeedTimes983;
                        int termCarry = (seedTerm & notSeedTimes983) << 1;
                        // termSum = 984t + 983*~t = 984t - 983t - 983 = t - 983.
                        int termSum = (termXor & termCarry) + (termXor | termCarry);
                        // ~identity | identity is -1, so identityZero is simply ~identity.
                        int identityZero = (~identity | identity) & ~identity;
                        int notSeedAndZero = notSeed & identityZero;
                        // Reduces to timeSeed & identity. In the next step c&~c | ~c^c is -1, so
                        // -983 times it is 983 and -~983 gives combinedTerm = 984.
                        int combined = ~(notSeedAndZero | (notSeed | identityZero) & ~notSeedAndZero);
                        int notCombined = ~combined;
                        int combinedTerm = -~((combined & notCombined | notCombined ^ combined) * -983);
                        int identityOnes = identityZero | 0xffffffff ^ identityZero;
                        int identityNone = (identityOnes | ~identityOnes) & ~identityOnes;
                        int seedNone = ~(0xffffffff ^ timeSeed | timeSeed);
                        int noneAnd = identityNone & seedNone;
                        // identityOnes is -1, identityNone and seedNone are 0, so noneAnd and
                        // noneXor are 0.
                        int noneXor = (identityNone | seedNone) & ~noneAnd;
                        // total = termSum + 984 - 1 = timeSeed, so the identity hash cancels out.
                        int total = -(-((termSum ^ combinedTerm) + ((combinedTerm & termSum) << 1) - 1 + (noneXor & noneAnd | noneXor ^ noneAnd) * 983));
                        int maskedTotal = total & 0x9bdfadfb;
                        // (t^M) | (t&M) equals t|M, and (t&M) + (t|M) equals t + M, so hash =
                        // timeSeed + 0x9bdfadfb.
                        int hash = maskedTotal + (total ^ 0x9bdfadfb | maskedTotal);
                        // xorshift scrambling of the hash
                        int shiftLeft13 = hash << 13;
                        int afterFirstShift = shiftLeft13 & ~hash | ~shiftLeft13 & hash;
                        int shiftRight17 = afterFirstShift >>> 17;
                        int afterSecondShift = (afterFirstShift | shiftRight17) & ~(afterFirstShift & shiftRight17);
                        int shiftLeft5 = afterSecondShift << 5;
                        int keepLow = ~shiftLeft5 & afterSecondShift;
                        int keepHigh = ~afterSecondShift & shiftLeft5;
                        ((int[]) newState[1])[0] = keepHigh & keepLow | keepLow ^ keepHigh;
                        break resolved;
                    }
                }
                try {
                    Object[] arguments = new Object[] { -1679839749 };
                    byte[] decodeTable = lookupTableD;
                    byte classSeed = (byte) decodeTable[54];
                    // flagBits holds 252 after static initialisation, so this is 252 & 0x20 = 32.
                    byte classOffset = (byte) (flagBits & 0x20);
                    Object[] className = new Object[1];
                    unpackStringByte(classSeed, (byte) (classSeed + 5), classOffset, className);
                    Class<?> classObject = Class.forName((String) className[0]);
                    byte methodSeed = (byte) decodeTable[26];
                    byte methodOffset = (byte) decodeTable[20];
                    Object[] methodName = new Object[1];
                    unpackStringByte(methodSeed, ((byte) (33)), methodOffset, methodName);
                    newState = (Object[]) classObject.getMethod((String) methodName[0], new Class<?>[] { (Integer.TYPE) }).invoke(null, arguments);
                }
                catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();

                    if (cause != null) {
                        throw cause;
                    }

                    throw thrown;
                }
                counter = ((long[]) newState[0])[0];
            }
            // This path steps the counter by 4994, while the constructor steps it by 4917.
            long updated = counter + 4994L;
            ((long[]) newState[0])[0] = updated;

            // write the updated state back into the static field
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int fieldIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 960;
                int fieldLength = Gravity.getAbsoluteGravity(0, 0) + 19;
                char fieldKey = (char) View.resolveSize(0, 0);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] fieldName = new Object[1];
                unpackStringShort(zero, minusOne, (byte) (minusOne + 1), fieldName);
                targetField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false, (String) fieldName[0], null);
            }

            ((Field) targetField).set(null, newState);

            // HashMap is not thread-safe, so the check, put and get run under the map's lock.
            // Concurrent calls with one name therefore create a single NamedLogger and all return
            // it, while the state update above runs outside the lock.
            synchronized (parameters.loggers) {
                if (!(parameters.loggers).containsKey(varName)) {
                    (parameters.loggers).put(varName, new NamedLogger(varName));
                }
                return parameters.loggers.get(varName);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Forwards the packed values to resolveLogger and returns its result.
     */
    public static Object dispatch(Object[] values, int w, int x, int y) {
        return resolveLogger(values);
    }

    /**
     * Builds a string of i*2+1 chars. The first is j*4+97, and each following one adds the
     * lookupTableA entry at an index that starts at s+5 and rises by one per char. String(byte[],
     * 0) maps each byte to a char from 0 to 255.
     */
    private static void unpackStringShort(int i, short s, int j, Object[] output) {
        byte[] tableData = lookupTableA;
        int initialOffset = (s + 4);
        int firstValue = (j * 4 + 97);
        int lastIndex = i * 2;
        byte[] result = new byte[lastIndex + 1];

        if (tableData == null) {
            firstValue = initialOffset + firstValue;
        }
        int idx = 0;
        while (true) {
            initialOffset++;
            result[idx] = (byte) firstValue;
            if (idx == lastIndex) {
                output[0] = new String(result, 0);
                return;
            }
            idx++;
            firstValue = tableData[initialOffset] + firstValue;
        }
    }

    /**
     * Builds a string of 34-b2 chars. The first is b1+97, and each following one subtracts
     * lookupTableD[offset]+1, with offset starting at b3+5 and rising by one per char.
     */
    private static void unpackStringByte(byte b1, byte b2, byte b3, Object[] output) {
        byte[] decodeTable = lookupTableD;
        int seed = (b1 + 97);
        int offset = (b3 + 4);
        byte[] tempArray = new byte[34 - b2];
        int lastIndex = 33 - b2;

        if (decodeTable == null) {
            seed = offset + -seed - 1;
        }
        int index = -1;
        while (true) {
            offset++;
            index++;
            tempArray[index] = (byte) seed;
            if (index == lastIndex) {
                output[0] = new String(tempArray, 0);
                return;
            }
            seed = seed + -decodeTable[offset] - 1;
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased and the caller infers T as RuntimeException, so a checked throwable
        // escapes without being declared or wrapped.
        throw (T) thrown;
    }

    static {
        flagBits = 0;

        lookupTableD = new byte[] { };

        // The second assignment wins, so resolveLogger reads 252.
        flagBits = 252;

        lookupTableA = new byte[] { };

        offsetB = 55;
    }

    /**
     * Read by unpackStringByte, and indexed directly to derive its arguments.
     */
    static private byte[] lookupTableD;

    static private int flagBits;

    /**
     * Read only by unpackStringShort.
     */
    static private byte[] lookupTableA;

    static final private int offsetB;
}
