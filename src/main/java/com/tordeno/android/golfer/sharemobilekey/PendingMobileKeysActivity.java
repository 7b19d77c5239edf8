/*
 * Fetches the signed-in member's shared keys with status "pending" and lists each one as a name
 * line over an e-mail line. mRows is the adapter's backing list, so the response handler rewrites
 * it in place and then notifies the adapter. One text view serves as both the empty-list message
 * and the error message.
 */
package com.tordeno.android.golfer.sharemobilekey;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.sharemobilekey.data.SharedMobileKey;
import com.tordeno.android.golfer.sharemobilekey.services.ShareMobileKeyService;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the mobile keys the member shared that guests have not redeemed yet.
 */
public class PendingMobileKeysActivity extends ToolbarActivity {
    private final ArrayList<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_mobile_keys);

        Toolbar toolbar = findViewById(R.id.pmk_toolbar);
        toolbar.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        toolbar.setTitleTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        toolbar.setTitle(R.string.pmk_title);
        setSupportActionBar(toolbar);

        // The adapter keeps this same list instance, which is why mRows is final and is only
        // cleared and refilled.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        ((ListView) findViewById(R.id.pmk_list_view)).setAdapter(mAdapter);
        mEmptyView = findViewById(R.id.pmk_empty_text_view);

        Common.getRetrofit(this).create(ShareMobileKeyService.class)
                .getPendingMobileKeys(Common.getMemberID(this), "pending")
                .enqueue(new Callback<List<SharedMobileKey>>() {
                    @Override
                    public void onResponse(Call<List<SharedMobileKey>> call, Response<List<SharedMobileKey>> response) {
                        // On a non-2xx reply the error text shows and the list is left as it was.
                        if (!response.isSuccessful()) {
                            mEmptyView.setText(R.string.network_connection_error);
                            mEmptyView.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The list is cleared before filling so a repeated response does not
                        // duplicate rows. A null body leaves the list empty.
                        mRows.clear();
                        if (response.body() != null) {
                            for (SharedMobileKey key : response.body()) {
                                // A key {Ann, Lee, e-mail, "Gold"} becomes "Ann Lee", a newline,
                                // the e-mail, then " · Gold". When customField is not valid, the
                                // suffix is left off.
                                mRows.add(key.firstName + " " + key.lastName + "\n" + key.email
                                        + (Common.isStringValid(key.customField) ? " · " + key.customField : ""));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        // The text is reset here because an earlier error may have replaced it. It
                        // is visible only when no rows came back.
                        mEmptyView.setText(R.string.pmk_empty);
                        mEmptyView.setVisibility(mRows.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<SharedMobileKey>> call, Throwable t) {
                        mEmptyView.setText(R.string.network_connection_error);
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                });
    }
}
