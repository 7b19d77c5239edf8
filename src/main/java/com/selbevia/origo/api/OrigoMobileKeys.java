package com.selbevia.origo.api;

import com.selbevia.origo.ip.OrigoLocationHandle;

/**
 * Mobile keys of this device, as the SDK's facade hands them out.
 */
public interface OrigoMobileKeys {

    boolean isDeviceEnforcementEnabled();

    OrigoLocationHandle getOrigoLocationHandle();
}
