package com.assaabloy.seos.access.crypto;

/** The block cipher a Seos selection agrees on. */
public enum EncryptionAlgorithm {
    AES,
    DES_EDE
}
