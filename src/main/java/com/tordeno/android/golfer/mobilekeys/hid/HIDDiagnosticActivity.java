/*
 * Builds a plain-text report from the HIDMobileAccess SDK answer plus two Bluetooth LE checks. The
 * report is shown under a toolbar coloured from the app's menu settings. The access wrapper is
 * initialised here if it has no answer yet. The same report string becomes the body of the
 * optional e-mail, so what is mailed matches what is shown.
 */
package com.tordeno.android.golfer.mobilekeys.hid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selbevia.origo.api.ble.OrigoBleSupportHelper;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.HIDMobileAccess;
import com.tordeno.android.widget.ToolbarActivity;

/**
 * Shows what the HID access SDK reports on this device. Admins given a report e-mail (extras
 * is_admin, report_email) can mail the report.
 */
public class HIDDiagnosticActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hid_diagnostic);

        Toolbar toolbar = findViewById(R.id.hid_toolbar);
        toolbar.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        toolbar.setTitleTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        toolbar.setTitle(R.string.hid_diagnostic_title);
        setSupportActionBar(toolbar);

        boolean isAdmin = getIntent().getBooleanExtra("is_admin", false);
        String reportEmail = getIntent().getStringExtra("report_email");

        if (HIDMobileAccess.getInstance().getSdkAnswer() == null) {
            // The report is read right after this call, so it shows whatever answer the instance
            // holds at that moment, with "null" if there is still none.
            HIDMobileAccess.initialize();
        }
        String report = HIDMobileAccess.getInstance().getSdkAnswer()
                + "\n" + getString(R.string.hid_ble_supported) + " " + bleCheck(true)
                + "\n" + getString(R.string.hid_ble_enabled) + " " + bleCheck(false);
        ((TextView) findViewById(R.id.hid_report_text_view)).setText(report);

        Button sendButton = findViewById(R.id.hid_send_report_button);
        // Shown only for admins with a non-empty address; otherwise the button is hidden and no
        // mail can be started.
        if (isAdmin && Common.isStringValid(reportEmail)) {
            sendButton.setVisibility(View.VISIBLE);
            sendButton.setOnClickListener(v -> {
                // ACTION_SENDTO with a mailto: URI limits the chooser to e-mail apps and fills in
                // the recipient.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + reportEmail));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.hid_diagnostic_title));
                intent.putExtra(Intent.EXTRA_TEXT, report);
                startActivity(Intent.createChooser(intent, getString(R.string.hid_send_report)));
            });
        } else {
            sendButton.setVisibility(View.GONE);
        }
    }

    /**
     * true asks whether the device supports BLE, false whether BLE is enabled. Any Throwable,
     * errors included, goes into the report as its text instead of ending the activity.
     */
    private String bleCheck(boolean supported) {
        try {
            return String.valueOf(supported ? OrigoBleSupportHelper.supportsBle(this) : OrigoBleSupportHelper.isBleEnabled(this));
        } catch (Throwable e) {
            return e.toString();
        }
    }
}
