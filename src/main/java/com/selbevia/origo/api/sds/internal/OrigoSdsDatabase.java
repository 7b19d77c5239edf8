package com.selbevia.origo.api.sds.internal;

import androidx.room.RoomDatabase;

/**
 * Room database of the secured data store; its generated implementation is OrigoSdsDatabase_Impl.
 */
public abstract class OrigoSdsDatabase extends RoomDatabase {
    public abstract SdsDao sdsDao();
}
