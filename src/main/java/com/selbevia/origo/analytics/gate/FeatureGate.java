package com.selbevia.origo.analytics.gate;

/**
 * Tells whether a feature is enabled.
 */
public interface FeatureGate {
    /**
     * Takes no arguments, so the answer depends only on the gate's state.
     */
    boolean isEnabled();
}
