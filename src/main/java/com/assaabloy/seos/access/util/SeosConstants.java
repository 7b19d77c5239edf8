package com.assaabloy.seos.access.util;

/**
 * The AIDs of the Seos applets. Their values are among the SDK's hidden constants and are not
 * part of the project: the arrays are empty here.
 */
public final class SeosConstants {
    private SeosConstants() {
    }

    public static byte[] getSeosAppletAid() {
        return new byte[]{};
    }

    public static byte[] getSeosFileSystemAppletAid() {
        return new byte[]{};
    }
}
