package com.tordeno.android.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tordeno.android.golfer.R;

/**
 * Base screen that can show one blocking progress dialog at a time.
 */
public class ProgressDialogActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    public void startProgress() {
        startProgress(getString(R.string.loading));
    }

    public void startProgress(String message) {
        if (isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message != null ? message : getString(R.string.loading));
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void endProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void endProgressWithToast(Context context, String message) {
        endProgress();
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Starts the screen, sliding it in when animated. */
    public void startActivity(Intent intent, boolean animated) {
        startActivity(intent);
        if (animated) overridePendingTransition(R.anim.slide_left_anim, R.anim.no_change_anim);
    }

    /**
     * A toolbar given no title of its own shows the screen's own title view: the window title (the
     * app's name, the manifest's label) is not shown beside it.
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        boolean titled = toolbar == null || toolbar.getTitle() != null;
        super.setSupportActionBar(toolbar);
        if (!titled) getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onDestroy() {
        endProgress();
        super.onDestroy();
    }
}
