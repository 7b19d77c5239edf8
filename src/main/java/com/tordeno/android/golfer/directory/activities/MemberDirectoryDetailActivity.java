/*
 * Shows one directory member passed in the Intent. start puts the LightMember into the extras as a
 * Parcelable, and onCreate reads it back and fills in the name, member number and masked avatar.
 * It then adds one text row per custom field whose location is BOTH or DETAIL, in list order.
 */
package com.tordeno.android.golfer.directory.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.CustomField;
import com.tordeno.android.golfer.entities.LightMember;
import com.tordeno.android.golfer.groups.enums.CustomFieldLocation;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

/**
 * A directory member's detail: avatar, name, member number and the custom fields meant for the
 * detail screen.
 */
public class MemberDirectoryDetailActivity extends ProgressDialogActivity {
    private static final String MEMBER = "member";

    public static void start(Context context, LightMember member) {
        Intent intent = new Intent(context, MemberDirectoryDetailActivity.class);
        intent.putExtra(MEMBER, member);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_directory_detail);

        LightMember member = getIntent().getParcelableExtra(MEMBER);
        // Without a member extra the screen stays as the bare layout, and nothing below runs.
        if (member == null) { return; }

        ((TextView) findViewById(R.id.md_detail_name)).setText(member.fullName());
        ((TextView) findViewById(R.id.md_detail_member_number)).setText(member.memberNumber);
        Common.loadMaskedImage(this, member.avatarPath, (ImageView) findViewById(R.id.md_detail_avatar));

        LinearLayout fields = findViewById(R.id.md_detail_fields);
        if (member.customFields != null) {
            for (CustomField field : member.customFields) {
                // Fields with any other location, or with no location, are skipped.
                if (field.getLocation() == CustomFieldLocation.BOTH || field.getLocation() == CustomFieldLocation.DETAIL) {
                    TextView text = new TextView(this);
                    // Each row is a plain TextView holding only the field's value, added to the
                    // fields container in the order the list gives.
                    text.setText(field.value);
                    fields.addView(text);
                }
            }
        }
    }
}
