/*
 * Builds and records an unlock statistics event. buildEntries collects thirteen key/value pairs
 * describing the unlock attempt, the reader and the caller's endpoint, and the constructor hands
 * them to the StatisticsEvent superclass, adds up to two device-level values to the static
 * StatisticsMelEvent.extraFields map and then calls record(). Each map key is produced at run time
 * by decodeBlockString or decodeIndexedString. Those decoders call helper methods that
 * ReflectionCache returns by integer id, or resolves when the lookup gives null. The three small
 * name builders supply the member names passed to ReflectionCache.resolve and getMethod. Failures
 * leave every method through sneakyThrow, so callers get the thrown Throwable without an added
 * RuntimeException wrapper.
 */
package com.selbevia.origo.statistics.ble;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.seos.access.domain.AuthenticationInfo;
import com.selbevia.origo.OrigoMobileKeysImpl;
import com.selbevia.origo.api.OrigoAdditionalMetadata;
import com.selbevia.origo.api.OrigoEndpointInfo;
import com.selbevia.origo.api.OrigoMobileKeys;
import com.selbevia.origo.api.OrigoMobileKeysApi;
import com.selbevia.origo.crypto.StringDecoder;
import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.StatisticsMelEvent;
import com.selbevia.origo.statistics.reader.ReaderStatistics;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics event describing an unlock attempt at a reader.
 */
public final class UnlockStatisticsEvent extends StatisticsEvent {
    /**
     * Byte table that decodeFieldName steps through after its first output byte; assigned by
     * initFieldNameTable during class initialization.
     */
    private static byte[] fieldNameBytes;
    private static int fieldNameSeed;
    /**
     * Byte table for decodeLookupMethodName, assigned by initLookupNameTable; it is only read when
     * more than one output byte is requested.
     */
    private static byte[] lookupNameBytes;
    private static int lookupNameSeed;
    /**
     * Byte table for decodeHelperMethodName, assigned by initHelperNameTable; being non-null after
     * class initialization, it makes decodeHelperMethodName take its non-null start branch.
     */
    private static byte[] helperNameBytes;
    private static int helperNameSeed;
    /**
     * Parity counters: the decoders add a constant to one of them, store the sum modulo 128 in the
     * other and branch on its parity. Starting from 0, branchCounter + 39 and branchCounter + 99
     * are both odd, which selects the two-character read in decodeBlockString and the byte
     * conversion in decodeIndexedString. Only the index-table loop of decodeIndexedString writes
     * branchCounter.
     */
    private static int branchCounter;
    private static int branchState;
    /**
     * Lookup table for decodeIndexedString. Every entry is passed through a reflected one-int
     * helper before use, and alphabetKey goes through another helper to give the value subtracted
     * from each looked-up entry.
     */
    private static char[] alphabet;
    private static int alphabetKey;
    /**
     * Choose the input form in decodeIndexedString. useByteInput is tested first, and both flags
     * are only ever set to true in the static initializer, so the byte path is the one taken; the
     * char and index paths run only if useByteInput is false.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * Key parts for the two half-rounds of decodeBlockString. Each A value, XORed with a fixed
     * long and cut to its low sixteen bits, is added to the shifted char. Each B value goes to the
     * helper unchanged as its fourth argument. The firstRound pair drives the update of the right
     * char, the secondRound pair that of the left char.
     */
    private static char secondRoundKeyA;
    private static char secondRoundKeyB;
    private static char firstRoundKeyA;
    private static char firstRoundKeyB;

    static {
        // All static tables, keys and flags are assigned here once; none of the decoders runs
        // during initialization, so every value below is in place before the first constructor
        // call uses it.
        initHelperNameTable();
        branchCounter = 0;
        branchState = 1;
        initLookupNameTable();
        initFieldNameTable();
        alphabet = new char[]{};
        alphabetKey = 334568338;
        useCharInput = true;
        useByteInput = true;
        secondRoundKeyA = '\u0202';
        secondRoundKeyB = '\ucf0e';
        firstRoundKeyA = '\u9f3c';
        firstRoundKeyB = '\u169a';
    }

    /**
     * Constructs an UnlockStatisticsEvent
     */
    public UnlockStatisticsEvent(UnlockMelEventType type, Reader reader, List<String> origoIds, OrigoEndpointInfo endpoint,
                                 AuthenticationInfo info, boolean isForeground) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // buildEntries is evaluated as the super argument, so the time stamp state is advanced and
        // all thirteen entries exist before the base class receives them; a failure there leaves
        // the constructor unchecked.
        super(StatisticsMelEvent.EventType.UNLOCK, buildEntries(type, reader, origoIds, endpoint, info, isForeground));
        try {
            // Each extra value is added only when its source object is non-null; a missing
            // instance simply leaves that key out of the map.
            OrigoMobileKeys mobileKeys = OrigoMobileKeysApi.getInstance().getMobileKeys();
            if (mobileKeys != null) {
                // extraFields is a static map on StatisticsMelEvent, so what is put here is shared
                // state rather than part of this event's own entries array; intern() yields one
                // String instance for equal keys.
                AbstractMap fields = StatisticsMelEvent.extraFields;
                // Shifting the platform fading edge length right by 16 gives 0 for any value below
                // 65536, which makes the requested key length 10.
                int enforcementKeyLength = 10 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] enforcementKeyOut = new Object[1];
                decodeBlockString("", enforcementKeyLength, enforcementKeyOut);
                fields.put(((String) enforcementKeyOut[0]).intern(), mobileKeys.isDeviceEnforcementEnabled());
            }
            // The result is cast to OrigoMobileKeysImpl; any other runtime type raises
            // ClassCastException, which reaches the caller through sneakyThrow.
            OrigoMobileKeysImpl origoMobileKeysImpl = (OrigoMobileKeysImpl) OrigoMobileKeysApi.getInstance()
                    .getOrigoMobileKeysImpl();
            if (origoMobileKeysImpl != null) {
                AbstractMap fields = StatisticsMelEvent.extraFields;
                int workProfileKeyOffset = 126 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] workProfileKeyOut = new Object[1];
                decodeIndexedString(workProfileKeyOffset, null, null, "", workProfileKeyOut);
                fields.put(((String) workProfileKeyOut[0]).intern(), origoMobileKeysImpl.workProfilePackage());
            }
            // record() is called only after both optional puts, so any extra field added above is
            // already in the map when it runs.
            record();
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the caught Throwable itself; the throw keyword only tells the
            // compiler that this path ends.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Advances the stored time stamp state and builds the fields of the event.
     */
    private static Map.Entry[] buildEntries(UnlockMelEventType type, Reader reader, List<String> origoIds,
                                            OrigoEndpointInfo endpoint, AuthenticationInfo info, boolean isForeground) {
        // Works in two phases. First it reads the time stamp state from a static field found
        // through ReflectionCache id 86474412, creates or refreshes it, advances it and writes it
        // back. Then it fills the array in fixed order: unlock type, RSSI, scan response hex,
        // hashed address, id list, endpoint id, mean scan interval, dispatch result, scan
        // deviation, device name, reader name, last authenticated OID and the foreground flag.
        try {
            // The field handle is looked up by id first and resolved only when the lookup gives
            // null; Color.blue(0) is 0, so the resolve arguments are index 961 and name length 19.
            Object stampField = ReflectionCache.lookup(86474412);
            if (stampField == null) {
                int index = Color.blue(0) + 961;
                int nameLength = Color.blue(0) + 19;
                char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                // With seed 0, span 0 and offset -1, decodeFieldName yields a one-byte name: the
                // result array has 1 - 0 = 1 slot and the loop stops at once because index equals
                // last, which is 0.
                decodeFieldName(zero, zeroCopy, (byte) (zeroCopy - 1), nameOut);
                stampField = ReflectionCache.resolve(index, nameLength, key, 872400752, false, (String) nameOut[0], null);
            }
            // The field is static, so get(null) needs no instance; a null value means no state
            // exists yet, and control falls through to the factory call.
            Object[] stored = (Object[]) ((Field) stampField).get(null);
            long timestamp;
            Object[] state;
            // The labeled block obtains state one of two ways. When a stored time is greater than
            // the value from methods[0], a new state is built locally and break refresh skips the
            // factory. When nothing is stored, or the stored time is not ahead, control falls
            // through to the reflective factory call.
            refresh: {
                if (stored != null) {
                    long storedTime = ((long[]) stored[0])[0];
                    // methods[0] is invoked as a static method with no arguments, and its Long
                    // result becomes timestamp, the value compared against the stored time and
                    // later advanced.
                    timestamp = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (storedTime > timestamp) {
                        // The new state has the layout the rest of the method reads: slot 0 a
                        // one-element long array holding a time, and slot 1 a one-element int
                        // array holding the seed that later fixes the substring start for slot 11.
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long storedCopy = ((long[]) stored[0])[0];
                        ((long[]) times)[0] = storedCopy;
                        // Only the low 32 bits of the wall-clock time feed the seed; the constant
                        // masks and multipliers fold the time and its complement into one int
                        // before the scramble below.
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int mixed = 1892064770 + (~(0xb6975da7 | notNow) | 0x48202048) * 98
                                + (~(notNow | 0xea36284a) | 0xb6975da7 | ~(0x15c9d7b5 | now)) * -49
                                + (~(now | 0xb6975da7) | 0xa2160802) * 49 + 2006867976;
                        // These three lines form a xorshift32 step (left 13, unsigned right 17,
                        // left 5) that spreads every input bit across the word; an input of 0
                        // stays 0.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break refresh;
                    }
                }
                // When no newer stored state exists, a class named by a decoded string is loaded
                // and its single-int static method, also named by a decoded string, is called with
                // 2006867976 to create the state array.
                try {
                    Object[] args = {2006867976};
                    int classNameOffset = android.os.Process.getGidForName("") + 128;
                    Object[] classNameOut = new Object[1];
                    decodeIndexedString(classNameOffset, null, null,
                            "",
                            classNameOut);
                    Class<?> factoryClass = Class.forName(((String) classNameOut[0]).intern());
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] methodNameOut = new Object[1];
                    decodeLookupMethodName(zero, zeroCopy, (byte) zeroCopy, methodNameOut);
                    // getMethod only finds public methods, so the decoded name must match a public
                    // method taking one int; invoke with a null target succeeds only if that
                    // method is static.
                    state = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // On the factory path the base time is the one stored in the new state; on the
                // refresh path it is the value returned by methods[0].
                timestamp = ((long[]) state[0])[0];
            }
            // Each call moves the time forward by 4918 from the chosen base, so a base of 1000
            // becomes 5918; on the refresh path this overwrites the stored time that was first
            // copied into slot 0.
            long updated = timestamp + 4918L;
            ((long[]) state[0])[0] = updated;
            // The handle is looked up again before the write; on a miss it is resolved with the
            // same id 872400752 and the same decoded field name as the first lookup.
            Object stampFieldAgain = ReflectionCache.lookup(86474412);
            if (stampFieldAgain == null) {
                int index = 961 - KeyEvent.normalizeMetaState(0);
                float minVolume = AudioTrack.getMinVolume();
                int nameLength = 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeFieldName(zero, zeroCopy, (byte) (zeroCopy - 1), nameOut);
                stampFieldAgain = ReflectionCache.resolve(index, nameLength, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stampFieldAgain).set(null, state);
            // The array size matches the thirteen slots filled below; the array is returned
            // without checks, so adding an entry means growing it and setting the new slot.
            Map.Entry[] entries = new Map.Entry[13];
            int typeKeyLength = 3 - TextUtils.indexOf("", '0');
            Object[] typeKeyOut = new Object[1];
            decodeBlockString("", typeKeyLength, typeKeyOut);
            String typeKey = ((String) typeKeyOut[0]).intern();
            String typeName = type.name();
            entries[0] = new AbstractMap.SimpleEntry<>(typeKey, typeName);
            int rssiKeyOffset = ExpandableListView.getPackedPositionChild(0L) + 128;
            Object[] rssiKeyOut = new Object[1];
            decodeIndexedString(rssiKeyOffset, null, null, "", rssiKeyOut);
            String rssiKey = ((String) rssiKeyOut[0]).intern();
            // Each reader-derived value falls back to "" when reader is null, so a missing reader
            // still produces all thirteen slots; the type, id list, endpoint id and foreground
            // flag are taken from the other arguments.
            String rssi = reader != null ? String.valueOf(reader.rssi()) : "";
            entries[1] = new AbstractMap.SimpleEntry<>(rssiKey, rssi);
            int scanDataKeyLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7;
            Object[] scanDataKeyOut = new Object[1];
            decodeBlockString("", scanDataKeyLength, scanDataKeyOut);
            String scanDataKey = ((String) scanDataKeyOut[0]).intern();
            // The optional scan response bytes are stored as the hex string from bytesToHexString
            // rather than as the raw array.
            String scanData = reader != null ? OrigoAdditionalMetadata.bytesToHexString(reader.getOptionalScanResponseData()) : "";
            entries[2] = new AbstractMap.SimpleEntry<>(scanDataKey, scanData);
            int addressKeyOffset = 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] addressKeyOut = new Object[1];
            decodeIndexedString(addressKeyOffset, null, null, "", addressKeyOut);
            String addressKey = ((String) addressKeyOut[0]).intern();
            // The reader address is never stored raw: a non-null address is passed through
            // StringDecoder.hashHex, and either a null reader or a null address gives "".
            String address = reader != null && reader.address() != null ? StringDecoder.hashHex(reader.address()) : "";
            entries[3] = new AbstractMap.SimpleEntry<>(addressKey, address);
            int idsKeyLength = 9 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] idsKeyOut = new Object[1];
            decodeBlockString("", idsKeyLength, idsKeyOut);
            String idsKey = ((String) idsKeyOut[0]).intern();
            // The list object itself becomes the value, unlike the String values around it.
            entries[4] = new AbstractMap.SimpleEntry<>(idsKey, origoIds);
            int seosIdKeyOffset = (byte) KeyEvent.getModifierMetaStateMask() + 128;
            Object[] seosIdKeyOut = new Object[1];
            decodeIndexedString(seosIdKeyOffset, null, null, "", seosIdKeyOut);
            String seosIdKey = ((String) seosIdKeyOut[0]).intern();
            // endpoint is dereferenced without a null check, unlike reader and info, so callers
            // must pass a non-null endpoint.
            String seosId = endpoint.getSeosId();
            entries[5] = new AbstractMap.SimpleEntry<>(seosIdKey, seosId);
            int readerStatusKeyLength = 8 - Drawable.resolveOpacity(0, 0);
            Object[] readerStatusKeyOut = new Object[1];
            decodeBlockString("", readerStatusKeyLength, readerStatusKeyOut);
            String readerStatusKey = ((String) readerStatusKeyOut[0]).intern();
            // The mean scan interval from ReaderStatistics is stored in its String.valueOf form;
            // the scan deviation in slot 8 is stored the same way.
            String readerStatus = reader != null ? String.valueOf(ReaderStatistics.getMeanScanInterval(reader)) : "";
            entries[6] = new AbstractMap.SimpleEntry<>(readerStatusKey, readerStatus);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int dispatchedKeyLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8;
            Object[] dispatchedKeyOut = new Object[1];
            decodeBlockString("", dispatchedKeyLength, dispatchedKeyOut);
            String dispatchedKey = ((String) dispatchedKeyOut[0]).intern();
            // invokeDispatch gets the reader wrapped in an Object array, two constants of opposite
            // sign and the low 32 bits of the current time; its result is cast to Long, so any
            // other type raises ClassCastException.
            String dispatchedValue = reader != null
                    ? String.valueOf(((Long) ReaderStatistics.invokeDispatch(new Object[]{reader}, -1712038458, 1712038458,
                    (int) System.currentTimeMillis())).longValue()) : "";
            entries[7] = new AbstractMap.SimpleEntry<>(dispatchedKey, dispatchedValue);
            float maxVolume = AudioTrack.getMaxVolume();
            int readerMetricKeyLength = 10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] readerMetricKeyOut = new Object[1];
            decodeBlockString("", readerMetricKeyLength, readerMetricKeyOut);
            String readerMetricKey = ((String) readerMetricKeyOut[0]).intern();
            String readerMetric = reader != null ? String.valueOf(ReaderStatistics.getScanDeviation(reader)) : "";
            entries[8] = new AbstractMap.SimpleEntry<>(readerMetricKey, readerMetric);
            int readerDescriptionKeyOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
            Object[] readerDescriptionKeyOut = new Object[1];
            decodeIndexedString(readerDescriptionKeyOffset, null, null, "", readerDescriptionKeyOut);
            String readerDescriptionKey = ((String) readerDescriptionKeyOut[0]).intern();
            String readerDescription = reader != null ? ReaderStatistics.getDeviceName(reader) : "";
            entries[9] = new AbstractMap.SimpleEntry<>(readerDescriptionKey, readerDescription);
            float complexToFloat = TypedValue.complexToFloat(0);
            int readerNameKeyOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
            Object[] readerNameKeyOut = new Object[1];
            decodeIndexedString(readerNameKeyOffset, null, null, "", readerNameKeyOut);
            String readerNameKey = ((String) readerNameKeyOut[0]).intern();
            String readerName = reader != null ? reader.getName() : "";
            entries[10] = new AbstractMap.SimpleEntry<>(readerNameKey, readerName);
            // The key for slot 11 is the only key that depends on the time stamp state: two
            // decoded parts are joined with concat, and a seed-derived start index then cuts the
            // joined string with substring.
            int authKeyHeadOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
            Object[] authKeyHeadOut = new Object[1];
            decodeIndexedString(authKeyHeadOffset, null, null, "", authKeyHeadOut);
            String authKeyHead = ((String) authKeyHeadOut[0]).intern();
            float minVolume = AudioTrack.getMinVolume();
            int authKeyTailOffset = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] authKeyTailOut = new Object[1];
            decodeIndexedString(authKeyTailOffset, null, null, "", authKeyTailOut);
            String authKeyParts = authKeyHead.concat(((String) authKeyTailOut[0]).intern());
            // The start index of the key is derived from the time stamp state.
            int seed = ((int[]) state[1])[0];
            // The chain is built from bit identities: (a & b) + (a | b) equals a + b, and ((a | b)
            // << 1) - (a ^ b) equals a + b too, so for example flagged is combined + 8. The
            // divisor ends up as m * 929 for a masked value m, and since 37160 is 40 * 929, the
            // start is 40 / m rounded down: m = 1 gives 40 and m = 8 gives 5. m = 0 throws
            // ArithmeticException, and a start past the joined length throws
            // StringIndexOutOfBoundsException.
            int square = seed * seed;
            int scaled = -(2042503831 * seed);
            int sum = ((square | scaled) << 1) - (square ^ scaled) - ~-(seed * -2048594911) - 1;
            int masked = (sum ^ 0x93ca2910) + ((0x93ca2910 & sum) << 1);
            int high = masked >> 27;
            int reduced = ((high ^ 0xffffffc1) + ((high & ~0x3e) << 1)) / 32;
            int adjusted = (reduced & 1) + (reduced | 1);
            int middle = masked >> 21;
            int combined = -((masked & adjusted) + (adjusted | masked) ^ (((middle | 0xfffff001) << 1) - (middle ^ 0xfffff001)) / 2048 + 1);
            int flagged = (combined & 8) + (combined | 8);
            int exponent = ((flagged >> 23) - 1023) / 512;
            int step = ((exponent | 1) << 1) - (exponent ^ 1);
            String authKey = authKeyParts.substring(37160 / ((-((step ^ 1) + ((step & 1) << 1)) & flagged) * 929));
            // A null info gives "" for the last authenticated OID value.
            String authDescription = info != null ? ReaderStatistics.getLastAuthenticatedOid(info) : "";
            entries[11] = new AbstractMap.SimpleEntry<>(authKey, authDescription);
            int foregroundKeyLength = MotionEvent.axisFromString("") + 6;
            Object[] foregroundKeyOut = new Object[1];
            decodeBlockString("", foregroundKeyLength, foregroundKeyOut);
            String foregroundKey = ((String) foregroundKeyOut[0]).intern();
            // isForeground is boxed, so this slot holds a Boolean; together with the list in slot
            // 4 it is one of two values that are not Strings.
            Boolean foreground = isForeground;
            entries[12] = new AbstractMap.SimpleEntry<>(foregroundKey, foreground);
            return entries;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes character pairs in sixteen rounds each, using helper methods looked up by reflection.
     */
    private static void decodeBlockString(String encoded, int length, Object[] out) {
        // Treats the input as two-char blocks. For each block, sixteen rounds first replace the
        // right char using the left one and then the left char using the new right one, each
        // replacement coming from the reflected four-int helper with id 190962593. roundSum starts
        // at 58224, which is 16 * 40503 modulo 65536, and drops by 40503 per round, so after
        // sixteen rounds it is -589824, a multiple of 65536. Finally length trims the decoded
        // chars.
        try {
            int parity = 2 % 2;
            // A null encoded string leaves input null, and the input.length read below then throws
            // NullPointerException, which sneakyThrow passes on.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            StreamCipherState cursor = new StreamCipherState();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] pair = new char[2];
            // This loop ends only when the reflected helper with id -2083172280 moves
            // cursor.position forward; nothing else in the loop changes it.
            while (cursor.position < input.length) {
                // With branchCounter at 0 the sum is 39, which is odd, so the else branch reads
                // both chars of the block.
                int branch = branchCounter + 39;
                branchState = branch % 128;
                if (branch % 2 == 0) {
                    pair[1] = input[cursor.position];
                    pair[1] = input[cursor.position];
                } else {
                    pair[0] = input[cursor.position];
                    // Reading position + 1 requires an even input length; an odd length raises
                    // ArrayIndexOutOfBoundsException on the last block.
                    pair[1] = input[cursor.position + 1];
                }
                int branchAgain = branchCounter + 5;
                branchState = branchAgain % 128;
                int branchParity = branchAgain % 2;
                int roundSum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    decode: {
                        // Inside the decode block a finished round continues the loop, while a
                        // helper failure stores the Throwable and breaks to the rethrow code after
                        // the block.
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // Since + binds tighter than ^, this is (left + roundSum) XOR ((left
                            // << 4) + key part); together with left >>> 5 and firstRoundKeyB it
                            // makes the four helper arguments, with the right char first.
                            int mixedLeft = left + roundSum ^ (left << 4) + (char) (int) (firstRoundKeyA ^ 0x934e27514ee85543L);
                            int shiftedLeft = left >>> 5;
                            char keyB = firstRoundKeyB;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyB;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                // Both half-rounds use id 190962593 and the same four int
                                // parameter types; only the platform-derived index, length and key
                                // arguments given to resolve differ.
                                Object method = ReflectionCache.lookup(190962593);
                                if (method == null) {
                                    // convertQuartSecToDecDegrees(0) is 0.0, so the comparison
                                    // yields 0 and the index is 1282.
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int index = 1282 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                    int nameLength = 20 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char key = (char) (46424
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.resolve(index, nameLength, key, 1035559549, false,
                                            decodeHelperMethodName(zero, zeroCopy, (byte) (zeroCopy | 0x37)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The helper returns a boxed Character that becomes the new right
                                // char; a result of any other type raises ClassCastException,
                                // which is caught and rethrown below.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // The new right char is stored before the second half-round, which
                            // mixes from charValue, so that half-round works on the updated right
                            // value.
                            pair[1] = charValue;
                            char first = pair[0];
                            int mixedRight = charValue + roundSum ^ (charValue << 4) + (char) (int) (secondRoundKeyA ^ 0x934e27514ee85543L);
                            int shiftedRight = charValue >>> 5;
                            char keyD = secondRoundKeyB;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyD;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) first;
                                Object method = ReflectionCache.lookup(190962593);
                                if (method == null) {
                                    int index = 1282 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int nameLength = (ViewConfiguration.getTapTimeout() >> 16) + 20;
                                    char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 46423);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.resolve(index, nameLength, key, 1035559549, false,
                                            decodeHelperMethodName(zero, zeroCopy, (byte) (zeroCopy | 0x37)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            pair[0] = charValue1;
                            roundSum -= 40503;
                            round++;
                            continue;
                        }
                        // After the sixteenth round the pair is written back at the same two
                        // positions it was read from, so output keeps the layout of input.
                        output[cursor.position] = pair[0];
                        output[cursor.position + 1] = pair[1];
                        // The cursor object is passed as both arguments to the helper with id
                        // -2083172280, the only step in this method that can move the cursor.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-2083172280);
                            if (method == null) {
                                method = ReflectionCache.resolve(50 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        View.getDefaultSize(0, 0) + 17,
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), -1257379436, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // break leaves only the round loop; the outer while then tests the
                            // moved cursor against input.length.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // A reflected helper's exception arrives wrapped, so its cause is thrown when
                    // present, otherwise the caught Throwable itself.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // length must not exceed input.length, or the String constructor throws
            // StringIndexOutOfBoundsException; a smaller length drops trailing chars, such as
            // padding used to fill the last pair.
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes a string by indexing into the alphabet, after converting the alphabet and its key
     * through helper methods looked up by reflection.
     */
    private static void decodeIndexedString(int offset, String charSource, int[] indices, String byteSource, Object[] out) {
        // Builds a string by reading source values in reverse order, shifting each by offset to
        // index a converted alphabet and subtracting a converted key. First every alphabet entry
        // goes through the reflected one-int helper with id 1407859033, then alphabetKey through
        // the helper with id 234821115; only then is an input path chosen. In the byte and char
        // paths, state.position is moved only by the helper with id -506134966, which is given the
        // state object twice.
        try {
            Object bytesOrSource = byteSource;
            int parity = 2 % 2;
            // With branchCounter at 0 the sum is 99, which is odd, so the bytes are fetched once
            // and the branch ending in throw is skipped.
            if (byteSource != null) {
                int branch = branchCounter + 99;
                branchState = branch % 128;
                if (branch % 2 == 0) {
                    byteSource.getBytes("");
                    throw null;
                }
                bytesOrSource = byteSource.getBytes("");
            }
            byte[] bytes = (byte[]) bytesOrSource;
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            StreamCipherState state = new StreamCipherState();
            char[] table = alphabet;
            Throwable error;
            decode: {
                // Conversion fills a new array and only the local table is replaced, so the static
                // alphabet stays unconverted for the next call.
                if (table != null) {
                    int length = table.length;
                    char[] converted = new char[length];
                    for (int index = 0; index < length; index++) {
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.lookup(1407859033);
                            if (method == null) {
                                int methodIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 208;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int nameLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19;
                                char key = (char) KeyEvent.getDeadChar(0, 0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.resolve(methodIndex, nameLength, key, 1697808517, false,
                                        decodeHelperMethodName(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        converted[index] = charValue;
                    }
                    table = converted;
                }
                // The converted key is computed once per call and subtracted from every looked-up
                // table entry below.
                int key = alphabetKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.lookup(234821115);
                    if (method == null) {
                        int methodIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1163;
                        int nameLength = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char lookupKey = (char) (TextUtils.getOffsetBefore("", 0) + 53157);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ReflectionCache.resolve(methodIndex, nameLength, lookupKey, 992455719, false,
                                decodeHelperMethodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // Taken on every call, because useByteInput is only ever set to true.
                if (useByteInput) {
                    state.length = bytes.length;
                    char[] result = new char[state.length];
                    state.position = 0;
                    // The loop ends only after the reflected helper moves state.position up to
                    // state.length.
                    while (state.position < state.length) {
                        // Bytes are read back to front: with three bytes, result[0] comes from
                        // bytes[2] and result[2] from bytes[0]. Bytes are signed, from -128 to
                        // 127, so an offset of 128 maps them to indexes 0 to 255, e.g. a byte of
                        // -5 reads table[123]. The entry minus keyValue is cut to a 16-bit char.
                        result[state.position] = (char) (table[bytes[state.length - 1 - state.position] + offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(-506134966);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int methodIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 189;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int nameLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 18;
                                char lookupKey = (char) Color.blue(0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.resolve(methodIndex, nameLength, lookupKey, -687061098, false,
                                        decodeHelperMethodName(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                if (useCharInput) {
                    state.length = chars.length;
                    char[] result = new char[state.length];
                    state.position = 0;
                    while (state.position < state.length) {
                        // Each char-path step sets branchState from branchCounter + 49; at
                        // branchCounter 0 that is odd, which selects the reverse read in the else
                        // branch.
                        int branch = branchCounter + 49;
                        branchState = branch % 128;
                        if (branch % 2 == 0) {
                            result[state.position] = (char) (table[chars[state.length % state.position] * offset] >>> keyValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(-506134966);
                                if (method == null) {
                                    int methodIndex = 189 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    int nameLength = View.combineMeasuredStates(0, 0) + 19;
                                    float distance = PointF.length(0.0F, 0.0F);
                                    char lookupKey = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.resolve(methodIndex, nameLength, lookupKey, -687061098, false,
                                            decodeHelperMethodName(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        } else {
                            // Same back-to-front scheme as the byte path, except that offset is
                            // subtracted from the char value instead of added to it.
                            result[state.position] = (char) (table[chars[state.length - 1 - state.position] - offset] - keyValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(-506134966);
                                if (method == null) {
                                    int methodIndex = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 189;
                                    int nameLength = 19 - KeyEvent.normalizeMetaState(0);
                                    char lookupKey = (char) View.getDefaultSize(0, 0);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.resolve(methodIndex, nameLength, lookupKey, -687061098, false,
                                            decodeHelperMethodName(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // In the index path state.position is moved directly rather than by a helper, and
                // each step writes branchCounter, which changes the parities later decoder calls
                // see.
                state.length = indices.length;
                char[] result = new char[state.length];
                state.position = 0;
                while (state.position < state.length) {
                    int branch = branchState + 11;
                    branchCounter = branch % 128;
                    int next;
                    if (branch % 2 != 0) {
                        result[state.position] = (char) (table[indices[(state.length >> 1) * state.position] << offset] + keyValue);
                        next = state.position - 1;
                    } else {
                        result[state.position] = (char) (table[indices[state.length - 1 - state.position] - offset] - keyValue);
                        next = state.position + 1;
                    }
                    state.position = next;
                }
                out[0] = new String(result);
                return;
            }
            // Reached only through break decode; a wrapped helper failure is unwrapped to its
            // cause before being rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Produces count * 3 + 1 bytes: the first is seed + 65 and each later byte is the previous one
     * minus the next table byte, starting at index offset * 2 + 4. Bytes become chars through
     * String(byte[], int hibyte) with hibyte 0, so each char equals its unsigned byte value. Every
     * call in this class passes count 0, so the loop returns after one byte without reading the
     * table.
     */
    private static String decodeHelperMethodName(short count, short offset, int seed) {
        byte[] table = helperNameBytes;
        int position = offset * 2 + 4;
        int value = seed + 65;
        int length = count * 3 + 1;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            // Taken only if helperNameBytes is null; initHelperNameTable assigns a non-null array
            // during class initialization.
            value = -value + length;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (++index == length) {
                return new String(result, 0);
            }
            value = -table[position] + value;
            position++;
        }
    }

    /**
     * Called from the static initializer; it is not private, so a call from elsewhere in the
     * package replaces the table decodeFieldName reads.
     */
    static void initFieldNameTable() {
        fieldNameBytes = new byte[]{};
        fieldNameSeed = 230;
    }

    /**
     * Called from the static initializer; it assigns the table that decodeLookupMethodName reads
     * when asked for more than one byte.
     */
    static void initLookupNameTable() {
        lookupNameBytes = new byte[]{};
        lookupNameSeed = 216;
    }

    /**
     * Called first in the static initializer; it assigns the table decodeHelperMethodName reads
     * for names longer than one byte.
     */
    static void initHelperNameTable() {
        helperNameBytes = new byte[]{};
        helperNameSeed = 119;
    }

    /**
     * Produces 1 - span * 3 bytes, so span must be 0 or negative; span -1 gives 4 bytes. The first
     * byte is seed * 2 + 97, and each later byte subtracts the next table byte, read from offset +
     * 5 onward because position rises before each read. Callers here pass span 0 and get a single
     * byte, leaving the table unread.
     */
    private static void decodeFieldName(byte seed, short span, short offset, Object[] out) {
        byte[] table = fieldNameBytes;
        int value = seed * 2 + 97;
        int scaledSpan = span * 3;
        int position = offset + 4;
        byte[] result = new byte[1 - scaledSpan];
        int last = 0 - scaledSpan;
        int index;
        if (table == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = -table[position] + value;
        }
    }

    /**
     * Produces count * 3 + 1 bytes starting from seed * 2 + 97, each later byte subtracting a
     * table byte read from index 4 - offset * 3 onward, since position rises before each read. The
     * only caller passes zeros, which gives one byte and leaves the table unread.
     */
    private static void decodeLookupMethodName(short count, int offset, byte seed, Object[] out) {
        int position = 3 - offset * 3;
        byte[] table = lookupNameBytes;
        int length = count * 3 + 1;
        int value = seed * 2 + 97;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value = position + -value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            position++;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            value += -table[position];
            index = next;
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so the compiler treats the throw as
     * unchecked, while the unchecked cast lets the original Throwable, checked or not, be thrown
     * unchanged. The method never returns; its RuntimeException return type only lets callers
     * write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
