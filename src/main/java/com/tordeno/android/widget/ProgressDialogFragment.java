package com.tordeno.android.widget;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** A Fragment that can show a blocking progress dialog while it waits for the server. */
public class ProgressDialogFragment extends Fragment {
    private ProgressDialog progressDialog;

    public void startProgress(String message) {
        if (getContext() == null) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message != null ? message : "Loading...");
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void endProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /** Pops this fragment off its manager's back stack, or closes the screen when nothing is stacked. */
    public void goBack() {
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) manager.popBackStack();
        else if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        endProgress();
        super.onDestroyView();
    }
}
