/*
 * Hosts a full-screen browser screen that opens one URL and routes every navigation through a
 * custom client. The client turns each link into a deep link, a server-side redirect lookup, an
 * in-app PDF render, a mail or phone action, a calendar insert built from a downloaded ICS file,
 * or a plain page load. onCreate builds a weighted top bar, configures the WebView and starts the
 * first navigation by calling the client's shouldOverrideUrlLoading directly. Each handled
 * navigation is broadcast locally so the receiver can swap the right-hand buttons between share
 * and back/forward. When an SSO configuration arrives in the intent, the page start and finish
 * callbacks drive an automated login: a cover view hides the login page, injected script submits
 * stored credentials, a fragment asks for missing ones, and a repeating timer removes the cover
 * once loading settles away from the login pages.
 */
package com.tordeno.android.golfer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.CalendarContract;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.deeplink.DeepLinkHandler;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.entities.ICSConfiguration;
import com.tordeno.android.golfer.entities.SSOConfiguration;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DownloadFileFromURL;
import com.tordeno.android.util.FSOUtils;
import com.tordeno.android.util.FileUtil;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.PromptUtil;
import com.tordeno.android.util.StringUtil;
import com.tordeno.android.util.StringUtilKt;
import com.tordeno.android.util.UrlUtil;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

/**
 * Acts as listener for both the credentials fragment (submit and cancel) and the deep link handler
 * (loading, action, error), so those components report back into this screen's progress and
 * navigation state.
 */
public class GolferWebView extends ProgressDialogActivity implements SSOCredentialsFragment.SSOCredentialsFragmentInteractionListener , DeepLinkHandler.DeepLinkListener{

    ImageButton cancelButton;

    /**
     * Kept as a final field so anonymous classes and lambdas below can use the activity as a
     * Context without qualifying GolferWebView.this.
     */
    final Context context = this;

    /**
     * Request code handed to startActivityForResult when the system calendar insert screen is
     * opened for a parsed ICS event.
     */
    static final int ADD_TO_CALENDAR = 43;
    /**
     * Assigned as the id of the credentials container so fragment transactions can replace into it
     * by this fixed id.
     */
    static final int FRAGMENT_VIEW_ID = 4356346;

    private SSOConfiguration mSSOConfiguration;
    /**
     * Boxed flag set true in onPageStarted and false in onPageFinished; the login timer reads it
     * to wait until no page is loading before removing the cover.
     */
    private Boolean mIsWebViewLoading;
    /**
     * True while injected login script is expected to be submitting credentials; onPageFinished
     * uses it both to decide whether a login-page load is final and to count failed attempts.
     */
    Boolean mIsAttemptingLogin = false;
    /**
     * URL reported by the latest onPageStarted; onPageFinished compares against it to recognise a
     * load that ended on the URL it began with, then clears it.
     */
    private String mLastPageStartUrl;
    /**
     * Counts returns to the login page during an attempt; reset to 0 on a successful load or when
     * credentials are invalidated.
     */
    private int mFailedLoginAttempts = 0;
    /**
     * Pending callbacks from SSOConfiguration while the credentials fragment is showing; consumed
     * and nulled in onSSOCredentialsSubmit so they fire once.
     */
    private SSOConfiguration.CollectCredentialsCallbacks mCollectCredentialsCallbacks;
    /**
     * Repeating timer that removes the cover after login; created only when null and nulled
     * whenever it is cancelled.
     */
    private Timer mLoginTimer;
    /**
     * True when this screen was opened for a popup window; the back chevron then closes the screen
     * instead of stepping through history.
     */
    private boolean isNewWindow = false;
    private ICSConfiguration icsConfiguration;
    private DownloadFileFromURL pdfDownloadTask;
    /**
     * Read from the intent; together with isViewingPdf it forces the share button onto the bar
     * even when the URL itself has no file suffix.
     */
    private boolean mForceShareable = false;
    /**
     * Reset on every handled navigation and set true only when the PDF check reports a PDF.
     */
    private boolean isViewingPdf = false;
    /**
     * True until the first URL passes through the client; while true the skip list is ignored, so
     * the starting URL always gets this screen's own handling.
     */
    private boolean isInitialLoad = true;

    // Hosts whose pages are shared as links
    ArrayList<String> mOverrideShareableUrls;
    /**
     * Intent extra holding one host string that replaces the default shareable hosts.
     */
    public static final String CUSTOM_SHARABLE_URL_KEY = "custom_sharable_urls";
    /**
     * Intent extra key for mForceShareable; also copied onto popup windows so they share the same
     * way.
     */
    public static final String FORCE_SHAREABLE = "force_shareable";
    /**
     * Intent extra key enabling loads with the headers from Common.getSecureHeaders.
     */
    public static final String ADD_SECURE_HEADERS_KEY = "add_secure_headers";

    FrameLayout mFragmentContainer;
    FrameLayout mCoverView;
    ImageButton mShareButton;
    ImageButton mWebViewBackButton;
    ImageButton mWebViewForwardButton;
    LinearLayout mTopLinearLayout;
    /**
     * Substrings loaded from app configuration; after the initial load any URL containing one of
     * them is left for the WebView to load itself.
     */
    private ArrayList<String> skipOverrideUrls = new ArrayList<>();
    String mTitle;
    String url;
    /**
     * Read from the intent; when true, plain page loads go through Common.getSecureHeaders instead
     * of a bare loadUrl.
     */
    Boolean addSecureHeaders = false;
    /**
     * File extension appended to the share download's file name; set to pdf, jpg or png by the
     * navigation handling and otherwise kept from an earlier navigation.
     */
    String mFileExtension;
    WebView mWebView;
    ProgressBar progressBar;

    final String TAG = "GolferWebView";

    /**
     * Action name shared by the sender in GolferWebViewClient and the receiver registered in
     * onCreate.
     */
    final String WEB_VIEW_URL_CHANGED_INTENT_NAME = "web-view-url-changed-intent" ;
    /**
     * Receives the URL of each handled navigation and rebuilds the right-hand buttons for it;
     * registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver mWebViewUrlChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String updatedUrl = intent.getStringExtra("url");
            updateRightNavButtonsForUrl(updatedUrl);
        }
    };


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "ResourceType", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getSupportActionBar can return null; any exception is swallowed so the screen still
        // builds without hiding a bar.
        try {
            getSupportActionBar().hide();
        }
        catch(Exception exc){
            // Don't care
        }

        // Turns on ical4j relaxed parsing process-wide before any ICS download, so loosely
        // formatted calendar files can still be parsed in the ICS branch below.
        net.fortuna.ical4j.util.CompatibilityHints.setHintEnabled(net.fortuna.ical4j.util.CompatibilityHints.KEY_RELAXED_PARSING, true);

        // Built from the app dictionary; its isURLAnICSFile decides which navigations are treated
        // as calendar files.
        icsConfiguration = new ICSConfiguration(ApplicationPS.sharedInstance.getDictionary("PacesetterWebViewICSConfig"));

        // Shareable host passed in the intent, or the defaults
        String customShareableURLKeys = getIntent().getStringExtra(CUSTOM_SHARABLE_URL_KEY);
        // A custom value replaces the defaults entirely and is stored as one entry without
        // splitting, so "a.com,b.com" would be a single host string compared whole against URL
        // hosts.
        if (StringUtil.isStringValid(customShareableURLKeys)) {
            String[] hosts = new String[]{ customShareableURLKeys };
            mOverrideShareableUrls = new ArrayList<>(Arrays.asList(hosts));
        } else {
            // Defaults
            String[] hosts = new String[]{ "spark.adobe.com", "express.adobe.com", "new.express.adobe.com" };
            mOverrideShareableUrls = new ArrayList<>(Arrays.asList(hosts));
        }

        setContentView(R.layout.activity_golfer_webview);

        Intent myIntent = getIntent();
        Bundle myBundle = myIntent.getExtras();

        // This local shadows the url field; everything in onCreate, including the share listener
        // and the first navigation, uses the local value.
        String url = myBundle.getString("url");
        mTitle = myBundle.getString("title", "");
        mForceShareable = myIntent.getBooleanExtra(FORCE_SHAREABLE, false);
        addSecureHeaders = myIntent.getBooleanExtra(ADD_SECURE_HEADERS_KEY, false);
        isNewWindow = myIntent.getBooleanExtra("isNewWindow", false);

        // Relative paths are prefixed with the API base URL, so "/events/1" becomes that base plus
        // "/events/1"; the "http" prefix test also lets https URLs through unchanged.
        if (url != null && !url.startsWith("http")) {
            url = getString(R.string.api_base_url) + url;
        }

        // A null or invalid URL becomes an empty string so the later toLowerCase, URL parsing and
        // HttpUrl.parse calls get a string rather than null.
        if(!StringUtil.isStringValid(url)) {
            url = "";
        }

        mTopLinearLayout = findViewById(R.id.top_linear_layout);
        mTopLinearLayout.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());

        // Child weights add up to 9: back arrow 2, title 5, and on the right either the share
        // button (2) or the back and forward chevrons (1 each).
        mTopLinearLayout.setWeightSum(9);

        Typeface typeface  = ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR);

        cancelButton = new ImageButton(this);
        cancelButton.setImageDrawable(getResources().getDrawable(R.drawable.arrow_back_white_36dp));
        cancelButton.setColorFilter(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        cancelButton.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 2;
        cancelButton.setLayoutParams(params);
        cancelButton.setOnClickListener((View view) -> {
            // Closes the whole screen at once, whatever history the WebView holds.
            finish();
        });

        mTopLinearLayout.addView(cancelButton);

        TextView textView = new TextView(this);
        textView.setText(mTitle);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        textLayoutParams.weight = 5;
        textView.setLayoutParams(textLayoutParams);

        if (typeface != null) {
            textView.setTypeface(typeface);
        }

        mTopLinearLayout.addView(textView);

        // Share button
        mShareButton = new ImageButton(this);
        mShareButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_share));
        mShareButton.setColorFilter(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        mShareButton.setBackgroundColor(Color.TRANSPARENT);
        params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 2;
        mShareButton.setLayoutParams(params);
        // Captures the starting URL for the listener, so the share download always fetches the URL
        // this screen opened with, not the page currently shown.
        String finalUrl = url;
        mShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Shares the current page as a text link when its host is in the override
                    // list; a null or malformed URL throws MalformedURLException, which falls
                    // through to the file download below.
                    String webUrlLink = mWebView.getUrl();
                    boolean shouldOpenURLInBrowser = false;
                    URL netUrl = new URL(webUrlLink);
                    if (mOverrideShareableUrls.contains(netUrl.getHost())) {
                        shouldOpenURLInBrowser = true;
                    }

                    if (shouldOpenURLInBrowser) {
                        // Share the page link as text
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");

                        intent.putExtra(Intent.EXTRA_TEXT, webUrlLink);
                        context.startActivity(intent);
                        return;
                    }
                } catch (MalformedURLException e) {}

                // Downloads the file off the UI thread with a progress dialog, then offers the
                // saved local file to other apps through a send intent.
                DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(GolferWebView.this) {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        startProgress("Downloading file");

                    }

                    @Override
                    protected void onPostExecute(String fileName) {
                        endProgress();

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // Any file not ending in pdf or jpg is shared as image/png.
                        if(fileName.endsWith("pdf")) {
                            intent.setType("application/pdf");
                        } else if(fileName.endsWith("jpg")) {
                            intent.setType("image/jpeg");
                        } else {
                            intent.setType("image/png");
                        }
                        File imageFile = new File(fileName);
                        // FileProvider turns the local path into a content URI that other apps may
                        // read; the authority string must match a provider declared for this
                        // package or getUriForFile throws.
                        Uri imageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".com.tordeno.android.golfer.provider", imageFile);

                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);

                        context.startActivity(intent);
                    }
                };
                // Falls back to the localized "share" string when the title is not valid; a title
                // "Course Map" with mFileExtension "pdf" becomes "Course_Map.pdf".
                String fileTitle = StringUtilKt.getValidString(mTitle, StringUtilKt.getLocalizableString(R.string.share));
                downloadFileFromURL.execute(finalUrl, fileTitle.replace(" ", "_") + "." + mFileExtension);

            }
        });

        mWebViewBackButton = new ImageButton(this);
        mWebViewBackButton.setImageDrawable(getResources().getDrawable(R.drawable.mdtp_ic_chevron_left_black_24dp));
        mWebViewBackButton.setColorFilter(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        mWebViewBackButton.setBackgroundColor(Color.TRANSPARENT);
        params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        mWebViewBackButton.setLayoutParams(params);
        mWebViewBackButton.setOnClickListener((View v) -> {
            // A popup copy of this screen has no history of its own, so back closes it; otherwise
            // back only steps when the WebView has history.
            if (isNewWindow) {
                finish();
            } else if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
        });

        mWebViewForwardButton = new ImageButton(this);
        mWebViewForwardButton.setImageDrawable(getResources().getDrawable(R.drawable.mdtp_ic_chevron_right_black_24dp));
        mWebViewForwardButton.setColorFilter(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        mWebViewForwardButton.setBackgroundColor(Color.TRANSPARENT);
        params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        mWebViewForwardButton.setLayoutParams(params);
        mWebViewForwardButton.setOnClickListener((View v) -> {
            if (mWebView.canGoForward()) {
                mWebView.goForward();
            }
        });

        progressBar = (ProgressBar)findViewById(R.id.progress_bar);

        mWebView = (WebView)findViewById(R.id.mWebView);
        // Multiple-window support plus script-opened windows makes window.open reach
        // onCreateWindow below instead of being ignored.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);
        // Third-party cookies are accepted for this WebView, and mixed content runs in
        // compatibility mode.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        final WebSettings webSettings = mWebView.getSettings();

        // JavaScript and script-opened windows are set again through the same settings object, and
        // DOM storage is enabled for pages that use localStorage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.setWebChromeClient(new WebChromeClient(){
            public void onProgressChanged(WebView view, int progress) {
                // WebView reports 0 to 100, which maps straight onto the progress bar.
                progressBar.setProgress(progress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // An SSO configuration can list popup messages to confirm silently, so alerts
                // raised during automated login do not stop the flow for a dialog.
                if (mSSOConfiguration != null && mSSOConfiguration.shouldBypassPopup(message)) {
                    result.confirm();
                    return true;
                }

                // Passing null as the back label makes an alert show only the confirm button.
                showJSAlertDialog(view.getContext(),
                                  StringUtil.getLocalizableString(view.getContext(), R.string.prompt_alert_header),
                                  message,
                                  StringUtil.getLocalizableString(view.getContext(), R.string.prompt_confirm_button),
                                  null, result);
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                if (mSSOConfiguration != null && mSSOConfiguration.shouldBypassPopup(message)) {
                    result.confirm();
                    return true;
                }

                // Confirm dialogs get both buttons: OK resolves the page's confirm() as true, back
                // resolves it as false.
                showJSAlertDialog(view.getContext(),
                                  StringUtil.getLocalizableString(view.getContext(), R.string.prompt_confirm_header),
                                  message,
                                  StringUtil.getLocalizableString(view.getContext(), R.string.prompt_confirm_button),
                                  StringUtil.getLocalizableString(view.getContext(), R.string.prompt_back_button), result);
                return true;
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Throwaway WebView that only receives the popup's first navigation; it is never
                // added to the layout and is destroyed once that URL has been handed on.
                WebView newWebView = new WebView(view.getContext());
                newWebView.getSettings().setJavaScriptEnabled(true);
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Redirect URLs are resolved server-side with the main WebView's current
                        // URL as referer, and the result loads in the main WebView rather than a
                        // new screen.
                        if (url != null && mSSOConfiguration != null && mSSOConfiguration.isUrlRedirect(url)) {
                            fetchAndNavigateRedirect(url, mWebView.getUrl());
                            view.destroy();
                            return true;
                        } else if (!handlingDeepLink(mWebView, url)) {
                            Intent intent = new Intent(view.getContext(), GolferWebView.class);
                            intent.putExtra("title", mTitle);
                            intent.putExtra("overrideSSOKey", mSSOConfiguration);
                            intent.putExtra("isNewWindow", true);
                            intent.putExtra(FORCE_SHAREABLE, mForceShareable);
                            intent.putExtra("url", url);

                            view.getContext().startActivity(intent);
                        }
                        view.destroy();

                        /* The URL is handled by a new activity or a deep link, never by this temporary WebView */
                        return true;
                    }
                });
                // The temporary view must be handed back through the transport and the message
                // sent, or the WebView does not create the popup and the new view gets no
                // navigation.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });

        GolferWebViewClient webViewClient = new GolferWebViewClient();
        mWebView.setWebViewClient(webViewClient);
        // The skip list is loaded before the first navigation because shouldOverrideUrlLoading
        // reads it.
        setWebViewSkipOverrideUrls();
        // Calling the client directly sends the starting URL through the same PDF, ICS, phone,
        // mail and header handling as later links, and clears isInitialLoad.
        webViewClient.shouldOverrideUrlLoading(mWebView, url);

        // The broadcast from the direct call above is sent before the receiver below is
        // registered, so the buttons for the starting URL are set here explicitly.
        updateRightNavButtonsForUrl(url);

        LocalBroadcastManager.getInstance(this).registerReceiver(mWebViewUrlChangedReceiver, new IntentFilter(WEB_VIEW_URL_CHANGED_INTENT_NAME));

        // The SSO configuration is only built when the "signed" extra is true and from the string
        // under overrideSSOKey; any failure leaves it null and the screen works as a plain
        // browser.
        if (myIntent.getBooleanExtra("signed", false)) {
            try {
                mSSOConfiguration = new SSOConfiguration(getIntent().getExtras().getString("overrideSSOKey", null));
            } catch( Exception exc) {
                mSSOConfiguration = null;
                Log.d(TAG, "No SSO config created...");
            }
        }

        if (mSSOConfiguration != null) {
            // The cover view is only looked up with an SSO configuration; other code touches it
            // only behind SSO checks.
            mCoverView = findViewById(R.id.cover_view);
        }

        // An SSO user agent wins; otherwise a userAgentString query parameter on the starting URL
        // is used, which HttpUrl already decodes and setCustomUserAgent decodes once more.
        if (mSSOConfiguration != null && StringUtil.isStringValid(mSSOConfiguration.getUserAgent())) {
            setCustomUserAgent(mSSOConfiguration.getUserAgent());
        } else {
            // Safe check for user agent query param
            HttpUrl parse = HttpUrl.parse(url);
            if (parse != null && StringUtil.isStringValid(parse.queryParameter("userAgentString"))) {
                setCustomUserAgent(parse.queryParameter("userAgentString"));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen under a fixed analytics name each time it returns to the foreground.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Web View", null);
    }

    private void setCustomUserAgent(String stringUserAgent) {
        try {
            // URL-decodes the agent before applying it, so '+' becomes a space and %XX sequences
            // become characters; with the UTF-8 name given, the exception branch is not expected
            // to run.
            mWebView.getSettings().setUserAgentString(URLDecoder.decode(stringUserAgent, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void showSSOCredentialsFragment(Boolean showFragment) {
        // Without an SSO configuration there is nothing to collect, so both showing and hiding are
        // skipped.
        if (mSSOConfiguration == null) { return; }

        // The container is looked up once and given FRAGMENT_VIEW_ID so the fragment manager can
        // replace into it by that id.
        if (mFragmentContainer == null) {
            mFragmentContainer = findViewById(R.id.credentials_frame_layout);
            mFragmentContainer.setId(FRAGMENT_VIEW_ID);
        }

        if (showFragment) {
            SSOCredentialsFragment ssoCredentialFragment = SSOCredentialsFragment.newInstance(mSSOConfiguration);
            // The fragment goes on the back stack, so a back press removes it rather than closing
            // the screen first.
            getSupportFragmentManager().beginTransaction().replace(FRAGMENT_VIEW_ID, ssoCredentialFragment).addToBackStack(null).commit();

            mFragmentContainer.setVisibility(View.VISIBLE);
            // Showing the fragment also shows the cover view; hiding only hides the container and
            // leaves the cover as it is.
            mCoverView.setVisibility(View.VISIBLE);
        }
        else {
            mFragmentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy()  {
        // The receiver is unregistered first so no late URL broadcast rebuilds buttons on a
        // finishing screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWebViewUrlChangedReceiver);
        super.onDestroy();

        if (pdfDownloadTask != null) {
            // Cancelling marks the PDF task so its onPostExecute returns before touching the
            // views.
            pdfDownloadTask.cancel(true);
        }

        if (mLoginTimer != null) {
            // Stops the repeating login check so it posts no more work to the UI thread after
            // destruction.
            mLoginTimer.cancel();
            mLoginTimer = null;
        }
    }

    private void updateRightNavButtonsForUrl(String url) {
        // All right-side buttons are removed before one set is added back; removing a child that
        // is not present does nothing, so repeated calls never duplicate buttons.
        mTopLinearLayout.removeView(mShareButton);
        mTopLinearLayout.removeView(mWebViewBackButton);
        mTopLinearLayout.removeView(mWebViewForwardButton);

        String urlLowerCase = url.toLowerCase();
        // The suffix tests are case-insensitive and have no dot, so ".../card.PNG" and
        // ".../getpdf" both show the share button; a PDF found by content also does when sharing
        // is forced.
        if (urlLowerCase.endsWith("pdf") || urlLowerCase.endsWith("jpg") ||
            urlLowerCase.endsWith("png") || urlLowerCase.endsWith("jpeg") ||
            (isViewingPdf && mForceShareable)) {
            mTopLinearLayout.addView(mShareButton);
        } else {
            boolean shouldShareURLInBrowser = false;
            try {
                URL netUrl = new URL(url);
                // A URL that is not a file but whose host is in the override list also gets the
                // share button, matching the text-link branch of the share listener.
                if (mOverrideShareableUrls.contains(netUrl.getHost())) {
                    shouldShareURLInBrowser = true;
                }
            } catch (MalformedURLException e) {}

            if (shouldShareURLInBrowser) {
                mTopLinearLayout.addView(mShareButton);
            } else {
                mTopLinearLayout.addView(mWebViewBackButton);
                mTopLinearLayout.addView(mWebViewForwardButton);
            }
        }
    }

    // MARK - SSOCredentialsFragmentInteractionListener

    @Override
    public void onSSOCredentialsSubmit(String username, String password) {
        // The fragment is only shown when a configuration exists, so the configuration is non-null
        // here; credentials are saved before the pending callback receives them.
        mSSOConfiguration.saveCredentials(this, username, password);

        showSSOCredentialsFragment(false);

        if (mCollectCredentialsCallbacks != null) {
            mCollectCredentialsCallbacks.credentialsSet(username, password);
            // Nulled after one use so a second submit cannot resume the same login twice.
            mCollectCredentialsCallbacks = null;
        }
    }

    // MARK - SSO Attempting Login

    public void setAttemptingLogin(Boolean shouldAttempt) {
        // Starting an attempt starts a timer that runs immediately and then every 3000 ms;
        // stopping an attempt cancels and clears it.
        mIsAttemptingLogin = shouldAttempt;
        if (shouldAttempt && mLoginTimer == null) {
            mLoginTimer = new Timer();
            mLoginTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on a background thread, so all view checks and changes are
                    // posted to the UI thread.
                    runOnUiThread(() -> {
                                            // The cover is removed only when it is still showing,
                                            // no page is loading, and the current URL is neither a
                                            // login page nor part of the login process; the timer
                                            // then stops itself.
                                            if (mCoverView.getVisibility() != View.GONE &&
                                                    mSSOConfiguration != null &&
                                                    !mIsWebViewLoading &&
                                                    !mSSOConfiguration.isUrlLoginPage(mWebView.getUrl()) &&
                                                    !mSSOConfiguration.isUrlLoginProcess(mWebView.getUrl())) {

                                                mCoverView.setVisibility(View.GONE);
                                                mLoginTimer.cancel();
                                                mLoginTimer = null;
                                            }
                                        });
                }
            }, 0, 3000);
        }
        else {
            if (mLoginTimer != null) {
                mLoginTimer.cancel();
                mLoginTimer = null;
            }
        }
    }

    // SSOCredentialsFragmentInteractionListener

    @Override
    public void onRequestedCancel() {
        // Cancelling credential entry closes the whole screen, since the signed page cannot load
        // without credentials.
        finish();
    }

    // Shows a JS alert/confirm as a native dialog

    private void showJSAlertDialog(Context context, String title, String message, String okButton, String backButton, JsResult result) {
        // Every button resolves the JsResult, so the page's blocked alert or confirm call always
        // receives an answer.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, (dialog, i) -> result.confirm());

        if (Common.isStringValid(backButton)) {
            builder.setNegativeButton(backButton, (dialog, i) -> result.cancel());
        }
        final AlertDialog dialogAlert = builder.create();
        // Button colours are set in the show listener because getButton only returns the buttons
        // once the dialog has been shown.
        dialogAlert.setOnShowListener(arg0 -> {
            dialogAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(BrandAttribute.brandSectionColor());
            if (Common.isStringValid(backButton)) {
                dialogAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(BrandAttribute.brandSectionColor());
            }
        });
        dialogAlert.show();
    }

    private void showInvalidIcsLinkPopup() {
        Common.showAlertDialog(this, "Error", "Unable to add this event to your calendar.", "OK", null, null);
    }

    private boolean handlingDeepLink(WebView view, String url) {
        // Returns true when the URL was consumed: app deep links go to DeepLinkHandler, which
        // reports back through the DeepLinkListener methods at the end of this class.
        if (UrlUtil.isDeepLinkUrl(url)) {
            DeepLinkHandler.handleDeepLinkUrl(view.getContext(), url);
            return true;

        }
        else if (UrlUtil.isUrlBranchIntent(url)) {
            // URLs accepted by UrlUtil.isUrlBranchIntent go to the system as a view intent; if no
            // activity can start, an error prompt is shown and the URL still counts as handled.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
            }
            catch (Exception e) {
                PromptUtil.showErrorPrompt(context, StringUtilKt.getLocalizableString(R.string.default_error_message),
                        StringUtilKt.getLocalizableString(R.string.go_back),
                        null);
            }

            return true;
        }

        return false;
    }

    private void fetchAndNavigateRedirect(String loginLandingUrl, String referer) {
        final WebView webView = this.mWebView;

        // The user agent is read before the thread starts so the background thread does not touch
        // WebView settings.
        String userAgent = webView.getSettings().getUserAgentString();

        new Thread(() -> {
            // Cookies for the landing URL are passed along so the server-side lookup is made with
            // the same session as the WebView.
            String cookie = CookieManager.getInstance().getCookie(loginLandingUrl);
            String redirectUrl = FSOUtils.fetchRedirectUrl(loginLandingUrl, cookie, userAgent, referer);

            // A null result loads nothing; a found redirect is posted back so loadUrl runs on the
            // WebView's own thread.
            if (redirectUrl != null) {
                webView.post(() -> webView.loadUrl(redirectUrl));
            }
        }).start();
    }

    private void setWebViewSkipOverrideUrls() {
        ArrayList<String> webViewSkipOverrideUrls;

        try {
            // A missing, empty or unreadable configuration array gives an empty list, so
            // shouldSkipOverrideUrl never matches and every URL is handled by this screen.
            JSONArray globalUrls = ApplicationPS.sharedInstance.getJSONArray("PacesetterWebViewSkipOverrideUrls");
            if (globalUrls != null && globalUrls.length() > 0) {
                int length = globalUrls.length();
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < length; i ++) {
                    urls.add(globalUrls.getString(i));
                }
                webViewSkipOverrideUrls = urls;
            } else {
                webViewSkipOverrideUrls = new ArrayList<>();
            }
        } catch (Exception ex) {
            webViewSkipOverrideUrls = new ArrayList<>();
        }
        skipOverrideUrls = webViewSkipOverrideUrls;
    }

    private boolean shouldSkipOverrideUrl(String url) {
        for (String skipOverrideUrl : skipOverrideUrls) {
            if (url.contains(skipOverrideUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Central navigation router; it runs for the starting URL, called from onCreate, and for links
     * the page follows.
     */
    private class GolferWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Order matters: deep links first, then SSO redirects, then the skip list, and only
            // then the content-based branches below.
            if (handlingDeepLink(webView, url)) {
                return true;
            }

            if (url != null && mSSOConfiguration != null && mSSOConfiguration.isUrlRedirect(url)) {
                fetchAndNavigateRedirect(url, webView.getUrl());
                return true;
            }
            // After the initial load, configured URLs are left to the WebView itself
            else if (!isInitialLoad && shouldSkipOverrideUrl(url)) {
                return false;
            }
            // Cleared only after the deep link, redirect and skip checks, so the first URL that
            // reaches this point is the one that ends the initial load.
            isInitialLoad = false;
            Intent intent = new Intent(WEB_VIEW_URL_CHANGED_INTENT_NAME);
            intent.putExtra("url", url);
            LocalBroadcastManager.getInstance(GolferWebView.this).sendBroadcast(intent);


            // Each branch below decides how the URL is shown; this method never returns false
            // after this point, so it does the loading itself.
            FileUtil.checkIfPDF(url, (isPDF, linkUrl) -> {
                // Reset first so a later non-PDF page no longer forces the share button.
                isViewingPdf = false;

                if (isPDF) {
                    isViewingPdf = true;

                    mFileExtension = "pdf";
                    Log.d("GolferWebView", "enter pdf code");

                    // Hide the WebView
                    webView.setVisibility(View.GONE);

                    // Hide the ProgressBar
                    progressBar.setVisibility(View.GONE);

                    // Prefers the link URL reported by the PDF check when valid, so the button
                    // choice uses the real file address.
                    updateRightNavButtonsForUrl(StringUtilKt.isStringValid(linkUrl) ? linkUrl : url);

                    final PDFView pdfView = findViewById(R.id.pdfWebView);

                    try {
                        pdfDownloadTask = new DownloadFileFromURL(GolferWebView.this) {

                            // A weak reference lets the check below skip rendering when the
                            // activity has finished or been destroyed before the download ends.
                            private final WeakReference<GolferWebView> activityReference = new WeakReference<GolferWebView>(GolferWebView.this);

                            @Override
                            protected void onPostExecute(String fileName) {
                                // Set when onDestroy cancels the task; returning here keeps a
                                // finished screen from loading a PDF.
                                if (isCancelled()) {
                                    return;
                                }

                                if (StringUtilKt.isStringValid(fileName)) {
                                    GolferWebView activity = activityReference.get();
                                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                        return;
                                    }

                                    // Create the File object
                                    File pdfFile = new File(fileName);

                                    // Log file size and path
                                    Uri pdfUri = FileProvider.getUriForFile( GolferWebView.this.context, GolferWebView.this.context.getApplicationContext().getPackageName() + ".com.tordeno.android.golfer.provider", pdfFile);
                                    Log.d(TAG, String.format("File size: %s", pdfFile.length()));
                                    Log.d(TAG, String.format("File path: %s", fileName));
                                    Log.d(TAG, String.format("File uri: %s", pdfUri));

                                    // Load pdf file
                                    pdfView
                                            .fromUri(pdfUri)
                                            .onRender(nbPages -> pdfView.fitToWidth(0))
                                            .onError(t -> {
                                                Log.d(TAG, "pdfView onError: " + t.getMessage());
                                                // Render failures show an error dialog instead of
                                                // leaving a blank area, since the WebView is already
                                                // hidden.
                                                Common.showAlertDialog(GolferWebView.this,
                                                                getString(R.string.prompt_error_header),
                                                                getString(R.string.pdf_error_message),
                                                                getString(R.string.ok), null, null);
                                            })
                                            .load();
                                }
                            }
                        };

                        // The PDF is always saved under the same fixed file name.
                        pdfDownloadTask.execute(url, "tempfile.pdf");

                    } catch (Exception e) {
                        Log.d(TAG, String.valueOf(e));
                        Toast.makeText(GolferWebView.this.context, "Sorry, something went wrong with the PDF", Toast.LENGTH_LONG).show();
                    }

                }
                else if (url != null && url.length() >= 7 && url.substring(0, 7).equalsIgnoreCase("mailto:")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    webView.getContext().startActivity(i);
                }
                else if (url != null && url.length() >= 4 && url.substring(0, 4).equalsIgnoreCase("tel:")) {
                    // The number after "tel:" is wrapped into an action string, so "tel:123"
                    // becomes "||call|123", which ExecutableAction parses for the call launcher.
                    String action = String.format("||call|%s",url.substring(4));

                    try {
                        ExecutableAction executableAction = new ExecutableAction(action, true);

                        LauncherFactory.CreateLauncher(context,
                                null,
                                Boolean.valueOf(false),
                                executableAction.getTitle(),
                                executableAction.getSubtitle(),
                                executableAction.getAction(),
                                executableAction.getArgs().toArray(new String[0])).run();
                    }
                    catch (Exception ex) {
                        Log.d(TAG, ex.getMessage());
                        Toast.makeText(context, "Sorry, unable to start call", Toast.LENGTH_LONG).show();
                    }
                }
                else if (icsConfiguration.isURLAnICSFile(url)) {
                    try {
                        // define the request-object
                        String cookie = CookieManager.getInstance().getCookie(url);
                        if (cookie != null) {
                            List<String> items = Arrays.asList(cookie.split("; "));
                            cookie = String.join(",", items);
                        }

                        // initialize a new http request for the ics-file
                        OkHttpClient httpClient = new OkHttpClient();

                        Request.Builder requestBuilder = new Request.Builder()
                                .url(url.trim());
                        if (cookie != null) {
                            requestBuilder.addHeader("Cookie", cookie);
                        }
                        Request request = requestBuilder.build();

                        // Wrapped as a Runnable because OkHttp callbacks run on a background
                        // thread and the popup must be posted to the UI thread.
                        Runnable errorAddingCalendar = () -> showInvalidIcsLinkPopup();

                        startProgress("Getting event details...");
                        // The request runs asynchronously; progress ends in both the failure and
                        // the response callback before any outcome is handled.
                        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
                            public void onFailure(Call call, IOException e) {
                                endProgress();
                                runOnUiThread(errorAddingCalendar);
                            }

                            public void onResponse(Call call, Response response) throws IOException {
                                endProgress();

                                if (response.body() != null) {

                                    try {
                                        net.fortuna.ical4j.data.CalendarBuilder builder = new net.fortuna.ical4j.data.CalendarBuilder();
                                        // Only the first component is used, and only when it is an
                                        // event; a file whose first component is not an event ends
                                        // with no dialog and no error.
                                        net.fortuna.ical4j.model.Calendar calendar = builder.build(response.body().byteStream());
                                        net.fortuna.ical4j.model.ComponentList components = calendar.getComponents();
                                        if (components != null && components.size() > 0) {
                                            net.fortuna.ical4j.model.Component component = (net.fortuna.ical4j.model.Component) components.get(0);

                                            if (component instanceof net.fortuna.ical4j.model.component.VEvent) {
                                                net.fortuna.ical4j.model.component.VEvent vEvent = (net.fortuna.ical4j.model.component.VEvent) component;
                                                Intent intent = new Intent(Intent.ACTION_INSERT);
                                                intent.setType("vnd.android.cursor.item/event");
                                                // Summary and start date are read unconditionally;
                                                // description, end date and location are added only
                                                // when present; times are epoch milliseconds.
                                                intent.putExtra(CalendarContract.Events.TITLE, vEvent.getSummary().getValue());
                                                if (vEvent.getDescription() != null) {
                                                    intent.putExtra(CalendarContract.Events.DESCRIPTION, vEvent.getDescription().getValue());
                                                }
                                                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, vEvent.getStartDate().getDate().getTime());
                                                if (vEvent.getEndDate() != null) {
                                                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, vEvent.getEndDate().getDate().getTime());
                                                }
                                                if (vEvent.getLocation() != null) {
                                                    intent.putExtra(CalendarContract.Events.EVENT_LOCATION, vEvent.getLocation().getValue());
                                                }
                                                // Opens the system calendar insert screen with the
                                                // fields filled in, under the ADD_TO_CALENDAR
                                                // request code.
                                                startActivityForResult(intent, ADD_TO_CALENDAR);
                                            }
                                        }
                                    } catch (FileNotFoundException e) {
                                        Log.d(TAG, e.getMessage());
                                        runOnUiThread(errorAddingCalendar);
                                    } catch (net.fortuna.ical4j.data.ParserException e) {
                                        Log.d(TAG, e.getMessage());
                                        runOnUiThread(errorAddingCalendar);
                                    } finally {
                                        // The response is closed in finally so the connection is
                                        // released whether parsing succeeds or fails.
                                        response.close();
                                    }

                                } else {
                                    // A response without a body counts as a failed calendar add.
                                    runOnUiThread(errorAddingCalendar);
                                }
                            }
                        });

                    }
                    catch (Exception e) {
                        // Failures while building the request, such as a malformed URL, end here
                        // before any network call is made.
                        showInvalidIcsLinkPopup();


                        Log.d(TAG, e.getMessage());
                    }
                }
                else if (addSecureHeaders) {
                    // Zoom controls are enabled and the page loads with the extra headers
                    // Common.getSecureHeaders builds for this URL.
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.loadUrl(url, Common.getSecureHeaders(url, "2"));
                }
                else {
                    // mFileExtension changes only for jpg, jpeg and png here. For other URLs it
                    // keeps its previous value, which the share download then uses.
                    String lowerUrl = url.toLowerCase();
                    if(lowerUrl.endsWith("jpg") || lowerUrl.endsWith("jpeg")) {
                        mFileExtension = "jpg";
                    } else if(lowerUrl.endsWith("png")) {
                        mFileExtension = "png";

                    }
                    // Zoom is enabled for plain loads too, so images opened directly can be
                    // pinched.
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.loadUrl(url);
                }
            });


            // Always true: the WebView never loads the URL on its own, because the branches above
            // either load it or hand it elsewhere.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Marks loading so the login timer waits until this page finishes before removing the
            // cover.
            mIsWebViewLoading = true;

            progressBar.setVisibility(View.VISIBLE);

            // SSO handling is skipped while the credentials fragment is visible and for
            // login-process URLs: a login page raises the cover, any other page ends the login
            // attempt.
            if (mSSOConfiguration != null &&
                    (mFragmentContainer == null || mFragmentContainer.getVisibility() != View.VISIBLE) &&
                    !mSSOConfiguration.isUrlLoginProcess(url)) {

                if (mSSOConfiguration.isUrlLoginPage(url)) {
                    mCoverView.setVisibility(View.VISIBLE);
                }
                else {
                    setAttemptingLogin(false);
                }
            }

            // Recorded so onPageFinished can tell whether this load ended on the URL it started
            // with.
            mLastPageStartUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            mIsWebViewLoading = false;

            progressBar.setVisibility(View.GONE);

            if (mSSOConfiguration != null &&
                    mSSOConfiguration.getOnDidLoadJavascript() != null &&
                    mSSOConfiguration.getOnDidLoadJavascript().length() > 0) {
                // The configured script runs after every finished page, whether or not that load
                // turns out to be final.
                view.evaluateJavascript(mSSOConfiguration.getOnDidLoadJavascript(), null);
            }

            // A load is final when it ends on the URL it started with, or when no login is in
            // progress and it ends on a login page; starting at A and finishing at B is not final
            // unless B is a login page.
            Boolean isFinalLoad = (mLastPageStartUrl != null && mLastPageStartUrl.equals(url)) ||  (!mIsAttemptingLogin &&
                                    mSSOConfiguration != null && mSSOConfiguration.isUrlLoginPage(url));

            if (isFinalLoad) {
                mLastPageStartUrl = null;

                // The same gate as in onPageStarted: no SSO work while the credentials fragment is
                // up or during the login process.
                if (mSSOConfiguration != null &&
                        (mFragmentContainer == null || mFragmentContainer.getVisibility() != View.VISIBLE) &&
                        !mSSOConfiguration.isUrlLoginProcess(url)) {

                    // Reaching a non-login page counts as success: the cover is removed after 1500
                    // ms, the attempt ends and the failure count is cleared.
                    if (!mSSOConfiguration.isUrlLoginPage(url)) {
                        if (mCoverView.getVisibility() != View.GONE) {
                            android.os.Handler handler = new android.os.Handler();
                            handler.postDelayed(()->{
                                mCoverView.setVisibility(View.GONE);
                            }, 1500);
                        }

                        setAttemptingLogin(false);
                        mFailedLoginAttempts = 0;
                    }
                    else if (mIsAttemptingLogin) {
                        // Increment failure count.
                        // With retryBeforeInvalidating set, retry once before invalidating credentials.
                        mFailedLoginAttempts += 1;

                        // Without retryBeforeInvalidating, credentials are cleared on the first failure
                        Boolean shouldRetry = !mSSOConfiguration.getRetryBeforeInvalidating();

                        // With retryBeforeInvalidating on, the first failure makes the count 1 and
                        // keeps the credentials, and the second makes it 2 and invalidates them;
                        // with it off the first failure invalidates.
                        if (shouldRetry || mFailedLoginAttempts >= 2) {
                            mSSOConfiguration.invalidateCredentials(GolferWebView.this);
                            mFailedLoginAttempts = 0;
                        }

                        setAttemptingLogin(false);

                        // Reloading the login page with the attempt cleared makes the next final
                        // load start a new attempt, possibly with fresh credentials.
                        mWebView.loadUrl(url);
                    }
                    else  {
                        // On a login page with no attempt running, stored credentials produce a
                        // script that is injected while an attempt is marked; missing credentials
                        // open the fragment and keep the callbacks for onSSOCredentialsSubmit.
                        mSSOConfiguration.generateJavascript(GolferWebView.this, new SSOConfiguration.GenerateJavascriptCallbacks() {
                            @Override
                            public void javascriptCreated(String script) {
                                setAttemptingLogin(true);
                                mWebView.evaluateJavascript(script, null);
                            }

                            @Override
                            public void collectCredentials(SSOConfiguration.CollectCredentialsCallbacks callbacks) {
                                mCollectCredentialsCallbacks = callbacks;
                                showSSOCredentialsFragment(true);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onDeepLinkLoading() {
        // Shows progress while DeepLinkHandler resolves the link it was given in handlingDeepLink.
        startProgress();
    }

    @Override
    public void onDeepLinkAction(ExecutableAction action) {
        endProgress();
        // Progress ends before the resolved action is launched from this screen.
        action.launchAction(this, null, false, true, true);
    }

    @Override
    public void onDeepLinkError(String error) {
       endProgress();
       // Progress ends and the handler's error text is shown with a go-back button.
       PromptUtil.showErrorPrompt(context, error, StringUtil.getLocalizableString(context, R.string.go_back), null);
    }
}
