/*
 * Holds one authentication keyset: a key reference, a global-reference flag, an encryption key and
 * a MAC key, and pairs those keys with the algorithm of a selection result on request. Alongside
 * it, buildCheckState runs a staged series of reflective calls and file reads and packs the
 * outcome into a four-slot array whose slot 3 differs from the input code once a stage fires.
 * unmaskString, decodeLiteral and decodeStringInto produce the names and strings those stages use,
 * reading tables set in the static initializer. The static counters rotationA/B and stateIndexA/B
 * are shared by all instances and are advanced by the key accessors and the decoding helpers.
 */
package com.assaabloy.seos.access.auth;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.seos.access.crypto.SymmetricKeyBc;
import com.assaabloy.seos.access.crypto.SymmetricKeyPair;
import com.assaabloy.seos.access.domain.KeyNumber;
import com.assaabloy.seos.access.domain.SelectionResult;
import com.assaabloy.seos.access.internal.util.ArrayUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

public final class PlainAuthenticationKeyset implements SymmetricAuthenticationKeyset {

    /**
     * decodeTableA is the table that decodeStringInto walks; initDecodeA sets it and
     * decodeOffsetA, called from the static initializer.
     */
    private static byte[] decodeTableA = null;
private static int decodeOffsetA = 0;
/**
 * decodeTableB is the table that decodeLiteral walks; initDecodeB sets it and decodeOffsetB, and
 * it runs first in the static block.
 */
private static byte[] decodeTableB = null;
private static int decodeOffsetB = 0;
static {
    // The static block fills both tables and seeds the counters and xorKey. The counter and key
    // fields declared below have no initializers, so the values assigned here stay, even though
    // the block sits above those declarations.
    initDecodeB();
    stateIndexA = 0;
    stateIndexB = 1;
    initDecodeA();
    rotationA = 0;
    rotationB = 1;
    // xorKey is combined with a second fixed constant inside unmaskString, and that combined value
    // is XORed onto every code the per-character method returns.
    xorKey = -4319555753964143475L;
}

/**
 * stateIndexA and stateIndexB are written only by unmaskString. Each write is a positive step
 * taken modulo 128, so, starting from 0 and 1, they stay within 0..127.
 */
private static int stateIndexA;
private static int stateIndexB;
/**
 * rotationA and rotationB are shared by every instance. The key accessors, authenticationKeys and
 * buildCheckState each set one of them from the other plus a constant, modulo 128.
 */
private static int rotationA;
private static int rotationB;
private static long xorKey;

    /**
     * keyRef is the byte that keyNumber produced for the chosen global or local flavour, fixed at
     * construction.
     */
    private final byte keyRef;
    private final boolean global;
    
    /**
     * encKey and macKey are not returned directly anywhere here; authenticationKeys passes a fresh
     * ArrayUtils.copy of each into every key object it builds.
     */
    private final byte[] encKey;
    private final byte[] macKey;
    
    /**
     * Stores the flag first, then asks keyNumber for its reference using the same flag, so
     * keyReference() and isGlobalKeyReference() agree. A null keyNumber fails with
     * NullPointerException before any key is stored. Each key field holds what ArrayUtils.copy
     * returns for the given array.
     */
    public PlainAuthenticationKeyset(KeyNumber keyNumber, boolean useGlobalKeyRef,
	    byte[] encKey, byte[] macKey) {
	this.global = useGlobalKeyRef;
	this.keyRef = keyNumber.keyReference(useGlobalKeyRef);
	
	this.encKey = ArrayUtils.copy(encKey);
	this.macKey = ArrayUtils.copy(macKey);
    }
    
    @Override
    public final byte keyReference() {
        int i = 2 % 2;
        int i1 = rotationA + 117;
        int i2 = i1 % 128;
        rotationB = i2;
        byte keyRef;
        if (i1 % 2 == 0) {
            keyRef = this.keyRef;
            int i3 = 87 / 0;
        } else {
            keyRef = this.keyRef;
        }
        i2 += 49;
        rotationA = i2 % 128;
        int i3 = i2 % 2;
        return keyRef;
    }
    
    @Override
    public final boolean isGlobalKeyReference() {
        int i = 2 % 2;
        int counter = rotationA;
        int i1 = counter + 25;
        rotationB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean global = this.global;
        counter += 65;
        rotationB = counter % 128;
        int i2 = counter % 2;
        return global;
    }

    @Override
    public final SymmetricKeyPair authenticationKeys(SelectionResult selectionResult) {
        int i = 2 % 2;
        SymmetricKeyPair pair = new SymmetricKeyPair(
                new SymmetricKeyBc(selectionResult.encryptionAlgorithm(), ArrayUtils.copy(encKey)),
                new SymmetricKeyBc(selectionResult.encryptionAlgorithm(), ArrayUtils.copy(macKey)));
        int i1 = rotationB + 11;
        rotationA = i1 % 128;
        int i2 = i1 % 2;
        return pair;
    }

    // Result layout: [0] mixed value, [1] the given code, [2] optional line read from a file, [3] check value.
    public static Object[] buildCheckState(int i, int i1) {
        // Stages run in order, and the first one that fires returns at once. They are: a decoded
        // class's boolean probes (slot 3 = i ^ 1), a failure during those probes (i ^ 2), a check
        // on a mixed long (i ^ 0xa), and three file checks that together give i ^ 0x14 with the
        // read line in slot 2. If nothing fires, slot 3 equals i. With i = 5 the marks are 4, 7,
        // 15 and 17. Slot 0 is an xorshift of a seed mixed from i1 and i.
        try {
            int i2 = 2 % 2;
            Object[] state;
            l1: {
                l2: {
                    try {
                        // Both method names are decoded into methodNames before the loop. The
                        // first key is a constant offset by Color.alpha(0); the second key is
                        // computed from i, so it varies with the caller's code.
                        String[] methodNames = new String[2];
                        int i3 = 39097 - Color.alpha(0);
                        Object[] firstNameHolder = new Object[1];
                        unmaskString("",
                                i3, firstNameHolder);
                        methodNames[0] = (String) firstNameHolder[0];
                        int i4 = -TextUtils.lastIndexOf("", '0', 0, 0);
                        int i5 = ~i4;
                        int i6 = ~(i5 ^ 0xffffbef7 | i5 & ~0x4108);
                        int i7 = ~i;
                        int i8 = ~(0xffffbef7 ^ i7 | ~0x4108 & i7);
                        int i9 = i4 * -445 - 7408360 + (i6 ^ i8 | i6 & i8) * 446;
                        int i10 = ~i4;
                        int i11 = 0xffffbef7 ^ i4 | i4 & ~0x4108;
                        int i12 = (~(i10 | 0x4108) | ~(i11 ^ i | i11 & i)) * 446;
                        // These lines are sums written as bitwise terms: ((a | b) << 1) - (a ^ b),
                        // (a & b) + (a | b) and (a ^ b) + ((a & b) << 1) all equal a + b. For a =
                        // 3, b = 5 the first gives (7 << 1) - 6 = 8. Reading them that way is the
                        // quickest route to the decode key.
                        int i13 = (i9 & i12) + (i12 | i9);
                        int i14 = -(-(~(~0x4108 & i10 | i10 ^ 0xffffbef7) * 446));
                        Object[] secondNameHolder = new Object[1];
                        unmaskString("",
                                ((i13 | i14) << 1) - (i14 ^ i13), secondNameHolder);
                        methodNames[1] = (String) secondNameHolder[0];
                        int i15 = 0;
                        // Probes each name in turn. A false result moves to the next name;
                        // reaching the end without a true result drops to the no-hit state below.
                        while (i15 < 2) {
                            String methodName = methodNames[i15];
                            // The class name is decoded again on every pass, with a key built from
                            // i and a Gravity call, then loaded with Class.forName. A missing
                            // class throws into the catch below and gives the i ^ 2 mark.
                            int i16 = -Gravity.getAbsoluteGravity(0, 0);
                            int i17 = i16 * 714;
                            int i18 = ~i16;
                            int i19 = ~(i18 ^ i7 | i18 & i7);
                            int i20 = ~(i18 ^ 0x5d4f | i18 & 0x5d4f);
                            int i21 = i20 & i19 | i19 ^ i20;
                            int i22 = ~0x5d4f & i16 | 0xffffa2b0 ^ i16;
                            int i23 = ~(i22 & i | i22 ^ i);
                            int i24 = i16 | 0xffffa2b0;
                            int i25 = (i17 & 0xfefc7c48) + (i17 | 0xfefc7c48) + (i21 & i23 | i21 ^ i23) * -713
                                    - ~-(-(~(i24 & i | i24 ^ i) * 1426)) - 1;
                            int i26 = ~(~0x5d4f & i7 | 0xffffa2b0 ^ i7) * 713;
                            Object[] classNameHolder = new Object[1];
                            unmaskString("",
                                    (i25 & i26) + (i25 | i26), classNameHolder);
                            Class<?> type = Class.forName((String) classNameHolder[0]);
                            // Invoking with a null receiver and a null argument array calls a
                            // static no-argument method. A non-Boolean result throws
                            // ClassCastException and a null result throws NullPointerException on
                            // unboxing; both are caught below as the failure stage.
                            if (!(Boolean) type.getMethod(methodName).invoke(type, null)) {
                                // ((k & 1) << 1) + (k ^ 1) is k + 1: from 0 it gives 0 + 1 = 1,
                                // and from 1 it gives 2 + 0 = 2, which ends the loop.
                                i15 = ((i15 & 1) << 1) + (i15 ^ 1);
                                continue;
                            }
                            // A probe returned true: slot 3 becomes i ^ 1 (the ~(i & 1) & (i | 1)
                            // form is XOR) and slot 2 stays null. break l2 leads through the
                            // counter update to the early return.
                            state = new Object[4];
                            int[] hashSlot = (int[]) (state[0] = new int[1]);
                            int[] codeSlot = (int[]) (state[1] = new int[1]);
                            int[] checkSlot = (int[]) (state[3] = new int[1]);
                            codeSlot[0] = i;
                            checkSlot[0] = ~(i & 1) & (i | 1);
                            state[2] = null;
                            int i27 = ~(0xf96d2c9a | i) | 0x101040;
                            int i28 = i1 - ~-(-(i27 * 992 + 1059436967 + (i27 | ~(i7 | 0x1fdfd3f7)) * -496
                                    + (0x195d10d2 | i) * 496 + 16)) - 1;
                            // Slot 0 gets one xorshift32 round (x ^= x << 13, x ^= x >>> 17, x ^=
                            // x << 5) over i1 plus a value derived from i. The same round closes
                            // every result built in this method.
                            int i29 = i28 << 13;
                            int i30 = ~i28 & i29 | ~i29 & i28;
                            int i31 = i30 ^ i30 >>> 17;
                            hashSlot[0] = i31 ^ i31 << 5;
                            break l2;
                        }
                        // Both probes returned false, so slot 3 is left equal to i and the
                        // equality test after the labelled blocks lets execution go on to the next
                        // stage. break l1 skips the counter update that the hit path runs.
                        state = new Object[4];
                        int[] hashSlot = (int[]) (state[0] = new int[1]);
                        int[] codeSlot = (int[]) (state[1] = new int[1]);
                        int[] checkSlot = (int[]) (state[3] = new int[1]);
                        codeSlot[0] = i;
                        checkSlot[0] = i;
                        state[2] = null;
                        int i16 = -223354044 + ~(0x1f7fe3ef | i) * -301 + (~(0xed8e1d33 | i) | ~(0xd7e016b | i7)) * -301
                                + (0xed8e1d33 | ~(0xf281fe94 | i)) * 301;
                        int i17 = -1 - ~-(-(i16 * 628));
                        int i18 = i16 | i;
                        int i19 = (i18 | ~i18) * -627;
                        int i20 = ~i16;
                        int i21 = ~(i7 ^ i16 | i7 & i16);
                        int i22 = ~i;
                        int i23 = (i17 & i19) + (i17 | i19) + ~(i20 & i | i20 ^ i) * -627
                                + (i21 & i22 | i21 ^ i22) * 627;
                        int i24 = i23 * 714;
                        int i25 = -(-(i1 * -712));
                        int i26 = ((i24 | i25) << 1) - (i24 ^ i25);
                        int i27 = ~i23;
                        int i28 = ~(~i | i27);
                        int i29 = ~(i27 & i1 | i27 ^ i1);
                        int i30 = i29 & i28 | i28 ^ i29;
                        int i31 = ~i1 | i23;
                        int i32 = ~(i31 & i | i31 ^ i);
                        int i33 = -(-((i30 & i32 | i30 ^ i32) * -713));
                        int i34 = ((i26 | i33) << 1) - (i33 ^ i26);
                        int i35 = ~i1;
                        int i36 = i35 ^ i23 | i23 & i35;
                        int i37 = ~(i36 & i | i36 ^ i) * 1426;
                        // x - ~y - 1 equals x + y, so this line adds the final term rather than
                        // subtracting it.
                        int i38 = ((i34 | i37) << 1) - (i34 ^ i37) - ~(~(i35 & i7 | i35 ^ i7) * 713) - 1;
                        int i39 = i38 << 13;
                        int i40 = (i39 | i38) & ~(i38 & i39);
                        int i41 = i40 >>> 17;
                        int i42 = (i40 | i41) & ~(i40 & i41);
                        int i43 = i42 << 5;
                        hashSlot[0] = ~i42 & i43 | ~i43 & i42;
                        break l1;
                    } catch (Exception e) {
                        state = new Object[4];
                        int[] hashSlot = (int[]) (state[0] = new int[1]);
                        int[] codeSlot = (int[]) (state[1] = new int[1]);
                        int[] checkSlot = (int[]) (state[3] = new int[1]);
                        codeSlot[0] = i;
                        // For i = 5: ~(5 & 2) & (5 | 2) = ~0 & 7 = 7, which is 5 ^ 2.
                        checkSlot[0] = ~(i & 2) & (i | 2);
                        state[2] = null;
                        int i3 = ~(0xc8224d89 | i) | 0x20103040;
                        int i4 = ~i;
                        int i5 = i3 * 992 + 1059436967 + (i3 | ~(0xffdfb3f7 | i4)) * -496 + (0xe81231c1 | i) * 496;
                        int i6 = -(-(i5 * -209));
                        int i7 = ~i5;
                        int i8 = ~(i7 & i4 | i7 ^ i4);
                        int i9 = ~(~0x10 & i | 0xffffffef ^ i);
                        int i10 = ((0xfffff2f0 | i6) << 1) - (i6 ^ 0xfffff2f0) + ~(0xffffffef ^ i7 | ~0x10 & i7) * 210
                                - ~-(-((i8 & i9 | i8 ^ i9) * 210)) - 1;
                        int i11 = ~i | 0xffffffef;
                        int i12 = ~(i11 & i5 | i11 ^ i5);
                        int i13 = ~i5;
                        int i14 = ~(i13 & 0x10 | i13 ^ 0x10 | i);
                        int i15 = (i12 & i14 | i12 ^ i14) * 210;
                        int i16 = (i10 ^ i15) + ((i15 & i10) << 1);
                        int i17 = (i1 ^ i16) + ((i16 & i1) << 1);
                        int i18 = i17 << 13;
                        int i19 = (i17 | i18) & ~(i17 & i18);
                        int i20 = i19 ^ i19 >>> 17;
                        hashSlot[0] = i20 ^ i20 << 5;
                        break l1;
                    }
                }
                // Reached only from the probe-hit path; rotationA becomes (rotationB + 27) % 128.
                int i3 = rotationB + 27;
                rotationA = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 5 % 2;
                }
            }
            // Returns once an earlier stage has marked slot 3; only the no-hit path continues.
            if (i != ((int[]) state[3])[0]) {
                return state;
            }
            long longValue;
            try {
                // The no-argument method is taken from ReflectionCache by id; when lookup yields
                // null, resolve supplies it using a name from decodeStringInto and an empty
                // parameter list. A failed call is unwrapped to its cause when there is one, and
                // it propagates out of this method instead of producing a state array.
                Object method = ReflectionCache.lookup(-1343707997);
                if (method == null) {
                    int i3 = 2153 - KeyEvent.keyCodeFromString("");
                    char c = (char) TextUtils.getCapsMode("", 0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i4 = 21 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    Object[] nameHolder = new Object[1];
                    decodeStringInto(b, b1, (byte) b1, nameHolder);
                    method = ReflectionCache.resolve(i3, c, i4, 1431117683, false, (String) nameHolder[0], new Class[0]);
                }
                longValue = (Long) ((Method) method).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // l5 folds longValue, i and fixed constants into one long through mixed AND/OR/XOR
            // terms; only the comparison with 1 below matters for the branch.
            long l = 798510391;
            long l1 = -1;
            long l2 = l ^ l1;
            long l3 = i;
            long l4 = l3 ^ l1;
            long l5 = 302 * l + 603 * longValue + -602 * (longValue | (l2 | l4) ^ l1)
                    + -301 * ((l2 | longValue ^ l1) ^ l1 | (l2 | l3) ^ l1 | (l4 | l | longValue) ^ l1)
                    + 301 * ((l4 | longValue) ^ l1) + 15742634;
            int i3 = ~i;
            Object[] result;
            // ORs the high 32 bits of l5, masked by one value that depends on i, with the low 32
            // bits, masked by another, and compares the result with 1. Equality gives the i ^ 0xa
            // mark.
            if (((int) (l5 >> 32) & -802173004 + (0xb35ffba7 | i3) * -369 + (~(0x5cb5247c | i3) | 0xb25f7a27) * -369
                    + (~(0xa34adb83 | i) | 0x10152024 | ~(0xfeff7e7f | i3)) * 369 | (int) l5
                    & -1704616964 + (~(0xd7f4409c | i) | 0x280a9642) * 305 + (~(0xd7f4409c | i3) | 0x2d9e9646) * 305)
                    == 1) {
                // This result keeps the four-slot layout; slot 2 stays null because no file line
                // is involved at this stage.
                result = new Object[4];
                int[] hashSlot = (int[]) (result[0] = new int[1]);
                int[] codeSlot = (int[]) (result[1] = new int[1]);
                int[] checkSlot = (int[]) (result[3] = new int[1]);
                codeSlot[0] = i;
                // i & ~0xa | ~i & 0xa flips bits 1 and 3 of i, so i = 5 gives 15.
                checkSlot[0] = i & ~0xa | i3 & 0xa;
                result[2] = null;
                int i4 = ~(0x2519f37f | i);
                // i1 is again the base of the slot-0 seed, offset by a term computed from i.
                int i5 = i1 + (-393191097 + (~(0xdae60c80 | i) | 0x2011f038 | ~(0x52a0f47 | i)) * -880
                        + (~(0xdae60c80 | i3) | 0xfad5f0b8 | i4) * -880 + i4 * 880 + 16);
                int i6 = i5 << 13;
                int i7 = (i5 | i6) & ~(i5 & i6);
                int i8 = i7 >>> 17;
                int i9 = (i7 | i8) & ~(i7 & i8);
                int i10 = i9 << 5;
                hashSlot[0] = (i9 | i10) & ~(i9 & i10);
            } else {
                result = new Object[4];
                int[] hashSlot = (int[]) (result[0] = new int[1]);
                int[] codeSlot = (int[]) (result[1] = new int[1]);
                int[] checkSlot = (int[]) (result[3] = new int[1]);
                codeSlot[0] = i;
                // The long check did not match: slot 3 stays i, rotationB is stepped from
                // rotationA, and control goes on to the file checks.
                checkSlot[0] = i;
                result[2] = null;
                int i4 = -1558629623 + (~(0xdffff77f | i) | ~(0xffefdbb7 | i3)) * -318
                        + (~(0x3f4258a0 | i) | 0xc0ad8317) * -318 + (~(0xc0bda75f | i) | 0x1f527468) * 318;
                int i5 = ((i1 | i4) << 1) - (i4 ^ i1);
                int i6 = i5 << 13;
                int i7 = (i5 | i6) & ~(i5 & i6);
                int i8 = i7 >>> 17;
                int i9 = ~i7 & i8 | ~i8 & i7;
                int i10 = i9 << 5;
                hashSlot[0] = (i9 | i10) & ~(i9 & i10);
                int i11 = rotationA + 119;
                rotationB = i11 % 128;
                int i12 = i11 % 2;
            }
            // Returns when the long check marked slot 3.
            if (i != ((int[]) result[3])[0]) {
                int counter = rotationA;
                int i4 = (counter ^ 0x31) + ((counter & 0x31) << 1);
                rotationB = i4 % 128;
                if (i4 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            }
            // First file check. s ends up holding the file's first line only when the file is
            // readable, has a first line, and that line differs from the decoded expected string.
            // A match, an unreadable file, a missing line or any exception leaves s null.
            String s;
            l4: {
                l5: {
                    l6: {
                        Exception e;
                        l7: {
                            Reader reader;
                            BufferedReader reader1;
                            try {
                                // The path and expected-string keys mix i with results of platform
                                // calls such as View.combineMeasuredStates and
                                // ViewConfiguration.getPressedStateDuration.
                                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                int i4 = combineMeasuredStates * 503 + 5386627;
                                int i5 = combineMeasuredStates ^ 0x29d5 | combineMeasuredStates & 0x29d5;
                                int i6 = -(-(i5 * -502));
                                int i7 = (i4 ^ i6) + ((i4 & i6) << 1);
                                int i8 = ~combineMeasuredStates;
                                int i9 = ~(i8 ^ 0xffffd62a | i8 & ~0x29d5);
                                int i10 = ~combineMeasuredStates;
                                int i11 = ~i;
                                int i12 = ~(i10 & i11 | i10 ^ i11);
                                int i13 = i12 & i9 | i9 ^ i12;
                                int i14 = ~(i5 | i);
                                int i15 = -(-((i13 & i14 | i13 ^ i14) * -502));
                                int i16 = (i7 & i15) + (i15 | i7);
                                int i17 = i8 | i11;
                                int i18 = (~(i17 & 0x29d5 | i17 ^ 0x29d5) | ~(i5 ^ i | i5 & i)) * 502;
                                Object[] pathHolder = new Object[1];
                                unmaskString("",
                                        (i16 ^ i18) + ((i18 & i16) << 1), pathHolder);
                                String path = (String) pathHolder[0];
                                File file = new File(path);
                                // An unreadable file breaks to the counter update after l7 and
                                // then falls through to s = null.
                                if (!file.canRead()) {
                                    break l7;
                                }
                                reader = new FileReader(file);
                                reader1 = new BufferedReader(reader);
                                boolean equals;
                                try {
                                    s = reader1.readLine();
                                    int i19 = -(ViewConfiguration.getPressedStateDuration() >> 16);
                                    int i20 = i19 * 71 - 3547911;
                                    int i21 = ~i19 | 0xc8db;
                                    int i22 = ~i21;
                                    int i23 = ~(i | 0xc8db);
                                    int i24 = (i22 ^ i23 | i22 & i23) * -140;
                                    int i25 = (i20 ^ i24) + ((i20 & i24) << 1);
                                    int i26 = i19 ^ 0xc8db | 0xc8db & i19;
                                    int i27 = ~(i26 & i | i26 ^ i) * 70;
                                    int i28 = ~i21 | ~(~0xc8db & i19 | 0xffff3724 ^ i19);
                                    int i29 = ~(i19 & i | i19 ^ i);
                                    Object[] expectedHolder = new Object[1];
                                    unmaskString("", (i25 & i27) + (i27 | i25) + (i29 & i28 | i28 ^ i29) * 70,
                                            expectedHolder);
                                    // A null first line makes this call throw; the catch closes
                                    // both readers and rethrows, and the outer catch turns that
                                    // into the s = null path.
                                    equals = s.equals((String) expectedHolder[0]);
                                } catch (Throwable e1) {
                                    reader.close();
                                    reader1.close();
                                    throw e1;
                                }
                                // A matching line closes the readers and breaks out of l5, landing
                                // on s = null, so a match is treated the same as a missing file
                                // here.
                                if (equals) {
                                    reader.close();
                                    reader1.close();
                                    break l5;
                                }
                            } catch (Exception e1) {
                                e = e1;
                                break l6;
                            }
                            // Mismatch path: the counters advance and, when i5 is odd, both
                            // readers are closed and break l4 skips the s = null assignment,
                            // keeping the line.
                            int i4 = rotationA + 43;
                            rotationB = i4 % 128;
                            int i5 = i4 % 2;
                            l8: {
                                try {
                                    if ((i5 == 0 ? 51 : 22) == 22) {
                                        reader.close();
                                        reader1.close();
                                        break l8;
                                    }
                                    reader.close();
                                    reader1.close();
                                } catch (Exception e1) {
                                    e = e1;
                                    break l6;
                                }
                                int i6 = 65 / 0;
                            }
                            try {
                                break l4;
                            } catch (Exception e1) {
                                e = e1;
                                break l6;
                            }
                        }
                        // Reached when the file is unreadable. rotationA becomes (rotationB + 81)
                        // % 128, written as ((c | 0x51) << 1) - (c ^ 0x51), and rotationB is then
                        // set to (rotationA + 95) % 128.
                        int counter = rotationB;
                        int i4 = ((counter | 0x51) << 1) - (counter ^ 0x51);
                        int i5 = i4 % 128;
                        rotationA = i5;
                        if ((i4 % 2 != 0 ? 39 : 58) == 39) {
                            try {
                                try {
                                    int i6 = 63 / 0;
                                } catch (Exception e1) {
                                    e = e1;
                                    break l6;
                                }
                            } catch (Throwable e1) {
                                throw e1;
                            }
                        }
                        int i6 = (i5 ^ 0x5f) + ((i5 & 0x5f) << 1);
                        rotationB = i6 % 128;
                        int i7 = i6 % 2;
                    }
                }
                s = null;
            }
            // Second file check: equals is true only when the decoded path is readable and its
            // first line equals the decoded expected string. Unreadable files, a null first line
            // and any exception all give false, and the finally block closes both readers once
            // they are opened.
            boolean equals;
            try {
                // The path key combines i with Process.getGidForName; the expected-string key is
                // the constant 34666 adjusted by a ViewConfiguration value.
                int gidForName = android.os.Process.getGidForName("");
                int i4 = 3810697 - ~(gidForName * 530);
                int i5 = -(-((~(i3 | gidForName) | ~(gidForName ^ 0x1c14 | gidForName & 0x1c14)) * 529));
                int i6 = ~(gidForName & i | gidForName ^ i);
                Object[] pathHolder = new Object[1];
                unmaskString("",
                        (i4 ^ i5) + ((i5 & i4) << 1) + (i6 & ~0x1c14 | 0xffffe3eb ^ i6) * 529, pathHolder);
                String path = (String) pathHolder[0];
                File file = new File(path);
                if (file.canRead()) {
                    Reader reader = new FileReader(file);
                    BufferedReader reader1 = new BufferedReader(reader);
                    try {
                        String line = reader1.readLine();
                        int i7 = 34666 - ~-(-(ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        Object[] expectedHolder = new Object[1];
                        unmaskString("", i7, expectedHolder);
                        equals = line.equals((String) expectedHolder[0]);
                    } finally {
                        reader.close();
                        reader1.close();
                    }
                } else {
                    equals = false;
                }
            } catch (Exception e) {
                equals = false;
            }
            // The third file check runs only after the second matched and follows the same pattern
            // into equals1. Its failures reach equals1 = false through l10 or l11, while a
            // completed read breaks l9 and keeps the comparison result.
            if (equals) {
                boolean equals1;
                l9: {
                    l10: {
                        l11: {
                            try {
                                // The third path key is built from i and the sign of
                                // AudioTrack.getMinVolume; its expected-string key starts from the
                                // same 34666 as the second check.
                                float minVolume = AudioTrack.getMinVolume();
                                int i4 = -(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int i5 = i4 * -813 + 24274776;
                                int i6 = ~(0xffff1796 ^ i4 | ~0xe869 & i4);
                                int i7 = ~(i4 | i);
                                int i8 = (i6 & i7 | i6 ^ i7) * -814;
                                int i9 = ~(0xffff1796 | i3);
                                int i10 = ~i4;
                                int i11 = ~(i10 | 0xe869);
                                int i12 = i9 & i11 | i9 ^ i11;
                                int i13 = ~(i4 & i | i4 ^ i);
                                int i14 = ~(i10 ^ 0xe869 | i10 & 0xe869);
                                int i15 = ~(i10 ^ i | i10 & i);
                                int i16 = i14 & i15 | i14 ^ i15;
                                int i17 = ~(i ^ 0xe869 | i & 0xe869);
                                Object[] pathHolder = new Object[1];
                                unmaskString("",
                                        (i5 & i8) + (i5 | i8) + (i13 & i12 | i12 ^ i13) * 407
                                        + (i16 & i17 | i16 ^ i17) * 407, pathHolder);
                                String path = (String) pathHolder[0];
                                File file = new File(path);
                                if (!file.canRead()) {
                                    break l11;
                                }
                                Reader reader = new FileReader(file);
                                BufferedReader reader1 = new BufferedReader(reader);
                                try {
                                    String line = reader1.readLine();
                                    int i18 = 34666 - ~-(-TextUtils.indexOf("", ""));
                                    Object[] expectedHolder = new Object[1];
                                    unmaskString("", i18, expectedHolder);
                                    equals1 = line.equals((String) expectedHolder[0]);
                                } finally {
                                    reader.close();
                                    reader1.close();
                                }
                            } catch (Exception e) {
                                break l10;
                            }
                            // A completed read sets rotationB from rotationA and breaks l9, so
                            // equals1 keeps the comparison result.
                            int i4 = rotationA + 73;
                            rotationB = i4 % 128;
                            int i5 = i4 % 2;
                            break l9;
                        }
                        // Unreadable third file: the counter steps and control falls to equals1 =
                        // false.
                        int counter = rotationA;
                        int i4 = (counter & 0x49) + (counter | 0x49);
                        rotationB = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    equals1 = false;
                }
                // The i ^ 0x14 result needs all three: the second and third files matched, and the
                // first file's non-matching line s is non-null. That line goes into slot 2.
                if ((equals1 ? 27 : 94) != 94) {
                    int i4 = rotationB + 73;
                    rotationA = i4 % 128;
                    int i5 = i4 % 2;
                    if ((s != null ? 65 : 90) != 90) {
                        Object[] detailState = new Object[4];
                        int[] hashSlot = (int[]) (detailState[0] = new int[1]);
                        int[] codeSlot = (int[]) (detailState[1] = new int[1]);
                        int[] checkSlot = (int[]) (detailState[3] = new int[1]);
                        codeSlot[0] = i;
                        // For i = 5: ~(5 & 0x14) & (5 | 0x14) = ~4 & 21 = 17, the same as 5 ^
                        // 0x14.
                        checkSlot[0] = ~(i & 0x14) & (i | 0x14);
                        detailState[2] = s;
                        int i6 = -(-(747591920 + ~(0xf1f7edcf | i) * 623 + (0x11c00187 | i3) * -623
                                + (~(0xf1e4058f | i) | 0xe081230 | ~(i | 0x11d3e9c7)) * 623 + 16));
                        int i7 = (i1 ^ i6) + ((i6 & i1) << 1);
                        int i8 = i7 << 13;
                        int i9 = (i8 | i7) & ~(i7 & i8);
                        int i10 = i9 >>> 17;
                        int i11 = ~i9 & i10 | ~i10 & i9;
                        hashSlot[0] = i11 ^ i11 << 5;
                        return detailState;
                    }
                }
            }
            // No stage fired, or the file checks did not all line up: slot 3 equals i, slot 2 is
            // null, and slot 0 is the xorshift of a seed mixed from i and i1.
            Object[] fallback = new Object[4];
            int[] hashSlot = (int[]) (fallback[0] = new int[1]);
            int[] codeSlot = (int[]) (fallback[1] = new int[1]);
            int[] checkSlot = (int[]) (fallback[3] = new int[1]);
            codeSlot[0] = i;
            checkSlot[0] = i;
            fallback[2] = null;
            int i4 = 680274057 + (~(0xe055ec7c | i3) | ~(0x1fefbfff | i)) * -302 + ~(0xe055ec7c | i) * -604
                    + (~(0x45ac7c | i) | 0x458844) * 302;
            int i5 = i4 * 949;
            int i6 = (i5 ^ 0x3b4) + ((i5 & 0x3b4) << 1);
            int i7 = ~i4;
            int i8 = 0xffffffff ^ i7 | i7;
            int i9 = ~i;
            int i10 = -(-(~(i8 & i9 | i8 ^ i9) * -948));
            int i11 = (i6 ^ i10) + ((i10 & i6) << 1) + i7 * 948;
            // i11 * 193 - ~(i1 * 193) - 1 is (i11 + i1) * 193. For i11 = 1 and i1 = 2 it gives 193
            // - ~386 - 1 = 193 + 387 - 1 = 579.
            int i12 = i11 * 193 - ~-(-(i1 * 193)) - 1;
            int i13 = ~i11;
            int i14 = ~(i13 & i1 | i13 ^ i1);
            int i15 = -(-((i14 & i9 | i9 ^ i14) * -192));
            int i16 = (i12 ^ i15) + ((i12 & i15) << 1);
            int i17 = ~i11;
            int i18 = ~i1;
            int i19 = ~(i17 ^ i18 | i17 & i18);
            int i20 = ~i1;
            int i21 = ~(i20 ^ i9 | i20 & i9);
            int i22 = (i19 & i21 | i19 ^ i21) * -384;
            int i23 = (i16 & i22) + (i16 | i22);
            int i24 = i17 & i20 | i17 ^ i20;
            int i25 = ~(i24 & i | i24 ^ i);
            int i26 = i18 | i9;
            int i27 = ~(i26 & i11 | i26 ^ i11);
            int i28 = i25 & i27 | i25 ^ i27;
            int i29 = i1 & i11 | i11 ^ i1;
            int i30 = ~(i & i29 | i29 ^ i);
            int i31 = (i30 & i28 | i28 ^ i30) * 192;
            int i32 = (i23 ^ i31) + ((i31 & i23) << 1);
            int i33 = i32 << 13;
            int i34 = i33 & ~i32 | ~i33 & i32;
            int i35 = i34 >>> 17;
            int i36 = (i34 | i35) & ~(i34 & i35);
            int i37 = i36 << 5;
            hashSlot[0] = (i36 | i37) & ~(i36 & i37);
            return fallback;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a masked string into out[0], one character at a time through resolved helper methods.
    private static void unmaskString(String encoded, int key, Object[] out) {
        // Works in two passes. The first sends each input character through a resolved
        // per-character method, XORs the long result with xorKey ^ a fixed constant and stores it
        // in codes; the second keeps the low 16 bits of each code as a char. The cursor carries
        // the key and index and goes to a second resolved method after each character. No line
        // here increments cursor.index, so both loops advance only through that call.
        try {
            int i = 2 % 2;
            Object o;
            // A null input leaves o null, and chars.length then throws NullPointerException, which
            // leaves through rethrow.
            if (encoded != null) {
                int i1 = stateIndexB + 33;
                stateIndexA = i1 % 128;
                if (i1 % 2 != 0) {
                    o = encoded.toCharArray();
                    int i2 = 41 / 0;
                } else {
                    o = encoded.toCharArray();
                }
                int i2 = stateIndexB + 101;
                stateIndexA = i2 % 128;
                int i3 = i2 % 2;
            } else {
                o = encoded;
            }
            char[] chars = (char[]) o;
            // cursor.key takes the caller's key and cursor.index starts at 0; the same
            // StreamCipherState object serves both passes.
            StreamCipherState cursor = new StreamCipherState();
            cursor.key = key;
            int length = chars.length;
            // codes holds one long per input character, so the result has exactly as many
            // characters as the input.
            long[] codes = new long[length];
            cursor.index = 0;
            Throwable e;
            while (true) {
                if (cursor.index >= chars.length) {
                    char[] decoded = new char[length];
                    // The second pass resets the index so the advance method walks the codes from
                    // the start again.
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= chars.length) {
                            String result = new String(decoded);
                            int i1 = stateIndexA + 123;
                            stateIndexB = i1 % 128;
                            if (i1 % 2 == 0) {
                                throw null;
                            }
                            out[0] = result;
                            return;
                        }
                        // (char) (int) keeps only the low 16 bits of the code; for example 0x10041
                        // becomes 0x0041.
                        decoded[cursor.index] = (char) (int) codes[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The advance method is cached under one id; when lookup yields null,
                            // it is resolved with a name from decodeLiteral and two Object
                            // parameters. It is then invoked statically with the cursor in both
                            // argument slots.
                            Object method = ReflectionCache.lookup(-932564800);
                            if (method == null) {
                                int i1 = 1647 - ExpandableListView.getPackedPositionGroup(0L);
                                char c1 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19991);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int i2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 20;
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                method = ReflectionCache.resolve(i1, c1, i2, 852462352, false, decodeLiteral(b, b1, (byte) (b1 + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // A failure in the second pass breaks out with e set, so out[0] is
                            // never assigned.
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                // stateIndexB is first set to (stateIndexA + 29) % 128. The two branches below use
                // the same lookup ids and parameter types; they differ only in which platform
                // calls feed the resolve arguments.
                int i1 = stateIndexA + 29;
                stateIndexB = i1 % 128;
                if (i1 % 2 == 0) {
                    int pos = cursor.index;
                    char c1 = chars[cursor.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        // The per-character method receives the character as an int plus the
                        // cursor twice, and its result must be a Long; a null or non-Long return
                        // fails on the cast or unboxing and is reported through e.
                        args[0] = (int) c1;
                        Object method = ReflectionCache.lookup(-1616210531);
                        if (method == null) {
                            int i2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1522;
                            char c2 = (char) (TextUtils.getOffsetAfter("", 0) + 57548);
                            int i3 = 19 - Color.argb(0, 0, 0, 0);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            method = ReflectionCache.resolve(i2, c2, i3, 1695493709, false, decodeLiteral(b, b1, (byte) -b1),
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e2) {
                        e = e2;
                        break;
                    }
                    // The mask is identical for every character, since xorKey is assigned only in
                    // the static block and the other operand is fixed.
                    codes[pos] = longValue ^ (PlainAuthenticationKeyset.xorKey ^ 0xbb85b16d4217a3c2L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.lookup(-932564800);
                        if (method == null) {
                            int i2 = 1647 - View.resolveSize(0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char c2 = (char) (19991 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int i3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19;
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            method = ReflectionCache.resolve(i2, c2, i3, 852462352, false, decodeLiteral(b, b1, (byte) (b1 + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue returns to the length test; the loop ends only when
                        // cursor.index reaches chars.length or a call fails.
                        continue;
                    } catch (Throwable e2) {
                        e = e2;
                    }
                } else {
                    int pos = cursor.index;
                    char c1 = chars[cursor.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) c1;
                        Object method = ReflectionCache.lookup(-1616210531);
                        if (method == null) {
                            int i2 = (byte) KeyEvent.getModifierMetaStateMask() + 1523;
                            char c2 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 57548);
                            int i3 = TextUtils.indexOf("", "") + 19;
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            method = ReflectionCache.resolve(i2, c2, i3, 1695493709, false, decodeLiteral(b, b1, (byte) -b1),
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e2) {
                        e = e2;
                        break;
                    }
                    codes[pos] = longValue ^ (PlainAuthenticationKeyset.xorKey ^ 0xbb85b16d4217a3c2L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.lookup(-932564800);
                        if (method == null) {
                            int i2 = 1647 - View.getDefaultSize(0, 0);
                            char c2 = (char) (19991 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            int i3 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20;
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            method = ReflectionCache.resolve(i2, c2, i3, 852462352, false, decodeLiteral(b, b1, (byte) (b1 + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e2) {
                        e = e2;
                    }
                }
                break;
            }
            // Reflection failures arrive wrapped, so throwing the cause surfaces the helper's own
            // exception; a throwable without a cause is rethrown as it is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Produces len = dataLen * 4 + 1 bytes. The first byte is the start value total, and each
     * later byte adds the next table entry to the running total, reading from offset + 5 upward.
     * With dataLen 0 the single start byte is returned without touching the table. new
     * String(bytes, 0) turns each byte into a char in 0..255.
     */
    private static String decodeLiteral(short dataLen, byte offset, short variant) {
        int variantPos = offset + 4;
        int total = 111 - variant * 2;
        byte[] buf = decodeTableB;
        int len = dataLen * 4 + 1;
        byte[] out = new byte[len];
        int pos;

        // Without a table, the start value is variantPos + len instead of 111 - variant * 2.
        if (buf == null) {
            pos = 0;
            total = variantPos + len;
        } else {
            pos = 0;
        }

        while (true) {
            variantPos++;
            int next = pos + 1;
            out[pos] = (byte) total;
            if (next == len) {
                return new String(out, 0);
            }
            byte delta = buf[variantPos];
            pos = next;
            total = delta + total;
        }
    }

    /**
     * Same scheme as decodeLiteral, but each table entry is subtracted. The output has dataLen * 4
     * + 1 bytes, starts at offset * 3 + 101, reads decodeTableA from variant * 2 + 4 upward, and
     * goes into holder[0] instead of being returned.
     */
    private static void decodeStringInto(short dataLen, int offset, int variant, Object[] holder) {
        byte[] buf = decodeTableA;
        int last = dataLen * 4;
        int variantPos = variant * 2 + 4;
        int total = offset * 3 + 101;
        byte[] out = new byte[last + 1];
        int pos = -1;

        // Without a table, the start becomes last - variantPos and reading begins one entry later.
        if (buf == null) {
            total = last + -variantPos;
            variantPos++;
            pos = -1;
        }

        while (true) {
            pos++;
            out[pos] = (byte) total;
            if (pos == last) {
                holder[0] = new String(out, 0);
                return;
            }
            total += -buf[variantPos];
            variantPos++;
        }
    }

    /**
     * Called from the static initializer; sets the table and offset used on the decodeStringInto
     * side.
     */
    static void initDecodeA() {
        decodeTableA = new byte[]{};
        decodeOffsetA = 35;
    }

    /**
     * Counterpart for decodeLiteral's table; the static block calls it before initDecodeA.
     */
    static void initDecodeB() {
        decodeTableB = new byte[]{};
        decodeOffsetB = 48;
    }

    /**
     * Throws the given throwable unchanged: the cast to T is erased, so checked exceptions pass
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(e) as a terminating statement; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
