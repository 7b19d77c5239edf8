/*
 * Deletes the rows matching one id: it binds the id to a pooled statement and executes it in a
 * transaction, then returns Unit so it can act as a Callable for the DAO's suspending delete.
 * call() passes the instance to dispatch. Depending on its selector arithmetic, dispatch either
 * runs executeDeleteById directly or first forwards through a second dispatch call with another
 * selector pair. Both paths update the static counters lastState and stateCode, which all
 * instances share.
 */
package com.selbevia.origo.analytics.data.sds.roomdb;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class DeleteByIdCallable implements Callable {
    // Counters driving the obfuscated control flow.
    private static int stateCode = 1;
    private static int lastState;
    private MelSdsDaoImpl val$dao;
    /**
     * Bound to parameter 1 of the statement, since SQLite statement parameters are numbered from
     * 1.
     */
    private long val$id;

    DeleteByIdCallable(MelSdsDaoImpl dao, long id) {
        this.val$dao = dao;
        this.val$id = id;
    }

    @Override
    public final Object call() throws Exception {
        return dispatch(new Object[]{this}, 453230942, -453230942, System.identityHashCode(this));
    }

    // The selector arguments decide whether the wrapper or the worker runs.
    public static Object dispatch(Object[] args, int selector, int offset, int hash) {
        int notSelector = ~selector;
        int notOffset = ~offset;
        int eitherNot = notSelector | notOffset;
        int notHash = ~hash;
        Object result;
        // When this expression equals 1, executeDeleteById runs straight away, and any other value
        // takes the forwarding branch.
        if (selector * -919 + offset * -919 + (~(eitherNot | hash) | ~(notOffset | notHash | selector)) * 920 + (~eitherNot | ~(notSelector | notHash)) * 920
                + (~(selector | notOffset | hash) | (~(offset | notSelector | hash) | ~(eitherNot | notHash))) * 920 != 1) {
            Object[] forwarded = new Object[1];
            DeleteByIdCallable callable = (DeleteByIdCallable) (forwarded[0] = (DeleteByIdCallable) args[0]);
            int ignored = 2 % 2;
            int state = lastState;
            int sum = (state & 0x55) + (state | 0x55);
            stateCode = sum % 128;
            int parity = sum % 2;
            // The forwarded call's result, cast to Unit, becomes the value this branch returns.
            result = (Unit) dispatch(forwarded, -290484384, 290484385, System.identityHashCode(callable));
            int after = lastState;
            int common = after & 0x79;
            int doubled = (after ^ 0x79 | common) << 1;
            int negated = -((after | 0x79) & ~common);
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            stateCode = next % 128;
            int nextParity = next % 2;
        } else {
            result = executeDeleteById(args);
        }
        return result;
    }

    private static Object executeDeleteById(Object[] args) {
        DeleteByIdCallable callable = (DeleteByIdCallable) args[0];
        int ignored = 2 % 2;
        int state = stateCode;
        int flipped = state ^ 0x27;
        int doubled = (state & 0x27 | flipped) << 1;
        int negated = -flipped;
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        lastState = next % 128;
        int parity = next % 2;
        // Acquired from deleteByIdPool and released in the finally block, so the pool gets the
        // statement back whether the delete succeeds or throws.
        SupportSQLiteStatement statement = callable.val$dao.deleteByIdPool.acquire();
        // The id is bound before the transaction opens, so the delete runs with it as parameter 1.
        statement.bindLong(1, callable.val$id);
        callable.val$dao.db.beginTransaction();
        Unit unit;
        try {
            statement.executeUpdateDelete();
            // If executeUpdateDelete throws, this line is skipped and endTransaction rolls back,
            // leaving the table unchanged.
            callable.val$dao.db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            callable.val$dao.db.endTransaction();
            callable.val$dao.deleteByIdPool.release(statement);
        }
        int after = stateCode;
        int sum = (after & 1) + (after | 1);
        lastState = sum % 128;
        if (sum % 2 != 0) {
            int crash = 23 / 0;
        }
        return unit;
    }

    private Unit invokeUnit() throws Exception {
        return (Unit) dispatch(new Object[]{this}, -290484384, 290484385, System.identityHashCode(this));
    }
}
