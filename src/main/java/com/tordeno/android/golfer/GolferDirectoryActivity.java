/*
 * Chooses one of two screens from the "directory_type" extra. For "member2" it shows a list and
 * fills it asynchronously with the full names returned by MemberService.getLightMembers, narrowed
 * by a numeric "group_filter" and shaped by "custom_fields_order". Any other value shows the
 * generic launched-screen layout with the title and one "key: value" line for each remaining
 * extra. A missing or empty title falls back to a fixed string chosen by directory type.
 */
package com.tordeno.android.golfer;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.LightMember;
import com.tordeno.android.golfer.entities.LightMembersRequest;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Member or staff directory (directory_type, group filter, custom fields order). The member
 * directory ("member2") lists the members of the member list (MemberService.getLightMembers, a
 * numeric group filter as its group); the staff directory has no service in the tree, so it shows
 * the title (the label's name when the launcher passes none) and the values its launcher passes.
 */
public class GolferDirectoryActivity extends ProgressDialogActivity {
    private static final String TITLE_KEY = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // TITLE_KEY is "title", so both lookups read the same key and the result is simply that
        // extra's string, or null.
        String title = extras != null ? extras.getString(TITLE_KEY, extras.getString("title")) : null;
        boolean members = "member2".equals(getIntent().getStringExtra("directory_type"));
        // For example, a "member2" launch with no title shows "memberdirectory2", and any other
        // type shows "staffdirectory".
        if (title == null || title.isEmpty()) title = members ? "memberdirectory2" : "staffdirectory";
        if (members) {
            listMembers(title);
            return;
        }
        setContentView(R.layout.activity_launched_screen);
        ((TextView) findViewById(R.id.launched_screen_title)).setText(title);
        StringBuilder details = new StringBuilder();
        if (extras != null) {
            // Extras are listed in keySet order; StringBuilder prints a null value as "null", and
            // the final trim drops the last newline.
            for (String key : extras.keySet()) {
                if (key.equals(TITLE_KEY) || key.equals("title")) continue;
                details.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.launched_screen_details)).setText(details.toString().trim());
    }

    private void listMembers(String title) {
        setContentView(R.layout.activity_golfer_directory);
        ((TextView) findViewById(R.id.golfer_directory_title)).setText(title);
        ArrayAdapter<String> names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.golfer_directory_list)).setAdapter(names);
        LightMembersRequest request = new LightMembersRequest();
        String groupFilter = getIntent().getStringExtra("group_filter");
        // Only an all-digit filter sets groupId, so "12" gives group 12, while "abc" or "-1"
        // leaves the request's default.
        if (groupFilter != null && groupFilter.matches("\\d+")) request.groupId = Integer.parseInt(groupFilter);
        request.setCustomFieldsConfig(getIntent().getStringExtra("custom_fields_order"));
        // The request is enqueued, so onCreate returns with an empty list and the names arrive in
        // a callback, which Retrofit delivers on the main thread on Android.
        Common.getRetrofit(this, true, true).create(MemberService.class).getLightMembers(Common.getClientID(this), request.queryParameters())
                .enqueue(new Callback<ArrayList<LightMember>>() {
                    @Override
                    public void onResponse(Call<ArrayList<LightMember>> call, Response<ArrayList<LightMember>> response) {
                        // An error response has no parsed body; a toast appears and the list stays
                        // empty.
                        if (response.body() == null) {
                            Toast.makeText(GolferDirectoryActivity.this, "Could not load the member list", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Each add on the ArrayAdapter notifies the ListView, so rows appear as
                        // they are added.
                        for (LightMember member : response.body()) names.add(member.fullName());
                    }

                    @Override
                    public void onFailure(Call<ArrayList<LightMember>> call, Throwable t) {
                        Toast.makeText(GolferDirectoryActivity.this, "Could not load the member list", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
