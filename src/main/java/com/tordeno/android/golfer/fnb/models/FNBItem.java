/*
 * Models a menu item that can be decoded by Gson, copied, priced and placed in a Parcel, together
 * with its option groups (FNBItemModifier) and dietary tags. getTotalPriceAdjustment adds each
 * modifier's selected adjustments to the base price and multiplies by quantity.
 * copyFromHistoricalItem turns a line of a past order back into an orderable item: it finds the
 * menu item by name, sets quantity, instructions and image, and reselects the options chosen
 * before. The copy constructor rebuilds the modifiers, so selection changes on a copy stay
 * separate from the source.
 */
package com.tordeno.android.golfer.fnb.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;

import java.math.BigDecimal;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class FNBItem implements Parcelable {
    /**
     * Read from the JSON key clientMenuItemId, not itemId.
     */
    @SerializedName("clientMenuItemId")
    public String itemId;

    @SerializedName("itemName")
    public String itemName;

    @SerializedName("itemDescription")
    public String itemDescription;

    @SerializedName("itemPrice")
    public double price;

    @SerializedName("categoryName")
    public String categoryName;

    @SerializedName("isFavorite")
    public boolean isFavorite;

    @SerializedName("hasExtraModifiers")
    public boolean hasExtraModifiers;

    /**
     * Read from the JSON key options; null when the JSON has none.
     */
    @SerializedName("options")
    public ArrayList<FNBItemModifier> modifiers;

    @SerializedName("dietaryRestrictions")
    public ArrayList<FNBItemDietary> dietariesRestrictions;

    /**
     * Read from the JSON key specialInstructions.
     */
    @SerializedName("specialInstructions")
    public String comments;

    public int quantity = 1;

    @SerializedName("itemImageUrl")
    public String itemImageUrl;

    @SerializedName("itemImageHeightPixels")
    public int itemImageHeightPixels;

    @SerializedName("itemImageWidthPixels")
    public int itemImageWidthPixels;

    /**
     * transient keeps it out of Gson and writeToParcel skips it, so only in-memory objects and the
     * copy constructor carry it.
     */
    public transient boolean isLastItem;


    public FNBItem() {

    }

    /**
     * Strings and scalars are copied, dietariesRestrictions is shared by reference with the
     * source, and modifiers are rebuilt through FNBItemModifier's copy constructor. When the
     * source has null or empty modifiers, modifiers stays null here.
     */
    public FNBItem(FNBItem item) {
        itemId = item.itemId;
        itemName = item.itemName;
        itemDescription = item.itemDescription;
        price = item.price;
        categoryName = item.categoryName;
        isFavorite = item.isFavorite;
        hasExtraModifiers = item.hasExtraModifiers;
        itemImageUrl = item.itemImageUrl;
        itemImageWidthPixels = item.itemImageWidthPixels;
        itemImageHeightPixels = item.itemImageHeightPixels;
        dietariesRestrictions = item.dietariesRestrictions;
        comments = item.comments;
        quantity = item.quantity;
        isLastItem = item.isLastItem;

        if (item.modifiers != null && item.modifiers.size() > 0) {
            modifiers = new ArrayList<>();
            for (FNBItemModifier modifier: item.modifiers) {
                modifiers.add(new FNBItemModifier(modifier));
            }
        }
    }

    /**
     * Line total is (price + every modifier's selected adjustments) × quantity. Example: price
     * 8.50, selections 1.00 and 0.50, quantity 2 gives (8.50 + 1.50) × 2 = 20.00.
     */
    public BigDecimal getTotalPriceAdjustment() {
        BigDecimal modifierTotal = BigDecimal.ZERO;
        if (modifiers != null && modifiers.size() > 0) {
            for (FNBItemModifier modifier: modifiers) {
                modifierTotal = modifierTotal.add(modifier.getSelectedTotal());
            }
        }
        // BigDecimal.valueOf goes through Double.toString, so 8.5 enters as exactly 8.5 rather
        // than its binary expansion.
        modifierTotal = modifierTotal.add(BigDecimal.valueOf(price));
        // Multiplying last applies quantity to the modifier adjustments as well; a quantity of 0
        // gives 0.
        modifierTotal = modifierTotal.multiply(new BigDecimal(quantity));
        return modifierTotal;
    }

    /**
     * Base price times quantity in double arithmetic, without modifier adjustments; price 8.50 and
     * quantity 2 give 17.0.
     */
    public double getPriceWithQuantityAdjustment() {
        return price * quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor below reads in this same order; isLastItem is not written, so an item
     * read back has it false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.itemName);
        dest.writeString(this.itemDescription);
        dest.writeDouble(this.price);
        dest.writeString(this.categoryName);
        // Booleans travel as one byte, 1 or 0, and are read back with != 0.
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasExtraModifiers ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.modifiers);
        dest.writeTypedList(this.dietariesRestrictions);
        dest.writeString(this.comments);
        dest.writeString(this.itemImageUrl);
        dest.writeInt(this.itemImageHeightPixels);
        dest.writeInt(this.itemImageWidthPixels);
        dest.writeInt(this.quantity);
    }

    protected FNBItem(Parcel in) {
        this.itemId = in.readString();
        this.itemName = in.readString();
        this.itemDescription = in.readString();
        this.price = in.readDouble();
        this.categoryName = in.readString();
        this.isFavorite = in.readByte() != 0;
        this.hasExtraModifiers = in.readByte() != 0;
        // Modifiers come back as new objects through FNBItemModifier.CREATOR; their transient
        // modifierOptions cache starts null and is rebuilt on the first getModifierOptions call.
        this.modifiers = in.createTypedArrayList(FNBItemModifier.CREATOR);
        this.dietariesRestrictions = in.createTypedArrayList(FNBItemDietary.CREATOR);
        this.comments = in.readString();
        this.itemImageUrl = in.readString();
        this.itemImageHeightPixels = in.readInt();
        this.itemImageWidthPixels = in.readInt();
        this.quantity = in.readInt();
    }

    public static final Parcelable.Creator<FNBItem> CREATOR = new Parcelable.Creator<FNBItem>() {
        @Override
        public FNBItem createFromParcel(Parcel source) {
            return new FNBItem(source);
        }

        @Override
        public FNBItem[] newArray(int size) {
            return new FNBItem[size];
        }
    };

    /**
     * A dietary tag: an icon key plus a description, both from JSON and both parcelled.
     */
    public static class FNBItemDietary implements Parcelable {
        @SerializedName("iconName")
        public String iconName;

        @SerializedName("description")
        public String description;

        public FNBItemDietary(String iconName, String description) {
            this.iconName = iconName;
            this.description = description;
        }

        /**
         * Maps a fixed set of iconName keys to string resources; any other key returns an empty
         * string. iconName must be non-null, since equals is called on it.
         */
        public String localizedName(Context context) {
            if (iconName.equals("fnb_dr_gluten_free")) {
                return context.getString(R.string.fnb_gluten_free);
            } else if (iconName.equals("fnb_dr_vegetarian")) {
                return context.getString(R.string.fnb_vegetarian);
            } else if (iconName.equals("fnb_dr_vegan")) {
                return context.getString(R.string.fnb_vegan);
            } else if (iconName.equals("fnb_dr_spicy")) {
                return context.getString(R.string.fnb_spicy);
            } else if (iconName.equals("fnb_dr_dairy_free")) {
                return context.getString(R.string.fnb_dairy_free);
            } else if (iconName.equals("fnb_dr_organic")) {
                return context.getString(R.string.fnb_organic);
            } else if (iconName.equals("fnb_dr_contains_nuts")) {
                return context.getString(R.string.fnb_contains_nuts);
            } else if (iconName.equals("fnb_dr_contains_shellfish")) {
                return context.getString(R.string.fnb_contains_shellfish);
            } else if (iconName.equals("fnb_dr_contains_fish")) {
                return context.getString(R.string.fnb_contains_fish);
            } else if (iconName.equals("fnb_dr_contains_pork")) {
                return context.getString(R.string.fnb_contains_pork);
            } else if (iconName.equals("fnb_dr_prepared_with_alcohol")) {
                return context.getString(R.string.fnb_prepared_with_alcohol);
            } else if (iconName.equals("fnb_dr_plant_based_protein")) {
                return context.getString(R.string.fnb_plant_based_protein);
            } else if (iconName.equals("fnb_dr_kosher")) {
                return context.getString(R.string.fnb_kosher);
            } else if (iconName.equals("fnb_dr_contains_gluten")) {
                return context.getString(R.string.fnb_contains_gluten);
            } else if (iconName.equals("fnb_dr_contains_eggs")) {
                return context.getString(R.string.fnb_contains_eggs);
            } else if (iconName.equals("fnb_dr_contains_milk")) {
                return context.getString(R.string.fnb_contains_milk);
            } else if (iconName.equals("fnb_dr_contains_soy")) {
                return context.getString(R.string.fnb_contains_soy);
            } else if (iconName.equals("fnb_dr_contains_tree_nuts")) {
                return context.getString(R.string.fnb_contains_tree_nuts);
            } else if (iconName.equals("fnb_dr_extra_spicy")) {
                return context.getString(R.string.fnb_extra_spicy);
            } else {
                return "";
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.iconName);
            dest.writeString(this.description);
        }

        protected FNBItemDietary(Parcel in) {
            this.iconName = in.readString();
            this.description = in.readString();
        }

        public static final Parcelable.Creator<FNBItemDietary> CREATOR = new Parcelable.Creator<FNBItemDietary>() {
            @Override
            public FNBItemDietary createFromParcel(Parcel source) {
                return new FNBItemDietary(source);
            }

            @Override
            public FNBItemDietary[] newArray(int size) {
                return new FNBItemDietary[size];
            }
        };
    }

    /**
     * Rebuilds an orderable item from a past order line by looking it up in fnbMenu by name. Past
     * quantity and instructions replace the menu item's, the image is taken from the past line
     * when it has one, and each past option group's selections are reapplied by toggling the
     * matching options.
     */
    public static FNBItem copyFromHistoricalItem(FNBHistoricalOrder.FNBHistoricalOrderItem fnbHistoricalOrderItem, FNBMenu fnbMenu) {
        FNBItem copiedItem = null;
        ArrayList<FNBItem> items = fnbMenu.searchItems(fnbHistoricalOrderItem.name, true);
        // Only a single match is used; no match or several matches leave copiedItem null, and null
        // is returned.
        if (items.size() == 1) {
            // The object returned by searchItems is changed below; no copy is made in this method.
            copiedItem = items.get(0);
            copiedItem.comments = fnbHistoricalOrderItem.specialInstructions;
            copiedItem.quantity = fnbHistoricalOrderItem.quantity;

            // The image URL and both pixel sizes are replaced together, only when
            // Common.isStringValid accepts the past URL; otherwise the menu's image stays.
            if (Common.isStringValid(fnbHistoricalOrderItem.itemImageUrl)) {
                copiedItem.itemImageUrl = fnbHistoricalOrderItem.itemImageUrl;
                copiedItem.itemImageWidthPixels = fnbHistoricalOrderItem.itemImageWidthPixels;
                copiedItem.itemImageHeightPixels = fnbHistoricalOrderItem.itemImageHeightPixels;
            }

            // Copy modifiers
            if (copiedItem.modifiers != null && copiedItem.modifiers.size() > 0 && fnbHistoricalOrderItem.options != null) {
                // Runs only when the menu item has modifiers and the past line has options.
                for (FNBHistoricalOrder.FNBHistoricalOrderItemModifier modifier : fnbHistoricalOrderItem.options) {
                    // Get the corresponding modifier
                    FNBItemModifier neededModifier = null;
                    for (FNBItemModifier currentModifier : copiedItem.modifiers) {
                        // Group names match ignoring case, and the first match wins; a past group
                        // with a null name matches nothing.
                        if (currentModifier.itemName.equalsIgnoreCase(modifier.name)) {
                            neededModifier = currentModifier;
                            break;
                        }
                    }

                    // Copy options
                    if (neededModifier != null) {
                        // Each option whose name is in the past selections (case-sensitive) is
                        // toggled. In a multi-select group a toggle flips the option, so one
                        // already selected on the menu item is turned off. In a single-select
                        // group a toggle always selects that index and clears the rest: with past
                        // selections Rare and Medium, whichever comes later in option order ends
                        // up chosen.
                        for (int i = 0; i < neededModifier.getModifierOptions().size(); i++) {
                            FNBItemModifierOption modifierOption = neededModifier.getModifierOptions().get(i);
                            if (modifier.selections.contains(modifierOption.optionName)) {
                                neededModifier.toggleSelectionOfOptionAtIndex(i);
                            }
                        }
                    }
                }
            }
        }
        return copiedItem;
    }
}
