package com.melvenia.crypto;

import java.util.LinkedHashMap;
import java.util.Map;

import app.crypto2.ReflectiveKeyStore;
import app.crypto2.StringDecoder;

/** The applet registry and APDU buffers of the card runtime. */
public final class Credentials {
    public final Map<ReflectiveKeyStore, WriterThread> stringTable = new LinkedHashMap<>();
    public ReflectiveKeyStore selectedKey;
    public StringDecoder activeDecoder;
    public WriterThread pending;
    public byte[] buffer = new byte[261];
    public byte[] writeBuffer = new byte[261];
    public short writeOffset;

    /** The registry entry of {@code aid}, or null. */
    public WriterThread entryFor(ReflectiveKeyStore aid) {
        for (Map.Entry<ReflectiveKeyStore, WriterThread> entry : stringTable.entrySet()) {
            if (entry.getKey().equals(aid)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public AppletResponse responseForKey(ReflectiveKeyStore aid) {
        return entryFor(aid);
    }

    public AppletResponse responseForCommand(ApduCommand2 command) {
        return entryFor(command.aid);
    }

    /** A registered applet: its AID and, once installed, its instance. */
    public static final class WriterThread extends AppletResponse {
        public StringDecoder decoder;

        public WriterThread(ReflectiveKeyStore aid) {
            super(aid);
        }
    }
}
