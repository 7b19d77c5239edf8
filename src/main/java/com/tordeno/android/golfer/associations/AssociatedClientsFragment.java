/*
 * Shows one button per club association, taken from the list passed to newInstance or else from
 * the app context. A tap tells the host Listener that loading starts, then posts a login for the
 * member's id at that association through AssociatedClientsService. The reply goes to
 * associatedClientSelected with the association and returned account on success, or with nulls on
 * failure. The host receives these calls only if its context implements Listener.
 */
package com.tordeno.android.golfer.associations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the clubs the member belongs to. Picking one signs the member in at that club and hands
 * the club and the member's account there to the host.
 */
public class AssociatedClientsFragment extends Fragment {

    public interface Listener {
        void loading(boolean canStart);
        void associatedClientSelected(AssociatedClientsFragment associatedClientsFragment, AppContext.ClientAssociation clientAssociation, AssociatedClientGolfer golfer);
    }

    /**
     * Held only in a field set by newInstance, not in the arguments Bundle. After the system
     * recreates the fragment it is null, so the app context list is used.
     */
    private ArrayList<AppContext.ClientAssociation> clientAssociations;
    /**
     * Also set only by newInstance, so it reads false after a recreation.
     */
    private boolean isLoginFlow;
    /**
     * Null when the host does not implement Listener, which is why every callback checks it.
     */
    private Listener listener;

    /**
     * @param clientAssociations the clubs to list; null lists those of the app context.
     * @param isLoginFlow true while signing in, where the list cannot be closed with back.
     */
    public static AssociatedClientsFragment newInstance(ArrayList<AppContext.ClientAssociation> clientAssociations, boolean isLoginFlow) {
        AssociatedClientsFragment fragment = new AssociatedClientsFragment();
        fragment.clientAssociations = clientAssociations;
        fragment.isLoginFlow = isLoginFlow;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a Listener raises no error. Taps then still log in but report
        // nothing.
        if (context instanceof Listener) listener = (Listener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_associated_clients, container, false);
        // A clickable root consumes taps on empty areas, so they do not fall through to views
        // below.
        view.setClickable(true);
        LinearLayout list = view.findViewById(R.id.associated_clients_container);

        ArrayList<AppContext.ClientAssociation> associations = clientAssociations;
        AppContext appContext = ApplicationPS.getInstance().getAppContext();
        // Only a null list falls back to the app context. An empty list shows no buttons and does
        // not fall back.
        if (associations == null && appContext != null) associations = appContext.clientAssociations;
        if (associations != null) {
            for (AppContext.ClientAssociation association : associations) {
                Button button = new Button(getContext());
                button.setAllCaps(false);
                button.setText(association.getName());
                // Each lambda captures its own association, so a tap logs in to that button's
                // club.
                button.setOnClickListener(v -> select(association));
                list.addView(button);
            }
        }
        return view;
    }

    private void select(AppContext.ClientAssociation association) {
        // Asks the host to start progress before the request is sent.
        if (listener != null) listener.loading(true);
        // requireContext throws if the fragment has already been detached. The member id from
        // Common fills the golfer path segment.
        Common.getRetrofit(requireContext()).create(AssociatedClientsService.class)
                .loginToClient(Common.getMemberID(requireContext()), association.getClientAssociationId())
                .enqueue(new Callback<AssociatedClientGolfer>() {
                    @Override
                    public void onResponse(Call<AssociatedClientGolfer> call, Response<AssociatedClientGolfer> response) {
                        // A non-2xx reply passes null as the association, which the host treats as
                        // failure. A 2xx reply with an empty body still passes the association,
                        // but with a null golfer.
                        if (listener != null) listener.associatedClientSelected(AssociatedClientsFragment.this, response.isSuccessful() ? association : null, response.body());
                    }

                    @Override
                    public void onFailure(Call<AssociatedClientGolfer> call, Throwable t) {
                        // A network or parse failure passes null for both arguments.
                        if (listener != null) listener.associatedClientSelected(AssociatedClientsFragment.this, null, null);
                    }
                });
    }

    /**
     * Tells a host whether this list was shown during sign-in. The fragment itself does not act on
     * the flag.
     */
    public boolean isLoginFlow() {
        return isLoginFlow;
    }
}
