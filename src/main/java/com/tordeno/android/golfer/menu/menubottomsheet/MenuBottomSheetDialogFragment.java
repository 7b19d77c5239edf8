/*
 * Shows a titled bottom sheet with one row per action and reports taps and closing to the host.
 * newInstance stores the title, the action list and the badge settings in the arguments, and
 * onCreate reads them back. onCreateView inflates one menu_item row per action, with its badge
 * count. The listener is taken from the context in onAttach, so only a host activity that
 * implements MenuBottomSheetDialogFragmentListener hears anything. Nothing here dismisses the
 * sheet after a tap.
 */
package com.tordeno.android.golfer.menu.menubottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.entities.enums.BadgeNotifierType;
import com.tordeno.android.golfer.menu.mainmenu.MenuConfiguration;

import java.util.ArrayList;

/**
 * A sheet listing the sub-actions of a home button, tab or the user menu. The host activity is
 * told which action was picked and when the sheet closes.
 */
public class MenuBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public interface MenuBottomSheetDialogFragmentListener {
        void menuBottomSheetItemSelected(MenuBottomSheetDialogFragment menuBottomSheetDialogFragment, ExecutableAction action);
        void menuBottomSheetDismissed();
    }

    private String title;
    /**
     * Empty until onCreate, and it stays empty when the arguments hold no action list.
     */
    private ArrayList<ExecutableAction> actions = new ArrayList<>();
    private MenuConfiguration.Badge badge;
    private MenuBottomSheetDialogFragmentListener listener;

    public static MenuBottomSheetDialogFragment newInstance(String title, ArrayList<ExecutableAction> actions, MenuConfiguration.Badge badge) {
        MenuBottomSheetDialogFragment fragment = new MenuBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // The action list and the badge must be Serializable to go into the arguments. A null
        // badge turns badge counts off in onCreateView.
        args.putSerializable("actions", actions);
        args.putSerializable("badge", badge);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = requireArguments().getString("title");
        // Unchecked cast: the arguments hold what newInstance put there, an ArrayList of actions.
        ArrayList<ExecutableAction> given = (ArrayList<ExecutableAction>) requireArguments().getSerializable("actions");
        if (given != null) actions = given;
        badge = (MenuConfiguration.Badge) requireArguments().getSerializable("badge");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context that does not implement the listener leaves it null, and taps and dismissal
        // then go unreported.
        if (context instanceof MenuBottomSheetDialogFragmentListener) {
            listener = (MenuBottomSheetDialogFragmentListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_bottom_sheet, container, false);
        ((TextView) view.findViewById(R.id.menu_bs_title_tv)).setText(title);
        LinearLayout itemsContainer = view.findViewById(R.id.menu_bs_items_container);
        AppContext appContext = ApplicationPS.getInstance().getAppContext();
        for (ExecutableAction action : actions) {
            View row = inflater.inflate(R.layout.menu_item, itemsContainer, false);
            ((TextView) row.findViewById(R.id.menu_item_title_tv)).setText(action.getTitle());
            TextView badgeTextView = row.findViewById(R.id.menu_item_badge_tv);
            int count = 0;
            // Counts are looked up only when a badge block and the app context exist and the
            // action's type is supported; the type is parsed a second time for the lookup.
            if (badge != null && appContext != null && BadgeNotifierType.valueFromString(action.getAction()) != BadgeNotifierType.NOT_SUPPORTED) {
                count = appContext.getNotificationCount(BadgeNotifierType.valueFromString(action.getAction()));
            }
            // A count of 0 hides the badge, although its text is still set.
            badgeTextView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            badgeTextView.setText(String.valueOf(count));
            // The sheet passes itself along with the chosen action.
            row.setOnClickListener(v -> {
                if (listener != null) listener.menuBottomSheetItemSelected(this, action);
            });
            itemsContainer.addView(row);
        }
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires for every dismissal, including one the host makes after a selection, so one tap
        // can lead to both callbacks.
        if (listener != null) listener.menuBottomSheetDismissed();
    }
}
