/*
 * Tests two rules without any screens: how a food cart adds up its subtotal, service charge, tax,
 * gratuity and total, and when a required field on a guest pass counts. Each test builds its model
 * by hand, or from a JSON string with Gson, and asserts the values it produces.
 */
package com.tordeno.android.golfer.reservations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.tordeno.android.golfer.fnb.models.FNBCart;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.models.FNBMenu;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationConfigValue;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuestVisits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The rules the ordering and guest jobs rest on: cart totals and required visit fields.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationsRulesTest {

    @Test
    public void cartTaxesTheServiceChargeOnlyWhenTheMenuSaysSo() {
        // The menu sets a 10% tax, a 5% service charge, a second charge of 0, and
        // serviceChargeInTax true.
        FNBMenu menu = new Gson().fromJson("{\"tax\":\"10\",\"serviceCharge\":\"5\",\"serviceCharge2\":\"0\",\"serviceChargeInTax\":true}", FNBMenu.class);
        FNBItem item = new FNBItem();
        item.price = 20;
        item.quantity = 2;
        FNBCart cart = new FNBCart();
        cart.menu = menu;
        cart.items.add(item);
        cart.gratuityPercentage = new BigDecimal("15");
        cart.updateCartCalculations();

        // With 2 items at 20 the subtotal is 40.00, the charge is 5% of 40 = 2.00, the tax is 10%
        // of 40 + 2 = 4.20, the 15% gratuity on 40 is 6.00, and 40 + 2 + 4.20 + 6 = 52.20.
        assertEquals("40.00", cart.subtotal.toPlainString());
        assertEquals("2.00", cart.serviceCharge.toPlainString());
        assertEquals("4.20", cart.tax.toPlainString());
        assertEquals("6.00", cart.gratuity.toPlainString());
        assertEquals("52.20", cart.total.toPlainString());
    }

    @Test
    public void aRequiredPassFieldCountsOnlyWhileThePassIsOn() {
        GuestRegistrationGuestVisits.GuestVisit visit = new GuestRegistrationGuestVisits.GuestVisit();
        visit.visitConfigs = new ArrayList<>();
        visit.visitConfigs.add(new GuestRegistrationConfigValue("purpose", "Purpose", "Lunch", true));
        visit.passConfigs = new ArrayList<>();
        // A single space is the value, so a value that is only whitespace must count as missing.
        visit.passConfigs.add(new GuestRegistrationConfigValue("area", "Access area", " ", true));

        // While the pass is off, its blank required field is ignored and validation returns null.
        assertNull(visit.validateConfigs());
        visit.setEnablePass(true);
        assertEquals("Access area is required.", visit.validateConfigs());
    }
}
