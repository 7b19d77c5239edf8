/*
 * Holds one newsfeed list query and turns it into query-string parameters for the list call; the
 * activity sets and changes the fields directly. Page numbers start at 1, and includeTags starts
 * true but is not part of the map.
 */
package com.tordeno.android.golfer.newsfeed;

import com.tordeno.android.util.Common;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class NewsfeedListRequest {
    public Integer pageNumber = 1;
    public Integer pageSize;
    public String tags = null;
    public Date startDate = null;
    public Date endDate = null;

    public Boolean onlyIncludeReservable = false;
    public Boolean onlyIncludeGuestsAllowed = false;
    public Boolean reverse = false;
    public Boolean includeTags = true;
    public Boolean ignoreOrgFilter = false;

    /**
     * pageSize must be set before this is called, because it is unboxed without a null check.
     * Page, pageSize and the four flags are always sent, with the flags as "true" or "false"; tags
     * are added only when valid.
     */
    public Map<String, String> queryParameters() {
        Map<String, String> parameters = new HashMap<>();

        if (Common.isStringValid(tags)) {
            parameters.put("tags", tags);
        }

        parameters.put("page", pageNumber.toString());
        parameters.put("pageSize", pageSize.toString());
        parameters.put("onlyIncludeReservable", onlyIncludeReservable.toString());
        parameters.put("onlyIncludeGuestsAllowed", onlyIncludeGuestsAllowed.toString());
        parameters.put("reverse", reverse.toString());
        parameters.put("ignoreOrgFilter", ignoreOrgFilter.toString());

        // Setting the UTC zone does not change the instant, because epoch time is the same in
        // every zone. Dividing the milliseconds by 1000 gives whole seconds; for example,
        // 1,700,000,000,999 ms becomes "1700000000".
        if (startDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.setTime(startDate);

            parameters.put("startDate", Long.toString(calendar.getTime().getTime() / 1000));
        }

        if (endDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.setTime(endDate);

            parameters.put("endDate", Long.toString(calendar.getTime().getTime() / 1000));
        }

        return parameters;
    }
}
