package com.app.crypto;

import java.security.SecureRandom;

import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;

/** Base of the EC keys: the standard domain of the key's type and field size. */
public abstract class BaseCipher2 extends BaseCipherEngine {
    private final ECDomainParameters domain;

    protected BaseCipher2(byte type, short size) {
        this.mode = type;
        this.keySize = size;
        this.domain = EcDomains.create(type, size);
    }

    protected boolean isDomainSet() {
        return domain != null;
    }

    protected ECDomainParameters getDomainParameters() {
        return domain;
    }

    @Override
    public KeyGenerationParameters createParameters(SecureRandom random) {
        return new ECKeyGenerationParameters(domain, random);
    }

    // The domain is fixed by the key's type and size; its components are not set one by one.
    public void writeBlock(byte[] inBuf, short inLen) {
        throw new UnsupportedOperationException();
    }

    public void writeRange(byte[] inBuf, short offset, short length) {
        throw new UnsupportedOperationException();
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }

    public void readBlock(byte[] inBuf, short start, short end) {
        throw new UnsupportedOperationException();
    }

    public void readRange(byte[] inBuf, short from, short to) {
        throw new UnsupportedOperationException();
    }

    public void sendChunk(byte[] inBuf, short length, short flags) {
        throw new UnsupportedOperationException();
    }
}
