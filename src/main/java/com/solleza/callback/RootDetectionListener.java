/*
 * Callback receiving root-detection results as integer method and result codes.
 */
package com.solleza.callback;

public interface RootDetectionListener {
    void onRootDetectionResultReceived(int method, int result);
}
