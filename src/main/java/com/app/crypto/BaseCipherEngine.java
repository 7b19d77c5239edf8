package com.app.crypto;

import app.security.CardGuard;
import app.security.ResponseInfo;

import org.bouncycastle.crypto.CipherParameters;

/** Base of every key: its type ({@code mode}) and size in bits, and its value as Bouncy Castle parameters. */
public abstract class BaseCipherEngine implements ResponseInfo, ParameterKey, KeyParameterSource {
    protected byte mode;
    protected short keySize;

    @Override
    public byte getStatusByte() {
        return mode;
    }

    @Override
    public short getLength() {
        return keySize;
    }

    public abstract CipherParameters createParameters() throws CardGuard;
}
