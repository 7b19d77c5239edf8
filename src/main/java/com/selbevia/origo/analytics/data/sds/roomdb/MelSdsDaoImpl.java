/*
 * Runs the mel_sds event table's SQL by wrapping each operation in a Callable and handing it to
 * CoroutinesRoom.execute with the continuation, which suspends the caller until the callable
 * finishes. Writes pass true so they run inside a transaction, and reads pass false. The
 * constructor builds the insert adapter and the three fixed delete statements once, while
 * deleteByIds compiles a fresh statement sized to its list.
 */
package com.selbevia.origo.analytics.data.sds.roomdb;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MelSdsDaoImpl implements MelSdsDao {
    final RoomDatabase db;
    final EntityInsertionAdapter<MelSdsEntity> insertAdapter;
    final SharedSQLiteStatement deleteByIdPool;
    final SharedSQLiteStatement deleteByKeyPool;
    final SharedSQLiteStatement deleteAllPool;

    public MelSdsDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<MelSdsEntity>(db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 is not stored
                // under id 0; OR REPLACE replaces a row that conflicts on a unique constraint
                // instead of failing.
                return "INSERT OR REPLACE INTO `mel_sds` (`id`,`key`,`type`,`payload`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MelSdsEntity entity) {
                // Indices 1 to 4 follow the column list in the statement above, so reordering one
                // means reordering the other.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getKey());
                statement.bindLong(3, entity.getType());
                statement.bindString(4, entity.getPayload());
            }
        };
        this.deleteByIdPool = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM mel_sds WHERE id = ?";
            }
        };
        this.deleteByKeyPool = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM mel_sds WHERE `key` = ?";
            }
        };
        this.deleteAllPool = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM mel_sds";
            }
        };
    }

    @Override
    public Object insertAll(MelSdsEntity[] entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new InsertEntitiesCallable(this, entities), continuation);
    }

    @Override
    public Object countAll(Continuation<? super Integer> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM mel_sds", 0);
        return CoroutinesRoom.execute(db, false, null, new QueryFirstIntCallable(this, query), continuation);
    }

    @Override
    public Object getByType(int type, Continuation<? super List<MelSdsEntity>> continuation) {
        // Rows come back in ascending id order; type is the one bound argument.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, `key`, type, payload FROM mel_sds WHERE type = ? ORDER BY id", 1);
        query.bindLong(1, type);
        return CoroutinesRoom.execute(db, false, null, () -> {
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
                List<MelSdsEntity> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Column positions 0 to 3 follow the SELECT list, not column names, so both
                    // must change together.
                    result.add(new MelSdsEntity(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
                }
                return result;
            } finally {
                // Runs even when reading throws: the cursor is closed and the query goes back to
                // the pool, after which it must not be used.
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object deleteById(long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new DeleteByIdCallable(this, id), continuation);
    }

    @Override
    public Object deleteByIds(List<String> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, () -> {
            // One placeholder per id, so three ids build DELETE FROM mel_sds WHERE id IN (?,?,?).
            StringBuilder sql = new StringBuilder("DELETE FROM mel_sds WHERE id IN (");
            for (int i = 0; i < ids.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
            }
            SupportSQLiteStatement statement = db.compileStatement(sql.append(")").toString());
            for (int i = 0; i < ids.size(); i++) {
                statement.bindString(i + 1, ids.get(i));
            }
            // The statement runs inside its own transaction, which commits only if
            // executeUpdateDelete returns; an exception skips setTransactionSuccessful, so
            // endTransaction rolls back.
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object deleteByKey(String key, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new DeleteByKeyCallable(this, key), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new DeleteAllCallable(this), continuation);
    }
}
