/*
 * Declares the suspending operations on MelSdsEntity rows: batch insert, count, lookup by integer
 * type, and deletion by id, ids, key or all rows. Each takes a Kotlin Continuation and returns
 * Object, as Java sees suspend functions.
 */
package com.selbevia.origo.analytics.data.sds.roomdb;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MelSdsDao {
    Object insertAll(MelSdsEntity[] entities, Continuation<? super Unit> continuation);

    Object countAll(Continuation<? super Integer> continuation);

    Object getByType(int type, Continuation<? super List<MelSdsEntity>> continuation);

    Object deleteById(long id, Continuation<? super Unit> continuation);

    Object deleteByIds(List<String> ids, Continuation<? super Unit> continuation);

    Object deleteByKey(String key, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
