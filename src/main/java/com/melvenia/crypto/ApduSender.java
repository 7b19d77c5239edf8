package com.melvenia.crypto;

/** Installs an applet from its install data (bytes, offset, length); returns the applet. */
public interface ApduSender {
    Object install(byte[] data, Short offset, Byte length);
}
