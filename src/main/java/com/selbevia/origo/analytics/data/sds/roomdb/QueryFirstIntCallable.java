/*
 * Runs a prepared Room query and returns the integer in the first column of its first row, or null
 * when there is no row or that column is NULL. call() enters dispatch, which runs
 * executeQueryFirstInt either directly or by way of runQueryFirstInt. runQueryFirstInt calls
 * dispatch again with another selector pair. The cursor is closed and the query released in a
 * finally block, so both are freed even when reading fails. Static counters lastState and
 * stateCode, shared by all instances, are updated at each step.
 */
package com.selbevia.origo.analytics.data.sds.roomdb;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

final class QueryFirstIntCallable implements Callable {
    // Counters driving the obfuscated control flow.
    private static int stateCode;
    private static int lastState = 1;
    private MelSdsDaoImpl database;
    /**
     * Released in the finally block of executeQueryFirstInt once the cursor has been closed.
     */
    private RoomSQLiteQuery query;

    QueryFirstIntCallable(MelSdsDaoImpl dao, RoomSQLiteQuery query) {
        this.database = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        return dispatch(new Object[]{this}, -1905771119, 1905771120, System.identityHashCode(this));
    }

    // The selector arguments decide whether the wrapper or the worker runs.
    public static Object dispatch(Object[] args, int selector, int offset, int hash) {
        int notHash = ~hash;
        int lowMask = ~(notHash | selector);
        int highMask = ~(~selector | offset);
        // A result other than 1 goes to executeQueryFirstInt, and exactly 1 goes to
        // runQueryFirstInt.
        return selector * 765 + offset * -1527 + (offset | lowMask) * 764 + (~(notHash | offset) | highMask) * -1528 + (~(selector | ~offset) | highMask | lowMask) * 764 != 1
                ? executeQueryFirstInt(args) : runQueryFirstInt(args);
    }

    private static Object runQueryFirstInt(Object[] args) {
        QueryFirstIntCallable callable = (QueryFirstIntCallable) args[0];
        int ignored = 2 % 2;
        int state = stateCode;
        int common = state & 0x33;
        int next = common - ~-(-(state ^ 0x33 | common)) - 1;
        lastState = next % 128;
        if (next % 2 == 0) {
            Integer result = (Integer) dispatch(new Object[]{callable}, -235833077, 235833077, System.identityHashCode(callable));
            throw null;
        }
        // Forwards the callable through dispatch with a second selector pair and returns the
        // resulting Integer.
        return (Integer) dispatch(new Object[]{callable}, -235833077, 235833077, System.identityHashCode(callable));
    }

    private static Object executeQueryFirstInt(Object[] args) {
        QueryFirstIntCallable callable = (QueryFirstIntCallable) args[0];
        int ignored = 2 % 2;
        int entryState = lastState;
        int common = entryState & 0x1b;
        int next = common - ~(entryState ^ 0x1b | common) - 1;
        stateCode = next % 128;
        int parity = next % 2;
        // Starts as null and stays null unless the first row holds a non-NULL value in column 0.
        Integer count = null;
        Cursor cursor;
        // The parity of next picks the third DBUtil.query argument, Room's maybeCopy flag: odd
        // passes true and even passes false, while the last argument, null, gives no cancellation
        // signal.
        if (parity != 0) {
            cursor = DBUtil.query(callable.database.db, callable.query, true, null);
        } else {
            cursor = DBUtil.query(callable.database.db, callable.query, false, null);
        }
        try {
            // moveToFirst returns false for an empty result, which leaves count null.
            if (cursor.moveToFirst()) {
                // A NULL first column is never read with getInt, so count stays null instead of
                // taking a number.
                if (!cursor.isNull(0)) {
                    count = cursor.getInt(0);
                    // For example, a lastState of 120 gives 139, which is stored in stateCode as
                    // 11.
                    int valueState = lastState + 19;
                    stateCode = valueState % 128;
                    int valueParity = valueState % 2;
                } else {
                    int nullState = stateCode;
                    int firstSum = (nullState ^ 0x23) + ((nullState & 0x23) << 1);
                    lastState = firstSum % 128;
                    int firstParity = firstSum % 2;
                    int doubled = (nullState ^ 0x75 | nullState & 0x75) << 1;
                    int negated = -(~nullState & 0x75 | nullState & ~0x75);
                    int secondSum = (doubled ^ negated) + ((negated & doubled) << 1);
                    lastState = secondSum % 128;
                    int secondParity = secondSum % 2;
                }
                int rowState = lastState;
                int flipped = rowState & ~0x43 | ~rowState & 0x43;
                int carried = -(-((rowState & 0x43) << 1));
                int rowNext = ((flipped | carried) << 1) - (carried ^ flipped);
                stateCode = rowNext % 128;
                int rowParity = rowNext % 2;
            } else {
                // For example, a lastState of 20 gives 137, which is stored in stateCode as 9.
                int emptyState = lastState + 117;
                stateCode = emptyState % 128;
                int emptyParity = emptyState % 2;
            }
        } finally {
            // The cursor is closed before the query is released, and both steps run even if
            // reading the row throws.
            cursor.close();
            callable.query.release();
        }
        int exitState = lastState;
        int exitFlipped = exitState & ~0x49 | ~exitState & 0x49;
        int exitCarried = (exitState & 0x49) << 1;
        int exitNext = (exitFlipped & exitCarried) + (exitCarried | exitFlipped);
        stateCode = exitNext % 128;
        if (exitNext % 2 != 0) {
            int crash = 5 / 0;
        }
        // Returned boxed, so a caller that unboxes it has to handle the null case for an empty
        // result or a NULL column.
        return count;
    }

    private Integer invokeQueryFirstInt() throws Exception {
        return (Integer) dispatch(new Object[]{this}, -235833077, 235833077, System.identityHashCode(this));
    }
}
