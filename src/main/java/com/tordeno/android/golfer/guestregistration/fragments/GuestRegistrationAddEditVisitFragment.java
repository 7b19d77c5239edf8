/*
 * Lets a user add a new visit for a guest, or edit an existing one, with an optional guest pass.
 * newInstance packs the guest, visit, mode and banner URL into arguments. onCreate unpacks them
 * and builds a default visit for today when none is given. onViewCreated binds the views, wires
 * listeners and loads the server configs, which decide which config fields, charge switch and pass
 * switch appear. Date buttons and the date picker change the shared guestVisit and then re-run
 * updateGuestPassUI. save validates the form, sends the visit as JSON with an optional photo to
 * the add or update endpoint chosen by mode, and success is reported to the listener.
 */
package com.tordeno.android.golfer.guestregistration.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.tordeno.android.golfer.DateSelectionDialogFragment;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationAddEditVisitBinding;
import com.tordeno.android.golfer.guestregistration.GuestRegistrationService;
import com.tordeno.android.golfer.guestregistration.GuestRegistrationUtil;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationConfigPassOption;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationConfigs;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuestVisits;
import com.tordeno.android.util.CameraHandler;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.util.MediaUtil;
import com.tordeno.android.util.StringUtilKt;
import com.tordeno.android.widget.PSHeaderPickerView;
import com.tordeno.android.widget.PhotoSelectView;
import com.tordeno.android.widget.ProgressDialogFragment;
import com.tordeno.android.widget.ToolbarView;
import com.tordeno.com.shared.helpers.GuestRegistrationHelper;
import com.tordeno.com.shared.helpers.GuestVisitDatePickerConfig;
import com.tordeno.com.shared.utils.DateTimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the camera callback, so a captured photo arrives in photoTaken. It also implements
 * the date dialog callback, so the picked day arrives in onDateSelected.
 */
public class GuestRegistrationAddEditVisitFragment extends ProgressDialogFragment implements CameraHandler.CameraHandlerListener, DateSelectionDialogFragment.DateSelectionDialogFragmentListener {
    /**
     * Called by onSaveSuccessful after an add, an update or a pass revoke succeeds, and only if a
     * listener was set through setListener.
     */
    public interface GuestRegistrationAddEditVisitFragmentListener {
        void visitSaveSuccessful();
    }

    /**
     * Chosen by the caller and read in save, where ADD calls addGuestVisit and EDIT calls
     * updateGuestVisit with the visit id.
     */
    public enum GuestRegistrationAddEditVisitMode {
        ADD,
        EDIT
    }

    private final ArrayList<PSHeaderPickerView<GuestRegistrationConfigPassOption>> passConfigViews = new ArrayList<>();
    private FragmentGuestRegistrationAddEditVisitBinding binding;
    /**
     * These key values must stay equal to the string literals that onCreate uses to read the
     * arguments, or the fields come back null.
     */
    private static final String BANNER_IMAGE_KEY = "banner_image_key";
    private static final String GUEST_KEY = "guest_key";
    private static final String VISIT_KEY = "visit_key";
    private static final String MODE_KEY = "mode_key";
    private GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitFragmentListener listener;
    /**
     * Must not be null: onCreate reads guest.guestId and timezone when no visit is passed, and
     * many handlers read it later.
     */
    private GuestRegistrationGuest guest;
    /**
     * The one visit model that is bound to the layout and changed by the date, switch and form
     * handlers. save serializes it with Gson.
     */
    private GuestRegistrationGuestVisits.GuestVisit guestVisit;
    private GuestRegistrationAddEditVisitMode mode;
    private String bannerImageUrl;
    /**
     * Stays null until the config request succeeds. setupConfigViews and updateGuestPassUI return
     * early while it is null.
     */
    private GuestRegistrationConfigs configs;
    private GuestRegistrationService service;
    /**
     * Records which end of the range onDateClicked opened the picker for, so onDateSelected knows
     * which timestamp to set.
     */
    private boolean editingStartDate;
    private CameraHandler cameraHandler;
    private ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher;
    /**
     * Set only when the user removes a photo. save uses it to decide whether an existing guest
     * photo URL must be replaced by an upload.
     */
    private boolean photoUpdated;
    private static final int CAMERA_REQUEST_CODE = 102;


    /**
     * Pass a null visit to start a new visit; onCreate then creates one with today's range.
     */
    public static GuestRegistrationAddEditVisitFragment newInstance(GuestRegistrationGuest guest,
                                                                    GuestRegistrationGuestVisits.GuestVisit visit,
                                                                    GuestRegistrationAddEditVisitMode mode,
                                                                    String backgroundImageUrl) {
        GuestRegistrationAddEditVisitFragment fragment = new GuestRegistrationAddEditVisitFragment();
        Bundle args = new Bundle();
        args.putParcelable(GUEST_KEY, guest);
        args.putParcelable(VISIT_KEY, visit);
        args.putSerializable(MODE_KEY, mode);
        args.putString(BANNER_IMAGE_KEY, backgroundImageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            Bundle args = getArguments();
            // Reads with literal keys that match the GUEST_KEY, VISIT_KEY, MODE_KEY and
            // BANNER_IMAGE_KEY constants.
            guest = args.getParcelable("guest_key");
            guestVisit = args.getParcelable("visit_key");
            mode = (GuestRegistrationAddEditVisitMode) args.getSerializable("mode_key");
            bannerImageUrl = args.getString("banner_image_key");
        }

        // For a new visit the range is set to today in the guest's timezone. The first flag picks
        // today and the second picks the start or end timestamp, in the same order
        // onDatesButtonClicked passes them to setDateRange.
        if (guestVisit == null) {
            guestVisit = new GuestRegistrationGuestVisits.GuestVisit();
            guestVisit.guestId = guest.guestId;
            guestVisit.visitStartsAt = GuestRegistrationHelper.getTodayTomorrowTimestamp(true,true,guest.timezone);
            guestVisit.visitEndsAt = GuestRegistrationHelper.getTodayTomorrowTimestamp(true,false,guest.timezone);
            guestVisit.setTimeZone(guest.getTimeZone());
        }

        // Activity-result launchers must be registered before the fragment starts, so this happens
        // here and not on click. The callback uses binding, which only exists after onCreateView.
        photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri ->
                binding.grAeVisitPassPhotoSelectView.addPhotoUri(uri));
        // The handler is given this fragment as its listener, so photos taken with the camera come
        // back through photoTaken.
        cameraHandler = new CameraHandler(this);
        // This service is used for the config load and the pass revoke. save builds its own
        // service with Common.getRetrofit(getContext(), false).
        service = Common.getRetrofit().create(GuestRegistrationService.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guest_registration_add_edit_visit, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setGuest(guest);
        binding.setVisit(guestVisit);
        binding.setPreviewBackgroundImagePath(bannerImageUrl);
        // The end date is enabled until the configs load, and then configs.endDateEnabled replaces
        // this value.
        binding.setEndDateEnabled(true);
        binding.setMode(mode);
        binding.grAeVisitVisitToolbarView.setToolbarViewListener(new ToolbarView.ToolbarViewListener() {
            @Override
            public void leftOptionClicked() {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void rightOptionClicked() {
                save();
            }
        });


        binding.grAeVisitTodayButton.setOnClickListener(v -> {
            onDatesButtonClicked(true);
        });
        binding.grAeVisitTommButton.setOnClickListener(v -> {
            onDatesButtonClicked(false);
        });
        binding.grAeVisitStartEdittext.setOnClickListener(v -> {
            onDateClicked(true);
        });
        binding.grAeVisitEndEdittext.setOnClickListener(v -> {
            onDateClicked(false);
        });
        // setChecked in updateGuestPassUI fires this listener whenever it changes the state. A
        // config load or a date change can therefore enable the pass, or open the first-time info
        // dialog, with no tap from the user.
        binding.grAeVisitPassSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            guestPassEnabled(isChecked);
        });
        binding.grAeVisitPassPhoneEdittext.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // Phone input type with the visible-password variation and the no-suggestions flag, while
        // the formatting watcher above inserts separators as digits are typed.
        binding.grAeVisitPassPhoneEdittext.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        binding.grAeVisitRemovePassButtom.setOnClickListener(v -> {
            if (getContext() != null) {
                // Revoking needs an explicit confirmation. The dialog message fills the guest's
                // name into the string resource.
                Common.showAlertDialog(getContext(),
                        "Please Confirm",
                        String.format(getString(R.string.gr_revoke_guest_pass), guest.getGuestName()),
                        "Revoke",
                        "Go Back",
                        () -> {
                            // A successful HTTP response counts as a finished revoke here. An error
                            // status or a transport failure shows the error toast.
                            startProgress("Revoking pass...");
                            // The visit id and its pass id identify the pass to remove. On success
                            // onSaveSuccessful runs, and because guestVisit.isEnablePass() is
                            // checked there, the phone and email copy also happens in this path.
                            service.removeGuessPass(Common.getClientID(getContext()), Common.getMemberID(getContext()), guest.guestId, guestVisit.id, guestVisit.passId).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    endProgress();
                                    if (response.isSuccessful()) {
                                        onSaveSuccessful();
                                    } else {
                                        Toast.makeText(getContext(), "Sorry, something went wrong", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    endProgress();
                                    Toast.makeText(getContext(), "Sorry, something went wrong", Toast.LENGTH_LONG).show();
                                }
                            });
                        }, null, null);
            }
        });

        if (getContext() != null) {
            startProgress("Loading...");
            // The "visit,pass" argument asks for both config groups used by setupConfigViews. On
            // failure only the progress is hidden, so configs stays null and the pass switch keeps
            // its layout state.
            service.getGuestRegistrationConfigs(Common.getClientID(getContext()), Common.getMemberID(getContext()), "visit,pass").enqueue(new Callback<GuestRegistrationConfigs>() {
                @Override
                public void onResponse(Call<GuestRegistrationConfigs> call, Response<GuestRegistrationConfigs> response) {
                    endProgress();
                    if (response.isSuccessful() && response.body() != null) {
                        configs = response.body();

                        binding.setEndDateEnabled(configs.endDateEnabled);
                        // The charge switch is shown only when the server allows charging for
                        // passes.
                        binding.grAeVisitPassChargeSwitch.setVisibility(configs.guestPassEnableCharging ? View.VISIBLE : View.GONE);

                        // Config fields are built first, then the pass switch state is worked out
                        // from the loaded flags.
                        setupConfigViews();
                        updateGuestPassUI();
                    }
                }

                @Override
                public void onFailure(Call<GuestRegistrationConfigs> call, Throwable t) {
                    endProgress();
                }
            });
        }

        // An existing guest photo is shown up front. photoUpdated stays false, so save will not
        // upload it again unless it is removed.
        if (Common.isStringValid(guest.guestPhotoUrl)) {
            binding.grAeVisitPassPhotoSelectView.addPhotoFromUrl(guest.guestPhotoUrl);
        }
        binding.grAeVisitPassPhotoSelectView.setListener(new PhotoSelectView.PhotoSelectViewListener() {
            @Override
            public void viewRequestedTakePhoto(PhotoSelectView view) {
                cameraHandler.launchCamera(GuestRegistrationAddEditVisitFragment.this.getActivity());
            }

            @Override
            public void viewRequestedSelectPhoto(PhotoSelectView view) {
                MediaUtil.launchPhotoPicker(photoPickerLauncher);
            }

            @Override
            public void photoSelected(PhotoSelectView view, Uri uri) {
                if (getActivity() != null) {
                    MediaUtil.previewPhoto(getActivity(), uri );
                }
            }

            @Override
            public void photoRemoved(PhotoSelectView view) {
                // The flag is never cleared. Once a photo has been removed, any photo left in the
                // view at save time is uploaded.
                photoUpdated = true;
            }
        });
        binding.grAeVisitPassChargeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Writes straight to the visit, so the choice is included in the JSON body that save
            // sends.
            guestVisit.setEnableCharging(isChecked);
        });
        binding.grAeVisitSaveButton.setOnClickListener(v -> save());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the handler here releases its reference to this fragment when the fragment is
        // destroyed.
        cameraHandler = null;
    }

    /**
     * Fills each container with config field views built from the server's field list, prefilled
     * from the visit's current values. A container is made visible only when its list has at least
     * one entry.
     */
    private void setupConfigViews() {
        if (configs == null) {
            return;
        }

        if (configs.visitConfigs != null && configs.visitConfigs.size() > 0) {
            binding.grAeVisitVisitConfigsContainer.setVisibility(View.VISIBLE);
            GuestRegistrationUtil.setupConfigFieldViews(requireContext(), configs.visitConfigs, guestVisit.visitConfigs, binding.grAeVisitVisitConfigsContainer);
        }

        if (configs.passConfigs != null && configs.passConfigs.size() > 0) {
            binding.grAeVisitPassConfigsContainer.setVisibility(View.VISIBLE);
            GuestRegistrationUtil.setupConfigFieldViews(requireContext(), configs.passConfigs, guestVisit.passConfigs, binding.grAeVisitPassConfigsContainer);
        }
    }


    /**
     * Decides whether the pass switch is shown and checked, then refreshes the description text.
     */
    private void updateGuestPassUI() {
        if (configs == null) {
            return;
        }
        // A pass is possible only for a non-company guest when passes are enabled, the visit has
        // not ended and the pass is not rejected. The end is compared in epoch seconds: an end of
        // 1,700,000,000 with a current time of 1,700,000,001 fails the check.
        boolean validPassVisit = !guest.isCompany && configs.guestPassEnabled &&
                guestVisit.getVisitEndsAt() >= (int)(System.currentTimeMillis()/1000) &&
                guestVisit.passStatus != GuestRegistrationGuestVisits.GuestVisit.GuestPassStatus.REJECTED;
        if (validPassVisit) {
            // When a pass is required the switch is hidden and forced on, so the user cannot opt
            // out.
            if (configs.guestPassRequired) {
                binding.grAeVisitPassSwitch.setVisibility(View.GONE);
                binding.grAeVisitPassSwitch.setChecked(true);
            } else {
                // A positive passId means a pass already exists. With passId 17 the switch is
                // hidden and checked; with 0 it is shown and unchecked.
                boolean hasPass = (guestVisit.passId > 0);
                binding.grAeVisitPassSwitch.setVisibility(hasPass ? View.GONE : View.VISIBLE);
                binding.grAeVisitPassSwitch.setChecked(hasPass);
            }
        } else {
            binding.grAeVisitPassSwitch.setVisibility(View.GONE);
            binding.grAeVisitPassSwitch.setChecked(false);
        }

        binding.grAeVisitPassDescription.setText(getGuestPassDescription());
    }


    /**
     * Turning the pass on sets enablePass immediately, except on the first time ever. That first
     * time, a stored counter is raised from 0 to 1 and enablePass is set only when OK is pressed
     * in the info dialog. Turning it off clears enablePass at once. If there is no activity,
     * enabling does nothing.
     */
    private void guestPassEnabled(boolean enabled) {
        if (enabled) {
            if (getActivity() != null) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
                // The counter lives in the app's private preferences, so the dialog appears once
                // per install, not once per guest or visit.
                int guesPassCount = sharedPreferences.getInt("guess_pass_count", 0);
                if (guesPassCount == 0) {
                    sharedPreferences.edit().putInt("guess_pass_count", 1).apply();
                    Common.showAlertDialog(getActivity(),
                            "Information",
                            getGuestPassDescription(),
                            "OK",
                            () -> {
                                guestVisit.setEnablePass(true);
                            }, null
                    );
                } else {
                    guestVisit.setEnablePass(true);
                }
            }
        } else {
            guestVisit.setEnablePass(false);
        }
    }

    /**
     * Passes the configured pass description, with the default pass text from resources as the
     * fallback, to getValidString.
     */
    private String getGuestPassDescription() {
        return StringUtilKt.getValidString(configs.guestPassDescription, getString(R.string.gr_default_pass_information));
    }

    /**
     * Sets both ends of the range in one call for today or tomorrow in the guest's timezone, then
     * rechecks pass eligibility, since the new end may have passed.
     */
    private void onDatesButtonClicked(boolean today) {
        guestVisit.setDateRange(
                GuestRegistrationHelper.getTodayTomorrowTimestamp(today, true, guest.timezone),
                GuestRegistrationHelper.getTodayTomorrowTimestamp(today, false, guest.timezone));

        updateGuestPassUI();
    }

    /**
     * Opens a single-date picker for the start or the end. editingStartDate is stored first
     * because the answer comes back later through onDateSelected.
     */
    private void onDateClicked(boolean editingStartDate) {
        if (getActivity() == null) {
            return;
        }
        this.editingStartDate = editingStartDate;

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        DateSelectionDialogFragment dialogFragment = new DateSelectionDialogFragment();
        dialogFragment.dateSelectionMode = DateSelectionDialogFragment.DateSelectionMode.SINGLE;
        dialogFragment.listener = this;
        // The picker's dates come from the visit's range in its own timezone, together with the
        // device's timezone and current local time, so the shown day and lowest allowed day match
        // what the user sees locally.
        GuestVisitDatePickerConfig pickerConfig = GuestRegistrationHelper.getVisitDatePickerConfig(guestVisit.visitStartsAt,
                guestVisit.visitEndsAt,
                guestVisit.getTimeZone().getID(),
                DateTimeUtils.getCurrentTimeZoneId(),
                DateTimeUtils.getCurrentLocalTimestamp());

        // Start edits use the overall minimum date. End edits use a separate end minimum returned
        // by the picker config.
        if (this.editingStartDate) {
            dialogFragment.date = DateUtil.convertTimestampToDate(pickerConfig.getStartDateTimestamp());
            dialogFragment.minDate = DateUtil.convertTimestampToDate(pickerConfig.getMinDateTimestamp());
        } else {
            dialogFragment.date = DateUtil.convertTimestampToDate(pickerConfig.getEndDateTimestamp());
            dialogFragment.minDate = DateUtil.convertTimestampToDate(pickerConfig.getEndMinDateTimestamp());
        }

        dialogFragment.show(transaction, "guest_date_selection_dialog");
    }


    /**
     * Steps run in a fixed order: read visit fields, check pass details, check required configs,
     * choose the photo, then send. Any failed check shows a dialog and returns before a request is
     * made.
     */
    private void save() {
        if (getContext() == null) {
            return;
        }

        // Visit config values are always read back from the views. Pass config values are read
        // only when the pass is enabled.
        guestVisit.visitConfigs = GuestRegistrationUtil.getConfigRequestFromViews(binding.grAeVisitVisitConfigsContainer);



        if (guestVisit.isEnablePass()) {
            String guestDetailsErrorMsg = null;
            // The checks run in order and only the first failure is shown. With email required, a
            // phone filled in and the email blank, the user sees the email message and not the
            // email-or-phone one.
            if (configs.guestPassRequireEmail && !binding.grAeVisitPassEmailEdittext.isTextValid()) {
                guestDetailsErrorMsg = "Email is required for a guest pass.";
            } else if (!binding.grAeVisitPassPhoneEdittext.isTextValid() && !binding.grAeVisitPassEmailEdittext.isTextValid()) {
                guestDetailsErrorMsg = "Either email or phone number is required for a guest pass.";
            } else if (configs.guestPhotoRequired && binding.grAeVisitPassPhotoSelectView.getPhotoUris().size() == 0) {
                guestDetailsErrorMsg = "A photo is required.";
            }

            if (Common.isStringValid(guestDetailsErrorMsg)) {
                Common.showAlertDialog(getContext(),"Please Note", guestDetailsErrorMsg, "Go Back",null, null);
                return;
            }

            // The contact fields are copied only for pass visits. onSaveSuccessful later copies
            // them back onto the guest.
            if (binding.grAeVisitPassPhoneEdittext.getText() != null) {
                guestVisit.guestPhone = binding.grAeVisitPassPhoneEdittext.getText().toString();
            }
            if (binding.grAeVisitPassEmailEdittext.getText() != null) {
                guestVisit.guestEmail = binding.grAeVisitPassEmailEdittext.getText().toString();
            }
            guestVisit.passConfigs = GuestRegistrationUtil.getConfigRequestFromViews(binding.grAeVisitPassConfigsContainer);
        }


        // A non-empty message means a required config field is unfilled, and the prompt shows it
        // instead of saving.
        String configMsg = guestVisit.validateConfigs();
        if (Common.isStringValid(configMsg)) {
            GuestRegistrationUtil.showConfigRequiredPrompt(requireContext(), configMsg);
            return;
        }

        MultipartBody.Part part = null;

        // A new photo is uploaded when one is present and either the old one was removed or the
        // guest had no photo URL. If the guest had a URL and the photo was untouched, no file is
        // sent and that URL is put on the visit. With no photo at all, neither happens.
        if (binding.grAeVisitPassPhotoSelectView.getPhotoUris().size() > 0 &&
                (photoUpdated || !Common.isStringValid(guest.guestPhotoUrl))) {

            part = binding.grAeVisitPassPhotoSelectView.getPhotoUploadPart(getContext(), "avatar");

        } else if (binding.grAeVisitPassPhotoSelectView.getPhotoUris() != null &&
                binding.grAeVisitPassPhotoSelectView.getPhotoUris().size() > 0 &&
                Common.isStringValid(guest.guestPhotoUrl)) {
            guestVisit.guestPhotoUrl = guest.guestPhotoUrl;
        }

        // The whole visit is sent as a JSON string in a text part, beside the optional avatar file
        // part.
        RequestBody body = RequestBody.create(MediaType.parse("text"), new Gson().toJson(guestVisit));
        GuestRegistrationService guestRegistrationService = Common.getRetrofit(getContext(), false).create(GuestRegistrationService.class);

        // A null mode matches neither branch, so no request is made.
        if (mode == GuestRegistrationAddEditVisitMode.ADD) {
            startProgress("Adding...");
            guestRegistrationService.addGuestVisit(Common.getClientID(getContext()), Common.getMemberID(getContext()), guest.guestId, body, part)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            endProgress();
                            if (response.isSuccessful()) {
                                onSaveSuccessful();
                            } else {
                                // A server error body is expected to be a JSON object with an
                                // "error" string, which is shown as is. If it is empty, unreadable
                                // or not such JSON, the generic message follows.
                                try {
                                    if (response.errorBody() != null) {
                                        String errorResp = response.errorBody().string();
                                        if (Common.isStringValid(errorResp)) {
                                            JSONObject jsonObject = new JSONObject(errorResp);
                                            Toast.makeText(getContext(), jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }

                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(getActivity(), "Sorry, something went wrong while trying to save.", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            endProgress();
                            Toast.makeText(getActivity(), "Sorry, something went wrong while trying to save.", Toast.LENGTH_LONG).show();
                        }
                    });
        } else if (mode == GuestRegistrationAddEditVisitMode.EDIT) {
            startProgress("Saving...");
            guestRegistrationService.updateGuestVisit(Common.getClientID(getContext()), Common.getMemberID(getContext()), guest.guestId, guestVisit.id, body, part)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            endProgress();
                            if (response.isSuccessful()) {
                                onSaveSuccessful();
                            } else {
                                // Unlike the add path, update errors always show the generic
                                // message and never read the error body.
                                Toast.makeText(getActivity(), "Sorry, something went wrong while trying to save.", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            endProgress();
                            Toast.makeText(getActivity(), "Sorry, something went wrong while trying to save.", Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }

    /**
     * The pass contact details are copied onto the passed-in guest object before the listener is
     * told, so the caller sees the saved phone and email. Without a listener nothing happens.
     */
    private void onSaveSuccessful() {
        if (listener != null) {
            if (guestVisit.isEnablePass()) {
                guest.phone = guestVisit.guestPhone;
                guest.email = guestVisit.guestEmail;
            }
            listener.visitSaveSuccessful();
        }
    }

    public void setListener(GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void photoTaken(Uri photoUri) {
        // Camera results join the same photo view as picker results, so save treats both the same
        // way.
        binding.grAeVisitPassPhotoSelectView.addPhotoUri(photoUri);
    }

    /**
     * The picked day becomes a timestamp for whichever end was being edited. A start at or after
     * the current end pulls the end along, and so does any start change when end dates are
     * disabled. With an end of 1,700,100,000 and a new start of 1,700,200,000, both become
     * 1,700,200,000.
     */
    @Override
    public void onDateSelected(Date date) {
        int dateTimestamp = DateUtil.convertDateToTimestamp(date);
        if (editingStartDate) {
            guestVisit.setVisitStartsAt(dateTimestamp);
            if (guestVisit.visitStartsAt >= guestVisit.visitEndsAt || (configs != null && !configs.endDateEnabled)) {
                guestVisit.setVisitEndsAt(dateTimestamp);
            }
        } else {
            // Only the end changes here. Its lower limit comes from the minimum date given to the
            // picker, not from a check in this method.
            guestVisit.setVisitEndsAt(dateTimestamp);
        }

        // Pass eligibility depends on the end timestamp, so it is checked again after every date
        // change.
        updateGuestPassUI();
    }

    /**
     * onDateClicked always opens the dialog in single-date mode, so only onDateSelected gets
     * results.
     */
    @Override
    public void onDateRangeSelected(Date date1, Date date2) {
        //not needed
    }
}
