/*
 * Exercises the page DAO, FieldCache and OrigoSdsDataRepository against an in-memory Room database
 * built from Db. Each suspend call runs through runBlocking. Rows go in either through insertPage
 * or as OrigoSdsEntity objects. The tests then check what each query returns after inserts,
 * updates and deletes.
 */
package com.selbevia.origo.api.sds.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selbevia.origo.api.sds.OrigoSdsDataRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdsDaoTest {

    /** Stands in for OrigoSdsDatabase_Impl, whose schema SQL is hidden in the SDK's string tables. */
    public abstract static class Db extends OrigoSdsDatabase {
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(Function1<kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        // This is the same bridge as in MelSdsDaoTest: runBlocking passes its continuation into
        // the suspend call and the result is cast to T.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((kotlin.coroutines.Continuation) continuation));
    }

    @Test
    public void pagesAndEntriesGoThroughInsertQueryUpdateAndDelete() throws Exception {
        Db db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Db.class).build();
        SdsDao dao = db.sdsDao();

        // Page "first" goes in with 1L and "a", and "second" goes in as an entity with "b", 2L and
        // type 7.
        run(c -> dao.insertPage(1L, "a", "first", c));
        run(c -> dao.insertEntities(new OrigoSdsEntity[]{new OrigoSdsEntity("b", 2L, 7, "second")}, c));
        assertEquals("first", run(c -> dao.findPage("a", c)));
        // With an empty second argument both pages come back in insertion order, and the type
        // query below narrows them to type 7.
        assertEquals(Arrays.asList("first", "second"), run(c -> dao.loadPagesByKey("", c)));
        assertEquals(Arrays.asList("second"), (List<String>) run(c -> dao.loadPagesByType(7, "", c)));

        // The update is addressed by the 1 given to insertPage and moves that page to "c", so
        // looking up "a" now finds nothing.
        run(c -> dao.updatePage(1, "c", c));
        assertNull(run(c -> dao.findPage("a", c)));
        assertEquals("first", run(c -> dao.findPage("c", c)));

        // Deleting by "c" leaves only the type-7 page.
        run(c -> dao.deletePage("c", c));
        assertEquals(Arrays.asList("second"), run(c -> dao.loadPagesByKey("", c)));
        db.close();
    }

    @Test
    public void queryAllReturnsEveryPageStoredUnderTheKey() throws Exception {
        Db db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Db.class).build();
        // FieldCache reads through the same DAO, so it sees the pages inserted below.
        FieldCache cache = new FieldCache(db.sdsDao());

        run(c -> db.sdsDao().insertPage(1L, "a", "first", c));
        run(c -> db.sdsDao().insertPage(2L, "a", "second", c));
        // Both pages stored under one key come back, in insertion order.
        assertEquals(Arrays.asList("first", "second"), run(c -> cache.queryAll("a", c)));
        db.close();
    }

    @Test
    public void deleteEntryKeepsTheKeyInOtherSlots() throws Exception {
        Db db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Db.class).build();
        SdsDao dao = db.sdsDao();
        OrigoSdsDataRepository repository = new OrigoSdsDataRepository(dao);

        run(c -> dao.insertEntities(new OrigoSdsEntity[]{new OrigoSdsEntity("b", 1L, 1, "one"), new OrigoSdsEntity("b", 2L, 2, "two")}, c));
        // Both rows share key "b", and the delete removes only the row that (1, "b") names, the
        // one holding "one".
        run(c -> repository.deleteEntry(1, "b", c));
        // A query that matches nothing gives an empty list, not null.
        assertEquals(Collections.emptyList(), run(c -> dao.loadPagesByType(1, "", c)));
        assertEquals(Arrays.asList("two"), run(c -> dao.loadPagesByType(2, "", c)));
        db.close();
    }
}
