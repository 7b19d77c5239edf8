package app.crypto;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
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

public class KeyLoader {

    private static byte[] dataA = null;
    private static int offsetA = 0;
    private static byte[] dataB = null;
    private static int offsetB = 0;

    private static char[] alphabet;
    private static int seed;
    private static byte[] cacheF = null;
    private static byte[] cacheH = null;

    static {
        initDataB();
        initDataA();
        initTableOne();
    }

    private static int baseIndex = 1;
    private static int nextIndex = 0;

    static {
        initTableTwo();
    }

    private static int stateA = 0;
    private static int stateG = 1;

    static {
        alphabet = new char[]{};
        seed = 1357866471;
    }

    private static boolean ready = true;
    private static boolean enabled = true;

    // Refreshes the shared timestamp/token state held in the cached field.
    public KeyLoader() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            Object holderField = ReflectionCache.lookup(86474412);
            if (holderField == null) {
                int start = 961 - KeyEvent.getDeadChar(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                int length = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                char key = (char) (MotionEvent.axisFromString("") + 1);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] fieldName = new Object[1];
                decodeA(zero, minusOne, (byte) (minusOne + 1), fieldName);
                holderField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) fieldName[0], null);
            }
            Object[] previous = (Object[]) ((Field) holderField).get(null);
            long timestamp;
            Object[] state;
            fresh: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedExpiry = ((long[]) previous[0])[0];
                        times[0] = storedExpiry;
                        int noise = ~(int) System.currentTimeMillis() | 0x17d17222;
                        int mixed = 1484741694 + noise * 495 + (~noise | 0x7410222) * 495 + 1663195911;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break fresh;
                    }
                }
                try {
                    Object[] args = {1663195911};
                    byte[] table = dataB;
                    byte size = (byte) table[53];
                    byte offset = (byte) table[21];
                    byte base = (byte) table[74];
                    Object[] className = new Object[1];
                    decodeB(size, offset, base, className);
                    Class<?> factory = Class.forName((String) className[0]);
                    byte nameSize = (byte) table[5];
                    byte nameBase = (byte) table[8];
                    Object[] factoryMethod = new Object[1];
                    decodeB(nameSize, (byte) (nameSize | 0x19), nameBase, factoryMethod);
                    state = (Object[]) factory.getMethod((String) factoryMethod[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            long expiry = timestamp + 4927L;
            ((long[]) state[0])[0] = expiry;
            Object refreshedField = ReflectionCache.lookup(86474412);
            if (refreshedField == null) {
                int start = 961 - KeyEvent.getDeadChar(0, 0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 18;
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] fieldName = new Object[1];
                decodeA(zero, minusOne, (byte) (minusOne + 1), fieldName);
                refreshedField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) refreshedField).set(null, state);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initTableOne() {
        try {
            Object holderField = ReflectionCache.lookup(86474412);
            if (holderField == null) {
                int start = 961 - TextUtils.indexOf("", "", 0);
                int length = View.MeasureSpec.getSize(0) + 19;
                long threadTime = SystemClock.currentThreadTimeMillis();
                char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] fieldName = new Object[1];
                decodeA(zero, minusOne, (byte) (minusOne + 1), fieldName);
                holderField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) fieldName[0], null);
            }
            Object[] previous = (Object[]) ((Field) holderField).get(null);
            long timestamp;
            Object[] state;
            fresh: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedExpiry = ((long[]) previous[0])[0];
                        times[0] = storedExpiry;
                        int noise = ~(int) System.currentTimeMillis();
                        int mixed = -780267352 + (~(0xf8203459 | noise) | 0xa8ad5198) * -933
                                + (~(noise | 0xa8ad5198) | 0x50002441) * 933 + 1560071104;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break fresh;
                    }
                }
                try {
                    Object[] args = {-1608375224};
                    byte[] table = dataB;
                    byte size = (byte) -table[94];
                    byte base = (byte) table[74];
                    Object[] className = new Object[1];
                    decodeB(size, (byte) (size | 0x44), base, className);
                    Class<?> factory = Class.forName((String) className[0]);
                    byte nameSize = (byte) table[5];
                    byte nameBase = (byte) table[8];
                    Object[] factoryMethod = new Object[1];
                    decodeB(nameSize, (byte) (nameSize | 0x19), nameBase, factoryMethod);
                    state = (Object[]) factory.getMethod((String) factoryMethod[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            long expiry = timestamp + 4983L;
            ((long[]) state[0])[0] = expiry;
            Object refreshedField = ReflectionCache.lookup(86474412);
            if (refreshedField == null) {
                int start = (KeyEvent.getMaxKeyCode() >> 16) + 961;
                int length = TextUtils.getOffsetBefore("", 0) + 19;
                char key = (char) TextUtils.getCapsMode("", 0, 0);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] fieldName = new Object[1];
                decodeA(zero, minusOne, (byte) (minusOne + 1), fieldName);
                refreshedField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) refreshedField).set(null, state);
            cacheH = new byte[]{};
            int token = ((int[]) state[1])[0];
            int square = token * token;
            int scaled = -(1336782280 * token);
            int sum = ((square | scaled) << 1) - (square ^ scaled);
            int scaled2 = -(token * -1357879060);
            int mixed = (sum ^ scaled2) + ((scaled2 & sum) << 1) - 1186145372;
            int high8 = mixed >> 24;
            int highPart = (((high8 | 0xfffffe01) << 1) - (high8 ^ 0xfffffe01)) / 256;
            int high16 = mixed >> 16;
            int midPart = ((high16 & ~0x1fffe) + (high16 | 0xfffe0001)) / 65536;
            int folded = -(mixed - ~((highPart & 1) + (highPart | 1)) - 1 ^ (midPart & 1) + (midPart | 1));
            int masked = (folded & 4) + (4 | folded);
            int top8 = masked >> 24;
            int topPart = (((top8 | 0xfffffe01) << 1) - (top8 ^ 0xfffffe01)) / 256;
            int topPlus = ((topPart | 1) << 1) - (topPart ^ 1);
            int check = 147840 / ((-(((topPlus | 1) << 1) - (topPlus ^ 1)) & masked) * 440);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an encoded string through the resolved character table and key.
    private static void decodeString(int shift, String seed, Object[] returnArg) {
        try {
            int parity = 2 % 2;
            byte[] bytes = seed.getBytes("");
            StreamCipherState cursor = new StreamCipherState();
            char[] copy = KeyLoader.alphabet;
            Throwable failure;
            failed: {
                if (copy != null) {
                    int length = copy.length;
                    char[] decoded = new char[length];
                    for (int k = 0; k < length; k++) {
                        char original = copy[k];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.lookup(260993053);
                            if (method == null) {
                                method = ReflectionCache.resolve(886 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (char) (ViewConfiguration.getTouchSlop() >> 8),
                                        16 - TextUtils.indexOf("", '0', 0, 0), -181679155, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        decoded[k] = charValue;
                    }
                    copy = decoded;
                }
                int iCurBlockSig = KeyLoader.seed;
                int actualSig;
                try {
                    Object[] args = {iCurBlockSig};
                    Object method = ReflectionCache.lookup(-541326406);
                    actualSig = ((Integer) ((Method) (method == null
                            ? ReflectionCache.resolve(2055 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (char) (TextUtils.indexOf("", '0') + 1), Color.rgb(0, 0, 0) + 16777236, 622442602, false,
                            methodName(1), new Class[]{int.class}) : method)).invoke(null, args)).intValue();
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                if (!KeyLoader.enabled) {
                    if (!KeyLoader.ready) {
                        throw null;
                    }
                    throw null;
                }
                int counter = KeyLoader.baseIndex + 87;
                KeyLoader.nextIndex = counter % 128;
                int counterParity = counter % 2;
                cursor.length = bytes.length;
                char[] keyBlock1Str = new char[cursor.length];
                cursor.position = 0;
                while (true) {
                    if (cursor.position >= cursor.length) {
                        String str = new String(keyBlock1Str);
                        int next = KeyLoader.nextIndex + 5;
                        KeyLoader.baseIndex = next % 128;
                        int nextParity = next % 2;
                        returnArg[0] = str;
                        return;
                    }
                    int step = KeyLoader.baseIndex + 85;
                    KeyLoader.nextIndex = step % 128;
                    if (step % 2 != 0) {
                        keyBlock1Str[cursor.position] = (char) (copy[bytes[(cursor.length << 1) / cursor.position] << shift] * actualSig);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-1819948553);
                            if (method == null) {
                                method = ReflectionCache.resolve(1316 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        19 - TextUtils.getTrimmedLength(""), 1763734055, false, methodName(0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    } else {
                        keyBlock1Str[cursor.position] = (char) (copy[bytes[cursor.length - 1 - cursor.position] + shift] - actualSig);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-1819948553);
                            if (method == null) {
                                method = ReflectionCache.resolve(Color.rgb(0, 0, 0) + 16778532, (char) Gravity.getAbsoluteGravity(0, 0),
                                        19 - View.MeasureSpec.makeMeasureSpec(0, 0), 1763734055, false, methodName(0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static String methodName(int index) {
        byte[] nameBytes = {(byte) (index * 52 + 70)};
        return new String(nameBytes, 0);
    }

    // Returns {token, key, line read or null, result code}; the result code differs from the key when a check fires.
    public static Object[] loadKey(int targetKeySignature, int targetIndex) {
        try {
            Object holderField = ReflectionCache.lookup(86474412);
            if (holderField == null) {
                int start = Color.red(0) + 961;
                int length = Color.rgb(0, 0, 0) + 16777235;
                char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] fieldName = new Object[1];
                decodeA(zero, minusOne, (byte) (minusOne + 1), fieldName);
                holderField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) fieldName[0], null);
            }
            Object[] previous = (Object[]) ((Field) holderField).get(null);
            long timestamp;
            Object[] state;
            fresh: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        int[] tokens = (int[]) (state[1] = new int[1]);
                        long storedExpiry = ((long[]) previous[0])[0];
                        times[0] = storedExpiry;
                        int notKey = ~targetKeySignature;
                        int mixed = 1345399248 + (0xcc3fd7ca | ~(0xd48dae27 | notKey)) * -865
                                + ~(targetKeySignature | 0x2b7251d8) * 865
                                + (~(0xcc3fd7ca | notKey) | ~(notKey | 0x2b7251d8)) * 865 + 896860497;
                        int shifted = mixed ^ mixed << 13;
                        int folded = shifted ^ shifted >>> 17;
                        tokens[0] = folded ^ folded << 5;
                        break fresh;
                    }
                }
                try {
                    Object[] args = {896860497};
                    byte[] table = dataB;
                    byte size = (byte) table[25];
                    byte base = (byte) table[74];
                    Object[] className = new Object[1];
                    decodeB(size, (byte) 25, base, className);
                    Class<?> factory = Class.forName((String) className[0]);
                    byte nameSize = table[5];
                    byte nameOffset = (byte) table[29];
                    Object[] factoryMethod = new Object[1];
                    decodeB((byte) nameSize, nameOffset, (byte) nameSize, factoryMethod);
                    state = (Object[]) factory.getMethod((String) factoryMethod[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            long expiry = timestamp + 4908L;
            ((long[]) state[0])[0] = expiry;
            Object refreshedField = ReflectionCache.lookup(86474412);
            if (refreshedField == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int start = 962 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 19;
                char key = (char) Drawable.resolveOpacity(0, 0);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] fieldName = new Object[1];
                decodeA(zero, minusOne, (byte) (minusOne + 1), fieldName);
                refreshedField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) refreshedField).set(null, state);
            int parity = 2 % 2;
            int counterA = KeyLoader.stateA;
            int counterStep = ((counterA | 0x37) << 1) - (counterA ^ 0x37);
            KeyLoader.stateG = counterStep % 128;
            int blockSignature = ((int[]) state[1])[0];
            int squareSum = blockSignature * blockSignature - ~-(92675622 * blockSignature) - 1;
            int scaledSig = -(blockSignature * -13466294);
            int combined = ((squareSum | scaledSig) << 1) - (scaledSig ^ squareSum);
            int salted = (combined & 0xb655f440) + (0xb655f440 | combined);
            int highPart = ((salted >> 21) - 4095) / 2048 + 1;
            int top6 = salted >> 26;
            int topPart = ((top6 ^ 0xffffff81) + ((top6 & ~0x7e) << 1)) / 64;
            int foldedSig = -(((topPart | 1) << 1) - (topPart ^ 1) ^ (salted & highPart) + (highPart | salted));
            int maskedSig = (foldedSig & 6) + (foldedSig | 6);
            int top12 = maskedSig >> 20;
            int upperPart = ((top12 ^ 0xffffe001) + ((top12 & ~0x1ffe) << 1)) / 4096;
            int upperPlus = (upperPart ^ 1) + ((upperPart & 1) << 1);
            int divisorCheck = counterStep % (14040 / ((-(((upperPlus | 1) << 1) - (upperPlus ^ 1)) & maskedSig) * 1170));

            Object[] result;
            checked: {
                detected: {
                    failed: {
                        String[] keyBlock2Str;
                        int index;
                        Exception error;
                        try {
                            keyBlock2Str = new String[2];
                            int firstShift = 126 - ~TextUtils.getOffsetAfter("", 0);
                            Object[] firstName = new Object[1];
                            decodeString(firstShift, "", firstName);
                            keyBlock2Str[0] = (String) firstName[0];
                            int secondBase = -(ViewConfiguration.getLongPressTimeout() >> 16);
                            Object[] secondName = new Object[1];
                            decodeString((secondBase & 0x7f) + (secondBase | 0x7f), "", secondName);
                            keyBlock2Str[1] = (String) secondName[0];
                            index = 0;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        while (true) {
                            try {
                                if (index >= 2) {
                                    result = new Object[4];
                                    int[] tokenHolder = (int[]) (result[0] = new int[1]);
                                    int[] keyHolder = (int[]) (result[1] = new int[1]);
                                    int[] codeHolder = (int[]) (result[3] = new int[1]);
                                    keyHolder[0] = targetKeySignature;
                                    codeHolder[0] = targetKeySignature;
                                    result[2] = null;
                                    int notKey = ~targetKeySignature;
                                    int mixed = (0x20702bf8 | targetKeySignature) * 376 + 932754287
                                            + (~(0x2733d81b | notKey) | 0x4023e0) * -376
                                            + (~(0xd8cc27e4 | targetKeySignature) | 0xf8bc0c1c) * 376;
                                    int term1 = mixed * -515;
                                    int term2 = -(-(targetIndex * 517));
                                    int term3 = (term1 ^ term2) + ((term2 & term1) << 1);
                                    int notIndex = ~targetIndex;
                                    int term4 = ~(notIndex | targetKeySignature);
                                    int term5 = ~(notKey ^ mixed | notKey & mixed);
                                    int term6 = term4 ^ term5 | term5 & term4;
                                    int term7 = ~(notKey ^ targetIndex | notKey & targetIndex);
                                    int term8 = (term6 ^ term7 | term6 & term7) * -516;
                                    int notMixed = ~mixed;
                                    int term9 = notMixed ^ notIndex | notIndex & notMixed;
                                    int term10 = ~(term9 ^ targetKeySignature | term9 & targetKeySignature);
                                    int term11 = notMixed ^ notKey | notMixed & notKey;
                                    int term12 = ~(term11 & targetIndex | term11 ^ targetIndex);
                                    int term13 = ~(~mixed | targetIndex);
                                    int notKey2 = ~targetKeySignature;
                                    int term14 = ~(notKey2 & targetIndex | notKey2 ^ targetIndex);
                                    int seeded = (term3 ^ term8) + ((term3 & term8) << 1) + (term12 & term10 | term10 ^ term12) * 516
                                            + (term13 & term14 | term13 ^ term14) * 516;
                                    int shifted = seeded << 13 ^ seeded;
                                    int shiftedRight = shifted >>> 17;
                                    int folded = ~shifted & shiftedRight | ~shiftedRight & shifted;
                                    int shiftedLeft = folded << 5;
                                    tokenHolder[0] = ~folded & shiftedLeft | ~shiftedLeft & folded;
                                    break checked;
                                }
                            } catch (Exception e) {
                                error = e;
                                break;
                            }
                            int counter = KeyLoader.stateA + 57;
                            KeyLoader.stateG = counter % 128;
                            int counterParity = counter % 2;
                            try {
                                String propertyMethod = keyBlock2Str[index];
                                int shift = 126 - ~ExpandableListView.getPackedPositionGroup(0L);
                                Object[] checkerName = new Object[1];
                                decodeString(shift, "", checkerName);
                                Class<?> checker = Class.forName((String) checkerName[0]);
                                if ((!((Boolean) checker.getMethod(propertyMethod).invoke(checker, null)).booleanValue() ? 45 : 28) != 28) {
                                    int indexStep = ((index | 0xffffffc6) << 1) - (index ^ 0xffffffc6);
                                    index = (indexStep ^ 0x3b) + ((indexStep & 0x3b) << 1);
                                    continue;
                                }
                            } catch (Exception e) {
                                error = e;
                                break;
                            }
                            int currentG = KeyLoader.stateG;
                            int nextA = (currentG & 0x49) + (currentG | 0x49);
                            KeyLoader.stateA = nextA % 128;
                            int nextParity = nextA % 2;
                            int flaggedKey = ~(targetKeySignature & 1) & (targetKeySignature | 1);
                            try {
                                result = new Object[4];
                                int[] tokenHolder = (int[]) (result[0] = new int[1]);
                                int[] keyHolder = (int[]) (result[1] = new int[1]);
                                int[] codeHolder = (int[]) (result[3] = new int[1]);
                                keyHolder[0] = targetKeySignature;
                                codeHolder[0] = flaggedKey;
                                result[2] = null;
                                int notKey = ~targetKeySignature;
                                int mixed = (~(0xd9b9d9cf | notKey) | ~(0x65641f8 | notKey)) * -867 + 1231145596
                                        + (~(0xd9b9d9cf | targetKeySignature) | 0x20002600 | ~(0x65641f8 | targetKeySignature)) * -1734
                                        + (~(notKey | 0xdfffd9ff) | ~(0xf9b9ffcf | targetKeySignature) | ~(0x265667f8 | targetKeySignature)) * 867;
                                int term1 = mixed * -755 - 12080;
                                int notMixed = ~mixed;
                                int term2 = -(-(~(notMixed & ~0x10 | notMixed ^ 0xffffffef) * 1512));
                                int notMixed2 = ~mixed;
                                int term3 = mixed & 0x10 | mixed ^ 0x10;
                                int term4 = (term1 ^ term2) + ((term1 & term2) << 1)
                                        + (~(notMixed2 & ~0x10 | notMixed2 ^ 0xffffffef) | ~(term3 ^ targetKeySignature | term3 & targetKeySignature)) * -756;
                                int notKey2 = ~targetKeySignature;
                                int term5 = -(-((notKey2 & term3 | term3 ^ notKey2) * 756));
                                int term6 = -(-((term4 & term5) + (term5 | term4)));
                                int seeded = ((targetIndex | term6) << 1) - (term6 ^ targetIndex);
                                int shiftedLeft13 = seeded << 13;
                                int shifted = shiftedLeft13 & ~seeded | ~shiftedLeft13 & seeded;
                                int shiftedRight = shifted >>> 17;
                                int folded = (shifted | shiftedRight) & ~(shifted & shiftedRight);
                                tokenHolder[0] = folded ^ folded << 5;
                                break detected;
                            } catch (Exception e) {
                                error = e;
                                break;
                            }
                        }
                    }
                    result = new Object[4];
                    int[] tokenHolder = (int[]) (result[0] = new int[1]);
                    int[] keyHolder = (int[]) (result[1] = new int[1]);
                    int[] codeHolder = (int[]) (result[3] = new int[1]);
                    keyHolder[0] = targetKeySignature;
                    codeHolder[0] = targetKeySignature ^ 2;
                    result[2] = null;
                    int notKey = ~targetKeySignature;
                    int mixed = (~(0x5d4c505 | notKey) | 0xda3b56c2 | ~(0xfa2b3afa | targetKeySignature)) * -564 + 300480667
                            + ~(0xfa3b7efa | targetKeySignature) * 1128 + (~(0xda3b56c2 | notKey) | 0x104400) * 564;
                    int term1 = -(-(mixed * -159));
                    int term2 = (term1 ^ 0xfffff610) + ((term1 & ~0x9ef) << 1);
                    int term3 = (mixed ^ 0xffffffef | mixed & ~0x10) * 160;
                    int term4 = (term2 ^ term3) + ((term3 & term2) << 1);
                    int term5 = ~(notKey & 0x10 | notKey ^ 0x10);
                    int term6 = ~(mixed | 0x10);
                    int term7 = (term5 & term6 | term5 ^ term6) * -160;
                    int notMixed = ~mixed;
                    int notKey2 = ~targetKeySignature;
                    int term8 = ~(notMixed & notKey2 | notMixed ^ notKey2);
                    int keyed = (term4 & term7) + (term7 | term4) + (term8 & 0x10 | term8 ^ 0x10) * 160;
                    int term9 = keyed * -109;
                    int term10 = targetIndex * 111;
                    int term11 = ((term9 | term10) << 1) - (term9 ^ term10);
                    int notKeyed = ~keyed;
                    int term12 = targetIndex ^ targetKeySignature | targetIndex & targetKeySignature;
                    int term13 = ~term12;
                    int term14 = -(-((notKeyed ^ term13 | term13 & notKeyed) * -220));
                    int term15 = (term11 ^ term14) + ((term11 & term14) << 1) + (~term12 | ~(keyed | targetIndex)) * 220;
                    int term16 = ~(notKeyed | targetIndex);
                    int notIndex = ~targetIndex;
                    int term17 = ~(notIndex & keyed | notIndex ^ keyed);
                    int term18 = -(-((term16 & term17 | term16 ^ term17) * 110));
                    int seeded = (term15 & term18) + (term15 | term18);
                    int shifted = seeded << 13 ^ seeded;
                    int shiftedRight = shifted >>> 17;
                    int folded = ~shifted & shiftedRight | ~shiftedRight & shifted;
                    int shiftedLeft = folded << 5;
                    tokenHolder[0] = ~folded & shiftedLeft | ~shiftedLeft & folded;
                }
            }
            if (targetKeySignature == ((int[]) result[3])[0]) {
                long clockValue;
                try {
                    Object clockMethod = ReflectionCache.lookup(-1343707997);
                    if (clockMethod == null) {
                        int start = 2153 - ExpandableListView.getPackedPositionType(0L);
                        char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        int length = (KeyEvent.getMaxKeyCode() >> 16) + 20;
                        byte nameByte = (byte) (cacheF == null ? 102 : 101);
                        Object[] nameHolder = new Object[1];
                        byte[] nameBytes = {nameByte};
                        nameHolder[0] = new String(nameBytes, 0);
                        clockMethod = ReflectionCache.resolve(start, key, length, 1431117683, false, (String) nameHolder[0], new Class[0]);
                    }
                    clockValue = ((Long) ((Method) clockMethod).invoke(null, null)).longValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long notKeyLong = ~(long) targetKeySignature;
                long maskedKey = 0x1d8f7c5cL | notKeyLong;
                long notClock = ~clockValue;
                long mixedClock = 53L * clockValue + -25293080148L + ~(maskedKey | clockValue) * 52L
                        + (~(notClock | 0x1d8f7c5cL) | ~(notClock | notKeyLong) | ~maskedKey) * -52L
                        + (~(0xffffffffe27083a3L | notKeyLong) | ~(0xffffffffe27083a3L | clockValue)) * 52L + 318310277L;
                int notKey = ~targetKeySignature;
                int keyMask = ~(0xff77fedd | targetKeySignature);
                Object[] timed;
                if (((int) (mixedClock >> 32)
                        & (~(0xc8a922 | notKey) | 0x563256cd | keyMask) * -502 + 1549831080 + (keyMask | ~(0x56faffef | notKey)) * 502
                        | (int) mixedClock & (0xaedbafaa | notKey) * 1444 + 1153123995
                        + (~(0xadbced10 | targetKeySignature) | 0x24302aa | ~(0xfc98bd45 | targetKeySignature)) * -1444 - 664105030) != 1) {
                    timed = new Object[4];
                    int[] tokenHolder = (int[]) (timed[0] = new int[1]);
                    int[] keyHolder = (int[]) (timed[1] = new int[1]);
                    int[] codeHolder = (int[]) (timed[3] = new int[1]);
                    keyHolder[0] = targetKeySignature;
                    codeHolder[0] = targetKeySignature;
                    timed[2] = null;
                    int seeded = (~(0x3070606d | targetKeySignature) | 0xef7f83ca) * 56 + 124769455
                            + (~(0xef7f83ca | notKey) | 0x3070606d) * 56 + targetIndex;
                    int shiftedLeft13 = seeded << 13;
                    int shifted = (seeded | shiftedLeft13) & ~(seeded & shiftedLeft13);
                    int shiftedRight = shifted >>> 17;
                    int folded = ~shifted & shiftedRight | ~shiftedRight & shifted;
                    int shiftedLeft = folded << 5;
                    tokenHolder[0] = ~folded & shiftedLeft | ~shiftedLeft & folded;
                    int counter = KeyLoader.stateA + 51;
                    KeyLoader.stateG = counter % 128;
                    int counterParity = counter % 2;
                } else {
                    timed = new Object[4];
                    int[] tokenHolder = (int[]) (timed[0] = new int[1]);
                    int[] keyHolder = (int[]) (timed[1] = new int[1]);
                    int[] codeHolder = (int[]) (timed[3] = new int[1]);
                    keyHolder[0] = targetKeySignature;
                    codeHolder[0] = ~(targetKeySignature & 0xa) & (targetKeySignature | 0xa);
                    timed[2] = null;
                    int mixed = (~(0xdffffbbf | targetKeySignature) | ~(0xffefdff7 | notKey)) * -318 - 1778362423
                            + (~(0x23e89fd0 | targetKeySignature) | 0xdc074027) * -318 + (~(0xdc17602f | targetKeySignature) | 0x3f8bb98) * 318;
                    int term1 = ((mixed | 0x10) << 1) - (mixed ^ 0x10);
                    int term2 = term1 * 980;
                    int term3 = targetIndex * -978;
                    int notIndex = ~targetIndex;
                    int term4 = (term2 ^ term3) + ((term2 & term3) << 1) - ~(~(notIndex | notKey) * 979) - 1;
                    int term5 = -(-((term1 ^ targetKeySignature | term1 & targetKeySignature) * -979));
                    int term6 = ~(notIndex & targetKeySignature | notIndex ^ targetKeySignature);
                    int term7 = ~(term1 | ~targetKeySignature);
                    int seeded = (term4 & term5) + (term5 | term4) - ~((term6 & term7 | term6 ^ term7) * 979) - 1;
                    int shiftedLeft13 = seeded << 13;
                    int shifted = shiftedLeft13 & ~seeded | ~shiftedLeft13 & seeded;
                    int folded = shifted ^ shifted >>> 17;
                    int shiftedLeft = folded << 5;
                    tokenHolder[0] = ~folded & shiftedLeft | ~shiftedLeft & folded;
                    int currentA = KeyLoader.stateA;
                    int counter = (currentA ^ 0x27) + ((currentA & 0x27) << 1);
                    KeyLoader.stateG = counter % 128;
                    int counterParity = counter % 2;
                }
                if (targetKeySignature == ((int[]) timed[3])[0]) {
                    String firstLine;
                    keepLine: {
                        noFile: {
                            lineMatched: {
                                readFailed: {
                                    Exception error;
                                    unreadable: {
                                        Reader reader;
                                        BufferedReader bufferedReader;
                                        try {
                                            int base = -TextUtils.getOffsetBefore("", 0);
                                            int term1 = base * 659;
                                            int term2 = ((0xfffeba11 | term1) << 1) - (term1 ^ 0xfffeba11);
                                            int notBase = ~base;
                                            int term3 = ~(notBase & 0x7f | notBase ^ 0x7f);
                                            int term4 = ~(base | 0xffffff80);
                                            int term5 = term3 & term4 | term3 ^ term4;
                                            int term6 = ~(base | targetKeySignature);
                                            int term7 = -(-((term5 & term6 | term5 ^ term6) * -658));
                                            int term8 = ((term2 | term7) << 1) - (term7 ^ term2);
                                            int term9 = -(-(term4 * 658));
                                            int term10 = (term8 & term9) + (term9 | term8);
                                            int term11 = ~(base ^ 0xffffff80 | base & ~0x7f);
                                            int term12 = ~(base & targetKeySignature | base ^ targetKeySignature);
                                            int term13 = (term12 & term11 | term11 ^ term12) * 658;
                                            Object[] pathHolder = new Object[1];
                                            decodeString((term10 ^ term13) + ((term13 & term10) << 1),
                                                    "",
                                                    pathHolder);
                                            String path = (String) pathHolder[0];
                                            File file = new File(path);
                                            if (!file.canRead()) {
                                                break unreadable;
                                            }
                                            reader = new FileReader(file);
                                            bufferedReader = new BufferedReader(reader);
                                            boolean lineMatches;
                                            try {
                                                firstLine = bufferedReader.readLine();
                                                int lineBase = -ExpandableListView.getPackedPositionGroup(0L);
                                                int term14 = lineBase * -500;
                                                int term15 = ((term14 | 0xffff07f4) << 1) - (term14 ^ 0xffff07f4);
                                                int notLineBase = ~lineBase;
                                                int term16 = notLineBase & 0x7f | notLineBase ^ 0x7f;
                                                int term17 = -(-((~(lineBase ^ 0xffffff80 | lineBase & ~0x7f) | ~(term16 & targetKeySignature | term16 ^ targetKeySignature))
                                                        * 501));
                                                int term18 = (term15 ^ term17) + ((term17 & term15) << 1);
                                                int notLineBase2 = ~lineBase;
                                                int term19 = ~(notLineBase2 ^ 0xffffff80 | notLineBase2 & ~0x7f) * 1002;
                                                int term20 = (term18 ^ term19) + ((term19 & term18) << 1);
                                                int invertedKey = ~targetKeySignature;
                                                int term21 = ~(notLineBase2 & invertedKey | notLineBase2 ^ invertedKey | 0x7f) * 501;
                                                Object[] expectedHolder = new Object[1];
                                                decodeString((term20 & term21) + (term21 | term20), "", expectedHolder);
                                                lineMatches = firstLine.equals((String) expectedHolder[0]);
                                            } catch (Throwable e) {
                                                reader.close();
                                                bufferedReader.close();
                                                throw e;
                                            }
                                            if (lineMatches) {
                                                reader.close();
                                                bufferedReader.close();
                                                break lineMatched;
                                            }
                                        } catch (Exception e) {
                                            error = e;
                                            break readFailed;
                                        }
                                        int counter = KeyLoader.stateG + 7;
                                        KeyLoader.stateA = counter % 128;
                                        int counterParity = counter % 2;
                                        try {
                                            if ((counterParity == 0 ? 1 : 0) != 0) {
                                                reader.close();
                                                bufferedReader.close();
                                                break keepLine;
                                            }
                                            reader.close();
                                            bufferedReader.close();
                                        } catch (Exception e) {
                                            error = e;
                                            break readFailed;
                                        }
                                        throw new NullPointerException();
                                    }
                                    int currentA = KeyLoader.stateA;
                                    int counter = (currentA & 0x3f) + (currentA | 0x3f);
                                    KeyLoader.stateG = counter % 128;
                                    if (counter % 2 != 0) {
                                        break noFile;
                                    }
                                    try {
                                        try {
                                            throw new NullPointerException();
                                        } catch (Exception e) {
                                            error = e;
                                        }
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                            }
                            int counter = KeyLoader.stateA + 75;
                            KeyLoader.stateG = counter % 128;
                            if (counter % 2 == 0) {
                                int remainder = 5 % 5;
                            }
                        }
                        firstLine = null;
                    }
                    boolean secondMatches;
                    try {
                        int base = -ExpandableListView.getPackedPositionGroup(0L);
                        Object[] pathHolder = new Object[1];
                        decodeString((base & 0x7f) + (base | 0x7f),
                                "",
                                pathHolder);
                        String path = (String) pathHolder[0];
                        File file = new File(path);
                        if ((file.canRead() ? 84 : 96) != 96) {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            try {
                                String line = bufferedReader.readLine();
                                int shift = TextUtils.getOffsetBefore("", 0) + 127;
                                Object[] expectedHolder = new Object[1];
                                decodeString(shift, "", expectedHolder);
                                secondMatches = line.equals((String) expectedHolder[0]);
                            } finally {
                                reader.close();
                                bufferedReader.close();
                            }
                        } else {
                            secondMatches = false;
                        }
                    } catch (Exception e) {
                        secondMatches = false;
                    }
                    if (secondMatches) {
                        boolean thirdMatches;
                        thirdDone: {
                            try {
                                int base = -TextUtils.indexOf("", "");
                                int term1 = base * -445;
                                int notBase = ~base;
                                int term2 = ~(notBase ^ 0xffffff80 | notBase & ~0x7f);
                                int term3 = ~(~targetKeySignature | 0xffffff80);
                                int notBase2 = ~base;
                                int term4 = ~(notBase2 & 0x7f | notBase2 ^ 0x7f);
                                int term5 = base & ~0x7f | base ^ 0xffffff80;
                                int term6 = ~(term5 & targetKeySignature | term5 ^ targetKeySignature);
                                int term7 = ((0xffff233d | term1) << 1) - (term1 ^ 0xffff233d)
                                        - ~((term2 & term3 | term2 ^ term3) * 446) - 1 + (term6 & term4 | term4 ^ term6) * 446;
                                int term8 = ~(notBase ^ 0xffffff80 | notBase & ~0x7f) * 446;
                                Object[] pathHolder = new Object[1];
                                decodeString((term7 & term8) + (term8 | term7),
                                        "",
                                        pathHolder);
                                String path = (String) pathHolder[0];
                                File file = new File(path);
                                if (file.canRead()) {
                                    Reader reader = new FileReader(file);
                                    BufferedReader bufferedReader = new BufferedReader(reader);
                                    try {
                                        String line = bufferedReader.readLine();
                                        int shift = 127 - (ViewConfiguration.getTouchSlop() >> 8);
                                        Object[] expectedHolder = new Object[1];
                                        decodeString(shift, "", expectedHolder);
                                        thirdMatches = line.equals((String) expectedHolder[0]);
                                    } finally {
                                        reader.close();
                                        bufferedReader.close();
                                    }
                                    break thirdDone;
                                }
                            } catch (Exception e) {
                                thirdMatches = false;
                                break thirdDone;
                            }
                            int currentA = KeyLoader.stateA;
                            int counter = currentA + 79;
                            KeyLoader.stateG = counter % 128;
                            thirdMatches = counter % 2 == 0;
                            currentA += 95;
                            KeyLoader.stateG = currentA % 128;
                            if (currentA % 2 == 0) {
                                int remainder = 4 % 2;
                            }
                        }
                        if (thirdMatches) {
                            int counter = KeyLoader.stateG + 75;
                            int counterValue = counter % 128;
                            KeyLoader.stateA = counterValue;
                            int counterParity = counter % 2;
                            if ((firstLine == null ? 93 : 61) != 93) {
                                int nextG = (counterValue & 0x71) + (counterValue | 0x71);
                                KeyLoader.stateG = nextG % 128;
                                int nextParity = nextG % 2;
                                Object[] report = new Object[4];
                                int[] tokenHolder = (int[]) (report[0] = new int[1]);
                                int[] keyHolder = (int[]) (report[1] = new int[1]);
                                int[] codeHolder = (int[]) (report[3] = new int[1]);
                                keyHolder[0] = targetKeySignature;
                                codeHolder[0] = ~(targetKeySignature & 0x14) & (targetKeySignature | 0x14);
                                report[2] = firstLine;
                                int mixed = (0x161c8752 | notKey) * -757 + 1951029384 + ~(0xf63ca75a | targetKeySignature) * 1514
                                        + (~(0xf62ca31a | notKey) | 0x100440 | ~(0x1fdfdff7 | targetKeySignature)) * 757;
                                int term1 = -(-(mixed * -574));
                                int invertedKey = ~targetKeySignature;
                                int notMixed = ~mixed;
                                int term2 = ~(notMixed & targetKeySignature | notMixed ^ targetKeySignature);
                                int term3 = ~(mixed & notKey | notKey ^ mixed);
                                int term4 = ~(targetKeySignature ^ 0xffffffef | targetKeySignature & ~0x10);
                                int term5 = ~(notKey ^ 0x10 | notKey & 0x10);
                                int keyed = (term1 & ~0x23df) + (term1 | 0xffffdc20)
                                        + (~(invertedKey ^ 0xffffffef | invertedKey & ~0x10) | term2) * 1150
                                        - ~((term3 & term2 | term2 ^ term3) * -575) - 1 - ~((term4 & term5 | term4 ^ term5) * 575) - 1;
                                int notKeyed = ~keyed;
                                int notIndex = ~targetIndex;
                                int term6 = notKeyed | notIndex;
                                int term7 = ~(notKey & notIndex | notIndex ^ notKey);
                                int term8 = ~(keyed ^ targetKeySignature | keyed & targetKeySignature);
                                int term9 = keyed * -519 + targetIndex * 521
                                        - ~((~(term6 & notKey | term6 ^ notKey) | ~(targetIndex ^ targetKeySignature | targetIndex & targetKeySignature)) * 520) - 1
                                        - ~((term7 & term8 | term7 ^ term8) * -1040) - 1;
                                int term10 = ~(notKeyed ^ invertedKey | invertedKey & notKeyed);
                                int term11 = ~(~targetIndex | keyed);
                                int term12 = term11 & term10 | term10 ^ term11;
                                int term13 = ~(targetKeySignature | keyed);
                                int term14 = (term13 & term12 | term12 ^ term13) * 520;
                                int seeded = ((term9 | term14) << 1) - (term9 ^ term14);
                                int shifted = seeded << 13 ^ seeded;
                                int shiftedRight = shifted >>> 17;
                                int folded = ~shifted & shiftedRight | ~shiftedRight & shifted;
                                int shiftedLeft = folded << 5;
                                tokenHolder[0] = ~folded & shiftedLeft | ~shiftedLeft & folded;
                                return report;
                            }
                        }
                    }
                    timed = new Object[4];
                    int[] tokenHolder = (int[]) (timed[0] = new int[1]);
                    int[] keyHolder = (int[]) (timed[1] = new int[1]);
                    int[] codeHolder = (int[]) (timed[3] = new int[1]);
                    keyHolder[0] = targetKeySignature;
                    codeHolder[0] = targetKeySignature;
                    timed[2] = null;
                    int keyMask2 = ~(0x17bdaf62 | notKey);
                    int mixed = (~(0xf7cdcb2a | notKey) | 0x302440 | ~(0xe842509d | notKey) | ~(0x1fbfbff7 | targetKeySignature)) * -84
                            - 1700346301 + (~(0xe842509d | targetKeySignature) | 0x83234d5 | keyMask2) * -84 + (0xe0404008 | keyMask2) * 84;
                    int term1 = mixed * -97;
                    int notMixed = ~mixed;
                    int term2 = ~(notMixed | notKey);
                    int term3 = ~notMixed;
                    int term4 = (term3 & term2 | term2 ^ term3) * 98;
                    int term5 = ((term1 | term4) << 1) - (term1 ^ term4);
                    int notMixed2 = ~mixed;
                    int term6 = ~(notKey | ~notKey);
                    int term7 = term6 & notMixed2 | notMixed2 ^ term6;
                    int invertedKey = ~targetKeySignature;
                    int term8 = (term7 & invertedKey | term7 ^ invertedKey) * -49;
                    int term9 = ((term5 | term8) << 1) - (term8 ^ term5);
                    int term10 = -(-((~(targetKeySignature | notMixed2) | ~mixed) * 49));
                    int seeded = targetIndex - ~(((term9 | term10) << 1) - (term10 ^ term9)) - 1;
                    int shiftedLeft13 = seeded << 13;
                    int shifted = ~seeded & shiftedLeft13 | ~shiftedLeft13 & seeded;
                    int shiftedRight = shifted >>> 17;
                    int folded = (shifted | shiftedRight) & ~(shifted & shiftedRight);
                    int shiftedLeft = folded << 5;
                    tokenHolder[0] = ~folded & shiftedLeft | ~shiftedLeft & folded;
                }
                return timed;
            }
            int currentG = KeyLoader.stateG;
            int nextA = (currentG & 0x1d) + (currentG | 0x1d);
            KeyLoader.stateA = nextA % 128;
            if (nextA % 2 != 0) {
                throw new NullPointerException();
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static void initTableTwo() {
        try {
            Object holderField = ReflectionCache.lookup(86474412);
            if (holderField == null) {
                int start = 961 - (android.os.Process.myPid() >> 22);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int length = 20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] fieldName = new Object[1];
                decodeA(zero, minusOne, (byte) (minusOne + 1), fieldName);
                holderField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) fieldName[0], null);
            }
            Object[] previous = (Object[]) ((Field) holderField).get(null);
            long timestamp;
            Object[] state;
            fresh: {
                if (previous != null) {
                    long expiry = ((long[]) previous[0])[0];
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > timestamp) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedExpiry = ((long[]) previous[0])[0];
                        times[0] = storedExpiry;
                        int now = (int) System.currentTimeMillis();
                        int mixed = -1928382731 + (0xe14e8a32 | now) * 376 + (~(~now | 0x3e518360) | 0xc10e0812) * -376
                                + (~(now | 0xc1ae7c9f) | 0x20e0f6ad) * 376 + 830076521;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break fresh;
                    }
                }
                try {
                    Object[] args = {830076521};
                    byte[] table = dataB;
                    byte size = (byte) -table[114];
                    byte offset = (byte) table[29];
                    byte base = (byte) table[74];
                    Object[] className = new Object[1];
                    decodeB(size, offset, base, className);
                    Class<?> factory = Class.forName((String) className[0]);
                    byte nameSize = table[5];
                    byte nameOffset = (byte) table[29];
                    Object[] factoryMethod = new Object[1];
                    decodeB((byte) nameSize, nameOffset, (byte) nameSize, factoryMethod);
                    state = (Object[]) factory.getMethod((String) factoryMethod[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[0])[0];
            }
            long expiry = timestamp + 5032L;
            ((long[]) state[0])[0] = expiry;
            Object refreshedField = ReflectionCache.lookup(86474412);
            if (refreshedField == null) {
                int start = 961 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                float complexToFloat = TypedValue.complexToFloat(0);
                int length = 19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                long threadTime = SystemClock.currentThreadTimeMillis();
                char key = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] fieldName = new Object[1];
                decodeA(zero, minusOne, (byte) (minusOne + 1), fieldName);
                refreshedField = ReflectionCache.resolve(start, length, key, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) refreshedField).set(null, state);
            cacheF = new byte[]{};
            int token = ((int[]) state[1])[0];
            int square = token * token;
            int scaled = -(1471095731 * token);
            int sum = ((square | scaled) << 1) - (square ^ scaled);
            int scaled2 = -(token * 1044091867);
            int mixed = (sum & scaled2) + (scaled2 | sum) - 674425679;
            int highPart = ((mixed >> 23) - 1023) / 512;
            int highPlus = ((highPart | 1) << 1) - (highPart ^ 1);
            int midPart = ((mixed >> 18) - 32767) / 16384;
            int folded = -((mixed & highPlus) + (highPlus | mixed) ^ ((midPart | 1) << 1) - (midPart ^ 1));
            int masked = ((folded | 4) << 1) - (4 ^ folded);
            int top12 = masked >> 20;
            int topPart = ((top12 ^ 0xffffe001) + ((top12 & ~0x1ffe) << 1)) / 4096;
            int topPlus = ((topPart | 1) << 1) - (topPart ^ 1);
            int check = 375980 / ((-((topPlus & 1) + (topPlus | 1)) & masked) * 1709);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initDataA() {
        dataA = new byte[] {};
        offsetA = 241;
    }

    static void initDataB() {
        dataB = new byte[] {};
        offsetB = 208;
    }

    private static void decodeB(byte p1, short source3, byte p3, Object[] returnArg) {
        int newLength = p1 * 2 + 1;
        int test = p3 + 97;
        source3 += 4;

        byte[] buffer = null;

        if (dataB == null) {
            buffer = new byte[newLength];
            test = newLength + source3 - 2;
        } else {
            buffer = new byte[newLength];
        }

        int curPos = 0;
        for (;;) {
            source3 += 1;

            buffer[curPos++] = (byte) test;
            if (curPos == newLength) { break; }

            byte delta = dataB[source3];
            test += delta - 2;
        }
        String result = new String(buffer, 0);

        returnArg[0] = result;
    }

    private static void decodeA(int p1, int source2, short p3, Object[] returnArg) {
        int test = p1 * 4 + 97;
        int newLength = p3 * 2;
        int source3 = source2 + 4;

        byte[] buffer = null;

        if (dataA == null) {
            buffer = new byte[newLength + 1];
            test = test + -newLength;
        } else {
            buffer = new byte[newLength + 1];
        }

        int curPos = 0;
        for (;;) {
            source3 += 1;

            buffer[curPos++] = (byte) test;
            if (curPos == newLength + 1) { break; }

            byte delta = dataA[source3];
            test = test + -delta;
        }

        String result = new String(buffer, 0);

        returnArg[0] = result;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
