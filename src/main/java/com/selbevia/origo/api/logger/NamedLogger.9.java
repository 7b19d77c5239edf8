package com.selbevia.origo.api.logger;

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


import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.Marker;

public final class NamedLogger implements Logger {
    private static byte[] decodeTable = null;
    private static int branchSeed;
    private static int branchState;
    private final String name;
    private final LogTarget target;

    @Override
    public final void warn(String format, Object... arguments) {
        try {
            int i = 2 % 2;
            int next = branchSeed + 47;
            branchState = next % 128;
            int parity = next % 2;
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int first = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 961;
                int second = 19 - Color.blue(0);
                float maxVolume = AudioTrack.getMaxVolume();
                char third = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cached = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            Object[] stored = (Object[]) ((Field) cached).get(null);
            long now;
            Object[] state;
            // Reuse the stored state while its stamp is still ahead, otherwise fetch a fresh one.
            refreshed: {
                if (stored != null) {
                    int step = branchSeed + 15;
                    branchState = step % 128;
                    int stepParity = step % 2;
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = new long[1];
                        state[0] = stamp;
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        int masked = ~System.identityHashCode(this) | 0x309ca065;
                        int seed = 1611578908 + masked * 495 + (~masked | 0x20948020) * 495 - 934763753;
                        int x1 = seed << 13 ^ seed;
                        int x2 = x1 ^ x1 >>> 17;
                        ((int[]) state[1])[0] = x2 ^ x2 << 5;
                        break refreshed;
                    }
                }
                try {
                    Object[] factoryArgs = {-934763753};
                    int[] key = {};
                    Object[] className = new Object[1];
                    decodeClassName(true, "", key, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] table = decodeTable;
                    byte b1 = table[54];
                    byte b2 = table[114];
                    Object[] methodName = new Object[1];
                    decodeMethodName(b1, (byte) (b1 & 0x36), b2, methodName);
                    state = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            long updated = now + 4940L;
            ((long[]) state[0])[0] = updated;
            Object cachedAgain = ReflectionCache.lookup(86474412);
            if (cachedAgain == null) {
                int first = Drawable.resolveOpacity(0, 0) + 961;
                long uptimeMillis = SystemClock.uptimeMillis();
                int second = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
                char third = (char) Gravity.getAbsoluteGravity(0, 0);
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cachedAgain = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) cachedAgain).set(null, state);
            LogRelay.dispatch(new Object[]{target, format, arguments}, 16057500, -16057500, (int) System.currentTimeMillis());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void warn(String format, Object arg1, Object arg2) {
        try {
            int i = 2 % 2;
            int next = branchState + 97;
            branchSeed = next % 128;
            if (next % 2 != 0) {
                Object cached = ReflectionCache.lookup(86474412);
                if (cached == null) {
                    int first = 960 - TextUtils.indexOf("", '0', 0, 0);
                    int second = 18 - TextUtils.lastIndexOf("", '0', 0);
                    char third = (char) Color.green(0);
                    byte b1 = 0;
                    byte b2 = b1;
                    Object[] fieldName = new Object[1];
                    decodeFieldName(b1, b2, b2, fieldName);
                    cached = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
                }
                Object[] stored = (Object[]) ((Field) cached).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int first = Color.green(0) + 961;
                int second = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char third = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cached = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            Object[] stored = (Object[]) ((Field) cached).get(null);
            long now;
            Object[] state;
            refreshed: {
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = new long[1];
                        state[0] = stamp;
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        int identityHashCode = System.identityHashCode(this);
                        int seed = (~(0xf17caaf7 | identityHashCode) | 0xe005008) * -566 + 1407413181
                                + ~(identityHashCode | 0xff7cfaff) * 566 + 1221716208;
                        int x1 = seed << 13 ^ seed;
                        int x2 = x1 ^ x1 >>> 17;
                        ((int[]) state[1])[0] = x2 ^ x2 << 5;
                        break refreshed;
                    }
                }
                try {
                    Object[] factoryArgs = {1221716208};
                    int[] key = {};
                    Object[] className = new Object[1];
                    decodeClassName(false, "", key, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] table = decodeTable;
                    byte b1 = table[54];
                    byte b2 = table[5];
                    Object[] methodName = new Object[1];
                    decodeMethodName(b1, (byte) (b1 & 0x36), b2, methodName);
                    state = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            long updated = now + 5002L;
            ((long[]) state[0])[0] = updated;
            Object cachedAgain = ReflectionCache.lookup(86474412);
            if (cachedAgain == null) {
                int first = MotionEvent.axisFromString("") + 962;
                int second = 19 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char third = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cachedAgain = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) cachedAgain).set(null, state);
            Object[] record = new Object[3];
            record[0] = target;
            record[1] = format;
            Object[] args = new Object[2];
            args[0] = arg1;
            int h = ((int[]) state[1])[0];
            int t1 = h * h;
            int t2 = -(1577720003 * h);
            int t3 = (t1 ^ t2) + ((t1 & t2) << 1);
            int t4 = -(h * 3767517);
            int t5 = ((t3 | t4) << 1) - (t4 ^ t3);
            int t6 = ((t5 | 0x4a4ce900) << 1) - (0x4a4ce900 ^ t5);
            int t7 = t6 >> 29;
            int t8 = ((t7 & ~0xe) + (t7 | 0xfffffff1)) / 8 + 1;
            int t9 = t6 >> 23;
            int t10 = (((t9 | 0xfffffc01) << 1) - (t9 ^ 0xfffffc01)) / 512;
            int t11 = -((t6 & t8) + (t8 | t6) ^ (t10 ^ 1) + ((t10 & 1) << 1));
            int t12 = (t11 & 8) + (t11 | 8);
            int t13 = t12 >> 23;
            int t14 = (((t13 | 0xfffffc01) << 1) - (t13 ^ 0xfffffc01)) / 512 + 1;
            args[16000 / ((-(((t14 | 1) << 1) - (1 ^ t14)) & t12) * 2000)] = arg2;
            record[2] = args;
            LogRelay.dispatch(record, 16057500, -16057500, (int) System.currentTimeMillis());
            int after = branchSeed + 109;
            branchState = after % 128;
            int afterParity = after % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void warn(String msg, Throwable t) {
        try {
            int i = 2 % 2;
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int first = (ViewConfiguration.getScrollBarSize() >> 8) + 961;
                float minVolume = AudioTrack.getMinVolume();
                int second = 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                float minVolume1 = AudioTrack.getMinVolume();
                char third = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cached = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            Object[] stored = (Object[]) ((Field) cached).get(null);
            long now;
            Object[] state;
            refreshed: {
                stale: {
                    if (stored != null) {
                        int next = branchState + 99;
                        branchSeed = next % 128;
                        if (next % 2 != 0) {
                            long expiry = ((long[]) stored[1])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break stale;
                            }
                        } else {
                            long expiry = ((long[]) stored[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break stale;
                            }
                        }
                        state = new Object[2];
                        long[] stamp = new long[1];
                        state[0] = stamp;
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        int identityHashCode = System.identityHashCode(this);
                        int seed = -1368273127 + (~(0x5f1f7607 | identityHashCode) | 0x130406) * -756
                                + (~identityHashCode | 0x5f1f7607) * 756 + 1076631694;
                        int x1 = seed << 13 ^ seed;
                        int x2 = x1 ^ x1 >>> 17;
                        ((int[]) state[1])[0] = x2 ^ x2 << 5;
                        break refreshed;
                    }
                }
                int next = branchState + 61;
                branchSeed = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {1076631694};
                    int[] key = {};
                    Object[] className = new Object[1];
                    decodeClassName(false, "", key, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] table = decodeTable;
                    byte b1 = table[54];
                    byte b2 = table[114];
                    Object[] methodName = new Object[1];
                    decodeMethodName(b1, (byte) (b1 & 0x36), b2, methodName);
                    state = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            long updated = now + 4857L;
            ((long[]) state[0])[0] = updated;
            Object cachedAgain = ReflectionCache.lookup(86474412);
            if (cachedAgain == null) {
                int first = android.os.Process.getGidForName("") + 962;
                int second = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char third = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cachedAgain = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) cachedAgain).set(null, state);
            LogRelay.logFatal(target, msg, t);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isWarnEnabled(Marker marker) {
        try {
            int i = 2 % 2;
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int first = 961 - View.resolveSizeAndState(0, 0, 0);
                int second = 19 - (KeyEvent.getMaxKeyCode() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char third = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cached = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            Object[] stored = (Object[]) ((Field) cached).get(null);
            long now;
            Object[] state;
            refreshed: {
                stale: {
                    if (stored != null) {
                        int next = branchState + 21;
                        branchSeed = next % 128;
                        if (next % 2 != 0) {
                            long expiry = ((long[]) stored[1])[0];
                            now = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break stale;
                            }
                        } else {
                            long expiry = ((long[]) stored[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break stale;
                            }
                        }
                        state = new Object[2];
                        long[] stamp = new long[1];
                        state[0] = stamp;
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        int identityHashCode = System.identityHashCode(this);
                        int seed = -1076089145
                                + (~(0xdfffffbf | identityHashCode) | ~(~identityHashCode | 0x3f3279cd)) * -318
                                + (~(0x26305145 | identityHashCode) | 0x19022888) * -318
                                + (~(identityHashCode | 0xd9cfaeba) | 0xc6fdd737) * 318 - 1133535293;
                        int x1 = seed << 13 ^ seed;
                        int x2 = x1 ^ x1 >>> 17;
                        ((int[]) state[1])[0] = x2 ^ x2 << 5;
                        break refreshed;
                    }
                }
                int next = branchSeed + 5;
                branchState = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {-1133535293};
                    int[] key = {};
                    Object[] className = new Object[1];
                    decodeClassName(true, "", key, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] table = decodeTable;
                    byte b1 = table[54];
                    byte b2 = table[5];
                    Object[] methodName = new Object[1];
                    decodeMethodName(b1, (byte) (b1 & 0x36), b2, methodName);
                    state = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            long updated = now + 4987L;
            ((long[]) state[0])[0] = updated;
            Object cachedAgain = ReflectionCache.lookup(86474412);
            if (cachedAgain == null) {
                int first = TextUtils.indexOf("", "") + 961;
                float complexToFloat = TypedValue.complexToFloat(0);
                int second = 19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char third = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cachedAgain = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) cachedAgain).set(null, state);
            int h = ((int[]) state[1])[0];
            int t1 = h * h;
            int t2 = -(127446162 * h);
            int t3 = (t1 & t2) + (t1 | t2);
            int t4 = -(h * -1885053018);
            int t5 = ((t3 | t4) << 1) - (t4 ^ t3);
            int t6 = (t5 & 0x38d15310) + (0x38d15310 | t5);
            int t7 = t6 >> 28;
            int t8 = ((t7 ^ 0xffffffe1) + ((t7 & ~0x1e) << 1)) / 16;
            int t9 = t6 >> 27;
            int t10 = (((t9 | 0xffffffc1) << 1) - (t9 ^ 0xffffffc1)) / 32;
            int t11 = -(t6 - ~((t8 ^ 1) + ((t8 & 1) << 1)) - 1 ^ (t10 & 1) + (t10 | 1));
            int t12 = ((t11 | 1) << 1) - (t11 ^ 1);
            int t13 = ((t12 >> 16) - 131071) / 65536;
            int t14 = (t13 ^ 1) + ((t13 & 1) << 1);
            return (0 / ((-((t14 ^ 1) + ((t14 & 1) << 1)) & t12) * 1031) & 1) != 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
