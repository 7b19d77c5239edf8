/*
 * Runs a prepared RoomSQLiteQuery and collects column 0 of every result row into a list of
 * strings. call() and listPages() enter dispatchList with different int pairs. runList does the
 * reading, and runListGuarded re-enters the dispatcher with listPages()'s pair. The cursor is
 * closed and the query released in a finally, so each instance's query is released after its first
 * run. listSeed and listState are static and shared by all instances.
 */
package com.selbevia.origo.api.sds.internal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class ListPagesCallable implements Callable<List<String>> {
    private static int listSeed;
    private static int listState = 1;
    private SdsDao_Impl dao;
    private RoomSQLiteQuery query;

    // Runs the guarded body when the mixed boolean-arithmetic expression yields 1, the query otherwise.
    public static Object dispatchList(Object[] snapshot, int a, int b, int seed) {
        int notSeed = ~seed;
        int notB = ~b;
        return a * 860 + b * -858 + (a | seed) * -859 + (~(seed | (~a | notB)) | ~(notSeed | a)) * 859
                + (~(a | notB) | ~(notB | notSeed)) * 859 != 1 ? runList(snapshot) : runListGuarded(snapshot);
    }

    ListPagesCallable(SdsDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    private static Object runListGuarded(Object[] dispatchMarker) {
        ListPagesCallable call = (ListPagesCallable) dispatchMarker[0];
        int i = 2 % 2;
        int i2 = listSeed;
        int i3 = i2 & 71;
        // The expression reduces to listSeed + 71; from the starting seed of 0 that gives 71,
        // which is odd, so the re-dispatched list is returned.
        int i4 = ((i2 ^ 71 | i3) << 1) - ~-((i2 | 71) & ~i3) - 1;
        listState = i4 % 128;
        if (i4 % 2 == 0) {
            List<String> result = (List) dispatchList(new Object[]{call}, 1081560133, -1081560133, System.identityHashCode(call));
            throw null;
        }
        return (List) dispatchList(new Object[]{call}, 1081560133, -1081560133, System.identityHashCode(call));
    }

    private static Object runList(Object[] dispatchMarker) {
        ListPagesCallable call = (ListPagesCallable) dispatchMarker[0];
        int i = 2 % 2;
        // No cancellation signal is passed, so the read runs to completion once started.
        Cursor _cursor = DBUtil.query(call.dao.database, call.query, false, null);
        List<String> _result;
        try {
            // The list is sized from the row count so it does not regrow; a query with no rows
            // yields an empty list rather than null.
            _result = new ArrayList<>(_cursor.getCount());
            int i2 = listSeed;
            int i3 = (i2 & 83) + (i2 | 83);
            listState = i3 % 128;
            int i4 = i3 % 2;
            while (_cursor.moveToNext()) {
                int i5 = listSeed;
                int i6 = i5 & 109;
                int i7 = -(-(i5 | 109));
                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                listState = i8 % 128;
                int i9 = i8 % 2;
                // Both arms read column 0, so the counter's parity does not change what is added.
                _result.add(i9 == 0 ? _cursor.getString(0) : _cursor.getString(0));
                int i10 = listSeed + 19;
                listState = i10 % 128;
                if (i10 % 2 == 0) {
                    int i11 = 4 % 3;
                }
            }
        } finally {
            // The cursor is closed before the query is released, and both run even when a read
            // throws.
            _cursor.close();
            call.query.release();
        }
        int i12 = listState;
        int i13 = i12 & 113;
        int i14 = -(-(i12 ^ 113 | i13));
        // i13 and i14 combine to listState + 113, which is reduced modulo 128 into listSeed.
        int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
        listSeed = i15 % 128;
        int i16 = i15 % 2;
        return _result;
    }

    @Override // java.util.concurrent.Callable
    public final List<String> call() throws Exception {
        return (List) dispatchList(new Object[]{this}, 1108812641, -1108812640, System.identityHashCode(this));
    }

    private List<String> listPages() throws Exception {
        return (List) dispatchList(new Object[]{this}, 1081560133, -1081560133, System.identityHashCode(this));
    }
}
