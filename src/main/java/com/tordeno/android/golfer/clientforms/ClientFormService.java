/*
 * Declares a Retrofit interface that fetches a client form by code and posts a multipart message
 * with attachments for a client.
 */
package com.tordeno.android.golfer.clientforms;

import com.tordeno.android.golfer.clientforms.models.ClientForm;
import com.tordeno.android.util.ApiResponse;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ClientFormService {

    /**
     * Only this call sends API-VERSION 2; the multipart post sends no version header.
     */
    @Headers("API-VERSION: 2")
    @GET("clients/{clientId}/form/{code}")
    Call<ClientForm> get(@Path("clientId") String clientId, @Path("code") String code);

    /**
     * Each RequestBody becomes a named form part, and Retrofit adds every element of attachments
     * as a part of its own.
     */
    @Multipart
    @POST("clients/{clientId}/communicate")
    Call<ApiResponse> postWithImage(
                @Path("clientId") String clientId,
                @Part("subject") RequestBody subject,
                @Part("with") RequestBody recipient,
                @Part("message") RequestBody message,
                @Part("data") RequestBody data,
                @Part ArrayList<MultipartBody.Part> attachments);
}
