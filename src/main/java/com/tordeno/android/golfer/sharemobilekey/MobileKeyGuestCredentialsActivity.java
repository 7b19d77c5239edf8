/*
 * Opens for a guest arriving from a matched link, colors its toolbar, then asks the server for the
 * guest's credentials and writes the result into one text view. The match passed in the intent
 * picks whose credentials to fetch and from which host. Without a match, the signed-in member's id
 * and host 0 are sent. Done simply finishes.
 */
package com.tordeno.android.golfer.sharemobilekey;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.sharemobilekey.data.FingerprintMatchResponse;
import com.tordeno.android.golfer.sharemobilekey.data.SharedMobileKey;
import com.tordeno.android.golfer.sharemobilekey.services.ShareMobileKeyService;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ToolbarActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a guest, signed in through a shared mobile key link (extra "fingerprint_response"), the key
 * its host shared.
 */
public class MobileKeyGuestCredentialsActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_key_guest_credentials);

        Toolbar toolbar = findViewById(R.id.mkgc_toolbar);
        toolbar.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        toolbar.setTitleTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        toolbar.setTitle(R.string.mkgc_title);
        setSupportActionBar(toolbar);

        TextView credentials = findViewById(R.id.mkgc_credentials_text_view);
        findViewById(R.id.mkgc_done_button).setOnClickListener(v -> finish());

        // This is null when the launcher passed no "fingerprint_response" extra, and each use
        // below checks for that.
        FingerprintMatchResponse match = (FingerprintMatchResponse) getIntent().getSerializableExtra("fingerprint_response");
        // The matched golferId is used only when Common.isStringValid accepts it; otherwise the
        // stored member id is used.
        String golferId = match != null && Common.isStringValid(match.golferId) ? match.golferId : Common.getMemberID(this);
        Common.getRetrofit(this).create(ShareMobileKeyService.class)
                .getGuestCredentials(golferId, match != null ? match.hostGolferId : 0)
                .enqueue(new Callback<SharedMobileKey>() {
                    @Override
                    public void onResponse(Call<SharedMobileKey> call, Response<SharedMobileKey> response) {
                        // Retrofit gives a null body for non-2xx replies, so an error status shows
                        // the no-key text rather than the network error.
                        SharedMobileKey key = response.body();
                        if (key != null) {
                            // Retrofit calls back on the Android main thread, so the view is set
                            // directly. A missing name part prints as "null".
                            credentials.setText(getString(R.string.mkgc_credentials, key.firstName + " " + key.lastName, key.email, key.status));
                        } else {
                            credentials.setText(R.string.mkgc_no_key);
                        }
                    }

                    @Override
                    public void onFailure(Call<SharedMobileKey> call, Throwable t) {
                        credentials.setText(R.string.network_connection_error);
                    }
                });
    }
}
