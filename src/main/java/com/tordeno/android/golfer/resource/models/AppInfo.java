/*
 * sendReport builds an AppInfo with the event and the package's version name, while platform, OS
 * version and device come from field initializers. It then POSTs the report through the nested
 * AppInfoService for the signed-in member, and both callbacks are empty.
 */
package com.tordeno.android.golfer.resource.models;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.util.ApiResponse;
import com.tordeno.android.util.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * What the app reports about itself when an event (such as "launch") happens: the event, the app
 * version and the device. Sent for the signed-in member; the answer is not used.
 */
public class AppInfo {
    @SerializedName("event") public String event;
    @SerializedName("platform") public String platform = "android";
    @SerializedName("app_version") public String appVersion;
    @SerializedName("os_version") public String osVersion = Build.VERSION.RELEASE;
    /**
     * Set per instance at construction; for example, manufacturer "Acme" and model "X1" give "Acme
     * X1".
     */
    @SerializedName("device") public String device = Build.MANUFACTURER + " " + Build.MODEL;

    interface AppInfoService {
        @POST("golfers/{memberId}/appinfo")
        Call<ApiResponse> sendReport(@Path("memberId") String memberId, @Body AppInfo appInfo);
    }

    public static void sendReport(Context context, String event) {
        AppInfo info = new AppInfo();
        info.event = event;
        try {
            info.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the report still goes out, with no version.
            info.appVersion = null;
        }
        // enqueue is asynchronous, so sendReport returns before the request completes.
        Common.getRetrofit(context).create(AppInfoService.class)
                .sendReport(Common.getMemberID(context), info)
                .enqueue(new Callback<ApiResponse>() {
                    // Answers and errors are both dropped here, and nothing waits on the call.
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) { }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) { }
                });
    }
}
