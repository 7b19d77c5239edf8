package com.app.crypto;

import com.guard.runtime.StreamCipherState;
import com.guard.runtime.reflect.MethodTable;
import com.guard.runtime.reflect.ReflectionCache;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import app.security.CardGuard;
import app.security.CipherFactory;
import app.security.ResponseHandle;
import app.security.ResponseStatus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.generators.DSAKeyPairGenerator;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;

public final class KeyPairSession {
  private static byte[] cacheBytes = null;
  private static byte[] marker = null;
  private static byte[] tableA = null;
  private static int tableAOffset = 0;
  private static int stateCounterA;
  private static int stateCounterB;
  private static long xorKey;
  private static byte[] tableD = null;
  private static int tableDOffset = 0;

  private byte keyType;
  private short keySize;

  private ResponseHandle publicKey;
  private ResponseStatus privateKey;

  private KeyGenerationParameters keyParam;
  private SecureRandom random;
  private AsymmetricCipherKeyPairGenerator keyPairGenerator;

  static {
    initTableD();
    initTableA();
    initMarker();
    initCacheBytes();
    stateCounterA = 0;
    stateCounterB = 1;
    xorKey = -4062290056755488263L;
  }

  public KeyPairSession(ResponseHandle publicKey, ResponseStatus privateKey) throws CardGuard, ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    try {
      Object cachedField = ReflectionCache.lookup(86474412);
      if (cachedField == null) {
        int i1 = ExpandableListView.getPackedPositionChild(0L) + 962;
        int i2 = View.resolveSize(0, 0) + 19;
        char c1 = (char) TextUtils.getTrimmedLength("");
        byte b1 = tableA[0];
        byte b2 = (byte) (b1 - 1);
        Object[] name = new Object[1];
        decodeA(b2, (byte) b2, (byte) -b1, name);
        cachedField = ReflectionCache.resolve(i1, i2, c1, 872400752, false, (String) name[0], null);
      }
      Object[] previous = (Object[]) ((Field) cachedField).get(null);
      long now;
      Object[] state;
      // Reuse the shared runtime state while it is still valid, otherwise create a new one
      resolved: {
        if (previous != null) {
          long expiry = ((long[]) previous[0])[0];
          now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > now) {
            state = new Object[2];
            long[] expiryHolder = (long[]) (state[0] = new long[1]);
            state[1] = new int[1];
            long storedExpiry = ((long[]) previous[0])[0];
            ((long[]) expiryHolder)[0] = storedExpiry;
            int i1 = (int) System.currentTimeMillis();
            int i2 = ~(0x1db7b917 | i1);
            int i3 = -80954875 + (0x404840e0 | i2) * -814 + (i2 | (~(0xbe853f09 | ~i1) | 0x1c853901)) * 407
                + (~(i1 | 0x417ac0f6) | (0x1c853901 | ~(0xe24846e8 | i1))) * 407 + 1563897220;
            int i4 = i3 << 13 ^ i3;
            int i5 = i4 ^ i4 >>> 17;
            ((int[]) state[1])[0] = i5 ^ i5 << 5;
            break resolved;
          }
        }
        try {
          Object[] args = {1563897220};
          byte[] table = tableD;
          byte b1 = (byte) -table[98];
          byte b2 = (byte) table[43];
          Object[] className = new Object[1];
          decodeD(b1, b2, (short) 98, className);
          Class<?> stateClass = Class.forName((String) className[0]);
          byte b3 = (byte) table[143];
          short s = (short) -table[176];
          Object[] methodName = new Object[1];
          decodeD(b3, (byte) b3, s, methodName);
          state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        now = ((long[]) state[0])[0];
      }
      long updated = now + 4935L;
      ((long[]) state[0])[0] = updated;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int i1 = Gravity.getAbsoluteGravity(0, 0) + 961;
        int i2 = 19 - KeyEvent.normalizeMetaState(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char c1 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        byte b1 = tableA[0];
        byte b2 = (byte) (b1 - 1);
        Object[] name = new Object[1];
        decodeA(b2, (byte) b2, (byte) -b1, name);
        stateField = ReflectionCache.resolve(i1, i2, c1, 872400752, false, (String) name[0], null);
      }
      ((Field) stateField).set(null, state);
      random = new SecureRandom();
      if (publicKey == null && privateKey == null) {
        CardGuard.enforce((short) 1);
      }
      if (publicKey != null && !(publicKey instanceof ParameterKey)) {
        int i1 = ((int[]) state[1])[0];
        int i2 = i1 * i1 - ~-(608637287 * i1) - 1;
        int i3 = -(i1 * 327180113);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = (i4 & 0xdfec6110) + (0xdfec6110 | i4);
        int i6 = ((i5 >> 26) - 127) / 64;
        int i7 = (i6 & 1) + (i6 | 1);
        int i8 = -((i5 & i7) + (i7 | i5) ^ ((i5 >> 17) - 65535) / 32768 + 1);
        int i9 = (i8 ^ 5) + ((i8 & 5) << 1);
        int i10 = i9 >> 26;
        int i11 = (((i10 | 0xffffff81) << 1) - (i10 ^ 0xffffff81)) / 64 + 1;
        CardGuard.enforce((short) (8125 / ((-(((i11 | 1) << 1) - (i11 ^ 1)) & i9) * 1625)));
      }
      this.publicKey = publicKey;
      if (publicKey != null) {
        setKeyType(publicKey.getStatusByte());
        keySize = publicKey.getLength();
      }
      if (privateKey != null && !(privateKey instanceof ParameterKey)) {
        CardGuard.enforce((short) 1);
      }
      this.privateKey = privateKey;
      if (privateKey != null) {
        setKeyType(privateKey.getStatusByte());
        keySize = privateKey.getLength();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes an obfuscated string one character at a time through the resolved transform methods
  private static void decode(String encoded, int key, Object[] out) {
    try {
      int i1 = 2 % 2;
      int i2 = 57 % 128;
      int i3 = 57 % 2;
      char[] chars = (char[]) encoded.toCharArray();
      StreamCipherState cursor = new StreamCipherState();
      cursor.seed = key;
      int length = chars.length;
      long[] values = new long[length];
      cursor.index = 0;
      int i4 = 99 % 128;
      int i5 = 99 % 2;
      Throwable error;
      while (true) {
        if (cursor.index >= chars.length) {
          char[] decoded = new char[length];
          cursor.index = 0;
          while (true) {
            if (cursor.index >= chars.length) {
              out[0] = new String(decoded);
              return;
            }
            decoded[cursor.index] = (char) (int) values[cursor.index];
            try {
              Object[] args = new Object[2];
              args[1] = cursor;
              args[0] = cursor;
              Object advance = ReflectionCache.lookup(-932564800);
              if (advance == null) {
                advance = ReflectionCache.resolve(1647 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    (char) (TextUtils.lastIndexOf("", '0', 0) + 19992),
                    19 - TextUtils.indexOf("", '0'), 852462352, false, singleCharName((short) 0),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) advance).invoke(null, args);
            } catch (Throwable caught) {
              error = caught;
              break;
            }
          }
          break;
        }
        int i6 = 47 % 128;
        int i7 = 47 % 2;
        int position = cursor.index;
        char current = chars[cursor.index];
        long mixed;
        try {
          Object[] args = new Object[3];
          args[2] = cursor;
          args[1] = cursor;
          args[0] = (int) current;
          Object transform = ReflectionCache.lookup(-1616210531);
          if (transform == null) {
            transform = ReflectionCache.resolve(1522 - ExpandableListView.getPackedPositionType(0L),
                (char) (TextUtils.lastIndexOf("", '0', 0) + 57549),
                View.resolveSizeAndState(0, 0, 0) + 19, 1695493709, false, singleCharName((short) 1),
                new Class[]{int.class, Object.class, Object.class});
          }
          mixed = ((Long) ((Method) transform).invoke(null, args)).longValue();
        } catch (Throwable caught) {
          error = caught;
          break;
        }
        values[position] = mixed ^ (xorKey ^ 0xbb85b16d4217a3c2L);
        try {
          Object[] args = new Object[2];
          args[1] = cursor;
          args[0] = cursor;
          Object advance = ReflectionCache.lookup(-932564800);
          if (advance == null) {
            int i8 = KeyEvent.normalizeMetaState(0) + 1647;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            advance = ReflectionCache.resolve(i8,
                (char) (19990
                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                20 - View.combineMeasuredStates(0, 0), 852462352, false, singleCharName((short) 0),
                new Class[]{Object.class, Object.class});
          }
          ((Method) advance).invoke(null, args);
          continue;
        } catch (Throwable caught) {
          error = caught;
        }
        break;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public final void generateKeys() throws CardGuard {
    try {
      Object cachedField = ReflectionCache.lookup(86474412);
      int publicType = 0;
      if (cachedField == null) {
        int i2 = 961 - TextUtils.getCapsMode("", 0, 0);
        int i3 = 19 - TextUtils.indexOf("", "");
        char c1 = (char) TextUtils.indexOf("", "", 0, 0);
        byte b1 = tableA[0];
        byte b2 = (byte) (b1 - 1);
        Object[] name = new Object[1];
        decodeA(b2, (byte) b2, (byte) -b1, name);
        cachedField = ReflectionCache.resolve(i2, i3, c1, 872400752, false, (String) name[0], null);
      }
      Object[] previous = (Object[]) ((Field) cachedField).get(null);
      int privateType = 12;
      long now;
      Object[] state;
      resolved: {
        if (previous != null) {
          long expiry = ((long[]) previous[0])[0];
          now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > now) {
            state = new Object[2];
            long[] expiryHolder = (long[]) (state[0] = new long[1]);
            state[1] = new int[1];
            long storedExpiry = ((long[]) previous[0])[0];
            ((long[]) expiryHolder)[0] = storedExpiry;
            int identityHashCode = System.identityHashCode(this);
            int i3 = 338427528 + (~(0xd9000fd1 | identityHashCode) | 0x2032800e) * 345
                + (~(0xd9000fd1 | ~identityHashCode) | 0x180009d1) * 345
                + ~(identityHashCode | 0xdfcd7ff1) * 345 - 43525160;
            int i4 = i3 << 13 ^ i3;
            int i5 = i4 ^ i4 >>> 17;
            ((int[]) state[1])[0] = i5 ^ i5 << 5;
            break resolved;
          }
        }
        try {
          Object[] args = {-43525160};
          byte[] table = tableD;
          byte b1 = (byte) -table[98];
          Object[] className = new Object[1];
          decodeD(b1, (byte) (b1 | 0x30), (short) 148, className);
          Class<?> stateClass = Class.forName((String) className[0]);
          byte b2 = (byte) table[12];
          byte b3 = (byte) table[143];
          Object[] methodName = new Object[1];
          decodeD(b2, b3, (short) (b3 | 0x62), methodName);
          state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        now = ((long[]) state[0])[0];
      }
      long updated = now + 4878L;
      ((long[]) state[0])[0] = updated;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int i3 = (android.os.Process.myPid() >> 22) + 961;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i4 = 20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char c1 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        byte b1 = tableA[0];
        byte b2 = (byte) (b1 - 1);
        Object[] name = new Object[1];
        decodeA(b2, (byte) b2, (byte) -b1, name);
        stateField = ReflectionCache.resolve(i3, i4, c1, 872400752, false, (String) name[0], null);
      }
      ((Field) stateField).set(null, state);
      int i3 = 2 % 2;
      ResponseHandle key = this.publicKey;
      if (key != null) {
        int i4 = stateCounterB + 43;
        stateCounterA = i4 % 128;
        if (i4 % 2 != 0) {
          keyParam = ((KeyParameterSource) key).createParameters(this.random);
          throw new NullPointerException();
        }
        keyParam = ((KeyParameterSource) key).createParameters(this.random);
      }
      byte type = this.keyType;
      if (type != 1 && type != 2) {
        if (type != 3) {
          if (type != 4 && type != 5) {
            CardGuard.enforce((short) 3);
          } else {
            if (keyParam == null) {
              short size = this.keySize;
              SecureRandom rng = this.random;
              int curve;
              if (type == 5) {
                int i5 = stateCounterA + 19;
                stateCounterB = i5 % 128;
                int i6 = i5 % 2;
                curve = 11;
              } else {
                curve = 9;
              }
              keyParam = new ECKeyGenerationParameters(EcDomains.create((byte) curve, size), rng);
            }
            keyPairGenerator = new ECKeyPairGenerator();
          }
        } else {
          short size = this.keySize;
          if (size < 512 || size > 1024 || size % 64 != 0) {
            CardGuard.enforce((short) 1);
          }
          if (keyParam == null) {
            int i4 = stateCounterA + 57;
            stateCounterB = i4 % 128;
            if (i4 % 2 == 0) {
              keyParam = DsaParameters.generate(this.keySize, this.random);
              throw new NullPointerException();
            }
            keyParam = DsaParameters.generate(this.keySize, this.random);
          }
          keyPairGenerator = new DSAKeyPairGenerator();
        }
      } else {
        if (keyParam == null) {
          keyParam = RsaParameters.generate(this.keySize, this.random);
        }
        keyPairGenerator = new RSAKeyPairGenerator();
      }
      keyPairGenerator.init(keyParam);
      int i4 = ((int[]) state[1])[0];
      int i5 = i4 * i4 - ~-(705118703 * i4) - 1 - ~-(i4 * 2078998141) - 1;
      int i6 = (i5 ^ 0x45198b64) + ((0x45198b64 & i5) << 1);
      int i7 = ((i6 >> 29) - 15) / 8 + 1;
      int i8 = i6 >> 16;
      int i9 = ((i8 ^ 0xfffe0001) + ((i8 & ~0x1fffe) << 1)) / 65536;
      int i10 = -((i9 ^ 1) + ((i9 & 1) << 1) ^ (i6 ^ i7) + ((i7 & i6) << 1));
      int i11 = (i10 ^ 4) + ((i10 & 4) << 1);
      int i12 = ((i11 >> 17) - 65535) / 32768;
      int i13 = ((i12 | 1) << 1) - (i12 ^ 1);
      int i14 = 0 / ((-((i13 & 1) + (i13 | 1)) & i11) * 1490);
      byte currentType = this.keyType;
      if (currentType != 1) {
        if (currentType != 2) {
          if (currentType != 3) {
            if (currentType != 4) {
              if (currentType != 5) {
                CardGuard.enforce((short) 3);
                privateType = i14;
              } else {
                publicType = 11;
              }
            } else {
              privateType = 10;
              publicType = 9;
            }
          } else {
            publicType = 7;
            privateType = 8;
          }
        } else {
          privateType = 6;
          publicType = 4;
        }
      } else {
        publicType = 4;
        privateType = 5;
      }
      ResponseHandle current = this.publicKey;
      if (current != null && this.keySize == 0) {
        int i15 = stateCounterA + 87;
        stateCounterB = i15 % 128;
        int i16 = i15 % 2;
        this.keySize = current.getLength();
      }
      if (this.publicKey == null) {
        this.publicKey = (ResponseHandle) CipherFactory.createCipher((byte) publicType, this.keySize);
      }
      if (privateKey == null) {
        int i15 = stateCounterB + 5;
        stateCounterA = i15 % 128;
        int i16 = i15 % 2;
        privateKey = (ResponseStatus) CipherFactory.createCipher((byte) privateType, this.keySize);
      }
      AsymmetricCipherKeyPair pair = keyPairGenerator.generateKeyPair();
      ((ParameterKey) this.publicKey).setParameters(pair.getPublic());
      ((ParameterKey) privateKey).setParameters(pair.getPrivate());
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initMarker() {
    try {
      Object cachedField = ReflectionCache.lookup(86474412);
      if (cachedField == null) {
        float complexToFloat = TypedValue.complexToFloat(0);
        int i1 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 961;
        int i2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
        char c1 = (char) (-1 - TextUtils.indexOf("", '0', 0));
        byte b1 = tableA[0];
        byte b2 = (byte) (b1 - 1);
        Object[] name = new Object[1];
        decodeA(b2, (byte) b2, (byte) -b1, name);
        cachedField = ReflectionCache.resolve(i1, i2, c1, 872400752, false, (String) name[0], null);
      }
      Object[] previous = (Object[]) ((Field) cachedField).get(null);
      long now;
      Object[] state;
      resolved: {
        if (previous != null) {
          long expiry = ((long[]) previous[0])[0];
          now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > now) {
            state = new Object[2];
            long[] expiryHolder = (long[]) (state[0] = new long[1]);
            state[1] = new int[1];
            long storedExpiry = ((long[]) previous[0])[0];
            ((long[]) expiryHolder)[0] = storedExpiry;
            int i1 = (int) System.currentTimeMillis();
            int i2 = ~i1;
            int i3 = ~(0xa186989b | i2) | 0x5e406544 | ~(0xb912a9 | i2);
            int i4 = 1886765319 + (~(i1 | 0xff7fef76) | i3) * 590 + i3 * -1180
                + (~(0xff46ed56 | i2) | ~(i2 | 0x5e796764)) * 590 + 1855364291;
            int i5 = i4 << 13 ^ i4;
            int i6 = i5 ^ i5 >>> 17;
            ((int[]) state[1])[0] = i6 ^ i6 << 5;
            break resolved;
          }
        }
        try {
          Object[] args = {1855364291};
          byte[] table = tableD;
          byte b1 = (byte) -table[98];
          short s = (short) table[143];
          Object[] className = new Object[1];
          decodeD(b1, (byte) (b1 | 0x1c), s, className);
          Class<?> stateClass = Class.forName((String) className[0]);
          byte b2 = (byte) table[12];
          byte b3 = (byte) table[143];
          Object[] methodName = new Object[1];
          decodeD(b2, b3, (short) (b3 | 0x62), methodName);
          state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        now = ((long[]) state[0])[0];
      }
      long updated = now + 4933L;
      ((long[]) state[0])[0] = updated;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int i1 = TextUtils.lastIndexOf("", '0', 0) + 962;
        long uptimeMillis = SystemClock.uptimeMillis();
        int i2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char c1 = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        byte b1 = tableA[0];
        byte b2 = (byte) (b1 - 1);
        Object[] name = new Object[1];
        decodeA(b2, (byte) b2, (byte) -b1, name);
        stateField = ReflectionCache.resolve(i1, i2, c1, 872400752, false, (String) name[0], null);
      }
      ((Field) stateField).set(null, state);
      marker = new byte[]{};
      int i1 = ((int[]) state[1])[0];
      int i2 = i1 * i1;
      int i3 = -(1666684372 * i1);
      int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
      int i5 = -(i1 * -1213792482);
      int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
      int i7 = (i6 ^ 0x43b82d31) + ((0x43b82d31 & i6) << 1);
      int i8 = i7 >> 28;
      int i9 = (((i8 | 0xffffffe1) << 1) - (i8 ^ 0xffffffe1)) / 16;
      int i10 = (i9 & 1) + (i9 | 1);
      int i11 = ((i7 >> 20) - 8191) / 4096;
      int i12 = -((i7 & i10) + (i10 | i7) ^ (i11 ^ 1) + ((i11 & 1) << 1));
      int i13 = ((i12 | 4) << 1) - (4 ^ i12);
      int i14 = i13 >> 23;
      int i15 = ((i14 & ~0x3fe) + (i14 | 0xfffffc01)) / 512;
      int i16 = (i15 ^ 1) + ((i15 & 1) << 1);
      int i17 = 578280 / ((-(((i16 | 1) << 1) - (i16 ^ 1)) & i13) * 1830);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Maps a key build type to the algorithm family: 1 RSA, 2 RSA (CRT), 3 DSA, 4 EC, 5 EC
  private void setKeyType(byte type) {
    int i1 = 2 % 2;
    int counterA = stateCounterA;
    int i2 = counterA + 121;
    int i3 = i2 % 128;
    stateCounterB = i3;
    if (i2 % 2 == 0) {
      throw new NullPointerException();
    }
    switch (type) {
      case 4:
      case 5:
        keyType = 1;
        break;
      case 6:
        {
          keyType = 2;
          counterA += 69;
          stateCounterB = counterA % 128;
          int i4 = counterA % 2;
          return;
        }
      case 7:
      case 8:
        keyType = 3;
        break;
      case 9:
      case 10:
        {
          keyType = 4;
          i3 += 85;
          stateCounterA = i3 % 128;
          int i4 = i3 % 2;
          return;
        }
      case 11:
      case 12:
        keyType = 5;
        return;
      default:
        break;
    }
  }

  private static String singleCharName(short index) {
    byte b1 = (byte) (marker == null ? 3 : 111 - index * 2);
    byte[] bytes = {b1};
    return new String(bytes, 0);
  }

  public static Object[] lookupState(int state0, int state1) {
    try {
      Object cachedField = ReflectionCache.lookup(86474412);
      if (cachedField == null) {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i3 = 961 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int i4 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19;
        char c1 = (char) (-1 - TextUtils.indexOf("", '0'));
        byte b1 = tableA[0];
        byte b2 = (byte) (b1 - 1);
        Object[] name = new Object[1];
        decodeA(b2, (byte) b2, (byte) -b1, name);
        cachedField = ReflectionCache.resolve(i3, i4, c1, 872400752, false, (String) name[0], null);
      }
      Object[] previous = (Object[]) ((Field) cachedField).get(null);
      long now;
      Object[] state;
      resolved: {
        if (previous != null) {
          long expiry = ((long[]) previous[0])[0];
          now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > now) {
            state = new Object[2];
            long[] expiryHolder = (long[]) (state[0] = new long[1]);
            int[] seedHolder = (int[]) (state[1] = new int[1]);
            long storedExpiry = ((long[]) previous[0])[0];
            ((long[]) expiryHolder)[0] = storedExpiry;
            int i3 = -395687478 + (~(0xffb77fdf | ~state0) | 0xa1160612) * -591 + (0xffb77fdf | state0) * 591
                - 874797671;
            int i4 = i3 << 13 ^ i3;
            int i5 = i4 ^ i4 >>> 17;
            ((int[]) seedHolder)[0] = i5 ^ i5 << 5;
            break resolved;
          }
        }
        try {
          Object[] args = {-874797671};
          byte[] table = tableD;
          byte b1 = (byte) -table[98];
          byte b2 = (byte) (table[36] - 1);
          short s = (short) -table[176];
          Object[] className = new Object[1];
          decodeD(b1, b2, s, className);
          Class<?> stateClass = Class.forName((String) className[0]);
          byte b3 = (byte) table[12];
          byte b4 = (byte) table[143];
          Object[] methodName = new Object[1];
          decodeD(b3, b4, (short) (b4 | 0x62), methodName);
          state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        now = ((long[]) state[0])[0];
      }
      long updated = now + 5016L;
      ((long[]) state[0])[0] = updated;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int i3 = 961 - (KeyEvent.getMaxKeyCode() >> 16);
        int i4 = TextUtils.getOffsetAfter("", 0) + 19;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c1 = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        byte b1 = tableA[0];
        byte b2 = (byte) (b1 - 1);
        Object[] name = new Object[1];
        decodeA(b2, (byte) b2, (byte) -b1, name);
        stateField = ReflectionCache.resolve(i3, i4, c1, 872400752, false, (String) name[0], null);
      }
      ((Field) stateField).set(null, state);
      int i3 = 2 % 2;
      Object[] result;
      // Runs two reflective boolean probes; the outcome is encoded into the result entries
      checked: {
        probesFailed: {
          int i4;
          int i5;
          String[] probeNames;
          int probeIndex;
          Exception failure;
          try {
            probeNames = new String[2];
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i7 = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decode("",
                (i7 ^ 0x50c8) + ((i7 & 0x50c8) << 1), decoded);
            probeNames[0] = (String) decoded[0];
            int i8 = -(android.os.Process.myTid() >> 22);
            int i9 = i8 * 866;
            int i10 = ((i9 | 0xfe96cf20) << 1) - (i9 ^ 0xfe96cf20);
            i4 = ~state0;
            int i11 = ~(~i8 | i4);
            int i12 = -(-((i11 ^ 0xffff94fa | i11 & ~0x6b05) * -865));
            i5 = ~state0;
            int i13 = ~(i5 & ~0x6b05 | i5 ^ 0xffff94fa);
            int i14 = ~(i8 & i5 | i5 ^ i8);
            Object[] decoded2 = new Object[1];
            decode("",
                (i10 & i12) + (i12 | i10) + ~(i8 ^ state0 | i8 & state0) * 865 + (i13 & i14 | i13 ^ i14) * 865,
                decoded2);
            probeNames[1] = (String) decoded2[0];
            probeIndex = 0;
          } catch (Exception caught) {
            failure = caught;
            break probesFailed;
          }
          while (true) {
            boolean passed;
            try {
              if (probeIndex >= 2) {
                result = new Object[4];
                int[] checkHolder = (int[]) (result[0] = new int[1]);
                int[] idHolder = (int[]) (result[1] = new int[1]);
                int[] flagHolder = (int[]) (result[3] = new int[1]);
                ((int[]) idHolder)[0] = state0;
                ((int[]) flagHolder)[0] = state0;
                result[2] = null;
                int i7 = (~(0x85249b7 | i5) | ~(0xd7bdd210 | state0)) * 1900 - 1682505699
                    + (~(0x28422def | i5) | ~(0xf7adb648 | state0)) * -950
                    + (~(0xf7adb648 | i5) | ~(0x28422def | state0)) * 950;
                int i8 = ~(~state0 | state0);
                int i9 = i7 * -139 + (~(~i7 | i7) | i8) * -280;
                int i10 = ~i7;
                int i11 = -(-((~(i10 ^ state0 | i10 & state0) | i8) * 140));
                int i12 = ((i9 | i11) << 1) - (i11 ^ i9);
                int i13 = ~(i7 | (~i5 | i5));
                int i14 = ~(i10 | i4);
                int i15 = -(-((i13 & i14 | i13 ^ i14) * 140));
                int i16 = ((i12 | i15) << 1) - (i15 ^ i12);
                int i17 = i16 * 370 + state1 * 370;
                int i18 = i16 ^ state1 | i16 & state1;
                int i19 = -(-((i18 & i4 | i18 ^ i4) * -369));
                int i20 = (i17 & i19) + (i17 | i19);
                int i21 = ~i16;
                int i22 = ~(i21 & i5 | i21 ^ i5);
                int i23 = (i22 & state1 | state1 ^ i22) * -369;
                int i24 = ~(~state1 | i16);
                int i25 = ~(i16 ^ state0 | i16 & state0);
                int i26 = i24 & i25 | i24 ^ i25;
                int i27 = ~i16;
                int i28 = ~(i5 & i27 | i27 ^ i5 | state1);
                int i29 = ((i20 | i23) << 1) - (i23 ^ i20) + (i28 & i26 | i26 ^ i28) * 369;
                int i30 = i29 << 13;
                int i31 = i30 & ~i29 | ~i30 & i29;
                int i32 = i31 >>> 17;
                int i33 = ~i31 & i32 | ~i32 & i31;
                ((int[]) checkHolder)[0] = i33 ^ i33 << 5;
                break checked;
              }
              String probe = probeNames[probeIndex];
              int i7 = 13566 - ~-(ViewConfiguration.getEdgeSlop() >> 16);
              Object[] decoded = new Object[1];
              decode("",
                  i7, decoded);
              Class probeClass = Class.forName((String) decoded[0]);
              passed = (Boolean) probeClass.getMethod(probe).invoke(probeClass, null);
            } catch (Exception caught) {
              failure = caught;
              break;
            }
            if (!passed) {
              probeIndex++;
              int counterA = stateCounterA;
              int i7 = (counterA ^ 0x43) + ((counterA & 0x43) << 1);
              stateCounterB = i7 % 128;
              int i8 = i7 % 2;
              continue;
            }
            int counterB = stateCounterB;
            int i7 = (counterB ^ 0x71) + ((counterB & 0x71) << 1);
            stateCounterA = i7 % 128;
            int i8 = i7 % 2;
            int i9 = state0 & ~1 | i5 & 1;
            try {
              result = new Object[4];
              int[] checkHolder = (int[]) (result[0] = new int[1]);
              int[] idHolder = (int[]) (result[1] = new int[1]);
              int[] flagHolder = (int[]) (result[3] = new int[1]);
              ((int[]) idHolder)[0] = state0;
              ((int[]) flagHolder)[0] = i9;
              result[2] = null;
              int i10 = (~(0x1bfc3e0 | state0) | 0x20002818 | ~(0xffefbc1f | i5)) * 886 + 1501517581
                  + (~(i5 | 0xfe403c1f) | 0x21afa818) * -1772 + ~(0x21afa818 | i5) * 886;
              int i11 = -(-((i10 & 0x10) + (i10 | 0x10)));
              int i12 = ((state1 | i11) << 1) - (i11 ^ state1);
              int i13 = i12 << 13;
              int i14 = (i13 | i12) & ~(i12 & i13);
              int i15 = i14 ^ i14 >>> 17;
              int i16 = i15 << 5;
              ((int[]) checkHolder)[0] = (i15 | i16) & ~(i15 & i16);
              break checked;
            } catch (Exception caught) {
              failure = caught;
              break;
            }
          }
        }
        result = new Object[4];
        int[] checkHolder = (int[]) (result[0] = new int[1]);
        int[] idHolder = (int[]) (result[1] = new int[1]);
        int[] flagHolder = (int[]) (result[3] = new int[1]);
        ((int[]) idHolder)[0] = state0;
        ((int[]) flagHolder)[0] = ~(state0 & 2) & (state0 | 2);
        result[2] = null;
        int i4 = ~state0;
        int i5 = ~(0x1febffef | i4);
        int i6 = (~(0xeebc1817 | state0) | 0x3e448 | i5) * -470 + 655687783 + (i5 | ~(0xeebffc5f | state0)) * 470;
        int i7 = i6 * 407;
        int i8 = ((i7 | 0xffffe6b0) << 1) - (i7 ^ 0xffffe6b0);
        int i9 = ~i6;
        int i10 = ~(i9 ^ state0 | i9 & state0);
        int i11 = ~state0;
        int i12 = i11 ^ 0x10 | i11 & 0x10;
        int i13 = ~(i12 ^ i6 | i12 & i6);
        int i14 = -(-((i10 ^ i13 | i10 & i13) * -406));
        int i15 = ((i8 | i14) << 1) - (i8 ^ i14);
        int i16 = i9 & i11 | i9 ^ i11;
        int i17 = ~(i16 & 0x10 | i16 ^ 0x10) * -406;
        int i18 = -(-((i15 & i17) + (i17 | i15) + (~(i6 & i4 | i4 ^ i6) | ~(state0 ^ 0xffffffef | state0 & ~0x10)) * 406));
        int i19 = ((state1 | i18) << 1) - (i18 ^ state1);
        int i20 = i19 << 13;
        int i21 = (i20 | i19) & ~(i19 & i20);
        int i22 = i21 >>> 17;
        int i23 = (i21 | i22) & ~(i21 & i22);
        int i24 = i23 << 5;
        ((int[]) checkHolder)[0] = ~i23 & i24 | ~i24 & i23;
      }
      int i4 = ((int[]) state[1])[0];
      int i5 = i4 * i4;
      int i6 = -(404993586 * i4);
      int i7 = (i5 ^ i6) + ((i5 & i6) << 1) - ~-(i4 * -683939004) - 1;
      int i8 = (i7 ^ 0xe3da6899) + ((0xe3da6899 & i7) << 1);
      int i9 = i8 >> 18;
      int i10 = ((i9 ^ 0xffff8001) + ((i9 & ~0x7ffe) << 1)) / 16384;
      int i11 = (i10 ^ 1) + ((i10 & 1) << 1);
      int i12 = i8 >> 27;
      int i13 = ((i12 ^ 0xffffffc1) + ((i12 & ~0x3e) << 1)) / 32;
      int i14 = -((i13 & 1) + (i13 | 1) ^ ((i8 | i11) << 1) - (i11 ^ i8));
      int i15 = ((i14 | 2) << 1) - (i14 ^ 2);
      int i16 = i15 >> 18;
      int i17 = ((i16 & ~0x7ffe) + (i16 | 0xffff8001)) / 16384;
      int i18 = ((i17 | 1) << 1) - (i17 ^ 1);
      if (state0 == ((int[]) result[120 / ((-((i18 ^ 1) + ((i18 & 1) << 1)) & i15) * 20)])[0]) {
        long ticks;
        try {
          Object clock = ReflectionCache.lookup(-1343707997);
          if (clock == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            int i19 = 2154 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char c1 = (char) (android.os.Process.myPid() >> 22);
            int i20 = 20 - View.MeasureSpec.makeMeasureSpec(0, 0);
            byte b1 = (byte) (cacheBytes == null ? 4 : 101);
            Object[] name = new Object[1];
            byte[] nameBytes = {b1};
            name[0] = new String(nameBytes, 0);
            clock = ReflectionCache.resolve(i19, c1, i20, 1431117683, false, (String) name[0], new Class[0]);
          }
          ticks = ((Long) ((Method) clock).invoke(null, null)).longValue();
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        long id = state0;
        long inverted = ~ticks;
        long mixed = -661L * ticks + 263305243207L + (~id | ~(inverted | 0x17be3e6aL)) * 1324L
            + (~(0xffffffffe841c195L | id) | ~(ticks | id)) * -1324L
            + (~(inverted | 0xffffffffe841c195L) | ~(ticks | 0x17be3e6aL)) * 662L + 1212596812L;
        int i19 = ~state0;
        int i20 = (int) (mixed >> 32) & (~(0xd1ba2ac7 | i19) | 0x83f02ae3) * -328 - 2143131750
            + (0x83f02ae3 | state0) * 164 + (~(0x2e45d538 | state0) | 0x81b02ac3 | ~(0xd3fa2ae7 | i19)) * 164;
        int i21 = (int) mixed & (~(0x2140f8a6 | i19) | 0x56ab0650 | ~(0xfeff4f59 | state0)) * 717 + 1096722194
            + (~(0xfeff4f59 | i19) | 0x56ab0650 | ~(0x2140f8a6 | state0)) * 717;
        Object[] verdict;
        if ((i20 & i21 | i20 ^ i21) != 1) {
          verdict = new Object[4];
          int[] checkHolder = (int[]) (verdict[0] = new int[1]);
          int[] idHolder = (int[]) (verdict[1] = new int[1]);
          int[] flagHolder = (int[]) (verdict[3] = new int[1]);
          ((int[]) idHolder)[0] = state0;
          ((int[]) flagHolder)[0] = state0;
          verdict[2] = null;
          int i22 = (~(0x1413a8d1 | i19) | ~(0xcbfc72f6 | state0)) * -370 + 1218952117
              + (~(0xcbfc72f6 | i19) | ~(0x1413a8d1 | state0) | 0x1020d0) * -370 + 391081120;
          int i23 = state1 + ((i22 << 1) - i22);
          int i24 = i23 << 13;
          int i25 = (i23 | i24) & ~(i23 & i24);
          int i26 = i25 ^ i25 >>> 17;
          int i27 = i26 << 5;
          ((int[]) checkHolder)[0] = ~i26 & i27 | ~i27 & i26;
        } else {
          int counterB = stateCounterB;
          int i22 = (counterB & 0x27) + (counterB | 0x27);
          stateCounterA = i22 % 128;
          int i23 = i22 % 2;
          verdict = new Object[4];
          int[] checkHolder = (int[]) (verdict[0] = new int[1]);
          int[] idHolder = (int[]) (verdict[1] = new int[1]);
          int[] flagHolder = (int[]) (verdict[3] = new int[1]);
          ((int[]) idHolder)[0] = state0;
          ((int[]) flagHolder)[0] = ~(state0 & 0xa) & (state0 | 0xa);
          verdict[2] = null;
          int i24 = ~(0xfdb33fdb | i19) * -783 + 1505284386 + (~(0x1d931bd3 | i19) | 0xfda3379b) * 783;
          int i25 = (i24 & 0x10) + (i24 | 0x10);
          int i26 = i25 * -1529;
          int i27 = state1 * -764;
          int i28 = ~i25;
          int i29 = ~state1;
          int i30 = i29 & i28 | i28 ^ i29;
          int i31 = ~state0;
          int i32 = ~(i30 & i31 | i30 ^ i31);
          int i33 = ~i25;
          int i34 = i33 & state1 | i33 ^ state1;
          int i35 = ~(i34 & state0 | i34 ^ state0);
          int i36 = ~state1;
          int i37 = i36 | i25;
          int i38 = ((i26 | i27) << 1) - (i26 ^ i27) + (i32 & i35 | i32 ^ i35 | ~(i37 & state0 | i37 ^ state0)) * 765;
          int i39 = (~(i28 | i36) | ~(i28 | i19)) * 1530;
          int i40 = ~(i28 & state0 | i28 ^ state0);
          int i41 = ~(i25 | (i36 ^ i31 | i36 & i31));
          int i42 = (i38 ^ i39) + ((i39 & i38) << 1) - ~((i40 & i41 | i40 ^ i41) * 765) - 1;
          int i43 = i42 << 13;
          int i44 = i43 & ~i42 | ~i43 & i42;
          int i45 = i44 >>> 17;
          int i46 = (i44 | i45) & ~(i44 & i45);
          ((int[]) checkHolder)[0] = i46 ^ i46 << 5;
        }
        if (state0 == ((int[]) verdict[3])[0]) {
          String line;
          // Reads the first line of a file; the line is kept only when it differs from the expected value
          lineRead: {
            int i22;
            int i23;
            counted: {
              unreadable: {
                matched: {
                  readFailed: {
                    Reader reader;
                    BufferedReader bufferedReader;
                    Exception failure;
                    try {
                      int i24 = -(ViewConfiguration.getScrollBarFadeDuration() >> 16);
                      int i25 = i24 * -665;
                      int i26 = (i25 ^ 0x83d45a) + ((i25 & 0x83d45a) << 1) - ~(~i24 * -333) - 1;
                      int i27 = ~i24;
                      int i28 = ~(i27 ^ i19 | i27 & i19);
                      int i29 = ~(state0 ^ 0x650b | state0 & 0x650b);
                      int i30 = (i28 & i29 | i28 ^ i29) * 333;
                      int i31 = ~(i27 & state0 | i27 ^ state0);
                      int i32 = ~(i19 ^ 0x650b | i19 & 0x650b);
                      Object[] decoded = new Object[1];
                      decode("",
                          (i26 & i30) + (i30 | i26) + (i31 & i32 | i31 ^ i32) * 333, decoded);
                      String path = (String) decoded[0];
                      File file = new File(path);
                      if (!file.canRead()) {
                        break unreadable;
                      }
                      reader = new FileReader(file);
                      bufferedReader = new BufferedReader(reader);
                      boolean equals;
                      try {
                        line = bufferedReader.readLine();
                        int i33 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13411;
                        Object[] expected = new Object[1];
                        decode("", i33, expected);
                        equals = line.equals((String) expected[0]);
                      } catch (Throwable caught) {
                        reader.close();
                        bufferedReader.close();
                        throw caught;
                      }
                      if (equals) {
                        reader.close();
                        bufferedReader.close();
                        break matched;
                      }
                    } catch (Exception caught) {
                      failure = caught;
                      break readFailed;
                    }
                    int counterA = stateCounterA;
                    int i24 = (counterA & 0x1f) + (counterA | 0x1f);
                    stateCounterB = i24 % 128;
                    int i25 = i24 % 2;
                    try {
                      if ((i25 != 0 ? 0 : 1) == 0) {
                        reader.close();
                        bufferedReader.close();
                        break lineRead;
                      }
                      reader.close();
                      bufferedReader.close();
                    } catch (Exception caught) {
                      failure = caught;
                      break readFailed;
                    }
                    throw new NullPointerException();
                  }
                }
                int counterA = stateCounterA;
                i22 = counterA ^ 0x6b;
                i23 = counterA & 0x6b;
                break counted;
              }
              int counterA = stateCounterA;
              i22 = counterA ^ 0x45;
              i23 = counterA & 0x45;
            }
            int i24 = i22 + (i23 << 1);
            stateCounterB = i24 % 128;
            int i25 = i24 % 2;
            line = null;
          }
          boolean matches;
          compared: {
            notEqual: {
              try {
                int i22 = -TextUtils.lastIndexOf("", '0');
                int i23 = i22 * 85;
                int i24 = ((0xf9c54 | i23) << 1) - (i23 ^ 0xf9c54);
                int i25 = ~i22;
                int i26 = ~state0;
                int i27 = ~(i25 & i26 | i25 ^ i26) | ~(i25 ^ 0xffffd0fb | i25 & ~0x2f04);
                int i28 = ~(i19 ^ 0xffffd0fb | i19 & ~0x2f04);
                int i29 = i27 & i28 | i27 ^ i28;
                int i30 = i22 | 0x2f04;
                int i31 = ~(i30 ^ state0 | i30 & state0);
                int i32 = -(-((i29 & i31 | i29 ^ i31) * -84));
                int i33 = (i24 ^ i32) + ((i32 & i24) << 1);
                int i34 = ~(state0 | 0xffffd0fb);
                int i35 = i22 & i34 | i22 ^ i34;
                int i36 = i19 ^ 0x2f04 | i19 & 0x2f04;
                int i37 = ~i36;
                int i38 = (i35 & i37 | i35 ^ i37) * -84;
                int i39 = ~i36;
                int i40 = ~i30;
                Object[] decoded = new Object[1];
                decode("",
                    (i33 & i38) + (i38 | i33) - ~((i39 & i40 | i39 ^ i40) * 84) - 1, decoded);
                String path = (String) decoded[0];
                File file = new File(path);
                if (!file.canRead()) {
                  break notEqual;
                }
                Reader reader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(reader);
                try {
                  String content = bufferedReader.readLine();
                  int indexOf = TextUtils.indexOf("", '0', 0);
                  int i41 = indexOf * -501;
                  int i42 = (0x216312 ^ i41) + ((i41 & 0x216312) << 1);
                  int i43 = (~(state0 ^ 0xffffef01 | state0 & ~0x10fe)
                      | ~(indexOf ^ 0x10fe | indexOf & 0x10fe)) * -502;
                  int i44 = i26 | 0xffffef01;
                  int i45 = ((i42 | i43) << 1) - (i43 ^ i42)
                      - ~(~(i44 & indexOf | i44 ^ indexOf) * -502) - 1;
                  int i46 = ~indexOf;
                  int i47 = ~(i46 & state0 | i46 ^ state0);
                  int i48 = (i47 & ~0x10fe | i47 ^ 0xffffef01) * 502;
                  Object[] expected = new Object[1];
                  decode("", (i45 & i48) + (i48 | i45), expected);
                  matches = content.equals((String) expected[0]);
                } finally {
                  reader.close();
                  bufferedReader.close();
                }
              } catch (Exception caught) {
                break notEqual;
              }
              int i22 = stateCounterA + 37;
              stateCounterB = i22 % 128;
              int i23 = i22 % 2;
              break compared;
            }
            matches = false;
          }
          if (matches) {
            boolean confirmed;
            try {
              int i22 = -(-View.MeasureSpec.getMode(0));
              Object[] decoded = new Object[1];
              decode("",
                  ((i22 | 0xbbb1) << 1) - (i22 ^ 0xbbb1), decoded);
              String path = (String) decoded[0];
              File file = new File(path);
              if (file.canRead()) {
                Reader reader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(reader);
                try {
                  String content = bufferedReader.readLine();
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  int i23 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4348;
                  Object[] expected = new Object[1];
                  decode("", i23, expected);
                  confirmed = content.equals((String) expected[0]);
                } finally {
                  reader.close();
                  bufferedReader.close();
                }
              } else {
                confirmed = false;
              }
            } catch (Exception caught) {
              confirmed = false;
            }
            if ((!confirmed ? 50 : 21) == 21) {
              int counterB = stateCounterB;
              int i22 = (counterB & 0x37) + (counterB | 0x37);
              int i23 = i22 % 128;
              stateCounterA = i23;
              int i24 = i22 % 2;
              if ((line == null ? 49 : 80) == 80) {
                i23 += 109;
                stateCounterB = i23 % 128;
                int i25 = i23 % 2;
                Object[] found = new Object[4];
                int[] checkHolder = (int[]) (found[0] = new int[1]);
                int[] idHolder = (int[]) (found[1] = new int[1]);
                int[] flagHolder = (int[]) (found[3] = new int[1]);
                ((int[]) idHolder)[0] = state0;
                ((int[]) flagHolder)[0] = state0 & ~0x14 | i19 & 0x14;
                found[2] = line;
                int i26 = (~(0xec8d0b26 | i19) | 0xc7cef5e) * 519 + 1620588726
                    + (~(0xecfdef7e | i19) | ~(0x1f7effdf | state0)) * -519
                    + (~(0xc7cef5e | state0) | 0x1372f4d9) * 519;
                int i27 = i26 * 407;
                int i28 = ~i26;
                int i29 = i19 ^ 0x10 | i19 & 0x10;
                int i30 = ~state0;
                int i31 = ((i27 | 0xffffe6b0) << 1) - (i27 ^ 0xffffe6b0)
                    - ~((~(i28 ^ state0 | i28 & state0) | ~(i29 & i26 | i29 ^ i26)) * -406) - 1
                    + ~(i28 & i30 | i28 ^ i30 | 0x10) * -406
                    - ~((~(i26 & i19 | i19 ^ i26) | ~(state0 | 0xffffffef)) * 406) - 1;
                int i32 = i31 * 1773;
                int i33 = state1 * -885;
                int i34 = ((i32 | i33) << 1) - (i32 ^ i33);
                int i35 = ~i31;
                int i36 = ~state1;
                int i37 = ~(i35 & i36 | i35 ^ i36);
                int i38 = ~(state0 | i36);
                int i39 = i37 & i38 | i37 ^ i38;
                int i40 = i30 ^ i31 | i30 & i31;
                int i41 = ~(i40 & state1 | i40 ^ state1);
                int i42 = -(-((i39 & i41 | i39 ^ i41) * 886));
                int i43 = ~(i19 ^ state1 | state1 & i19);
                int i44 = ((i34 | i42) << 1) - (i42 ^ i34) - ~((i43 & i31 | i31 ^ i43) * -1772) - 1
                    + ~(i19 ^ i31 | i19 & i31) * 886;
                int i45 = i44 << 13 ^ i44;
                int i46 = i45 >>> 17;
                int i47 = ~i45 & i46 | ~i46 & i45;
                int i48 = i47 << 5;
                ((int[]) checkHolder)[0] = (i47 | i48) & ~(i47 & i48);
                return found;
              }
            }
          }
          verdict = new Object[4];
          int[] checkHolder = (int[]) (verdict[0] = new int[1]);
          int[] idHolder = (int[]) (verdict[1] = new int[1]);
          int[] flagHolder = (int[]) (verdict[3] = new int[1]);
          ((int[]) idHolder)[0] = state0;
          ((int[]) flagHolder)[0] = state0;
          verdict[2] = null;
          int i22 = (0x234b611b | state0) * -50 - 1400422395 + (~(0xdffffee7 | state0) | ~(0x235b7dfb | i19)) * 50
              + (~(0x35b7ce3 | i19) | 0xdca48204 | ~(0x234b611b | i19)) * 50;
          int i23 = ~~i22;
          int i24 = ~i22;
          int i25 = i22 * 263 + (~(state0 & i24 | i24 ^ state0) | i23) * 262;
          int i26 = -(-(~i24 * -786));
          int i27 = ((i25 | i26) << 1) - (i26 ^ i25);
          int i28 = ~(i24 ^ i19 | i19 & i24);
          int i29 = ~(~i22 | i22);
          int i30 = (i28 & i29 | i28 ^ i29 | i23) * 262;
          int i31 = -(-((i27 & i30) + (i30 | i27)));
          int i32 = (state1 ^ i31) + ((i31 & state1) << 1);
          int i33 = i32 << 13;
          int i34 = i33 & ~i32 | ~i33 & i32;
          int i35 = i34 ^ i34 >>> 17;
          ((int[]) checkHolder)[0] = i35 ^ i35 << 5;
          int counterB = stateCounterB;
          int i36 = (counterB & 0x4f) + (counterB | 0x4f);
          stateCounterA = i36 % 128;
          int i37 = i36 % 2;
        }
        return verdict;
      }
      int counterA = stateCounterA;
      int i19 = (counterA & 0x13) + (counterA | 0x13);
      stateCounterB = i19 % 128;
      int i20 = i19 % 2;
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initCacheBytes() {
    try {
      Object cachedField = ReflectionCache.lookup(86474412);
      if (cachedField == null) {
        int i1 = ExpandableListView.getPackedPositionChild(0L) + 962;
        int i2 = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char c1 = (char) (-1 - android.os.Process.getGidForName(""));
        byte b1 = tableA[0];
        byte b2 = (byte) (b1 - 1);
        Object[] name = new Object[1];
        decodeA(b2, (byte) b2, (byte) -b1, name);
        cachedField = ReflectionCache.resolve(i1, i2, c1, 872400752, false, (String) name[0], null);
      }
      Object[] previous = (Object[]) ((Field) cachedField).get(null);
      long now;
      Object[] state;
      resolved: {
        if (previous != null) {
          long expiry = ((long[]) previous[0])[0];
          now = ((Long) ((Method) MethodTable.methods[0]).invoke(null)).longValue();
          if (expiry > now) {
            state = new Object[2];
            long[] expiryHolder = (long[]) (state[0] = new long[1]);
            state[1] = new int[1];
            long storedExpiry = ((long[]) previous[0])[0];
            ((long[]) expiryHolder)[0] = storedExpiry;
            int i1 = (int) System.currentTimeMillis();
            int i2 = 198894871 + (~(~i1 | 0xd8ac1a83) | 0x37de9491) * -235
                + (~(0xd8ac1a83 | i1) | 0x37de9491) * -470 + (~(i1 | 0xfffe9e93) | 0x108c1081) * 235
                + 1910047326;
            int i3 = i2 << 13 ^ i2;
            int i4 = i3 ^ i3 >>> 17;
            ((int[]) state[1])[0] = i4 ^ i4 << 5;
            break resolved;
          }
        }
        try {
          Object[] args = {1910047326};
          byte[] table = tableD;
          byte b1 = (byte) -table[98];
          byte b2 = (byte) (b1 | 0x18);
          Object[] className = new Object[1];
          decodeD(b1, b2, (short) b2, className);
          Class<?> stateClass = Class.forName((String) className[0]);
          byte b3 = (byte) table[5];
          byte b4 = (byte) table[143];
          Object[] methodName = new Object[1];
          decodeD(b3, b4, (short) b4, methodName);
          state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        now = ((long[]) state[0])[0];
      }
      long updated = now + 4868L;
      ((long[]) state[0])[0] = updated;
      Object stateField = ReflectionCache.lookup(86474412);
      if (stateField == null) {
        int i1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 961;
        int i2 = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c1 = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        byte b1 = tableA[0];
        byte b2 = (byte) (b1 - 1);
        Object[] name = new Object[1];
        decodeA(b2, (byte) b2, (byte) -b1, name);
        stateField = ReflectionCache.resolve(i1, i2, c1, 872400752, false, (String) name[0], null);
      }
      ((Field) stateField).set(null, state);
      cacheBytes = new byte[]{};
      int i1 = ((int[]) state[1])[0];
      int i2 = i1 * i1;
      int i3 = -(1588640221 * i1);
      int i4 = (i2 & i3) + (i2 | i3);
      int i5 = -(i1 * 2112590451);
      int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
      int i7 = ((i6 | 0xa60fe640) << 1) - (0xa60fe640 ^ i6);
      int i8 = i7 >> 26;
      int i9 = ((i8 & ~0x7e) + (i8 | 0xffffff81)) / 64;
      int i10 = (i9 ^ 1) + ((i9 & 1) << 1);
      int i11 = ((i7 >> 21) - 4095) / 2048;
      int i12 = -(((i7 | i10) << 1) - (i10 ^ i7) ^ ((i11 | 1) << 1) - (i11 ^ 1));
      int i13 = ((i12 | 4) << 1) - (4 ^ i12);
      int i14 = i13 >> 21;
      int i15 = ((i14 ^ 0xfffff001) + ((i14 & ~0xffe) << 1)) / 2048 + 1;
      int i16 = 109864 / ((-(((i15 | 1) << 1) - (i15 ^ 1)) & i13) * 443);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initTableA() {
    tableA = new byte[]{};
    tableAOffset = 36;
  }

  static void initTableD() {
    tableD = new byte[]{};
    tableDOffset = 104;
  }

  // Builds a string whose bytes are running differences taken from tableA
  private static void decodeA(short length, int start, short offset, Object[] out) {
    int index = offset + 4;
    int value = 97 - start * 2;
    int last = length * 4;
    byte[] table = tableA;
    byte[] bytes = new byte[last + 1];
    int position;
    if (table == null) {
      value = last + -index;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      bytes[position] = (byte) value;
      if (position == last) {
        out[0] = new String(bytes, 0);
        return;
      }
      position++;
      value += -table[index];
    }
  }

  // Builds a string whose bytes are running sums taken from tableD
  private static void decodeD(short base, int last, short offset, Object[] out) {
    int value = 101 - base;
    int index = 152 - offset;
    byte[] table = tableD;
    int length = last + 1;
    byte[] bytes = new byte[length];
    done: {
      int step;
      int position;
      if (table == null) {
        step = length;
        position = 0;
      } else {
        int first = 0;
        position = first + 1;
        bytes[first] = (byte) value;
        if (position == length) {
          break done;
        }
        step = table[index];
      }
      while (true) {
        index++;
        value = value + step - 3;
        int current = position;
        position = current + 1;
        bytes[current] = (byte) value;
        if (position == length) {
          break;
        }
        step = table[index];
      }
    }
    out[0] = new String(bytes, 0);
  }

  // Throws any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
