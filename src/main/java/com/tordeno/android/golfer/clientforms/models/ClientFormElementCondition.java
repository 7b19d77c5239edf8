package com.tordeno.android.golfer.clientforms.models;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.clientforms.enums.ClientFormElementConditionType;

/**
 * Shows the element that holds it only while the element conditionedElementId does (or does not)
 * equal condition.
 */
public class ClientFormElementCondition {
    @SerializedName("conditioned_element_id") private int conditionedElementId;
    @SerializedName("type") private ClientFormElementConditionType type;
    @SerializedName("condition") private String condition;

    public int getConditionedElementId() { return conditionedElementId; }
    public ClientFormElementConditionType getType() { return type; }
    public String getCondition() { return condition; }
}
