/*
 * Holds the items and delivery choices of an order in progress and derives its money fields from
 * them. The derived fields are stale until updateCartCalculations runs, and FNBOrder copies them
 * as they stand. Every amount is a BigDecimal rounded half-up to two places, and a percentage is
 * first divided to four places and only then rounded to two.
 */
package com.tordeno.android.golfer.fnb.models;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * The golfer's cart for one menu with its checkout choices. Totals are recomputed by
 * updateCartCalculations after every change: tax and the two service charges are percentages of
 * the subtotal (a service charge flagged "in tax" is taxed too), the tip is a percentage of the
 * subtotal.
 */
public class FNBCart {
    public FNBMenu menu;
    public ArrayList<FNBItem> items = new ArrayList<>();
    public BigDecimal gratuityPercentage = BigDecimal.ZERO;
    public String deliverySelection;
    public String deliveryDaySelection;
    public String deliveryTimeSelection;
    public String preOrderDate;
    public String preOrderTime;

    /**
     * Derived fields, written only by updateCartCalculations.
     */
    public BigDecimal subtotal = BigDecimal.ZERO;
    public BigDecimal tax = BigDecimal.ZERO;
    public BigDecimal serviceCharge = BigDecimal.ZERO;
    public BigDecimal serviceCharge2 = BigDecimal.ZERO;
    public BigDecimal gratuity = BigDecimal.ZERO;
    public BigDecimal total = BigDecimal.ZERO;

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    public void updateCartCalculations() {
        BigDecimal sum = BigDecimal.ZERO;
        if (items != null) {
            for (FNBItem item : items) {
                // The subtotal sums each item's getTotalPriceAdjustment; a null item list gives
                // 0.00.
                sum = sum.add(item.getTotalPriceAdjustment());
            }
        }
        subtotal = scale(sum);
        // A missing menu or a null charge field gives zero; otherwise the menu's getter supplies
        // the percentage.
        serviceCharge = menu != null && menu.serviceCharge != null ? percentOf(subtotal, menu.getServiceCharge()) : BigDecimal.ZERO;
        serviceCharge2 = menu != null && menu.serviceCharge2 != null ? percentOf(subtotal, menu.getServiceCharge2()) : BigDecimal.ZERO;
        BigDecimal taxable = subtotal;
        if (menu != null && menu.includeServiceChargeInTax) {
            taxable = taxable.add(serviceCharge);
        }
        if (menu != null && menu.includeServiceCharge2InTax) {
            taxable = taxable.add(serviceCharge2);
        }
        // Example: subtotal 50.00 with a 10% service charge gives 5.00. If that charge is in tax,
        // the taxable amount is 55.00, and 8% tax gives 4.40.
        tax = menu != null && menu.tax != null ? percentOf(taxable, menu.getTax()) : BigDecimal.ZERO;
        // The tip is taken on the subtotal only, never on charges or tax. At 15% of 50.00 it is
        // 7.50, so the example's total is 50.00 + 5.00 + 4.40 + 7.50 = 66.90.
        gratuity = gratuityPercentage != null ? percentOf(subtotal, gratuityPercentage) : BigDecimal.ZERO;
        total = subtotal.add(serviceCharge).add(serviceCharge2).add(tax).add(gratuity);
    }

    /**
     * Counts units, not lines: two lines with quantities 2 and 3 give 5.
     */
    public int getItemCount() {
        int count = 0;
        if (items != null) {
            for (FNBItem item : items) {
                count += item.quantity;
            }
        }
        return count;
    }

    /**
     * Divides to four places, then rounds to two. For 12.34 at 7.5%, 92.550 / 100 = 0.9255, which
     * rounds to 0.93.
     */
    private static BigDecimal percentOf(BigDecimal amount, BigDecimal percent) {
        return scale(amount.multiply(percent).divide(HUNDRED, 4, RoundingMode.HALF_UP));
    }

    /**
     * Half-up to two places: 0.125 becomes 0.13.
     */
    private static BigDecimal scale(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }
}
