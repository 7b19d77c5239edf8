package com.app.crypto;

import java.security.SecureRandom;

import org.bouncycastle.crypto.KeyGenerationParameters;

/** A key that gives the parameters to generate a pair of its kind. */
public interface KeyParameterSource {
    KeyGenerationParameters createParameters(SecureRandom random);
}
