/*
 * Runs a prepared query and returns the string in column 0 of the first row, or null when there is
 * no row or the tested column is NULL. call() and queryPage() enter dispatchQuery with different
 * int pairs. runQuery reads the cursor, and runQueryGuarded re-enters the dispatcher with
 * queryPage()'s pair. The static counters querySeed and queryState are shared across instances,
 * and their parity also picks which column the NULL test reads.
 */
package com.selbevia.origo.api.sds.internal;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

final class QueryPageCallable implements Callable<String> {
    private static int querySeed;
    private static int queryState = 1;
    private SdsDao_Impl dao;
    private RoomSQLiteQuery query;

    // Runs the query body when the mixed boolean-arithmetic expression yields 1, the guarded one otherwise.
    public static Object dispatchQuery(Object[] snapshot, int a, int b, int seed) {
        int notA = ~a;
        int notB = ~b;
        int notSeed = ~seed;
        int aOrB = a | b;
        int seedNotB = ~(b | notSeed);
        return a * 85 + b * 85 + (~(notA | notSeed) | ~(notA | notB) | ~(notB | notSeed) | ~(aOrB | seed)) * -84
                + (a | ~(seed | notB) | seedNotB) * -84 + (~aOrB | seedNotB) * 84 != 1 ? runQueryGuarded(snapshot) : runQuery(snapshot);
    }

    QueryPageCallable(SdsDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    private static Object runQueryGuarded(Object[] dispatchMarker) {
        QueryPageCallable call = (QueryPageCallable) dispatchMarker[0];
        int i = 2 % 2;
        int i2 = querySeed;
        // ((x | 89) << 1) - (x ^ 89) equals x + 89; from the starting seed of 0 that is 89, odd,
        // so the re-dispatched string is returned.
        int i3 = ((i2 | 89) << 1) - (i2 ^ 89);
        queryState = i3 % 128;
        if (i3 % 2 == 0) {
            String result = (String) dispatchQuery(new Object[]{call}, -289322657, 289322658, System.identityHashCode(call));
            ((Object) null).hashCode();
            throw null;
        }
        return (String) dispatchQuery(new Object[]{call}, -289322657, 289322658, System.identityHashCode(call));
    }

    private static Object runQuery(Object[] dispatchMarker) {
        QueryPageCallable call = (QueryPageCallable) dispatchMarker[0];
        int i = 2 % 2;
        System.identityHashCode(call);
        System.identityHashCode(call);
        RoomDatabase db = call.dao.database;
        RoomSQLiteQuery query2 = call.query;
        // str stays null and is returned as-is whenever the cursor has no first row or the tested
        // column is NULL.
        String str = null;
        Cursor _cursor = DBUtil.query(db, query2, false, null);
        try {
            if (_cursor.moveToFirst()) {
                int i2 = queryState;
                // i3 equals queryState + 21; with the starting state of 1 that is 22, even, so
                // column 0 is tested, while an odd sum would test column 1 instead.
                int i3 = (i2 & 21) + ((i2 ^ 21) | (i2 & 21));
                querySeed = i3 % 128;
                if (!(i3 % 2 != 0 ? _cursor.isNull(1) : _cursor.isNull(0))) {
                    int i4 = querySeed;
                    int i5 = (i4 & ~105) | (~i4 & 105);
                    int i6 = -(-((i4 & 105) << 1));
                    // i5 is querySeed XOR 105 and i6 its carries, so i7 equals querySeed + 105.
                    int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                    queryState = i7 % 128;
                    int i8 = i7 % 2;
                    str = _cursor.getString(0);
                    int i9 = queryState;
                    // (x & 88) + (x | 88) equals x + 88, so after the minus one this stores
                    // queryState + 87.
                    int i10 = (i9 & 88) + (i9 | 88) - 1;
                    querySeed = i10 % 128;
                    int i11 = i10 % 2;
                    // Returning from inside the try still runs the finally, so the cursor is
                    // closed and the query released on this path too.
                    return str;
                }
            }
            int i12 = queryState;
            int i13 = i12 & 51;
            int i14 = -(-(i12 ^ 51 | i13));
            // i15 equals queryState + 51, reduced modulo 128 into querySeed.
            int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
            querySeed = i15 % 128;
            int i16 = i15 % 2;
            return str;
        } finally {
            _cursor.close();
            // The query is released on every exit, including when a cursor read throws.
            call.query.release();
            System.identityHashCode(call);
            System.identityHashCode(call);
        }
    }

    @Override // java.util.concurrent.Callable
    public final String call() throws Exception {
        return (String) dispatchQuery(new Object[]{this}, -1002495263, 1002495263, System.identityHashCode(this));
    }

    private String queryPage() throws Exception {
        return (String) dispatchQuery(new Object[]{this}, -289322657, 289322658, System.identityHashCode(this));
    }
}
