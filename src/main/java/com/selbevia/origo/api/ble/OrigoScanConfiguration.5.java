package com.selbevia.origo.api.ble;

import com.guard.runtime.BlockState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OrigoScanConfiguration {

  private static int cursorA;
  private static byte[] encodedTable;
  private static int lookupOffset;
  private static byte[] byteTable;
  private ScanConfiguration scanConfiguration;
  private static short[] shortTable;
  private static int encodedStringsAKey, encodedStringsCKey;
  private static byte[] byteTableC;
  private static byte[] byteTableA;
  private static int cursorB;
  private static int initState10, initState11;
  private static int seedA, seedC, seedE;

  private static String decodeStringC(byte nLen, int sLen, short sOff) {
    int n = nLen * 4 + 4;
    int s = sLen * 4 + 1;
    byte[] t = byteTableC;
    int shift = 110 - sOff;
    byte[] str = new byte[s];
    int i = 0;
    if (t == null) {
      shift += n++;
    }
    while (true) {
      str[i++] = (byte) shift;
      if (i == s) {
        return new String(str, 0);
      }
      int delta = t[n++];
      shift += delta;
    }
  }

  static void initStringsA() {
    encodedStringsAKey = 47;
    byteTableA = new byte[]{
    };
  }

  static void initEncodedTable() {
    lookupOffset = 32;
    encodedTable = new byte[]{
    };
  }

  static void initStringsC() {
    encodedStringsCKey = 79;
    byteTableC = new byte[]{
    };
  }

  private static void decodeStringD(int sLen, int sOff, int nLen, Object[] res) {
    int shift = 1 - sOff + 100;
    int n = nLen + 4;
    byte[] t = encodedTable;
    byte[] str = new byte[sLen + 1];
    int i = 0;
    if (t == null) {
      shift = shift + n++ - 2;
    }
    while (true) {
      str[i] = (byte) shift;
      if (i == sLen) {
        res[0] = new String(str, 0);
        return;
      }
      i++;
      int delta = t[n++];
      shift = shift + delta - 2;
    }
  }

  private static void decodeStringA(byte sLen, int nLen, byte sOff, Object[] res) {
    int n = sLen * 3;
    byte[] t = byteTableA;
    int shift = sOff * 3 + 97;
    int j = nLen + 4;
    byte[] str = new byte[n + 1];
    int i = -1;
    if (t == null) {
      shift += -n;
    }
    while (true) {
      str[++i] = (byte) shift;
      if (i == n) {
        res[0] = new String(str, 0);
        return;
      }
      int delta = -t[++j];
      shift += delta;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public void setScanConfiguration(ScanConfiguration scanConfiguration) {
    try {
      int unused = 2 % 2;
      int counter = cursorB + 119;
      cursorA = counter % 128;
      if (counter % 2 != 0) {
        Object cachedField = ReflectionCache.lookup(86474412);
        if (cachedField == null) {
          int lookupA = KeyEvent.getDeadChar(0, 0) + 961;
          int lookupB = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
          float minVolume = AudioTrack.getMinVolume();
          char lookupC = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
          byte lenArg = (byte) 0;
          byte offArg = (byte) (lenArg - 1);
          Object[] decoded = new Object[1];
          decodeStringA(lenArg, offArg, (byte) (offArg + 1), decoded);
          cachedField = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) decoded[0], null);
        }
        Object[] state = (Object[]) ((Field) cachedField).get(null);
        ((Object) null).hashCode();
        throw null;
      }
      Object cachedField = ReflectionCache.lookup(86474412);
      if (cachedField == null) {
        int lookupA = TextUtils.indexOf("", "", 0, 0) + 961;
        long uptimeMillis = SystemClock.uptimeMillis();
        int lookupB = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
        char lookupC = (char) TextUtils.indexOf("", "", 0, 0);
        byte lenArg = (byte) 0;
        byte offArg = (byte) (lenArg - 1);
        Object[] decoded = new Object[1];
        decodeStringA(lenArg, offArg, (byte) (offArg + 1), decoded);
        cachedField = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) decoded[0], null);
      }
      Object[] state = (Object[]) ((Field) cachedField).get(null);
      long now;
      Object[] res;
      computeState: {
        // Reuse the stored timestamp while it is still ahead of the current time.
        if (state != null) {
          long stored = ((long[]) state[0])[0];
          now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (stored > now) {
            res = new Object[2];
            long[] times = (long[]) (res[0] = new long[1]);
            res[1] = new int[1];
            long copied = ((long[]) state[0])[0];
            times[0] = copied;
            int identityHashCode = System.identityHashCode(this);
            int prng = -1297029947 + (~(0xd4a6d82b | identityHashCode) | 0x23590210) * 104
                + ~(~identityHashCode | 0x3bd977fd) * -104 + (identityHashCode | 0x33d95239) * 104
                - 667856491;
            int mixed = prng << 13 ^ prng;
            int shifted = mixed ^ mixed >>> 17;
            ((int[]) res[1])[0] = shifted ^ shifted << 5;
            break computeState;
          }
        }
        int counter2 = cursorA + 99;
        cursorB = counter2 % 128;
        int parity = counter2 % 2;
        try {
          Object[] args = {-667856491};
          int offset = lookupOffset;
          byte[] table = encodedTable;
          byte shiftArg = (byte) table[109];
          short indexArg = (short) table[5];
          Object[] decodedClass = new Object[1];
          decodeStringD((byte) (offset + 1), shiftArg, indexArg, decodedClass);
          Class<?> cls = Class.forName((String) decodedClass[0]);
          byte lenArg = (byte) table[5];
          byte shiftArg2 = (byte) table[114];
          Object[] decodedMethod = new Object[1];
          decodeStringD(lenArg, shiftArg2, (short) (offset + 1), decodedMethod);
          res = (Object[]) cls.getMethod((String) decodedMethod[0], int.class).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        now = ((long[]) res[0])[0];
      }
      long updated = now + 4965L;
      ((long[]) res[0])[0] = updated;
      Object cachedField2 = ReflectionCache.lookup(86474412);
      if (cachedField2 == null) {
        int lookupA = AndroidCharacter.getMirror('0') + 913;
        int lookupB = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char lookupC = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        byte lenArg = (byte) 0;
        byte offArg = (byte) (lenArg - 1);
        Object[] decoded = new Object[1];
        decodeStringA(lenArg, offArg, (byte) (offArg + 1), decoded);
        cachedField2 = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) decoded[0], null);
      }
      ((Field) cachedField2).set(null, res);
      this.scanConfiguration = scanConfiguration;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static class Builder {

    private OrigoAttemptBlePredicate attemptPredicate;
    private ScanConfiguration.Builder scanConfigurationBuilder;
    private static int encodedBytesCKey;
    private static int bufferSelectorB;
    private static int[] intTable;
    private static int rotatingIndexA;
    private static byte[] builderTableC;
    private static int bufferSelectorA;
    private static byte[] builderTableD;
    private static int encodedBytesAKey, encodedBytesDKey;
    private static int rotatingIndexB;
    private static byte[] builderTableA;

    static {
      initBuilderTableC();
      rotatingIndexB = 0;
      rotatingIndexA = 1;
      initBuilderTableD();
      initBuilderTableA();
      bufferSelectorA = 0;
      bufferSelectorB = 1;
      intTable = new int[]{};
    }

    private static void decryptBlocks(int[] data, int blockCount, Object[] output) {
      try {
        int unused = 2 % 2;
        BlockState blockState = new BlockState();
        char[] datachars = new char[4];
        char[] res = new char[data.length * 2];
        int[] keys = Builder.intTable;
        Throwable failure;
        decrypt: {
          // Decode the key table through the cached reflective helper.
          if (keys != null) {
            int length = keys.length;
            int[] decodedKeys = new int[length];
            for (int idx = 0; idx < length; idx++) {
              int counter = rotatingIndexA + 15;
              rotatingIndexB = counter % 128;
              int parity = counter % 2;
              int key = keys[idx];
              int value;
              try {
                Object[] args = {key};
                Object cachedMethod = ReflectionCache.lookup(1503931642);
                if (cachedMethod == null) {
                  int lookupA = 227 - View.MeasureSpec.getSize(0);
                  int lookupB = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18;
                  char lookupC = (char) (KeyEvent.getMaxKeyCode() >> 16);
                  byte lenArg = (byte) 3;
                  byte offArg = (byte) (lenArg - 3);
                  cachedMethod = ReflectionCache.resolve(lookupA, lookupB, lookupC, 1870435622, false,
                      decodeMethodString(lenArg, offArg, (byte) offArg), new Class[]{int.class});
                }
                value = (Integer) ((Method) cachedMethod).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decrypt;
              }
              decodedKeys[idx] = value;
            }
            int counter = rotatingIndexA + 99;
            rotatingIndexB = counter % 128;
            int parity = counter % 2;
            keys = decodedKeys;
          }
          int length = keys.length;
          int[] expandedKey = new int[length];
          int[] sourceKeys = Builder.intTable;
          if (sourceKeys != null) {
            int sourceLength = sourceKeys.length;
            int[] decodedKeys = new int[sourceLength];
            for (int idx = 0; idx < sourceLength; idx++) {
              int key = sourceKeys[idx];
              int value;
              try {
                Object[] args = {key};
                Object cachedMethod = ReflectionCache.lookup(1503931642);
                if (cachedMethod == null) {
                  int lookupA = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 227;
                  int lookupB = 18 - View.MeasureSpec.getSize(0);
                  char lookupC = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                  byte lenArg = (byte) 3;
                  byte offArg = (byte) (lenArg - 3);
                  cachedMethod = ReflectionCache.resolve(lookupA, lookupB, lookupC, 1870435622, false,
                      decodeMethodString(lenArg, offArg, (byte) offArg), new Class[]{int.class});
                }
                value = (Integer) ((Method) cachedMethod).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decrypt;
              }
              decodedKeys[idx] = value;
            }
            int counter = rotatingIndexA + 89;
            rotatingIndexB = counter % 128;
            int parity = counter % 2;
            sourceKeys = decodedKeys;
          }
          System.arraycopy(sourceKeys, 0, expandedKey, 0, length);
          blockState.blockIndex = 0;
          blocks: while (true) {
            if (blockState.blockIndex < data.length) {
              int counter = rotatingIndexA + 33;
              rotatingIndexB = counter % 128;
              int parity = counter % 2;
              datachars[0] = (char) (data[blockState.blockIndex] >> 16);
              datachars[1] = (char) data[blockState.blockIndex];
              datachars[2] = (char) (data[blockState.blockIndex + 1] >> 16);
              datachars[3] = (char) data[blockState.blockIndex + 1];
              blockState.left = (datachars[0] << 16) + datachars[1];
              blockState.right = (datachars[2] << 16) + datachars[3];
              BlockState.reverseKeys(expandedKey);
              for (int round = 0; round < 16; round++) {
                int roundCounter = rotatingIndexB + 75;
                rotatingIndexA = roundCounter % 128;
                int roundParity = roundCounter % 2;
                blockState.left ^= expandedKey[round];
                int mixed = BlockState.feistel(blockState.left);
                int value;
                try {
                  Object[] args = new Object[4];
                  args[3] = blockState;
                  args[2] = blockState;
                  args[1] = mixed;
                  args[0] = blockState;
                  Object cachedMethod = ReflectionCache.lookup(2084710161);
                  if (cachedMethod == null) {
                    int lookupA = 798 - View.resolveSize(0, 0);
                    int lookupB = TextUtils.lastIndexOf("", '0', 0) + 27;
                    char lookupC = (char) (View.resolveSize(0, 0) + 52039);
                    byte lenArg = (byte) 2;
                    byte offArg = (byte) (lenArg - 2);
                    cachedMethod = ReflectionCache.resolve(lookupA, lookupB, lookupC, 1251647181, false,
                        decodeMethodString(lenArg, offArg, (byte) offArg),
                        new Class[]{Object.class, int.class, Object.class, Object.class});
                  }
                  value = (Integer) ((Method) cachedMethod).invoke(null, args);
                } catch (Throwable t) {
                  failure = t;
                  break blocks;
                }
                blockState.left = blockState.right;
                blockState.right = value;
              }
              int swap = blockState.left;
              blockState.left = blockState.right;
              blockState.right = swap;
              blockState.right ^= expandedKey[16];
              blockState.left ^= expandedKey[17];
              int leftCopy = blockState.left;
              int rightCopy = blockState.right;
              datachars[0] = (char) (blockState.left >>> 16);
              datachars[1] = (char) blockState.left;
              datachars[2] = (char) (blockState.right >>> 16);
              datachars[3] = (char) blockState.right;
              BlockState.reverseKeys(expandedKey);
              res[blockState.blockIndex * 2] = datachars[0];
              res[blockState.blockIndex * 2 + 1] = datachars[1];
              res[blockState.blockIndex * 2 + 2] = datachars[2];
              res[blockState.blockIndex * 2 + 3] = datachars[3];
              try {
                Object[] args = new Object[2];
                args[1] = blockState;
                args[0] = blockState;
                Object cachedMethod = ReflectionCache.lookup(74711702);
                if (cachedMethod == null) {
                  int lookupA = ExpandableListView.getPackedPositionType(0L) + 672;
                  float maxVolume = AudioTrack.getMaxVolume();
                  int lookupB = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 25;
                  char lookupC = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                  byte lenArg = (byte) 0;
                  byte offArg = (byte) lenArg;
                  cachedMethod = ReflectionCache.resolve(lookupA, lookupB, lookupC, 850180938, false,
                      decodeMethodString(lenArg, offArg, (byte) offArg),
                      new Class[]{Object.class, Object.class});
                }
                // Advances to the next block.
                ((Method) cachedMethod).invoke(null, args);
                continue;
              } catch (Throwable t) {
                failure = t;
                break;
              }
            }
            output[0] = new String(res, 0, blockCount);
            return;
          }
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable undeclared) {
        throw rethrowUnchecked(undeclared);
      }
    }

    public Builder(List<OrigoOpeningTrigger> triggers, Integer... timeouts) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      try {
        Object cachedField = ReflectionCache.lookup(86474412);
        if (cachedField == null) {
          float scrollFriction = ViewConfiguration.getScrollFriction();
          int lookupA = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 960;
          int lookupB = MotionEvent.axisFromString("") + 20;
          char lookupC = (char) View.combineMeasuredStates(0, 0);
          byte lenArg = (byte) 0;
          byte offArg = (byte) lenArg;
          Object[] decoded = new Object[1];
          decodeFieldString(lenArg, offArg, (byte) offArg, decoded);
          cachedField = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) decoded[0], null);
        }
        Object[] state = (Object[]) ((Field) cachedField).get(null);
        long now;
        Object[] res;
        computeState: {
          // Reuse the stored timestamp while it is still ahead of the current time.
          if (state != null) {
            long stored = ((long[]) state[0])[0];
            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
            if (stored > now) {
              res = new Object[2];
              long[] times = (long[]) (res[0] = new long[1]);
              res[1] = new int[1];
              long copied = ((long[]) state[0])[0];
              times[0] = copied;
              int millis = (int) System.currentTimeMillis();
              int inverted = ~millis;
              int masked = ~(0x29c2efd6 | inverted);
              int prng = -682930551 + (~(0xd63d1029 | millis) | ~(0x356f8a37 | inverted) | masked) * -516
                  + (~(millis | 0xdebd75e9) | ~(0xebd2ffde | inverted)) * 516 + (0x142d0021 | masked) * 516
                  + 464087338;
              int mixed = prng << 13 ^ prng;
              int shifted = mixed ^ mixed >>> 17;
              ((int[]) res[1])[0] = shifted ^ shifted << 5;
              break computeState;
            }
          }
          try {
            Object[] args = {464087338};
            byte[] table = builderTableD;
            byte classArgA = (byte) table[5];
            byte classArgB = (byte) table[51];
            byte classArgC = (byte) table[138];
            Object[] decodedClass = new Object[1];
            decodeReflectionString(classArgA, classArgB, classArgC, decodedClass);
            Class<?> cls = Class.forName((String) decodedClass[0]);
            byte methodArgA = (byte) table[49];
            byte methodArgB = (byte) table[1];
            byte methodArgC = (byte) table[5];
            Object[] decodedMethod = new Object[1];
            decodeReflectionString(methodArgA, methodArgB, methodArgC, decodedMethod);
            res = (Object[]) cls.getMethod((String) decodedMethod[0], int.class).invoke(null, args);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          now = ((long[]) res[0])[0];
        }
        long updated = now + 4851L;
        ((long[]) res[0])[0] = updated;
        Object cachedField2 = ReflectionCache.lookup(86474412);
        if (cachedField2 == null) {
          int lookupA = 961 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
          int lookupB = (ViewConfiguration.getScrollBarSize() >> 8) + 19;
          float complexToFloat = TypedValue.complexToFloat(0);
          char lookupC = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
          byte lenArg = (byte) 0;
          byte offArg = (byte) lenArg;
          Object[] decoded = new Object[1];
          decodeFieldString(lenArg, offArg, (byte) offArg, decoded);
          cachedField2 = ReflectionCache.resolve(lookupA, lookupB, lookupC, 872400752, false, (String) decoded[0], null);
        }
        ((Field) cachedField2).set(null, res);
        this.attemptPredicate = null;
        List<OpeningTrigger> lst = new ArrayList<>();
        for (OrigoOpeningTrigger trigger : triggers) {
          lst.add(trigger.getAamsRef());
        }
        this.scanConfigurationBuilder = new ScanConfiguration.Builder(lst, timeouts);
      } catch (Throwable undeclared) {
        throw rethrowUnchecked(undeclared);
      }
    }

  }
}
