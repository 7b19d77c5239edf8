/*
 * Turns a mixed list of section titles, multi-select options, single-select modifiers and comment
 * or quantity markers into RecyclerView rows, choosing the row type from each element's class in
 * getItemViewType. onCreateViewHolder inflates the layout for that type, the ViewHolder looks up
 * only the widgets that type uses, and onBindViewHolder fills them and sends user input to the
 * FNBModifierListener. Menu flags read once in the constructor decide whether prices, item
 * comments and selection controls appear. The same list also drives the sticky header callbacks,
 * where String elements mark the start of a section.
 */
package com.tordeno.android.golfer.fnb.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.models.FNBItemModifier;
import com.tordeno.android.golfer.fnb.models.FNBItemModifierOption;
import com.tordeno.android.golfer.fnb.models.FNBMenu;
import com.tordeno.android.golfer.models.AdapterViewType;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.EditTextField;
import com.tordeno.android.widget.NumericStepperView;
import com.tordeno.android.widget.StickyHeaderItemDecoration;

import java.text.NumberFormat;
import java.util.ArrayList;

public class FNBItemModifierAdapter extends RecyclerView.Adapter<FNBItemModifierAdapter.ViewHolder> implements StickyHeaderItemDecoration.StickyHeaderListener {

    /**
     * Returned for markers that must not show; it has no layout of its own, so onCreateViewHolder
     * falls to the default header layout, and neither the holder nor the bind step sets any widget
     * on it.
     */
    private final int NO_VIEW = -1;
    private final int SECTION_HEADER = 0;
    private final int MODIFIER = 1;
    private final int SINGLE_SELECT_MODIFIER = 2;

    /**
     * getItemViewType compares an AdapterViewType marker's viewType against these two values, so
     * they also serve as the marker codes.
     */
    public static final int COMMENT = 3;
    public static final int QUANTITY = 4;

    /**
     * Receives every user edit made in the rows; for a multi-select option, selectModifier's
     * return value is written back to the checkbox as its final state.
     */
    public interface FNBModifierListener {
        void onCommentAdded(String comment);
        void onQuantityUpdated(int quantity);
        boolean selectModifier(int modifierPosition, boolean selected);
        void onSingleModifierChecked(FNBItemModifier modifier, FNBItemModifierOption checkedOption, boolean selected);
    }

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private FNBModifierListener mListener;
    /**
     * Shared with the caller, not copied; positions index straight into it and each element's
     * class picks its row type, so changes to it need the matching notify call.
     */
    private ArrayList<Object> mItems;
    private FNBItem mItem;
    private NumberFormat mNumberFormatter;
    private boolean mDisableCommentsOnItems;
    private boolean mHidePrices;
    private boolean mViewOnly;

    /**
     * Menu flags and the currency formatter are read once here, so later changes to the menu do
     * not reach rows bound afterwards.
     */
    public FNBItemModifierAdapter(Context context, ArrayList<Object> items, FNBMenu menu, FNBModifierListener listener, FNBItem item) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mItems = items;
        this.mHidePrices = menu.isHidePrices();
        this.mDisableCommentsOnItems = menu.disableItemLevelComments;
        this.mListener = listener;
        this.mNumberFormatter = menu.getCurrencyNumberFormatter();
        this.mViewOnly = menu.viewOnly;
        this.mItem = item;
    }

    /**
     * Holds the widgets for one row type only; fields for the other types stay null, so code must
     * check mViewType before touching them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements NumericStepperView.NumericStepperListener {
        NumericStepperView mNumericStepperView;
        CustomTextView mSectionName;
        int mViewType;
        CheckBox mCheckbox;
        View mCommentSpacer;
        EditTextField mCommentEditText;
        RadioGroup mRadioGroup;
        View mDivider;
        TextWatcher mCommentWatcher;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            mViewType = viewType;

            switch (mViewType) {
                case SECTION_HEADER:
                    mSectionName = itemView.findViewById(R.id.header_textview);
                    mSectionName.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, ResourcesCompat.getFloat(mContext.getResources(), R.dimen.fnb_section_header_text_size));
                    mSectionName.enableAutoSize();
                    break;
                case MODIFIER:
                    mCheckbox = itemView.findViewById(R.id.fnb_item_modifier_checkbox);
                    // In view-only mode the box drawable is removed, so only the option text is
                    // drawn.
                    if (mViewOnly) {
                        mCheckbox.setButtonDrawable(null);
                    }
                    mDivider = itemView.findViewById(R.id.fnb_modifier_divider);


                    break;
                case SINGLE_SELECT_MODIFIER:
                    mRadioGroup = itemView.findViewById(R.id.fnb_modifier_groups);
                    break;
                case COMMENT:
                    mCommentEditText = itemView.findViewById(R.id.fnb_modifier_comment_edittext);
                    mCommentSpacer = itemView.findViewById(R.id.fnb_modifier_comment_spacer);

                    break;

                case QUANTITY:
                    mNumericStepperView = itemView.findViewById(R.id.fnb_modifier_numeric_stepper);
                    mNumericStepperView.setNumericStepperListener(this);

                    break;
            }
        }

        /**
         * Both stepper callbacks report the stepper's current total value, not a step of plus or
         * minus one.
         */
        @Override
        public void onIncrementClicked(NumericStepperView view) {
            if (mListener != null) {
                mListener.onQuantityUpdated(view.getValue());
            }
        }

        @Override
        public void onDecrementClicked(NumericStepperView view) {
            if (mListener != null) {
                mListener.onQuantityUpdated(view.getValue());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        switch (viewType) {
            case SECTION_HEADER:
                itemView = mLayoutInflater.inflate(R.layout.header_item, parent, false);
                break;
            case MODIFIER:
                itemView = mLayoutInflater.inflate(R.layout.fnb_modifier_item, parent, false);
                break;
            case SINGLE_SELECT_MODIFIER:
                itemView = mLayoutInflater.inflate(R.layout.fnb_modifier_single_select_group_item, parent, false);
                break;
            case COMMENT:
                itemView = mLayoutInflater.inflate(R.layout.fnb_modifier_comment_item, parent, false);
                break;
            case QUANTITY:
                itemView = mLayoutInflater.inflate(R.layout.fnb_modifier_numeric_stepper_item, parent, false);
                break;
            default:
                itemView = mLayoutInflater.inflate(R.layout.header_item, parent, false);
                break;
        }

        return new ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Computed once per bind and shared by checkbox and radio rows; the size is 17 scaled by
        // the app-wide font multiplier.
        final Typeface typeface = BrandAttribute.brandTypeface(FontType.MEDIUM);
        final float textSize = ApplicationPS.sharedInstance.fontSizeWithMultiplier(17f);

        switch (holder.mViewType) {
            case SECTION_HEADER:
                holder.mSectionName.setText((String) mItems.get(position));
                break;
            case MODIFIER:
                final FNBItemModifierOption option = (FNBItemModifierOption)mItems.get(position);

                // The old listener is detached before setChecked, so restoring a recycled row's
                // state does not report a change for the new option.
                holder.mCheckbox.setOnCheckedChangeListener(null);
                holder.mCheckbox.setChecked(option.selected);
                // The listener receives the state before the tap (the negation of isChecked), and
                // its answer becomes the checkbox state, so it can refuse a change; position is
                // the one captured at bind time.
                holder.mCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    holder.mCheckbox.setChecked(mListener.selectModifier(position, !isChecked));
                });

                holder.mCheckbox.setTextSize(textSize);
                holder.mCheckbox.setTypeface(typeface);
                holder.mCheckbox.setEllipsize(TextUtils.TruncateAt.MIDDLE);

                // In checkbox rows a price is appended only for a positive adjustment while prices
                // are shown; zero or negative adjustments show the bare name.
                if (!mHidePrices && option.priceAdjustment > 0) {
                    holder.mCheckbox.setText(String.format(mContext.getString(R.string.fnb_modifier_single_select_item),
                                option.optionName, mNumberFormatter.format(option.priceAdjustment)));
                } else {
                    holder.mCheckbox.setText(option.optionName);
                }

                // The last option of a group hides its divider but keeps its space, because
                // INVISIBLE is used rather than GONE.
                if (option.isLastOption) {
                    holder.mDivider.setVisibility(View.INVISIBLE);
                } else {
                    holder.mDivider.setVisibility(View.VISIBLE);
                }

                break;
            case SINGLE_SELECT_MODIFIER:
                int checked = 0;
                // The group is rebuilt on every bind, because a recycled holder still carries the
                // buttons and check of the modifier it showed before.
                holder.mRadioGroup.removeAllViews();
                holder.mRadioGroup.clearCheck();

                FNBItemModifier modifier = (FNBItemModifier)mItems.get(position);

                int j = 0;
                while (j < modifier.getModifierOptions().size()) {
                    // Button ids are 1-based so that checked can keep 0 as "nothing selected";
                    // three options get ids 1, 2 and 3, and if several are flagged selected the
                    // last one wins.
                    int currentOption = ++j;
                    final FNBItemModifierOption radioOption = modifier.getModifierOptions().get(j - 1);
                    RadioButton radioButton = new RadioButton(mContext);

                    if (mViewOnly) {
                        radioButton.setButtonDrawable(null);
                    }

                    radioButton.setId(currentOption);

                    if (radioOption.selected) {
                        checked = currentOption;
                    }

                    radioButton.setTextSize(textSize);
                    radioButton.setTypeface(typeface);
                    radioButton.setEllipsize(TextUtils.TruncateAt.MIDDLE);

                     // A negative adjustment uses the negative template with the absolute amount,
                     // so -2.50 is written into it as 2.50.
                     if (!mHidePrices && radioOption.priceAdjustment > 0) {
                         radioButton.setText(String.format(mContext.getString(R.string.fnb_modifier_single_select_item),
                                radioOption.optionName, mNumberFormatter.format(radioOption.priceAdjustment)));
                     } else if (radioOption.priceAdjustment < 0) {
                         radioButton.setText(String.format(mContext.getString(R.string.fnb_modifier_negative_single_select_item),
                                    radioOption.optionName, mNumberFormatter.format(Math.abs(radioOption.priceAdjustment))));
                     } else {
                         radioButton.setText(radioOption.optionName);
                     }

                    // The radio circle is white while disabled and black while enabled.
                    radioButton.setButtonTintList(new ColorStateList(
                        new int[][]
                            {
                                new int[]{-android.R.attr.state_enabled}, //1
                                new int[]{android.R.attr.state_enabled} //2
                            },
                            new int[]
                                    {
                                            Color.WHITE, //1
                                            Color.BLACK //2
                                    }
                        )
                    );

                    // Tapping the selected option of a required modifier does nothing; for an
                    // optional one the group is cleared and the listener is told false, and any
                    // other tap reports true. This code does not change radioOption.selected
                    // itself.
                    radioButton.setOnClickListener(view -> {
                        if (radioOption.selected) {
                            if (modifier.isRequired) {
                                return;
                            } else {
                                holder.mRadioGroup.clearCheck();
                            }
                        }

                        mListener.onSingleModifierChecked(modifier, radioOption, !radioOption.selected);
                    });

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins are in pixels; view-only rows, which have no button drawable, get a
                    // left margin of 25 instead of 15.
                    params.setMargins(mViewOnly ? 25 : 15, 20, 0, 20);

                    holder.mRadioGroup.addView(radioButton, params);

                    // A 6-pixel divider follows every option except the last: with three options,
                    // dividers come after ids 1 and 2.
                    if (currentOption != modifier.getModifierOptions().size()) {
                        View divider = new View(mContext);
                        divider.setBackgroundColor(mContext.getColor(R.color.greylighter));
                        LinearLayout.LayoutParams divParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6);
                        divParam.setMargins(15, 10, 0, 10);
                        holder.mRadioGroup.addView(divider, divParam);
                    }
                }

                // check is called only when some option was selected, so a modifier with no
                // selection stays unchecked after clearCheck.
                if (checked > 0) {
                    holder.mRadioGroup.check(checked);
                }

                break;
            case COMMENT:
                final AdapterViewType adapterViewType = (AdapterViewType)mItems.get(position);

                // The previous watcher is removed first, so setText below does not send the
                // restored text back through onCommentAdded.
                if (holder.mCommentWatcher != null) {
                    holder.mCommentEditText.removeTextChangedListener(holder.mCommentWatcher);
                }

                // Only a valid stored value is written into the field; otherwise the field's
                // current text is left as it is.
                if (Common.isStringValid(adapterViewType.value)) {
                    holder.mCommentEditText.setText(adapterViewType.value);
                }

                holder.mCommentWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit sends the whole trimmed text rather than the change, so the
                        // listener always has the latest full comment.
                        mListener.onCommentAdded(s.toString().trim());
                    }
                };
                holder.mCommentEditText.addTextChangedListener(holder.mCommentWatcher);

                break;
            case QUANTITY:
                // Starts the stepper from the item's current quantity.
                holder.mNumericStepperView.setInitialValue(mItem.quantity, 1);
                break;

        }
    }

    /**
     * Markers become COMMENT or QUANTITY, or NO_VIEW in view-only mode, when item comments are
     * disabled, or for any other code; options become checkboxes and modifiers become radio
     * groups. Anything else is treated as a section title, which onBindViewHolder casts to String.
     */
    @Override
    public int getItemViewType(int position) {
        if (mItems.get(position) instanceof AdapterViewType) {
            if (mViewOnly) {
                return NO_VIEW;
            }
            AdapterViewType item = (AdapterViewType)mItems.get(position);
            if (item.viewType == COMMENT && !mDisableCommentsOnItems) {
                return COMMENT;
            } else if (item.viewType == QUANTITY) {
                return QUANTITY;
            } else {
                return NO_VIEW;
            }
        } else if (mItems.get(position) instanceof FNBItemModifierOption) {
            return MODIFIER;
        } else if (mItems.get(position) instanceof FNBItemModifier) {
            return SINGLE_SELECT_MODIFIER;
        } else {
            return SECTION_HEADER;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Walks backward from the item to the nearest header and returns 0 when none is found; for
     * [title A, option, option, title B, option], position 4 gives 3 and position 2 gives 0.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        do {
            if (isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.header_item;
    }

    /**
     * Styles the floating header like a SECTION_HEADER row; a non-String element leaves the header
     * view unchanged.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        if (mItems.get(headerPosition) instanceof String) {
            String text = (String)mItems.get(headerPosition);
            CustomTextView headerTextView = header.findViewById(R.id.header_textview);
            headerTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, ResourcesCompat.getFloat(mContext.getResources(), R.dimen.fnb_section_header_text_size));
            headerTextView.enableAutoSize();
            headerTextView.setText(text);
        }
    }

    /**
     * The last position never counts as a header, even when it holds a String; any other position
     * is a header exactly when its element is a String.
     */
    @Override
    public boolean isHeader(int itemPosition) {
        boolean isHeader = true;

        if (itemPosition + 1 == getItemCount()) {
            isHeader = false;
        } else if (mItems.get(itemPosition) instanceof String) {
            isHeader = true;
        } else {
            isHeader = false;
        }

        return isHeader;
    }
}
