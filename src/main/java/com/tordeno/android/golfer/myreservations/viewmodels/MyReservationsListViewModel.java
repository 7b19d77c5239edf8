/*
 * Wraps every reservation call in a LiveData of Resource that holds loading until the Retrofit
 * callback replaces it with success or error. The list loads write into fields, while the event,
 * details and action calls create a fresh LiveData per call, so each caller sees only its own
 * request. The service is rebuilt from Common.getRetrofit on every call, and the member or client
 * id is read at call time. The plain calls share the into callback, and performAction has its own.
 */
package com.tordeno.android.golfer.myreservations.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.myreservations.models.ConciergeEvent;
import com.tordeno.android.golfer.myreservations.models.MyReservationDetails;
import com.tordeno.android.golfer.myreservations.models.MyReservationParams;
import com.tordeno.android.golfer.myreservations.models.MyReservationRequest;
import com.tordeno.android.golfer.myreservations.services.MyReservationsService;
import com.tordeno.android.golfer.myreservations.services.MyReservationsService.MyReservationsResponse;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the member's internal and external reservations and runs the per-reservation calls. The
 * two list loads always post into the same LiveData, so a screen observes each once and later
 * calls only trigger a reload.
 */
public class MyReservationsListViewModel extends ViewModel {
    /**
     * Loading is set before the call is enqueued. If a second load starts while one is still in
     * flight, both callbacks write here, and observers keep whichever result arrives last.
     */
    private final MutableLiveData<Resource<MyReservationsResponse>> internalReservations = new MutableLiveData<>();
    private final MutableLiveData<Resource<MyReservationsResponse>> externalReservations = new MutableLiveData<>();

    private MyReservationsService service() {
        return Common.getRetrofit(ApplicationPS.getInstance()).create(MyReservationsService.class);
    }

    private static String memberId() {
        return Common.getMemberID(ApplicationPS.getInstance());
    }

    /**
     * LiveData.setValue must run on the main thread, so this method must be called from it;
     * Retrofit on Android delivers the callbacks there as well.
     */
    public LiveData<Resource<MyReservationsResponse>> getMyInternalReservations(MyReservationParams params) {
        internalReservations.setValue(Resource.loading(null));
        service().getInternalReservations(memberId(), params.getInternalFeaturesString(), params.getPage(),
                params.getInternalFeaturesTagsMap()).enqueue(into(internalReservations));
        return internalReservations;
    }

    public LiveData<Resource<MyReservationsResponse>> getMyExternalReservations(MyReservationParams params) {
        externalReservations.setValue(Resource.loading(null));
        service().getExternalReservations(memberId(), params.getExternalFeaturesString()).enqueue(into(externalReservations));
        return externalReservations;
    }

    /**
     * The path takes the client id here, not the member id.
     */
    public LiveData<Resource<ConciergeEvent>> getConciergeEventDetails(String eventId) {
        MutableLiveData<Resource<ConciergeEvent>> data = new MutableLiveData<>(Resource.loading(null));
        service().getConciergeEvent(Common.getClientID(ApplicationPS.getInstance()), eventId).enqueue(into(data));
        return data;
    }

    public LiveData<Resource<MyReservationDetails>> getReservationDetails(String type, String id) {
        MutableLiveData<Resource<MyReservationDetails>> data = new MutableLiveData<>(Resource.loading(null));
        service().getReservationDetails(memberId(), type, id).enqueue(into(data));
        return data;
    }

    /**
     * A failed action still carries the server's feedback texts when the error body holds them.
     */
    public LiveData<Resource<MyReservationRequest.ActionFeedbackViewConfig>> performAction(MyReservationRequest request) {
        // A 2xx reply posts its body even when it is empty, so unlike into, success can carry null
        // data.
        MutableLiveData<Resource<MyReservationRequest.ActionFeedbackViewConfig>> data = new MutableLiveData<>(Resource.loading(null));
        service().performAction(memberId(), request).enqueue(new Callback<MyReservationRequest.ActionFeedbackViewConfig>() {
            @Override
            public void onResponse(Call<MyReservationRequest.ActionFeedbackViewConfig> call, Response<MyReservationRequest.ActionFeedbackViewConfig> response) {
                if (response.isSuccessful()) {
                    data.setValue(Resource.success(response.body()));
                } else {
                    // On an HTTP error the error body is read once and parsed as the same feedback
                    // type. For example, a 400 whose body holds only error_title and error_message
                    // yields a config with just those two set. Any read or parse failure leaves
                    // config null, and the error is still posted with the status message.
                    MyReservationRequest.ActionFeedbackViewConfig config = null;
                    try {
                        if (response.errorBody() != null) {
                            config = new Gson().fromJson(response.errorBody().string(), MyReservationRequest.ActionFeedbackViewConfig.class);
                        }
                    } catch (Exception ignored) {
                    }
                    data.setValue(Resource.error(response.message(), config));
                }
            }

            @Override
            public void onFailure(Call<MyReservationRequest.ActionFeedbackViewConfig> call, Throwable t) {
                // A network or conversion failure has no reply body, so there are no feedback
                // texts.
                data.setValue(Resource.error(t.getMessage(), null));
            }
        });
        return data;
    }

    /**
     * Shared callback for the plain calls. A 2xx reply with a body posts success. A 2xx reply with
     * no body, such as a 204, posts an error with the status message, as does any non-2xx reply.
     */
    private static <T> Callback<T> into(MutableLiveData<Resource<T>> data) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(Resource.success(response.body()));
                } else {
                    data.setValue(Resource.error(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                data.setValue(Resource.error(t.getMessage(), null));
            }
        };
    }
}
