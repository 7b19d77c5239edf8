/*
 * Stores the content bytes of an ASN.1 object identifier as a Seos object. The tag handed to the
 * base class records either the identifier's form (full or relative) or its enabled, one-use or
 * disabled state. Instances are built from raw bytes, from dot notation through BouncyCastle's
 * ASN1ObjectIdentifier, or by rebuilding an existing Oid with copyOf or stateAwareOid. The nested
 * Parser maps the three full-identifier tags back to Oid instances. Parser also holds static
 * counters and tables shared by a reflective string decoder and an environment check that packs a
 * token, an echo of it and a mixed hash into a four-slot array.
 */
package com.assaabloy.seos.access.domain;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.seos.access.internal.util.DataValidator;
import com.assaabloy.seos.access.internal.util.HexUtils;
import com.assaabloy.seos.access.util.SeosException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Keeps form and state in final fields, so a different state always means a new instance;
 * stateAwareOid and the parser both work that way.
 */
public final class Oid extends WritableSeosObjectBase {

    /**
     * 0x06 is the ASN.1 universal OBJECT IDENTIFIER tag. Type.FULL and State.ENABLED both reuse
     * it, so a full enabled identifier gets the same tag whichever constructor builds it.
     */
    static final SeosTag ENABLED_OID_TAG = new SeosTag(0x06);
    /**
     * 0x0D is the ASN.1 universal RELATIVE-OID tag. Only Type.RELATIVE and relative() use it;
     * Parser.canParse returns false for it and parseOid throws on it.
     */
    static final SeosTag RELATIVEOID_TAG = new SeosTag(0x0D);

    /**
     * Marks a disabled identifier. stateAwareOid writes it for a full Oid in State.DISABLED, and
     * parseOid maps it back to that state.
     */
    static final SeosTag DISABLED_OID_TAG = new SeosTag(0xD6);
    /**
     * Marks an identifier enabled for one use. stateAwareOid writes it, and parseOid maps it back
     * to State.ENABLED_ONE_USE.
     */
    static final SeosTag ENABLED_ONE_TIME_OID_TAG = new SeosTag(0xD1);

    /**
     * The two fields can disagree with the stored tag: the three-argument constructor takes its
     * tag from type, so the tag does not show state.
     */
    private final Type type;
    private final State state;

    /**
     * Upper bound, in bytes, passed to DataValidator. Only the single-argument constructor applies
     * it, and parseOid's enabled case reaches it through that constructor. The other constructors,
     * copyOf and stateAwareOid accept any length.
     */
    private static final int MAX_OID_DATA_SIZE = 30;

    /**
     * Create a new OID from DER encoded byte array value.
     *
     * @param derEncodedValue DER encoded OID value
     */
    public Oid(final byte[] derEncodedValue) {
        // Java requires the this(...) call to come first, so the base class has already received
        // the value before the length check below runs.
        this(Type.FULL, derEncodedValue);
        // The bounds handed over are 0 and MAX_OID_DATA_SIZE. A 30-byte value is within them; a
        // 31-byte value is outside them.
        DataValidator.length(derEncodedValue, 0, MAX_OID_DATA_SIZE, "derEncodedValue");
    }

    /**
     * Create a new OID.
     *
     * @param type type of OID
     * @param value OID in DER encoded byte array value.
     */
    public Oid(final Type type, final byte[] value) {
        // State is always ENABLED here, whatever the type. The tag still comes from the type, so a
        // RELATIVE Oid carries 0x0D and an ENABLED state.
        this(type, value, State.ENABLED);
    }

    /**
     * Package-private, used by the parser. The tag comes only from type. A FULL Oid built here
     * with State.DISABLED therefore carries tag 0x06 while oidState() reports DISABLED, and
     * stateAwareOid is what moves the state into the tag.
     */
    Oid(Type type, byte[] value, State state) {
        super(type.seosTag(), value, true, AmrObjectPriority.OID_PRIORITY);
        this.type = type;
        this.state = state;
    }

    /**
     * Private, reached only from stateAwareOid. The tag comes from the state and the type is
     * forced to FULL, so a relative identifier can never carry a state tag.
     */
    private Oid(State state, byte[] value) {
        super(state.seosTag(), value, true, AmrObjectPriority.OID_PRIORITY);
        this.type = Type.FULL;
        this.state = state;
    }

    /**
     * Copies the content bytes with Arrays.copyOf and keeps the type. It goes through the
     * two-argument constructor, so the copy is always ENABLED: copying a DISABLED Oid yields an
     * ENABLED one with the type's tag.
     */
    public static Oid copyOf(Oid oid) {
        return new Oid(oid.type, Arrays.copyOf(oid.seosData(), oid.seosData().length));
    }

    /**
     * Puts the state into the tag for full identifiers. For example, a FULL Oid in State.DISABLED
     * with tag 0x06 comes back with tag 0xD6 and the same state. A relative Oid goes through
     * copyOf and comes back ENABLED with tag 0x0D.
     */
    public static Oid stateAwareOid(Oid oid) {
        if (oid.type == Type.RELATIVE) {
            return copyOf(oid);
        } else {
            // Unlike copyOf, this passes seosData() straight to the constructor, with no
            // Arrays.copyOf.
            return new Oid(oid.state, oid.seosData());
        }
    }

    /**
     * Creates an {@link Oid} based on the provided ID dot notation.
     *
     * @param oidString OID string as dot-notation.
     * @return converted OID
     */
    public static Oid fromDotNotation(final String oidString) {
        try {
            // BouncyCastle parses the dotted string here. Only IOException is caught below, so any
            // other exception the constructor throws on a malformed string propagates unchanged.
            final ASN1ObjectIdentifier oidEncoder = new ASN1ObjectIdentifier(oidString);
            // The result is the full DER TLV, starting with tag 0x06, not just the content bytes
            // the Oid stores.
            final byte[] encoded = oidEncoder.getEncoded("");
            // The stream builds an object from that TLV. The cast assumes it is an Oid, and a
            // ClassCastException results otherwise.
            return (Oid) new SeosInputStream(encoded).readObject();
        } catch (final IOException ex) {
            // Wraps encoding and reading failures in the unchecked SeosException and keeps the
            // original as the cause.
            throw new SeosException("Failed to parse OID dot notation", ex);
        }
    }

    /**
     * Get OID type.
     *
     * @return type of OID
     */
    public final Type oidType() {
        return type;
    }

    /**
     * Get OID state.
     *
     * @return state of OID
     */
    public final State oidState() {
        return state;
    }

    /**
     * Get hex value of data.
     *
     * @return data as a hex encoded string value
     */
    public final String dataAsHex() {
        // Covers only the stored content bytes; the tag is not part of the hex string.
        return HexUtils.toHex(seosData());
    }

    /**
     * Check if OID is active.
     *
     * @return true if OID state is enabled or one-time enabled
     */
    public final boolean active() {
        // DISABLED is the only one of the three states that yields false.
        return state == State.ENABLED || state == State.ENABLED_ONE_USE;
    }

    /**
     * Check if OID is relative type.
     *
     * @return true if OID type is {@link Type#RELATIVE} otherwise false
     */
    public final boolean relative() {
        // Decided from the stored tag rather than the type field. The two agree for every
        // constructor here, because only Type.RELATIVE supplies 0x0D and the state-based
        // constructor never does.
        return seosTag().tag() == RELATIVEOID_TAG.tag();
    }

    /**
     * Get OID as dot notation string value.
     *
     * @return dot notation string value
     */
    public final String toDotNotation() {
        // Works from the full TLV encoding, so the tag written by tlvEncode decides what
        // BouncyCastle is given to parse as an object identifier.
        ASN1ObjectIdentifier oid = ASN1ObjectIdentifier.getInstance(tlvEncode());
        // Returns the dotted form. For example, content bytes 2A 03 decode as 42 = 1*40+2 and then
        // 3, giving "1.2.3".
        return oid.getId();
    }

    /**
     * Get type, state and HEX value data.
     *
     * @return string value for OID containing type, state and HEX value
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public final String toString() {
        // Produces the type name, the state and the hex content, followed by a closing brace, for
        // example "FULL, state=DISABLED, value=" + hex + "}".
        return "" + type + ", state=" + state + ", value="
                + HexUtils.toHex(seosData()) + '}';
    }

    /**
     * Enumeration of OID types
     */
    public enum Type {
        /**
         * Each form carries the tag that the type-based constructors hand to the base class.
         */
        FULL(Oid.ENABLED_OID_TAG), RELATIVE(Oid.RELATIVEOID_TAG);

        private final SeosTag seosTag;

        Type(SeosTag seosTag) {
            this.seosTag = seosTag;
        }

        /**
         * Package-private, so only code in this package can get a form's tag.
         */
        final SeosTag seosTag() {
            return seosTag;
        }
    }

    /**
     * Enumeration of OID states
     */
    public enum State {
        /**
         * ENABLED shares the full-identifier tag, so stateAwareOid leaves an enabled full Oid's
         * tag unchanged.
         */
        ENABLED(Oid.ENABLED_OID_TAG),
        ENABLED_ONE_USE(Oid.ENABLED_ONE_TIME_OID_TAG),
        DISABLED(Oid.DISABLED_OID_TAG);

        private final SeosTag seosTag;

        State(SeosTag seosTag) {
            this.seosTag = seosTag;
        }

        final SeosTag seosTag() {
            return seosTag;
        }
    }

    /**
     * Turns tagged data into Oid instances through the Parsable interface. Its static fields are
     * shared by every call of the static helpers further down.
     */
    public static class Parser implements Parsable {

        /**
         * Byte tables read by decodeTableA and decodeTableB as running deltas. The static
         * initializer replaces these nulls with the arrays set by initTableA and initTableB.
         */
        private static byte[] tableA = null;
        /**
         * Set by initTableA alongside its table; the methods shown here never read it.
         */
        private static int tableAParam = 0;
        private static byte[] tableB = null;
        private static int tableBParam = 0;
        /**
         * Counter pairs that are updated on most calls. Each assignment takes % 128 of a
         * non-negative sum, so the values stay in 0..127.
         */
        private static int decodeCounter;
        private static int decodeState;
        private static int flowCounter;
        private static int flowState;
        /**
         * XORed with a fixed constant in decodeString to form the mask applied to every value the
         * first helper returns.
         */
        private static long decodeKey;

        static {
            // The tables are filled first. The decoders are not called during initialization, so
            // this order only decides which fields are set when.
            initTableB();
            decodeCounter = 0;
            decodeState = 1;
            initTableA();
            flowCounter = 0;
            flowState = 1;
            decodeKey = -5197846463797584853L;
        }

        // Decodes an encoded string through resolved helper methods working on a StreamCipherState.
        private static void decodeString(String encoded, int key, Object[] out) {
            try {
                int zero = 2 % 2;
                int next = decodeCounter + 73;
                decodeState = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                Object chars;
                if (encoded != null) {
                    chars = encoded.toCharArray();
                    int step = decodeCounter + 43;
                    decodeState = step % 128;
                    if (step % 2 == 0) {
                        int filler = 4 / 2;
                    }
                } else {
                    chars = encoded;
                }
                char[] source = (char[]) chars;
                // The cursor carries the key and the current index between this method and both
                // resolved helpers, so they must see the same object on every call.
                StreamCipherState cursor = new StreamCipherState();
                cursor.key = key;
                int length = source.length;
                // Holds one long per input character, indexed by the position read before the
                // helpers run.
                long[] decoded = new long[length];
                cursor.index = 0;
                Throwable failure;
                while (true) {
                    // Nothing in this method increments cursor.index, so the loop moves forward
                    // only if the second helper call advances it.
                    if (cursor.index < source.length) {
                        int position = cursor.index;
                        char current = source[cursor.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = cursor;
                            args[1] = cursor;
                            args[0] = (int) current;
                            // A cached Method is tried first. resolve is called only when lookup
                            // returns null, with an offset, seed char and size computed from
                            // platform calls and a resolved name.
                            Object method = ReflectionCache.lookup(-1616210531);
                            if (method == null) {
                                int offset = 1522 - TextUtils.getOffsetBefore("", 0);
                                char seedChar = (char) (57547 - TextUtils.lastIndexOf("", '0'));
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int size = 19 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                byte base = (byte) 1;
                                byte start = (byte) (base - 1);
                                method = ReflectionCache.resolve(offset, seedChar, size, 1695493709, false,
                                        decodeTableB(base, start, (byte) start),
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            // The helper receives the char code and the cursor twice and must
                            // return a Long. A null return fails the unboxing, and that failure is
                            // caught as the loop's failure.
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        // The same 64-bit mask is applied at every position. Only the low 16 bits
                        // survive the later char cast.
                        decoded[position] = longValue ^ (decodeKey ^ 0xbb85b16d4217a3c2L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-932564800);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int offset = 1647 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                char seedChar = (char) (-16757225 - Color.rgb(0, 0, 0));
                                int size = 20 - KeyEvent.getDeadChar(0, 0);
                                byte base = (byte) 0;
                                byte start = (byte) base;
                                method = ReflectionCache.resolve(offset, seedChar, size, 852462352, false,
                                        decodeTableB(base, start, (byte) start),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        int step = decodeCounter + 105;
                        decodeState = step % 128;
                        int parity = step % 2;
                        continue;
                    }
                    // Second pass: resets the index and rebuilds the output one char per input
                    // position.
                    char[] result = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= source.length) {
                            // Runs once the index has passed the end, so the string has exactly as
                            // many chars as the input.
                            String text = new String(result);
                            int step = decodeState + 3;
                            decodeCounter = step % 128;
                            if (step % 2 != 0) {
                                int trap = 69 / 0;
                                out[0] = text;
                                return;
                            }
                            out[0] = text;
                            return;
                        }
                        int step = decodeCounter + 61;
                        decodeState = step % 128;
                        int parity = step % 2;
                        // The narrowing cast keeps only the low 16 bits of each masked long.
                        result[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-932564800);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1647;
                                float maxVolume = AudioTrack.getMaxVolume();
                                char seedChar = (char) (19992 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                int size = 19 - TextUtils.lastIndexOf("", '0', 0);
                                byte base = (byte) 0;
                                byte start = (byte) base;
                                method = ReflectionCache.resolve(offset, seedChar, size, 852462352, false,
                                        decodeTableB(base, start, (byte) start),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                // Method.invoke wraps the helper's own exception in an InvocationTargetException.
                // getCause unwraps it so callers see the original exception, and the wrapper is
                // thrown only when it has no cause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                // Rethrows any Throwable, checked ones included, without a throws clause.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Package-private, so only this package creates parsers.
         */
        Parser() {}

        @Override
        public SeosObject parse(SeosTag tag, SeosTag secondaryTag, byte[] data) {
            int zero = 2 % 2;
            int next = flowCounter + 41;
            flowState = next % 128;
            int parity = next % 2;
            Oid oid = parseOid(tag, secondaryTag, data);
            int after = flowCounter + 73;
            flowState = after % 128;
            int afterParity = after % 2;
            return oid;
        }

        /**
         * Chooses the state from the tag alone. The enabled tag goes through the validating public
         * constructor; disabled and one-use go through the three-argument constructor with
         * Type.FULL.
         */
        public Oid parseOid(SeosTag tag, SeosTag secondaryTag, byte[] data) {
            int zero = 2 % 2;
            int next = flowCounter + 63;
            flowState = next % 128;
            notEnabled: {
                if (next % 2 == 0) {
                    boolean equals = tag.equals(ENABLED_OID_TAG);
                    int trap = 66 / 0;
                    if (!equals) {
                        break notEnabled;
                    }
                } else if (!tag.equals(ENABLED_OID_TAG)) {
                    break notEnabled;
                }
                // This is the only parse path that applies the 30-byte limit.
                return new Oid(data);
            }
            if (tag.equals(DISABLED_OID_TAG)) {
                // Built with Type.FULL, so the result's tag is 0x06 even though its state is
                // DISABLED. Calling stateAwareOid on it would give tag 0xD6.
                return new Oid(Type.FULL, data, State.DISABLED);
            }
            if (!tag.equals(ENABLED_ONE_TIME_OID_TAG)) {
                // Any other tag, the relative tag 0x0D included, ends here. canParse returns false
                // for exactly these tags, so callers that check it first never reach this line.
                throw new IllegalStateException("Oid.Parser can't handle tag: " + tag.toHexString());
            }
            // One-use case: same construction as the disabled one, with State.ENABLED_ONE_USE and
            // no length check.
            Oid oid = new Oid(Type.FULL, data, State.ENABLED_ONE_USE);
            int after = flowState + 87;
            flowCounter = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return oid;
        }

        @Override
        public boolean canParse(SeosTag tag, SeosTag secondaryTag, byte[] data) {
            int zero = 2 % 2;
            // The disabled tag skips the inner test and returns true directly; any other tag must
            // be the enabled or one-time tag.
            if (!tag.equals(DISABLED_OID_TAG)) {
                int next = flowState + 109;
                flowCounter = next % 128;
                int parity = next % 2;
                if (!tag.equals(ENABLED_OID_TAG) && !tag.equals(ENABLED_ONE_TIME_OID_TAG)) {
                    return false;
                }
            }
            int after = flowCounter + 39;
            flowState = after % 128;
            int afterParity = after % 2;
            return true;
        }

        // Runs environment checks; the result holds a hash, the token and a possibly altered token echo.
        public static Object[] checkEnvironment(Context context, int token, int flags, int salt) {
            try {
                int zero = 2 % 2;
                // A null context skips every platform check: the echo equals the token, and only
                // the hash is computed.
                if (context == null) {
                    int current = flowState;
                    int next = (current & 0x2b) + (current | 0x2b);
                    flowCounter = next % 128;
                    int parity = next % 2;
                    Object[] result = new Object[4];
                    // Each slot is filled and its array captured in one expression, so the code
                    // below writes through these local references.
                    int[] hashSlot = (int[]) (result[0] = new int[1]);
                    int[] tokenSlot = (int[]) (result[1] = new int[1]);
                    int[] echoSlot = (int[]) (result[3] = new int[1]);
                    tokenSlot[0] = token;
                    echoSlot[0] = token;
                    result[2] = null;
                    int notToken = ~token;
                    // The base depends only on token and fixed masks. Patterns such as ~(a | b)
                    // are bitwise NOR, and a | b equals (a & b) | (a ^ b).
                    int base = 790840576 + ~(0xf3f97c3f | token) * 623 + (0x13091007 | notToken) * -623
                            + (~(0xf3895407 | token) | 0xc0683c0 | ~(0x1379383f | token)) * 623;
                    int scaledBase = base * 569;
                    // The two negations cancel, so this is simply salt * 569.
                    int scaledSalt = -(-(salt * 569));
                    int notBase = ~base;
                    int notSalt = ~salt;
                    int notBaseAgain = ~base;
                    int mixedNor = ~(notBase ^ notSalt | notBase & notSalt) | ~(notBaseAgain | notToken);
                    int notTokenAgain = ~token;
                    int saltTokenNor = ~(notSalt ^ notTokenAgain | notSalt & notTokenAgain);
                    // ((a | b) << 1) - (a ^ b) equals a + b, as do (a ^ b) + ((a & b) << 1) and (a
                    // & b) + (a | b). These sums are therefore ordinary 32-bit additions that wrap
                    // on overflow.
                    int sum = ((scaledBase | scaledSalt) << 1) - (scaledBase ^ scaledSalt)
                            + (mixedNor & saltTokenNor | mixedNor ^ saltTokenNor) * -1136;
                    int baseNor = ~(notBase & token | notBase ^ token);
                    int saltNor = ~(notSalt & token | notSalt ^ token);
                    int norPair = baseNor & saltNor | baseNor ^ saltNor;
                    int tokenOrBase = notToken | base;
                    int tripleNor = ~(tokenOrBase & salt | tokenOrBase ^ salt);
                    int correction = -(-((norPair & tripleNor | norPair ^ tripleNor) * -568));
                    int partial = (sum ^ correction) + ((correction & sum) << 1);
                    int tokenBaseNor = ~(notToken & base | notToken ^ base);
                    int tokenSaltNor = ~(notTokenAgain | salt);
                    int invertedSalt = ~salt;
                    int saltOrBaseInverse = invertedSalt & notBaseAgain | notBaseAgain ^ invertedSalt;
                    int adjustment = (~(token & saltOrBaseInverse | saltOrBaseInverse ^ token)
                            | (tokenBaseNor & tokenSaltNor | tokenBaseNor ^ tokenSaltNor)) * 568;
                    int hash = (partial ^ adjustment) + ((adjustment & partial) << 1);
                    // The next three steps are the xorshift32 sequence with shifts 13, 17 and 5,
                    // each written as an XOR spelled out with AND, OR and NOT. For example, a hash
                    // of 1 becomes 8193, stays 8193 after the unsigned right shift by 17, and ends
                    // as 270369.
                    int shifted13 = hash << 13;
                    int mixed13 = shifted13 & ~hash | ~shifted13 & hash;
                    int shifted17 = mixed13 >>> 17;
                    int mixed17 = ~mixed13 & shifted17 | ~shifted17 & mixed13;
                    int shifted5 = mixed17 << 5;
                    hashSlot[0] = ~mixed17 & shifted5 | ~shifted5 & mixed17;
                    return result;
                }
                Object contextValue;
                int complementToken;
                int invertedToken;
                try {
                    // Platform values such as the fling velocity shifted right by 16 feed the key
                    // arithmetic together with token, so the key passed to decodeString depends on
                    // both.
                    int flingNoise = -(ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int flingTokenNor = ~(~flingNoise | 0xffffd418 | token);
                    invertedToken = ~token;
                    int tokenOrFling = invertedToken ^ flingNoise | invertedToken & flingNoise;
                    int maskedNor = ~(tokenOrFling ^ 0x2be7 | tokenOrFling & 0x2be7);
                    int partialSum = flingNoise * -317 - -3585241
                            - ~((maskedNor & flingTokenNor | flingTokenNor ^ maskedNor) * -318) - 1;
                    int correction = (~(~0x2be7 & flingNoise | 0xffffd418 ^ flingNoise)
                            | ~(flingNoise ^ token | flingNoise & token)) * -318;
                    int notFling = ~flingNoise;
                    int notFlingNor = ~(notFling & token | notFling ^ token);
                    Object[] classNameOut = new Object[1];
                    decodeString("",
                            (partialSum ^ correction) + ((correction & partialSum) << 1)
                            + (notFlingNor & ~0x2be7 | 0xffffd418 ^ notFlingNor) * 318, classNameOut);
                    // The decoded string is used as a fully qualified class name. A
                    // ClassNotFoundException here reaches the caller through sneakyThrow.
                    Class<?> ownerClass = Class.forName((String) classNameOut[0]);
                    int offsetNoise = -TextUtils.getOffsetAfter("", 0);
                    int scaledOffset = offsetNoise * 860;
                    int offsetSum = ((scaledOffset | 0xfe99513e) << 1) - (scaledOffset ^ 0xfe99513e);
                    int offsetTokenTerm = -(-((offsetNoise ^ token | offsetNoise & token) * -859));
                    int combinedOffset = ((offsetSum | offsetTokenTerm) << 1) - (offsetTokenTerm ^ offsetSum);
                    complementToken = ~token;
                    int notOffset = ~offsetNoise;
                    int offsetMask = notOffset ^ 0xffff94fa | notOffset & ~0x6b05;
                    int maskedTerm = (~(offsetMask & token | offsetMask ^ token)
                            | ~(complementToken ^ offsetNoise | complementToken & offsetNoise)) * 859;
                    int tokenMaskNor = ~(0xffff94fa ^ invertedToken | ~0x6b05 & invertedToken);
                    int offsetMaskNor = ~(~0x6b05 & offsetNoise | 0xffff94fa ^ offsetNoise);
                    Object[] methodNameOut = new Object[1];
                    decodeString("",
                            ((combinedOffset | maskedTerm) << 1) - (maskedTerm ^ combinedOffset)
                            + (tokenMaskNor & offsetMaskNor | tokenMaskNor ^ offsetMaskNor) * 859, methodNameOut);
                    // Passing null for the parameter types and the arguments selects and calls a
                    // public no-argument method, invoked on the supplied context. Its return value
                    // is the object whose field is read below.
                    contextValue = ownerClass.getMethod((String) methodNameOut[0], null).invoke(context, null);
                } catch (Throwable e) {
                    // Same unwrapping as in decodeString: the invoked method's own exception is
                    // rethrown rather than the reflective wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                int scaledGroup = packedPositionGroup * -919;
                int notGroup = ~packedPositionGroup;
                int groupMask = notGroup ^ 0xffff0722 | notGroup & ~0xf8dd;
                int groupMaskNor = ~(groupMask | token);
                int tokenMask = 0xffff0722 ^ invertedToken | ~0xf8dd & invertedToken;
                int tokenMaskNor = ~(tokenMask & packedPositionGroup | tokenMask ^ packedPositionGroup);
                int notGroupMaskNor = ~(~0xf8dd & notGroup | notGroup ^ 0xffff0722);
                int notGroupAgain = ~packedPositionGroup;
                int groupTokenNor = ~(notGroupAgain & complementToken | notGroupAgain ^ complementToken);
                int maskTokenNor = ~(groupMask & invertedToken | groupMask ^ invertedToken);
                int groupLowMask = notGroup & 0xf8dd | notGroup ^ 0xf8dd;
                int lowMaskNor = ~(groupLowMask & token | groupLowMask ^ token);
                int norUnion = lowMaskNor & maskTokenNor | maskTokenNor ^ lowMaskNor;
                int groupHighMask = packedPositionGroup & ~0xf8dd | 0xffff0722 ^ packedPositionGroup;
                int highMaskNor = ~(groupHighMask & token | groupHighMask ^ token);
                Object[] classNameOut = new Object[1];
                decodeString("",
                        (scaledGroup & 0xfc829ea5) + (scaledGroup | 0xfc829ea5)
                        + (groupMaskNor & tokenMaskNor | groupMaskNor ^ tokenMaskNor) * 920
                        - ~-(-((notGroupMaskNor & groupTokenNor | notGroupMaskNor ^ groupTokenNor) * 920)) - 1
                        - ~((highMaskNor & norUnion | norUnion ^ highMaskNor) * 920) - 1, classNameOut);
                // A second decoded class name, used only to look up the public int field read from
                // the object obtained above.
                Class<?> flagsOwner = Class.forName((String) classNameOut[0]);
                int tidNoise = -(android.os.Process.myTid() >> 22);
                Object[] fieldNameOut = new Object[1];
                decodeString("", (tidNoise ^ 0xf535) + ((tidNoise & 0xf535) << 1), fieldNameOut);
                int flagSet;
                // Only bit value 2 of that field is tested. A set bit selects the branch that
                // flips the echo below.
                if ((flagsOwner.getField((String) fieldNameOut[0]).getInt(contextValue) & 2) != 0) {
                    int next = flowCounter + 75;
                    flowState = next % 128;
                    int parity = next % 2;
                    flagSet = 1;
                } else {
                    flagSet = 0;
                }
                Object[] result;
                // Bit clear: the echo equals the token, so the check at the end of this branch
                // lets execution continue to the later checks.
                if (flagSet != 1) {
                    result = new Object[4];
                    int[] hashSlot = (int[]) (result[0] = new int[1]);
                    int[] tokenSlot = (int[]) (result[1] = new int[1]);
                    int[] echoSlot = (int[]) (result[3] = new int[1]);
                    tokenSlot[0] = token;
                    echoSlot[0] = token;
                    result[2] = null;
                    int base = 380764003 + (~(token | 0x1c3e928c) | 0xfc4eae54) * -668
                            + (0x1c3e928c | ~(0xfc4eae54 | token)) * 1336 + (0xfc7ebedc | token) * 668;
                    int scaledSum = base * -494 + salt * -494;
                    int baseSaltNor = ~(base | salt) * -495;
                    int sum = (scaledSum ^ baseSaltNor) + ((scaledSum & baseSaltNor) << 1);
                    int baseTokenTerm = (base | invertedToken) * 495;
                    int notBase = ~base;
                    int notSalt = ~salt;
                    int notBaseSaltNor = ~(notBase & notSalt | notBase ^ notSalt);
                    int tokenBaseNor = ~(invertedToken ^ base | base & invertedToken);
                    int hash = ((sum | baseTokenTerm) << 1) - (baseTokenTerm ^ sum)
                            + (notBaseSaltNor & tokenBaseNor | notBaseSaltNor ^ tokenBaseNor) * 495;
                    int shifted13 = hash << 13;
                    int mixed13 = (shifted13 | hash) & ~(hash & shifted13);
                    int mixed17 = mixed13 ^ mixed13 >>> 17;
                    int shifted5 = mixed17 << 5;
                    hashSlot[0] = ~mixed17 & shifted5 | ~shifted5 & mixed17;
                    int current = flowCounter;
                    int next = (current ^ 0x5f) + ((current & 0x5f) << 1);
                    flowState = next % 128;
                    int parity = next % 2;
                } else {
                    // Bit set: the echo differs from the token, so this array is returned
                    // immediately by the check that follows.
                    result = new Object[4];
                    int[] hashSlot = (int[]) (result[0] = new int[1]);
                    int[] tokenSlot = (int[]) (result[1] = new int[1]);
                    int[] echoSlot = (int[]) (result[3] = new int[1]);
                    tokenSlot[0] = token;
                    // Keeps every bit of token except the lowest, which is taken from ~token; this
                    // equals token ^ 1. For example, 6 becomes 7 and 7 becomes 6.
                    echoSlot[0] = token & ~1 | invertedToken & 1;
                    result[2] = null;
                    int base = -2040515864 + (~(0xecdd5f3b | invertedToken) | 0xf332bc8c) * -865
                            + ~(token | 0x1322a0c4) * 865
                            + (~(0x1322a0c4 | invertedToken) | ~(0xf332bc8c | invertedToken)) * 865;
                    // The double negation cancels, so offsetBase is base + 16, and the next line
                    // adds salt to it.
                    int offsetBase = -(-(((base | 0x10) << 1) - (base ^ 0x10)));
                    int hash = ((salt | offsetBase) << 1) - (offsetBase ^ salt);
                    int shifted13 = hash << 13;
                    int mixed13 = (shifted13 | hash) & ~(hash & shifted13);
                    int shifted17 = mixed13 >>> 17;
                    int mixed17 = (mixed13 | shifted17) & ~(mixed13 & shifted17);
                    int shifted5 = mixed17 << 5;
                    hashSlot[0] = (mixed17 | shifted5) & ~(mixed17 & shifted5);
                    int current = flowCounter;
                    int next = (current & 1) + (current | 1);
                    flowState = next % 128;
                    int parity = next % 2;
                }
                // Only the bit-set branch makes the echo differ from the token, so only it returns
                // here. When the bit is clear, the array just built is dropped and one of the
                // later arrays is returned instead.
                if (((int[]) result[3])[0] != token) {
                    int current = flowState;
                    int next = ((current | 0x71) << 1) - (current ^ 0x71);
                    flowCounter = next % 128;
                    int parity = next % 2;
                    return result;
                }
                Set<?> elements;
                try {
                    // Resolves a static no-argument method whose return value is used as a Set; a
                    // lookup miss falls back to resolve with a name from decodeTableA.
                    Object resolvedGetter = ReflectionCache.lookup(-368062102);
                    if (resolvedGetter == null) {
                        int offset = 1851 - TextUtils.getOffsetBefore("", 0);
                        char seedChar = (char) (25163 - (ViewConfiguration.getScrollBarSize() >> 8));
                        int size = 19 - Color.red(0);
                        byte start = (byte) 0;
                        byte base = (byte) (start + 1);
                        Object[] nameOut = new Object[1];
                        decodeTableA(start, base, (byte) (base - 1), nameOut);
                        resolvedGetter = ReflectionCache.resolve(offset, seedChar, size, 279603898, false,
                                (String) nameOut[0], new Class[0]);
                    }
                    // Null arguments mean no arguments. A result that is not a Set fails the cast,
                    // and that ClassCastException is unwrapped and rethrown below.
                    elements = (Set<?>) ((Method) resolvedGetter).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Resolves a static field, read with get(null), whose value is checked for
                // membership in the set.
                Object resolvedField = ReflectionCache.lookup(-1518845680);
                if (resolvedField == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = 1852 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    char seedChar = (char) (25163 - View.MeasureSpec.getMode(0));
                    int size = KeyEvent.keyCodeFromString("") + 19;
                    byte start = (byte) 0;
                    byte base = (byte) (start + 2);
                    Object[] nameOut = new Object[1];
                    decodeTableA(start, base, (byte) (base - 2), nameOut);
                    resolvedField = ReflectionCache.resolve(offset, seedChar, size, 1608383168, false,
                            (String) nameOut[0], null);
                }
                // The API-level branch below runs when the set contains the first field's value
                // or, failing that, the alternate field's value. If it contains neither, control
                // breaks out to the flags test.
                featureCheck: {
                    if (!elements.contains(((Field) resolvedField).get(null))) {
                        int current = flowCounter;
                        int next = (current ^ 0x31) + ((current & 0x31) << 1);
                        flowState = next % 128;
                        if (next % 2 == 0) {
                            Object alternateField = ReflectionCache.lookup(-1517922159);
                            if (alternateField == null) {
                                int offset = 1851 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                char seedChar = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 25163);
                                int size = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                byte start = (byte) 0;
                                byte base = (byte) (start + 3);
                                Object[] nameOut = new Object[1];
                                decodeTableA(start, base, (byte) (base - 3), nameOut);
                                alternateField = ReflectionCache.resolve(offset, seedChar, size, 1596187457, false,
                                        (String) nameOut[0], null);
                            }
                            elements.contains(((Field) alternateField).get(null));
                            throw null;
                        }
                        // Alternate field, resolved the same way and tested only when the first
                        // value is missing from the set.
                        Object alternateField = ReflectionCache.lookup(-1517922159);
                        if (alternateField == null) {
                            int offset = 1851 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            char seedChar = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 25163);
                            int size = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            byte start = (byte) 0;
                            byte base = (byte) (start + 3);
                            Object[] nameOut = new Object[1];
                            decodeTableA(start, base, (byte) (base - 3), nameOut);
                            alternateField = ReflectionCache.resolve(offset, seedChar, size, 1596187457, false,
                                    (String) nameOut[0], null);
                        }
                        if (!elements.contains(((Field) alternateField).get(null))) {
                            break featureCheck;
                        }
                    }
                    // Requires API level exactly 30. On any other level the code falls through to
                    // the flags test even when a membership test succeeded.
                    if (Build.VERSION.SDK_INT == 30) {
                        int next = flowCounter + 11;
                        int wrapped = next % 128;
                        flowState = wrapped;
                        int parity = next % 2;
                        Object[] sdkResult = new Object[4];
                        int[] hashSlot = (int[]) (sdkResult[0] = new int[1]);
                        int[] tokenSlot = (int[]) (sdkResult[1] = new int[1]);
                        int[] echoSlot = (int[]) (sdkResult[3] = new int[1]);
                        tokenSlot[0] = token;
                        echoSlot[0] = token;
                        sdkResult[2] = null;
                        int base = -(-(-1513996046
                                + (~(0xffefff7f | invertedToken) | ~(0xfab1dccd | token) | ~(0xe57e3ffa | token)) * 765
                                + (~(0xfaa1dc4d | invertedToken) | 0x100080) * 1530
                                + (~(token | 0xfaa1dc4d) | ~(0xe57e3ffa | invertedToken)) * 765));
                        // This is plain salt + base; the xorshift steps then finish the hash as in
                        // the other paths.
                        int hash = ((salt | base) << 1) - (base ^ salt);
                        int shifted13 = hash << 13;
                        int mixed13 = shifted13 & ~hash | ~shifted13 & hash;
                        int shifted17 = mixed13 >>> 17;
                        int mixed17 = (mixed13 | shifted17) & ~(mixed13 & shifted17);
                        int shifted5 = mixed17 << 5;
                        hashSlot[0] = ~mixed17 & shifted5 | ~shifted5 & mixed17;
                        int following = (wrapped & 0x23) + (wrapped | 0x23);
                        flowCounter = following % 128;
                        int followingParity = following % 2;
                        return sdkResult;
                    }
                }
                // A set 0x20 bit in flags skips both queries and goes straight to the fallback
                // array at the end.
                if ((flags & 0x20) == 0) {
                    int current = flowCounter;
                    int next = (current ^ 0x2d) + ((current & 0x2d) << 1);
                    flowState = next % 128;
                    int parity = next % 2;
                    boolean equals;
                    evaluated: {
                        failed: {
                            Exception e;
                            newerSdk: {
                                String query;
                                try {
                                    // Above API level 33 the code breaks out to the long-valued
                                    // query; at 33 and below it runs a string query and compares
                                    // the answer.
                                    if (Build.VERSION.SDK_INT > 33) {
                                        break newerSdk;
                                    }
                                    int delayNoise = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    int scaledDelay = delayNoise * -519;
                                    int delaySum = (scaledDelay ^ 0xe15ea5) + ((scaledDelay & 0xe15ea5) << 1);
                                    int notDelay = ~delayNoise;
                                    int delayMask = notDelay & ~0x6ebd | notDelay ^ 0xffff9142;
                                    int delayMaskNor = ~(delayMask & complementToken | delayMask ^ complementToken);
                                    int tokenConstNor = ~(token ^ 0x6ebd | token & 0x6ebd);
                                    int delayTerm = -(-((delayMaskNor & tokenConstNor | delayMaskNor ^ tokenConstNor) * 520));
                                    int invertedConstNor = ~(0xffff9142 | invertedToken);
                                    int delayTokenNor = ~(delayNoise ^ token | delayNoise & token);
                                    Object[] queryOut = new Object[1];
                                    // Decodes the query string passed to the resolved static
                                    // method, which takes one String.
                                    decodeString("",
                                            ((delaySum | delayTerm) << 1) - (delayTerm ^ delaySum)
                                            - ~-(-((invertedConstNor & delayTokenNor | invertedConstNor ^ delayTokenNor) * -1040))
                                            - 1 - ~-(-((~(delayNoise | token)
                                            | (~(~delayNoise | invertedToken)
                                            | ~(0xffff9142 ^ delayNoise | ~0x6ebd & delayNoise))) * 520)) - 1, queryOut);
                                    query = (String) queryOut[0];
                                } catch (Exception thrown) {
                                    e = thrown;
                                    break failed;
                                }
                                Object answer;
                                try {
                                    Object[] args = {query};
                                    Object lookupMethod = ReflectionCache.lookup(1126506292);
                                    if (lookupMethod == null) {
                                        int offset = 2054 - (byte) KeyEvent.getModifierMetaStateMask();
                                        char seedChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        int size = 20 - Gravity.getAbsoluteGravity(0, 0);
                                        byte start = (byte) 0;
                                        byte base = (byte) start;
                                        Object[] nameOut = new Object[1];
                                        decodeTableA(start, base, (byte) base, nameOut);
                                        lookupMethod = ReflectionCache.resolve(offset, seedChar, size, -1182751516, false,
                                                (String) nameOut[0], new Class[]{String.class});
                                    }
                                    answer = ((Method) lookupMethod).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // The inner try rethrows the unwrapped cause. Only Exceptions
                                    // are turned into a false result; an Error escapes to the
                                    // outer catch and is rethrown through sneakyThrow.
                                    try {
                                        Throwable cause = thrown.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw thrown;
                                    } catch (Exception inner) {
                                        e = inner;
                                        break failed;
                                    }
                                }
                                try {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int degreesSign = -(convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                    int tokenOrSign = invertedToken | degreesSign;
                                    int signSum = degreesSign * -51 - -986701
                                            + ~(tokenOrSign & 0x48b9 | tokenOrSign ^ 0x48b9) * 52;
                                    int tokenConstNor = ~(0xffffb746 | invertedToken);
                                    int signConstNor = ~(0xffffb746 | degreesSign);
                                    int constNorUnion = tokenConstNor & signConstNor | tokenConstNor ^ signConstNor;
                                    int tokenSignNor = ~(invertedToken ^ degreesSign | invertedToken & degreesSign);
                                    int signCorrection = (constNorUnion & tokenSignNor | constNorUnion ^ tokenSignNor) * -52;
                                    int signPartial = (signSum ^ signCorrection) + ((signSum & signCorrection) << 1);
                                    int notSign = ~degreesSign;
                                    int notSignTokenNor = ~(notSign ^ invertedToken | notSign & invertedToken);
                                    int notSignConstNor = ~(notSign & 0x48b9 | notSign ^ 0x48b9);
                                    int signTerm = -(-((notSignConstNor & notSignTokenNor | notSignTokenNor ^ notSignConstNor) * 52));
                                    Object[] expectedOut = new Object[1];
                                    decodeString("", (signPartial & signTerm) + (signTerm | signPartial), expectedOut);
                                    // Compares the answer with a second decoded string. A null
                                    // answer throws a NullPointerException here, which is caught
                                    // below and yields false.
                                    equals = answer.equals((String) expectedOut[0]);
                                    break evaluated;
                                } catch (Exception thrown) {
                                    e = thrown;
                                    break failed;
                                }
                            }
                            int step = flowCounter + 35;
                            flowState = step % 128;
                            int stepParity = step % 2;
                            String query;
                            try {
                                int fadeNoise = -(-(ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                Object[] queryOut = new Object[1];
                                // Newer API levels: decodes a query whose key comes only from a
                                // platform value and a fixed mask, not from token.
                                decodeString("",
                                        (fadeNoise ^ 0xc15b) + ((fadeNoise & 0xc15b) << 1), queryOut);
                                query = (String) queryOut[0];
                            } catch (Exception thrown) {
                                e = thrown;
                                break failed;
                            }
                            long longValue;
                            try {
                                Object[] args = {query};
                                Object lookupMethod = ReflectionCache.lookup(-906032258);
                                if (lookupMethod == null) {
                                    int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1831;
                                    char seedChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int size = KeyEvent.getDeadChar(0, 0) + 20;
                                    byte start = (byte) 0;
                                    byte base = (byte) start;
                                    Object[] nameOut = new Object[1];
                                    decodeTableA(start, base, (byte) base, nameOut);
                                    lookupMethod = ReflectionCache.resolve(offset, seedChar, size, 861581486, false,
                                            (String) nameOut[0], new Class[]{String.class});
                                }
                                // The resolved method must return a Long. A null fails the
                                // unboxing and counts as an ordinary failure.
                                longValue = (Long) ((Method) lookupMethod).invoke(null, args);
                            } catch (Throwable thrown) {
                                try {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                } catch (Exception inner) {
                                    e = inner;
                                    break failed;
                                }
                            }
                            long constant = 817740947;
                            long allBits = -1;
                            long invertedValue = longValue ^ allBits;
                            long factor = -406;
                            long tokenLong = token;
                            long invertedTokenLong = tokenLong ^ allBits;
                            // Mixes the returned long with token and a fixed constant in 64-bit
                            // arithmetic. Each x ^ allBits is the bitwise NOT of x.
                            long mixed = -405 * constant + 407 * longValue
                                    + ((invertedValue | tokenLong) ^ allBits | (invertedTokenLong | constant | longValue) ^ allBits) * factor
                                    + ((invertedValue | invertedTokenLong | constant) ^ allBits) * factor
                                    + 406 * ((invertedTokenLong | longValue) ^ allBits | (constant ^ allBits | tokenLong) ^ allBits)
                                    + 143905389;
                            // Addition binds tighter than &, so the upper 32 bits are masked with
                            // the entire sum that follows, not with 501358106 alone. The same
                            // holds for the low word on the next line.
                            int high = (int) (mixed >> 32) & 501358106 + (~(0xd74baf50 | token) | 0x28b400ab) * 336
                                    + (~(0x2cf604fb | token) | 0xd309ab00) * -168
                                    + (0xd74baf50 | ~(0x2cf604fb | invertedToken)) * 168;
                            int low = (int) mixed & 1839242762 + (~(0xe877c155 | invertedToken) | 0x6d329454) * -983
                                    + (~(0x6d329454 | invertedToken) | 0x80454101) * 983;
                            // (high & low) | (high ^ low) equals high | low, so the match requires
                            // the OR of both words to be exactly 1.
                            if ((high & low | high ^ low) == 1) {
                                int counter = flowCounter;
                                int bumped = (counter & 5) + (counter | 5);
                                flowState = bumped % 128;
                                int bumpedParity = bumped % 2;
                                equals = true;
                                break evaluated;
                            }
                        }
                        // Reached by every failure and by a long-valued query whose mixed words do
                        // not give 1.
                        equals = false;
                    }
                    // The double negation is plain equals. A match returns an echo of token ^ 0xa;
                    // for example, token 5 gives an echo of 15.
                    if (!!equals) {
                        Object[] matchResult = new Object[4];
                        int[] hashSlot = (int[]) (matchResult[0] = new int[1]);
                        int[] tokenSlot = (int[]) (matchResult[1] = new int[1]);
                        int[] echoSlot = (int[]) (matchResult[3] = new int[1]);
                        tokenSlot[0] = token;
                        echoSlot[0] = token ^ 0xa;
                        matchResult[2] = null;
                        int base = 1507049103 + (~(0xff8f9bb7 | token) | ~(0xe3f9f7dc | invertedToken)) * 920
                                + (~(0xfc868833 | invertedToken) | 0x706448) * 920
                                + (~(0xff8f9bb7 | invertedToken) | ~(0xfcf6ec7b | token) | ~(0xe3f9f7dc | token)) * 920;
                        // offsetBase is base + 16, using the (a & b) + (a | b) addition form.
                        int offsetBase = (base & 0x10) + (base | 0x10);
                        int scaledBase = offsetBase * -518;
                        int scaledSalt = -(-(salt * -518));
                        int sum = ((scaledBase | scaledSalt) << 1) - (scaledBase ^ scaledSalt);
                        int notOffsetBase = ~offsetBase;
                        int baseTokenMask = notOffsetBase & complementToken | notOffsetBase ^ complementToken;
                        int notMask = ~baseTokenMask;
                        int maskSaltTerm = -(-((notMask & salt | salt ^ notMask) * 519));
                        int maskSaltNor = ~(baseTokenMask & salt | baseTokenMask ^ salt);
                        int baseOrSalt = offsetBase ^ salt | offsetBase & salt;
                        int baseSaltTokenNor = ~(baseOrSalt & token | baseOrSalt ^ token);
                        int partial = (sum & maskSaltTerm) + (maskSaltTerm | sum)
                                - ~-(-((maskSaltNor & baseSaltTokenNor | maskSaltNor ^ baseSaltTokenNor) * -519)) - 1;
                        int tokenSaltNor = ~(token & salt | salt ^ token);
                        int adjustment = (offsetBase & tokenSaltNor | offsetBase ^ tokenSaltNor) * 519;
                        int hash = ((partial | adjustment) << 1) - (adjustment ^ partial);
                        int shifted13 = hash << 13;
                        int mixed13 = shifted13 & ~hash | ~shifted13 & hash;
                        int shifted17 = mixed13 >>> 17;
                        int mixed17 = (mixed13 | shifted17) & ~(mixed13 & shifted17);
                        // The shift binds tighter than ^, so this is the final xorshift step x ^
                        // (x << 5).
                        hashSlot[0] = mixed17 ^ mixed17 << 5;
                        int counter = flowState;
                        int bumped = ((counter | 0x2f) << 1) - (counter ^ 0x2f);
                        flowCounter = bumped % 128;
                        int bumpedParity = bumped % 2;
                        return matchResult;
                    }
                }
                // Fallback for every path that did not return earlier: the flags bit set, no
                // match, or any Exception in the queries. The echo equals the token.
                Object[] fallbackResult = new Object[4];
                int[] hashSlot = (int[]) (fallbackResult[0] = new int[1]);
                int[] tokenSlot = (int[]) (fallbackResult[1] = new int[1]);
                int[] echoSlot = (int[]) (fallbackResult[3] = new int[1]);
                tokenSlot[0] = token;
                echoSlot[0] = token;
                fallbackResult[2] = null;
                int base = -33036333 + ~(0x1fef7bff | invertedToken) * 52
                        + (~(0x104b683a | invertedToken) | (~(0xf05b8402 | invertedToken) | 0xfa413c5)) * -52
                        + (~(0xefb497c5 | invertedToken) | 0x104b0002) * 52;
                int scaledBase = -(-(base * 530));
                // Adds 0x422 to scaledBase with the XOR-plus-carry form, then adds salt * 530.
                int sum = (scaledBase ^ 0x422) + ((scaledBase & 0x422) << 1) + salt * 530;
                int tokenBaseNor = ~(invertedToken ^ base | invertedToken & base);
                int baseSaltNor = ~(base ^ salt | base & salt);
                int norTerm = -(-((tokenBaseNor & baseSaltNor | tokenBaseNor ^ baseSaltNor) * 529));
                int partial = ((sum | norTerm) << 1) - (norTerm ^ sum);
                int notSalt = ~salt;
                int plainTokenBaseNor = ~(token & base | base ^ token);
                int saltTerm = -(-((plainTokenBaseNor & notSalt | notSalt ^ plainTokenBaseNor) * 529));
                int hash = (partial ^ saltTerm) + ((saltTerm & partial) << 1);
                int shifted13 = hash << 13;
                int mixed13 = shifted13 & ~hash | ~shifted13 & hash;
                int shifted17 = mixed13 >>> 17;
                int mixed17 = (mixed13 | shifted17) & ~(mixed13 & shifted17);
                // Same final shift-and-XOR step as in the match path.
                hashSlot[0] = mixed17 ^ mixed17 << 5;
                return fallbackResult;
            } catch (Throwable thrown) {
                // Every Throwable from the reflective steps, checked ones included, leaves the
                // method unchanged through sneakyThrow.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Builds a string of count*3 + 1 bytes. It starts from a value derived from base and
         * subtracts successive tableB entries, beginning at index start*4 + 4. With count 2 and
         * deltas d0 through d5, the bytes are v, v-d0, v-d0-d1 and so on, up to v-d0-...-d5. Each
         * store keeps only the low 8 bits of the running value.
         */
        private static String decodeTableB(byte base, short start, short count) {
            byte[] table = tableB;
            int value = 111 - base * 2;
            int position = start * 4 + 4;
            int last = count * 3;
            byte[] out = new byte[last + 1];
            int index;
            // Only taken if the table is still null, which cannot happen after the static
            // initializer. It reseeds the start value and moves the read position forward by one.
            if (table == null) {
                int advanced = position;
                index = 0;
                advanced++;
                value = position + -last;
                position = advanced;
            } else {
                index = 0;
            }
            while (true) {
                out[index] = (byte) value;
                if (index == last) {
                    // String(byte[], int hibyte) gives each char a high byte of 0 and the byte's
                    // unsigned value as its low byte, so every char is in 0..255.
                    return new String(out, 0);
                }
                index++;
                // A count of 0 returns before this read, so an empty table is read only when count
                // is greater than 0.
                byte delta = table[position];
                position++;
                value += -delta;
            }
        }

        /**
         * Same running-difference scheme as decodeTableB, writing into out[0]. It produces 1 -
         * start*3 bytes, so start 0 gives one byte and start -1 gives four. The first value is
         * base + 97, and reading starts at index 4 - shift*3.
         */
        private static void decodeTableA(short start, byte base, byte shift, Object[] out) {
            int position = 4 - shift * 3;
            int scaledStart = start * 3;
            int value = base + 97;
            byte[] table = tableA;
            byte[] bytes = new byte[1 - scaledStart];
            int last = 0 - scaledStart;
            int index;
            if (table == null) {
                // Null-table case: the start value becomes last - position and the read position
                // moves forward by one before the loop.
                value = last + -position;
                position++;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                int nextIndex = index + 1;
                if (index == last) {
                    // Same hibyte-0 String constructor as decodeTableB, so each char is the
                    // unsigned value of one byte.
                    out[0] = new String(bytes, 0);
                    return;
                }
                // Entries are subtracted in order; with start 0 the loop returns before ever
                // reading the table.
                value += -table[position];
                position++;
                index = nextIndex;
            }
        }

        static void initTableA() {
            // The static initializer calls this after initTableB; it sets the table and its
            // companion parameter together.
            tableA = new byte[]{};
            tableAParam = 249;
        }

        static void initTableB() {
            // Called first in the static initializer, so tableB is non-null before any call can
            // reach decodeTableB.
            tableB = new byte[]{};
            tableBParam = 228;
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
