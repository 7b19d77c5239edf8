/*
 * Exposes a shared holder, HOLDER, whose creation makes platform calls whose results are dropped
 * and then returns the ResourceStrings singleton, which forces that nested class to initialize.
 * ResourceStrings' static block fills its byte tables, resets the rotation counters and constructs
 * a StringTable, which fills itself with five entries. Each getStrings call reads an Object[]
 * frame from a static field reached through ReflectionCache, keeps or rebuilds it based on a
 * stored timestamp, advances the timestamp and writes the frame back, then returns the same table.
 * Checked exceptions from reflection escape unchecked through rethrow.
 */
package com.selbevia.origo.api.logger;

import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface LoggerConstants {
    public static final byte[] emptyBytes = {};
    /**
     * Assigned once when the interface initializes; because createHolder returns
     * ResourceStrings.INSTANCE, reading HOLDER is what first runs ResourceStrings' static block.
     */
    public static final ResourceStrings HOLDER = createHolder();
    static final int seedA = 784562888;
    static final int seedD = 246212912;
    static final int seedE = -1878300761;

    static ResourceStrings createHolder() {
        // Platform calls whose results are discarded.
        AndroidCharacter.getMirror('0');
        Gravity.getAbsoluteGravity(0, 0);
        KeyEvent.getDeadChar(0, 0);
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.getTrimmedLength("");
        SystemClock.currentThreadTimeMillis();
        Color.red(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getScrollBarSize();
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.getCapsMode("", 0, 0);
        Color.argb(0, 0, 0, 0);
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getPressedStateDuration();
        Color.green(0);
        Color.argb(0, 0, 0, 0);
        return ResourceStrings.INSTANCE;
    }

    public static final class ResourceStrings {
        private static byte[] dataA = null;
        private static int offsetA = 0;
        private static byte[] dataD = null;
        private static int offsetD = 0;
        private static char secondKey;
        private static char firstKey;
        private static char thirdKey;
        private static char fourthKey;
        /**
         * rotation and rotationSeed are recomputed from each other modulo 128 as methods run; the
         * parity of one such step also picks a branch in getStrings.
         */
        private static int rotation;
        private static int rotationSeed;
        static final ResourceStrings INSTANCE;
        /**
         * Built once in the static block; getStrings hands out this same instance on every call,
         * so all callers share it.
         */
        private static final SparseArray<String> strings;

        static {
            // Order matters: the byte tables must be filled before anything decodes from them, and
            // INSTANCE and strings are final, so each is assigned exactly once here. Any throwable
            // is rethrown unchecked, which makes class initialization fail and leaves the class
            // unusable for later callers.
            try {
                initDataD();
                initDataA();
                rotation = 0;
                rotationSeed = 1;
                initCharKeys();
                ViewConfiguration.getKeyRepeatDelay();
                SystemClock.uptimeMillis();
                android.os.Process.getThreadPriority(0);
                ExpandableListView.getPackedPositionGroup(0L);
                INSTANCE = new ResourceStrings();
                // StringTable already extends SparseArray<String>; the raw cast only matches the
                // field's type. Its constructor performs the same frame refresh as getStrings
                // before filling keys 0 to 4.
                strings = (SparseArray) new StringTable();
                // With rotationSeed just set to 1, step is 124 and rotation becomes 124 % 128 =
                // 124.
                int step = rotationSeed + 123;
                rotation = step % 128;
                int unusedParity = step % 2;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        private ResourceStrings() {
        }

        // Refreshes the timing frame kept in a reflected static field, then returns the table.
        public static SparseArray<String> getStrings() {
            try {
                int ignored = 2 % 2;
                // The frame field is fetched by numeric id; only when that lookup yields null is
                // it resolved from a member number, a name length, a key and a name built by
                // decodeFromDataA. The result is used as a java.lang.reflect.Field.
                Object cached = ReflectionCache.lookup(86474412);
                if (cached == null) {
                    int member = Color.blue(0) + 961;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int nameLength = 19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    byte count = (byte) 0;
                    byte offset = (byte) count;
                    Object[] name = new Object[1];
                    decodeFromDataA(count, offset, (byte) offset, name);
                    cached = ReflectionCache.resolve(member, nameLength, key, 872400752, false, (String) name[0], null);
                }
                // The field is static, so get(null) reads it. A frame is an Object[2]: slot 0 a
                // long[1] timestamp, slot 1 an int[1] value, as the rebuild below lays it out.
                Object[] previousFrame = (Object[]) ((Field) cached).get(null);
                long timestamp;
                Object[] frame;
                resolved: {
                    stale: {
                        // A previous frame is kept only while its stored time is greater than the
                        // time returned by the invoked MethodTable method; an equal or earlier
                        // stored time, or no frame at all, falls through to the factory path. The
                        // parity of rotationSeed + 85 picks which slot and which MethodTable entry
                        // the comparison uses.
                        if (previousFrame != null) {
                            int step = rotation + 85;
                            rotationSeed = step % 128;
                            if (step % 2 == 0) {
                                long stored = ((long[]) previousFrame[1])[0];
                                timestamp = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                                if (stored <= timestamp) {
                                    break stale;
                                }
                            } else {
                                long stored = ((long[]) previousFrame[0])[0];
                                timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                                if (stored <= timestamp) {
                                    break stale;
                                }
                            }
                            frame = new Object[2];
                            long[] times = (long[]) (frame[0] = new long[1]);
                            frame[1] = new int[1];
                            long stored = ((long[]) previousFrame[0])[0];
                            ((long[]) times)[0] = stored;
                            int now = (int) System.currentTimeMillis();
                            int inverted = ~now;
                            // The current wall-clock milliseconds, truncated to int, are scrambled
                            // with constant masks and multipliers, then passed through three
                            // xorshift steps (left 13, unsigned right 17, left 5) to give slot 1's
                            // new value.
                            int mixed = -583680271 + (~(now | 0x2eac09b2) | (~(0xdf7bffed | inverted) | 0xc1518604)) * -68
                                    + ~(0xeffd8fb6 | inverted) * -68 + (~(0xd153f64d | inverted) | 0xcf798fa4) * 68 + 735792256;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) frame[1])[0] = folded ^ folded << 5;
                            int nextStep = rotationSeed + 31;
                            rotation = nextStep % 128;
                            int unusedParity = nextStep % 2;
                            break resolved;
                        }
                    }
                    // Factory path: a class name and a method name are decoded from dataD, and
                    // that class's public static method taking one int is invoked with a fixed
                    // argument; its result, cast to Object[], becomes the frame.
                    try {
                        Object[] args = {735792256};
                        byte[] data = dataD;
                        byte first = data[26];
                        byte second = (byte) data[5];
                        Object[] className = new Object[1];
                        decodeFromDataD((byte) first, second, (byte) first, className);
                        Class<?> frameClass = Class.forName((String) className[0]);
                        byte third = data[5];
                        byte fourth = (byte) data[26];
                        Object[] methodName = new Object[1];
                        decodeFromDataD((byte) third, fourth, (byte) third, methodName);
                        frame = (Object[]) frameClass.getMethod((String) methodName[0], int.class).invoke(null, args);
                    } catch (Throwable failure) {
                        // Method.invoke wraps exceptions from the called method in
                        // InvocationTargetException; unwrapping the cause lets the original
                        // exception reach the caller, while failures with no cause are rethrown
                        // unchanged.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // The factory's result must follow the same frame layout, or these casts throw
                    // ClassCastException.
                    timestamp = ((long[]) frame[0])[0];
                    int step = rotationSeed + 99;
                    rotation = step % 128;
                    int unusedParity = step % 2;
                }
                // On the kept path the new slot 0 time is the MethodTable time plus 5038,
                // replacing the copied stored time; for example, with stored 3000 and a returned
                // time of 1000, slot 0 becomes 6038. On the factory path it is the factory's own
                // slot 0 time plus 5038.
                long updated = timestamp + 5038L;
                ((long[]) frame[0])[0] = updated;
                Object cachedField = ReflectionCache.lookup(86474412);
                if (cachedField == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    int member = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 961;
                    int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 19;
                    char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                    byte count = (byte) 0;
                    byte offset = (byte) count;
                    Object[] name = new Object[1];
                    decodeFromDataA(count, offset, (byte) offset, name);
                    cachedField = ReflectionCache.resolve(member, nameLength, key, 872400752, false, (String) name[0], null);
                }
                ((Field) cachedField).set(null, frame);
                return strings;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static void initCharKeys() {
            firstKey = '\u01d8';
            secondKey = '\ucd9b';
            thirdKey = '\ufdc3';
            fourthKey = '\ucfe9';
        }

        // Builds a string from dataA starting at the given offset.
        private static void decodeFromDataA(byte count, byte offset, short base, Object[] out) {
            // Produces count * 4 + 1 bytes: the first is base * 3 + 97 and each later one adds the
            // next signed dataA byte, read from offset * 2 + 4 onward. With count 0 the loop stops
            // after the first byte without reading dataA.
            byte[] data = dataA;
            int position = offset * 2 + 4;
            int value = base * 3 + 97;
            int last = count * 4;
            byte[] decoded = new byte[last + 1];
            int index = -1;
            if (data == null) {
                value = position++ + value;
            }
            while (true) {
                index++;
                decoded[index] = (byte) value;
                if (index == last) {
                    out[0] = new String(decoded, 0);
                    return;
                }
                byte delta = data[position];
                position++;
                value += delta;
            }
        }

        static void initDataA() {
            dataA = new byte[]{};
            offsetA = 46;
        }

        static void initDataD() {
            dataD = new byte[]{};
            offsetD = 44;
        }

        // Builds a string from dataD starting at the given offset.
        private static void decodeFromDataD(short base, byte offset, byte count, Object[] out) {
            // Produces count * 54 + 1 bytes: the first is 100 - base and each later one is the
            // previous value minus the next dataD byte and minus 2, with dataD read from offset *
            // 54 + 4 onward.
            int length = count * 54 + 1;
            int value = 100 - base;
            byte[] data = dataD;
            int position = offset * 54 + 4;
            byte[] decoded = new byte[length];
            done: {
                int delta;
                int index;
                if (data == null) {
                    delta = length;
                    index = 0;
                } else {
                    int start = 0;
                    index = start + 1;
                    decoded[start] = (byte) value;
                    if (index == length) {
                        break done;
                    }
                    delta = data[position];
                }
                while (true) {
                    position++;
                    value = value + -delta - 2;
                    int current = index;
                    index = current + 1;
                    decoded[current] = (byte) value;
                    if (index == length) {
                        break;
                    }
                    delta = data[position];
                }
            }
            // String(byte[], int hibyte) places each byte in the low 8 bits of a char with a zero
            // high byte, so negative bytes become chars 0x80 to 0xFF.
            out[0] = new String(decoded, 0);
        }

        /**
         * The cast to the type parameter is unchecked, so the original throwable is thrown
         * unchanged even when it is a checked exception; the RuntimeException return type only
         * lets call sites write throw rethrow(...) and end the path there.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
