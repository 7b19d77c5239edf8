/*
 * Caches the signed-in member's profile as Gson JSON in SecurePreferences under "member_state",
 * and refreshes it from MemberService.loadMemberState. A successful refresh also stores the group
 * list, when group updates are allowed, and a seconds timestamp that refreshConditionally compares
 * against a 900-second limit. get(Context, task) serves the cached value, or fetches first and
 * then runs the task. refreshGroups updates only the group list, in both its own key and the
 * cached state.
 */
package com.tordeno.android.golfer;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.SecurePreferences;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberState {
    private static final String REFRESH_TIMER_KEY = "lastMemberStateRefreshTimestamp";

    @SerializedName("last_name")
    public String lastName;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("avatar_path")
    public String avatarPath;
    @SerializedName("membership_card_format")
    public String membershipCardFormat;
    @SerializedName("member_number")
    public String memberNumber;
    @SerializedName("organization_code")
    public String organizationCode;
    @SerializedName("group_list")
    public String groupList;

    public String ghin;

    /**
     * Failures while serialising or writing are swallowed, so the cache may be left as it was.
     */
    private static void store(MemberState memberState, SecurePreferences prefs) {
        try {
            prefs.put("member_state", new Gson().toJson(memberState));
        } catch (Exception e) {}
    }

    private static boolean shouldUpdateGroups(SecurePreferences prefs) {
        // True when no organization code is stored (getString returns null). Also true when the
        // stored code and ApplicationPS.currentOrganizationCode are both valid and equal. For
        // example, stored "A" with current "A" updates, while stored "A" with current "B" does
        // not.
        return (Common.isStringValid(prefs.getString("organization_code")) && Common.isStringValid(ApplicationPS.getInstance().currentOrganizationCode) && ApplicationPS.getInstance().currentOrganizationCode.equals(prefs.getString("organization_code"))) || prefs.getString("organization_code") == null;
    }

    /**
     * With a cached state the task runs at once. Otherwise it fetches first, showing progress for
     * a ProgressDialogActivity. The task runs after the request ends, and memberState can
     * still be null if the body was empty or the request failed.
     */
    public static void get(Context context, final MemberStateRunnable task) {
        // The state is placed on the task's field before run, so the task reads it from there and
        // not from a return value.
        task.memberState = MemberState.get();
        if (task.memberState == null) {
            if (context instanceof ProgressDialogActivity) {
                ((ProgressDialogActivity)context).startProgress("Loading...");
            }
            refresh(context, () -> {
                if (context instanceof ProgressDialogActivity) {
                    ((ProgressDialogActivity)context).endProgress();
                }
                task.memberState = MemberState.get();
                task.run();
            });
        } else {
            task.run();
        }
    }

    public static MemberState get() {
        SecurePreferences prefs = new SecurePreferences(ApplicationPS.getInstance(), "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);

        String data = null;
        if (prefs.containsKey("member_state")) {
            data = prefs.getString("member_state");
        }
        // Returns null when nothing is cached, so callers must handle a member whose state has
        // never been fetched.
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new Gson().fromJson(data, MemberState.class);
    }

    public static void refresh(Context ctx, final Runnable onComplete) {
        SecurePreferences prefs = new SecurePreferences(ctx, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);

        Common.getRetrofit(ctx)
                .create(MemberService.class)
                .loadMemberState(Common.getMemberID(ctx))
                .enqueue(new Callback<MemberState>() {
                    @Override
                    public void onResponse(Call<MemberState> call, Response<MemberState> response) {
                        if (response.body() != null) {
                            MemberState memberState = response.body();
                            if (shouldUpdateGroups(prefs)) {
                                // The raw group string is written even when it is null or empty,
                                // but only a valid one is pushed into ApplicationPS.
                                prefs.put("group_list", memberState.groupList);
                                if (Common.isStringValid(memberState.groupList))
                                    ApplicationPS.getInstance().setCurrentGolferGroups(ctx, memberState.groupList);
                            }
                            MemberState.store(memberState, prefs);
                            // Stored in seconds, not milliseconds, to match the seconds-based
                            // difference in refreshConditionally.
                            long timestamp = System.currentTimeMillis() / 1000;
                            prefs.put(REFRESH_TIMER_KEY, Long.toString(timestamp));
                        }
                        // Runs after any response, even one with an empty body, and also on
                        // failure.
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberState> call, Throwable t) {
                        Log.e("MemberState", "failed to get member state", t);
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                });
    }

    public static void refreshGroups(Context ctx, final Runnable onComplete) {
        SecurePreferences prefs = new SecurePreferences(ctx, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);

        if (shouldUpdateGroups(prefs)) {
            Common.getRetrofit(ctx)
                    .create(MemberService.class)
                    .loadMemberGroups(Common.getMemberID(ctx))
                    .enqueue(new Callback<HashMap<String, String>>() {
                        @Override
                        public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                            if (response.body() != null) {
                                // Only the "group_list" entry of the returned map is used.
                                String groups =  response.body().get("group_list");
                                prefs.put("group_list", groups);
                                if (Common.isStringValid(groups))
                                    ApplicationPS.getInstance().setCurrentGolferGroups(ctx, groups);

                                // The cached state is updated only if one exists. Otherwise only
                                // the separate "group_list" key changes.
                                MemberState ms = MemberState.get();
                                if (ms != null) {
                                    ms.groupList = groups;
                                    MemberState.store(ms, prefs);
                                }
                            }
                            if (onComplete != null) {
                                onComplete.run();
                            }
                        }

                        @Override
                        public void onFailure(Call<HashMap<String, String>> call, Throwable t) {

                        }
                    });
        }
    }

    /**
     * A task whose memberState field is filled by get(Context, task) before run is called.
     */
    public abstract static class MemberStateRunnable implements Runnable {
        public MemberState memberState = null;
    }

    public static boolean refreshConditionally(Context context) {
        SecurePreferences prefs = new SecurePreferences(context, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);

        // With no stored timestamp, the last refresh counts as 0. The difference then equals the
        // current epoch seconds, so a refresh always happens.
        long lastTimestamp = Long.parseLong((prefs.containsKey(REFRESH_TIMER_KEY) ? prefs.getString(REFRESH_TIMER_KEY) : "0" ));
        // Example: stored 1000 and now 1901 gives a difference of 901, which is over 900, so
        // refresh starts without a callback and the method returns true.
        long diff = System.currentTimeMillis() / 1000 - lastTimestamp;
        // Refresh when the stored state is older than 15 minutes
        if (diff > 900L) {
            refresh(context, null);
            return true;
        }
        return false;
    }
}
