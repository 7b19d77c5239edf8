/*
 * Wraps the menu calls of FNBService for FNBViewModel. The three loads return a LiveData at once
 * and fill it later through into, while favorite changes and order submission pass the caller's
 * own Retrofit callback through. A non-success response or a failed call leaves null in the
 * LiveData.
 */
package com.tordeno.android.golfer.fnb.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tordeno.android.golfer.fnb.models.FNBHistoricalOrder;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.models.FNBItemModifier;
import com.tordeno.android.golfer.fnb.models.FNBOrder;
import com.tordeno.android.golfer.fnb.models.FNBSubmitOrderResponse;
import com.tordeno.android.golfer.fnb.services.FNBService;
import com.tordeno.android.util.Common;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the FNBService calls for FNBViewModel and hands the results back as LiveData. A failed
 * load posts null.
 */
public class FNBRepository {
    /**
     * Built once per repository from the app-wide Retrofit instance.
     */
    private final FNBService mService;

    public FNBRepository(Application application) {
        mService = Common.getRetrofit(application).create(FNBService.class);
    }

    public MutableLiveData<ArrayList<FNBItem>> getFavorites(String golferId, String menuId) {
        MutableLiveData<ArrayList<FNBItem>> data = new MutableLiveData<>();
        // The LiveData is returned before the call finishes; observers see its value only after
        // into sets it.
        mService.getFavoritesForMenu(golferId, menuId).enqueue(into(data));
        return data;
    }

    public MutableLiveData<ArrayList<FNBHistoricalOrder>> getHistoricalOrders(String golferId, String menuId) {
        MutableLiveData<ArrayList<FNBHistoricalOrder>> data = new MutableLiveData<>();
        mService.getMenuHistoricalOrders(golferId, menuId).enqueue(into(data));
        return data;
    }

    public LiveData<ArrayList<FNBItemModifier>> getModifiers(String clientId, String menuId, String itemId) {
        MutableLiveData<ArrayList<FNBItemModifier>> data = new MutableLiveData<>();
        mService.getItemModifiers(clientId, menuId, itemId).enqueue(into(data));
        return data;
    }

    /**
     * The caller's callback gets the raw response and must handle errors itself.
     */
    public void addFavoriteItem(String golferId, String menuId, String itemId, Callback<ResponseBody> callback) {
        mService.addFavoriteItem(golferId, menuId, itemId).enqueue(callback);
    }

    public void removeFavoriteItem(String golferId, String menuId, String itemId, Callback<ResponseBody> callback) {
        mService.removeFavoriteItem(golferId, menuId, itemId).enqueue(callback);
    }

    public void submitFnbOrder(String golferId, String menuId, FNBOrder order, Callback<FNBSubmitOrderResponse> callback) {
        mService.submitFNBOrder(golferId, menuId, order).enqueue(callback);
    }

    /**
     * Turns a call's outcome into a LiveData value: the body on a 2xx response, otherwise null.
     * Observers must treat null as a failed load.
     */
    private static <T> Callback<T> into(final MutableLiveData<T> data) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // setValue must run on the main thread; Retrofit on Android delivers callbacks
                // there by default.
                data.setValue(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                data.setValue(null);
            }
        };
    }
}
