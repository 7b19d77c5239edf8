/*
 * Retrofit endpoints for a member's work orders, with the integration passed as a query parameter:
 * GET lists the orders, and POST creates one from the request body and returns the created order.
 */
package com.tordeno.android.golfer.workorder.services;

import com.tordeno.android.golfer.workorder.model.WorkOrder;
import com.tordeno.android.golfer.workorder.model.WorkOrderRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WorkOrderService
{
    @GET("golfers/{memberId}/workorders")
    Call<ArrayList<WorkOrder>> getWorkOrders(@Path("memberId") String memberId, @Query("integration") String integration);

    @POST("golfers/{memberId}/workorders")
    Call<WorkOrder> createWorkOrder(@Path("memberId") String memberId, @Query("integration") String integration, @Body WorkOrderRequest request);
}
