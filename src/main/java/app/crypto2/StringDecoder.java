package app.crypto2;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.melvenia.crypto.CipherState;

import secure.channel.SecureChannel;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

public abstract class StringDecoder {
    private static int cursorA = 0;
    private static int cursorB = 1;

    private static int stateFlag = 0;
    private static int stateIndex = 1;

    private static char[] charTable = {};

    private static int keySeed = 47215477;

    private static final int decodeSeed = 0x42;
    private static byte[] decodeBytes = {};

    public abstract void process(SecureChannel channel) throws Watchdog;

    public static Object executeCommand(Object[] args, int keyA, int keyB, int identity) {
        StringDecoder target = (StringDecoder) args[0];
        byte[] data = (byte[]) args[1];
        short status = (Short) args[2];
        byte code = (Byte) args[3];
        int i = 2 % 2;
        int counter = StringDecoder.stateIndex;
        int next = counter + 53;
        StringDecoder.stateFlag = next % 128;
        if (next % 2 != 0 ? code >= 3 : code >= 5) {
            counter += 99;
            StringDecoder.stateFlag = counter % 128;
            int parity = counter % 2;
            if (code <= 16) {
                CipherState.dispatchPacket(target, data, status, code);
                return null;
            }
        }
        ProbeGuard.raise((short) 1);
        int flag = StringDecoder.stateFlag;
        int step = ((flag | 0x25) << 1) - (flag ^ 0x25);
        StringDecoder.stateIndex = step % 128;
        int parity = step % 2;
        CipherState.dispatchPacket(target, data, status, code);
        return null;
    }

    public SharedInterface resolveHandler(ReflectiveKeyStore store) {
        int i = 2 % 2;
        int flag = StringDecoder.stateFlag;
        int step = (flag ^ 0x65) + ((flag & 0x65) << 1);
        stateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return null;
    }

    public boolean isReady() {
        int i = 2 % 2;
        int flag = StringDecoder.stateFlag;
        int step = ((flag | 0x39) << 1) - (flag ^ 0x39);
        stateIndex = step % 128;
        int parity = step % 2;
        int next = flag + 65;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return true;
    }

    protected final boolean checkState() {
        int i = 2 % 2;
        int step = stateIndex + 45;
        stateFlag = step % 128;
        if (step % 2 != 0) {
            CipherState.matchesState(this);
            throw null;
        }
        return CipherState.matchesState(this);
    }

    public final void execute(byte[] data, short status, byte code) throws ProbeGuard {
        executeCommand(new Object[]{this, data, Short.valueOf(status), Byte.valueOf(code)}, -1021176101, 1021176101,
                System.identityHashCode(this));
    }

    // Shifts each char by offset, maps it through a reflectively resolved method, then optionally rotates and reverses.
    private static void decodeString(int offset, int length, String encoded, boolean reverse, int shift, Object[] out) {
        try {
            int i = 2 % 2;
            Object source;
            if (encoded != null) {
                int step = cursorB + 111;
                cursorA = step % 128;
                if (step % 2 != 0) {
                    source = encoded.toCharArray();
                    int trap = 78 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            StreamCipherState state = new StreamCipherState();
            char[] converted = new char[length];
            state.index = 0;
            Throwable failure;
            loop: while (true) {
                if (state.index < length) {
                    state.current = chars[state.index];
                    converted[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char value = converted[position];
                    int seed = StringDecoder.keySeed;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) value;
                        Object method = ReflectionCache.lookup(1043425371);
                        if (method == null) {
                            int id = 2075 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char key = (char) (56697 - ExpandableListView.getPackedPositionGroup(0L));
                            int size = (byte) KeyEvent.getModifierMetaStateMask() + 21;
                            byte first = (byte) 3;
                            byte second = (byte) (first - 3);
                            method = ReflectionCache.resolve(id, key, size, -996879477, false,
                                    decodeKeyString(first, second, (byte) second),
                                    new Class[]{int.class, int.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    converted[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.lookup(794713868);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int id = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1969;
                            char key = (char) KeyEvent.getDeadChar(0, 0);
                            int size = (ViewConfiguration.getTouchSlop() >> 8) + 19;
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = ReflectionCache.resolve(id, key, size, -704912164, false,
                                    decodeKeyString(first, second, (byte) second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int step = cursorA + 63;
                    cursorB = step % 128;
                    int parity = step % 2;
                    continue;
                }
                if (shift > 0) {
                    state.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(converted, 0, copy, 0, length);
                    System.arraycopy(copy, 0, converted, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, converted, 0, length - state.shift);
                    int step = cursorA + 53;
                    cursorB = step % 128;
                    int parity = step % 2;
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    int step = cursorA + 67;
                    cursorB = step % 128;
                    int parity = step % 2;
                    while (state.index < length) {
                        reversed[state.index] = converted[length - state.index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(794713868);
                            if (method == null) {
                                int id = 1969 - View.getDefaultSize(0, 0);
                                char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int size = View.MeasureSpec.getSize(0) + 19;
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionCache.resolve(id, key, size, -704912164, false,
                                        decodeKeyString(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break loop;
                        }
                    }
                    converted = reversed;
                }
                out[0] = new String(converted);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Takes a slice of the shared char table and decodes it, chaining each char with the previous decoded one.
    private static void decodeStringWithTable(int[] indices, String flagText, boolean reverse, Object[] out) {
        try {
            int i = 2 % 2;
            byte[] flags = flagText != null ? flagText.getBytes("") : null;
            StreamCipherState state = new StreamCipherState();
            int start = indices[0];
            int length = indices[1];
            int max = indices[2];
            int shift = indices[3];
            char[] table = StringDecoder.charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int size = table.length;
                    char[] seeded = new char[size];
                    for (int index = 0; index < size; index++) {
                        char entry = table[index];
                        char value;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.lookup(209366210);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int id = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1502;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char key = (char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1);
                                int argCount = (byte) KeyEvent.getModifierMetaStateMask() + 20;
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(id, key, argCount, -153151726, false,
                                        decodeKeyString((byte) 52, zero, (byte) zero),
                                        new Class[]{int.class});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        seeded[index] = value;
                    }
                    table = seeded;
                }
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (flags != null) {
                    int step = cursorB + 47;
                    cursorA = step % 128;
                    int parity = step % 2;
                    char[] result = new char[length];
                    state.index = 0;
                    char prev = '\0';
                    while (state.index < length) {
                        if (flags[state.index] == 1) {
                            int position = state.index;
                            char entry = chars[state.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prev;
                                args[0] = (int) entry;
                                Object method = ReflectionCache.lookup(-1244144078);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ReflectionCache.resolve(
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                    + 937, (char) TextUtils.getOffsetBefore("", 0),
                                            KeyEvent.normalizeMetaState(0) + 17, 1332897250, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            result[position] = value;
                        } else {
                            int position = state.index;
                            char entry = chars[state.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prev;
                                args[0] = (int) entry;
                                Object method = ReflectionCache.lookup(-1696334617);
                                if (method == null) {
                                    int id = TextUtils.lastIndexOf("", '0', 0, 0) + 1317;
                                    char key = (char) ExpandableListView.getPackedPositionType(0L);
                                    int argCount = (ViewConfiguration.getTapTimeout() >> 16) + 19;
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolve(id, key, argCount, 1615218487, false,
                                            decodeKeyString((byte) 53, zero, (byte) zero),
                                            new Class[]{int.class, int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            result[position] = value;
                        }
                        prev = result[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(-1914131034);
                            if (method == null) {
                                int id = 1039 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char key = (char) (42215
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                int argCount = 19 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                method = ReflectionCache.resolve(id, key, argCount, 2001540726, false,
                                        decodeKeyString(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = result;
                }
                int index;
                if (shift > 0) {
                    char[] copy = new char[length];
                    index = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - shift;
                    System.arraycopy(copy, 0, chars, split, shift);
                    System.arraycopy(copy, shift, chars, 0, split);
                } else {
                    index = 0;
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        state.index = index;
                        if (state.index >= length) {
                            break;
                        }
                        reversed[state.index] = chars[length - state.index - 1];
                        index = state.index + 1;
                    }
                    chars = reversed;
                }
                if (max > 0) {
                    int step = cursorA + 29;
                    cursorB = step % 128;
                    int parity = step % 2;
                    int next = 0;
                    while (true) {
                        state.index = next;
                        if (state.index >= length) {
                            break;
                        }
                        chars[state.index] = (char) (chars[state.index] - indices[2]);
                        next = state.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Compares reflectively loaded entries against two expected values; the returned state depends on whether one matched.
    public static Object[] buildReflectionState(Context context, int mask, int seed) {
        if (context == null) {
            Object[] result = new Object[4];
            int[] hashOut = (int[]) (result[0] = new int[1]);
            int[] maskOut = (int[]) (result[1] = new int[1]);
            int[] flagOut = (int[]) (result[3] = new int[1]);
            maskOut[0] = mask;
            flagOut[0] = mask;
            result[2] = null;
            int base = 1716386096 + (~(~mask | 0xc29aa03c) | 0xe28a8474) * -235
                    + (~(0xc29aa03c | mask) | 0xe28a8474) * -470
                    + (~(0xe29aa47c | mask) | 0xc28a8034) * 235;
            int scaled = -(-(base * -751));
            int notBase = ~base;
            int maskedA = ~(notBase | 0xffffffff ^ notBase);
            int maskedB = ~(0xffffffff ^ mask | mask);
            int maskedC = ~(0xffffffff ^ base | base);
            int doubleNot = ~~base;
            int mixed = seed + ((scaled << 1) - scaled - ~-(-((maskedA & maskedB | maskedA ^ maskedB) * 1504)) - 1
                    - ~(~(mask | 0xffffffff ^ mask) * -1504) - 1
                    + (maskedC & doubleNot | maskedC ^ doubleNot) * 752);
            int shiftedLeft = mixed << 13;
            int xorLeft = ~mixed & shiftedLeft | ~shiftedLeft & mixed;
            int shiftedRight = xorLeft >>> 17;
            int xorRight = ~xorLeft & shiftedRight | ~shiftedRight & xorLeft;
            int shiftedFinal = xorRight << 5;
            hashOut[0] = (xorRight | shiftedFinal) & ~(xorRight & shiftedFinal);
            return result;
        }
        try {
            int groupOffset = ExpandableListView.getPackedPositionGroup(0L) + 218;
            int keyCodeFromString = KeyEvent.keyCodeFromString("");
            int measureMode = -(-View.MeasureSpec.getMode(0));
            Object[] arrayTypeName = new Object[1];
            decodeString(groupOffset, (keyCodeFromString & 0x26) + (keyCodeFromString | 0x26),
                    "",
                    false, (measureMode & 0x22) + (measureMode | 0x22), arrayTypeName);
            Object[] expected = (Object[]) Array.newInstance(Class.forName((String) arrayTypeName[0]), 2);
            int capsMode = -TextUtils.getCapsMode("", 0, 0);
            int notMask = ~mask;
            int notCaps = ~capsMode;
            int capsMixA = ~(0xffffff2b ^ notMask | ~0xd4 & notMask) | ~(notCaps ^ mask | notCaps & mask);
            int invMask = ~mask;
            int capsMixB = ~(invMask ^ capsMode | invMask & capsMode);
            int capsSum = capsMode * -958 - 203096 + (capsMixA ^ capsMixB | capsMixB & capsMixA) * 959;
            int capsTerm = ~(capsMode | 0xd4) * -959;
            int notCapsAgain = ~capsMode;
            int capsMixC = ~(notCapsAgain & invMask | notCapsAgain ^ invMask);
            int capsMixD = ~(0xffffff2b ^ mask | ~0xd4 & mask);
            int reversedLength = 29 - ~-(byte) KeyEvent.getModifierMetaStateMask();
            int scrollBarShift = -(-(ViewConfiguration.getScrollBarSize() >> 8));
            Object[] keyTypeName = new Object[1];
            decodeString((capsSum & capsTerm) + (capsTerm | capsSum)
                            + (capsMixC ^ capsMixD | capsMixC & capsMixD | ~(capsMode & mask | capsMode ^ mask)) * 959,
                    reversedLength,
                    "",
                    true, (scrollBarShift & 0x10) + (scrollBarShift | 0x10), keyTypeName);
            String firstKey = (String) keyTypeName[0];
            Object firstValue;
            try {
                Object[] args = {firstKey};
                int resolveSize = View.resolveSize(0, 0);
                int sizeScaled = resolveSize * -167;
                int sizeSum = ((sizeScaled | 0xffff71ca) << 1) - (sizeScaled ^ 0xffff71ca);
                int notSize = ~resolveSize;
                int sizeMixA = ~(notSize & ~0xda | notSize ^ 0xffffff25);
                int sizeMixB = ~(~0xda & mask | 0xffffff25 ^ mask);
                int sizeTermA = -(-((sizeMixB & sizeMixA | sizeMixA ^ sizeMixB) * 336));
                int sizeTotal = (sizeSum & sizeTermA) + (sizeSum | sizeTermA);
                int sizeMixC = ~(resolveSize ^ 0xda | resolveSize & 0xda);
                int sizeMixD = ~(resolveSize ^ mask | resolveSize & mask);
                int sizeTermB = (sizeMixC ^ sizeMixD | sizeMixC & sizeMixD) * -168;
                int decodeOffset = (sizeTotal ^ sizeTermB) + ((sizeTermB & sizeTotal) << 1)
                        - ~-(-((~(invMask ^ resolveSize | resolveSize & invMask) | 0xffffff25) * 168)) - 1;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int zoomSign = -(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int zoomScaled = zoomSign * 398;
                int zoomSum = ((zoomScaled | 0xffffc3ac) << 1) - (zoomScaled ^ 0xffffc3ac);
                int notZoom = ~zoomSign;
                int zoomMixA = ~(notZoom & invMask | notZoom ^ invMask);
                int invZoom = ~zoomSign;
                int zoomMixB = ~(invZoom ^ 0x27 | invZoom & 0x27);
                int zoomMixC = zoomMixA ^ zoomMixB | zoomMixA & zoomMixB;
                int zoomMixD = ~(notMask ^ 0x27 | notMask & 0x27);
                int zoomTermA = (zoomMixC ^ zoomMixD | zoomMixC & zoomMixD) * -397;
                int zoomTotal = ((zoomSum | zoomTermA) << 1) - (zoomTermA ^ zoomSum);
                int zoomMixE = ~(invZoom ^ 0x27 | invZoom & 0x27);
                int zoomTermB = -(-(zoomMixE * -397));
                int zoomMixF = zoomMixE & mask | mask ^ zoomMixE;
                int zoomMixG = ~(zoomSign & ~0x27 | 0xffffffd8 ^ zoomSign);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int keySign = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                int keyScaled = keySign * 477;
                int keySum = (keyScaled ^ 0xffffc2c5) + ((keyScaled & ~0x3d3a) << 1);
                int notKey = ~keySign;
                int keyMixA = ~(notKey & 0x21 | notKey ^ 0x21);
                int keyMixB = 0xffffffde ^ keySign | ~0x21 & keySign;
                int keyMixC = ~(keyMixB | mask);
                int keyTermA = (keyMixA & keyMixC | keyMixA ^ keyMixC) * -476;
                int keyMixD = 0xffffffde ^ notMask | ~0x21 & notMask;
                Object[] typeName = new Object[1];
                decodeString(decodeOffset,
                        ((zoomTotal | zoomTermB) << 1) - (zoomTotal ^ zoomTermB) + (zoomMixG & zoomMixF | zoomMixF ^ zoomMixG) * 397,
                        "",
                        false,
                        (keySum ^ keyTermA) + ((keyTermA & keySum) << 1) - ~-(-(~(keyMixB ^ mask | keyMixB & mask) * 952)) - 1
                        - ~-(-(~(keySign & keyMixD | keyMixD ^ keySign) * 476)) - 1, typeName);
                firstValue = Class.forName((String) typeName[0]).getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            expected[0] = firstValue;
            int[] secondIndices = {};
            Object[] secondKeyName = new Object[1];
            decodeStringWithTable(secondIndices, "",
                    false, secondKeyName);
            String secondKey = (String) secondKeyName[0];
            Object secondValue;
            try {
                Object[] args = {secondKey};
                int lastIndex = -TextUtils.lastIndexOf("", '0', 0, 0);
                float minVolume = AudioTrack.getMinVolume();
                int nameLength = 38 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int tapShift = ViewConfiguration.getDoubleTapTimeout() >> 16;
                int notTap = ~tapShift;
                int invTap = ~tapShift;
                int tapSum = tapShift * 284 - 9588
                        + (~(notTap & 0x22 | notTap ^ 0x22) | ~(invTap ^ mask | invTap & mask)) * -283;
                int tapTermA = -(-(~(tapShift & ~0x22 | 0xffffffdd ^ tapShift) * 283));
                int tapTotal = (tapSum & tapTermA) + (tapTermA | tapSum);
                int tapMix = invTap ^ 0xffffffdd | invTap & ~0x22;
                int tapTermB = -(-(~(tapMix & mask | tapMix ^ mask) * 283));
                Object[] typeName = new Object[1];
                decodeString((lastIndex ^ 0xd9) + ((lastIndex & 0xd9) << 1), nameLength,
                        "",
                        false, (tapTotal & tapTermB) + (tapTermB | tapTotal), typeName);
                secondValue = Class.forName((String) typeName[0]).getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            expected[1] = secondValue;
            Object lookupTarget;
            try {
                int[] indices = {};
                Object[] typeName = new Object[1];
                decodeStringWithTable(indices, "",
                        true, typeName);
                Class<?> type = Class.forName((String) typeName[0]);
                int fadeShift = -(ViewConfiguration.getFadingEdgeLength() >> 16);
                int fadeOffset = (fadeShift ^ 0xe3) + ((fadeShift & 0xe3) << 1);
                int pressLength = 17 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int slopShift = ViewConfiguration.getEdgeSlop() >> 16;
                int slopScaled = slopShift * 677;
                int slopSum = ((slopScaled | 0xfffff817) << 1) - (slopScaled ^ 0xfffff817);
                int slopMixA = slopShift ^ mask | slopShift & mask;
                int slopTermA = (slopMixA & ~3 | slopMixA ^ 0xfffffffc) * -676;
                int slopPartial = ((slopSum | slopTermA) << 1) - (slopTermA ^ slopSum);
                int slopTermB = (~(0xfffffffc ^ slopShift | ~3 & slopShift) | ~(notMask ^ slopShift | notMask & slopShift)) * 676;
                int slopTotal = (slopPartial ^ slopTermB) + ((slopTermB & slopPartial) << 1);
                int notSlop = ~slopShift;
                int slopMixB = ~(notSlop & ~3 | notSlop ^ 0xfffffffc);
                int slopMixC = ~(0xfffffffc ^ notMask | ~3 & notMask);
                int slopMixD = slopMixB & slopMixC | slopMixB ^ slopMixC;
                int slopMixE = slopShift & 3 | slopShift ^ 3;
                int slopMixF = ~(slopMixE & mask | slopMixE ^ mask);
                int slopTermC = -(-((slopMixF & slopMixD | slopMixD ^ slopMixF) * 676));
                Object[] methodName = new Object[1];
                decodeString(fadeOffset, pressLength,
                        "",
                        false, (slopTotal ^ slopTermC) + ((slopTermC & slopTotal) << 1), methodName);
                lookupTarget = type.getMethod((String) methodName[0], null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object lookupKey;
            try {
                int[] indices = {};
                Object[] typeName = new Object[1];
                decodeStringWithTable(indices, "",
                        true, typeName);
                Class<?> type = Class.forName((String) typeName[0]);
                int indexOffset = -TextUtils.indexOf("", "", 0, 0);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int degreeSign = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                int degreeScaled = degreeSign * 217;
                int degreeSum = (degreeScaled ^ 0xfffff43e) + ((degreeScaled & ~0xbc1) << 1);
                int degreeTermA = ~(degreeSign ^ mask | degreeSign & mask) * 216;
                int degreePartial = (degreeSum & degreeTermA) + (degreeTermA | degreeSum);
                int degreeTermB = -(-((degreeSign ^ 0xfffffff1 | degreeSign & ~0xe | notMask) * -216));
                int degreeTotal = (degreePartial & degreeTermB) + (degreeTermB | degreePartial);
                int degreeTermC = -(-((~(degreeSign | notMask) | 0xe) * 216));
                int fadeDurationShift = 7 - ~-(-(ViewConfiguration.getScrollBarFadeDuration() >> 16));
                Object[] methodName = new Object[1];
                decodeString(((indexOffset | 0xe2) << 1) - (indexOffset ^ 0xe2),
                        ((degreeTotal | degreeTermC) << 1) - (degreeTermC ^ degreeTotal),
                        "", false, fadeDurationShift, methodName);
                lookupKey = type.getMethod((String) methodName[0], null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object lookupResult;
            try {
                Object[] args = new Object[2];
                args[1] = 64;
                args[0] = lookupKey;
                int[] indices = {};
                Object[] typeName = new Object[1];
                decodeStringWithTable(indices, "",
                        false, typeName);
                Class<?> type = Class.forName((String) typeName[0]);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int cpuOffset = 227 - ~-(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                int groupScaled = packedPositionGroup * -813 + 5712;
                int groupMixA = ~(packedPositionGroup ^ mask | packedPositionGroup & mask);
                int groupTermA = (~(~0xe & packedPositionGroup | 0xfffffff1 ^ packedPositionGroup) | groupMixA) * -814;
                int groupSum = (groupScaled & groupTermA) + (groupScaled | groupTermA);
                int groupMixB = ~(~0xe & invMask | 0xfffffff1 ^ invMask);
                int notGroup = ~packedPositionGroup;
                int groupMixC = ~(notGroup ^ 0xe | notGroup & 0xe);
                int groupTermB = (groupMixB ^ groupMixC | groupMixB & groupMixC | groupMixA) * 407;
                int invGroup = ~packedPositionGroup;
                int groupMixD = ~(invGroup & mask | invGroup ^ mask) | ~(invGroup ^ 0xe | invGroup & 0xe);
                int groupMixE = ~(mask ^ 0xe | mask & 0xe);
                int sizeShift = -View.resolveSize(0, 0);
                Object[] methodName = new Object[1];
                decodeString(cpuOffset,
                        ((groupSum | groupTermB) << 1) - (groupSum ^ groupTermB) + (groupMixD & groupMixE | groupMixD ^ groupMixE) * 407,
                        "", true,
                        (sizeShift ^ 9) + ((sizeShift & 9) << 1), methodName);
                lookupResult = type.getMethod((String) methodName[0], String.class, int.class).invoke(lookupTarget, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            int metaScaled = normalizeMetaState * -419;
            int metaSum = ((metaScaled | 0x17060) << 1) - (metaScaled ^ 0x17060);
            int metaTermA = ~(mask ^ 0xe0 | mask & 0xe0) * 420;
            int metaPartial = ((metaSum | metaTermA) << 1) - (metaTermA ^ metaSum);
            int metaTermB = (~normalizeMetaState | 0xe0) * -420;
            int notMeta = ~normalizeMetaState;
            int metaMixA = ~(notMeta & ~0xe0 | notMeta ^ 0xffffff1f);
            int metaMixB = ~(invMask ^ 0xe0 | invMask & 0xe0);
            int fieldOffset = (metaPartial & metaTermB) + (metaTermB | metaPartial)
                    - ~((metaMixA & metaMixB | metaMixA ^ metaMixB) * 420) - 1;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int threadSign = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
            int threadScaled = threadSign * -501 + 14587;
            int threadMixA = ~(0xffffffe2 ^ mask | ~0x1d & mask);
            int threadMixB = ~(threadSign | 0x1d);
            int threadTermA = -(-((threadMixA & threadMixB | threadMixA ^ threadMixB) * -502));
            int threadPartial = ((threadScaled | threadTermA) << 1) - (threadScaled ^ threadTermA);
            int threadTermB = -(-(~(0xffffffe2 | notMask | threadSign) * -502));
            int threadSum = ((threadPartial | threadTermB) << 1) - (threadTermB ^ threadPartial);
            int notThread = ~threadSign;
            int threadTermC = (~(notThread & mask | notThread ^ mask) | 0xffffffe2) * 502;
            int bitsPerPixel = -ImageFormat.getBitsPerPixel(0);
            int pixelMixA = 0xffffffe2 ^ notMask | ~0x1d & notMask;
            int pixelSum = bitsPerPixel * -129 + 3799 - ~(~(pixelMixA & bitsPerPixel | pixelMixA ^ bitsPerPixel) * 130) - 1;
            int pixelTerm = -(-(~(0xffffffe2 ^ bitsPerPixel | ~0x1d & bitsPerPixel) * -260));
            int notPixel = ~bitsPerPixel;
            int pixelMixB = bitsPerPixel | 0xffffffe2;
            Object[] holderTypeName = new Object[1];
            decodeString(fieldOffset, (threadSum ^ threadTermC) + ((threadTermC & threadSum) << 1),
                    "",
                    true, ((pixelSum | pixelTerm) << 1) - (pixelSum ^ pixelTerm)
                            + (~(pixelMixB & mask | pixelMixB ^ mask) | ~(notPixel & 0x1d | notPixel ^ 0x1d)) * 130,
                    holderTypeName);
            Class<?> holderClass = Class.forName((String) holderTypeName[0]);
            int gidForName = android.os.Process.getGidForName("");
            int fieldNameLength = 10 - Gravity.getAbsoluteGravity(0, 0);
            int metaMask = -(byte) KeyEvent.getModifierMetaStateMask();
            Object[] fieldName = new Object[1];
            decodeString((gidForName ^ 0xed) + ((gidForName & 0xed) << 1), fieldNameLength,
                    "", false, ((metaMask | 2) << 1) - (metaMask ^ 2),
                    fieldName);
            Object[] entries = (Object[]) holderClass.getField((String) fieldName[0]).get(lookupResult);
            int length = entries.length;
            int stepBack;
            // The update expressions below amount to a plain increment by one.
            for (int entryIndex = 0; entryIndex < length; entryIndex = ((stepBack | 0x45) << 1) - (stepBack ^ 0x45)) {
                Object entry = entries[entryIndex];
                int[] factoryIndices = {};
                Object[] factoryName = new Object[1];
                decodeStringWithTable(factoryIndices, "", false, factoryName);
                String factoryKey = (String) factoryName[0];
                Object factory;
                try {
                    Object[] args = {factoryKey};
                    int[] indices = {};
                    Object[] typeName = new Object[1];
                    decodeStringWithTable(indices, "",
                            false, typeName);
                    Class<?> type = Class.forName((String) typeName[0]);
                    int[] nameIndices = {};
                    Object[] methodName = new Object[1];
                    decodeStringWithTable(nameIndices, "", false, methodName);
                    factory = type.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] encoded;
                try {
                    int[] indices = {};
                    Object[] typeName = new Object[1];
                    decodeStringWithTable(indices, "",
                            true, typeName);
                    Class<?> type = Class.forName((String) typeName[0]);
                    int[] nameIndices = {};
                    Object[] methodName = new Object[1];
                    decodeStringWithTable(nameIndices, "", false, methodName);
                    encoded = (byte[]) type.getMethod((String) methodName[0], null).invoke(entry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
                Object parsed;
                try {
                    Object[] args = {stream};
                    int[] indices = {};
                    Object[] typeName = new Object[1];
                    decodeStringWithTable(indices, "",
                            false, typeName);
                    Class<?> type = Class.forName((String) typeName[0]);
                    int[] nameIndices = {};
                    Object[] methodName = new Object[1];
                    decodeStringWithTable(nameIndices, "",
                            false, methodName);
                    parsed = type.getMethod((String) methodName[0], InputStream.class).invoke(factory, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int expectedCount = expected.length;
                int innerStepBack;
                for (int candidateIndex = 0; candidateIndex < 2;
                        candidateIndex = (innerStepBack ^ 0x62) + ((innerStepBack & 0x62) << 1)) {
                    Object candidate = expected[candidateIndex];
                    Object actual;
                    try {
                        int[] indices = {};
                        Object[] typeName = new Object[1];
                        decodeStringWithTable(indices, "",
                                true, typeName);
                        Class<?> type = Class.forName((String) typeName[0]);
                        int[] nameIndices = {};
                        Object[] methodName = new Object[1];
                        decodeStringWithTable(nameIndices, "",
                                true, methodName);
                        actual = type.getMethod((String) methodName[0], null).invoke(parsed, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (candidate.equals(actual)) {
                        Object[] result = new Object[4];
                        int[] hashOut = (int[]) (result[0] = new int[1]);
                        int[] maskOut = (int[]) (result[1] = new int[1]);
                        int[] flagOut = (int[]) (result[3] = new int[1]);
                        maskOut[0] = mask;
                        flagOut[0] = mask ^ 1;
                        result[2] = null;
                        int base = -63816129 + (~(0xf9bc2b5b | notMask) | 0x480 | ~(0xe653f06c | notMask)) * -1136
                                + (~(0xf9bc2b5b | mask) | ~(0xe653f06c | mask) | ~(0x1fefdfb7 | notMask)) * -568
                                + (~(0x643d4a4 | notMask) | ~(0x19ac0f93 | notMask) | ~(0xfffffb7f | mask)) * 568;
                        int baseScaled = 1104 + base * -67;
                        int notBase = ~base;
                        int baseMixA = 0xffffffef ^ notBase | ~0x10 & notBase;
                        int baseMixB = ~(baseMixA & notMask | baseMixA ^ notMask);
                        int baseMixC = ~(base ^ 0x10 | base & 0x10);
                        int baseMixD = baseMixB & baseMixC | baseMixB ^ baseMixC;
                        int baseMixE = ~(base ^ mask | base & mask);
                        int baseTermA = -(-((baseMixD & baseMixE | baseMixD ^ baseMixE) * -68));
                        int basePartial = ((baseScaled | baseTermA) << 1) - (baseScaled ^ baseTermA);
                        int baseMixF = ~0x10 & invMask | 0xffffffef ^ invMask;
                        int baseTermB = ~(baseMixF & base | baseMixF ^ base) * -68;
                        int baseSum = (basePartial ^ baseTermB) + ((baseTermB & basePartial) << 1);
                        int baseMixG = ~(notBase & notMask | notBase ^ notMask);
                        int baseTermC = -(-((baseMixG & ~0x10 | 0xffffffef ^ baseMixG) * 68));
                        int combined = (baseSum & baseTermC) + (baseTermC | baseSum);
                        int seedScaled = combined * 624 + seed * -622;
                        int notSeed = ~seed;
                        int seedMixA = notSeed | combined;
                        int seedTermA = ~(seedMixA ^ mask | seedMixA & mask) * 623;
                        int seedPartial = (seedScaled & seedTermA) + (seedScaled | seedTermA);
                        int seedMixB = ~(~combined | seed);
                        int seedTermB = -(-((seedMixB & invMask | invMask ^ seedMixB) * -623));
                        int seedMixC = ~seedMixA;
                        int seedMixD = ~(notSeed & mask | notSeed ^ mask);
                        int seedMixE = seedMixC & seedMixD | seedMixC ^ seedMixD;
                        int seedMixF = ~(combined & mask | combined ^ mask);
                        int mixed = ((seedPartial | seedTermB) << 1) - (seedTermB ^ seedPartial)
                                + (seedMixE & seedMixF | seedMixE ^ seedMixF) * 623;
                        int shiftedLeft = mixed << 13;
                        int xorLeft = shiftedLeft & ~mixed | ~shiftedLeft & mixed;
                        int xorRight = xorLeft ^ xorLeft >>> 17;
                        int shiftedFinal = xorRight << 5;
                        hashOut[0] = ~xorRight & shiftedFinal | ~shiftedFinal & xorRight;
                        return result;
                    }
                    innerStepBack = ((candidateIndex | 0xffffff9f) << 1) - (candidateIndex ^ 0xffffff9f);
                }
                stepBack = (entryIndex ^ 0xffffffbc) + ((entryIndex & ~0x43) << 1);
            }
        } catch (Throwable e) {}
        Object[] result = new Object[4];
        int[] hashOut = (int[]) (result[0] = new int[1]);
        int[] maskOut = (int[]) (result[1] = new int[1]);
        int[] flagOut = (int[]) (result[3] = new int[1]);
        maskOut[0] = mask;
        flagOut[0] = mask;
        result[2] = null;
        int notMask = ~mask;
        int base = ~(0xe27a3f7a | mask) * 521 - 1578525640 + (~(0xe27a3f7a | notMask) | 0xc24a1b42) * 521;
        int notBase = ~base;
        int maskedA = ~(notBase | 0xffffffff ^ notBase);
        int maskedB = ~(notMask ^ base | notMask & base);
        int partial = -(-(base * 829)) - ~((maskedA & maskedB | maskedA ^ maskedB) * -828) - 1;
        int termA = -(-((~mask | base) * -828));
        int sum = (partial ^ termA) + ((partial & termA) << 1);
        int termB = ~base * 828;
        int combined = (sum ^ termB) + ((termB & sum) << 1);
        int notSeed = ~seed;
        int seedScaled = combined * -501 + seed * 503
                + (~(seed & combined | combined ^ seed) | ~(notSeed | mask)) * -502;
        int seedMixA = notSeed | notMask;
        int seedTermA = -(-(~(seedMixA & combined | seedMixA ^ combined) * -502));
        int seedPartial = ((seedScaled | seedTermA) << 1) - (seedTermA ^ seedScaled);
        int seedMixB = ~(mask | ~combined);
        int seedTermB = (seedMixB & notSeed | notSeed ^ seedMixB) * 502;
        int mixed = (seedPartial & seedTermB) + (seedTermB | seedPartial);
        int shiftedLeft = mixed << 13;
        int xorLeft = (shiftedLeft | mixed) & ~(mixed & shiftedLeft);
        int xorRight = xorLeft ^ xorLeft >>> 17;
        int shiftedFinal = xorRight << 5;
        hashOut[0] = ~xorRight & shiftedFinal | ~shiftedFinal & xorRight;
        return result;
    }

    // Builds a short key string from decodeBytes, each byte adding to a running value.
    private static String decodeKeyString(byte offset, int scale, int len) {
        int width = len * 4;
        int i = offset + 65;
        byte[] keys = decodeBytes;
        int pos = scale * 2 + 4;
        byte[] out = new byte[1 - width];
        int end = 0 - width;
        int x;
        if (keys == null) {
            int start = pos;
            pos++;
            i += start;
            x = 0;
        } else {
            x = 0;
        }
        while (true) {
            out[x] = (byte) i;
            int next = x + 1;
            if (x == end) {
                return new String(out, 0);
            }
            byte step = keys[pos];
            pos++;
            i = step + i;
            x = next;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
