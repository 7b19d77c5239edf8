/*
 * Inserts an array of OrigoSdsEntity rows through the DAO's entity adapter inside one transaction
 * and yields Unit. call() and insertEntities() pass different int pairs, plus the identity hash,
 * to dispatchInsertEntities. The dispatcher runs either runInsertEntities or
 * runInsertEntitiesGuarded. The guarded path re-enters the dispatcher with insertEntities()'s
 * pair, then tests the identity hash before returning. entitiesSeed and entitiesState are static,
 * so every instance advances the same counters.
 */
package com.selbevia.origo.api.sds.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class InsertEntitiesCallable implements Callable<Unit> {
    private static int entitiesSeed = 1;
    private static int entitiesState;
    private SdsDao_Impl dao;
    /**
     * The constructor keeps the caller's array reference and the insert reads that same array, so
     * changes the caller makes to it before call() runs are what gets inserted.
     */
    private OrigoSdsEntity[] entities;

    // Runs the guarded body when the mixed boolean-arithmetic expression yields 1, the transactional one otherwise.
    public static Object dispatchInsertEntities(Object[] dispatchMarker, int a, int b, int seed) {
        int notB = ~b;
        int onlySeed = ~(b | (~seed | a));
        return a * 471 + b * 471 + (a | b) * -470 + (~(~a | notB) | ~(notB | seed) | onlySeed) * -470
                + (~(a | notB | seed) | onlySeed) * 470 != 1 ? runInsertEntities(dispatchMarker) : runInsertEntitiesGuarded(dispatchMarker);
    }

    InsertEntitiesCallable(SdsDao_Impl dao, OrigoSdsEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    private static Object runInsertEntitiesGuarded(Object[] dispatchMarker) {
        InsertEntitiesCallable call = (InsertEntitiesCallable) dispatchMarker[0];
        int i = 2 % 2;
        int i2 = entitiesSeed;
        // ((x | 87) << 1) - (x ^ 87) equals x + 87, so with entitiesSeed at its starting 1 the
        // state becomes 88.
        int i3 = ((i2 | 87) << 1) - (i2 ^ 87);
        entitiesState = i3 % 128;
        int i4 = i3 % 2;
        // The inner result is held here and returned unchanged once the hash test below passes.
        Unit ret = (Unit) dispatchInsertEntities(new Object[]{call}, -1074853194, 1074853194, System.identityHashCode(call));
        // Opaque check over the identity hash of this callable; throws when it holds.
        int identityHashCode = System.identityHashCode(call);
        int i5 = ~identityHashCode;
        int i6 = ~(i5 & 0x6bf5ea34 | 0x6bf5ea34 ^ i5);
        int i7 = -(-((i6 & 0x10080102 | (0xeff7fefd & i6 | ~i6 & 0x10080102)) * -245));
        int i8 = (0x4be95f2e & i7) + (i7 | 0x4be95f2e);
        int i9 = 0x6bf5ea34 & identityHashCode;
        int i10 = ~i9 & (0x6bf5ea34 | identityHashCode);
        int i11 = i9 & i10 | i10 ^ i9;
        int i12 = ((i11 | ~i11) & ~i11) * -245;
        int i13 = i8 & i12;
        int i14 = -(-(i12 | i8));
        int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
        int i16 = 0x6bf5ea34 ^ identityHashCode;
        int i17 = identityHashCode & 0x6bf5ea34;
        int i18 = ~(i17 & i16 | i16 ^ i17);
        int i19 = 0xa6c71ced ^ i18;
        int i20 = i18 & 0xa6c71ced;
        int i21 = -(-((i20 & i19 | i19 ^ i20) * 245));
        int i22 = i15 & i21;
        int i23 = -(-(i21 ^ i15 | i22));
        int i24 = (i22 ^ i23) + ((i23 & i22) << 1);
        // An object's identity hash does not change during its lifetime, so this second read
        // equals identityHashCode and the whole test depends on one value.
        int identityHashCode2 = System.identityHashCode(call);
        int i25 = ~identityHashCode2 & 0x62a4e825 | 0x9d5b17da & identityHashCode2;
        int i26 = identityHashCode2 & 0x62a4e825;
        int i27 = i26 & i25 | i25 ^ i26;
        int i28 = ~i27;
        int i29 = ~i28 & 0xb14bb528 | 0x4eb44ad7 & i28;
        int i30 = 0xb14bb528 & i28;
        int i31 = -(-((i29 & i30 | i29 ^ i30) * -658));
        int i32 = 0x533c8e2 & i31;
        int i33 = -(-(i31 | 0x533c8e2));
        int i34 = (i27 | i28) & ~i27;
        int i35 = 0x914b1508 ^ i34;
        int i36 = i34 & 0x914b1508;
        // Both sides are built only from that hash and fixed constants, so for a given callable
        // the outcome of this comparison is the same on every call.
        if (i24 <= ((i32 | i33) << 1) - (i33 ^ i32) + 1929121424 - ~((i36 & i35 | i35 ^ i36) * 658) - 1) {
            throw null;
        }
        return ret;
    }

    private static Object runInsertEntities(Object[] dispatchMarker) {
        InsertEntitiesCallable call = (InsertEntitiesCallable) dispatchMarker[0];
        int i = 2 % 2;
        // The seed becomes entitiesState + 89 reduced modulo 128, and its parity picks one of two
        // branches that run the same transaction.
        int i2 = 89 + entitiesState;
        entitiesSeed = i2 % 128;
        Unit unit;
        if (i2 % 2 != 0) {
            call.dao.database.beginTransaction();
            try {
                // The whole array goes to the adapter in one call inside the transaction, so a
                // failure on any entity skips setTransactionSuccessful and none of the array is
                // committed.
                call.dao.entityAdapter.insert(call.entities);
                call.dao.database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                call.dao.database.endTransaction();
            }
        } else {
            call.dao.database.beginTransaction();
            try {
                call.dao.entityAdapter.insert(call.entities);
                call.dao.database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                call.dao.database.endTransaction();
            }
            int i3 = 56 / 0;
        }
        // The seed is advanced again to entitiesState + 119 modulo 128, and only an odd sum leads
        // to the return below.
        int i4 = entitiesState + 119;
        entitiesSeed = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return unit;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        return (Unit) dispatchInsertEntities(new Object[]{this}, -183482391, 183482392, System.identityHashCode(this));
    }

    private Unit insertEntities() throws Exception {
        return (Unit) dispatchInsertEntities(new Object[]{this}, -1074853194, 1074853194, System.identityHashCode(this));
    }
}
