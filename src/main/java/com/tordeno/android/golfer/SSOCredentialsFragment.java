/*
 * Shows a username and password form whose hints, disclaimer and invalid-credentials note come
 * from an SSOConfiguration passed in through the arguments that newInstance sets. Both buttons
 * report to the hosting activity through SSOCredentialsFragmentInteractionListener: submit passes
 * the typed text and cancel asks to close. If the host activity does not implement the interface,
 * taps do nothing.
 */
package com.tordeno.android.golfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tordeno.android.golfer.entities.SSOConfiguration;

/**
 * Form over the web view that asks for the member's credentials of an SSO site, with the
 * configuration's placeholders, disclaimer and "invalid credentials" note.
 */
public class SSOCredentialsFragment extends Fragment {
    private static final String SSO_CONFIGURATION_KEY = "sso_configuration";

    /**
     * The host activity implements this interface; the fragment looks it up through getActivity on
     * each tap rather than holding a reference.
     */
    public interface SSOCredentialsFragmentInteractionListener {
        void onSSOCredentialsSubmit(String username, String password);

        void onRequestedCancel();
    }

    /**
     * Create the fragment through this factory, since onCreateView reads the configuration only
     * from the arguments bundle, which the framework restores when it re-creates the fragment.
     */
    public static SSOCredentialsFragment newInstance(SSOConfiguration configuration) {
        SSOCredentialsFragment fragment = new SSOCredentialsFragment();
        Bundle args = new Bundle();
        args.putParcelable(SSO_CONFIGURATION_KEY, configuration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sso_credentials, container, false);
        // Without arguments or a configuration, the layout's own hints, texts and note visibility
        // stay as inflated.
        SSOConfiguration configuration = getArguments() != null ? getArguments().getParcelable(SSO_CONFIGURATION_KEY) : null;
        EditText username = view.findViewById(R.id.sso_username_edit_text);
        EditText password = view.findViewById(R.id.sso_password_edit_text);
        TextView disclaimer = view.findViewById(R.id.sso_disclaimer_text_view);
        TextView invalid = view.findViewById(R.id.sso_invalid_text_view);
        if (configuration != null) {
            username.setHint(configuration.getUsernameTextFieldPlaceholder());
            password.setHint(configuration.getPasswordTextFieldPlaceholder());
            disclaimer.setText(configuration.getDisclaimerText());
            invalid.setText(configuration.getCredsInvalidText());
            // The note shows only when the configuration marks the last attempt as invalid.
            invalid.setVisibility(configuration.getLastCredsInvalid() ? View.VISIBLE : View.GONE);
        }
        Button submit = view.findViewById(R.id.sso_submit_button);
        submit.setOnClickListener(v -> {
            if (getActivity() instanceof SSOCredentialsFragmentInteractionListener) {
                ((SSOCredentialsFragmentInteractionListener) getActivity())
                        .onSSOCredentialsSubmit(username.getText().toString(), password.getText().toString());
            }
        });
        Button cancel = view.findViewById(R.id.sso_cancel_button);
        cancel.setOnClickListener(v -> {
            if (getActivity() instanceof SSOCredentialsFragmentInteractionListener) {
                ((SSOCredentialsFragmentInteractionListener) getActivity()).onRequestedCancel();
            }
        });
        return view;
    }
}
