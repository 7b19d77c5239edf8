/*
 * Encrypts and decrypts byte arrays with AES in CBC mode through Bouncy Castle, using a key that a
 * subclass supplies through getKey on every call. encryptFinal and decryptFinal pass whole-block
 * inputs straight to process. For other lengths of at least 16 bytes they use ciphertext stealing,
 * so the output is exactly as long as the input. process builds a fresh cipher each time, rejects
 * reservedKey unless the instance is a SixteenByteKeyCipher, and wipes the key array afterwards.
 * The static initializer fills the lookup tables and then derives reservedKey from decodeString's
 * output.
 */
package com.assaabloy.mobilekeys.api.internal.apdu;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.seos.access.internal.util.HexUtils;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * AES-CBC encryption of stored data; inputs that are not a multiple of the block size use ciphertext stealing,
 * which needs at least one whole block.
 */
abstract class SessionCallback {

    /**
     * Byte table that buildString walks with a running index; set by initDecodeKeys before any
     * string is built.
     */
    private static byte[] decodeKeys = null;
    private static int decodeKeySeed = 0;
    /**
     * Source characters that decodeString maps and slices; assigned by initCharTable.
     */
    private static char[] charTable;
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * Counters shared by every instance and method; each update stores a sum modulo 128.
     */
    private static int stateA;
    private static int stateB;
    // Key that only SixteenByteKeyCipher is allowed to use
    static final byte[] reservedKey;

    static {
        // Both tables must be in place before decodeString runs below, because decodeString reads
        // charTable directly and reaches decodeKeys through buildString.
        initDecodeKeys();
        decodeStateA = 0;
        decodeStateB = 1;
        stateA = 0;
        stateB = 1;
        initCharTable();
        int[] params = new int[]{};
        Object[] result = new Object[1];
        decodeString("", true, params, result);
        // The decoded text is read as hex and interned first; process compares every key from
        // getKey against this array with Arrays.equals.
        reservedKey = HexUtils.toBytes(((String) result[0]).intern());
        int sum = stateA + 87;
        stateB = sum % 128;
        if (sum % 2 == 0) {
            int trap = 58 / 0;
        }
    }

    /**
     * The argument named key is the plaintext, not a key. The encryption key always comes from
     * getKey inside process. Output length equals input length.
     */
    final byte[] encryptFinal(byte[] key) {
        if (2 % 2 == 0) {
        }
        // Zero remainder, including an empty array, means whole blocks, so plain CBC is enough and
        // no stealing is needed.
        int remainder = key.length % 16;
        if (remainder == 0) {
            return process(key, true);
        }
        // Lengths 1 to 15 are rejected because ciphertext stealing needs at least one complete
        // block to borrow from.
        if (key.length < 16) {
            throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED);
        }
        byte[] padded = key;
        if (key.length % 16 != 0) {
            // Rounds up to whole blocks. For a 20-byte input this gives (19 / 16) + 1 = 2 blocks,
            // so paddedLength is 32, and Arrays.copyOf fills bytes 20 to 31 with zeros.
            int blocks = ((key.length - 1) / 16) + 1;
            int paddedLength = blocks << 4;
            int step = stateB + 61;
            stateA = step % 128;
            if (step % 2 == 0) {
            }
            padded = Arrays.copyOf(key, paddedLength);
        }
        byte[] process = process(padded, true);
        // The last cipher block is moved so that it directly follows the truncated block
        int target = (((key.length / 16) - 1) << 4) + remainder;
        byte[] lastBlock = new byte[16];
        int length = process.length;
        int start = length - 16;
        int j = 0;
        for (int k = start; k < length; k++) {
            lastBlock[j] = process[k];
            j++;
        }
        for (int k = 0; k < 16; k++) {
            process[target + k] = lastBlock[k];
            // Clears the temporary copy of the last block once it has been moved.
            lastBlock[k] = (byte) 0;
        }
        // Truncation keeps the first `remainder` bytes of the second-to-last block followed by the
        // full last block. For 20 bytes that is C1[0..4] followed by C2, which is 20 bytes.
        byte[] result = Arrays.copyOf(process, key.length);
        int check = stateB + 31;
        stateA = check % 128;
        if (check % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * The argument named key is the ciphertext produced by encryptFinal. The same length rules
     * apply, and the result has the input's length.
     */
    final byte[] decryptFinal(byte[] key) {
        if (2 % 2 == 0) {
        }
        if (key.length % 16 == 0) {
            return process(key, false);
        }
        // Ciphertexts shorter than one block cannot come from encryptFinal's stealing path, so
        // they are rejected.
        if (key.length < 16) {
            throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED);
        }
        // Decrypts only the final 16 bytes. A single-block CBC call starts from a zero IV, so for
        // 20 bytes this yields P2-padded XOR C1.
        byte[] process = process(Arrays.copyOfRange(key, key.length - 16, key.length), false);
        // Splits that block. For 20 bytes, head = P2[0..4] XOR C1[0..4], and tail = C1[4..16],
        // because the padding bytes were zero.
        byte[] head = Arrays.copyOf(process, key.length % 16);
        byte[] tail = Arrays.copyOfRange(process, head.length, process.length);
        // Rejoins the truncated block with the tail to rebuild the full earlier ciphertext blocks.
        // A second CBC pass over them, starting from the beginning, recovers every plaintext block
        // before the short one.
        byte[] decrypted = process(new FluentOutputStream().write(Arrays.copyOf(key, key.length - 16)).write(tail).toByteArray(), false);
        // Takes the truncated ciphertext bytes, which sit just before the last 16. For 20 bytes
        // this is key[0..4], equal to C1[0..4].
        byte[] partial = Arrays.copyOfRange(key, (key.length - 16) - head.length, key.length - 16);
        int i = 0;
        while (i < partial.length) {
            int step = stateB + 101;
            stateA = step % 128;
            if (step % 2 == 0) {
            }
            // XOR with head cancels the C1 bytes and leaves the short final plaintext block,
            // P2[0..4].
            partial[i] = (byte) (head[i] ^ partial[i]);
            i++;
            int next = stateA + 15;
            stateB = next % 128;
            if (next % 2 != 0) {
            }
        }
        // Output is the full blocks followed by the short tail, 16 + 4 = 20 bytes in the example.
        return new FluentOutputStream().write(decrypted).write(partial).toByteArray();
    }

    /**
     * Runs one CBC pass over data whose length must be a multiple of 16, because
     * BufferedBlockCipher adds no padding. Both callers arrange this length.
     */
    private byte[] process(byte[] data, boolean encrypt) {
        if (2 % 2 == 0) {
        }
        // A new cipher per call means no chaining state carries over between calls. Initialising
        // with a bare KeyParameter gives CBC a zero IV, which both stealing paths rely on.
        BufferedBlockCipher bufferedBlockCipher = new BufferedBlockCipher(new CBCBlockCipher(new AESEngine()));
        // A fresh key is fetched for every pass, and the finally block below wipes it.
        byte[] key = getKey();
        if (Arrays.equals(reservedKey, key)) {
            int step = stateB + 123;
            stateA = step % 128;
            boolean allowed;
            if (step % 2 != 0) {
                allowed = this instanceof SixteenByteKeyCipher;
                int trap = 71 / 0;
            } else {
                allowed = this instanceof SixteenByteKeyCipher;
            }
            // Any other subclass that returns the reserved key is stopped before the cipher is
            // initialised.
            if (!allowed) {
                int[] params = new int[]{};
                Object[] result = new Object[1];
                decodeString("", false, params, result);
                throw new SecurityException(((String) result[0]).intern());
            }
        }
        // AES accepts only 16-, 24- or 32-byte keys, and any other length makes init throw.
        bufferedBlockCipher.init(encrypt, new KeyParameter(key));
        byte[] output;
        try {
            output = doCipher(bufferedBlockCipher, data);
        } catch (InvalidCipherTextException e) {
            // Errors from doCipher are reported with this code in both directions.
            throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e);
        } finally {
            // Reset the cipher to an empty key and wipe the key material
            bufferedBlockCipher.init(true, new KeyParameter(new byte[16]));
            Arrays.fill(key, (byte) 0);
        }
        int check = stateA + 65;
        stateB = check % 128;
        if (check % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return output;
    }

    private static byte[] doCipher(BufferedBlockCipher bufferedBlockCipher, byte[] input) throws InvalidCipherTextException {
        if (2 % 2 == 0) {
        }
        int step = stateA + 5;
        stateB = step % 128;
        if (step % 2 == 0) {
            byte[] output = new byte[bufferedBlockCipher.getOutputSize(input.length)];
            int processBytes = bufferedBlockCipher.processBytes(input, 1, input.length, output, 0);
            return Arrays.copyOf(output, processBytes - bufferedBlockCipher.doFinal(output, processBytes));
        }
        // Sizes the buffer with getOutputSize and then adds what processBytes and doFinal each
        // wrote. Arrays.copyOf trims the buffer to that total, so 32 input bytes give 32 output
        // bytes.
        byte[] output = new byte[bufferedBlockCipher.getOutputSize(input.length)];
        int processBytes = bufferedBlockCipher.processBytes(input, 0, input.length, output, 0);
        return Arrays.copyOf(output, processBytes + bufferedBlockCipher.doFinal(output, processBytes));
    }

    /**
     * Supplies the AES key for each process call; the returned array is zeroed after use.
     */
    abstract byte[] getKey();

    // Decodes an encoded string from the character table; the result is stored in result[0].
    private static void decodeString(String s, boolean reverse, int[] params, Object[] result) {
        try {
            if (2 % 2 == 0) {
            }
            byte[] mask = (byte[]) (s != null ? s.getBytes("") : s);
            StreamCipherState holder = new StreamCipherState();
            // params carries, in order, the start offset into charTable, the number of characters,
            // a subtraction amount and a rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Throwable failure;
            decode: {
                // Each table character is replaced by the result of a static method that
                // ReflectionCache returns for an integer id. The method is resolved only when
                // lookup returns null.
                if (table != null) {
                    int step = decodeStateB + 27;
                    decodeStateA = step % 128;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char value = table[index];
                        char mappedValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.lookup(209366210);
                            if (method == null) {
                                int id = TextUtils.indexOf("", "", 0) + 1503;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char sign = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                int size = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                method = ReflectionCache.resolve(id, sign, size, -153151726, false,
                                        buildString(first, second, (byte) second), new Class[]{int.class});
                            }
                            mappedValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[index] = mappedValue;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // The working text is the slice of length characters starting at offset.
                System.arraycopy(table, offset, chars, 0, length);
                if (mask != null) {
                    char[] decoded = new char[length];
                    holder.index = 0;
                    char previous = '\0';
                    // Each character is transformed together with the previously produced one. The
                    // per-byte flag in mask decides which reflected method is used.
                    while (holder.index < length) {
                        if (mask[holder.index] == 1) {
                            int step = decodeStateA + 123;
                            decodeStateB = step % 128;
                            if (step % 2 == 0) {
                                int position = holder.index;
                                char current = chars[holder.index];
                                char decodedValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.lookup(-1244144078);
                                    if (method == null) {
                                        int id = TextUtils.indexOf("", '0') + 937;
                                        char sign = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                        long cpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ReflectionCache.resolve(id, sign,
                                                18 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                                1332897250, false, "", new Class[]{int.class, int.class});
                                    }
                                    decodedValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                decoded[position] = decodedValue;
                                int trap = 53 / 0;
                            } else {
                                int position = holder.index;
                                char current = chars[holder.index];
                                char decodedValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.lookup(-1244144078);
                                    if (method == null) {
                                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int id = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 935;
                                        char sign = (char) View.resolveSize(0, 0);
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        method = ReflectionCache.resolve(id, sign,
                                                18 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                                1332897250, false, "", new Class[]{int.class, int.class});
                                    }
                                    decodedValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                decoded[position] = decodedValue;
                            }
                        } else {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char decodedValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-1696334617);
                                if (method == null) {
                                    int id = 1316 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    char sign = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    int size = View.resolveSizeAndState(0, 0, 0) + 19;
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(id, sign, size, 1615218487, false,
                                            buildString(first, second, (byte) second), new Class[]{int.class, int.class});
                                }
                                decodedValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[position] = decodedValue;
                        }
                        // previous feeds the just-produced character into the next step.
                        previous = decoded[holder.index];
                        // The loop has no increment of its own, so it depends on this reflected
                        // call, which receives holder, to move holder.index forward.
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = ReflectionCache.lookup(-1914131034);
                            if (method == null) {
                                int id = 1087 - AndroidCharacter.getMirror('0');
                                char sign = (char) (View.resolveSizeAndState(0, 0, 0) + 42216);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int size = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 19;
                                byte second = (byte) 0;
                                method = ReflectionCache.resolve(id, sign, size, 2001540726, false,
                                        buildString((byte) 52, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    int step = decodeStateB + 113;
                    decodeStateA = step % 128;
                    chars = decoded;
                }
                // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes
                // "cdeab": copy[0..2] moves to positions 3 and 4, and copy[2..5] moves to
                // positions 0 to 2.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the character order in place of the rotated text.
                if (reverse) {
                    int step = decodeStateA + 97;
                    decodeStateB = step % 128;
                    char[] reversed;
                    if (step % 2 == 0) {
                        reversed = new char[length];
                        holder.index = 1;
                    } else {
                        reversed = new char[length];
                        holder.index = 0;
                    }
                    while (holder.index < length) {
                        reversed[holder.index] = chars[length - holder.index - 1];
                        holder.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every character before the String is built.
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        holder.index = position;
                        if (holder.index >= length) {
                            break;
                        }
                        int step = decodeStateA + 27;
                        decodeStateB = step % 128;
                        if (step % 2 == 0) {
                            chars[holder.index] = (char) (chars[holder.index] << params[4]);
                            position = holder.index;
                            continue;
                        }
                        chars[holder.index] = (char) (chars[holder.index] - params[2]);
                        position = holder.index + 1;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Method.invoke wraps exceptions from the called method, so the cause is rethrown when
            // one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the character source that decodeString reads; the static initializer calls it before
     * the first decode.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * Produces count * 3 + 1 bytes. The first byte is 118 - seed, and each following byte
     * subtracts the next decodeKeys entry from the running value, starting after index 3 - offset
     * * 2.
     */
    private static String buildString(short seed, short count, int offset) {
        int length = (count * 3) + 1;
        int keyIndex = 3 - (offset * 2);
        int value = 118 - seed;
        byte[] keys = decodeKeys;
        byte[] out = new byte[length];
        int position = 0;
        // With no table loaded, the starting value is negated and the key index is added to it
        // instead.
        if (keys == null) {
            value = -value + keyIndex;
        }
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            keyIndex++;
            if (next == length) {
                // The high-byte String constructor maps each byte to a character with high byte 0,
                // so every character lies between 0 and 255.
                return new String(out, 0);
            }
            value = -keys[keyIndex] + value;
            position = next;
        }
    }

    /**
     * Loads the table that buildString reads and sets decodeKeySeed; the static initializer calls
     * it first.
     */
    static void initDecodeKeys() {
        decodeKeys = new byte[]{};
        decodeKeySeed = 82;
    }

    /**
     * Generic erasure turns the cast into a no-op, so the original throwable propagates unchanged.
     * The RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
