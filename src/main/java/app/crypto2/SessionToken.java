package app.crypto2;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SessionToken extends RuntimeException {

    public byte[] header;
    private static long mask;
    private static int salt;
    private static char xorKey;

    private static byte[] bufferA;
    private static int keyIndex;
    private static byte[] keyTableA;
    private static int keyBase;

    private static byte[] keyTableB;
    private static int counter;
    private static byte[] bufferB;

    private static int sequence;

    static {
        keyIndex = 0;
        bufferA = null;
        bufferB = null;
        initKeysB();
        initKeysA();
        loadKeys();
        initBuffers();
        counter = 0;
        sequence = 1;
        mask = -2053564941477159612L;
        salt = -468787900;
        xorKey = '\u6160';
    }

    public SessionToken(short code) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
        Object stateField = ReflectionCache.lookup(86474412);
        if (stateField == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 960;
            int length = 19 - KeyEvent.getDeadChar(0, 0);
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] name = new Object[1];
            decodeWithKeyA(first, second, (byte) second, name);
            stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
        }
        Object[] previous = (Object[]) ((Field) stateField).get(null);
        long stamp;
        Object[] state;
        resolved: {
            if (previous != null) {
                long expiry = ((long[]) previous[0])[0];
                stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                if (expiry > stamp) {
                    state = new Object[2];
                    long[] expiryHolder = (long[]) (state[0] = new long[1]);
                    state[1] = new int[1];
                    long storedExpiry = ((long[]) previous[0])[0];
                    ((long[]) expiryHolder)[0] = storedExpiry;
                    int mix1 = (int) System.currentTimeMillis();
                    int mix2 = (~(0xb7378e1f | mix1) | 0x1404040d) * 449 - 2121495917
                            + (~(~mix1 | 0xb7378e1f) | 0x1404040d) * 449 - 603392487;
                    int mix3 = mix2 << 13 ^ mix2;
                    int mix4 = mix3 ^ mix3 >>> 17;
                    ((int[]) state[1])[0] = mix4 ^ mix4 << 5;
                    break resolved;
                }
            }
            try {
                Object[] args = {-603392487};
                byte[] table = keyTableB;
                byte classStart = (byte) table[144];
                short classOffset = (short) table[121];
                byte classBase = (byte) -table[222];
                Object[] className = new Object[1];
                decodeWithKeyB(classStart, classOffset, classBase, className);
                Class<?> type = Class.forName((String) className[0]);
                byte methodStart = (byte) table[43];
                short methodOffset = (short) (keyIndex & 0x3a);
                byte methodBase = (byte) table[5];
                Object[] methodName = new Object[1];
                decodeWithKeyB(methodStart, methodOffset, methodBase, methodName);
                state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw failure;
            }
            stamp = ((long[]) state[0])[0];
        }
        long newStamp = stamp + 5024L;
        ((long[]) state[0])[0] = newStamp;
        Object targetField = ReflectionCache.lookup(86474412);
        if (targetField == null) {
            int offset = 961 - TextUtils.getOffsetBefore("", 0);
            int length = 18 - TextUtils.indexOf("", '0', 0, 0);
            char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] name = new Object[1];
            decodeWithKeyA(first, second, (byte) second, name);
            targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
        }
        ((Field) targetField).set(null, state);
        try {
            int mix1 = ((int[]) state[1])[0];
            int mix2 = mix1 * mix1;
            int mix3 = -(1957270425 * mix1);
            int mix4 = (mix2 ^ mix3) + ((mix2 & mix3) << 1);
            int mix5 = -(mix1 * 1894778777);
            int mix6 = ((mix4 | mix5) << 1) - (mix5 ^ mix4);
            int mix7 = (mix6 & 0x94f66571) + (0x94f66571 | mix6);
            int mix8 = mix7 >> 21;
            int mix9 = ((mix8 ^ 0xfffff001) + ((mix8 & ~0xffe) << 1)) / 2048 + 1;
            int mix10 = mix7 >> 26;
            int mix11 = (((mix10 | 0xffffff81) << 1) - (mix10 ^ 0xffffff81)) / 64;
            int mix12 = -((mix7 ^ mix9) + ((mix9 & mix7) << 1) ^ (mix11 & 1) + (mix11 | 1));
            int mix13 = (mix12 & 9) + (mix12 | 9);
            int mix14 = ((mix13 >> 29) - 15) / 8;
            int mix15 = (mix14 & 1) + (mix14 | 1);
            byte[] block = SeedProvider.loadBlock((short) 2,
                    (byte) (2619 / ((-((mix15 ^ 1) + ((mix15 & 1) << 1)) & mix13) * 291)));
            header = block;
            // The code is stored big-endian in the first two bytes.
            block[0] = (byte) (code >> 8);
            block[1] = (byte) code;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final short getCode() {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int offset = 962 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int length = (android.os.Process.myPid() >> 22) + 19;
                char key = (char) KeyEvent.normalizeMetaState(0);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeWithKeyA(first, second, (byte) second, name);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] expiryHolder = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedExpiry = ((long[]) previous[0])[0];
                        ((long[]) expiryHolder)[0] = storedExpiry;
                        int identityHashCode = System.identityHashCode(this);
                        int mix1 = ~(~identityHashCode | 0x5eea77cd);
                        int mix2 = -479814771 + (~(0xab379c36 | identityHashCode) | 0x480240 | mix1) * -470
                                + (~(identityHashCode | 0xab7f9e76) | mix1) * 470 - 11988940;
                        int mix3 = mix2 << 13 ^ mix2;
                        int mix4 = mix3 ^ mix3 >>> 17;
                        ((int[]) state[1])[0] = mix4 ^ mix4 << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {-11988940};
                    byte[] table = keyTableB;
                    byte classStart = (byte) table[23];
                    short classOffset = (short) (keyIndex & 0x3a);
                    byte classBase = (byte) -table[222];
                    Object[] className = new Object[1];
                    decodeWithKeyB(classStart, classOffset, classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodStart = (byte) table[43];
                    byte methodBase = (byte) (table[5] - 1);
                    Object[] methodName = new Object[1];
                    decodeWithKeyB(methodStart, (short) 83, methodBase, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) state[0])[0];
            }
            long newStamp = stamp + 5037L;
            ((long[]) state[0])[0] = newStamp;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = 961 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int length = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeWithKeyA(first, second, (byte) second, name);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, state);
            int mix1 = 2 % 2;
            int seq = sequence;
            int mix2 = seq + 91;
            counter = mix2 % 128;
            int mix3 = mix2 % 2;
            byte[] bytes = this.header;
            short code = (short) (((short) bytes[0] << 8) + ((short) bytes[1] & 0xff));
            int mix4 = seq + 81;
            int mix5 = ((int[]) state[1])[0];
            int mix6 = mix5 * mix5;
            int mix7 = -(918943078 * mix5);
            int mix8 = (mix6 & mix7) + (mix6 | mix7);
            int mix9 = -(mix5 * 1539446858);
            int mix10 = ((mix8 | mix9) << 1) - (mix9 ^ mix8);
            int mix11 = ((mix10 | 0xd2eed640) << 1) - (0xd2eed640 ^ mix10);
            int mix12 = mix11 - ~(((mix11 >> 29) - 15) / 8 + 1) - 1;
            int mix13 = mix11 >> 24;
            int mix14 = ((mix13 & ~0x1fe) + (mix13 | 0xfffffe01)) / 256;
            int mix15 = -(mix12 ^ (mix14 ^ 1) + ((mix14 & 1) << 1));
            int mix16 = (mix15 & 1) + (mix15 | 1);
            int mix17 = ((mix16 >> 16) - 131071) / 65536;
            int mix18 = (mix17 ^ 1) + ((mix17 & 1) << 1);
            counter = mix4 % (95872 / ((-((mix18 & 1) + (1 | mix18)) & mix16) * 749));
            if (mix4 % 2 != 0) {
                throw new NullPointerException();
            }
            return code;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void raise() throws SessionToken {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - TextUtils.getTrimmedLength("");
                int length = Color.green(0) + 19;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char key = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeWithKeyA(first, second, (byte) second, name);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] expiryHolder = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedExpiry = ((long[]) previous[0])[0];
                        ((long[]) expiryHolder)[0] = storedExpiry;
                        int mix1 = (int) System.currentTimeMillis();
                        int mix2 = ~mix1;
                        int mix3 = -1762367798 + (0x3f3175cb | mix2) * -369 + (~(0xd6eefb35 | mix2) | 0x36217543) * -369
                                + (~(mix1 | 0x291104ca) | 0x16207101 | ~(mix2 | 0xf6efff77)) * 369 + 500644648;
                        int mix4 = mix3 << 13 ^ mix3;
                        int mix5 = mix4 ^ mix4 >>> 17;
                        ((int[]) state[1])[0] = mix5 ^ mix5 << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {500644648};
                    byte[] table = keyTableB;
                    byte classStart = (byte) table[20];
                    byte classBase = (byte) -table[222];
                    Object[] className = new Object[1];
                    decodeWithKeyB(classStart, (short) 83, classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodStart = (byte) table[43];
                    byte methodBase = (byte) table[12];
                    Object[] methodName = new Object[1];
                    decodeWithKeyB(methodStart, (short) (methodStart | 0x49), methodBase, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) state[0])[0];
            }
            long newStamp = stamp + 4895L;
            ((long[]) state[0])[0] = newStamp;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = 961 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int length = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char key = (char) Gravity.getAbsoluteGravity(0, 0);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeWithKeyA(first, second, (byte) second, name);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, state);
            int mix1 = ((int[]) state[1])[0];
            int mix2 = mix1 * mix1;
            int mix3 = -(1347860448 * mix1);
            int mix4 = (mix2 ^ mix3) + ((mix2 & mix3) << 1);
            int mix5 = -(mix1 * 742105444);
            int mix6 = (mix4 & mix5) + (mix5 | mix4);
            int mix7 = (mix6 ^ 0xf42c1684) + ((0xf42c1684 & mix6) << 1);
            int mix8 = mix7 >> 25;
            int mix9 = (((mix8 | 0xffffff01) << 1) - (mix8 ^ 0xffffff01)) / 128;
            int mix10 = mix7 >> 20;
            int mix11 = -(mix7 - ~(((mix9 | 1) << 1) - (mix9 ^ 1)) - 1
                    ^ ((mix10 ^ 0xffffe001) + ((mix10 & ~0x1ffe) << 1)) / 4096 + 1);
            int mix12 = ((mix11 | 4) << 1) - (mix11 ^ 4);
            int mix13 = mix12 >> 22;
            int mix14 = 15232 / ((-(((mix13 & ~0x7fe) + (mix13 | 0xfffff801)) / 1024 + 2) & mix12) * 1904) % 2;
            throw new SessionToken((short) 26368);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static void decodeString(String seed, char seedMask, String payload, String key, int keyShift, Object[] out) {
        try {
            int parity = 2 % 2;
            char[] keyChars = (char[]) key.toCharArray();
            int round = 69 % 128;
            int roundParity = 69 % 2;
            char[] payloadChars = (char[]) payload.toCharArray();
            char[] seedChars = (char[]) seed.toCharArray();
            StreamCipherState cursor = new StreamCipherState();
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            seedCopy[0] ^= seedMask;
            keyCopy[2] += (char) keyShift;
            int payloadLength = payloadChars.length;
            char[] decoded = new char[payloadLength];
            cursor.position = 0;
            Throwable failure;
            while (true) {
                if (cursor.position >= payloadLength) {
                    out[0] = new String(decoded);
                    return;
                }
                int pass = 55 % 128;
                int passParity = 55 % 2;
                int firstSlot;
                int secondSlot;
                try {
                    Object[] args = {cursor};
                    Object slotMethod = ReflectionCache.lookup(873914129);
                    if (slotMethod == null) {
                        int offset = 2172 - ImageFormat.getBitsPerPixel(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        slotMethod = ReflectionCache.resolve(offset,
                                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                KeyEvent.keyCodeFromString("") + 19, -827104063, false, decodeText((short) 0),
                                new Class[]{Object.class});
                    }
                    firstSlot = ((Integer) ((Method) slotMethod).invoke(null, args)).intValue();
                    Object[] otherArgs = {cursor};
                    Object otherMethod = ReflectionCache.lookup(-1039370225);
                    if (otherMethod == null) {
                        otherMethod = ReflectionCache.resolve(1334 - TextUtils.indexOf("", '0'),
                                (char) (View.MeasureSpec.getMode(0) + 13446),
                                19 - (ViewConfiguration.getTouchSlop() >> 8), 950649823, false,
                                decodeText((byte) bufferA.length), new Class[]{Object.class});
                    }
                    secondSlot = ((Integer) ((Method) otherMethod).invoke(null, otherArgs)).intValue();
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                int scaled = seedCopy[cursor.position % 4] * 32718;
                char keyChar = keyCopy[firstSlot];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = scaled;
                    args[0] = cursor;
                    Object stepMethod = ReflectionCache.lookup(-1601527265);
                    if (stepMethod == null) {
                        int offset = 1948 - MotionEvent.axisFromString("");
                        char methodKey = (char) (TextUtils.indexOf("", "", 0) + 48516);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        stepMethod = ReflectionCache.resolve(offset, methodKey,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 19,
                                1513036239, false, decodeText((short) 2),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) stepMethod).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                int scaledSeed = seedCopy[secondSlot] * 32718;
                char slotChar = keyCopy[firstSlot];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) slotChar;
                    args[0] = scaledSeed;
                    Object mixMethod = ReflectionCache.lookup(-1818741584);
                    if (mixMethod == null) {
                        mixMethod = ReflectionCache.resolve(1566 - TextUtils.lastIndexOf("", '0', 0),
                                (char) (57245 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                27 - View.combineMeasuredStates(0, 0), 1765642080, false, decodeText((short) 3),
                                new Class[]{int.class, int.class});
                    }
                    mixedChar = (Character) ((Method) mixMethod).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                keyCopy[secondSlot] = mixedChar;
                seedCopy[secondSlot] = cursor.current;
                decoded[cursor.position] = (char) (int) (payloadChars[cursor.position] ^ seedCopy[secondSlot]
                        ^ (mask ^ 0xe3804590e40edd44L)
                        ^ (int) (salt ^ 0xe3804590e40edd44L) ^ (char) (int) (xorKey ^ 0xe3804590e40edd44L));
                cursor.position++;
                int tail = 3 % 128;
                int tailParity = 3 % 2;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void loadKeys() {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 18;
                char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeWithKeyA(first, second, (byte) second, name);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] expiryHolder = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedExpiry = ((long[]) previous[0])[0];
                        ((long[]) expiryHolder)[0] = storedExpiry;
                        int mix1 = (int) System.currentTimeMillis();
                        int mix2 = ~mix1;
                        int mix3 = ~(0xbc52d5a3 | mix2) | 0x4028204c | ~(0x1b854fb1 | mix2);
                        int mix4 = -351506393 + (~(mix1 | 0xe7ffba5e) | mix3) * 590 + mix3 * -1180
                                + (~(0xe47ab04e | mix2) | ~(mix2 | 0x43ad2a5c)) * 590 - 1247363762;
                        int mix5 = mix4 << 13 ^ mix4;
                        int mix6 = mix5 ^ mix5 >>> 17;
                        ((int[]) state[1])[0] = mix6 ^ mix6 << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {-1247363762};
                    byte[] table = keyTableB;
                    byte classStart = (byte) table[150];
                    byte classBase = (byte) -table[222];
                    Object[] className = new Object[1];
                    decodeWithKeyB(classStart, (short) 212, classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodStart = (byte) table[43];
                    byte methodBase = (byte) (table[5] - 1);
                    Object[] methodName = new Object[1];
                    decodeWithKeyB(methodStart, (short) 83, methodBase, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) state[0])[0];
            }
            long newStamp = stamp + 5018L;
            ((long[]) state[0])[0] = newStamp;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = 961 - Gravity.getAbsoluteGravity(0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 20;
                char key = (char) TextUtils.indexOf("", "", 0);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeWithKeyA(first, second, (byte) second, name);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, state);
            bufferA = new byte[]{};
            int mix1 = ((int[]) state[1])[0];
            int mix2 = mix1 * mix1 - ~-(1784383665 * mix1) - 1;
            int mix3 = -(mix1 * 2124120915);
            int mix4 = ((mix2 | mix3) << 1) - (mix3 ^ mix2);
            int mix5 = (mix4 ^ 0xdc121804) + ((0xdc121804 & mix4) << 1);
            int mix6 = ((mix5 >> 16) - 131071) / 65536 + 1;
            int mix7 = mix5 >> 18;
            int mix8 = -((mix5 & mix6) + (mix6 | mix5) ^ ((mix7 ^ 0xffff8001) + ((mix7 & ~0x7ffe) << 1)) / 16384 + 1);
            int mix9 = ((mix8 | 2) << 1) - (mix8 ^ 2);
            int mix10 = 299640 / ((-(((mix9 >> 28) - 31) / 16 + 2) & mix9) * 908);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static String decodeText(short caesar) {
        byte[] raw = {(byte) (116 - caesar)};
        return new String(raw, 0);
    }

    public static Object[] checkEnvironment(int watermark, int flag) {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - Color.red(0);
                int length = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                char key = (char) (android.os.Process.myPid() >> 22);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeWithKeyA(first, second, (byte) second, name);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] expiryHolder = (long[]) (state[0] = new long[1]);
                        int[] seedHolder = (int[]) (state[1] = new int[1]);
                        long storedExpiry = ((long[]) previous[0])[0];
                        ((long[]) expiryHolder)[0] = storedExpiry;
                        int mix3 = ~watermark;
                        int mix4 = ~(0x3ef1f98b | watermark);
                        int mix5 = -1649510151 + (~(0xcf2f3e7c | mix3) | 0x20408082 | mix4) * -502
                                + (~(mix3 | 0xef6fbefe) | mix4) * 502 - 1346736337;
                        int mix6 = mix5 << 13 ^ mix5;
                        int mix7 = mix6 ^ mix6 >>> 17;
                        ((int[]) seedHolder)[0] = mix7 ^ mix7 << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {-1346736337};
                    byte[] table = keyTableB;
                    byte classStart = (byte) (table[5] - 1);
                    byte classBase = (byte) -table[222];
                    Object[] className = new Object[1];
                    decodeWithKeyB(classStart, (short) (classStart | 0x7b), classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodStart = (byte) table[43];
                    byte methodBase = (byte) (table[5] - 1);
                    Object[] methodName = new Object[1];
                    decodeWithKeyB(methodStart, (short) 83, methodBase, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) state[0])[0];
            }
            long newStamp = stamp + 4897L;
            ((long[]) state[0])[0] = newStamp;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = 961 - KeyEvent.keyCodeFromString("");
                int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
                char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeWithKeyA(first, second, (byte) second, name);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, state);
            int mix3 = 2 % 2;
            int seq = sequence;
            int mix4 = (seq & 0x1f) + (seq | 0x1f);
            counter = mix4 % 128;
            int mix5 = mix4 % 2;
            Object[] result;
            done: {
                fallback: {
                    int mix6;
                    int mix7;
                    String[] methodNames;
                    int nameIndex;
                    Exception error;
                    try {
                        methodNames = new String[2];
                        int mix9 = -(byte) KeyEvent.getModifierMetaStateMask();
                        int mix10 = -TextUtils.getOffsetAfter("", 0);
                        Object[] firstName;
                        Object[] firstNameRef = firstName = new Object[1];
                        decodeString("", (char) (((mix9 | 0x351b) << 1) - (mix9 ^ 0x351b)),
                                "",
                                "", (mix10 & 0x9998aae2) + (mix10 | 0x9998aae2), firstName);
                        methodNames[0] = (String) firstNameRef[0];
                        int mix11 = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int mix12 = mix11 * 960;
                        mix6 = ~watermark;
                        int mix13 = ~(mix6 & ~0x35ad | mix6 ^ 0xffffca52);
                        int mix14 = ~(mix11 ^ watermark | mix11 & watermark);
                        int mix15 = (mix12 & 0xfe6e0f87) + (mix12 | 0xfe6e0f87)
                                - ~((mix13 ^ mix14 | mix13 & mix14) * 959) - 1;
                        mix7 = ~watermark;
                        int size = View.MeasureSpec.getSize(0);
                        Object[] secondName = new Object[1];
                        decodeString("",
                                (char) ((0xc916d2 & mix15) + (0xc916d2 | mix15)
                                + (~(mix7 ^ mix11 | mix11 & mix7) | ~(watermark | 0xffffca52)) * 959),
                                "",
                                "", size, secondName);
                        methodNames[1] = (String) secondName[0];
                        nameIndex = 0;
                    } catch (Exception caught) {
                        error = caught;
                        break fallback;
                    }
                    while (true) {
                        nextName: {
                            try {
                                if (nameIndex < 2) {
                                    break nextName;
                                }
                                result = new Object[4];
                                int[] codeHolder = (int[]) (result[0] = new int[1]);
                                int[] inputHolder = (int[]) (result[1] = new int[1]);
                                int[] outputHolder = (int[]) (result[3] = new int[1]);
                                ((int[]) inputHolder)[0] = watermark;
                                ((int[]) outputHolder)[0] = watermark;
                                result[2] = null;
                                int mix9 = (~(0xdfffefbf | watermark) | ~(0x34f13d4a | mix7)) * 497 + 1062560176
                                        + (~(mix7 | 0xcb1eeebd) | 0x14e10102 | ~(0x34f13d4a | watermark)) * 497;
                                int mix10 = mix9 * -665;
                                int mix11 = flag * 334;
                                int mix12 = (mix10 & mix11) + (mix10 | mix11);
                                int mix13 = -(-(~mix9 * -333));
                                int mix14 = ~mix9;
                                int mix15 = ~(mix14 ^ mix6 | mix14 & mix6);
                                int mix16 = ~(flag ^ watermark | flag & watermark);
                                int mix17 = (mix12 & mix13) + (mix13 | mix12) - ~((mix15 & mix16 | mix15 ^ mix16) * 333) - 1;
                                int mix18 = ~(mix14 & watermark | mix14 ^ watermark);
                                int mix19 = ~(mix6 | flag);
                                int mix20 = -(-((mix18 & mix19 | mix18 ^ mix19) * 333));
                                int mix21 = (mix17 & mix20) + (mix20 | mix17);
                                int mix22 = mix21 << 13 ^ mix21;
                                int mix23 = mix22 >>> 17;
                                int mix24 = (mix22 | mix23) & ~(mix22 & mix23);
                                int mix25 = mix24 << 5;
                                ((int[]) codeHolder)[0] = ~mix24 & mix25 | ~mix25 & mix24;
                            } catch (Exception caught) {
                                error = caught;
                                break;
                            }
                            int mix9 = sequence + 49;
                            counter = mix9 % 128;
                            int mix10 = mix9 % 2;
                            break done;
                        }
                        int mix9 = counter + 85;
                        sequence = mix9 % 128;
                        int mix10 = mix9 % 2;
                        nameChecked: {
                            try {
                                String methodName = methodNames[nameIndex];
                                float maxVolume = AudioTrack.getMaxVolume();
                                int mix11 = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                                int mix12 = mix11 * 236;
                                int mix13 = (mix12 ^ 0x173167e) + ((mix12 & 0x173167e) << 1);
                                int mix14 = ~mix11;
                                int mix15 = ~(mix14 ^ mix7 | mix14 & mix7);
                                int mix16 = (mix15 ^ 0xc9b2 | mix15 & 0xc9b2) * -235;
                                int mix17 = (mix13 ^ mix16) + ((mix13 & mix16) << 1);
                                int mix18 = ~(mix14 & watermark | mix14 ^ watermark);
                                int mix19 = (mix18 & 0xc9b2 | mix18 ^ 0xc9b2) * -470;
                                int mix20 = (mix17 ^ mix19) + ((mix17 & mix19) << 1);
                                int mix21 = ~(mix11 ^ 0xffff364d | ~0xc9b2 & mix11);
                                int mix22 = ~mix11;
                                int mix23 = mix22 ^ 0xc9b2 | mix22 & 0xc9b2;
                                int mix24 = ~(mix23 ^ watermark | mix23 & watermark);
                                int mix25 = (mix21 ^ mix24 | mix24 & mix21) * 235;
                                int size = View.MeasureSpec.getSize(0);
                                Object[] className;
                                Object[] classNameRef = className = new Object[1];
                                decodeString("", (char) ((mix20 & mix25) + (mix25 | mix20)),
                                        "",
                                        "", size, className);
                                Class type = Class.forName((String) classNameRef[0]);
                                if ((!((Boolean) type.getMethod(methodName).invoke(type, null)).booleanValue() ? 59 : 11) != 11) {
                                    break nameChecked;
                                }
                                result = new Object[4];
                                int[] codeHolder = (int[]) (result[0] = new int[1]);
                                int[] inputHolder = (int[]) (result[1] = new int[1]);
                                int[] outputHolder = (int[]) (result[3] = new int[1]);
                                ((int[]) inputHolder)[0] = watermark;
                                ((int[]) outputHolder)[0] = ~(watermark & 1) & (watermark | 1);
                                result[2] = null;
                                int mix26 = (0x156c1003 | mix7) * -192 + 333122935
                                        + (~(0x157c93d3 | mix7) | 0x20006808) * -384
                                        + (~(0xdfff97f7 | watermark) | ~(0x357cfbdb | mix7) | ~(0xffef7c2f | watermark)) * 192;
                                int mix27 = (mix26 ^ 0x10) + ((mix26 & 0x10) << 1);
                                int mix28 = mix27 * 503 - ~(flag * 503) - 1;
                                int mix29 = mix27 ^ flag | mix27 & flag;
                                int mix30 = -(-(mix29 * -502));
                                int mix31 = ~mix27;
                                int mix32 = ~flag;
                                int mix33 = ~(mix31 & mix32 | mix31 ^ mix32);
                                int mix34 = ~mix27;
                                int mix35 = ~(mix7 & mix34 | mix34 ^ mix7);
                                int mix36 = mix33 & mix35 | mix33 ^ mix35;
                                int mix37 = mix27 | flag;
                                int mix38 = ~(mix37 & watermark | mix37 ^ watermark);
                                int mix39 = ((mix28 | mix30) << 1) - (mix28 ^ mix30) - ~((mix36 & mix38 | mix36 ^ mix38) * -502) - 1;
                                int mix40 = mix34 ^ mix6 | mix34 & mix6;
                                int mix41 = ~(mix40 & flag | mix40 ^ flag);
                                int mix42 = ~(mix29 | watermark);
                                int mix43 = (mix41 & mix42 | mix41 ^ mix42) * 502;
                                int mix44 = (mix39 ^ mix43) + ((mix43 & mix39) << 1);
                                int mix45 = mix44 << 13;
                                int mix46 = (mix45 | mix44) & ~(mix44 & mix45);
                                int mix47 = mix46 >>> 17;
                                int mix48 = ~mix46 & mix47 | ~mix47 & mix46;
                                ((int[]) codeHolder)[0] = mix48 ^ mix48 << 5;
                            } catch (Exception caught) {
                                error = caught;
                                break;
                            }
                            int current = sequence;
                            int mix11 = ((current | 0x67) << 1) - (current ^ 0x67);
                            counter = mix11 % 128;
                            int mix12 = mix11 % 2;
                            break done;
                        }
                        nameIndex += 81;
                        nameIndex = ((nameIndex & ~0x4f) << 1) + (nameIndex ^ 0xffffffb0);
                        int current = sequence;
                        int mix11 = ((current | 3) << 1) - (current ^ 3);
                        counter = mix11 % 128;
                        int mix12 = mix11 % 2;
                    }
                }
                result = new Object[4];
                int[] codeHolder = (int[]) (result[0] = new int[1]);
                int[] inputHolder = (int[]) (result[1] = new int[1]);
                int[] outputHolder = (int[]) (result[3] = new int[1]);
                ((int[]) inputHolder)[0] = watermark;
                ((int[]) outputHolder)[0] = ~(watermark & 2) & (watermark | 2);
                result[2] = null;
                int mix6 = -(-((~(0xf120befc | watermark) | 0xeeef5ccb) * -948 + 17843907
                        + ~(0xffeffeff | ~watermark) * -948 + 679932224));
                int mix7 = (flag ^ mix6) + ((mix6 & flag) << 1);
                int mix8 = mix7 << 13 ^ mix7;
                int mix9 = mix8 >>> 17;
                int mix10 = ~mix8 & mix9 | ~mix9 & mix8;
                int mix11 = mix10 << 5;
                ((int[]) codeHolder)[0] = ~mix10 & mix11 | ~mix11 & mix10;
            }
            int[] echoed = (int[]) result[3];
            int mix6 = ((int[]) state[1])[0];
            int mix7 = mix6 * mix6;
            int mix8 = -(1921487966 * mix6);
            int mix9 = (mix7 ^ mix8) + ((mix7 & mix8) << 1);
            int mix10 = -(mix6 * 1658250132);
            int mix11 = (mix9 ^ mix10) + ((mix10 & mix9) << 1);
            int mix12 = (mix11 ^ 0x407ab831) + ((0x407ab831 & mix11) << 1);
            int mix13 = ((mix12 >> 15) - 262143) / 131072;
            int mix14 = (mix13 & 1) + (mix13 | 1);
            int mix15 = ((mix12 >> 20) - 8191) / 4096;
            int mix16 = -((mix12 & mix14) + (mix14 | mix12) ^ (mix15 & 1) + (mix15 | 1));
            int mix17 = (mix16 ^ 2) + ((mix16 & 2) << 1);
            int mix18 = mix17 >> 21;
            int mix19 = (((mix18 | 0xfffff001) << 1) - (mix18 ^ 0xfffff001)) / 2048;
            int mix20 = ((mix19 | 1) << 1) - (mix19 ^ 1);
            if (watermark == echoed[0 / ((-((mix20 & 1) + (mix20 | 1)) & mix17) * 185)]) {
                long probe;
                try {
                    Object probeMethod = ReflectionCache.lookup(-1343707997);
                    if (probeMethod == null) {
                        int offset = TextUtils.indexOf("", '0', 0, 0) + 2154;
                        char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int length = 20 - TextUtils.getOffsetBefore("", 0);
                        byte nameByte = (byte) (bufferB == null ? 102 : 101);
                        Object[] probeName = new Object[1];
                        byte[] nameBytes = {nameByte};
                        probeName[0] = new String(nameBytes, 0);
                        probeMethod = ReflectionCache.resolve(offset, key, length, 1431117683, false,
                                (String) probeName[0], new Class[0]);
                    }
                    probe = ((Long) ((Method) probeMethod).invoke(null, null)).longValue();
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                long notProbe = ~probe;
                long wide = watermark;
                long notWide = ~wide;
                long common = ~(notProbe | notWide) | ~(notProbe | 0x2c5147e5L) | ~(0x2c5147e5L | notWide);
                long combined = 591L * probe + -437935827425L + (~(0xffffffffd3aeb81aL | probe | wide) | common) * 590L
                        + common * -1180L + (~(notWide | probe) | ~(0xffffffffd3aeb81aL | notWide)) * 590L + 70728700L;
                int notWatermark = ~watermark;
                Object[] verdict;
                if (((int) (combined >> 32) & (0xf2784290 | watermark) * -859 + 371955356
                        + (~(0xf2784290 | notWatermark) | ~(0x9dcffdef | watermark)) * 859
                        + (~(0x9ccdece5 | notWatermark) | 0x102110a) * 859
                        | (int) combined & (~(0x37af4bc5 | notWatermark) | 0x1dfb09e4) * -933 - 60714672
                        + (~(0x1dfb09e4 | notWatermark) | 0x22044201) * 933 - 128280748) != 1) {
                    verdict = new Object[4];
                    int[] codeHolder = (int[]) (verdict[0] = new int[1]);
                    int[] inputHolder = (int[]) (verdict[1] = new int[1]);
                    int[] outputHolder = (int[]) (verdict[3] = new int[1]);
                    ((int[]) inputHolder)[0] = watermark;
                    ((int[]) outputHolder)[0] = watermark;
                    verdict[2] = null;
                    int mix22 = (~(0xc1d66959 | watermark) | 0x1e299226) * -283 + 2011460665
                            + ~(0xdffffb7f | watermark) * 283;
                    int mix23 = ((flag | mix22) << 1) - (mix22 ^ flag);
                    int mix24 = mix23 << 13;
                    int mix25 = mix24 & ~mix23 | ~mix24 & mix23;
                    int mix26 = mix25 >>> 17;
                    int mix27 = (mix25 | mix26) & ~(mix25 & mix26);
                    int mix28 = mix27 << 5;
                    ((int[]) codeHolder)[0] = (mix27 | mix28) & ~(mix27 & mix28);
                } else {
                    verdict = new Object[4];
                    int[] codeHolder = (int[]) (verdict[0] = new int[1]);
                    int[] inputHolder = (int[]) (verdict[1] = new int[1]);
                    int[] outputHolder = (int[]) (verdict[3] = new int[1]);
                    ((int[]) inputHolder)[0] = watermark;
                    ((int[]) outputHolder)[0] = watermark & ~0xa | notWatermark & 0xa;
                    verdict[2] = null;
                    int mix22 = (~(0xdf54c0b | watermark) | 0xd21acfbc) * -948 + 2061209515
                            + ~(0xdfffcfbf | notWatermark) * -948 + 823150028 + flag;
                    int mix23 = mix22 ^ mix22 << 13;
                    int mix24 = mix23 ^ mix23 >>> 17;
                    int mix25 = mix24 << 5;
                    ((int[]) codeHolder)[0] = ~mix24 & mix25 | ~mix25 & mix24;
                }
                if (watermark == ((int[]) verdict[3])[0]) {
                    // Holds the first line of the first file when it differs from the expected text.
                    String firstLine;
                    firstDone: {
                        firstMissing: {
                            try {
                                float minVolume = AudioTrack.getMinVolume();
                                int mix22 = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                                int mix23 = mix22 * 371;
                                int mix24 = (0xb71f54 ^ mix23) + ((mix23 & 0xb71f54) << 1);
                                int mix25 = ~(notWatermark | 0xffff81a3);
                                int mix26 = ~mix22;
                                int mix27 = ~(mix26 ^ watermark | mix26 & watermark);
                                int mix28 = (mix25 & mix27 | mix25 ^ mix27) * -370;
                                int mix29 = (mix24 ^ mix28) + ((mix28 & mix24) << 1);
                                int mix30 = ~watermark;
                                int mix31 = ~(mix26 ^ mix30 | mix26 & mix30);
                                int mix32 = ~(watermark ^ 0xffff81a3 | watermark & ~0x7e5c);
                                int mix33 = mix31 & mix32 | mix31 ^ mix32;
                                int mix34 = ~(mix22 | 0x7e5c);
                                int mix35 = (mix33 & mix34 | mix33 ^ mix34) * -370;
                                int mix36 = ((mix29 | mix35) << 1) - (mix35 ^ mix29);
                                int mix37 = mix34 * 370;
                                int mix38 = -(-ImageFormat.getBitsPerPixel(0));
                                Object[] pathOut;
                                Object[] pathOutRef = pathOut = new Object[1];
                                decodeString("", (char) (((mix36 | mix37) << 1) - (mix37 ^ mix36)),
                                        "",
                                        "", ((mix38 | 1) << 1) - (mix38 ^ 1), pathOut);
                                String path = (String) pathOutRef[0];
                                File file = new File(path);
                                if (file.canRead()) {
                                    Reader reader = new FileReader(file);
                                    BufferedReader lineReader = new BufferedReader(reader);
                                    boolean firstMatches;
                                    try {
                                        firstLine = lineReader.readLine();
                                        int mix39 = -View.MeasureSpec.makeMeasureSpec(0, 0);
                                        int mix40 = mix39 * 881 - -5204948;
                                        int mix41 = ~mix39;
                                        int mix42 = ~(mix41 ^ 0xffffe8eb | mix41 & ~0x1714);
                                        int mix43 = ~(mix41 | watermark);
                                        int mix44 = mix42 & mix43 | mix42 ^ mix43;
                                        int mix45 = ~(watermark ^ 0xffffe8eb | watermark & ~0x1714);
                                        int mix46 = -(-((mix44 & mix45 | mix44 ^ mix45) * -880));
                                        int mix47 = (mix40 ^ mix46) + ((mix40 & mix46) << 1);
                                        int mix48 = ~(mix41 | mix30);
                                        int mix49 = ~(mix39 & watermark | mix39 ^ watermark);
                                        int mix50 = (mix48 & 0x1714 | mix48 ^ 0x1714 | mix49) * -880;
                                        char key = (char) ((mix47 & mix50) + (mix50 | mix47) + mix49 * 880);
                                        int alpha = Color.alpha(0);
                                        int mix51 = alpha * -495 - -1118961154;
                                        int mix52 = ~alpha;
                                        int mix53 = ~alpha;
                                        int mix54 = mix53 & watermark | mix53 ^ watermark;
                                        int mix55 = (~(0x345e7c1d & mix52 | mix52 ^ 0x345e7c1d) | ~mix54) * 992;
                                        int mix56 = ~(0x345e7c1d & mix52 | mix52 ^ 0x345e7c1d);
                                        int mix57 = ~mix54;
                                        int mix58 = mix56 & mix57 | mix56 ^ mix57;
                                        int mix59 = alpha & notWatermark | notWatermark ^ alpha;
                                        int mix60 = ~(mix59 & 0xcba183e2 | mix59 ^ 0xcba183e2);
                                        Object[] expected = new Object[1];
                                        decodeString("", key, "", "",
                                                (mix51 ^ mix55) + ((mix51 & mix55) << 1)
                                                - ~((mix60 & mix58 | mix58 ^ mix60) * -496) - 1
                                                - ~((0xcba183e2 & watermark | watermark ^ 0xcba183e2) * 496) - 1, expected);
                                        firstMatches = firstLine.equals((String) expected[0]);
                                    } catch (Throwable failure) {
                                        reader.close();
                                        lineReader.close();
                                        throw failure;
                                    }
                                    if (!firstMatches) {
                                        reader.close();
                                        lineReader.close();
                                        break firstDone;
                                    }
                                    reader.close();
                                    lineReader.close();
                                    break firstMissing;
                                }
                            } catch (Exception ignored) {
                                break firstMissing;
                            }
                            int current = sequence;
                            int mix22 = ((current | 0x19) << 1) - (current ^ 0x19);
                            counter = mix22 % 128;
                            int mix23 = mix22 % 2;
                        }
                        firstLine = null;
                    }
                    boolean secondMatches;
                    secondDone: {
                        secondFailed: {
                            secondUnreadable: {
                                try {
                                    int green = Color.green(0);
                                    int mix22 = green * 714;
                                    int mix23 = ((0xff36ba90 | mix22) << 1) - (mix22 ^ 0xff36ba90);
                                    int mix24 = ~green;
                                    int mix25 = ~green;
                                    int mix26 = (~(mix24 & notWatermark | mix24 ^ notWatermark)
                                            | ~(mix25 & 0x485e | mix25 ^ 0x485e)
                                            | ~(green | 0xffffb7a1 | watermark)) * -713;
                                    int mix27 = green ^ 0xffffb7a1 | green & ~0x485e;
                                    char key = (char) ((mix23 ^ mix26) + ((mix26 & mix23) << 1)
                                            - ~(~(mix27 & watermark | mix27 ^ watermark) * 1426)
                                            - 1 + ~(notWatermark | 0xffffb7a1) * 713);
                                    int mix28 = -(ViewConfiguration.getTapTimeout() >> 16);
                                    int mix29 = mix28 * 624;
                                    int mix30 = (0xf69ea306 & mix29) + (mix29 | 0xf69ea306);
                                    int mix31 = mix28 ^ 0x57a68814 | mix28 & 0x57a68814;
                                    int mix32 = ~(mix31 & watermark | mix31 ^ watermark) * 623;
                                    int mix33 = ((mix30 | mix32) << 1) - (mix30 ^ mix32);
                                    int mix34 = ~mix28;
                                    int mix35 = -(-((~(mix34 & 0xa85977eb | mix34 ^ 0xa85977eb) | notWatermark) * -623));
                                    int mix36 = (mix33 & mix35) + (mix35 | mix33);
                                    int mix37 = ~(mix28 | 0x57a68814);
                                    int mix38 = ~(0x57a68814 & watermark | watermark ^ 0x57a68814);
                                    int mix39 = mix38 & mix37 | mix37 ^ mix38;
                                    int mix40 = ~(mix28 & watermark | mix28 ^ watermark);
                                    int mix41 = (mix40 & mix39 | mix39 ^ mix40) * 623;
                                    Object[] pathOut = new Object[1];
                                    decodeString("", key,
                                            "",
                                            "", (mix36 & mix41) + (mix41 | mix36), pathOut);
                                    String path = (String) pathOut[0];
                                    File file = new File(path);
                                    if (!file.canRead()) {
                                        break secondUnreadable;
                                    }
                                    Reader reader = new FileReader(file);
                                    BufferedReader lineReader = new BufferedReader(reader);
                                    try {
                                        String line = lineReader.readLine();
                                        int indexOf = TextUtils.indexOf("", '0', 0);
                                        int mix42 = ~indexOf;
                                        int mix43 = ~0xd995 & mix42 | mix42 ^ 0xffff266a;
                                        int mix44 = ~(mix43 & notWatermark | mix43 ^ notWatermark);
                                        int mix45 = ~(indexOf | 0xd995);
                                        int mix46 = mix42 | watermark;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        int mix47 = currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1;
                                        int mix48 = ~mix47;
                                        int mix49 = ~(mix48 & 0x9e22c2fd | mix48 ^ 0x9e22c2fd);
                                        int mix50 = ~(0x9e22c2fd & watermark | watermark ^ 0x9e22c2fd);
                                        int mix51 = mix49 & mix50 | mix49 ^ mix50;
                                        int mix52 = notWatermark ^ mix47 | notWatermark & mix47;
                                        int mix53 = ~(mix52 & 0x61dd3d02 | mix52 ^ 0x61dd3d02);
                                        int mix54 = mix47 * 1773 - 1372841962 - ~((mix51 & mix53 | mix51 ^ mix53) * 886) - 1;
                                        int mix55 = ~(0x61dd3d02 & notWatermark | notWatermark ^ 0x61dd3d02);
                                        int mix56 = -(-((mix55 & mix47 | mix47 ^ mix55) * -1772));
                                        Object[] expected = new Object[1];
                                        decodeString("",
                                                (char) (indexOf * 592 - 32863590
                                                + ~(0xd995 & mix42 | mix42 ^ 0xd995) * -1182
                                                - ~((mix45 & mix44 | mix44 ^ mix45) * -591) - 1
                                                - ~((mix46 & ~0xd995 | mix46 ^ 0xffff266a) * 591) - 1), "",
                                                "",
                                                (mix54 ^ mix56) + ((mix54 & mix56) << 1)
                                                + ~(mix47 & notWatermark | notWatermark ^ mix47) * 886, expected);
                                        secondMatches = line.equals((String) expected[0]);
                                    } finally {
                                        reader.close();
                                        lineReader.close();
                                    }
                                } catch (Exception ignored) {
                                    break secondFailed;
                                }
                                int mix22 = counter + 45;
                                sequence = mix22 % 128;
                                int mix23 = mix22 % 2;
                                break secondDone;
                            }
                            int mix22 = counter + 93;
                            sequence = mix22 % 128;
                            if ((mix22 % 2 != 0 ? 39 : 86) != 39) {
                                secondMatches = true;
                                break secondDone;
                            }
                        }
                        secondMatches = false;
                    }
                    if (secondMatches) {
                        boolean thirdMatches;
                        thirdDone: {
                            thirdFailed: {
                                try {
                                    char key = (char) View.MeasureSpec.getMode(0);
                                    int mix22 = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                    Object[] pathOut = new Object[1];
                                    decodeString("", key,
                                            "",
                                            "", mix22, pathOut);
                                    String path = (String) pathOut[0];
                                    File file = new File(path);
                                    if (file.canRead()) {
                                        Reader reader = new FileReader(file);
                                        BufferedReader lineReader = new BufferedReader(reader);
                                        try {
                                            String line = lineReader.readLine();
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            int mix23 = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                                            int mix24 = ~mix23;
                                            int mix25 = ~(mix24 ^ 0xd993 | mix24 & 0xd993);
                                            int mix26 = ~(mix23 ^ 0xffff266c | mix23 & ~0xd993);
                                            int mix27 = mix25 & mix26 | mix25 ^ mix26;
                                            int mix28 = ~(watermark | 0xffff266c);
                                            int mix29 = mix23 * 399 - -22223901 - ~((mix27 ^ mix28 | mix27 & mix28) * 398) - 1;
                                            int mix30 = (mix23 & 0xd993 | mix23 ^ 0xd993) * -1194;
                                            int mix31 = ~(notWatermark ^ 0xffff266c | notWatermark & ~0xd993);
                                            int mix32 = ~(mix24 | 0xd993);
                                            int mix33 = mix31 & mix32 | mix31 ^ mix32;
                                            int green = Color.green(0);
                                            Object[] expected = new Object[1];
                                            decodeString("",
                                                    (char) ((mix29 ^ mix30) + ((mix30 & mix29) << 1)
                                                    + (mix33 & mix26 | mix33 ^ mix26) * 398), "", "",
                                                    ((green | 0x61dd3d03) << 1) - (green ^ 0x61dd3d03), expected);
                                            thirdMatches = line.equals((String) expected[0]);
                                        } finally {
                                            reader.close();
                                            lineReader.close();
                                        }
                                        break thirdDone;
                                    }
                                } catch (Exception ignored) {
                                    break thirdFailed;
                                }
                                int count = counter;
                                int mix22 = count + 7;
                                sequence = mix22 % 128;
                                int mix23 = mix22 % 2;
                                int mix24 = count + 83;
                                sequence = mix24 % 128;
                                if ((mix24 % 2 != 0 ? 40 : 30) != 40) {
                                    int mix25 = 5 % 2;
                                }
                            }
                            thirdMatches = false;
                        }
                        if ((!thirdMatches ? 58 : 86) != 58 && firstLine != null) {
                            Object[] found = new Object[4];
                            int[] codeHolder = (int[]) (found[0] = new int[1]);
                            int[] inputHolder = (int[]) (found[1] = new int[1]);
                            int[] outputHolder = (int[]) (found[3] = new int[1]);
                            ((int[]) inputHolder)[0] = watermark;
                            ((int[]) outputHolder)[0] = watermark & ~0x14 | notWatermark & 0x14;
                            found[2] = firstLine;
                            int mix22 = (~(0xffefd6ff | notWatermark) | 0xe02044c8) * -591 - 1346545858
                                    + (0xffefd6ff | watermark) * 591;
                            int mix23 = mix22 * -494;
                            int mix24 = (mix23 ^ 0xffffe120) + ((mix23 & ~0x1edf) << 1);
                            int mix25 = ~(mix22 ^ 0x10 | mix22 & 0x10) * -495;
                            int mix26 = ((mix24 | mix25) << 1) - (mix25 ^ mix24);
                            int mix27 = (notWatermark ^ 0x10 | notWatermark & 0x10) * 495;
                            int mix28 = (mix26 ^ mix27) + ((mix27 & mix26) << 1);
                            int mix29 = ~(~mix22 | 0xffffffef);
                            int mix30 = ~(notWatermark ^ 0x10 | notWatermark & 0x10);
                            int mix31 = (mix29 & mix30 | mix29 ^ mix30) * 495;
                            int mix32 = (mix28 & mix31) + (mix31 | mix28);
                            int mix33 = mix32 * -813;
                            int mix34 = -(-(flag * 408));
                            int mix35 = ((mix33 | mix34) << 1) - (mix33 ^ mix34);
                            int mix36 = ~flag;
                            int mix37 = ~(mix36 & mix32 | mix36 ^ mix32);
                            int mix38 = mix32 ^ watermark | mix32 & watermark;
                            int mix39 = ~mix38;
                            int mix40 = (mix37 & mix39 | mix37 ^ mix39) * -814;
                            int mix41 = (mix35 ^ mix40) + ((mix40 & mix35) << 1);
                            int mix42 = ~flag;
                            int mix43 = ~(mix42 & notWatermark | mix42 ^ notWatermark);
                            int mix44 = ~mix32;
                            int mix45 = ~(mix44 | flag);
                            int mix46 = mix43 & mix45 | mix43 ^ mix45;
                            int mix47 = ~mix38;
                            int mix48 = (mix46 & mix47 | mix46 ^ mix47) * 407;
                            int mix49 = ~mix32;
                            int mix50 = ~(mix49 & flag | mix49 ^ flag) | ~(mix44 ^ watermark | mix44 & watermark);
                            int mix51 = ~(watermark & flag | flag ^ watermark);
                            int mix52 = (mix41 & mix48) + (mix48 | mix41) - ~((mix50 & mix51 | mix50 ^ mix51) * 407) - 1;
                            int mix53 = mix52 << 13;
                            int mix54 = (mix53 | mix52) & ~(mix52 & mix53);
                            int mix55 = mix54 ^ mix54 >>> 17;
                            int mix56 = mix55 << 5;
                            ((int[]) codeHolder)[0] = (mix55 | mix56) & ~(mix55 & mix56);
                            return found;
                        }
                    }
                    Object[] clean = new Object[4];
                    int[] codeHolder = (int[]) (clean[0] = new int[1]);
                    int[] inputHolder = (int[]) (clean[1] = new int[1]);
                    int[] outputHolder = (int[]) (clean[3] = new int[1]);
                    ((int[]) inputHolder)[0] = watermark;
                    ((int[]) outputHolder)[0] = watermark;
                    clean[2] = null;
                    int mix22 = ~(0xe41c6665 | watermark);
                    int mix23 = flag + ((~(0xfbf3b562 | notWatermark) | mix22) * 1150 + 1679707310
                            + (mix22 | ~(0x1be3999a | notWatermark)) * -575
                            + (~(watermark | 0xfbf3b562) | ~(0x40c4a9d | notWatermark)) * 575);
                    int mix24 = mix23 << 13;
                    int mix25 = (mix23 | mix24) & ~(mix23 & mix24);
                    int mix26 = mix25 >>> 17;
                    int mix27 = (mix25 | mix26) & ~(mix25 & mix26);
                    ((int[]) codeHolder)[0] = mix27 ^ mix27 << 5;
                    return clean;
                }
                int mix22 = sequence + 55;
                counter = mix22 % 128;
                if (mix22 % 2 != 0) {
                    throw new NullPointerException();
                }
                return verdict;
            }
            int current = sequence;
            int mix21 = (current ^ 0x3f) + ((current & 0x3f) << 1);
            counter = mix21 % 128;
            int mix22 = mix21 % 2;
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initBuffers() {
        try {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 960 - TextUtils.lastIndexOf("", '0', 0);
                int length = 19 - ExpandableListView.getPackedPositionType(0L);
                char key = (char) View.combineMeasuredStates(0, 0);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeWithKeyA(first, second, (byte) second, name);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] previous = (Object[]) ((Field) stateField).get(null);
            long stamp;
            Object[] state;
            resolved: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > stamp) {
                        state = new Object[2];
                        long[] expiryHolder = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedExpiry = ((long[]) previous[0])[0];
                        ((long[]) expiryHolder)[0] = storedExpiry;
                        int mix1 = ~(int) System.currentTimeMillis();
                        int mix2 = 2052925961 + ~(0x5ef277ed | mix1) * 52
                                + (~(0xce03669 | mix1) | (~(0xadadbc5b | mix1) | 0x52124184)) * -52
                                + (~(mix1 | 0xf31fc996) | 0xca03449) * 52 - 44728971;
                        int mix3 = mix2 << 13 ^ mix2;
                        int mix4 = mix3 ^ mix3 >>> 17;
                        ((int[]) state[1])[0] = mix4 ^ mix4 << 5;
                        break resolved;
                    }
                }
                try {
                    Object[] args = {-44728971};
                    byte[] table = keyTableB;
                    byte classStart = (byte) table[157];
                    short classOffset = (short) (keyIndex & 0x3bd);
                    byte classBase = (byte) -table[222];
                    Object[] className = new Object[1];
                    decodeWithKeyB(classStart, classOffset, classBase, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodStart = (byte) table[43];
                    byte methodBase = (byte) table[12];
                    Object[] methodName = new Object[1];
                    decodeWithKeyB(methodStart, (short) (methodStart | 0x49), methodBase, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                stamp = ((long[]) state[0])[0];
            }
            long newStamp = stamp + 4890L;
            ((long[]) state[0])[0] = newStamp;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = 960 - TextUtils.lastIndexOf("", '0', 0, 0);
                int length = 19 - View.combineMeasuredStates(0, 0);
                char key = (char) TextUtils.getTrimmedLength("");
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeWithKeyA(first, second, (byte) second, name);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, state);
            bufferB = new byte[]{};
            int mix1 = ((int[]) state[1])[0];
            int mix2 = mix1 * mix1;
            int mix3 = -(647004877 * mix1);
            int mix4 = (mix2 ^ mix3) + ((mix2 & mix3) << 1);
            int mix5 = -(mix1 * -1299849115);
            int mix6 = (mix4 ^ mix5) + ((mix5 & mix4) << 1);
            int mix7 = ((mix6 | 0xfdc1ed71) << 1) - (0xfdc1ed71 ^ mix6);
            int mix8 = mix7 >> 19;
            int mix9 = ((mix8 & ~0x3ffe) + (mix8 | 0xffffc001)) / 8192;
            int mix10 = ((mix7 >> 20) - 8191) / 4096;
            int mix11 = -(mix7 - ~((mix9 ^ 1) + ((mix9 & 1) << 1)) - 1 ^ (mix10 & 1) + (mix10 | 1));
            int mix12 = (mix11 & 2) + (mix11 | 2);
            int mix13 = mix12 >> 15;
            int mix14 = ((mix13 ^ 0xfffc0001) + ((mix13 & ~0x3fffe) << 1)) / 131072;
            int mix15 = (mix14 & 1) + (mix14 | 1);
            int mix16 = 241296 / ((-((mix15 ^ 1) + ((mix15 & 1) << 1)) & mix12) * 1371);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKeysA() {
        keyTableA = new byte[]{};
        keyBase = 150;
    }

    static void initKeysB() {
        keyTableB = new byte[]{};
        keyIndex = 239;
    }

    // Builds a string from a running sum over keyTableA.
    private static void decodeWithKeyA(int start, short offset, short half, Object[] out) {
        int length = half * 2 + 1;
        int position = 3 - offset * 2;
        int value = 97 - start * 4;
        byte[] table = keyTableA;
        byte[] decoded = new byte[length];
        int index;
        if (table == null) {
            index = 0;
            value = position + length;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            decoded[index] = (byte) value;
            if (next == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte step = table[position];
            index = next;
            value += step;
        }
    }

    // Builds a string from a running sum over keyTableB.
    private static void decodeWithKeyB(short start, short offset, int base, Object[] out) {
        int position = offset + 4;
        int value = base + 97;
        byte[] table = keyTableB;
        byte[] decoded = new byte[51 - start];
        int last = 50 - start;
        int index = -1;
        if (table == null) {
            value = position + last - 3;
        }
        while (true) {
            index++;
            position++;
            decoded[index] = (byte) value;
            if (index == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            value = value + table[position] - 3;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
