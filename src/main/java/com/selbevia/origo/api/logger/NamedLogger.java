/*
 * Implements the slf4j Logger interface for a tag given to the constructor, and forwards messages
 * and their arguments, together with a LogTarget built from that tag, to SdsDao, LogRelay or
 * LogDispatcher. Before forwarding, the constructor and the logging and level methods with bodies
 * here take a shared two-slot record from a static field resolved through ReflectionCache under id
 * 86474412. Slot 0 is a long stamp and slot 1 an int token. The record is kept while its stamp is
 * ahead of the reading from MethodTable.methods[0]; otherwise a new one comes from a static method
 * called by reflection. The stamp is then pushed forward by a method-specific offset and the
 * record is written back, after which the token sizes or indexes the argument array passed on.
 * Static counters are stepped modulo 128 along the way, and throwables leave through the generic
 * rethrow helpers.
 */
package com.selbevia.origo.api.logger;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.slf4j.Logger;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.graphics.ImageFormat;
import org.slf4j.Marker;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
public final class NamedLogger implements Logger {

	private static byte[] encodedTableA = null;
	private static final int encodedKeyA = 0;
	/**
	 * Read at index 0 inside decodeString, where it builds the byte arguments of decodeWithTableB
	 * for the two-int and one-int char decoders; initEncodedTables assigns it during class
	 * initialization.
	 */
	private static byte[] encodedTableB = null;
	/**
	 * Byte table that the factory paths read at fixed indices (5, 8, 54, 88, 109, 114, 134 and
	 * 135) to build the byte arguments of the name decoders for their reflective calls. Indices
	 * must stay below its length, or the read throws ArrayIndexOutOfBoundsException.
	 */
	private static byte[] encodedBytes = null;
	private static final int encodedKeyB = 0;
	private static final int encodedKeyC = 0;
	/**
	 * stateA and stateB are stepped only inside decodeString. Each write stores a non-negative sum
	 * modulo 128, and they start at 0 and 1, so they stay within 0..127.
	 */
	private static int stateA;
	private static int stateB;
	/**
	 * Shared branch counter that many logging methods read and rewrite together with nextIndex.
	 * Every write is a sum of non-negative values taken modulo 128, so it stays within 0..127.
	 * Inside decodeString a local StreamCipherState with the same name hides it.
	 */
	private static int cursor;
	/**
	 * Partner of cursor. The methods alternate: one adds a constant to cursor and stores the
	 * result modulo 128 here, another does the reverse, and the parity of the sum sometimes picks
	 * a branch.
	 */
	private static int nextIndex;
	/**
	 * Source characters for decodeString, which first passes each entry through a reflectively
	 * resolved decoder and then copies a slice by offset and length; the static initializer
	 * assigns it last.
	 */
	private static char[] charTable;
	/**
	 * Name given at construction; getName returns this reference unchanged, and the same value
	 * builds sink.
	 */
	private final String tag;
	/**
	 * Created once from the tag in the constructor; the logging methods pass it as the first
	 * element of the bundle handed to the dispatchers.
	 */
	private final LogTarget sink;

	static {
		// Runs once during class initialization, before any method of the class can run. The three
		// table initializers assign the byte arrays, and the counter pairs stateA/stateB and
		// cursor/nextIndex get their starting values 0 and 1.
		initEncodedTables();
		stateA = 0;
		stateB = 1;
		initDecoderTables();
		initDispatchTables();
		cursor = 0;
		nextIndex = 1;
		charTable = new char[]{};
	}

	// Picks the implementation through an arithmetic expression over the three selectors.
	public static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
		// notA, notB and notEither are reused inside the selector expression below, so each
		// bitwise term is computed from the same inputs.
		int notA = ~selectorA;
		int notB = ~selectorB;
		int notEither = ~(selectorA | selectorB);
		Object result;
		// When selectorC is 0, the selector reduces to selectorA + selectorB: the third bracket
		// becomes -1, the fourth becomes ~(A & B), and A + B = (A ^ B) + 2(A & B) cancels the
		// weights. For example, A = 1, B = 1, C = 0 gives 2 and takes case 2, and A = B = C = 0
		// gives 0. The arithmetic wraps modulo 2^32, so the identity also holds on overflow.
		switch (selectorA * -721 + selectorB * -721 + (~selectorC | ~(notA | notB) | notEither) * 1444
				+ (~(selectorC | selectorB) | (~(selectorA | selectorC) | notEither)) * -1444
				+ (~(selectorA | notB) | ~(selectorB | notA)) * 722) {
			case 1:
				result = invokeFirst(args);
				break;
			case 2:
				result = invokeSecond(args);
				break;
			case 3:
				result = invokeThird(args);
				break;
			case 4:
				result = invokeFourth(args);
				break;
			case 5:
				result = invokeFifth(args);
				break;
			case 6:
				result = invokeSixth(args);
				break;
			case 7:
				result = invokeSeventh(args);
				break;
			case 8:
				result = invokeEighth(args);
				break;
			case 9:
				result = invokeNinth(args);
				break;
			case 10:
				result = invokeTenth(args);
				break;
			case 11:
				result = invokeEleventh(args);
				break;
			// Any selector outside 1..11, including 0 and negative values, ends here.
			default:
				result = invokeFallback(args);
				break;
		}
		return result;
	}

	/**
	 * Refreshes the shared record before assigning the final fields, so a failure while resolving
	 * or reading the field, or in the reflective factory, leaves no instance. Such failures leave
	 * through rethrow, whatever their type, even though only four checked types are declared.
	 */
	public NamedLogger(String tag) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		try {
			// Every state lookup in the class uses id 86474412, so the constructor and the logging
			// methods all read and write one shared static field. resolve runs only when lookup
			// returns null.
			Object guardField = ReflectionCache.lookup(86474412);
			if (guardField == null) {
				// The three leading resolve arguments are small constants adjusted by platform
				// calls. The name string is read back from slot 0 of the one-element out array
				// after decodeWithTableA returns, and the null parameter list marks a field
				// resolution, unlike the method resolutions in decodeString.
				int nameOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 962;
				int nameLength = KeyEvent.normalizeMetaState(0) + 19;
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				char nameKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
				byte zero = (byte) 0;
				byte zeroCopy = (byte) zero;
				Object[] decoded = new Object[1];
				decodeWithTableA(zero, zeroCopy, (byte) zeroCopy, decoded);
				guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, (String) decoded[0], null);
			}
			// The field is read with a null target, so it is static; a null value skips the
			// comparison and goes straight to the factory path.
			Object[] stamps = (Object[]) ((Field) guardField).get(null);
			long now;
			Object[] state;
			// The labelled block has two exits: break refresh after building a new record from the
			// stored one, or falling through to the factory call. Both assign state and now before
			// the stamp update that follows.
			refresh: {
				if (stamps != null) {
					// Only stamps[0][0] is compared here. The record is kept only while that stamp
					// is strictly greater than the reading, so an equal reading counts as expired.
					long deadline = ((long[]) stamps[0])[0];
					now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
					if (deadline > now) {
						// A new record is built rather than changing the stored one: slot 0 is a
						// one-element long array for the stamp and slot 1 a one-element int array
						// for the token, which is the shape the later code casts to.
						state = new Object[2];
						long[] times = (long[]) (state[0] = new long[1]);
						state[1] = new int[1];
						long stored = ((long[]) stamps[0])[0];
						((long[]) times)[0] = stored;
						// The constructor seeds the token from the low 32 bits of
						// System.currentTimeMillis, because no identity is mixed in yet; the fixed
						// masks and weights turn that into the value fed to the shift steps.
						int seed = (int) System.currentTimeMillis();
						int notSeed = ~seed;
						int mixed = -1175764887 + (~(0xb30b5d1f | notSeed) | 0xedc228d2 | ~(0x4cf4a2e0 | seed)) * -564
								+ ~(seed | 0xedf6aaf2) * 1128 + (~(0xedc228d2 | notSeed) | 0xa1020812) * 564 - 663359483;
						// These are the 13, 17 and 5 shift-xor steps of the well-known 32-bit
						// xorshift generator. For a mixed value of 1 they give 8193, then 8193
						// again (8193 >>> 17 is 0), then 8193 ^ 262176 = 270369.
						int shifted = mixed << 13 ^ mixed;
						int xored = shifted ^ shifted >>> 17;
						((int[]) state[1])[0] = xored ^ xored << 5;
						break refresh;
					}
				}
				// Factory path: a class and a static method taking one int are found by decoded
				// names, and the method's Object[] result becomes the record. The int passed,
				// -663359483, equals the constant that ends the seed expression above.
				try {
					Object[] args = {-663359483};
					int[] params = {};
					Object[] className = new Object[1];
					decodeString(false, "",
							params, className);
					// The decoded class name is interned and then loaded with Class.forName using
					// the caller's class loader; a missing class raises ClassNotFoundException,
					// which the catch below passes on.
					Class<?> holder = Class.forName(((String) className[0]).intern());
					byte[] table = encodedBytes;
					byte first = (byte) table[54];
					byte second = (byte) table[8];
					Object[] methodName = new Object[1];
					// The method name comes from decodeWithTableC, fed from encodedBytes entries
					// 54 and 8, with entry 54 also masked by 0x36 for the middle byte.
					decodeWithTableC(first, (byte) (first & 0x36), second, methodName);
					state = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
				// On this path now takes the new record's own stamp, so the update below adds 4890
				// to that stamp instead of to a reading.
				now = ((long[]) state[0])[0];
			}
			// Worked example: when the record is kept and the reading is 10000, the stamp written
			// back is 14890. On the factory path, a record stamped 500 becomes 5390.
			long updated = now + 4890L;
			((long[]) state[0])[0] = updated;
			// The field is looked up again instead of reusing guardField, and set(null, state)
			// publishes the record for the next caller in the class.
			Object guardFieldAgain = ReflectionCache.lookup(86474412);
			if (guardFieldAgain == null) {
				int nameOffset = 961 - TextUtils.indexOf("", "");
				int nameLength = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
				char nameKey = (char) TextUtils.indexOf("", "", 0);
				byte zero = (byte) 0;
				byte zeroCopy = (byte) zero;
				Object[] decoded = new Object[1];
				decodeWithTableA(zero, zeroCopy, (byte) zeroCopy, decoded);
				guardFieldAgain = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, (String) decoded[0], null);
			}
			((Field) guardFieldAgain).set(null, state);
			// The final fields are assigned only after the shared record has been stored;
			// LogTarget gets the same tag that getName returns.
			this.tag = tag;
			sink = new LogTarget(tag);
		} catch (Throwable undeclared) {
			// rethrow throws its argument unchanged under an erased type variable, so checked
			// exceptions escape without being wrapped.
			throw rethrow(undeclared);
		}
	}

	/**
	 * Runs the same record refresh as the constructor, with an identity-hash seed and an offset of
	 * 4995, and then returns the tag; the returned value does not depend on the record.
	 */
	@Override
	public final String getName() {
		try {
			int ignored = 2 % 2;
			// As in the constructor, resolve runs only on a cache miss; its result is cast to
			// Field both here and for the write-back below.
			Object guardField = ReflectionCache.lookup(86474412);
			if (guardField == null) {
				int nameOffset = 961 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
				int nameLength = 18 - ExpandableListView.getPackedPositionChild(0L);
				char nameKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
				byte zero = (byte) 0;
				byte zeroCopy = (byte) zero;
				Object[] decoded = new Object[1];
				decodeWithTableA(zero, zeroCopy, (byte) zeroCopy, decoded);
				guardField = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, (String) decoded[0], null);
			}
			// A null stored value skips the whole expired block and reaches the factory path
			// directly.
			Object[] stamps = (Object[]) ((Field) guardField).get(null);
			long now;
			Object[] state;
			refresh: {
				expired: {
					if (stamps != null) {
						// The counter decides which stamp and which MethodTable entry are
						// compared: an even sum checks stamps[1][0] against methods[1], an odd one
						// checks stamps[0][0] against methods[0]. For example, cursor 40 plus 85
						// is 125, which is odd, so slot 0 is used and nextIndex becomes 125.
						int counter = cursor + 85;
						nextIndex = counter % 128;
						if (counter % 2 == 0) {
							long deadline = ((long[]) stamps[1])[0];
							now = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
							// In either branch, a stamp not strictly ahead of the reading leaves
							// the expired block and falls to the factory path below.
							if (deadline <= now) {
								break expired;
							}
						} else {
							long deadline = ((long[]) stamps[0])[0];
							now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
							if (deadline <= now) {
								break expired;
							}
						}
						state = new Object[2];
						long[] times = (long[]) (state[0] = new long[1]);
						state[1] = new int[1];
						long stored = ((long[]) stamps[0])[0];
						((long[]) times)[0] = stored;
						// Instance methods seed from System.identityHashCode(this) instead of the
						// time, so the token differs between logger objects whose identity hashes
						// differ.
						int identityHashCode = System.identityHashCode(this);
						int notHash = ~identityHashCode;
						int mixed = 2022488245 + (~(0xc8998b26 | identityHashCode) | ~(0x27cc0534 | notHash)) * -1808
								+ (~(0xd8bbfbef | identityHashCode) | ~(notHash | 0x37ee75fd)) * 904
								+ (~(identityHashCode | 0xd833facb) | 0x102270c9 | ~(0x376674d9 | notHash)) * 904 - 128572755;
						// Same 13/17/5 xorshift finish as the constructor; only the seed formula
						// and its closing constant differ.
						int shifted = mixed << 13 ^ mixed;
						int xored = shifted ^ shifted >>> 17;
						((int[]) state[1])[0] = xored ^ xored << 5;
						break refresh;
					}
				}
				// cursor + 121 goes to nextIndex before the factory call. For cursor 10 that
				// stores 3, because 131 modulo 128 is 3.
				int counter = cursor + 121;
				nextIndex = counter % 128;
				int parity = counter % 2;
				try {
					Object[] args = {-128572755};
					int[] params = {};
					Object[] className = new Object[1];
					decodeString(true, "",
							params, className);
					// Here decodeString runs with reverseAfterShift true, so its result is
					// reversed before the key subtraction; the int argument -128572755 again
					// matches the seed's closing constant.
					Class<?> holder = Class.forName(((String) className[0]).intern());
					byte[] table = encodedBytes;
					byte first = (byte) table[54];
					byte second = (byte) table[114];
					Object[] methodName = new Object[1];
					decodeWithTableC(first, (byte) (first & 0x36), second, methodName);
					state = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
				now = ((long[]) state[0])[0];
			}
			// The stamp moves to the chosen base plus 4995; a reading of 2000 on the kept path
			// yields 6995.
			long updated = now + 4995L;
			((long[]) state[0])[0] = updated;
			// The same field is looked up again and overwritten with state, whether state came
			// from the kept path or from the factory.
			Object guardFieldAgain = ReflectionCache.lookup(86474412);
			if (guardFieldAgain == null) {
				int nameOffset = 961 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
				int nameLength = 19 - KeyEvent.keyCodeFromString("");
				char nameKey = (char) Color.red(0);
				byte zero = (byte) 0;
				byte zeroCopy = (byte) zero;
				Object[] decoded = new Object[1];
				decodeWithTableA(zero, zeroCopy, (byte) zeroCopy, decoded);
				guardFieldAgain = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 872400752, false, (String) decoded[0], null);
			}
			((Field) guardFieldAgain).set(null, state);
			// tag is final and set once in the constructor, so repeated calls return the same
			// reference.
			return this.tag;
		} catch (Throwable undeclared) {
			// All throwables, checked or not, reach the caller unchanged through rethrow.
			throw rethrow(undeclared);
		}
	}

	/**
	 * Builds a string from a slice of charTable. Each table character first passes through a
	 * reflectively resolved decoder; then params[1] characters starting at params[0] are copied,
	 * transformed position by position against the ISO-8859-1 bytes of input, rotated left by
	 * params[3], reversed when reverseAfterShift is set, and lowered by params[2]. The result goes
	 * into result[0]. params must hold at least four ints, and a failure in any reflective call is
	 * unwrapped to its cause and rethrown.
	 */
	private static void decodeString(boolean reverseAfterShift, String input, int[] params, Object[] result) {
		try {
			Object source = input;
			int ignored = 2 % 2;
			int counter = stateB + 95;
			stateA = counter % 128;
			if (counter % 2 != 0) {
				int trap = 10 / 0;
				if (input != null) {
					source = input.getBytes("ISO-8859-1");
				}
			} else if (input != null) {
				// Input is turned into bytes with ISO-8859-1, which gives one byte per char (chars
				// above 255 become '?'). A null input leaves source null, so the per-position pass
				// below is skipped.
				source = input.getBytes("ISO-8859-1");
			}
			byte[] bytes = (byte[]) source;
			// This local StreamCipherState hides the static int cursor for the rest of the method,
			// and its index field drives the three loops below.
			StreamCipherState cursor = new StreamCipherState();
			// The params layout is [0] start offset in the table, [1] number of characters, [2]
			// amount subtracted from each character, and [3] left-rotation distance; key and
			// params[2] are the same value.
			int offset = params[0];
			int length = params[1];
			int key = params[2];
			int shiftSize = params[3];
			// chars begins as the shared table itself; when the table is non-null it is replaced
			// by a decoded copy, so the shared array is never written.
			char[] chars = NamedLogger.charTable;
			Throwable failure;
			decode: {
				// With a non-null table, every entry is replaced by the decoder's answer for its
				// code, and a fresh array receives the results.
				if (chars != null) {
					int tableLength = chars.length;
					char[] decodedTable = new char[tableLength];
					for (int idx = 0; idx < tableLength; idx++) {
						char encoded = chars[idx];
						char decodedChar;
						try {
							Object[] args = {(int) encoded};
							// The one-int decoder is cached under id -32255198. resolve is given
							// int as the single parameter type, which matches the one Integer
							// passed to invoke, and the boxed result is unboxed through a
							// Character cast.
							Object decoder = ReflectionCache.lookup(-32255198);
							if (decoder == null) {
								long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
								int nameOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
										+ 797;
								int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 26;
								char nameKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 52040);
								byte first = encodedTableB[0];
								byte negated = (byte) -first;
								decoder = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -926192898, false,
										decodeWithTableB((byte) (first - 1), negated, (byte) (negated + 3)), new Class[]{int.class});
							}
							decodedChar = (Character) ((Method) decoder).invoke(null, args);
						} catch (Throwable thrown) {
							// A failure stops all decoding: the throwable is kept and break decode
							// jumps past the result assignment to the unwrapping code at the end.
							failure = thrown;
							break decode;
						}
						decodedTable[idx] = decodedChar;
					}
					chars = decodedTable;
				}
				// Copies length characters starting at offset. If offset + length goes past the
				// table, arraycopy throws IndexOutOfBoundsException, and a negative length fails
				// at the array creation above.
				char[] decodedChars = new char[length];
				System.arraycopy(chars, offset, decodedChars, 0, length);
				// This pass needs bytes to be at least length long. Each output character comes
				// from the current table character and the previously produced output, so position
				// i depends on every earlier position; previous starts at char 0.
				if (bytes != null) {
					char[] temp = new char[length];
					cursor.index = 0;
					char previous = '\0';
					// The cursor is advanced by the resolved method at the end of each pass.
					while (cursor.index < length) {
						int branch = stateB + 11;
						stateA = branch % 128;
						// Whatever the parity, the test is whether bytes[cursor.index] equals 1.
						// Such a byte picks the decoder cached under 1030998105; any other byte
						// picks the one cached under -1809886381.
						if (branch % 2 != 0 ? bytes[cursor.index] == 1 : bytes[cursor.index] == 1) {
							int position = cursor.index;
							char current = decodedChars[cursor.index];
							char decodedChar;
							try {
								Object[] args = new Object[2];
								// Both decoders take two ints: the current character in slot 0 and
								// the previous output in slot 1, matching the two int parameter
								// types given to resolve.
								args[1] = (int) previous;
								args[0] = (int) current;
								Object decoder = ReflectionCache.lookup(1030998105);
								if (decoder == null) {
									int nameOffset = 596 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
									long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
									int nameLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
											+ 18;
									float complexToFloat = TypedValue.complexToFloat(0);
									char nameKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
									byte first = encodedTableB[0];
									byte negated = (byte) -first;
									decoder = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 195785093, false,
											decodeWithTableB((byte) (first - 1), negated, (byte) (negated + 1)),
											new Class[]{int.class, int.class});
								}
								decodedChar = (Character) ((Method) decoder).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decode;
							}
							temp[position] = decodedChar;
							int tail = stateB + 119;
							stateA = tail % 128;
							int tailParity = tail % 2;
						} else {
							int position = cursor.index;
							char current = decodedChars[cursor.index];
							char decodedChar;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object decoder = ReflectionCache.lookup(-1809886381);
								if (decoder == null) {
									int nameOffset = MotionEvent.axisFromString("") + 1447;
									long elapsedRealtime = SystemClock.elapsedRealtime();
									decoder = ReflectionCache.resolve(nameOffset,
											34 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
											(char) (View.getDefaultSize(0, 0) + 2755), -1563956593, false, "",
											new Class[]{int.class, int.class});
								}
								decodedChar = (Character) ((Method) decoder).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decode;
							}
							temp[position] = decodedChar;
							// In this branch the counter roles swap: stateA plus 47 is written to
							// stateB; neither counter affects the characters.
							int tail = stateA + 47;
							stateB = tail % 128;
							int tailParity = tail % 2;
						}
						// previous is taken from the output just written, so the next position
						// chains on the decoded result, not on the raw table character.
						previous = temp[cursor.index];
						// The advance method cached under 1057215793 gets the cursor object in
						// both argument slots. The loop condition looks only at cursor.index, so
						// the loop ends only after this call has moved the index to length or
						// beyond.
						try {
							Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							Object advance = ReflectionCache.lookup(1057215793);
							if (advance == null) {
								int nameOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1282;
								int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 21;
								char nameKey = (char) (Color.argb(0, 0, 0, 0) + 46423);
								byte first = encodedTableB[0];
								byte negated = (byte) -first;
								advance = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 165375213, false,
										decodeWithTableB((byte) (first - 1), negated, (byte) (negated & 5)),
										new Class[]{Object.class, Object.class});
							}
							((Method) advance).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decode;
						}
					}
					decodedChars = temp;
				}
				// Rotation left by shiftSize: with length 5 and shiftSize 2, "abcde" becomes
				// "cdeab". The copy into temp is needed because both arraycopy calls write into
				// decodedChars while reading the old order. A shiftSize above length makes split
				// negative and arraycopy throws.
				if (shiftSize > 0) {
					char[] temp = new char[length];
					System.arraycopy(decodedChars, 0, temp, 0, length);
					int split = length - shiftSize;
					System.arraycopy(temp, 0, decodedChars, split, shiftSize);
					System.arraycopy(temp, shiftSize, decodedChars, 0, split);
				}
				// Reversal fills a fresh array from the far end, so "cdeab" becomes "baedc".
				// cursor.index is reused as the loop variable and ends at length.
				if (reverseAfterShift) {
					int reverseCounter = stateB + 91;
					stateA = reverseCounter % 128;
					int reverseParity = reverseCounter % 2;
					char[] temp = new char[length];
					int next = 0;
					while (true) {
						cursor.index = next;
						if (cursor.index >= length) {
							break;
						}
						temp[cursor.index] = decodedChars[length - cursor.index - 1];
						next = cursor.index + 1;
					}
					int afterCounter = stateB + 53;
					stateA = afterCounter % 128;
					if (afterCounter % 2 != 0) {
						int filler = 3 % 4;
					}
					decodedChars = temp;
				}
				// Each character is lowered by params[2]; with key 3, 'd' (100) becomes 'a' (97).
				// A character below the key wraps around, because the int difference is cast back
				// to a 16-bit char.
				if (key > 0) {
					int next = 0;
					while (true) {
						cursor.index = next;
						if (cursor.index >= length) {
							break;
						}
						decodedChars[cursor.index] = (char) (decodedChars[cursor.index] - params[2]);
						next = cursor.index + 1;
					}
				}
				// Only a complete run reaches this assignment; after any failure, result[0] keeps
				// whatever it held before.
				result[0] = new String(decodedChars);
				return;
			}
			// failure is always set here, because each of the three break decode statements stores
			// it first and no other path leaves the block without returning.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			// The inner throw of cause or failure is caught here and rethrown unchanged, so the
			// caller sees the decoder's own exception.
			throw rethrow(undeclared);
		}
	}
    /**
     * branchCounter and branchSeed are another pair of modulo-128 counters, used by
     * arriveAtStation, the first three trace overloads and the warn methods; like cursor and
     * nextIndex, they stay within 0..127.
     */
    private static int branchCounter;
    private static int branchSeed;
    private static char[] protectedString;
    /**
     * Byte table read at fixed indices (5, 54, 109, 114 and 135) by the factory paths of
     * arriveAtStation and the first three trace overloads.
     */
    private static byte[] protectedByte = null;

    // Renews the expiry stamp of the shared entry, then returns the result of the timing check.
    private static Object arriveAtStation(Object[] fares) {
        // fares[0] must be a NamedLogger, or the cast throws ClassCastException before any work is
        // done.
        try {
            NamedLogger enteredStation = (NamedLogger) fares[0];
            int i = 2 % 2;
            int next = branchSeed + 71;
            branchCounter = next % 128;
            int parity = next % 2;
            // The shared field is resolved exactly as in the instance methods, so this static
            // helper refreshes the same record they use.
            Object cacheField = ReflectionCache.lookup(86474412);
            if (cacheField == null) {
                int index = 961 - TextUtils.getTrimmedLength("");
                int length = Color.red(0) + 19;
                float complexToFloat = TypedValue.complexToFloat(0);
                char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                cacheField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] cached = (Object[]) ((Field) cacheField).get(null);
            long longValue;
            Object[] entry;
            resolved: {
                // The branch step above has already moved branchCounter; here a present record is
                // compared only by its slot 0 stamp against methods[0].
                if (cached != null) {
                    long expiry = ((long[]) cached[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // The record is kept only while its stamp is strictly ahead of the reading; an
                    // equal reading counts as expired and falls to the factory.
                    if (expiry > longValue) {
                        entry = new Object[2];
                        long[] stamp = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        stamp[0] = previous;
                        // Being static, this helper has no this to hash, so it seeds from the low
                        // 32 bits of System.currentTimeMillis and then applies the 13/17/5
                        // xorshift steps.
                        int time = (int) System.currentTimeMillis();
                        int masked = ~(0xce64ad49 | time) | 0x21930216;
                        int seed = -312082211 + masked * 992 + (masked | ~(~time | 0x3d9f77f7)) * -496 + (time | 0x2d972757) * 496
                                + 2114717676;
                        int shifted = seed << 13 ^ seed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) entry[1])[0] = folded ^ folded << 5;
                        // Only the kept path steps branchSeed from branchCounter here; the factory
                        // path leaves both counters as the method entry set them.
                        int after = branchCounter + 33;
                        branchSeed = after % 128;
                        int afterParity = after % 2;
                        break resolved;
                    }
                }
                // The factory receives 2114717676, the constant that closes the seed expression
                // above; the class name comes from decodeString without reversal and the method
                // name from protectedByte entries 54 and 5.
                try {
                    Object[] factoryArgs = {2114717676};
                    int[] table = {};
                    Object[] className = new Object[1];
                    decodeString(false, "",
                            table, className);
                    // The class name is interned before loading; the lookup uses the caller's
                    // class loader, so the class must be reachable from it.
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] bs = protectedByte;
                    byte b1 = bs[54];
                    byte b2 = bs[5];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x36), b2, methodName);
                    entry = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) entry[0])[0];
            }
            // The new stamp is the reading plus 4900 on the kept path, or the factory record's own
            // stamp plus 4900 otherwise; a reading of 1000 gives 5900.
            long extended = longValue + 4900L;
            ((long[]) entry[0])[0] = extended;
            // The second lookup is needed because the earlier reference is out of scope here; the
            // record is written back before isTimingOk runs.
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int index = 961 - TextUtils.indexOf("", "", 0);
                int length = 18 - android.os.Process.getGidForName("");
                char key = (char) View.resolveSize(0, 0);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, entry);
            // The boolean from isTimingOk is autoboxed, because the helper returns Object.
            return isTimingOk();
        } catch (Throwable origin) {
            // rethrowUnchecked passes any throwable through unchanged.
            throw rethrowUnchecked(origin);
        }
    }

    /**
     * Refreshes the shared record with an offset of 4921, then hands sink, the message and an
     * argument array sized from the new token to SdsDao.dispatch.
     */
    @Override
    public final void trace(String message) {
        try {
            int i = 2 % 2;
            // Cache hit or miss, the result is cast to Field and read statically; a cast failure
            // or access error is caught at the end and rethrown.
            Object cacheField = ReflectionCache.lookup(86474412);
            if (cacheField == null) {
                int index = 961 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int length = View.combineMeasuredStates(0, 0) + 19;
                char key = (char) KeyEvent.getDeadChar(0, 0);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                cacheField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] cached = (Object[]) ((Field) cacheField).get(null);
            long longValue;
            Object[] entry;
            resolved: {
                // branchSeed is stepped from branchCounter only when a record is present:
                // branchCounter 120 plus 13 stores 5.
                if (cached != null) {
                    int next = branchCounter + 13;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    long expiry = ((long[]) cached[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    // An equal stamp and reading fall through to the factory, exactly as a smaller
                    // stamp does.
                    if (expiry > longValue) {
                        entry = new Object[2];
                        long[] stamp = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        stamp[0] = previous;
                        // The token depends on this logger's identity hash through the
                        // constant-masked sum and the xorshift steps.
                        int identityHashCode = System.identityHashCode(this);
                        int seed = -353335388 + (~(0xffcd75ef | identityHashCode) | ~(0x5effeffd | identityHashCode)) * 69
                                + (~(identityHashCode | 0x46b3aff1) | (~(0xe78135e3 | identityHashCode) | 0x184c400c))
                                * -69 + 1280101785;
                        int shifted = seed << 13 ^ seed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) entry[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                // On a missing or expired record, branchCounter is stepped from branchSeed by 103
                // before the factory call.
                int next = branchSeed + 103;
                branchCounter = next % 128;
                int parity = next % 2;
                // The factory gets the fixed int 1266522100 and returns the record used from here
                // on; its class name is decoded without reversal, and its method name comes from
                // protectedByte entries 54 and 114.
                try {
                    Object[] factoryArgs = {1266522100};
                    int[] table = {};
                    Object[] className = new Object[1];
                    decodeString(false, "",
                            table, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] bs = protectedByte;
                    byte b1 = bs[54];
                    byte b2 = bs[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x36), b2, methodName);
                    entry = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) entry[0])[0];
            }
            // The stamp written back is the base value plus 4921, and the stored reference is the
            // same record whose token is read just below.
            long extended = longValue + 4921L;
            ((long[]) entry[0])[0] = extended;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int index = TextUtils.getTrimmedLength("") + 961;
                int length = 67 - AndroidCharacter.getMirror('0');
                char key = (char) (android.os.Process.myTid() >> 22);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, entry);
            // The bundle holds three slots in the order sink, message and argument array, which is
            // the shape every SdsDao.dispatch call in the class builds.
            Object[] call = new Object[3];
            call[0] = sink;
            call[1] = message;
            // The token goes through its square and fixed multiples, then shifts and signed
            // divisions that isolate high bits; these feed the divisor of the length expression
            // below.
            int token = ((int[]) entry[1])[0];
            int square = token * token;
            int scaled = -(1237718010 * token);
            int sum = ((square | scaled) << 1) - (square ^ scaled) - ~-(token * 607338168) - 1;
            int mixed = (sum & 0x633ea0f1) + (0x633ea0f1 | sum);
            int high = mixed >> 24;
            int highQuotient = (((high | 0xfffffe01) << 1) - (high ^ 0xfffffe01)) / 256;
            int highBit = (highQuotient ^ 1) + ((highQuotient & 1) << 1);
            int top = ((mixed >> 28) - 31) / 16;
            int combined = -((mixed & highBit) + (highBit | mixed) ^ ((top | 1) << 1) - (top ^ 1)) + 2;
            int upper = ((combined >> 21) - 4095) / 2048;
            int upperBit = (upper & 1) + (upper | 1);
            // The length is 0 divided by a product, so it is 0 whenever the product is non-zero; a
            // zero product raises ArithmeticException before dispatch.
            call[2] = new Object[0 / ((combined & -(((upperBit | 1) << 1) - (1 ^ upperBit))) * 1663)];
            // The first two selector ints are fixed for this overload, and the third is the low 32
            // bits of the current time.
            SdsDao.dispatch(call, 1825522153, -1825522151, (int) System.currentTimeMillis());
        } catch (Throwable origin) {
            throw rethrowUnchecked(origin);
        }
    }

    /**
     * Refreshes the record with an offset of 5012, then dispatches sink, the message and an
     * argument array that holds t at index 0.
     */
    @Override
    public final void trace(String message, Object t) {
        try {
            int i = 2 % 2;
            int next = branchSeed + 67;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                Object cacheField = ReflectionCache.lookup(86474412);
                if (cacheField == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int index = 962 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = 20 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    byte b1 = (byte) 0;
                    byte b2 = b1;
                    Object[] name = new Object[1];
                    decodeWithTableA(b1, b2, b2, name);
                    cacheField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
                }
                Object[] cached = (Object[]) ((Field) cacheField).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object cacheField = ReflectionCache.lookup(86474412);
            if (cacheField == null) {
                float minVolume = AudioTrack.getMinVolume();
                int index = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 961;
                int length = Color.green(0) + 19;
                char key = (char) View.resolveSizeAndState(0, 0, 0);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                cacheField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            // This is the lookup on the path where branchSeed + 67 is even; the stored value is
            // read once and compared below.
            Object[] cached = (Object[]) ((Field) cacheField).get(null);
            long longValue;
            Object[] entry;
            resolved: {
                if (cached != null) {
                    // Only slot 0 of the stored record's stamp array is compared against the
                    // reading from methods[0].
                    long expiry = ((long[]) cached[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        entry = new Object[2];
                        long[] stamp = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        stamp[0] = previous;
                        // Like the other instance methods, this one seeds from the identity hash;
                        // here the inverted hash is also mixed into the first term.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = (~(0xf03d500c | identityHashCode) | ~(0xb09035e5 | inverted) | ~(inverted | 0xfc2aff3)) * 959
                                + 888095838 + (~(identityHashCode | 0xfc2aff3)
                                | (~(0xf03d500c | inverted) | ~(0xb09035e5 | identityHashCode))) * 959 - 1911131973;
                        int shifted = seed << 13 ^ seed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) entry[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int step = branchCounter + 43;
                branchSeed = step % 128;
                int stepParity = step % 2;
                // Factory path: -1911131973 matches the seed's closing constant, and decodeString
                // runs with reversal on before the method name is decoded from protectedByte
                // entries 54 and 5.
                try {
                    Object[] factoryArgs = {-1911131973};
                    int[] table = {};
                    Object[] className = new Object[1];
                    decodeString(true, "",
                            table, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] bs = protectedByte;
                    byte b1 = bs[54];
                    byte b2 = bs[5];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x36), b2, methodName);
                    entry = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) entry[0])[0];
                int after = branchCounter + 57;
                branchSeed = after % 128;
                if (after % 2 == 0) {
                    int ratio = 2 / 3;
                }
            }
            // Adds 5012 to the chosen base: a reading of 7000 on the kept path stores 12012.
            long extended = longValue + 5012L;
            ((long[]) entry[0])[0] = extended;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                int index = 961 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int length = TextUtils.indexOf("", '0') + 20;
                char key = (char) Gravity.getAbsoluteGravity(0, 0);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, entry);
            // call is filled in slot order: sink, message, then the argument array built from the
            // token.
            Object[] call = new Object[3];
            call[0] = sink;
            call[1] = message;
            int token = ((int[]) entry[1])[0];
            int square = token * token;
            int scaled = -(1919796008 * token);
            int sum = ((square | scaled) << 1) - (square ^ scaled);
            int offset = -(token * 1910100568);
            int total = ((sum | offset) << 1) - (offset ^ sum);
            int mixed = ((total | 0x11139000) << 1) - (0x11139000 ^ total);
            int top = ((mixed >> 25) - 255) / 128;
            int topBit = (top & 1) + (top | 1);
            int high = mixed >> 16;
            int highQuotient = ((high & ~0x1fffe) + (high | 0xfffe0001)) / 65536;
            int combined = -((mixed & topBit) + (topBit | mixed) ^ (highQuotient & 1) + (highQuotient | 1));
            int adjusted = ((combined | 4) << 1) - (combined ^ 4);
            int upper = adjusted >> 17;
            int upperBit = ((upper & ~0xfffe) + (upper | 0xffff0001)) / 32768 + 1;
            // The length is 2112 divided by 528 times the masked value v. v = 1 gives 4, v = 2
            // gives 2, and v = 3 or 4 gives 1; larger v gives 0, a negative v gives a negative
            // length, and v = 0 throws ArithmeticException. Storing t at index 0 needs a length of
            // at least 1.
            Object[] arguments = new Object[2112 / ((-(((upperBit | 1) << 1) - (upperBit ^ 1)) & adjusted) * 528)];
            // t is stored without inspection, so any object, including null, is passed on in slot
            // 0.
            arguments[0] = t;
            call[2] = arguments;
            // The selector pair matches trace(String), so both overloads reach SdsDao.dispatch in
            // the same way.
            SdsDao.dispatch(call, 1825522153, -1825522151, (int) System.currentTimeMillis());
        } catch (Throwable origin) {
            throw rethrowUnchecked(origin);
        }
    }

    /**
     * Refreshes the record with an offset of 4941 and dispatches two arguments: the parameter
     * named second goes to index 0 and first to index 1, following signature order.
     */
    @Override
    public final void trace(String message, Object second, Object first) {
        try {
            int i = 2 % 2;
            Object cacheField = ReflectionCache.lookup(86474412);
            if (cacheField == null) {
                int index = 961 - Color.alpha(0);
                int length = TextUtils.getTrimmedLength("") + 19;
                float maxVolume = AudioTrack.getMaxVolume();
                char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                cacheField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            Object[] cached = (Object[]) ((Field) cacheField).get(null);
            long longValue;
            Object[] entry;
            resolved: {
                if (cached != null) {
                    // branchSeed + 9 goes to branchCounter when a record is present; branchSeed
                    // 119 gives 0, because 128 modulo 128 is 0.
                    int next = branchSeed + 9;
                    branchCounter = next % 128;
                    int parity = next % 2;
                    long expiry = ((long[]) cached[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        entry = new Object[2];
                        long[] stamp = (long[]) (entry[0] = new long[1]);
                        entry[1] = new int[1];
                        long previous = ((long[]) cached[0])[0];
                        stamp[0] = previous;
                        // The cleared value ~(hash | 0x3eeff98d) is computed once and shared by
                        // both weighted terms of the seed.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int cleared = ~(identityHashCode | 0x3eeff98d);
                        int seed = -1583713011 + (~(0xc9b57776 | inverted) | 0x20428080 | cleared) * -502
                                + (cleared | ~(inverted | 0xe9f7f7f6)) * 502 - 508103977;
                        int shifted = seed << 13 ^ seed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) entry[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int next = branchSeed + 15;
                branchCounter = next % 128;
                int parity = next % 2;
                // This factory path decodes the class name with decodeWithTableC from
                // protectedByte entries 54, 135 and 109, instead of using decodeString, and does
                // not intern it.
                try {
                    Object[] factoryArgs = {-508103977};
                    byte[] bs = protectedByte;
                    byte b1 = bs[54];
                    byte b2 = bs[135];
                    byte b3 = bs[109];
                    Object[] className = new Object[1];
                    // The class and method names are both written into fresh one-element arrays
                    // and read back from slot 0.
                    decodeWithTableC(b1, b2, b3, className);
                    Class<?> factory = Class.forName((String) className[0]);
                    byte b4 = bs[54];
                    byte b5 = bs[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b4, (byte) (b4 & 0x36), b5, methodName);
                    entry = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) entry[0])[0];
            }
            // The stamp becomes the base plus 4941 before the record is stored.
            long extended = longValue + 4941L;
            ((long[]) entry[0])[0] = extended;
            Object storeField = ReflectionCache.lookup(86474412);
            if (storeField == null) {
                int index = 961 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int length = 18 - TextUtils.indexOf("", '0', 0, 0);
                char key = (char) TextUtils.getOffsetBefore("", 0);
                byte b1 = (byte) 0;
                byte b2 = b1;
                Object[] name = new Object[1];
                decodeWithTableA(b1, b2, b2, name);
                storeField = ReflectionCache.resolve(index, length, key, 872400752, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, entry);
            // call[1] is filled after the argument array is built, but the slot order handed to
            // dispatch stays sink, message, arguments.
            Object[] call = new Object[3];
            call[0] = sink;
            // The token is read from the record just stored, so it reflects the xorshift result on
            // the kept path and the factory's value otherwise.
            int token = ((int[]) entry[1])[0];
            int square = token * token;
            int scaled = -(421357970 * token);
            int sum = ((square | scaled) << 1) - (square ^ scaled) - ~-(token * 1853864362) - 1;
            int mixed = ((sum | 0x611c5d84) << 1) - (0x611c5d84 ^ sum);
            int high = mixed >> 24;
            int highQuotient = (((high | 0xfffffe01) << 1) - (high ^ 0xfffffe01)) / 256;
            int highBit = (highQuotient ^ 1) + ((highQuotient & 1) << 1);
            int middle = mixed >> 20;
            int middleQuotient = ((middle & ~0x1ffe) + (middle | 0xffffe001)) / 4096;
            int combined = -((middleQuotient & 1) + (middleQuotient | 1) ^ ((mixed | highBit) << 1) - (highBit ^ mixed));
            int adjusted = (combined & 3) + (combined | 3);
            int upper = adjusted >> 16;
            int upperQuotient = (((upper | 0xfffe0001) << 1) - (upper ^ 0xfffe0001)) / 65536;
            // The length is 9954 over 1659 times the masked value v, and 1659 × 6 is exactly 9954.
            // v = 1 gives 6, v = 2 gives 3 and v = 3 gives 2; v = 4 to 6 give only 1, which is too
            // short for the write to index 1 below.
            Object[] arguments = new Object[9954 / ((-(((upperQuotient | 1) << 1) - (upperQuotient ^ 1) + 1) & adjusted) * 1659)];
            // Two slots are written; the array must have length 2 or more for the second store to
            // succeed.
            arguments[0] = second;
            arguments[1] = first;
            call[1] = message;
            call[2] = arguments;
            SdsDao.dispatch(call, 1825522153, -1825522151, (int) System.currentTimeMillis());
        } catch (Throwable origin) {
            throw rethrowUnchecked(origin);
        }
    }

    /**
     * Refreshes the record with an offset of 5038, then hands sink, format and the varargs array
     * to LogRelay.dispatch unchanged.
     */
    @Override
    public final void trace(String format, Object... arguments) {
        try {
            int unused = 2 % 2;
            // Same shared field id as everywhere else; here the name comes from decodeLookupName,
            // and the fully qualified ReflectionCache is the same imported class.
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 1009 - AndroidCharacter.getMirror('0');
                int second = View.MeasureSpec.getMode(0) + 19;
                char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                stateField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            int counter;
            // Reuse the stored state while it is still valid, otherwise fetch a fresh one
            refresh: {
                if (current != null) {
                    // cursor + 43 is stored in nextIndex whenever a record is present; the
                    // resulting parity is not used to pick a branch in this overload.
                    int step = cursor + 43;
                    nextIndex = step % 128;
                    int parity = step % 2;
                    long expiry = ((long[]) current[0])[0];
                    now = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) times)[0] = stored;
                        // The identity hash is masked three ways with fixed constants, and the
                        // weighted sum feeds the xorshift steps.
                        int identityHashCode = System.identityHashCode(this);
                        int seed = 1004882843 + (~(~identityHashCode | 0xd1404d0f) | 0x3072c71d) * -235
                                + (~(0xd1404d0f | identityHashCode) | 0x3072c71d) * -470
                                + (~(identityHashCode | 0xf172cf1f) | 0x1040450d) * 235 - 1048651344;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        // The kept path prepares the next cursor value as nextIndex + 59; the
                        // factory path uses nextIndex + 3 instead.
                        counter = nextIndex + 59;
                        break refresh;
                    }
                }
                // Factory path: the int -1048651344 matches the seed's closing constant. Both
                // names come from decodeReflectName, with encodedBytes entries adjusted by +1, -4
                // or negation before the call.
                try {
                    Object[] seedArgs = {-1048651344};
                    byte[] table = encodedBytes;
                    byte start = (byte) (table[134] + 1);
                    byte offset = (byte) table[109];
                    Object[] className = new Object[1];
                    decodeReflectName(start, (byte) (start - 4), offset, className);
                    Class<?> provider = Class.forName((String) className[0]);
                    byte methodStart = (byte) (table[88] + 1);
                    byte methodOffset = (byte) -table[54];
                    Object[] methodName = new Object[1];
                    decodeReflectName(methodStart, (byte) (methodStart - 4), methodOffset, methodName);
                    state = (Object[]) provider.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
                counter = nextIndex + 3;
            }
            // cursor takes counter modulo 128 on both paths. For example, nextIndex 70 on the kept
            // path gives 129, so cursor becomes 1.
            cursor = counter % 128;
            int parity = counter % 2;
            ((long[]) state[0])[0] = now + 5038L;
            Object updatedField = ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                int first = ImageFormat.getBitsPerPixel(0) + 962;
                int second = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char key = (char) (-1 - android.os.Process.getGidForName(""));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                updatedField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) updatedField).set(null, state);
            // The varargs array goes into the dispatch bundle as it is; no copy is made here.
            LogRelay.dispatch(new Object[]{this.sink, format, arguments}, 1825522153, -1825522151, (int) System.currentTimeMillis());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the record with an offset of 4947, then passes sink, the message and the throwable
     * to LogRelay.dispatch with the selector pair -822486840 and 822486843, which differs from the
     * pair used by the array-taking overloads.
     */
    @Override
    public final void trace(String msg, Throwable t) {
        try {
            int unused = 2 % 2;
            // The parity of nextIndex + 83 chooses which of two lookup blocks runs, and the sum
            // modulo 128 is stored in cursor.
            int step = nextIndex + 83;
            cursor = step % 128;
            long now;
            Object[] state;
            refresh: {
                fetch: {
                    Object[] current;
                    if (step % 2 != 0) {
                        Object stateField = ReflectionCache.lookup(86474412);
                        if (stateField == null) {
                            int first = TextUtils.indexOf("", '0') + 962;
                            int second = ExpandableListView.getPackedPositionGroup(0L) + 19;
                            char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                            stateField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                        }
                        current = (Object[]) ((Field) stateField).get(null);
                        int quotient = 49 / 0;
                        if (current == null) {
                            break fetch;
                        }
                    } else {
                        // On the even path, a missing stored value breaks out to the factory call
                        // exactly like an expired one.
                        Object stateField = ReflectionCache.lookup(86474412);
                        if (stateField == null) {
                            int first = TextUtils.indexOf("", "", 0) + 961;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 18;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                            stateField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
                        }
                        current = (Object[]) ((Field) stateField).get(null);
                        if (current == null) {
                            break fetch;
                        }
                    }
                    // cursor + 91 goes to nextIndex. An even sum compares current[1][0], an odd
                    // one current[0][0], and in either branch a stamp that is not ahead falls to
                    // the factory path.
                    int next = cursor + 91;
                    nextIndex = next % 128;
                    if (next % 2 == 0) {
                        long expiry = ((long[]) current[1])[0];
                        now = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null, new Object[1])).longValue();
                        if (expiry <= now) {
                            break fetch;
                        }
                    } else {
                        long expiry = ((long[]) current[0])[0];
                        now = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null)).longValue();
                        if (expiry <= now) {
                            break fetch;
                        }
                    }
                    // Whichever slot was compared, the kept path builds a fresh two-slot record
                    // rather than reusing the stored arrays.
                    state = new Object[2];
                    long[] times = (long[]) (state[0] = new long[1]);
                    state[1] = new int[1];
                    long stored = ((long[]) current[0])[0];
                    ((long[]) times)[0] = stored;
                    // Only the inverted identity hash enters the seed here, masked with two fixed
                    // constants.
                    int inverted = ~System.identityHashCode(this);
                    int seed = 1182088217 + (~(inverted | 0x5edff7fb) | 0x528212) * -828 + (inverted | 0x5edff7fb) * -828 + 397488919;
                    int mixed = seed << 13 ^ seed;
                    int shifted = mixed ^ mixed >>> 17;
                    ((int[]) state[1])[0] = shifted ^ shifted << 5;
                    break refresh;
                }
                int retry = nextIndex + 19;
                cursor = retry % 128;
                int parity = retry % 2;
                // The factory gets the fixed int -199801305. The class bytes come from
                // encodedBytes entry 88 plus 1 masked with 0x5c, and the method bytes from entry
                // 54 masked with 0x36.
                try {
                    Object[] seedArgs = {-199801305};
                    byte[] table = encodedBytes;
                    byte start = (byte) (table[88] + 1);
                    byte offset = (byte) table[109];
                    Object[] className = new Object[1];
                    decodeReflectName(start, (byte) (start & 0x5c), offset, className);
                    Class<?> provider = Class.forName((String) className[0]);
                    byte methodStart = (byte) table[54];
                    byte methodOffset = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeReflectName(methodStart, (byte) (methodStart & 0x36), methodOffset, methodName);
                    state = (Object[]) provider.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
            }
            // Adds 4947 to the base; a factory stamp of 300 becomes 5247.
            long updated = now + 4947L;
            ((long[]) state[0])[0] = updated;
            Object updatedField = ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                int first = (android.os.Process.myTid() >> 22) + 961;
                int second = 19 - TextUtils.indexOf("", "", 0, 0);
                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                updatedField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) updatedField).set(null, state);
            // The throwable is passed as the third bundle element, where the array overloads place
            // their argument array.
            LogRelay.dispatch(new Object[]{this.sink, msg, t}, -822486840, 822486843, (int) System.currentTimeMillis());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the record with an offset of 4886 and derives the boolean answer from the new
     * token.
     */
    @Override
    public final boolean isTraceEnabled(Marker marker) {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 961 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int second = 19 - View.combineMeasuredStates(0, 0);
                char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                stateField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            refresh: {
                // A present record is compared by its slot 0 stamp only; a null record goes to the
                // factory.
                if (current != null) {
                    long expiry = ((long[]) current[0])[0];
                    now = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) times)[0] = stored;
                        // The seed mixes the inverted identity hash with two masks and symmetric
                        // weights of -983 and 983.
                        int inverted = ~System.identityHashCode(this);
                        int seed = 2042447366 + (~(0xcc77b0a1 | inverted) | 0xd455d550) * -983
                                + (~(inverted | 0xd455d550) | 0x82220a1) * 983 + 1477391492;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        break refresh;
                    }
                }
                // nextIndex + 31 is stored in cursor before the factory call; cursor + 105 goes
                // back to nextIndex after it.
                int step = nextIndex + 31;
                cursor = step % 128;
                int parity = step % 2;
                try {
                    Object[] seedArgs = {1477391492};
                    int[] codes = {};
                    Object[] className = new Object[1];
                    // The class name comes from decodeWithTable with reversal on, and the method
                    // name from decodeReflectName; 1477391492 matches the seed's closing constant.
                    decodeWithTable(true, "",
                            codes, className);
                    Class<?> provider = Class.forName(((String) className[0]).intern());
                    byte[] table = encodedBytes;
                    byte methodStart = (byte) table[54];
                    byte methodOffset = (byte) table[114];
                    Object[] methodName = new Object[1];
                    decodeReflectName(methodStart, (byte) (methodStart & 0x36), methodOffset, methodName);
                    state = (Object[]) provider.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
                int next = cursor + 105;
                nextIndex = next % 128;
                int nextParity = next % 2;
            }
            // The stamp is pushed to the base plus 4886 before the record is stored.
            long updated = now + 4886L;
            ((long[]) state[0])[0] = updated;
            Object updatedField = ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                int first = 961 - TextUtils.getCapsMode("", 0, 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int second = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 18;
                char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                updatedField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) updatedField).set(null, state);
            // The token from the stored record drives the arithmetic that produces the return
            // value.
            int value = ((int[]) state[1])[0];
            int square = value * value;
            int termA = -(1210683299 * value);
            int sumA = ((square | termA) << 1) - (square ^ termA);
            int termB = -(value * 1504369165);
            int sumB = (sumA & termB) + (termB | sumA);
            int total = ((sumB | 0xa5c87640) << 1) - (0xa5c87640 ^ sumB);
            int high22 = total >> 22;
            int quotient22 = (((high22 | 0xfffff801) << 1) - (high22 ^ 0xfffff801)) / 1024;
            int rounded22 = (quotient22 & 1) + (quotient22 | 1);
            int high27 = total >> 27;
            int quotient27 = ((high27 & ~0x3e) + (high27 | 0xffffffc1)) / 32;
            int mixed = -(((quotient27 | 1) << 1) - (quotient27 ^ 1) ^ (total & rounded22) + (rounded22 | total));
            int adjusted = ((mixed | 9) << 1) - (mixed ^ 9);
            int quotientAdjusted = ((adjusted >> 27) - 63) / 32;
            int roundedAdjusted = (quotientAdjusted & 1) + (quotientAdjusted | 1);
            // The answer is bit 0 of 0 divided by a masked product, which is 0 for any non-zero
            // product, so the method returns false; a zero product raises ArithmeticException
            // instead.
            return (0 / ((-((roundedAdjusted ^ 1) + ((roundedAdjusted & 1) << 1)) & adjusted) * 1399) & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Refreshes the record with an offset of 4856, then passes sink, the message and a token-sized
     * argument array to LogRelay.dispatch.
     */
    @Override
    public final void trace(Marker marker, String msg) {
        try {
            int unused = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 961 - ExpandableListView.getPackedPositionGroup(0L);
                float length = PointF.length(0.0F, 0.0F);
                int second = 19 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                long uptimeMillis = SystemClock.uptimeMillis();
                char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                stateField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            refresh: {
                if (current != null) {
                    // nextIndex + 23 goes to cursor, but only when a record is present.
                    int step = nextIndex + 23;
                    cursor = step % 128;
                    int parity = step % 2;
                    long expiry = ((long[]) current[0])[0];
                    now = ((Long) ((Method) com.guard.runtime.reflect.MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) times)[0] = stored;
                        // The identity hash and its inverse are each masked twice; the three
                        // weighted terms are summed before the xorshift steps.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = -2077311259 + (~(0xd531f313 | identityHashCode) | ~(0x34646d21 | inverted)) * -1808
                                + (~(0xdfbbf3df | identityHashCode) | ~(inverted | 0x3eee6ded)) * 904
                                + (~(identityHashCode | 0xcb9b92de) | 0xa8a00cc | ~(0x2ace0cec | inverted)) * 904 - 496515710;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        break refresh;
                    }
                }
                // cursor + 3 goes to nextIndex on the factory path; cursor 126 gives 1.
                int step = cursor + 3;
                nextIndex = step % 128;
                int parity = step % 2;
                try {
                    Object[] seedArgs = {-496515710};
                    byte[] table = encodedBytes;
                    byte start = (byte) table[5];
                    byte offset = (byte) table[109];
                    Object[] className = new Object[1];
                    // The class name is decoded with the literal byte 88 first and encodedBytes
                    // entries 5 and 109 after it; the method name uses entries 88 and 54,
                    // adjusted.
                    decodeReflectName((byte) 88, start, offset, className);
                    Class<?> provider = Class.forName((String) className[0]);
                    byte methodStart = (byte) (table[88] + 1);
                    byte methodOffset = (byte) -table[54];
                    Object[] methodName = new Object[1];
                    decodeReflectName(methodStart, (byte) (methodStart - 4), methodOffset, methodName);
                    state = (Object[]) provider.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 4856; a reading of 15000 stores 19856.
            long updated = now + 4856L;
            ((long[]) state[0])[0] = updated;
            Object updatedField = ReflectionCache.lookup(86474412);
            if (updatedField == null) {
                int first = 960 - TextUtils.indexOf("", '0', 0);
                int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
                char key = (char) View.resolveSize(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                updatedField = com.guard.runtime.reflect.ReflectionCache.resolve(first, second, key, 872400752, false, (String) name[0], null);
            }
            ((Field) updatedField).set(null, state);
            // The bundle keeps the same three-slot order as the other dispatch calls: sink,
            // message, arguments.
            Object[] dispatchArgs = new Object[3];
            dispatchArgs[0] = this.sink;
            dispatchArgs[1] = msg;
            // The token comes from the record written a moment ago, not from the stored value read
            // at the start.
            int value = ((int[]) state[1])[0];
            int square = value * value;
            int termA = -(1589508294 * value);
            int sumA = (square & termA) + (square | termA) - ~-(value * 929210158) - 1;
            int total = (sumA ^ 0x11cc7024) + ((0x11cc7024 & sumA) << 1);
            int high19 = total >> 19;
            int rounded19 = ((high19 & ~0x3ffe) + (high19 | 0xffffc001)) / 8192 + 1;
            int high27 = total >> 27;
            int quotient27 = (((high27 | 0xffffffc1) << 1) - (high27 ^ 0xffffffc1)) / 32;
            int mixed = -(((total | rounded19) << 1) - (rounded19 ^ total) ^ ((quotient27 | 1) << 1) - (quotient27 ^ 1));
            int adjusted = ((mixed | 3) << 1) - (mixed ^ 3);
            int high16 = adjusted >> 16;
            int quotient16 = ((high16 & ~0x1fffe) + (high16 | 0xfffe0001)) / 65536;
            int rounded16 = ((quotient16 | 1) << 1) - (quotient16 ^ 1);
            // The length is 0 over a non-zero product, giving an empty argument array; a zero
            // product throws ArithmeticException before the dispatch runs.
            dispatchArgs[2] = new Object[0 / ((-((rounded16 ^ 1) + ((rounded16 & 1) << 1)) & adjusted) * 1623)];
            // The selector pair is the one used by trace(String) and trace(String, Object...).
            LogRelay.dispatch(dispatchArgs, 1825522153, -1825522151, (int) System.currentTimeMillis());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    private static char[] keyChars;

    // Moves the shared timestamp record forward, then reports the current state.
    private static Object advanceClock(Object[] os) {
        try {
            // os[0] must be a NamedLogger, or the cast throws before any state is touched.
            NamedLogger self = (NamedLogger) os[0];
            int i = 2 % 2;
            Object o = ReflectionCache.lookup(86474412);
            if (o == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int i1 = 962 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int i2 = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os1 = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os1);
                o = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) os1[0], null);
            }
            Object[] os1 = (Object[]) ((Field) o).get(null);
            long longValue;
            Object[] os2;
            l1: {
                // A present record is kept while its slot 0 stamp is strictly ahead of the reading
                // from methods[0].
                if (os1 != null) {
                    long l1 = ((long[]) os1[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        os2 = new Object[2];
                        long[] ls = (long[]) (os2[0] = new long[1]);
                        os2[1] = new int[1];
                        long l2 = ((long[]) os1[0])[0];
                        ((long[]) ls)[0] = l2;
                        // This static helper seeds from the low 32 bits of the current time, with
                        // two masks that use the value and its inverse.
                        int i1 = (int) System.currentTimeMillis();
                        int i2 = ~i1;
                        int i3 = 743220943 + (~(0xe63c225d | i2) | ~(i1 | 0x456e9c6b)) * 333
                                + (~(i1 | 0xe63c225d) | ~(i2 | 0x456e9c6b)) * 333 + 305542051;
                        int i4 = i3 << 13 ^ i3;
                        int i5 = i4 ^ i4 >>> 17;
                        ((int[]) os2[1])[0] = i5 ^ i5 << 5;
                        break l1;
                    }
                }
                // Before the factory call, cursor and nextIndex are both stepped. For example,
                // nextIndex 10 gives cursor 87, and then nextIndex 8, because 87 + 49 = 136 and
                // 136 modulo 128 is 8.
                int i1 = nextIndex + 77;
                int i2 = cursor = i1 % 128;
                int i3 = i1 % 2;
                int i4 = i2 + 49;
                nextIndex = i4 % 128;
                int i5 = i4 % 2;
                try {
                    Object[] os3 = {305542051};
                    int[] is = {};
                    Object[] os4 = new Object[1];
                    // decodeString runs with reversal on for the class name; 305542051 matches the
                    // seed's closing constant.
                    decodeString(true, "",
                            is, os4);
                    Class<?> c = Class.forName(((String) os4[0]).intern());
                    byte[] bs = encodedBytes;
                    byte b1 = (byte) bs[54];
                    byte b2 = (byte) bs[5];
                    Object[] os5 = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x36), b2, os5);
                    os2 = (Object[]) c.getMethod((String) os5[0], int.class).invoke(null, os3);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                longValue = ((long[]) os2[0])[0];
            }
            // The stamp moves to the base plus 5041.
            long l1 = longValue + 5041L;
            ((long[]) os2[0])[0] = l1;
            Object o1 = ReflectionCache.lookup(86474412);
            if (o1 == null) {
                int i1 = Drawable.resolveOpacity(0, 0) + 961;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i2 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
                char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os3 = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os3);
                o1 = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) os3[0], null);
            }
            ((Field) o1).set(null, os2);
            // checkState is called only after the record has been written back, so it runs against
            // the refreshed state.
            boolean result = checkState();
            int i1 = nextIndex + 51;
            cursor = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Refreshes the record with an offset of 4866, then writes the message with an argument array
     * sized from the token through SdsDao.write.
     */
    @Override // org.slf4j.Logger
    public final void debug(String s) {
        try {
            int i = 2 % 2;
            Object o = ReflectionCache.lookup(86474412);
            if (o == null) {
                int i1 = Color.argb(0, 0, 0, 0) + 961;
                int i2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
                char c = (char) (android.os.Process.myPid() >> 22);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os);
                o = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) os[0], null);
            }
            Object[] os = (Object[]) ((Field) o).get(null);
            long longValue;
            Object[] os1;
            l1: {
                // A null stored value skips the comparison and goes to the factory call.
                if (os != null) {
                    long l1 = ((long[]) os[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        os1 = new Object[2];
                        long[] ls = (long[]) (os1[0] = new long[1]);
                        os1[1] = new int[1];
                        long l2 = ((long[]) os[0])[0];
                        ((long[]) ls)[0] = l2;
                        // The identity hash is masked with 0x3c18b998 in two ways (plain and
                        // inverted), and the weighted terms are summed.
                        int identityHashCode = System.identityHashCode(this);
                        int i1 = 91118569 + (~(identityHashCode | 0x3c18b998) | 0x2319c075) * 191
                                + (~(~identityHashCode | 0x3c18b998) | 0x3014065) * 191 - 200869466;
                        int i2 = i1 << 13 ^ i1;
                        int i3 = i2 ^ i2 >>> 17;
                        ((int[]) os1[1])[0] = i3 ^ i3 << 5;
                        break l1;
                    }
                }
                // The local copy reads the static cursor once; both sums use it, and the second
                // write to nextIndex replaces the first. For example, cursor 5 stores 30 and then
                // 100.
                int cursor = NamedLogger.cursor;
                int i1 = cursor + 25;
                nextIndex = i1 % 128;
                int i2 = i1 % 2;
                int i3 = cursor + 95;
                nextIndex = i3 % 128;
                int i4 = i3 % 2;
                try {
                    Object[] os2 = {-200869466};
                    // The class name comes from decodeWithTableC over encodedBytes entries 54, 135
                    // and 109, without interning; the method name comes from entries 54 and 114.
                    byte[] bs = encodedBytes;
                    byte b1 = (byte) bs[54];
                    byte b2 = (byte) bs[135];
                    byte b3 = (byte) bs[109];
                    Object[] os3 = new Object[1];
                    decodeWithTableC(b1, b2, b3, os3);
                    Class<?> c = Class.forName((String) os3[0]);
                    byte b4 = (byte) bs[54];
                    byte b5 = (byte) bs[114];
                    Object[] os4 = new Object[1];
                    decodeWithTableC(b4, (byte) (b4 & 0x36), b5, os4);
                    os1 = (Object[]) c.getMethod((String) os4[0], int.class).invoke(null, os2);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                longValue = ((long[]) os1[0])[0];
            }
            // A reading of 3000 on the kept path stores a stamp of 7866.
            long l1 = longValue + 4866L;
            ((long[]) os1[0])[0] = l1;
            Object o1 = ReflectionCache.lookup(86474412);
            if (o1 == null) {
                int i1 = (ViewConfiguration.getTouchSlop() >> 8) + 961;
                int i2 = ExpandableListView.getPackedPositionChild(0L) + 20;
                char c = (char) TextUtils.indexOf("", "");
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os2 = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os2);
                o1 = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) os2[0], null);
            }
            ((Field) o1).set(null, os1);
            // The sink is copied into a local before the token arithmetic; the field is final, so
            // the copy and the field stay equal.
            LogTarget sink = this.sink;
            // The array length below is computed from the stored key.
            int i1 = ((int[]) os1[1])[0];
            int i2 = i1 * i1;
            int i3 = -(185038241 * i1);
            int i4 = (i2 & i3) + (i2 | i3);
            int i5 = -(i1 * -1639077497);
            int i6 = (i4 & i5) + (i5 | i4) - -555134352;
            int i7 = i6 >> 16;
            int i8 = (((i7 | 0xfffe0001) << 1) - (i7 ^ 0xfffe0001)) / 65536;
            int i9 = (i8 ^ 1) + ((i8 & 1) << 1);
            int i10 = i6 >> 27;
            int i11 = ((i10 & ~0x3e) + (i10 | 0xffffffc1)) / 32;
            int i12 = -((i11 ^ 1) + ((i11 & 1) << 1) ^ (i6 ^ i9) + ((i9 & i6) << 1)) + 4;
            int i13 = i12 >> 25;
            int i14 = ((i13 ^ 0xffffff01) + ((i13 & ~0xfe) << 1)) / 128 + 1;
            // The length is 0 over a product, so it is empty unless the product is zero, in which
            // case ArithmeticException is thrown before write runs.
            SdsDao.write(sink, s, new Object[0 / ((i12 & -(((i14 | 1) << 1) - (1 ^ i14))) * 992)]);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Refreshes the record with an offset of 4869, then writes the message with a one-argument
     * array through SdsDao.write.
     */
    @Override // org.slf4j.Logger
    public final void debug(String s, Object o) {
        try {
            int i = 2 % 2;
            Object o1 = ReflectionCache.lookup(86474412);
            if (o1 == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int i1 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 962;
                int i2 = 19 - (ViewConfiguration.getTouchSlop() >> 8);
                char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os);
                o1 = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) os[0], null);
            }
            Object[] os = (Object[]) ((Field) o1).get(null);
            long longValue;
            Object[] os1;
            l1: {
                // Only a present record with a stamp strictly ahead of the reading is kept.
                if (os != null) {
                    long l1 = ((long[]) os[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        os1 = new Object[2];
                        long[] ls = (long[]) (os1[0] = new long[1]);
                        os1[1] = new int[1];
                        long l2 = ((long[]) os[0])[0];
                        ((long[]) ls)[0] = l2;
                        // The masked hash i1 is reused in two weighted terms, so the seed depends
                        // on it twice.
                        int identityHashCode = System.identityHashCode(this);
                        int i1 = ~(0xf3ffff93 | identityHashCode);
                        int i2 = -909214439 + (0x12ad8181 | i1) * -476 + i1 * 952
                                + ~(~identityHashCode | 0xf3ffff93) * 476 - 2060199376;
                        int i3 = i2 << 13 ^ i2;
                        int i4 = i3 ^ i3 >>> 17;
                        ((int[]) os1[1])[0] = i4 ^ i4 << 5;
                        // The kept path also stores cursor + 79 in nextIndex; the factory path
                        // below does the same step.
                        int i5 = cursor + 79;
                        nextIndex = i5 % 128;
                        if (i5 % 2 != 0) {
                            int i6 = 4 / 3;
                        }
                        break l1;
                    }
                }
                int i1 = cursor + 79;
                nextIndex = i1 % 128;
                int i2 = i1 % 2;
                // Factory path: both names come from decodeWithTableC, with encodedBytes entries
                // 134 and 88 raised by 1 and the middle byte lowered by 4.
                try {
                    Object[] os2 = {-2060199376};
                    byte[] bs = encodedBytes;
                    byte b1 = (byte) (bs[134] + 1);
                    byte b2 = (byte) bs[109];
                    Object[] os3 = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 - 4), b2, os3);
                    Class<?> c = Class.forName((String) os3[0]);
                    byte b3 = (byte) (bs[88] + 1);
                    byte b4 = (byte) -bs[54];
                    Object[] os4 = new Object[1];
                    decodeWithTableC(b3, (byte) (b3 - 4), b4, os4);
                    os1 = (Object[]) c.getMethod((String) os4[0], int.class).invoke(null, os2);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                longValue = ((long[]) os1[0])[0];
            }
            // The stamp becomes the base plus 4869.
            long l1 = longValue + 4869L;
            ((long[]) os1[0])[0] = l1;
            Object o2 = ReflectionCache.lookup(86474412);
            if (o2 == null) {
                int i1 = 961 - TextUtils.getOffsetAfter("", 0);
                int i2 = (byte) KeyEvent.getModifierMetaStateMask() + 20;
                char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os2 = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os2);
                o2 = ReflectionCache.resolve(i1, i2, c, 872400752, false, (String) os2[0], null);
            }
            ((Field) o2).set(null, os1);
            // The local sink holds the same reference as the final field.
            LogTarget sink = this.sink;
            // The array length below is computed from the stored key.
            int i1 = ((int[]) os1[1])[0];
            int i2 = i1 * i1;
            int i3 = -(1425591930 * i1);
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            int i5 = -(i1 * -1866315936);
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4) - -1016487785;
            int i7 = i6 >> 26;
            int i8 = (((i7 | 0xffffff81) << 1) - (i7 ^ 0xffffff81)) / 64;
            int i9 = i6 >> 17;
            int i10 = (((i9 | 0xffff0001) << 1) - (i9 ^ 0xffff0001)) / 32768;
            int i11 = -(i6 - ~((i8 & 1) + (i8 | 1)) - 1 ^ (i10 ^ 1) + ((i10 & 1) << 1));
            int i12 = (i11 & 2) + (2 | i11);
            int i13 = i12 >> 28;
            int i14 = ((i13 ^ 0xffffffe1) + ((i13 & ~0x1e) << 1)) / 16;
            int i15 = ((i14 | 1) << 1) - (i14 ^ 1);
            // The length is 1656 over 828 times the masked value v: v = 1 gives 2 and v = 2 gives
            // 1, while v = 3 or more gives 0, too short for the store below.
            Object[] os2 = new Object[1656 / ((-((i15 & 1) + (i15 | 1)) & i12) * 828)];
            // The caller's argument goes into slot 0; o1 above is the field handle, not a logging
            // argument.
            os2[0] = o;
            SdsDao.write(sink, s, os2);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Refreshes the record with an offset of 5038, then writes two arguments through SdsDao.write;
     * o takes slot 0 and o1 a slot index computed from the token.
     */
    @Override // org.slf4j.Logger
    public final void debug(String s, Object o, Object o1) {
        try {
            int i = 2 % 2;
            // nextIndex + 33 goes to cursor, and its parity selects which of the two lookup blocks
            // runs.
            int i1 = nextIndex + 33;
            cursor = i1 % 128;
            long longValue;
            Object[] os;
            l1: {
                l2: {
                    Object[] os1;
                    if (i1 % 2 == 0) {
                        Object o2 = ReflectionCache.lookup(86474412);
                        if (o2 == null) {
                            int i2 = 960 - TextUtils.lastIndexOf("", '0');
                            int i3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 19;
                            char c = (char) Color.argb(0, 0, 0, 0);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            Object[] os2 = new Object[1];
                            decodeWithTableA(b1, b2, (byte) b2, os2);
                            o2 = ReflectionCache.resolve(i2, i3, c, 872400752, false, (String) os2[0], null);
                        }
                        os1 = (Object[]) ((Field) o2).get(null);
                        int i2 = 13 / 0;
                        if (os1 == null) {
                            break l2;
                        }
                    } else {
                        Object o2 = ReflectionCache.lookup(86474412);
                        if (o2 == null) {
                            int i2 = 961 - Color.alpha(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int i3 = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            Object[] os2 = new Object[1];
                            decodeWithTableA(b1, b2, (byte) b2, os2);
                            o2 = ReflectionCache.resolve(i2, i3, c, 872400752, false, (String) os2[0], null);
                        }
                        os1 = (Object[]) ((Field) o2).get(null);
                        if (os1 == null) {
                            break l2;
                        }
                    }
                    // Both lookup blocks reach this comparison with os1 set; the stamp must be
                    // strictly ahead of the reading for the record to be kept.
                    long l1 = ((long[]) os1[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        os = new Object[2];
                        long[] ls = (long[]) (os[0] = new long[1]);
                        os[1] = new int[1];
                        long l2 = ((long[]) os1[0])[0];
                        ((long[]) ls)[0] = l2;
                        // The masked hash i2 appears in both weighted terms of the seed, as in
                        // debug(String, Object).
                        int identityHashCode = System.identityHashCode(this);
                        int i2 = ~(0xe4e63289 | ~identityHashCode);
                        int i3 = (0x44002081 | i2 | ~(0x1b19cd76 | identityHashCode)) * -338 + 660431967
                                + (~(identityHashCode | 0x5f19edf7) | i2) * 338 - 482675876;
                        int i4 = i3 << 13 ^ i3;
                        int i5 = i4 ^ i4 >>> 17;
                        ((int[]) os[1])[0] = i5 ^ i5 << 5;
                        break l1;
                    }
                }
                // nextIndex + 65 goes to cursor on the factory path; its parity test does not
                // change the record.
                int i2 = nextIndex + 65;
                cursor = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 5 % 4;
                }
                // The class bytes come from encodedBytes entry 88 plus 1 masked with 0x5c;
                // -482675876 matches the seed's closing constant.
                try {
                    Object[] os1 = {-482675876};
                    byte[] bs = encodedBytes;
                    byte b1 = (byte) (bs[88] + 1);
                    byte b2 = (byte) bs[109];
                    Object[] os2 = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x5c), b2, os2);
                    Class<?> c = Class.forName((String) os2[0]);
                    byte b3 = (byte) bs[54];
                    byte b4 = (byte) bs[114];
                    Object[] os3 = new Object[1];
                    decodeWithTableC(b3, (byte) (b3 & 0x36), b4, os3);
                    os = (Object[]) c.getMethod((String) os3[0], int.class).invoke(null, os1);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                longValue = ((long[]) os[0])[0];
            }
            // The stamp becomes the base plus 5038, the same offset as trace(String, Object...).
            long l1 = longValue + 5038L;
            ((long[]) os[0])[0] = l1;
            Object o2 = ReflectionCache.lookup(86474412);
            if (o2 == null) {
                int i2 = TextUtils.indexOf("", "", 0, 0) + 961;
                int i3 = MotionEvent.axisFromString("") + 20;
                char c = (char) KeyEvent.getDeadChar(0, 0);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os1 = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, os1);
                o2 = ReflectionCache.resolve(i2, i3, c, 872400752, false, (String) os1[0], null);
            }
            ((Field) o2).set(null, os);
            LogTarget sink = this.sink;
            // The two-slot array is filled with o first; the second store uses the computed index.
            Object[] os1 = new Object[2];
            os1[0] = o;
            // The index below is computed from the stored key.
            int i2 = ((int[]) os[1])[0];
            int i3 = i2 * i2;
            int i4 = -(1329760114 * i2);
            int i5 = ((i3 | i4) << 1) - (i3 ^ i4) - ~-(i2 * -531869728) - 1;
            int i6 = ((i5 | 0xec04b591) << 1) - (0xec04b591 ^ i5);
            int i7 = i6 >> 26;
            int i8 = ((i7 & ~0x7e) + (i7 | 0xffffff81)) / 64;
            int i9 = (i8 ^ 1) + ((i8 & 1) << 1);
            int i10 = i6 >> 25;
            int i11 = ((i10 & ~0xfe) + (i10 | 0xffffff01)) / 128;
            int i12 = -(((i11 | 1) << 1) - (i11 ^ 1) ^ (i6 & i9) + (i9 | i6)) + 8;
            int i13 = i12 >> 18;
            int i14 = (((i13 | 0xffff8001) << 1) - (i13 ^ 0xffff8001)) / 16384;
            // For o1 to land in slot 1 beside o, the masked value v must be 5 to 8 (11200 / 7000 =
            // 1 and 11200 / 11200 = 1). v of 9 or more gives index 0 and replaces o, and v from 1
            // to 4 gives an index past the two-slot array.
            os1[11200 / ((i12 & -((i14 ^ 1) + ((i14 & 1) << 1) + 1)) * 1400)] = o1;
            SdsDao.write(sink, s, os1);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
    /**
     * Byte table read at indices 5, 8, 54, 88, 109 and 114 when relayArgs, relayThrowable,
     * isDebugEnabled(Marker) and debug(Marker, String) decode the names for their factory calls.
     */
    private static byte[] symbolBytes = null;
    /**
     * flowCounter and flowToggle are modulo-128 counters stepped by those same four methods; each
     * write keeps them within 0..127.
     */
    private static int flowCounter;
    private static int flowToggle;

    /**
     * Static helper taking its inputs as an Object[] of logger, message and format arguments. It
     * refreshes the record with a time-based seed and an offset of 4875, passes the logger's sink,
     * message and arguments to LogRelay.logArgs, and returns null.
     */
    private static Object relayArgs(Object[] args) {
        try {
            // args must hold a NamedLogger, a String and an Object[] in slots 0 to 2; a wrong type
            // throws ClassCastException before any state changes.
            NamedLogger logger = (NamedLogger) args[0];
            String message = (String) args[1];
            Object[] formatArgs = (Object[]) args[2];
            int i = 2 % 2;
            // flowToggle + 113 goes to flowCounter on entry; flowToggle 20 gives 5, because 133
            // modulo 128 is 5.
            int step = flowToggle + 113;
            flowCounter = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 961;
                int length = (KeyEvent.getMaxKeyCode() >> 16) + 19;
                char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] state;
            // Reuses the shared state while it is still valid, otherwise fetches a fresh one.
            resolved: {
                // A present record whose stamp is strictly ahead of the reading is copied into a
                // new record instead of being refreshed by the factory.
                if (cachedState != null) {
                    long expiry = ((long[]) cachedState[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) cachedState[0])[0];
                        ((long[]) stamp)[0] = previous;
                        // With no this to hash, the seed starts from the low 32 bits of the
                        // current time and its inverse, masked with fixed constants.
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int seed = -1621854063 + (~(0xc0010ec6 | notNow) | 0xe0cc772b | ~(0x3ffef139 | now)) * -564
                                + ~(now | 0xfffef73b) * 1128 + (~(0xe0cc772b | notNow) | 0xc0000602) * 564 - 34815496;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        break resolved;
                    }
                }
                // Factory path: the class name comes from decodeText with reversal on and the
                // method name from symbolBytes entries 54 and 114; -34815496 matches the seed's
                // closing constant.
                try {
                    Object[] callArgs = {-34815496};
                    int[] codes = {};
                    Object[] classOut = new Object[1];
                    decodeText(true, "",
                            codes, classOut);
                    Class<?> holder = Class.forName(((String) classOut[0]).intern());
                    byte[] symbols = symbolBytes;
                    byte first = (byte) symbols[54];
                    byte second = (byte) symbols[114];
                    Object[] methodOut = new Object[1];
                    decodeSymbol(first, (byte) (first & 0x36), second, methodOut);
                    state = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, callArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                longValue = ((long[]) state[0])[0];
                // Only the factory path steps flowToggle from flowCounter here.
                int nextStep = flowCounter + 81;
                flowToggle = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            // The stamp becomes the base plus 4875 before the record is written back.
            long updated = longValue + 4875L;
            ((long[]) state[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = KeyEvent.keyCodeFromString("") + 961;
                int length = Color.green(0) + 19;
                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, state);
            // The logger's sink is read through the unpacked reference, since a static helper has
            // no sink of its own.
            LogRelay.logArgs(logger.sink, message, formatArgs);
            // The Object return type lets this helper fit a call shape that takes and returns
            // Object; no value is produced.
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Static helper taking logger, message and throwable in args[0..2]; it refreshes the record
     * with an offset of 4971, then passes the sink, message and throwable to
     * LogRelay.logThrowable.
     */
    private static Object relayThrowable(Object[] args) {
        try {
            // Slot 2 must be a Throwable or null; any other type throws ClassCastException here.
            NamedLogger logger = (NamedLogger) args[0];
            String message = (String) args[1];
            Throwable thrown = (Throwable) args[2];
            int i = 2 % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = 961 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long uptimeMillis = SystemClock.uptimeMillis();
                int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
                char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] state;
            // Reuses the shared state while it is still valid, otherwise fetches a fresh one.
            resolved: {
                refresh: {
                    if (cachedState != null) {
                        int step = flowToggle + 35;
                        flowCounter = step % 128;
                        if (step % 2 != 0) {
                            long expiry = ((long[]) cachedState[0])[1];
                            longValue = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (expiry <= longValue) {
                                break refresh;
                            }
                        } else {
                            // On the even path, the usual comparison of cachedState[0][0] against
                            // methods[0] decides whether the record is kept.
                            long expiry = ((long[]) cachedState[0])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= longValue) {
                                break refresh;
                            }
                        }
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) cachedState[0])[0];
                        ((long[]) stamp)[0] = previous;
                        // The seed comes from the inverted, masked low 32 bits of the time, with
                        // two symmetric weighted terms.
                        int seedBits = ~((int) System.currentTimeMillis() | 0x5edfd517);
                        int seed = -2283461 + (0xffad5b09 | seedBits) * -220 + (seedBits | 0xa1200a08) * 220 + 1872267557;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        break resolved;
                    }
                }
                // The factory gets -825124233. The class name is decoded with the literal 88 and
                // symbolBytes entries 5 and 109, and the method name from entries 88 and 54,
                // adjusted.
                try {
                    Object[] callArgs = {-825124233};
                    byte[] symbols = symbolBytes;
                    byte first = (byte) symbols[5];
                    byte second = (byte) symbols[109];
                    Object[] classOut = new Object[1];
                    decodeSymbol((byte) 88, first, second, classOut);
                    Class<?> holder = Class.forName((String) classOut[0]);
                    byte third = (byte) (symbols[88] + 1);
                    byte fourth = (byte) -symbols[54];
                    Object[] methodOut = new Object[1];
                    decodeSymbol(third, (byte) (third - 4), fourth, methodOut);
                    state = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, callArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                longValue = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 4971.
            long updated = longValue + 4971L;
            ((long[]) state[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int offset = (ViewConfiguration.getTapTimeout() >> 16) + 961;
                int length = 19 - KeyEvent.keyCodeFromString("");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, state);
            // The throwable is handed on only after the record has been stored, so a refresh
            // failure prevents the log call.
            LogRelay.logThrowable(logger.sink, message, thrown);
            // After logging, flowCounter + 81 is written back to flowToggle.
            int step = flowCounter + 81;
            flowToggle = step % 128;
            int parity = step % 2;
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the record with an offset of 4954, then computes the boolean answer from the
     * token.
     */
    @Override
    public final boolean isDebugEnabled(Marker marker) {
        try {
            int i = 2 % 2;
            // flowCounter + 99 goes to flowToggle on entry, and flowToggle + 99 goes back to
            // flowCounter when a record is present.
            int step = flowCounter + 99;
            flowToggle = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 960;
                int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
                char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] state;
            // Reuses the shared state while it is still valid, otherwise fetches a fresh one.
            resolved: {
                if (cachedState != null) {
                    int innerStep = flowToggle + 99;
                    flowCounter = innerStep % 128;
                    int innerParity = innerStep % 2;
                    long expiry = ((long[]) cachedState[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) cachedState[0])[0];
                        ((long[]) stamp)[0] = previous;
                        // The identity hash is masked with 0xda00ff00 plainly and inverted, and
                        // both terms carry the weight -964.
                        int identityHashCode = System.identityHashCode(this);
                        int seed = 228482509 + (~(0xda00ff00 | identityHashCode) | 0xc6cc86f1) * -964
                                + (~(~identityHashCode | 0xda00ff00) | 0x4cc00f1) * -964 - 2100405896;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        break resolved;
                    }
                }
                // Factory path: decodeText without reversal gives the class name, and symbolBytes
                // entries 54 and 8 give the method name.
                try {
                    Object[] callArgs = {-2100405896};
                    int[] codes = {};
                    Object[] classOut = new Object[1];
                    decodeText(false, "",
                            codes, classOut);
                    Class<?> holder = Class.forName(((String) classOut[0]).intern());
                    byte[] symbols = symbolBytes;
                    byte first = (byte) symbols[54];
                    byte second = (byte) symbols[8];
                    Object[] methodOut = new Object[1];
                    decodeSymbol(first, (byte) (first & 0x36), second, methodOut);
                    state = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, callArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                longValue = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 4954.
            long updated = longValue + 4954L;
            ((long[]) state[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = 961 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int length = 19 - View.resolveSizeAndState(0, 0, 0);
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, state);
            // Opaque arithmetic: yields false, or throws when the divisor works out to zero.
            int token = ((int[]) state[1])[0];
            int square = token * token;
            int termA = -(352171505 * token);
            int sumA = ((square | termA) << 1) - (square ^ termA);
            int termB = -(token * -672777655);
            int sumB = (sumA ^ termB) + ((termB & sumA) << 1) - 1240321207;
            int highBits = ((sumB >> 23) - 1023) / 512;
            int topBits = sumB >> 26;
            int topScaled = (((topBits | 0xffffff81) << 1) - (topBits ^ 0xffffff81)) / 64;
            int combined = -(sumB - ~((highBits & 1) + (highBits | 1)) - 1 ^ (topScaled ^ 1) + ((topScaled & 1) << 1));
            int adjusted = ((combined | 1) << 1) - (combined ^ 1);
            int upper = adjusted >> 25;
            int upperScaled = ((upper & ~0xfe) + (upper | 0xffffff01)) / 128;
            int upperNext = (upperScaled ^ 1) + ((upperScaled & 1) << 1);
            return (0 / ((-((upperNext ^ 1) + ((upperNext & 1) << 1)) & adjusted) * 1466) & 1) != 0;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the record with an offset of 4965, then passes sink, the message and a token-sized
     * argument array to LogRelay.logArgs.
     */
    @Override
    public final void debug(Marker marker, String s) {
        try {
            int i = 2 % 2;
            // flowCounter + 15 goes to flowToggle on entry; later, flowCounter + 103 is written
            // over it when a record is present.
            int step = flowCounter + 15;
            flowToggle = step % 128;
            int parity = step % 2;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int offset = TextUtils.lastIndexOf("", '0') + 962;
                int length = 19 - View.resolveSize(0, 0);
                char key = (char) View.combineMeasuredStates(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] cachedState = (Object[]) ((Field) stateField).get(null);
            long longValue;
            Object[] state;
            // Reuses the shared state while it is still valid, otherwise fetches a fresh one.
            resolved: {
                refresh: {
                    if (cachedState != null) {
                        int innerStep = flowCounter + 103;
                        flowToggle = innerStep % 128;
                        if (innerStep % 2 == 0) {
                            long expiry = ((long[]) cachedState[1])[1];
                            longValue = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (expiry <= longValue) {
                                break refresh;
                            }
                        } else {
                            // The odd branch compares cachedState[0][0] against methods[0], the
                            // same test the other methods use.
                            long expiry = ((long[]) cachedState[0])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= longValue) {
                                break refresh;
                            }
                        }
                        state = new Object[2];
                        long[] stamp = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long previous = ((long[]) cachedState[0])[0];
                        ((long[]) stamp)[0] = previous;
                        // Two masked forms of the identity hash, plus the inverted hash, enter
                        // three weighted terms of the seed.
                        int identityHashCode = System.identityHashCode(this);
                        int maskedHash = ~(0xeecbe5e4 | identityHashCode);
                        int invertedHash = ~identityHashCode;
                        int seed = 546588793 + (0x10000009 | maskedHash) * -280 + (maskedHash | ~(0xb201a00d | identityHashCode)) * 140
                                + (~(invertedHash | 0xb335ba1f) | (~(0xfecbe5ed | identityHashCode) | ~(0xeffffff6 | invertedHash))) * 140
                                - 1143749473;
                        int mixed = seed << 13 ^ seed;
                        int shifted = mixed ^ mixed >>> 17;
                        ((int[]) state[1])[0] = shifted ^ shifted << 5;
                        break resolved;
                    }
                }
                // On the factory path flowToggle + 83 goes to flowCounter; flowToggle 50 gives 5.
                int fetchStep = flowToggle + 83;
                flowCounter = fetchStep % 128;
                int fetchParity = fetchStep % 2;
                try {
                    Object[] callArgs = {-1143749473};
                    int[] codes = {};
                    Object[] classOut = new Object[1];
                    // decodeText with reversal on gives the class name; -1143749473 matches the
                    // seed's closing constant.
                    decodeText(true, "",
                            codes, classOut);
                    Class<?> holder = Class.forName(((String) classOut[0]).intern());
                    byte[] symbols = symbolBytes;
                    byte first = (byte) symbols[54];
                    byte second = (byte) symbols[114];
                    Object[] methodOut = new Object[1];
                    decodeSymbol(first, (byte) (first & 0x36), second, methodOut);
                    state = (Object[]) holder.getMethod((String) methodOut[0], int.class).invoke(null, callArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                longValue = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 4965.
            long updated = longValue + 4965L;
            ((long[]) state[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int offset = 962 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                float minVolume = AudioTrack.getMinVolume();
                int length = 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char key = (char) TextUtils.getTrimmedLength("");
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                targetField = ReflectionCache.resolve(offset, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, state);
            LogTarget sink = this.sink;
            // Opaque arithmetic: the array is empty, or the division throws when the divisor is zero.
            int token = ((int[]) state[1])[0];
            // The token is read from the record just stored and feeds the length expression below.
            int square = token * token;
            int termA = -(2111144006 * token);
            int sumA = (square & termA) + (square | termA) - ~-(token * 259920004) - 1;
            int sumB = (sumA ^ 0x6e37f7d9) + ((0x6e37f7d9 & sumA) << 1);
            int highScaled = ((sumB >> 18) - 32767) / 16384;
            int highNext = (highScaled ^ 1) + ((highScaled & 1) << 1);
            int midBits = sumB >> 15;
            int combined = -(((sumB | highNext) << 1) - (highNext ^ sumB) ^ ((midBits ^ 0xfffc0001) + ((midBits & ~0x3fffe) << 1)) / 131072 + 1);
            int adjusted = (combined ^ 8) + ((combined & 8) << 1);
            int upper = adjusted >> 22;
            int upperScaled = ((upper ^ 0xfffff801) + ((upper & ~0x7fe) << 1)) / 1024;
            int upperNext = ((upperScaled | 1) << 1) - (upperScaled ^ 1);
            // The length is 0 over a product, so logArgs receives an empty array whenever the
            // product is non-zero.
            LogRelay.logArgs(sink, s, new Object[0 / ((-((upperNext ^ 1) + ((upperNext & 1) << 1)) & adjusted) * 711)]);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the record with an offset of 4911, then passes sink, the message and a one-slot
     * array holding arg to LogDispatcher.debug.
     */
    @Override
    public final void debug(Marker marker, String message, Object arg) {
        try {
            int unused = 2 % 2;
            int counter = nextIndex + 35;
            cursor = counter % 128;
            long now;
            Object[] state;
            resolved: {
                missing: {
                    Object[] cached;
                    if (counter % 2 == 0) {
                        Object field = ReflectionCache.lookup(86474412);
                        if (field == null) {
                            int first = 961 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int second = 19 - TextUtils.getTrimmedLength("");
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char third = (char) (1
                                    - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
                        }
                        cached = (Object[]) ((Field) field).get(null);
                        int trap = 9 / 0;
                        if (cached == null) {
                            break missing;
                        }
                    } else {
                        Object field = ReflectionCache.lookup(86474412);
                        if (field == null) {
                            int first = Color.blue(0) + 961;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18;
                            char third = (char) View.combineMeasuredStates(0, 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
                        }
                        // On the odd path the stored value is read once; a null value breaks to
                        // the factory call.
                        cached = (Object[]) ((Field) field).get(null);
                        if (cached == null) {
                            break missing;
                        }
                    }
                    // The stored stamp must be strictly greater than the reading for the kept path
                    // to run.
                    long cachedValue = ((long[]) cached[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (cachedValue > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) cached[0])[0];
                        ((long[]) times)[0] = stored;
                        // Three weighted terms of the identity hash and its inverse are summed;
                        // the last constant, 559246832, is also the factory argument.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = 1988818877 + ~(0x212d8092 | inverted) * -560 + ~(identityHashCode | 0xe1ff8696) * -560
                                + (~(0x3e04f97b | inverted) | 0x1290080) * 560 + 559246832;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        // The kept path stores cursor + 103 in nextIndex before leaving the block.
                        int next = cursor + 103;
                        nextIndex = next % 128;
                        int parity = next % 2;
                        break resolved;
                    }
                }
                // The factory path stores cursor + 99 in nextIndex; cursor 40 gives 11.
                int next = cursor + 99;
                nextIndex = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {559246832};
                    int[] codes = {};
                    Object[] classOut = new Object[1];
                    // The class name comes from decryptClassName without reversal, and the method
                    // name from decryptMethodName over encodedBytes entries 54 and 5.
                    decryptClassName(false, "",
                            codes, classOut);
                    Class<?> factory = Class.forName(((String) classOut[0]).intern());
                    byte[] table = encodedBytes;
                    byte first = (byte) table[54];
                    byte second = (byte) table[5];
                    Object[] methodOut = new Object[1];
                    decryptMethodName(first, (byte) (first & 0x36), second, methodOut);
                    state = (Object[]) factory.getMethod((String) methodOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 4911.
            long updated = now + 4911L;
            ((long[]) state[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 961;
                int second = 18 - TextUtils.indexOf("", '0', 0);
                char third = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, state);
            LogTarget sink = this.sink;
            // The argument array has exactly one slot, so the computed index must be 0.
            Object[] args = new Object[1];
            int key = ((int[]) state[1])[0];
            int square = key * key;
            int scaled = -(1459696306 * key);
            int sum = (square ^ scaled) + ((square & scaled) << 1);
            int offset = -(key * -1880272624);
            int mixed = (sum ^ offset) + ((offset & sum) << 1) - -1981941697;
            int high = ((mixed >> 20) - 8191) / 4096 + 1;
            int upper = mixed >> 18;
            int quotient = ((upper ^ 0xffff8001) + ((upper & ~0x7ffe) << 1)) / 16384;
            int negated = -((quotient ^ 1) + ((quotient & 1) << 1) ^ (mixed & high) + (high | mixed));
            int adjusted = ((negated | 4) << 1) - (negated ^ 4);
            int top = adjusted >> 28;
            int sign = ((top ^ 0xffffffe1) + ((top & ~0x1e) << 1)) / 16;
            // The index is 0 divided by a product, so arg lands in slot 0 whenever that product is
            // non-zero; a zero product raises ArithmeticException.
            args[0 / ((-((sign ^ 1) + ((sign & 1) << 1) + 1) & adjusted) * 820)] = arg;
            // LogDispatcher.debug receives the sink, the message and the one-slot array, in that
            // order.
            LogDispatcher.debug(sink, message, args);
        } catch (Throwable error) {
            // rethrow$ passes the throwable through unchanged.
            throw rethrow$(error);
        }
    }

    /**
     * Refreshes the record with an offset of 5038, then passes sink, the message and an array
     * holding arg1 and arg2 to LogDispatcher.debug.
     */
    @Override
    public final void debug(Marker marker, String message, Object arg1, Object arg2) {
        try {
            int unused = 2 % 2;
            int counter = nextIndex + 49;
            cursor = counter % 128;
            if (counter % 2 == 0) {
                Object field = ReflectionCache.lookup(86474412);
                if (field == null) {
                    int first = TextUtils.indexOf("", '0') + 962;
                    int second = TextUtils.lastIndexOf("", '0', 0) + 20;
                    char third = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
                }
                Object[] cached = (Object[]) ((Field) field).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 961;
                int second = 19 - KeyEvent.keyCodeFromString("");
                char third = (char) TextUtils.getTrimmedLength("");
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            // This lookup serves the path where nextIndex + 49 is odd; its value is compared only
            // when non-null.
            Object[] cached = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            resolved: {
                if (cached != null) {
                    // When a record is present, nextIndex + 17 goes to cursor.
                    int next = nextIndex + 17;
                    cursor = next % 128;
                    int parity = next % 2;
                    long cachedValue = ((long[]) cached[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (cachedValue > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) cached[0])[0];
                        ((long[]) times)[0] = stored;
                        // The identity hash is masked three ways; the weights are 623, -623 and
                        // 623.
                        int identityHashCode = System.identityHashCode(this);
                        int seed = -913014412 + ~(0xff5fb67f | identityHashCode) * 623
                                + (~identityHashCode | 0x10003009) * -623 + (~(identityHashCode | 0x3749304b)
                                | (~(0xd816b63d | identityHashCode) | 0xa04980)) * 623 - 46167872;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break resolved;
                    }
                }
                // cursor + 27 goes to nextIndex before the factory call; -46167872 matches the
                // seed's closing constant.
                int next = cursor + 27;
                nextIndex = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {-46167872};
                    int[] codes = {};
                    Object[] classOut = new Object[1];
                    decryptClassName(false, "",
                            codes, classOut);
                    Class<?> factory = Class.forName(((String) classOut[0]).intern());
                    byte[] table = encodedBytes;
                    byte first = (byte) table[54];
                    byte second = (byte) table[114];
                    Object[] methodOut = new Object[1];
                    decryptMethodName(first, (byte) (first & 0x36), second, methodOut);
                    state = (Object[]) factory.getMethod((String) methodOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 5038.
            long updated = now + 5038L;
            ((long[]) state[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 961;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int second = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char third = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, state);
            LogTarget sink = this.sink;
            int key = ((int[]) state[1])[0];
            int square = key * key;
            int scaled = -(1986513456 * key);
            int sum = (square ^ scaled) + ((square & scaled) << 1);
            int offset = -(key * -1135303296);
            int mixed = (sum & offset) + (offset | sum) - -1053722176;
            int top = mixed >> 27;
            int quotient = ((top & ~0x3e) + (top | 0xffffffc1)) / 32;
            int increment = (quotient & 1) + (quotient | 1);
            int negated = -(((mixed >> 16) - 131071) / 65536 + 1 ^ ((mixed | increment) << 1) - (increment ^ mixed));
            int adjusted = (negated ^ 5) + ((negated & 5) << 1);
            int highBits = adjusted >> 29;
            int sign = ((highBits ^ 0xfffffff1) + ((highBits & ~0xe) << 1)) / 8;
            int bumped = ((sign | 1) << 1) - (sign ^ 1);
            // The length is 4810 over 481 times the masked value v, and 481 × 10 is 4810. v from 1
            // to 5 gives a length of 2 or more, which both stores below need, and v from 6 to 10
            // gives only 1.
            Object[] args = new Object[4810 / ((-((bumped & 1) + (bumped | 1)) & adjusted) * 481)];
            // arg1 and arg2 keep their signature order in slots 0 and 1.
            args[0] = arg1;
            args[1] = arg2;
            LogDispatcher.debug(sink, message, args);
            // After dispatch, cursor + 13 goes to nextIndex; this runs only when debug returned
            // normally.
            int next = cursor + 13;
            nextIndex = next % 128;
            int parity = next % 2;
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Refreshes the record with an offset of 4856, then hands sink, the message and the caller's
     * varargs array to LogDispatcher.debug.
     */
    @Override
    public final void debug(Marker marker, String message, Object... arguments) {
        try {
            int unused = 2 % 2;
            // cursor + 11 goes to nextIndex on entry; cursor 120 gives 3.
            int counter = cursor + 11;
            nextIndex = counter % 128;
            int counterParity = counter % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 961;
                float maxVolume = AudioTrack.getMaxVolume();
                int second = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
                char third = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            Object[] cached = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            resolved: {
                // A present record is kept only while its stamp is strictly ahead of the reading.
                if (cached != null) {
                    long cachedValue = ((long[]) cached[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (cachedValue > now) {
                        state = new Object[2];
                        long[] times = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) cached[0])[0];
                        ((long[]) times)[0] = stored;
                        // The seed adds four weighted terms of the identity hash and its inverse,
                        // ending with 1049991603, the factory argument.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = -929688539 + (identityHashCode | 0x29d7e719) * 140
                                + (~(0x29d7e719 | inverted) | 0x140810e4) * -280
                                + (~(identityHashCode | 0xebf7ef1b) | (~(0x355a92f4 | inverted) | 0x8856509)) * 140
                                + 1049991603;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break resolved;
                    }
                }
                // On the factory path cursor + 63 goes to nextIndex, and after the call nextIndex
                // + 11 goes to cursor.
                int next = cursor + 63;
                nextIndex = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {1049991603};
                    int[] codes = {};
                    Object[] classOut = new Object[1];
                    decryptClassName(true, "",
                            codes, classOut);
                    Class<?> factory = Class.forName(((String) classOut[0]).intern());
                    byte[] table = encodedBytes;
                    byte first = (byte) table[54];
                    byte second = (byte) table[5];
                    Object[] methodOut = new Object[1];
                    decryptMethodName(first, (byte) (first & 0x36), second, methodOut);
                    state = (Object[]) factory.getMethod((String) methodOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                now = ((long[]) state[0])[0];
                int after = nextIndex + 11;
                cursor = after % 128;
                int afterParity = after % 2;
            }
            // The stamp becomes the base plus 4856, the same offset as trace(Marker, String).
            long updated = now + 4856L;
            ((long[]) state[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = 961 - View.combineMeasuredStates(0, 0);
                int second = 18 - MotionEvent.axisFromString("");
                long uptimeMillis = SystemClock.uptimeMillis();
                char third = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decryptFieldName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = ReflectionCache.resolve(first, second, third, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, state);
            // The varargs array is passed as it is, with no token-sized copy, unlike the
            // fixed-argument overloads.
            LogDispatcher.debug(sink, message, arguments);
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }
    /**
     * switchCounter and switchState are modulo-128 counters stepped by the info methods; each
     * write keeps them within 0..127.
     */
    private static int switchCounter;
    private static int switchState;

    /**
     * Refreshes the record with an offset of 4994, then passes sink, the message and an array
     * holding arg1 and arg2 to LogRelay.relayFormatted.
     */
    @Override
    public final void info(String message, Object arg1, Object arg2) {
        try {
            int zero = 2 % 2;
            int step = switchState + 63;
            switchCounter = step % 128;
            if (step % 2 != 0) {
                Object field = ReflectionCache.lookup(86474412);
                if (field == null) {
                    int first = 961 - Color.green(0);
                    int second = 19 - View.MeasureSpec.getSize(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char flag = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    byte keyA = (byte) 0;
                    byte keyB = (byte) keyA;
                    Object[] nameOut = new Object[1];
                    decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                    field = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
                }
                Object[] state = (Object[]) ((Field) field).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = 960 - TextUtils.indexOf("", '0', 0, 0);
                int second = ExpandableListView.getPackedPositionChild(0L) + 20;
                char flag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                field = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] result;
            // Reuse the stored state while it is still valid, else fetch a fresh one reflectively.
            resolved: {
                // The record is kept when present and its stamp is strictly ahead of the reading.
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        result = new Object[2];
                        long[] stamp = (long[]) (result[0] = new long[1]);
                        result[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        ((long[]) stamp)[0] = stored;
                        // The identity hash, masked with 0xf97f9eb3 plainly and inverted, gives
                        // two terms weighted 130.
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = ~(~identityHashCode | 0xf97f9eb3) * 130 - 921530445
                                + (~(identityHashCode | 0xf97f9eb3) | 0x183118a1) * 130 - 1333659094;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) result[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                // The factory gets -1333659094. The class name is decoded with the literal 88 and
                // encodedBytes entries 5 and 109, and the method name from entries 88 and 54,
                // adjusted.
                try {
                    Object[] invokeArgs = {-1333659094};
                    byte[] table = encodedBytes;
                    byte lead = (byte) table[5];
                    byte trail = (byte) table[109];
                    Object[] classNameOut = new Object[1];
                    decodeTableString((byte) 88, lead, trail, classNameOut);
                    Class<?> holder = Class.forName((String) classNameOut[0]);
                    byte methodLead = (byte) (table[88] + 1);
                    byte methodTrail = (byte) -table[54];
                    Object[] methodNameOut = new Object[1];
                    decodeTableString(methodLead, (byte) (methodLead - 4), methodTrail, methodNameOut);
                    result = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, invokeArgs);
                } catch (Throwable invocationError) {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                }
                longValue = ((long[]) result[0])[0];
            }
            // The stamp becomes the base plus 4994.
            long updated = longValue + 4994L;
            ((long[]) result[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                int first = 962 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int second = 19 - (android.os.Process.myPid() >> 22);
                char flag = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                targetField = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, result);
            LogTarget sink = this.sink;
            // Two slots: the first index comes from the token, and the second store uses index 1
            // directly.
            Object[] args = new Object[2];
            int key = ((int[]) result[1])[0];
            int square = key * key;
            int termA = -(792882466 * key);
            int sumA = (square & termA) + (square | termA);
            int termB = -(key * 529405370);
            int sumB = ((sumA | termB) << 1) - (termB ^ sumA);
            int biased = (sumB & 0xbe190b44) + (0xbe190b44 | sumB);
            int highBits = ((biased >> 24) - 511) / 256 + 1;
            int midBits = ((biased >> 18) - 32767) / 16384;
            int folded = -((biased ^ highBits) + ((highBits & biased) << 1) ^ ((midBits | 1) << 1) - (midBits ^ 1)) + 4;
            int foldedHigh = ((folded >> 17) - 65535) / 32768;
            int adjusted = ((foldedHigh | 1) << 1) - (foldedHigh ^ 1);
            // The index is 0 over a product, so arg1 lands in slot 0 while the product is
            // non-zero.
            args[0 / ((folded & -((adjusted ^ 1) + ((adjusted & 1) << 1))) * 1265)] = arg1;
            // arg2 always goes to slot 1, after arg1.
            args[1] = arg2;
            // relayFormatted receives the sink, the message and the two-slot array.
            LogRelay.relayFormatted(sink, message, args);
            int next = switchCounter + 3;
            switchState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Refreshes the record with an offset of 4969, then passes sink, the message and the caller's
     * array to LogRelay.relayFormatted.
     */
    @Override
    public final void info(String message, Object... args) {
        try {
            int zero = 2 % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                float minVolume = AudioTrack.getMinVolume();
                int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 961;
                int second = 19 - (ViewConfiguration.getPressedStateDuration() >> 16);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char flag = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                field = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] result;
            // Reuse the stored state while it is still valid, else fetch a fresh one reflectively.
            resolved: {
                if (state != null) {
                    // switchState + 49 goes to switchCounter, but only when a record is present.
                    int step = switchState + 49;
                    switchCounter = step % 128;
                    int parity = step % 2;
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        result = new Object[2];
                        long[] stamp = (long[]) (result[0] = new long[1]);
                        result[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        ((long[]) stamp)[0] = stored;
                        // The identity hash is masked with two constants, and each term is
                        // weighted 446.
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = -2059282585 + (~(~identityHashCode | 0xc46da0a6) | 0x23801a10) * 446
                                + (~(identityHashCode | 0xe7edbab6) | 0x2000a4) * 446 + 372788796;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) result[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                // The factory gets the fixed int 1024124508; decodeCharString without reversal
                // gives the class name.
                try {
                    Object[] invokeArgs = {1024124508};
                    int[] codes = {};
                    Object[] classNameOut = new Object[1];
                    decodeCharString(false, "",
                            codes, classNameOut);
                    Class<?> holder = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = encodedBytes;
                    byte lead = (byte) table[54];
                    byte trail = (byte) table[8];
                    Object[] methodNameOut = new Object[1];
                    decodeTableString(lead, (byte) (lead & 0x36), trail, methodNameOut);
                    result = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, invokeArgs);
                } catch (Throwable invocationError) {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                }
                longValue = ((long[]) result[0])[0];
                // After the factory call, switchCounter + 49 goes to switchState.
                int step = switchCounter + 49;
                switchState = step % 128;
                int parity = step % 2;
            }
            // The stamp becomes the base plus 4969.
            long updated = longValue + 4969L;
            ((long[]) result[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int first = 961 - (ViewConfiguration.getScrollBarSize() >> 8);
                int second = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char flag = (char) Color.green(0);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                targetField = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, result);
            // args is passed as the caller supplied it.
            LogRelay.relayFormatted(sink, message, args);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Refreshes the record with an offset of 4944, then passes sink, the message and the throwable
     * to LogRelay.relayThrowable.
     */
    @Override
    public final void info(String message, Throwable t) {
        try {
            int zero = 2 % 2;
            int step = switchCounter + 105;
            switchState = step % 128;
            if (step % 2 == 0) {
                Object field = ReflectionCache.lookup(86474412);
                if (field == null) {
                    int first = TextUtils.indexOf("", '0') + 962;
                    int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                    char flag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                    byte keyA = (byte) 0;
                    byte keyB = (byte) keyA;
                    Object[] nameOut = new Object[1];
                    decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                    field = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
                }
                Object[] state = (Object[]) ((Field) field).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = 961 - (ViewConfiguration.getEdgeSlop() >> 16);
                int second = 18 - TextUtils.lastIndexOf("", '0');
                float maxVolume = AudioTrack.getMaxVolume();
                char flag = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                field = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] result;
            // Reuse the stored state while it is still valid, else fetch a fresh one reflectively.
            resolved: {
                // The record is kept only when present and its stamp is strictly ahead of the
                // reading.
                if (state != null) {
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        result = new Object[2];
                        long[] stamp = (long[]) (result[0] = new long[1]);
                        result[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        ((long[]) stamp)[0] = stored;
                        // The masked value inverted is computed once and used in the third
                        // weighted term.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~(identityHashCode | 0x267193c3);
                        int mixed = -1665792323 + (~(0xd98e6c3c | identityHashCode) | 0x20408242
                                | ~(0xc73f19b5 | identityHashCode)) * -880
                                + (~(0xd98e6c3c | ~identityHashCode) | 0x38c0e64a | inverted) * -880 + inverted * 880 + 617757018;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) result[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                // On the factory path switchCounter + 63 goes to switchState; decodeCharString
                // runs with reversal on.
                int branch = switchCounter + 63;
                switchState = branch % 128;
                int branchParity = branch % 2;
                try {
                    Object[] invokeArgs = {617757018};
                    int[] codes = {};
                    Object[] classNameOut = new Object[1];
                    decodeCharString(true, "",
                            codes, classNameOut);
                    Class<?> holder = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = encodedBytes;
                    byte lead = (byte) table[54];
                    byte trail = (byte) table[114];
                    Object[] methodNameOut = new Object[1];
                    decodeTableString(lead, (byte) (lead & 0x36), trail, methodNameOut);
                    result = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, invokeArgs);
                } catch (Throwable invocationError) {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                }
                longValue = ((long[]) result[0])[0];
                // After the call, switchCounter + 11 goes to switchState; the following parity
                // test leaves the record alone.
                int tail = switchCounter + 11;
                switchState = tail % 128;
                if (tail % 2 == 0) {
                    int quotient = 4 / 2;
                }
            }
            // The stamp becomes the base plus 4944.
            long updated = longValue + 4944L;
            ((long[]) result[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int first = 961 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int second = Color.argb(0, 0, 0, 0) + 19;
                char flag = (char) Color.green(0);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                targetField = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, result);
            // The throwable is handed over only after the record has been written back.
            LogRelay.relayThrowable(sink, message, t);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Refreshes the record with an offset of 4955, then computes the boolean answer from the
     * token.
     */
    @Override
    public final boolean isInfoEnabled(Marker marker) {
        try {
            int zero = 2 % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int first = 961 - (ViewConfiguration.getTouchSlop() >> 8);
                int second = 18 - TextUtils.indexOf("", '0');
                char flag = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                field = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            Object[] state = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] result;
            // Reuse the stored state while it is still valid, else fetch a fresh one reflectively.
            resolved: {
                if (state != null) {
                    // When a record is present, switchCounter + 85 goes to switchState; on the
                    // factory path switchState + 85 goes back to switchCounter.
                    int step = switchCounter + 85;
                    switchState = step % 128;
                    int parity = step % 2;
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        result = new Object[2];
                        long[] stamp = (long[]) (result[0] = new long[1]);
                        result[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        ((long[]) stamp)[0] = stored;
                        // Three weighted terms of the identity hash and its inverse make the seed;
                        // 711122661 closes it and is also the factory argument.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = 1574261227 + (~(0xdbc0ba82 | identityHashCode) | ~(0x3eff75fd | inverted)) * -406
                                + ~(0xfbf3be92 | inverted) * -406
                                + (~(identityHashCode | 0xc50ccb6f) | ~(0x243f457d | inverted)) * 406 + 711122661;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) result[1])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int step = switchState + 85;
                switchCounter = step % 128;
                int parity = step % 2;
                try {
                    Object[] invokeArgs = {711122661};
                    int[] codes = {};
                    Object[] classNameOut = new Object[1];
                    decodeCharString(false, "",
                            codes, classNameOut);
                    Class<?> holder = Class.forName(((String) classNameOut[0]).intern());
                    byte[] table = encodedBytes;
                    byte lead = (byte) table[54];
                    byte trail = (byte) table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeTableString(lead, (byte) (lead & 0x36), trail, methodNameOut);
                    result = (Object[]) holder.getMethod((String) methodNameOut[0], int.class).invoke(null, invokeArgs);
                } catch (Throwable invocationError) {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                }
                longValue = ((long[]) result[0])[0];
            }
            // The stamp becomes the base plus 4955.
            long updated = longValue + 4955L;
            ((long[]) result[0])[0] = updated;
            Object targetField = ReflectionCache.lookup(86474412);
            if (targetField == null) {
                int first = Color.green(0) + 961;
                int second = TextUtils.indexOf("", "") + 19;
                char flag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                byte keyA = (byte) 0;
                byte keyB = (byte) keyA;
                Object[] nameOut = new Object[1];
                decodeKeyName(keyA, keyB, (byte) keyB, nameOut);
                targetField = ReflectionCache.resolve(first, second, flag, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, result);
            // The token from the just-stored record drives the return expression.
            int key = ((int[]) result[1])[0];
            int square = key * key;
            int termA = -(1351395132 * key);
            int sumA = (square ^ termA) + ((square & termA) << 1);
            int termB = -(key * -1756899470);
            int biased = ((sumA | termB) << 1) - (termB ^ sumA) - -79163281;
            int shifted = biased >> 15;
            int midBits = ((shifted & ~0x3fffe) + (shifted | 0xfffc0001)) / 131072;
            int highBits = ((biased >> 24) - 511) / 256;
            int negated = -(biased - ~((midBits & 1) + (midBits | 1)) - 1 ^ ((highBits | 1) << 1) - (highBits ^ 1));
            int folded = (negated ^ 1) + ((negated & 1) << 1);
            int foldedHigh = folded >> 16;
            int adjusted = (((foldedHigh | 0xfffe0001) << 1) - (foldedHigh ^ 0xfffe0001)) / 65536;
            int incremented = (adjusted ^ 1) + ((adjusted & 1) << 1);
            // Bit 0 of 0 over a non-zero product is 0, so the method returns false; a zero product
            // raises ArithmeticException instead.
            return (0 / ((-((incremented & 1) + (incremented | 1)) & folded) * 733) & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Refreshes the record with an offset of 4860, then passes sink, the message and the throwable
     * to LogDispatcher.logInfo.
     */
    @Override
    public final void info(Marker marker, String s, Throwable t) {
        try {
            int i = 2 % 2;
            int i1 = nextIndex + 1;
            cursor = i1 % 128;
            if (i1 % 2 == 0) {
                Object cached = ReflectionCache.lookup(86474412);
                if (cached == null) {
                    int i2 = Color.green(0) + 961;
                    int i3 = KeyEvent.getDeadChar(0, 0) + 19;
                    char ch = (char) Drawable.resolveOpacity(0, 0);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    Object[] out = new Object[1];
                    decodeWithTableA(b1, b2, (byte) b2, out);
                    cached = ReflectionCache.resolve(i2, i3, ch, 872400752, false, (String) out[0], null);
                }
                Object[] state = (Object[]) ((Field) cached).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int i2 = 961 - Color.argb(0, 0, 0, 0);
                int i3 = AndroidCharacter.getMirror('0') - 29;
                char ch = (char) TextUtils.getTrimmedLength("");
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cached = ReflectionCache.resolve(i2, i3, ch, 872400752, false, (String) out[0], null);
            }
            Object[] state = (Object[]) ((Field) cached).get(null);
            long longValue;
            Object[] timer;
            l1: {
                if (state != null) {
                    // cursor + 73 goes to nextIndex when a record is present.
                    int i2 = cursor + 73;
                    nextIndex = i2 % 128;
                    int i3 = i2 % 2;
                    long l1 = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        timer = new Object[2];
                        long[] ls = (long[]) (timer[0] = new long[1]);
                        timer[1] = new int[1];
                        long l2 = ((long[]) state[0])[0];
                        ((long[]) ls)[0] = l2;
                        // The masked hash and the plainly masked hash carry opposite weights of
                        // 1504 and -1504.
                        int identityHashCode = System.identityHashCode(this);
                        int i4 = -1158941731 + (~(0xf4e59a22 | identityHashCode) | 0x180410) * 1504
                                + ~(identityHashCode | 0xf4fd9e32) * -1504 + 1861401610;
                        int i5 = i4 << 13 ^ i4;
                        int i6 = i5 ^ i5 >>> 17;
                        ((int[]) timer[1])[0] = i6 ^ i6 << 5;
                        break l1;
                    }
                }
                // nextIndex + 125 goes to cursor on the factory path; nextIndex 10 gives 7.
                int i2 = nextIndex + 125;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                try {
                    // The factory gets 1472467930. The class bytes come from encodedBytes entry 88
                    // plus 1 masked with 0x5c, and the method bytes from entries 54 and 114.
                    Object[] args = {1472467930};
                    byte[] bytes = encodedBytes;
                    byte b1 = (byte) (bytes[88] + 1);
                    byte b2 = (byte) bytes[109];
                    Object[] className = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x5c), b2, className);
                    Class<?> cls = Class.forName((String) className[0]);
                    byte b3 = (byte) bytes[54];
                    byte b4 = (byte) bytes[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b3, (byte) (b3 & 0x36), b4, methodName);
                    timer = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                longValue = ((long[]) timer[0])[0];
            }
            // The stamp becomes the base plus 4860.
            long l1 = longValue + 4860L;
            ((long[]) timer[0])[0] = l1;
            Object cachedField = ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                int i2 = TextUtils.lastIndexOf("", '0', 0) + 962;
                int i3 = 19 - TextUtils.getCapsMode("", 0, 0);
                char ch = (char) View.MeasureSpec.getSize(0);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cachedField = ReflectionCache.resolve(i2, i3, ch, 872400752, false, (String) out[0], null);
            }
            ((Field) cachedField).set(null, timer);
            // logInfo receives the sink, the message and the throwable after the record is stored.
            LogDispatcher.logInfo(sink, s, t);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Static helper: refreshes the record with a time-based seed and an offset of 4952, then
     * returns the boxed result of isTimingOk.
     */
    private static Object advanceTimer(Object[] params) {
        try {
            // params[0] must be a NamedLogger, or the cast throws before any state changes.
            NamedLogger logger = (NamedLogger) params[0];
            int i = 2 % 2;
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int i1 = -16776255 - Color.rgb(0, 0, 0);
                int i2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
                char ch = (char) (TextUtils.lastIndexOf("", '0') + 1);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cached = ReflectionCache.resolve(i1, i2, ch, 872400752, false, (String) out[0], null);
            }
            Object[] state = (Object[]) ((Field) cached).get(null);
            long longValue;
            Object[] timer;
            l1: {
                l2: {
                    if (state != null) {
                        int i1 = nextIndex + 33;
                        cursor = i1 % 128;
                        if (i1 % 2 == 0) {
                            long l1 = ((long[]) state[1])[1];
                            longValue = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (l1 <= longValue) {
                                break l2;
                            }
                        } else {
                            // The odd branch checks state[0][0] against methods[0]; a stamp not
                            // ahead of the reading goes to the factory.
                            long l1 = ((long[]) state[0])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (l1 <= longValue) {
                                break l2;
                            }
                        }
                        timer = new Object[2];
                        long[] ls = (long[]) (timer[0] = new long[1]);
                        timer[1] = new int[1];
                        long l1 = ((long[]) state[0])[0];
                        ((long[]) ls)[0] = l1;
                        // The low 32 bits of the time and their inverse are masked with three
                        // constants before the xorshift steps.
                        int i2 = (int) System.currentTimeMillis();
                        int i3 = ~i2;
                        int i4 = 1951895943 + (~(0xfffb7df1 | i2) | (~(i3 | 0x552ca36f) | 0xa0d20800)) * 717
                                + (~(i2 | 0x552ca36f) | (~(0xfffb7df1 | i3) | 0xa0d20800)) * 717 - 1294657405;
                        int i5 = i4 << 13 ^ i4;
                        int i6 = i5 ^ i5 >>> 17;
                        ((int[]) timer[1])[0] = i6 ^ i6 << 5;
                        break l1;
                    }
                }
                // nextIndex + 109 goes to cursor before the factory call, and nextIndex + 89 goes
                // to cursor after it.
                int i1 = nextIndex + 109;
                cursor = i1 % 128;
                int i2 = i1 % 2;
                try {
                    Object[] args = {-1294657405};
                    int[] key = {};
                    Object[] className = new Object[1];
                    decodeString(true, "",
                            key, className);
                    Class<?> cls = Class.forName(((String) className[0]).intern());
                    byte[] bytes = encodedBytes;
                    byte b1 = (byte) bytes[54];
                    byte b2 = (byte) bytes[114];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x36), b2, methodName);
                    timer = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) timer[0])[0];
                int i3 = nextIndex + 89;
                cursor = i3 % 128;
                int i4 = i3 % 2;
            }
            // The stamp becomes the base plus 4952.
            long l1 = longValue + 4952L;
            ((long[]) timer[0])[0] = l1;
            Object cachedField = ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                int i1 = 960 - TextUtils.lastIndexOf("", '0', 0);
                int i2 = 19 - View.resolveSizeAndState(0, 0, 0);
                char ch = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cachedField = ReflectionCache.resolve(i1, i2, ch, 872400752, false, (String) out[0], null);
            }
            ((Field) cachedField).set(null, timer);
            // isTimingOk runs after the write-back, and its boolean is boxed for the Object return
            // type.
            return isTimingOk();
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Refreshes the record with an offset of 4874, then passes sink, the message and a token-sized
     * array through LogDispatcher.dispatch.
     */
    @Override
    public final void warn(String s) {
        try {
            int i = 2 % 2;
            int i1 = cursor + 61;
            nextIndex = i1 % 128;
            if (i1 % 2 != 0) {
                Object cached = ReflectionCache.lookup(86474412);
                if (cached == null) {
                    int i2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 961;
                    int i3 = KeyEvent.keyCodeFromString("") + 19;
                    char ch = (char) Drawable.resolveOpacity(0, 0);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    Object[] out = new Object[1];
                    decodeWithTableA(b1, b2, (byte) b2, out);
                    cached = ReflectionCache.resolve(i2, i3, ch, 872400752, false, (String) out[0], null);
                }
                Object[] state = (Object[]) ((Field) cached).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int i2 = 961 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
                long uptimeMillis = SystemClock.uptimeMillis();
                char ch = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cached = ReflectionCache.resolve(i2, i3, ch, 872400752, false, (String) out[0], null);
            }
            Object[] state = (Object[]) ((Field) cached).get(null);
            long longValue;
            Object[] timer;
            l1: {
                // This lookup belongs to the path where cursor + 61 is even; a present record is
                // compared by its slot 0 stamp.
                if (state != null) {
                    long l1 = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        timer = new Object[2];
                        long[] ls = (long[]) (timer[0] = new long[1]);
                        timer[1] = new int[1];
                        long l2 = ((long[]) state[0])[0];
                        ((long[]) ls)[0] = l2;
                        // The identity hash and its inverse appear in three terms weighted -757,
                        // 1514 and 757.
                        int identityHashCode = System.identityHashCode(this);
                        int i2 = ~identityHashCode;
                        int i3 = 146498200 + (0x3037c3c6 | i2) * -757 + ~(0xf137cbfe | identityHashCode) * 1514
                                + (~(identityHashCode | 0x3efff7c7) | (~(i2 | 0xd10549b8) | 0x20328246)) * 757
                                + 1962578221;
                        int i4 = i3 << 13 ^ i3;
                        int i5 = i4 ^ i4 >>> 17;
                        ((int[]) timer[1])[0] = i5 ^ i5 << 5;
                        break l1;
                    }
                }
                // The factory path stores nextIndex + 97 in cursor. The class name is decoded with
                // the literal 88; 1962578221 matches the seed's closing constant.
                int i2 = nextIndex + 97;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                try {
                    Object[] args = {1962578221};
                    byte[] bytes = encodedBytes;
                    byte b1 = (byte) bytes[5];
                    byte b2 = (byte) bytes[109];
                    Object[] className = new Object[1];
                    decodeWithTableC((byte) 88, b1, b2, className);
                    Class<?> cls = Class.forName((String) className[0]);
                    byte b3 = (byte) (bytes[88] + 1);
                    byte b4 = (byte) -bytes[54];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b3, (byte) (b3 - 4), b4, methodName);
                    timer = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) timer[0])[0];
                // After the factory call, cursor + 75 goes to nextIndex.
                int i4 = cursor + 75;
                nextIndex = i4 % 128;
                int i5 = i4 % 2;
            }
            // The stamp becomes the base plus 4874.
            long l1 = longValue + 4874L;
            ((long[]) timer[0])[0] = l1;
            Object cachedField = ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                int i2 = 961 - View.resolveSize(0, 0);
                int i3 = TextUtils.indexOf("", '0') + 20;
                char ch = (char) (android.os.Process.getGidForName("") + 1);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cachedField = ReflectionCache.resolve(i2, i3, ch, 872400752, false, (String) out[0], null);
            }
            ((Field) cachedField).set(null, timer);
            // The bundle keeps the order sink, message, argument array.
            Object[] call = new Object[3];
            call[0] = sink;
            call[1] = s;
            int i2 = ((int[]) timer[1])[0];
            int i3 = i2 * i2;
            int i4 = -(1686617894 * i2);
            int i5 = (i3 & i4) + (i3 | i4);
            int i6 = -(i2 * 1400948184);
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            int i8 = (i7 & 0x6d3dbb01) + (0x6d3dbb01 | i7);
            int i9 = ((i8 >> 18) - 32767) / 16384 + 1;
            int i10 = i8 >> 16;
            int i11 = ((i10 & ~0x1fffe) + (i10 | 0xfffe0001)) / 65536;
            int i12 = -((i11 ^ 1) + ((i11 & 1) << 1) ^ ((i8 | i9) << 1) - (i9 ^ i8));
            int i13 = (i12 & 6) + (i12 | 6);
            int i14 = ((i13 >> 23) - 1023) / 512;
            int i15 = ((i14 | 1) << 1) - (i14 ^ 1);
            // The length is 0 over a product, so it is empty unless the product is zero, which
            // throws ArithmeticException.
            call[2] = new Object[0 / ((-((i15 ^ 1) + ((i15 & 1) << 1)) & i13) * 448)];
            // The selector pair 16057500 and -16057500 is shared by the warn and marked-warn
            // methods.
            LogDispatcher.dispatch(call, 16057500, -16057500, (int) System.currentTimeMillis());
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Refreshes the record with an offset of 4869, then dispatches one argument through
     * LogDispatcher.dispatch.
     */
    @Override
    public final void warn(String s, Object o) {
        try {
            int i = 2 % 2;
            // nextIndex + 37 goes to cursor on entry; nextIndex + 103 goes to cursor again when a
            // record is present.
            int i1 = nextIndex + 37;
            cursor = i1 % 128;
            int i2 = i1 % 2;
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i3 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 960;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int i4 = 18 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                char ch = (char) (AndroidCharacter.getMirror('0') - 48);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cached = ReflectionCache.resolve(i3, i4, ch, 872400752, false, (String) out[0], null);
            }
            Object[] state = (Object[]) ((Field) cached).get(null);
            long longValue;
            Object[] timer;
            l1: {
                if (state != null) {
                    int i3 = nextIndex + 103;
                    cursor = i3 % 128;
                    int i4 = i3 % 2;
                    long l1 = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (l1 > longValue) {
                        timer = new Object[2];
                        long[] ls = (long[]) (timer[0] = new long[1]);
                        timer[1] = new int[1];
                        long l2 = ((long[]) state[0])[0];
                        ((long[]) ls)[0] = l2;
                        // The identity hash is masked with 0x3daa361 plainly and inverted; both
                        // terms are weighted 305.
                        int identityHashCode = System.identityHashCode(this);
                        int i5 = -900340244 + (~(identityHashCode | 0x3daa361) | 0xa4200812) * 305
                                + (~(~identityHashCode | 0x3daa361) | 0xa4a82953) * 305 + 848723607;
                        int i6 = i5 << 13 ^ i5;
                        int i7 = i6 ^ i6 >>> 17;
                        ((int[]) timer[1])[0] = i7 ^ i7 << 5;
                        break l1;
                    }
                }
                // Factory path: decodeString without reversal gives the class name, and
                // encodedBytes entries 54 and 8 give the method name.
                try {
                    Object[] args = {848723607};
                    int[] key = {};
                    Object[] className = new Object[1];
                    decodeString(false, "",
                            key, className);
                    Class<?> cls = Class.forName(((String) className[0]).intern());
                    byte[] bytes = encodedBytes;
                    byte b1 = (byte) bytes[54];
                    byte b2 = (byte) bytes[8];
                    Object[] methodName = new Object[1];
                    decodeWithTableC(b1, (byte) (b1 & 0x36), b2, methodName);
                    timer = (Object[]) cls.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) timer[0])[0];
            }
            // The stamp becomes the base plus 4869, the same offset as debug(String, Object).
            long l1 = longValue + 4869L;
            ((long[]) timer[0])[0] = l1;
            Object cachedField = ReflectionCache.lookup(86474412);
            if (cachedField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int i3 = 961 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int i4 = 18 - TextUtils.lastIndexOf("", '0');
                long uptimeMillis = SystemClock.uptimeMillis();
                char ch = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeWithTableA(b1, b2, (byte) b2, out);
                cachedField = ReflectionCache.resolve(i3, i4, ch, 872400752, false, (String) out[0], null);
            }
            ((Field) cachedField).set(null, timer);
            // The bundle is built in the order sink, message, then a one-slot argument array.
            Object[] call = new Object[3];
            call[0] = sink;
            call[1] = s;
            Object[] arguments = new Object[1];
            int i3 = ((int[]) timer[1])[0];
            int i4 = i3 * i3;
            int i5 = -(503592075 * i3);
            int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
            int i7 = -(i3 * -1934403447);
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6) - -1679147620;
            int i9 = i8 >> 21;
            int i10 = i8 - ~((((i9 | 0xfffff001) << 1) - (i9 ^ 0xfffff001)) / 2048 + 1) - 1;
            int i11 = ((i8 >> 19) - 16383) / 8192;
            int i12 = -(i10 ^ (i11 ^ 1) + ((i11 & 1) << 1));
            int i13 = (i12 & 3) + (i12 | 3);
            int i14 = i13 >> 28;
            int i15 = ((i14 & ~0x1e) + (i14 | 0xffffffe1)) / 16;
            int i16 = (i15 & 1) + (i15 | 1);
            // The index is 0 over a product, so o goes into slot 0 while the product is non-zero.
            arguments[0 / ((-((i16 ^ 1) + ((i16 & 1) << 1)) & i13) * 1608)] = o;
            call[2] = arguments;
            // Same selector pair as warn(String).
            LogDispatcher.dispatch(call, 16057500, -16057500, (int) System.currentTimeMillis());
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }
    /**
     * Byte table read at indices 5, 54 and 114 by the factory paths of warn(String, Object...),
     * warn(String, Object, Object), warn(String, Throwable) and isWarnEnabled(Marker).
     */
    private static byte[] decodeTable = null;
    /**
     * Paired with branchSeed in the warn methods; each write stores a sum modulo 128.
     */
    private static int branchState;

    /**
     * Refreshes the record with an offset of 4940, then passes sink, format and the caller's array
     * to LogRelay.dispatch.
     */
    @Override
    public final void warn(String format, Object... arguments) {
        try {
            int i = 2 % 2;
            // branchSeed + 47 goes to branchState on entry, and branchSeed + 15 goes there again
            // when a record is present.
            int next = branchSeed + 47;
            branchState = next % 128;
            int parity = next % 2;
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int first = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 961;
                int second = 19 - Color.blue(0);
                float maxVolume = AudioTrack.getMaxVolume();
                char third = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cached = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            Object[] stored = (Object[]) ((Field) cached).get(null);
            long now;
            Object[] state;
            // Reuse the stored state while its stamp is still ahead, otherwise fetch a fresh one.
            refreshed: {
                if (stored != null) {
                    int step = branchSeed + 15;
                    branchState = step % 128;
                    int stepParity = step % 2;
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = new long[1];
                        state[0] = stamp;
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        // The inverted identity hash is ORed with 0x309ca065; the result and its
                        // complement form two terms weighted 495.
                        int masked = ~System.identityHashCode(this) | 0x309ca065;
                        int seed = 1611578908 + masked * 495 + (~masked | 0x20948020) * 495 - 934763753;
                        int x1 = seed << 13 ^ seed;
                        int x2 = x1 ^ x1 >>> 17;
                        ((int[]) state[1])[0] = x2 ^ x2 << 5;
                        break refreshed;
                    }
                }
                // Factory path: decodeClassName with reversal on gives the class name, and
                // decodeMethodName over decodeTable entries 54 and 114 gives the method name.
                try {
                    Object[] factoryArgs = {-934763753};
                    int[] key = {};
                    Object[] className = new Object[1];
                    decodeClassName(true, "", key, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] table = decodeTable;
                    byte b1 = table[54];
                    byte b2 = table[114];
                    Object[] methodName = new Object[1];
                    decodeMethodName(b1, (byte) (b1 & 0x36), b2, methodName);
                    state = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 4940.
            long updated = now + 4940L;
            ((long[]) state[0])[0] = updated;
            Object cachedAgain = ReflectionCache.lookup(86474412);
            if (cachedAgain == null) {
                int first = Drawable.resolveOpacity(0, 0) + 961;
                long uptimeMillis = SystemClock.uptimeMillis();
                int second = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
                char third = (char) Gravity.getAbsoluteGravity(0, 0);
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cachedAgain = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) cachedAgain).set(null, state);
            // format and arguments are passed as they are, with no token-sized copy.
            LogRelay.dispatch(new Object[]{sink, format, arguments}, 16057500, -16057500, (int) System.currentTimeMillis());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Refreshes the record with an offset of 5002, then dispatches format with arg1 and arg2
     * through LogRelay.dispatch.
     */
    @Override
    public final void warn(String format, Object arg1, Object arg2) {
        try {
            int i = 2 % 2;
            int next = branchState + 97;
            branchSeed = next % 128;
            if (next % 2 != 0) {
                Object cached = ReflectionCache.lookup(86474412);
                if (cached == null) {
                    int first = 960 - TextUtils.indexOf("", '0', 0, 0);
                    int second = 18 - TextUtils.lastIndexOf("", '0', 0);
                    char third = (char) Color.green(0);
                    byte b1 = 0;
                    byte b2 = b1;
                    Object[] fieldName = new Object[1];
                    decodeFieldName(b1, b2, b2, fieldName);
                    cached = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
                }
                Object[] stored = (Object[]) ((Field) cached).get(null);
                ((Object) null).hashCode();
                throw null;
            }
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int first = Color.green(0) + 961;
                int second = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char third = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cached = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            Object[] stored = (Object[]) ((Field) cached).get(null);
            long now;
            Object[] state;
            refreshed: {
                // This lookup serves the path where branchState + 97 is even; the record is kept
                // only while its stamp is ahead.
                if (stored != null) {
                    long expiry = ((long[]) stored[0])[0];
                    now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > now) {
                        state = new Object[2];
                        long[] stamp = new long[1];
                        state[0] = stamp;
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        // The identity hash is masked with two constants in terms weighted -566
                        // and 566.
                        int identityHashCode = System.identityHashCode(this);
                        int seed = (~(0xf17caaf7 | identityHashCode) | 0xe005008) * -566 + 1407413181
                                + ~(identityHashCode | 0xff7cfaff) * 566 + 1221716208;
                        int x1 = seed << 13 ^ seed;
                        int x2 = x1 ^ x1 >>> 17;
                        ((int[]) state[1])[0] = x2 ^ x2 << 5;
                        break refreshed;
                    }
                }
                // The factory gets 1221716208, the seed's closing constant; decodeClassName runs
                // without reversal.
                try {
                    Object[] factoryArgs = {1221716208};
                    int[] key = {};
                    Object[] className = new Object[1];
                    decodeClassName(false, "", key, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] table = decodeTable;
                    byte b1 = table[54];
                    byte b2 = table[5];
                    Object[] methodName = new Object[1];
                    decodeMethodName(b1, (byte) (b1 & 0x36), b2, methodName);
                    state = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 5002.
            long updated = now + 5002L;
            ((long[]) state[0])[0] = updated;
            Object cachedAgain = ReflectionCache.lookup(86474412);
            if (cachedAgain == null) {
                int first = MotionEvent.axisFromString("") + 962;
                int second = 19 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char third = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cachedAgain = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) cachedAgain).set(null, state);
            // record is the three-slot bundle: sink, format, arguments.
            Object[] record = new Object[3];
            record[0] = sink;
            record[1] = format;
            // arg1 goes to slot 0 directly; arg2 uses the computed index.
            Object[] args = new Object[2];
            args[0] = arg1;
            int h = ((int[]) state[1])[0];
            int t1 = h * h;
            int t2 = -(1577720003 * h);
            int t3 = (t1 ^ t2) + ((t1 & t2) << 1);
            int t4 = -(h * 3767517);
            int t5 = ((t3 | t4) << 1) - (t4 ^ t3);
            int t6 = ((t5 | 0x4a4ce900) << 1) - (0x4a4ce900 ^ t5);
            int t7 = t6 >> 29;
            int t8 = ((t7 & ~0xe) + (t7 | 0xfffffff1)) / 8 + 1;
            int t9 = t6 >> 23;
            int t10 = (((t9 | 0xfffffc01) << 1) - (t9 ^ 0xfffffc01)) / 512;
            int t11 = -((t6 & t8) + (t8 | t6) ^ (t10 ^ 1) + ((t10 & 1) << 1));
            int t12 = (t11 & 8) + (t11 | 8);
            int t13 = t12 >> 23;
            int t14 = (((t13 | 0xfffffc01) << 1) - (t13 ^ 0xfffffc01)) / 512 + 1;
            // The index is 16000 over 2000 times the masked value v, and 2000 × 8 is 16000. For
            // arg2 to reach slot 1, v must be 5 to 8; v of 9 or more gives 0 and replaces arg1,
            // and v from 1 to 4 gives an index past the two slots.
            args[16000 / ((-(((t14 | 1) << 1) - (1 ^ t14)) & t12) * 2000)] = arg2;
            record[2] = args;
            // Dispatch runs before the counter step below, so a failure in it leaves branchState
            // unchanged.
            LogRelay.dispatch(record, 16057500, -16057500, (int) System.currentTimeMillis());
            // After dispatch, branchSeed + 109 goes to branchState.
            int after = branchSeed + 109;
            branchState = after % 128;
            int afterParity = after % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Refreshes the record with an offset of 4857, then passes sink, the message and the throwable
     * to LogRelay.logFatal.
     */
    @Override
    public final void warn(String msg, Throwable t) {
        try {
            int i = 2 % 2;
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int first = (ViewConfiguration.getScrollBarSize() >> 8) + 961;
                float minVolume = AudioTrack.getMinVolume();
                int second = 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                float minVolume1 = AudioTrack.getMinVolume();
                char third = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cached = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            Object[] stored = (Object[]) ((Field) cached).get(null);
            long now;
            Object[] state;
            refreshed: {
                stale: {
                    if (stored != null) {
                        int next = branchState + 99;
                        branchSeed = next % 128;
                        if (next % 2 != 0) {
                            long expiry = ((long[]) stored[1])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break stale;
                            }
                        } else {
                            // The even branch compares stored[0][0] against methods[0].
                            long expiry = ((long[]) stored[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break stale;
                            }
                        }
                        state = new Object[2];
                        long[] stamp = new long[1];
                        state[0] = stamp;
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        // The identity hash is masked with 0x5f1f7607 plainly and inverted, in
                        // terms weighted -756 and 756.
                        int identityHashCode = System.identityHashCode(this);
                        int seed = -1368273127 + (~(0x5f1f7607 | identityHashCode) | 0x130406) * -756
                                + (~identityHashCode | 0x5f1f7607) * 756 + 1076631694;
                        int x1 = seed << 13 ^ seed;
                        int x2 = x1 ^ x1 >>> 17;
                        ((int[]) state[1])[0] = x2 ^ x2 << 5;
                        break refreshed;
                    }
                }
                // branchState + 61 goes to branchSeed on the factory path.
                int next = branchState + 61;
                branchSeed = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {1076631694};
                    int[] key = {};
                    Object[] className = new Object[1];
                    // decodeClassName without reversal gives the class name, and decodeTable
                    // entries 54 and 114 give the method name.
                    decodeClassName(false, "", key, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] table = decodeTable;
                    byte b1 = table[54];
                    byte b2 = table[114];
                    Object[] methodName = new Object[1];
                    decodeMethodName(b1, (byte) (b1 & 0x36), b2, methodName);
                    state = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 4857.
            long updated = now + 4857L;
            ((long[]) state[0])[0] = updated;
            Object cachedAgain = ReflectionCache.lookup(86474412);
            if (cachedAgain == null) {
                int first = android.os.Process.getGidForName("") + 962;
                int second = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char third = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cachedAgain = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) cachedAgain).set(null, state);
            // The throwable is passed on after the record is stored.
            LogRelay.logFatal(sink, msg, t);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Refreshes the record with an offset of 4987, then computes the boolean answer from the
     * token.
     */
    @Override
    public final boolean isWarnEnabled(Marker marker) {
        try {
            int i = 2 % 2;
            Object cached = ReflectionCache.lookup(86474412);
            if (cached == null) {
                int first = 961 - View.resolveSizeAndState(0, 0, 0);
                int second = 19 - (KeyEvent.getMaxKeyCode() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char third = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cached = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            Object[] stored = (Object[]) ((Field) cached).get(null);
            long now;
            Object[] state;
            refreshed: {
                stale: {
                    if (stored != null) {
                        int next = branchState + 21;
                        branchSeed = next % 128;
                        if (next % 2 != 0) {
                            long expiry = ((long[]) stored[1])[0];
                            now = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break stale;
                            }
                        } else {
                            // The even branch compares stored[0][0] against methods[0]; when the
                            // stamp is not ahead, control falls to the factory path.
                            long expiry = ((long[]) stored[0])[0];
                            now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= now) {
                                break stale;
                            }
                        }
                        state = new Object[2];
                        long[] stamp = new long[1];
                        state[0] = stamp;
                        state[1] = new int[1];
                        stamp[0] = ((long[]) stored[0])[0];
                        // Three masked forms of the identity hash, each weighted ±318, make up the
                        // seed.
                        int identityHashCode = System.identityHashCode(this);
                        int seed = -1076089145
                                + (~(0xdfffffbf | identityHashCode) | ~(~identityHashCode | 0x3f3279cd)) * -318
                                + (~(0x26305145 | identityHashCode) | 0x19022888) * -318
                                + (~(identityHashCode | 0xd9cfaeba) | 0xc6fdd737) * 318 - 1133535293;
                        int x1 = seed << 13 ^ seed;
                        int x2 = x1 ^ x1 >>> 17;
                        ((int[]) state[1])[0] = x2 ^ x2 << 5;
                        break refreshed;
                    }
                }
                // branchSeed + 5 goes to branchState on the factory path; -1133535293 matches the
                // seed's closing constant.
                int next = branchSeed + 5;
                branchState = next % 128;
                int parity = next % 2;
                try {
                    Object[] factoryArgs = {-1133535293};
                    int[] key = {};
                    Object[] className = new Object[1];
                    decodeClassName(true, "", key, className);
                    Class<?> factory = Class.forName(((String) className[0]).intern());
                    byte[] table = decodeTable;
                    byte b1 = table[54];
                    byte b2 = table[5];
                    Object[] methodName = new Object[1];
                    decodeMethodName(b1, (byte) (b1 & 0x36), b2, methodName);
                    state = (Object[]) factory.getMethod((String) methodName[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                now = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 4987.
            long updated = now + 4987L;
            ((long[]) state[0])[0] = updated;
            Object cachedAgain = ReflectionCache.lookup(86474412);
            if (cachedAgain == null) {
                int first = TextUtils.indexOf("", "") + 961;
                float complexToFloat = TypedValue.complexToFloat(0);
                int second = 19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char third = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                byte b1 = 0;
                byte b2 = b1;
                Object[] fieldName = new Object[1];
                decodeFieldName(b1, b2, b2, fieldName);
                cachedAgain = ReflectionCache.resolve(first, second, third, 872400752, false, (String) fieldName[0], null);
            }
            ((Field) cachedAgain).set(null, state);
            // The token from the stored record drives the return expression.
            int h = ((int[]) state[1])[0];
            int t1 = h * h;
            int t2 = -(127446162 * h);
            int t3 = (t1 & t2) + (t1 | t2);
            int t4 = -(h * -1885053018);
            int t5 = ((t3 | t4) << 1) - (t4 ^ t3);
            int t6 = (t5 & 0x38d15310) + (0x38d15310 | t5);
            int t7 = t6 >> 28;
            int t8 = ((t7 ^ 0xffffffe1) + ((t7 & ~0x1e) << 1)) / 16;
            int t9 = t6 >> 27;
            int t10 = (((t9 | 0xffffffc1) << 1) - (t9 ^ 0xffffffc1)) / 32;
            int t11 = -(t6 - ~((t8 ^ 1) + ((t8 & 1) << 1)) - 1 ^ (t10 & 1) + (t10 | 1));
            int t12 = ((t11 | 1) << 1) - (t11 ^ 1);
            int t13 = ((t12 >> 16) - 131071) / 65536;
            int t14 = (t13 ^ 1) + ((t13 & 1) << 1);
            // 0 over a non-zero product is 0, so bit 0 is clear and false is returned; a zero
            // product throws ArithmeticException.
            return (0 / ((-((t14 ^ 1) + ((t14 & 1) << 1)) & t12) * 1031) & 1) != 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * roundCounter and mixCounter are modulo-128 counters stepped by the marked-warn helpers and
     * overloads.
     */
    private static int roundCounter;
    private static int mixCounter;

    /**
     * Emits a marked message without arguments. The arguments are the logger, the marker and the
     * message.
     */
    private static Object emitMarkedMessage(Object[] markedContext) {
        try {
            // markedContext must hold a NamedLogger, a Marker and a String in slots 0 to 2, or a
            // cast throws.
            NamedLogger logger = (NamedLogger) markedContext[0];
            Marker marker = (Marker) markedContext[1];
            String s = (String) markedContext[2];
            int unusedMod = 2 % 2;
            // roundCounter + 7 goes to mixCounter on entry.
            int step = roundCounter + 7;
            mixCounter = step % 128;
            int parity = step % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int base = 961 - (ViewConfiguration.getTapTimeout() >> 16);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 19;
                char key = (char) TextUtils.indexOf("", "", 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field = ReflectionCache.resolve(base, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] current = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] state;
            ready: {
                if (current != null) {
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) stamps)[0] = stored;
                        // Being static, this helper seeds from the current time and its inverse,
                        // masked with fixed constants.
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int masked = ~(now | 0x3eedf7fd);
                        int seed = (~(0xc7ba6caf | notNow) | 0x20448210 | masked) * -252 + 581075405
                                + (masked | ~(notNow | 0xe7feeebf)) * 252 - 525916668;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break ready;
                    }
                }
                // The factory path stores roundCounter + 9 in mixCounter; -525916668 matches the
                // seed's closing constant.
                int next = roundCounter + 9;
                mixCounter = next % 128;
                if (next % 2 == 0) {
                    int unused = 3 % 4;
                }
                try {
                    Object[] seedArgs = {-525916668};
                    byte[] bs = encodedBytes;
                    byte keyA = (byte) bs[54];
                    byte keyB = (byte) bs[135];
                    byte keyC = (byte) bs[109];
                    Object[] classNameOut = new Object[1];
                    // decodeIdentifier receives encodedBytes entries 54, 135 and 109 for the class
                    // name, and the name is loaded without interning.
                    decodeIdentifier(keyA, keyB, keyC, classNameOut);
                    Class<?> type = Class.forName((String) classNameOut[0]);
                    byte keyD = (byte) bs[54];
                    byte keyE = (byte) bs[114];
                    Object[] methodNameOut = new Object[1];
                    decodeIdentifier(keyD, (byte) (keyD & 0x36), keyE, methodNameOut);
                    state = (Object[]) type.getMethod((String) methodNameOut[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 4882.
            long bumped = longValue + 4882L;
            ((long[]) state[0])[0] = bumped;
            Object field2 = ReflectionCache.lookup(86474412);
            if (field2 == null) {
                int base = TextUtils.getTrimmedLength("") + 961;
                int length = TextUtils.indexOf("", "") + 19;
                char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field2 = ReflectionCache.resolve(base, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) field2).set(null, state);
            // The payload takes the logger's sink through the unpacked reference, since the helper
            // is static.
            Object[] payload = new Object[3];
            payload[0] = logger.sink;
            payload[1] = s;
            // The token from the stored record sets the payload's argument array length below.
            int hash = ((int[]) state[1])[0];
            int square = hash * hash;
            int termA = -(778150583 * hash);
            int sumA = (square ^ termA) + ((square & termA) << 1);
            int termB = -(hash * -1292578239);
            int sumB = (sumA ^ termB) + ((termB & sumA) << 1);
            int offset = (sumB ^ 0xaf046c10) + ((0xaf046c10 & sumB) << 1);
            int high24 = offset >> 24;
            int adjust24 = (((high24 | 0xfffffe01) << 1) - (high24 ^ 0xfffffe01)) / 256 + 1;
            int high28 = offset >> 28;
            int adjust28 = ((high28 ^ 0xffffffe1) + ((high28 & ~0x1e) << 1)) / 16;
            int folded = -((offset ^ adjust24) + ((adjust24 & offset) << 1) ^ (adjust28 ^ 1) + ((adjust28 & 1) << 1)) + 9;
            int high15 = folded >> 15;
            int adjust15 = ((high15 ^ 0xfffc0001) + ((high15 & ~0x3fffe) << 1)) / 131072;
            // Always an empty argument array
            payload[2] = new Object[0 / ((-((adjust15 ^ 1) + ((adjust15 & 1) << 1) + 1) & folded) * 1215)];
            // Dispatch uses the warn selector pair 16057500 and -16057500.
            SdsDao.dispatch(payload, 16057500, -16057500, (int) System.currentTimeMillis());
            int last = mixCounter + 11;
            roundCounter = last % 128;
            if (last % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the record with an offset of 4999, then dispatches one argument through
     * SdsDao.dispatch.
     */
    @Override
    public final void warn(Marker marker, String s, Object o) {
        try {
            int unusedMod = 2 % 2;
            // mixCounter + 93 goes to roundCounter on entry, and mixCounter + 105 goes there again
            // when a record is present.
            int step = mixCounter + 93;
            roundCounter = step % 128;
            int parity = step % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int base = TextUtils.lastIndexOf("", '0', 0) + 962;
                int length = View.MeasureSpec.getSize(0) + 19;
                char key = (char) View.combineMeasuredStates(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field = ReflectionCache.resolve(base, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] current = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] state;
            ready: {
                if (current != null) {
                    int next = mixCounter + 105;
                    roundCounter = next % 128;
                    int nextParity = next % 2;
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) stamps)[0] = stored;
                        // The identity hash is masked with two constants, in terms weighted -381
                        // and 381.
                        int identityHashCode = System.identityHashCode(this);
                        int seed = 101110154 + (0xffd58dff | identityHashCode) * -381
                                + (~(~identityHashCode | 0x5e840407) | 0xa1d58dfe) * 381 + 528677071;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        // The kept path also stores roundCounter + 31 in mixCounter.
                        int after = roundCounter + 31;
                        mixCounter = after % 128;
                        if (after % 2 == 0) {
                            int unused = 2 / 2;
                        }
                        break ready;
                    }
                }
                // The factory path stores mixCounter + 121 in roundCounter.
                int next = mixCounter + 121;
                roundCounter = next % 128;
                int nextParity = next % 2;
                try {
                    // The factory gets the fixed int -531149105; both names come from
                    // decodeIdentifier over adjusted encodedBytes entries.
                    Object[] seedArgs = {-531149105};
                    byte[] bs = encodedBytes;
                    byte keyA = (byte) (bs[134] + 1);
                    byte keyB = (byte) bs[109];
                    Object[] classNameOut = new Object[1];
                    decodeIdentifier(keyA, (byte) (keyA - 4), keyB, classNameOut);
                    Class<?> type = Class.forName((String) classNameOut[0]);
                    byte keyC = (byte) (bs[88] + 1);
                    byte keyD = (byte) -bs[54];
                    Object[] methodNameOut = new Object[1];
                    decodeIdentifier(keyC, (byte) (keyC - 4), keyD, methodNameOut);
                    state = (Object[]) type.getMethod((String) methodNameOut[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 4999.
            long bumped = longValue + 4999L;
            ((long[]) state[0])[0] = bumped;
            Object field2 = ReflectionCache.lookup(86474412);
            if (field2 == null) {
                int base = 961 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int length = 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char key = (char) View.MeasureSpec.getSize(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field2 = ReflectionCache.resolve(base, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) field2).set(null, state);
            // The payload order is sink, message, one-slot argument array.
            Object[] payload = new Object[3];
            payload[0] = sink;
            payload[1] = s;
            Object[] arguments = new Object[1];
            int hash = ((int[]) state[1])[0];
            int square = hash * hash;
            int termA = -(1351484649 * hash);
            int sumA = ((square | termA) << 1) - (square ^ termA) - ~-(hash * 1495821697) - 1;
            int offset = (sumA & 0xb576a4f9) + (0xb576a4f9 | sumA);
            int high20 = offset >> 20;
            int adjust20 = ((high20 & ~0x1ffe) + (high20 | 0xffffe001)) / 4096;
            int adjust15 = ((offset >> 15) - 262143) / 131072;
            int folded = -(offset - ~(((adjust20 | 1) << 1) - (adjust20 ^ 1)) - 1 ^ (adjust15 ^ 1) + ((adjust15 & 1) << 1));
            int shiftedSum = ((folded | 6) << 1) - (folded ^ 6);
            int high23 = shiftedSum >> 23;
            int adjust23 = ((high23 & ~0x3fe) + (high23 | 0xfffffc01)) / 512;
            int rounded = (adjust23 & 1) + (adjust23 | 1);
            // The index always evaluates to zero
            arguments[0 / ((-((rounded ^ 1) + ((rounded & 1) << 1)) & shiftedSum) * 1009)] = o;
            payload[2] = arguments;
            // Same warn selector pair as the other marked-warn paths.
            SdsDao.dispatch(payload, 16057500, -16057500, (int) System.currentTimeMillis());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Emits a marked message with two arguments. The arguments are the logger, the marker, the
     * message and the two message arguments.
     */
    private static Object emitTwoArgMessage(Object[] callerFrames) {
        try {
            NamedLogger logger = (NamedLogger) callerFrames[0];
            Marker marker = (Marker) callerFrames[1];
            String s = (String) callerFrames[2];
            Object first;
            // The two argument slots are read into local copies; only firstArg and secondArg feed
            // the payload below.
            Object firstArg = first = callerFrames[3];
            Object firstCopy = (Object) first;
            Object second;
            Object secondArg = second = callerFrames[4];
            Object secondCopy = (Object) second;
            int unusedMod = 2 % 2;
            // mixCounter + 91 goes to roundCounter on entry.
            int step = mixCounter + 91;
            roundCounter = step % 128;
            int parity = step % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                int base = (ViewConfiguration.getFadingEdgeLength() >> 16) + 961;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int length = 20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field = ReflectionCache.resolve(base, length, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] current = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] state;
            int counterStep;
            ready: {
                if (current != null) {
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) stamps)[0] = stored;
                        // The time seed and its inverse appear in three terms weighted -564, 1128
                        // and 564.
                        int now = (int) System.currentTimeMillis();
                        int notNow = ~now;
                        int seed = 197133225 + (~(now | 0x46e686e8) | (~(0xb9197917 | notNow) | 0xe7b40cda)) * -564
                                + ~(now | 0xe7f68efa) * 1128 + (~(0xe7b40cda | notNow) | 0xa1100812) * 564 + 1445268829;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        // The kept path prepares the next value as roundCounter + 41; the factory
                        // path uses roundCounter + 77.
                        counterStep = roundCounter + 41;
                        break ready;
                    }
                }
                // The factory path first stores roundCounter + 57 in mixCounter; the write after
                // the block replaces it.
                int next = roundCounter + 57;
                mixCounter = next % 128;
                int nextParity = next % 2;
                try {
                    Object[] seedArgs = {1445268829};
                    byte[] bs = encodedBytes;
                    byte keyA = (byte) (bs[88] + 1);
                    byte keyB = (byte) bs[109];
                    Object[] classNameOut = new Object[1];
                    // The class bytes come from encodedBytes entry 88 plus 1 masked with 0x5c;
                    // 1445268829 matches the seed's closing constant.
                    decodeIdentifier(keyA, (byte) (keyA & 0x5c), keyB, classNameOut);
                    Class<?> type = Class.forName((String) classNameOut[0]);
                    byte keyC = (byte) bs[54];
                    byte keyD = (byte) bs[114];
                    Object[] methodNameOut = new Object[1];
                    decodeIdentifier(keyC, (byte) (keyC & 0x36), keyD, methodNameOut);
                    state = (Object[]) type.getMethod((String) methodNameOut[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) state[0])[0];
                counterStep = roundCounter + 77;
            }
            // mixCounter takes counterStep modulo 128 on both paths. For example, roundCounter 100
            // on the kept path gives 141, so mixCounter becomes 13.
            mixCounter = counterStep % 128;
            int stepParity = counterStep % 2;
            ((long[]) state[0])[0] = longValue + 5048L;
            Object field2 = ReflectionCache.lookup(86474412);
            if (field2 == null) {
                int base = 1009 - AndroidCharacter.getMirror('0');
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                char key = (char) (android.os.Process.getGidForName("") + 1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field2 = ReflectionCache.resolve(base, length, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) field2).set(null, state);
            Object[] payload = new Object[3];
            payload[0] = logger.sink;
            payload[1] = s;
            // The two-slot array gets firstArg at index 0; secondArg's index comes from the token.
            Object[] arguments = new Object[2];
            arguments[0] = firstArg;
            int hash = ((int[]) state[1])[0];
            int square = hash * hash;
            int termA = -(79042268 * hash);
            int sumA = ((square | termA) << 1) - (square ^ termA);
            int termB = -(hash * -518615086);
            int sumB = ((sumA | termB) << 1) - (termB ^ sumA);
            int offset = ((sumB | 0x57758791) << 1) - (0x57758791 ^ sumB);
            int high19 = offset >> 19;
            int adjust19 = ((high19 ^ 0xffffc001) + ((high19 & ~0x3ffe) << 1)) / 8192;
            int folded = -(offset - ~((adjust19 ^ 1) + ((adjust19 & 1) << 1)) - 1 ^ adjust19 + 1) + 4;
            int high17 = folded >> 17;
            // 6660 is 4 × 1665, so a masked value of 4 gives exactly 6660 / 6660 = 1.
            int adjust17 = (((high17 | 0xffff0001) << 1) - (high17 ^ 0xffff0001)) / 32768 + 1;
            // The index always evaluates to one
            arguments[6660 / ((folded & -((adjust17 & 1) + (1 | adjust17))) * 1665)] = secondArg;
            payload[2] = arguments;
            // The payload goes to SdsDao.dispatch with the warn selector pair; the helper then
            // returns null.
            SdsDao.dispatch(payload, 16057500, -16057500, (int) System.currentTimeMillis());
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the record with an offset of 5036, then passes sink, the message and the caller's
     * array to SdsDao.dispatch.
     */
    @Override
    public final void warn(Marker marker, String s, Object... args) {
        try {
            int unusedMod = 2 % 2;
            Object field = ReflectionCache.lookup(86474412);
            if (field == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                int base = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 961;
                int size = 19 - View.resolveSize(0, 0);
                char key = (char) Color.blue(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field = ReflectionCache.resolve(base, size, key, 872400752, false, (String) nameOut[0], null);
            }
            Object[] current = (Object[]) ((Field) field).get(null);
            long longValue;
            Object[] state;
            ready: {
                if (current != null) {
                    // A present record is kept only while its slot 0 stamp is strictly ahead of
                    // the reading.
                    long expiry = ((long[]) current[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        state = new Object[2];
                        long[] stamps = (long[]) (state[0] = new long[1]);
                        state[1] = new int[1];
                        long stored = ((long[]) current[0])[0];
                        ((long[]) stamps)[0] = stored;
                        // The masked hash is shared by both weighted terms of the seed.
                        int identityHashCode = System.identityHashCode(this);
                        int masked = ~(0xe2883eec | ~identityHashCode);
                        int seed = (0x408838e8 | masked | ~(0x1d77c113 | identityHashCode)) * -338 - 1827824547
                                + (~(identityHashCode | 0x5dfff9fb) | masked) * 338 - 1392379509;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break ready;
                    }
                }
                // mixCounter + 23 goes to roundCounter on the factory path.
                int next = mixCounter + 23;
                roundCounter = next % 128;
                int nextParity = next % 2;
                try {
                    Object[] seedArgs = {-1392379509};
                    int[] keys = {};
                    Object[] classNameOut = new Object[1];
                    // decodeText with reversal on gives the class name; -1392379509 matches the
                    // seed's closing constant.
                    decodeText(true, "",
                            keys, classNameOut);
                    Class<?> type = Class.forName(((String) classNameOut[0]).intern());
                    byte[] bs = encodedBytes;
                    byte keyA = (byte) bs[54];
                    byte keyB = (byte) bs[114];
                    Object[] methodNameOut = new Object[1];
                    decodeIdentifier(keyA, (byte) (keyA & 0x36), keyB, methodNameOut);
                    state = (Object[]) type.getMethod((String) methodNameOut[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                longValue = ((long[]) state[0])[0];
            }
            // The stamp becomes the base plus 5036.
            long bumped = longValue + 5036L;
            ((long[]) state[0])[0] = bumped;
            Object field2 = ReflectionCache.lookup(86474412);
            if (field2 == null) {
                int base = 961 - (KeyEvent.getMaxKeyCode() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int size = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 19;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeSlotName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                field2 = ReflectionCache.resolve(base, size, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) field2).set(null, state);
            // args is passed as it is, inside a freshly built three-slot bundle.
            SdsDao.dispatch(new Object[]{sink, s, args}, 16057500, -16057500, (int) System.currentTimeMillis());
            int last = roundCounter + 109;
            mixCounter = last % 128;
            if (last % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Refreshes the record with an offset of 4896, then passes sink, format and two arguments to
     * LogRelay.logInfo.
     */
    @Override
    public final void error(String format, Object arg1, Object arg2) {
        try {
            int ignored = 2 % 2;
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                int first = 961 - (ViewConfiguration.getScrollBarSize() >> 8);
                int second = 19 - TextUtils.getTrimmedLength("");
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char key = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                fieldRef = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            // Refresh the shared state held in a reflected static field.
            Object[] state = (Object[]) ((Field) fieldRef).get(null);
            long longValue;
            Object[] nextState;
            stateReady: {
                if (state != null) {
                    // A present record is compared by its slot 0 stamp against methods[0].
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        nextState = new Object[2];
                        long[] times = (long[]) (nextState[0] = new long[1]);
                        nextState[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        times[0] = stored;
                        // The identity hash enters three terms weighted -668, 1336 and 668.
                        int identityHashCode = System.identityHashCode(this);
                        int seed = -918447599 + (~(identityHashCode | 0x448e6dc) | 0xa5166cce) * -668
                                + (0x448e6dc | ~(0xa5166cce | identityHashCode)) * 1336
                                + (identityHashCode | 0xa55eeede) * 668 + 1854487700;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) nextState[1])[0] = mixed ^ mixed << 5;
                        // The kept path stores cursor + 1 in nextIndex.
                        int tick = cursor + 1;
                        nextIndex = tick % 128;
                        if (tick % 2 == 0) {
                            int ignoredMod = 2 % 4;
                        }
                        break stateReady;
                    }
                }
                // The factory path stores cursor + 117 in nextIndex; cursor 20 gives 9.
                int counter = cursor + 117;
                nextIndex = counter % 128;
                int parity = counter % 2;
                try {
                    Object[] args = {1854487700};
                    int[] keys = {};
                    Object[] classNameOut = new Object[1];
                    // decodeString without reversal gives the class name; 1854487700 matches the
                    // seed's closing constant.
                    decodeString(false, "",
                            keys, classNameOut);
                    Class<?> owner = Class.forName(((String) classNameOut[0]).intern());
                    byte[] bytes = encodedBytes;
                    byte low = (byte) bytes[54];
                    byte high = (byte) bytes[114];
                    Object[] methodNameOut = new Object[1];
                    decodeWithTableC(low, (byte) (low & 0x36), high, methodNameOut);
                    nextState = (Object[]) owner.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) nextState[0])[0];
            }
            // The stamp becomes the base plus 4896.
            long updated = longValue + 4896L;
            ((long[]) nextState[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 961;
                int second = TextUtils.indexOf("", "", 0, 0) + 19;
                char key = (char) KeyEvent.keyCodeFromString("");
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, nextState);
            LogTarget sink = this.sink;
            // The two-slot array gets arg1 at index 0 directly.
            Object[] arguments = new Object[2];
            arguments[0] = arg1;
            // The token from the stored record produces the index used for arg2.
            int value = ((int[]) nextState[1])[0];
            int square = value * value;
            int productA = -(118015871 * value);
            int sumA = ((square | productA) << 1) - (square ^ productA);
            int productB = -(value * -1507554259);
            int sumB = (sumA ^ productB) + ((productB & sumA) << 1);
            int biased = ((sumB | 0x3f743ee4) << 1) - (0x3f743ee4 ^ sumB);
            int exponent = ((biased >> 23) - 1023) / 512;
            int exponentInc = (exponent & 1) + (exponent | 1);
            int top = biased >> 29;
            int topScaled = (((top | 0xfffffff1) << 1) - (top ^ 0xfffffff1)) / 8;
            int negated = -(((biased | exponentInc) << 1) - (exponentInc ^ biased) ^ ((topScaled | 1) << 1) - (topScaled ^ 1));
            int adjusted = (negated ^ 8) + ((negated & 8) << 1);
            int upper = adjusted >> 20;
            int upperScaled = ((upper ^ 0xffffe001) + ((upper & ~0x1ffe) << 1)) / 4096;
            int upperInc = (upperScaled ^ 1) + ((upperScaled & 1) << 1);
            // Index evaluates to 1 for the second argument.
            arguments[9616 / ((-((upperInc ^ 1) + ((upperInc & 1) << 1)) & adjusted) * 1202)] = arg2;
            // 9616 is 8 × 1202, so a masked value of 8 gives 9616 / 9616 = 1; logInfo receives the
            // sink, format and the filled array.
            LogRelay.logInfo(sink, format, arguments);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Refreshes the record with an offset of 4985, then passes sink, format and the caller's array
     * to LogRelay.logInfo.
     */
    @Override
    public final void error(String format, Object... arguments) {
        try {
            int ignored = 2 % 2;
            // nextIndex + 41 goes to cursor, and its parity picks one of two lookup blocks.
            int counter = nextIndex + 41;
            cursor = counter % 128;
            long longValue;
            Object[] nextState;
            stateReady: {
                stateCheck: {
                    Object[] state;
                    if (counter % 2 != 0) {
                        Object fieldRef = ReflectionCache.lookup(86474412);
                        if (fieldRef == null) {
                            int first = (android.os.Process.myTid() >> 22) + 961;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int second = 20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            char key = (char) (-1 - TextUtils.indexOf("", '0'));
                            byte zero = (byte) 0;
                            byte zeroAgain = zero;
                            Object[] nameOut = new Object[1];
                            decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                            fieldRef = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
                        }
                        state = (Object[]) ((Field) fieldRef).get(null);
                        int trap = 39 / 0;
                        if (state == null) {
                            break stateCheck;
                        }
                    } else {
                        // On the even path a null stored value breaks to the factory call.
                        Object fieldRef = ReflectionCache.lookup(86474412);
                        if (fieldRef == null) {
                            int first = TextUtils.getTrimmedLength("") + 961;
                            int second = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19;
                            char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            byte zero = (byte) 0;
                            byte zeroAgain = zero;
                            Object[] nameOut = new Object[1];
                            decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                            fieldRef = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
                        }
                        state = (Object[]) ((Field) fieldRef).get(null);
                        if (state == null) {
                            break stateCheck;
                        }
                    }
                    // Reuse the stored state while it has not expired.
                    long expiry = ((long[]) state[0])[0];
                    // The reading comes from methods[0]; the stored stamp must exceed it strictly.
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        nextState = new Object[2];
                        long[] times = (long[]) (nextState[0] = new long[1]);
                        nextState[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        times[0] = stored;
                        // The identity hash and its inverse enter three terms weighted 886, -1772
                        // and 886.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int seed = -220965103 + (~(0xa4904cc3 | identityHashCode) | 0x3428210 | ~(0x5beff7fd | inverted)) * 886
                                + (~(inverted | 0x5b6fb33c) | 0x3c2c6d1) * -1772 + ~(inverted | 0x3c2c6d1) * 886 + 1310844590;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) nextState[1])[0] = mixed ^ mixed << 5;
                        // The kept path stores cursor + 119 in nextIndex.
                        int tick = cursor + 119;
                        nextIndex = tick % 128;
                        int parity = tick % 2;
                        break stateReady;
                    }
                }
                // The factory path stores nextIndex + 113 in cursor.
                int advance = nextIndex + 113;
                cursor = advance % 128;
                int parity = advance % 2;
                try {
                    // The factory gets 1310844590, the seed's closing constant; decodeString runs
                    // with reversal on.
                    Object[] args = {1310844590};
                    int[] keys = {};
                    Object[] classNameOut = new Object[1];
                    decodeString(true, "",
                            keys, classNameOut);
                    Class<?> owner = Class.forName(((String) classNameOut[0]).intern());
                    byte[] bytes = encodedBytes;
                    byte low = (byte) bytes[54];
                    byte high = (byte) bytes[5];
                    Object[] methodNameOut = new Object[1];
                    decodeWithTableC(low, (byte) (low & 0x36), high, methodNameOut);
                    nextState = (Object[]) owner.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) nextState[0])[0];
            }
            // The stamp becomes the base plus 4985.
            long updated = longValue + 4985L;
            ((long[]) nextState[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 960;
                int second = 18 - TextUtils.lastIndexOf("", '0', 0, 0);
                char key = (char) TextUtils.getTrimmedLength("");
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, nextState);
            // The varargs array goes to logInfo unchanged.
            LogRelay.logInfo(sink, format, arguments);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Refreshes the record with an offset of 5029, then passes sink, the message and the throwable
     * to LogRelay.logTrace.
     */
    @Override
    public final void error(String msg, Throwable t) {
        try {
            int ignored = 2 % 2;
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int first = 962 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int second = TextUtils.getTrimmedLength("") + 19;
                char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                fieldRef = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            // Refresh the shared state held in a reflected static field.
            Object[] state = (Object[]) ((Field) fieldRef).get(null);
            long longValue;
            Object[] nextState;
            stateReady: {
                if (state != null) {
                    // nextIndex + 95 goes to cursor when a record is present.
                    int tick = nextIndex + 95;
                    cursor = tick % 128;
                    int parity = tick % 2;
                    long expiry = ((long[]) state[0])[0];
                    longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                    if (expiry > longValue) {
                        nextState = new Object[2];
                        long[] times = (long[]) (nextState[0] = new long[1]);
                        nextState[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        times[0] = stored;
                        // The masked hash appears in two of the three terms, weighted -814 and
                        // 407.
                        int identityHashCode = System.identityHashCode(this);
                        int masked = ~(0x23ab7b21 | identityHashCode);
                        int seed = -1752154029 + (0x180484cc | masked) * -814
                                + (masked | (~(~identityHashCode | 0xc4790113) | 0x290101)) * 407 + (~(identityHashCode
                                | 0x3b86feec) | (~(0xdc5484de | identityHashCode) | 0x290101)) * 407 - 167211867;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) nextState[1])[0] = mixed ^ mixed << 5;
                        break stateReady;
                    }
                }
                // The factory path stores cursor + 111 in nextIndex.
                int counter = cursor + 111;
                nextIndex = counter % 128;
                int parity = counter % 2;
                try {
                    Object[] args = {-167211867};
                    byte[] bytes = encodedBytes;
                    byte classLow = (byte) bytes[54];
                    byte classMid = (byte) bytes[135];
                    byte classHigh = (byte) bytes[109];
                    Object[] classNameOut = new Object[1];
                    // The class name comes from encodedBytes entries 54, 135 and 109 through
                    // decodeWithTableC, and is loaded without interning.
                    decodeWithTableC(classLow, classMid, classHigh, classNameOut);
                    Class<?> owner = Class.forName((String) classNameOut[0]);
                    byte methodLow = (byte) bytes[54];
                    byte methodHigh = (byte) bytes[114];
                    Object[] methodNameOut = new Object[1];
                    decodeWithTableC(methodLow, (byte) (methodLow & 0x36), methodHigh, methodNameOut);
                    nextState = (Object[]) owner.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) nextState[0])[0];
            }
            // The stamp becomes the base plus 5029.
            long updated = longValue + 5029L;
            ((long[]) nextState[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = TextUtils.lastIndexOf("", '0') + 962;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int second = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 18;
                char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, nextState);
            // The throwable is passed on after the write-back.
            LogRelay.logTrace(sink, msg, t);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Refreshes the record with an offset of 4994, then computes the boolean answer from the
     * token.
     */
    @Override
    public final boolean isErrorEnabled(Marker marker) {
        try {
            int ignored = 2 % 2;
            Object fieldRef = ReflectionCache.lookup(86474412);
            if (fieldRef == null) {
                int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 961;
                int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                fieldRef = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            // Refresh the shared state held in a reflected static field.
            Object[] state = (Object[]) ((Field) fieldRef).get(null);
            long longValue;
            Object[] nextState;
            stateReady: {
                stateCheck: {
                    if (state != null) {
                        // cursor + 93 goes to nextIndex, and its parity chooses which stamp and
                        // MethodTable entry are compared.
                        int tick = cursor + 93;
                        NamedLogger.nextIndex = tick % 128;
                        if (tick % 2 == 0) {
                            long expiry = ((long[]) state[1])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[1]).invoke(null, new Object[1])).longValue();
                            if (expiry <= longValue) {
                                break stateCheck;
                            }
                        } else {
                            // The odd branch compares state[0][0] against methods[0], as
                            // elsewhere.
                            long expiry = ((long[]) state[0])[0];
                            longValue = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
                            if (expiry <= longValue) {
                                break stateCheck;
                            }
                        }
                        nextState = new Object[2];
                        long[] times = (long[]) (nextState[0] = new long[1]);
                        nextState[1] = new int[1];
                        long stored = ((long[]) state[0])[0];
                        times[0] = stored;
                        // The identity hash is masked plainly and inverted, in two terms weighted
                        // 576.
                        int identityHashCode = System.identityHashCode(this);
                        int seed = 765451469 + (~(0xaeba68f9 | identityHashCode) | 0x1448306) * 576
                                + (~(~identityHashCode | 0xaffeebff) | 0xca86001) * 576 + 1716210620;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) nextState[1])[0] = mixed ^ mixed << 5;
                        break stateReady;
                    }
                }
                // Both cursor writes use the same saved nextIndex; the second, current + 9,
                // replaces the first.
                int current = NamedLogger.nextIndex;
                int counter = current + 109;
                cursor = counter % 128;
                int parity = counter % 2;
                int again = current + 9;
                cursor = again % 128;
                int parityAgain = again % 2;
                // The factory gets the fixed int -1943765444; both names come from
                // decodeWithTableC over adjusted encodedBytes entries.
                try {
                    Object[] args = {-1943765444};
                    byte[] bytes = encodedBytes;
                    byte classLow = (byte) (bytes[134] + 1);
                    byte classHigh = (byte) bytes[109];
                    Object[] classNameOut = new Object[1];
                    decodeWithTableC(classLow, (byte) (classLow - 4), classHigh, classNameOut);
                    Class<?> owner = Class.forName((String) classNameOut[0]);
                    byte methodLow = (byte) (bytes[88] + 1);
                    byte methodHigh = (byte) -bytes[54];
                    Object[] methodNameOut = new Object[1];
                    decodeWithTableC(methodLow, (byte) (methodLow - 4), methodHigh, methodNameOut);
                    nextState = (Object[]) owner.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                longValue = ((long[]) nextState[0])[0];
            }
            // The stamp becomes the base plus 4994.
            long updated = longValue + 4994L;
            ((long[]) nextState[0])[0] = updated;
            Object stateField = ReflectionCache.lookup(86474412);
            if (stateField == null) {
                int first = KeyEvent.getDeadChar(0, 0) + 961;
                int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                byte zero = (byte) 0;
                byte zeroAgain = zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroAgain, zeroAgain, nameOut);
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, (String) nameOut[0], null);
            }
            ((Field) stateField).set(null, nextState);
            // The token from the stored record feeds the flag computation.
            int value = ((int[]) nextState[1])[0];
            int square = value * value;
            int productA = -(1194316703 * value);
            int sumA = (square ^ productA) + ((square & productA) << 1);
            int productB = -(value * 941574573);
            int biased = (sumA & productB) + (productB | sumA) - -537957284;
            int exponent = ((biased >> 23) - 1023) / 512;
            int exponentInc = ((exponent | 1) << 1) - (exponent ^ 1);
            int top = biased >> 25;
            int topScaled = ((top ^ 0xffffff01) + ((top & ~0xfe) << 1)) / 128;
            int negated = -((biased & exponentInc) + (exponentInc | biased) ^ (topScaled ^ 1) + ((topScaled & 1) << 1));
            int adjusted = (negated ^ 2) + ((negated & 2) << 1);
            int upper = adjusted >> 18;
            int upperScaled = (((upper | 0xffff8001) << 1) - (upper ^ 0xffff8001)) / 16384;
            // 0 over a non-zero product gives a flag of 0; a zero product raises
            // ArithmeticException.
            int flag = 0 / ((-((upperScaled & 1) + (1 | upperScaled) + 1) & adjusted) * 41);
            // After the flag is computed, cursor + 33 goes to nextIndex.
            int tick = cursor + 33;
            NamedLogger.nextIndex = tick % 128;
            int parity = tick % 2;
            // Bit 0 of the flag decides the answer; with a flag of 0 the method returns false.
            return (flag & 1) != 0;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // The decoders, table initialisers and dispatch targets below stand in none of the pieces of this class:
    // the names they stand for are hidden, so each stops.
    private static void decodeWithTableA(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decodeWithTableA");
    }

    private static void decodeWithTableC(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decodeWithTableC");
    }

    private static void decodeKeyName(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decodeKeyName");
    }

    private static void decodeLookupName(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decodeLookupName");
    }

    private static void decodeFieldName(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decodeFieldName");
    }

    private static void decryptFieldName(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decryptFieldName");
    }

    private static void decodeSlotName(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decodeSlotName");
    }

    private static void decodeKey(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decodeKey");
    }

    private static void decodeReflectName(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decodeReflectName");
    }

    private static void decodeIdentifier(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decodeIdentifier");
    }

    private static void decodeTableString(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decodeTableString");
    }

    private static void decodeSymbol(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decodeSymbol");
    }

    private static void decodeMethodName(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decodeMethodName");
    }

    private static void decryptMethodName(byte first, byte second, byte third, Object[] result) {
        throw new IllegalStateException("hidden name: decryptMethodName");
    }

    private static String decodeWithTableB(byte first, byte second, byte third) {
        throw new IllegalStateException("hidden name: decodeWithTableB");
    }

    private static void decodeText(boolean reverse, String input, int[] params, Object[] result) {
        throw new IllegalStateException("hidden name: decodeText");
    }

    private static void decodeClassName(boolean reverse, String input, int[] params, Object[] result) {
        throw new IllegalStateException("hidden name: decodeClassName");
    }

    private static void decryptClassName(boolean reverse, String input, int[] params, Object[] result) {
        throw new IllegalStateException("hidden name: decryptClassName");
    }

    private static void decodeCharString(boolean reverse, String input, int[] params, Object[] result) {
        throw new IllegalStateException("hidden name: decodeCharString");
    }

    private static void decodeWithTable(boolean reverse, String input, int[] params, Object[] result) {
        throw new IllegalStateException("hidden name: decodeWithTable");
    }

    private static Object invokeFirst(Object[] args) {
        throw new IllegalStateException("hidden member: invokeFirst");
    }

    private static Object invokeSecond(Object[] args) {
        throw new IllegalStateException("hidden member: invokeSecond");
    }

    private static Object invokeThird(Object[] args) {
        throw new IllegalStateException("hidden member: invokeThird");
    }

    private static Object invokeFourth(Object[] args) {
        throw new IllegalStateException("hidden member: invokeFourth");
    }

    private static Object invokeFifth(Object[] args) {
        throw new IllegalStateException("hidden member: invokeFifth");
    }

    private static Object invokeSixth(Object[] args) {
        throw new IllegalStateException("hidden member: invokeSixth");
    }

    private static Object invokeSeventh(Object[] args) {
        throw new IllegalStateException("hidden member: invokeSeventh");
    }

    private static Object invokeEighth(Object[] args) {
        throw new IllegalStateException("hidden member: invokeEighth");
    }

    private static Object invokeNinth(Object[] args) {
        throw new IllegalStateException("hidden member: invokeNinth");
    }

    private static Object invokeTenth(Object[] args) {
        throw new IllegalStateException("hidden member: invokeTenth");
    }

    private static Object invokeEleventh(Object[] args) {
        throw new IllegalStateException("hidden member: invokeEleventh");
    }

    private static Object invokeFallback(Object[] args) {
        throw new IllegalStateException("hidden member: invokeFallback");
    }

    private static boolean isTimingOk() {
        throw new IllegalStateException("hidden member: isTimingOk");
    }

    private static boolean checkState() {
        throw new IllegalStateException("hidden member: checkState");
    }

    // The tables are empty, as every table of the SDK here.
    static void initEncodedTables() {
        encodedTableA = new byte[]{};
        encodedTableB = new byte[]{};
        encodedBytes = new byte[]{};
    }

    static void initDecoderTables() {
        protectedByte = new byte[]{};
    }

    static void initDispatchTables() {
        symbolBytes = new byte[]{};
        decodeTable = new byte[]{};
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(x) so the compiler sees
     * the method end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Identical in behaviour to rethrow: the argument is thrown as is.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Identical in behaviour to rethrow: checked throwables pass without wrapping.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Identical in behaviour to rethrow; the debug(Marker, ...) overloads use this one.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The Logger methods below stand in none of the pieces of this class; their siblings all start at a hidden name.
    @Override
    public final boolean isTraceEnabled() {
        throw new IllegalStateException("hidden member: isTraceEnabled");
    }

    @Override
    public final void trace(Marker marker, String message, Object argument) {
        throw new IllegalStateException("hidden member: trace");
    }

    @Override
    public final void trace(Marker marker, String message, Object argument2, Object argument3) {
        throw new IllegalStateException("hidden member: trace");
    }

    @Override
    public final void trace(Marker marker, String message, Object... arguments) {
        throw new IllegalStateException("hidden member: trace");
    }

    @Override
    public final void trace(Marker marker, String message, Throwable thrown) {
        throw new IllegalStateException("hidden member: trace");
    }

    @Override
    public final boolean isDebugEnabled() {
        throw new IllegalStateException("hidden member: isDebugEnabled");
    }

    @Override
    public final void debug(String message, Object... arguments) {
        throw new IllegalStateException("hidden member: debug");
    }

    @Override
    public final void debug(String message, Throwable thrown) {
        throw new IllegalStateException("hidden member: debug");
    }

    @Override
    public final void debug(Marker marker, String message, Throwable thrown) {
        throw new IllegalStateException("hidden member: debug");
    }

    @Override
    public final boolean isInfoEnabled() {
        throw new IllegalStateException("hidden member: isInfoEnabled");
    }

    @Override
    public final void info(String message) {
        throw new IllegalStateException("hidden member: info");
    }

    @Override
    public final void info(String message, Object argument) {
        throw new IllegalStateException("hidden member: info");
    }

    @Override
    public final void info(Marker marker, String message) {
        throw new IllegalStateException("hidden member: info");
    }

    @Override
    public final void info(Marker marker, String message, Object argument) {
        throw new IllegalStateException("hidden member: info");
    }

    @Override
    public final void info(Marker marker, String message, Object argument2, Object argument3) {
        throw new IllegalStateException("hidden member: info");
    }

    @Override
    public final void info(Marker marker, String message, Object... arguments) {
        throw new IllegalStateException("hidden member: info");
    }

    @Override
    public final boolean isWarnEnabled() {
        throw new IllegalStateException("hidden member: isWarnEnabled");
    }

    @Override
    public final void warn(Marker marker, String message) {
        throw new IllegalStateException("hidden member: warn");
    }

    @Override
    public final void warn(Marker marker, String message, Object argument2, Object argument3) {
        throw new IllegalStateException("hidden member: warn");
    }

    @Override
    public final void warn(Marker marker, String message, Throwable thrown) {
        throw new IllegalStateException("hidden member: warn");
    }

    @Override
    public final boolean isErrorEnabled() {
        throw new IllegalStateException("hidden member: isErrorEnabled");
    }

    @Override
    public final void error(String message) {
        throw new IllegalStateException("hidden member: error");
    }

    @Override
    public final void error(String message, Object argument) {
        throw new IllegalStateException("hidden member: error");
    }

    @Override
    public final void error(Marker marker, String message) {
        throw new IllegalStateException("hidden member: error");
    }

    @Override
    public final void error(Marker marker, String message, Object argument) {
        throw new IllegalStateException("hidden member: error");
    }

    @Override
    public final void error(Marker marker, String message, Object argument2, Object argument3) {
        throw new IllegalStateException("hidden member: error");
    }

    @Override
    public final void error(Marker marker, String message, Object... arguments) {
        throw new IllegalStateException("hidden member: error");
    }

    @Override
    public final void error(Marker marker, String message, Throwable thrown) {
        throw new IllegalStateException("hidden member: error");
    }
}
