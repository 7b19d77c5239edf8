/*
 * Runs a card session with two applets over an ApduChannel. provisionFileSystem selects the file
 * system applet and initializes it with credentials and the session callback. It then selects the
 * main applet with a key derived from those credentials and sets the initialized flag. Reading a
 * response, fetching the file system applet, transmitting a command and resetting the file system
 * each check that flag, and otherwise throw SecureElementException with a message built at run
 * time by decryptString. getFileSystemApplet, transmit and resetFileSystem go through dispatch,
 * which picks its branch from the sum of two int keys, while static setup fills the decode tables
 * before the AIDs and response handlers are built.
 */
package com.assaabloy.mobilekeys.api.internal.apdu;

import com.cipher.core.AudioBufferWriter;
import com.cipher.runtime.ReflectionDispatcher;
import com.guard.runtime.BlockState;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.util.SeosConstants;
import com.melvenia.crypto.ApduChannel;
import com.melvenia.crypto.ApduSender;
import com.melvenia.crypto.AppletLoader;
import com.melvenia.crypto.SecureBlobReader;
import app.crypto2.ReflectiveKeyStore;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Session with the Seos applet and the Seos file system applet over a card channel.
 */
final class SeosSession {
	
	/**
	 * Empties the int table that decryptString reads as its key source; the static block calls it
	 * before anything can build a message.
	 */
	static void initTable() {
	    encodedWords = new int[]{};
	}

	/**
	 * AID wrappers are built once from the constants array with offset 0 and the length cast to
	 * byte, so they expect an AID shorter than 128 bytes.
	 */
	private static final ReflectiveKeyStore appletAid;
	private static final ReflectiveKeyStore fileSystemAid;
	
	private final ApduChannel cardChannel;
	private final SessionCallback callback;
	/**
	 * Set only at the end of provisionFileSystem, after both selects succeed; a failure partway
	 * leaves it false, so the guarded operations keep refusing.
	 */
	private boolean initialized;
	
	/**
	 * Response handlers handed to select: receiveHandler for the file system applet and
	 * sendHandler for the main applet; both pass the status on unboxed to a short.
	 */
	private static final ApduSender receiveHandler;
	private static final ApduSender sendHandler;

	static {
		// Table setup comes first because decodeName and decryptString read decodeTable,
		// decodeSeed and encodedWords.
		initDecodeTables();
		initTable();
		ViewConfiguration.getPressedStateDuration();
		appletAid = new ReflectiveKeyStore(SeosConstants.getSeosAppletAid(), (short) 0, (byte) SeosConstants.getSeosAppletAid().length);
		fileSystemAid = new ReflectiveKeyStore(SeosConstants.getSeosFileSystemAppletAid(), (short) 0, (byte) SeosConstants.getSeosFileSystemAppletAid().length);
		sendHandler = (response, status, length) -> ReflectionDispatcher.invoke(new Object[]{response, status.shortValue()},
				1422506153, -1422506151, (int) System.currentTimeMillis());
		// Forwards the file system applet's select response and status to
		// FileSystemApplet.onSelected; the length argument is ignored.
		receiveHandler = (response, status, length) -> FileSystemApplet.onSelected(response, status.shortValue());
	}
	
	/**
	 * Creates a session with default {@link AppletLoader} card channel.
	 */
	SeosSession(final SessionCallback callback) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
	    // The checked reflection exceptions in the throws clause can only come from constructing
	    // this default AppletLoader, since the delegate constructor throws none.
	    this(new AppletLoader(), callback);
	}

	private SeosSession(final ApduChannel cardChannel, final SessionCallback callback) {
		this.cardChannel = cardChannel;
		this.callback = callback;
	}
	
	/**
	 * Selects the file system applet, initializes it with the credentials and selects the Seos applet
	 * with the key derived from the credentials. Marks the session as initialized.
	 */
	final void provisionFileSystem(final KeyProvider keyProvider, final Credentials credentials) {
	    // The file system applet is selected with the key from KeyProvider.getFileSystemKey; the
	    // applet then fetched by AID is cast to FileSystemApplet, so getApplet must return that
	    // type for this AID or a ClassCastException follows.
	    this.cardChannel.select(this.fileSystemAid, receiveHandler, KeyProvider.getFileSystemKey(), (byte) KeyProvider.getFileSystemKey().length);
		ReflectiveKeyStore fileSystemApplet = this.cardChannel.createAid(SeosConstants.getSeosFileSystemAppletAid(),
				(byte) SeosConstants.getSeosFileSystemAppletAid().length);
		((FileSystemApplet) this.cardChannel.getApplet(fileSystemApplet)).initialize(credentials, this.callback);
		
		// The main applet's key is derived from the credentials' key data and used for the second
		// select; its length is cast to byte, so it must stay under 128 bytes.
		byte[] appletKey = keyProvider.deriveAppletKey(credentials.getKeyData());
		this.cardChannel.select(this.appletAid, sendHandler, appletKey, (byte) appletKey.length);
		
		// Reached only when every earlier call returned normally.
		this.initialized = true;
	}
	
	/**
	 * @return {@code true} once the applets have been provisioned.
	 */
	final boolean isInitialized() {
		return this.initialized;
	}
	
	final ApduResult readResponse() {
		// Without provisioning there is no selected applet to read from, so a
		// SecureElementException with a run-time built message is thrown instead.
		if(!this.isInitialized()) {
			Object[] decoded = new Object[1];
			decryptString(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21, decoded);
			throw new SecureElementException(((String) decoded[0]).intern());
		}
		// Reads the main applet's pending data by its AID and wraps the raw bytes in an
		// ApduResult.
		return new ApduResult(this.cardChannel
                .receive(this.appletAid).getBytes()); 
	}
	
	/**
	 * setStatus and resetChannel pass straight to the channel and, unlike the other operations, do
	 * not check the initialized flag.
	 */
	final void setStatus(final byte status) {
		this.cardChannel.setStatus(status);
	}
	
	final void resetChannel() {
		this.cardChannel.reset();
	}
	
	final AudioBufferWriter getFileSystemApplet() {
        // The key pair sums to 0, which sends dispatch to its applet lookup branch; the identity
        // hash salt has no effect on that choice.
        return (AudioBufferWriter) dispatch(new Object[]{ this }, -1594892216, 1594892216, System.identityHashCode(this));
	}
	
	/**
	 * Transmit {@link ApduCommand} to card.
	 *
	 * @param apduCommand the command to send
	 * @return the result.
	 * @throws IOException
	 */
	final ApduResult transmit(ApduCommand apduCommand) throws IOException {
		// This key pair sums to 1, so dispatch forwards to transmitCommand; checked exceptions
		// such as IOException can still surface because transmitCommand rethrows through
		// sneakyThrow.
		return (ApduResult) dispatch(new Object[]{ this, apduCommand }, -968877295, 968877296, System.identityHashCode(this));
	}
	
	/**
	 * WARNING! This function clears file system and reinitializes it.
	 * @throws IOException
	 */
	final void resetFileSystem() throws IOException {
            // Order: readResponse reads the main applet first, then the clear command and the
            // initialize command with KeyProvider's file system parameters go through dispatch's
            // transmit branch, and finally the channel is reset.
            if(this.isInitialized()) {
                this.readResponse();
                ApduResult clearFileSystemResult = (ApduResult) dispatch(new Object[]{ this, SeosApduFactory.clearFileSystemCommand()}, -968877295, 968877296, System.identityHashCode(this));
                ApduResult initializeFileSystemResult = (ApduResult) dispatch(new Object[]{ this, SeosApduFactory.initializeFileSystemCommand(KeyProvider.getInstance().getFileSystemParameters())}, -968877295, 968877296, System.identityHashCode(this));
                this.resetChannel();
            } else {
                Object[] decoded = new Object[1];
                decryptString(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 21, decoded);
                throw new SecureElementException(((String) decoded[0]).intern());
            }
	}

    /**
     * Takes its inputs as an Object array of session then command, so dispatch can pass its own
     * arguments through unchanged.
     */
    private static Object transmitCommand(Object[] objArr) {
        try {
            SeosSession seosSession = (SeosSession) objArr[0];
            ApduCommand apduCommand = (ApduCommand) objArr[1];
            if (seosSession.initialized) {
                // The command's bytes are wrapped in a SecureBlobReader for the channel, and the
                // bytes of the returned buffer become the ApduResult.
                return new ApduResult(seosSession.cardChannel.transmit(new SecureBlobReader(apduCommand.toBytes())).getBytes());
            }
            Object[] decoded = new Object[1];
            decryptString(new int[]{}, MotionEvent.axisFromString("") + 22, decoded);
            throw new SecureElementException(((String) decoded[0]).intern());
        } catch (Throwable thrown) {
            // Any failure, including the SecureElementException just thrown, is rethrown unchanged
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Picks the operation from the key pair: the file system applet lookup or the transmit of a command.
     */
    public static Object dispatch(Object[] objArr, int keyA, int keyB, int salt) {
        int notA = ~keyA;
        int notSalt = ~salt;
        int notAOrNotSalt = notA | notSalt;
        int notB = ~keyB;
        int notSaltOrNotB = notSalt | notB;
        Object result;
        // The test reduces to keyA + keyB, with salt cancelling out when each bit combination is
        // checked; for example keyA=1, keyB=0, salt=1 gives -183 - 184 + 184 + 184 = 1. A sum of
        // exactly 1 selects transmitCommand, and any other sum selects the file system applet
        // lookup.
        if (keyA * -183 + keyB * -183 + (~(notAOrNotSalt | keyB) | ~(notSaltOrNotB | keyA)) * -184
                + (~notSaltOrNotB | (~(notA | notB) | ~notAOrNotSalt)) * 184 + (keyA | keyB) * 184 != 1) {
            SeosSession seosSession = (SeosSession) objArr[0];
            // The lookup branch checks the initialized flag itself, since getFileSystemApplet has
            // no guard of its own.
            if (!seosSession.initialized) {
                Object[] decoded = new Object[1];
                decryptString(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 21, decoded);
                throw new SecureElementException(((String) decoded[0]).intern());
            }
            ReflectiveKeyStore fileSystemApplet = seosSession.cardChannel.createAid(SeosConstants.getSeosFileSystemAppletAid(),
                    (byte) SeosConstants.getSeosFileSystemAppletAid().length);
            // The applet found for the file system AID is cast to AudioBufferWriter, so the
            // channel must return that type here.
            result = (AudioBufferWriter) seosSession.cardChannel.getApplet(fileSystemApplet);
        } else {
            result = transmitCommand(objArr);
        }
        return result;
    }

    /**
     * Key source for decryptString, filled by initTable; each call reads it twice, once to size
     * the key and once to fill it.
     */
    private static int[] encodedWords;

    /**
     * Builds a message from packed int pairs and writes it into output[0]; the caller supplies a
     * one-slot array and reads the string back from it.
     */
    private static void decryptString(int[] encoded, int length, Object[] output) {
        try {
            BlockState xteaCipher = new BlockState();
            char[] char64Buffer = new char[4];
            char[] result = new char[encoded.length * 2];
            int[] words = encodedWords;
            Throwable failure;
            decode: {
                // Each key word is passed through a reflectively resolved transform
                if (words != null) {
                    // Each word goes through an int-to-int method fetched from ReflectionCache by
                    // id. On a cache miss, the method is resolved from computed arguments and a
                    // name from decodeName, and any failing call abandons the whole decode through
                    // break decode.
                    int count = words.length;
                    int[] transformed = new int[count];
                    for (int i = 0; i < count; i++) {
                        int word = words[i];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.lookup(1195423100);
                            if (method == null) {
                                int id = 1168 - (ViewConfiguration.getTouchSlop() >> 8);
                                char tag = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 30809);
                                int size = Color.argb(0, 0, 0, 0) + 18;
                                byte seed = (byte) (decodeSeed & 5);
                                byte offset = (byte) (seed - 5);
                                method = ReflectionCache.resolve(id, tag, size, -1109061972, false,
                                        decodeName(seed, offset, (byte) offset), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        transformed[i] = value;
                    }
                    words = transformed;
                }
                // The transformed word count sets the key length; the key must hold at least 18
                // words, because the rounds use indices 0 to 15 and the final step uses 16 and 17.
                int keyLength = words.length;
                int[] xteaKey = new int[keyLength];
                int[] table = encodedWords;
                if (table != null) {
                    int count = table.length;
                    int[] transformed = new int[count];
                    for (int i = 0; i < count; i++) {
                        int word = table[i];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.lookup(1195423100);
                            if (method == null) {
                                int id = 1216 - AndroidCharacter.getMirror('0');
                                float zero = PointF.length(0.0F, 0.0F);
                                char tag = (char) (30809 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1));
                                int size = MotionEvent.axisFromString("") + 19;
                                byte seed = (byte) (decodeSeed & 5);
                                byte offset = (byte) (seed - 5);
                                method = ReflectionCache.resolve(id, tag, size, -1109061972, false,
                                        decodeName(seed, offset, (byte) offset), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        transformed[i] = value;
                    }
                    table = transformed;
                }
                // The second transformed copy supplies the key contents, copied up to the length
                // taken from the first pass.
                System.arraycopy(table, 0, xteaKey, 0, keyLength);
                xteaCipher.index = 0;
                blocks: while (true) {
                    // Each block reads encoded[index] and encoded[index + 1], so encoded needs an
                    // even count of ints; each int is split into high and low 16-bit chars and
                    // rejoined into the left and right halves.
                    if (xteaCipher.index < encoded.length) {
                        char64Buffer[0] = (char) (encoded[xteaCipher.index] >> 16);
                        char64Buffer[1] = (char) encoded[xteaCipher.index];
                        char64Buffer[2] = (char) (encoded[xteaCipher.index + 1] >> 16);
                        char64Buffer[3] = (char) encoded[xteaCipher.index + 1];
                        xteaCipher.left = (char64Buffer[0] << 16) + char64Buffer[1];
                        xteaCipher.right = (char64Buffer[2] << 16) + char64Buffer[3];
                        // Reversing the key here and again after the rounds leaves xteaKey in its
                        // original order for the next block.
                        BlockState.reverseKeys(xteaKey);
                        // Sixteen rounds: left is XORed with key[j] and mixed by
                        // BlockState.feistel, the reflective call combines that with the state
                        // into the new right half, and the old right half becomes left.
                        for (int j = 0; j < 16; j++) {
                            xteaCipher.left ^= xteaKey[j];
                            int mixed = BlockState.feistel(xteaCipher.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = xteaCipher;
                                args[2] = xteaCipher;
                                args[1] = mixed;
                                args[0] = xteaCipher;
                                Object method = ReflectionCache.lookup(1608059311);
                                if (method == null) {
                                    int id = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1909;
                                    char tag = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 5393);
                                    float zero = PointF.length(0.0F, 0.0F);
                                    int size = 20 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1);
                                    byte seed = (byte) (decodeSeed & 1);
                                    byte offset = (byte) (seed - 1);
                                    method = ReflectionCache.resolve(id, tag, size, -1518554497, false,
                                            decodeName(seed, offset, (byte) offset),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            xteaCipher.left = xteaCipher.right;
                            xteaCipher.right = value;
                        }

                        // Undoes the last round's swap, then XORs the halves with key words 16 and
                        // 17 before splitting them back into four chars.
                        int l = xteaCipher.left;
                        xteaCipher.left = xteaCipher.right;
                        xteaCipher.right = l;
                        xteaCipher.right ^= xteaKey[16];
                        xteaCipher.left ^= xteaKey[17];
                        int i1 = xteaCipher.left;
                        int j2 = xteaCipher.right;
                        char64Buffer[0] = (char) (xteaCipher.left >>> 16);
                        char64Buffer[1] = (char) xteaCipher.left;
                        char64Buffer[2] = (char) (xteaCipher.right >>> 16);
                        char64Buffer[3] = (char) xteaCipher.right;

                        BlockState.reverseKeys(xteaKey);

                        // The four chars go to result from index*2 onward; a reflectively resolved
                        // call then advances the index, and a failure there breaks out to the
                        // error path.
                        result[xteaCipher.index * 2] = char64Buffer[0];
                        result[xteaCipher.index * 2 + 1] = char64Buffer[1];
                        result[xteaCipher.index * 2 + 2] = char64Buffer[2];
                        result[xteaCipher.index * 2 + 3] = char64Buffer[3];
                        // Advances the block index through a reflectively resolved method
                        try {
                            Object[] args = new Object[2];
                            args[1] = xteaCipher;
                            args[0] = xteaCipher;
                            Object method = ReflectionCache.lookup(1250143397);
                            if (method == null) {
                                int id = TextUtils.indexOf("", '0', 0) + 1668;
                                char tag = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int size = 28 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                byte seed = (byte) 0;
                                byte offset = (byte) seed;
                                method = ReflectionCache.resolve(id, tag, size, -1339680907, false,
                                        decodeName(seed, offset, (byte) offset), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed twice the
                    // encoded count.
                    output[0] = new String(result, 0, length);
                    return;
                }
            }
            // Failures from reflective calls usually arrive wrapped in InvocationTargetException,
            // so the cause is thrown when present and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Sets decodeTable and decodeSeed; decryptString masks decodeSeed with 5 or 1 to choose
     * decodeName's arguments.
     */
    static void initDecodeTables() {
        decodeTable =  new byte[]{};
        decodeSeed = 31;
    }

    private static byte[] decodeTable;
    private static int decodeSeed;

    /**
     * Builds 1 - 2*count bytes: the first byte is 120 - base, and each next byte subtracts the
     * next table entry, read from start*2 + 4, from the running value. Each byte becomes one char
     * with a zero high byte through the String(byte[], int) constructor.
     */
    private static String decodeName(int base, byte start, byte count) {
        byte[] table = decodeTable;
        int value = 120 - base;
        int position = start * 2 + 4;
        int doubled = count * 2;
        byte[] name = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = -1;
        if (table == null) {
            value = last + -position;
            position++;
            index = -1;
        }
        while (true) {
            index++;
            name[index] = (byte) value;
            if (index == last) {
                return new String(name, 0);
            }
            value += -table[position];
            position++;
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions leave methods that do not declare them; the
     * RuntimeException return type lets callers write throw sneakyThrow(e) so the statement ends
     * the branch.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
