package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;

/** An opening trigger of the Origo layer; it hands the scan its SDK trigger. */
public interface OrigoOpeningTrigger {
    OpeningTrigger getAamsRef();
}
