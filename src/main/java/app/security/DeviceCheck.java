package app.security;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.crypto.KeyProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

public abstract class DeviceCheck {
    private static byte[] seedBytes = null;
    private static byte[] markerBytes = null;
    private static int stepA;
    private static int stepB;
    private static int stepC;
    private static int stepD;
    private static char maskD;
    private static char maskA;
    private static char maskB;
    private static char maskC;

    static {
        initMarker();
        stepA = 0;
        stepB = 1;
        initSeed();
        stepC = 0;
        stepD = 1;
        maskD = '\u134e';
        maskA = '\u6af3';
        maskB = '\uafde';
        maskC = '\uf720';
    }

    static void initSeed() {
        seedBytes = new byte[]{};
    }

    static void initMarker() {
        markerBytes = new byte[]{};
    }

    public static final DeviceCheck createSession() throws CardGuard {
        try {
            int opaque = 2 % 2;
            KeyProvider session = new KeyProvider();
            int counter = stepC + 83;
            stepD = counter % 128;
            int parity = counter % 2;
            return session;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public abstract void transform(byte[] bArr, short s, short s2) throws CardGuard;

    private static void buildName(int i, Object[] objArr) {
        byte[] bArr;
        if (seedBytes == null) {
            bArr = new byte[]{(byte) (104 - i)};
        } else {
            bArr = new byte[]{(byte) (100 - i)};
        }
        objArr[0] = new String(bArr, 0);
    }

    public static Object[] probeDevice(Context context, int seed, int flags, int initial) {
        try {
            int opaque = 2 % 2;
            int counter = stepD + 77;
            int counterMod = counter % 128;
            stepC = counterMod;
            if (counter % 2 != 0) {
                throw new NullPointerException();
            }
            if (context == null) {
                Object[] nullResult = new Object[4];
                int[] hashOut = (int[]) (nullResult[0] = new int[1]);
                int[] seedOut = (int[]) (nullResult[1] = new int[1]);
                int[] statusOut = (int[]) (nullResult[3] = new int[1]);
                ((int[]) seedOut)[0] = seed;
                ((int[]) statusOut)[0] = seed;
                nullResult[2] = null;
                int notSeedValue = ~seed;
                int base = (~(0xffdfbfb7 | notSeedValue) | 0x20102480) * -828 + 1809188379 + (0xffdfbfb7 | notSeedValue) * -828 + 1750067424;
                int notBase = ~base;
                int partial = base * -958 - ~((~(notBase & notSeedValue | notBase ^ notSeedValue) | ~notSeedValue) * 959) - 1;
                int notBaseProduct = ~base * -959;
                int sum = (partial ^ notBaseProduct) + ((partial & notBaseProduct) << 1);
                int notBaseAgain = ~base;
                int orMask = ~(notSeedValue | ~notSeedValue) | ~(notBaseAgain & seed | notBaseAgain ^ seed);
                int notSeedAgain = ~seed;
                int maskProduct = -(-((notSeedAgain & orMask | orMask ^ notSeedAgain) * 959));
                int key = (sum & maskProduct) + (maskProduct | sum);
                int mixed = (initial ^ key) + ((initial & key) << 1);
                int shifted = mixed << 13;
                int hash = (mixed | shifted) & ~(mixed & shifted);
                int hashMixed = hash ^ hash >>> 17;
                ((int[]) hashOut)[0] = hashMixed ^ hashMixed << 5;
                return nullResult;
            }
            counterMod += 83;
            int nextCounter = counterMod % 128;
            stepD = nextCounter;
            if (counterMod % 2 == 0) {
                int opaqueDiv = 4 / 5;
            }
            int counter2 = ((nextCounter | 0x27) << 1) - (nextCounter ^ 0x27);
            stepC = counter2 % 128;
            int parity = counter2 % 2;
            int notSeed;
            int notSeedCopy;
            Object contextInfo;
            try {
                int zeroType = -ExpandableListView.getPackedPositionType(0L);
                int partA = zeroType * 217 - 4945 + ~(zeroType ^ seed | zeroType & seed) * 216;
                int maskedType = zeroType ^ 0xffffffe8 | zeroType & ~0x17;
                notSeed = ~seed;
                int partB = -(-((maskedType ^ notSeed | maskedType & notSeed) * -216));
                int partSum = ((partA | partB) << 1) - (partA ^ partB);
                int notBoth = ~(zeroType | notSeed);
                int partC = (notBoth & 0x17 | notBoth ^ 0x17) * 216;
                Object[] className = new Object[1];
                decodeString("",
                        ((partSum | partC) << 1) - (partSum ^ partC), className);
                Class<?> targetClass = Class.forName((String) className[0]);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int sign = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                int signProduct = sign * 784;
                int adjusted = (signProduct & ~0x33ed) + (signProduct | 0xffffcc12);
                int notSign = ~sign;
                int notSignOrNotSeed = notSign | notSeed;
                notSeedCopy = ~seed;
                Object[] methodName = new Object[1];
                decodeString("",
                        ((adjusted | 0x370e) << 1) - (adjusted ^ 0x370e) + ~(notSignOrNotSeed & 0x11 | notSignOrNotSeed ^ 0x11) * -783
                        + (notSign | ~(notSeedCopy ^ 0x11 | notSeedCopy & 0x11)) * 783, methodName);
                contextInfo = targetClass.getMethod((String) methodName[0], null).invoke(context, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            int notFound = TextUtils.indexOf("", '0', 0, 0);
            int notFoundInv = ~notFound;
            int foundMask = ~(notFoundInv ^ 0x23 | notFoundInv & 0x23);
            int part1 = notFound * 193 + 6755 + (notSeed ^ foundMask | foundMask & notSeed) * -192;
            int part2Left = ~(notFoundInv | 0xffffffdc);
            int part2Right = ~(notSeed ^ 0xffffffdc | notSeed & ~0x23);
            int part2 = (part2Left ^ part2Right | part2Right & part2Left) * -384;
            int foundOrMask = notFoundInv ^ 0xffffffdc | notFoundInv & ~0x23;
            int foundNorSeed = ~(foundOrMask & seed | foundOrMask ^ seed);
            int notSeedOrMask = notSeed | 0xffffffdc;
            int seedNorFound = ~(notSeedOrMask & notFound | notSeedOrMask ^ notFound);
            int foundOr23 = notFound | 0x23;
            int mixValue = (part1 ^ part2) + ((part2 & part1) << 1) - ~((~(foundOr23 & seed | foundOr23 ^ seed) | (foundNorSeed & seedNorFound | foundNorSeed ^ seedNorFound)) * 192) - 1;
            Object[] infoClassName = new Object[1];
            decodeString("",
                    mixValue, infoClassName);
            Class<?> infoClass = Class.forName((String) infoClassName[0]);
            int fieldLength = -(-TextUtils.indexOf("", ""));
            Object[] fieldName = new Object[1];
            decodeString("", (fieldLength ^ 5) + ((fieldLength & 5) << 1), fieldName);
            Object[] result;
            if (((infoClass.getField((String) fieldName[0]).getInt(contextInfo) & 2) != 0 ? 1 : 0) == 0) {
                result = new Object[4];
                int[] hashOut = (int[]) (result[0] = new int[1]);
                int[] seedOut = (int[]) (result[1] = new int[1]);
                int[] statusOut = (int[]) (result[3] = new int[1]);
                ((int[]) seedOut)[0] = seed;
                ((int[]) statusOut)[0] = seed;
                result[2] = null;
                int base = (~(0xfa4260db | seed) | 0x25ad835c) * 191 - 1157552457 + (~(0xfa4260db | notSeed) | 0x5ad8304) * 191;
                int baseProduct = base * 989;
                int zeroMask = ~(~base | base);
                int seedTerm = -(-((seed | zeroMask) * 988));
                int sum = (baseProduct & seedTerm) + (baseProduct | seedTerm);
                int notBase = ~base;
                int baseAgain = ~notBase;
                int seedCopy = ~notSeedCopy;
                int orTerm = -(-((baseAgain ^ seedCopy | seedCopy & baseAgain) * -1976));
                mixValue = (sum & orTerm) + (sum | orTerm);
                int notBaseNorSeed = ~(notBase | seed);
                int tail = (notBaseNorSeed & zeroMask | zeroMask ^ notBaseNorSeed | ~(base & notSeed | notSeed ^ base)) * 988;
                int mixed = initial - ~((mixValue & tail) + (tail | mixValue)) - 1;
                int hash = mixed ^ mixed << 13;
                int hashShift = hash >>> 17;
                int hashMixed = ~hash & hashShift | ~hashShift & hash;
                int hashShift5 = hashMixed << 5;
                ((int[]) hashOut)[0] = ~hashMixed & hashShift5 | ~hashShift5 & hashMixed;
            } else {
                result = new Object[4];
                int[] hashOut = (int[]) (result[0] = new int[1]);
                int[] seedOut = (int[]) (result[1] = new int[1]);
                int[] statusOut = (int[]) (result[3] = new int[1]);
                ((int[]) seedOut)[0] = seed;
                ((int[]) statusOut)[0] = ~(seed & 1) & (seed | 1);
                result[2] = null;
                int base = (~(0xfef4efd9 | notSeed) | ~(0x213b74fe | notSeed)) * -184 + 730061999
                        + (~(0xdee4cb51 | notSeed) | 0x20102488 | ~(0x12b5076 | notSeed)) * 184 - 388905512;
                int mixed = ((initial | base) << 1) - (base ^ initial);
                int hash = mixed ^ mixed << 13;
                int hashShift = hash >>> 17;
                int hashMixed = (hash | hashShift) & ~(hash & hashShift);
                ((int[]) hashOut)[0] = hashMixed ^ hashMixed << 5;
            }
            if (((int[]) result[3])[0] == seed) {
                Set set;
                try {
                    Object setMethod = ReflectionCache.lookup(-368062102);
                    if (setMethod == null) {
                        int offset = TextUtils.indexOf("", "", 0) + 1851;
                        char key = (char) (TextUtils.indexOf("", "", 0, 0) + 25163);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int length = 20 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        Object[] name = new Object[1];
                        buildName(2, name);
                        setMethod = ReflectionCache.resolve(offset, key, length, 279603898, false, (String) name[0], new Class[0]);
                    }
                    set = (Set) ((Method) setMethod).invoke(null, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                Object firstField = ReflectionCache.lookup(-1518845680);
                if (firstField == null) {
                    int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1851;
                    char key = (char) (android.os.Process.getGidForName("") + 25164);
                    int length = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] name = new Object[1];
                    buildName(1, name);
                    firstField = ReflectionCache.resolve(offset, key, length, 1608383168, false, (String) name[0], null);
                }
                sdkCheck: {
                    if (!set.contains(((Field) firstField).get(null))) {
                        Object secondField = ReflectionCache.lookup(-1517922159);
                        if (secondField == null) {
                            int offset = 1851 - Color.green(0);
                            char key = (char) (25163 - TextUtils.indexOf("", ""));
                            int length = 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            Object[] name = new Object[1];
                            buildName(0, name);
                            secondField = ReflectionCache.resolve(offset, key, length, 1596187457, false, (String) name[0], null);
                        }
                        if (!set.contains(((Field) secondField).get(null))) {
                            break sdkCheck;
                        }
                    }
                    if (Build.VERSION.SDK_INT == 30) {
                        int counterValue = stepC;
                        int stepped = ((counterValue | 0x29) << 1) - (counterValue ^ 0x29);
                        stepD = stepped % 128;
                        int steppedParity = stepped % 2;
                        Object[] sdkResult = new Object[4];
                        int[] hashOut = (int[]) (sdkResult[0] = new int[1]);
                        int[] seedOut = (int[]) (sdkResult[1] = new int[1]);
                        int[] statusOut = (int[]) (sdkResult[3] = new int[1]);
                        ((int[]) seedOut)[0] = seed;
                        ((int[]) statusOut)[0] = seed;
                        sdkResult[2] = null;
                        int base = (~(notSeed | 0x17f58c10) | 0xc80a03a7) * 98 - 19267455
                                + (~(0xc81a8fb7 | notSeed) | 0x17f58c10 | ~(0x37e57048 | seed)) * -49
                                + (~(0x17f58c10 | seed) | 0x108c10) * 49;
                        int baseProduct = base * 567;
                        int initialProduct = initial * -565;
                        int notBase = ~base;
                        int notBaseNorInitial = ~(notBase | initial);
                        int notBaseNorSeed = ~(notBase | seed);
                        int partial = (baseProduct ^ initialProduct) + ((baseProduct & initialProduct) << 1) - ~((notBaseNorInitial & notBaseNorSeed | notBaseNorInitial ^ notBaseNorSeed) * -566) - 1;
                        int baseTerm = ~(base | ~initial) * 566;
                        int notInitialOrNotBase = ~initial | notBase;
                        int mixed = (partial & baseTerm) + (baseTerm | partial) + ~(seed & notInitialOrNotBase | notInitialOrNotBase ^ seed) * 566;
                        int shifted = mixed << 13;
                        int hash = shifted & ~mixed | ~shifted & mixed;
                        int hashShift = hash >>> 17;
                        int hashMixed = ~hash & hashShift | ~hashShift & hash;
                        int hashShift5 = hashMixed << 5;
                        ((int[]) hashOut)[0] = (hashMixed | hashShift5) & ~(hashMixed & hashShift5);
                        int finalCounter = counterValue + 123;
                        stepD = finalCounter % 128;
                        if (finalCounter % 2 == 0) {
                            throw new NullPointerException();
                        }
                        return sdkResult;
                    }
                }
                if ((flags & 0x20) == 0) {
                    boolean matched;
                    decided: {
                        notMatched: {
                            lookupFailed: {
                                Exception failure;
                                legacyCheck: {
                                    String property;
                                    try {
                                        if (Build.VERSION.SDK_INT <= 33) {
                                            break legacyCheck;
                                        }
                                        int propertyLength = -View.getDefaultSize(0, 0);
                                        Object[] decoded = new Object[1];
                                        decodeString("",
                                                (propertyLength & 0x1c) + (propertyLength | 0x1c), decoded);
                                        property = (String) decoded[0];
                                    } catch (Exception thrown) {
                                        mixValue = notSeedCopy;
                                        break notMatched;
                                    }
                                    long longValue;
                                    try {
                                        Object[] args = {property};
                                        Object longGetter = ReflectionCache.lookup(-906032258);
                                        if (longGetter == null) {
                                            long cpuTime = android.os.Process.getElapsedCpuTime();
                                            int offset = 1832 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                                            char key = (char) Color.blue(0);
                                            int length = 20 - KeyEvent.keyCodeFromString("");
                                            Object[] name = new Object[1];
                                            buildName(3, name);
                                            longGetter = ReflectionCache.resolve(offset, key, length, 861581486, false, (String) name[0],
                                                    new Class[]{String.class});
                                        }
                                        longValue = ((Long) ((Method) longGetter).invoke(null, args)).longValue();
                                    } catch (Throwable thrown) {
                                        mixValue = notSeedCopy;
                                        try {
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        } catch (Exception rethrown) {
                                            failure = rethrown;
                                            break lookupFailed;
                                        }
                                    }
                                    long seedLong = seed;
                                    long orMask = longValue | 0x2e9f58fdL;
                                    mixValue = notSeedCopy;
                                    long notSeedLong = ~seedLong;
                                    long combined = -279L * longValue + -110289486822L + (longValue | seedLong) * 140L
                                            + (~(notSeedLong | longValue) | ~orMask) * -280L + (~(~longValue | 0xffffffffd160a702L)
                                            | ~(notSeedLong | 0xffffffffd160a702L) | ~(orMask | seedLong)) * 140L + 1743841278L;
                                    int high = (int) (combined >> 32) & (~(0x54e754df | notSeed) | 0xc300cb) * -828 + 1754752898
                                            + (0x54e754df | notSeed) * -828 + 1674148736;
                                    int low = (int) combined & (~(notSeed | 0xb68b546e) | 0x9140111) * 98 + 381468759
                                            + (~(0x9f1f013b | notSeed) | 0xb68b546e | ~(0x60e0fec4 | seed)) * -49
                                            + (~(0xb68b546e | seed) | 0x960b002a) * 49;
                                    if ((high & low | high ^ low) != 1) {
                                        break notMatched;
                                    }
                                    int counterValue = stepC;
                                    int stepped = (counterValue ^ 0x27) + ((counterValue & 0x27) << 1);
                                    stepD = stepped % 128;
                                    int steppedParity = stepped % 2;
                                    matched = true;
                                    break decided;
                                }
                                try {
                                    mixValue = notSeedCopy;
                                    int propertyLength = Color.alpha(0) + 13;
                                    Object[] decoded = new Object[1];
                                    decodeString("",
                                            propertyLength, decoded);
                                    String property = (String) decoded[0];
                                    Object propertyValue;
                                    try {
                                        Object[] args = {property};
                                        Object stringGetter = ReflectionCache.lookup(1126506292);
                                        if (stringGetter == null) {
                                            int offset = 2055 - ExpandableListView.getPackedPositionGroup(0L);
                                            char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                            int length = 20 - TextUtils.indexOf("", "");
                                            Object[] name = new Object[1];
                                            buildName(3, name);
                                            stringGetter = ReflectionCache.resolve(offset, key, length, -1182751516, false, (String) name[0],
                                                    new Class[]{String.class});
                                        }
                                        propertyValue = ((Method) stringGetter).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        Throwable cause = thrown.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw thrown;
                                    }
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int expectedLength = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                                    Object[] expected = new Object[1];
                                    decodeString("", expectedLength, expected);
                                    matched = propertyValue.equals((String) expected[0]);
                                    break decided;
                                } catch (Exception thrown) {
                                    failure = thrown;
                                }
                            }
                        }
                        matched = false;
                    }
                    if (matched) {
                        int stepped = stepC + 53;
                        stepD = stepped % 128;
                        int steppedParity = stepped % 2;
                        Object[] matchResult = new Object[4];
                        int[] hashOut = (int[]) (matchResult[0] = new int[1]);
                        int[] seedOut = (int[]) (matchResult[1] = new int[1]);
                        int[] statusOut = (int[]) (matchResult[3] = new int[1]);
                        ((int[]) seedOut)[0] = seed;
                        ((int[]) statusOut)[0] = ~(seed & 0xa) & (seed | 0xa);
                        matchResult[2] = null;
                        int base = (~(0x3f2dac19 | seed) | 0x1043e0) * 305 + 750701600
                                + (~(0x3f2dac19 | notSeed) | 0x1f3dc7e1) * 305;
                        int baseAdjusted = ((base | 0x10) << 1) - (base ^ 0x10);
                        int baseProduct = baseAdjusted * 934;
                        int initialProduct = initial * -932;
                        int sum = (baseProduct ^ initialProduct) + ((baseProduct & initialProduct) << 1);
                        int notInitial = ~initial;
                        int notBase = ~baseAdjusted;
                        int notBaseNorMix = ~(notBase & mixValue | notBase ^ mixValue);
                        int termA = -(-((notBaseNorMix & notInitial | notInitial ^ notBaseNorMix) * -933));
                        int sumA = ((sum | termA) << 1) - (termA ^ sum);
                        int notInitialNorNotSeed = ~(notInitial ^ notSeed | notInitial & notSeed);
                        int notInitialNorBase = ~(notInitial & baseAdjusted | notInitial ^ baseAdjusted);
                        int termB = (notInitialNorBase & notInitialNorNotSeed | notInitialNorNotSeed ^ notInitialNorBase) * 933;
                        int sumB = (sumA ^ termB) + ((termB & sumA) << 1);
                        int termC = ~(baseAdjusted | initial) * 933;
                        int mixed = ((sumB | termC) << 1) - (termC ^ sumB);
                        int shifted = mixed << 13;
                        int hash = (shifted | mixed) & ~(mixed & shifted);
                        int hashShift = hash >>> 17;
                        int hashMixed = ~hash & hashShift | ~hashShift & hash;
                        int hashShift5 = hashMixed << 5;
                        ((int[]) hashOut)[0] = (hashMixed | hashShift5) & ~(hashMixed & hashShift5);
                        return matchResult;
                    }
                }
                Object[] fallback = new Object[4];
                int[] hashOut = (int[]) (fallback[0] = new int[1]);
                int[] seedOut = (int[]) (fallback[1] = new int[1]);
                int[] statusOut = (int[]) (fallback[3] = new int[1]);
                ((int[]) seedOut)[0] = seed;
                ((int[]) statusOut)[0] = seed;
                fallback[2] = null;
                int highMask = ~(0xee7af77a | seed);
                int base = (~(0xf1954885 | notSeed) | 0xe6a9342 | highMask) * -713 + 2067745948 + highMask * 1426
                        + ~(0xee7ad342 | notSeed) * 713;
                int baseProduct = base * -500;
                int doubled = (baseProduct << 1) - baseProduct;
                int baseAgain = ~~base;
                int zeroMask = ~(0xffffffff ^ seed | seed);
                int orTerm = (baseAgain & zeroMask | baseAgain ^ zeroMask) * 501;
                int notBase = ~base;
                int partial = (doubled & orTerm) + (orTerm | doubled) - ~(~(notBase | ~notBase) * 1002) - 1;
                int allBits = ~notSeed | notSeed;
                int tail = -(-(~(base & allBits | allBits ^ base) * 501));
                int mixed = ((partial | tail) << 1) - (tail ^ partial);
                int mixedProduct = mixed * 659;
                int initialProduct = -(-(initial * -657));
                int sum = (mixedProduct & initialProduct) + (mixedProduct | initialProduct);
                int notMixed = ~mixed;
                int notInitial = ~initial;
                int norTerm = (~(notMixed & initial | notMixed ^ initial) | ~(notInitial & mixed | notInitial ^ mixed) | ~(mixed | seed)) * -658;
                int notInitialAgain = ~initial;
                int union = notInitialAgain & mixed | notInitialAgain ^ mixed;
                int notUnion = ~union;
                int seedNorMixed = ~(seed & mixed | mixed ^ seed);
                int total = (sum & norTerm) + (norTerm | sum) + ~union * 658 - ~((seedNorMixed & notUnion | notUnion ^ seedNorMixed) * 658) - 1;
                int hash = total << 13 ^ total;
                int hashShift = hash >>> 17;
                int hashMixed = (hash | hashShift) & ~(hash & hashShift);
                ((int[]) hashOut)[0] = hashMixed ^ hashMixed << 5;
                return fallback;
            }
            int stepped = stepC + 79;
            int steppedMod = stepped % 128;
            stepD = steppedMod;
            int steppedParity = stepped % 2;
            int stepped2 = (steppedMod ^ 0x13) + ((steppedMod & 0x13) << 1);
            stepC = stepped2 % 128;
            int steppedParity2 = stepped2 % 2;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* Decodes character pairs over 16 rounds; each round function is resolved reflectively. */
    private static void decodeString(String s, int len, Object[] outBuf) {
        try {
            int opaque = 2 % 2;
            int counter = stepA + 119;
            stepB = counter % 128;
            if (counter % 2 == 0) {
                throw new NullPointerException();
            }
            char[] chars = (char[]) s.toCharArray();
            StreamCipherState cursor = new StreamCipherState();
            char[] result = new char[chars.length];
            cursor.index = 0;
            char[] pair = new char[2];
            while (cursor.index < chars.length) {
                pair[0] = chars[cursor.index];
                pair[1] = chars[cursor.index + 1];
                int roundSum = 58224;
                int round = 0;
                while (true) {
                    int markerByte = 4;
                    Throwable failure;
                    invokeFailed: {
                        if (round < 16) {
                            int roundCounter = stepA + 107;
                            stepB = roundCounter % 128;
                            int roundParity = roundCounter % 2;
                            char right = pair[1];
                            char left = pair[0];
                            int mixed = left + roundSum ^ (left << 4) + (char) (int) (maskB ^ 0xd06548e6dc7ddd6fL);
                            int shifted = left >>> 5;
                            char keyC = DeviceCheck.maskC;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyC;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                Object method = ReflectionCache.lookup(-272792009);
                                if (method == null) {
                                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 2173;
                                    char key = (char) TextUtils.indexOf("", "", 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int length = 20
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    byte nameByte = (byte) (DeviceCheck.markerBytes == null ? 4 : 74);
                                    byte[] nameBytes = {nameByte};
                                    method = ReflectionCache.resolve(offset, key, length, 353910247, false, new String(nameBytes, 0),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                            pair[1] = newRight;
                            char currentLeft = pair[0];
                            int mixed2 = newRight + roundSum ^ (newRight << 4) + (char) (int) (maskD ^ 0xd06548e6dc7ddd6fL);
                            int shifted2 = newRight >>> 5;
                            char keyA = DeviceCheck.maskA;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyA;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.lookup(-272792009);
                                if (method == null) {
                                    int offset = 2173 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int length = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte nameByte = (byte) (DeviceCheck.markerBytes == null ? 4 : 74);
                                    byte[] nameBytes = {nameByte};
                                    method = ReflectionCache.resolve(offset, key, length, 353910247, false, new String(nameBytes, 0),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                            pair[0] = newLeft;
                            roundSum -= 40503;
                            round++;
                            int stepped = stepB + 49;
                            stepA = stepped % 128;
                            int steppedParity = stepped % 2;
                            continue;
                        }
                        result[cursor.index] = pair[0];
                        result[cursor.index + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(911182591);
                            if (method == null) {
                                int offset = 1409 - ExpandableListView.getPackedPositionGroup(0L);
                                char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                int length = 19 - (ViewConfiguration.getEdgeSlop() >> 16);
                                if (DeviceCheck.markerBytes != null) {
                                    markerByte = 75;
                                }
                                byte nameByte = (byte) markerByte;
                                byte[] nameBytes = {nameByte};
                                method = ReflectionCache.resolve(offset, key, length, -857067217, false, new String(nameBytes, 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            outBuf[0] = new String(result, 0, len);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
