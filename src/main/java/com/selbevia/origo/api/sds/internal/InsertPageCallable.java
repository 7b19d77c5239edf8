/*
 * Writes one page row (key, page id, content) with the DAO's precompiled insert statement inside a
 * transaction, yielding Unit. call() and insertPage() go through dispatchInsert, which runs
 * runInsertInTransaction or runInsertGuarded. The guarded path re-enters the dispatcher with
 * insertPage()'s pair, then updates the counters. The static insertSeed and insertState are shared
 * by all instances.
 */
package com.selbevia.origo.api.sds.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class InsertPageCallable implements Callable<Unit> {
    private static int insertSeed = 1;
    private static int insertState;
    private SdsDao_Impl dao;
    private String key;
    private long pageId;
    private String content;

    // Runs the transactional body when the mixed boolean-arithmetic expression yields 1, the guarded one otherwise.
    public static Object dispatchInsert(Object[] snapshot, int a, int b, int seed) {
        int notA = ~a;
        int notB = ~b;
        int notSeed = ~seed;
        int aOrB = a | b;
        int seedNotB = ~(b | notSeed);
        return a * 85 + b * 85 + (~(notA | notSeed) | ~(notA | notB) | ~(notB | notSeed) | ~(aOrB | seed)) * -84
                + (a | ~(seed | notB) | seedNotB) * -84 + (~aOrB | seedNotB) * 84 != 1 ? runInsertGuarded(snapshot) : runInsertInTransaction(snapshot);
    }

    /**
     * Takes key before pageId, while SdsDao.insertPage lists pageId first, so callers must map the
     * arguments by name, not position.
     */
    InsertPageCallable(SdsDao_Impl dao, String key, long pageId, String content) {
        this.dao = dao;
        this.key = key;
        this.pageId = pageId;
        this.content = content;
    }

    private static Object runInsertGuarded(Object[] dispatchMarker) {
        InsertPageCallable call = (InsertPageCallable) dispatchMarker[0];
        int i = 2 % 2;
        int i2 = insertSeed;
        // ((x | 103) << 1) - (x ^ 103) equals x + 103, so a seed of 1 gives a state of 104.
        int i3 = ((i2 | 103) << 1) - (i2 ^ 103);
        insertState = i3 % 128;
        int i4 = i3 % 2;
        Unit ret = (Unit) dispatchInsert(new Object[]{call}, 177028233, -177028232, System.identityHashCode(call));
        // The first term is insertSeed XOR 19 and the second its carries, so i5 is insertSeed +
        // 19; only an even sum leads to the return of ret.
        int i5 = ((19 | insertSeed) & (~(insertSeed & 19))) + ((insertSeed & 19) << 1);
        insertState = i5 % 128;
        if (!(i5 % 2 != 0)) {
            return ret;
        }
        throw null;
    }

    private static Object runInsertInTransaction(Object[] dispatchMarker) {
        InsertPageCallable call = (InsertPageCallable) dispatchMarker[0];
        int i = 2 % 2;
        int i2 = insertState;
        int i3 = i2 & 43;
        // (x | 43) & ~(x & 43) is x XOR 43, so with the carries added i4 equals insertState + 43.
        int i4 = ((i2 | 43) & ~i3) + (i3 << 1);
        insertSeed = i4 % 128;
        int i5 = i4 % 2;
        SupportSQLiteStatement _stmt = call.dao.insertStatement.acquire();
        // Bind indexes follow the statement's placeholders: 1 is the key, 2 the page id and 3 the
        // content.
        _stmt.bindString(1, call.key);
        _stmt.bindLong(2, call.pageId);
        _stmt.bindString(3, call.content);
        Unit unit;
        try {
            call.dao.database.beginTransaction();
            try {
                // The affected-row count this returns is ignored; the row is committed only after
                // setTransactionSuccessful is reached.
                _stmt.executeUpdateDelete();
                call.dao.database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                call.dao.database.endTransaction();
            }
        } finally {
            // Released in the outer finally so the pooled statement goes back even if
            // beginTransaction itself throws.
            call.dao.insertStatement.release(_stmt);
        }
        int i6 = insertSeed;
        // The shift term is 2 × (insertSeed | 109) and the subtracted terms cancel to insertSeed
        // XOR 109, so i7 reduces to insertSeed + 109.
        int i7 = ((i6 ^ 109 | i6 & 109) << 1) - ~-(~i6 & 109 | i6 & ~109) - 1;
        insertState = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 42 / 0;
        }
        return unit;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        return (Unit) dispatchInsert(new Object[]{this}, -1749101716, 1749101716, System.identityHashCode(this));
    }

    private Unit insertPage() throws Exception {
        return (Unit) dispatchInsert(new Object[]{this}, 177028233, -177028232, System.identityHashCode(this));
    }
}
