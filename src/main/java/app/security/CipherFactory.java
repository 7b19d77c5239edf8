/*
 * Maps an algorithm byte and a size parameter to a new engine from com.app.crypto, and rejects bad
 * input through CardGuard.enforce. The constructor and createCipher first run the same shared
 * counter step as CardGuard: they read the static state Field, either build a pair from the stored
 * long and a time-seeded xorshift value or fetch one reflectively, add a fixed step, then store
 * the pair back. The step is 4889 for the constructor and 4975 for createCipher. Because enforce
 * always throws, a rejected size or an unknown algorithm never reaches construction. Every failure
 * leaves unchecked through sneakyThrow.
 */
package app.security;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CipherFactory {
    /**
     * Filled by initStatics; decodeTableString reads its bytes as deltas.
     */
    private static byte[] table = null;
    private static int tableIndex = 0;

    private static final byte[] keyBytes;
    private static final int keyLength;

    static {
        // Runs before keyBytes is assigned, so table is set before any decode call.
        initStatics();
        keyBytes = new byte[]{};
        keyLength = 94;
    }

    /**
     * The constructor only advances the shared counter pair by 4889; the object keeps no state of
     * its own, so constructing it has that effect alone.
     */
    public CipherFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            Object cachedField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                // For a jump-tap timeout below 65536 the shift gives 0, so offset is 961. A
                // positive elapsed time gives length 19, and lastIndexOf on an empty string gives
                // -1, so key is 0.
                int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 961;
                long elapsed = SystemClock.elapsedRealtime();
                int length = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 18;
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] result = new Object[1];
                decodeString(first, second, (byte) second, result);
                cachedField = com.guard.runtime.reflect.ReflectionCache.resolve(offset, length, key, 872400752, false, (String) result[0], null);
            }
            Object[] state = (Object[]) ((Field) cachedField).get(null);
            long timestamp;
            Object[] counter;
            resolved: {
                if (state != null) {
                    long stored = ((long[]) state[0])[0];
                    timestamp = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null)).longValue();
                    // The reuse path runs only when the stored long is strictly greater than the
                    // MethodTable value; otherwise the pair is fetched through reflection below.
                    if (stored > timestamp) {
                        counter = new Object[2];
                        long[] clock = (long[]) (counter[0] = new long[1]);
                        counter[1] = new int[1];
                        long storedTime = ((long[]) state[0])[0];
                        ((long[]) clock)[0] = storedTime;
                        int time = (int) System.currentTimeMillis();
                        int mixed = 1962759975 + (0xffbd7fdd | ~time) * -490 + (~(time | 0xa93d6f15) | 0x568010c8) * 490
                                + 705000503;
                        // xorshift step
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) counter[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {1345958687};
                    byte[] data = table;
                    byte first = (byte) data[5];
                    Object[] className = new Object[1];
                    // Decodes the class name with fixed arguments, then the method name with bytes
                    // taken from table; the method found must be static and take one int.
                    decodeTableString((byte) 50, (byte) 89, first, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte second = (byte) (data[5] - 1);
                    byte third = (byte) data[43];
                    Object[] methodName = new Object[1];
                    decodeTableString(second, third, (byte) (third & 0xa), methodName);
                    counter = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps InvocationTargetException so the underlying failure propagates
                    // instead of the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) counter[0])[0];
            }
            // For example, a timestamp of 2000 is stored as 6889.
            long updated = timestamp + 4889L;
            ((long[]) counter[0])[0] = updated;
            Object storeField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            if (storeField == null) {
                // Again resolves to offset 961, length 19 and key 0 when the touch slop is below
                // 256 and the nano clock is positive, because getTrimmedLength of an empty string
                // is 0.
                int offset = 961 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                int length = 20 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1);
                char key = (char) TextUtils.getTrimmedLength("");
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] result = new Object[1];
                decodeString(first, second, (byte) second, result);
                storeField = com.guard.runtime.reflect.ReflectionCache.resolve(offset, length, key, 872400752, false, (String) result[0], null);
            }
            ((Field) storeField).set(null, counter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the new engine typed as ResponseInfo. Before the switch it advances the shared
     * counter by 4975, and the switch reads the int slot of that same pair in case 9, so the
     * counter step has to run first.
     */
    public static ResponseInfo createCipher(byte algorithm, short param) throws CardGuard {
        try {
            Object cachedField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                // indexOf on an empty string gives -1, so offset is 961. A thread time above -1
                // gives length 19, and a thread priority from -20 to 19 plus 20, shifted right by
                // 6, gives key 0.
                int offset = 960 - TextUtils.indexOf("", '0');
                long threadTime = SystemClock.currentThreadTimeMillis();
                int length = 20 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] result = new Object[1];
                decodeString(first, second, (byte) second, result);
                cachedField = com.guard.runtime.reflect.ReflectionCache.resolve(offset, length, key, 872400752, false, (String) result[0], null);
            }
            Field field = (Field) cachedField;
            // It stays null only on the default path, and there enforce throws before the return
            // is reached.
            com.app.crypto.BaseCipherEngine cipher = null;
            Object[] state = (Object[]) field.get(null);
            long timestamp;
            Object[] counter;
            resolved: {
                if (state != null) {
                    long stored = ((long[]) state[0])[0];
                    timestamp = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null)).longValue();
                    if (stored > timestamp) {
                        counter = new Object[2];
                        long[] clock = (long[]) (counter[0] = new long[1]);
                        counter[1] = new int[1];
                        long storedTime = ((long[]) state[0])[0];
                        ((long[]) clock)[0] = storedTime;
                        int time = (int) System.currentTimeMillis();
                        int inverted = ~time;
                        int mixed = 1508547152 + (~(0xc801f077 | inverted) | 0x27346a85) * 226
                                + (~(inverted | 0xef35faf7) | (0x6005 | ~(0xd8cb957a | time))) * -113 + ~(time | 0xc801f077) * 113
                                + 1772166244;
                        // xorshift step
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) counter[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {1772166244};
                    byte[] data = table;
                    byte first = (byte) data[43];
                    byte second = (byte) data[5];
                    Object[] className = new Object[1];
                    decodeTableString(first, (byte) first, second, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte third = (byte) (data[5] - 1);
                    byte fourth = (byte) third;
                    Object[] methodName = new Object[1];
                    decodeTableString(third, fourth, (byte) fourth, methodName);
                    counter = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) counter[0])[0];
            }
            long updated = timestamp + 4975L;
            ((long[]) counter[0])[0] = updated;
            Object storeField = com.guard.runtime.reflect.ReflectionCache.lookup(86474412);
            if (storeField == null) {
                // Resolves to offset 961, length 19 and key 0 whenever the key-repeat delay and
                // fading edge length are below 65536.
                int offset = 961 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int length = 19 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] result = new Object[1];
                decodeString(first, second, (byte) second, result);
                storeField = com.guard.runtime.reflect.ReflectionCache.resolve(offset, length, key, 872400752, false, (String) result[0], null);
            }
            ((Field) storeField).set(null, counter);

            // Each case sets its own size rule. Cases 1 to 3 accept 64, 128 or 192, while cases 4
            // to 8 pass param through unchecked. For example, createCipher(2, 100) calls enforce
            // with code 1 and throws, and createCipher(16, 128) reaches default and throws with
            // code 3.
            switch (algorithm) {
                case 1:
                case 2:
                case 3:
                    if (param != 64 && param != 128 && param != 192) {
                        CardGuard.enforce((short) 1);
                    }
                    // Cases 1 to 3 share one constructor, which receives the algorithm byte so it
                    // can tell them apart.
                    cipher = new com.app.crypto.CbcParams(algorithm, param);
                    break;
                case 4:
                    cipher = new com.app.crypto.RsaKeyEngine(false, param);
                    break;
                case 5:
                    cipher = new com.app.crypto.RsaKeyEngine(true, param);
                    break;
                case 6:
                    cipher = new com.app.crypto.ProtectedRsaKey(param);
                    break;
                case 7:
                    cipher = new com.app.crypto.DsaKeyCipher(param);
                    break;
                case 8:
                    cipher = new com.app.crypto.OfbCipher(param);
                    break;
                case 9:
                    {
                        // Case 9 compares param with a value computed at runtime from the counter
                        // pair's int slot, not with a literal; it also accepts 131, 163 and 193.
                        int seed = ((int[]) counter[1])[0];
                        int square = seed * seed;
                        int product = -(1610050019 * seed);
                        int sum = (square ^ product) + ((square & product) << 1);
                        int scaled = -(seed * -1823891621);
                        int total = (sum ^ scaled) + ((scaled & sum) << 1);
                        int masked = (total & 0x59745ac1) + (0x59745ac1 | total);
                        int high = ((masked >> 22) - 2047) / 1024;
                        int highOdd = ((high | 1) << 1) - (high ^ 1);
                        int middle = ((masked >> 20) - 8191) / 4096;
                        int combined = -(((masked | highOdd) << 1) - (highOdd ^ masked) ^ ((middle | 1) << 1) - (middle ^ 1)) + 9;
                        int top = combined >> 24;
                        int adjusted = (((top | 0xfffffe01) << 1) - (top ^ 0xfffffe01)) / 256;
                        int carry = (adjusted ^ 1) + ((adjusted & 1) << 1);
                        // A param that matches none of the four accepted values makes enforce
                        // throw with code 1, so Credentials is built only for accepted sizes.
                        if (param != 1240740 / ((combined & -((carry & 1) + (carry | 1))) * 1220) && param != 131 && param != 163 && param != 193) {
                            CardGuard.enforce((short) 1);
                        }
                        cipher = new com.app.crypto.Credentials(algorithm, param);
                        break;
                    }
                case 10:
                    // Case 10 accepts 113, 131, 163 and 193, so 112 fails here with code 1.
                    if (param != 113 && param != 131 && param != 163 && param != 193) {
                        CardGuard.enforce((short) 1);
                    }
                    cipher = new com.app.crypto.EcPrivateKeyEngine(algorithm, param);
                    break;
                case 11:
                    // Cases 11 and 12 accept the same five sizes but build different engines,
                    // Credentials and EcPrivateKeyEngine.
                    if (param != 112 && param != 128 && param != 160 && param != 192 && param != 256) {
                        CardGuard.enforce((short) 1);
                    }
                    cipher = new com.app.crypto.Credentials(algorithm, param);
                    break;
                case 12:
                    if (param != 112 && param != 128 && param != 160 && param != 192 && param != 256) {
                        CardGuard.enforce((short) 1);
                    }
                    cipher = new com.app.crypto.EcPrivateKeyEngine(algorithm, param);
                    break;
                case 13:
                case 14:
                case 15:
                    // Cases 13 to 15 accept 128, 192 or 256, so 64 is rejected here though cases 1
                    // to 3 accept it.
                    if (param != 128 && param != 192 && param != 256) {
                        CardGuard.enforce((short) 1);
                    }
                    cipher = new com.app.crypto.CbcParams(algorithm, param);
                    break;
                default:
                    // Unknown algorithm bytes throw with code 3, unlike the size failures, which
                    // use code 1.
                    CardGuard.enforce((short) 3);
                    break;
            }
            return cipher;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from keyBytes.
    private static void decodeString(byte start, short offset, short count, Object[] out) {
        byte[] data = keyBytes;
        // The output length is 1 - start*3: start 0 gives one byte and start -1 gives four. Each
        // later value adds the next data byte, starting at index 4 - count*3.
        int value = 97 - offset * 4;
        int scaled = start * 3;
        int index = 4 - count * 3;
        byte[] chars = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (data == null) {
            value += index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == last) {
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            value += data[index];
            index++;
        }
    }

    // Decodes an obfuscated string from table.
    private static void decodeTableString(int count, byte offset, byte base, Object[] out) {
        int index = 93 - offset;
        // The output length is count + 1, so count 0 gives one byte. Reading starts at index 93 -
        // offset, and each later value adds the data byte and subtracts 3.
        int length = count + 1;
        byte[] data = table;
        int value = 101 - base * 2;
        byte[] chars = new byte[length];
        int position;
        if (data == null) {
            int previous = index;
            index++;
            value = previous + length - 3;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            if (next == length) {
                // The hibyte of 0 maps each byte to a char from 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = value + delta - 3;
            position = next;
        }
    }

    static void initStatics() {
        // Both statics are reassigned each time this runs.
        table = new byte[]{};
        tableIndex = 166;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
