/*
 * Read-only view of the endpoint: versions, server and identity strings, file system and memory
 * figures, option flags, hash and encryption algorithms, and the last server sync date.
 */
package com.assaabloy.mobilekeys.api;

import com.assaabloy.seos.access.crypto.EncryptionAlgorithm;
import com.assaabloy.seos.access.crypto.HashAlgorithm;

import java.util.Date;

/** What the SDK knows of this device's endpoint. */
public interface EndpointInfo {
    String getMobileKeysAPIVersion();

    String getServer();

    String getSeosId();

    String getEndpointAppVersion();

    boolean isPersonalized();

    String getUsername();

    String getDirectDownloadURL();

    String getToolsVersion();

    String getFileSystemVersion();

    String getJavaCardVersion();

    /**
     * Sizes and space figures come back as strings, not numbers, so callers must parse them before
     * doing arithmetic.
     */
    String getAllocatedFileSystemSize();

    String getCurrentTopOfFileSystem();

    String getRemainingSpaceInEPROM();

    String getAvailableTransientObjectSpace();

    EndpointOptionFlags getOptionFlags();

    HashAlgorithm getHashAlgorithm();

    EncryptionAlgorithm getEncryptionAlgorithm();

    Date getLastServerSyncDate();
}
