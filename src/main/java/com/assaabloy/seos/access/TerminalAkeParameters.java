/*
 * Holds what a terminal needs for an authenticated key exchange with a card: the card connection,
 * the card session parameters, and a key number plus global flag for each side. Callers fill a
 * nested Builder, and its build() hands every collected value to the private constructor, which
 * validates them. The terminal session is the one value set after construction, through a
 * package-private setter, and it reads as null until then. Static state set up in the static block
 * drives a string decoder and the public deriveCheckArray routine. That routine runs staged checks
 * and returns a four-slot array whose code slot is the input, with chosen bits flipped when a
 * check fires. Each accessor of the outer class also rewrites the shared static counters callIndex
 * and callCount.
 */
package com.assaabloy.seos.access;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.seos.access.domain.KeyNumber;
import com.assaabloy.seos.access.internal.util.DataValidator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

/**
 * <p>Class TerminalAkeParameters - Encapsulates the parameters needed for an AKE
 * session involving a terminal and a SEOS card.</p>
 */
public class TerminalAkeParameters {

    // --- private members ---
    private final SeosConnection cardSeosConnection;
    /**
     * Card-side session parameters, checked non-null at construction. The constructor also reads
     * their authentication keyset. getCardSessionParameters returns this same reference to package
     * code.
     */
    private final SessionParameters cardSessionParameters;
    /**
     * The key numbers and global flags of both sides are fixed at construction. The flags are
     * boxed from the Builder's primitive booleans, so they are never null. They hold false when
     * the matching Builder setter was never called.
     */
    private final KeyNumber  terminalKeyNumber;
    private final Boolean terminalGlobalKey;
    private final KeyNumber cardKeyNumber;
    private final Boolean cardGlobalKey;

    /**
     * The only non-final instance field. Neither the constructor nor the Builder sets it, so it is
     * null until setTerminalSession runs.
     */
    private Session terminalSession;

    // --- string decoding and check state ---
    private static byte[] nameBytesA;
    /**
     * Table and seed for decodeNameA. Both are assigned by initNameA from the static initialiser.
     */
    private static int nameSeedA;
    /**
     * Table and seed for decodeNameC, assigned by initNameC. That call is the first step of the
     * static initialiser.
     */
    private static byte[] nameBytesC;
    private static int nameSeedC;
    /**
     * Counters rewritten by decryptString. Each store is a sum of a counter and a positive
     * constant taken modulo 128. The static block starts them at 0 and 1.
     */
    private static int stepIndex;
    private static int stepCount;
    /**
     * Counters shared by the instance accessors and deriveCheckArray. Every update stores a
     * non-negative sum modulo 128, so both stay between 0 and 127. The static block starts them at
     * 0 and 1.
     */
    private static int callIndex;
    private static int callCount;
    /**
     * Key chars for decryptString. keyC and keyE enter the mixed round input after an XOR with a
     * long constant cut down to a char. keyA and keyB are passed directly as the last argument of
     * the reflective round function.
     */
    private static char keyE;
    private static char keyB;
    private static char keyC;
    private static char keyA;

    /**
     * Return the terminal key number.
     * @return Key number for terminal.
     */
    public KeyNumber getTerminalKeyNumber() {
        // Returns the field unchanged. Both sums only overwrite callIndex, and the second replaces
        // the first, so a call leaves callIndex at (callCount + 87) % 128. For example, it is 88
        // when callCount is 1.
        int count = callCount;
        int step = count + 91;
        callIndex = step % 128;
        KeyNumber terminalKeyNumber = this.terminalKeyNumber;
        int nextStep = count + 87;
        callIndex = nextStep % 128;
        return terminalKeyNumber;
    }
    
    /**
     * Return the global flag for the terminal key.
     * @return Global key flag
     */
    public Boolean getTerminalGlobalKey() {
        // Writes (callCount + 39) % 128 into callIndex, then that value plus 55, modulo 128, into
        // callCount. With the initial callCount of 1 this gives callIndex 40 and callCount 95. The
        // flag returned is never null, because the constructor boxed a primitive.
        int step = callCount + 39;
        int index = callIndex = step % 128;
        Boolean terminalGlobalKey = this.terminalGlobalKey;
        int nextStep = index + 55;
        callCount = nextStep % 128;
        return terminalGlobalKey;
    }

    /**
     * Return the card key number.
     * @return Key number for card.
     */
    public KeyNumber getCardKeyNumber() {
        // Stores (callIndex + 17) % 128 into callCount before returning the card key number fixed
        // at construction.
        int step = callIndex + 17;
        callCount = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return cardKeyNumber;
    }

    /**
     * Return the global flag for the card key.
     * @return Global key flag
     */
    public Boolean getCardGlobalKey() {
        // Both sums start from the same callIndex snapshot, so the second store wins: callCount
        // ends as (callIndex + 99) % 128. From the initial callIndex of 0 that is 99.
        int index = callIndex;
        int step = index + 77;
        callCount = step % 128;
        Boolean cardGlobalKey = this.cardGlobalKey;
        int nextStep = index + 99;
        callCount = nextStep % 128;
        return cardGlobalKey;
    }

    // --- package access ---
    
    void setTerminalSession(Session terminalSession) {
        // Package-private, so only code in this package can attach the session after the object is
        // built. The assignment sits on both branches of the parity test on the new callIndex
        // value.
        int step = callCount + 125;
        callIndex = step % 128;
        if (step % 2 != 0) {
            this.terminalSession = terminalSession;
            int trap = 65 / 0;
        } else {
            this.terminalSession = terminalSession;
        }
    }
    
    /**
     * The field is read into a local between the two counter updates. callCount becomes (callIndex
     * + 97) % 128, and callIndex then becomes that value plus 5, modulo 128.
     */
    SessionParameters getCardSessionParameters() {
        int step = callIndex + 97;
        int count = callCount = step % 128;
        SessionParameters cardSessionParameters = this.cardSessionParameters;
        int nextStep = count + 5;
        callIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 34 / 0;
        }
        return cardSessionParameters;
    }
    
    /**
     * Returns the connection given to Builder.setCardSeosConnection. The Builder stores it under
     * the name cardApduConnection, but it is the same object.
     */
    SeosConnection getCardSeosConnection() {
        int step = callIndex + 13;
        callCount = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return cardSeosConnection;
    }
    
    /**
     * Returns null until setTerminalSession has run. The counters move by 125 and then 39 around
     * the read, and neither update affects the value returned.
     */
    Session getTerminalSession() {
        int step = callCount + 125;
        int index = callIndex = step % 128;
        Session terminalSession = this.terminalSession;
        int nextStep = index + 39;
        callCount = nextStep % 128;
        return terminalSession;
    }
    
    // --- construction ---
    private TerminalAkeParameters(SeosConnection cardSeosConnection,
                                  SessionParameters cardSessionParameters,
                                  KeyNumber terminalKeyNumber,
                                  boolean terminalGlobalKey,
                                  KeyNumber cardKeyNumber,
                                  boolean cardGlobalKey) {

        // The connection, the session parameters and both key numbers go to DataValidator.notNull.
        // The two boolean flags arrive as primitives, so they have no null case to check.
        DataValidator.notNull(cardSeosConnection, "cardSeosConnection");
        DataValidator.notNull(cardSessionParameters, "cardSessionParameters");
        DataValidator.notNull(terminalKeyNumber, "terminalKeyNumber");
        DataValidator.notNull(cardKeyNumber, "cardKeyNumber");
        // The keyset is read from cardSessionParameters, so this line has to follow that
        // argument's notNull check. Moving it earlier would dereference the argument before it has
        // been validated.
        DataValidator.isNull(cardSessionParameters.getAuthenticationKeyset(), "authenticationKeySet");
        
        // Fields are assigned only after all validation calls have returned. If any of those calls
        // throws, no instance is produced.
        this.cardSeosConnection = cardSeosConnection;
        this.cardSessionParameters = cardSessionParameters;
        this.terminalKeyNumber = terminalKeyNumber;
        this.terminalGlobalKey = terminalGlobalKey;
        this.cardKeyNumber = cardKeyNumber;
        this.cardGlobalKey = cardGlobalKey;
    }

    
    // --- public builder class ---
    public static class Builder {

        /**
         * Builder fields start as null and false, and the setters accept any value, including
         * null. All checking is left to the outer constructor, which build() calls.
         */
        private SeosConnection cardApduConnection;
        private SessionParameters cardSessionParameters;
        private KeyNumber terminalKeyNumber;
        private boolean terminalGlobalKey;
        private KeyNumber cardKeyNumber;
        private boolean cardGlobalKey;

        /**
         * Each call creates a new instance from the current field values, so one Builder can
         * produce several objects. Setter calls made after a build do not change objects already
         * built, because the outer fields are final copies of the references.
         */
        public TerminalAkeParameters build() {
            return new TerminalAkeParameters(cardApduConnection, cardSessionParameters,
                                terminalKeyNumber, terminalGlobalKey,
                                cardKeyNumber, cardGlobalKey);
        }

        /**
         * Set the {@link SeosConnection} instance that will be used when communicating with the card
         * side.
         *
         * @param cardApduConnection Connection to the card side
         * @return This instance updated
         */
        public Builder setCardSeosConnection(SeosConnection cardApduConnection) {
            // Saved as cardApduConnection and passed on as the outer cardSeosConnection. Returning
            // this lets setter calls be chained.
            this.cardApduConnection = cardApduConnection;
            return this;
        }

        /**
         * Set session parameters for communication with the card.
         *
         * @param cardSessionParameters Session parameters
         * @return This Builder instance
         */
        public Builder setCardSessionParameters(SessionParameters cardSessionParameters) {
            // Must be non-null by the time build runs, because the constructor calls
            // getAuthenticationKeyset on it.
            this.cardSessionParameters = cardSessionParameters;
            return this;
        }

        /**
         * Set the terminal {@link KeyNumber}.
         *
         * @param terminalKeyNumber Terminal key number
         * @return This Builder instance
         */
        public Builder setTerminalKeyNumber(KeyNumber terminalKeyNumber) {
            // Required before build: a null terminal key number is passed to DataValidator.notNull
            // by the constructor.
            this.terminalKeyNumber = terminalKeyNumber;
            return this;
        }

        /**
         * Sets the global session key flag.
         * @param terminalGlobalKey Global session key flag.
         * @return This Builder instance
         */
        public Builder setTerminalGlobalKey(boolean terminalGlobalKey) {
            // If this is never called, build passes false, which the outer object stores as a
            // boxed Boolean.
            this.terminalGlobalKey = terminalGlobalKey;
            return this;
        }

        /**
         * Set the card {@link KeyNumber}.
         *
         * @param keyNumber Card key number
         * @return This Builder instance
         */
        public Builder setCardKeyNumber(KeyNumber keyNumber) {
            // Stored as cardKeyNumber and checked for null only when build constructs the outer
            // object.
            this.cardKeyNumber = keyNumber;
            return this;
        }

        /**
         * Sets the global card key flag.
         * @param cardGlobalKey Global card key flag.
         * @return This Builder instance
         */
        public Builder setCardGlobalKey(boolean cardGlobalKey) {
            // Defaults to false when not set. Like the terminal flag, it is boxed by the outer
            // constructor.
            this.cardGlobalKey = cardGlobalKey;
            return this;
        }
    }

    static {
        // Runs once at class load, before any static method of this class can execute. decodeNameC
        // and decodeNameA therefore see the tables set by initNameC and initNameA, and
        // decryptString sees the four key chars assigned below.
        TerminalAkeParameters.initNameC();
        // Both counter pairs start with index 0 and count 1. Every later update derives from these
        // values.
        TerminalAkeParameters.stepIndex = 0;
        TerminalAkeParameters.stepCount = 1;
        TerminalAkeParameters.initNameA();
        TerminalAkeParameters.callIndex = 0;
        TerminalAkeParameters.callCount = 1;
        TerminalAkeParameters.keyE = '\uf770';
        TerminalAkeParameters.keyB = '\u94c8';
        TerminalAkeParameters.keyC = '\u9a6b';
        TerminalAkeParameters.keyA = '\ub563';
    }

    /**
     * Replaces the decodeNameA table with a new empty array, so the null branch in decodeNameA is
     * skipped once this has run. Being package-private, it can be called again from the package to
     * reset the table.
     */
    static void initNameA() {
        TerminalAkeParameters.nameBytesA = new byte[0];
        TerminalAkeParameters.nameSeedA = 174;
    }

    // Decodes the string two characters at a time in 16 rounds; the round function and
    // the cursor update are resolved reflectively.
    private static void decryptString(String s, int length, Object[] result) {
        try {
            // stepIndex takes (stepCount + 21) % 128. stepIndex is not written again inside this
            // method, while stepCount is rewritten below.
            int counter = TerminalAkeParameters.stepCount + 21;
            int index = counter % 128;
            TerminalAkeParameters.stepIndex = index;
            if (counter % 2 != 0) {
                int trap = 98 / 0;
            }
            char[] encrypted;
            if (s == null) {
                encrypted = null;
            } else {
                index += 69;
                TerminalAkeParameters.stepCount = index % 128;
                if (index % 2 == 0) {
                    s.toCharArray();
                    throw null;
                }
                // Works on a char copy of the input, two chars at a time. The input length must
                // therefore be even, since each block reads the element after the cursor.
                encrypted = s.toCharArray();
            }
            // The cursor is held in a StreamCipherState object rather than a local int, so the
            // reflectively invoked update can change it. The while condition reads
            // indexCursor.index, and no other statement here changes it, so the loop advances only
            // through that call.
            final StreamCipherState indexCursor = new StreamCipherState();
            final char[] decrypted = new char[encrypted.length];
            indexCursor.index = 0;
            // block holds the current pair: the left half at index 0 and the right half at index
            // 1. It is reused for every pair.
            final char[] block = new char[2];
            while (indexCursor.index < encrypted.length) {
                block[0] = encrypted[indexCursor.index];
                block[1] = encrypted[indexCursor.index + 1];
                // The sum restarts at 58224 for each block and drops by 40503 after each of the 16
                // rounds: 58224, 17721, -22782, and so on. After the last subtraction it reaches
                // 58224 - 648048 = -589824.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // stepIndex does not change inside the loop, so every round stores the same
                    // value into stepCount.
                    int step = TerminalAkeParameters.stepIndex + 105;
                    TerminalAkeParameters.stepCount = step % 128;
                    char right = block[1];
                    char left = block[0];
                    // Java precedence groups this as (left + sum) XOR ((left << 4) + keyTerm).
                    // Here keyTerm is keyC XOR a long constant, cut to its low 16 bits by the int
                    // and char casts.
                    int mixedLeft = left + sum ^ (left << 4) + (char) (int) (TerminalAkeParameters.keyC ^ 0xd06548e6dc7ddd6fL);
                    // A char widened to int is never negative, so the unsigned shift equals left /
                    // 32. For example, 100 >>> 5 is 3.
                    int shiftedLeft = left >>> 5;
                    char firstKey = TerminalAkeParameters.keyA;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstKey;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) right;
                        // The round function is fetched from ReflectionCache by a fixed id and
                        // resolved only on a miss, with a name from decodeNameC and four int
                        // parameter types. It is invoked statically with the old right half, the
                        // mixed value, the shifted value and keyA, and it returns the new right
                        // half.
                        Object method = ReflectionCache.lookup(-272792009);
                        if (method == null) {
                            int offset = 2173 - View.resolveSize(0, 0);
                            char tag = (char) KeyEvent.getDeadChar(0, 0);
                            int size = 67 - AndroidCharacter.getMirror('0');
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = ReflectionCache.resolve(offset, tag, size, 353910247, false,
                                    decodeNameC(zero, same, (byte) same),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The Object returned is cast to Character and auto-unboxed into a char. A
                        // null return therefore fails here with NullPointerException.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the target's
                        // own exception. A failure with no cause is rethrown unchanged.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The right half is written back before the second half-round, so the left
                    // update below works from the new right value. The order within a round is
                    // right first, then left.
                    block[1] = newRight;
                    char leftChar = block[0];
                    // Mirrors the first half-round, using newRight, keyE in the mixed term, and
                    // keyB as the direct key argument.
                    int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (TerminalAkeParameters.keyE ^ 0xd06548e6dc7ddd6fL);
                    int shiftedRight = newRight >>> 5;
                    char secondKey = TerminalAkeParameters.keyB;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) leftChar;
                        Object method = ReflectionCache.lookup(-272792009);
                        if (method == null) {
                            // This resolve path uses the same cache id, second id and decodeNameC
                            // arguments as the first half-round. It computes its offset, tag and
                            // size from different platform calls.
                            int offset = 2173 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            char tag = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            float complexValue = TypedValue.complexToFloat(0);
                            int size = 19 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = ReflectionCache.resolve(offset, tag, size, 353910247, false,
                                    decodeNameC(zero, same, (byte) same),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The sum is lowered only after both halves are updated, so the two
                    // half-rounds of a round share one sum value.
                    block[0] = newLeft;
                    sum -= 40503;
                }
                // Each decoded pair lands at the positions it was read from, so the decoded array
                // has the same length as the input.
                decrypted[indexCursor.index] = block[0];
                decrypted[indexCursor.index + 1] = block[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = indexCursor;
                    args[0] = indexCursor;
                    // The cursor update is looked up under its own id and called with the cursor
                    // as both arguments. Its return value is ignored; only its effect on
                    // indexCursor.index matters to the loop.
                    Object method = ReflectionCache.lookup(911182591);
                    if (method == null) {
                        int offset = 1409 - KeyEvent.normalizeMetaState(0);
                        char tag = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int size = ExpandableListView.getPackedPositionChild(0L) + 20;
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = ReflectionCache.resolve(offset, tag, size, -857067217, false,
                                decodeNameC(zero, one, (byte) (one - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Only the first length chars are kept. length must lie between 0 and the decoded
            // length, otherwise the String constructor throws StringIndexOutOfBoundsException,
            // which the outer catch passes on through rethrow.
            result[0] = new String(decrypted, 0, length);
        }
        catch (Throwable t) {
            // rethrow lets checked exceptions raised through reflection leave this method without
            // a throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Builds a string of 1 - 2 * lengthKey bytes. The first byte is valueKey + 74, and each
     * further byte adds the next nameBytesC entry, starting at offsetKey * 3 + 4. All three
     * callers pass 0 for lengthKey, so the loop writes one byte and stops before reading the
     * table.
     */
    private static String decodeNameC(final byte lengthKey, final short valueKey, final short offsetKey) {
        final byte[] nameBytesC = TerminalAkeParameters.nameBytesC;
        int value = valueKey + 74;
        final int length = 1 - lengthKey * 2;
        int position = offsetKey * 3 + 4;
        final byte[] bytes = new byte[length];
        int index = 0;
        // Shifts the start position and the first byte when the table is null. initNameC sets a
        // non-null array during class initialisation, so this branch is skipped afterwards.
        if (nameBytesC == null) {
            ++position;
            value += length;
        }
        while (true) {
            final int next = index + 1;
            bytes[index] = (byte)value;
            if (next == length) {
                break;
            }
            index = next;
            value += nameBytesC[position];
            ++position;
        }
        // The String(byte[], int) constructor puts its second argument, here 0, into each char's
        // high byte. Each char therefore carries one unsigned byte value.
        return new String(bytes, 0);
    }

    /**
     * Same scheme with other constants: 1 - 3 * lengthKey bytes, a first byte of 101 - 2 *
     * valueKey, and each further byte subtracting nameBytesA, starting at 4 - 4 * positionKey. The
     * only caller passes zeros, giving one byte without touching the table, and the string is
     * returned through result[0].
     */
    private static void decodeNameA(final short valueKey, final int positionKey, final int lengthKey, final Object[] result) {
        int value = 101 - valueKey * 2;
        int position = 4 - positionKey * 4;
        final int scaledLength = lengthKey * 3;
        final byte[] nameBytesA = TerminalAkeParameters.nameBytesA;
        final byte[] bytes = new byte[1 - scaledLength];
        final int last = 0 - scaledLength;
        int index = 0;
        // The null-table branch negates the first byte and adds last. It is skipped once initNameA
        // has set a non-null array.
        if (nameBytesA == null) {
            value = -value + last;
            ++position;
        }
        while (true) {
            bytes[index] = (byte)value;
            // The loop stops when index reaches last, which is -3 * lengthKey. A positive
            // lengthKey makes the array size negative and fails at allocation, so lengthKey must
            // be 0 or below.
            if (index == last) {
                break;
            }
            ++index;
            value += -nameBytesA[position];
            ++position;
        }
        result[0] = new String(bytes, 0);
    }

    // Returns {hash, input, detail line, code}; the code differs from the input when a check fires.
    public static Object[] deriveCheckArray(final int input, final int salt) {
        try {
            // callIndex becomes (callCount + 75) % 128 before any check runs.
            int start = TerminalAkeParameters.callCount + 75;
            TerminalAkeParameters.callIndex = start % 128;
            Object[] lookupResult;
            // Two nested labelled blocks settle the first stage. break lookups skips the fallback
            // because a result is already built. break lookupFailed, taken on any Exception while
            // decoding names or running a check, falls into the fallback below.
            lookups:
            {
                lookupFailed:
                {
                    String[] methodNames;
                    int nameIndex;
                    try {
                        // The two method names are decoded first. If decoding throws, no class is
                        // examined and the fallback result is used.
                        methodNames = new String[2];
                        int metaState = -(-KeyEvent.normalizeMetaState(0));
                        Object[] firstName = new Object[1];
                        // (a & b) + (a | b) equals a + b, so the length passed is metaState + 19.
                        decryptString("", (metaState & 0x13) + (metaState | 0x13), firstName);
                        methodNames[0] = (String) firstName[0];
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int zoomSign = -(zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                        Object[] secondName = new Object[1];
                        // ((a | b) << 1) - (a ^ b) also equals a + b, so this length is zoomSign +
                        // 19. zoomSign is the negated sign of the zoom controls timeout.
                        decryptString("", ((zoomSign | 0x13) << 1) - (zoomSign ^ 0x13), secondName);
                        methodNames[1] = (String) secondName[0];
                        nameIndex = 0;
                    } catch (Exception e) {
                        break lookupFailed;
                    }
                    // Each pass decodes a class name, loads the class and calls the current name
                    // as a public no-argument method. A true answer ends the stage with a flipped
                    // code; false moves on to the next name.
                    while (true) {
                        // Reached only after both methods returned false. The code stays equal to
                        // input, so the test after the labelled blocks lets the later stages run.
                        if (nameIndex >= 2) {
                            lookupResult = new Object[4];
                            int[] hashSlot = new int[1];
                            int[] inputSlot = new int[1];
                            int[] codeSlot = new int[1];
                            lookupResult[0] = hashSlot;
                            lookupResult[1] = inputSlot;
                            lookupResult[3] = codeSlot;
                            inputSlot[0] = input;
                            codeSlot[0] = input;
                            lookupResult[2] = null;
                            // The offset is a fixed bitwise and arithmetic function of input.
                            // Adding it to salt and applying three xorshift steps gives the hash
                            // slot.
                            int inverted = ~(0xf2e2d483 | input);
                            int offset = 566916393 + (0xd2f2f04b | inverted) * -220 + (inverted | 0x102048) * 220 + 957362594;
                            // (salt & offset) + (salt | offset) is salt + offset, the value the
                            // xorshift steps start from.
                            int mixed = (salt & offset) + (salt | offset);
                            int shifted = mixed << 13;
                            // ~a & b | ~b & a is a XOR b, so this step and the next two are x ^= x
                            // << 13, x ^= x >>> 17 and x ^= x << 5. Starting from mixed 1 they
                            // give 8193, 8193 and 270369.
                            int first = ~mixed & shifted | ~shifted & mixed;
                            int shiftedRight = first >>> 17;
                            int second = ~first & shiftedRight | ~shiftedRight & first;
                            int shiftedLeft = second << 5;
                            hashSlot[0] = (second | shiftedLeft) & ~(second & shiftedLeft);
                            break lookups;
                        }
                        // Each pass moves callCount to (callIndex + 125) % 128 before the check
                        // runs.
                        int step = TerminalAkeParameters.callIndex + 125;
                        TerminalAkeParameters.callCount = step % 128;
                        try {
                            String methodName = methodNames[nameIndex];
                            // The class-name length is assembled from input and View.resolveSize
                            // through the same a + b identities. The class name is decoded afresh
                            // on every pass.
                            int resolvedZero = -View.resolveSize(0, 0);
                            int scaled = resolvedZero * -129;
                            int biased = (scaled & 0x830) + (scaled | 0x830);
                            int notInputBits = ~input;
                            int masked = 0xffffffef ^ notInputBits | notInputBits & ~0x10;
                            int weighted = -(-(~(masked ^ resolvedZero | masked & resolvedZero) * 130));
                            int partial = (biased & weighted) + (weighted | biased);
                            int correction = -(-(~(0xffffffef | resolvedZero) * -260));
                            int notZero = ~resolvedZero;
                            int lowBit = ~(notZero ^ 0x10 | notZero & 0x10);
                            int maskedZero = 0xffffffef ^ resolvedZero | resolvedZero & ~0x10;
                            int inputBit = ~(maskedZero ^ input | maskedZero & input);
                            Object[] className = new Object[1];
                            decryptString("",
                                    (partial & correction) + (partial | correction) + (lowBit ^ inputBit | lowBit & inputBit) * 130,
                                    className);
                            // A class that can't be loaded, a missing method, or a result that
                            // isn't a Boolean, including a null one, all raise Exceptions. Any of
                            // these sends control to the fallback rather than to the next name.
                            Class<?> checkClass = Class.forName((String) className[0]);
                            // The Class object is passed as the receiver, which Java ignores for a
                            // static method. A null argument array means the call takes no
                            // arguments.
                            if (((Boolean) checkClass.getMethod(methodName).invoke(checkClass, (Object[]) null)).booleanValue()) {
                                lookupResult = new Object[4];
                                int[] hashSlot = new int[1];
                                int[] inputSlot = new int[1];
                                int[] codeSlot = new int[1];
                                lookupResult[0] = hashSlot;
                                lookupResult[1] = inputSlot;
                                lookupResult[3] = codeSlot;
                                inputSlot[0] = input;
                                // A true result flips the lowest bit: input 6 gives code 7. The
                                // code then differs from input, so the array is returned once the
                                // stage ends.
                                codeSlot[0] = input ^ 1;
                                lookupResult[2] = null;
                                int inverted = ~(0xe0675cc1 | input);
                                int mixed = salt
                                        + (1068468849 + (0xc0777889 | inverted) * -220 + (inverted | 0x102008) * 220 + 957376690);
                                int shifted = mixed << 13;
                                int first = ~mixed & shifted | ~shifted & mixed;
                                int shiftedRight = first >>> 17;
                                int second = ~first & shiftedRight | ~shiftedRight & first;
                                int shiftedLeft = second << 5;
                                hashSlot[0] = ~second & shiftedLeft | ~shiftedLeft & second;
                                break lookups;
                            }
                            // (n & 1) + (n | 1) equals n + 1, stepping 0 to 1 and 1 to 2. Reaching
                            // 2 ends the loop at the top.
                            nameIndex = (nameIndex & 1) + (nameIndex | 1);
                        } catch (Exception e) {
                            break lookupFailed;
                        }
                    }
                }
                // Fallback for when name decoding or a check threw. The code is input with its 2
                // bit flipped, so 6 becomes 4.
                int inverted = ~input;
                lookupResult = new Object[4];
                int[] hashSlot = new int[1];
                int[] inputSlot = new int[1];
                int[] codeSlot = new int[1];
                lookupResult[0] = hashSlot;
                lookupResult[1] = inputSlot;
                lookupResult[3] = codeSlot;
                inputSlot[0] = input;
                codeSlot[0] = input & ~2 | inverted & 2;
                lookupResult[2] = null;
                // The offset is again a fixed function of input. Further down, first ^ first >>>
                // 17 writes the middle xorshift step directly, because the shift binds tighter
                // than XOR.
                int base = 333122935 + (0x1d089117 | inverted) * -192 + (~(0xfd88b51f | inverted) | 0x700840) * -384
                        + (~(0xff8ff7bf | input) | ~(0xfdf8bd5f | inverted) | ~(0x1f7fdbf7 | input)) * 192;
                int scaled = 8047 - ~-(-(base * 503));
                int withBit = base ^ 0x10 | base & 0x10;
                int weighted = -(-(withBit * -502));
                int baseBit = ~(~base | 0xffffffef);
                int invertedBit = ~(inverted & ~0x10 | 0xffffffef ^ inverted);
                int joined = withBit | input;
                int partial = (scaled & weighted) + (scaled | weighted) + (baseBit & invertedBit | baseBit ^ invertedBit | ~joined) * -502;
                int notInputBits = ~input;
                int maskedInput = notInputBits & ~0x10 | 0xffffffef ^ notInputBits;
                int cleared = ~(maskedInput & base | maskedInput ^ base);
                int notJoined = ~joined;
                int correction = -(-((cleared & notJoined | cleared ^ notJoined) * 502));
                int offset = -(-((partial ^ correction) + ((partial & correction) << 1)));
                int mixed = (salt ^ offset) + ((offset & salt) << 1);
                int shifted = mixed << 13;
                int first = (shifted | mixed) & ~(mixed & shifted);
                int second = first ^ first >>> 17;
                int shiftedLeft = second << 5;
                hashSlot[0] = (second | shiftedLeft) & ~(second & shiftedLeft);
            }
            // A code different from input means the first stage fired, either through a true check
            // or through the fallback. That array is returned, and the later stages do not run.
            if (input != ((int[]) lookupResult[3])[0]) {
                int outerMask = ~(0xf64f3495 ^ input | 0xf64f3495 & input);
                int notInputBits = ~input;
                int innerMask = ~(0xf64f3495 & notInputBits | 0xf64f3495 ^ notInputBits);
                int left = 1424302600 + (outerMask & 0x890c942 | 0x890c942 ^ outerMask) * 345
                        - ~((innerMask & 0xc60e2011 | innerMask ^ 0xc60e2011) * 345) - 1;
                int leftTerm = ~(0xf76f36bd & input | 0xf76f36bd ^ input) * 345;
                int rightMask = ~(0x2f065153 & input | 0x2f065153 ^ input);
                int right = -2142202909 + (rightMask & 0x4040a204 | 0x4040a204 ^ rightMask) * 1504 + ~(0x6f46f357 | input) * -1504;
                if ((left ^ leftTerm) + ((leftTerm & left) << 1) > ((right | 0x16342650) << 1) - (0x16342650 ^ right)) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return lookupResult;
            }
            // Second stage. A no-argument method returning Long is taken from ReflectionCache, or
            // resolved with a name from decodeNameA and no parameter types, then called
            // statically.
            long checkValue;
            try {
                Object method = ReflectionCache.lookup(-1343707997);
                if (method == null) {
                    int offset = TextUtils.indexOf("", '0') + 2154;
                    char tag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int size = 21 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    byte zero = (byte) 0;
                    byte same = (byte) zero;
                    Object[] name = new Object[1];
                    decodeNameA(zero, same, (byte) same, name);
                    method = ReflectionCache.resolve(offset, tag, size, 1431117683, false, (String) name[0], new Class[0]);
                }
                checkValue = (Long) ((Method) method).invoke(null, (Object[]) null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // The value and input are combined in 64-bit arithmetic. highPart keeps the upper 32
            // bits and lowPart the lower 32, each under an input-derived mask.
            long offsetConstant = -1228667984;
            long factor = 979;
            long allBits = -1;
            long notValue = checkValue ^ allBits;
            long inputValue = input;
            long notInputValue = inputValue ^ allBits;
            long combined = 980 * offsetConstant + -978 * checkValue + ((notValue | notInputValue) ^ allBits) * factor
                    + -979 * (offsetConstant | inputValue)
                    + factor * ((notValue | inputValue) ^ allBits | (notInputValue | offsetConstant) ^ allBits) + 2042921009;
            int notInput = ~input;
            int highPart = (int) (combined >> 32)
                    & -841842458 + (~(0x4c13714a | input) | 0x5e42390a) * -964 + (~(0x4c13714a | notInput) | 0x12400800) * -964;
            int lowPart = (int) combined & 1771465493 + (~(0x9a0f3c5a | input) | 0x4460c2a0) * 576
                    + (~(0xde6ffefa | notInput) | 0x42410) * 576 - 642390016;
            Object[] timingResult;
            // (a & b | a ^ b) equals a | b, so this branch runs exactly when lowPart | highPart is
            // 1. The code then has its 2 and 8 bits flipped, input ^ 10, turning 6 into 12.
            if ((lowPart & highPart | highPart ^ lowPart) == 1) {
                int step = TerminalAkeParameters.callCount + 51;
                int index = step % 128;
                TerminalAkeParameters.callIndex = index;
                timingResult = new Object[4];
                int[] hashSlot = new int[1];
                int[] inputSlot = new int[1];
                int[] codeSlot = new int[1];
                timingResult[0] = hashSlot;
                timingResult[1] = inputSlot;
                timingResult[3] = codeSlot;
                inputSlot[0] = input;
                codeSlot[0] = input & ~0xa | notInput & 0xa;
                timingResult[2] = null;
                int cleared = ~(0x2d6cac50 | notInput);
                int base = 1185161263 + (0xd28313a7 | cleared) * -712
                        + (~(0x2d7cec58 | notInput) | ~(0xffefbff7 | input)) * -712 + (cleared | 0xd7cc818) * 712;
                int scaled = 10048 + base * 628;
                int joined = base ^ input | base & input;
                int weighted = (joined & ~0x10 | joined ^ 0xffffffef) * -627;
                int partial = (scaled & weighted) + (weighted | scaled);
                int notBase = ~base;
                int outside = ~(notBase & input | notBase ^ input);
                int correction = -(-((outside & 0x10 | outside ^ 0x10) * -627));
                int sum = (partial ^ correction) + ((correction & partial) << 1);
                int neither = ~(notInput ^ base | base & notInput);
                int noBit = ~(input ^ 0x10 | input & 0x10);
                int adjustment = (neither & noBit | neither ^ noBit) * 627;
                int mixed = salt + ((sum ^ adjustment) + ((adjustment & sum) << 1));
                int shifted = mixed << 13;
                int first = ~mixed & shifted | ~shifted & mixed;
                int shiftedRight = first >>> 17;
                int second = (first | shiftedRight) & ~(first & shiftedRight);
                hashSlot[0] = second ^ second << 5;
                // ((i | 0x77) << 1) - (i ^ 0x77) is i + 119, so callCount becomes (index + 119) %
                // 128.
                int nextStep = ((index | 0x77) << 1) - (index ^ 0x77);
                TerminalAkeParameters.callCount = nextStep % 128;
            } else {
                // No match: the code equals input, the hash still mixes in salt, and the method
                // goes on to the file checks.
                timingResult = new Object[4];
                int[] hashSlot = new int[1];
                int[] inputSlot = new int[1];
                int[] codeSlot = new int[1];
                timingResult[0] = hashSlot;
                timingResult[1] = inputSlot;
                timingResult[3] = codeSlot;
                inputSlot[0] = input;
                codeSlot[0] = input;
                timingResult[2] = null;
                int base = -1670747833 + ~(0x3900109e | notInput) * -560 + ~(0x39103cfe | input) * -560
                        + (~(0xe6efd399 | notInput) | 0x19000006) * 560;
                int notBase = ~base;
                int notInputBits = ~input;
                int scaled = base * -489 - ~-(-((0xffffffff ^ notBase | notBase | notInputBits) * -490)) - 1;
                int sameBase = ~~base;
                int outside = ~(notBase & input | notBase ^ input);
                int weighted = (sameBase & outside | sameBase ^ outside) * 490;
                int core = ((scaled | weighted) << 1) - (scaled ^ weighted) - 490;
                int blended = core * -515 + salt * 517;
                int notSalt = ~salt;
                int saltOutside = ~(notSalt ^ input | notSalt & input);
                int coreOutside = ~(notInput | core);
                int union = saltOutside & coreOutside | saltOutside ^ coreOutside;
                int inputOutside = ~(notInputBits ^ salt | notInputBits & salt);
                int firstTerm = (union & inputOutside | union ^ inputOutside) * -516;
                int firstSum = ((blended | firstTerm) << 1) - (blended ^ firstTerm);
                int notCore = ~core;
                int coreOrSalt = notSalt & notCore | notCore ^ notSalt;
                int secondMask = ~(coreOrSalt & input | coreOrSalt ^ input);
                int coreOrInput = notCore ^ notInput | notCore & notInput;
                int thirdMask = ~(coreOrInput & salt | coreOrInput ^ salt);
                int secondTerm = (secondMask & thirdMask | secondMask ^ thirdMask) * 516;
                int secondSum = (firstSum & secondTerm) + (secondTerm | firstSum);
                int fourthMask = ~(notCore & salt | notCore ^ salt);
                int fifthMask = ~(notInputBits | salt);
                int thirdTerm = (fourthMask & fifthMask | fourthMask ^ fifthMask) * 516;
                int mixed = (secondSum & thirdTerm) + (thirdTerm | secondSum);
                int shifted = mixed << 13;
                int first = (shifted | mixed) & ~(mixed & shifted);
                int shiftedRight = first >>> 17;
                int second = ~first & shiftedRight | ~shiftedRight & first;
                hashSlot[0] = second ^ second << 5;
            }
            // A fired second stage returns its array at once and skips all file checks.
            if (input != ((int[]) timingResult[3])[0]) {
                int step = TerminalAkeParameters.callIndex + 95;
                TerminalAkeParameters.callCount = step % 128;
                if (step % 2 == 0) {
                    int trap = 61 / 0;
                }
                return timingResult;
            }
            // Kept only when the first file is readable and its line differs from the expected one.
            String firstLine = null;
            try {
                // The first path length comes from input and Color.alpha(0) through the same
                // identity patterns. The decoded path is opened only when the file can be read.
                int alphaZero = -Color.alpha(0);
                int notAlpha = ~alphaZero;
                int scaled = alphaZero * 866 - 34560 + (~(notAlpha & notInput | notAlpha ^ notInput) | 0xffffffd7) * -865;
                int weighted = ~(alphaZero ^ input | alphaZero & input) * 865;
                int bitMask = ~(~0x28 & notInput | 0xffffffd7 ^ notInput);
                int outside = ~(alphaZero & notInput | notInput ^ alphaZero);
                Object[] path = new Object[1];
                decryptString("",
                        (scaled ^ weighted) + ((scaled & weighted) << 1) - ~((outside & bitMask | bitMask ^ outside) * 865) - 1,
                        path);
                File file = new File((String) path[0]);
                if (file.canRead()) {
                    Reader reader = new FileReader(file);
                    BufferedReader bufferedReader = new BufferedReader(reader);
                    String line;
                    boolean matches;
                    try {
                        // Only the first line is compared. An empty file yields a null line, whose
                        // equals call throws; the catch then closes both readers and rethrows, and
                        // the outer catch leaves firstLine null.
                        line = bufferedReader.readLine();
                        int length = 2 - ~-(ViewConfiguration.getTapTimeout() >> 16);
                        Object[] expected = new Object[1];
                        decryptString("", length, expected);
                        matches = line.equals((String) expected[0]);
                    } catch (Throwable t) {
                        reader.close();
                        bufferedReader.close();
                        throw t;
                    }
                    // Both branches close the readers before updating the counters. callCount ends
                    // as (callIndex + 13) % 128 on a match, via the (a ^ b) + ((a & b) << 1)
                    // identity, and as (callIndex + 11) % 128 otherwise.
                    if (matches) {
                        reader.close();
                        bufferedReader.close();
                        int index = TerminalAkeParameters.callIndex;
                        int step = (index ^ 0xd) + ((index & 0xd) << 1);
                        TerminalAkeParameters.callCount = step % 128;
                    } else {
                        int step = TerminalAkeParameters.callIndex + 37;
                        TerminalAkeParameters.callCount = step % 128;
                        reader.close();
                        bufferedReader.close();
                        int index = TerminalAkeParameters.callIndex;
                        int nextStep = (index ^ 0xb) + ((index & 0xb) << 1);
                        TerminalAkeParameters.callCount = nextStep % 128;
                        firstLine = line;
                    }
                } else {
                    // An unreadable first file leaves firstLine null and only updates callCount.
                    int step = TerminalAkeParameters.callIndex + 123;
                    TerminalAkeParameters.callCount = step % 128;
                }
            } catch (Exception e) {
                firstLine = null;
            }
            boolean secondMatches;
            try {
                // Second file check: a decoded path whose first line is compared with a decoded
                // expected line. The finally block closes the readers whether or not the
                // comparison throws.
                int opacityZero = -Drawable.resolveOpacity(0, 0);
                int scaled = opacityZero * -244;
                int notInputBits = ~input;
                int inputMask = ~(notInputBits & ~0x1f | 0xffffffe0 ^ notInputBits);
                int opacityMask = ~(0xffffffe0 ^ opacityZero | ~0x1f & opacityZero);
                int partial = ((scaled | 0x1dca) << 1) - (scaled ^ 0x1dca) + (inputMask & opacityMask | inputMask ^ opacityMask) * -245;
                int weighted = -(-(~(0xffffffe0 | input) * -245));
                int lowBits = ~(0xffffffe0 ^ input | ~0x1f & input);
                Object[] path = new Object[1];
                decryptString("",
                        (partial & weighted) + (weighted | partial) - ~-(-((opacityZero & lowBits | opacityZero ^ lowBits) * 245)) - 1,
                        path);
                File file = new File((String) path[0]);
                if (file.canRead()) {
                    Reader reader = new FileReader(file);
                    BufferedReader bufferedReader = new BufferedReader(reader);
                    try {
                        String line = bufferedReader.readLine();
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        // (s & 1) + (s | 1) is s + 1, so the expected-line length is packedSign +
                        // 1.
                        int packedSign = -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        Object[] expected = new Object[1];
                        decryptString("", (packedSign & 1) + (packedSign | 1), expected);
                        secondMatches = line.equals((String) expected[0]);
                    } finally {
                        reader.close();
                        bufferedReader.close();
                    }
                } else {
                    // When the second file can't be read, the flag follows the parity of
                    // (callCount + 31) % 128. That value is computed through ((c | 0x1f) << 1) -
                    // (c ^ 0x1f).
                    int count = TerminalAkeParameters.callCount;
                    int step = ((count | 0x1f) << 1) - (count ^ 0x1f);
                    TerminalAkeParameters.callIndex = step % 128;
                    secondMatches = step % 2 != 0;
                }
            } catch (Exception e) {
                // Any Exception here counts as no match, including a null first line or a path
                // that can't be decoded.
                secondMatches = false;
            }
            // The third file is examined only when the second one matched. Otherwise control goes
            // straight to the default result.
            if (secondMatches) {
                boolean thirdMatches;
                try {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int degreesSign = -(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    int scaled = degreesSign * -518;
                    int biased = (scaled & ~0x48d7) + (scaled | 0xffffb728);
                    int notSign = ~degreesSign;
                    int outside = ~(notSign & notInput | notSign ^ notInput);
                    int weighted = (outside & 0x24 | outside ^ 0x24) * 519;
                    int partial = (biased ^ weighted) + ((weighted & biased) << 1);
                    int signOrInput = ~degreesSign | notInput;
                    int signMask = ~(signOrInput & 0x24 | signOrInput ^ 0x24);
                    int withBits = degreesSign ^ 0x24 | degreesSign & 0x24;
                    int inputMask = ~(withBits & input | withBits ^ input);
                    int correction = -(-((signMask & inputMask | signMask ^ inputMask) * -519));
                    Object[] path = new Object[1];
                    decryptString("",
                            ((partial | correction) << 1) - (correction ^ partial) + (degreesSign | ~(input ^ 0x24 | input & 0x24)) * 519,
                            path);
                    File file = new File((String) path[0]);
                    if (file.canRead()) {
                        Reader reader = new FileReader(file);
                        BufferedReader bufferedReader = new BufferedReader(reader);
                        try {
                            String line = bufferedReader.readLine();
                            // The expected-line length is built from TextUtils.indexOf on empty
                            // strings and from input, through the same a + b identities.
                            int emptyIndex = TextUtils.indexOf("", "");
                            int scaledIndex = emptyIndex * 46;
                            int biasedIndex = (scaledIndex ^ 0x2e) + ((scaledIndex & 0x2e) << 1);
                            int lowMask = ~(0xfffffffe ^ notInput | ~1 & notInput);
                            int indexTerm = -(-((lowMask & emptyIndex | emptyIndex ^ lowMask) * -90));
                            int indexSum = (biasedIndex & indexTerm) + (biasedIndex | indexTerm);
                            int inputLow = ~(0xfffffffe | input);
                            int indexLow = ~(emptyIndex | 1);
                            int lowTerm = (inputLow & indexLow | inputLow ^ indexLow) * -45;
                            int lowSum = (indexSum ^ lowTerm) + ((lowTerm & indexSum) << 1);
                            int notIndex = ~emptyIndex;
                            int indexOutside = ~(notIndex & input | notIndex ^ input);
                            int indexMask = ~1 & indexOutside | 0xfffffffe ^ indexOutside;
                            int bothOutside = ~(emptyIndex & notInput | notInput ^ emptyIndex);
                            int correctionTerm = -(-((bothOutside & indexMask | indexMask ^ bothOutside) * 45));
                            Object[] expected = new Object[1];
                            decryptString("", (lowSum ^ correctionTerm) + ((correctionTerm & lowSum) << 1), expected);
                            thirdMatches = line.equals((String) expected[0]);
                        } finally {
                            reader.close();
                            bufferedReader.close();
                        }
                    } else {
                        thirdMatches = false;
                    }
                } catch (Exception e) {
                    thirdMatches = false;
                }
                // A detail result needs both a third-file match and a first-file line that
                // differed. Otherwise control falls through to the default result.
                if (thirdMatches && firstLine != null) {
                    int step = TerminalAkeParameters.callIndex + 81;
                    TerminalAkeParameters.callCount = step % 128;
                    Object[] lineResult = new Object[4];
                    int[] hashSlot = new int[1];
                    int[] inputSlot = new int[1];
                    int[] codeSlot = new int[1];
                    lineResult[0] = hashSlot;
                    lineResult[1] = inputSlot;
                    lineResult[3] = codeSlot;
                    inputSlot[0] = input;
                    // The code is input with its 4 and 16 bits flipped, input ^ 20, so 6 becomes
                    // 18. Slot 2 carries the first file's line, and no other result puts a
                    // non-null value there.
                    codeSlot[0] = input & ~0x14 | notInput & 0x14;
                    lineResult[2] = firstLine;
                    int base = 1620588726 + (~(0xf1fb569e | notInput) | 0x11eb3ad6) * 519
                            + (~(0xf1fb7ede | notInput) | ~(0x1fefbbf7 | input)) * -519 + (~(input | 0x11eb3ad6) | 0xe04a961) * 519;
                    int shiftedBase = (base ^ 0x10) + ((base & 0x10) << 1);
                    int notBase = ~shiftedBase;
                    int notSalt = ~salt;
                    int baseOrSalt = notBase & notSalt | notBase ^ notSalt;
                    int notInputBits = ~input;
                    int firstMask = ~(baseOrSalt & notInputBits | baseOrSalt ^ notInputBits);
                    int notBaseAgain = ~shiftedBase;
                    int baseOrSaltBit = notBaseAgain ^ salt | notBaseAgain & salt;
                    int secondMask = ~(baseOrSaltBit & input | baseOrSaltBit ^ input);
                    int union = firstMask & secondMask | firstMask ^ secondMask;
                    int thirdMask = ~(notSalt ^ shiftedBase | notSalt & shiftedBase | input);
                    int fourthMask = ~(notBaseAgain ^ notSalt | notSalt & notBaseAgain);
                    int fifthMask = ~(notBaseAgain | notInput);
                    int sixthMask = ~(notBaseAgain ^ input | input & notBaseAgain);
                    int saltComplement = ~salt;
                    int saltOrInput = saltComplement & notInput | saltComplement ^ notInput;
                    int seventhMask = ~(shiftedBase & saltOrInput | saltOrInput ^ shiftedBase);
                    int mixed = shiftedBase * -1529 - ~-(-(salt * -764)) - 1 + (union & thirdMask | union ^ thirdMask) * 765
                            - ~((fourthMask & fifthMask | fourthMask ^ fifthMask) * 1530) - 1
                            - ~((seventhMask & sixthMask | sixthMask ^ seventhMask) * 765) - 1;
                    // Shift binds tighter than XOR, so this is (mixed << 13) ^ mixed, the first of
                    // the three xorshift steps.
                    int first = mixed << 13 ^ mixed;
                    int shiftedRight = first >>> 17;
                    int second = ~first & shiftedRight | ~shiftedRight & first;
                    int shiftedLeft = second << 5;
                    hashSlot[0] = (second | shiftedLeft) & ~(second & shiftedLeft);
                    return lineResult;
                }
            }
            // Default when no stage fired. The code equals input and the detail slot is null, so a
            // code matching slot 1 marks that nothing fired.
            Object[] defaultResult = new Object[4];
            int[] hashSlot = new int[1];
            int[] inputSlot = new int[1];
            int[] codeSlot = new int[1];
            defaultResult[0] = hashSlot;
            defaultResult[1] = inputSlot;
            defaultResult[3] = codeSlot;
            inputSlot[0] = input;
            codeSlot[0] = input;
            defaultResult[2] = null;
            int base = (~(0xe2c6bd33 | input) | 0x1d094284) * -283 + 959212579 + ~(0xffcfffb7 | input) * 283;
            int notBase = ~base;
            int scaled = -(-(base * -493)) - ~-(-(notBase * -988)) - 1;
            int weighted = -(-((0xffffffff ^ notInput | notInput) * 494));
            int outside = ~(0xffffffff ^ notBase | notBase) | ~(notInput ^ base | notInput & base);
            int notBaseAgain = ~base;
            int offset = -(-(((scaled | weighted) << 1) - (scaled ^ weighted)
                    - ~-(-((notBaseAgain & outside | outside ^ notBaseAgain) * 494)) - 1));
            // ((salt | offset) << 1) - (salt ^ offset) is salt + offset. The same three xorshift
            // steps then produce the hash.
            int mixed = ((salt | offset) << 1) - (salt ^ offset);
            int first = mixed ^ mixed << 13;
            int shiftedRight = first >>> 17;
            int second = ~first & shiftedRight | ~shiftedRight & first;
            int shiftedLeft = second << 5;
            hashSlot[0] = ~second & shiftedLeft | ~shiftedLeft & second;
            return defaultResult;
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sets the decodeNameC table to a new empty array. It runs first in the static block, before
     * any decoding can happen.
     */
    static void initNameC() {
        TerminalAkeParameters.nameBytesC = new byte[0];
        TerminalAkeParameters.nameSeedC = 26;
    }

    /**
     * The cast to the type variable is erased, so t is thrown unchanged while the compiler treats
     * the throw as unchecked. Declaring RuntimeException as the return type lets callers write
     * throw rethrow(t), so the compiler sees their catch block end there.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
