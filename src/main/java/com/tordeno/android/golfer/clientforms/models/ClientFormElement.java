package com.tordeno.android.golfer.clientforms.models;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.clientforms.enums.ClientFormElementType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One field of a client form. conditionalElementIds (filled by ClientForm.setupCaches) names the
 * elements whose visibility depends on this one's value.
 */
public class ClientFormElement {
    @SerializedName("id") private Integer id;
    @SerializedName("type") private ClientFormElementType type;
    @SerializedName("title") private String title;
    @SerializedName("required") private boolean required;
    @SerializedName("conditions") private List<ClientFormElementCondition> conditions;
    @SerializedName("extra_info") private ClientFormElementExtraInfo extraInfo;
    private transient List<Integer> conditionalElementIds;

    public Integer getId() { return id; }
    public ClientFormElementType getType() { return type; }
    public String getTitle() { return title; }
    public boolean getRequired() { return required; }

    public List<ClientFormElementCondition> getConditions() {
        return conditions != null ? conditions : new ArrayList<>();
    }

    public ClientFormElementExtraInfo getExtraInfo() {
        if (extraInfo == null) {
            extraInfo = new ClientFormElementExtraInfo();
        }
        return extraInfo;
    }

    public List<Integer> getConditionalElementIds() {
        if (conditionalElementIds == null) {
            conditionalElementIds = new ArrayList<>();
        }
        return conditionalElementIds;
    }

    /**
     * The title as a response key: lower case, words joined by underscores. "First Name" gives
     * "first_name".
     */
    public String titleAsKey() {
        return title == null ? "" : title.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_");
    }
}
