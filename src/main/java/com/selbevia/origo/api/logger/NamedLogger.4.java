package com.selbevia.origo.api.logger;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.slf4j.Logger;


public final class NamedLogger implements Logger {
    private static byte[] encodedBytes = null;
    private static int nextIndex;
    private static int cursor;
    private static char[] keyChars;
    private final String tag;
    private final DecodeState sink;

    // Moves the shared timestamp record forward, then reports the current state.
    private static Object advanceClock(Object[] os) {
        try {
            NamedLogger self = (NamedLogger) os[0];
            int i = 2 % 2;
            Object o = ReflectionCache.lookup(86474412);
            if (o == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int i1 = 962 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int i2 = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os1 = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os1);
                o = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) os1[0], null);
            }
            Object[] os1 = (Object[]) ((Field) o).get(null);
            long longValue;
            Object[] os2;
            l1: {
                if (os1 != null) {
                    long l1 = ((long[]) os1[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        os2 = new Object[2];
                        long[] ls = (long[]) (os2[0] = new long[1]);
                        os2[1] = new int[1];
                        long l2 = ((long[]) os1[0])[0];
                        ((long[]) ls)[0] = l2;
                        int i1 = (int) System.currentTimeMillis();
                        int i2 = ~i1;
                        int i3 = 743220943 + (~(0xe63c225d | i2) | ~(i1 | 0x456e9c6b)) * 333
                                + (~(i1 | 0xe63c225d) | ~(i2 | 0x456e9c6b)) * 333 + 305542051;
                        int i4 = i3 << 13 ^ i3;
                        int i5 = i4 ^ i4 >>> 17;
                        ((int[]) os2[1])[0] = i5 ^ i5 << 5;
                        break l1;
                    }
                }
                int i1 = nextIndex + 77;
                int i2 = cursor = i1 % 128;
                int i3 = i1 % 2;
                int i4 = i2 + 49;
                nextIndex = i4 % 128;
                int i5 = i4 % 2;
                try {
                    Object[] os3 = {305542051};
                    int[] is = {};
                    Object[] os4 = new Object[1];
                    decodeString(true, "",
                            is, os4);
                    Class<?> c = Class.forName(((String) os4[0]).intern());
                    byte[] bs = encodedBytes;
                    byte b1 = (byte) bs[54];
                    byte b2 = (byte) bs[5];
                    Object[] os5 = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x36), b2, os5);
                    os2 = (Object[]) c.getMethod((String) os5[0], int.class).invoke(null, os3);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                longValue = ((long[]) os2[0])[0];
            }
            long l1 = longValue + 5041L;
            ((long[]) os2[0])[0] = l1;
            Object o1 = ReflectionCache.lookup(86474412);
            if (o1 == null) {
                int i1 = Drawable.resolveOpacity(0, 0) + 961;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i2 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
                char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os3 = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os3);
                o1 = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) os3[0], null);
            }
            ((Field) o1).set(null, os2);
            boolean result = checkState();
            int i1 = nextIndex + 51;
            cursor = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // org.slf4j.Logger
    public final void debug(String s) {
        try {
            int i = 2 % 2;
            Object o = ReflectionCache.lookup(86474412);
            if (o == null) {
                int i1 = Color.argb(0, 0, 0, 0) + 961;
                int i2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
                char c = (char) (android.os.Process.myPid() >> 22);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os);
                o = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) os[0], null);
            }
            Object[] os = (Object[]) ((Field) o).get(null);
            long longValue;
            Object[] os1;
            l1: {
                if (os != null) {
                    long l1 = ((long[]) os[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        os1 = new Object[2];
                        long[] ls = (long[]) (os1[0] = new long[1]);
                        os1[1] = new int[1];
                        long l2 = ((long[]) os[0])[0];
                        ((long[]) ls)[0] = l2;
                        int identityHashCode = System.identityHashCode(this);
                        int i1 = 91118569 + (~(identityHashCode | 0x3c18b998) | 0x2319c075) * 191
                                + (~(~identityHashCode | 0x3c18b998) | 0x3014065) * 191 - 200869466;
                        int i2 = i1 << 13 ^ i1;
                        int i3 = i2 ^ i2 >>> 17;
                        ((int[]) os1[1])[0] = i3 ^ i3 << 5;
                        break l1;
                    }
                }
                int cursor = NamedLogger.cursor;
                int i1 = cursor + 25;
                nextIndex = i1 % 128;
                int i2 = i1 % 2;
                int i3 = cursor + 95;
                nextIndex = i3 % 128;
                int i4 = i3 % 2;
                try {
                    Object[] os2 = {-200869466};
                    byte[] bs = encodedBytes;
                    byte b1 = (byte) bs[54];
                    byte b2 = (byte) bs[135];
                    byte b3 = (byte) bs[109];
                    Object[] os3 = new Object[1];
                    decodeWithTableC(b1, b2, b3, os3);
                    Class<?> c = Class.forName((String) os3[0]);
                    byte b4 = (byte) bs[54];
                    byte b5 = (byte) bs[114];
                    Object[] os4 = new Object[1];
                    decodeWithTableC(b4, (byte) (b4 & 0x36), b5, os4);
                    os1 = (Object[]) c.getMethod((String) os4[0], int.class).invoke(null, os2);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                longValue = ((long[]) os1[0])[0];
            }
            long l1 = longValue + 4866L;
            ((long[]) os1[0])[0] = l1;
            Object o1 = ReflectionCache.lookup(86474412);
            if (o1 == null) {
                int i1 = (ViewConfiguration.getTouchSlop() >> 8) + 961;
                int i2 = ExpandableListView.getPackedPositionChild(0L) + 20;
                char c = (char) TextUtils.indexOf("", "");
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os2 = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os2);
                o1 = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) os2[0], null);
            }
            ((Field) o1).set(null, os1);
            DecodeState target = sink;
            // The array length below is computed from the stored key.
            int i1 = ((int[]) os1[1])[0];
            int i2 = i1 * i1;
            int i3 = -(185038241 * i1);
            int i4 = (i2 & i3) + (i2 | i3);
            int i5 = -(i1 * -1639077497);
            int i6 = (i4 & i5) + (i5 | i4) - -555134352;
            int i7 = i6 >> 16;
            int i8 = (((i7 | 0xfffe0001) << 1) - (i7 ^ 0xfffe0001)) / 65536;
            int i9 = (i8 ^ 1) + ((i8 & 1) << 1);
            int i10 = i6 >> 27;
            int i11 = ((i10 & ~0x3e) + (i10 | 0xffffffc1)) / 32;
            int i12 = -((i11 ^ 1) + ((i11 & 1) << 1) ^ (i6 ^ i9) + ((i9 & i6) << 1)) + 4;
            int i13 = i12 >> 25;
            int i14 = ((i13 ^ 0xffffff01) + ((i13 & ~0xfe) << 1)) / 128 + 1;
            SdsDao.write(target, s, new Object[0 / ((i12 & -(((i14 | 1) << 1) - (1 ^ i14))) * 992)]);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // org.slf4j.Logger
    public final void debug(String s, Object o) {
        try {
            int i = 2 % 2;
            Object o1 = ReflectionCache.lookup(86474412);
            if (o1 == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int i1 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 962;
                int i2 = 19 - (ViewConfiguration.getTouchSlop() >> 8);
                char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os);
                o1 = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) os[0], null);
            }
            Object[] os = (Object[]) ((Field) o1).get(null);
            long longValue;
            Object[] os1;
            l1: {
                if (os != null) {
                    long l1 = ((long[]) os[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        os1 = new Object[2];
                        long[] ls = (long[]) (os1[0] = new long[1]);
                        os1[1] = new int[1];
                        long l2 = ((long[]) os[0])[0];
                        ((long[]) ls)[0] = l2;
                        int identityHashCode = System.identityHashCode(this);
                        int i1 = ~(0xf3ffff93 | identityHashCode);
                        int i2 = -909214439 + (0x12ad8181 | i1) * -476 + i1 * 952
                                + ~(~identityHashCode | 0xf3ffff93) * 476 - 2060199376;
                        int i3 = i2 << 13 ^ i2;
                        int i4 = i3 ^ i3 >>> 17;
                        ((int[]) os1[1])[0] = i4 ^ i4 << 5;
                        int i5 = cursor + 79;
                        nextIndex = i5 % 128;
                        if (i5 % 2 != 0) {
                            int i6 = 4 / 3;
                        }
                        break l1;
                    }
                }
                int i1 = cursor + 79;
                nextIndex = i1 % 128;
                int i2 = i1 % 2;
                try {
                    Object[] os2 = {-2060199376};
                    byte[] bs = encodedBytes;
                    byte b1 = (byte) (bs[134] + 1);
                    byte b2 = (byte) bs[109];
                    Object[] os3 = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 - 4), b2, os3);
                    Class<?> c = Class.forName((String) os3[0]);
                    byte b3 = (byte) (bs[88] + 1);
                    byte b4 = (byte) -bs[54];
                    Object[] os4 = new Object[1];
                    decodeWithTableC(b3, (byte) (b3 - 4), b4, os4);
                    os1 = (Object[]) c.getMethod((String) os4[0], int.class).invoke(null, os2);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                longValue = ((long[]) os1[0])[0];
            }
            long l1 = longValue + 4869L;
            ((long[]) os1[0])[0] = l1;
            Object o2 = ReflectionCache.lookup(86474412);
            if (o2 == null) {
                int i1 = 961 - TextUtils.getOffsetAfter("", 0);
                int i2 = (byte) KeyEvent.getModifierMetaStateMask() + 20;
                char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os2 = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os2);
                o2 = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) os2[0], null);
            }
            ((Field) o2).set(null, os1);
            DecodeState target = sink;
            // The array length below is computed from the stored key.
            int i1 = ((int[]) os1[1])[0];
            int i2 = i1 * i1;
            int i3 = -(1425591930 * i1);
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            int i5 = -(i1 * -1866315936);
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4) - -1016487785;
            int i7 = i6 >> 26;
            int i8 = (((i7 | 0xffffff81) << 1) - (i7 ^ 0xffffff81)) / 64;
            int i9 = i6 >> 17;
            int i10 = (((i9 | 0xffff0001) << 1) - (i9 ^ 0xffff0001)) / 32768;
            int i11 = -(i6 - ~((i8 & 1) + (i8 | 1)) - 1 ^ (i10 ^ 1) + ((i10 & 1) << 1));
            int i12 = (i11 & 2) + (2 | i11);
            int i13 = i12 >> 28;
            int i14 = ((i13 ^ 0xffffffe1) + ((i13 & ~0x1e) << 1)) / 16;
            int i15 = ((i14 | 1) << 1) - (i14 ^ 1);
            Object[] os2 = new Object[1656 / ((-((i15 & 1) + (i15 | 1)) & i12) * 828)];
            os2[0] = o;
            SdsDao.write(target, s, os2);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // org.slf4j.Logger
    public final void debug(String s, Object o, Object o1) {
        try {
            int i = 2 % 2;
            int i1 = nextIndex + 33;
            cursor = i1 % 128;
            long longValue;
            Object[] os;
            l1: {
                l2: {
                    Object[] os1;
                    if (i1 % 2 == 0) {
                        Object o2 = ReflectionCache.lookup(86474412);
                        if (o2 == null) {
                            int i2 = 960 - TextUtils.lastIndexOf("", '0');
                            int i3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 19;
                            char c = (char) Color.argb(0, 0, 0, 0);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            Object[] os2 = new Object[1];
                            decodeWithTableA(b1, b2, (byte) b2, os2);
                            o2 = ReflectionCache.resolve(i2, i3, c, 872400752, false, (String) os2[0], null);
                        }
                        os1 = (Object[]) ((Field) o2).get(null);
                        int i2 = 13 / 0;
                        if (os1 == null) {
                            break l2;
                        }
                    } else {
                        Object o2 = ReflectionCache.lookup(86474412);
                        if (o2 == null) {
                            int i2 = 961 - Color.alpha(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int i3 = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            Object[] os2 = new Object[1];
                            decodeWithTableA(b1, b2, (byte) b2, os2);
                            o2 = ReflectionCache.resolve(i2, i3, c, 872400752, false, (String) os2[0], null);
                        }
                        os1 = (Object[]) ((Field) o2).get(null);
                        if (os1 == null) {
                            break l2;
                        }
                    }
                    long l1 = ((long[]) os1[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        os = new Object[2];
                        long[] ls = (long[]) (os[0] = new long[1]);
                        os[1] = new int[1];
                        long l2 = ((long[]) os1[0])[0];
                        ((long[]) ls)[0] = l2;
                        int identityHashCode = System.identityHashCode(this);
                        int i2 = ~(0xe4e63289 | ~identityHashCode);
                        int i3 = (0x44002081 | i2 | ~(0x1b19cd76 | identityHashCode)) * -338 + 660431967
                                + (~(identityHashCode | 0x5f19edf7) | i2) * 338 - 482675876;
                        int i4 = i3 << 13 ^ i3;
                        int i5 = i4 ^ i4 >>> 17;
                        ((int[]) os[1])[0] = i5 ^ i5 << 5;
                        break l1;
                    }
                }
                int i2 = nextIndex + 65;
                cursor = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 5 % 4;
                }
                try {
                    Object[] os1 = {-482675876};
                    byte[] bs = encodedBytes;
                    byte b1 = (byte) (bs[88] + 1);
                    byte b2 = (byte) bs[109];
                    Object[] os2 = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x5c), b2, os2);
                    Class<?> c = Class.forName((String) os2[0]);
                    byte b3 = (byte) bs[54];
                    byte b4 = (byte) bs[114];
                    Object[] os3 = new Object[1];
                    decodeWithTableC(b3, (byte) (b3 & 0x36), b4, os3);
                    os = (Object[]) c.getMethod((String) os3[0], int.class).invoke(null, os1);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                longValue = ((long[]) os[0])[0];
            }
            long l1 = longValue + 5038L;
            ((long[]) os[0])[0] = l1;
            Object o2 = ReflectionCache.lookup(86474412);
            if (o2 == null) {
                int i2 = TextUtils.indexOf("", "", 0, 0) + 961;
                int i3 = MotionEvent.axisFromString("") + 20;
                char c = (char) KeyEvent.getDeadChar(0, 0);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os1 = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os1);
                o2 = ReflectionCache.resolve(i2, i3, c, 872400752, false, (String) os1[0], null);
            }
            ((Field) o2).set(null, os);
            DecodeState target = sink;
            Object[] os1 = new Object[2];
            os1[0] = o;
            // The index below is computed from the stored key.
            int i2 = ((int[]) os[1])[0];
            int i3 = i2 * i2;
            int i4 = -(1329760114 * i2);
            int i5 = ((i3 | i4) << 1) - (i3 ^ i4) - ~-(i2 * -531869728) - 1;
            int i6 = ((i5 | 0xec04b591) << 1) - (0xec04b591 ^ i5);
            int i7 = i6 >> 26;
            int i8 = ((i7 & ~0x7e) + (i7 | 0xffffff81)) / 64;
            int i9 = (i8 ^ 1) + ((i8 & 1) << 1);
            int i10 = i6 >> 25;
            int i11 = ((i10 & ~0xfe) + (i10 | 0xffffff01)) / 128;
            int i12 = -(((i11 | 1) << 1) - (i11 ^ 1) ^ (i6 & i9) + (i9 | i6)) + 8;
            int i13 = i12 >> 18;
            int i14 = (((i13 | 0xffff8001) << 1) - (i13 ^ 0xffff8001)) / 16384;
            os1[11200 / ((i12 & -((i14 ^ 1) + ((i14 & 1) << 1) + 1)) * 1400)] = o1;
            SdsDao.write(target, s, os1);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
}
