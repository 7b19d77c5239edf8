/*
 * Hosts AssociatedClientsFragment so the member can switch club, with the title taken from the
 * ac_title_key extra. When the fragment reports a pick, it loads that club's configs through the
 * application and waits on the shared config LiveData. On success it stores the new client and
 * golfer, refreshes the app context and restarts at HomeActivity in a cleared task. A failed pick
 * or config load ends progress and shows an error dialog.
 */
package com.tordeno.android.golfer.associations;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.Resource;
import com.tordeno.android.widget.ProgressDialogActivity;

/**
 * Switch club: lists the member's clubs and reloads the app for the one picked.
 */
public class AssociatedClientsActivity extends ProgressDialogActivity implements AssociatedClientsFragment.Listener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associated_clients);
        ((TextView) findViewById(R.id.associated_clients_title_tv)).setText(getIntent().getStringExtra("ac_title_key"));
        // Added only on first creation. After a recreation the fragment manager restores the
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.associated_clients_fragment_container, AssociatedClientsFragment.newInstance(null, false))
                    .commit();
        }
    }

    @Override
    public void loading(boolean canStart) {
        // false is ignored here, because progress is ended in associatedClientSelected.
        if (canStart) startProgress();
    }

    @Override
    public void associatedClientSelected(AssociatedClientsFragment associatedClientsFragment, AppContext.ClientAssociation clientAssociation, AssociatedClientGolfer golfer) {
        // The fragment passes nulls when the login fails or the network call fails.
        if (clientAssociation == null || golfer == null) {
            endProgress();
            Common.showAlertDialog(this, "Error", "Sorry, something went wrong. Please try again later.", "OK", null, null);
            return;
        }
        ApplicationPS application = ApplicationPS.sharedInstance;
        application.fetchConfigs(String.valueOf(clientAssociation.clientId), true);
        // Acts only on SUCCESS with data or on ERROR, so any other value is passed over. It
        // removes itself in both cases, so a later config update does not rerun the switch.
        application.getConfigMLD().observe(this, configResource -> {
            if (configResource.data != null && configResource.status == Resource.Status.SUCCESS) {
                application.getConfigMLD().removeObservers(this);
                // Client and golfer change only after the new configs have arrived, so a failed
                // config load leaves the current club in place.
                application.updateClientID(String.valueOf(clientAssociation.clientId), golfer.golferId, golfer.salt);
                application.fetchAppContext(AppContext.Request.Type.EVERYTHING);
                endProgress();
                Intent intent = new Intent(this, HomeActivity.class);
                // CLEAR_TASK together with NEW_TASK drops every activity of the old club from the
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (configResource.status == Resource.Status.ERROR) {
                application.getConfigMLD().removeObservers(this);
                endProgress();
                Common.showAlertDialog(this, "Error", "Sorry, something went wrong. Please try again later.", "OK", null, null);
            }
        });
    }
}
