// Stand-in for the Salto JustIN Mobile SDK (partner AAR, not served).
package com.saltosystems.justinmobile.sdk.ble;

import com.saltosystems.justinmobile.sdk.exceptions.JustinException;
import com.saltosystems.justinmobile.sdk.model.JustinResult;

public interface IJustinBleResultAndDiscoverCallbacks {
    void onDeviceFound();

    void onSuccess(JustinResult justinResult);

    void onFailure(JustinException e);
}
