package com.selbevia.origo.api.logger;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;


import org.slf4j.Logger;

/**
 * slf4j logger that hands its calls to a handler together with a shared, time-stamped call entry.
 */
public final class NamedLogger implements Logger {
    private static int branchCounter;
    private static int branchSeed;
    private static char[] protectedString;
    private static byte[] protectedByte = null;
    private final String mTag;
    private final NamedInfoHandler mInfoHandler;

    // Renews the expiry stamp of the shared entry, then returns the result of the timing check.
    private static Object arriveAtStation(Object[] fares) {
        try {
            NamedLogger enteredStation = (NamedLogger) fares[0];
            int i = 2 % 2;
            int next = branchSeed + 71;
            branchCounter = next % 128;
            int parity = next % 2;
            Object cacheField = ReflectionCache.lookup(86474412);
            if (cacheField == null) {
                int index = 961 - TextUtils.getTrimmedLength("");
                int length = Color.red(0) + 19;
                float complexToFloat = TypedValue.complexToFloat(0);
                char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                cacheField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] cached = (Object[]) ((Field) cacheField).get(null);
            long longValue;
            Object[] entry;
            resolved: {
                if (cached != null) {
                    long expiry = ((long[]) cached[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        entry = new Object[2];
                        long[] stamp = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        stamp[0] = previous;
                        int time = (int) System.currentTimeMillis();
                        int masked = ~(0xce64ad49 | time) | 0x21930216;
                        int seed = -312082211 + masked * 992 + (masked | ~(~time | 0x3d9f77f7)) * -496 + (time | 0x2d972757) * 496
                                + 2114717676;
                        int shifted = seed << 13 ^ seed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) entry[1])[0] = folded ^ folded << 5;
                        int after = branchCounter + 33;
                        branchSeed = after % 128;
                        int afterParity = after % 2;
                        break resolved;
                    }
                }
                try {
                    Object[] factoryArgs = {2114717676};
                    int[] table = {};
                    Object[] className = new Object[1];
                    decodeString(false, "",
                            table, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] bs = protectedByte;
                    byte b1 = bs[54];
                    byte b2 = bs[5];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x36), b2, methodName);
                    entry = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) entry[0])[0];
            }
            long extended = longValue + 4900L;
            ((long[]) entry[0])[0] = extended;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int index = 961 - TextUtils.indexOf("", "", 0);
                int length = 18 - android.os.Process.getGidForName("");
                char key = (char) View.resolveSize(0, 0);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, entry);
            return isTimingOk();
        } catch (Throwable origin) {
            throw rethrowUnchecked(origin);
        }
    }

    @Override
    public final void trace(String message) {
        try {
            int i = 2 % 2;
            Object cacheField = ReflectionCache.lookup(86474412);
            if (cacheField == null) {
                int index = 961 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int length = View.combineMeasuredStates(0, 0) + 19;
                char key = (char) KeyEvent.getDeadChar(0, 0);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                cacheField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] cached = (Object[]) ((Field) cacheField).get(null);
            long longValue;
            Object[] entry;
            resolved: {
                if (cached != null) {
                    int next = branchCounter + 13;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    long expiry = ((long[]) cached[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        entry = new Object[2];
                        long[] stamp = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        stamp[0] = previous;
                        int identityHashCode = System.identityHashCode(this);
                        int seed = -353335388 + (~(0xffcd75ef | identityHashCode) | ~(0x5effeffd | identityHashCode)) * 69
                                + (~(identityHashCode | 0x46b3aff1) | (~(0xe78135e3 | identityHashCode) | 0x184c400c))
                                * -69 + 1280101785;
                        int shifted = seed << 13 ^ seed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) entry[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int next = branchSeed + 103;
                branchCounter = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {1266522100};
                    int[] table = {};
                    Object[] className = new Object[1];
                    decodeString(false, "",
                            table, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] bs = protectedByte;
                    byte b1 = bs[54];
                    byte b2 = bs[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x36), b2, methodName);
                    entry = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) entry[0])[0];
            }
            long extended = longValue + 4921L;
            ((long[]) entry[0])[0] = extended;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int index = TextUtils.getTrimmedLength("") + 961;
                int length = 67 - AndroidCharacter.getMirror('0');
                char key = (char) (android.os.Process.myTid() >> 22);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, entry);
            Object[] call = new Object[3];
            call[0] = mInfoHandler;
            call[1] = message;
            int token = ((int[]) entry[1])[0];
            int square = token * token;
            int scaled = -(1237718010 * token);
            int sum = ((square | scaled) << 1) - (square ^ scaled) - ~-(token * 607338168) - 1;
            int mixed = (sum & 0x633ea0f1) + (0x633ea0f1 | sum);
            int high = mixed >> 24;
            int highQuotient = (((high | 0xfffffe01) << 1) - (high ^ 0xfffffe01)) / 256;
            int highBit = (highQuotient ^ 1) + ((highQuotient & 1) << 1);
            int top = ((mixed >> 28) - 31) / 16;
            int combined = -((mixed & highBit) + (highBit | mixed) ^ ((top | 1) << 1) - (top ^ 1)) + 2;
            int upper = ((combined >> 21) - 4095) / 2048;
            int upperBit = (upper & 1) + (upper | 1);
            call[2] = new Object[0 / ((combined & -(((upperBit | 1) << 1) - (1 ^ upperBit))) * 1663)];
            SdsDao.dispatch(call, 1825522153, -1825522151, (int) System.currentTimeMillis());
        } catch (Throwable origin) {
            throw rethrowUnchecked(origin);
        }
    }

    @Override
    public final void trace(String message, Object t) {
        try {
            int i = 2 % 2;
            int next = branchSeed + 67;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                Object cacheField = ReflectionCache.lookup(86474412);
                if (cacheField == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int index = 962 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = 20 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    byte b1 = (byte) 0;
                    byte b2 = b1;
                    Object[] name = new Object[1];
                    decodeWithTableA(b1, b2, b2, name);
                    cacheField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
                }
                Object[] cached = (Object[]) ((Field) cacheField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object cacheField = ReflectionCache.lookup(86474412);
            if (cacheField == null) {
                float minVolume = AudioTrack.getMinVolume();
                int index = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 961;
                int length = Color.green(0) + 19;
                char key = (char) View.resolveSizeAndState(0, 0, 0);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                cacheField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] cached = (Object[]) ((Field) cacheField).get(null);
            long longValue;
            Object[] entry;
            resolved: {
                if (cached != null) {
                    long expiry = ((long[]) cached[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        entry = new Object[2];
                        long[] stamp = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        stamp[0] = previous;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = (~(0xf03d500c | identityHashCode) | ~(0xb09035e5 | inverted) | ~(inverted | 0xfc2aff3)) * 959
                                + 888095838 + (~(identityHashCode | 0xfc2aff3)
                                | (~(0xf03d500c | inverted) | ~(0xb09035e5 | identityHashCode))) * 959 - 1911131973;
                        int shifted = seed << 13 ^ seed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) entry[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int step = branchCounter + 43;
                branchSeed = step % 128;
                int stepParity = step % 2;
                try {
                    Object[] factoryArgs = {-1911131973};
                    int[] table = {};
                    Object[] className = new Object[1];
                    decodeString(true, "",
                            table, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] bs = protectedByte;
                    byte b1 = bs[54];
                    byte b2 = bs[5];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x36), b2, methodName);
                    entry = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) entry[0])[0];
                int after = branchCounter + 57;
                branchSeed = after % 128;
                if (after % 2 == 0) {
                    int ratio = 2 / 3;
                }
            }
            long extended = longValue + 5012L;
            ((long[]) entry[0])[0] = extended;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                int index = 961 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int length = TextUtils.indexOf("", '0') + 20;
                char key = (char) Gravity.getAbsoluteGravity(0, 0);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, entry);
            Object[] call = new Object[3];
            call[0] = mInfoHandler;
            call[1] = message;
            int token = ((int[]) entry[1])[0];
            int square = token * token;
            int scaled = -(1919796008 * token);
            int sum = ((square | scaled) << 1) - (square ^ scaled);
            int offset = -(token * 1910100568);
            int total = ((sum | offset) << 1) - (offset ^ sum);
            int mixed = ((total | 0x11139000) << 1) - (0x11139000 ^ total);
            int top = ((mixed >> 25) - 255) / 128;
            int topBit = (top & 1) + (top | 1);
            int high = mixed >> 16;
            int highQuotient = ((high & ~0x1fffe) + (high | 0xfffe0001)) / 65536;
            int combined = -((mixed & topBit) + (topBit | mixed) ^ (highQuotient & 1) + (highQuotient | 1));
            int adjusted = ((combined | 4) << 1) - (combined ^ 4);
            int upper = adjusted >> 17;
            int upperBit = ((upper & ~0xfffe) + (upper | 0xffff0001)) / 32768 + 1;
            Object[] arguments = new Object[2112 / ((-(((upperBit | 1) << 1) - (upperBit ^ 1)) & adjusted) * 528)];
            arguments[0] = t;
            call[2] = arguments;
            SdsDao.dispatch(call, 1825522153, -1825522151, (int) System.currentTimeMillis());
        } catch (Throwable origin) {
            throw rethrowUnchecked(origin);
        }
    }

    @Override
    public final void trace(String message, Object second, Object first) {
        try {
            int i = 2 % 2;
            Object cacheField = ReflectionCache.lookup(86474412);
            if (cacheField == null) {
                int index = 961 - Color.alpha(0);
                int length = TextUtils.getTrimmedLength("") + 19;
                float maxVolume = AudioTrack.getMaxVolume();
                char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                cacheField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] cached = (Object[]) ((Field) cacheField).get(null);
            long longValue;
            Object[] entry;
            resolved: {
                if (cached != null) {
                    int next = branchSeed + 9;
                    branchCounter = next % 128;
                    int parity = next % 2;
                    long expiry = ((long[]) cached[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        entry = new Object[2];
                        long[] stamp = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        stamp[0] = previous;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int cleared = ~(identityHashCode | 0x3eeff98d);
                        int seed = -1583713011 + (~(0xc9b57776 | inverted) | 0x20428080 | cleared) * -502
                                + (cleared | ~(inverted | 0xe9f7f7f6)) * 502 - 508103977;
                        int shifted = seed << 13 ^ seed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) entry[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int next = branchSeed + 15;
                branchCounter = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {-508103977};
                    byte[] bs = protectedByte;
                    byte b1 = bs[54];
                    byte b2 = bs[135];
                    byte b3 = bs[109];
                    Object[] className = new Object[1];
                    decodeWithTableC(b1, b2, b3, className);
                    Class<?> factory = Class.forName((String) className[0]);
                    byte b4 = bs[54];
                    byte b5 = bs[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b4, (byte) (b4 & 0x36), b5, methodName);
                    entry = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) entry[0])[0];
            }
            long extended = longValue + 4941L;
            ((long[]) entry[0])[0] = extended;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int index = 961 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int length = 18 - TextUtils.indexOf("", '0', 0, 0);
                char key = (char) TextUtils.getOffsetBefore("", 0);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, entry);
            Object[] call = new Object[3];
            call[0] = mInfoHandler;
            int token = ((int[]) entry[1])[0];
            int square = token * token;
            int scaled = -(421357970 * token);
            int sum = ((square | scaled) << 1) - (square ^ scaled) - ~-(token * 1853864362) - 1;
            int mixed = ((sum | 0x611c5d84) << 1) - (0x611c5d84 ^ sum);
            int high = mixed >> 24;
            int highQuotient = (((high | 0xfffffe01) << 1) - (high ^ 0xfffffe01)) / 256;
            int highBit = (highQuotient ^ 1) + ((highQuotient & 1) << 1);
            int middle = mixed >> 20;
            int middleQuotient = ((middle & ~0x1ffe) + (middle | 0xffffe001)) / 4096;
            int combined = -((middleQuotient & 1) + (middleQuotient | 1) ^ ((mixed | highBit) << 1) - (highBit ^ mixed));
            int adjusted = (combined & 3) + (combined | 3);
            int upper = adjusted >> 16;
            int upperQuotient = (((upper | 0xfffe0001) << 1) - (upper ^ 0xfffe0001)) / 65536;
            Object[] arguments = new Object[9954 / ((-(((upperQuotient | 1) << 1) - (upperQuotient ^ 1) + 1) & adjusted) * 1659)];
            arguments[0] = second;
            arguments[1] = first;
            call[1] = message;
            call[2] = arguments;
            SdsDao.dispatch(call, 1825522153, -1825522151, (int) System.currentTimeMillis());
        } catch (Throwable origin) {
            throw rethrowUnchecked(origin);
        }
    }
}
