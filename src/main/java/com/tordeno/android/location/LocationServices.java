/*
 * Retrofit endpoint that POSTs a GolferLocation as the request body to
 * golfers/{golferId}/reportlocation, with the member id substituted into the path.
 */
package com.tordeno.android.location;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LocationServices {

    @POST("golfers/{golferId}/reportlocation")
    Call<ResponseBody> reportLocationCode(
            @Path("golferId") String memberId,
            @Body GolferLocation golferLocation
    );

}
