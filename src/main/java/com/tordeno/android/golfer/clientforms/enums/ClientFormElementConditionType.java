/*
 * How a form condition compares values: must equal, or must not equal.
 */
package com.tordeno.android.golfer.clientforms.enums;

import com.google.gson.annotations.SerializedName;

public enum ClientFormElementConditionType {
    @SerializedName("should_equal") SHOULD_EQUAL,
    @SerializedName("should_not_equal") SHOULD_NOT_EQUAL
}
