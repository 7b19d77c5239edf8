/*
 * Form for adding or editing one guest. newInstance packs the guest (possibly null), the mode and
 * the launcher config into arguments. onViewCreated restores them, fills the fields and toggles
 * between company and person fields with the checkbox. Save writes the trimmed text back into the
 * same guest object and hands it, with the mode, to the host activity. Validation and sending
 * happen there. Because the same object is reused, a rejected or failed save keeps every edit in
 * place for the next attempt.
 */
package com.tordeno.android.golfer.guestregistration.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.guestregistration.GuestRegistrationLauncherConfig;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;

/**
 * Adds or edits a registered guest: a person (first and last name) or a company, with phone and
 * email. Saving hands the guest to the hosting screen, which sends it.
 */
public class GuestRegistrationAddEditFragment extends Fragment {

    /**
     * EDIT picks the edit title here, and the host uses ADD to go on to a first visit after
     * saving.
     */
    public enum GuestRegistrationAddEditMode {
        ADD,
        EDIT
    }

    /**
     * The host activity must implement this. If it doesn't, the save button updates the guest but
     * sends nothing.
     */
    public interface GuestRegistrationAddEditListener {
        void saveGuest(GuestRegistrationGuest guest, GuestRegistrationAddEditMode mode);
    }

    private static final String GUEST_KEY = "guest_key";
    private static final String MODE_KEY = "mode_key";
    private static final String CONFIG_KEY = "config_key";

    private GuestRegistrationGuest mGuest;
    private GuestRegistrationAddEditMode mMode;
    private GuestRegistrationLauncherConfig mConfig;

    /**
     * A null guest is allowed and means a new guest. The config is used for titles and labels and
     * may also be null.
     */
    public static GuestRegistrationAddEditFragment newInstance(GuestRegistrationGuest guest, GuestRegistrationAddEditMode mode,
                                                               GuestRegistrationLauncherConfig config) {
        GuestRegistrationAddEditFragment fragment = new GuestRegistrationAddEditFragment();
        Bundle args = new Bundle();
        args.putParcelable(GUEST_KEY, guest);
        args.putSerializable(MODE_KEY, mode);
        args.putParcelable(CONFIG_KEY, config);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guest_registration_guest_add_edit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are only set by newInstance, so a fragment created any other way would throw
        // here.
        Bundle args = requireArguments();
        mGuest = args.getParcelable(GUEST_KEY);
        mMode = (GuestRegistrationAddEditMode) args.getSerializable(MODE_KEY);
        mConfig = args.getParcelable(CONFIG_KEY);
        if (mConfig == null) {
            mConfig = new GuestRegistrationLauncherConfig(null);
        }
        // An ADD started from the invite card passes no guest, so the form starts from an empty
        // one.
        if (mGuest == null) {
            mGuest = new GuestRegistrationGuest();
        }

        ((TextView) view.findViewById(R.id.gr_guest_title)).setText(mMode == GuestRegistrationAddEditMode.EDIT ? mConfig.getEditGuestTitle() : mConfig.getAddGuestTitle());
        CheckBox companyCheckBox = view.findViewById(R.id.gr_guest_company_checkbox);
        companyCheckBox.setText(mConfig.getAddGuestCompanyTitle());
        EditText firstName = view.findViewById(R.id.gr_guest_first_name);
        EditText lastName = view.findViewById(R.id.gr_guest_last_name);
        EditText companyName = view.findViewById(R.id.gr_guest_company_name);
        EditText phone = view.findViewById(R.id.gr_guest_phone);
        EditText email = view.findViewById(R.id.gr_guest_email);
        firstName.setText(mGuest.firstName);
        lastName.setText(mGuest.lastName);
        companyName.setText(mGuest.companyName);
        phone.setText(mGuest.phone);
        email.setText(mGuest.email);
        // The listener is attached before setChecked so that a company guest's check fires it and
        // hides the name fields.
        companyCheckBox.setOnCheckedChangeListener((button, checked) -> {
            companyName.setVisibility(checked ? View.VISIBLE : View.GONE);
            firstName.setVisibility(checked ? View.GONE : View.VISIBLE);
            lastName.setVisibility(checked ? View.GONE : View.VISIBLE);
        });
        companyCheckBox.setChecked(mGuest.isCompany);
        // When isCompany is false, setChecked causes no state change and the listener doesn't
        // fire, so the company field is hidden explicitly.
        companyName.setVisibility(mGuest.isCompany ? View.VISIBLE : View.GONE);

        Button saveButton = view.findViewById(R.id.gr_guest_save_button);
        saveButton.setOnClickListener(v -> {
            // Every field is saved, hidden ones included; the company flag decides which of them
            // the host validates.
            mGuest.isCompany = companyCheckBox.isChecked();
            mGuest.firstName = firstName.getText().toString().trim();
            mGuest.lastName = lastName.getText().toString().trim();
            mGuest.companyName = companyName.getText().toString().trim();
            mGuest.phone = phone.getText().toString().trim();
            mGuest.email = email.getText().toString().trim();
            // Only an activity host is checked; a listener set on a parent fragment would be
            // ignored.
            if (getActivity() instanceof GuestRegistrationAddEditListener) {
                ((GuestRegistrationAddEditListener) getActivity()).saveGuest(mGuest, mMode);
            }
        });
    }
}
