/*
 * Implements the Room database over the single mel_sds table: createOpenHelper wires the delegate
 * and configuration, getSdsDao builds the DAO once, and clearAllTables empties the table. The
 * package-level methods at the end let SdsOpenHelperDelegate reach Room's protected callbacks,
 * database field and tracker setup.
 */
package com.selbevia.origo.analytics.data.sds.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's generated implementation of {@link MelSdsDatabase}, in the shape of the tree's OrigoSdsDatabase_Impl.
 * Its open-helper delegate is {@link SdsOpenHelperDelegate}; the schema's identity hashes are the SDK's
 * hidden strings, so opening the database stops there.
 */
public final class MelSdsDatabase_Impl extends MelSdsDatabase {
  /**
   * Volatile so the unlocked check in getSdsDao sees a DAO that is fully constructed.
   */
  private volatile MelSdsDao _melSdsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate is given schema version 1; hiddenName throws while these arguments are
    // evaluated, so RoomOpenHelper is never constructed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
        new SdsOpenHelperDelegate(this, 1), hiddenName("identityHash"), hiddenName("legacyIdentityHash"));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so only changes to mel_sds invalidate observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mel_sds");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mel_sds`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the deletion is committed first; the checkpoint folds the
      // write-ahead log back into the database file, and VACUUM runs only outside any enclosing
      // transaction, where SQLite permits it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MelSdsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public MelSdsDao getSdsDao() {
    if (_melSdsDao != null) {
      return _melSdsDao;
    }
    synchronized (this) {
      // Checked again under the lock so two threads racing past the first check still create one
      // MelSdsDaoImpl.
      if (_melSdsDao == null) {
        _melSdsDao = new MelSdsDaoImpl(this);
      }
      return _melSdsDao;
    }
  }

  // The open-helper delegate is its own class here: these hand it the members Room keeps protected.
  List<? extends Callback> callbacks() {
    return mCallbacks;
  }

  void useDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  void initInvalidationTracker(SupportSQLiteDatabase db) {
    internalInitInvalidationTracker(db);
  }

  private static String hiddenName(String what) {
    throw new IllegalStateException("hidden name: " + what);
  }
}
