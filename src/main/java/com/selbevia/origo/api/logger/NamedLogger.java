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

public final class NamedLogger implements Logger {

	private static byte[] encodedTableA = null;
	private static final int encodedKeyA = 0;
	private static byte[] encodedTableB = null;
	private static byte[] encodedBytes = null;
	private static final int encodedKeyB = 0;
	private static final int encodedKeyC = 0;
	private static int stateA;
	private static int stateB;
	private static int cursor;
	private static int nextIndex;
	private static char[] charTable;
	private final String tag;
	private final LogTarget sink;

	static {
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
		int notA = ~selectorA;
		int notB = ~selectorB;
		int notEither = ~(selectorA | selectorB);
		Object result;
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
			default:
				result = invokeFallback(args);
				break;
		}
		return result;
	}

	public NamedLogger(String tag) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		try {
			Object guardField = ReflectionCache.lookup(86474412);
			if (guardField == null) {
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
			Object[] stamps = (Object[]) ((Field) guardField).get(null);
			long now;
			Object[] state;
			refresh: {
				if (stamps != null) {
					long deadline = ((long[]) stamps[0])[0];
					now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
					if (deadline > now) {
						state = new Object[2];
						long[] times = (long[]) (state[0] = new long[1]);
						state[1] = new int[1];
						long stored = ((long[]) stamps[0])[0];
						((long[]) times)[0] = stored;
						int seed = (int) System.currentTimeMillis();
						int notSeed = ~seed;
						int mixed = -1175764887 + (~(0xb30b5d1f | notSeed) | 0xedc228d2 | ~(0x4cf4a2e0 | seed)) * -564
								+ ~(seed | 0xedf6aaf2) * 1128 + (~(0xedc228d2 | notSeed) | 0xa1020812) * 564 - 663359483;
						int shifted = mixed << 13 ^ mixed;
						int xored = shifted ^ shifted >>> 17;
						((int[]) state[1])[0] = xored ^ xored << 5;
						break refresh;
					}
				}
				try {
					Object[] args = {-663359483};
					int[] params = {};
					Object[] className = new Object[1];
					decodeString(false, "",
							params, className);
					Class<?> holder = Class.forName(((String) className[0]).intern());
					byte[] table = encodedBytes;
					byte first = (byte) table[54];
					byte second = (byte) table[8];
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
			long updated = now + 4890L;
			((long[]) state[0])[0] = updated;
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
			this.tag = tag;
			sink = new LogTarget(tag);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	@Override
	public final String getName() {
		try {
			int ignored = 2 % 2;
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
			Object[] stamps = (Object[]) ((Field) guardField).get(null);
			long now;
			Object[] state;
			refresh: {
				expired: {
					if (stamps != null) {
						int counter = cursor + 85;
						nextIndex = counter % 128;
						if (counter % 2 == 0) {
							long deadline = ((long[]) stamps[1])[0];
							now = ((Long) ((Method) MethodTable.methods[1]).invoke(null)).longValue();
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
						int identityHashCode = System.identityHashCode(this);
						int notHash = ~identityHashCode;
						int mixed = 2022488245 + (~(0xc8998b26 | identityHashCode) | ~(0x27cc0534 | notHash)) * -1808
								+ (~(0xd8bbfbef | identityHashCode) | ~(notHash | 0x37ee75fd)) * 904
								+ (~(identityHashCode | 0xd833facb) | 0x102270c9 | ~(0x376674d9 | notHash)) * 904 - 128572755;
						int shifted = mixed << 13 ^ mixed;
						int xored = shifted ^ shifted >>> 17;
						((int[]) state[1])[0] = xored ^ xored << 5;
						break refresh;
					}
				}
				int counter = cursor + 121;
				nextIndex = counter % 128;
				int parity = counter % 2;
				try {
					Object[] args = {-128572755};
					int[] params = {};
					Object[] className = new Object[1];
					decodeString(true, "",
							params, className);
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
			long updated = now + 4995L;
			((long[]) state[0])[0] = updated;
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
			return this.tag;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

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
				source = input.getBytes("ISO-8859-1");
			}
			byte[] bytes = (byte[]) source;
			StreamCipherState cursor = new StreamCipherState();
			int offset = params[0];
			int length = params[1];
			int key = params[2];
			int shiftSize = params[3];
			char[] chars = NamedLogger.charTable;
			Throwable failure;
			decode: {
				if (chars != null) {
					int tableLength = chars.length;
					char[] decodedTable = new char[tableLength];
					for (int idx = 0; idx < tableLength; idx++) {
						char encoded = chars[idx];
						char decodedChar;
						try {
							Object[] args = {(int) encoded};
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
							failure = thrown;
							break decode;
						}
						decodedTable[idx] = decodedChar;
					}
					chars = decodedTable;
				}
				char[] decodedChars = new char[length];
				System.arraycopy(chars, offset, decodedChars, 0, length);
				if (bytes != null) {
					char[] temp = new char[length];
					cursor.index = 0;
					char previous = '\0';
					// The cursor is advanced by the resolved method at the end of each pass.
					while (cursor.index < length) {
						int branch = stateB + 11;
						stateA = branch % 128;
						if (branch % 2 != 0 ? bytes[cursor.index] == 1 : bytes[cursor.index] == 1) {
							int position = cursor.index;
							char current = decodedChars[cursor.index];
							char decodedChar;
							try {
								Object[] args = new Object[2];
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
							int tail = stateA + 47;
							stateB = tail % 128;
							int tailParity = tail % 2;
						}
						previous = temp[cursor.index];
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
				if (shiftSize > 0) {
					char[] temp = new char[length];
					System.arraycopy(decodedChars, 0, temp, 0, length);
					int split = length - shiftSize;
					System.arraycopy(temp, 0, decodedChars, split, shiftSize);
					System.arraycopy(temp, shiftSize, decodedChars, 0, split);
				}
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
				result[0] = new String(decodedChars);
				return;
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
}
