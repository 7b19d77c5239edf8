// Stand-in for the Salto JustIN Mobile SDK (partner AAR, not served). There is no Bluetooth lock here:
// a lock is "in range" only after a caller places one with placeLock(id, opResult), and it answers
// every unlock with that result. With no lock in range an unlock fails with 410 (timeout); with the
// Bluetooth adapter off, with 403.
package com.saltosystems.justinmobile.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.saltosystems.justinmobile.sdk.common.DigitalKeyRetrieveParams;
import com.saltosystems.justinmobile.sdk.exceptions.JustinException;
import com.saltosystems.justinmobile.sdk.model.DigitalKey;

public class JustinBle {
    private static JustinBle instance;
    private static String lockId;
    private static int lockOpResult;

    private JustinBle() {
    }

    public static synchronized JustinBle getInstance(Context context) {
        if (instance == null) instance = new JustinBle();
        return instance;
    }

    /** Puts a lock in range that answers with opResult; a null id takes it away. */
    public static void placeLock(String id, int opResult) {
        lockId = id;
        lockOpResult = opResult;
    }

    public void startUnlocking(IJustinBleDigitalKeyRetriever retriever, IJustinBleResultAndDiscoverCallbacks callbacks) throws JustinException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            throw new JustinException(403, "Bluetooth is off");
        }
        if (lockId == null) {
            callbacks.onFailure(new JustinException(410, "No lock found"));
            return;
        }
        callbacks.onDeviceFound();
        DigitalKey key = retriever.retrieve(new DigitalKeyRetrieveParams(lockId));
        if (key == null || key.getData() == null || key.getData().isEmpty()) {
            callbacks.onFailure(new JustinException(400, "No key"));
            return;
        }
        callbacks.onSuccess(new com.saltosystems.justinmobile.sdk.model.JustinResult(lockOpResult));
    }
}
