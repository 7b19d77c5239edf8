package com.assaabloy.mobilekeys.api.analytics.engine.state;

/**
 * ReadinessCheck: Checks whether a component is in a ready state.
 */
public interface ReadinessCheck {

    /**
     * isReady: Check the ready state.
     *
     * @return true if in a ready state
     */
    public boolean isReady();
}
