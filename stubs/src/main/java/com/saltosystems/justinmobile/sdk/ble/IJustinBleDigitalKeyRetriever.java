// Stand-in for the Salto JustIN Mobile SDK (partner AAR, not served).
package com.saltosystems.justinmobile.sdk.ble;

import com.saltosystems.justinmobile.sdk.common.DigitalKeyRetrieveParams;
import com.saltosystems.justinmobile.sdk.model.DigitalKey;

public interface IJustinBleDigitalKeyRetriever {
    DigitalKey retrieve(DigitalKeyRetrieveParams digitalKeyRetrieveParams);
}
