package com.melvenia.crypto;

import app.crypto2.ReflectiveKeyStore;

/** An applet registry entry: the AID it answers to. */
public class AppletResponse {
    public final ReflectiveKeyStore aid;

    public AppletResponse(ReflectiveKeyStore aid) {
        this.aid = aid;
    }
}
