package com.melvenia.crypto;

import app.crypto2.ReflectiveKeyStore;

/** A card channel: applets installed and selected by AID, APDUs exchanged with the selected one. */
public interface ApduChannel {
    void select(ReflectiveKeyStore aid, ApduSender installer, byte[] installData, byte length);

    ReflectiveKeyStore createAid(byte[] bytes, byte length);

    Object getApplet(ReflectiveKeyStore aid);

    SecureBlobReader transmit(SecureBlobReader command);

    SecureBlobReader receive(ReflectiveKeyStore aid);

    void setStatus(byte status);

    void reset();
}
