/*
 * Supplies SessionCallback with a newly allocated key array on every getKey call, and is the
 * subclass that process admits when that key matches reservedKey.
 */
package com.assaabloy.mobilekeys.api.internal.apdu;

final class SixteenByteKeyCipher extends SessionCallback {

    private static int keyCounter;
    private static int keyState = 1;

    @Override
    final byte[] getKey() {
        if (2 % 2 == 0) {
        }
        int sum = keyCounter + 19;
        keyState = sum % 128;
        return new byte[(sum % 2 == 0 ? 37 : 16)];
    }

}
