/*
 * Keeps one ProgressDialog, created on first use and not cancelable, which startProgress shows
 * with a message and endProgress hides. The dialog is also dismissed when the fragment's view is
 * destroyed.
 */
package com.tordeno.android.widget;

import android.app.ProgressDialog;

import androidx.fragment.app.DialogFragment;

/** A DialogFragment that can show a blocking progress dialog while it waits for the server. */
public class ProgressDialogDialogFragment extends DialogFragment {
    private ProgressDialog progressDialog;

    public void startProgress(String message) {
        // Without a context, before attach or after detach, no dialog is shown.
        if (getContext() == null) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
        }
        // A null message falls back to "Loading..."; the dialog is reused, so a second call only
        // changes its text.
        progressDialog.setMessage(message != null ? message : "Loading...");
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void endProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps a showing dialog from outliving the view.
        endProgress();
        super.onDestroyView();
    }
}
