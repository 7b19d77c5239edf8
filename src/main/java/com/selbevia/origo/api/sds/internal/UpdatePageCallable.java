/*
 * Updates the row for one key with an int page id, using the DAO's precompiled update statement
 * inside a transaction, and yields Unit. call() and updatePage() pass different int pairs to
 * dispatchUpdate, which runs runUpdateInTransaction or runUpdateGuarded. The guarded path
 * re-enters the dispatcher with updatePage()'s pair. updateSeed and updateState are static and
 * advanced by every pass of every instance.
 */
package com.selbevia.origo.api.sds.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class UpdatePageCallable implements Callable<Unit> {
    private static int updateSeed;
    private static int updateState = 1;
    private SdsDao_Impl dao;
    private String key;
    private int pageId;

    // Runs the guarded body when the mixed boolean-arithmetic expression yields 1, the transactional one otherwise.
    public static Object dispatchUpdate(Object[] snapshot, int a, int b, int seed) {
        int notA = ~a;
        return a * -432 + b * 434 + ~(~seed | notA | b) * 433 + (~(~b | seed) | notA) * -433 + (~(a | b) | ~(seed | notA)) * 433
                != 1 ? runUpdateInTransaction(snapshot) : runUpdateGuarded(snapshot);
    }

    UpdatePageCallable(SdsDao_Impl dao, String key, int pageId) {
        this.dao = dao;
        this.key = key;
        this.pageId = pageId;
    }

    private static Object runUpdateGuarded(Object[] dispatchMarker) {
        UpdatePageCallable call = (UpdatePageCallable) dispatchMarker[0];
        int i = 2 % 2;
        int i2 = updateState;
        // Subtracting ~y adds y + 1, and the trailing minus one cancels that, so i3 equals
        // updateState + 97; the starting state of 1 gives 98.
        int i3 = (i2 ^ 97) - ~((i2 & 97) << 1) - 1;
        updateSeed = i3 % 128;
        Unit ret;
        if (i3 % 2 != 0) {
            ret = (Unit) dispatchUpdate(new Object[]{call}, 161339170, -161339170, System.identityHashCode(call));
            int i4 = 95 / 0;
        } else {
            ret = (Unit) dispatchUpdate(new Object[]{call}, 161339170, -161339170, System.identityHashCode(call));
        }
        int i5 = updateState;
        int i6 = i5 & 77;
        int i7 = -(-(i5 | 77));
        // i6 and i7 combine to updateState + 77 before the modulo.
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        updateSeed = i8 % 128;
        int i9 = i8 % 2;
        return ret;
    }

    private static Object runUpdateInTransaction(Object[] dispatchMarker) {
        UpdatePageCallable call = (UpdatePageCallable) dispatchMarker[0];
        int i = 2 % 2;
        // The seed becomes updateState + 115 modulo 128; its parity is computed but not used to
        // choose anything here.
        int i2 = updateState + 115;
        updateSeed = i2 % 128;
        int i3 = i2 % 2;
        SupportSQLiteStatement _stmt = call.dao.updateStatement.acquire();
        _stmt.bindString(1, call.key);
        // The int page id is widened to long for binding; index 1 is the key and index 2 the page
        // id, matching the statement's placeholders.
        _stmt.bindLong(2, call.pageId);
        Unit unit;
        try {
            call.dao.database.beginTransaction();
            try {
                // The affected-row count is discarded, so an update that matches no row still
                // completes with Unit.
                _stmt.executeUpdateDelete();
                call.dao.database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                call.dao.database.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the pooled statement goes back even when
            // beginTransaction or the update throws.
            call.dao.updateStatement.release(_stmt);
        }
        int i4 = updateSeed;
        int i5 = i4 & 67;
        int i6 = (i4 ^ 67 | i5) << 1;
        int i7 = -((i4 | 67) & ~i5);
        // i6 is 2 × (updateSeed | 67) and i7 is minus (updateSeed XOR 67), so i8 equals updateSeed
        // + 67.
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        updateState = i8 % 128;
        int i9 = i8 % 2;
        return unit;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        return (Unit) dispatchUpdate(new Object[]{this}, 1515909824, -1515909823, System.identityHashCode(this));
    }

    private Unit updatePage() throws Exception {
        return (Unit) dispatchUpdate(new Object[]{this}, 161339170, -161339170, System.identityHashCode(this));
    }
}
