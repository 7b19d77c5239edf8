/*
 * Form screen that creates a guest attendee on the server. Names, phone and email are typed in or
 * filled from a picked contact, and a photo can be added from the media picker or the camera.
 * Tapping add validates the names and sends the request as a JSON text body with an optional
 * avatar multipart part. On success it builds a GUEST Attendee from the returned id and hands it
 * to the Listener resolved in onAttach. The pickers and handlers are set up in onCreate, and their
 * results are written into the view binding that onCreateView creates.
 */
package com.tordeno.android.golfer.attendees.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.attendees.enums.AttendeeType;
import com.tordeno.android.golfer.attendees.model.Attendee;
import com.tordeno.android.golfer.attendees.model.CreateAttendeeRequest;
import com.tordeno.android.golfer.attendees.services.AttendeesServices;
import com.tordeno.android.golfer.databinding.FragmentGuestAddEditBinding;
import com.tordeno.android.util.ApiUtil;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.CameraHandler;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.Contact;
import com.tordeno.android.util.ContactsHandler;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.MediaUtil;
import com.tordeno.android.util.StringUtilKt;
import com.tordeno.android.widget.PhotoSelectView;
import com.tordeno.android.widget.ProgressDialogFragment;
import com.tordeno.android.widget.ToolbarView;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendeeAddEditFragment extends ProgressDialogFragment implements ContactsHandler.ContactHandlerListener, CameraHandler.CameraHandlerListener {

    /**
     * Receives the newly created guest. The hosting activity or the parent fragment implements it,
     * as chosen in onAttach.
     */
    public interface Listener {
        void guestAdded(Attendee attendee);
    }

    private static final String FEATURE_TYPE_KEY = "feature_type_key";

    private FragmentGuestAddEditBinding binding;

    /**
     * One request object for the fragment's lifetime. importContactInfo fills it, and each add tap
     * overwrites the name, phone and email from the text fields, so edits made after a contact
     * import still win.
     */
    private CreateAttendeeRequest createAttendeeRequest = new CreateAttendeeRequest();

    private Listener listener;
    private String featureType;
    private ContactsHandler contactsHandler;
    private CameraHandler cameraHandler;
    private File cameraImageFile;
    private ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher;

    /**
     * featureType is kept in the arguments Bundle so it survives recreation; it is copied into the
     * request only at submit time.
     */
    public static AttendeeAddEditFragment newInstance(String featureType) {
        AttendeeAddEditFragment fragment = new AttendeeAddEditFragment();
        Bundle args = new Bundle();
        args.putString(FEATURE_TYPE_KEY, featureType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            featureType = getArguments().getString(FEATURE_TYPE_KEY);
        }

        // Runs in onCreate because registerForActivityResult has to be called before the fragment
        // is started; calling it later from a click would throw.
        registerLaunchers();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding  = FragmentGuestAddEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Typeface mediumTypeface = BrandAttribute.brandTypeface(FontType.MEDIUM);

        binding.guestToolbarView.setToolbarViewListener(new ToolbarView.ToolbarViewListener() {
            @Override
            public void leftOptionClicked() {
                goBack();
            }

            @Override
            public void rightOptionClicked() {

            }
        });

        // contactsHandler already exists here because registerLaunchers ran in onCreate, before
        // the view was created.
        binding.guestImportContactButton.setOnClickListener(view1 -> contactsHandler.launchContacts(getActivity()));

        binding.guestFirstNameHeaderTv.setTypeface(mediumTypeface);
        binding.guestLastNameHeaderTv.setTypeface(mediumTypeface);
        binding.guestPhoneHeaderTv.setTypeface(mediumTypeface);
        binding.guestEmailHeaderTv.setTypeface(mediumTypeface);

        binding.guestPhotoSelectView.setListener(new PhotoSelectView.PhotoSelectViewListener() {
            @Override
            public void photoSelected(@NonNull PhotoSelectView photoSelectView, Uri photoUri) {
                if (getActivity() != null) {
                    MediaUtil.previewPhoto(getActivity(), photoUri);
                }
            }

            @Override
            public void viewRequestedSelectPhoto(@NonNull PhotoSelectView photoSelectView) {
                MediaUtil.launchPhotoPicker(photoPickerLauncher);
            }

            @Override
            public void viewRequestedTakePhoto(@NonNull PhotoSelectView photoSelectView) {
                cameraHandler.launchCamera(getActivity());
            }

            @Override
            public void photoRemoved(@NonNull PhotoSelectView photoSelectView) {

            }
        });

        // Each tap re-reads and trims every field, so text that is only whitespace becomes empty
        // and fails the name checks below.
        binding.guestAddButton.setOnClickListener(view2 -> {
            createAttendeeRequest.firstName = binding.guestFirstNameEtf.getText().toString().trim();
            createAttendeeRequest.lastName = binding.guestLastNameEtf.getText().toString().trim();
            createAttendeeRequest.phone = binding.guestPhoneEtf.getText().toString().trim();
            createAttendeeRequest.email = binding.guestEmailEtf.getText().toString().trim();

            // First name is checked before last name, so at most one toast is shown per tap. Phone
            // and email are sent without any check.
            if (!Common.isStringValid(createAttendeeRequest.firstName)) {
                Toast.makeText(getContext(), getString(R.string.profile_first_name_required), Toast.LENGTH_LONG).show();
                return;
            }

            if (!Common.isStringValid(createAttendeeRequest.lastName)) {
                Toast.makeText(getContext(), getString(R.string.profile_last_name_required), Toast.LENGTH_LONG).show();
                return;
            }

            // The avatar part stays null when no photo was picked or taken. "avatarPath" is the
            // multipart field name the photo view uses for the upload part.
            MultipartBody.Part avatarPart = null;
            if (binding.guestPhotoSelectView.getPhotoUris().size() > 0) {
                avatarPart = binding.guestPhotoSelectView.getPhotoUploadPart(getContext(), "avatarPath");
            }

            createAttendeeRequest.featureType = featureType;
            // The whole request, including featureType, is serialized by Gson into a single text
            // body that sits beside the avatar part.
            RequestBody body = RequestBody.create(MediaType.parse("text"), new Gson().toJson(createAttendeeRequest));

            startProgress(null);
            // The client and member ids are read from the view's context at submit time and passed
            // with the constant 0, the JSON body and the avatar part.
            Common.getRetrofit(view.getContext(), false).create(AttendeesServices.class).saveAttendee(Common.getClientID(view.getContext()), Common.getMemberID(view.getContext()), 0, body, avatarPart).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // endProgress runs before the isAdded check, so the progress UI is closed even
                    // if the fragment was detached while the call was in flight. The early return
                    // keeps getString and requireContext from running while detached.
                    endProgress();
                    if (!isAdded()) {
                        return;
                    }
                    // Only "guestId" is taken from the response. The names are copied from the
                    // request, and the type is always GUEST.
                    if (response.isSuccessful() && response.body() != null && listener != null) {
                        try {
                            Attendee guest = new Attendee();
                            // ResponseBody.string() consumes the body, so it is read once here. A
                            // body that is not JSON, or that has no integer guestId, lands in the
                            // catch below and shows the generic error.
                            JSONObject guestObj = new JSONObject(response.body().string());
                            guest.id = guestObj.getInt("guestId");
                            guest.firstName = createAttendeeRequest.firstName;
                            guest.lastName = createAttendeeRequest.lastName;
                            guest.type = AttendeeType.GUEST;
                            listener.guestAdded(guest);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // try-with-resources closes the error body after its text has been turned
                        // into a message by ApiUtil. If the error body is absent or cannot be
                        // read, the default error text is shown.
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String message = ApiUtil.getErrorFromBaseApiResponse(requireContext(), errorBody.string());
                                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(requireContext(), getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(requireContext(), getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable tr) {
                    // Network or conversion failure: the progress UI is closed and the generic
                    // error toast is shown only while the fragment is still attached.
                    endProgress();
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getContext(), getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                }
            });
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity takes precedence over the parent fragment. If neither implements Listener,
        // listener stays null and a created guest is never reported.
        if (context instanceof Listener) {
            this.listener = (Listener) context;
        } else if (getParentFragment() != null && getParentFragment() instanceof Listener) {
            this.listener = (Listener) getParentFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped in onDestroy, so a launcher result or a handler callback that
        // arrives after this would find binding null.
        binding = null;
        listener = null;
        contactsHandler = null;
        cameraHandler = null;
    }

    public void registerLaunchers() {
        // The picked Uri is added to the same photo view that camera results go to, so
        // getPhotoUris counts photos from either source when the add button is tapped.
        photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> binding.guestPhotoSelectView.addPhotoUri(uri));
        contactsHandler = new ContactsHandler(this);
        cameraHandler = new CameraHandler(this);
    }

    /**
     * Missing contact fields become non-null strings through getNonNullString before they are
     * stored in the request and mirrored into the four text fields; at submit the fields are read
     * again.
     */
    private void importContactInfo(Contact contact) {
        createAttendeeRequest.firstName = StringUtilKt.getNonNullString(contact.getFirstName());
        createAttendeeRequest.lastName = StringUtilKt.getNonNullString(contact.getLastName());
        createAttendeeRequest.email = StringUtilKt.getNonNullString(contact.getEmail());
        createAttendeeRequest.phone = StringUtilKt.getNonNullString(contact.getNumber());
        binding.guestFirstNameEtf.setText(createAttendeeRequest.firstName);
        binding.guestLastNameEtf.setText(createAttendeeRequest.lastName);
        binding.guestPhoneEtf.setText(createAttendeeRequest.phone);
        binding.guestEmailEtf.setText(createAttendeeRequest.email);
    }

    @Override
    public void contactSelected(Contact contact) {
        importContactInfo(contact);
    }

    @Override
    public void photoTaken(Uri path) {
        binding.guestPhotoSelectView.addPhotoUri(path);
    }
}
