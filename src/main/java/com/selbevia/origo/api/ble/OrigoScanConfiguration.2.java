package com.selbevia.origo.api.ble;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.assaabloy.mobilekeys.api.ble.ReaderScanningParams;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Wraps a ScanConfiguration. Each public call first refreshes a shared static entry, held in a
 * field found through ReflectionCache, and then delegates to the wrapped configuration.
 */
public class OrigoScanConfiguration {
    private static final byte[] nameTable = null;
    private static final int nameSeed;
    private static short[] shortTable;
    private static int decodeFlow;
    private static int decodeParity;
    private static int callFlow;
    private static int callParity;
    private static int tableOffset;
    private static int charBase;
    private static int decodeParam;
    private static byte[] byteTable;
    private ScanConfiguration scanConfiguration;

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int firstCharKey, int encodedLength, byte xorMask, short addend, int offset,
            Object[] out) {
        // Every Throwable, checked or not, leaves through rethrow, so none of these methods
        // declares an exception.
        try {
            int zero = 2 % 2;
            StreamCipherState state = new StreamCipherState();
            StringBuilder builder = new StringBuilder();
            int base = charBase;
            Throwable failure;
            failed: {
                int charCount;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = encodedLength;
                    // Members are looked up by numeric key. The block below runs only when
                    // getCached returns null for that key, and it resolves the member through
                    // cacheMethod with the same key pair as the other lookups of 983985381.
                    Object member = ReflectionCache.lookup(983985381);
                    if (member == null) {
                        int offsetArg = 941 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int lengthArg = 19 - MotionEvent.axisFromString("");
                        char keyArg = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        byte zeroByte = (byte) 0;
                        byte seedByte = (byte) zeroByte;
                        member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, 209638713, false,
                                decodeName(zeroByte, seedByte, (byte) (seedByte + 1)),
                                new Class[]{int.class, int.class});
                    }
                    charCount = (Integer) ((Method) member).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                int tableFlag;
                if (charCount == -1) {
                    tableFlag = 1;
                } else {
                    tableFlag = 0;
                }
                if (tableFlag != 0) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int flow = decodeFlow + 75;
                        decodeParity = flow % 128;
                        int size;
                        byte[] decoded;
                        if (flow % 2 == 0) {
                            size = bytes.length;
                            decoded = new byte[size];
                        } else {
                            size = bytes.length;
                            decoded = new byte[size];
                        }
                        int idx = 0;
                        while (idx < size) {
                            int step = decodeFlow + 67;
                            decodeParity = step % 128;
                            if (step % 2 == 0) {
                                byte raw = bytes[idx];
                                byte value;
                                try {
                                    Object[] args = {(int) raw};
                                    Object member = ReflectionCache.lookup(-1656171005);
                                    if (member == null) {
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        int offsetArg = (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1) + 1221;
                                        int lengthArg = 20 - (ViewConfiguration.getTouchSlop() >> 8);
                                        char keyArg = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                        byte zeroByte = (byte) 0;
                                        byte seedByte = (byte) zeroByte;
                                        member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, -1416597537,
                                                false, decodeName(zeroByte, seedByte, (byte) (seedByte + 3)),
                                                new Class[]{int.class});
                                    }
                                    value = (Byte) ((Method) member).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }
                                decoded[idx] = value;
                                idx--;
                                continue;
                            }
                            byte raw = bytes[idx];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object member = ReflectionCache.lookup(-1656171005);
                                if (member == null) {
                                    int offsetArg = View.MeasureSpec.getMode(0) + 1222;
                                    int lengthArg = 19 - ImageFormat.getBitsPerPixel(0);
                                    char keyArg = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                    byte zeroByte = (byte) 0;
                                    byte seedByte = (byte) zeroByte;
                                    member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, -1416597537,
                                            false, decodeName(zeroByte, seedByte, (byte) (seedByte + 3)),
                                            new Class[]{int.class});
                                }
                                value = (Byte) ((Method) member).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            decoded[idx] = value;
                            idx++;
                        }
                        bytes = decoded;
                    }
                    // The byte table takes precedence. shortTable is used only when byteTable is
                    // null.
                    if (bytes != null) {
                        byte[] table = byteTable;
                        int offsetValue = tableOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetValue;
                            args[0] = offset;
                            Object member = ReflectionCache.lookup(983985381);
                            if (member == null) {
                                int offsetArg = 941 - Color.red(0);
                                int lengthArg = 20 - TextUtils.indexOf("", "", 0);
                                char keyArg = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte zeroByte = (byte) 0;
                                byte seedByte = (byte) zeroByte;
                                member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, 209638713, false,
                                        decodeName(zeroByte, seedByte, (byte) (seedByte + 1)),
                                        new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) member).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        // The sum is cast to byte, so the count wraps into -128..127. Any result
                        // of zero or less produces an empty string.
                        charCount = (byte) ((byte) (int) (table[tableIndex] ^ 0x8b5df8d5900b67e2L)
                                + (int) (charBase ^ 0x8b5df8d5900b67e2L));
                    } else {
                        // The short cast limits this count to the short range in the same way.
                        charCount = (short) ((short) (int) (shortTable[offset + (int) (tableOffset ^ 0x8b5df8d5900b67e2L)]
                                ^ 0x8b5df8d5900b67e2L) + (int) (charBase ^ 0x8b5df8d5900b67e2L));
                    }
                }
                // For a non-positive count nothing is appended, and out[0] receives "".
                if (charCount > 0) {
                    // The start index points at the last element of the run because the loop below
                    // reads backwards (state.index--).
                    state.index = offset + charCount - 2 + (int) (tableOffset ^ 0x8b5df8d5900b67e2L) + tableFlag;
                    int param = decodeParam;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = param;
                        args[1] = firstCharKey;
                        args[0] = state;
                        Object member = ReflectionCache.lookup(-285492684);
                        if (member == null) {
                            int offsetArg = 227 - TextUtils.getOffsetAfter("", 0);
                            int lengthArg = 18 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char keyArg = (char) View.MeasureSpec.getSize(0);
                            byte zeroByte = (byte) 0;
                            byte seedByte = (byte) zeroByte;
                            member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, -668793880, false,
                                    decodeName(zeroByte, seedByte, (byte) seedByte),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // This call yields the builder and sets state.current to the first
                        // character. The loop then supplies the remaining charCount - 1
                        // characters.
                        result = ((Method) member).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.last = state.current;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        int idx = 0;
                        while (idx < size) {
                            int flow = decodeFlow + 23;
                            decodeParity = flow % 128;
                            if (flow % 2 == 0) {
                                decoded[idx] = (byte) (int) (bytes[idx] - -8404287733475088414L);
                                continue;
                            }
                            decoded[idx] = (byte) (int) (bytes[idx] ^ 0x8b5df8d5900b67e2L);
                            idx++;
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int flow = decodeParity + 37;
                        decodeFlow = flow % 128;
                        int parity = flow % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Starts at 1 because the first character is already appended.
                    state.count = 1;
                    while (state.count < charCount) {
                        if (useBytes != 0) {
                            int flow = decodeParity + 51;
                            decodeFlow = flow % 128;
                            int parity = flow % 2;
                            byte raw = (byte) (int) (byteTable[state.index--] ^ 0x8b5df8d5900b67e2L);
                            // Each character is stored as a delta from the previous one. For
                            // example, last = 65, raw + addend = 5 and xorMask = 0 give 65 + 5 =
                            // 70. The char cast wraps modulo 65536.
                            state.current = (char) (state.last + ((byte) (raw + addend) ^ xorMask));
                        } else {
                            short raw = (short) (int) (shortTable[state.index--] ^ 0x8b5df8d5900b67e2L);
                            // Same delta rule as the byte branch, with 16-bit raw values.
                            state.current = (char) (state.last + ((short) (raw + addend) ^ xorMask));
                        }
                        builder.append(state.current);
                        state.last = state.current;
                        state.count++;
                    }
                }
                // out[0] is written only on success. Any failure throws instead, so callers never
                // see a partial string.
                out[0] = builder.toString();
                return;
            }
            // Reflective failures arrive wrapped, usually as InvocationTargetException. The cause
            // is rethrown when present so callers see the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the shared entry and then returns the wrapped reader parameters, or null when the
     * wrapped configuration has none.
     */
    public OrigoReaderScanningParams getReaderScanningParams() {
        try {
            int zero = 2 % 2;
            Object member = ReflectionCache.lookup(86474412);
            if (member == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offsetArg = 962 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int lengthArg = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19;
                char keyArg = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                byte zeroByte = (byte) 0;
                byte seedByte = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeFieldName(zeroByte, seedByte, (byte) (seedByte + 1), nameOut);
                member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, 872400752, false,
                        (String) nameOut[0], null);
            }
            // The field holds an Object[] whose entry[0] is a long[] stamp and entry[1] is an
            // int[] value. A null field means no entry exists yet.
            Object[] cached = (Object[]) ((Field) member).get(null);
            long now;
            Object[] entry;
            ready: {
                expired: {
                    if (cached != null) {
                        int flow = callParity + 19;
                        callFlow = flow % 128;
                        if (flow % 2 != 0) {
                            long stored = ((long[]) cached[0])[1];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null, new Object[1])).longValue();
                            if (stored <= now) {
                                break expired;
                            }
                        } else {
                            long stored = ((long[]) cached[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (stored <= now) {
                                break expired;
                            }
                        }
                        // The stored stamp is still ahead of the clock, so the stamp is carried
                        // into a new entry rather than fetched again.
                        entry = new Object[2];
                        long[] stamps = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long stored = ((long[]) cached[0])[0];
                        ((long[]) stamps)[0] = stored;
                        // The value depends on this wrapper's identity hash, so two instances
                        // produce different values from the same stamp.
                        int identityHashCode = System.identityHashCode(this);
                        int hash = -1164767995 + (~(identityHashCode | 0x580c168a) | 0x7266383) * 191
                                + (~(~identityHashCode | 0x580c168a) | 0x7226101) * 191 + 1013659727;
                        // The three xorshift steps (13, 17, 5) scramble the hash before it is
                        // stored.
                        int mixed = hash << 13 ^ hash;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) entry[1])[0] = shifted ^ shifted << 5;
                        break ready;
                    }
                }
                // This path is taken when no entry exists or its stamp has been reached. A fresh
                // entry comes from a static method that takes one int.
                try {
                    Object[] args = {1013659727};
                    int seed = nameSeed;
                    byte[] table = nameTable;
                    byte first = (byte) table[109];
                    short second = (short) -table[35];
                    Object[] classOut = new Object[1];
                    decodeSymbol((byte) (seed - 2), first, second, classOut);
                    Class<?> holder = Class.forName((String) classOut[0]);
                    byte methodFirst = (byte) table[5];
                    byte methodSecond = (byte) table[114];
                    Object[] methodOut = new Object[1];
                    decodeSymbol(methodFirst, methodSecond, (short) (seed + 1), methodOut);
                    entry = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // For a fresh entry, its own stamp serves as the base time.
                now = ((long[]) entry[0])[0];
            }
            // Moves the stamp forward by a fixed step. For example, a base of 1000 becomes 5945.
            // The entry is written back to the shared field below.
            long updated = now + 4945L;
            ((long[]) entry[0])[0] = updated;
            Object fieldMember = ReflectionCache.lookup(86474412);
            if (fieldMember == null) {
                int offsetArg = (ViewConfiguration.getJumpTapTimeout() >> 16) + 961;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int lengthArg = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18;
                char keyArg = (char) Color.argb(0, 0, 0, 0);
                byte zeroByte = (byte) 0;
                byte seedByte = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeFieldName(zeroByte, seedByte, (byte) (seedByte + 1), nameOut);
                fieldMember = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, 872400752, false,
                        (String) nameOut[0], null);
            }
            ((Field) fieldMember).set(null, entry);
            ReaderScanningParams readerScanningParams = scanConfiguration.getReaderScanningParams();
            // A null from the wrapped configuration is passed through and never wrapped.
            if (readerScanningParams == null) {
                int flow = callFlow + 45;
                callParity = flow % 128;
                int parity = flow % 2;
                return null;
            }
            return new OrigoReaderScanningParams(readerScanningParams);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Performs the same refresh of the shared entry as getReaderScanningParams, but with a step of
     * 4871, and returns the wrapped map unchanged.
     */
    public Map<Integer, UuidPair> lockServiceCodeUuids() {
        try {
            int zero = 2 % 2;
            int entryFlow = callFlow + 3;
            callParity = entryFlow % 128;
            int entryParity = entryFlow % 2;
            Object member = ReflectionCache.lookup(86474412);
            if (member == null) {
                int offsetArg = AndroidCharacter.getMirror('0') + 913;
                int lengthArg = 19 - TextUtils.getTrimmedLength("");
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char keyArg = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                byte zeroByte = (byte) 0;
                byte seedByte = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeFieldName(zeroByte, seedByte, (byte) (seedByte + 1), nameOut);
                member = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, 872400752, false,
                        (String) nameOut[0], null);
            }
            Object[] cached = (Object[]) ((Field) member).get(null);
            long now;
            Object[] entry;
            ready: {
                if (cached != null) {
                    int flow = callFlow + 19;
                    callParity = flow % 128;
                    int parity = flow % 2;
                    long stored = ((long[]) cached[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // A stamp still in the future is reused. The new entry copies it and stores a
                    // hash derived from this instance.
                    if (stored > now) {
                        entry = new Object[2];
                        long[] stamps = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        ((long[]) stamps)[0] = previous;
                        // The constants differ from getReaderScanningParams, so the stored value
                        // depends on which method refreshed the entry.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int hash = -953822188 + (~(0xc5129936 | inverted) | ~(0xdbbaecbb | inverted)) * -867
                                + (~(0xdbbaecbb | identityHashCode) | 0x20450240
                                | ~(0xc5129936 | identityHashCode)) * -1734
                                + (~(identityHashCode | 0xe5579b76)
                                | (~(0xdfbafdbf | inverted) | ~(0xfbffeefb | identityHashCode))) * 867 - 1254835174;
                        int mixed = hash << 13 ^ hash;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) entry[1])[0] = shifted ^ shifted << 5;
                        break ready;
                    }
                }
                int flow = callFlow + 41;
                callParity = flow % 128;
                int parity = flow % 2;
                // The holder class name is decoded with decodeString and interned before
                // Class.forName. The method name comes from decodeSymbol.
                try {
                    Object[] args = {-1254835174};
                    int firstCharKey = 1573961080 - KeyEvent.getDeadChar(0, 0);
                    int encodedLength = -92 - Drawable.resolveOpacity(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    byte xorMask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 14);
                    short addend = (short) (TextUtils.getCapsMode("", 0, 0) - 94);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 416866744;
                    Object[] classOut;
                    Object[] classResult = classOut = new Object[1];
                    decodeString(firstCharKey, encodedLength, xorMask, addend, offset, classOut);
                    Class<?> holder = Class.forName(((String) classResult[0]).intern());
                    byte[] table = nameTable;
                    byte methodFirst = (byte) table[5];
                    byte methodSecond = (byte) table[114];
                    short methodSeed = (short) (nameSeed + 1);
                    Object[] methodOut = new Object[1];
                    decodeSymbol(methodFirst, methodSecond, methodSeed, methodOut);
                    entry = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The fresh entry's own stamp becomes the base for the step below.
                now = ((long[]) entry[0])[0];
                int exitFlow = callParity + 15;
                callFlow = exitFlow % 128;
                int exitParity = exitFlow % 2;
            }
            // For example, a base of 1000 becomes 5871.
            long updated = now + 4871L;
            ((long[]) entry[0])[0] = updated;
            Object fieldMember = ReflectionCache.lookup(86474412);
            if (fieldMember == null) {
                int offsetArg = 961 - TextUtils.getCapsMode("", 0, 0);
                int lengthArg = 19 - TextUtils.indexOf("", "", 0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                char keyArg = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                byte zeroByte = (byte) 0;
                byte seedByte = (byte) (zeroByte - 1);
                Object[] nameOut = new Object[1];
                decodeFieldName(zeroByte, seedByte, (byte) (seedByte + 1), nameOut);
                fieldMember = ReflectionCache.resolve(offsetArg, lengthArg, keyArg, 872400752, false,
                        (String) nameOut[0], null);
            }
            ((Field) fieldMember).set(null, entry);
            // The map is returned as the wrapped configuration gives it.
            return scanConfiguration.lockServiceCodeUuids();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
