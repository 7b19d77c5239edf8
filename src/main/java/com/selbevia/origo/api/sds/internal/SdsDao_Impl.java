/*
 * Implements the secured store's DAO with Room over the origo_sds table, whose rows hold key,
 * pageId, type and content. Each read binds a RoomSQLiteQuery and hands it with a callable to
 * CoroutinesRoom.execute with inTransaction false. Each write passes true, so Room runs it in a
 * transaction. The insertion adapter and the four shared statements are built once in the
 * constructor.
 */
package com.selbevia.origo.api.sds.internal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SdsDao_Impl implements SdsDao {
    final RoomDatabase database;
    final EntityInsertionAdapter<OrigoSdsEntity> entityAdapter;
    final SharedSQLiteStatement insertStatement;
    final SharedSQLiteStatement updateStatement;
    final SharedSQLiteStatement deleteStatement;
    final SharedSQLiteStatement deleteByTypeStatement;

    public SdsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.entityAdapter = new EntityInsertionAdapter<OrigoSdsEntity>(database) {
            @Override
            protected String createQuery() {
                // The four placeholders take, in order, the key, pageId, type and content bound
                // just below.
                return "INSERT OR REPLACE INTO `origo_sds` (`key`,`pageId`,`type`,`content`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, OrigoSdsEntity entity) {
                statement.bindString(1, entity.key);
                statement.bindLong(2, entity.pageId);
                statement.bindLong(3, entity.type);
                statement.bindString(4, entity.content);
            }
        };
        this.insertStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // type is a literal 0 in the SQL, so only key, pageId and content are bound, as
                // parameters one to three.
                return "INSERT OR REPLACE INTO origo_sds (`key`, pageId, type, content) VALUES (?, ?, 0, ?)";
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // Matches on pageId alone, so every row with that pageId takes the new key,
                // whatever its type or old key.
                return "UPDATE origo_sds SET `key` = ? WHERE pageId = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // Drops every page under the key, of any type and pageId.
                return "DELETE FROM origo_sds WHERE `key` = ?";
            }
        };
        this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM origo_sds WHERE type = ? AND `key` = ?";
            }
        };
    }

    @Override
    public Object findPage(String key, Continuation<? super String> $completion) {
        // Only the lowest pageId under the key is returned: with pages 0, 1 and 2 stored, LIMIT 1
        // after ORDER BY pageId leaves page 0's content.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT content FROM origo_sds WHERE `key` = ? ORDER BY pageId LIMIT 1", 1);
        query.bindString(1, key);
        return CoroutinesRoom.execute(database, false, null, new QueryPageCallable(this, query), $completion);
    }

    @Override
    public Object loadPagesByType(int type, String afterKey, Continuation<? super List<String>> $completion) {
        // The strict > skips the key passed in: for keys a, b, c and afterKey a, b's pages come
        // back, then c's, each in pageId order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT content FROM origo_sds WHERE type = ? AND `key` > ? ORDER BY `key`, pageId", 2);
        query.bindLong(1, type);
        query.bindString(2, afterKey);
        return CoroutinesRoom.execute(database, false, null, new ListPagesCallable(this, query), $completion);
    }

    @Override
    public Object loadPagesByKey(String afterKey, Continuation<? super List<String>> $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT content FROM origo_sds WHERE `key` > ? ORDER BY `key`, pageId", 1);
        query.bindString(1, afterKey);
        return CoroutinesRoom.execute(database, false, null, new ListPagesCallable(this, query), $completion);
    }

    @Override
    public Object loadPages(String key, Continuation<? super List<String>> $completion) {
        // Every page of one key in pageId order, where findPage keeps only the first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT content FROM origo_sds WHERE `key` = ? ORDER BY pageId", 1);
        query.bindString(1, key);
        return CoroutinesRoom.execute(database, false, null, new ListPagesCallable(this, query), $completion);
    }

    @Override
    public Object insertPages(List<String> pages, Continuation<? super Unit> $completion) {
        // Each string becomes one type-0 row serving as both key and content, with its list index
        // as pageId: [x, y] gives (x, 0, 0, x) and (y, 1, 0, y).
        OrigoSdsEntity[] entities = new OrigoSdsEntity[pages.size()];
        for (int i = 0; i < entities.length; i++) {
            entities[i] = new OrigoSdsEntity(pages.get(i), i, 0, pages.get(i));
        }
        return insertEntities(entities, $completion);
    }

    @Override
    public Object insertEntities(OrigoSdsEntity[] entities, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new InsertEntitiesCallable(this, entities), $completion);
    }

    @Override
    public Object insertPage(long pageId, String key, String content, Continuation<? super Unit> $completion) {
        // The callable takes key before pageId, the reverse of this method's parameter order.
        return CoroutinesRoom.execute(database, true, new InsertPageCallable(this, key, pageId, content), $completion);
    }

    @Override
    public Object updatePage(int pageId, String key, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new UpdatePageCallable(this, key, pageId), $completion);
    }

    @Override
    public Object deletePage(String key, Continuation<? super Unit> $completion) {
        // FieldCache.replaceAll calls this before insertPage, clearing the key's old pages first.
        return CoroutinesRoom.execute(database, true, new DeletePageCallable(this, key), $completion);
    }

    @Override
    public Object deletePagesByType(int type, String key, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, () -> {
            SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
            _stmt.bindLong(1, type);
            _stmt.bindString(2, key);
            try {
                // The delete commits only if executeUpdateDelete returns; if it throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the transaction
                // back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                // This outer finally returns the shared statement even when the delete throws, so
                // later calls can acquire it again.
                deleteByTypeStatement.release(_stmt);
            }
        }, $completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are listed, since every entity column is a string or an integer.
        return Collections.emptyList();
    }
}
