/*
 * Builds the body of an order request from a cart. The constructor copies the cart's items,
 * delivery and pre-order choices and money fields, writing amounts as plain decimal strings.
 * Amounts are copied as they stand, so the cart's updateCartCalculations must run first or stale
 * totals are sent.
 */
package com.tordeno.android.golfer.fnb.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of POST /golfers/{golferId}/menus/{menuId}/orders, built from the cart at checkout.
 */
public class FNBOrder {
    @SerializedName("items")
    public ArrayList<FNBItem> items;

    @SerializedName("comments")
    public String comments;

    @SerializedName("gratuityPercentage")
    public String gratuityPercentage;

    @SerializedName("subtotal")
    public String subtotal;

    @SerializedName("tax")
    public String tax;

    @SerializedName("serviceCharge")
    public String serviceCharge;

    @SerializedName("serviceCharge2")
    public String serviceCharge2;

    @SerializedName("gratuity")
    public String gratuity;

    @SerializedName("total")
    public String total;

    @SerializedName("deliveryOption")
    public String deliveryOption;

    @SerializedName("deliveryDay")
    public String deliveryDay;

    @SerializedName("deliveryTime")
    public String deliveryTime;

    @SerializedName("preOrderDate")
    public String preOrderDate;

    @SerializedName("preOrderTime")
    public String preOrderTime;

    @SerializedName("customFields")
    public ArrayList<FNBMenuCustomField> customFields;

    public FNBOrder(FNBCart cart, String comments) {
        // Assigns the cart's own list, so this order and the cart refer to the same items.
        this.items = cart.items;
        this.comments = comments;
        // toPlainString never uses exponent notation: a BigDecimal printed as 1E+1 becomes "10". A
        // null percentage stays null.
        this.gratuityPercentage = cart.gratuityPercentage != null ? cart.gratuityPercentage.toPlainString() : null;
        // There is no null check on these amounts; the cart starts each one at BigDecimal.ZERO.
        this.subtotal = cart.subtotal.toPlainString();
        this.tax = cart.tax.toPlainString();
        this.serviceCharge = cart.serviceCharge.toPlainString();
        this.serviceCharge2 = cart.serviceCharge2.toPlainString();
        this.gratuity = cart.gratuity.toPlainString();
        this.total = cart.total.toPlainString();
        this.deliveryOption = cart.deliverySelection;
        this.deliveryDay = cart.deliveryDaySelection;
        this.deliveryTime = cart.deliveryTimeSelection;
        this.preOrderDate = cart.preOrderDate;
        this.preOrderTime = cart.preOrderTime;
        // The custom fields come from the cart's menu and are null when the cart has no menu.
        this.customFields = cart.menu != null ? cart.menu.customFields : null;
    }
}
