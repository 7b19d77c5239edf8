/*
 * Encrypts and decrypts byte arrays with AES in EAX mode through Bouncy Castle streams, and makes
 * random 16-byte keys. Each call builds its own cipher from the caller's key and nonce with a
 * 128-bit authentication tag, so no state is shared between calls. Stream failures become an
 * ApiException with a storage error code.
 */
package com.assaabloy.mobilekeys.api.internal.apdu;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.io.CipherInputStream;
import org.bouncycastle.crypto.io.CipherOutputStream;
import org.bouncycastle.crypto.modes.AEADBlockCipher;
import org.bouncycastle.crypto.modes.EAXBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

final class AesEaxCipher {
    /**
     * Serves as both the key length in bits (16 key bytes) and the EAX tag length in bits, so
     * ciphertext is 16 bytes longer than its plaintext.
     */
    private static final int KEY_SIZE = 128;

    static byte[] generateKey() {
        byte[] keyBytes = new byte[KEY_SIZE/Byte.SIZE];
        new SecureRandom().nextBytes(keyBytes);
        return keyBytes;
    }

    static byte[] decrypt(final byte[] encryptedBytes, final byte[] keyBytes, final byte[] nonceBytes) {
        try {
            AEADBlockCipher eaxBlockCipher = new EAXBlockCipher(new AESEngine());
            // false selects decryption; the key, nonce and tag size must match those used by
            // encrypt, or the tag check fails.
            eaxBlockCipher.init(false, new AEADParameters(new KeyParameter(keyBytes), KEY_SIZE, nonceBytes));
            CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(encryptedBytes), eaxBlockCipher);
            return readAllBytes(cipherInputStream);
        } catch (final IOException e) {
            // A tag mismatch on corrupted or wrongly keyed data reaches here as an IOException
            // from the cipher stream.
            throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e);
        }
    }

    static byte[] encrypt(final byte[] bytes, final byte[] keyBytes, final byte[] nonceBytes) {
        AEADBlockCipher eaxBlockCipher = new EAXBlockCipher(new AESEngine());

        eaxBlockCipher.init(true, new AEADParameters(new KeyParameter(keyBytes), KEY_SIZE, nonceBytes));

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(byteArrayOutputStream, eaxBlockCipher);

        try {
            cipherOutputStream.write(bytes);
            // Closing finishes EAX and writes the final bytes and the tag; reading the buffer
            // before this gives an incomplete result.
            cipherOutputStream.close();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED);
        }

        return byteArrayOutputStream.toByteArray();
    }

    private static byte[] readAllBytes(final InputStream cipherInputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        byte[] buffer = new byte[16];
        int bytesRead;
        while ( (bytesRead = cipherInputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, bytesRead);
        }
        cipherInputStream.close();
        byteArrayOutputStream.close();
        return byteArrayOutputStream.toByteArray();
    }
}
