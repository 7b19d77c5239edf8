package com.tordeno.android.golfer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.text.DateFormat;
import java.util.Date;

/**
 * Digital membership card: the member's name and number from the member state on a card of the
 * given "background" and "text_color" ("rounded" style rounds its corners), the club logo
 * placeholder, a barcode of "barcode" and, with "enable_live_date", today's date.
 */
public class DigitalMembershipActivity extends ProgressDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_membership);
        Intent intent = getIntent();
        int textColor = color(intent.getStringExtra("text_color"), Color.WHITE);
        GradientDrawable card = new GradientDrawable();
        card.setColor(color(intent.getStringExtra("background"), Color.DKGRAY));
        if ("rounded".equalsIgnoreCase(intent.getStringExtra("style"))) card.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        findViewById(R.id.digital_membership_card).setBackground(card);
        TextView name = findViewById(R.id.digital_membership_name);
        TextView number = findViewById(R.id.digital_membership_number);
        TextView date = findViewById(R.id.digital_membership_date);
        name.setTextColor(textColor);
        number.setTextColor(textColor);
        date.setTextColor(textColor);
        ((ImageView) findViewById(R.id.digital_membership_barcode)).setImageBitmap(
                Common.createBarcodeBitmap(this, intent.getStringExtra("barcode"), BarcodeFormat.CODE_128, 600, 160));
        if (intent.getBooleanExtra("enable_live_date", false)) {
            date.setText(DateFormat.getDateInstance(DateFormat.LONG).format(new Date()));
            date.setVisibility(View.VISIBLE);
        }
        MemberState.get(this, new MemberState.MemberStateRunnable() {
            @Override
            public void run() {
                if (memberState == null) return;
                name.setText(memberState.firstName + " " + memberState.lastName);
                number.setText(memberState.memberNumber);
            }
        });
    }

    /** A colour name ("white") or what Common reads ("#hex", "hex", "r,g,b"); else the fallback. */
    private static int color(String value, int fallback) {
        try {
            return Color.parseColor(value);
        } catch (Exception e) {
            return Common.getColorFromConfig(value, fallback);
        }
    }
}
