/*
 * Gson model of an account's billing periods. Each Period pairs its billing_id with a display
 * title, and billings is null when the reply omits the key.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to GET .../accounts/{id}/billings: the account's billing periods.
 */
public class ResortSuiteBillingPeriods {
    @SerializedName("billings")
    public ArrayList<Period> billings;

    public static class Period {
        @SerializedName("billing_id")
        public String billingId;

        @SerializedName("title")
        public String title;
    }
}
