// Stand-in for the Branch link-attribution SDK (io.branch.sdk.android is not served): a session
// reads the link it is given (the launch intent's data) and reports it to the listener as
// referring parameters ("~referring_link" and, for a path holding "appfeaturedeeplink",
// "~feature"); without a link it reports empty parameters.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static class BranchError {
        private final String message;

        public BranchError(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            report(data);
        }

        public void reInit() {
            report(activity.getIntent() != null ? activity.getIntent().getData() : data);
        }

        private void report(Uri link) {
            if (callback == null) return;
            JSONObject params = new JSONObject();
            try {
                if (link != null) {
                    params.put("~referring_link", link.toString());
                    if (link.toString().contains("appfeaturedeeplink")) params.put("~feature", "appfeaturedeeplink");
                }
            } catch (JSONException ignored) {
            }
            BranchReferralInitListener listener = callback;
            activity.runOnUiThread(() -> listener.onInitFinished(params, null));
        }
    }
}
