/*
 * Inserts an array of entities through the DAO's insert adapter inside one transaction and returns
 * Unit. call() goes through dispatch, which either runs executeInsert or forwards once through
 * dispatch with another selector pair. In executeInsert, the parity of a value derived from the
 * static lastState picks which of two copies of the insert block runs.
 */
package com.selbevia.origo.analytics.data.sds.roomdb;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class InsertEntitiesCallable implements Callable {
    // Counters driving the obfuscated control flow.
    private static int lastState = 1;
    private static int stateCode;
    private MelSdsDaoImpl val$dao;
    /**
     * Passed whole to the insert adapter, so every entity in the array is written within the same
     * transaction.
     */
    private MelSdsEntity[] val$entities;

    InsertEntitiesCallable(MelSdsDaoImpl dao, MelSdsEntity[] entities) {
        this.val$dao = dao;
        this.val$entities = entities;
    }

    @Override
    public final Object call() throws Exception {
        return dispatch(new Object[]{this}, 1918151845, -1918151845, System.identityHashCode(this));
    }

    // The selector arguments decide whether the wrapper or the worker runs.
    public static Object dispatch(Object[] args, int selector, int offset, int hash) {
        int notOffset = ~offset;
        int notHash = ~hash;
        Object result;
        // Exactly 1 selects executeInsert directly, and anything else takes the forwarding branch
        // below.
        if (selector * 866 + offset * -864 + (~(~selector | notHash) | notOffset) * -865 + ~(hash | selector) * 865 + (~(selector | notHash) | ~(notOffset | notHash)) * 865 != 1) {
            Object[] forwarded = new Object[1];
            InsertEntitiesCallable callable = (InsertEntitiesCallable) (forwarded[0] = (InsertEntitiesCallable) args[0]);
            int ignored = 2 % 2;
            int state = stateCode;
            int sum = (state & 1) + (1 | state);
            lastState = sum % 128;
            int parity = sum % 2;
            result = (Unit) dispatch(forwarded, -1334904316, 1334904317, System.identityHashCode(callable));
            // Adds 101 to stateCode and keeps the remainder modulo 128 in lastState, so for
            // example 30 becomes 131, stored as 3.
            int next = stateCode + 101;
            lastState = next % 128;
            int nextParity = next % 2;
        } else {
            result = executeInsert(args);
        }
        return result;
    }

    private static Object executeInsert(Object[] args) {
        InsertEntitiesCallable callable = (InsertEntitiesCallable) args[0];
        int ignored = 2 % 2;
        int state = lastState;
        int flipped = state & ~0x37 | ~state & 0x37;
        int carried = -(-((state & 0x37) << 1));
        int next = (flipped & carried) + (carried | flipped);
        stateCode = next % 128;
        // Even parity takes this branch, which inserts, commits and returns Unit.
        if (next % 2 == 0) {
            callable.val$dao.db.beginTransaction();
            Unit unit;
            try {
                // If the adapter throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back the whole batch.
                callable.val$dao.insertAdapter.insert(callable.val$entities);
                callable.val$dao.db.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                callable.val$dao.db.endTransaction();
            }
            return unit;
        }
        // Odd parity performs the same insert and commit as the even branch.
        callable.val$dao.db.beginTransaction();
        try {
            callable.val$dao.insertAdapter.insert(callable.val$entities);
            callable.val$dao.db.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
        } finally {
            callable.val$dao.db.endTransaction();
        }
        ((Object) null).hashCode();
        throw null;
    }

    private Unit invokeUnit() throws Exception {
        return (Unit) dispatch(new Object[]{this}, -1334904316, 1334904317, System.identityHashCode(this));
    }
}
