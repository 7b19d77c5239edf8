/*
 * Loads the members checked in at one location and lists their names. onCreate sets the title from
 * the intent and binds an empty ArrayAdapter to the list. It then queues a Retrofit call to
 * MemberService with the client ID and the location ID. The callback fills that same adapter when
 * the answer arrives, and a missing body and a failed call both end in the same toast.
 */
package com.tordeno.android.golfer.membersatlocation;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tordeno.android.golfer.MemberService;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.MemberAtLocation;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Members checked in at the location "LOCATION_ID_KEY", with their count when
 * "SHOW_MEMBER_COUNT_KEY" is set.
 */
public class MembersAtLocationListActivity extends ProgressDialogActivity {
    public static final String OVERRIDE_TITLE_KEY = "override_title_key";
    public static final String LOCATION_ID_KEY = "location_id_key";
    public static final String SHOW_MEMBER_COUNT_KEY = "show_member_count_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_at_location);
        ((TextView) findViewById(R.id.members_at_location_title)).setText(getIntent().getStringExtra(OVERRIDE_TITLE_KEY));
        // Starts empty and stays bound to the list; rows arrive later from the callback, and each
        // add refreshes the list because ArrayAdapter notifies on change by default.
        ArrayAdapter<String> members = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.members_at_location_list)).setAdapter(members);
        TextView count = findViewById(R.id.members_at_location_count);
        // Without the location extra the request goes out for ID 0. Retrofit on Android delivers
        // the callback on the main thread, so the adapter and views can be changed there directly.
        Common.getRetrofit(this).create(MemberService.class)
                .getMembersAtLocation(Common.getClientID(this), getIntent().getIntExtra(LOCATION_ID_KEY, 0))
                .enqueue(new Callback<ArrayList<MemberAtLocation>>() {
                    @Override
                    public void onResponse(Call<ArrayList<MemberAtLocation>> call, Response<ArrayList<MemberAtLocation>> response) {
                        // Retrofit leaves the body null for unsuccessful responses as well, so
                        // those also end here without touching the list.
                        if (response.body() == null) {
                            Toast.makeText(MembersAtLocationListActivity.this, "Unable to load members", Toast.LENGTH_LONG).show();
                            return;
                        }
                        for (MemberAtLocation member : response.body()) members.add(member.name);
                        if (getIntent().getBooleanExtra(SHOW_MEMBER_COUNT_KEY, false)) {
                            // The count is the number of entries returned, e.g. 3 members gives
                            // the format argument 3. It is set only when the flag extra is true;
                            // otherwise the view keeps its layout state.
                            count.setText(getString(R.string.members_at_location_count, response.body().size()));
                            count.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<MemberAtLocation>> call, Throwable t) {
                        Toast.makeText(MembersAtLocationListActivity.this, "Unable to load members", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
