/*
 * Shows one concierge event in a dialog with no title bar: a banner image, the name, a schedule
 * line and the description. The event travels as a Parcelable in the arguments set by show, is
 * read back in onCreate, and is rendered in onViewCreated through a view binding that lives only
 * between onCreateView and onDestroyView.
 */
package com.tordeno.android.golfer.myreservations.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.databinding.FragmentConciergeEventDialogBinding;
import com.tordeno.android.golfer.myreservations.models.ConciergeEvent;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.ProgressDialogDialogFragment;
import com.tordeno.com.shared.utils.DateTimeUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.TimeZone;

public class ConciergeEventDialogFragment extends ProgressDialogDialogFragment {

    private static final String EVENT_KEY = "concierge_event_key";

    private FragmentConciergeEventDialogBinding binding;

    public static void show(FragmentManager fm, ConciergeEvent event) {
        ConciergeEventDialogFragment dialog = new ConciergeEventDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(EVENT_KEY, event);
        dialog.setArguments(args);
        dialog.show(fm, "");
    }

    private ConciergeEvent conciergeEvent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, to drop the title bar and
        // apply the alert theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);

        Bundle args = getArguments();
        if (args != null) {
            // onViewCreated reads the event without a null check, so the fragment is meant to be
            // opened through show, which stores it in the arguments.
            conciergeEvent = getArguments().getParcelable(EVENT_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentConciergeEventDialogBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Event image
        if (Common.isStringValid(conciergeEvent.bannerImageUrl)) {
            Picasso.get()
                    .load(conciergeEvent.bannerImageUrl)
                    .into(binding.ceBannerIv);
        } else {
            // Without a usable URL no image is loaded, so the brand section color fills the banner
            // area instead.
            binding.ceBannerIv.setBackgroundColor(BrandAttribute.brandSectionColor());
        }

        // Exit button
        binding.exExitIb.setOnClickListener(v -> dismiss());

        // Event Name
        binding.ceNameTv.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 25);
        binding.ceNameTv.enableAutoSize();
        binding.ceNameTv.setText(conciergeEvent.name);

        // Start date and end date
        int startTs = (int) conciergeEvent.startsAtTimestamp;
        // Timestamps are shifted from the organization's time zone to the device's default zone
        // before formatting; the start value is narrowed to int first.
        startTs = DateTimeUtils.convertTimestampTimeZone(startTs, conciergeEvent.organizationTimezone, TimeZone.getDefault().getID());
        final String dateFormat = "EEEE, MMM d, yyyy '@' h:mm a";
        String scheduleText = "";
        if (conciergeEvent.endsAtTimestamp != null) {
            int endTs = conciergeEvent.endsAtTimestamp.intValue();
            endTs = DateTimeUtils.convertTimestampTimeZone(endTs, conciergeEvent.organizationTimezone, TimeZone.getDefault().getID());
            Date startDate = DateUtil.convertTimestampToDate(startTs);
            Date endDate = DateUtil.convertTimestampToDate(endTs);
            // When start and end fall on the same day the end shows only its time, giving the full
            // start, then " to ", then something like "9:00 PM"; otherwise both ends use the full
            // date format.
            String secondDateFormat = Common.getIsSameDay(startDate, endDate) ? "h:mm a" : dateFormat;
            scheduleText = DateUtil.convertTimestampToString(startTs, dateFormat, null);
            scheduleText += " to ";
            scheduleText += DateUtil.convertTimestampToString(endTs, secondDateFormat, null);
        } else {
            // With no end time the schedule line is the start alone.
            scheduleText = DateUtil.convertTimestampToString(startTs, dateFormat, null);
        }
        binding.ceDatesTv.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 23);
        binding.ceDatesTv.setText(scheduleText);

        // Description
        binding.ceDescriptionTv.setText(conciergeEvent.description);
        binding.ceDescriptionTv.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped to release view references.
        binding = null;
    }
}
