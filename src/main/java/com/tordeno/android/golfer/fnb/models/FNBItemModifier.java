/*
 * Represents one option group of a menu item and tracks which of its options are chosen. Options
 * come from the options list or, when that is empty, from optionValues strings that
 * getModifierOptions parses once and caches in the transient modifierOptions.
 * toggleSelectionOfOptionAtIndex keeps each option's selected flag and the selectedModifierOptions
 * list in step, following allowMultiSelect, and getSelectedTotal sums the chosen adjustments for
 * FNBItem's price. Lookups in the selection list match by object identity, since
 * FNBItemModifierOption does not override equals.
 */
package com.tordeno.android.golfer.fnb.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class FNBItemModifier implements Parcelable {
    @SerializedName("id")
    public String modifierId;

    @SerializedName("name")
    public String itemName;

    // Values in the form "option name|price adjustment", used when options is empty
    @SerializedName("values")
    public ArrayList<String> optionValues;

    @SerializedName("options")
    public ArrayList<FNBItemModifierOption> options;


    @SerializedName("required")
    public boolean isRequired;

    @SerializedName("allowMultiple")
    public boolean allowMultiSelect;

    @SerializedName("limit")
    public int limit;

    @SerializedName("selections")
    public ArrayList<FNBItemModifierOption> selectedModifierOptions;

    /**
     * Cache built from optionValues; transient and not parcelled, so it is rebuilt after JSON
     * decoding or a Parcel round trip.
     */
    public transient ArrayList<FNBItemModifierOption> modifierOptions;

    public transient int headerPosition = 0;

    /**
     * Serialized as selectionsTotal but refreshed only when getSelectedTotal runs; it is not
     * parcelled, so it is zero after a Parcel round trip.
     */
    @SerializedName("selectionsTotal")
    public BigDecimal selectedTotal = BigDecimal.ZERO;

    /**
     * optionValues is shared with the source, while options, modifierOptions and the selections
     * are new objects.
     */
    public FNBItemModifier(FNBItemModifier modifier) {
        modifierId = modifier.modifierId;
        itemName = modifier.itemName;
        optionValues = modifier.optionValues;
        isRequired = modifier.isRequired;
        allowMultiSelect = modifier.allowMultiSelect;
        limit = modifier.limit;

        if (modifier.options != null && modifier.options.size() > 0) {
            options = new ArrayList<>();
            for (FNBItemModifierOption option: modifier.options) {
                options.add(new FNBItemModifierOption(option));
            }
        }

        if (modifier.getModifierOptions() != null) {
            modifierOptions = new ArrayList<>();
            for (FNBItemModifierOption option: modifier.getModifierOptions()) {
                modifierOptions.add(new FNBItemModifierOption(option));
            }
        }

        if (modifier.selectedModifierOptions != null) {
            selectedModifierOptions = new ArrayList<>();
            for (FNBItemModifierOption option: modifier.selectedModifierOptions) {
                // indexOf matches by identity, so a selection that is one of the source's option
                // objects maps to the copy's option at the same index, keeping the copy's list and
                // flags on the same objects; any other selection becomes a standalone copy.
                int optionIndex = modifier.getModifierOptions().indexOf(option);
                selectedModifierOptions.add(optionIndex >= 0 ? getModifierOptions().get(optionIndex) : new FNBItemModifierOption(option));
            }
        }
    }

    public ArrayList<FNBItemModifierOption> getModifierOptions() {
        // A non-empty options list takes priority, and optionValues is then ignored.
        if (options != null && options.size() > 0) {
            return options;
        }

        // Parses only once per object; optionValues must be non-null when options is empty.
        if (modifierOptions == null) {
            ArrayList<FNBItemModifierOption> parsedOptions = new ArrayList<>();
            for (String value: optionValues) {
                // split takes a regex, so the pipe is escaped. Bacon|1.50 gives name Bacon and
                // adjustment 1.5, Plain gives 0, text after a second pipe is ignored, and a
                // non-numeric price throws NumberFormatException.
                String[] components = value.split("\\|");
                FNBItemModifierOption modifierOption = new FNBItemModifierOption();
                modifierOption.optionName = components[0];
                if (components.length > 1) {
                    modifierOption.priceAdjustment = Double.parseDouble(components[1]);
                } else {
                    modifierOption.priceAdjustment = 0;
                }
                parsedOptions.add(modifierOption);
            }
            modifierOptions = parsedOptions;
        }
        return modifierOptions;
    }

    /**
     * Creates the list on first use, so callers never get null.
     */
    public ArrayList<FNBItemModifierOption> getSelectedModifierOptions() {
        if (selectedModifierOptions == null) {
            selectedModifierOptions = new ArrayList<>();
        }
        return selectedModifierOptions;
    }

    /**
     * Marks the option selected and appends it without checking allowMultiSelect or duplicates;
     * the same object added twice counts twice in getSelectedTotal.
     */
    public void addModifier(FNBItemModifierOption modifierOption) {
        modifierOption.selected = true;
        getSelectedModifierOptions().add(modifierOption);
    }

    /**
     * Rebuilt from zero on each call and stored in selectedTotal; adjustments 1.00 and 0.50 give
     * 1.50, and no selections give 0.
     */
    public BigDecimal getSelectedTotal() {
        selectedTotal = BigDecimal.ZERO;
        for (FNBItemModifierOption option: getSelectedModifierOptions()) {
            selectedTotal = selectedTotal.add(BigDecimal.valueOf(option.priceAdjustment));
        }
        return selectedTotal;
    }

    /**
     * Removes the first selected option whose name matches ignoring case; its selected flag is
     * left as it is.
     */
    public void removeSelectedModifierOption(String name) {
        FNBItemModifierOption modifierOption = null;
        for (FNBItemModifierOption option: getSelectedModifierOptions()) {
            if (option.optionName.equalsIgnoreCase(name)) {
                modifierOption = option;
                break;
            }
        }
        // With no match this receives null and leaves the list unchanged unless it holds a null
        // entry; the list is non-null here because the loop called getSelectedModifierOptions.
        selectedModifierOptions.remove(modifierOption);
    }

    public void toggleSelectionOfOptionAtIndex(int index) {
        // An index past the end is ignored.
        if (index >= getModifierOptions().size()) {
            return;
        }

        FNBItemModifierOption modifierOption = getModifierOptions().get(index);
        boolean modifierValue = !modifierOption.selected;
        if (this.allowMultiSelect) {
            modifierOption.selected = modifierValue;

            // Removing before adding keeps the option in the list at most once and moves a
            // reselected option to the end.
            getSelectedModifierOptions().remove(modifierOption);
            if (modifierValue) {
                selectedModifierOptions.add(modifierOption);
            }
        } else {
            // Only index ends up selected. With options A, B, C and B selected, toggling index 2
            // leaves the list as [C]; toggling an already selected option keeps it selected.
            for (int i = 0; i < getModifierOptions().size(); i++) {
                FNBItemModifierOption currentOption = getModifierOptions().get(i);
                currentOption.selected = (i == index);

                getSelectedModifierOptions().remove(currentOption);
                if (currentOption.selected) {
                    selectedModifierOptions.add(currentOption);
                }
            }
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * modifierOptions, headerPosition and selectedTotal are not written; the constructor below
     * reads the rest in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.modifierId);
        dest.writeString(this.itemName);
        dest.writeStringList(this.optionValues);
        dest.writeTypedList(this.options);
        dest.writeByte(this.isRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowMultiSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.limit);
        dest.writeTypedList(this.selectedModifierOptions);
    }

    protected FNBItemModifier(Parcel in) {
        this.modifierId = in.readString();
        this.itemName = in.readString();
        this.optionValues = in.createStringArrayList();
        this.options = in.createTypedArrayList(FNBItemModifierOption.CREATOR);
        this.isRequired = in.readByte() != 0;
        this.allowMultiSelect = in.readByte() != 0;
        this.limit = in.readInt();
        // Selections are read as new objects, so they are not the same objects as the matching
        // entries read into options.
        this.selectedModifierOptions = in.createTypedArrayList(FNBItemModifierOption.CREATOR);
    }

    public static final Creator<FNBItemModifier> CREATOR = new Creator<FNBItemModifier>() {
        @Override
        public FNBItemModifier createFromParcel(Parcel source) {
            return new FNBItemModifier(source);
        }

        @Override
        public FNBItemModifier[] newArray(int size) {
            return new FNBItemModifier[size];
        }
    };
}
