/*
 * Loads a client form definition from the server by its code, builds one input row per form
 * element at runtime, shows or hides rows from conditions between elements, checks required
 * answers and posts the answers with any chosen photos as a multipart request. onCreate shows
 * progress and calls getForm; its callback either shows an unavailable or error dialog that
 * finishes the screen, or calls receivedForm, which fills the header and then runs buildForm and
 * updateConditionalViews in that order. Each row's view id is FULL_ELEMENT_VIEW_ID_BASE plus the
 * element's list index and each field's id is TEXT_ENTRY_ID_BASE plus that index, so values, focus
 * and visibility are all found again by index through findViewById. Photo and member choices come
 * back from other screens and are routed to the view remembered in mCurrentPhotoSelectView or
 * mCurrentActiveMembersSelectView.
 */
package com.tordeno.android.golfer.clientforms;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.clientforms.enums.ClientFormElementConditionType;
import com.tordeno.android.golfer.clientforms.enums.ClientFormElementType;
import com.tordeno.android.golfer.clientforms.models.ClientForm;
import com.tordeno.android.golfer.clientforms.models.ClientFormElement;
import com.tordeno.android.golfer.clientforms.models.ClientFormElementCondition;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.entities.LightMember;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.groups.enums.MemberListMode;
import com.tordeno.android.util.ApiResponse;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.CameraHandler;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.MediaUtil;
import com.tordeno.android.util.Util;
import com.tordeno.android.widget.CustomSpinnerTimePickerDialog;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.MembersSelectView;
import com.tordeno.android.widget.PhotoSelectView;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen that renders and submits one client form; as the CameraHandler listener it gets captured
 * photos back through photoTaken.
 */
public class ClientFormActivity
        extends ProgressDialogActivity
        implements CameraHandler.CameraHandlerListener {
    /**
     * Used both as the log tag and as the fragment tag when the date picker dialog is shown.
     */
    private static final String TAG = ClientFormActivity.class.getCanonicalName();
    /**
     * Long date pattern for picked dates; SimpleDateFormat spells out the month name, then the day
     * and a four-digit year in the device locale.
     */
    private static final String DATE_FORMAT = "MMMM d, yyyy";
    /**
     * Same as DATE_FORMAT with the full weekday name in front; chosen when the element's extra
     * info asks to show the day of week.
     */
    private static final String DATE_FORMAT_WITH_DOW = "EEEE, MMMM d, yyyy";
    /**
     * 12-hour clock with an AM/PM marker, so a picked 14:05 is written as 2:05 followed by the PM
     * marker of the device locale.
     */
    private static final String TIME_FORMAT = "h:mm a";

    /**
     * Added to an element's position in formElements to give its row layout a view id, so the
     * element at index 3 gets row id 645349 and updateConditionalViewsAtIndex can subtract the
     * base to recover the index. The gap of 100000 to TEXT_ENTRY_ID_BASE keeps row ids and field
     * ids apart for any form with fewer than 100000 elements.
     */
    private static final int FULL_ELEMENT_VIEW_ID_BASE = 645346;
    /**
     * Added to an element's index to give its field view an id; the element at index 3 gets field
     * id 545349, which getStringValueForIndex, getBooleanValueForIndex and focusFieldAfterIndex
     * look up.
     */
    private static final int TEXT_ENTRY_ID_BASE = 545346;
    private static final int CAMERA_REQUEST_CODE = 902;
    /**
     * Result code handed to setResult after a successful submit; it is not RESULT_OK, so a caller
     * has to compare against this value.
     */
    public static final int FORM_SUBMITTED = 101;
    /**
     * Intent extra holding the form code; it is sent when fetching the form and again in the
     * posted JSON body.
     */
    public static final String FORM_CODE = "form_code";
    /**
     * Intent extra holding values split on '&' whose n-th piece prefills, and hides, the element
     * at index n.
     */
    public static final String PROVIDED_VALUES = "provided_values";
    /**
     * Intent extra with the dialog text shown when the server reports the form as not available.
     */
    public static final String UNAVAILABLE_MESSAGE = "unavailable_message";
    /**
     * Intent extra read in getForm and handed back unchanged in the result intent after a
     * successful submit.
     */
    public final static String PRESELECTED_PARTY_SIZE = "preselected_party_size";
    /**
     * Intent extra that replaces the form name as the title when it is a non-empty string.
     */
    public final static String SUBJECT = "subject";
    /**
     * Key under which the server's response id is put in the result intent.
     */
    public final static String FORM_RESPONSE_ID = "form_response_id";

    Resources mResources;
    private ScrollView mScrollView;
    private ClientForm mForm;
    /**
     * Element id to prefilled value; created only when the first prefilled field is found, so null
     * means nothing was prefilled, which hasPrefilledValue allows for.
     */
    private HashMap<Integer, String> mPrefilledValueMap;

    private ImageView mHeaderImageView;
    /**
     * Holds the title and detail texts; its side margins are changed by the scroll listener set up
     * in receivedForm.
     */
    private LinearLayout mTitleDetailContainerView;
    private TextView mTitleTextView;
    private TextView mDetailTextView;
    private LinearLayout mMasterLinearLayout;
    private CameraHandler cameraHandler;
    /**
     * Created in buildForm only when the form has a photo element, so it stays null for forms
     * without photos.
     */
    private ArrayList<PhotoSelectView> mPhotoSelectViews;
    /**
     * The photo view that last asked for the camera, the picker or a preview; camera and picker
     * results are added to this view.
     */
    private PhotoSelectView mCurrentPhotoSelectView;
    /**
     * Set when a members view asks to open the member list and cleared once onActivityResult hands
     * it the chosen members.
     */
    private MembersSelectView mCurrentActiveMembersSelectView;
    /**
     * Server element id to the row view id of that element; elements that produce no row (such as
     * DETAIL) have no entry, which viewForElementId turns into null.
     */
    private HashMap<Integer, Integer> mElementIdToViewIdMap;
    /**
     * Read from the intent in getForm with a default of 0; only echoed back in the result intent.
     */
    private int mPreselectedPartySize;

    /**
     * Created in onCreate by setLaunchers; used by each photo view's select request.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher;
    /**
     * Read when the activity object is built; it may be null, so each setTypeface below is
     * guarded.
     */
    Typeface mCustomTypeface = ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Progress covers the screen until the form arrives; the content view is not set until
        // receivedForm.
        startProgress(getString(R.string.client_form_loading_message));
        mResources = getResources();
        mElementIdToViewIdMap = new HashMap<>();
        cameraHandler = new CameraHandler(this);
        // The action bar can be missing, so the hide call is wrapped and any exception is only
        // logged.
        try { getSupportActionBar().hide(); } catch (Exception ex) { Log.d(TAG, ex.getMessage()); }
        // Launchers are set up before the network request so they exist before any form view can
        // ask for the picker.
        setLaunchers();
        getForm();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name to Firebase Analytics every time the screen comes back to the
        // front.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Client Form",null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the camera handler so no later callback path keeps using it after the screen is
        // gone.
        cameraHandler = null;
    }

    private void setLaunchers() {
        // Picked photos go to whichever photo view last asked; a null or empty list, or no
        // requesting view, leaves everything unchanged.
        photoPickerLauncher = MediaUtil.createPhotoPickerLauncher(this, null, list -> {
            if (mCurrentPhotoSelectView != null && list != null && list.size() > 0) {
                mCurrentPhotoSelectView.addPhotoUris(list);
            }
        });
    }

    private void getForm() {
        // The intent must carry extras; getExtras is dereferenced here without a check.
        String code = getIntent().getExtras().getString(FORM_CODE);
        String unavailableMessage = getIntent().getExtras().getString(UNAVAILABLE_MESSAGE);
        mPreselectedPartySize = getIntent().getExtras().getInt(PRESELECTED_PARTY_SIZE, 0);

        Retrofit retrofit = Common.getRetrofit(this);
        ClientFormService clientFormService = retrofit.create(ClientFormService.class);
        // The request carries both the client id and the form code.
        Call<ClientForm> formResultCall = clientFormService.get(Common.getClientID(this), code);
        formResultCall.enqueue(new Callback<ClientForm>() {
            @Override
            public void onResponse(Call<ClientForm> call, Response<ClientForm> response) {
                // A response without a body, such as an error status, ends in the error dialog
                // whose OK button closes the screen.
                if (response.body() != null) {
                    mForm = response.body();
                    if (mForm != null) {
                        // Run before availability or any element is read, so later lookups such as
                        // formElementsMap work on a prepared form.
                        mForm.setupCaches();
                        // if not available, show message, then close form
                        if (!mForm.getAvailable()) {
                            endProgress();
                            // With a next-available text the dialog reads the intent's message, a
                            // blank line, then that text; an empty next-available text leaves the
                            // message unchanged.
                            String useUnavailableMessage = unavailableMessage;
                            if (mForm.nextAvailable != null && mForm.nextAvailable.length() > 0) {
                                useUnavailableMessage += "\r\n\r\n" + mForm.nextAvailable;
                            }
                            // Pressing OK finishes the activity, so an unavailable form never gets
                            // built.
                            Common.showAlertDialog(ClientFormActivity.this,
                                    getString(R.string.client_form_unavailable_header),
                                    useUnavailableMessage, getString(R.string.ok),
                                    () -> ClientFormActivity.this.finish(), null);
                        } else {
                            // Java's split keeps empty middle pieces, so a value like Smith&&42
                            // becomes three pieces; elements 0 and 2 are prefilled and element 1
                            // is left for the user, since buildForm ignores empty pieces. A
                            // missing extra gives one empty piece and prefills nothing.
                            String providedValues = getIntent().getExtras().getString(PROVIDED_VALUES, "");
                            String[] providedValuesList = providedValues.split("&");
                            mForm.providedValues = providedValuesList;
                            receivedForm();
                        }
                    } else {
                        Common.showAlertDialog(ClientFormActivity.this, getString(R.string.client_form_error_loading_header),
                                getString(R.string.client_form_error_loading_message), getString(R.string.ok),
                                () -> ClientFormActivity.this.finish(), null);
                    }
                } else {
                    endProgress();
                    Common.showAlertDialog(ClientFormActivity.this, getString(R.string.client_form_error_loading_header),
                            getString(R.string.client_form_error_loading_message), getString(R.string.ok),
                            () -> ClientFormActivity.this.finish(), null);
                }
            }

            @Override
            public void onFailure(Call<ClientForm> call, Throwable t) {
                // Network failure uses the same error dialog and closes the screen on OK.
                endProgress();
                Common.showAlertDialog(ClientFormActivity.this, getString(R.string.client_form_error_loading_header),
                        getString(R.string.client_form_error_loading_message), getString(R.string.ok),
                        () -> ClientFormActivity.this.finish(), null);
            }
        });
    }

    private void receivedForm() {
        // The layout is set only now, once a usable form is known.
        setContentView(R.layout.activity_client_form);
        mScrollView = findViewById(R.id.scrollView);
        mHeaderImageView = findViewById(R.id.imageView);
        mTitleDetailContainerView = findViewById(R.id.titleDetailLinearLayout);
        mTitleTextView = findViewById(R.id.titleTextView);
        mDetailTextView = findViewById(R.id.detailTextView);
        mMasterLinearLayout = findViewById(R.id.masterLinearLayout);

        if (mForm.header != null && !mForm.header.isEmpty()) {
            // A header containing http is loaded as an image URL with Picasso; anything else is
            // taken as a drawable resource name, and getIdentifier returning 0 for an unknown name
            // leaves the image empty.
            if (mForm.header.contains("http")) {
                Picasso.get().load(mForm.header).into(mHeaderImageView);
            } else {
                int resID = mResources.getIdentifier(mForm.header, "drawable", getPackageName());
                Log.d(TAG, "header res: " + resID);
                if (resID != 0) {
                    mHeaderImageView.setImageResource(resID);
                }
            }
        }
        String subject = getIntent().getExtras().getString(SUBJECT);
        // Title comes from the SUBJECT extra when non-empty, otherwise from the form name.
        mTitleTextView.setText((subject != null && subject.length() > 0) ? subject : mForm.name);
        if (mCustomTypeface != null) {
            mTitleTextView.setTypeface(mCustomTypeface);
        }
        // Only a centerFormName of exactly 1 centers the title; any other value aligns it left.
        mTitleTextView.setGravity(mForm.centerFormName == 1 ? Gravity.CENTER : Gravity.LEFT);

        // The first DETAIL element is shown under the title as title followed by colon and
        // content, or as its title alone when the content is empty; with no DETAIL element the
        // detail text is removed.
        ClientFormElement detailElement = findDetailElement();
        if (detailElement != null) {
            if (detailElement.getExtraInfo().getContent() != null && detailElement.getExtraInfo().getContent().length() > 0) {
                mDetailTextView.setText(String.format("%s: %s", detailElement.getTitle(), detailElement.getExtraInfo().getContent()));
            } else {
                mDetailTextView.setText(detailElement.getTitle());
            }
            if (mCustomTypeface != null) {
                mDetailTextView.setTypeface(mCustomTypeface);
            }
        } else {
            mDetailTextView.setVisibility(View.GONE);
        }

        Button linkedButton = findViewById(R.id.linkedFeatureButton);
        ExecutableAction linkedFeatureAction = mForm.getLinkedFeatureAction();
        if (linkedFeatureAction != null) {
            linkedButton.setVisibility(View.VISIBLE);
            linkedButton.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
            linkedButton.setText(linkedFeatureAction.getTitle());
            linkedButton.setTextColor(ApplicationPS.getInstance().getMenuSectionColor());
            linkedButton.setOnClickListener(v -> {
                onLinkedFeatureButtonClicked();
            });
            // The background must be a GradientDrawable for this cast; mutate gives this button
            // its own drawable state so the new stroke color does not spread to other views
            // sharing the drawable.
            GradientDrawable linkedFeatureButtonBackground = (GradientDrawable) linkedButton.getBackground().mutate();
            linkedFeatureButtonBackground.setStroke(3, ApplicationPS.sharedInstance.getMenuSectionColor());
        } else {
            linkedButton.setVisibility(View.GONE);
        }

        // buildForm must run first: it creates the rows and fills mElementIdToViewIdMap, which
        // updateConditionalViews needs to set the first visibility of conditional rows.
        buildForm();
        updateConditionalViews();

        // Shrinks the title block's side margins as the content scrolls up, so the block widens
        // toward the edges.
        mScrollView.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {

                        int scrollY = mScrollView.getScrollY();
                        int minMargin = 0;
                        int startMargin = Util.pxFromDp(30, mResources);
                        // diff is clamped to the range from 0 to startMargin; if startMargin were
                        // 60, scrollY 45 gives 15, scrollY 100 gives -40 which becomes 0, and a
                        // negative overscroll such as -10 gives 70 which becomes 60.
                        int diff = startMargin - scrollY;
                        if (diff > startMargin) {
                            diff = startMargin;
                        } else if (diff < minMargin) {
                            diff = minMargin;
                        }
                        // The clamped value is run through the dp conversion again and divided by
                        // 3 before it is used as the left and right margin.
                        diff = Util.pxFromDp(diff, mResources) / 3;

                        // Margins can only be set when the container's layout params support them;
                        // requestLayout makes the new margins take effect.
                        if (mTitleDetailContainerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) mTitleDetailContainerView.getLayoutParams()).setMargins(diff, 0, diff, 0);
                            mTitleDetailContainerView.requestLayout();
                        }
                    }
                });
    }

    private void onLinkedFeatureButtonClicked() {
        ExecutableAction linkedFeatureAction = mForm.getLinkedFeatureAction();
        // The action is read again at click time and the click does nothing if there is none.
        if (linkedFeatureAction == null) { return; }

        // Builds a launcher from the action's title, subtitle, action and arguments and runs it at
        // once.
        LauncherFactory.CreateLauncher(this,
                null,
                false,
                linkedFeatureAction.getTitle(),
                linkedFeatureAction.getSubtitle(),
                linkedFeatureAction.getAction(),
                linkedFeatureAction.getArgs().toArray(new String[0])).run();
    }

    private void buildForm() {
        // With no elements no rows and no submit button are built, but progress is still ended
        // below.
        if (mForm.formElements.size() > 0) {
            int leftMargin = Util.pxFromDp(15, mResources);
            int normalBottomMargin = Util.pxFromDp(12, mResources);
            // build a row (optional label plus field view) for each form element
            for (int i = 0; i < mForm.formElements.size(); i++) {
                ClientFormElement element = mForm.formElements.get(i);
                View fieldView = null;
                // The five text-like types share an EditText whose behaviour is set by
                // editTextForFormElement; DETAIL and unknown types produce no view, so they get no
                // row and no map entry.
                switch (element.getType()) {
                    case EDIT_TEXT_SHORT:
                    case EDIT_TEXT_LONG:
                    case DATE_PICKER:
                    case TIME_PICKER:
                    case PICKER:
                        fieldView = editTextForFormElement(element, i);
                        break;
                    case MEMBERS:
                        // The members view shows its own title, with a trailing asterisk when
                        // required, which is why it gets no separate label row below.
                        String membersTitle = element.getTitle() != null ? element.getTitle() : "";
                        membersTitle += element.getRequired() ? " *" : "";
                        final MembersSelectView memberSelectView = new MembersSelectView(
                                this, membersTitle,
                                element.getExtraInfo().getMaxMembers());
                        // Remembering the view lets onActivityResult know which members view gets
                        // the list picked on the next screen.
                        memberSelectView.setMembersSelectViewListener(() -> {
                            mCurrentActiveMembersSelectView = memberSelectView;
                            openMembersList(memberSelectView, element.getExtraInfo().getMemberGroupId());
                        });
                        fieldView = memberSelectView;
                        break;
                    case PHOTO_PICKER:
                    case PHOTO:
                        if (mPhotoSelectViews == null) { mPhotoSelectViews = new ArrayList<>(); }
                        PhotoSelectView photoSelectView = new PhotoSelectView(this,
                                element.getExtraInfo().getMaximumPhotos(),
                                element.getExtraInfo().getMinimumPhotos());
                        fieldView = photoSelectView;
                        // The tag holds the element index; submitForm uses it to pair each photo
                        // view with its element.
                        photoSelectView.setTag(Integer.valueOf(i));
                        photoSelectView.setListener(new PhotoSelectView.PhotoSelectViewListener() {
                            @Override
                            public void viewRequestedTakePhoto(PhotoSelectView selectView) {
                                // The view is remembered before the camera starts so photoTaken
                                // adds the photo to the right view.
                                mCurrentPhotoSelectView = selectView;
                                cameraHandler.launchCamera(ClientFormActivity.this);
                            }

                            @Override
                            public void viewRequestedSelectPhoto(PhotoSelectView selectView) {
                                mCurrentPhotoSelectView = selectView;
                                MediaUtil.launchPhotoPicker(photoPickerLauncher);
                            }

                            @Override
                            public void photoRemoved(PhotoSelectView selectView) {

                            }

                            @Override
                            public void photoSelected(PhotoSelectView selectView, Uri uri) {
                                // Tapping a chosen photo opens a preview of its uri.
                                mCurrentPhotoSelectView = selectView;
                                MediaUtil.previewPhoto(ClientFormActivity.this, uri);
                            }
                        });
                        mPhotoSelectViews.add(photoSelectView);
                        break;
                    case CONFIRMATION:
                        fieldView = confirmationViewForFormElement(element, i);
                        break;
                    case DETAIL:
                    default:
                        break;
                }
                if (fieldView != null) {
                    fieldView.setId(TEXT_ENTRY_ID_BASE + i);
                    LinearLayout rowLayout = new LinearLayout(this);
                    rowLayout.setOrientation(LinearLayout.VERTICAL);
                    rowLayout.setId(FULL_ELEMENT_VIEW_ID_BASE + i);
                    // Map keys are server element ids while the stored ids depend on the list
                    // index, linking the two numbering schemes.
                    mElementIdToViewIdMap.put(element.getId(), FULL_ELEMENT_VIEW_ID_BASE + i);
                    // Members and confirmation views show their own title, so only the other types
                    // get a label above the field.
                    if (element.getType() != ClientFormElementType.MEMBERS && element.getType() != ClientFormElementType.CONFIRMATION) {
                        TextView tv = new TextView(this);
                        String tvTitle = element.getTitle() != null ? element.getTitle() : "";
                        if (element.getType() == ClientFormElementType.PHOTO || element.getType() == ClientFormElementType.PHOTO_PICKER) {
                            // A photo element without a title falls back to a select-image hint.
                            tvTitle = tvTitle.length() == 0 ? getString(R.string.client_form_select_image_hint) : tvTitle;
                            int minPhotos = element.getExtraInfo().getMinimumPhotos();
                            int maxPhotos = element.getExtraInfo().getMaximumPhotos();
                            // Count hints are added only if a minimum or maximum is set: min and
                            // max both 2 give the exact-count hint with 2, min 1 and max 4 give
                            // the range hint, and both 0 add nothing.
                            if (maxPhotos > 0 || minPhotos > 0) {
                                if (maxPhotos == minPhotos) {
                                    tvTitle += getString(R.string.client_form_photo_count_min_required_hint, maxPhotos);
                                } else {
                                    tvTitle += getString(R.string.client_form_photo_count_min_max_hint, minPhotos, maxPhotos);
                                }
                            }

                        }
                        if (element.getRequired()) {
                            tvTitle += " *";
                        }
                        tv.setText(tvTitle);
                        // Only PHOTO labels are centered; PHOTO_PICKER and all others are left
                        // aligned.
                        tv.setGravity(element.getType() == ClientFormElementType.PHOTO ? Gravity.CENTER : Gravity.LEFT);
                        if (mCustomTypeface != null) {
                            tv.setTypeface(mCustomTypeface);
                        }
                        tv.setTextSize(17);
                        tv.setTextColor(Color.BLACK);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 0, normalBottomMargin);
                        tv.setLayoutParams(layoutParams);
                        rowLayout.addView(tv);
                    }
                    ViewGroup.LayoutParams fieldViewLayoutParams = new ViewGroup
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    fieldView.setLayoutParams(fieldViewLayoutParams);
                    rowLayout.addView(fieldView);
                    LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLayoutParams.setMargins(leftMargin, 0, leftMargin, normalBottomMargin);
                    mMasterLinearLayout.addView(rowLayout, rowLayoutParams);
                    // A non-empty provided value at the same index fills an EditText and hides its
                    // whole row; it is also kept in mPrefilledValueMap so submitForm still
                    // validates and sends it even though the row is GONE. Non-EditText fields
                    // ignore provided values.
                    if (fieldView instanceof EditText &&
                            mForm.providedValues != null &&
                            mForm.providedValues.length > i &&
                            mForm.providedValues[i] != null &&
                            mForm.providedValues[i].length() > 0) {
                        EditText fieldEditText = (EditText) fieldView;
                        fieldEditText.setText(mForm.providedValues[i]);
                        // Because the row is now GONE, updateConditionalViewsAtIndex will also
                        // hide every row conditioned on this element, whatever the prefilled value
                        // is.
                        rowLayout.setVisibility(View.GONE);
                        if (mPrefilledValueMap == null) {
                            mPrefilledValueMap = new HashMap<>();
                        }
                        mPrefilledValueMap.put(element.getId(), mForm.providedValues[i]);
                    }
                }
            }
            // The submit button is added after all rows and styled with the app's menu section
            // colors.
            final Button submitButton = new Button(this);
            submitButton.setText(getString(R.string.submit));
            submitButton.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
            submitButton.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
            submitButton.setTextSize(18);
            LinearLayout.LayoutParams submitLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, Util.pxFromDp(50, mResources));
            submitLayoutParams.setMargins(leftMargin, 0, leftMargin, 0);
            submitButton.setLayoutParams(submitLayoutParams);
            if (mCustomTypeface != null) {
                submitButton.setTypeface(mCustomTypeface);
            }
            submitButton.setOnClickListener(view -> {
                submitForm();
            });
            mMasterLinearLayout.addView(submitButton);
        }
        // Runs whether or not any elements were built, so progress always ends once the form is
        // laid out.
        endProgress();
    }

    private void updateConditionalViews() {
        // Each index is processed in turn; each call also recurses into the rows that depend on
        // that element.
        for (int i = 0; i < mForm.formElements.size(); i++) {
            updateConditionalViewsAtIndex(i);
        }
    }

    private void updateConditionalViewsAtIndex(int index) {
        // Guards the recursive call below, whose index is derived from a view id.
        if (index < 0 || index >= mForm.formElements.size()) {
            return;
        }
        ClientFormElement element = mForm.formElements.get(index);
        // Elements nothing depends on need no work; an element without a row also stops here.
        if (element.getConditionalElementIds().size() == 0) { return; }
        View view = viewForElementId(element.getId());
        if (view == null) { return; }

        String stringValue;
        if (element.getType() == ClientFormElementType.CONFIRMATION) {
            // A confirmation switch is compared as 1 when on and 0 when off, so conditions on it
            // must be written as those strings.
            stringValue = getBooleanValueForIndex(index) ? "1" : "0";
        } else {
            stringValue = getStringValueForIndex(index);
        }
        for (Integer conditionalElementId : element.getConditionalElementIds()) {
            // The dependent element is found by server id through formElementsMap, then only its
            // conditions that point at the current element are applied.
            ClientFormElement conditionedElement = mForm.formElementsMap.get(conditionalElementId);
            for (ClientFormElementCondition condition : conditionedElement.getConditions()) {
                if (condition.getConditionedElementId() == element.getId()) {
                    View conditionedView = viewForElementId(conditionalElementId);
                    if (conditionedView == null) { continue; }
                    // A hidden controlling row hides its dependent whatever the value, so hiding
                    // cascades down a chain of conditions.
                    if (view.getVisibility() == View.GONE) {
                        conditionedView.setVisibility(View.GONE);
                    } else if (condition.getType() == ClientFormElementConditionType.SHOULD_EQUAL) {
                        // then this conditioned view should only be shown when this view matches the condition
                        conditionedView.setVisibility(stringValue.equalsIgnoreCase(condition.getCondition()) ? View.VISIBLE : View.GONE);
                    } else if (condition.getType() == ClientFormElementConditionType.SHOULD_NOT_EQUAL) {
                        // then this conditioned view should only be shown when this view does NOT match the condition
                        conditionedView
                                .setVisibility(!stringValue.equalsIgnoreCase(condition.getCondition()) ? View.VISIBLE : View.GONE);
                    }
                    // The dependent row's id minus FULL_ELEMENT_VIEW_ID_BASE is its element index,
                    // so the same update now runs for the dependent's own dependents.
                    updateConditionalViewsAtIndex(conditionedView.getId() - FULL_ELEMENT_VIEW_ID_BASE);
                }
            }
        }
    }

    @Nullable
    private View viewForElementId(Integer id) {
        // full element (text label, field view) id = elementIndex + FULL_ELEMENT_VIEW_ID_BASE,
        // looked up through the element id to view id map
        Integer viewId = mElementIdToViewIdMap.getOrDefault(id, 0);
        if (viewId == 0) {
            return null;
        }
        return mMasterLinearLayout.findViewById(viewId);
    }

    private boolean hasPrefilledValue(int id) {
        // Null-safe because mPrefilledValueMap is only created when some value was prefilled.
        return mPrefilledValueMap != null && mPrefilledValueMap.containsKey(id);
    }

    /**
     * Walks the elements in order and stops at the first one that fails its requirement, showing a
     * message and sending nothing; otherwise it collects display, key and value maps plus a plain
     * text email body and posts them with the photo parts.
     */
    private void submitForm() {
        startProgress(getString(R.string.submitting));
        ArrayList<Map<String, String>> formResponseList = new ArrayList<>();
        // Stays empty; it is sent only when the form has no notify value.
        String params = "";
        String emailBody = "";

        for (int i = 0; i < mForm.formElements.size(); i++) {
            boolean required = false;
            ClientFormElement element = mForm.formElements.get(i);
            View view = viewForElementId(element.getId());
            // Elements without a row, such as DETAIL, are neither checked nor sent.
            if (view == null) { continue; }
            // Hidden rows are skipped unless they hold a prefilled value, so answers in rows
            // hidden by conditions are neither checked nor sent.
            if (view.getVisibility() == View.GONE && !hasPrefilledValue(element.getId())) { continue; }
            if (element.getType() == ClientFormElementType.PHOTO || element.getType() == ClientFormElementType.PHOTO_PICKER) {
                // Finds the photo view whose tag equals this element's index and checks only that
                // one.
                for (PhotoSelectView selectView : mPhotoSelectViews) {
                    if ((Integer) selectView.getTag() != i) { continue; }
                    if (element.getType() == ClientFormElementType.PHOTO_PICKER) {
                        // A required PHOTO_PICKER fails when its photo count is outside the
                        // minimum to maximum range; with min 1 and max 3, zero or four photos fail
                        // and two pass.
                        if (element.getRequired() && (selectView.getPhotoUris() == null ||
                                selectView.getPhotoUris() != null &&
                                        (selectView.getPhotoUris().size() < element.getExtraInfo().getMinimumPhotos() ||
                                        selectView.getPhotoUris().size() > element.getExtraInfo().getMaximumPhotos()))) {
                            required = true;
                        }
                    } else {
                        // A required PHOTO element fails only when it has no photos at all.
                        if (element.getRequired() && (selectView.getPhotoUris() == null || selectView.getPhotoUris().size() == 0)) {
                            required = true;
                        }
                    }
                    break;
                }
            } else if (element.getType() == ClientFormElementType.CONFIRMATION) {
                // A required confirmation fails unless its switch is on.
                if (element.getRequired() && !getBooleanValueForIndex(i)) { required = true; }
            } else if (element.getType() != ClientFormElementType.DETAIL) {
                String stringValue = getStringValueForIndex(i);
                if (element.getType() == ClientFormElementType.MEMBERS) {
                    // Members rules are checked in memberSelectionViewMissingRequirements, which
                    // also applies a minimum member count when the element is not marked required.
                    required = memberSelectionViewMissingRequirements(i, element);
                } else if (element.getRequired() && (stringValue == null || stringValue.length() == 0)) {
                    required = true;
                }
            }
            if (required) {
                // show error message and return
                Context context = ClientFormActivity.this;
                String requiredMessage = element.getTitle();
                // An element without a title is named by a generic photo or field label in the
                // message.
                if (requiredMessage == null || requiredMessage.length() == 0) {
                    requiredMessage = element.getType() == ClientFormElementType.PHOTO ?
                            getString(R.string.client_form_photo_title) : getString(R.string.client_form_field_title);
                }
                endProgress();
                String reqMessage;
                if (element.getType() == ClientFormElementType.MEMBERS) {
                    // The minimum shown is never below 1: a minMembers of 0 is shown as 1.
                    String minMembersString = String.valueOf(
                            element.getExtraInfo().getMinMembers() > 0 ? element.getExtraInfo().getMinMembers() : 1
                    );
                    reqMessage = getString(R.string.client_form_member_requirement_message,
                            Integer.valueOf(minMembersString), requiredMessage);
                } else if (element.getType() == ClientFormElementType.CONFIRMATION) {
                    reqMessage = getString(R.string.client_form_response_requirement_message,
                            element.getTitle());
                } else if (element.getType() == ClientFormElementType.PHOTO_PICKER) {
                    String photoCountDetail = "";
                    // Equal min and max give a single-count detail, otherwise a range detail.
                    if (element.getExtraInfo().getMinimumPhotos() != element.getExtraInfo().getMaximumPhotos()) {
                        photoCountDetail = getString(R.string.client_form_photo_count_range_detail,
                                element.getExtraInfo().getMinimumPhotos(), element.getExtraInfo().getMaximumPhotos());
                    } else {
                        photoCountDetail = getString(R.string.client_form_photo_count_min_detail,
                                element.getExtraInfo().getMinimumPhotos());
                    }
                    reqMessage = getString(R.string.client_form_photos_requirement_message, requiredMessage, photoCountDetail);
                } else {
                    reqMessage = getString(R.string.client_form_other_requirement_message, requiredMessage);
                }
                Common.showAlertDialog(context, getString(R.string.client_form_field_required_header),
                        reqMessage, getString(R.string.ok), null, null);
                // Progress has already ended, so the user can correct the field and submit again.
                return;
            } else if (element.getType() != ClientFormElementType.DETAIL &&
                    element.getType() != ClientFormElementType.PHOTO &&
                    element.getType() != ClientFormElementType.PHOTO_PICKER) {
                String value;
                // Confirmation values are sent as the localized yes or no text, prefilled values
                // come from the map, and all others from the field's current text.
                if (element.getType() == ClientFormElementType.CONFIRMATION) {
                    value = getString(getBooleanValueForIndex(i) ? R.string.yes : R.string.no);
                } else if (hasPrefilledValue(element.getId())) {
                    value = mPrefilledValueMap.get(element.getId());
                } else {
                    value = getStringValueForIndex(i);
                }
                Map<String, String> formResponseElement = new HashMap<>();
                // Each entry carries the title for display, a key made from the title, and the
                // value.
                formResponseElement.put("display", element.getTitle());
                formResponseElement.put("key", element.titleAsKey());
                formResponseElement.put("value", value);
                formResponseList.add(formResponseElement);
                // The email body gets one line per answer, title then colon then value, followed
                // by a blank line.
                emailBody += String.format("%s: %s \r\n\r\n", element.getTitle(), value);
            }
        }
        Retrofit retrofit = Common.getRetrofit(this, false);
        ClientFormService clientFormService = retrofit.create(ClientFormService.class);
        Map<String, Object> formPostBody = new HashMap<>();
        // The form code is read from the intent again rather than from the loaded form.
        formPostBody.put("form_code", getIntent().getExtras().getString(FORM_CODE));
        formPostBody.put("form", formResponseList);
        Gson gson = new Gson();
        String formResponseJson = gson.toJson(formPostBody);
        // The subject part is the form name followed by a fixed response suffix.
        RequestBody subjectPart = RequestBody.create(
                MediaType.parse("text"), mForm.name + " - New Member Response");
        RequestBody emailPart = RequestBody.create(MediaType.parse("text"), emailBody);
        RequestBody jsonPart = RequestBody.create(MediaType.parse("text"), formResponseJson);
        // The params part carries the form's notify value, or the empty params string when notify
        // is null.
        RequestBody paramsPart = RequestBody.create(MediaType.parse("text"),
                mForm.notify != null ? mForm.notify : params);
        // Stays null when the form has no photo views; otherwise each photo view adds its upload
        // parts under the field name picture.
        ArrayList<MultipartBody.Part> multipartPhotoList = null;
        if (mPhotoSelectViews != null && mPhotoSelectViews.size() > 0) {
            multipartPhotoList = new ArrayList<MultipartBody.Part>();
            for (PhotoSelectView photoSelectView : mPhotoSelectViews) {
                multipartPhotoList.addAll(photoSelectView.getPhotoUploadParts(this, "picture"));
            }
        }
        Context context = ClientFormActivity.this;
        Call<ApiResponse> formSubmitCall = clientFormService.postWithImage(Common.getClientID(this), subjectPart, paramsPart,
                emailPart, jsonPart, multipartPhotoList);
        formSubmitCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                endProgress();
                if (response.body() != null) {
                    // A refresh_groups action, in any letter case, makes the app fetch its context
                    // again for updated user groups.
                    if (response.body().action != null && response.body().action.equalsIgnoreCase("refresh_groups")) {
                        ApplicationPS.getInstance().fetchAppContext(AppContext.Request.Type.USER_GROUPS_UPDATED);
                    }
                }
                // The thank-you dialog shows the form's confirmation text; its OK handler sets the
                // result and then either redirects or closes the screen.
                Common.showAlertDialog(context,
                        getString(R.string.thank_you),
                        mForm.getConfirm(),
                        getString(R.string.ok),
                        () -> {
                            // A result is set only when the screen was started for a result and
                            // the response had a body; it carries the response id and the
                            // preselected party size.
                            if (getCallingActivity() != null && response.body() != null) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra(FORM_RESPONSE_ID, response.body().id);
                                returnIntent.putExtra(PRESELECTED_PARTY_SIZE, mPreselectedPartySize);
                                setResult(FORM_SUBMITTED, returnIntent);
                            }
                            if (response.body() != null && response.body().redirectConfig != null) {
                                // A redirect type of external becomes externalurl and any other
                                // type, including a missing one, becomes url.
                                String urlType = response.body().redirectConfig.getOrDefault("type", "");
                                urlType = urlType.equals("external") ? "externalurl" : "url";
                                String urlArg = response.body().redirectConfig.getOrDefault("url", "");
                                // The redirect is launched from the app's current activity; on
                                // this path the handler does not call finish.
                                LauncherFactory.CreateLauncher(
                                        ApplicationPS.getInstance().getCurrentActivity(),
                                        null,
                                        true,
                                        "",
                                        "",
                                        urlType,
                                        new String[]{urlArg}
                                ).run();
                            } else {
                                finish();
                            }
                        }, null);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // On failure only a dialog is shown and the screen stays open with the answers in
                // place, so submit can be pressed again.
                endProgress();
                Common.showAlertDialog(context,
                        getString(R.string.prompt_error_header),
                        getString(R.string.client_form_not_submitted_message),
                        getString(R.string.ok), null, null);
            }
        });
    }

    /**
     * Builds the EditText used for free text and for the date, time and list pickers; the index
     * ties it to focus moves and condition updates.
     */
    private EditText editTextForFormElement(final ClientFormElement element,
                                            final int index) {
        EditText editText = new EditText(this);
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        // The content hint is a default that each type below replaces with its own placeholder or
        // subtitle.
        editText.setHint(element.getExtraInfo().getContent());
        editText.setBackground(mResources.getDrawable(R.drawable.shape_edit_text_border));
        if (mCustomTypeface != null) {
            editText.setTypeface(mCustomTypeface);
        }
        int padding = Util.pxFromDp(10, mResources);
        int verticalPadding = Util.pxFromDp(15, mResources);
        // 10 dp left and right and 15 dp top and bottom, converted to pixels.
        editText.setPadding(padding, verticalPadding, padding, verticalPadding);

        switch (element.getType()) {
            case EDIT_TEXT_LONG:
                // Long text wraps over up to 10 visible lines instead of scrolling sideways.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setHorizontallyScrolling(false);
                editText.setMaxLines(10);
                editText.setHint(element.getExtraInfo().getPlaceholder());
                break;
            case EDIT_TEXT_SHORT:
                editText.setMaxLines(1);
                editText.setLines(1);
                editText.setSingleLine(true);
                editText.setHint(element.getExtraInfo().getPlaceholder());
                break;
            case DATE_PICKER:
            case TIME_PICKER:
            case PICKER:
                // Picker fields stay focusable but show no cursor or soft keyboard; tapping or
                // gaining focus opens the dialog, so focusFieldAfterIndex moving focus onto a
                // picker opens its dialog at once.
                editText.setClickable(true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setCursorVisible(false);
                editText.setShowSoftInputOnFocus(false);
                int accentColor = ApplicationPS.sharedInstance.getMenuSectionColor();
                int buttonFontColor = ApplicationPS.sharedInstance.getMenuSectionFontColor();
                if (element.getType() == ClientFormElementType.DATE_PICKER) {
                    editText.setHint(element.getExtraInfo().getSubtitle());
                    // The month from the picker is zero-based like Calendar's, so it goes into
                    // cal.set unchanged; the formatted date fills the field and focus moves to the
                    // next visible field.
                    DatePickerDialog.OnDateSetListener dateListener = (datePickerDialog, year, month, day) -> {
                        Calendar cal = Calendar.getInstance();
                        cal.set(year, month, day);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(element.getExtraInfo().getShowDayOfWeek() ?
                                DATE_FORMAT_WITH_DOW : DATE_FORMAT);
                        String dateRepresentation = simpleDateFormat.format(cal.getTime());
                        editText.setText(dateRepresentation);
                        focusFieldAfterIndex(index);
                    };

                    editText.setOnClickListener(v -> {
                        showDatePickerForElement(element, dateListener, accentColor, buttonFontColor);
                    });
                    editText.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            showDatePickerForElement(element, dateListener, accentColor, buttonFontColor);
                        }
                    });
                } else if (element.getType() == ClientFormElementType.TIME_PICKER) {
                    editText.setHint(element.getExtraInfo().getSubtitle());
                    // i is the hour of day from 0 to 23 and i1 the minute; they are set on today's
                    // calendar only to format the time string.
                    TimePickerDialog.OnTimeSetListener timeListener = (timePicker, i, i1) -> {
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.HOUR_OF_DAY, i);
                        cal.set(Calendar.MINUTE, i1);
                        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat(TIME_FORMAT);
                        String timeRepresentation = simpleTimeFormat.format(cal.getTime());
                        editText.setText(timeRepresentation);
                        focusFieldAfterIndex(index);
                    };
                    editText.setOnClickListener(v -> {
                        showTimePickerForElement(element, timeListener, accentColor, buttonFontColor);
                    });
                    editText.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            showTimePickerForElement(element, timeListener, accentColor, buttonFontColor);
                        }
                    });
                } else if (element.getType() == ClientFormElementType.PICKER) {
                    editText.setHint(element.getExtraInfo().getPlaceholder());
                    editText.setOnClickListener(v -> {
                        showPickerForElement(element, editText, index);
                    });
                    editText.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            showPickerForElement(element, editText, index);
                        }
                    });
                }
                // The dropdown chevron is sized to a square of twice the horizontal padding and
                // placed at the end of the field.
                Drawable dropdownImage = mResources.getDrawable(R.drawable.chevron_down);
                dropdownImage.setBounds(0, 0, padding * 2, padding * 2);
                editText.setCompoundDrawables(null, null, dropdownImage, null);
                break;
            default:
                break;
        }
        // Only free text fields with dependents watch typing; each change re-evaluates the rows
        // conditioned on this element.
        if (element.getConditionalElementIds().size() > 0 && (element.getType() == ClientFormElementType.EDIT_TEXT_SHORT ||
                element.getType() == ClientFormElementType.EDIT_TEXT_LONG)) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    updateConditionalViewsAtIndex(index);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
        return editText;
    }

    /**
     * Builds a horizontal row of the title and a switch; getBooleanValueForIndex expects exactly
     * these two children with the switch second.
     */
    private LinearLayout confirmationViewForFormElement(final ClientFormElement element, int index) {
        CustomTextView textView = new CustomTextView(this);
        textView.setTypeface(BrandAttribute.brandTypeface(FontType.REGULAR));
        textView.setTextSize(17);
        textView.setTextColor(ContextCompat.getColor(this, R.color.black));
        // The asterisk is appended only for required elements.
        textView.setText(String.format("%s%s", element.getTitle(), element.getRequired() ? " *" : ""));

        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(0, 0, Common.getDPFromInt(10, this), 0);
        // Weight 1 on the text and 0 on the switch lets the text take the free width and keeps the
        // switch at the end.
        textLayoutParams.weight = 1;
        textView.setLayoutParams(textLayoutParams);

        SwitchCompat switchView = new SwitchCompat(this);
        // The first state matches unchecked and the second checked, so each color array lists its
        // unchecked color first.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        int[] trackColors = new int[] {
                ContextCompat.getColor(this, R.color.mdtp_light_gray),
                Common.getColorWithAlpha(ApplicationPS.getInstance().getMenuSectionColor(), 0.85f)
        };
        switchView.setTrackTintList(new ColorStateList(states, trackColors));
        int[] thumbTrackColors = new int[] {
                ContextCompat.getColor(this, R.color.white),
                ApplicationPS.getInstance().getMenuSectionColor()
        };
        switchView.setThumbTintList(new ColorStateList(states, thumbTrackColors));
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
                // Toggling the switch re-evaluates the rows conditioned on this element.
                updateConditionalViewsAtIndex(index);
            }
        });

        LinearLayout.LayoutParams switchLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        switchLayoutParams.weight = 0;
        switchView.setLayoutParams(switchLayoutParams);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        layout.addView(textView);
        layout.addView(switchView);
        return layout;
    }

    /**
     * Moves focus to the first visible row after index, but only when that row's field is a plain
     * EditText. From index 2 with row 3 hidden and row 4 a visible text field, focus goes to row
     * 4; a photo view there, or an index with no row, ends with nothing focused.
     */
    private void focusFieldAfterIndex(int index) {
        int nextIndex = index + 1;
        View nextView = findViewById(FULL_ELEMENT_VIEW_ID_BASE + nextIndex);
        while (nextView != null && nextView.getVisibility() == View.GONE) {
            nextView = findViewById(FULL_ELEMENT_VIEW_ID_BASE + ++nextIndex);
        }
        View textEntryView = findViewById(TEXT_ENTRY_ID_BASE + nextIndex);
        if (textEntryView != null && textEntryView.getClass() == EditText.class) {
            textEntryView.requestFocus();
        }
    }

    private void forceHideKeyboard() {
        // The keyboard is hidden using the window token of the root content view before each
        // picker dialog is shown.
        View view = findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showDatePickerForElement(ClientFormElement element,
                                          DatePickerDialog.OnDateSetListener listener,
                                          int accentColor,
                                          int buttonFontColor) {
        // The picker opens on today; the same Calendar is then moved to build the allowed range.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                listener,
                now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );
        dpd.setAccentColor(accentColor);
        dpd.setCancelColor(buttonFontColor);
        dpd.setOkColor(buttonFontColor);
        // With minLeadDays 2 and maxLeadDays 30 the first add gives today plus 2 for the minimum,
        // and the second adds 28 so the calendar lands on today plus 30 for the maximum.
        now.add(Calendar.DATE, element.getExtraInfo().getMinLeadDays());
        dpd.setMinDate(now);
        now.add(Calendar.DATE, element.getExtraInfo().getMaxLeadDays() - element.getExtraInfo().getMinLeadDays());
        dpd.setMaxDate(now);
        SimpleDateFormat simpleDayFormat = new SimpleDateFormat(DATE_FORMAT);
        // The title shows the allowed range as read back from the dialog's own min and max dates.
        dpd.setTitle(String.format("%s - %s",
                simpleDayFormat.format(dpd.getMinDate().getTime()),
                simpleDayFormat.format(dpd.getMaxDate().getTime())));
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        forceHideKeyboard();
        dpd.show(getSupportFragmentManager(), TAG);
    }

    private void showTimePickerForElement(ClientFormElement element,
                                          TimePickerDialog.OnTimeSetListener listener,
                                          int accentColor,
                                          int buttonFontColor) {
        // Start and end times from the element give the initial selection and the allowed window;
        // only their hour and minute are used.
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(element.getExtraInfo().getStartTime());
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(element.getExtraInfo().getEndTime());

        CustomSpinnerTimePickerDialog tpd = new CustomSpinnerTimePickerDialog(
                this,
                listener, startCal.get(Calendar.HOUR_OF_DAY),
                startCal.get(Calendar.MINUTE), false);
        // The minute interval limits which minutes can be picked, for example only quarter hours
        // with an interval of 15.
        tpd.setMinuteInterval(element.getExtraInfo().getInterval());
        tpd.setMinimumTime(startCal.get(Calendar.HOUR_OF_DAY), startCal.get(Calendar.MINUTE));
        tpd.setMaximumTime(endCal.get(Calendar.HOUR_OF_DAY), endCal.get(Calendar.MINUTE));
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat(TIME_FORMAT);
        // The title tells the user the allowed window, formatted with TIME_FORMAT.
        tpd.setTitle(getString(R.string.client_form_select_time_message,
                    simpleTimeFormat.format(element.getExtraInfo().getStartTime()),
                    simpleTimeFormat.format(element.getExtraInfo().getEndTime())
        ));
        forceHideKeyboard();
        tpd.show();

    }

    private void showPickerForElement(ClientFormElement element,
                                      EditText editText,
                                      int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ClientFormActivity.this);
        builder.setTitle(element.getTitle());
        // Choosing an option writes it to the field, updates dependent rows, then moves focus past
        // this field; the field's id minus TEXT_ENTRY_ID_BASE is the same element index.
        builder.setItems(element.getExtraInfo().getOptions(), (dialog, which) -> {
            editText.setText(element.getExtraInfo().getOptions()[which]);
            editText.requestFocus(View.FOCUS_DOWN);
            updateConditionalViewsAtIndex(index);
            focusFieldAfterIndex(editText.getId() - TEXT_ENTRY_ID_BASE);
        });
        forceHideKeyboard();
        builder.show();
    }

    private void openMembersList(MembersSelectView membersSelectView, int memberGroupId) {
        Intent passedIntent = getIntent();
        // A member_group_id extra overrides the element's group; when it is absent getIntExtra
        // returns the element's own id. So no extra and group 5 opens group 5, while an explicit
        // extra of 0 with group 7 falls to the second branch and opens group 7.
        int overridingMemberGroupId = passedIntent.getIntExtra("member_group_id", memberGroupId);
        if (overridingMemberGroupId != 0) {
            // then use the member group id passed in the intent instead of the element's own setting
            MemberListActivity.openWithSelectedMembers(this,
                    membersSelectView.getSelectedMembers(),
                    null,
                    MemberListMode.ClIENT_FORM,
                    membersSelectView.getSelectionLimit(),
                    overridingMemberGroupId);
        } else {
            MemberListActivity.openWithSelectedMembers(this,
                    membersSelectView.getSelectedMembers(),
                    null,
                    MemberListMode.ClIENT_FORM,
                    membersSelectView.getSelectionLimit(),
                    memberGroupId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the member list result is handled; camera and photo picker results arrive through
        // photoTaken and the picker launcher.
        super.onActivityResult(requestCode, resultCode, data);
        // result of the member list selection
        if (requestCode == MemberListActivity.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The chosen members go to the view that opened the list and the reference is
                    // cleared; a cancelled list leaves the view unchanged and the reference is
                    // replaced on the next open.
                    ArrayList<LightMember> returnedMemberList = data.getParcelableArrayListExtra("selected_members");
                    if (returnedMemberList != null) {
                        if (mCurrentActiveMembersSelectView != null) {
                            mCurrentActiveMembersSelectView.updateSelectedMembers(returnedMemberList);
                            mCurrentActiveMembersSelectView = null;
                        }
                    }
                }
            }
        }
    }

    @Nullable
    private ClientFormElement findDetailElement() {
        if (mForm != null &&
                mForm.formElements != null && mForm.formElements.size() > 0) {
            for (ClientFormElement element : mForm.formElements) {
                if (element.getType() == ClientFormElementType.DETAIL) {
                    return element;
                }
            }
        }
        return null;
    }

    private boolean getBooleanValueForIndex(int index) {
        // Exact class checks mean only the confirmation row built by
        // confirmationViewForFormElement is read; any other view at that index gives false.
        View view = findViewById(TEXT_ENTRY_ID_BASE + index);
        if (view != null && view.getClass() == LinearLayout.class) {
            LinearLayout confirmationView = (LinearLayout) view;
            if (confirmationView.getChildCount() == 2) {
                View switchView = confirmationView.getChildAt(1);
                if (switchView != null && switchView.getClass() == SwitchCompat.class) {
                    SwitchCompat switchCompat = (SwitchCompat) switchView;
                    return switchCompat.isChecked();
                }
            }
        }
        return false;
    }

    @Nullable
    private String getStringValueForIndex(int index) {
        View view = findViewById(TEXT_ENTRY_ID_BASE + index);
        if (view != null && view.getClass() == EditText.class) {
            EditText editText = (EditText) view;
            return editText.getText().toString();
        } else if (view != null && view.getClass() == MembersSelectView.class) {
            MembersSelectView membersSelectView = (MembersSelectView) view;
            ArrayList<LightMember> selectedMembers = membersSelectView.getSelectedMembers();
            StringBuilder value = new StringBuilder();
            // Each member is its number and a dash when the number is valid, then the full name,
            // with a comma and newline between entries; two members where only the first has
            // number 12 give 12 - first name, comma and newline, then the second name.
            for (int i = 0; i < membersSelectView.getSelectedMembers().size(); i++) {
                LightMember member = selectedMembers.get(i);
                value.append(Common.isStringValid(member.memberNumber) ? member.memberNumber + " - " : "")
                    .append(member.fullName())
                    .append(i < selectedMembers.size() - 1 ? ", \n" : "");
            }
            return value.toString();
        }
        return null;
    }

    /**
     * Returns true when the members selection fails: a positive minMembers needs at least that
     * many members whether or not the element is required, so with a minimum of 2 one member
     * fails; otherwise a required element needs at least one.
     */
    private boolean memberSelectionViewMissingRequirements(int index, ClientFormElement element) {
        boolean informAboutOutage = false;
        View view = findViewById(TEXT_ENTRY_ID_BASE + index);
        if (view != null && view.getClass() == MembersSelectView.class) {
            MembersSelectView membersSelectView = (MembersSelectView) view;
            if (element.getExtraInfo().getMinMembers() > 0) {
                informAboutOutage = membersSelectView.getSelectedMembers().size() < element.getExtraInfo().getMinMembers();
            } else if (element.getRequired() && membersSelectView.getSelectedMembers().size() == 0) {
                informAboutOutage = true;
            }
        }
        return informAboutOutage;
    }


    @Override
    public void photoTaken(@NonNull Uri photoUri) {
        if (mCurrentPhotoSelectView != null) {
            mCurrentPhotoSelectView.addPhotoUri(photoUri);
        }
    }

}
