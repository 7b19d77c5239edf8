/*
 * Holds a form read from JSON plus transient fields that are not read from it. setupCaches must
 * run after parsing and before formElementsMap or any element's dependents are read. It indexes
 * elements by id, then for each condition adds the dependent element's id to the element that
 * condition reads. getLinkedFeatureAction builds an action from the linked config string on each
 * call.
 */
package com.tordeno.android.golfer.clientforms.models;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.entities.ExecutableAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A server-defined form: header, name, its elements in order, and what to say once submitted.
 */
public class ClientForm {
    @SerializedName("name") public String name;
    @SerializedName("header") public String header;
    @SerializedName("next_available") public String nextAvailable;
    @SerializedName("notify") public String notify;
    @SerializedName("center_form_name") public int centerFormName;
    /**
     * Stays true when the JSON has no available key.
     */
    @SerializedName("available") private boolean available = true;
    @SerializedName("confirm") private String confirm;
    @SerializedName("linked_feature_config") private String linkedFeatureConfig;
    @SerializedName("form_elements") public List<ClientFormElement> formElements;
    public transient Map<Integer, ClientFormElement> formElementsMap;
    public transient String[] providedValues;

    /**
     * Indexes the elements by id and tells each element which others depend on its value.
     */
    public void setupCaches() {
        formElementsMap = new HashMap<>();
        // With no elements the map stays empty, not null.
        if (formElements == null) { return; }
        for (ClientFormElement element : formElements) {
            formElementsMap.put(element.getId(), element);
        }
        for (ClientFormElement element : formElements) {
            for (ClientFormElementCondition condition : element.getConditions()) {
                ClientFormElement source = formElementsMap.get(condition.getConditionedElementId());
                // The contains check keeps each id once: if element 7 has two conditions on
                // element 3, element 3 lists 7 only once.
                if (source != null && !source.getConditionalElementIds().contains(element.getId())) {
                    source.getConditionalElementIds().add(element.getId());
                }
            }
        }
    }

    public boolean getAvailable() {
        return available;
    }

    public String getConfirm() {
        return confirm;
    }

    public ExecutableAction getLinkedFeatureAction() {
        if (linkedFeatureConfig == null || linkedFeatureConfig.isEmpty()) { return null; }
        try {
            return new ExecutableAction(linkedFeatureConfig);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
