/*
 * Models a menu's settings as Gson fills them from JSON through @SerializedName, together with its
 * categories of items. The menu is passed between Android components as a Parcelable. Helper
 * methods turn the string-typed fields into BigDecimal amounts, booleans, display labels and
 * option lists. The split option arrays and the currency formatter are cached on the instance.
 * writeToParcel and the Parcel constructor must handle fields in the same order; the cached option
 * arrays travel in the parcel, while the formatter is rebuilt on first use.
 * loadCustomFieldsDefaults overwrites custom field values with entries saved in SharedPreferences.
 */
package com.tordeno.android.golfer.fnb.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.util.Common;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Most settings are public fields that callers read directly; several flags arrive as strings and
 * are read through the helper methods, which decide what counts as true.
 */
public class FNBMenu implements Parcelable {
	@SerializedName("openDateTime")
	public String openDateTime;
    @SerializedName("openTimestamp")
    public int openTimestamp;

	@SerializedName("closeTimestamp")
	public int closeTimestamp;

	@SerializedName("closeDateTime")
	public String closeDateTime;

	@SerializedName("available")
	public boolean available;

	@SerializedName("tax")
	public String tax;

	@SerializedName("orderReceivalOptionsMode")
	public OrderReceivalOptionsMode orderReceivalOptionsMode = OrderReceivalOptionsMode.OFF;

	public enum OrderReceivalOptionsMode implements Parcelable {
		@SerializedName(value = "off")
		OFF("off"),
		@SerializedName(value = "manual")
		MANUAL("manual"),
		@SerializedName(value = "auto")
		AUTO("auto");

		/**
		 * Starts as the string the constant was declared with; createFromParcel replaces it with
		 * the string read from the parcel.
		 */
		private String option;

		OrderReceivalOptionsMode(String option) {
			this.option = option;
		}
		private void setOption(String option) {
			this.option = option;
		}

		public String getName() {
			return this.option;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The ordinal selects the constant when reading back, so reordering the constants
			// changes which constant an existing parcel maps to; the option string follows the
			// ordinal.
			dest.writeInt(this.ordinal());
			dest.writeString(this.option);
		}

		public static final Parcelable.Creator<OrderReceivalOptionsMode> CREATOR = new Parcelable.Creator<OrderReceivalOptionsMode>() {
			@Override
			public OrderReceivalOptionsMode createFromParcel(Parcel in) {
				// An ordinal outside the range of values() throws ArrayIndexOutOfBoundsException.
				OrderReceivalOptionsMode o = OrderReceivalOptionsMode.values()[in.readInt()];
				o.setOption(in.readString());
				return o;
			}

			@Override
			public OrderReceivalOptionsMode[] newArray(int size) {
				return new OrderReceivalOptionsMode[size];
			}
		};

	}

	@SerializedName("orderReceivalMinuteBeforeClosing")
	public String orderReceivalMinuteBeforeClosing;

	@SerializedName("orderReceivalMinuteInterval")
	public String orderReceivalMinuteInterval;

	@SerializedName("orderReceivalFirstAvailableMinuteInterval")
	public String orderReceivalFirstAvailableMinuteInterval;

	@SerializedName("orderReceivalManualDayTitle")
	public String orderReceivalManualDayTitle;

	/**
	 * Comma-separated text; getManualDayOptions splits it into manualDayOptions.
	 */
	@SerializedName("orderReceivalManualDayOptions")
	public String orderReceivalManualDayOptions;

	@SerializedName("orderReceivalManualDayRequired")
	public boolean orderReceivalManualDayRequired;

	@SerializedName("orderReceivalManualTimeTitle")
	public String orderReceivalManualTimeTitle;

	/**
	 * Comma-separated text; getManualTimeOptions splits it into manualTimeOptions.
	 */
	@SerializedName("orderReceivalManualTimeOptions")
	public String orderReceivalManualTimeOptions;

	@SerializedName("orderReceivalManualTimeRequired")
	public boolean orderReceivalManualTimeRequired;
	
	@SerializedName("orderReceivalAutoTitle")
	public String orderReceivalAutoTitle;
	
	@SerializedName("orderReceivalAutoTimeRequired")
	public boolean orderReceivalAutoTimeRequired;
	
	@SerializedName("contactFormCode")
	public String contactFormCode;

	@SerializedName("contactPhoneNumber")
	public String contactPhoneNumber;

	@SerializedName("serviceChargeType2Id")
	public String serviceChargeType2Id;

	@SerializedName("serviceChargeName2")
	public String serviceChargeName2;

	@SerializedName("serviceCharge2")
	public String serviceCharge2;

	@SerializedName("serviceChargeTypeId")
	public String serviceChargeTypeId;

	@SerializedName("serviceChargeName")
	public String serviceChargeName;

	@SerializedName("serviceCharge")
	public String serviceCharge;

    /**
     * Read through isHidePrices, where only "0" means prices are shown.
     */
    @SerializedName("hidePrices")
    public String hidePrices;
    
    /**
     * Read through getTippingEnabled, where only "0" turns tipping off.
     */
    @SerializedName("isTippingEnabled")
    public String isTippingEnabled;
    
    /**
     * Read through isDeliveryOptionSelectionRequired, where only "1" means required.
     */
    @SerializedName("deliveryOptionSelectionRequired")
    public String deliveryOptionSelectionRequired;

	@SerializedName("deliveryOptions")
	public List<String> deliveryOptions;

	@SerializedName("deliveryOptionsLabel")
	public String deliveryOptionsLabel;

	@SerializedName("bannerUrl")
	public String bannerUrl;

	@SerializedName("ownerClientWorkerGroupId")
	public String ownerClientWorkerGroupId;

	@SerializedName("menuCode")
	public String menuCode;
	
	@SerializedName("menuName")
	public String menuName;
	
	@SerializedName("menuId")
	public String menuId;
	
	@SerializedName("checkoutMessage")
	public String checkoutMessage;
	
	@SerializedName("currencyLocale")
	public String currencyLocale;
    
    @SerializedName("disableItemLevelComments")
    public boolean disableItemLevelComments;
    
    @SerializedName("disableOrderLevelComments")
    public boolean disableOrderLevelComments;
    
    @SerializedName("viewOnly")
    public boolean viewOnly;
    
    @SerializedName("customFieldsMessage")
    public String customFieldsMessage;
    
    @SerializedName("customFields")
    public ArrayList<FNBMenuCustomField> customFields;
    
    @SerializedName("menuDetailPromptTitle")
    public String menuDetailPromptTitle;
    
    @SerializedName("menuDetailPromptMessage")
    public String menuDetailPromptMessage;
    
    @SerializedName("menuDetailPromptSnoozeCount")
    public int menuDetailPromptSnoozeCount;
    
    @SerializedName("customGratuityMessage")
    public String customGratuityMessage;
    
    @SerializedName("customGratuityPercentages")
    public ArrayList<String> customGratuityPercentages;
    
    /**
     * An Integer, so the default can be absent; writeToParcel stores a presence byte before the
     * value.
     */
    @SerializedName("customGratuityPercentageDefault")
    public Integer customGratuityPercentageDefault;

	@SerializedName("serviceChargeInTax")
	public boolean includeServiceChargeInTax;

	@SerializedName("serviceCharge2InTax")
	public boolean includeServiceCharge2InTax;

	@SerializedName("locationDeliveryEnabled")
	public boolean locationDeliveryEnabled;

	@SerializedName("locationDeliveryButtonTitle")
	public String locationDeliveryButtonTitle;

	@SerializedName("enablePreOrders")
	public boolean enablePreOrders;

	@SerializedName("isExternalMenu")
	public boolean isExternalMenu;

	@SerializedName("enableFavorites")
	public boolean enableFavorites;

	@SerializedName("enablePreviousOrders")
	public boolean enablePreviousOrders;
    
    /**
     * Searched by searchItems and parceled as a typed list of FNBCategory.
     */
    public ArrayList<FNBCategory> categories;
    
    // Lazily created, not written to the parcel
    private NumberFormat mCurrencyNumberFormatter;
	/**
	 * Builds a new list of copies made by the FNBItem copy constructor, walking categories and
	 * then items in their stored order. When exactOnly is false, an item matches if its lowercased
	 * name contains the lowercased query, so an empty query returns every item. When exactOnly is
	 * true, the whole name must equal the query ignoring case.
	 */
	public ArrayList<FNBItem> searchItems(String query, boolean exactOnly) {
    	
    	ArrayList<FNBItem> items = new ArrayList<FNBItem>();
    	if (!exactOnly) {
    	for (FNBCategory category : this.categories) {
    		for (FNBItem item : category.items) {
    			if (item.itemName.toLowerCase().contains(query.toLowerCase())) {
    				items.add(new FNBItem(item));
    			}
    		}
    	}
    	} else {
    	for (FNBCategory category : this.categories) {
    		for (FNBItem item : category.items) {
    			if (item.itemName.equalsIgnoreCase(query)) {
    				items.add(new FNBItem(item));
    			}
    		}
    	}    		
    	}
    	return items;
    }
    
    /**
     * Filled lazily by the getters from the comma-separated strings and written to the parcel, so
     * a restored menu keeps them without splitting again.
     */
    private String[] manualDayOptions;
    private String[] manualTimeOptions;
    
    public BigDecimal getServiceCharge() {
		// serviceCharge must hold a number. It is parsed through Double first, so "10.5" becomes
		// BigDecimal 10.5 through Double.toString, while a null or non-numeric string throws.
		return BigDecimal.valueOf(Double.valueOf(this.serviceCharge));
    }

    public BigDecimal getServiceCharge2() {
		return BigDecimal.valueOf(Double.valueOf(this.serviceCharge2));
    }

    public BigDecimal getTax() {
		// Parsed straight from the string, so digits and scale are kept exactly: "8.25" gives 8.25
		// with scale 2.
		return new BigDecimal(this.tax);
	}

	public boolean getTippingEnabled() {
		// Only "0", compared ignoring case, disables tipping; "1", "yes" and "" all count as
		// enabled. The field must not be null.
		return !(isTippingEnabled.equalsIgnoreCase("0"));
	}

	/**
	 * Same rule as getTippingEnabled: any non-null value other than "0" hides prices.
	 */
	public boolean isHidePrices() {
		return !(this.hidePrices.equalsIgnoreCase("0"));
	}

	public String getDeliveryOptionsLabel() {
		// Falls back to "Delivery Options" when the server label fails Common.isStringValid. For
		// example, with deliveryOptionSelectionRequired "1" and no label, the result is "Delivery
		// Options *".
		return getOptionsLabel(Common.isStringValid(this.deliveryOptionsLabel) ? this.deliveryOptionsLabel : "Delivery Options", isDeliveryOptionSelectionRequired());
	}

	/**
	 * Appends " *" only when the label passes Common.isStringValid and required is true; a null
	 * label becomes "".
	 */
	public String getOptionsLabel(String label, boolean required) {
		if (Common.isStringValid(label)) {
			if (required) {
				label += " *";
			}
		}
		return label != null ? label : "";
	}

	public boolean isDeliveryOptionSelectionRequired() {
		// Only the exact string "1" counts, so null, "", "true" and "01" all return false.
		return (this.deliveryOptionSelectionRequired != null &&
				this.deliveryOptionSelectionRequired.length() > 0 &&
				this.deliveryOptionSelectionRequired.equals("1"));
	}
    
    /**
     * Built once per instance and then reused, so changing currencyLocale after the first call
     * does not change the returned formatter.
     */
    public NumberFormat getCurrencyNumberFormatter() {
    	// If the handle is null, create it here
    	if (mCurrencyNumberFormatter == null) {
        	if (this.getCurrencyLocaleStrings() != null) {
        		String[] strings = this.getCurrencyLocaleStrings();
        		// "en-US" gives Locale("en", "US"). Parts after the second are ignored, so a
        		// three-part value uses its middle part as the country.
        		Locale loc = new Locale(strings[0], strings[1]);
        		mCurrencyNumberFormatter = NumberFormat.getCurrencyInstance(loc);
        	}
        	// If it's still null, just default to a generic one
    		if (mCurrencyNumberFormatter == null) {
    			// Reached when currencyLocale is missing or has no second part, and falls back to
    			// the device's default locale.
    			mCurrencyNumberFormatter = NumberFormat.getCurrencyInstance();
    		}
    	}
    	
    	// Return the locale specific formatter
    	return mCurrencyNumberFormatter;
    }
    
    /**
     * Returns the hyphen-split parts only when there are at least two. "en" and "en-" both return
     * null, because split drops trailing empty strings and "en-" yields just ["en"].
     */
    public String[] getCurrencyLocaleStrings() {
    	if (this.currencyLocale != null && this.currencyLocale.length() > 0) {
            if (this.currencyLocale.contains("-")) {
                String[] localeStrings = this.currencyLocale.split("-");
                if (localeStrings.length > 1) {
                	return localeStrings;
                }
            }
    	}
    	return null;
    }
    
    public ArrayList<String> getManualDayOptions() {
    	if (this.manualDayOptions == null &&
    		Common.isStringValid(this.orderReceivalManualDayOptions)) {
                // split(",") keeps surrounding spaces and drops trailing empty entries, so "Today,
                // Tomorrow," gives "Today" and " Tomorrow".
                manualDayOptions = this.orderReceivalManualDayOptions.split(",");
    	}
    	// Return array list
    	return this.manualDayOptions == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(this.manualDayOptions));
    }
    
    public ArrayList<String> getManualTimeOptions() {
    	if (this.manualTimeOptions == null &&
    		Common.isStringValid(this.orderReceivalManualTimeOptions)) {
    		// Same splitting rules as the day options: spaces are kept and trailing empty entries
    		// are dropped.
    		manualTimeOptions = this.orderReceivalManualTimeOptions.split(",");
    	}
    	// Return array list
    	return this.manualTimeOptions == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(this.manualTimeOptions));
    }

    /**
     * Does nothing when there are no custom fields. Otherwise it replaces each field's value with
     * the non-empty string saved under its id in the "mypreferences" private preferences.
     */
    public void loadCustomFieldsDefaults(Context context) {
    	// Custom Fields
    	if (this.customFields != null && this.customFields.size() > 0) {
    		SharedPreferences sp = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
    		for (FNBMenuCustomField customField : this.customFields) {
    			String value = sp.getString(customField.id.toString(), null);
    			// A missing or empty saved value leaves the field's current value untouched.
    			if (value != null && value.length() > 0) {
    				customField.value = value;
    			}
    		}
    	}
    }
    
    public String getMenuDetailDialogSnoozeKey() {
    	// Prefixes the menu id, so menuId "42" gives "fnb42" and a null id gives "fnbnull".
    	return "fnb" + this.menuId;
    }

	public OrderReceivalOptionsMode getOrderReceivalOptionsMode() {
		// A null mode, which Gson produces for a null JSON value, reads as OFF.
		return this.orderReceivalOptionsMode == null ? OrderReceivalOptionsMode.OFF : this.orderReceivalOptionsMode;
	}

	/**
	 * Returns a boxed Boolean taken from Common.isStringValid on the contact phone number.
	 */
	public Boolean hasValidPhoneNumber() {
		return Common.isStringValid(this.contactPhoneNumber);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.openDateTime);
		dest.writeInt(this.openTimestamp);
		dest.writeInt(this.closeTimestamp);
		dest.writeString(this.closeDateTime);
		dest.writeByte(this.available ? (byte) 1 : (byte) 0);
		dest.writeString(this.tax);
		// writeParcelable writes the class name before the enum's own data, and the constructor
		// reads it back with the enum's class loader.
		dest.writeParcelable(this.orderReceivalOptionsMode, flags);
		dest.writeString(this.orderReceivalMinuteBeforeClosing);
		dest.writeString(this.orderReceivalMinuteInterval);
		dest.writeString(this.orderReceivalFirstAvailableMinuteInterval);
		dest.writeString(this.orderReceivalManualDayTitle);
		dest.writeString(this.orderReceivalManualDayOptions);
		dest.writeByte(this.orderReceivalManualDayRequired ? (byte) 1 : (byte) 0);
		dest.writeString(this.orderReceivalManualTimeTitle);
		dest.writeString(this.orderReceivalManualTimeOptions);
		dest.writeByte(this.orderReceivalManualTimeRequired ? (byte) 1 : (byte) 0);
		dest.writeString(this.orderReceivalAutoTitle);
		dest.writeByte(this.orderReceivalAutoTimeRequired ? (byte) 1 : (byte) 0);
		dest.writeString(this.contactFormCode);
		dest.writeString(this.contactPhoneNumber);
		dest.writeString(this.serviceChargeType2Id);
		dest.writeString(this.serviceChargeName2);
		dest.writeString(this.serviceCharge2);
		dest.writeString(this.serviceChargeTypeId);
		dest.writeString(this.serviceChargeName);
		dest.writeString(this.serviceCharge);
		dest.writeString(this.hidePrices);
		dest.writeString(this.isTippingEnabled);
		dest.writeString(this.deliveryOptionSelectionRequired);
		// writeStringList accepts a null list, and createStringArrayList then returns null.
		dest.writeStringList(this.deliveryOptions);
		dest.writeString(this.deliveryOptionsLabel);
		dest.writeString(this.bannerUrl);
		dest.writeString(this.ownerClientWorkerGroupId);
		dest.writeString(this.menuCode);
		dest.writeString(this.menuName);
		dest.writeString(this.menuId);
		dest.writeString(this.checkoutMessage);
		dest.writeString(this.currencyLocale);
		dest.writeByte(this.disableItemLevelComments ? (byte) 1 : (byte) 0);
		dest.writeByte(this.disableOrderLevelComments ? (byte) 1 : (byte) 0);
		dest.writeByte(this.viewOnly ? (byte) 1 : (byte) 0);
		dest.writeString(this.customFieldsMessage);
		// Each custom field is written through its own writeToParcel and read back with
		// FNBMenuCustomField.CREATOR.
		dest.writeTypedList(this.customFields);
		dest.writeString(this.menuDetailPromptTitle);
		dest.writeString(this.menuDetailPromptMessage);
		dest.writeInt(this.menuDetailPromptSnoozeCount);
		dest.writeString(this.customGratuityMessage);
		dest.writeStringList(this.customGratuityPercentages);
		// A presence byte comes first so a null default can be told apart from an int value; 0
		// means null and 1 means an int follows.
		if (this.customGratuityPercentageDefault == null) {
			dest.writeByte((byte)0);
		} else {
			dest.writeByte((byte)1);
			dest.writeInt(this.customGratuityPercentageDefault);
		}
		dest.writeByte(this.includeServiceChargeInTax ? (byte) 1 : (byte) 0);
		dest.writeByte(this.includeServiceCharge2InTax ? (byte) 1 : (byte) 0);
		dest.writeByte(this.locationDeliveryEnabled ? (byte) 1 : (byte) 0);
		dest.writeString(this.locationDeliveryButtonTitle);
		dest.writeByte(this.enablePreOrders ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isExternalMenu ? (byte) 1 : (byte) 0);
		dest.writeByte(this.enableFavorites ? (byte) 1 : (byte) 0);
		dest.writeByte(this.enablePreviousOrders ? (byte) 1 : (byte) 0);
		dest.writeTypedList(this.categories);
		// The cached arrays may still be null if their getters were never called; writeStringArray
		// handles null, and createStringArray then returns null.
		dest.writeStringArray(this.manualDayOptions);
		dest.writeStringArray(this.manualTimeOptions);
	}

	/**
	 * Must read each value with the matching type and in the same order as writeToParcel, or every
	 * later field is shifted.
	 */
	protected FNBMenu(Parcel in) {
		this.openDateTime = in.readString();
		this.openTimestamp = in.readInt();
		this.closeTimestamp = in.readInt();
		this.closeDateTime = in.readString();
		this.available = in.readByte() != 0;
		this.tax = in.readString();
		this.orderReceivalOptionsMode = in.readParcelable(OrderReceivalOptionsMode.class.getClassLoader());
		this.orderReceivalMinuteBeforeClosing = in.readString();
		this.orderReceivalMinuteInterval = in.readString();
		this.orderReceivalFirstAvailableMinuteInterval = in.readString();
		this.orderReceivalManualDayTitle = in.readString();
		this.orderReceivalManualDayOptions = in.readString();
		this.orderReceivalManualDayRequired = in.readByte() != 0;
		this.orderReceivalManualTimeTitle = in.readString();
		this.orderReceivalManualTimeOptions = in.readString();
		this.orderReceivalManualTimeRequired = in.readByte() != 0;
		this.orderReceivalAutoTitle = in.readString();
		this.orderReceivalAutoTimeRequired = in.readByte() != 0;
		this.contactFormCode = in.readString();
		this.contactPhoneNumber = in.readString();
		this.serviceChargeType2Id = in.readString();
		this.serviceChargeName2 = in.readString();
		this.serviceCharge2 = in.readString();
		this.serviceChargeTypeId = in.readString();
		this.serviceChargeName = in.readString();
		this.serviceCharge = in.readString();
		this.hidePrices = in.readString();
		this.isTippingEnabled = in.readString();
		this.deliveryOptionSelectionRequired = in.readString();
		this.deliveryOptions = in.createStringArrayList();
		this.deliveryOptionsLabel = in.readString();
		this.bannerUrl = in.readString();
		this.ownerClientWorkerGroupId = in.readString();
		this.menuCode = in.readString();
		this.menuName = in.readString();
		this.menuId = in.readString();
		this.checkoutMessage = in.readString();
		this.currencyLocale = in.readString();
		this.disableItemLevelComments = in.readByte() != 0;
		this.disableOrderLevelComments = in.readByte() != 0;
		this.viewOnly = in.readByte() != 0;
		this.customFieldsMessage = in.readString();
		this.customFields = in.createTypedArrayList(FNBMenuCustomField.CREATOR);
		this.menuDetailPromptTitle = in.readString();
		this.menuDetailPromptMessage = in.readString();
		this.menuDetailPromptSnoozeCount = in.readInt();
		this.customGratuityMessage = in.readString();
		this.customGratuityPercentages = in.createStringArrayList();
		// Mirrors the presence byte from writeToParcel: 0 restores null, and any other value reads
		// the int.
		if (in.readByte() == 0) {
			this.customGratuityPercentageDefault = null;
		} else {
			this.customGratuityPercentageDefault = in.readInt();
		}
		this.includeServiceChargeInTax = in.readByte() != 0;
		this.includeServiceCharge2InTax = in.readByte() != 0;
		this.locationDeliveryEnabled = in.readByte() != 0;
		this.locationDeliveryButtonTitle = in.readString();
		this.enablePreOrders = in.readByte() != 0;
		this.isExternalMenu = in.readByte() != 0;
		this.enableFavorites = in.readByte() != 0;
		this.enablePreviousOrders = in.readByte() != 0;
		// Categories are rebuilt through FNBCategory.CREATOR, so searchItems works on the restored
		// menu.
		this.categories = in.createTypedArrayList(FNBCategory.CREATOR);
		this.manualDayOptions = in.createStringArray();
		this.manualTimeOptions = in.createStringArray();
	}

	/**
	 * Android uses this to rebuild menus from a Parcel; each menu is read by the protected
	 * constructor.
	 */
	public static final Creator<FNBMenu> CREATOR = new Creator<FNBMenu>() {
		@Override
		public FNBMenu createFromParcel(Parcel source) {
			return new FNBMenu(source);
		}

		@Override
		public FNBMenu[] newArray(int size) {
			return new FNBMenu[size];
		}
	};
}
