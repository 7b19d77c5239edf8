/*
 * Holds the directory query state and turns it into query parameters. Callers set public fields or
 * use the setters, and queryParameters builds a fresh map on each call. The search and initial
 * setters return to page 1, while the other setters leave the page as it is.
 */
package com.tordeno.android.golfer.entities;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Query of the member directory (GET clients/{clientId}/lmembers): paging, group, search and filters. */
public class LightMembersRequest {
    public Integer page = 1;
    public int pageSize = 50;
    public Integer groupId = 0;
    public ArrayList<Integer> groupIds;
    public boolean requireInDirectory = true;
    public boolean includeCurrentGolfer = false;
    private ArrayList<Integer> golferIds;
    private String searchQuery;
    private String filterInitial;
    private String customFieldsConfig;
    private String requestType;
    private boolean requireCustomFields;
    private boolean requireShareFields;

    public LightMembersRequest() {
    }

    public LightMembersRequest(ArrayList<Integer> golferIds) {
        this.golferIds = golferIds;
    }

    /**
     * Resetting page to 1 makes a new search start at the first page rather than at the page
     * reached for the previous search.
     */
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        this.page = 1;
    }

    public void setFilterInitial(String filterInitial) {
        this.filterInitial = filterInitial;
        this.page = 1;
    }

    public void setCustomFieldsConfig(String customFieldsConfig) {
        this.customFieldsConfig = customFieldsConfig;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRequireCustomFields(boolean requireCustomFields) {
        this.requireCustomFields = requireCustomFields;
    }

    public void setRequireShareFields(boolean requireShareFields) {
        this.requireShareFields = requireShareFields;
    }

    public Map<String, String> queryParameters() {
        Map<String, String> query = new HashMap<>();
        // Paging and the two directory flags are always sent, with the booleans written as "true"
        // or "false".
        query.put("page", String.valueOf(page));
        query.put("page_size", String.valueOf(pageSize));
        query.put("require_in_directory", String.valueOf(requireInDirectory));
        query.put("include_current_golfer", String.valueOf(includeCurrentGolfer));
        // A groupId of null, 0 or below is left out. groupIds [3, 7] goes as "3,7", and golferIds
        // are joined the same way.
        if (groupId != null && groupId > 0) query.put("group_id", String.valueOf(groupId));
        if (groupIds != null && !groupIds.isEmpty()) query.put("group_ids", TextUtils.join(",", groupIds));
        if (golferIds != null && !golferIds.isEmpty()) query.put("golfer_ids", TextUtils.join(",", golferIds));
        // An empty search text is left out, but initial, custom_fields_config and request_type are
        // sent whenever they are non-null.
        if (searchQuery != null && !searchQuery.isEmpty()) query.put("q", searchQuery);
        if (filterInitial != null) query.put("initial", filterInitial);
        if (customFieldsConfig != null) query.put("custom_fields_config", customFieldsConfig);
        if (requestType != null) query.put("request_type", requestType);
        // These two flags are sent only when true, never as "false".
        if (requireCustomFields) query.put("require_custom_fields", "true");
        if (requireShareFields) query.put("require_share_fields", "true");
        return query;
    }
}
