/*
 * Runs the launch screen: it routes an external web-flow return link back to the screen that
 * started the flow, or else loads data and moves on to the home or welcome screen. When Branch is
 * enabled, onStart starts an 8-second timer and a Branch session, and whichever finishes first,
 * the listener or the timer, calls onBranchComplete. That method either navigates at once or runs
 * initialize. When Branch is disabled, onCreate calls initialize directly. Initialize registers
 * two observers: a finished app-context load triggers loadConfigs, and a finished config load
 * triggers navigateToNextActivity.
 */
package com.tordeno.android.golfer;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.deeplink.DeepLinkHandler;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.url.ExternalWebFlowHandler;
import com.tordeno.android.util.AuthenticationManager;
import com.tordeno.android.util.LiveDataUtil;
import com.tordeno.android.util.PreferenceUtilKt;
import com.tordeno.android.util.Resource;

import io.branch.referral.Branch;

import java.lang.ref.WeakReference;

public class LauncherActivity extends AppCompatActivity {
    private static final String TAG = LauncherActivity.class.getSimpleName();

    /**
     * Set in onStart and cleared in onBranchComplete, so a later call to onBranchComplete skips
     * the cancel step.
     */
    private WeakReference<CountDownTimer> branchCountDownTimer = null;
    private ProgressBar progressBar;

    /**
     * Called by Branch when the session starts or restarts.
     */
    private final Branch.BranchReferralInitListener branchReferralInitListener = (referringParams, error) -> {
        // If there is an error or no referring link, the URI on the current intent, if any, is
        // used as the deep link instead.
        if (error == null && referringParams != null && referringParams.has("~referring_link")) {
            try {
                // A link whose ~feature contains "appfeaturedeeplink" is opened as a deep link.
                // Any other Branch payload is kept whole as JSON under "fingerprint_response".
                if (referringParams.has("~feature") && referringParams.getString("~feature").contains("appfeaturedeeplink"))
                    handleDeepLinkUrl(referringParams.getString("~referring_link"));
                else
                    PreferenceUtilKt.storeIntoSecuredPreferences("fingerprint_response", referringParams.toString());
            } catch (Exception ex) {
                // A JSONException from getString ends up here, and onBranchComplete below still
                // runs.
                ex.printStackTrace();
            }
        } else if (getIntent().getData() != null)
            handleDeepLinkUrl(getIntent().getData().toString());
        onBranchComplete();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return link of an external web flow (e.g. clubapp://checkout/success) goes back to
        // the screen that began the flow, which hears the result when it resumes.
        if (getIntent().getData() != null && ExternalWebFlowHandler.handleUrl(getIntent().getData())) {
            // CLEAR_TOP with SINGLE_TOP brings the existing instance of the calling screen
            // forward, removing any activities above it, rather than stacking a new copy.
            startActivity(new Intent(this, ExternalWebFlowHandler.getCallingActivityClass()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
            return;
        }
        setContentView(R.layout.activity_launcher);
        progressBar = findViewById(R.id.launcher_progress_bar);

        // With Branch enabled, initialize is left for onBranchComplete to call.
        if (!ApplicationPS.sharedInstance.enableBranch())
            initialize();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (ApplicationPS.sharedInstance.enableBranch()) {
            // The ticks do nothing; only onFinish matters. It caps the wait for Branch at 8000 ms
            // before the app continues without a Branch result.
            final CountDownTimer timer = new CountDownTimer(8000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    onBranchComplete();
                }
            };
            timer.start();
            branchCountDownTimer = new WeakReference<>(timer);

            Branch.sessionBuilder(this)
                    .withCallback(branchReferralInitListener)
                    .withData(getIntent() != null ? getIntent().getData() : null)
                    .init();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent becomes the activity's, so reInit makes Branch read the new link and the
        // listener's fallback reads its data.
        setIntent(intent);
        if (ApplicationPS.sharedInstance.enableBranch())
            Branch.sessionBuilder(this)
                    .withCallback(branchReferralInitListener)
                    .reInit();
    }

    private void initialize() {
        //Observe context and config
        setupObservers();

        //Check sign in state
        if (ApplicationPS.sharedInstance.isSignedIn())
            //Load app context
            ApplicationPS.sharedInstance.fetchAppContext(AppContext.Request.Type.LAUNCHED);
        else //Load config
            loadConfigs();
    }

    private void handleDeepLinkUrl(String deeplinkUrl) {
        DeepLinkHandler.newDeepLinkUrl(deeplinkUrl);
    }

    private boolean wasLaunchedAgainByBranch() {
        // True only when ApplicationPS has appLaunched set and Branch is enabled. In that case
        // onBranchComplete skips the loading steps and goes straight to the next screen.
        return ApplicationPS.sharedInstance.appLaunched && ApplicationPS.sharedInstance.enableBranch();
    }

    private void onBranchComplete() {
        if (branchCountDownTimer != null) {
            branchCountDownTimer.get().cancel();
            branchCountDownTimer = null;
        }

        if (wasLaunchedAgainByBranch())
            navigateToNextActivity();
        else
            initialize();
    }

    /**
     * The app-context observer hands off to the config load, so a signed-in launch runs the
     * context fetch, then the configs, then navigation. Both SUCCESS and ERROR move forward, so a
     * failed fetch is logged but does not block the launch.
     */
    private void setupObservers() {
        //Observe app context
        LiveDataUtil.observeOnce(ApplicationPS.sharedInstance.getAppContextResourceMLD(), this, appContextResource -> {
                    switch (appContextResource.status) {
                        case LOADING:
                            progressBar.setVisibility(View.VISIBLE);
                            break;
                        case SUCCESS:
                        case ERROR:
                            if (appContextResource.status == Resource.Status.ERROR)
                                Log.d(TAG, appContextResource.message);

                            loadConfigs();
                            break;
                        default:
                            break;
                    }
                }
        );

        //Observe config
        LiveDataUtil.observeOnce(ApplicationPS.sharedInstance.getConfigMLD(), this, configResource -> {
            // Navigation needs non-null data even for an ERROR result. An error without data only
            // logs nothing and waits.
            if (configResource.data != null && (configResource.status == Resource.Status.SUCCESS || configResource.status == Resource.Status.ERROR)) {
                if (configResource.status == Resource.Status.ERROR)
                    Log.d(TAG, configResource.message);

                //Transition to next activity
                navigateToNextActivity();
            } else if (configResource.status == Resource.Status.LOADING)
                progressBar.setVisibility(View.VISIBLE);
        });
    }

    private void loadConfigs() {
        ApplicationPS.sharedInstance.fetchConfigs(ApplicationPS.sharedInstance.isSignedIn());
    }

    private void navigateToNextActivity() {
        AuthenticationManager.getInstance();
        Intent intent;
        if (ApplicationPS.sharedInstance.isSignedIn()) {
            // The "preloaded" extra is set to true only on this signed-in path, after context and
            // configs have been requested.
            intent = new Intent(new Intent(this, HomeActivity.class));
            intent.putExtra("preloaded", true);
            startActivity(intent);
        } else {
            intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
        }

        // Sets a fade animation for the switch from this screen to the next one, and finish takes
        // the launcher off the back stack.
        overridePendingTransition(R.anim.fade_in_center_transition, R.anim.fade_out_center_transition);
        finish();
    }
}
