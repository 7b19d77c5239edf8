package com.selbevia.origo.api.logger;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.Marker;

/**
 * SLF4J logger; each call refreshes a reflected timing state before the message is forwarded.
 */
public final class NamedLogger implements Logger {

    private final String tag;
    private final DecodeState sink;

    private static byte[] encodedBytes = null;
    private static int nextIndex;
    private static int cursor;

    @Override
    public final void debug(Marker marker, String message, Object arg) {
        try {
            int unused = 2 % 2;
            int counter = nextIndex + 35;
            cursor = counter % 128;
            long now;
            Object[] state;
            resolved: {
                missing: {
                    Object[] cached;
                    if (counter % 2 == 0) {
                        Object field = ReflectionCache.lookup(86474412);
                        if (field == null) {
                            int first = 961 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int second = 19 - TextUtils.getTrimmedLength("");
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char third = (char) (1
                                    - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
                        }
                        cached = (Object[]) ((Field) field).get(null);
                        int trap = 9 / 0;
                        if (cached == null) {
                            break missing;
                        }
                    } else {
                        Object field = ReflectionCache.lookup(86474412);
                        if (field == null) {
                            int first = Color.blue(0) + 961;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18;
                            char third = (char) View.combineMeasuredStates(0, 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
                        }
                        cached = (Object[]) ((Field) field).get(null);
                        if (cached == null) {
                            break missing;
                        }
                    }
                    long cachedValue = ((long[]) cached[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (cachedValue > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) cached[0])[0];
                        ((long[]) times)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = 1988818877 + ~(0x212d8092 | inverted) * -560 + ~(identityHashCode | 0xe1ff8696) * -560
                                + (~(0x3e04f97b | inverted) | 0x1290080) * 560 + 559246832;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        int next = cursor + 103;
                        nextIndex = next % 128;
                        int parity = next % 2;
                        break resolved;
                    }
                }
                int next = cursor + 99;
                nextIndex = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {559246832};
                    int[] codes = {};
                    Object[] classOut = new Object[1];
                    decryptClassName(false, "",
                            codes, classOut);
                    Class<?> factory = Class.forName(((String) classOut[0]).intern());
                    byte[] table = encodedBytes;
                    byte first = (byte) table[54];
                    byte second = (byte) table[5];
                    Object[] methodOut = new Object[1];
                    decryptMethodName(first, (byte) (first & 0x36), second, methodOut);
                    state = (Object[]) factory.getMethod((String) methodOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
            }
            long updated = now + 4911L;
            ((long[]) state[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 961;
                int second = 18 - TextUtils.indexOf("", '0', 0);
                char third = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, state);
            DecodeState target = sink;
            Object[] args = new Object[1];
            int key = ((int[]) state[1])[0];
            int square = key * key;
            int scaled = -(1459696306 * key);
            int sum = (square ^ scaled) + ((square & scaled) << 1);
            int offset = -(key * -1880272624);
            int mixed = (sum ^ offset) + ((offset & sum) << 1) - -1981941697;
            int high = ((mixed >> 20) - 8191) / 4096 + 1;
            int upper = mixed >> 18;
            int quotient = ((upper ^ 0xffff8001) + ((upper & ~0x7ffe) << 1)) / 16384;
            int negated = -((quotient ^ 1) + ((quotient & 1) << 1) ^ (mixed & high) + (high | mixed));
            int adjusted = ((negated | 4) << 1) - (negated ^ 4);
            int top = adjusted >> 28;
            int sign = ((top ^ 0xffffffe1) + ((top & ~0x1e) << 1)) / 16;
            args[0 / ((-((sign ^ 1) + ((sign & 1) << 1) + 1) & adjusted) * 820)] = arg;
            LogDispatcher.debug(target, message, args);
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override
    public final void debug(Marker marker, String message, Object arg1, Object arg2) {
        try {
            int unused = 2 % 2;
            int counter = nextIndex + 49;
            cursor = counter % 128;
            if (counter % 2 == 0) {
                Object field = ReflectionCache.lookup(86474412);
                if (field == null) {
                    int first = TextUtils.indexOf("", '0') + 962;
                    int second = TextUtils.lastIndexOf("", '0', 0) + 20;
                    char third = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
                }
                Object[] cached = (Object[]) ((Field) field).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 961;
                int second = 19 - KeyEvent.keyCodeFromString("");
                char third = (char) TextUtils.getTrimmedLength("");
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] cached = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            resolved: {
                if (cached != null) {
                    int next = nextIndex + 17;
                    cursor = next % 128;
                    int parity = next % 2;
                    long cachedValue = ((long[]) cached[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (cachedValue > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) cached[0])[0];
                        ((long[]) times)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int seed = -913014412 + ~(0xff5fb67f | identityHashCode) * 623
                                + (~identityHashCode | 0x10003009) * -623 + (~(identityHashCode | 0x3749304b)
                                | (~(0xd816b63d | identityHashCode) | 0xa04980)) * 623 - 46167872;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break resolved;
                    }
                }
                int next = cursor + 27;
                nextIndex = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {-46167872};
                    int[] codes = {};
                    Object[] classOut = new Object[1];
                    decryptClassName(false, "",
                            codes, classOut);
                    Class<?> factory = Class.forName(((String) classOut[0]).intern());
                    byte[] table = encodedBytes;
                    byte first = (byte) table[54];
                    byte second = (byte) table[114];
                    Object[] methodOut = new Object[1];
                    decryptMethodName(first, (byte) (first & 0x36), second, methodOut);
                    state = (Object[]) factory.getMethod((String) methodOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
            }
            long updated = now + 5038L;
            ((long[]) state[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 961;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int second = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char third = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, state);
            DecodeState target = sink;
            int key = ((int[]) state[1])[0];
            int square = key * key;
            int scaled = -(1986513456 * key);
            int sum = (square ^ scaled) + ((square & scaled) << 1);
            int offset = -(key * -1135303296);
            int mixed = (sum & offset) + (offset | sum) - -1053722176;
            int top = mixed >> 27;
            int quotient = ((top & ~0x3e) + (top | 0xffffffc1)) / 32;
            int increment = (quotient & 1) + (quotient | 1);
            int negated = -(((mixed >> 16) - 131071) / 65536 + 1 ^ ((mixed | increment) << 1) - (increment ^ mixed));
            int adjusted = (negated ^ 5) + ((negated & 5) << 1);
            int highBits = adjusted >> 29;
            int sign = ((highBits ^ 0xfffffff1) + ((highBits & ~0xe) << 1)) / 8;
            int bumped = ((sign | 1) << 1) - (sign ^ 1);
            Object[] args = new Object[4810 / ((-((bumped & 1) + (bumped | 1)) & adjusted) * 481)];
            args[0] = arg1;
            args[1] = arg2;
            LogDispatcher.debug(target, message, args);
            int next = cursor + 13;
            nextIndex = next % 128;
            int parity = next % 2;
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override
    public final void debug(Marker marker, String message, Object... arguments) {
        try {
            int unused = 2 % 2;
            int counter = cursor + 11;
            nextIndex = counter % 128;
            int counterParity = counter % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 961;
                float maxVolume = AudioTrack.getMaxVolume();
                int second = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
                char third = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] cached = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            resolved: {
                if (cached != null) {
                    long cachedValue = ((long[]) cached[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (cachedValue > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) cached[0])[0];
                        ((long[]) times)[0] = stored;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = -929688539 + (identityHashCode | 0x29d7e719) * 140
                                + (~(0x29d7e719 | inverted) | 0x140810e4) * -280
                                + (~(identityHashCode | 0xebf7ef1b) | (~(0x355a92f4 | inverted) | 0x8856509)) * 140
                                + 1049991603;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break resolved;
                    }
                }
                int next = cursor + 63;
                nextIndex = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {1049991603};
                    int[] codes = {};
                    Object[] classOut = new Object[1];
                    decryptClassName(true, "",
                            codes, classOut);
                    Class<?> factory = Class.forName(((String) classOut[0]).intern());
                    byte[] table = encodedBytes;
                    byte first = (byte) table[54];
                    byte second = (byte) table[5];
                    Object[] methodOut = new Object[1];
                    decryptMethodName(first, (byte) (first & 0x36), second, methodOut);
                    state = (Object[]) factory.getMethod((String) methodOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
                int after = nextIndex + 11;
                cursor = after % 128;
                int afterParity = after % 2;
            }
            long updated = now + 4856L;
            ((long[]) state[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 961 - View.combineMeasuredStates(0, 0);
                int second = 18 - MotionEvent.axisFromString("");
                long uptimeMillis = SystemClock.uptimeMillis();
                char third = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, state);
            LogDispatcher.debug(sink, message, arguments);
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }
}
