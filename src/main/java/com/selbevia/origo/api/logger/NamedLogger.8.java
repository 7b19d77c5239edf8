package com.selbevia.origo.api.logger;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;


import org.slf4j.Logger;
import org.slf4j.Marker;

public final class NamedLogger implements Logger {
    private static byte[] encodedBytes = null;
    private static int nextIndex;
    private static int cursor;
    private static char[] charTable;
    private final String tag;
    private final LogTarget sink;

    @Override
    public final void info(Marker marker, String s, Throwable t) {
        try {
            int i = 2 % 2;
            int i1 = nextIndex + 1;
            cursor = i1 % 128;
            if (i1 % 2 == 0) {
                Object cached = ReflectionCache.lookup(86474412);
                if (cached == null) {
                    int i2 = Color.green(0) + 961;
                    int i3 = KeyEvent.getDeadChar(0, 0) + 19;
                    char ch = (char) Drawable.resolveOpacity(0, 0);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    Object[] out = new Object[1];
                    decodeWithTableA(b1, b2, (byte) b2, out);
                    cached = ReflectionCache.resolve(i2, i3, ch, 872400752, false, (String) out[0], null);
                }
                Object[] state = (Object[]) ((Field) cached).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int i2 = 961 - Color.argb(0, 0, 0, 0);
                int i3 = AndroidCharacter.getMirror('0') - 29;
                char ch = (char) TextUtils.getTrimmedLength("");
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cached = ReflectionCache.resolve(i2, i3, ch, 872400752, false, (String) out[0], null);
            }
            Object[] state = (Object[]) ((Field) cached).get(null);
            long longValue;
            Object[] timer;
            l1: {
                if (state != null) {
                    int i2 = cursor + 73;
                    nextIndex = i2 % 128;
                    int i3 = i2 % 2;
                    long l1 = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        timer = new Object[2];
                        long[] ls = (long[]) (timer[0] = new long[1]);
                        timer[1] = new int[1];
                        long l2 = ((long[]) state[0])[0];
                        ((long[]) ls)[0] = l2;
                        int identityHashCode = System.identityHashCode(this);
                        int i4 = -1158941731 + (~(0xf4e59a22 | identityHashCode) | 0x180410) * 1504
                                + ~(identityHashCode | 0xf4fd9e32) * -1504 + 1861401610;
                        int i5 = i4 << 13 ^ i4;
                        int i6 = i5 ^ i5 >>> 17;
                        ((int[]) timer[1])[0] = i6 ^ i6 << 5;
                        break l1;
                    }
                }
                int i2 = nextIndex + 125;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                try {
                    Object[] args = {1472467930};
                    byte[] bytes = encodedBytes;
                    byte b1 = (byte) (bytes[88] + 1);
                    byte b2 = (byte) bytes[109];
                    Object[] className = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x5c), b2, className);
                    Class<?> cls = Class.forName((String) className[0]);
                    byte b3 = (byte) bytes[54];
                    byte b4 = (byte) bytes[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b3, (byte) (b3 & 0x36), b4, methodName);
                    timer = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                longValue = ((long[]) timer[0])[0];
            }
            long l1 = longValue + 4860L;
            ((long[]) timer[0])[0] = l1;
            Object cachedField = ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                int i2 = TextUtils.lastIndexOf("", '0', 0) + 962;
                int i3 = 19 - TextUtils.getCapsMode("", 0, 0);
                char ch = (char) View.MeasureSpec.getSize(0);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cachedField = ReflectionCache.resolve(i2, i3, ch, 872400752, false, (String) out[0], null);
            }
            ((Field) cachedField).set(null, timer);
            LogDispatcher.logInfo(sink, s, t);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    private static Object advanceTimer(Object[] params) {
        try {
            NamedLogger logger = (NamedLogger) params[0];
            int i = 2 % 2;
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int i1 = -16776255 - Color.rgb(0, 0, 0);
                int i2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
                char ch = (char) (TextUtils.lastIndexOf("", '0') + 1);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cached = ReflectionCache.resolve(i1, i2, ch, 872400752, false, (String) out[0], null);
            }
            Object[] state = (Object[]) ((Field) cached).get(null);
            long longValue;
            Object[] timer;
            l1: {
                l2: {
                    if (state != null) {
                        int i1 = nextIndex + 33;
                        cursor = i1 % 128;
                        if (i1 % 2 == 0) {
                            long l1 = ((long[]) state[1])[1];
                            longValue = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (l1 <= longValue) {
                                break l2;
                            }
                        } else {
                            long l1 = ((long[]) state[0])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (l1 <= longValue) {
                                break l2;
                            }
                        }
                        timer = new Object[2];
                        long[] ls = (long[]) (timer[0] = new long[1]);
                        timer[1] = new int[1];
                        long l1 = ((long[]) state[0])[0];
                        ((long[]) ls)[0] = l1;
                        int i2 = (int) System.currentTimeMillis();
                        int i3 = ~i2;
                        int i4 = 1951895943 + (~(0xfffb7df1 | i2) | (~(i3 | 0x552ca36f) | 0xa0d20800)) * 717
                                + (~(i2 | 0x552ca36f) | (~(0xfffb7df1 | i3) | 0xa0d20800)) * 717 - 1294657405;
                        int i5 = i4 << 13 ^ i4;
                        int i6 = i5 ^ i5 >>> 17;
                        ((int[]) timer[1])[0] = i6 ^ i6 << 5;
                        break l1;
                    }
                }
                int i1 = nextIndex + 109;
                cursor = i1 % 128;
                int i2 = i1 % 2;
                try {
                    Object[] args = {-1294657405};
                    int[] key = {};
                    Object[] className = new Object[1];
                    decodeString(true, "",
                            key, className);
                    Class<?> cls = Class.forName(((String) className[0]).intern());
                    byte[] bytes = encodedBytes;
                    byte b1 = (byte) bytes[54];
                    byte b2 = (byte) bytes[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x36), b2, methodName);
                    timer = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) timer[0])[0];
                int i3 = nextIndex + 89;
                cursor = i3 % 128;
                int i4 = i3 % 2;
            }
            long l1 = longValue + 4952L;
            ((long[]) timer[0])[0] = l1;
            Object cachedField = ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                int i1 = 960 - TextUtils.lastIndexOf("", '0', 0);
                int i2 = 19 - View.resolveSizeAndState(0, 0, 0);
                char ch = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cachedField = ReflectionCache.resolve(i1, i2, ch, 872400752, false, (String) out[0], null);
            }
            ((Field) cachedField).set(null, timer);
            return isTimingOk();
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final void warn(String s) {
        try {
            int i = 2 % 2;
            int i1 = cursor + 61;
            nextIndex = i1 % 128;
            if (i1 % 2 != 0) {
                Object cached = ReflectionCache.lookup(86474412);
                if (cached == null) {
                    int i2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 961;
                    int i3 = KeyEvent.keyCodeFromString("") + 19;
                    char ch = (char) Drawable.resolveOpacity(0, 0);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    Object[] out = new Object[1];
                    decodeWithTableA(b1, b2, (byte) b2, out);
                    cached = ReflectionCache.resolve(i2, i3, ch, 872400752, false, (String) out[0], null);
                }
                Object[] state = (Object[]) ((Field) cached).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int i2 = 961 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
                long uptimeMillis = SystemClock.uptimeMillis();
                char ch = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cached = ReflectionCache.resolve(i2, i3, ch, 872400752, false, (String) out[0], null);
            }
            Object[] state = (Object[]) ((Field) cached).get(null);
            long longValue;
            Object[] timer;
            l1: {
                if (state != null) {
                    long l1 = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        timer = new Object[2];
                        long[] ls = (long[]) (timer[0] = new long[1]);
                        timer[1] = new int[1];
                        long l2 = ((long[]) state[0])[0];
                        ((long[]) ls)[0] = l2;
                        int identityHashCode = System.identityHashCode(this);
                        int i2 = ~identityHashCode;
                        int i3 = 146498200 + (0x3037c3c6 | i2) * -757 + ~(0xf137cbfe | identityHashCode) * 1514
                                + (~(identityHashCode | 0x3efff7c7) | (~(i2 | 0xd10549b8) | 0x20328246)) * 757
                                + 1962578221;
                        int i4 = i3 << 13 ^ i3;
                        int i5 = i4 ^ i4 >>> 17;
                        ((int[]) timer[1])[0] = i5 ^ i5 << 5;
                        break l1;
                    }
                }
                int i2 = nextIndex + 97;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                try {
                    Object[] args = {1962578221};
                    byte[] bytes = encodedBytes;
                    byte b1 = (byte) bytes[5];
                    byte b2 = (byte) bytes[109];
                    Object[] className = new Object[1];
                    decodeWithTableC((byte) 88, b1, b2, className);
                    Class<?> cls = Class.forName((String) className[0]);
                    byte b3 = (byte) (bytes[88] + 1);
                    byte b4 = (byte) -bytes[54];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b3, (byte) (b3 - 4), b4, methodName);
                    timer = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) timer[0])[0];
                int i4 = cursor + 75;
                nextIndex = i4 % 128;
                int i5 = i4 % 2;
            }
            long l1 = longValue + 4874L;
            ((long[]) timer[0])[0] = l1;
            Object cachedField = ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                int i2 = 961 - View.resolveSize(0, 0);
                int i3 = TextUtils.indexOf("", '0') + 20;
                char ch = (char) (android.os.Process.getGidForName("") + 1);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cachedField = ReflectionCache.resolve(i2, i3, ch, 872400752, false, (String) out[0], null);
            }
            ((Field) cachedField).set(null, timer);
            Object[] call = new Object[3];
            call[0] = sink;
            call[1] = s;
            int i2 = ((int[]) timer[1])[0];
            int i3 = i2 * i2;
            int i4 = -(1686617894 * i2);
            int i5 = (i3 & i4) + (i3 | i4);
            int i6 = -(i2 * 1400948184);
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            int i8 = (i7 & 0x6d3dbb01) + (0x6d3dbb01 | i7);
            int i9 = ((i8 >> 18) - 32767) / 16384 + 1;
            int i10 = i8 >> 16;
            int i11 = ((i10 & ~0x1fffe) + (i10 | 0xfffe0001)) / 65536;
            int i12 = -((i11 ^ 1) + ((i11 & 1) << 1) ^ ((i8 | i9) << 1) - (i9 ^ i8));
            int i13 = (i12 & 6) + (i12 | 6);
            int i14 = ((i13 >> 23) - 1023) / 512;
            int i15 = ((i14 | 1) << 1) - (i14 ^ 1);
            call[2] = new Object[0 / ((-((i15 ^ 1) + ((i15 & 1) << 1)) & i13) * 448)];
            LogDispatcher.dispatch(call, 16057500, -16057500, (int) System.currentTimeMillis());
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final void warn(String s, Object o) {
        try {
            int i = 2 % 2;
            int i1 = nextIndex + 37;
            cursor = i1 % 128;
            int i2 = i1 % 2;
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i3 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 960;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int i4 = 18 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                char ch = (char) (AndroidCharacter.getMirror('0') - 48);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cached = ReflectionCache.resolve(i3, i4, ch, 872400752, false, (String) out[0], null);
            }
            Object[] state = (Object[]) ((Field) cached).get(null);
            long longValue;
            Object[] timer;
            l1: {
                if (state != null) {
                    int i3 = nextIndex + 103;
                    cursor = i3 % 128;
                    int i4 = i3 % 2;
                    long l1 = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        timer = new Object[2];
                        long[] ls = (long[]) (timer[0] = new long[1]);
                        timer[1] = new int[1];
                        long l2 = ((long[]) state[0])[0];
                        ((long[]) ls)[0] = l2;
                        int identityHashCode = System.identityHashCode(this);
                        int i5 = -900340244 + (~(identityHashCode | 0x3daa361) | 0xa4200812) * 305
                                + (~(~identityHashCode | 0x3daa361) | 0xa4a82953) * 305 + 848723607;
                        int i6 = i5 << 13 ^ i5;
                        int i7 = i6 ^ i6 >>> 17;
                        ((int[]) timer[1])[0] = i7 ^ i7 << 5;
                        break l1;
                    }
                }
                try {
                    Object[] args = {848723607};
                    int[] key = {};
                    Object[] className = new Object[1];
                    decodeString(false, "",
                            key, className);
                    Class<?> cls = Class.forName(((String) className[0]).intern());
                    byte[] bytes = encodedBytes;
                    byte b1 = (byte) bytes[54];
                    byte b2 = (byte) bytes[8];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x36), b2, methodName);
                    timer = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) timer[0])[0];
            }
            long l1 = longValue + 4869L;
            ((long[]) timer[0])[0] = l1;
            Object cachedField = ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int i3 = 961 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int i4 = 18 - TextUtils.lastIndexOf("", '0');
                long uptimeMillis = SystemClock.uptimeMillis();
                char ch = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cachedField = ReflectionCache.resolve(i3, i4, ch, 872400752, false, (String) out[0], null);
            }
            ((Field) cachedField).set(null, timer);
            Object[] call = new Object[3];
            call[0] = sink;
            call[1] = s;
            Object[] arguments = new Object[1];
            int i3 = ((int[]) timer[1])[0];
            int i4 = i3 * i3;
            int i5 = -(503592075 * i3);
            int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
            int i7 = -(i3 * -1934403447);
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6) - -1679147620;
            int i9 = i8 >> 21;
            int i10 = i8 - ~((((i9 | 0xfffff001) << 1) - (i9 ^ 0xfffff001)) / 2048 + 1) - 1;
            int i11 = ((i8 >> 19) - 16383) / 8192;
            int i12 = -(i10 ^ (i11 ^ 1) + ((i11 & 1) << 1));
            int i13 = (i12 & 3) + (i12 | 3);
            int i14 = i13 >> 28;
            int i15 = ((i14 & ~0x1e) + (i14 | 0xffffffe1)) / 16;
            int i16 = (i15 & 1) + (i15 | 1);
            arguments[0 / ((-((i16 ^ 1) + ((i16 & 1) << 1)) & i13) * 1608)] = o;
            call[2] = arguments;
            LogDispatcher.dispatch(call, 16057500, -16057500, (int) System.currentTimeMillis());
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }
}
