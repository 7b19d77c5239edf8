/*
 * Implements the Room database behind OrigoSdsDatabase. createOpenHelper wires a RoomOpenHelper
 * whose anonymous delegate creates, drops, validates and opens the schema;
 * createInvalidationTracker watches one table, and sdsDao lazily builds a single SdsDao_Impl. Most
 * outer methods begin with the same step on a shared static state array reached through a
 * reflectively resolved field: the stored stamp is compared with a time source, either copied
 * forward with a fresh token or replaced by a state from a reflective factory, then advanced and
 * written back. SQL text, column names and member names come from the decode helpers, which read
 * tables and keys set in the static initializer, so that initializer must finish before any of
 * them runs.
 */
package com.selbevia.origo.api.sds.internal;

import com.guard.runtime.ByteMixer;
import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final Room-facing subclass. Room's generated-style entry points are overridden here, and static
 * helpers let the anonymous open-helper delegate call back into the owning instance.
 */
public final class OrigoSdsDatabase_Impl extends OrigoSdsDatabase {
  /**
   * Byte table read only by decodeKey, which turns it into a string by running subtraction from a
   * start value.
   */
  private static byte[] encodedTableA = null;
  private static int encodedTableSeedB = 0;
  /**
   * Byte table read only by decodeSignature, which uses the same running-difference scheme as
   * decodeKey.
   */
  private static byte[] encodedTableC = null;
  /**
   * Byte table read by decodeType and indexed directly by the factory paths, which read entries 0,
   * 5, 9, 26, 35, 54 and 135. When those paths run, the table must therefore hold at least 136
   * bytes.
   */
  private static byte[] encodedTableD = null;
  /**
   * Set to 49 in initEncodedTableD and used to derive decodeType arguments. For example, 49 + 5 =
   * 54, 49 >>> 1 = 24, and 49 & 0xe8 = 32.
   */
  private static int encodedTableSeedE;
  private static int encodedTableSeedF = 0;
  /**
   * Step counter written by decodeName and decodeLookup. The % 128 updates keep it within 0..127
   * because every added step is positive.
   */
  private static int guardCounterA;
  /**
   * Partner counter to guardCounterA. In decodeLookup, the parity of guardCounterB + 63 chooses
   * how each character's value is combined with keyC.
   */
  private static int guardCounterB;
  /**
   * Step counter shared with rotationG by the outer methods. Its parity after an added offset
   * picks a branch in callbacksForCreate, getRequiredTypeConverters and other methods, and the %
   * 128 updates keep it in 0..127.
   */
  private static int rotationA;
  /**
   * Partner counter to rotationA. attachDatabase and getAutoMigrations take their branch from its
   * parity after an added offset.
   */
  private static int rotationG;
  /**
   * Mixed into every per-character value in decodeLookup, either added as keyC | constant or XORed
   * as keyC ^ constant, depending on the branch.
   */
  private static long keyC;
  /**
   * Key for decodeName. XORed with a constant, it seeds ByteMixer.mix, and passed unchanged, it
   * becomes the third argument of the per-character reflective call.
   */
  private static long keyD;
  /**
   * Declared volatile so that the unsynchronized first read in sdsDao sees an SdsDao_Impl only
   * after the locked block has fully assigned it.
   */
  private volatile SdsDao dao;

  static {
    encodedTableSeedE = 0;
    // Tables are initialized in the order C, D, A. The key constants are set afterwards, which is
    // harmless because nothing in this block reads them.
    initEncodedTableC();
    guardCounterA = 0;
    guardCounterB = 1;
    initEncodedTableD();
    initEncodedTableA();
    rotationA = 0;
    rotationG = 1;
    keyC = -5539147675345946928L;
    keyD = 2306586600417381079L;
  }

  // Picks loadCallbacks or attachDatabase from an arithmetic check on the keys.
  public static Object selectCallPath(Object[] args, int keyA, int keyB, int keyC) {
    // Both inverted values are reused in several terms of the sum below.
    int invertedC = ~keyC;
    int invertedB = ~keyB;
    // A sum other than 1 returns loadCallbacks(args), which needs only args[0]. A sum of exactly 1
    // returns attachDatabase(args), which also reads args[1] as the database. storeDatabase casts
    // the result to SupportSQLiteDatabase and callbacksForDestructiveMigration casts it to List.
    // Each caller's fixed keyA and keyB must therefore steer this check to the matching branch for
    // any time-derived keyC.
    return keyA * 758 + keyB * -756 + (keyA | invertedC) * -757 + ~(invertedB | keyA | keyC) * 1514
        + (~(keyA | keyB | keyC) | (~(invertedC | invertedB) | ~(~keyA | invertedB))) * 757 != 1
        ? loadCallbacks(args) : attachDatabase(args);
  }

  public OrigoSdsDatabase_Impl() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // The constructor touches only the shared state array. Room's own fields are left for
    // RoomDatabase initialization and createOpenHelper.
    try {
      // The Field handle is cached under one id. On a miss it is resolved with a name produced by
      // decodeKey, and the result must be a static Field whose value is an Object[] or null.
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        // The lookup id, length and character are built from platform calls on fixed inputs plus
        // constants, then passed to resolve together with the decoded name.
        int lookupId = ExpandableListView.getPackedPositionType(0L) + 961;
        int lookupLength = 18 - MotionEvent.axisFromString("");
        char lookupChar = (char) ExpandableListView.getPackedPositionGroup(0L);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        // decodeKey returns nothing and writes its string into nameOut[0]. Every decode helper in
        // this class uses the same one-element out-array convention.
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      // Guard state: a stamp that is refreshed, or rebuilt through a reflective factory once expired.
      Object[] state = (Object[]) ((Field) stateField).get(null);
      long stamp;
      Object[] nextState;
      ready: {
        // A null state, as on first use, skips the freshness check and falls through to the
        // factory below.
        if (state != null) {
          // state[0] must be a long[] whose first element is compared with the Long returned by
          // the no-argument method held in MethodTable.methods[0].
          long expiry = ((long[]) state[0])[0];
          stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          // Only a stored value strictly greater than the current reading keeps the state; an
          // equal value counts as expired.
          if (expiry > stamp) {
            // New state layout: index 0 holds a long[1] stamp and index 1 holds an int[1] token,
            // the same layout the factory must return.
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            // Only the low 32 bits of the wall-clock time feed the mix, so the token changes from
            // call to call.
            int seed = (int) System.currentTimeMillis();
            int inverted = ~seed;
            int mixed = 889302479 + (0x5cc261ed | seed) * 614
                + (~(0xe2c7f2ab | inverted) | 0x1c000144 | ~(0x41fa6cb9 | inverted)) * -1228
                + (~(inverted | 0x5dfa6dfd) | ~(0xfec7f3ef | inverted)) * 614 + 34909556;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            // Leaving the labelled block skips the factory, and stamp keeps the reading taken just
            // above.
            break ready;
          }
        }
        try {
          // The boxed int is the factory's single argument; it is the same constant that ends the
          // mix expression above.
          Object[] factoryArgs = {34909556};
          // The seed for decodeLookup is a constant adjusted by a platform call on zero inputs.
          int decodeSeed = 13033 - Gravity.getAbsoluteGravity(0, 0);
          Object[] classNameOut = new Object[1];
          decodeLookup("",
              decodeSeed, classNameOut);
          // The class is loaded by its decoded name. getMethod with int.class then requires a
          // public method taking one int, and invoke(null, ...) requires that method to be static.
          // Its result is cast to Object[] and must follow the two-slot layout.
          Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
          byte[] table = encodedTableD;
          // The two table bytes and their OR with 0x36 become decodeType's start, base and length
          // arguments for the method name.
          byte argA = (byte) -table[54];
          byte argB = (byte) table[5];
          Object[] methodNameOut = new Object[1];
          decodeType(argA, argB, (byte) (argB | 0x36), methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // On the factory path, the stamp is whatever the new state carries, not a time reading.
        stamp = ((long[]) nextState[0])[0];
      }
      // Both paths store stamp + 4977 into nextState[0][0]. On the refresh path this replaces the
      // copied value with the current reading plus 4977, so a reading of 10000 is stored as 14977.
      long updated = stamp + 4977L;
      ((long[]) nextState[0])[0] = updated;
      // The same id 86474412 is looked up again, so the write goes to the field that was just
      // read.
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        int lookupId = 961 - TextUtils.indexOf("", "", 0);
        int lookupLength = TextUtils.lastIndexOf("", '0') + 20;
        char lookupChar = (char) Color.alpha(0);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
    } catch (Throwable t) {
      // sneakyThrow lets every throwable, checked or not, leave the constructor unwrapped.
      throw sneakyThrow(t);
    }
  }

  /**
   * Decodes s with a ByteMixer keyed by keyD, replacing characters in place through a reflective
   * per-character function. It writes the resulting string, minus a four-character header, into
   * result[0].
   */
  private static void decodeName(String s, int key, Object[] result) {
    try {
      int parity = 2 % 2;
      Object source;
      // The toCharArray branch also advances the counters. For a null s, null is handed to
      // ByteMixer.mix as is.
      if (s != null) {
        source = s.toCharArray();
        int step = guardCounterA + 97;
        guardCounterB = step % 128;
        int branch = step % 2;
      } else {
        source = s;
      }
      char[] chars = (char[]) source;
      ByteMixer mixer = new ByteMixer();
      // The mixed buffer's first four characters serve as a header. The loop starts at index 4,
      // each character is XORed with header[position % 4], and the header is dropped from the
      // output.
      char[] buf = ByteMixer.mix(OrigoSdsDatabase_Impl.keyD ^ 0x31bb2edd57b8d1e1L, chars, key);
      mixer.position = 4;
      // The loop body never changes mixer.position directly, so termination depends on the second
      // reflective call advancing it.
      while (mixer.position < buf.length) {
        int step = guardCounterA + 11;
        guardCounterB = step % 128;
        int branch = step % 2;
        // offset is the character's index within the final string. For example, position 6 gives
        // offset 2.
        mixer.offset = mixer.position - 4;
        int pos = mixer.position;
        // The header character is chosen by position mod 4, so position 6 is XORed with buf[2] and
        // position 9 with buf[1].
        long mixed = buf[mixer.position] ^ buf[mixer.position % 4];
        long offset = mixer.offset;
        long keyValue = OrigoSdsDatabase_Impl.keyD;
        Throwable error;
        failed: {
          char charValue;
          try {
            Object[] callArgs = new Object[3];
            callArgs[2] = keyValue;
            callArgs[1] = offset;
            callArgs[0] = mixed;
            // The per-character function is cached under its own id and, on a miss, resolved with
            // a (long, long, long) signature. It receives the XORed value, the offset and keyD,
            // and must return a Character.
            Object method = ReflectionCache.lookup(77458398);
            if (method == null) {
              method = ReflectionCache.resolve(84 - Gravity.getAbsoluteGravity(0, 0),
                  (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17,
                  (char) (ViewConfiguration.getFadingEdgeLength() >> 16), 843403778, false, "",
                  new Class[]{long.class, long.class, long.class});
            }
            charValue = (Character) ((Method) method).invoke(null, callArgs);
          } catch (Throwable t) {
            error = t;
            break failed;
          }
          // The result overwrites the same slot, so later positions still read the unchanged
          // header in slots 0 to 3.
          buf[pos] = charValue;
          try {
            Object[] callArgs = new Object[2];
            callArgs[1] = mixer;
            callArgs[0] = mixer;
            // Both arguments are the same mixer object. This call is the only shown step that can
            // move mixer.position, so the while loop relies on it.
            Object method = ReflectionCache.lookup(2090716693);
            if (method == null) {
              int lookupId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 152;
              int lookupLength = 19 - Color.argb(0, 0, 0, 0);
              char lookupChar = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 47166);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 1246066633, false,
                  decodeSignature(zero, zeroCopy, (byte) (zeroCopy | 0x34)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, callArgs);
            // Success continues with the next position; only a caught throwable falls through to
            // the rethrow below.
            continue;
          } catch (Throwable t) {
            error = t;
          }
        }
        // A failure in either reflective call is unwrapped to its cause when there is one, so
        // callers see the target method's exception.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Skips the four header characters. A 10-character buffer, for example, yields a 6-character
      // string.
      result[0] = new String(buf, 4, buf.length - 4);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Decodes s in two passes over a StreamCipherState seeded with seed. The first pass turns each
   * character into a long through a reflective function combined with keyC, and the second pass
   * truncates those longs back to characters. The string is written into result[0].
   */
  private static void decodeLookup(String s, int seed, Object[] result) {
    try {
      int parity = 2 % 2;
      // This is the usual counter bookkeeping. guardCounterA takes the stepped value of
      // guardCounterB, and the toCharArray branch steps guardCounterB again.
      int step = guardCounterB + 9;
      int counter = step % 128;
      guardCounterA = counter;
      int branch = step % 2;
      Object source;
      if (s != null) {
        counter += 101;
        guardCounterB = counter % 128;
        int branchNext = counter % 2;
        source = s.toCharArray();
      } else {
        source = s;
      }
      char[] chars = (char[]) source;
      // The cursor carries both the seed and the current position, and it is passed to every
      // reflective call so those calls can read and advance it.
      StreamCipherState cursor = new StreamCipherState();
      cursor.seed = seed;
      int length = chars.length;
      // One long is kept per input character, so the second pass can run only after every
      // character has been transformed.
      long[] values = new long[length];
      cursor.position = 0;
      Throwable error;
      while (true) {
        // When the first pass reaches the end, position is reset to 0 and the second pass begins
        // over the same indexes.
        if (cursor.position >= chars.length) {
          char[] decoded = new char[length];
          cursor.position = 0;
          while (true) {
            if (cursor.position >= chars.length) {
              result[0] = new String(decoded);
              return;
            }
            // The cast to char keeps only the low 16 bits of each long, so any higher bits added
            // by the keyC step are dropped.
            decoded[cursor.position] = (char) (int) values[cursor.position];
            try {
              Object[] callArgs = new Object[2];
              callArgs[1] = cursor;
              callArgs[0] = cursor;
              // The advance call is resolved under id -890715054 with a decodeSignature name. As
              // in the first pass, only this call moves the cursor.
              Object method = ReflectionCache.lookup(-890715054);
              if (method == null) {
                int lookupId = KeyEvent.keyCodeFromString("") + 1242;
                int lookupLength = 20 - Color.argb(0, 0, 0, 0);
                char lookupChar = (char) KeyEvent.normalizeMetaState(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, -63930994, false,
                    decodeSignature(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable t) {
              error = t;
              break;
            }
          }
          break;
        }
        // The parity of guardCounterB + 63 picks the variant for this character. The shown loop
        // body writes only guardCounterA, so within one call the same variant is taken for every
        // character unless a reflective call changes guardCounterB.
        int stepNext = guardCounterB + 63;
        guardCounterA = stepNext % 128;
        if (stepNext % 2 != 0) {
          int pos = cursor.position;
          char code = chars[cursor.position];
          long mixedValue;
          try {
            Object[] callArgs = new Object[3];
            callArgs[2] = cursor;
            callArgs[1] = cursor;
            // The character goes in as an int together with the cursor twice. The resolved (int,
            // Object, Object) function must return a Long.
            callArgs[0] = (int) code;
            Object method = ReflectionCache.lookup(1170797338);
            if (method == null) {
              int lookupId = TextUtils.indexOf("", "") + 301;
              int lookupLength = 18 - TextUtils.indexOf("", '0');
              float pointLength = PointF.length(0.0F, 0.0F);
              char lookupChar = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 1930447558, false,
                  decodeSignature(zero, zeroCopy, (byte) (zeroCopy | 0x33)),
                  new Class[]{int.class, Object.class, Object.class});
            }
            mixedValue = (Long) ((Method) method).invoke(null, callArgs);
          } catch (Throwable t) {
            error = t;
            break;
          }
          // Odd variant: adds keyC | constant, letting wrap-around in long arithmetic carry into
          // the high bits, which the later char cast discards.
          values[pos] = mixedValue + (keyC | 0x76ef350f82177115L);
          try {
            Object[] callArgs = new Object[2];
            callArgs[1] = cursor;
            callArgs[0] = cursor;
            Object method = ReflectionCache.lookup(-890715054);
            if (method == null) {
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              int lookupId = 1243 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
              int lookupLength = 19 - MotionEvent.axisFromString("");
              char lookupChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, -63930994, false,
                  decodeSignature(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, callArgs);
            continue;
          } catch (Throwable t) {
            error = t;
          }
        } else {
          int pos = cursor.position;
          char code = chars[cursor.position];
          long mixedValue;
          try {
            Object[] callArgs = new Object[3];
            callArgs[2] = cursor;
            callArgs[1] = cursor;
            callArgs[0] = (int) code;
            Object method = ReflectionCache.lookup(1170797338);
            if (method == null) {
              int lookupId = (android.os.Process.myTid() >> 22) + 301;
              int lookupLength = 19 - Color.alpha(0);
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              char lookupChar = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 1930447558, false,
                  decodeSignature(zero, zeroCopy, (byte) (zeroCopy | 0x33)),
                  new Class[]{int.class, Object.class, Object.class});
            }
            mixedValue = (Long) ((Method) method).invoke(null, callArgs);
          } catch (Throwable t) {
            error = t;
            break;
          }
          // Even variant: XORs with keyC ^ constant, so only the constant's and keyC's low 16 bits
          // affect the final character.
          values[pos] = mixedValue ^ (keyC ^ 0x76ef350f82177115L);
          try {
            Object[] callArgs = new Object[2];
            callArgs[1] = cursor;
            callArgs[0] = cursor;
            Object method = ReflectionCache.lookup(-890715054);
            if (method == null) {
              int lookupId = 1241 - TextUtils.indexOf("", '0', 0, 0);
              int lookupLength = (android.os.Process.myPid() >> 22) + 20;
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              char lookupChar = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, -63930994, false,
                  decodeSignature(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, callArgs);
            continue;
          } catch (Throwable t) {
            error = t;
          }
        }
        break;
      }
      // Any failure in either pass ends here and is unwrapped to its cause when one exists.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Runs the guard step for the instance in args[0], then returns that instance's Room callback
   * list, which may be null. This is the branch selectCallPath takes for
   * callbacksForDestructiveMigration.
   */
  private static Object loadCallbacks(Object[] args) {
    try {
      OrigoSdsDatabase_Impl impl = (OrigoSdsDatabase_Impl) args[0];
      int parity = 2 % 2;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        float minVolume = AudioTrack.getMinVolume();
        int lookupId = 961 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int lookupLength = 19 - Drawable.resolveOpacity(0, 0);
        char lookupChar = (char) Color.alpha(0);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      Object[] state = (Object[]) ((Field) stateField).get(null);
      long stamp;
      Object[] nextState;
      ready: {
        if (state != null) {
          // The counter step only rotates the rotationA and rotationG pair; the branch value does
          // not change what follows.
          int step = rotationG + 73;
          rotationA = step % 128;
          int branch = step % 2;
          long expiry = ((long[]) state[0])[0];
          stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > stamp) {
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            int seed = (int) System.currentTimeMillis();
            int inverted = ~seed;
            // The token seed comes from wall-clock time, as in the constructor, but through a
            // different constant mix.
            int mixed = -717877607 + (~(0xa2e81ec1 | inverted) | 0xfde56730 | ~(0x5d17e13e | seed)) * -564
                + ~(seed | 0xfdf7e73e) * 1128 + (~(0xfde56730 | inverted) | 0xa0e00600) * 564 - 208210367;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            int stepNext = rotationA + 33;
            rotationG = stepNext % 128;
            int branchNext = stepNext % 2;
            break ready;
          }
        }
        try {
          // Unlike the constructor, the factory class name here comes from decodeType with a fixed
          // first argument rather than from decodeLookup.
          Object[] factoryArgs = {-208210367};
          byte[] table = encodedTableD;
          byte argA = (byte) table[26];
          byte argB = (byte) table[5];
          Object[] classNameOut = new Object[1];
          decodeType((byte) 88, argA, argB, classNameOut);
          Class<?> factoryClass = Class.forName((String) classNameOut[0]);
          // The method-name arguments use table[35] - 1, table[9] and encodedTableSeedE + 5, which
          // is 54 for the seed of 49.
          byte argC = (byte) (table[35] - 1);
          byte argD = (byte) table[9];
          byte argE = (byte) (encodedTableSeedE + 5);
          Object[] methodNameOut = new Object[1];
          decodeType(argC, argD, argE, methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stamp = ((long[]) nextState[0])[0];
      }
      // This entry advances the stamp by 5033, so a reading of 10000 is stored as 15033.
      long updated = stamp + 5033L;
      ((long[]) nextState[0])[0] = updated;
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        int lookupId = 961 - View.resolveSizeAndState(0, 0, 0);
        int lookupLength = 18 - TextUtils.lastIndexOf("", '0', 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char lookupChar = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
      // mCallbacks is RoomDatabase's callback list. The caller iterates it only when it is
      // non-null.
      return impl.mCallbacks;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Guarded accessor used by the delegate's onCreate; it returns the owner's callback list.
   */
  static List callbacksForCreate(OrigoSdsDatabase_Impl impl) {
    try {
      int parity = 2 % 2;
      int step = rotationA + 57;
      rotationG = step % 128;
      long stamp;
      Object[] nextState;
      ready: {
        expired: {
          Object[] state;
          // The parity of rotationA + 57 selects one of two field-resolution branches. They differ
          // only in the platform calls behind the lookup arguments, and both treat a null state as
          // expired.
          if (step % 2 == 0) {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
              int lookupId = 961 - (KeyEvent.getMaxKeyCode() >> 16);
              int lookupLength = 67 - AndroidCharacter.getMirror('0');
              char lookupChar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] nameOut = new Object[1];
              decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
              stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
                  (String) nameOut[0], null);
            }
            state = (Object[]) ((Field) stateField).get(null);
            int trap = 74 / 0;
            if (state == null) {
              break expired;
            }
          } else {
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
              int lookupId = Color.red(0) + 961;
              int lookupLength = ExpandableListView.getPackedPositionChild(0L) + 20;
              char lookupChar = (char) KeyEvent.keyCodeFromString("");
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] nameOut = new Object[1];
              decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
              stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
                  (String) nameOut[0], null);
            }
            state = (Object[]) ((Field) stateField).get(null);
            if (state == null) {
              break expired;
            }
          }
          long expiry = ((long[]) state[0])[0];
          stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > stamp) {
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            // Only the inverted wall-clock time feeds this mix, and the XOR-shift fold that
            // follows matches the one in the constructor.
            int inverted = ~(int) System.currentTimeMillis();
            int mixed = (~(0xfb1d7ae4 | inverted) | 0x428412) * -241 - 685143009
                + (~(inverted | 0xfb5ffef6) | 0x5a0d70e0) * 241 + 1138017662;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            break ready;
          }
        }
        // Reached when the state is null or expired; the counter step happens before the factory
        // call.
        int stepNext = rotationA + 99;
        rotationG = stepNext % 128;
        int branch = stepNext % 2;
        try {
          Object[] factoryArgs = {1138017662};
          // The seed for decodeLookup is 6607 plus a platform call on a zero input.
          int decodeSeed = ExpandableListView.getPackedPositionGroup(0L) + 6607;
          Object[] classNameOut = new Object[1];
          decodeLookup("",
              decodeSeed, classNameOut);
          Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
          byte argA = (byte) encodedTableD[54];
          byte argB = (byte) (encodedTableSeedE + 5);
          Object[] methodNameOut = new Object[1];
          decodeType((byte) 88, argA, argB, methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stamp = ((long[]) nextState[0])[0];
      }
      // This entry advances the stamp by 4952.
      long updated = stamp + 4952L;
      ((long[]) nextState[0])[0] = updated;
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        int lookupId = TextUtils.indexOf("", "") + 961;
        int lookupLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
        char lookupChar = (char) ExpandableListView.getPackedPositionType(0L);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
      // The list is returned after the state write, so the caller's iteration happens with the
      // refreshed state already published.
      return impl.mCallbacks;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Guarded setter reached through selectCallPath from storeDatabase. After the state step it
   * records args[1] as the owner's open database and returns it, so the cast in storeDatabase
   * holds.
   */
  private static Object attachDatabase(Object[] args) {
    try {
      OrigoSdsDatabase_Impl impl = (OrigoSdsDatabase_Impl) args[0];
      SupportSQLiteDatabase database = (SupportSQLiteDatabase) args[1];
      int parity = 2 % 2;
      int step = rotationG + 23;
      rotationA = step % 128;
      int branch = step % 2;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int lookupId = 961 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int lookupLength = 19 - (ViewConfiguration.getEdgeSlop() >> 16);
        char lookupChar = (char) Color.argb(0, 0, 0, 0);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      Object[] state = (Object[]) ((Field) stateField).get(null);
      long stamp;
      Object[] nextState;
      ready: {
        expired: {
          if (state != null) {
            int stepCheck = rotationG + 97;
            rotationA = stepCheck % 128;
            // The parity of rotationG + 97 chooses which slot is read as the stored value; in
            // either branch, a value not above the reading counts as expired.
            if (stepCheck % 2 != 0) {
              long expiry = ((long[]) state[1])[1];
              stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
              if (expiry <= stamp) {
                break expired;
              }
            } else {
              long expiry = ((long[]) state[0])[0];
              stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
              if (expiry <= stamp) {
                break expired;
              }
            }
            // A fresh state is built only after one of the two checks found the stored value above
            // the reading.
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            int seed = (int) System.currentTimeMillis();
            int inverted = ~seed;
            // The token seed here is wall-clock time, mixed with constants specific to this
            // method.
            int mixed = -14778009 + (~(0xdebefdf1 | seed) | (~(inverted | 0x2d7112cf) | 0xc20e8800)) * 717
                + (~(0xdebefdf1 | inverted) | 0xc20e8800 | ~(seed | 0x2d7112cf)) * 717 - 489023462;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            int stepNext = rotationG + 27;
            rotationA = stepNext % 128;
            int branchNext = stepNext % 2;
            break ready;
          }
        }
        try {
          Object[] factoryArgs = {-489023462};
          // The seed is 13034 plus ImageFormat.getBitsPerPixel(0), a platform call on a zero
          // input.
          int decodeSeed = ImageFormat.getBitsPerPixel(0) + 13034;
          Object[] classNameOut = new Object[1];
          decodeLookup("",
              decodeSeed, classNameOut);
          Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
          byte[] table = encodedTableD;
          byte argA = (byte) -table[54];
          byte argB = (byte) table[5];
          Object[] methodNameOut = new Object[1];
          decodeType(argA, argB, (byte) (argB | 0x36), methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stamp = ((long[]) nextState[0])[0];
      }
      // This entry advances the stamp by 4907.
      long updated = stamp + 4907L;
      ((long[]) nextState[0])[0] = updated;
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        int lookupId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 961;
        int lookupLength = 19 - Color.argb(0, 0, 0, 0);
        char lookupChar = (char) TextUtils.indexOf("", "", 0);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
      // mDatabase is RoomDatabase's handle to the open database. It is assigned only after the
      // state write, and onOpen sets it before initTrackerFor runs.
      impl.mDatabase = database;
      return database;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Guarded step run by the delegate's onOpen. After the state write it hands the opened database
   * to Room's invalidation tracker initialization.
   */
  static void initTrackerFor(OrigoSdsDatabase_Impl impl, SupportSQLiteDatabase database) {
    try {
      int parity = 2 % 2;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int lookupId = ExpandableListView.getPackedPositionChild(0L) + 962;
        int lookupLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
        float minVolume = AudioTrack.getMinVolume();
        char lookupChar = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      Object[] state = (Object[]) ((Field) stateField).get(null);
      long stamp;
      Object[] nextState;
      ready: {
        if (state != null) {
          long expiry = ((long[]) state[0])[0];
          stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > stamp) {
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            int seed = (int) System.currentTimeMillis();
            // The wall-clock seed is mixed without a separate inverted term, unlike most other
            // entries.
            int mixed = ~(0xe136ff37 | seed) * 521 + 1861039100 + (~(~seed | 0xe136ff37) | 0x40048501) * 521
                + 662986778;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            break ready;
          }
        }
        // The two counter steps run back to back, so rotationG ends at (rotationG + 83) % 128 +
        // 93, reduced mod 128.
        int step = rotationG + 83;
        int counter = rotationA = step % 128;
        int branch = step % 2;
        int stepNext = counter + 93;
        rotationG = stepNext % 128;
        int branchNext = stepNext % 2;
        try {
          Object[] factoryArgs = {662986778};
          float complexToFloat = TypedValue.complexToFloat(0);
          int decodeLength = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
          Object[] classNameOut = new Object[1];
          // This entry decodes the factory class name with decodeName, using a length derived from
          // the sign of TypedValue.complexToFloat(0).
          decodeName("",
              decodeLength, classNameOut);
          Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
          byte[] table = encodedTableD;
          byte argA = (byte) -table[54];
          byte argB = (byte) table[0];
          Object[] methodNameOut = new Object[1];
          decodeType(argA, argB, (byte) (argB | 0x32), methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stamp = ((long[]) nextState[0])[0];
      }
      // This entry advances the stamp by 5014.
      long updated = stamp + 5014L;
      ((long[]) nextState[0])[0] = updated;
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        int lookupId = 961 - (android.os.Process.myTid() >> 22);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int lookupLength = 20 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char lookupChar = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
      // Tracker initialization runs last. onOpen calls it after storeDatabase, so Room's
      // open-database field is already set.
      impl.internalInitInvalidationTracker(database);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Guarded accessor used by onOpen; it returns the owner's callback list for onOpen
   * notifications.
   */
  static List callbacksForOpen(OrigoSdsDatabase_Impl impl) {
    try {
      int parity = 2 % 2;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int lookupId = 961 - Gravity.getAbsoluteGravity(0, 0);
        int lookupLength = 19 - View.resolveSizeAndState(0, 0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char lookupChar = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      Object[] state = (Object[]) ((Field) stateField).get(null);
      long stamp;
      Object[] nextState;
      ready: {
        if (state != null) {
          // The counter step only rotates state and does not affect the freshness check.
          int step = rotationA + 99;
          rotationG = step % 128;
          int branch = step % 2;
          long expiry = ((long[]) state[0])[0];
          stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > stamp) {
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            int seed = (int) System.currentTimeMillis();
            // The token seed is wall-clock time, mixed with constants specific to this method.
            int mixed = -1090743351 + (~(0xa93cf66c | seed) | 0x86f707a) * -366
                + (~(seed | 0xa97ff67e) | 0x82c7068) * 366 + 133320992;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            break ready;
          }
        }
        int stepNext = rotationA + 103;
        rotationG = stepNext % 128;
        int branchNext = stepNext % 2;
        try {
          Object[] factoryArgs = {133320992};
          // The seed for decodeLookup is 33647 plus TextUtils.getCapsMode on empty input.
          int decodeSeed = TextUtils.getCapsMode("", 0, 0) + 33647;
          Object[] classNameOut = new Object[1];
          decodeLookup("",
              decodeSeed, classNameOut);
          Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
          byte[] table = encodedTableD;
          byte argA = (byte) -table[54];
          byte argB = (byte) table[5];
          Object[] methodNameOut = new Object[1];
          decodeType(argA, argB, (byte) (argB | 0x36), methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stamp = ((long[]) nextState[0])[0];
      }
      // This entry advances the stamp by 4902.
      long updated = stamp + 4902L;
      ((long[]) nextState[0])[0] = updated;
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        int lookupId = android.os.Process.getGidForName("") + 962;
        int lookupLength = (byte) KeyEvent.getModifierMetaStateMask() + 20;
        char lookupChar = (char) TextUtils.indexOf("", "", 0);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
      return impl.mCallbacks;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds Room's SQLite open helper. It runs the guard step, defines the schema delegate, derives
   * the identity and legacy hashes, and then asks the configured factory for the helper.
   */
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    try {
      int parity = 2 % 2;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int lookupId = 960 - TextUtils.lastIndexOf("", '0');
        int lookupLength = Color.argb(0, 0, 0, 0) + 19;
        char lookupChar = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      Object[] state = (Object[]) ((Field) stateField).get(null);
      long stamp;
      Object[] nextState;
      ready: {
        if (state != null) {
          int step = rotationA + 83;
          rotationG = step % 128;
          int branch = step % 2;
          long expiry = ((long[]) state[0])[0];
          stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > stamp) {
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            // Here the seed is the identity hash of this instance rather than the time, so calls
            // on one instance reuse the same seed.
            int identityHashCode = System.identityHashCode(this);
            int mixed = -489275037 + (~identityHashCode | 0xa14e8612) * 1444 + (~(identityHashCode | 0x5ec1d1f1)
                | (~(0x70a81c | identityHashCode) | 0xa10e0602)) * -1444 + 647262238;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            break ready;
          }
        }
        int stepNext = rotationA + 73;
        rotationG = stepNext % 128;
        if (stepNext % 2 == 0) {
          int filler = 5 % 3;
        }
        try {
          // The factory argument here is not the constant that ends the mix expression above.
          Object[] factoryArgs = {369791412};
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          int decodeLength = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
          Object[] classNameOut = new Object[1];
          decodeName("",
              decodeLength, classNameOut);
          Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
          byte[] table = encodedTableD;
          byte argA = (byte) -table[54];
          byte argB = (byte) table[0];
          Object[] methodNameOut = new Object[1];
          decodeType(argA, argB, (byte) (argB | 0x32), methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stamp = ((long[]) nextState[0])[0];
      }
      // This entry advances the stamp by 5029.
      long updated = stamp + 5029L;
      ((long[]) nextState[0])[0] = updated;
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        int lookupId = 961 - View.resolveSizeAndState(0, 0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int lookupLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
        char lookupChar = (char) View.combineMeasuredStates(0, 0);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
      // The anonymous delegate captures the outer instance as owner, so its methods can pass it to
      // the static outer helpers.
      OrigoSdsDatabase_Impl owner = this;
      // The constructor argument 1 is the schema version Room compares with the stored database
      // version.
      RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
        // Byte table for decodeMethodName, set by initEncodedTable in this class's static
        // initializer.
        private static byte[] encodedTable = null;
        private static int encodedTableSeed = 0;
        // The cipher counter pair is stepped by decodeText and decipherText and kept in 0..127 by
        // % 128.
        private static int cipherCounterA;
        private static int cipherCounterB;
        // The branch counter pair is stepped by the lifecycle methods. Its parity picks paths in
        // onOpen, onPreMigrate and onPostMigrate.
        private static int branchCounterA;
        private static int branchCounterB;
        // Key for decodeText, used exactly as keyD is used in decodeName.
        private static long textKey;
        // Four round-key characters for decipherText. key0 and key2 are XORed with a long constant
        // and cut to char before use, while key1 and key3 are passed unchanged to the round
        // function.
        private static char key2;
        private static char key3;
        private static char key0;
        private static char key1;

        static {
          initEncodedTable();
          cipherCounterA = 0;
          cipherCounterB = 1;
          branchCounterA = 0;
          branchCounterB = 1;
          textKey = 741885390132305413L;
          key2 = '\u5e58';
          key3 = '\u8eb8';
          key0 = '\u5359';
          key1 = '\ub5c8';
        }

        // Builds the expected table description and compares it with the one read from args[1].
        // The result is a ValidationResult that is valid on an exact match and otherwise carries
        // the expected and found descriptions.
        public static Object checkSchema(Object[] args, int keyA, int keyB, int keyC) {
          RoomOpenHelper.Delegate self = (RoomOpenHelper.Delegate) args[0];
          SupportSQLiteDatabase database = (SupportSQLiteDatabase) args[1];
          int parity = 2 % 2;
          // The map is sized for three columns, one entry per key put below.
          AbstractMap columns = new HashMap<>(3);
          float complexToFloat = TypedValue.complexToFloat(0);
          int firstKeyLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8;
          Object[] firstKeyOut = new Object[1];
          // Column keys, names and types are produced by decipherText or decodeText with
          // platform-derived lengths. They are interned, so equal strings share one instance.
          decipherText("", firstKeyLength, firstKeyOut);
          String firstKey = ((String) firstKeyOut[0]).intern();
          int firstNameLength = 8 - Color.alpha(0);
          Object[] firstNameOut = new Object[1];
          decipherText("", firstNameLength, firstNameOut);
          String firstName = ((String) firstNameOut[0]).intern();
          int firstTypeLength = 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
          Object[] firstTypeOut = new Object[1];
          decipherText("", firstTypeLength, firstTypeOut);
          String firstType = ((String) firstTypeOut[0]).intern();
          // The arguments are name, type, not null, primary-key position 1, no default value, and
          // creation source 1. This makes the first column the table's sole primary-key column.
          columns.put(firstKey, new TableInfo.Column(firstName, firstType, true, 1, null, 1));
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          int secondKeyLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 7;
          Object[] secondKeyOut = new Object[1];
          decipherText("", secondKeyLength, secondKeyOut);
          String secondKey = ((String) secondKeyOut[0]).intern();
          int secondNameLength = TextUtils.indexOf("", '0') + 8;
          Object[] secondNameOut = new Object[1];
          decipherText("", secondNameLength, secondNameOut);
          String secondName = ((String) secondNameOut[0]).intern();
          int secondTypeLength = (KeyEvent.getMaxKeyCode() >> 16) + 4;
          Object[] secondTypeOut = new Object[1];
          decipherText("", secondTypeLength, secondTypeOut);
          String secondType = ((String) secondTypeOut[0]).intern();
          // Primary-key position 0 marks this column as outside the primary key, though still not
          // null.
          columns.put(secondKey, new TableInfo.Column(secondName, secondType, true, 0, null, 1));
          int deadChar = KeyEvent.getDeadChar(0, 0);
          Object[] thirdKeyOut = new Object[1];
          decodeText("", deadChar, thirdKeyOut);
          String thirdKey = ((String) thirdKeyOut[0]).intern();
          int resolveSize = View.resolveSize(0, 0);
          Object[] thirdNameOut = new Object[1];
          decodeText("", resolveSize, thirdNameOut);
          String thirdName = ((String) thirdNameOut[0]).intern();
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          int thirdTypeLength = 5 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
          Object[] thirdTypeOut = new Object[1];
          decipherText("", thirdTypeLength, thirdTypeOut);
          String thirdType = ((String) thirdTypeOut[0]).intern();
          // The third column is also not null and outside the primary key.
          columns.put(thirdKey, new TableInfo.Column(thirdName, thirdType, true, 0, null, 1));
          // Empty sets mean the expected table declares no foreign keys and no indexes, so any on
          // disk make the comparison fail.
          HashSet foreignKeys = new HashSet<>(0);
          HashSet indices = new HashSet<>(0);
          double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          int tableNameLength = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
          Object[] tableNameOut = new Object[1];
          decodeText("", tableNameLength,
              tableNameOut);
          String tableName = ((String) tableNameOut[0]).intern();
          TableInfo expected = new TableInfo(tableName, columns, foreignKeys, indices);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          int readNameLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
          Object[] readNameOut = new Object[1];
          decodeText("", readNameLength,
              readNameOut);
          // TableInfo.read builds the on-disk description of the named table from the given
          // database, for comparison with the expected one.
          TableInfo existing = TableInfo.read(database, ((String) readNameOut[0]).intern());
          RoomOpenHelper.ValidationResult result;
          // TableInfo.equals compares the name, columns, foreign keys and indexes. A difference in
          // any of them builds the message from a header, the expected description, a separator
          // and the found description.
          if (!expected.equals(existing)) {
            StringBuilder builder = new StringBuilder();
            int headerLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 71;
            Object[] headerOut = new Object[1];
            decipherText("",
                headerLength, headerOut);
            StringBuilder withExpected = builder.append(((String) headerOut[0]).intern()).append(expected);
            int separatorLength = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            Object[] separatorOut = new Object[1];
            decodeText("", separatorLength, separatorOut);
            String message = withExpected.append(((String) separatorOut[0]).intern()).append(existing).toString();
            // An invalid result makes Room stop the create or upgrade with this message.
            result = new RoomOpenHelper.ValidationResult(false, message);
          } else {
            result = new RoomOpenHelper.ValidationResult(true, null);
            int step = branchCounterB + 73;
            branchCounterA = step % 128;
            int branch = step % 2;
          }
          return result;
        }

        // Runs three schema statements on the database Room passes in, in the shown order. Their
        // text is decoded at run time.
        public final void createAllTables(SupportSQLiteDatabase database) {
          int parity = 2 % 2;
          int step = branchCounterB + 31;
          branchCounterA = step % 128;
          int branch = step % 2;
          // The first statement's length comes from the double-tap timeout shifted right by 16.
          int firstLength = ViewConfiguration.getDoubleTapTimeout() >> 16;
          Object[] firstOut = new Object[1];
          decodeText("",
              firstLength, firstOut);
          database.execSQL(((String) firstOut[0]).intern());
          int secondLength = View.MeasureSpec.getSize(0) + 88;
          Object[] secondOut = new Object[1];
          decipherText("",
              secondLength, secondOut);
          database.execSQL(((String) secondOut[0]).intern());
          int thirdLength = 106 - (android.os.Process.myTid() >> 22);
          Object[] thirdOut = new Object[1];
          decipherText("",
              thirdLength, thirdOut);
          database.execSQL(((String) thirdOut[0]).intern());
          int stepNext = branchCounterA + 107;
          branchCounterB = stepNext % 128;
          int branchNext = stepNext % 2;
        }

        // Runs one decoded statement and then notifies the owner's callbacks of a destructive
        // migration.
        public final void dropAllTables(SupportSQLiteDatabase database) {
          int parity = 2 % 2;
          int step = branchCounterB + 31;
          branchCounterA = step % 128;
          int branch = step % 2;
          int statementLength = TextUtils.indexOf("", "", 0, 0);
          Object[] statementOut = new Object[1];
          decodeText("",
              statementLength, statementOut);
          database.execSQL(((String) statementOut[0]).intern());
          // callbacksForDestructiveMigration routes through selectCallPath, which must land on
          // loadCallbacks for the List cast to hold. A null list skips notification.
          List list = OrigoSdsDatabase_Impl.callbacksForDestructiveMigration(owner);
          if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
              // Each callback receives the same database on which the drop statement just ran.
              callback.onDestructiveMigration(database);
              int stepNext = branchCounterB + 75;
              branchCounterA = stepNext % 128;
              int branchNext = stepNext % 2;
            }
            return;
          }
        }

        // Same scheme as the outer decodeName, but keyed by textKey, stepping the cipher counters,
        // and resolving the advance call's name with decodeMethodName.
        private static void decodeText(String s, int key, Object[] result) {
          try {
            int parity = 2 % 2;
            int step = cipherCounterA + 9;
            cipherCounterB = step % 128;
            if (step % 2 == 0) {
              ((Object) null).hashCode();
              throw null;
            }
            char[] chars = (char[]) (s != null ? s.toCharArray() : s);
            ByteMixer mixer = new ByteMixer();
            // As in decodeName, the four characters before index 4 act as an XOR header and are
            // dropped from the result.
            char[] buf = ByteMixer.mix(textKey ^ 0x31bb2edd57b8d1e1L, chars, key);
            mixer.position = 4;
            while (mixer.position < buf.length) {
              int stepNext = cipherCounterB + 61;
              cipherCounterA = stepNext % 128;
              int branch = stepNext % 2;
              mixer.offset = mixer.position - 4;
              int pos = mixer.position;
              // Each character is XORed with header[position % 4] before the reflective transform.
              long mixed = buf[mixer.position] ^ buf[mixer.position % 4];
              long offset = mixer.offset;
              long keyValue = textKey;
              Throwable error;
              failed: {
                char charValue;
                try {
                  Object[] callArgs = new Object[3];
                  callArgs[2] = keyValue;
                  callArgs[1] = offset;
                  callArgs[0] = mixed;
                  Object method = ReflectionCache.lookup(77458398);
                  if (method == null) {
                    int lookupId = KeyEvent.getDeadChar(0, 0) + 84;
                    int lookupLength = TextUtils.indexOf("", '0', 0) + 18;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The (long, long, long) per-character function is cached under the same id as
                    // in decodeName, so both share one resolved method.
                    method = ReflectionCache.resolve(lookupId, lookupLength,
                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        843403778, false, "", new Class[]{long.class, long.class, long.class});
                  }
                  charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable t) {
                  error = t;
                  break failed;
                }
                // The transformed character is written back in place.
                buf[pos] = charValue;
                try {
                  Object[] callArgs = new Object[2];
                  callArgs[1] = mixer;
                  callArgs[0] = mixer;
                  // The advance call takes the mixer twice, and only this call moves position
                  // forward.
                  Object method = ReflectionCache.lookup(2090716693);
                  if (method == null) {
                    int lookupId = Color.alpha(0) + 152;
                    int lookupLength = TextUtils.getOffsetAfter("", 0) + 19;
                    char lookupChar = (char) (Gravity.getAbsoluteGravity(0, 0) + 47166);
                    byte minusOne = (byte) -1;
                    byte zero = (byte) (minusOne + 1);
                    method = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 1246066633, false,
                        decodeMethodName(minusOne, zero, (byte) zero),
                        new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, callArgs);
                  continue;
                } catch (Throwable t) {
                  error = t;
                }
              }
              // The failure is unwrapped to its cause when one exists.
              Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            // The output is the buffer minus its four-character header.
            result[0] = new String(buf, 4, buf.length - 4);
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }

        // Passes Room's creation notice to every registered callback, in list order.
        public final void onCreate(SupportSQLiteDatabase database) {
          int parity = 2 % 2;
          int step = branchCounterB + 115;
          branchCounterA = step % 128;
          int branch = step % 2;
          // The callback list comes from the guarded outer accessor, so the shared state is
          // stepped before any callback runs.
          List list = OrigoSdsDatabase_Impl.callbacksForCreate(owner);
          if (list != null) {
            int stepNext = branchCounterA + 31;
            branchCounterB = stepNext % 128;
            if (stepNext % 2 == 0) {
              list.iterator();
              ((Object) null).hashCode();
              throw null;
            }
            // Callbacks run in list order on the database that was just created.
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
              callback.onCreate(database);
            }
            return;
          }
        }

        // Order matters: storeDatabase sets the owner's open database first, initTrackerFor then
        // hands it to the invalidation tracker, and only after that are callbacks notified.
        public final void onOpen(SupportSQLiteDatabase database) {
          int parity = 2 % 2;
          int step = branchCounterB + 91;
          branchCounterA = step % 128;
          if (step % 2 == 0) {
            // storeDatabase must reach attachDatabase through selectCallPath; otherwise the
            // SupportSQLiteDatabase cast fails.
            OrigoSdsDatabase_Impl.storeDatabase(owner, database);
            OrigoSdsDatabase_Impl.initTrackerFor(owner, database);
            List list = OrigoSdsDatabase_Impl.callbacksForOpen(owner);
            if (list != null) {
              int stepNext = branchCounterA + 121;
              branchCounterB = stepNext % 128;
              int branch = stepNext % 2;
              // Each callback's onOpen receives the database that has just been stored and
              // tracked.
              Iterator iterator = list.iterator();
              while (iterator.hasNext()) {
                int stepLoop = branchCounterB + 1;
                branchCounterA = stepLoop % 128;
                if (stepLoop % 2 != 0) {
                  ((RoomDatabase.Callback) iterator.next()).onOpen(database);
                  ((Object) null).hashCode();
                  throw null;
                }
                ((RoomDatabase.Callback) iterator.next()).onOpen(database);
              }
            }
            return;
          }
          OrigoSdsDatabase_Impl.storeDatabase(owner, database);
          OrigoSdsDatabase_Impl.initTrackerFor(owner, database);
          OrigoSdsDatabase_Impl.callbacksForOpen(owner);
          ((Object) null).hashCode();
          throw null;
        }

        // Prepares for a migration by removing FTS synchronization triggers with Room's DBUtil
        // helper, before migration code runs.
        public final void onPreMigrate(SupportSQLiteDatabase database) {
          int parity = 2 % 2;
          int step = branchCounterB + 61;
          branchCounterA = step % 128;
          if (step % 2 != 0) {
            // Both parity branches call dropFtsSyncTriggers.
            DBUtil.dropFtsSyncTriggers(database);
            int trap = 42 / 0;
          } else {
            DBUtil.dropFtsSyncTriggers(database);
          }
          int stepNext = branchCounterB + 91;
          branchCounterA = stepNext % 128;
          int branch = stepNext % 2;
        }

        // Pairwise 16-round block cipher over the characters of s.
        private static void decipherText(String s, int length, Object[] result) {
          // Deciphers s two characters at a time with 16 rounds per pair and keeps the first
          // length characters of the result.
          try {
            int parity = 2 % 2;
            int step = cipherCounterA + 13;
            cipherCounterB = step % 128;
            Object source;
            converted: {
              if (step % 2 == 0) {
                int trap = 0 / 0;
                if (s == null) {
                  source = s;
                  break converted;
                }
              } else if (s == null) {
                source = s;
                break converted;
              }
              // The toCharArray branch also steps cipherCounterA.
              source = s.toCharArray();
              int stepNext = cipherCounterB + 77;
              cipherCounterA = stepNext % 128;
              int branch = stepNext % 2;
            }
            char[] chars = (char[]) source;
            StreamCipherState cursor = new StreamCipherState();
            // The output has the same length as the input and is later cut to length.
            char[] decoded = new char[chars.length];
            cursor.position = 0;
            char[] pair = new char[2];
            int stepLoop = cipherCounterA + 71;
            cipherCounterB = stepLoop % 128;
            if (stepLoop % 2 == 0) {
              int filler = 3 % 3;
            }
            // Each pass reads chars[position] and chars[position + 1], so the input length must be
            // even to avoid indexing past the end.
            while (cursor.position < chars.length) {
              pair[0] = chars[cursor.position];
              pair[1] = chars[cursor.position + 1];
              // sum starts at 58224 and drops by 40503 after each round. After round 1 it is
              // 17721, and after all 16 rounds it is 58224 - 648048 = -589824 in int arithmetic.
              int sum = 58224;
              int round = 0;
              while (true) {
                Throwable error;
                failed: {
                  if (round < 16) {
                    char second = pair[1];
                    char first = pair[0];
                    // Because + binds tighter than ^, this computes (first + sum) ^ ((first << 4)
                    // + k), where k is key0 XORed with the constant and cut to 16 bits.
                    int mixedFirst = first + sum ^ (first << 4) + (char) (int) (key0 ^ 0x934e27514ee85543L);
                    int shiftedFirst = first >>> 5;
                    char roundKeyA = key1;
                    char charValue;
                    try {
                      Object[] callArgs = new Object[4];
                      callArgs[3] = (int) roundKeyA;
                      callArgs[2] = shiftedFirst;
                      callArgs[1] = mixedFirst;
                      callArgs[0] = (int) second;
                      // The four-int round function is resolved under id 190962593 with a
                      // decodeMethodName name. It combines the other half of the pair with the
                      // mixed and shifted terms and key1, and must return a Character.
                      Object method = ReflectionCache.lookup(190962593);
                      if (method == null) {
                        int lookupId = 1282 - Gravity.getAbsoluteGravity(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        int lookupLength = 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        char lookupChar = (char) (View.resolveSize(0, 0) + 46423);
                        byte minusOne = (byte) -1;
                        byte zero = (byte) (minusOne + 1);
                        method = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 1035559549, false,
                            decodeMethodName(minusOne, zero, (byte) (zero + 1)),
                            new Class[]{int.class, int.class, int.class, int.class});
                      }
                      charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable t) {
                      error = t;
                      break failed;
                    }
                    // The second half is updated first, and its new value feeds the mix for the
                    // first half in the same round.
                    pair[1] = charValue;
                    char current = pair[0];
                    // This is the same form as the first half's mix, using the new second value
                    // and key2.
                    int mixedSecond = charValue + sum ^ (charValue << 4) + (char) (int) (key2 ^ 0x934e27514ee85543L);
                    int shiftedSecond = charValue >>> 5;
                    char roundKeyB = key3;
                    char nextValue;
                    try {
                      Object[] callArgs = new Object[4];
                      callArgs[3] = (int) roundKeyB;
                      callArgs[2] = shiftedSecond;
                      callArgs[1] = mixedSecond;
                      callArgs[0] = (int) current;
                      Object method = ReflectionCache.lookup(190962593);
                      if (method == null) {
                        int lookupId = 1282 - (ViewConfiguration.getTapTimeout() >> 16);
                        int lookupLength = (KeyEvent.getMaxKeyCode() >> 16) + 20;
                        char lookupChar = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 46423);
                        byte minusOne = (byte) -1;
                        byte zero = (byte) (minusOne + 1);
                        method = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 1035559549, false,
                            decodeMethodName(minusOne, zero, (byte) (zero + 1)),
                            new Class[]{int.class, int.class, int.class, int.class});
                      }
                      // The same cached round function now takes the first half, this half's terms
                      // and key3.
                      nextValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable t) {
                      error = t;
                      break failed;
                    }
                    pair[0] = nextValue;
                    // The sum changes only after both halves are updated, so both halves of one
                    // round share one sum value.
                    sum -= 40503;
                    round++;
                    continue;
                  }
                  // After 16 rounds the pair is written to the same two positions it was read
                  // from.
                  decoded[cursor.position] = pair[0];
                  decoded[cursor.position + 1] = pair[1];
                  try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = cursor;
                    callArgs[0] = cursor;
                    // The advance call is cached under its own id and given the cursor twice. It
                    // is what moves position to the next pair, so it must advance position by two.
                    Object method = ReflectionCache.lookup(-2083172280);
                    if (method == null) {
                      method = ReflectionCache.resolve((ViewConfiguration.getTouchSlop() >> 8) + 50,
                          (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17,
                          (char) (ViewConfiguration.getFadingEdgeLength() >> 16), -1257379436,
                          false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                    // break leaves the round loop, and the outer while then handles the next pair.
                    break;
                  } catch (Throwable t) {
                    error = t;
                  }
                }
                // A failure in any reflective call is unwrapped to its cause when there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
            }
            // The output is cut to length characters. A length above the input length makes the
            // String constructor throw, and with 10 deciphered characters and length 7 only the
            // first 7 are kept.
            result[0] = new String(decoded, 0, length);
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }

        // Nothing happens after a migration except the counter step.
        public final void onPostMigrate(SupportSQLiteDatabase database) {
          int parity = 2 % 2;
          int step = branchCounterA + 81;
          branchCounterB = step % 128;
          if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
          }
        }

        // checkSchema reads only the argument array. The three int arguments are the fixed pair
        // and the identity hash of this delegate.
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
          return (RoomOpenHelper.ValidationResult) checkSchema(new Object[]{this, database}, -1582788806, 1582788806,
              System.identityHashCode(this));
        }

        // Builds a string of count * 3 + 1 bytes by running subtraction. The first byte is base *
        // 2 + 118, and each later byte is the previous value minus encodedTable[index]. The first
        // table read is at start + 5.
        private static String decodeMethodName(int start, int count, short base) {
          int index = start + 4;
          byte[] table = encodedTable;
          int last = count * 3;
          int value = base * 2 + 118;
          // With count 0 the array has one byte and the loop returns after its first write, before
          // any table read.
          byte[] bytes = new byte[last + 1];
          int pos = -1;
          if (table == null) {
            pos = -1;
            value = -index + last;
          }
          while (true) {
            pos++;
            index++;
            bytes[pos] = (byte) value;
            if (pos == last) {
              // The hibyte String constructor with 0 maps each byte to the character b & 0xff, so
              // every output character lies in 0..255.
              return new String(bytes, 0);
            }
            // Values accumulate in an int and only their low byte is stored, so wrap-around past
            // 255 is harmless.
            value = -table[index] + value;
          }
        }

        // Sets the delegate's table and seed once, from the delegate's static initializer.
        static void initEncodedTable() {
          encodedTable = new byte[]{};
          encodedTableSeed = 173;
        }
      };
      // The identity hash is decoded with a length derived from the sign of a CdmaCellLocation
      // conversion of 0.
      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      int identityLength = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
      Object[] identityOut = new Object[1];
      decodeName("",
          identityLength, identityOut);
      String identityHash = ((String) identityOut[0]).intern();
      int prefixSeed = 52433 - View.resolveSize(0, 0);
      Object[] prefixOut = new Object[1];
      // The legacy hash is assembled from two decodeLookup results, a prefix and a suffix,
      // concatenated in that order.
      decodeLookup("", prefixSeed, prefixOut);
      String prefix = ((String) prefixOut[0]).intern();
      float complexToFloat = TypedValue.complexToFloat(0);
      int suffixSeed = 57641 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      Object[] suffixOut = new Object[1];
      decodeLookup("",
          suffixSeed, suffixOut);
      String legacyHash = prefix.concat(((String) suffixOut[0]).intern());
      // The token written to the shared state above drives the start index of the legacy-hash
      // substring through the arithmetic that follows.
      int token = ((int[]) nextState[1])[0];
      int square = token * token;
      int termA = -(1745546028 * token);
      int sumA = (square ^ termA) + ((square & termA) << 1);
      int termB = -(token * 1372590042);
      int sumB = ((sumA | termB) << 1) - (termB ^ sumA);
      int biased = (sumB ^ 0xca173109) + ((0xca173109 & sumB) << 1);
      int topBits = biased >> 27;
      int topSign = ((topBits & ~0x3e) + (topBits | 0xffffffc1)) / 32;
      int topAdjusted = ((topSign | 1) << 1) - (topSign ^ 1);
      int midSign = ((biased >> 22) - 2047) / 1024;
      int combined = -(((biased | topAdjusted) << 1) - (topAdjusted ^ biased) ^ (midSign & 1) + (midSign | 1));
      int adjusted = (combined ^ 4) + ((combined & 4) << 1);
      // The substring start is 58848 divided by a token-derived product. A zero product would
      // throw ArithmeticException, and a start beyond the string's length would throw in
      // substring.
      String trimmedLegacyHash = legacyHash.substring(58848 / ((-(((adjusted >> 22) - 2047) / 1024 + 2) & adjusted) * 1839));
      // RoomOpenHelper compares identityHash with the hash stored in the database and accepts
      // trimmedLegacyHash as an alternate match. It drives delegate's create, open, migrate and
      // validate steps.
      RoomOpenHelper helper = new RoomOpenHelper(configuration, delegate, identityHash, trimmedLegacyHash);
      // The SQLite configuration reuses the Room configuration's context and database name, with
      // the RoomOpenHelper as callback so SQLite lifecycle events reach the delegate.
      SupportSQLiteOpenHelper.Configuration sqliteConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
          .name(configuration.name).callback(helper).build();
      // The concrete helper comes from the factory held in the Room configuration, so this class
      // does not choose the SQLite implementation.
      return configuration.sqliteOpenHelperFactory.create(sqliteConfiguration);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds the invalidation tracker after the guard step. It has no shadow-table mappings, no view
   * mappings and one decoded table name.
   */
  protected final InvalidationTracker createInvalidationTracker() {
    try {
      int parity = 2 % 2;
      int step = rotationA + 37;
      rotationG = step % 128;
      int branch = step % 2;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int lookupId = TextUtils.getOffsetBefore("", 0) + 961;
        int lookupLength = android.os.Process.getGidForName("") + 20;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char lookupChar = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      Object[] state = (Object[]) ((Field) stateField).get(null);
      long stamp;
      Object[] nextState;
      ready: {
        if (state != null) {
          long expiry = ((long[]) state[0])[0];
          stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > stamp) {
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            // The seed is the identity hash of this instance, as in createOpenHelper.
            int identityHashCode = System.identityHashCode(this);
            int inverted = ~identityHashCode;
            int mixed = (~(0xa5c403eb | inverted) | ~(0xfb098206 | identityHashCode) | ~(inverted | 0x4f67df9)) * 959
                - 1575764516 + (~(identityHashCode | 0x4f67df9)
                | (~(inverted | 0xfb098206) | ~(0xa5c403eb | identityHashCode))) * 959 - 1530252889;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            break ready;
          }
        }
        int stepNext = rotationA + 109;
        rotationG = stepNext % 128;
        int branchNext = stepNext % 2;
        try {
          Object[] factoryArgs = {-1530252889};
          // The seed is 33647 plus View.getDefaultSize(0, 0).
          int decodeSeed = View.getDefaultSize(0, 0) + 33647;
          Object[] classNameOut = new Object[1];
          decodeLookup("",
              decodeSeed, classNameOut);
          Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
          byte[] table = encodedTableD;
          byte argA = (byte) -table[54];
          byte argB = (byte) table[5];
          Object[] methodNameOut = new Object[1];
          decodeType(argA, argB, (byte) (argB | 0x36), methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stamp = ((long[]) nextState[0])[0];
        int stepAfter = rotationA + 57;
        rotationG = stepAfter % 128;
        int branchAfter = stepAfter % 2;
      }
      // This entry advances the stamp by 4996.
      long updated = stamp + 4996L;
      ((long[]) nextState[0])[0] = updated;
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        int lookupId = Color.rgb(0, 0, 0) + 16778177;
        float minVolume = AudioTrack.getMinVolume();
        int lookupLength = 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        char lookupChar = (char) View.getDefaultSize(0, 0);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
      // An empty map means no table is tracked through a shadow table.
      HashMap shadowTables = new HashMap<>(0);
      // The token read here feeds only the capacity arithmetic below.
      int token = ((int[]) nextState[1])[0];
      int square = token * token - ~-(1908221557 * token) - 1;
      int term = -(token * 500160301);
      int biased = ((square | term) << 1) - (term ^ square) - -1478387361;
      int topSign = ((biased >> 27) - 63) / 32;
      int midBits = biased >> 21;
      int combined = -(biased - ~((topSign ^ 1) + ((topSign & 1) << 1)) - 1 ^ ((midBits & ~0xffe) + (midBits | 0xfffff001)) / 2048 + 1) + 9;
      int lowSign = ((combined >> 18) - 32767) / 16384 + 1;
      // Zero divided by a nonzero token-derived value is 0, so the view map starts with capacity
      // 0. A zero divisor would throw ArithmeticException.
      int capacity = 0 / ((combined & -((lowSign & 1) + (lowSign | 1))) * 1249);
      HashMap viewTables = new HashMap<>(capacity);
      String[] tableNames = new String[1];
      int tableNameLength = -1 - TextUtils.indexOf("", '0', 0, 0);
      Object[] tableNameOut = new Object[1];
      decodeName("", tableNameLength, tableNameOut);
      tableNames[0] = ((String) tableNameOut[0]).intern();
      // The tracker is bound to this database and watches only the decoded table.
      return new InvalidationTracker(this, shadowTables, viewTables, tableNames);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Empties the database's data. It runs the guard step, executes a decoded statement inside a
   * transaction, and then, on both success and failure, ends the transaction, runs a decoded query
   * and, when no transaction remains open, runs one more statement.
   */
  public final void clearAllTables() {
    try {
      int parity = 2 % 2;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int lookupId = 961 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int lookupLength = 19 - TextUtils.indexOf("", "", 0, 0);
        char lookupChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      Object[] state = (Object[]) ((Field) stateField).get(null);
      long stamp;
      Object[] nextState;
      ready: {
        if (state != null) {
          long expiry = ((long[]) state[0])[0];
          stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > stamp) {
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            // The seed is the identity hash of this instance.
            int identityHashCode = System.identityHashCode(this);
            int inverted = ~identityHashCode;
            int mixed = -1758378267 + (~(0xc46047ab | inverted) | (0x23928010 | ~(0xdc6d3e46 | inverted))) * -1136
                + (~(0xdc6d3e46 | identityHashCode) | ~(0xc46047ab | identityHashCode)
                | ~(inverted | 0x3b9ff9fd)) * -568
                + (~(0x2392c1b9 | inverted) | ~(0x3b9fb854 | inverted) | ~(identityHashCode | 0xdc6d7fef)) * 568
                + 585466198;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            break ready;
          }
        }
        int step = rotationA + 97;
        rotationG = step % 128;
        int branch = step % 2;
        try {
          Object[] factoryArgs = {585466198};
          int deadChar = KeyEvent.getDeadChar(0, 0);
          Object[] classNameOut = new Object[1];
          // The factory class name comes from decodeName, with a length from
          // KeyEvent.getDeadChar(0, 0).
          decodeName("",
              deadChar, classNameOut);
          Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
          byte[] table = encodedTableD;
          byte argA = (byte) -table[54];
          byte argB = (byte) table[0];
          Object[] methodNameOut = new Object[1];
          decodeType(argA, argB, (byte) (argB | 0x32), methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stamp = ((long[]) nextState[0])[0];
      }
      // This entry advances the stamp by 4973.
      long updated = stamp + 4973L;
      ((long[]) nextState[0])[0] = updated;
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        float pointLength = PointF.length(0.0F, 0.0F);
        int lookupId = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 961;
        int lookupLength = KeyEvent.getDeadChar(0, 0) + 19;
        char lookupChar = (char) TextUtils.getTrimmedLength("");
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
      // Room's check throws when called on the main thread unless main-thread queries are allowed,
      // so this must run on a background thread.
      super.assertNotMainThread();
      // The writable database is fetched before the transaction starts so that the cleanup steps
      // can use it on both paths.
      SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
      try {
        super.beginTransaction();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int statementSeed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3534;
        Object[] statementOut = new Object[1];
        decodeLookup("",
            statementSeed, statementOut);
        writableDatabase.execSQL(((String) statementOut[0]).intern());
        // A transaction is committed by the endTransaction call after the try only if it was
        // marked successful here.
        super.setTransactionSuccessful();
      } catch (Throwable e) {
        super.endTransaction();
        int querySeed = KeyEvent.keyCodeFromString("") + 1399;
        Object[] queryOut = new Object[1];
        decodeLookup("",
            querySeed, queryOut);
        // The query's cursor is closed at once; only its execution is wanted.
        writableDatabase.query(((String) queryOut[0]).intern()).close();
        // inTransaction stays true when the caller had an outer transaction open. In that case the
        // final statement is skipped.
        if (!writableDatabase.inTransaction()) {
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          int prefixLength = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
          Object[] prefixOut = new Object[1];
          decodeName("", prefixLength, prefixOut);
          String prefix = ((String) prefixOut[0]).intern();
          int size = View.MeasureSpec.getSize(0);
          Object[] suffixOut = new Object[1];
          decodeName("", size, suffixOut);
          String statement = prefix.concat(((String) suffixOut[0]).intern());
          // The final statement on this path is cut by a token-derived start index, in the same
          // way as the legacy hash in createOpenHelper.
          int token = ((int[]) nextState[1])[0];
          int square = token * token;
          int termA = -(1981319879 * token);
          int sumA = (square ^ termA) + ((square & termA) << 1);
          int termB = -(token * 772125045);
          int sumB = (sumA ^ termB) + ((termB & sumA) << 1);
          int biased = (sumB ^ 0xc30f0b84) + ((0xc30f0b84 & sumB) << 1);
          int topBits = biased >> 29;
          int topSign = ((topBits ^ 0xfffffff1) + ((topBits & ~0xe) << 1)) / 8;
          int midBits = biased >> 27;
          int midSign = ((midBits & ~0x3e) + (midBits | 0xffffffc1)) / 32;
          int combined = -(biased - ~((topSign & 1) + (topSign | 1)) - 1 ^ (midSign ^ 1) + ((midSign & 1) << 1)) + 2;
          int lowBits = combined >> 15;
          int lowSign = ((lowBits ^ 0xfffc0001) + ((lowBits & ~0x3fffe) << 1)) / 131072 + 1;
          writableDatabase.execSQL(statement.substring(11028 / ((combined & -(((lowSign | 1) << 1) - (1 ^ lowSign))) * 1838)));
          int step = rotationA + 41;
          rotationG = step % 128;
          int branch = step % 2;
        }
        // The original throwable is rethrown after cleanup, so callers still see why clearing
        // failed.
        throw e;
      }
      // Success path: ends the transaction, which commits it because it was marked successful.
      super.endTransaction();
      int querySeed = 1399 - TextUtils.indexOf("", "", 0);
      Object[] queryOut = new Object[1];
      decodeLookup("",
          querySeed, queryOut);
      writableDatabase.query(((String) queryOut[0]).intern()).close();
      // As on the failure path, the last statement runs only outside any remaining transaction.
      if (!writableDatabase.inTransaction()) {
        int step = rotationA + 79;
        rotationG = step % 128;
        Object statement;
        // Both parity branches decode the final statement with decodeName, using different length
        // arguments derived from the maximum fling velocity.
        if (step % 2 == 0) {
          int statementLength = ViewConfiguration.getMaximumFlingVelocity() - 61;
          Object[] statementOut = new Object[1];
          decodeName("", statementLength, statementOut);
          statement = statementOut[0];
        } else {
          int statementLength = ViewConfiguration.getMaximumFlingVelocity() >> 16;
          Object[] statementOut = new Object[1];
          decodeName("", statementLength, statementOut);
          statement = statementOut[0];
        }
        writableDatabase.execSQL(((String) statement).intern());
        return;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Tells Room which type converters each DAO needs, after the guard step. Only SdsDao is
   * registered here.
   */
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    try {
      int parity = 2 % 2;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int lookupId = 961 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int lookupLength = TextUtils.getOffsetAfter("", 0) + 19;
        char lookupChar = (char) KeyEvent.normalizeMetaState(0);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      Object[] state = (Object[]) ((Field) stateField).get(null);
      long stamp;
      Object[] nextState;
      ready: {
        expired: {
          if (state != null) {
            int step = rotationA + 13;
            rotationG = step % 128;
            // The parity of rotationA + 13 selects one of two otherwise equal freshness checks on
            // state[0][0].
            if (step % 2 == 0) {
              long expiry = ((long[]) state[0])[0];
              stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null, new Object[1])).longValue();
              if (expiry <= stamp) {
                break expired;
              }
            } else {
              long expiry = ((long[]) state[0])[0];
              stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
              if (expiry <= stamp) {
                break expired;
              }
            }
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            int identityHashCode = System.identityHashCode(this);
            int inverted = ~identityHashCode;
            int mixed = 918320223 + (~(0xdfeb7bef | inverted) | ~(0xefff8f56 | identityHashCode)
                | ~(0xf0f6febb | identityHashCode)) * 765 + (~(0xcfeb0b46 | inverted) | 0x20148410) * 1530
                + (~(identityHashCode | 0xcfeb0b46) | ~(inverted | 0xf0f6febb)) * 765 - 860689912;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            break ready;
          }
        }
        try {
          Object[] factoryArgs = {-860689912};
          byte[] table = encodedTableD;
          byte argA = (byte) -table[54];
          byte argB = (byte) table[26];
          // This reads table[135], the highest index taken from encodedTableD anywhere in this
          // class.
          byte argC = (byte) -table[135];
          Object[] classNameOut = new Object[1];
          decodeType(argA, argB, argC, classNameOut);
          Class<?> factoryClass = Class.forName((String) classNameOut[0]);
          byte argD = (byte) -table[54];
          byte argE = (byte) table[5];
          Object[] methodNameOut = new Object[1];
          decodeType(argD, argE, (byte) (argE | 0x36), methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stamp = ((long[]) nextState[0])[0];
        int stepAfter = rotationG + 53;
        rotationA = stepAfter % 128;
        int branchAfter = stepAfter % 2;
      }
      // This entry advances the stamp by 4867.
      long updated = stamp + 4867L;
      ((long[]) nextState[0])[0] = updated;
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        float minVolume = AudioTrack.getMinVolume();
        int lookupId = 961 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        float maxVolume = AudioTrack.getMaxVolume();
        int lookupLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
        char lookupChar = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
      AbstractMap converters = new HashMap<>();
      // The converter list is supplied by SdsDao_Impl, keyed by the DAO interface class.
      converters.put(SdsDao.class, SdsDao_Impl.getRequiredConverters());
      return converters;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reports the auto-migration spec classes after the guard step. The returned set is empty, so
   * Room expects no specs.
   */
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    try {
      int parity = 2 % 2;
      int step = rotationA + 17;
      rotationG = step % 128;
      int branch = step % 2;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int lookupId = Drawable.resolveOpacity(0, 0) + 961;
        int lookupLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
        char lookupChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      Object[] state = (Object[]) ((Field) stateField).get(null);
      long stamp;
      Object[] nextState;
      ready: {
        if (state != null) {
          long expiry = ((long[]) state[0])[0];
          stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > stamp) {
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            // The seed is the identity hash of this instance.
            int identityHashCode = System.identityHashCode(this);
            int mixed = 191072675
                + (~(0xdfcafdef | identityHashCode) | ~(~identityHashCode | 0x3efd77fd)) * -318
                + (~(0x3c35565c | identityHashCode) | 0x2c821a1) * -318
                + (~(identityHashCode | 0xc3caa9a3) | 0xdd02dc4e) * 318 - 1364734835;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            break ready;
          }
        }
        try {
          Object[] factoryArgs = {-1364734835};
          // With the seed of 49, the class-name arguments include (byte) (49 & 0xe8) = 32, and the
          // method-name length key is 49 + 5 = 54.
          int seedE = encodedTableSeedE;
          byte[] table = encodedTableD;
          byte argA = (byte) table[26];
          Object[] classNameOut = new Object[1];
          decodeType((byte) (seedE & 0xe8), argA, (byte) 28, classNameOut);
          Class<?> factoryClass = Class.forName((String) classNameOut[0]);
          byte argB = (byte) (table[35] - 1);
          byte argC = (byte) table[9];
          Object[] methodNameOut = new Object[1];
          decodeType(argB, argC, (byte) (seedE + 5), methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stamp = ((long[]) nextState[0])[0];
      }
      // This entry advances the stamp by 4967.
      long updated = stamp + 4967L;
      ((long[]) nextState[0])[0] = updated;
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        int lookupId = 960 - TextUtils.indexOf("", '0');
        int lookupLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
        char lookupChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
      HashSet specs = new HashSet<>();
      int stepNext = rotationG + 111;
      rotationA = stepNext % 128;
      int branchNext = stepNext % 2;
      return specs;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns Room's auto-migrations after the guard step. The list is empty and the spec map is not
   * read, so only manual migrations or destructive fallback apply.
   */
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
    try {
      int parity = 2 % 2;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int lookupId = 961 - Drawable.resolveOpacity(0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int lookupLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char lookupChar = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      Object[] state = (Object[]) ((Field) stateField).get(null);
      long stamp;
      Object[] nextState;
      ready: {
        expired: {
          if (state != null) {
            int step = rotationG + 11;
            rotationA = step % 128;
            // The parity of rotationG + 11 chooses which slot of the stored state is compared with
            // the reading.
            if (step % 2 != 0) {
              long expiry = ((long[]) state[1])[1];
              stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null, new Object[1])).longValue();
              if (expiry <= stamp) {
                break expired;
              }
            } else {
              long expiry = ((long[]) state[0])[0];
              stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
              if (expiry <= stamp) {
                break expired;
              }
            }
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            int identityHashCode = System.identityHashCode(this);
            int mixed = 1106066475
                + (~(~identityHashCode | 0xedfabff6) | ~(0x3f1fdfeb | identityHashCode)) * -302
                + ~(0xedfabff6 | identityHashCode) * -604
                + (~(identityHashCode | 0x2d1a9fe2) | 0xd0805c0) * 302 + 165845944;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            break ready;
          }
        }
        int stepNext = rotationA + 125;
        rotationG = stepNext % 128;
        int branchNext = stepNext % 2;
        try {
          Object[] factoryArgs = {165845944};
          byte[] table = encodedTableD;
          byte argA = (byte) (table[35] - 1);
          byte argB = (byte) table[26];
          // With the seed of 49, this argument is 49 >>> 1 = 24.
          byte argC = (byte) (encodedTableSeedE >>> 1);
          Object[] classNameOut = new Object[1];
          decodeType(argA, argB, argC, classNameOut);
          Class<?> factoryClass = Class.forName((String) classNameOut[0]);
          byte argD = (byte) -table[54];
          byte argE = (byte) table[5];
          Object[] methodNameOut = new Object[1];
          decodeType(argD, argE, (byte) (argE | 0x36), methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stamp = ((long[]) nextState[0])[0];
      }
      // This entry advances the stamp by 4987.
      long updated = stamp + 4987L;
      ((long[]) nextState[0])[0] = updated;
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        int lookupId = 961 - Gravity.getAbsoluteGravity(0, 0);
        int lookupLength = KeyEvent.normalizeMetaState(0) + 19;
        char lookupChar = (char) Color.alpha(0);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
      // A new empty list is returned on each call.
      return new ArrayList<>();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns the single SdsDao_Impl for this database. The guard step runs on every call, even when
   * the DAO already exists.
   */
  @Override
  public final SdsDao sdsDao() {
    try {
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int lookupId = 960 - TextUtils.indexOf("", '0', 0);
        int lookupLength = View.resolveSize(0, 0) + 19;
        char lookupChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      Object[] state = (Object[]) ((Field) stateField).get(null);
      long stamp;
      Object[] nextState;
      ready: {
        if (state != null) {
          long expiry = ((long[]) state[0])[0];
          stamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > stamp) {
            nextState = new Object[2];
            long[] stampHolder = (long[]) (nextState[0] = new long[1]);
            nextState[1] = new int[1];
            long storedStamp = ((long[]) state[0])[0];
            ((long[]) stampHolder)[0] = storedStamp;
            // The seed is the identity hash of this instance.
            int identityHashCode = System.identityHashCode(this);
            int mixed = ~(~identityHashCode | 0xaf6dc7fb) * 130 + 1284571507
                + (~(identityHashCode | 0xaf6dc7fb) | 0xc204109) * 130 - 1643726500;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            break ready;
          }
        }
        try {
          Object[] factoryArgs = {-1643726500};
          // The seed is 12157 minus View.resolveSizeAndState(0, 0, 0).
          int decodeSeed = 12157 - View.resolveSizeAndState(0, 0, 0);
          Object[] classNameOut = new Object[1];
          decodeLookup("",
              decodeSeed, classNameOut);
          Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
          byte[] table = encodedTableD;
          byte argA = (byte) -table[54];
          byte argB = (byte) table[5];
          Object[] methodNameOut = new Object[1];
          decodeType(argA, argB, (byte) (argB | 0x36), methodNameOut);
          nextState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stamp = ((long[]) nextState[0])[0];
      }
      // This entry advances the stamp by 4964.
      long updated = stamp + 4964L;
      ((long[]) nextState[0])[0] = updated;
      Object stateTarget = ReflectionCache.lookup(86474412);
      if (stateTarget == null) {
        int lookupId = 961 - TextUtils.indexOf("", "", 0, 0);
        int lookupLength = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char lookupChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] nameOut = new Object[1];
        decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
        stateTarget = ReflectionCache.resolve(lookupId, lookupLength, lookupChar, 872400752, false,
            (String) nameOut[0], null);
      }
      ((Field) stateTarget).set(null, nextState);
      // Fast path: once the DAO is set, the volatile read returns it without locking.
      if (this.dao != null) {
        return this.dao;
      }
      SdsDao dao;
      // Locking on this instance serializes first creation. The re-check inside makes racing
      // callers share one SdsDao_Impl.
      synchronized (this) {
        if (this.dao == null) {
          this.dao = new SdsDao_Impl(this);
        }
        dao = this.dao;
      }
      return dao;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Stores the open database on the owner through selectCallPath. The fixed keys must select
   * attachDatabase so that the returned object is the database.
   */
  static SupportSQLiteDatabase storeDatabase(OrigoSdsDatabase_Impl impl, SupportSQLiteDatabase database) {
    return (SupportSQLiteDatabase) selectCallPath(new Object[]{impl, database}, 1020217591, -1020217590,
        (int) System.currentTimeMillis());
  }

  /**
   * Fetches the owner's callbacks through selectCallPath. The fixed keys must select loadCallbacks
   * so that the result is the callback List.
   */
  static List callbacksForDestructiveMigration(OrigoSdsDatabase_Impl impl) {
    return (List) selectCallPath(new Object[]{impl}, 1901983512, -1901983512, (int) System.currentTimeMillis());
  }

  private static String decodeSignature(byte lengthKey, short offsetKey, short baseKey) {
    // Builds a string of 1 - lengthKey * 4 bytes. The first byte is baseKey + 66, each next byte
    // is the previous minus encodedTableC[index], and reading starts at offsetKey * 2 + 4.
    int value = baseKey + 66;
    int span = lengthKey * 4;
    byte[] table = encodedTableC;
    int index = offsetKey * 2 + 4;
    // A lengthKey of 0 gives one byte and no table read, while -1 gives 5 bytes and four reads.
    byte[] bytes = new byte[1 - span];
    int last = 0 - span;
    int pos = -1;
    if (table == null) {
      int nextIndex = index;
      nextIndex++;
      pos = -1;
      value = -index + value;
      index = nextIndex;
    }
    while (true) {
      pos++;
      bytes[pos] = (byte) value;
      if (pos == last) {
        // The hibyte String constructor with 0 keeps each byte as a character in 0..255.
        return new String(bytes, 0);
      }
      byte delta = table[index];
      index++;
      value = -delta + value;
    }
  }

  /**
   * Same running-difference scheme over encodedTableA. The first byte is 97 - baseKey * 2, and the
   * result has 1 - lengthKey * 4 bytes, written to result[0].
   */
  private static void decodeKey(short baseKey, byte offsetKey, short lengthKey, Object[] result) {
    // index is incremented before each read, so the first table read is at 4 - offsetKey * 2.
    int index = 3 - offsetKey * 2;
    byte[] table = encodedTableA;
    int value = 97 - baseKey * 2;
    int span = lengthKey * 4;
    // A lengthKey of -1 gives a 5-byte result with last = 4, and the table is read four times.
    byte[] bytes = new byte[1 - span];
    int last = 0 - span;
    int pos;
    if (table == null) {
      pos = 0;
      value = index + -last;
    } else {
      pos = 0;
    }
    while (true) {
      bytes[pos] = (byte) value;
      index++;
      if (pos == last) {
        result[0] = new String(bytes, 0);
        return;
      }
      pos++;
      // Only the low byte of the accumulated int is stored, so overflow past a byte wraps.
      value += -table[index];
    }
  }

  /**
   * Builds a string of 55 - lengthKey bytes from encodedTableD. The first byte is base + 97, each
   * next byte is the previous minus the table entry minus 2, and the first read is at start + 5.
   */
  private static void decodeType(int start, short base, short lengthKey, Object[] result) {
    int index = start + 4;
    byte[] table = encodedTableD;
    int value = base + 97;
    // For example, lengthKey 54 gives one byte and no table read, while lengthKey 50 gives five
    // bytes and four reads.
    byte[] bytes = new byte[55 - lengthKey];
    int last = 54 - lengthKey;
    int pos;
    if (table == null) {
      pos = 0;
      value = last + -index - 2;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      bytes[pos] = (byte) value;
      int nextPos = pos + 1;
      if (pos == last) {
        result[0] = new String(bytes, 0);
        return;
      }
      byte delta = table[index];
      pos = nextPos;
      // The extra - 2 on each step means an entry of 0 still lowers the value by 2. Starting from
      // 100, entries 0 and 3 give 98 and then 93.
      value = value + -delta - 2;
    }
  }

  /**
   * Called from the static initializer after initEncodedTableC and initEncodedTableD. It sets
   * decodeKey's table and its seed.
   */
  static void initEncodedTableA() {
    encodedTableA = new byte[]{};
    encodedTableSeedB = 107;
  }

  /**
   * Sets decodeType's table and encodedTableSeedE. It runs before initEncodedTableA in the static
   * initializer, and the factory paths' direct indexing depends on its table.
   */
  static void initEncodedTableD() {
    encodedTableD = new byte[]{};
    encodedTableSeedE = 49;
  }

  /**
   * Runs first in the static initializer and sets decodeSignature's table and seed.
   */
  static void initEncodedTableC() {
    encodedTableC = new byte[]{};
    encodedTableSeedF = 42;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At call sites written as throw sneakyThrow(t), T is inferred as RuntimeException. The
    // unchecked cast is erased, so the original throwable, with its type and stack trace, is
    // thrown unchanged, and the declared RuntimeException return value is never produced.
    throw (T) thrown;
  }
}
