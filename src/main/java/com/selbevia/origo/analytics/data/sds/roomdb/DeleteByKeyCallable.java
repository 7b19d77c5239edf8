/*
 * Deletes the rows matching a string key, or a NULL key, through a pooled statement inside a
 * transaction, and returns Unit. call() enters dispatch, which sends control either to runDelete
 * or to executeDelete. runDelete only re-enters dispatch with a selector pair that leads to
 * executeDelete's work, and executeDelete binds the key, executes the statement and returns the
 * statement to deleteByKeyPool. Along the way both methods rewrite the static counters lastState
 * and stateCode, which all instances share.
 */
package com.selbevia.origo.analytics.data.sds.roomdb;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class DeleteByKeyCallable implements Callable {
    // Counters driving the obfuscated control flow.
    private static int stateCode;
    private static int lastState = 1;
    private MelSdsDaoImpl val$dao;
    /**
     * The key to match, which may be null; executeDelete binds a null key as SQL NULL instead of
     * as text.
     */
    private String val$key;

    DeleteByKeyCallable(MelSdsDaoImpl dao, String key) {
        this.val$dao = dao;
        this.val$key = key;
    }

    @Override
    public final Object call() throws Exception {
        return dispatch(new Object[]{this}, -1648203664, 1648203664, System.identityHashCode(this));
    }

    // The selector arguments decide whether the wrapper or the worker runs.
    public static Object dispatch(Object[] args, int selector, int offset, int hash) {
        int notHash = ~hash;
        int notOffset = ~offset;
        // Any value other than 1 sends control to runDelete, while exactly 1 runs executeDelete,
        // the method that touches the database.
        return selector * 860 + offset * -858 + (selector | hash) * -859 + (~(hash | (~selector | notOffset)) | ~(notHash | selector)) * 859
                + (~(selector | notOffset) | ~(notOffset | notHash)) * 859 != 1 ? runDelete(args) : executeDelete(args);
    }

    private static Object runDelete(Object[] args) {
        Object[] forwarded = new Object[1];
        DeleteByKeyCallable callable = (DeleteByKeyCallable) (forwarded[0] = (DeleteByKeyCallable) args[0]);
        int ignored = 2 % 2;
        int state = stateCode;
        int common = state & 0xb;
        int either = state | 0xb;
        int next = ((common | either) << 1) - (either ^ common);
        lastState = next % 128;
        int parity = next % 2;
        // Re-enters dispatch with a new selector pair, and the cast result is what runDelete
        // returns.
        Unit unit = (Unit) dispatch(forwarded, 1257642582, -1257642581, System.identityHashCode(callable));
        int after = stateCode;
        int afterCommon = after & 0x23;
        int mixed = after ^ 0x23 | afterCommon;
        int afterNext = (afterCommon & mixed) + (mixed | afterCommon);
        lastState = afterNext % 128;
        if (afterNext % 2 == 0) {
            int crash = 86 / 0;
        }
        return unit;
    }

    private static Object executeDelete(Object[] args) {
        DeleteByKeyCallable callable = (DeleteByKeyCallable) args[0];
        int ignored = 2 % 2;
        int state = lastState;
        int next = ((state | 0x6b) << 1) - (state ^ 0x6b);
        stateCode = next % 128;
        int parity = next % 2;
        // Taken from deleteByKeyPool and returned in the finally block, whatever happens during
        // binding or execution.
        SupportSQLiteStatement statement = callable.val$dao.deleteByKeyPool.acquire();
        String key = callable.val$key;
        // A null key is bound with bindNull instead of bindString, and the parity of the
        // recomputed sum chooses which of the two bindNull calls runs.
        if (key == null) {
            int current = lastState;
            int common = current & 0x29;
            int sum = common + (current ^ 0x29 | common);
            stateCode = sum % 128;
            if (sum % 2 != 0) {
                statement.bindNull(0);
            } else {
                statement.bindNull(1);
            }
            int afterNull = stateCode;
            int nullSum = (afterNull & ~0x23 | ~afterNull & 0x23) + ((afterNull & 0x23) << 1);
            lastState = nullSum % 128;
            int nullParity = nullSum % 2;
        } else {
            // A non-null key is bound as text at parameter 1.
            statement.bindString(1, key);
            int afterBind = stateCode;
            int doubled = (afterBind ^ 0x63 | afterBind & 0x63) << 1;
            int negated = -(~afterBind & 0x63 | afterBind & ~0x63);
            int bindSum = (doubled ^ negated) + ((negated & doubled) << 1);
            lastState = bindSum % 128;
            int bindParity = bindSum % 2;
        }
        // The transaction opens only after binding, and the finally block below ends it and
        // releases the statement even if executeUpdateDelete throws.
        callable.val$dao.db.beginTransaction();
        Unit unit;
        try {
            statement.executeUpdateDelete();
            // Skipped when the delete throws, in which case endTransaction rolls the delete back.
            callable.val$dao.db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            callable.val$dao.db.endTransaction();
            callable.val$dao.deleteByKeyPool.release(statement);
        }
        int finalState = lastState;
        // Last counter update before returning, and its parity is computed but does not affect the
        // result.
        int finalNext = (finalState & 0x43) - ~(finalState | 0x43) - 1;
        stateCode = finalNext % 128;
        int finalParity = finalNext % 2;
        return unit;
    }

    private Unit invokeUnit() throws Exception {
        return (Unit) dispatch(new Object[]{this}, 1257642582, -1257642581, System.identityHashCode(this));
    }
}
