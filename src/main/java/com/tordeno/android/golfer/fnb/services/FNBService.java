/*
 * Declares the HTTP calls of the food and beverage API as Retrofit methods. Retrofit fills each
 * @Path value into the URL template, appends @Query values, serializes @Body objects, and returns
 * a Call for the caller to run. Menu, category and modifier lookups are keyed by client id;
 * orders, checkout info, favorites and order locations are keyed by golfer id. Some calls add an
 * API-VERSION: 2 header.
 */
package com.tordeno.android.golfer.fnb.services;

import com.tordeno.android.golfer.fnb.models.FNBCategory;
import com.tordeno.android.golfer.fnb.models.FNBCheckoutInfo;
import com.tordeno.android.golfer.fnb.models.FNBHistoricalOrder;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.models.FNBItemModifier;
import com.tordeno.android.golfer.fnb.models.FNBMenu;
import com.tordeno.android.golfer.fnb.models.FNBOrder;
import com.tordeno.android.golfer.fnb.models.FNBOrderLocationResponse;
import com.tordeno.android.golfer.fnb.models.FNBOrderLocationUpdate;
import com.tordeno.android.golfer.fnb.models.FNBSubmitOrderResponse;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit services for the food and beverage API
 */

@SuppressWarnings("SameParameterValue")
public interface FNBService {

    /**
     * The date is sent as a plain query string, so its format is set by the caller. Because the
     * path starts with "/", Retrofit resolves it from the host root and drops any path in the base
     * URL.
     */
    @GET("/client/menus/{menuId}/preOrderTimes")
    Call<ArrayList<String>> getPreOrderTimes(@Path("menuId") String menuId, @Query("date") String date);

    /**
     * Returns the modifier options for one item on one client menu.
     */
    @GET("/clients/{clientId}/menus/{menuId}/modifiers/{itemId}")
    Call<ArrayList<FNBItemModifier>> getItemModifiers(@Path("clientId") String clientId,
                                                      @Path("menuId")   String menuId,
                                                      @Path("itemId")   String itemId);

    /**
     * With encoded = true the tags value is inserted as given and not percent-encoded, so the
     * caller must encode it.
     */
    @GET("/clients/{clientId}/menus")
    @Headers("API-VERSION: 2")
    Call<ArrayList<FNBMenu>> getMenus(@Path("clientId")  String clientId,
                                      @Query(value = "tags", encoded = true) String tags);

    @GET("/clients/{clientId}/menus/{menuId}/categories")
    @Headers("API-VERSION: 2")
    Call<ArrayList<FNBCategory>> getMenuCategories(@Path("clientId") String clientId,
                                                   @Path("menuId")   String menuId);

    /**
     * Returns the golfer's past orders placed on one menu.
     */
    @GET("/golfers/{golferID}/menus/{menuID}/orders")
    Call<ArrayList<FNBHistoricalOrder>> getMenuHistoricalOrders(@Path("golferID")   String golferID,
                                                                @Path("menuID")     String menuID);

    /**
     * Sends the order as the request body with the version 2 header.
     */
    @Headers("API-VERSION: 2")
    @POST("/golfers/{golferId}/menus/{menuId}/orders")
    Call<FNBSubmitOrderResponse> submitFNBOrder(@Path("golferId") String golferId,
                                                @Path("menuId")      String menuId,
                                                @Body                FNBOrder order);

    /**
     * The boolean is sent as "true" or "false" in the getReceivalTimes query parameter.
     */
    @GET("/golfers/{golferId}/menus/{menuId}/checkoutInfo")
    Call<FNBCheckoutInfo> getCheckoutInfo(@Path("golferId") String golferId,
                                          @Path("menuId")   String menuId, @Query("getReceivalTimes") boolean receivalTimes);

    @GET("/golfers/{golferID}/menus/{menuID}/favorites")
    Call<ArrayList<FNBItem>> getFavoritesForMenu(@Path("golferID") String golferId, @Path("menuID") String menuID);

    /**
     * Used by FNBOrderLocationService; the body carries the location and order statuses, and the
     * response returns the updated order statuses.
     */
    @POST("/golfers/{golferId}/orders/location")
    Call<FNBOrderLocationResponse> updateOrderLocation(@Path("golferId") String golferId, @Body FNBOrderLocationUpdate orderLocation);

    /**
     * Returns the raw response body. Removal uses DELETE on the same path.
     */
    @POST("/golfers/{golferId}/menus/{menuId}/favorites/{itemId}")
    Call<ResponseBody> addFavoriteItem(@Path("golferId") String golferId,
                                               @Path("menuId")   String menuId,
                                       @Path("itemId")   String itemId);

    @DELETE("/golfers/{golferId}/menus/{menuId}/favorites/{itemId}")
    Call<ResponseBody> removeFavoriteItem(@Path("golferId") String golferId,
                                               @Path("menuId")   String menuId,
                                               @Path("itemId")   String itemId);
}
