/*
 * Runs the event DAO against an in-memory Room database built from SdsDaoTest.Db. Each suspend
 * call goes through runBlocking, and the test follows the row count through inserts and each
 * delete method.
 */
package com.selbevia.origo.analytics.data.sds.roomdb;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.selbevia.origo.api.sds.internal.SdsDaoTest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MelSdsDaoTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T run(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation) continuation));
    }

    @Test
    public void eventsAreStoredCountedReadByTypeAndDeleted() throws Exception {
        SdsDaoTest.Db db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SdsDaoTest.Db.class).build();
        MelSdsDao dao = new MelSdsDaoImpl(db);

        // All three rows pass 0 as their first field. The two later single-row deletes each remove
        // one row, so the rows got distinct ids on insert.
        run(c -> dao.insertAll(new MelSdsEntity[]{
                new MelSdsEntity(0, "unlock", 1, "{\"n\":1}"),
                new MelSdsEntity(0, "unlock", 1, "{\"n\":2}"),
                new MelSdsEntity(0, "issue", 2, "{\"n\":3}")}, c));
        assertEquals(3, (int) (Integer) run(c -> dao.countAll(c)));
        // Type 1 picks the two "unlock" rows, returned in insertion order.
        List<MelSdsEntity> unlocks = run(c -> dao.getByType(1, c));
        assertEquals(Arrays.asList("{\"n\":1}", "{\"n\":2}"), Arrays.asList(unlocks.get(0).getPayload(), unlocks.get(1).getPayload()));

        run(c -> dao.deleteById(unlocks.get(0).getId(), c));
        // deleteByIds takes ids as strings. After both deletes only the "issue" row is left, so
        // the count drops from 3 to 1.
        run(c -> dao.deleteByIds(Collections.singletonList(String.valueOf(unlocks.get(1).getId())), c));
        assertEquals(1, (int) (Integer) run(c -> dao.countAll(c)));
        // deleteByKey matches the second field and removes the last row.
        run(c -> dao.deleteByKey("issue", c));
        assertEquals(0, (int) (Integer) run(c -> dao.countAll(c)));

        run(c -> dao.insertAll(new MelSdsEntity[]{new MelSdsEntity(0, "k", 3, "{}")}, c));
        // deleteAll clears the table whatever the key or type.
        run(c -> dao.deleteAll(c));
        assertEquals(0, (int) (Integer) run(c -> dao.countAll(c)));
        db.close();
    }
}
