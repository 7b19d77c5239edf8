/*
 * Runs one delete statement taken from the DAO's pool inside a database transaction and returns
 * Kotlin's Unit, which lets it serve as the Callable behind a suspending DAO method. call() hands
 * the instance to dispatch, whose arithmetic on selector, offset and hash picks between
 * runDeleteAll and executeDeleteAll. runDeleteAll only calls dispatch again with another selector
 * pair, while executeDeleteAll does the database work. Both paths read and rewrite the static
 * counters lastState and stateCode, which every instance shares.
 */
package com.selbevia.origo.analytics.data.sds.roomdb;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class DeleteAllCallable implements Callable {
    // Counters driving the obfuscated control flow.
    private static int lastState;
    private static int stateCode = 1;
    /**
     * The DAO whose db and deleteAllPool supply the transaction and the pooled statement used by
     * executeDeleteAll.
     */
    private MelSdsDaoImpl val$dao;

    DeleteAllCallable(MelSdsDaoImpl dao) {
        this.val$dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        return dispatch(new Object[]{this}, 1211537049, -1211537048, System.identityHashCode(this));
    }

    // The selector arguments decide whether the wrapper or the worker runs.
    public static Object dispatch(Object[] args, int selector, int offset, int hash) {
        int notSelector = ~selector;
        int notHash = ~hash;
        int notOffset = ~offset;
        int selectorOrNotHash = selector | notHash;
        // Any result other than 1 routes to executeDeleteAll, and exactly 1 routes to
        // runDeleteAll.
        return selector * 905 + offset * -903 + (~(notSelector | hash) | ~(notHash | offset)) * -1808 + (~(selectorOrNotHash | offset) | ~(notSelector | notOffset | hash)) * 904
                + (~selectorOrNotHash | (~(offset | notSelector) | ~(hash | notOffset))) * 904 != 1 ? executeDeleteAll(args) : runDeleteAll(args);
    }

    private static Object runDeleteAll(Object[] args) {
        Object[] forwarded = new Object[1];
        // Copies the incoming callable into a fresh one-element array, which the nested dispatch
        // call receives.
        DeleteAllCallable callable = (DeleteAllCallable) (forwarded[0] = (DeleteAllCallable) args[0]);
        int ignored = 2 % 2;
        int state = lastState;
        int common = state & 0x23;
        int next = ((state | 0x23) & ~common) - ~(common << 1) - 1;
        stateCode = next % 128;
        int parity = next % 2;
        // Re-enters dispatch with a different selector pair and casts its result to Unit, which
        // this method then returns.
        Unit unit = (Unit) dispatch(forwarded, 1179308607, -1179308607, System.identityHashCode(callable));
        int after = stateCode;
        int afterCommon = after & 0x41;
        int afterNext = ((after ^ 0x41 | afterCommon) << 1) - ((after | 0x41) & ~afterCommon);
        lastState = afterNext % 128;
        if (afterNext % 2 != 0) {
            throw null;
        }
        return unit;
    }

    private static Object executeDeleteAll(Object[] args) {
        DeleteAllCallable callable = (DeleteAllCallable) args[0];
        int ignored = 2 % 2;
        System.identityHashCode(callable);
        System.identityHashCode(callable);
        // The statement is borrowed from the pool, and the finally block hands it back even when
        // the delete throws.
        SupportSQLiteStatement statement = callable.val$dao.deleteAllPool.acquire();
        callable.val$dao.db.beginTransaction();
        Unit unit;
        try {
            statement.executeUpdateDelete();
            // Success is marked only after executeUpdateDelete returns, so an exception skips it
            // and endTransaction rolls the delete back.
            callable.val$dao.db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            // Ends the transaction before releasing the statement, on both normal and exceptional
            // exit.
            callable.val$dao.db.endTransaction();
            callable.val$dao.deleteAllPool.release(statement);
        }
        int state = stateCode;
        int doubled = (state ^ 0x69 | state & 0x69) << 1;
        int negated = -(~state & 0x69 | state & ~0x69);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        lastState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

    private Unit invokeUnit() throws Exception {
        return (Unit) dispatch(new Object[]{this}, 1179308607, -1179308607, System.identityHashCode(this));
    }
}
