/*
 * Adapts one mixed list of objects into four kinds of RecyclerView rows: section headers (String
 * or FNBCategory), menu items (FNBItem), past-order lines (FNBHistoricalOrderItem) and a reorder
 * row (FNBHistoricalOrder). getItemViewType classifies each entry by runtime class,
 * onCreateViewHolder inflates the matching layout, the ViewHolder constructor looks up and styles
 * that layout's views, and onBindViewHolder fills them from the entry. The FNBMenu passed in
 * supplies the currency formatter and the hide-prices flag used for both item kinds. Taps on item,
 * past-order and reorder rows reach the MenuItemClickListener with the row's adapter position.
 */
package com.tordeno.android.golfer.fnb.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.fnb.models.FNBCategory;
import com.tordeno.android.golfer.fnb.models.FNBHistoricalOrder;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.models.FNBMenu;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.StringUtil;
import com.tordeno.android.widget.CustomTextView;

import java.text.NumberFormat;
import java.util.ArrayList;

public class FNBItemAdapter extends RecyclerView.Adapter<FNBItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * View type ids returned by getItemViewType and matched in both switch statements;
     * HISTORICAL_ITEM reuses the ITEM layout and view lookups.
     */
    private final int SECTION = 0;
    private final int ITEM = 1;
    private final int HISTORICAL_ITEM = 2;
    private final int REORDER_ITEM = 3;

    /**
     * The caller's list is stored by reference, so the caller's later changes to it show up here
     * once the adapter is notified.
     */
    private ArrayList<Object> mItems;
    private FNBMenu mMenu;
    private LayoutInflater mLayoutInflater;
    private MenuItemClickListener mItemClickListener;
    private NumberFormat mNumberFormatter;

    public FNBItemAdapter(Context context, ArrayList<Object> mItems, FNBMenu mMenu, MenuItemClickListener itemClickListener) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mItems = mItems;
        this.mMenu = mMenu;
        this.mItemClickListener = itemClickListener;
        // The formatter is fetched once here and reused for every price bound afterwards.
        mNumberFormatter = mMenu.getCurrencyNumberFormatter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        View itemView;
        switch (viewType) {
            case SECTION:
                itemView = mLayoutInflater.inflate(R.layout.header_item, parent, false);
                viewHolder = new ViewHolder(itemView, SECTION);
                break;
            case ITEM:
            case HISTORICAL_ITEM:
                itemView = mLayoutInflater.inflate(R.layout.fnb_main_menu_item, parent, false);
                // Past-order rows are built with the ITEM branch of the constructor, which looks
                // up the same views; RecyclerView still reports HISTORICAL_ITEM from
                // holder.getItemViewType(), so binding takes the past-order path.
                viewHolder = new ViewHolder(itemView, ITEM);
                break;
            case REORDER_ITEM:
                itemView = mLayoutInflater.inflate(R.layout.fnb_reorder_item, parent, false);
                viewHolder = new ViewHolder(itemView, REORDER_ITEM);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {

        // The holder's view type comes from getItemViewType for this position, so the cast in each
        // case matches the class test made there.
        switch (holder.getItemViewType()) {
            case SECTION:
                if (mItems.get(pos) instanceof String) {
                    final String headerTitle = (String) mItems.get(pos);
                    holder.categoryName.setText(headerTitle);
                } else if (mItems.get(pos) instanceof FNBCategory)  {
                    FNBCategory category = (FNBCategory) mItems.get(pos);
                    holder.categoryName.setText(category.categoryName);
                }
                break;
            case ITEM:
                FNBItem fnbItem = (FNBItem) mItems.get(pos);
                holder.name.setText(fnbItem.itemName);
                // Visibility is set in both branches because holders are recycled and a reused row
                // may still carry the previous item's state.
                if (!mMenu.isHidePrices()) {
                    holder.price.setVisibility(View.VISIBLE);
                    holder.price.setText(mNumberFormatter.format(fnbItem.price));
                } else {
                    holder.price.setVisibility(View.GONE);
                }
                if (fnbItem.itemDescription != null && fnbItem.itemDescription.length() > 0) {
                    holder.description.setText(fnbItem.itemDescription);
                    holder.description.setVisibility(View.VISIBLE);
                } else {
                    holder.description.setVisibility(View.GONE);
                }
                // The picture is hidden first and shown again only for a valid URL, so a recycled
                // row never keeps an earlier item's image visible.
                holder.itemPicture.setVisibility(View.GONE);
                if (StringUtil.isStringValid(fnbItem.itemImageUrl)) {
                    loadItemImage(holder.itemPicture, fnbItem.itemImageUrl);
                    holder.itemPicture.setVisibility(View.VISIBLE);
                }
                // Unlike the description, any non-null comment shows the row and its icon, even an
                // empty one.
                if (fnbItem.comments != null) {
                    holder.extraInfo.setVisibility(View.VISIBLE);
                    holder.extraInfoIcon.setVisibility(View.VISIBLE);
                    holder.extraInfo.setText(fnbItem.comments);
                } else {
                    holder.extraInfo.setVisibility(View.GONE);
                    holder.extraInfoIcon.setVisibility(View.GONE);
                }

                // Called for every bind so a reused container is rebuilt or hidden for this item's
                // dietary list.
                setDietaryIcons(holder.dietaryContainer, fnbItem.dietariesRestrictions);

                break;

            case HISTORICAL_ITEM:
                FNBHistoricalOrder.FNBHistoricalOrderItem displayFnbItem = (FNBHistoricalOrder.FNBHistoricalOrderItem) mItems.get(pos);
                if (displayFnbItem.name != null) {
                    holder.name.setText(displayFnbItem.name);
                } else {
                    // Clears text left in a recycled row when the past-order line has no name.
                    holder.name.setText("");
                }
                if (!mMenu.isHidePrices() && displayFnbItem.price != null) {
                    // The shown amount is getTotalPriceAdjustment of an FNBItem built from the
                    // past line and the current menu, not the stored price field; a null price
                    // hides the label.
                    FNBItem currentItem = FNBItem.copyFromHistoricalItem(displayFnbItem, mMenu);
                    holder.price.setVisibility(View.VISIBLE);
                    holder.price.setText(mNumberFormatter.format(currentItem.getTotalPriceAdjustment()));
                } else {
                    holder.price.setVisibility(View.GONE);
                }

                // A quantity of zero or less hides the label instead of showing "0".
                if (displayFnbItem.quantity > 0) {
                    holder.quantity.setVisibility(View.VISIBLE);
                    holder.quantity.setText(String.valueOf(displayFnbItem.quantity));
                } else {
                    holder.quantity.setVisibility(View.GONE);
                }

                if (displayFnbItem.options != null && displayFnbItem.options.size() > 0) {
                    // Selections of every modifier are flattened into one list in order, so
                    // modifiers holding [Rare] and [Fries, Salad] give "Rare, Fries, Salad".
                    ArrayList<String> selectedOptions = new ArrayList<>();
                    for (FNBHistoricalOrder.FNBHistoricalOrderItemModifier option: displayFnbItem.options) {
                        selectedOptions.addAll(option.selections);
                    }
                    StringBuilder options = new StringBuilder();
                    for (int i = 0; i < selectedOptions.size(); i++) {
                        String option = selectedOptions.get(i);
                        options.append(option);
                        // The separator goes only between entries, so the last selection has no
                        // trailing comma.
                        if (i < selectedOptions.size() - 1) {
                            options.append(", ");
                        }
                    }
                    holder.description.setText(options.toString());
                    holder.description.setVisibility(View.VISIBLE);
                } else {
                    holder.description.setVisibility(View.GONE);
                }

                if (StringUtil.isStringValid(displayFnbItem.itemImageUrl)) {
                    loadItemImage(holder.itemPicture, displayFnbItem.itemImageUrl);
                    holder.itemPicture.setVisibility(View.VISIBLE);
                } else {
                    holder.itemPicture.setVisibility(View.GONE);
                }

                // Special instructions need a non-null, non-empty string to show the extra-info
                // text and icon.
                if (displayFnbItem.specialInstructions != null && displayFnbItem.specialInstructions.length() > 0) {
                    holder.extraInfo.setVisibility(View.VISIBLE);
                    holder.extraInfoIcon.setVisibility(View.VISIBLE);
                    holder.extraInfo.setText(displayFnbItem.specialInstructions);
                } else {
                    holder.extraInfo.setVisibility(View.GONE);
                    holder.extraInfoIcon.setVisibility(View.GONE);
                }
                break;

            case REORDER_ITEM:
                // The reorder row shows a fixed label; the FNBHistoricalOrder object at this
                // position is not read here.
                holder.reorderLabel.setText(mContext.getString(R.string.fnb_order_again));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Strings and categories are both headers; any object that matches none of these checks
        // falls through to ITEM and is cast to FNBItem when bound.
        if (mItems.get(position) instanceof String || mItems.get(position) instanceof FNBCategory) {
            return SECTION;
        } else if (mItems.get(position) instanceof FNBHistoricalOrder.FNBHistoricalOrderItem) {
            return HISTORICAL_ITEM;
        } else if (mItems.get(position) instanceof FNBHistoricalOrder) {
            return REORDER_ITEM;
        }
        return ITEM;
    }

    private void loadItemImage(ImageView imageView, String url) {
        // Glide loads with the image view's own context, scales to fit inside the view and
        // requests a 300 by 300 pixel image, which keeps decoded bitmaps small.
        Glide.with(imageView.getContext())
                .load(url)
                .fitCenter()
                .override(300, 300)
                .into(imageView);
    }

    /**
     * Shows at most three dietary icons; a fourth entry triggers a "+N more" label and ends the
     * method. With five entries, icons one to three are added, the fourth pass finds three
     * children and writes "+2" (5 minus 3) followed by the localized "more". Exactly three entries
     * give three icons and no label. A null or empty list hides the container.
     */
    private void setDietaryIcons(LinearLayout dietaryContainer, ArrayList<FNBItem.FNBItemDietary> dietaries) {

        if (dietaries != null && dietaries.size() > 0) {
            // A recycled container may still hold the previous item's icons, so it is emptied
            // before the rebuild.
            dietaryContainer.removeAllViews();
            dietaryContainer.setVisibility(View.VISIBLE);

            for (FNBItem.FNBItemDietary dietary : dietaries) {

                // Counting children works because only icons are added while there are two or more
                // entries; the name text is added only in the single-entry case, which never
                // reaches three children.
                if (dietaryContainer.getChildCount() == 3) {
                    CustomTextView more = new CustomTextView(dietaryContainer.getContext());
                    more.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 12);
                    more.setText("+" + (dietaries.size() - dietaryContainer.getChildCount()) + " " + mContext.getString(R.string.fnb_more));
                    dietaryContainer.addView(more);
                    return;
                }

                ImageView dietaryImage = new ImageView(dietaryContainer.getContext());
                // LinearLayout.LayoutParams sizes and margins are in raw pixels, so icons are 50
                // by 50 pixels with 10 pixels of end margin on every screen density.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
                layoutParams.setMarginEnd(10);
                dietaryImage.setLayoutParams(layoutParams);
                dietaryImage.setScaleType(ImageView.ScaleType.FIT_XY);
                dietaryImage.setImageResource(Common.getImageResource(dietaryContainer.getContext(), dietary.iconName));
                dietaryContainer.addView(dietaryImage);

                // A lone dietary entry also gets its localized name beside the icon; with two or
                // more only icons are shown.
                if (dietaries.size() == 1) {
                    CustomTextView info = new CustomTextView(dietaryContainer.getContext());
                    info.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 12);
                    info.setText(dietary.localizedName(dietaryContainer.getContext()));
                    dietaryContainer.addView(info);
                }
            }
        } else {
            dietaryContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each holder looks up only the views its type needs; the rest stay null, so a holder must be
     * bound only with its own view type's branch.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        CustomTextView categoryName;

        CustomTextView name;

        CustomTextView price;

        CustomTextView quantity;

        CustomTextView description;

        CustomTextView extraInfo;

        ImageView extraInfoIcon;

        ImageView itemPicture;

        CustomTextView reorderLabel;

        ImageView arrowImage;

        LinearLayout dietaryContainer;

        public ViewHolder(View itemView, int type) {
            super(itemView);

            switch (type) {
                case SECTION:
                    categoryName = itemView.findViewById(R.id.header_textview);
                    // Header text size is read as a float from a dimension resource rather than
                    // hard-coded like the other sizes.
                    categoryName.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, ResourcesCompat.getFloat(mContext.getResources(), R.dimen.fnb_section_header_text_size));
                    break;
                case REORDER_ITEM:
                    reorderLabel = itemView.findViewById(R.id.fnb_reorder_item_label);
                    reorderLabel.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 17f);
                    arrowImage = itemView.findViewById(R.id.fnb_reorder_item_arrow);
                    // mutate() gives this row's background drawable its own state, so tinting it
                    // with the menu section colour does not recolour other views sharing the same
                    // drawable.
                    arrowImage.getBackground().mutate().setColorFilter(ApplicationPS.getInstance().getMenuSectionColor(), PorterDuff.Mode.SRC);
                    arrowImage.setColorFilter(ApplicationPS.getInstance().getMenuSectionFontColor());
                    // Only reorder and item rows get a click listener; header rows ignore taps.
                    itemView.setOnClickListener(this);
                    break;
                case ITEM:
                case HISTORICAL_ITEM:
                    name = itemView.findViewById(R.id.fnb_menu_item_name);
                    name.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, ResourcesCompat.getFloat(mContext.getResources(), R.dimen.fnb_section_header_text_size));
                    quantity = itemView.findViewById(R.id.fnb_menu_item_quantity);
                    quantity.setTextSizeMultiplier(15f);
                    price = itemView.findViewById(R.id.fnb_menu_item_price);
                    price.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 14f);
                    price.enableAutoSize();
                    // Prices take the menu section colour, matching the reorder arrow background.
                    price.setTextColor(ApplicationPS.sharedInstance.getMenuSectionColor());
                    description = itemView.findViewById(R.id.fnb_menu_item_description);
                    description.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 12f);
                    itemPicture = itemView.findViewById(R.id.fnb_menu_item_picture);
                    // Clipping to the outline makes the picture follow the view's background shape
                    // instead of overdrawing its corners.
                    itemPicture.setClipToOutline(true);

                    extraInfoIcon = itemView.findViewById(R.id.fnb_menu_item_extra_info_image);
                    extraInfo = itemView.findViewById(R.id.fnb_menu_item_extra_info);
                    extraInfo.setTextSizeMultiplier(12f);

                    dietaryContainer = itemView.findViewById(R.id.fnb_menu_item_dietary_container);

                    itemView.setOnClickListener(this);
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            // The listener field is read at tap time, so a listener set later through
            // setOnItemClickListener also applies to rows already created; getAdapterPosition
            // returns NO_POSITION (-1) if the row's item was removed and layout has not yet caught
            // up.
            FNBItemAdapter.this.mItemClickListener.onMenuItemClicked(view, getAdapterPosition());
        }
    }

    /**
     * Receives the tapped row view and its position in the adapter's list, from which the caller
     * can look up the tapped entry.
     */
    public interface MenuItemClickListener {
        void onMenuItemClicked(View view, int position);
    }

    /**
     * Replaces the listener passed to the constructor for all existing and future rows.
     */
    public void setOnItemClickListener(MenuItemClickListener clickListener){
        this.mItemClickListener = clickListener;
    }
}
