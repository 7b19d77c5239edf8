/*
 * Deletes the rows bound to one key string with the DAO's precompiled delete statement inside a
 * database transaction, as a Callable that yields Unit. call() and deletePage() both enter
 * dispatchDelete with different int pairs plus the object's identity hash. The dispatcher runs
 * runDeleteInTransaction or runDeleteGuarded, and the guarded path re-enters the dispatcher with
 * deletePage()'s pair. The static counters deleteSeed and deleteState are shared by every instance
 * and rewritten on each pass.
 */
package com.selbevia.origo.api.sds.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class DeletePageCallable implements Callable<Unit> {
    private static int deleteSeed = 1;
    private static int deleteState;
    private SdsDao_Impl dao;
    private String key;

    // Runs the transactional body when the mixed boolean-arithmetic expression yields 1, the guarded one otherwise.
    public static Object dispatchDelete(Object[] state, int a, int b, int seed) {
        int notA = ~a;
        int notB = ~b;
        int notSeed = ~seed;
        return a * 69 + b * -67 + (~(a | b) | ~(notA | notB | notSeed) | ~(seed | b)) * -68 + ~(notA | notSeed | b) * -68
                + (~(notB | notSeed) | notA) * 68 != 1 ? runDeleteGuarded(state) : runDeleteInTransaction(state);
    }

    DeletePageCallable(SdsDao_Impl dao, String key) {
        this.dao = dao;
        this.key = key;
    }

    private static Object runDeleteGuarded(Object[] dispatchMarker) {
        DeletePageCallable call = (DeletePageCallable) dispatchMarker[0];
        int i = 2 % 2;
        int i2 = deleteSeed;
        // (x ^ 17) + ((x & 17) << 1) is x + 17 split into sum bits and carries, so a deleteSeed of
        // 1 gives a deleteState of 18.
        int i3 = (i2 ^ 17) + ((i2 & 17) << 1);
        deleteState = i3 % 128;
        Unit ret;
        if (i3 % 2 != 0) {
            ret = (Unit) dispatchDelete(new Object[]{call}, 1291373636, -1291373635, System.identityHashCode(call));
            int i4 = 8 / 0;
        } else {
            ret = (Unit) dispatchDelete(new Object[]{call}, 1291373636, -1291373635, System.identityHashCode(call));
        }
        return ret;
    }

    private static Object runDeleteInTransaction(Object[] dispatchMarker) {
        DeletePageCallable call = (DeletePageCallable) dispatchMarker[0];
        int i = 2 % 2;
        int i2 = deleteState;
        int i3 = (i2 ^ 21) + ((21 & i2) << 1);
        deleteSeed = i3 % 128;
        int i4 = i3 % 2;
        // The pooled statement is handed back in the outer finally, so it is released even when
        // binding, beginTransaction or the delete throws.
        SupportSQLiteStatement _stmt = call.dao.deleteStatement.acquire();
        _stmt.bindString(1, call.key);
        Unit unit;
        try {
            call.dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Success is marked before endTransaction so the delete commits; if
                // executeUpdateDelete throws, this line is skipped and endTransaction rolls the
                // delete back.
                call.dao.database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                call.dao.database.endTransaction();
            }
        } finally {
            call.dao.deleteStatement.release(_stmt);
        }
        int i5 = deleteState;
        int i6 = (i5 & ~29) | (29 & (~i5));
        int i7 = (29 & i5) << 1;
        // i6 is i5 XOR 29 and i7 holds its carries, so i8 equals i5 + 29; a state of 18 gives a
        // seed of 47.
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        deleteSeed = i8 % 128;
        if (i8 % 2 == 0) {
            int i9 = 88 / 0;
        }
        return unit;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        return (Unit) dispatchDelete(new Object[]{this}, -375935160, 375935160, System.identityHashCode(this));
    }

    private Unit deletePage() throws Exception {
        return (Unit) dispatchDelete(new Object[]{this}, 1291373636, -1291373635, System.identityHashCode(this));
    }
}
