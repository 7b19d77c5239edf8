/*
 * Supplies Room's open-helper hooks for one database. They create and drop its tables, notify the
 * owning database's callbacks on create, open and destructive migration, drop FTS sync triggers
 * before migrating, and check that one live table matches an expected four-column layout. Every
 * SQL statement, table name, column name, column type and message text is held encoded. Each is
 * rebuilt at run time by decodeString or decodeText, which write the result into out[0] and route
 * per-character steps through methods fetched from ReflectionCache. The static counters
 * guardIndex/guardValue and stateIndex/stateStep are rewritten modulo 128 as these methods run.
 * The static initializer, including initCipher, must finish before any decode call reads the
 * tables.
 */
package com.selbevia.origo.analytics.data.sds.roomdb;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;


import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;

final class SdsOpenHelperDelegate extends RoomOpenHelper.Delegate {
  /**
   * Bytes that buildKeyString adds to its running value. initCipher replaces this during static
   * initialization, and it is indexed only when a key longer than one character is built.
   */
  private static byte[] cipherBytes = null;
  /**
   * initCipher sets this to 216. decodeText masks it with 0x2e, and 216 & 0x2e = 8 becomes a key
   * base.
   */
  private static int cipherOffset;
  /**
   * Fallback table that decodeText reads only when byteTable is null, walking backwards from
   * state.position.
   */
  private static short[] shortTable;
  // Rolling counters updated alongside the protected code paths.
  private static int stateIndex;
  private static int stateStep;
  /**
   * The lifecycle methods below step guardIndex and guardValue. Each write is reduced modulo 128,
   * so both stay in 0..127 while their inputs are non-negative.
   */
  private static int guardIndex;
  private static int guardValue;
  /**
   * decodeString maps these characters one by one before taking its slice. The array starts empty,
   * so the mapping loop runs zero times.
   */
  private static char[] charTable;
  /**
   * Seeds mixed into decodeText: offsetA feeds the table index and start position, offsetD feeds
   * the length lookup, and mixSeed goes to the first-character call.
   */
  private static int offsetA;
  private static int offsetD;
  private static int mixSeed;
  /**
   * Primary table for decodeText. Because it is non-null, even while empty, decodeText takes the
   * byte path rather than shortTable.
   */
  private static byte[] byteTable;
  /**
   * Generated database whose connection, invalidation tracker and callback list these hooks work
   * on.
   */
  private MelSdsDatabase_Impl database;

  static {
    cipherOffset = 0;
    // initCipher runs after cipherOffset is zeroed, so its value of 216 is the one that stays.
    initCipher();
    stateIndex = 0;
    stateStep = 1;
    guardIndex = 0;
    guardValue = 1;
    charTable = new char[]{};
    offsetA = -1689567886;
    offsetD = -1878300793;
    mixSeed = 304433009;
    byteTable = new byte[]{};
  }

  /**
   * version goes to RoomOpenHelper.Delegate as the schema version this layout describes.
   */
  SdsOpenHelperDelegate(final MelSdsDatabase_Impl database, final int version) {
    super(version);
    this.database = database;
  }

  /**
   * Builds the expected TableInfo for one table, reads the live one with TableInfo.read, and
   * compares the two with equals. On a match it returns a valid ValidationResult. Otherwise the
   * result is invalid and carries a message made of a decoded prefix, the expected info, a decoded
   * separator and the found info. args[0] must be the delegate and args[1] the open database.
   */
  public static Object validateSchemaInternal(Object[] args, int seed, int seedComplement, int identity) {
    SdsOpenHelperDelegate delegate = (SdsOpenHelperDelegate) args[0];
    SupportSQLiteDatabase _db = (SupportSQLiteDatabase) args[1];
    // Capacity 4 matches the four columns put below. Map keys are decoded separately from the
    // column names they map to.
    final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(4);

    Object[] firstKeyOut = new Object[1];
    // Each decode writes its String into a one-slot array. The string is then interned, so equal
    // names share one instance.
    decodeString(true, null, new int[]{}, firstKeyOut);
    String firstKey = ((String) firstKeyOut[0]).intern();
    Object[] firstNameOut = new Object[1];
    decodeString(true, null, new int[]{}, firstNameOut);
    String firstName = ((String) firstNameOut[0]).intern();
    Object[] firstTypeOut = new Object[1];
    decodeString(false, "", new int[]{}, firstTypeOut);
    String firstType = ((String) firstTypeOut[0]).intern();
    // notNull is true and primaryKeyPosition is 0, so this column is not part of the primary key.
    _columnsItem.put(firstKey, new TableInfo.Column(firstName, firstType, true, 0, null, TableInfo.CREATED_FROM_ENTITY));

    String secondKey;
    {
      // Every decodeText argument is a literal shifted by the result of a platform call, such as a
      // shift, a sign, or a text search on an empty string. Changing either the literal or the
      // call changes which characters come out.
      int keySeed = 2110906322 - (ViewConfiguration.getLongPressTimeout() >> 16);
      long realtime = SystemClock.elapsedRealtime();
      // The sign of elapsedRealtime is -1, 0 or 1, so lengthKey is -84 minus that sign. For
      // example, it is -85 when the clock reads above zero.
      int lengthKey = -84 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
      byte xorMask = (byte) (-1 - TextUtils.indexOf("", '0', 0, 0));
      short addend = (short) (View.resolveSize(0, 0) + 22);
      int startIndex = -188766864 - ExpandableListView.getPackedPositionGroup(0L);
      Object[] out = new Object[1];
      decodeText(keySeed, lengthKey, xorMask, addend, startIndex, out);
      secondKey = ((String) out[0]).intern();
    }
    String secondName;
    {
      int keySeed = 2110906322 - TextUtils.indexOf("", "", 0);
      int lengthKey = -85 - View.getDefaultSize(0, 0);
      byte xorMask = (byte) (KeyEvent.getMaxKeyCode() >> 16);
      long realtimeNanos = SystemClock.elapsedRealtimeNanos();
      short addend = (short) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 21);
      int startIndex = TextUtils.indexOf("", '0', 0) - 188766863;
      Object[] out = new Object[1];
      decodeText(keySeed, lengthKey, xorMask, addend, startIndex, out);
      secondName = ((String) out[0]).intern();
    }
    Object[] secondTypeOut = new Object[1];
    decodeString(false, "", new int[]{}, secondTypeOut);
    String secondType = ((String) secondTypeOut[0]).intern();
    _columnsItem.put(secondKey, new TableInfo.Column(secondName, secondType, true, 0, null, TableInfo.CREATED_FROM_ENTITY));

    Object[] thirdKeyOut = new Object[1];
    decodeString(false, "", new int[]{}, thirdKeyOut);
    String thirdKey = ((String) thirdKeyOut[0]).intern();
    Object[] thirdNameOut = new Object[1];
    decodeString(false, "", new int[]{}, thirdNameOut);
    String thirdName = ((String) thirdNameOut[0]).intern();
    String thirdType;
    {
      long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
      // The sign of the packed child position moves the seed by -1, 0 or +1.
      int keySeed = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 2110906295;
      int lengthKey = ExpandableListView.getPackedPositionChild(0L) - 93;
      byte xorMask = (byte) Color.alpha(0);
      long uptime = SystemClock.uptimeMillis();
      short addend = (short) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 78);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int startIndex = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 188766850;
      Object[] out = new Object[1];
      decodeText(keySeed, lengthKey, xorMask, addend, startIndex, out);
      thirdType = ((String) out[0]).intern();
    }
    // Primary-key position 1 makes this the table's only key column. The other three columns use
    // 0.
    _columnsItem.put(thirdKey, new TableInfo.Column(thirdName, thirdType, true, 1, null, TableInfo.CREATED_FROM_ENTITY));

    String fourthKey;
    {
      int keySeed = 2110906336 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
      int lengthKey = -93 - View.MeasureSpec.getMode(0);
      byte xorMask = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
      short addend = (short) (-110 - TextUtils.getOffsetAfter("", 0));
      int startIndex = -188766843 - View.MeasureSpec.makeMeasureSpec(0, 0);
      Object[] out = new Object[1];
      decodeText(keySeed, lengthKey, xorMask, addend, startIndex, out);
      fourthKey = ((String) out[0]).intern();
    }
    String fourthName;
    {
      long uptime = SystemClock.uptimeMillis();
      int keySeed = 2110906337 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
      long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
      int lengthKey = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) - 93;
      byte xorMask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
      short addend = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 110);
      int startIndex = -188766844 - TextUtils.lastIndexOf("", '0');
      Object[] out = new Object[1];
      decodeText(keySeed, lengthKey, xorMask, addend, startIndex, out);
      fourthName = ((String) out[0]).intern();
    }
    Object[] fourthTypeOut = new Object[1];
    decodeString(false, "", new int[]{}, fourthTypeOut);
    String fourthType = ((String) fourthTypeOut[0]).intern();
    _columnsItem.put(fourthKey, new TableInfo.Column(fourthName, fourthType, true, 0, null, TableInfo.CREATED_FROM_ENTITY));

    // The expected layout has no foreign keys or indices, so the live table must have none either
    // for equals to succeed.
    final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
    String tableName;
    {
      float maxVolume = AudioTrack.getMaxVolume();
      int keySeed = 2110906323 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      int lengthKey = View.MeasureSpec.makeMeasureSpec(0, 0) - 95;
      byte xorMask = (byte) TextUtils.getOffsetAfter("", 0);
      short addend = (short) (TextUtils.indexOf("", '0') + 9);
      int startIndex = -188766836 + (ViewConfiguration.getTapTimeout() >> 16);
      Object[] out = new Object[1];
      decodeText(keySeed, lengthKey, xorMask, addend, startIndex, out);
      tableName = ((String) out[0]).intern();
    }
    // Expected description, compared by value against the one read from the database.
    final TableInfo _infoItem = new TableInfo(tableName, _columnsItem, _foreignKeysItem, _indicesItem);
    final TableInfo _existingItem;
    {
      long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
      int keySeed = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 2110906323;
      int lengthKey = -95 - (ViewConfiguration.getPressedStateDuration() >> 16);
      byte xorMask = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
      short addend = (short) (8 - ExpandableListView.getPackedPositionType(0L));
      int startIndex = KeyEvent.normalizeMetaState(0) - 188766836;
      Object[] out = new Object[1];
      decodeText(keySeed, lengthKey, xorMask, addend, startIndex, out);
      // TableInfo.read inspects the live table whose name is decoded just above, using the open
      // connection from args[1].
      _existingItem = TableInfo.read(_db, ((String) out[0]).intern());
    }
    RoomOpenHelper.ValidationResult result;
    // Any difference in columns, foreign keys or indices gives an invalid result.
    if (!_infoItem.equals(_existingItem)) {
      StringBuilder builder = new StringBuilder();
      StringBuilder expected;
      {
        long threadTime = SystemClock.currentThreadTimeMillis();
        // This compares currentThreadTimeMillis with -1 rather than 0. A reading of 0 therefore
        // counts as 1 and gives 2110906322.
        int keySeed = 2110906323 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        int lengthKey = MotionEvent.axisFromString("") - 27;
        byte xorMask = (byte) TextUtils.indexOf("", "", 0, 0);
        short addend = (short) (-127 - (ViewConfiguration.getTouchSlop() >> 8));
        int startIndex = -205544047 - Color.rgb(0, 0, 0);
        Object[] out = new Object[1];
        decodeText(keySeed, lengthKey, xorMask, addend, startIndex, out);
        // The message builds in order: decoded prefix, then expected info, then (below) a decoded
        // separator and the found info.
        expected = builder.append(((String) out[0]).intern()).append(_infoItem);
      }
      String message;
      {
        int keySeed = ExpandableListView.getPackedPositionType(0L) + 2110906231;
        int lengthKey = -92 - TextUtils.indexOf("", "", 0, 0);
        byte xorMask = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        short addend = (short) (-114 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        int startIndex = Color.green(0) - 188766759;
        Object[] out = new Object[1];
        decodeText(keySeed, lengthKey, xorMask, addend, startIndex, out);
        message = expected.append(((String) out[0]).intern()).append(_existingItem).toString();
      }
      // Room raises an error carrying this message when the result is invalid.
      result = new RoomOpenHelper.ValidationResult(false, message);
    } else {
      result = new RoomOpenHelper.ValidationResult(true, null);
      // Counter step taken only on the success path. With guardValue 1 it gives (1 + 95) % 128 =
      // 96.
      int counter = guardValue + 95;
      guardIndex = counter % 128;
    }
    return result;
  }

  /**
   * Runs three decoded SQL statements in order on a new database. If an execSQL call throws, the
   * exception propagates and the remaining statements are not run.
   */
  @Override
  public final void createAllTables(final SupportSQLiteDatabase _db) {
    // With guardValue at its initial 1, this sets guardIndex to 14.
    int counter = guardValue + 13;
    guardIndex = counter % 128;
    Object[] firstStatement = new Object[1];
    decodeString(false, "", new int[]{}, firstStatement);
    _db.execSQL(((String) firstStatement[0]).intern());
    Object[] secondStatement = new Object[1];
    decodeString(true, "", new int[]{}, secondStatement);
    _db.execSQL(((String) secondStatement[0]).intern());
    Object[] thirdStatement = new Object[1];
    decodeString(false, "", new int[]{}, thirdStatement);
    _db.execSQL(((String) thirdStatement[0]).intern());
    // Continuing the example, (14 + 109) % 128 = 123 is written to guardValue.
    int check = guardIndex + 109;
    guardValue = check % 128;
    if (check % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Runs one decoded statement, then tells each registered callback, in list order, that a
   * destructive migration happened.
   */
  @Override
  public final void dropAllTables(final SupportSQLiteDatabase _db) {
    int counter = guardIndex + 73;
    guardValue = counter % 128;
    Object[] statement = new Object[1];
    decodeString(false, "", new int[]{}, statement);
    _db.execSQL(((String) statement[0]).intern());
    // callbacks() can return null when no callbacks were registered. The list size is read once,
    // before the loop starts.
    if (database.callbacks() != null) {
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        database.callbacks().get(_i).onDestructiveMigration(_db);
      }
    }
    int after = guardIndex + 81;
    guardValue = after % 128;
  }

  /**
   * Notifies each registered callback that the database was created. The tables themselves are
   * made in createAllTables.
   */
  @Override
  public final void onCreate(final SupportSQLiteDatabase _db) {
    int counter = guardValue + 23;
    guardIndex = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    if (database.callbacks() != null) {
      int step = guardIndex + 95;
      guardValue = step % 128;
      // The callbacks run in list order, and each receives the same connection.
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        int loopStep = guardIndex + 67;
        guardValue = loopStep % 128;
        database.callbacks().get(_i).onCreate(_db);
      }
    }
  }

  /**
   * Hands the connection to the database first, then initialises its invalidation tracker on it,
   * and only then notifies callbacks. Callbacks therefore see a database that is already in use.
   */
  @Override
  public final void onOpen(final SupportSQLiteDatabase _db) {
    database.useDatabase(_db);
    database.initInvalidationTracker(_db);
    if (database.callbacks() != null) {
      int step = guardIndex + 11;
      guardValue = step % 128;
      int loopStep = guardIndex + 87;
      guardValue = loopStep % 128;
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        database.callbacks().get(_i).onOpen(_db);
      }
    }
  }

  /**
   * Drops FTS sync triggers through DBUtil before migrations run. The counter steps around it have
   * no effect on the database.
   */
  @Override
  public final void onPreMigrate(final SupportSQLiteDatabase _db) {
    int counter = guardValue + 37;
    guardIndex = counter % 128;
    DBUtil.dropFtsSyncTriggers(_db);
    int after = guardValue + 37;
    guardIndex = after % 128;
  }

  /**
   * Only steps the counters: guardValue becomes (guardIndex + 77) % 128, for example 77 when
   * guardIndex is 0.
   */
  @Override
  public final void onPostMigrate(final SupportSQLiteDatabase _db) {
    int counter = guardIndex + 77;
    guardValue = counter % 128;
  }

  // Decodes a protected string from the character table; the result is written to out[0].
  private static void decodeString(boolean reverse, String flags, int[] params, Object[] out) {
    // Any failure inside, including the checked exceptions of reflection, leaves through
    // sneakyThrow unchanged, so callers need no throws clause.
    try {
      // A non-null flags string turns on the per-character pass below, and its bytes are read as
      // one flag per position.
      byte[] flagBytes = flags != null ? flags.getBytes("") : null;
      StreamCipherState cursor = new StreamCipherState();
      // params holds offset, count, key and rotation in that order. offset + count must lie within
      // the table, or the arraycopy below throws.
      int offset = params[0];
      int count = params[1];
      int key = params[2];
      int rotation = params[3];
      char[] table = charTable;
      Throwable failure;
      // Labelled block: every reflective failure sets failure and breaks out, which skips the
      // write to out[0].
      decode: {
        if (table != null) {
          int length = table.length;
          char[] converted = new char[length];
          // Each table character is replaced by the Character that a resolved static method
          // returns for its code.
          for (int index = 0; index < length; index++) {
            char raw = table[index];
            char value;
            try {
              Object[] callArgs = {(int) raw};
              // A cached Method is used when the lookup finds one. Otherwise one is resolved from
              // derived arguments and a one-character key from buildKeyString.
              Object method = ReflectionCache.lookup(-32255198);
              if (method == null) {
                int nameSeed = 797 - TextUtils.indexOf("", '0', 0, 0);
                int nameLength = (android.os.Process.myPid() >> 22) + 26;
                char nameKey = (char) (52038 - TextUtils.lastIndexOf("", '0'));
                byte keyBase = (byte) 2;
                byte keyLength = (byte) (keyBase - 2);
                method = ReflectionCache.resolve(nameSeed, nameLength, nameKey, -926192898, false,
                    buildKeyString(keyBase, keyLength, keyLength), new Class[]{int.class});
              }
              value = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            converted[index] = value;
          }
          table = converted;
        }
        char[] chars = new char[count];
        // Takes count characters starting at offset.
        System.arraycopy(table, offset, chars, 0, count);
        if (flagBytes != null) {
          int counter = stateStep + 23;
          stateIndex = counter % 128;
          char[] decoded;
          int start;
          if (counter % 2 != 0) {
            decoded = new char[count];
            start = 1;
          } else {
            decoded = new char[count];
            start = 0;
          }
          // The start index comes from the parity of the counter step above.
          cursor.index = start;
          char previous = '\0';
          while (cursor.index < count) {
            int step = stateStep + 73;
            stateIndex = step % 128;
            // A flag of 1 and any other flag value select different resolved methods. Both take
            // the current character and the previously decoded one.
            if (flagBytes[cursor.index] == 1) {
              int position = cursor.index;
              char current = chars[cursor.index];
              char value;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = ReflectionCache.lookup(1030998105);
                if (method == null) {
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int nameSeed = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 596;
                  int nameLength = ExpandableListView.getPackedPositionChild(0L) + 19;
                  float maxVolume = AudioTrack.getMaxVolume();
                  char nameKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                  byte keyBase = (byte) 0;
                  byte keyLength = keyBase;
                  method = ReflectionCache.resolve(nameSeed, nameLength, nameKey, 195785093, false,
                      buildKeyString(keyBase, keyLength, keyLength), new Class[]{int.class, int.class});
                }
                value = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decoded[position] = value;
            } else {
              int position = cursor.index;
              char current = chars[cursor.index];
              char value;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = ReflectionCache.lookup(-1809886381);
                if (method == null) {
                  int nameSeed = 1446 - (ViewConfiguration.getPressedStateDuration() >> 16);
                  long uptime = SystemClock.uptimeMillis();
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  method = ReflectionCache.resolve(nameSeed, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 32,
                      (char) (2755 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                      -1563956593, false, "", new Class[]{int.class, int.class});
                }
                value = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decoded[position] = value;
            }
            // Each decoded character feeds the next step, so one wrong value spoils every later
            // one.
            previous = decoded[cursor.index];
            try {
              Object[] callArgs = new Object[2];
              callArgs[1] = cursor;
              callArgs[0] = cursor;
              // A third resolved method receives the cursor twice. The loop ends only when that
              // call moves cursor.index to count or beyond, or when a call fails.
              Object method = ReflectionCache.lookup(1057215793);
              if (method == null) {
                int nameSeed = Color.blue(0) + 1282;
                int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 21;
                char nameKey = (char) (46423 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                byte keyBase = (byte) 5;
                byte keyLength = (byte) (keyBase - 5);
                method = ReflectionCache.resolve(nameSeed, nameLength, nameKey, 165375213, false,
                    buildKeyString(keyBase, keyLength, keyLength), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          chars = decoded;
        }
        int startAt;
        // A positive rotation rotates the slice left. Zero or a negative value leaves it in place.
        if (rotation > 0) {
          int step = stateStep + 33;
          stateIndex = step % 128;
          if (step % 2 == 0) {
            char[] copy = new char[count];
            startAt = 0;
            System.arraycopy(chars, 0, copy, 0, count);
            // Left rotation by rotation positions. For count 5 and rotation 2, "abcde" becomes
            // "cdeab": copy[2..4] move to the front and copy[0..1] move to the back.
            int split = count - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
          } else {
            char[] copy = new char[count];
            System.arraycopy(chars, 1, copy, 1, count);
            int split = count % rotation;
            System.arraycopy(copy, 1, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 1, split);
            startAt = 0;
          }
        } else {
          startAt = 0;
        }
        // Reversal steps cursor.index from startAt, which is always 0 here. For count 3, position
        // 0 takes chars[2] and position 2 takes chars[0].
        if (reverse) {
          char[] reversed = new char[count];
          while (true) {
            cursor.index = startAt;
            if (cursor.index >= count) {
              break;
            }
            reversed[cursor.index] = chars[count - cursor.index - 1];
            startAt = cursor.index + 1;
          }
          chars = reversed;
        }
        // A positive key is subtracted from every character; for example, code 100 with key 3
        // becomes code 97. A key of zero or below leaves the characters unchanged.
        if (key > 0) {
          int keyIndex = 0;
          while (true) {
            cursor.index = keyIndex;
            if (cursor.index >= count) {
              break;
            }
            int step = stateStep + 71;
            stateIndex = step % 128;
            chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
            keyIndex = cursor.index + 1;
          }
        }
        out[0] = new String(chars);
        return;
      }
      // Reflective calls wrap the exceptions they raise, so the cause is rethrown when present and
      // the failure itself otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Decodes a protected string from the byte or short table; the result is written to out[0].
  private static void decodeText(int keyBase, int lengthKey, byte xorMask, short addend, int startIndex,
      Object[] out) {
    // Same error handling as decodeString: any failure leaves through sneakyThrow.
    try {
      StreamCipherState state = new StreamCipherState();
      StringBuilder builder = new StringBuilder();
      int lengthSeed = offsetD;
      Throwable failure;
      decode: {
        int length;
        try {
          Object[] callArgs = new Object[2];
          callArgs[1] = lengthSeed;
          callArgs[0] = lengthKey;
          // The output length comes from a resolved two-int method applied to lengthKey and
          // offsetD.
          Object method = ReflectionCache.lookup(983985381);
          if (method == null) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            int nameSeed = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 940;
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            int nameLength = 21 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
            char nameKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            byte keyLength = (byte) 0;
            method = ReflectionCache.resolve(nameSeed, nameLength, nameKey, 209638713, false,
                buildKeyString((byte) 10, keyLength, keyLength), new Class[]{int.class, int.class});
          }
          length = (Integer) ((Method) method).invoke(null, callArgs);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        int lengthUnset;
        // A length of -1 means the real length must be read from a table. It also shifts the start
        // position by one further down.
        if (length == -1) {
          lengthUnset = 1;
        } else {
          lengthUnset = 0;
        }
        // This is true only when lengthUnset is 1.
        if ((lengthUnset ^ 1) != 1) {
          byte[] bytes = byteTable;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            // Each table byte is mapped through a resolved one-int method. The mapped copy only
            // decides which branch follows, because the length read below indexes byteTable
            // itself.
            for (int index = 0; index < count; index++) {
              int step = stateIndex + 21;
              stateStep = step % 128;
              byte raw = bytes[index];
              byte value;
              try {
                Object[] callArgs = {(int) raw};
                Object method = ReflectionCache.lookup(-1656171005);
                if (method == null) {
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  int nameSeed = 1222 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                  int nameLength = 20 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                  char nameKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
                  // 216 & 0x2e is 8, so buildKeyString receives base 8.
                  byte keyStart = (byte) (cipherOffset & 0x2e);
                  byte keyLength = (byte) 0;
                  method = ReflectionCache.resolve(nameSeed, nameLength, nameKey, -1416597537, false,
                      buildKeyString(keyStart, keyLength, keyLength), new Class[]{int.class});
                }
                value = (Byte) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              converted[index] = value;
            }
            bytes = converted;
          }
          if (bytes != null) {
            byte[] table = byteTable;
            int seedA = offsetA;
            int tableIndex;
            try {
              Object[] callArgs = new Object[2];
              callArgs[1] = seedA;
              callArgs[0] = startIndex;
              // The same resolved method that produced the length turns startIndex and offsetA
              // into the table index.
              Object method = ReflectionCache.lookup(983985381);
              if (method == null) {
                int nameSeed = 941 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int nameLength = 19 - ExpandableListView.getPackedPositionChild(0L);
                char nameKey = (char) View.MeasureSpec.getMode(0);
                byte keyLength = (byte) 0;
                method = ReflectionCache.resolve(nameSeed, nameLength, nameKey, 209638713, false,
                    buildKeyString((byte) 10, keyLength, keyLength), new Class[]{int.class, int.class});
              }
              tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            // The length is the table entry XORed with the long constant, plus the offsetD term.
            // The casts keep only the low bits, and the outer byte cast limits the result to
            // -128..127.
            length = (byte) ((byte) (int) (table[tableIndex] ^ 0x8b5df8d5900b67e2L)
                + (int) (offsetD ^ 0x8b5df8d5900b67e2L));
          } else {
            // Short path: the same scheme, with a 16-bit range.
            length = (short) ((short) (int) (shortTable[startIndex + (int) (offsetA ^ 0x8b5df8d5900b67e2L)]
                ^ 0x8b5df8d5900b67e2L) + (int) (offsetD ^ 0x8b5df8d5900b67e2L));
          }
        }
        // A length of 0 or less yields an empty string.
        if (length > 0) {
          int step = stateStep + 47;
          stateIndex = step % 128;
          int position;
          int adjust;
          if (step % 2 != 0) {
            // Which of the two position formulas applies depends on the parity of the counter
            // step.
            position = startIndex % length - 5 + (int) (offsetA - -8404287733475088414L);
            if (lengthUnset == 0) {
              adjust = 0;
            } else {
              adjust = 1;
            }
          } else {
            position = startIndex + length - 2 + (int) (offsetA ^ 0x8b5df8d5900b67e2L);
            if (lengthUnset == 0) {
              adjust = 0;
            } else {
              adjust = 1;
            }
          }
          // adjust is 1 exactly when the length was read from a table.
          state.position = position + adjust;
          int seedB = mixSeed;
          Object appended;
          try {
            // The first character comes from a resolved four-argument method given the state,
            // keyBase, mixSeed and the builder. The code appends to the object that call returns,
            // using state.current as it stands after the call.
            Object[] callArgs = new Object[4];
            callArgs[3] = builder;
            callArgs[2] = seedB;
            callArgs[1] = keyBase;
            callArgs[0] = state;
            Object method = ReflectionCache.lookup(-285492684);
            if (method == null) {
              int nameSeed = 227 - (android.os.Process.myPid() >> 22);
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int nameLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 18;
              char nameKey = (char) TextUtils.indexOf("", "", 0);
              byte keyLength = (byte) 0;
              method = ReflectionCache.resolve(nameSeed, nameLength, nameKey, -668793880, false,
                  buildKeyString((byte) 11, keyLength, keyLength),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, callArgs);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          ((StringBuilder) appended).append(state.current);
          state.previous = state.current;
          byte[] bytes = byteTable;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            int convertStep = stateIndex + 71;
            stateStep = convertStep % 128;
            for (int index = 0; index < count; index++) {
              // This XORed copy only serves as the non-null test below. The loop reads byteTable
              // directly.
              converted[index] = (byte) (int) (bytes[index] ^ 0x8b5df8d5900b67e2L);
            }
            bytes = converted;
          }
          int useBytes = bytes != null ? 1 : 0;
          state.count = 1;
          // The remaining length - 1 characters are read by walking backwards through the table
          // from state.position.
          while (state.count < length) {
            if (useBytes != 0) {
              byte raw = (byte) (int) (byteTable[state.position--] ^ 0x8b5df8d5900b67e2L);
              // Each character is the previous one plus ((raw + addend) ^ xorMask), computed in
              // byte arithmetic. For example, previous 65, raw 3, addend 2 and mask 0 give 65 + 5
              // = 70.
              state.current = (char) (state.previous + ((byte) (raw + addend) ^ xorMask));
            } else {
              short raw = (short) (int) (shortTable[state.position--] ^ 0x8b5df8d5900b67e2L);
              state.current = (char) (state.previous + ((short) (raw + addend) ^ xorMask));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.count++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Passes this delegate as args[0] and the database as args[1].
   */
  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
    return (RoomOpenHelper.ValidationResult) validateSchemaInternal(new Object[]{this, _db}, 1402306668,
        -1402306668, System.identityHashCode(this));
  }

  // Builds the lookup key passed to ReflectionCache.
  private static String buildKeyString(short base, int length, int offset) {
    // Every caller in this class passes length 0 and offset 0. Then last is 0, the buffer holds
    // one byte, and the loop returns before reading cipherBytes. For example, base 2 yields a
    // one-character string with code 101.
    int position = 3 - offset * 3;
    byte[] source = cipherBytes;
    int last = length * 3;
    int value = base + 99;
    byte[] buffer = new byte[last + 1];
    int index;
    // Without cipherBytes the start value is raised by last, which is 0 for one-character keys.
    if (source == null) {
      value += last;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      buffer[index] = (byte) value;
      int nextIndex = index + 1;
      if (index == last) {
        // With the high byte set to 0, each char is the unsigned value of its byte. Byte 101 gives
        // code 101, and negative bytes map to 128..255.
        return new String(buffer, 0);
      }
      value += source[position];
      index = nextIndex;
    }
  }

  /**
   * Gives cipherBytes an empty array and sets cipherOffset. The static initializer calls it before
   * the other fields are set.
   */
  static void initCipher() {
    cipherBytes = new byte[]{};
    cipherOffset = 216;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
