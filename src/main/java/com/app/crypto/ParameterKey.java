package com.app.crypto;

import org.bouncycastle.crypto.CipherParameters;

/** A key whose value is set from Bouncy Castle parameters. */
public interface ParameterKey {
    void setParameters(CipherParameters parameters);
}
