// Stand-in for the listener of Huawei's install referrer library (com.huawei.hms:ads-installreferrer is
// not served). Branch's optional Huawei App Gallery referrer names it, and the JVM loads it when it
// verifies that class (a device does not). The library's client is not here, so Branch finds no Huawei
// store and never calls this.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
