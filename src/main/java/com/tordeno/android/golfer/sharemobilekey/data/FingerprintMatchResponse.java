package com.tordeno.android.golfer.sharemobilekey.data;

import java.io.Serializable;

/**
 * The server's match of this device to a shared link (mobile key, share this club or guest pass),
 * kept as JSON under "fingerprint_response" and handed to the screen that finishes the flow.
 */
public class FingerprintMatchResponse implements Serializable {
    public enum FingerprintMatchType {
        MOBILE_KEY,
        SHARE_THIS_CLUB,
        GUEST_PASS
    }

    public String browserHash;
    public String deepLinkUrl;
    public String golferId;
    public int hostGolferId;
    public FingerprintMatchType matchType;
}
