/*
 * Round-trips data through AesEaxCipher. It also checks that a wrong key is caught by the
 * authentication tag and reported as an ApiException carrying DATA_STORAGE_DECRYPTION_FAILED.
 */
package com.assaabloy.mobilekeys.api.internal.apdu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesEaxCipherTest {

    @Test
    public void encryptThenDecryptGivesThePlainTextBack() {
        byte[] key = AesEaxCipher.generateKey();
        // generateKey is reused for the nonce, so the nonce has the key's length.
        byte[] nonce = AesEaxCipher.generateKey();
        byte[] plain = "0123456789".getBytes(StandardCharsets.UTF_8);

        byte[] sealed = AesEaxCipher.encrypt(plain, key, nonce);

        // The 10 plain bytes grow to 26, which is 16 bytes more: the size of a full AES-block tag.
        assertEquals(26, sealed.length);
        assertArrayEquals(plain, AesEaxCipher.decrypt(sealed, key, nonce));
    }

    @Test
    public void decryptWithAnotherKeyFailsWithDecryptionError() {
        byte[] nonce = AesEaxCipher.generateKey();
        byte[] sealed = AesEaxCipher.encrypt(new byte[]{1, 2, 3}, AesEaxCipher.generateKey(), nonce);
        try {
            // With the same nonce and a fresh key the tag check fails, so decrypt must throw
            // rather than return bytes.
            AesEaxCipher.decrypt(sealed, AesEaxCipher.generateKey(), nonce);
            fail("tag check must fail");
        } catch (ApiException e) {
            assertEquals(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e.getErrorCode());
        }
    }
}
