/*
 * Turns JSON commands from a server into secure element APDU exchanges and JSON acknowledgements,
 * and leaves the transport step to subclasses through execute. parseCommand reads a SeosCommand
 * with Gson and reports progress. It answers POLL by sleeping and returning an empty OK
 * acknowledgement; for any other type it parses each hex APDU, sends the batch through the secure
 * element manager and wraps the responses. An UNINSTALL sets a pending flag that releaseSession
 * later uses to clear the stored session and region. Static routines let dispatch choose between
 * an environment check that returns a four-slot status record and a service id lookup, and helpers
 * rebuild strings at run time from character and byte tables.
 */
package com.assaabloy.mobilekeys.api.internal.redeem;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.ProgressType;
import com.assaabloy.mobilekeys.api.Region;
import com.assaabloy.mobilekeys.api.internal.apdu.ApduList;
import com.assaabloy.mobilekeys.api.internal.apdu.ApduResponse;
import com.assaabloy.mobilekeys.api.internal.securesession.SecureElementManager;
import com.assaabloy.mobilekeys.api.internal.config.ConfigStore;
import com.assaabloy.mobilekeys.api.internal.statistics.IssueStatistic;
import com.assaabloy.mobilekeys.api.internal.statistics.RevokeStatistic;
import com.assaabloy.mobilekeys.api.internal.statistics.StatisticsRecorder;
import com.assaabloy.mobilekeys.api.internal.statistics.UpdateStatistic;
import com.assaabloy.mobilekeys.api.internal.transport.CommandQueue;
import com.assaabloy.mobilekeys.api.internal.transport.TransportException;
import com.assaabloy.mobilekeys.api.internal.transport.TransportResponse;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.endpointApi.dto.CommandStatus;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosAcknowledgement;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosCommand;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosCommandType;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public abstract class SeosCommandProcessor extends BaseCommandProcessor {

    /**
     * Byte table read by decodeName. It is filled by initNameBytes in the static initializer, and
     * its first entry seeds the name lookup inside computeIntegrity.
     */
    private static byte[] nameBytes = null;
    private static int nameBytesKey;
    /**
     * Byte table read by decodeMethodName, filled by initMethodNameBytes in the static
     * initializer.
     */
    private static byte[] methodNameBytes = null;
    private static int methodNameBytesKey;
    /**
     * Character table used by decryptString. Each call first maps every entry through a
     * reflectively resolved method, then indexes the mapped copy as a grid with alphabetWidth
     * columns.
     */
    private static char[] cipherAlphabet;
    /**
     * Encoded grid width. decryptString maps it through the same method as the table entries
     * before using it as the column count.
     */
    private static char alphabetWidth;

    /**
     * Session store. It supplies the token sent with every response, receives the last update time
     * per service, and is cleared after an uninstall.
     */
    private final ConfigStore session;
    /**
     * Performs both the batched APDU transmit and the uninstall request for UNINSTALL commands.
     */
    private final SecureElementManager secureElement;
    private final StatisticsRecorder statistics;

    /**
     * Passed with serviceId and each command id to IdResolver. The field is private and the shown
     * code never reassigns it.
     */
    private String endpointId;
    private String serviceId;
    /**
     * Set while an UNINSTALL is handled. releaseSession clears session state only while this is
     * true, then resets it.
     */
    private boolean uninstallPending = false;

    static {
        // The byte tables are filled before the character table and width are set, so all four are
        // ready before any static method of the class runs.
        initMethodNameBytes();
        initNameBytes();
        cipherAlphabet = new char[]{};
        alphabetWidth = '\u3bfd';
    }

    // Routes to the integrity check or to the service id lookup, depending on the selector values
    public static Object dispatch(Object[] arguments, int selector, int offset, int noise) {
        // The complements are computed once and reused across the bitwise terms of the selector
        // sum.
        int notSelector = ~selector;
        int notOffset = ~offset;
        int notEither = notSelector | notOffset;
        int notNoise = ~noise;
        return selector * -1529 + offset * -764
                + (~(offset | notSelector | noise) | ~(notEither | notNoise) | ~(notOffset | selector | noise)) * 765
                + (~notEither | ~(notSelector | notNoise)) * 1530
                + (~(selector | (notOffset | notNoise)) | ~(notSelector | noise)) * 765 != 1
                ? computeIntegrity(arguments) : readServiceId(arguments);
    }

    /**
     * The base class receives the queue and progress callback. The remaining collaborators stay
     * here and are used by parseCommand, recordTimestamp and releaseSession.
     */
    protected SeosCommandProcessor(String endpointId,
                                   String serviceId,
                                   ConfigStore session,
                                   CommandQueue commandQueue,
                                   SecureElementManager secureElement,
                                   MobileKeysCallback progressCallback,
                                   StatisticsRecorder statistics) {
        super(commandQueue, progressCallback);
        this.endpointId = endpointId;
        this.serviceId = serviceId;
        this.session = session;
        this.secureElement = secureElement;
        this.statistics = statistics;
    }

    @Override
    protected final CommandResponse parseCommand(String commandString) throws CommandException {

        // A fresh Gson instance is created on each call. Gson returns null for a JSON null
        // document, and the next line would then fail on cmd.
        SeosCommand cmd = new Gson().fromJson(commandString, SeosCommand.class);

        // Progress is reported before the type is checked, so POLL commands also produce a
        // progress event.
        reportProgress(ProgressType.fromCommandType(cmd.getSeosCommandType()));

        // The id is resolved once and reused in every response from this call and in the
        // asynchronous uninstall parameters.
        final String commandId = resolveCommandId(cmd.getCommandId());

        if (cmd.getSeosCommandType() == SeosCommandType.POLL) {
            // The calling thread blocks for the interval the server chose. Then an OK
            // acknowledgement with no APDUs is returned, and no statistics are recorded for POLL.
            pause(cmd.getPollIntervalMillis());
            SeosAcknowledgement ack = new SeosAcknowledgement()
                    .withCommandStatus(CommandStatus.OK)
                    .withResponseApdus(Collections.emptyList());
            return new CommandResponse(new Gson().toJson(ack), commandId, getToken());
        }

        final List<String> snmpApdus = cmd.getSnmpApdus();

        ApduList apdus = new ApduList();

        // Each entry is a hex string parsed into one ApduCommand. Server order is kept in the
        // batch, so response APDUs line up with the commands sent.
        for (final String str : snmpApdus) {
            final ApduCommand cmd2 = ApduCommand.parseHexString(str);
            apdus.commands.add(cmd2);
        }

        // The whole batch is sent in one transmit call. The acknowledgement starts as OK and
        // carries the response APDUs in the order they are returned.
        ApduResponse response = secureElement.transmit(apdus);

        SeosAcknowledgement ack = new SeosAcknowledgement()
                .withCommandStatus(CommandStatus.OK)
                .withResponseApdus(response.getResponseApdus());

        if (cmd.getSeosCommandType() == SeosCommandType.UNINSTALL) {
            // The flag is set before the uninstall call, so releaseSession still clears session
            // state if the call returns a failure or the asynchronous branch throws.
            uninstallPending = true;
            // The uninstall parameters carry the resolved command id and the acknowledgement
            // serialized as built so far, with status OK and the response APDUs.
            SecureElementConnection.UninstallResult result =
                    secureElement.uninstall(new AsynchronousUninstallParameters(commandId, new Gson().toJson(ack)));
            if (result == SecureElementConnection.UninstallResult.ASYNCHRONOUS) {
                // An asynchronous uninstall is reported to the caller as a command exception
                float minVolume = AudioTrack.getMinVolume();
                // Length and shift for the message text come from platform values at run time.
                // decryptString writes the resulting text into message[0].
                int messageLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22;
                byte messageShift = (byte) (115 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                Object[] message = new Object[1];
                decryptString(messageLength, messageShift,
                        "",
                        message);
                // Throwing here skips recordStatistics, so an asynchronous uninstall records no
                // uninstall statistic in this method.
                throw new CommandException(((String) message[0]).intern());
            } else if (result != SecureElementConnection.UninstallResult.OK) {
                ack.setCommandStatus(CommandStatus.FAILED);
            }
        }
        // Runs for every non-POLL command that gets this far, including an uninstall marked
        // FAILED.
        recordStatistics(cmd.getSeosCommandType());
        return new CommandResponse(new Gson().toJson(ack), commandId, getToken());
    }

    /**
     * An interrupt ends the sleep early and is swallowed, so the poll reply goes out without the
     * full wait. A negative interval makes Thread.sleep throw IllegalArgumentException, which is
     * not caught here.
     */
    private static void pause(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
        }
    }

    @Override
    protected final void recordTimestamp() {
        // The time is stored per service id, as wall-clock milliseconds since the epoch.
        session.setLastUpdateTime(serviceId, System.currentTimeMillis());
    }

    @Override
    protected final void releaseSession() {
        // Clearing runs only after an UNINSTALL was parsed. Resetting the flag makes a second call
        // do nothing until the next uninstall.
        if (uninstallPending) {
            session.clear();
            // Region is set to null explicitly after the clear. The cast selects the Region
            // overload of setRegion.
            session.setRegion((Region) null);
            uninstallPending = false;
        }
    }

    private void recordStatistics(SeosCommandType type) {
        // POLL and any unlisted type fall to default and record nothing. UNINSTALL uses
        // recordUninstall instead of a statistic object.
        switch (type) {
            case ISSUE:
                statistics.record(new IssueStatistic());
                break;
            case UPDATE:
                statistics.record(new UpdateStatistic());
                break;
            case UNINSTALL:
                statistics.recordUninstall();
                break;
            case REVOKE:
                statistics.record(new RevokeStatistic());
                break;
            default:
                break;
        }
    }

    protected final String getEndpointId() {
        return endpointId;
    }

    /**
     * Reached only through dispatch. arguments[0] must be a SeosCommandProcessor, which
     * getServiceId guarantees by passing this.
     */
    private static Object readServiceId(Object[] arguments) {
        SeosCommandProcessor processor = (SeosCommandProcessor) arguments[0];
        return processor.serviceId;
    }

    /**
     * The token is read from the session on every call, so each response carries whatever token
     * the session holds at that moment.
     */
    protected final String getToken() {
        return session.getSessionToken();
    }

    /**
     * Combines both identifiers of this processor with the server's id. The result is the command
     * id for every response built in parseCommand.
     */
    private String resolveCommandId(String commandId) {
        return IdResolver.resolve(endpointId, serviceId, commandId);
    }

    // Decodes a pair-wise substituted string against the cipher alphabet and writes the result to result[0]
    private static void decryptString(int length, byte shift, String encoded, Object[] result) {
        try {
            // A null encoded string leaves input null, and the loops below read characters from
            // input.
            char[] input = encoded != null ? encoded.toCharArray() : null;
            StreamCipherState state = new StreamCipherState();
            char[] alphabet = cipherAlphabet;
            Throwable failure;
            // Any failure in a reflective call stores the throwable and leaves this labelled
            // block. The code after the block rethrows its cause when there is one, otherwise the
            // throwable itself.
            decode: {
                // Each table character is mapped through the method cached under one key. On a
                // cache miss, the method is resolved using values computed from platform calls.
                // The mapped copy replaces the local alphabet only, so the static table is left
                // unchanged.
                if (alphabet != null) {
                    int size = alphabet.length;
                    char[] decodedAlphabet = new char[size];
                    for (int index = 0; index < size; index++) {
                        char encodedChar = alphabet[index];
                        char decodedChar;
                        try {
                            Object[] arguments = {(int) encodedChar};
                            Object method = ReflectionCache.lookup(-1162191831);
                            if (method == null) {
                                int resolverOffset = View.MeasureSpec.getSize(0) + 2113;
                                char resolverKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 17871);
                                int resolverLength = 20 - Color.argb(0, 0, 0, 0);
                                byte seed = (byte) 0;
                                byte nameLength = (byte) seed;
                                method = ReflectionCache.resolve(resolverOffset, resolverKey, resolverLength, 1075832825,
                                        false, decodeMethodName(seed, nameLength, (byte) nameLength),
                                        new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedAlphabet[index] = decodedChar;
                    }
                    alphabet = decodedAlphabet;
                }
                // The width is mapped through the same method key as the table characters, so the
                // table and the width are decoded the same way.
                char encodedWidth = alphabetWidth;
                char width;
                try {
                    Object[] arguments = {(int) encodedWidth};
                    Object method = ReflectionCache.lookup(-1162191831);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int resolverOffset = 2113 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        char resolverKey = (char) (Color.red(0) + 17871);
                        int resolverLength = 20 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        byte seed = (byte) 0;
                        byte nameLength = (byte) seed;
                        method = ReflectionCache.resolve(resolverOffset, resolverKey, resolverLength, 1075832825, false,
                                decodeMethodName(seed, nameLength, (byte) nameLength), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // With an odd length the last character is decoded alone by subtracting shift and
                // is left out of the pairs. For example, length 5 gives pairedLength 4, output[4]
                // = input[4] - shift, and pairs start at positions 0 and 2.
                char[] output = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (input[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    // The shared state object holds the current position, both characters of the
                    // pair, and the row and column fields that the three cases below read.
                    state.position = 0;
                    while (state.position < pairedLength) {
                        state.first = input[state.position];
                        state.second = input[state.position + 1];
                        // A pair of equal characters skips the grid and has shift subtracted from
                        // both.
                        if (state.first == state.second) {
                            output[state.position] = (char) (state.first - shift);
                            output[state.position + 1] = (char) (state.second - shift);
                        } else {
                            int column;
                            try {
                                // A reflective call taking the state and the width returns a
                                // column. That column is compared with state.secondColumn to
                                // choose one of the three grid cases below.
                                Object[] arguments = {state, state, (int) width, state, state, (int) width, state,
                                        state, (int) width, state, state, (int) width, state};
                                Object method = ReflectionCache.lookup(-2137181895);
                                if (method == null) {
                                    int resolverOffset = android.os.Process.getGidForName("") + 1298;
                                    char resolverKey = (char) View.getDefaultSize(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int resolverLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
                                    byte seed = (byte) 0;
                                    byte nameLength = (byte) seed;
                                    method = ReflectionCache.resolve(resolverOffset, resolverKey, resolverLength,
                                            2050525929, false, decodeMethodName(seed, nameLength, (byte) (nameLength + 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the column matches, a second reflective call gives the first
                            // character's table index. The second index is row times width plus
                            // column; for example, width 5, secondRow 2 and secondColumn 3 give
                            // 13.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] arguments = {state, state, (int) width, (int) width, state, state,
                                            (int) width, (int) width, state, (int) width, state};
                                    Object method = ReflectionCache.lookup(-1793695654);
                                    if (method == null) {
                                        int resolverOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1949;
                                        char resolverKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 48516);
                                        int resolverLength = (byte) KeyEvent.getModifierMetaStateMask() + 21;
                                        byte seed = (byte) 0;
                                        byte nameLength = (byte) seed;
                                        method = ReflectionCache.resolve(resolverOffset, resolverKey, resolverLength,
                                                1874058122, false,
                                                decodeMethodName(seed, nameLength, (byte) (nameLength | 6)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = alphabet[firstIndex];
                                output[state.position + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Both columns move one place left and wrap around. Adding width
                                // before subtracting keeps the value non-negative; for example,
                                // width 5 and column 0 give (0 + 5 - 1) % 5 = 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = alphabet[firstIndex];
                                output[state.position + 1] = alphabet[secondIndex];
                            } else {
                                // Otherwise each character keeps its row and takes the other
                                // character's column. With width 5, first at (1, 2) and second at
                                // (3, 4), the indices are 1*5+4 = 9 and 3*5+2 = 17.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.position] = alphabet[firstIndex];
                                output[state.position + 1] = alphabet[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                // The mask is applied last to every output character, including the odd trailing
                // one and equal pairs. The shift subtraction and grid lookups therefore act on
                // values before masking.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reached only through a break from the decode block. Reflection wraps the target's
            // exception, so its cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Runs the environment checks and returns a scrambled status record for the given value
    private static Object computeIntegrity(Object[] arguments) {
        try {
            // arguments[0] is echoed into slot 1, and arguments[1] is added into each hash. In
            // every record, slot 0 holds a one-int hash, slot 2 holds null or a line of text, and
            // slot 3 holds the status, which equals expected when a stage passes and expected XOR
            // a stage constant when it flags.
            int expected = ((Number) arguments[0]).intValue();
            int salt = ((Number) arguments[1]).intValue();
            Object[] result;
            // First stage: two method names are decoded. For each, a class name is decoded and
            // that class's static no-argument method is invoked. A true result exits the loop with
            // status expected XOR 1, both false values give status expected, and any exception
            // gives status expected XOR 2.
            checked: {
                failed: {
                    try {
                        String[] methodNames = new String[2];
                        int firstLength = 19 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        byte firstShift = (byte) (108 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        Object[] firstName = new Object[1];
                        decryptString(firstLength, firstShift,
                                "",
                                firstName);
                        methodNames[0] = ((String) firstName[0]).intern();
                        int secondLength = 18 - TextUtils.indexOf("", "");
                        byte secondShift = (byte) (24 - View.MeasureSpec.getSize(0));
                        Object[] secondName = new Object[1];
                        decryptString(secondLength, secondShift,
                                "",
                                secondName);
                        methodNames[1] = ((String) secondName[0]).intern();
                        int index = 0;
                        while (true) {
                            if (index >= 2) {
                                result = new Object[4];
                                result[0] = new int[1];
                                int[] echoed = (int[]) (result[1] = new int[1]);
                                int[] status = (int[]) (result[3] = new int[1]);
                                echoed[0] = expected;
                                status[0] = expected;
                                result[2] = null;
                                // The hash mixes the low 32 bits of the current time with
                                // constants and the salt. The shifts by 13, 17 (unsigned) and 5
                                // are the steps of a 32-bit xorshift.
                                int now = (int) System.currentTimeMillis();
                                int masked = ~(0xd9231f2f | now);
                                int inverted = ~now;
                                int hash = 710212003 + (0x6cce090 | masked) * -280 + (masked | ~(0x6ecfc98 | now)) * 140
                                        + (~(inverted | 0x26fcfcd8) | (~(0xdfefffbf | now) | ~(0xf9331f6f | inverted))) * 140
                                        + salt;
                                int shifted = hash << 13 ^ hash;
                                int folded = shifted ^ shifted >>> 17;
                                ((int[]) result[0])[0] = folded ^ folded << 5;
                                break checked;
                            }
                            String methodName = methodNames[index];
                            int classNameLength = 16 - Drawable.resolveOpacity(0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            byte classNameShift = (byte) (108 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            Object[] className = new Object[1];
                            decryptString(classNameLength, classNameShift,
                                    "",
                                    className);
                            Class checkClass = Class.forName(((String) className[0]).intern());
                            if ((Boolean) checkClass.getMethod(methodName).invoke(checkClass, (Object[]) null)) {
                                break;
                            }
                            index++;
                        }
                    } catch (Exception e) {
                        break failed;
                    }
                    int flagged = expected ^ 1;
                    try {
                        result = new Object[4];
                        result[0] = new int[1];
                        int[] echoed = (int[]) (result[1] = new int[1]);
                        int[] status = (int[]) (result[3] = new int[1]);
                        echoed[0] = expected;
                        status[0] = flagged;
                        result[2] = null;
                        int now = (int) System.currentTimeMillis();
                        int hash = (~(now | 0x5f5954a) | 0x19fa4eed) * 56 - 1284574033
                                + (~(~now | 0x19fa4eed) | 0x5f5954a) * 56 + 16 + salt;
                        int shifted = hash << 13 ^ hash;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) result[0])[0] = folded ^ folded << 5;
                    } catch (Exception e) {
                        break failed;
                    }
                    break checked;
                }
                result = new Object[4];
                result[0] = new int[1];
                int[] echoed = (int[]) (result[1] = new int[1]);
                int[] status = (int[]) (result[3] = new int[1]);
                echoed[0] = expected;
                status[0] = expected ^ 2;
                result[2] = null;
                int inverted = ~(int) System.currentTimeMillis();
                int hash = -201699294 + ~(0xf6f8aedb | inverted) * -783
                        + (~(inverted | 0xf6788ad3) | 0xd688a69b) * 783 + 16 + salt;
                int shifted = hash << 13 ^ hash;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) result[0])[0] = folded ^ folded << 5;
            }
            // An early return when the status differs from expected, so later stages run only
            // while every earlier stage passed.
            if (expected != ((int[]) result[3])[0]) {
                return result;
            }
            long timestamp;
            try {
                // Second stage: a no-argument method, resolved by a name decoded from nameBytes
                // when it is not cached, returns a long. Invocation failures rethrow their cause
                // when present.
                Object method = ReflectionCache.lookup(-1343707997);
                if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int resolverOffset = 2154 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char resolverKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                    int resolverLength = 20 - (ViewConfiguration.getTapTimeout() >> 16);
                    byte seed = (byte) nameBytes[0];
                    byte nameLength = (byte) seed;
                    Object[] name = new Object[1];
                    decodeName(seed, nameLength, (byte) nameLength, name);
                    method = ReflectionCache.resolve(resolverOffset, resolverKey, resolverLength, 1431117683, false,
                            (String) name[0], new Class[0]);
                }
                timestamp = (Long) ((Method) method).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The returned long is mixed with a constant and the current time into combined. The
            // test below compares a bitwise combination of its halves with 1, and a match produces
            // status expected XOR 0xa.
            long base = 725716740;
            int now = (int) System.currentTimeMillis();
            long factor = -318;
            long allBits = -1;
            long notBase = base ^ allBits;
            long notTimestamp = timestamp ^ allBits;
            long nowLong = now;
            long combined = -317 * base + 319 * timestamp
                    + ((notBase | notTimestamp | nowLong) ^ allBits | (nowLong ^ allBits | base | timestamp) ^ allBits) * factor
                    + factor * ((notTimestamp | base) ^ allBits | (base | nowLong) ^ allBits)
                    + 318 * (notTimestamp | (notBase | nowLong) ^ allBits) + 88536285;
            int firstTime = (int) System.currentTimeMillis();
            int firstInverted = ~firstTime;
            int secondTime = (int) System.currentTimeMillis();
            int secondInverted = ~secondTime;
            Object[] timeResult;
            if (((int) (combined >> 32) & -157556306 + (0xd613a1b5 | firstTime) * 140
                    + (~(0xd613a1b5 | firstInverted) | 0x29841240) * -280
                    + (~(firstTime | 0xd67bedbf) | (~(0x7f96b3f5 | firstInverted) | 0x80010000)) * 140
                    | (int) combined & 320204275 + (0x29a51515 | secondTime) * 614
                    + (~(0x1686a05a | secondInverted) | 0x29211505 | ~(0xc0dc4ab0 | secondInverted)) * -1228
                    + (~(secondInverted | 0xe9fd5fb5) | ~(0x3fa7b55f | secondInverted)) * 614) == 1) {
                timeResult = new Object[4];
                timeResult[0] = new int[1];
                int[] echoed = (int[]) (timeResult[1] = new int[1]);
                int[] status = (int[]) (timeResult[3] = new int[1]);
                echoed[0] = expected;
                status[0] = expected ^ 0xa;
                timeResult[2] = null;
                int time = (int) System.currentTimeMillis();
                int hash = salt + (-153752505 + (~(0xd2ef3c4 | time) | 0x2d1ed7fc) * -366
                        + (~(time | 0x2d3ef7fc) | 0xd0ed3c4) * 366 + 16);
                int shifted = hash << 13 ^ hash;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) timeResult[0])[0] = folded ^ folded << 5;
            } else {
                timeResult = new Object[4];
                timeResult[0] = new int[1];
                int[] echoed = (int[]) (timeResult[1] = new int[1]);
                int[] status = (int[]) (timeResult[3] = new int[1]);
                echoed[0] = expected;
                status[0] = expected;
                timeResult[2] = null;
                int time = (int) System.currentTimeMillis();
                int inverted = ~time;
                int hash = salt + (-2119728404 + (~(inverted | 0xfeec38f5) | 0x2103ab42) * -1042
                        + (0xfeec38f5 | time) * 521
                        + (~(time | 0xdefc54bd) | 0x20002840 | ~(inverted | 0xffefbbf7)) * 521);
                int shifted = hash << 13 ^ hash;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) timeResult[0])[0] = folded ^ folded << 5;
            }
            if (expected != ((int[]) timeResult[3])[0]) {
                return timeResult;
            }
            // Third stage, first file: firstLine stays non-null only when the file is readable and
            // its first line differs from a decoded value. An empty file gives a null line, equals
            // then throws, and the outer catch sets firstLine to null.
            String firstLine;
            try {
                int pathLength = KeyEvent.getDeadChar(0, 0) + 40;
                byte pathShift = (byte) (TextUtils.getOffsetAfter("", 0) + 67);
                Object[] path = new Object[1];
                decryptString(pathLength, pathShift,
                        "",
                        path);
                File file = new File(((String) path[0]).intern());
                if (file.canRead()) {
                    Reader reader = new FileReader(file);
                    BufferedReader bufferedReader = new BufferedReader(reader);
                    boolean matchesExpected;
                    try {
                        firstLine = bufferedReader.readLine();
                        int valueLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
                        byte valueShift = (byte) (ImageFormat.getBitsPerPixel(0) + 78);
                        Object[] value = new Object[1];
                        decryptString(valueLength, valueShift, "", value);
                        matchesExpected = firstLine.equals(((String) value[0]).intern());
                    } catch (Throwable e) {
                        // Both readers are closed before the failure is rethrown to the outer
                        // catch, so the file is not left open.
                        reader.close();
                        bufferedReader.close();
                        throw e;
                    }
                    reader.close();
                    bufferedReader.close();
                    if (matchesExpected) {
                        firstLine = null;
                    }
                } else {
                    firstLine = null;
                }
            } catch (Exception e) {
                firstLine = null;
            }
            // Second file: secondMatches is true only when the file is readable and its first line
            // equals a decoded value. Any exception counts as no match.
            boolean secondMatches;
            try {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int pathLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 31;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                byte pathShift = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 60);
                Object[] path = new Object[1];
                decryptString(pathLength, pathShift,
                        "",
                        path);
                File file = new File(((String) path[0]).intern());
                if (file.canRead()) {
                    Reader reader = new FileReader(file);
                    BufferedReader bufferedReader = new BufferedReader(reader);
                    try {
                        String line = bufferedReader.readLine();
                        int valueLength = -TextUtils.indexOf("", '0', 0, 0);
                        byte valueShift = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 46);
                        Object[] value = new Object[1];
                        decryptString(valueLength, valueShift, "", value);
                        secondMatches = line.equals(((String) value[0]).intern());
                    } finally {
                        reader.close();
                        bufferedReader.close();
                    }
                } else {
                    secondMatches = false;
                }
            } catch (Exception e) {
                secondMatches = false;
            }
            // The third file is read only when the second file matched. A record with status
            // expected XOR 0x14 is returned only when the third file also matched and firstLine is
            // non-null, and that record carries firstLine in slot 2.
            if (secondMatches) {
                boolean thirdMatches;
                try {
                    int pathLength = 35 - TextUtils.indexOf("", '0', 0);
                    byte pathShift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 12);
                    Object[] path = new Object[1];
                    decryptString(pathLength, pathShift,
                            "",
                            path);
                    File file = new File(((String) path[0]).intern());
                    if (file.canRead()) {
                        Reader reader = new FileReader(file);
                        BufferedReader bufferedReader = new BufferedReader(reader);
                        try {
                            String line = bufferedReader.readLine();
                            int valueLength = -TextUtils.indexOf("", '0');
                            byte valueShift = (byte) (45 - KeyEvent.normalizeMetaState(0));
                            Object[] value = new Object[1];
                            decryptString(valueLength, valueShift, "", value);
                            thirdMatches = line.equals(((String) value[0]).intern());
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
                if (thirdMatches && firstLine != null) {
                    Object[] fileResult = new Object[4];
                    fileResult[0] = new int[1];
                    int[] echoed = (int[]) (fileResult[1] = new int[1]);
                    int[] status = (int[]) (fileResult[3] = new int[1]);
                    echoed[0] = expected;
                    status[0] = expected ^ 0x14;
                    fileResult[2] = firstLine;
                    int inverted = ~(int) System.currentTimeMillis();
                    int hash = salt + (730061999 + (~(inverted | 0xe9be747d) | ~(0xf671afca | inverted)) * -184
                            + (0x100440 | ~(0xf661ab8a | inverted) | ~(0xe9ae703d | inverted)) * 184 - 387384936);
                    int shifted = hash << 13 ^ hash;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) fileResult[0])[0] = folded ^ folded << 5;
                    return fileResult;
                }
            }
            // Reached when no stage flagged. The status equals expected, slot 2 is null, and only
            // the hash differs between calls.
            Object[] finalResult = new Object[4];
            finalResult[0] = new int[1];
            int[] echoed = (int[]) (finalResult[1] = new int[1]);
            int[] status = (int[]) (finalResult[3] = new int[1]);
            echoed[0] = expected;
            status[0] = expected;
            finalResult[2] = null;
            int time = (int) System.currentTimeMillis();
            int inverted = ~time;
            int hash = salt + (2088066416 + (~(0xffcff7ff | time) | ~(0xe0febfe9 | inverted)) * 497
                    + (~(time | 0xe0febfe9) | (~(0xff4163de | inverted) | 0x8e9421)) * 497);
            int shifted = hash << 13 ^ hash;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) finalResult[0])[0] = folded ^ folded << 5;
            return finalResult;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Boxes both values and routes through dispatch, with expected as the third argument. If slot
     * 3 of the result equals expected, no stage flagged; otherwise expected XOR slot 3 gives 1, 2,
     * 0xa or 0x14, which identifies the stage that produced the record.
     */
    public static Object[] checkIntegrity(int expected, int salt) {
        return (Object[]) dispatch(new Object[]{Integer.valueOf(expected), Integer.valueOf(salt)}, -880311344,
                880311344, expected);
    }

    protected final String getServiceId() {
        // Reads the field through dispatch, using the object's identity hash as the third
        // argument. The String cast holds only if the constant pair selects readServiceId.
        return (String) dispatch(new Object[]{this}, 591503216, -591503215, System.identityHashCode(this));
    }

    /**
     * Builds last+1 bytes: the first byte is seed+72, and each following byte subtracts the next
     * table entry, starting at index 4 - 2*offset. With length 0 the loop stops after the first
     * byte and never reads the table. String(byte[], int) with high byte 0 maps each byte to a
     * character from 0 to 255.
     */
    private static String decodeMethodName(int length, short offset, short seed) {
        int value = seed + 72;
        int last = length * 2;
        int position = 3 - offset * 2;
        byte[] source = methodNameBytes;
        byte[] output = new byte[last + 1];
        int index;
        if (source == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            output[index] = (byte) value;
            if (index == last) {
                return new String(output, 0);
            }
            index++;
            value = -source[position] + value;
        }
    }

    /**
     * Fills the table that decodeName reads, together with its key. It is called from the static
     * initializer.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameBytesKey = 222;
    }

    /**
     * Fills the table that decodeMethodName reads, together with its key. It runs first in the
     * static initializer.
     */
    static void initMethodNameBytes() {
        methodNameBytes = new byte[]{};
        methodNameBytesKey = 26;
    }

    /**
     * The output holds 1 - 3*length bytes. The first byte is seed*4+101, and each following byte
     * adds the next table entry, starting at index 5 - 4*offset. Length 0 yields one byte without
     * reading the table, and a positive length gives a negative array size, which throws
     * NegativeArraySizeException.
     */
    private static void decodeName(int seed, int length, short offset, Object[] result) {
        int position = 4 - offset * 4;
        int value = seed * 4 + 101;
        int scaledLength = length * 3;
        byte[] source = nameBytes;
        byte[] output = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int index;
        if (source == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            output[index] = (byte) value;
            if (index == last) {
                result[0] = new String(output, 0);
                return;
            }
            index++;
            value = source[position] + value;
        }
    }

    /**
     * Subclasses supply the transport step. It is redeclared here without a body, so each concrete
     * processor must provide it.
     */
    @Override
    protected abstract TransportResponse execute(CommandQueue commandQueue) throws TransportException;

    /**
     * The unchecked generic cast lets a checked Throwable leave a method that does not declare it.
     * The RuntimeException return type lets callers write throw rethrow(e), so the compiler sees
     * that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
