/*
 * Shows a dialog with a date picker that returns either one date or a start and end range to a
 * listener, then closes itself. The caller sets the public fields date, minDate, listener and
 * dateSelectionMode before the dialog is shown. onCreate fills in defaults for date and mode, and
 * onViewCreated finds the views and applies the starting mode. It also wires a picker callback
 * that acts on the current mode. In range mode the first pick or hot-key tap stores the start,
 * raises the picker's minimum and switches the mode to RANGE_END. A later day is then needed to
 * finish.
 */
package com.tordeno.android.golfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.tordeno.android.golfer.databinding.DateSelectionViewBinding;
import com.tordeno.android.widget.CustomTextView;

import java.util.Calendar;
import java.util.Date;

public class DateSelectionDialogFragment extends DialogFragment {

	/**
	 * SINGLE finishes on one pick, and RANGE_START finishes on two. RANGE_END is set internally
	 * once a start date is held, although a caller could also assign it directly.
	 */
	public enum DateSelectionMode {
		SINGLE, RANGE_START, RANGE_END
	}

	// ===========================================================
	// LayoutBinding members
	// ===========================================================
	public DateSelectionViewBinding binding;

	// ===========================================================
	// Members
	// ===========================================================
	public Date date;
	/**
	 * When non-null it becomes the picker's earliest selectable day. It is applied after the
	 * picker is initialised.
	 */
	public Date minDate;
	/**
	 * May be null; a selection then only dismisses the dialog.
	 */
	public DateSelectionDialogFragmentListener listener;
	/**
	 * Read by the picker callback and the hot-key handlers on every selection. It changes from
	 * RANGE_START to RANGE_END in the middle of a range pick.
	 */
	public DateSelectionMode dateSelectionMode;

	// ===========================================================
	// Model Members
	// ===========================================================
	private Date rangeSelectedStartDate;
	private CustomTextView titleTextView;
	private DatePicker datePicker;
	private LinearLayout dateSelectionHotKeyButtons;

	// ===========================================================
	// Interface
	// ===========================================================
	public interface DateSelectionDialogFragmentListener {
		void onDateSelected(Date date);
		void onDateRangeSelected(Date date1, Date date2);
	}

	// ===========================================================
	// Fragment Life Cycle Methods
	// ===========================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
		// A caller-supplied date is kept; without one the picker opens on the current day.
		if (date == null) {
			date = new Date();
		}

		if (dateSelectionMode == null) {
			dateSelectionMode = DateSelectionMode.SINGLE;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.date_selection_view, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Exposes this fragment and the initial date to the layout's binding variables.
		binding.setParent(this);
		binding.setDate(date);

		
		// View controls
		titleTextView = (CustomTextView)view.findViewById(R.id.dsv_title_text_view);
		dateSelectionHotKeyButtons = (LinearLayout)view.findViewById(R.id.dsv_buttons_linear_layout);
		datePicker = view.findViewById(R.id.dsv_date_picker);

		// Setup the initial callback for user selection based on the mode.
		setupDateSelectionMode();

		// Default to now if the date for the initially view isn't valid.
		Calendar calendar = Calendar.getInstance();
		if (date != null) {
			calendar.setTime(date);
		}

		// Now setup the DatePicker to reflect the initial value.
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
				(datePicker, year, month, day) -> {
					// The listener fires on every date change, so in SINGLE mode the first change
					// the user makes closes the dialog at once.
					if (dateSelectionMode == DateSelectionMode.SINGLE) {
						// For single selection mode we just return the date selected.
						dateSelected(getDate(year, month, day));
					} else if (dateSelectionMode == DateSelectionMode.RANGE_START) {
						// With a range selection we need end tapped so we need to set the start date and
						// advance to end date selection.
						setupRangeEndDateSelection(getDate(year, month, day));
					} else if (dateSelectionMode == DateSelectionMode.RANGE_END) {
						// With a range selection we need start and end tapped, we already have the start date
						Date selectedDateEnd = getDate(year, month, day);
						// The end must be strictly later than the start. For example, if the start
						// is day 3 at midnight, picking day 3 again gives equal times and nothing
						// happens, while picking day 4 completes the range.
						if (isEndDateAfterStartDate(rangeSelectedStartDate, selectedDateEnd)) {
							rangeSelected(rangeSelectedStartDate, selectedDateEnd);
						}
					}
				});

		if (minDate != null) {
			datePicker.setMinDate(minDate.getTime());
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/*
	 * Sends selected date back to the parent.
	 */
	private void dateSelected(Date selectedDate) {
		if (listener != null) {
			listener.onDateSelected(selectedDate);
		}
		// Dismisses whether or not a listener is attached.
		this.dismiss();
	}

	private void rangeSelected(Date date1, Date date2) {
		if (listener != null) {
			listener.onDateRangeSelected(date1, date2);
		}
		this.dismiss();
	}

	@NonNull
	private Calendar todayMidnight() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	/*
	 * Return a date object for midnight of the given year month and day.
	 */
	private Date getDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/*
	 * Looking at the selection mode try to set it up for the initial state.
	 */
	private void setupDateSelectionMode() {
		// Only SINGLE and RANGE_START set a title here. A mode of RANGE_END leaves the title
		// unchanged.
		if (dateSelectionMode == DateSelectionMode.SINGLE) {
			setupSingleSelection();
		} else if (dateSelectionMode == DateSelectionMode.RANGE_START) {
			setupRangeStartDateSelection();
		}
	}

	private void setupSingleSelection() {
		titleTextView.setText(getString(R.string.date_selector_select_date));
	}

	private void setupRangeStartDateSelection() {
		titleTextView.setText(getString(R.string.date_selector_select_start_date));
		dateSelectionMode = DateSelectionMode.RANGE_START;
	}

	/**
	 * Switching the mode first makes the next picker change count as the end date. Raising the
	 * minimum to the start stops earlier days from being chosen.
	 */
	private void setupRangeEndDateSelection(Date minimumDate) {
		titleTextView.setText(getString(R.string.date_selector_select_end_date));
		dateSelectionMode = DateSelectionMode.RANGE_END;
		rangeSelectedStartDate = minimumDate;
		hideDateSelectionHotKeys();
		updateDatePickerDate(minimumDate);
	}

	/**
	 * The picker is null until onViewCreated has run; before that the minimum is not set.
	 */
	private void updateDatePickerDate(Date minimumDate) {
		if (datePicker != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(minimumDate);
			datePicker.setMinDate(calendar.getTimeInMillis());
		}
	}

	private Boolean isEndDateAfterStartDate(Date startDate, Date endDate) {
		// A strict comparison of millisecond values, so equal dates return false.
		return startDate.getTime() < endDate.getTime();
	}

	private void hideDateSelectionHotKeys() {
		// The hot keys are hidden once a start is chosen, so Today or Tomorrow cannot be tapped
		// for the end date.
		dateSelectionHotKeyButtons.setVisibility(View.GONE);
	}

	/**
	 * Tomorrow is today at midnight plus one calendar day, so a month end rolls over into the next
	 * month. In RANGE_END mode a tap does nothing.
	 */
	public void onTomorrowTapped() {
		Calendar calendar = todayMidnight();
		calendar.add(Calendar.DAY_OF_MONTH, 1);

		if (dateSelectionMode == DateSelectionMode.SINGLE) {
			dateSelected(calendar.getTime());
		} else if (dateSelectionMode == DateSelectionMode.RANGE_START) {
			setupRangeEndDateSelection(calendar.getTime());
		}
	}

	/**
	 * Uses today at midnight, either as the single result or as the range start. In RANGE_END mode
	 * a tap does nothing.
	 */
	public void onTodayTapped() {
		if (dateSelectionMode == DateSelectionMode.SINGLE) {
			dateSelected(todayMidnight().getTime());
		} else if (dateSelectionMode == DateSelectionMode.RANGE_START) {
			setupRangeEndDateSelection(todayMidnight().getTime());
		}
	}
}
