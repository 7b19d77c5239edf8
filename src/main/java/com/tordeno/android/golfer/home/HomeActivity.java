/*
 * Drives the home screen: it binds a HomeViewModel to the layout, fills a hideable bottom-sheet
 * menu, a promotions carousel and a top quick-action area from live data, and routes taps on
 * these, the bottom navigation bar, home buttons and deep links to executable actions. State comes
 * from two places: the shared ApplicationPS app-context resource, watched for notification counts,
 * promos, group changes and guest-pass status, and the view model's home and menu configuration
 * live data. Each start first runs queued work read from stored preferences, such as a pending
 * fingerprint match or profile save. Only when none is pending does it run the notification,
 * first-load prompt and version-check steps. The initialLoadFinished flag makes the first-load
 * steps run once per activity instance and gates the tab reset in onResume.
 */
package com.tordeno.android.golfer.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tordeno.android.AppAnalytics;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.NotificationReceiver;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.databinding.ActivityHomeBinding;
import com.tordeno.android.golfer.deeplink.DeepLinkHandler;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.entities.FlatListItem;
import com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationExpiredDialogFragment;
import com.tordeno.android.golfer.home.adapters.HomeCarouselAdapter;
import com.tordeno.android.golfer.home.models.HomeConfiguration;
import com.tordeno.android.golfer.home.widgets.HomeButton;
import com.tordeno.android.golfer.membershipcard.MembershipCardFragmentDialog;
import com.tordeno.android.golfer.membershipcard.MembershipCardFragmentDialogListener;
import com.tordeno.android.golfer.menu.mainmenu.Menu;
import com.tordeno.android.golfer.menu.mainmenu.MenuAdapter;
import com.tordeno.android.golfer.menu.mainmenu.MenuConfiguration;
import com.tordeno.android.golfer.menu.menubottomsheet.MenuBottomSheetDialogFragment;
import com.tordeno.android.golfer.profile.ProfileActivity;
import com.tordeno.android.golfer.profile.ProfileViewMode;
import com.tordeno.android.golfer.resource.models.AppInfo;
import com.tordeno.android.golfer.sharemobilekey.MobileKeyGuestCredentialsActivity;
import com.tordeno.android.golfer.sharemobilekey.data.FingerprintMatchResponse;
import com.tordeno.android.golfer.versionupdate.VersionUpdateResponse;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DebugModeGestureListener;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.LiveDataUtil;
import com.tordeno.android.util.PermissionUtilKt;
import com.tordeno.android.util.PromptManager;
import com.tordeno.android.util.PromptUtil;
import com.tordeno.android.util.Resource;
import com.tordeno.android.util.StringUtil;
import com.tordeno.android.util.StringUtilKt;
import com.tordeno.android.widget.PanoImageView;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.SpacingItemDecoration;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements the listener interfaces of the navigation bar, menu adapter, carousel, home buttons,
 * bottom-sheet menu, membership card dialog and deep link handler, so each of those components
 * calls back into this activity.
 */
public class HomeActivity extends ProgressDialogActivity implements NavigationBarView.OnItemSelectedListener, MenuAdapter.MenuAdapterListener, HomeCarouselAdapter.HomePromosAdapterListener, HomeButton.HomeButtonListener, MenuBottomSheetDialogFragment.MenuBottomSheetDialogFragmentListener, MembershipCardFragmentDialogListener, DeepLinkHandler.DeepLinkListener {
    private static final String TAG = HomeActivity.class.getName();
    private static final String GUEST_PASS_DIALOG_FRAGMENT_TAG = "guest_pass_info_dialog";
    /**
     * Intent extra; when true, onResume skips its one-time full app-context fetch.
     */
    public static final String PRELOADED_KEY = "preloaded";
    /**
     * Local broadcast action; receiving it makes the view model reload its configurations.
     */
    public static final String REFRESH_MENU = "ReloadMenu";
    /**
     * Intent extra read into fromLogin in onCreate; it chooses the LOGIN rather than LAUNCH prompt
     * event, and it is removed from the intent once the first-load steps finish.
     */
    public static final String FROM_LOGIN_KEY = "from_login";
    /**
     * Intent extra holding a serialized NotificationReceiver.Type; its presence makes
     * handleIntentItems process a push notification.
     */
    public static final String PUSH_NOTIFICATION = "push_notification";
    public static final String PUSH_NOTIFICATION_DATA = "push_notification_data";
    /**
     * Preference flag marking that the downloads event was logged, so the event is logged once per
     * stored preferences.
     */
    public static final String HAS_RAN = "has_ran";
    /**
     * Request code for the foreground location permission; on API 29 and above its result leads to
     * a background location request under the code below.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 102;
    private static final int LOCATION_ALWAYS_PERMISSION_REQUEST_CODE = 103;

    private ActivityHomeBinding binding;
    private HomeViewModel viewModel;
    /**
     * Null until the runnable posted in setupMenu runs.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private MenuAdapter menuAdapter;
    private LinearLayoutManager menuLinearLayoutManager;
    /**
     * Created in configureMenu and reused for each collapsed-item scroll.
     */
    private LinearSmoothScroller menuLinearSmoothScroller;
    private RecyclerView.OnScrollListener menuScrollListener;
    private HomeCarouselAdapter promosAdapter;
    /**
     * Holds the expired-guest dialog while it is shown, so later app-context emissions update it
     * instead of showing another.
     */
    private GuestRegistrationExpiredDialogFragment guestRegistrationExpiredDialogFragment;
    /**
     * Preference key for the last guest status string seen, which observeGuestInfoStatus compares
     * against to decide whether to prompt.
     */
    private final String PREVIOUS_GUEST_STATUS_KEY = "previous_guest_status_key";
    private SharedPreferences sharedPreferences;

    /**
     * Kept in a field so observeGuestInfoStatus registers its observer at most once, although
     * onStart and handleQueuedActions can both call it.
     */
    private Observer<Resource<AppContext>> guestPassAppContextObserver;

    private boolean fromLogin;
    /**
     * Starts from the intent extra and is set true after the first EVERYTHING fetch in onResume.
     */
    private boolean preloaded;

    /**
     * Set by handleInitialLoadItems; it stops that method from rerunning and enables the tab reset
     * in onResume.
     */
    private boolean initialLoadFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Sets the analytics user from the stored member ID on every creation.
        AppAnalytics.setUser(Common.getMemberID(this));

        // A new view model is built for every activity instance, including recreations.
        viewModel = new HomeViewModel(getApplication());

        fromLogin = getIntent().getBooleanExtra(FROM_LOGIN_KEY, false);
        preloaded = getIntent().getBooleanExtra(PRELOADED_KEY, false);

        // These preferences hold the guest status key used by observeGuestInfoStatus.
        sharedPreferences = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);

        // setupUI has to run before the observers below, because they use binding and the
        // menuAdapter that the menu observer creates.
        setupUI();
        registerReceivers();

        observeAppContextUpdates();
        observeHomeConfigurationChanges();

        // Requests the configurations only after the observers above are registered, so whatever
        // it publishes is received.
        viewModel.refreshConfigs();

        // Reports a launch on every activity creation, including recreations.
        AppInfo.sendReport(this, "launch");

        SharedPreferences sharedPreferences = getSharedPreferences("mypreferences", MODE_PRIVATE);
        // On the first run under these preferences, logs the downloads event once and stores the
        // flag so later launches skip it.
        if (!sharedPreferences.getBoolean(HAS_RAN, false)) {
            ApplicationPS.sharedInstance.logEvent("downloads", "");

            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(HAS_RAN, true).apply();
        }

        // Handles a push notification that launched this activity; onNewIntent repeats this for
        // later intents.
        handleIntentItems();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back with the menu sheet expanded only hides the sheet; otherwise the task moves
                // to the background and this activity stays alive instead of finishing.
                if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    // Send the app to the background
                    moveTaskToBack(true);
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on Home from another screen (the notifications list lowers the unread count): the
        // counts again, which observeAppContextUpdates shows.
        ApplicationPS.getInstance().fetchAppContext(AppContext.Request.Type.NOTIFICATION);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Queued work runs on every start, not only the first.
        handleQueuedActions();

        // Only an app context that already carries guest info starts guest-pass observation here;
        // handleQueuedActions also starts it for a guest-pass fingerprint match.
        if (ApplicationPS.getInstance().getAppContext() != null && ApplicationPS.getInstance().getAppContext().guestInfo != null) {
            observeGuestInfoStatus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs one full app-context fetch per activity instance, unless the launching intent said
        // the data was preloaded.
        if (!preloaded) {
            ApplicationPS.getInstance().fetchAppContext(AppContext.Request.Type.EVERYTHING);
            preloaded = true;
        }

        //Needed to make sure the home tab is selected after going to another tab and coming back.
        if (initialLoadFinished && binding.homeBottomNavigationView.getSelectedItemId() != HomeViewModel.HOME_TAB_BAR_ITEM_ID && binding.homeBottomNavigationView.getSelectedItemId() != HomeViewModel.MENU_TAB_BAR_ITEM_ID) {
            // Tabs other than home and menu launch another screen, so their selection is reset to
            // home; initialLoadFinished keeps this from happening before the first load.
            binding.homeBottomNavigationView.setSelectedItemId(HomeViewModel.HOME_TAB_BAR_ITEM_ID);
        }

        // Resumes the background video or panorama that onPause paused.
        playPauseVideoPano(true);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // handle any pending deep link after app has been created
        DeepLinkHandler.handlePendingDeepLink(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        playPauseVideoPano(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so handleIntentItems and later getIntent calls see the new
        // extras.
        setIntent(intent);
        handleIntentItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        binding = null;

        // Pairs with registerReceivers, called from onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshMenuBroadcastReceiver);
    }

    /**
     * Register for any events that may need to eventually update the app context.
     * Notification counts, promotions and group changes are handled here.
     */
    private void observeAppContextUpdates() {
        // Each successful emission checks which attributes changed, so only the affected parts
        // refresh; non-success or empty resources are ignored.
        LiveDataUtil.observeFuture(ApplicationPS.getInstance().getAppContextResourceMLD(), this, resource -> {
            if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                AppContext appContext = resource.data;

                // Needs menuAdapter, which exists only after the first menu emission; count
                // updates before that are skipped here.
                if (appContext.wasAttributeUpdated(AppContext.Attributes.NOTIFICATION_COUNTS) && menuAdapter != null) {
                    if (appContext.notificationCounts != null) {
                        viewModel.updateNotification(appContext.notificationCounts.notifications);
                    }
                    menuAdapter.refreshBadges();
                }

                if (appContext.wasAttributeUpdated(AppContext.Attributes.PROMOS) && promosAdapter != null) {
                    promosAdapter.refresh(appContext.promoItems);
                }

                // Group changes trigger a configuration reload through the view model.
                if (appContext.wasAttributeUpdated(AppContext.Attributes.GROUPS)) {
                    viewModel.refreshConfigs();
                }
            }
        });
    }

    /**
     * Watch for all home configuration updates. Anything that needs to be updated visually
     * should be placed inside this observation.
     */
    private void observeHomeConfigurationChanges() {
        // Each configuration emission ends the progress indicator and reapplies the quick action
        // and promotions.
        viewModel.homeConfigurationMLD.observe(this, homeConfiguration -> {
            endProgress();

            //setup quick action
            setupQuickAction(homeConfiguration);

            //setup promos
            setupPromotions(homeConfiguration);
        });
    }

    private void setupUI() {
        setupBindings();
        setupMenu();
        setupClickListeners();

        binding.homeBottomNavigationView.setOnItemSelectedListener(this);
    }

    private void setupBindings() {
        // Inflates the layout and sets it as the content view again, this time through data
        // binding; all later view access goes through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // The lifecycle owner lets LiveData-bound layout expressions update while this activity is
        // active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // Besides the view model, the layout binds directly to the shared app-context live data.
        binding.setAppContextResourceLiveData(ApplicationPS.getInstance().getAppContextResourceMLD());
    }

    /**
     * Registers the various menu configurations and handles navigation between children and parents.
     */
    private void setupMenu() {
        // The back button moves the menu adapter one section level up.
        binding.homeMenuBsBackButton.setOnClickListener(view -> {
            if (menuAdapter != null) {
                menuAdapter.goToPreviousSection();
            }
        });

        // Runs after the root's first layout pass; until then bottomSheetBehavior is null, which
        // is why other code checks it for null.
        binding.getRoot().post(() -> {
            int topContentHeight = (int) getResources().getDimension(R.dimen.home_top_content_height);

            bottomSheetBehavior = BottomSheetBehavior.from(binding.homeMenuBottomSheetContainer);
            // With zero peek, hideable and skip-collapsed set, the sheet is either hidden or
            // expanded; with fitToContents off, the expanded state stops at expandedOffset, the
            // top content height.
            bottomSheetBehavior.setPeekHeight(0);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setExpandedOffset(topContentHeight);
            bottomSheetBehavior.setFitToContents(false);
            bottomSheetBehavior.setSkipCollapsed(true);

            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    // Hiding also hides the back button and reselects the home tab, which runs
                    // onNavigationItemSelected; that requests HIDDEN again, with no further
                    // effect.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        binding.homeMenuBsBackButton.setVisibility(View.INVISIBLE);
                        binding.homeBottomNavigationView.setSelectedItemId(HomeViewModel.HOME_TAB_BAR_ITEM_ID);

                    } else if (menuAdapter.hasPreviousSections()) {
                        binding.homeMenuBsBackButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            // The container becomes visible only after the behavior has put it in the hidden
            // state.
            binding.homeMenuBottomSheetContainer.setVisibility(View.VISIBLE);
        });

        // Every menu emission hides the sheet and rebuilds the adapter, layout manager, animator
        // and scroll helpers before loading the new menu.
        viewModel.menuMLD.observe(this, menu -> {
            if (bottomSheetBehavior != null) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            configureMenu();
            menuAdapter.refresh(viewModel.getMenuConfiguration(), menu);
        });
    }

    private void configureMenu() {
        // The adapter starts with no data; refresh in the menu observer supplies the menu.
        menuAdapter = new MenuAdapter(null, viewModel.getMenuConfiguration(), this);

        menuLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        binding.homeMenuRecyclerView.setLayoutManager(menuLinearLayoutManager);
        binding.homeMenuRecyclerView.setAdapter(menuAdapter);

        // In the collapsed layout, after each item animation, checks whether the expanded item's
        // subitems run past the visible area and, if so, scrolls that item to the top.
        binding.homeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public void onAnimationFinished(@NonNull RecyclerView.ViewHolder viewHolder) {
                super.onAnimationFinished(viewHolder);

                if (viewModel.getMenuConfiguration().layoutStyle == MenuConfiguration.LayoutStyle.COLLAPSED) {
                    FlatListItem collapsedItem = menuAdapter.getCurrentCollapsedItem();
                    // The identifier is used as the expanded item's adapter position. Example:
                    // identifier 3 with 4 subitems puts the last subitem at 6; if 5 is the last
                    // fully visible position, then 5 < 6 and item 3 is scrolled to the top.
                    if (collapsedItem != null &&
                            collapsedItem.data != null &&
                            ((Menu.MenuOption) collapsedItem.data).getSubItems() != null &&
                            ((Menu.MenuOption) collapsedItem.data).getSubItems().size() > 0 &&
                            menuLinearLayoutManager.findLastCompletelyVisibleItemPosition() < (collapsedItem.identifier + ((Menu.MenuOption) collapsedItem.data).getSubItems().size() - 1)) {

                        // menuLinearSmoothScroller is assigned later in this method, but it is
                        // read only when an animation finishes, after the method has returned.
                        menuLinearSmoothScroller.setTargetPosition(collapsedItem.identifier);
                        menuLinearLayoutManager.startSmoothScroll(menuLinearSmoothScroller);
                    }
                }
            }
        });


        int topContentHeight = (int) getResources().getDimension(R.dimen.home_top_content_height);

        // Top padding is 15 dp; bottom padding is twice the top content height plus 40 raw pixels.
        // Example: a 200 px top content height gives 440 px of bottom padding.
        binding.homeMenuRecyclerView.setPadding(0, Common.getDPFromInt(15, this), 0, (topContentHeight * 2) + 40);

        // Removes the listener from an earlier call so repeated menu emissions don't stack scroll
        // listeners on the same RecyclerView.
        if (menuScrollListener != null) {
            binding.homeMenuRecyclerView.removeOnScrollListener(menuScrollListener);
        }
        menuScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Inside a subsection, the back button hides during any scroll and comes back when
                // scrolling stops; at the top level it is left alone.
                if (menuAdapter.hasPreviousSections()) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.homeMenuBsBackButton.setVisibility(View.INVISIBLE);
                    } else {
                        binding.homeMenuBsBackButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        binding.homeMenuRecyclerView.addOnScrollListener(menuScrollListener);

        menuLinearSmoothScroller = new LinearSmoothScroller(this) {

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel: on a 440 dpi screen it is about 0.114, so
                // a 1000 px scroll takes about 114 ms.
                return 50f / displayMetrics.densityDpi;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // Aligns the target item's top with the list's top edge.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    private void setupQuickAction(HomeConfiguration homeConfiguration) {
        HomeConfiguration.QuickAction quickAction = homeConfiguration.quickAction;
        // WEATHER and the two notification modes need data prepared here; other modes need
        // nothing.
        if (quickAction != null && quickAction.mode != null) {

            switch (quickAction.mode) {
                case WEATHER:
                    // Coordinates are passed as strings, and the forecast is requested again on
                    // every configuration emission.
                    viewModel.fetchWeatherForecast(HomeActivity.this, String.valueOf(quickAction.latitude),
                            String.valueOf(quickAction.longitude), quickAction.unit);
                    break;
                case NOTIFICATIONS:
                case EDIT_NOTIFICATIONS:
                    // Seeds the badge from the current app context; later count changes arrive
                    // through observeAppContextUpdates.
                    AppContext appContext = ApplicationPS.getInstance().getAppContext();

                    if (appContext != null && appContext.notificationCounts != null) {
                        viewModel.updateNotification(appContext.notificationCounts.notifications);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void setupPromotions(HomeConfiguration homeConfiguration) {
        // Builds the carousel once: a non-null promosAdapter blocks rebuilding, so setup follows
        // the first configuration that has the carousel enabled, and later promo changes arrive
        // through observeAppContextUpdates.
        if (promosAdapter == null && homeConfiguration != null && homeConfiguration.isCarouselEnabled()) {
            promosAdapter = new HomeCarouselAdapter(null, homeConfiguration, this);

            binding.homeMenuCarouselRv.setAdapter(promosAdapter);
            // A one-row horizontal grid, with 10 dp spacing added by the decoration.
            binding.homeMenuCarouselRv.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
            binding.homeMenuCarouselRv.addItemDecoration(new SpacingItemDecoration(0, 0, 0, Common.getDPFromInt(10, this), true));

            AppContext appContext = ApplicationPS.getInstance().getAppContext();
            if (appContext != null && appContext.promoItems != null) {
                promosAdapter.refresh(appContext.promoItems);
            }
        }
    }

    private void registerReceivers() {
        // Local broadcasts stay within the app process; onDestroy unregisters this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshMenuBroadcastReceiver, new IntentFilter(REFRESH_MENU));
    }

    private final BroadcastReceiver refreshMenuBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.refreshConfigs();
        }
    };

    /**
     * This method should handle the execution of any actions that by default
     * need to occur at the initial launch to begin acting upon them.
     */
    private void handleQueuedActions() {
        // A stored fingerprint match takes precedence: it is handled, and the method returns
        // without the profile check, notifications, first-load steps or version check.
        if (viewModel.getPreferences() != null && viewModel.getPreferences().getString("fingerprint_response") != null) {
            try {
                // Malformed stored JSON makes Gson throw JsonSyntaxException, which is printed,
                // and the method still returns.
                FingerprintMatchResponse fingerprintMatchResponse = new Gson().fromJson(viewModel.getPreferences().getString("fingerprint_response"), FingerprintMatchResponse.class);

                //handle any pending actions
                if (fingerprintMatchResponse != null) {
                    Intent intent = null;
                    if (fingerprintMatchResponse.matchType == FingerprintMatchResponse.FingerprintMatchType.MOBILE_KEY) {
                        intent = new Intent(this, MobileKeyGuestCredentialsActivity.class);
                        intent.putExtra("fingerprint_response", fingerprintMatchResponse);
                    } else if (fingerprintMatchResponse.matchType == FingerprintMatchResponse.FingerprintMatchType.SHARE_THIS_CLUB) {
                        intent = new Intent(this, ProfileActivity.class);
                        intent.putExtra("profile_view_mode_key", ProfileViewMode.SHARE_CLUB_LOGIN);
                    } else if (fingerprintMatchResponse.matchType == FingerprintMatchResponse.FingerprintMatchType.GUEST_PASS) {
                        // A guest pass starts no activity; the success path of
                        // observeGuestInfoStatus runs the first-load steps through
                        // startGuestPassInitialSetup.
                        observeGuestInfoStatus();
                        return;
                    }

                    if (intent != null) startActivity(intent);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            return;
        }

        // A stored needsProfileSave of true, in any letter case, opens the profile in
        // share-club-login mode and skips the remaining steps for this start.
        if (viewModel.getPreferences().getString("needsProfileSave") != null) {
            String needsProfileSaveDBValue = viewModel.getPreferences().getString("needsProfileSave");
            if (StringUtil.isStringValid(needsProfileSaveDBValue) && needsProfileSaveDBValue.equalsIgnoreCase("true")) {
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("profile_view_mode_key", ProfileViewMode.SHARE_CLUB_LOGIN);
                startActivity(intent);
                return;
            }
        }

        // Reached only when no fingerprint match or profile save is pending; it runs on every such
        // start, while handleInitialLoadItems itself acts only once.
        NotificationReceiver.handleAllNotifications(this);
        handleInitialLoadItems();
        fetchAppVersion();
    }

    private void handleInitialLoadItems() {
        if (initialLoadFinished) return;
        // Asks for Bluetooth permissions when the view model reports that they are needed.
        if (viewModel.needsBluetoothPermissions()) PermissionUtilKt.askBluetoothPermissions(this);
        handleInitialPrompts();
        initialLoadFinished = true;
        // Removes the flag so later reads of this intent no longer report a login arrival.
        getIntent().removeExtra(HomeActivity.FROM_LOGIN_KEY);
    }

    private void fetchAppVersion() {
        // Observes the LiveData returned by this call, so each qualifying start adds its own
        // observation.
        viewModel.checkAppVersion().observe(this, resource -> {
            // The settings refresh is used both by the dialog's Not Now button and when only new
            // settings are available.
            Runnable updateAppSettings = () -> ApplicationPS.sharedInstance.fetchConfigs(false);

            if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                VersionUpdateResponse versionUpdateResponse = resource.data;
                // check for new App available
                if (versionUpdateResponse.isNewAppUpdateAvailable()) {
                    // Update opens the app URL from the response with ACTION_VIEW; Not Now still
                    // refreshes the configs.
                    Common.showAlertDialog(HomeActivity.this,
                            "App Update",
                            "There's a newer version of the app available. Please update your app to see the latest features.",
                            "Update",
                            "Not Now",
                            () -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resource.data.getAppUrl()))),
                            updateAppSettings, null);

                } else if (versionUpdateResponse.isNewAppSettingsAvailable()) {
                    // version settings update available
                    updateAppSettings.run();
                }
            }
        });
    }

    private void handleInitialPrompts() {
        // fromLogin only selects which event PromptManager receives; which prompts appear is
        // decided there.
        if (fromLogin) {
            PromptManager.shared.eventOccurred(PromptManager.Event.LOGIN, this);
        } else {
            PromptManager.shared.eventOccurred(PromptManager.Event.LAUNCH, this);
        }
    }

    private void handlePermissionedItems() {
        // Called from onRequestPermissionsResult once a location permission result is granted.
        ApplicationPS.sharedInstance.initLocationMonitoring();
    }

    private void handleIntentItems() {
        // A push notification type extra is handed to NotificationReceiver, and its data string,
        // when present, is logged as a notificationlaunches event.
        if (getIntent() != null && getIntent().getSerializableExtra(PUSH_NOTIFICATION) != null) {
            NotificationReceiver.handleNotification(this, (NotificationReceiver.Type) getIntent().getSerializableExtra(PUSH_NOTIFICATION));
            if (getIntent().getStringExtra(PUSH_NOTIFICATION_DATA) != null)
                ApplicationPS.sharedInstance.logEvent("notificationlaunches", getIntent().getStringExtra(PUSH_NOTIFICATION_DATA));
        }
    }

    private void showHideMenu() {
        // Toggles the sheet: hidden becomes expanded, and any other state, expanded or settling,
        // becomes hidden.
        bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN);
    }

    private void showBottomSheetMenu(ExecutableAction action, boolean showActionIcon, String tag) {
        // The sheet lists the action's permissioned sub-actions under its title; the menu badge is
        // passed only when showActionIcon is true.
        MenuBottomSheetDialogFragment.newInstance(action.getTitle(), action.getPermissionedSubDetails(), showActionIcon ? viewModel.getMenuConfiguration().badge : null)
                .show(getSupportFragmentManager().beginTransaction(), tag);
    }

    /**
     * Created once in playPauseVideoPano and kept so the listener is never added twice.
     */
    private View.OnLayoutChangeListener backgroundLayoutChangeListener;
    /**
     * First child of the background container, captured on layout; it stays null until a layout
     * pass has run with a child present.
     */
    private View backgroundView;

    /**
     * Plays or pauses the panoramic photo or video. This should only used on activity full start/stop, not fragment start/stop
     *
     * @param play - true if it should play, false to pause
     */
    private void playPauseVideoPano(boolean play) {
        // initial background view is inflated later in screen life cycle, so, we must listen for the layout change
        if (backgroundLayoutChangeListener == null) {
            // Every layout change of the container re-reads its first child, so a replaced
            // background is picked up at the next layout.
            backgroundLayoutChangeListener = (view, i, i1, i2, i3, i4, i5, i6, i7) -> {
                RelativeLayout background = (RelativeLayout) view;
                if (background.getChildCount() > 0) {
                    backgroundView = background.getChildAt(0);
                }
            };
            binding.homeBackgroundContainer.addOnLayoutChangeListener(backgroundLayoutChangeListener);
        }

        // Until the first capture, play and pause requests do nothing.
        if (backgroundView != null) {
            if (backgroundView instanceof VideoView) {
                final VideoView videoView = (VideoView) backgroundView;
                // A video is started only if it is not already playing, and paused on any pause
                // request.
                if (play && !videoView.isPlaying()) {
                    videoView.start();
                } else if (!play) {
                    videoView.pause();
                }

            } else if (backgroundView instanceof PanoImageView) {

                final PanoImageView panoImageView = (PanoImageView) backgroundView;

                if (play) {
                    // A panorama that has already started resumes instead of restarting.
                    if (panoImageView.isStarted()) {
                        panoImageView.resumePano();
                    } else {
                        panoImageView.startPano();
                    }
                } else {
                    panoImageView.pausePano();
                }
            }
        }
    }

    /**
     * Checks the status of a guest pass user to ensure they are receiving the correct experience.
     */
    private void observeGuestInfoStatus() {
        // Built and registered once; the observer then stays on the shared app-context live data
        // for this activity's lifecycle.
        if (guestPassAppContextObserver == null) {
            guestPassAppContextObserver =
                    resource -> {
                        // Ends progress up front unless a fingerprint match is pending.
                        if (viewModel.getPreferences() != null && viewModel.getPreferences().getString("fingerprint_response") == null) {
                            endProgress();
                        }

                        switch (resource.status) {
                            case SUCCESS:
                                // Only a positive guest id is acted on; other guest info is
                                // ignored but still ends progress below.
                                if (resource.data != null && resource.data.guestInfo != null && resource.data.guestInfo.id > 0) {
                                    AppContext.GuestInfo guestInfo = resource.data.guestInfo;
                                    //check if the guest pass has expired
                                    if (guestInfo.status != AppContext.GuestInfo.GuestStatus.ACTIVE &&
                                            guestInfo.status != AppContext.GuestInfo.GuestStatus.PRE_ACCESS &&
                                            guestInfo.status != AppContext.GuestInfo.GuestStatus.POST_ACCESS) {
                                        // guest pass has expired, show info dialog

                                        if (guestRegistrationExpiredDialogFragment != null) {
                                            // Any status other than ACTIVE, PRE_ACCESS or
                                            // POST_ACCESS counts as expired: an existing dialog is
                                            // updated in place, otherwise a new one is shown and
                                            // kept in the field.
                                            guestRegistrationExpiredDialogFragment.updateGuestInfo(guestInfo);
                                        } else {
                                            //show the dialog
                                            guestRegistrationExpiredDialogFragment = GuestRegistrationExpiredDialogFragment.newInstance(guestInfo);
                                            guestRegistrationExpiredDialogFragment.show(getSupportFragmentManager(), GUEST_PASS_DIALOG_FRAGMENT_TAG);
                                        }
                                    } else {

                                        if (guestRegistrationExpiredDialogFragment != null) {
                                            // The status is usable again, so any expired dialog is
                                            // closed and forgotten.
                                            guestRegistrationExpiredDialogFragment.dismiss();
                                            guestRegistrationExpiredDialogFragment = null;
                                        }

                                        boolean isCurrentStatusActive;
                                        // A missing stored value reads as an empty string, so the
                                        // first status seen counts as a change. Example: stored
                                        // PRE_ACCESS and current ACTIVE is a change, so ACTIVE is
                                        // stored and the prompt shows; the next ACTIVE emission
                                        // does not prompt.
                                        boolean statusDidNotChange = guestInfo.status.toString().equals(sharedPreferences.getString(PREVIOUS_GUEST_STATUS_KEY,""));

                                        if (!statusDidNotChange) {
                                            isCurrentStatusActive = true;
                                            sharedPreferences.edit().putString(PREVIOUS_GUEST_STATUS_KEY, guestInfo.status.toString()).apply();
                                        } else {
                                            isCurrentStatusActive = false;
                                        }

                                        startGuestPassInitialSetup(guestInfo, isCurrentStatusActive);
                                    }
                                }
                                break;

                            case ERROR:
                                break;

                            case LOADING:
                                // Loading shows progress and returns before the endProgress call
                                // below.
                                startProgress();
                                return;

                            default:
                                // Any other status returns without touching progress.
                                return;
                        }

                        // Reached after SUCCESS and ERROR.
                        endProgress();
                    };

            ApplicationPS.getInstance().getAppContextResourceMLD().observe(this, guestPassAppContextObserver);
        }
    }

    /**
     * Handles and displays any guest pass details or statuses based on the specified action type and information.
     * @param guestInfo     guest info from AC to base current experience
     */
    private void startGuestPassInitialSetup(AppContext.GuestInfo guestInfo, boolean promptUserWithChange) {
        // Guest users reach the first-load steps here, because handleQueuedActions returns early
        // for a guest-pass match.
        if (!initialLoadFinished) handleInitialLoadItems();

        if (promptUserWithChange) {
            try {
                // accessConfig is JSON text whose title, description, buttonTitle and buttonAction
                // keys fill a centred prompt; buttonAction is mapped through
                // guestInfo.getPromptAction.
                JSONObject jsonObject = new JSONObject(guestInfo.getAccessConfig());
                PromptManager.Prompt prompt = new PromptManager.Prompt();
                prompt.setPromptCenterText(true);
                prompt.setTitle(jsonObject.getString("title"));
                prompt.setDetail(jsonObject.getString("description"));
                prompt.setPositiveTitle(jsonObject.getString("buttonTitle"));
                prompt.setRawPositiveAction(guestInfo.getPromptAction(jsonObject.getString("buttonAction")));

                PromptManager.shared.showPrompt(prompt, this);
            } catch (Exception e) {
                // Any failure, such as a missing key or invalid JSON, falls back to a welcome
                // dialog whose Continue launches the forced password change.
                e.printStackTrace();
                Common.showAlertDialog(this, "Welcome!", "Please select continue to create a password", "Continue", () -> {
                    Runnable r = LauncherFactory.CreateLauncher(this, null, false, "Update Password", null, "forcechangepass", new String[0]);
                    r.run();
                }, null);
            }
        }
    }

    public void setupClickListeners() {
        binding.homeMenuButton.setOnClickListener(v -> showHideMenu());

        // Adds a touch listener for debug-mode gestures alongside the click listener.
        binding.homeMenuButton.setOnTouchListener(new DebugModeGestureListener());

        // The avatar and both greeting lines share one handler.
        binding.homeTopContent.homeTopUserAvatarIv.setOnClickListener(v -> handleUserInformationTapped());
        binding.homeTopContent.homeTopTopGreetingTv.setOnClickListener(v -> handleUserInformationTapped());
        binding.homeTopContent.homeTopBottomGreetingTv.setOnClickListener(v -> handleUserInformationTapped());

        binding.homeTopContent.homeTopQuickActionIv.setOnClickListener(v -> handleQuickActionTapped());
        binding.homeTopContent.homeTopQuickActionTv.setOnClickListener(v -> handleQuickActionTapped());
    }

    private void handleUserInformationTapped() {
        // The user-information action comes from the home configuration; when there is none, taps
        // do nothing.
        ExecutableAction action = viewModel.getHomeConfiguration() != null ? viewModel.getHomeConfiguration().getUserInformationExecutableAction(this) : null;
        if (action != null) {
            // if there is no submenu, launch immediately
            if (action.getSubDetails() == null) {
                action.launchAction(this, null, false, true, true);
            } else if (action.getSubDetails().size() == 1) {
                // if there is a submenu with only one item, just launch the first one.
                action.getSubDetails().get(0).launchAction(this, null, false, true, true);
            } else {
                // if there is a submenu with at least 2 items, show it
                showBottomSheetMenu(action, false, "user_menu");
            }
        }
    }

    private void handleQuickActionTapped() {
        if (viewModel.getHomeConfiguration() != null && viewModel.getHomeConfiguration().quickAction != null
                && viewModel.getHomeConfiguration().quickAction.mode != null) {

            // Each mode launches a module through LauncherFactory; the switch has no default case,
            // so any other mode does nothing.
            switch (viewModel.getHomeConfiguration().quickAction.mode) {
                case WEATHER:
                    HomeConfiguration.QuickAction quickAction = viewModel.getHomeConfiguration().quickAction;
                    // Weather opens only after a forecast has been loaded into viewModel.weather.
                    // The six arguments are two empty strings, the location name or an empty
                    // string, latitude, longitude and unit.
                    if (viewModel.weather != null) {
                        //launch weather module
                        Runnable r = LauncherFactory.CreateLauncher(this, null, false, "Current Weather", "", "weather",
                                new String[]{"", "", StringUtil.isStringValid(quickAction.locationName) ? quickAction.locationName : "", String.valueOf(quickAction.latitude), String.valueOf(quickAction.longitude), quickAction.unit});
                        r.run();
                    }
                    break;

                case NOTIFICATIONS:
                    // The plain notifications list gets null arguments, while the edit mode below
                    // passes edit as its only argument.
                    Runnable r = LauncherFactory.CreateLauncher(this, null, false, "Notifications", "", "notifications", (String[]) null);
                    r.run();
                    break;

                case EDIT_NOTIFICATIONS:
                    // Reuses r, which is declared in the NOTIFICATIONS case but is in scope for
                    // the whole switch block.
                    r = LauncherFactory.CreateLauncher(this, null, false, "Notifications", "", "notifications", new String[]{"edit"});
                    r.run();
                    break;
            }
        } else {
            Log.d(TAG, "Quick actions were not setup properly to handle tap");
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true shows the tapped item as selected; false leaves the selection unchanged.
        if (item.getItemId() == HomeViewModel.MENU_TAB_BAR_ITEM_ID) {
            showHideMenu();

        } else if (bottomSheetBehavior != null && item.getItemId() == HomeViewModel.HOME_TAB_BAR_ITEM_ID) {
            // The home tab only hides the menu sheet; before the sheet is set up, a home tap goes
            // on to the tab-items check.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        } else if (viewModel.getTabBarMenuItems() != null && item.getItemId() < viewModel.getTabBarMenuItems().size()) {
            // Other item ids are used as indexes into the view model's tab bar items, so only ids
            // below that list's size get here.
            ExecutableAction action = viewModel.getTabBarMenuItems().get(item.getItemId()).executableAction;

            if (action == null) {
                return false;

            } else if (StringUtil.isStringValid(action.getAction())) {
                // The tab stays selected only when no permission request was needed; otherwise
                // false leaves the previous selection in place.
                action.launchAction(this, null, false, true, true, true);
                return !action.permissionRequestNeeded(this);

            } else if (action.getSubDetails() != null && action.getSubDetails().size() > 0) {
                // if there is a submenu, highlight the parent
                showBottomSheetMenu(action, true, "tab_menu");
            }
        }

        return true;
    }

    /**
     * Used when a section is selected to present subsections and items
     *
     * @param section - the section selected
     */
    @Override
    public void sectionSelected(Menu.Section section, boolean animated) {
        // Selecting a section always expands the sheet, and only animated selections show the back
        // button.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.homeMenuBsBackButton.setVisibility(animated ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Used when an item is selected instead of a section
     *
     * @param item - the item selected
     */
    @Override
    public void itemSelected(Menu.Item item) {
        if (item.action != null) {
            // Items without an action do nothing.
            item.action.launchAction(this, null, false, true, true);
        }
    }

    @Override
    public void onMainMenu() {
        // At the root menu there is no previous section, so the back button is hidden.
        binding.homeMenuBsBackButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPromoSelected(AppContext.PromotionalItem item) {
        // Opens the news feed item with two arguments: announcement for announcements and event
        // for any other type, then the promo id.
        Runnable r = LauncherFactory.CreateLauncher(this, null, false, "", "", "newsfeeditem",
                new String[]{(item.type == AppContext.PromotionalItem.ItemType.ANNOUNCEMENT ? "announcement" : "event"), String.valueOf(item.id)});
        r.run();
    }

    @Override
    public void homeButtonClicked(HomeButton button, ExecutableAction action) {

        // Only permissioned sub-actions count, so a permissioned action whose sub-actions all lack
        // permission launches directly.
        ArrayList<ExecutableAction> subDetails = action.getPermissionedSubDetails();

        if (action.isPermissioned()) {
            if (subDetails != null && subDetails.size() > 0) {
                showBottomSheetMenu(action, true, "home_button_menu");
            } else {
                action.launchAction(this, null, false, true, true);
            }
        } else {
            // Actions without permission show the feature-unavailable dialog instead.
            Common.showFeatureUnavailableDialog(this);
        }
    }

    @Override
    public void menuBottomSheetItemSelected(MenuBottomSheetDialogFragment menuBottomSheetDialogFragment, ExecutableAction action) {
        // The sheet closes before the chosen action launches.
        menuBottomSheetDialogFragment.dismiss();
        action.launchAction(this, null, false, true, true);
    }

    @Override
    public void menuBottomSheetDismissed() {
        // Returns the bottom bar selection to the home tab after the sheet closes.
        binding.homeBottomNavigationView.setSelectedItemId(HomeViewModel.HOME_TAB_BAR_ITEM_ID);
    }

    @Override
    public void onDismiss(MembershipCardFragmentDialog membershipCardFragmentDialog) {
        // Returns the bottom bar selection to the home tab when the membership card dialog is
        // dismissed.
        binding.homeBottomNavigationView.setSelectedItemId(HomeViewModel.HOME_TAB_BAR_ITEM_ID);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles both location codes; any other request code reaches only the superclass.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE || requestCode == LOCATION_ALWAYS_PERMISSION_REQUEST_CODE) {

            // On API 29 and above, the foreground result is followed by the background request
            // without reading grantResults, so monitoring waits for that second result.
            if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // for location, if option 1 is granted and API >= 29, request for permission option 2
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        LOCATION_ALWAYS_PERMISSION_REQUEST_CODE);

            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Reached for the foreground result below API 29, or for the background result; a
                // granted first result starts location monitoring.
                handlePermissionedItems();
            }
        }
    }

    // DEEP LINK CALLBACKS

    @Override
    public void onDeepLinkLoading() {
        // Progress stays up until the action or error callback ends it.
        startProgress();
    }

    @Override
    public void onDeepLinkAction(ExecutableAction action) {
        endProgress();
        // The resolved action launches with the same flags as a menu item's action.
        action.launchAction(this, null, false, true, true);
    }

    @Override
    public void onDeepLinkError(String message) {
        endProgress();
        // Shows the error message with a localized back button title.
        PromptUtil.showErrorPrompt(this, message, StringUtilKt.getLocalizableString(R.string.prompt_back_button), null);
    }
}
