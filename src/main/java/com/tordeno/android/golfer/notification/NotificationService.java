/*
 * Retrofit call for a member's notifications, returned as a JSON array; the relative path resolves
 * below the base URL's path.
 */
package com.tordeno.android.golfer.notification;

import com.tordeno.android.golfer.notification.models.Notification;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NotificationService {
    @GET("golfers/{memberId}/notifications")
    Call<ArrayList<Notification>> getNotifications(@Path("memberId") String memberId);
}
