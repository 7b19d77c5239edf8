package com.melvenia.crypto;

import app.crypto2.ReflectiveKeyStore;

/** A command addressed to an applet by AID. */
public final class ApduCommand2 {
    public final ReflectiveKeyStore aid;

    public ApduCommand2(ReflectiveKeyStore aid) {
        this.aid = aid;
    }
}
