/*
 * Retrofit interface for directory entries, returned as a raw ResponseBody that the caller parses.
 * The second overload hits the same path with the search terms added as the "search" query
 * parameter.
 */
package com.tordeno.android.golfer.flexdirectory;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FlexDirectoryService
{
    @GET("clients/{clientId}/directories/{directoryCode}/entries")
    Call<ResponseBody> getEntries(@Path("clientId") String clientId, @Path("directoryCode") String directoryCode);

    @GET("clients/{clientId}/directories/{directoryCode}/entries")
    Call<ResponseBody> getEntries(@Path("clientId") String clientId, @Path("directoryCode") String directoryCode, @Query("search") String searchTerms);
}
