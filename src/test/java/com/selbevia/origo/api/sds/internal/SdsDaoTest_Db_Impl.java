/*
 * Provides the Room database the SDS DAO tests run against. Room opens it through the configured
 * helper factory, and on first open the callback creates the origo_sds and mel_sds tables at
 * schema version 1. sdsDao hands out DAOs bound to this database.
 */
package com.selbevia.origo.api.sds.internal;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Test database for the secured data store and analytics event store tests: the SDK's own schema SQL is hidden. */
public final class SdsDaoTest_Db_Impl extends SdsDaoTest.Db {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The helper comes from the factory and name in Room's configuration, so the test's
        // database builder decides where the file lives. The callback carries schema version 1.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // The primary key spans key and pageId, so one key can hold one row per
                        // page.
                        db.execSQL("CREATE TABLE origo_sds (`key` TEXT NOT NULL, pageId INTEGER NOT NULL, type INTEGER NOT NULL, content TEXT NOT NULL, PRIMARY KEY(`key`, pageId))");
                        // With AUTOINCREMENT, SQLite never reuses an id, even after rows are
                        // deleted, so ids keep rising in insertion order.
                        db.execSQL("CREATE TABLE mel_sds (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, type INTEGER NOT NULL, payload TEXT NOT NULL)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only origo_sds is registered with Room's invalidation tracker.
        return new InvalidationTracker(this, "origo_sds");
    }

    @Override
    public void clearAllTables() {
    }

    @Override
    public SdsDao sdsDao() {
        // Each call builds a new SdsDao_Impl over this database.
        return new SdsDao_Impl(this);
    }
}
