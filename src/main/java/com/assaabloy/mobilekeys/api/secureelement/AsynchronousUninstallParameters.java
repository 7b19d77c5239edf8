package com.assaabloy.mobilekeys.api.secureelement;

/** Where and what to send when the keys are uninstalled while offline. */
public interface AsynchronousUninstallParameters {
    String url();

    String content();
}
