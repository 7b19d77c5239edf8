/*
 * Collects a guest's first name, last name, e-mail and one custom-field choice, checks them
 * locally, and posts them as a shared key for the signed-in member. The serialized view model from
 * the intent supplies the toolbar title, the custom field's label and the spinner's options. A
 * successful reply shows the server's message or a default and closes the form. Any other outcome
 * shows a toast and keeps the form open for another try.
 */
package com.tordeno.android.golfer.sharemobilekey;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.sharemobilekey.data.SharedMobileKey;
import com.tordeno.android.golfer.sharemobilekey.services.ShareMobileKeyService;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ToolbarActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form that shares the member's mobile key with a guest (extra "smk_view_model").
 */
public class ShareMobileKeyActivity extends ToolbarActivity {
    private EditText mFirstName, mLastName, mEmail;
    private Spinner mCustomField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_mobile_key);

        // The launcher must pass this extra, because it is used below without a null check.
        ShareMobileKeyViewModel viewModel = (ShareMobileKeyViewModel) getIntent().getSerializableExtra("smk_view_model");

        Toolbar toolbar = findViewById(R.id.smk_toolbar);
        toolbar.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        toolbar.setTitleTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        toolbar.setTitle(viewModel.title);
        setSupportActionBar(toolbar);

        mFirstName = findViewById(R.id.smk_first_name);
        mLastName = findViewById(R.id.smk_last_name);
        mEmail = findViewById(R.id.smk_email);
        ((TextView) findViewById(R.id.smk_custom_field_title)).setText(viewModel.customFieldTitle);
        mCustomField = findViewById(R.id.smk_custom_field_spinner);
        // The spinner lists the view model's options in their array order.
        mCustomField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, viewModel.customFieldOptions));

        findViewById(R.id.smk_share_button).setOnClickListener(v -> share());
    }

    /**
     * Reads the form into a new SharedMobileKey and stops with a toast if validation fails.
     * Otherwise it sends the key in one request.
     */
    private void share() {
        SharedMobileKey sharedMobileKey = new SharedMobileKey();
        sharedMobileKey.firstName = mFirstName.getText().toString().trim();
        sharedMobileKey.lastName = mLastName.getText().toString().trim();
        sharedMobileKey.email = mEmail.getText().toString().trim();
        // getSelectedItem is null when the spinner has nothing selected, as with an empty options
        // array, and customField is then sent as null.
        sharedMobileKey.customField = mCustomField.getSelectedItem() != null ? mCustomField.getSelectedItem().toString() : null;
        // Both names must pass Common.isStringValid, and the trimmed e-mail must match
        // Patterns.EMAIL_ADDRESS, so surrounding spaces never fail the check. No request is made
        // when any field fails.
        if (!Common.isStringValid(sharedMobileKey.firstName) || !Common.isStringValid(sharedMobileKey.lastName)
                || !android.util.Patterns.EMAIL_ADDRESS.matcher(sharedMobileKey.email).matches()) {
            Toast.makeText(this, R.string.smk_fields_required, Toast.LENGTH_LONG).show();
            return;
        }

        Common.getRetrofit(this).create(ShareMobileKeyService.class)
                .shareMobileKey(Common.getMemberID(this), sharedMobileKey)
                .enqueue(new Callback<SharedMobileKey>() {
                    @Override
                    public void onResponse(Call<SharedMobileKey> call, Response<SharedMobileKey> response) {
                        // Only a 2xx reply with a body counts as success. A 2xx reply with no body
                        // falls through to the error toast.
                        if (response.isSuccessful() && response.body() != null) {
                            Toast.makeText(ShareMobileKeyActivity.this, Common.isStringValid(response.body().message) ? response.body().message : getString(R.string.smk_shared), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(ShareMobileKeyActivity.this, R.string.smk_share_error, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SharedMobileKey> call, Throwable t) {
                        Toast.makeText(ShareMobileKeyActivity.this, R.string.network_connection_error, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
