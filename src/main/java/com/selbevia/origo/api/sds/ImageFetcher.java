/*
 * Downloads an image through OkHttp and decodes it into a Bitmap, after refreshing a shared state
 * array kept in a static field reached by reflection. fetchBitmap resolves that field, either
 * reuses an unexpired stored stamp with a freshly seeded int or gets a new state from a factory
 * method, adds 4885 to the stamp, and writes the array back before building the request. The HTTP
 * method, the header names and the header format come from decryptString, a 16-round pairwise char
 * cipher whose round and cursor-advance steps are reflected methods driven by key0 to key3. The
 * static initializer must fill the byte tables and keys before any of this runs.
 */
package com.selbevia.origo.api.sds;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;


import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Downloads an image over HTTP and decodes it into a bitmap.
 */
public final class ImageFetcher {
	/**
	 * Delta tables read by the three name decoders; each one is filled by its init method in the
	 * static block.
	 */
	private static byte[] fieldNameBytes = null;
	private static int fieldNameSeed = 0;
	private static byte[] cipherNameBytes = null;
	private static byte[] methodNameBytes = null;
	private static int methodNameSeed = 0;
	private static int cipherNameSeed = 0;
	/**
	 * Cipher keys set by initKeys; decryptString XORs each one with a 64-bit constant and keeps
	 * the low 16 bits as a char.
	 */
	private static char key2;
	private static char key1;
	private static char key3;
	private static char key0;
	/**
	 * Round counters: each step adds a constant to one value and stores the sum modulo 128 in its
	 * partner. cipherTick and cipherTock are shared across decryptString calls, so their values
	 * depend on how many rounds ran before.
	 */
	private static int cipherTick;
	private static int cipherTock;
	private static int stateTick;
	private static int stateTock;

	static {
		// The byte tables and keys are set here, before fetchBitmap or decryptString can run,
		// because the decoders index into the tables and the cipher reads the keys.
		initCipherNameBytes();
		cipherTick = 0;
		cipherTock = 1;
		initMethodNameBytes();
		initFieldNameBytes();
		stateTick = 0;
		stateTock = 1;
		initKeys();
		MotionEvent.axisFromString("");
		ViewConfiguration.getLongPressTimeout();
		TextUtils.getOffsetBefore("", 0);
		android.os.Process.myPid();
		android.os.Process.getThreadPriority(0);
		// stateTick is still 0 here, so tick is 61 and stateTock becomes 61; the odd parity skips
		// the throw below.
		int tick = stateTick + 61;
		stateTock = tick % 128;
		if (tick % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Returns the decoded bitmap, or null when the response has no body;
	 * BitmapFactory.decodeStream also yields null for bytes it cannot decode. Every failure,
	 * checked or not, leaves through rethrow unchanged, so callers see the original exception
	 * type.
	 */
	static Bitmap fetchBitmap(String url, String token) throws IOException {
		try {
			int zero = 2 % 2;
			int tick = stateTick + 67;
			stateTock = tick % 128;
			int parity = tick % 2;
			// The state field is looked up in the reflection cache by id first; only on a miss is
			// it resolved from a derived member index, length and key plus the decoded field name.
			Object stateField = ReflectionCache.lookup(86474412);
			if (stateField == null) {
				// With a long-press timeout below 65536 ms the shift gives 0 and the index is 961;
				// a positive scroll friction makes the length 19.
				int memberIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 961;
				float scrollFriction = ViewConfiguration.getScrollFriction();
				int memberLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18;
				char memberKey = (char) Color.alpha(0);
				byte first = (byte) 0;
				byte second = (byte) first;
				Object[] fieldName = new Object[1];
				decodeFieldName(first, second, (byte) second, fieldName);
				stateField = ReflectionCache.resolve(memberIndex, memberLength, memberKey, 872400752, false,
						(String) fieldName[0], null);
			}
			// The field is static, hence the null receiver. savedState is null until a state has
			// been stored, and then control goes to the factory path.
			Object[] savedState = (Object[]) ((Field) stateField).get(null);
			long baseTime;
			Object[] state;
			buildState: {
				if (savedState != null) {
					int savedTick = stateTick + 89;
					stateTock = savedTick % 128;
					int savedParity = savedTick % 2;
					// savedState[0] holds a one-element long array whose value is compared with
					// the time returned by the first MethodTable entry; the old stamp is reused
					// only while it is still ahead of that time.
					long expiry = ((long[]) savedState[0])[0];
					baseTime = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
					if (expiry > baseTime) {
						state = new Object[2];
						long[] stamp = (long[]) (state[0] = new long[1]);
						state[1] = new int[1];
						long savedStamp = ((long[]) savedState[0])[0];
						((long[]) stamp)[0] = savedStamp;
						// The seed mixes the low 32 bits of the wall clock with fixed masks, then
						// the 13, 17 and 5 shifts apply one xorshift32 step, which maps a nonzero
						// seed to a nonzero result.
						int time = (int) System.currentTimeMillis();
						int notTime = ~time;
						int seed = -10218781 + (~(0xdd07b09e | time) | 0xc3c5d553) * -318
								+ (~(0xc3c5d553 | time) | ~(notTime | 0x3efa6fed)) * 318
								+ (~(time | 0x3efa6fed) | ~(0xe3fddf73 | notTime)) * 318 + 666472790;
						int shifted = seed << 13 ^ seed;
						int mixed = shifted ^ shifted >>> 17;
						((int[]) state[1])[0] = mixed ^ mixed << 5;
						// Leaving the labeled block skips the factory path, and baseTime then
						// holds the current time, not the saved stamp.
						break buildState;
					}
				}
				int freshTick = stateTick + 37;
				stateTock = freshTick % 128;
				int freshParity = freshTick % 2;
				try {
					// Factory path: a class loaded by decoded name supplies a static method taking
					// one int, called with 666472790, which returns the new state array.
					Object[] stateArgs = {666472790};
					int classNameLength = 39 - (byte) KeyEvent.getModifierMetaStateMask();
					Object[] className = new Object[1];
					decryptString("",
							classNameLength, className);
					Class<?> stateClass = Class.forName(((String) className[0]).intern());
					byte first = (byte) 0;
					byte second = (byte) (first - 1);
					Object[] factoryName = new Object[1];
					decodeMethodName(first, second, (byte) (second + 1), factoryName);
					state = (Object[]) stateClass.getMethod((String) factoryName[0], int.class).invoke(null, stateArgs);
				} catch (Throwable thrown) {
					// Reflection wraps an exception thrown by the invoked method in
					// InvocationTargetException, so the cause is rethrown to surface the factory's
					// own error.
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
				// Here the base is the stamp the factory put into state[0], unlike the reuse path.
				baseTime = ((long[]) state[0])[0];
			}
			// Example: a base of 1000 stores 5885. The updated array is then written back so the
			// next call finds it in savedState.
			long stamp = baseTime + 4885L;
			((long[]) state[0])[0] = stamp;
			// The field is looked up again rather than reusing stateField, with its own fallback
			// arguments.
			Object stateFieldAgain = ReflectionCache.lookup(86474412);
			if (stateFieldAgain == null) {
				int memberIndex = TextUtils.lastIndexOf("", '0') + 962;
				int memberLength = 18 - TextUtils.indexOf("", '0');
				char memberKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
				byte first = (byte) 0;
				byte second = (byte) first;
				Object[] fieldName = new Object[1];
				decodeFieldName(first, second, (byte) second, fieldName);
				stateFieldAgain = ReflectionCache.resolve(memberIndex, memberLength, memberKey, 872400752, false,
						(String) fieldName[0], null);
			}
			((Field) stateFieldAgain).set(null, state);
			// A new OkHttpClient is built on each call, so fetches do not share a connection pool.
			OkHttpClient client = new OkHttpClient().newBuilder().build();
			Request.Builder builder = new Request.Builder().url(url);
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			// With a positive zoom-controls timeout the sign term is 1, so the method name keeps 3
			// chars. OkHttp accepts the null body passed next only for methods that permit no
			// body.
			int methodLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2;
			Object[] methodName = new Object[1];
			decryptString("", methodLength, methodName);
			Request.Builder withMethod = builder.method(((String) methodName[0]).intern(), null);
			long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
			// Thread CPU time is never below 0, so the comparison gives 1 and the header name
			// keeps 13 chars.
			int headerNameLength = 14 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
			Object[] headerNameOut = new Object[1];
			decryptString("", headerNameLength, headerNameOut);
			String headerName = ((String) headerNameOut[0]).intern();
			// View.resolveSize(0, 0) returns 0, so the format string into which the token is
			// substituted keeps 13 chars.
			int headerFormatLength = 13 - View.resolveSize(0, 0);
			Object[] headerFormatOut = new Object[1];
			decryptString("", headerFormatLength, headerFormatOut);
			String headerFormat = ((String) headerFormatOut[0]).intern();
			Object[] formatArgs = new Object[1];
			// Index into formatArgs derived from the stored state value
			int stateValue = ((int[]) state[1])[0];
			int square = stateValue * stateValue;
			int termA = -(714951561 * stateValue);
			int sumA = (square ^ termA) + ((square & termA) << 1);
			int termB = -(stateValue * -998396419);
			int sumB = (sumA & termB) + (termB | sumA);
			int mixed = ((sumB | 0xf59b7c89) << 1) - (0xf59b7c89 ^ sumB);
			int high22 = mixed >> 22;
			int reduced = mixed - ~((((high22 | 0xfffff801) << 1) - (high22 ^ 0xfffff801)) / 1024 + 1) - 1;
			int high25 = mixed >> 25;
			int carry = ((high25 & ~0xfe) + (high25 | 0xffffff01)) / 128;
			int negated = -(reduced ^ (carry & 1) + (carry | 1));
			int adjusted = (negated ^ 3) + ((negated & 3) << 1);
			int high27 = adjusted >> 27;
			int carryHigh = ((high27 ^ 0xffffffc1) + ((high27 & ~0x3e) << 1)) / 32;
			// Dividing 0 by the computed nonzero product gives index 0, the array's only slot, so
			// the token becomes the single format argument.
			formatArgs[0 / ((-((carryHigh & 1) + (carryHigh | 1) + 1) & adjusted) * 20)] = token;
			Request.Builder withAuth = withMethod.addHeader(headerName, String.format(headerFormat, formatArgs));
			int extraNameLength = 11 - TextUtils.lastIndexOf("", '0', 0);
			Object[] extraNameOut = new Object[1];
			decryptString("", extraNameLength, extraNameOut);
			String extraName = ((String) extraNameOut[0]).intern();
			// Color.red(0) is 0, so the extra header value keeps 58 chars.
			int extraValueLength = Color.red(0) + 58;
			Object[] extraValueOut = new Object[1];
			decryptString("",
					extraValueLength, extraValueOut);
			ResponseBody body = client.newCall(withAuth.addHeader(extraName, ((String) extraValueOut[0]).intern()).build())
					.execute()
					.body();
			// The body is closed in finally so the connection is released whether decoding
			// succeeds or throws.
			if (body != null) {
				try {
					return BitmapFactory.decodeStream(body.byteStream());
				} finally {
					body.close();
				}
			}
			return null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Decrypts encrypted two chars at a time with a 16-round Feistel-style cipher and stores the
	 * first length chars of the result in out[0]. length must not exceed the decrypted length, or
	 * the String constructor throws, and an input of odd length would make the pair read run past
	 * the array.
	 */
	private static void decryptString(String encrypted, int length, Object[] out) {
		try {
			int zero = 2 % 2;
			int tick = cipherTick + 23;
			cipherTock = tick % 128;
			// On the first call cipherTick is 0, giving 23, so the throw is skipped; later calls
			// start from whatever value earlier rounds left.
			if (tick % 2 == 0) {
				throw null;
			}
			char[] input = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
			StreamCipherState cursor = new StreamCipherState();
			char[] output = new char[input.length];
			cursor.index = 0;
			char[] block = new char[2];
			// The outer loop ends only once the reflected advance call below has moved
			// cursor.index up to input.length.
			while (cursor.index < input.length) {
				block[0] = input[cursor.index];
				block[1] = input[cursor.index + 1];
				// sum starts at 58224 and drops by 40503 after each of the 16 rounds, so the last
				// round uses 58224 - 15 * 40503.
				int sum = 58224;
				int round = 0;
				while (true) {
					Throwable failure;
					roundFailed: {
						if (round < 16) {
							int roundTick = cipherTock + 95;
							cipherTick = roundTick % 128;
							int roundParity = roundTick % 2;
							char right = block[1];
							char left = block[0];
							// By operator precedence this is (left + sum) XOR ((left << 4) + the
							// low 16 bits of key0 XOR the constant). That result, left >>> 5 and
							// key1 go to the reflected round method, which returns the new right
							// half.
							int mixedLeft = left + sum ^ (left << 4) + (char) (int) (ImageFetcher.key0 ^ 0x934e27514ee85543L);
							int shiftedLeft = left >>> 5;
							char keyOne = ImageFetcher.key1;
							char newRight;
							try {
								Object[] args = new Object[4];
								args[3] = (int) keyOne;
								args[2] = shiftedLeft;
								args[1] = mixedLeft;
								args[0] = (int) right;
								// The round method is cached by id; on a miss it is resolved with
								// a decoded name and a signature of four ints.
								Object roundMethod = ReflectionCache.lookup(190962593);
								if (roundMethod == null) {
									int memberIndex = 1282 - (android.os.Process.myPid() >> 22);
									int memberLength = TextUtils.indexOf("", '0', 0, 0) + 21;
									char memberKey = (char) (TextUtils.getOffsetBefore("", 0) + 46423);
									byte first = (byte) 0;
									byte second = (byte) first;
									roundMethod = ReflectionCache.resolve(memberIndex, memberLength, memberKey, 1035559549, false,
											decodeCipherName(first, second, (byte) second),
											new Class[]{int.class, int.class, int.class, int.class});
								}
								newRight = (Character) ((Method) roundMethod).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break roundFailed;
							}
							block[1] = newRight;
							char leftAgain = block[0];
							// The second half-round mirrors the first: the new right half, key2
							// and key3 produce the new left half.
							int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (key2 ^ 0x934e27514ee85543L);
							int shiftedRight = newRight >>> 5;
							char keyThree = ImageFetcher.key3;
							char newLeft;
							try {
								Object[] args = new Object[4];
								args[3] = (int) keyThree;
								args[2] = shiftedRight;
								args[1] = mixedRight;
								args[0] = (int) leftAgain;
								Object roundMethod = ReflectionCache.lookup(190962593);
								if (roundMethod == null) {
									int memberIndex = 1281 - ImageFormat.getBitsPerPixel(0);
									int memberLength = 20 - TextUtils.indexOf("", "", 0, 0);
									char memberKey = (char) (46423 - (ViewConfiguration.getWindowTouchSlop() >> 8));
									byte first = (byte) 0;
									byte second = (byte) first;
									roundMethod = ReflectionCache.resolve(memberIndex, memberLength, memberKey, 1035559549, false,
											decodeCipherName(first, second, (byte) second),
											new Class[]{int.class, int.class, int.class, int.class});
								}
								newLeft = (Character) ((Method) roundMethod).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break roundFailed;
							}
							block[0] = newLeft;
							sum -= 40503;
							round++;
							int endTick = cipherTick + 19;
							cipherTock = endTick % 128;
							int endParity = endTick % 2;
							continue;
						}
						// After 16 rounds the pair is written to output at the cursor, then the
						// advance method receives the cursor as both arguments.
						output[cursor.index] = block[0];
						output[cursor.index + 1] = block[1];
						try {
							Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							Object advanceMethod = ReflectionCache.lookup(-2083172280);
							if (advanceMethod == null) {
								advanceMethod = ReflectionCache.resolve(50 - View.MeasureSpec.getMode(0), 17 - View.resolveSize(0, 0),
										(char) View.getDefaultSize(0, 0), -1257379436, false, "",
										new Class[]{Object.class, Object.class});
							}
							((Method) advanceMethod).invoke(null, args);
							break;
						} catch (Throwable thrown) {
							failure = thrown;
						}
					}
					// Any round or advance failure ends up here; a cause wrapped by reflection is
					// thrown in place of its wrapper.
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
			}
			out[0] = new String(output, 0, length);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Must run before decryptString, which reads all four keys in every round.
	 */
	static void initKeys() {
		key2 = '\u9fca';
		key3 = '\u8cae';
		key0 = '\u89fe';
		key1 = '\uc8e7';
	}

	/**
	 * Builds a name byte by byte. The first byte comes from value, and each later one subtracts
	 * the next delta from cipherNameBytes, giving 1 - 2 * third bytes. new String(bytes, 0) turns
	 * each byte into the low half of a char whose high byte is 0.
	 */
	private static String decodeCipherName(int first, int second, int third) {
		int limit = third * 2;
		byte[] data = cipherNameBytes;
		int pos = second * 2 + 4;
		int value = first * 3 + 120;
		byte[] result = new byte[1 - limit];
		int last = 0 - limit;
		int idx = -1;
		// A null table changes the starting value and position instead of reading data.
		if (data == null) {
			int prev = pos;
			pos++;
			value = last + -prev;
		}
		while (true) {
			idx++;
			result[idx] = (byte) value;
			if (idx == last) {
				return new String(result, 0);
			}
			byte delta = data[pos];
			pos++;
			value += -delta;
		}
	}

	/**
	 * Uses the same running-difference scheme over fieldNameBytes, but builds third * 4 + 1 bytes
	 * and returns the name through out[0].
	 */
	private static void decodeFieldName(byte first, short second, int third, Object[] out) {
		int last = third * 4;
		byte[] data = fieldNameBytes;
		int value = second * 2 + 97;
		int pos = first * 3 + 4;
		byte[] result = new byte[last + 1];
		int idx = -1;
		if (data == null) {
			int next = pos;
			next++;
			idx = -1;
			value = -pos + last;
			pos = next;
		}
		while (true) {
			idx++;
			result[idx] = (byte) value;
			if (idx == last) {
				out[0] = new String(result, 0);
				return;
			}
			byte delta = data[pos];
			pos++;
			value = -delta + value;
		}
	}

	/**
	 * Here deltas are added rather than subtracted, and pos is incremented before each read, so
	 * the first delta comes from index second + 5.
	 */
	private static void decodeMethodName(byte first, short second, int third, Object[] out) {
		int value = 101 - third * 3;
		int pos = second + 4;
		int limit = first * 4;
		byte[] data = methodNameBytes;
		byte[] result = new byte[1 - limit];
		int last = 0 - limit;
		int idx;
		if (data == null) {
			idx = 0;
			value = pos + value;
		} else {
			idx = 0;
		}
		while (true) {
			result[idx] = (byte) value;
			pos++;
			int nextIdx = idx + 1;
			if (idx == last) {
				out[0] = new String(result, 0);
				return;
			}
			byte delta = data[pos];
			idx = nextIdx;
			value = delta + value;
		}
	}

	/**
	 * Called from the static block before the first decode; decodeFieldName reads this table
	 * through its data local.
	 */
	static void initFieldNameBytes() {
		fieldNameBytes = new byte[]{};
		fieldNameSeed = 48;
	}

	static void initMethodNameBytes() {
		methodNameBytes = new byte[]{};
		methodNameSeed = 174;
	}

	static void initCipherNameBytes() {
		cipherNameBytes = new byte[]{};
		cipherNameSeed = 93;
	}

	/**
	 * Throws its argument unchanged. The unchecked cast to T lets checked exceptions pass
	 * undeclared, and the RuntimeException return type lets callers write throw rethrow(t), so the
	 * compiler sees every path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
