package com.assaabloy.seos.access.crypto;

/** The hash a Seos selection agrees on. */
public enum HashAlgorithm {
    SHA1,
    SHA256
}
