/*
 * Holds the encryption and hash algorithms, selected application identifier and diversifier from
 * an application selection, and also carries a static, reflection-driven environment check. The
 * instance side is an immutable value: the constructor stores four references and the accessors
 * return them while rewriting two shared static counters, phaseA and phaseB. The static
 * initializer installs the byte tables and seeds that the name builders read. checkEnvironment
 * builds class, method and field names through transformString and getStrSD, resolves members
 * through ReflectionCache, and returns a four-slot array whose hash slot is derived from uid.
 * Checked exceptions from the reflective calls leave each static method unwrapped through
 * sneakyThrow.
 */
package com.assaabloy.seos.access.domain;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.seos.access.crypto.EncryptionAlgorithm;
import com.assaabloy.seos.access.crypto.HashAlgorithm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

/**
 * Class holding the result of a selection of a SEOS ADF.
 */
public class SelectionResult {

	/**
	 * Stores the four parts exactly as given with no checks, so a null argument is returned as
	 * null by its accessor and appears as the text null in toString.
	 */
	public SelectionResult(EncryptionAlgorithm encryptionAlgorithm, HashAlgorithm hashAlgorithm, Oid selectedAdf, Diversifier diversifier) {
		this.selectedAdf = selectedAdf;
		this.diversifier = diversifier;
		this.hashAlgorithm = hashAlgorithm;
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	/**
	 * Returns the stored hash algorithm; the arithmetic around it only rewrites phaseB from
	 * phaseA, for example phaseA 0 sets phaseB to 87 and then to 115.
	 */
	public HashAlgorithm hashAlgorithm() {
		int zero = 2 % 2;
		int counter = phaseA;
		int step = counter + 87;
		phaseB = step % 128;
		int parity = step % 2;
		HashAlgorithm hashAlgorithm = this.hashAlgorithm;
		int nextStep = counter + 115;
		phaseB = nextStep % 128;
		int nextParity = nextStep % 2;
		return hashAlgorithm;
	}

	/**
	 * Returns the stored encryption algorithm after rewriting phaseA from phaseB; with phaseB at
	 * its initial 1, step is 108, so phaseA becomes 108 and then (1 + 91) % 128 = 92.
	 */
	public EncryptionAlgorithm encryptionAlgorithm() {
		int zero = 2 % 2;
		int counter = phaseB;
		int step = counter + 107;
		phaseA = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		EncryptionAlgorithm encryptionAlgorithm = this.encryptionAlgorithm;
		counter += 91;
		phaseA = counter % 128;
		int parity = counter % 2;
		return encryptionAlgorithm;
	}

	/**
	 * Returns the stored application identifier; with phaseB at 1, step 94 sets phaseA to 94, then
	 * 94 + 111 = 205 sets phaseB to 205 % 128 = 77.
	 */
	public Oid selectedAdf() {
		int zero = 2 % 2;
		int step = phaseB + 93;
		int stepMod = step % 128;
		phaseA = stepMod;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		Oid selectedAdf = this.selectedAdf;
		stepMod += 111;
		phaseB = stepMod % 128;
		if (stepMod % 2 == 0) {
			int crash = 41 / 0;
		}
		return selectedAdf;
	}

	/**
	 * Returns the stored diversifier; with phaseA at 0, step is 3 and phaseB becomes 3.
	 */
	public Diversifier diversifier() {
		int zero = 2 % 2;
		int step = phaseA + 3;
		phaseB = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return diversifier;
	}

	/**
	 * Builds a new AlgorithmInfo from the stored encryption and hash algorithms on every call, so
	 * each caller gets its own object; phaseB is then set to (phaseA + 43) % 128.
	 */
	public AlgorithmInfo algorithmInfo() {
		int zero = 2 % 2;
		AlgorithmInfo info = new AlgorithmInfo(encryptionAlgorithm, hashAlgorithm);
		int step = phaseA + 43;
		phaseB = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return info;
	}

	/**
	 * Lists the four fields in a fixed order, hash algorithm first, using each value's own
	 * toString; afterwards phaseA is set to (phaseB + 17) % 128.
	 */
	@Override
	public String toString() {
		int zero = 2 % 2;
		String text = "SelectionResult{" + "hashAlgorithm=" + hashAlgorithm + ", encryptionAlgorithm=" + encryptionAlgorithm + ", selectedAdf=" + selectedAdf + ", diversifier=" + diversifier + '}';
		int step = phaseB + 17;
		phaseA = step % 128;
		int parity = step % 2;
		return text;
	}

	/**
	 * Set once in the constructor and only read afterwards, by the accessors, algorithmInfo and
	 * toString.
	 */
	private final EncryptionAlgorithm encryptionAlgorithm;		
	private final HashAlgorithm hashAlgorithm;

	/**
	 * Identifier of the selected application and the diversifier supplied with the selection, each
	 * returned unchanged by its accessor.
	 */
	private final Oid selectedAdf;
	private final Diversifier diversifier;

    /**
     * Byte table and seed read by getStrSD; the null default lasts only until initDecodeA runs in
     * the static initializer.
     */
    private static byte[] decodeTableA = null;
    private static int decodeSeedA;
    /**
     * Byte table and seed read by decodeStringB, installed by initDecodeB.
     */
    private static byte[] decodeTableB;
    private static int decodeSeedB;
    /**
     * Step counters that transformString rewrites modulo 128 while it decodes.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * Counters shared by the accessors and checkEnvironment; every write stores a value modulo
     * 128, so for the non-negative values they start from they stay in 0..127.
     */
    private static int phaseA;
    private static int phaseB;
    /**
     * Passed as the second int argument of the per-character reflective call in transformString.
     */
    private static int seedKey;

    static {
        decodeSeedA = 0;
        decodeTableB = null;
        decodeSeedB = 0;
        // initDecodeB overwrites decodeTableB and decodeSeedB, so the zero and null assignments
        // just above hold only until this call.
        initDecodeB();
        cursorA = 0;
        cursorB = 1;
        // Both tables are in place before any static method can be called, since getStrSD and
        // decodeStringB read them by index.
        initDecodeA();
        phaseA = 0;
        phaseB = 1;
        seedKey = 47215382;
    }

    /**
     * Runs the environment check. The returned array holds the computed hash in
     * slot 0, the echoed flags in slot 1 and the status value in slot 3.
     */
    public static Object[] checkEnvironment(Context rawContext, int flags, int pid, int uid) {
        // Every Throwable from the reflective calls ends up in the outer catch and is rethrown as
        // is by sneakyThrow, which lets this method declare no exceptions.
        try {
            int zero = 2 % 2;
            // phaseB is first set to (phaseA + 123) % 128; the null-context path then sets it to
            // (phaseA + 45) % 128, while the other path sets phaseA to (stepMod + 51) % 128.
            int counter = phaseA;
            int step = counter + 123;
            int stepMod = step % 128;
            phaseB = stepMod;
            int stepParity = step % 2;
            // Without a context no reflective lookup can be made, so the method returns at once
            // with status equal to flags, the same status the default return at the end produces.
            if (rawContext == null) {
                counter += 45;
                phaseB = counter % 128;
                int counterParity = counter % 2;
                // Slots 0, 1 and 3 are one-element int arrays and slot 2 stays null; every return
                // path in this method builds this same shape.
                Object[] fallback = new Object[4];
                int[] hashOut = (int[]) (fallback[0] = new int[1]);
                int[] flagsOut = (int[]) (fallback[1] = new int[1]);
                int[] statusOut = (int[]) (fallback[3] = new int[1]);
                flagsOut[0] = flags;
                statusOut[0] = flags;
                fallback[2] = null;
                // The mixed boolean and arithmetic terms fold constants and flags into an offset
                // that is later added to uid to seed the hash.
                int base = (~(0xf74c3b71 | flags) | 0x883c006) * -566 - 214273669 + ~(0xffcffb77 | flags) * 566;
                int cleared = ~(0xffffffff ^ base | base);
                int norFlags = ~(base ^ flags | base & flags);
                int weighted = base * -301 + (cleared & norFlags | cleared ^ norFlags) * -302;
                int allBits = 0xffffffff ^ base | base;
                int scaledNor = ~(allBits & flags | allBits ^ flags) * -604;
                int sum = ((weighted | scaledNor) << 1) - (weighted ^ scaledNor);
                int baseCopy = ~~base;
                int norBase = ~(flags & base | base ^ flags);
                int scaledBase = (norBase & baseCopy | baseCopy ^ norBase) * 302;
                // uid enters the hash only here, so the result depends on uid and flags alone on
                // this path.
                int seed = uid + ((sum & scaledBase) + (scaledBase | sum));
                // Mixing uses the shift triple 13, 17, 5 of the 32-bit xorshift generator; the
                // or/and/not expressions on the next lines are plain exclusive-or written out bit
                // by bit.
                int shiftedLeft = seed << 13;
                int mixed = (seed | shiftedLeft) & ~(seed & shiftedLeft);
                int shiftedRight = mixed >>> 17;
                int hash = ~mixed & shiftedRight | ~shiftedRight & mixed;
                hashOut[0] = hash ^ hash << 5;
                return fallback;
            }
            stepMod += 51;
            phaseA = stepMod % 128;
            int branchParity = stepMod % 2;
            int notFlags;
            int invertedFlags;
            Object reflectedInfo;
            try {
                // The offset, length and rotation handed to transformString are computed from
                // flags and from platform calls made with constant arguments, so the decoded name
                // depends on both.
                int gidForName = android.os.Process.getGidForName("");
                int charOffset = (gidForName & 0x82) + (gidForName | 0x82);
                int keyCode = -KeyEvent.keyCodeFromString("");
                int scaledKeyCode = keyCode * 85;
                int lengthBase = ((scaledKeyCode | 0x7a3) << 1) - (scaledKeyCode ^ 0x7a3);
                int notKeyCode = ~keyCode;
                int keyCodeMask = ~(notKeyCode ^ 0xffffffe8 | notKeyCode & ~0x17);
                notFlags = ~flags;
                int norKeyCode = ~(notKeyCode ^ notFlags | notKeyCode & notFlags);
                invertedFlags = ~flags;
                int keyCodeOr = keyCode ^ 0x17 | keyCode & 0x17;
                int orTerm = (~(keyCodeOr ^ flags | keyCodeOr & flags) | (keyCodeMask ^ norKeyCode | norKeyCode & keyCodeMask | ~(0xffffffe8 ^ invertedFlags | ~0x17 & invertedFlags))) * -84;
                int lengthSum = ((lengthBase | orTerm) << 1) - (orTerm ^ lengthBase);
                int flagsMask = ~(0xffffffe8 ^ flags | ~0x17 & flags);
                int flagsOr = flagsMask & keyCode | keyCode ^ flagsMask;
                int notFlagsMask = ~(notFlags | 0x17);
                int scaledFlags = -(-((flagsOr & notFlagsMask | flagsOr ^ notFlagsMask) * -84));
                int lengthMix = (lengthSum ^ scaledFlags) + ((scaledFlags & lengthSum) << 1);
                int norNotFlags = ~(notFlags ^ 0x17 | notFlags & 0x17);
                int notKeyCodeOr = ~keyCodeOr;
                int scaledNorNot = -(-((norNotFlags & notKeyCodeOr | norNotFlags ^ notKeyCodeOr) * 84));
                int length = (lengthMix & scaledNorNot) + (scaledNorNot | lengthMix);
                // Only the sign of the packed position is used, reduced to -1, 0 or 1 before it is
                // scaled.
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int packedSign = packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1;
                int rotationBase = packedSign * 253 + 5819;
                int notPacked = ~packedSign;
                int packedMask = ~(notPacked ^ 0xffffffe8 | notPacked & ~0x17);
                int invertedMask = ~(0xffffffe8 ^ invertedFlags | ~0x17 & invertedFlags);
                int maskOr = packedMask ^ invertedMask | packedMask & invertedMask;
                int packedOr = packedSign ^ 0x17 | packedSign & 0x17;
                int norPacked = ~(packedOr | flags);
                int scaledMask = -(-((maskOr ^ norPacked | norPacked & maskOr) * -252));
                int rotationSum = (rotationBase & scaledMask) + (rotationBase | scaledMask) - ~(packedOr * -252) - 1;
                int norAll = ~(packedSign | (0xffffffe8 | invertedFlags));
                int norPackedFlags = ~(packedOr ^ flags | packedOr & flags);
                int scaledNorAll = (norAll & norPackedFlags | norAll ^ norPackedFlags) * 252;
                Object[] className = new Object[1];
                // Decodes the name of the class whose no-argument method is then called on the
                // context.
                transformString(charOffset, length,
                        "",
                        false, (rotationSum ^ scaledNorAll) + ((scaledNorAll & rotationSum) << 1), className);
                Class<?> targetClass = Class.forName((String) className[0]);
                // As with the packed position, only the sign of each CPU time reading feeds the
                // method name's offset and rotation.
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int cpuSign = -(-(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                int nameLength = 18 - TextUtils.indexOf("", "", 0, 0);
                long laterCpuTime = android.os.Process.getElapsedCpuTime();
                int negCpuSign = -(laterCpuTime < 0L ? -1 : laterCpuTime == 0L ? 0 : 1);
                Object[] methodName = new Object[1];
                transformString((cpuSign ^ 0x82) + ((cpuSign & 0x82) << 1), nameLength,
                        "", true,
                        ((negCpuSign | 4) << 1) - (negCpuSign ^ 4), methodName);
                // Calls the decoded no-argument method reflectively on the context and keeps its
                // return value for the int field read further down.
                reflectedInfo = targetClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(rawContext, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A second class name and then a field name are decoded in the same way, each from
            // flags mixed with sign-reduced platform values.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int groupSign = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
            int offsetBase = groupSign * -949 - 120523;
            int notFlagsLow = ~(0xffffff80 ^ notFlags | ~0x7f & notFlags);
            int notGroupSign = ~groupSign;
            int norGroupFlags = ~(notGroupSign & flags | notGroupSign ^ flags);
            int scaledLow = -(-((notFlagsLow & norGroupFlags | notFlagsLow ^ norGroupFlags) * 1900));
            int offsetSum = ((offsetBase | scaledLow) << 1) - (offsetBase ^ scaledLow);
            int scaledNor = (~(notFlags ^ groupSign | notFlags & groupSign) | ~(flags ^ 0x7f | flags & 0x7f)) * -950;
            int norNotFlags = ~(notFlags ^ 0x7f | notFlags & 0x7f);
            int norGroup = ~(groupSign & flags | groupSign ^ flags);
            int classCharOffset = (offsetSum & scaledNor) + (scaledNor | offsetSum) - ~((norGroup & norNotFlags | norNotFlags ^ norGroup) * 950) - 1;
            int measureSize = -View.MeasureSpec.getSize(0);
            int invertedLow = ~(0xffffffdd ^ invertedFlags | ~0x22 & invertedFlags);
            int sizeLow = ~(0xffffffdd ^ measureSize | ~0x22 & measureSize);
            int lowOr = invertedLow & sizeLow | invertedLow ^ sizeLow;
            int norSize = ~(invertedFlags | measureSize);
            int lengthBase = measureSize * 465 - 15742 + (lowOr & norSize | lowOr ^ norSize) * 464;
            int notSize = ~measureSize;
            int sizeFlags = notSize & flags | flags ^ notSize;
            int scaledSizeFlags = -(-((sizeFlags & ~0x22 | sizeFlags ^ 0xffffffdd) * -464));
            int sizeMask = ~(0xffffffdd ^ measureSize | ~0x22 & measureSize);
            int norSizeFlags = ~(measureSize & flags | measureSize ^ flags);
            int lastIndex = -(-TextUtils.lastIndexOf("", '0'));
            Object[] infoClassName = new Object[1];
            // The length argument is the sum of three terms built from flags and the measured
            // size, decoded into infoClassName[0].
            transformString(classCharOffset, (lengthBase & scaledSizeFlags) + (lengthBase | scaledSizeFlags) + (norSizeFlags & sizeMask | sizeMask ^ norSizeFlags) * 464,
                    "",
                    true, (lastIndex & 6) + (lastIndex | 6), infoClassName);
            // The class loaded here supplies the public field that is read from the object
            // returned by the earlier reflective call.
            Class<?> infoClass = Class.forName((String) infoClassName[0]);
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            int scaledType = packedPositionType * -919;
            int typeSum = ((scaledType | 0xfffe228d) << 1) - (scaledType ^ 0xfffe228d);
            int notType = ~packedPositionType;
            int notTypeMask = notType ^ 0xffffff7a | notType & ~0x85;
            int scaledTypeMask = (~(0xffffff7a | invertedFlags | packedPositionType) | ~(notTypeMask & flags | notTypeMask ^ flags)) * 920;
            int typeTotal = (typeSum & scaledTypeMask) + (scaledTypeMask | typeSum);
            int invertedType = ~packedPositionType;
            int scaledInverted = (~(notType ^ 0xffffff7a | notType & ~0x85) | ~(invertedType | invertedFlags)) * 920;
            int invertedTypeMask = invertedType ^ 0xffffff7a | invertedType & ~0x85;
            int norInvertedMask = ~(invertedTypeMask & invertedFlags | invertedTypeMask ^ invertedFlags);
            int norTypeFlags = ~(invertedType & 0x85 | invertedType ^ 0x85 | flags);
            int typeMask = packedPositionType & ~0x85 | 0xffffff7a ^ packedPositionType;
            int fieldCharOffset = (typeTotal ^ scaledInverted) + ((scaledInverted & typeTotal) << 1) - ~((norInvertedMask & norTypeFlags | norInvertedMask ^ norTypeFlags | ~(typeMask & flags | typeMask ^ flags)) * 920) - 1;
            // combineMeasuredStates with two zero states feeds the field name's length, alongside
            // flags.
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            int stateBase = combineMeasuredStates * 465 - 2315;
            int norNotFlagsFive = ~(0xfffffffa | notFlags);
            int stateMask = 0xfffffffa ^ combineMeasuredStates | ~5 & combineMeasuredStates;
            int notStateMask = ~stateMask;
            int stateMaskOr = norNotFlagsFive ^ notStateMask | norNotFlagsFive & notStateMask;
            int norStateFlags = ~(invertedFlags ^ combineMeasuredStates | invertedFlags & combineMeasuredStates);
            int scaledStateMask = -(-((stateMaskOr ^ norStateFlags | stateMaskOr & norStateFlags) * 464));
            int stateSum = (stateBase ^ scaledStateMask) + ((stateBase & scaledStateMask) << 1);
            int notState = ~combineMeasuredStates;
            int scaledNotState = (notState & flags | flags ^ notState | 0xfffffffa) * -464;
            int invertedStateMask = ~stateMask;
            int norState = ~(combineMeasuredStates & flags | combineMeasuredStates ^ flags);
            int fieldNameLength = (stateSum ^ scaledNotState) + ((scaledNotState & stateSum) << 1) + (norState & invertedStateMask | invertedStateMask ^ norState) * 464;
            long secondGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int negGroupSign = -(secondGroupPosition < 0L ? -1 : secondGroupPosition == 0L ? 0 : 1);
            int rotationBase = negGroupSign * -716 + 7175;
            int notNegGroup = ~negGroupSign;
            int scaledNotNeg = -(-((notNegGroup ^ 5 | notNegGroup & 5) * -1434));
            int rotationPartial = (rotationBase ^ scaledNotNeg) + ((rotationBase & scaledNotNeg) << 1);
            int norInvertedFive = ~(invertedFlags | 5);
            int norNegFive = ~(negGroupSign ^ 5 | negGroupSign & 5);
            int negMask = ~negGroupSign | 0xfffffffa;
            int scaledNegMask = (~(negMask ^ flags | negMask & flags) | (norInvertedFive ^ norNegFive | norInvertedFive & norNegFive)) * 717;
            int rotationSum = ((rotationPartial | scaledNegMask) << 1) - (scaledNegMask ^ rotationPartial);
            int norAll = ~(notNegGroup ^ 0xfffffffa | ~5 & notNegGroup | invertedFlags);
            int norCombined = norAll & norNegFive | norAll ^ norNegFive;
            int norFlagsFive = ~(flags | 5);
            int scaledNorCombined = -(-((norCombined & norFlagsFive | norCombined ^ norFlagsFive) * 717));
            Object[] fieldName = new Object[1];
            // Decodes the field name into fieldName[0] using the offset, length and rotation
            // computed above.
            transformString(fieldCharOffset, fieldNameLength, "", false, (rotationSum & scaledNorCombined) + (scaledNorCombined | rotationSum), fieldName);
            Object[] flagResult;
            // Bit 1 (value 2) of the reflected int field selects the branch: when set the status
            // becomes flags ^ 1, when clear it stays equal to flags; getInt fails if the field is
            // not readable as an int.
            if ((infoClass.getField((String) fieldName[0]).getInt(reflectedInfo) & 2) != 0) {
                int current = phaseA;
                // ((current | 7) << 1) - (current ^ 7) equals current + 7, so phaseB becomes
                // (phaseA + 7) % 128.
                int nextStep = ((current | 7) << 1) - (current ^ 7);
                phaseB = nextStep % 128;
                int nextParity = nextStep % 2;
                flagResult = new Object[4];
                int[] hashOut = (int[]) (flagResult[0] = new int[1]);
                int[] flagsOut = (int[]) (flagResult[1] = new int[1]);
                int[] statusOut = (int[]) (flagResult[3] = new int[1]);
                flagsOut[0] = flags;
                statusOut[0] = flags ^ 1;
                flagResult[2] = null;
                int key = -(-((~(0x2bf23fe9 | invertedFlags) | ~(0xffefdf37 | flags)) * 988 - 57884817
                        + (~(0xbf23ae9 | flags) | 0x20000500 | ~(0xffefdf37 | invertedFlags)) * 988 + 16));
                // (uid ^ key) + ((key & uid) << 1) is uid + key written as carry-save addition;
                // the xorshift mixing with 13, 17 and 5 follows.
                int seed = (uid ^ key) + ((key & uid) << 1);
                int shiftedLeft = seed << 13;
                int mixed = shiftedLeft & ~seed | ~shiftedLeft & seed;
                int mixedRight = mixed ^ mixed >>> 17;
                int shiftedFive = mixedRight << 5;
                hashOut[0] = (mixedRight | shiftedFive) & ~(mixedRight & shiftedFive);
            } else {
                int current = phaseB;
                // The same rewritten addition makes phaseA equal to (phaseB + 69) % 128.
                int nextStep = ((current | 0x45) << 1) - (current ^ 0x45);
                phaseA = nextStep % 128;
                int nextParity = nextStep % 2;
                flagResult = new Object[4];
                int[] hashOut = (int[]) (flagResult[0] = new int[1]);
                int[] flagsOut = (int[]) (flagResult[1] = new int[1]);
                int[] statusOut = (int[]) (flagResult[3] = new int[1]);
                flagsOut[0] = flags;
                statusOut[0] = flags;
                flagResult[2] = null;
                int key = -1494773233 + ~(flags | 0x19c32f8c) * 216 + (0xf9d36fdc | invertedFlags) * -216
                        + (~(0x19c32f8c | invertedFlags) | 0x62cb4ab) * 216;
                // ((uid | key) << 1) - (uid ^ key) is again uid + key, followed by the same
                // mixing.
                int seed = ((uid | key) << 1) - (uid ^ key);
                int mixedLeft = seed ^ seed << 13;
                int mixed = mixedLeft ^ mixedLeft >>> 17;
                int shiftedFive = mixed << 5;
                hashOut[0] = ~mixed & shiftedFive | ~shiftedFive & mixed;
            }
            // Only the set-bit branch, whose status differs from flags, returns here; the
            // clear-bit result is discarded and the checks below continue.
            if (((int[]) flagResult[3])[0] != flags) {
                return flagResult;
            }
            Set<?> memberSet;
            try {
                // When lookup gives null for this id, the member is resolved from a short name
                // built by getStrSD plus resolve's numeric arguments, taken partly from platform
                // calls.
                Object setMethod = ReflectionCache.lookup(-368062102);
                if (setMethod == null) {
                    int index = android.os.Process.getGidForName("") + 1852;
                    char resolveKey = (char) (Drawable.resolveOpacity(0, 0) + 25163);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int size = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    // With decodeSeedA at 59 this gives offsetByte 2 and startByte 0, so getStrSD
                    // is called with len3 0 and builds a one-byte name.
                    byte offsetByte = (byte) (decodeSeedA & 6);
                    byte startByte = (byte) (offsetByte - 2);
                    Object[] memberName = new Object[1];
                    getStrSD(offsetByte, startByte, startByte, memberName);
                    setMethod = ReflectionCache.resolve(index, resolveKey, size, 279603898, false, (String) memberName[0], new Class[0]);
                }
                // The resolved static no-argument method must return a Set, or the cast throws
                // ClassCastException.
                memberSet = (Set<?>) ((Method) setMethod).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Two static fields are resolved the same way and their values tested for membership
            // in that set.
            Object firstField = ReflectionCache.lookup(-1518845680);
            if (firstField == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int index = 1852 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                char resolveKey = (char) (TextUtils.indexOf("", '0') + 25164);
                int size = 19 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                // With decodeSeedA at 59, offsetByte is 59 & 5 = 1 and startByte 0, so this name
                // is again one byte long.
                byte offsetByte = (byte) (decodeSeedA & 5);
                byte startByte = (byte) (offsetByte - 1);
                Object[] memberName = new Object[1];
                getStrSD(offsetByte, startByte, startByte, memberName);
                firstField = ReflectionCache.resolve(index, resolveKey, size, 1608383168, false, (String) memberName[0], null);
            }
            // If either field's value is in the set, control reaches the API level test; if
            // neither is, the break skips it.
            sdkCheck: {
                // Field.get(null) reads a static field, so the resolved fields must be static.
                if (!memberSet.contains(((Field) firstField).get(null))) {
                    Object secondField = ReflectionCache.lookup(-1517922159);
                    if (secondField == null) {
                        int index = 1851 - (ViewConfiguration.getTouchSlop() >> 8);
                        char resolveKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 25163);
                        int size = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
                        byte offsetByte = (byte) 0;
                        byte startByte = offsetByte;
                        Object[] memberName = new Object[1];
                        getStrSD(offsetByte, startByte, startByte, memberName);
                        secondField = ReflectionCache.resolve(index, resolveKey, size, 1596187457, false, (String) memberName[0], null);
                    }
                    if (!memberSet.contains(((Field) secondField).get(null))) {
                        break sdkCheck;
                    }
                }
                // On API level 30 with a set member present the method returns here, with status
                // equal to flags but a hash built from its own key.
                if (Build.VERSION.SDK_INT == 30) {
                    int nextStep = phaseB + 123;
                    phaseA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    Object[] fallback = new Object[4];
                    int[] hashOut = (int[]) (fallback[0] = new int[1]);
                    int[] flagsOut = (int[]) (fallback[1] = new int[1]);
                    int[] statusOut = (int[]) (fallback[3] = new int[1]);
                    flagsOut[0] = flags;
                    statusOut[0] = flags;
                    fallback[2] = null;
                    int key = -2037236390 + (~(invertedFlags | 0xfeeb03b6) | 0x2104e081) * -1042 + (0xfeeb03b6 | flags) * 521
                            + (~(0xdefb1f7e | flags) | 0x20000080 | ~(0xffefe3b7 | invertedFlags)) * 521;
                    // key is scaled and combined with flags through further rewritten sums before
                    // uid is added to it as the seed.
                    int scaledKey = key * 111;
                    int norKey = ~(key | flags);
                    int scaledNorKey = -(-((norKey | 0xffffffff ^ norKey) * -220));
                    int keySum = ((scaledKey | scaledNorKey) << 1) - (scaledKey ^ scaledNorKey) + (~(flags & key | key ^ flags) | ~key) * 220 + ~~key * 110;
                    int seed = ((uid | keySum) << 1) - (uid ^ keySum);
                    int shiftedLeft = seed << 13;
                    int mixed = ~seed & shiftedLeft | ~shiftedLeft & seed;
                    int shiftedRight = mixed >>> 17;
                    int hash = ~mixed & shiftedRight | ~shiftedRight & mixed;
                    int shiftedFive = hash << 5;
                    hashOut[0] = (hash | shiftedFive) & ~(hash & shiftedFive);
                    return fallback;
                }
            }
            // The query checks run only when bit 5 (value 0x20) of pid is clear; otherwise control
            // goes straight to the default return.
            if ((pid & 0x20) == 0) {
                boolean matched;
                check: {
                    try {
                        // Above API level 33 the expression yields 80 and this branch is skipped;
                        // up to 33 it yields 74, so a decoded String-returning static method is
                        // queried and compared with a decoded expected string.
                        if ((Build.VERSION.SDK_INT > 33 ? 80 : 74) != 80) {
                            int priorityBits = android.os.Process.getThreadPriority(0) + 20 >> 6;
                            int scaledPriority = priorityBits * 868;
                            int notPriority = ~priorityBits;
                            int norPriority = ~(notPriority ^ invertedFlags | notPriority & invertedFlags);
                            int invertedFlagsLow = ~(0xffffff80 ^ invertedFlags | ~0x7f & invertedFlags);
                            int priorityBase = (scaledPriority & 0x1ae9c) + (scaledPriority | 0x1ae9c) - ~((norPriority & invertedFlagsLow | norPriority ^ invertedFlagsLow) * -867) - 1;
                            int notPriorityLow = ~(notPriority ^ 0xffffff80 | notPriority & ~0x7f);
                            int norPriorityFlags = ~(~priorityBits | flags);
                            int priorityOr = notPriorityLow & norPriorityFlags | notPriorityLow ^ norPriorityFlags;
                            int flagsLow = ~(0xffffff80 ^ flags | ~0x7f & flags);
                            int scaledPriorityOr = (priorityOr & flagsLow | priorityOr ^ flagsLow) * -1734;
                            int prioritySum = (priorityBase & scaledPriorityOr) + (scaledPriorityOr | priorityBase);
                            int priorityMask = notPriority ^ 0xffffff80 | notPriority & ~0x7f;
                            int norPriorityMask = ~(priorityMask & notFlags | priorityMask ^ notFlags);
                            int priorityLow = notPriority | 0x7f;
                            int norPriorityLow = ~(priorityLow & flags | priorityLow ^ flags);
                            int maskCombined = norPriorityLow & norPriorityMask | norPriorityMask ^ norPriorityLow;
                            int norPriorityAll = ~(priorityBits & ~0x7f | 0xffffff80 ^ priorityBits | flags);
                            int scaledCombined = (norPriorityAll & maskCombined | maskCombined ^ norPriorityAll) * 867;
                            // The query name's length comes from subtracting a platform bit count,
                            // transformed with ~ and negation, from 11.
                            int queryLength = 11 - ~-ImageFormat.getBitsPerPixel(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int timeoutSign = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                            int timeoutBase = timeoutSign * -1965 + 984;
                            int scaledTimeout = -(-((timeoutSign | 0xfffffffe) * 983));
                            int notTimeout = ~timeoutSign;
                            int norNotFlagsOne = ~(0xfffffffe | notFlags);
                            int invertedTimeout = ~timeoutSign;
                            Object[] nameHolder = new Object[1];
                            transformString((prioritySum ^ scaledCombined) + ((scaledCombined & prioritySum) << 1), queryLength,
                                    "", true,
                                    (timeoutBase & scaledTimeout) + (timeoutBase | scaledTimeout) - ~-(-((norNotFlagsOne & notTimeout | notTimeout ^ norNotFlagsOne) * -983)) - 1
                                    + (~(invertedTimeout & 1 | invertedTimeout ^ 1) | ~(notTimeout & invertedFlags | notTimeout ^ invertedFlags)) * 983, nameHolder);
                            String queryName = (String) nameHolder[0];
                            Object queryResult;
                            try {
                                Object[] args = {queryName};
                                // The query method takes one String argument, the decoded name,
                                // and is resolved on a cache miss just like the members above.
                                Object queryMethod = ReflectionCache.lookup(1126506292);
                                if (queryMethod == null) {
                                    int index = 2055 - TextUtils.getOffsetAfter("", 0);
                                    char resolveKey = (char) TextUtils.indexOf("", "", 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int size = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 19;
                                    // With decodeSeedA at 59, offsetByte is 59 & 7 = 3 and
                                    // startByte 0, again a one-byte member name.
                                    byte offsetByte = (byte) (decodeSeedA & 7);
                                    byte startByte = (byte) (offsetByte - 3);
                                    Object[] memberName = new Object[1];
                                    getStrSD(offsetByte, startByte, startByte, memberName);
                                    queryMethod = ReflectionCache.resolve(index, resolveKey, size, -1182751516, false, (String) memberName[0],
                                            new Class[]{String.class});
                                }
                                queryResult = ((Method) queryMethod).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int negType = -ExpandableListView.getPackedPositionType(0L);
                            int scaledNegType = negType * -574;
                            int notNegType = ~negType;
                            int norNegType = ~(notNegType & invertedFlags | notNegType ^ invertedFlags);
                            int flagsMaskLow = ~(0xffffffb2 ^ flags | ~0x4d & flags);
                            int typeOffset = (scaledNegType & ~0xaca5) + (scaledNegType | 0xffff535a) + (norNegType & flagsMaskLow | norNegType ^ flagsMaskLow) * 1150;
                            int norFlagsMask = ~(0xffffffb2 | flags);
                            int norNotFlagsMask = ~(notFlags ^ 0x4d | notFlags & 0x4d);
                            int scaledNorMask = (norFlagsMask & norNotFlagsMask | norFlagsMask ^ norNotFlagsMask) * -575;
                            int norNegTypeFlags = ~(~negType | flags);
                            int norNegTypeNotFlags = ~(negType & notFlags | notFlags ^ negType);
                            int cacheBits = -(-(ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            int indexOffset = -TextUtils.indexOf("", '0');
                            Object[] expected = new Object[1];
                            // The expected value is decoded with a length of (cacheBits & 1) +
                            // (cacheBits | 1), which is cacheBits + 1.
                            transformString(((typeOffset | scaledNorMask) << 1) - (scaledNorMask ^ typeOffset) - ~((norNegTypeNotFlags & norNegTypeFlags | norNegTypeFlags ^ norNegTypeNotFlags) * 575) - 1,
                                    (cacheBits & 1) + (cacheBits | 1), "", false, indexOffset, expected);
                            // A plain equality test; a null query result throws
                            // NullPointerException here, which the Exception handler below turns
                            // into matched = false.
                            matched = queryResult.equals((String) expected[0]);
                            break check;
                        }
                        // Above API level 33 a decoded name goes to a static method taking a
                        // String and returning a Long, and the value is folded with flags into a
                        // verdict of 62 or 23.
                        int nameCharOffset = 121 - ~-(android.os.Process.myPid() >> 22);
                        int measuredState = -(-View.combineMeasuredStates(0, 0));
                        int nameRotation = 6 - TextUtils.getOffsetAfter("", 0);
                        Object[] nameHolder = new Object[1];
                        transformString(nameCharOffset, ((measuredState | 0x1c) << 1) - (measuredState ^ 0x1c),
                                "",
                                false, nameRotation, nameHolder);
                        String queryName = (String) nameHolder[0];
                        int verdict;
                        try {
                            Object[] args = {queryName};
                            Object queryMethod = ReflectionCache.lookup(-906032258);
                            if (queryMethod == null) {
                                int index = TextUtils.indexOf("", '0', 0) + 1832;
                                char resolveKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                int size = 20 - View.MeasureSpec.getMode(0);
                                byte offsetByte = (byte) (decodeSeedA & 7);
                                byte startByte = (byte) (offsetByte - 3);
                                Object[] memberName = new Object[1];
                                getStrSD(offsetByte, startByte, startByte, memberName);
                                queryMethod = ReflectionCache.resolve(index, resolveKey, size, 861581486, false, (String) memberName[0], new Class[]{String.class});
                            }
                            // The cast unboxes the result, so a null return throws
                            // NullPointerException and likewise ends as matched = false.
                            long queryValue = (Long) ((Method) queryMethod).invoke(null, args);
                            long constant = 306891119;
                            long factor = -755;
                            long allOnes = -1;
                            // The long expression combines the queried value with a constant, a
                            // factor and flags; only when the and/or blend of its two 32-bit
                            // halves equals exactly 1 is the verdict 62.
                            long masked = (constant ^ allOnes | queryValue ^ allOnes) ^ allOnes;
                            long combined = queryValue | constant;
                            long flagsWide = flags;
                            long mixedValue = 654755217 + (factor * constant + factor * queryValue + 1512 * masked + -756 * (masked | (combined | flagsWide) ^ allOnes)
                                    + 756 * (combined | flagsWide ^ allOnes));
                            int lowMask = ~(0xfe53f227 | flags) | 0xa80c58;
                            verdict = ((int) (mixedValue >> 32) & -802173004 + (0xfd75537d | invertedFlags) * -369
                                    + (~(0x278aacc2 | invertedFlags) | 0x7d35026d) * -369
                                    + (~(0xd875533d | flags) | 0x25000040 | ~(0x7fbfaeef | invertedFlags)) * 369 | (int) mixedValue
                                    & -1537497691 + lowMask * 992 + (lowMask | ~(0xa9ad9dfd | invertedFlags)) * -496
                                    + (0xa8a99c7d | flags) * 496) == 1 ? 62 : 23;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Any verdict other than 62 counts as no match.
                        if (verdict != 62) {
                            matched = false;
                            break check;
                        }
                    } catch (Exception e) {
                        matched = false;
                        break check;
                    }
                    // Reached only above API level 33 with verdict 62; phaseB becomes (phaseA +
                    // 99) % 128.
                    int current = phaseA;
                    int nextStep = ((current | 0x63) << 1) - (current ^ 0x63);
                    phaseB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    matched = true;
                }
                // A match returns status flags ^ 10 with its own key; no match falls through to
                // the default return.
                if ((matched ? 24 : 59) == 24) {
                    int nextStep = phaseA + 31;
                    phaseB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    Object[] fallback = new Object[4];
                    int[] hashOut = (int[]) (fallback[0] = new int[1]);
                    int[] flagsOut = (int[]) (fallback[1] = new int[1]);
                    int[] statusOut = (int[]) (fallback[3] = new int[1]);
                    flagsOut[0] = flags;
                    // ~(flags & 0xa) & (flags | 0xa) is flags ^ 0xa, so status differs from flags
                    // in bits 1 and 3.
                    statusOut[0] = ~(flags & 0xa) & (flags | 0xa);
                    fallback[2] = null;
                    int key = (~(0xd8ac8d68 | invertedFlags) | 0x20107080) * -241 + 1939651991
                            + (~(0xf8bcfde8 | invertedFlags) | 0xd88c0120) * 241;
                    int scaledKey = 9104 + key * 569;
                    int notKey = ~key;
                    int keyMask = ~(~0x10 & notKey | 0xffffffef ^ notKey) | ~(0xffffffef ^ notFlags | ~0x10 & notFlags);
                    int invertedKey = ~key;
                    int norKeyFlags = ~(invertedKey ^ notFlags | invertedKey & notFlags);
                    int scaledKeyMask = (keyMask & norKeyFlags | keyMask ^ norKeyFlags) * -1136;
                    int flagsLowMask = ~(0xffffffef ^ flags | ~0x10 & flags);
                    int norInvertedKey = ~(invertedKey | flags);
                    int lowCombined = flagsLowMask & norInvertedKey | flagsLowMask ^ norInvertedKey;
                    int norKeyAll = ~(invertedFlags ^ 0x10 | invertedFlags & 0x10 | key);
                    // keySum and finalKey fold the base key with flags through rewritten additions
                    // and scaled masks before uid is mixed in.
                    int keySum = (scaledKey ^ scaledKeyMask) + ((scaledKey & scaledKeyMask) << 1) - ~-(-((lowCombined & norKeyAll | lowCombined ^ norKeyAll) * -568)) - 1;
                    int norInvertedSixteen = ~(invertedFlags ^ 0x10 | invertedFlags & 0x10);
                    int norKeyNotFlags = ~(key & notFlags | notFlags ^ key);
                    int sixteenCombined = norKeyNotFlags & norInvertedSixteen | norInvertedSixteen ^ norKeyNotFlags;
                    int notKeyMask = notKey & ~0x10 | 0xffffffef ^ notKey;
                    int norNotKeyMask = ~(notKeyMask & flags | notKeyMask ^ flags);
                    int scaledSixteen = (sixteenCombined & norNotKeyMask | sixteenCombined ^ norNotKeyMask) * 568;
                    int finalKey = ((keySum | scaledSixteen) << 1) - (scaledSixteen ^ keySum);
                    int scaledFinalKey = finalKey * -445;
                    int scaledUid = -(-(uid * -445));
                    int notFinalKey = ~finalKey;
                    int notUid = ~uid;
                    int invertedUid = ~uid;
                    // uid and finalKey are combined through several weighted or/and terms to form
                    // the seed, which then goes through the usual xorshift steps.
                    int uidSum = ((scaledFinalKey | scaledUid) << 1) - (scaledFinalKey ^ scaledUid) + (~(invertedFlags & invertedUid | invertedUid ^ invertedFlags) | ~(notFinalKey | notUid)) * 446;
                    int norKeyUid = ~(notFinalKey | uid);
                    int uidKeyOr = invertedUid | finalKey;
                    int norUidFlags = ~(flags & uidKeyOr | uidKeyOr ^ flags);
                    int scaledUidFlags = (norKeyUid & norUidFlags | norKeyUid ^ norUidFlags) * 446;
                    int invertedFinalKey = ~finalKey;
                    int seed = (uidSum & scaledUidFlags) + (scaledUidFlags | uidSum) + ~(invertedFinalKey & notUid | invertedFinalKey ^ notUid) * 446;
                    int shiftedLeft = seed << 13;
                    int mixed = shiftedLeft & ~seed | ~shiftedLeft & seed;
                    int shiftedRight = mixed >>> 17;
                    int hash = (mixed | shiftedRight) & ~(mixed & shiftedRight);
                    int shiftedFive = hash << 5;
                    hashOut[0] = ~hash & shiftedFive | ~shiftedFive & hash;
                    return fallback;
                }
            }
            // Default outcome, with status equal to flags, reached when the flag bit is clear and
            // none of the earlier returns fired.
            Object[] fallback = new Object[4];
            int[] hashOut = (int[]) (fallback[0] = new int[1]);
            int[] flagsOut = (int[]) (fallback[1] = new int[1]);
            int[] statusOut = (int[]) (fallback[3] = new int[1]);
            flagsOut[0] = flags;
            statusOut[0] = flags;
            fallback[2] = null;
            int key = 1944664020 + (~(0xc3c05328 | invertedFlags) | 0xe3b03760) * -235 + (~(0xc3c05328 | flags) | 0xe3b03760) * -470
                    + (~(0xe3f07768 | flags) | 0xc3801320) * 235;
            // The base key passes through rewritten scalings and additions, so finalKey depends on
            // flags and the constants only.
            int scaledKey = key * 399;
            int notKey = ~key;
            int keyCopy = ~notKey;
            int norNotKey = ~(flags & notKey | notKey ^ flags);
            int scaledCombined = (norNotKey & keyCopy | keyCopy ^ norNotKey) * 398;
            int keySum = (scaledKey & scaledCombined) + (scaledCombined | scaledKey) + key * -1194;
            int keyMask = ~(notKey ^ invertedFlags | notKey & invertedFlags) | ~(0xffffffff ^ key | key);
            int invertedNotKey = ~notKey;
            int scaledKeyMask = (keyMask & invertedNotKey | keyMask ^ invertedNotKey) * 398;
            int finalKey = (keySum & scaledKeyMask) + (scaledKeyMask | keySum);
            // uid is weighted and joined with finalKey, flags folding in through invertedFlags, to
            // form the hash seed.
            int scaledFinalKey = finalKey * 829;
            int scaledUid = uid * 829;
            int uidSum = ((scaledFinalKey | scaledUid) << 1) - (scaledFinalKey ^ scaledUid);
            int notFinalKey = ~finalKey;
            int notUid = ~uid;
            int norKeyUid = ~(notFinalKey & notUid | notFinalKey ^ notUid);
            int norAllBits = ~(invertedFlags | finalKey | uid);
            int scaledNorKeyUid = -(-((norKeyUid & norAllBits | norKeyUid ^ norAllBits) * -828));
            int partialSum = (uidSum & scaledNorKeyUid) + (scaledNorKeyUid | uidSum);
            int keyUidOr = finalKey ^ uid | uid & finalKey;
            int scaledKeyUidOr = (keyUidOr ^ invertedFlags | keyUidOr & invertedFlags) * -828;
            int seed = (partialSum & scaledKeyUidOr) + (scaledKeyUidOr | partialSum) + ~keyUidOr * 828;
            int shiftedLeft = seed << 13;
            int mixed = shiftedLeft & ~seed | ~shiftedLeft & seed;
            int shiftedRight = mixed >>> 17;
            int hash = (mixed | shiftedRight) & ~(mixed & shiftedRight);
            // Last xorshift step: the hash is exclusive-ored with itself shifted left by 5.
            hashOut[0] = hash ^ hash << 5;
            return fallback;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string and stores it in result[0].
     */
    private static void transformString(int plain, int length, String cipherText, boolean reverse, int rotationBits, Object[] result) {
        // Works in three stages: a per-character pass, an optional left rotation by rotationBits
        // and an optional reversal; a failure in any reflective call leaves the loop and is
        // rethrown after it.
        try {
            int zero = 2 % 2;
            char[] chars = cipherText == null ? null : cipherText.toCharArray();
            // The state object carries the index, current character and shift, and is passed
            // itself to the reflectively called helper, which can change it.
            StreamCipherState state = new StreamCipherState();
            char[] out = new char[length];
            state.index = 0;
            Throwable failure;
            decode:
            while (true) {
                // Exit test: once the index reaches length every character has been written, and
                // the post-processing runs.
                if (state.index >= length) {
                    // Moves the first rotationBits characters to the end; for length 5 and
                    // rotationBits 2, abcde becomes cdeab. A rotationBits larger than length makes
                    // arraycopy throw IndexOutOfBoundsException.
                    if (rotationBits > 0) {
                        state.shift = rotationBits;
                        char[] temp = new char[length];
                        System.arraycopy(out, 0, temp, 0, length);
                        System.arraycopy(temp, 0, out, length - state.shift, state.shift);
                        System.arraycopy(temp, state.shift, out, 0, length - state.shift);
                    }
                    // Reversal copies out back to front into a new array; the start index depends
                    // on cursorB's parity.
                    if (reverse) {
                        int step = cursorB + 17;
                        cursorA = step % 128;
                        char[] reversed;
                        if (step % 2 != 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }
                        // The loop body never increments state.index itself; the loop advances
                        // only through changes the reflectively called helper makes to the shared
                        // state.
                        while (state.index < length) {
                            int loopStep = cursorB + 119;
                            cursorA = loopStep % 128;
                            int loopParity = loopStep % 2;
                            reversed[state.index] = out[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(794713868);
                                if (method == null) {
                                    int index = 1969 - (KeyEvent.getMaxKeyCode() >> 16);
                                    char resolveKey = (char) Color.blue(0);
                                    int size = (android.os.Process.myPid() >> 22) + 19;
                                    // With decodeSeedB at 75, offsetByte is 75 & 5 = 1 and
                                    // startByte -1, so decodeStringB is called with len3 0 and
                                    // returns a one-character name.
                                    byte offsetByte = (byte) (decodeSeedB & 5);
                                    byte startByte = (byte) -offsetByte;
                                    method = ReflectionCache.resolve(index, resolveKey, size, -704912164, false, decodeStringB(offsetByte, startByte, (byte) (startByte + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int afterStep = cursorA + 51;
                            cursorB = afterStep % 128;
                            int afterParity = afterStep % 2;
                        }
                        out = reversed;
                    }
                    // The decoded text is handed back through result[0]; callers read it and cast
                    // it to String.
                    result[0] = new String(out);
                    return;
                }
                // Each input character is first shifted by plain, then replaced by the char
                // returned from a reflective call given that value and seedKey.
                int step = cursorB + 81;
                cursorA = step % 128;
                int parity = step % 2;
                state.value = chars[state.index];
                out[state.index] = (char) (plain + state.value);
                int position = state.index;
                char current = out[position];
                int key = seedKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = ReflectionCache.lookup(1043425371);
                    if (method == null) {
                        // Fallback resolution of the per-character method, whose two int
                        // parameters match the boxed arguments built above.
                        int index = 2075 - ExpandableListView.getPackedPositionGroup(0L);
                        char resolveKey = (char) (56697 - View.resolveSizeAndState(0, 0, 0));
                        int size = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20;
                        byte offsetByte = (byte) 0;
                        byte startByte = (byte) (offsetByte - 1);
                        method = ReflectionCache.resolve(index, resolveKey, size, -996879477, false, decodeStringB(offsetByte, startByte, (byte) (startByte + 1)),
                                new Class[]{int.class, int.class});
                    }
                    // The reflective result is unboxed as a Character; a different return type
                    // throws ClassCastException and is rethrown as a failure.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                out[position] = decoded;
                // The state helper runs after every character; continue resumes the loop only when
                // it succeeds, and any failure falls through to the break.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.lookup(794713868);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int index = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1968;
                        float minVolume = AudioTrack.getMinVolume();
                        char resolveKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int size = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 19;
                        byte offsetByte = (byte) (decodeSeedB & 5);
                        byte startByte = (byte) -offsetByte;
                        method = ReflectionCache.resolve(index, resolveKey, size, -704912164, false, decodeStringB(offsetByte, startByte, (byte) (startByte + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reached only by a break with failure set; the cause of an InvocationTargetException
            // is rethrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string of 1 - len3 * 4 bytes: the first byte comes from len1 and each next byte
     * subtracts the table entry at a running index starting at len2 * 3 + 4. len3 must be 0 or
     * less, since a length of 0 or below fails at the first write.
     */
    private static void getStrSD(byte len1, byte len2, int len3, Object[] result) {
        int length = 1 - len3 * 4;
        int keyCode = 100 - len1;
        byte[] xCodes = decodeTableA;
        int keyIndex = len2 * 3 + 4;
        byte[] key = new byte[length];
        int i;
        // With no table the first byte is derived from length and keyIndex instead of len1.
        if (xCodes == null) {
            keyCode = length + -keyIndex;
            keyIndex++;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            key[i] = (byte) keyCode;
            // Stops after writing the last byte, so with length 1 the table is never read.
            if (next == length) {
                // The two-argument String constructor uses a high byte of 0, so each byte becomes
                // a char holding its low eight bits, in 0..255.
                result[0] = new String(key, 0);
                return;
            }
            keyCode += -xCodes[keyIndex];
            keyIndex++;
            i = next;
        }
    }

    /**
     * Builds a string of 1 - 2 * len3 bytes; the first byte comes from len1 and byte i + 1
     * subtracts the table entry at len2 + 5 + i, since keyIndex is bumped before each write.
     */
    private static String decodeStringB(byte len1, byte len2, byte len3) {
        int doubled = len3 * 2;
        byte[] xCodes = decodeTableB;
        int keyCode = 68 - len1 * 3;
        int keyIndex = len2 + 4;
        byte[] key = new byte[1 - doubled];
        int last = 0 - doubled;
        int i;
        // Without a table the first byte is raised by 2 * len3.
        if (xCodes == null) {
            i = 0;
            keyCode += -last;
        } else {
            i = 0;
        }
        while (true) {
            keyIndex++;
            key[i] = (byte) keyCode;
            // last equals length - 1, so the loop returns right after writing the final byte and
            // never reads past it.
            if (i == last) {
                return new String(key, 0);
            }
            i++;
            keyCode += -xCodes[keyIndex];
        }
    }

    /**
     * Sets table A to an empty array and its seed to 59; getStrSD reads table entries only for
     * lengths above 1.
     */
    static void initDecodeA() {
        byte[] table = new byte[0];
        decodeTableA = table;
        decodeSeedA = 59;
    }

    /**
     * Sets table B to an empty array and its seed to 75; decodeStringB reads table entries only
     * for lengths above 1.
     */
    static void initDecodeB() {
        byte[] table = new byte[0];
        decodeTableB = table;
        decodeSeedB = 75;
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable, checked or not, is
     * rethrown as is; writing throw sneakyThrow(e) marks the end of the path for flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
